/*
 * Binds the history details fragment layout, holding accept and decline buttons, balance layouts
 * and transaction text views. inflate builds the tree from R.layout.fragment_history_details and
 * passes its root to bind. bind resolves every view by ID and wraps the header in an
 * InflateHeaderWithTitleBinding before calling the private constructor. Any absent ID makes bind
 * throw with that ID's name, so a returned binding has no null fields.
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
import com.brimevik.customui.MyButton;
import com.brimevik.customui.MyTextView;

/**
 * Instances are only created through bind, so each final field refers to a view that existed in
 * the tree at bind time.
 */
public final class FragmentHistoryDetailsBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final MyButton accept;

  @NonNull
  public final MyButton decline;

  @NonNull
  public final InflateHeaderWithTitleBinding header;

  @NonNull
  public final LinearLayout layoutAvailableBalance;

  @NonNull
  public final LinearLayout layoutPendingBalance;

  @NonNull
  public final LinearLayout layoutRow;

  @NonNull
  public final LinearLayout llBtns;

  @NonNull
  public final MyTextView transactionAmount;

  @NonNull
  public final MyTextView transactionClosingBalance;

  @NonNull
  public final MyTextView transactionDate;

  @NonNull
  public final MyTextView transactionName;

  /**
   * Stores the references bind found; being private, it cannot be called with unchecked nulls.
   */
  private FragmentHistoryDetailsBinding(@NonNull LinearLayout rootView, @NonNull MyButton accept,
      @NonNull MyButton decline, @NonNull InflateHeaderWithTitleBinding header,
      @NonNull LinearLayout layoutAvailableBalance, @NonNull LinearLayout layoutPendingBalance,
      @NonNull LinearLayout layoutRow, @NonNull LinearLayout llBtns,
      @NonNull MyTextView transactionAmount, @NonNull MyTextView transactionClosingBalance,
      @NonNull MyTextView transactionDate, @NonNull MyTextView transactionName) {
    this.rootView = rootView;
    this.accept = accept;
    this.decline = decline;
    this.header = header;
    this.layoutAvailableBalance = layoutAvailableBalance;
    this.layoutPendingBalance = layoutPendingBalance;
    this.layoutRow = layoutRow;
    this.llBtns = llBtns;
    this.transactionAmount = transactionAmount;
    this.transactionClosingBalance = transactionClosingBalance;
    this.transactionDate = transactionDate;
    this.transactionName = transactionName;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentHistoryDetailsBinding inflate(@NonNull LayoutInflater inflater) {
    // Uses no parent and no attach, so the root's layout_ attributes have no container to apply
    // to.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentHistoryDetailsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Always inflates without attaching, so the returned root is the layout's own LinearLayout and
    // not the parent.
    View root = inflater.inflate(R.layout.fragment_history_details, parent, false);
    // Attaching with a null parent fails here with a NullPointerException, so true requires a
    // non-null parent.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentHistoryDetailsBinding bind(@NonNull View rootView) {
    // Leaves the block at the first missing view; id then names that view.
    int id;
    missingId: {
      id = R.id.accept;
      MyButton accept = rootView.findViewById(id);
      if (accept == null) {
        break missingId;
      }

      id = R.id.decline;
      MyButton decline = rootView.findViewById(id);
      if (decline == null) {
        break missingId;
      }

      id = R.id.header;
      View header = rootView.findViewById(id);
      if (header == null) {
        break missingId;
      }
      // The nested header binding does its own lookups and may throw for views missing inside the
      // header.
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

      id = R.id.layout_row;
      LinearLayout layoutRow = rootView.findViewById(id);
      if (layoutRow == null) {
        break missingId;
      }

      id = R.id.ll_btns;
      LinearLayout llBtns = rootView.findViewById(id);
      if (llBtns == null) {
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

      id = R.id.transaction_name;
      MyTextView transactionName = rootView.findViewById(id);
      if (transactionName == null) {
        break missingId;
      }

      // A root that is not a LinearLayout throws ClassCastException here, after all lookups
      // succeed.
      return new FragmentHistoryDetailsBinding((LinearLayout) rootView, accept, decline,
          binding_header, layoutAvailableBalance, layoutPendingBalance, layoutRow, llBtns,
          transactionAmount, transactionClosingBalance, transactionDate, transactionName);
    }
    // getResourceName gives the package:type/entry form of the failing id, so the message names
    // the layout ID instead of a number.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
