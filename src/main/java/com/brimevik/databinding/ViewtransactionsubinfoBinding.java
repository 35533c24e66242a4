/*
 * Collects typed references to the views of the viewtransactionsubinfo layout under a LinearLayout
 * root. Besides six plain child views, it holds a nested InflateHeaderWithTitleBinding built from
 * the view with the header id. Callers either inflate the layout through inflate, which then calls
 * bind, or call bind on an existing tree. bind returns a binding only when every required view
 * exists, and otherwise throws, naming the first missing id.
 */
package com.brimevik.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.brimevik.R;
import com.brimevik.customui.MyTextView;

public final class ViewtransactionsubinfoBinding implements ViewBinding {
  /**
   * The root view bind started from, returned by getRoot as a LinearLayout.
   */
  @NonNull
  private final LinearLayout rootView;

  /**
   * Not a view but a binding object wrapping the header view, so the header's own child views are
   * reached through this field.
   */
  @NonNull
  public final InflateHeaderWithTitleBinding header;

  @NonNull
  public final LinearLayout layoutAvailableBalance;

  @NonNull
  public final LinearLayout layoutPendingBalance;

  @NonNull
  public final LinearLayout layoutRows;

  @NonNull
  public final MyTextView transactionAmount;

  @NonNull
  public final MyTextView transactionDate;

  @NonNull
  public final MyTextView transactionName;

  /**
   * Private, so every instance comes from bind with all views already found.
   */
  private ViewtransactionsubinfoBinding(@NonNull LinearLayout rootView,
      @NonNull InflateHeaderWithTitleBinding header,
      @NonNull LinearLayout layoutAvailableBalance, @NonNull LinearLayout layoutPendingBalance,
      @NonNull LinearLayout layoutRows, @NonNull MyTextView transactionAmount,
      @NonNull MyTextView transactionDate, @NonNull MyTextView transactionName) {
    this.rootView = rootView;
    this.header = header;
    this.layoutAvailableBalance = layoutAvailableBalance;
    this.layoutPendingBalance = layoutPendingBalance;
    this.layoutRows = layoutRows;
    this.transactionAmount = transactionAmount;
    this.transactionDate = transactionDate;
    this.transactionName = transactionName;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ViewtransactionsubinfoBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates without a parent; the root is unattached and has no container layout params.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ViewtransactionsubinfoBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is false so that the returned view is this layout's root, not the parent, which
    // is the view bind must search and cast. Passing parent still supplies layout params.
    View root = inflater.inflate(R.layout.viewtransactionsubinfo, parent, false);
    // parent must be non-null when attachToParent is true, since addView is then called on it.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ViewtransactionsubinfoBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    // This is done to optimize the compiled bytecode for size and performance.
    int id;
    // Before each lookup the id is written to id, so a break leaves id naming the missing view;
    // the search stops at the first miss.
    missingId: {
      id = R.id.header;
      View header = rootView.findViewById(id);
      if (header == null) {
        break missingId;
      }
      // Called only after the null check, because bind takes a @NonNull view. The header is
      // wrapped before the remaining lookups run, and the resulting binding, not the raw view, is
      // what the constructor stores.
      InflateHeaderWithTitleBinding binding_header = InflateHeaderWithTitleBinding.bind(header);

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

      id = R.id.layout_rows;
      LinearLayout layoutRows = rootView.findViewById(id);
      if (layoutRows == null) {
        break missingId;
      }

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

      id = R.id.transaction_name;
      MyTextView transactionName = rootView.findViewById(id);
      if (transactionName == null) {
        break missingId;
      }

      // Reached only if the header and all six other views were found; the cast needs the layout
      // root to be a LinearLayout, or a ClassCastException is thrown.
      return new ViewtransactionsubinfoBinding((LinearLayout) rootView, binding_header,
          layoutAvailableBalance, layoutPendingBalance, layoutRows, transactionAmount,
          transactionDate, transactionName);
    }
    // Resolves the failed id to its resource name, such as one ending in id/layout_rows, for the
    // exception message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
