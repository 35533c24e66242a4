/*
 * Binds the trancs_history_list_view layout, whose root is a LinearLayout, to nine typed child
 * fields. inflate builds the layout and forwards its root to bind. bind looks up the ids in a
 * fixed order and throws NullPointerException naming the first one that is absent; otherwise it
 * passes every view to the private constructor, which only stores them. The ids match those of
 * UsgaeHistoryAdapterBinding except that this binding has no transaction_time.
 */
package com.brimevik.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.brimevik.R;
import com.brimevik.customui.MyTextView;

public final class TrancsHistoryListViewBinding implements ViewBinding {
  /**
   * This is returned by getRoot; bind casts the passed view to LinearLayout, so any other root
   * type fails there.
   */
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final LinearLayout layoutAvailableBalance;

  @NonNull
  public final LinearLayout layoutPendingBalance;

  @NonNull
  public final ImageView rightArrow;

  @NonNull
  public final MyTextView transactionAmount;

  @NonNull
  public final MyTextView transactionClosingBalance;

  @NonNull
  public final MyTextView transactionDate;

  @NonNull
  public final MyTextView transactionDescription;

  @NonNull
  public final MyTextView transactionName;

  @NonNull
  public final ImageView transactionTypeIcon;

  /**
   * Only bind calls this, after all nine lookups have succeeded.
   */
  private TrancsHistoryListViewBinding(@NonNull LinearLayout rootView,
      @NonNull LinearLayout layoutAvailableBalance, @NonNull LinearLayout layoutPendingBalance,
      @NonNull ImageView rightArrow, @NonNull MyTextView transactionAmount,
      @NonNull MyTextView transactionClosingBalance, @NonNull MyTextView transactionDate,
      @NonNull MyTextView transactionDescription, @NonNull MyTextView transactionName,
      @NonNull ImageView transactionTypeIcon) {
    this.rootView = rootView;
    this.layoutAvailableBalance = layoutAvailableBalance;
    this.layoutPendingBalance = layoutPendingBalance;
    this.rightArrow = rightArrow;
    this.transactionAmount = transactionAmount;
    this.transactionClosingBalance = transactionClosingBalance;
    this.transactionDate = transactionDate;
    this.transactionDescription = transactionDescription;
    this.transactionName = transactionName;
    this.transactionTypeIcon = transactionTypeIcon;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  /**
   * With no parent, the root's layout_ attributes get no parent-derived layout params and the view
   * stays detached.
   */
  @NonNull
  public static TrancsHistoryListViewBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * Passing a parent with attach set to false still lets the inflater create layout params for it;
   * addView then attaches the view when asked, which requires parent to be non-null.
   */
  @NonNull
  public static TrancsHistoryListViewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.trancs_history_list_view, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * This works on any view that contains every id below, however it was inflated, and throws at
   * the first id that is missing.
   */
  @NonNull
  public static TrancsHistoryListViewBinding bind(@NonNull View rootView) {
    // A missing view breaks out of the block and is reported by its id.
    int id;
    // The lookups run in the declared order. If, say, transaction_date is absent, the five earlier
    // lookups succeed, id ends as R.id.transaction_date, and only that name is reported.
    missingId: {
      id = R.id.layout_available_balance;
      // Each result is cast to the local variable's type, so a view of a different class with this
      // id throws ClassCastException rather than the missing-id error.
      LinearLayout layoutAvailableBalance = rootView.findViewById(R.id.layout_available_balance);
      if (layoutAvailableBalance == null) {
        break missingId;
      }

      id = R.id.layout_pending_balance;
      LinearLayout layoutPendingBalance = rootView.findViewById(R.id.layout_pending_balance);
      if (layoutPendingBalance == null) {
        break missingId;
      }

      id = R.id.right_arrow;
      ImageView rightArrow = rootView.findViewById(R.id.right_arrow);
      if (rightArrow == null) {
        break missingId;
      }

      id = R.id.transaction_amount;
      MyTextView transactionAmount = rootView.findViewById(R.id.transaction_amount);
      if (transactionAmount == null) {
        break missingId;
      }

      id = R.id.transaction_closingBalance;
      MyTextView transactionClosingBalance = rootView.findViewById(R.id.transaction_closingBalance);
      if (transactionClosingBalance == null) {
        break missingId;
      }

      id = R.id.transaction_date;
      MyTextView transactionDate = rootView.findViewById(R.id.transaction_date);
      if (transactionDate == null) {
        break missingId;
      }

      id = R.id.transaction_description;
      MyTextView transactionDescription = rootView.findViewById(R.id.transaction_description);
      if (transactionDescription == null) {
        break missingId;
      }

      id = R.id.transaction_name;
      MyTextView transactionName = rootView.findViewById(R.id.transaction_name);
      if (transactionName == null) {
        break missingId;
      }

      id = R.id.transaction_type_icon;
      ImageView transactionTypeIcon = rootView.findViewById(R.id.transaction_type_icon);
      if (transactionTypeIcon == null) {
        break missingId;
      }

      // Even when all children were found, this cast throws ClassCastException if rootView is not
      // a LinearLayout.
      return new TrancsHistoryListViewBinding((LinearLayout) rootView, layoutAvailableBalance,
          layoutPendingBalance, rightArrow, transactionAmount, transactionClosingBalance,
          transactionDate, transactionDescription, transactionName, transactionTypeIcon);
    }
    // Converts the numeric id into its resource name so the message identifies the view.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
