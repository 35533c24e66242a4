/*
 * Gives typed access to the seven child views of the view_transaction_list_view_new layout, whose
 * root is a LinearLayout. The inflate methods build the view tree and pass it to bind, and bind
 * can also be called on a tree inflated elsewhere. bind looks up each child by id in a fixed order
 * and either returns a complete binding or throws, naming the first id it could not find.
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

public final class ViewTransactionListViewNewBinding implements ViewBinding {
  /**
   * The layout root bind started from, returned by getRoot; it is private, so callers get it only
   * through that method.
   */
  @NonNull
  private final LinearLayout rootView;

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
  public final ImageView transactionTypeIcon;

  /**
   * Private, so instances come only from bind, after every view has been found.
   */
  private ViewTransactionListViewNewBinding(@NonNull LinearLayout rootView,
      @NonNull LinearLayout layoutPendingBalance, @NonNull ImageView rightArrow,
      @NonNull MyTextView transactionAmount, @NonNull MyTextView transactionClosingBalance,
      @NonNull MyTextView transactionDate, @NonNull MyTextView transactionDescription,
      @NonNull ImageView transactionTypeIcon) {
    this.rootView = rootView;
    this.layoutPendingBalance = layoutPendingBalance;
    this.rightArrow = rightArrow;
    this.transactionAmount = transactionAmount;
    this.transactionClosingBalance = transactionClosingBalance;
    this.transactionDate = transactionDate;
    this.transactionDescription = transactionDescription;
    this.transactionTypeIcon = transactionTypeIcon;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ViewTransactionListViewNewBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent, which means the root receives no layout params from a container and
    // is left unattached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ViewTransactionListViewNewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot stays false because with true LayoutInflater would return the parent, not this
    // layout's root, and bind would search from the wrong view. The parent is still passed so the
    // root picks up layout params from it.
    View root = inflater.inflate(R.layout.view_transaction_list_view_new, parent, false);
    // When attachToParent is true, parent must be non-null, because addView is called on it
    // directly.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ViewTransactionListViewNewBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    // This is done to optimize the compiled bytecode for size and performance.
    int id;
    // id is updated before every lookup, so after a break it still names the view that came back
    // null. The first missing view ends the search, so later ones are not checked.
    missingId: {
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

      id = R.id.transaction_amount;
      MyTextView transactionAmount = rootView.findViewById(id);
      if (transactionAmount == null) {
        break missingId;
      }

      id = R.id.transaction_closingBalance;
      MyTextView transactionClosingBalance = rootView.findViewById(id);
      if (transactionClosingBalance == null) {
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

      id = R.id.transaction_type_icon;
      ImageView transactionTypeIcon = rootView.findViewById(id);
      if (transactionTypeIcon == null) {
        break missingId;
      }

      // Runs only after all seven lookups succeed. The cast fails with a ClassCastException if the
      // layout root is not a LinearLayout.
      return new ViewTransactionListViewNewBinding((LinearLayout) rootView, layoutPendingBalance,
          rightArrow, transactionAmount, transactionClosingBalance, transactionDate,
          transactionDescription, transactionTypeIcon);
    }
    // Looks up the resource name of the id that failed, for example one ending in id/right_arrow,
    // so the exception names the layout entry to check.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
