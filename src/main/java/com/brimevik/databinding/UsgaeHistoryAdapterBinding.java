/*
 * Binds the usgae_history_adapter layout, whose root is a LinearLayout, to ten typed child fields.
 * inflate builds the layout and forwards its root to bind. bind looks up the ids in a fixed order
 * and throws NullPointerException naming the first one that is absent; otherwise it hands every
 * view to the private constructor, which only stores them. Its ids are those of
 * TrancsHistoryListViewBinding plus transaction_time.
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

public final class UsgaeHistoryAdapterBinding implements ViewBinding {
  /**
   * This is returned by getRoot and is the view passed to bind, cast to LinearLayout.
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

  /**
   * This is the only field that TrancsHistoryListViewBinding lacks; its lookup sits between
   * transaction_name and transaction_type_icon.
   */
  @NonNull
  public final MyTextView transactionTime;

  @NonNull
  public final ImageView transactionTypeIcon;

  /**
   * Only bind calls this, after all ten lookups have returned views, so no argument is null.
   */
  private UsgaeHistoryAdapterBinding(@NonNull LinearLayout rootView,
      @NonNull LinearLayout layoutAvailableBalance, @NonNull LinearLayout layoutPendingBalance,
      @NonNull ImageView rightArrow, @NonNull MyTextView transactionAmount,
      @NonNull MyTextView transactionClosingBalance, @NonNull MyTextView transactionDate,
      @NonNull MyTextView transactionDescription, @NonNull MyTextView transactionName,
      @NonNull MyTextView transactionTime, @NonNull ImageView transactionTypeIcon) {
    this.rootView = rootView;
    this.layoutAvailableBalance = layoutAvailableBalance;
    this.layoutPendingBalance = layoutPendingBalance;
    this.rightArrow = rightArrow;
    this.transactionAmount = transactionAmount;
    this.transactionClosingBalance = transactionClosingBalance;
    this.transactionDate = transactionDate;
    this.transactionDescription = transactionDescription;
    this.transactionName = transactionName;
    this.transactionTime = transactionTime;
    this.transactionTypeIcon = transactionTypeIcon;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  /**
   * With no parent, the root gets no parent-derived layout params and the returned view is not
   * attached anywhere.
   */
  @NonNull
  public static UsgaeHistoryAdapterBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * When attachToParent is true, parent must be non-null, since the view is then added to it with
   * addView.
   */
  @NonNull
  public static UsgaeHistoryAdapterBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attach is always false here, so the call returns the layout root rather than the parent, and
    // attaching, if requested, happens on the next lines.
    View root = inflater.inflate(R.layout.usgae_history_adapter, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * This accepts a view inflated by any means, as long as every id below is present under it.
   */
  @NonNull
  public static UsgaeHistoryAdapterBinding bind(@NonNull View rootView) {
    // A missing view breaks out of the block and is reported by its id.
    int id;
    // For example, if transaction_time alone is missing, eight lookups pass, id stays
    // R.id.transaction_time and the message names it; transaction_type_icon is never looked up.
    missingId: {
      id = R.id.layout_available_balance;
      // findViewById searches rootView and its descendants, and the result is cast to the local
      // variable's type, so a view of another class with this id throws ClassCastException
      // instead.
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

      id = R.id.transaction_time;
      MyTextView transactionTime = rootView.findViewById(R.id.transaction_time);
      if (transactionTime == null) {
        break missingId;
      }

      id = R.id.transaction_type_icon;
      ImageView transactionTypeIcon = rootView.findViewById(R.id.transaction_type_icon);
      if (transactionTypeIcon == null) {
        break missingId;
      }

      // Even when every child was found, this cast throws ClassCastException if rootView is not a
      // LinearLayout.
      return new UsgaeHistoryAdapterBinding((LinearLayout) rootView, layoutAvailableBalance,
          layoutPendingBalance, rightArrow, transactionAmount, transactionClosingBalance,
          transactionDate, transactionDescription, transactionName, transactionTime,
          transactionTypeIcon);
    }
    // getResourceName gives the package:type/entry form of the failed id for the message, and
    // throws Resources.NotFoundException if the id is not in rootView's resources.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
