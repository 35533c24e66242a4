/*
 * Binds the charity_trancs_history_list_view layout, a LinearLayout row holding balance
 * containers, an arrow, a type icon and six text views. inflate builds the tree and passes the
 * root to bind, which looks up ten children by id in field order and stores them with the root.
 * The root also serves as rootLayout. The first child not found ends binding with a
 * NullPointerException naming its id, and no instance is made.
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

public final class CharityTrancsHistoryListViewBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final LinearLayout layoutAvailableBalance;

  @NonNull
  public final LinearLayout layoutPendingBalance;

  @NonNull
  public final ImageView rightArrow;

  /**
   * Same object as rootView, not a separate child.
   */
  @NonNull
  public final LinearLayout rootLayout;

  @NonNull
  public final MyTextView transactionAmount;

  @NonNull
  public final MyTextView transactionDate;

  @NonNull
  public final MyTextView transactionDescription;

  @NonNull
  public final MyTextView transactionFrom;

  @NonNull
  public final MyTextView transactionName;

  @NonNull
  public final MyTextView transactionTax;

  @NonNull
  public final ImageView transactionTypeIcon;

  /**
   * Private, so instances come only from bind with every view already found.
   */
  private CharityTrancsHistoryListViewBinding(@NonNull LinearLayout rootView,
      @NonNull LinearLayout layoutAvailableBalance, @NonNull LinearLayout layoutPendingBalance,
      @NonNull ImageView rightArrow, @NonNull LinearLayout rootLayout,
      @NonNull MyTextView transactionAmount, @NonNull MyTextView transactionDate,
      @NonNull MyTextView transactionDescription, @NonNull MyTextView transactionFrom,
      @NonNull MyTextView transactionName, @NonNull MyTextView transactionTax,
      @NonNull ImageView transactionTypeIcon) {
    this.rootView = rootView;
    this.layoutAvailableBalance = layoutAvailableBalance;
    this.layoutPendingBalance = layoutPendingBalance;
    this.rightArrow = rightArrow;
    this.rootLayout = rootLayout;
    this.transactionAmount = transactionAmount;
    this.transactionDate = transactionDate;
    this.transactionDescription = transactionDescription;
    this.transactionFrom = transactionFrom;
    this.transactionName = transactionName;
    this.transactionTax = transactionTax;
    this.transactionTypeIcon = transactionTypeIcon;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static CharityTrancsHistoryListViewBinding inflate(@NonNull LayoutInflater inflater) {
    // No parent means layout params on the layout's root element are dropped and nothing is
    // attached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static CharityTrancsHistoryListViewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflates with attachToParent false so the row itself is returned and parent only supplies
    // layout params. When attachToParent is true the row is added by hand, so parent must then be
    // non-null.
    View root = inflater.inflate(R.layout.charity_trancs_history_list_view, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static CharityTrancsHistoryListViewBinding bind(@NonNull View rootView) {
    int id;
    // Each lookup writes its id first, so breaking out leaves id naming the first missing child in
    // this order.
    missingId: {
      id = R.id.layout_available_balance;
      LinearLayout layoutAvailableBalance = rootView.findViewById(id);
      if (layoutAvailableBalance == null) {
        break missingId;
      }

      id = R.id.layout_pending_balance;
      LinearLayout layoutPendingBalance = rootView.findViewById(id);
      if (layoutPendingBalance == null) {
        break missingId;
      }

      id = R.id.right_arrow;
      ImageView rightArrow = rootView.findViewById(id);
      if (rightArrow == null) {
        break missingId;
      }

      // No lookup here: the root itself is used. A root that is not a LinearLayout fails at this
      // point with ClassCastException, after the first three lookups have passed.
      LinearLayout rootLayout = (LinearLayout) rootView;

      id = R.id.transaction_amount;
      MyTextView transactionAmount = rootView.findViewById(id);
      if (transactionAmount == null) {
        break missingId;
      }

      id = R.id.transaction_date;
      MyTextView transactionDate = rootView.findViewById(id);
      if (transactionDate == null) {
        break missingId;
      }

      id = R.id.transaction_description;
      MyTextView transactionDescription = rootView.findViewById(id);
      if (transactionDescription == null) {
        break missingId;
      }

      id = R.id.transaction_from;
      MyTextView transactionFrom = rootView.findViewById(id);
      if (transactionFrom == null) {
        break missingId;
      }

      id = R.id.transaction_name;
      MyTextView transactionName = rootView.findViewById(id);
      if (transactionName == null) {
        break missingId;
      }

      id = R.id.transaction_tax;
      MyTextView transactionTax = rootView.findViewById(id);
      if (transactionTax == null) {
        break missingId;
      }

      id = R.id.transaction_type_icon;
      ImageView transactionTypeIcon = rootView.findViewById(id);
      if (transactionTypeIcon == null) {
        break missingId;
      }

      // The root is cast again, which cannot fail now because the same cast succeeded for
      // rootLayout.
      return new CharityTrancsHistoryListViewBinding((LinearLayout) rootView,
          layoutAvailableBalance, layoutPendingBalance, rightArrow, rootLayout, transactionAmount,
          transactionDate, transactionDescription, transactionFrom, transactionName, transactionTax,
          transactionTypeIcon);
    }
    // Only reached by a break; getResourceName gives the id's full package:type/entry name for the
    // message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
