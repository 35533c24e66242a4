/*
 * Binds the views of the fragment_transaction_history layout to typed final fields: the balance
 * rows, a nested header binding, a ListView for transactions and a placeholder text. Both inflate
 * overloads inflate the layout and pass the root to bind. bind resolves each id in order and
 * either returns a fully populated binding or throws, naming the first id it could not find.
 */
package com.brimevik.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.ListView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.brimevik.R;
import com.brimevik.customui.MyTextView;

/**
 * Built only by bind, so all eleven public fields and the root are non-null and fixed for the life
 * of the object.
 */
public final class FragmentTransactionHistoryBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final MyTextView availableBalance;

  @NonNull
  public final InflateHeaderWithTitleBinding header;

  @NonNull
  public final LinearLayout layoutAvailableBalance;

  @NonNull
  public final LinearLayout layoutPendingBalance;

  @NonNull
  public final LinearLayout lvTransaction;

  @NonNull
  public final MyTextView pendingBalance;

  @NonNull
  public final MyTextView pendingText;

  @NonNull
  public final MyTextView placeHolder;

  /**
   * Holds the list view itself; the code that fills it supplies its adapter, and this class sets
   * nothing on it.
   */
  @NonNull
  public final ListView transList;

  @NonNull
  public final View viewMwBack;

  @NonNull
  public final View viewPending;

  private FragmentTransactionHistoryBinding(@NonNull LinearLayout rootView,
      @NonNull MyTextView availableBalance, @NonNull InflateHeaderWithTitleBinding header,
      @NonNull LinearLayout layoutAvailableBalance, @NonNull LinearLayout layoutPendingBalance,
      @NonNull LinearLayout lvTransaction, @NonNull MyTextView pendingBalance,
      @NonNull MyTextView pendingText, @NonNull MyTextView placeHolder,
      @NonNull ListView transList, @NonNull View viewMwBack, @NonNull View viewPending) {
    this.rootView = rootView;
    this.availableBalance = availableBalance;
    this.header = header;
    this.layoutAvailableBalance = layoutAvailableBalance;
    this.layoutPendingBalance = layoutPendingBalance;
    this.lvTransaction = lvTransaction;
    this.pendingBalance = pendingBalance;
    this.pendingText = pendingText;
    this.placeHolder = placeHolder;
    this.transList = transList;
    this.viewMwBack = viewMwBack;
    this.viewPending = viewPending;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentTransactionHistoryBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentTransactionHistoryBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // false keeps the inflater from attaching and makes it return the layout root; a non-null
    // parent still supplies layout params for that root.
    View root = inflater.inflate(R.layout.fragment_transaction_history, parent, false);
    // A true flag with a null parent throws at addView, so callers that attach must pass a
    // container.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentTransactionHistoryBinding bind(@NonNull View rootView) {
    // Each lookup records its id so the failure below can name the missing view.
    int id;
    // A break from any failed lookup leaves id set to that lookup and skips the return, which
    // reaches the throw below.
    missingId: {
      id = R.id.available_balance;
      MyTextView availableBalance = rootView.findViewById(id);
      if (availableBalance == null) {
        break missingId;
      }

      id = R.id.header;
      // Found as a plain View and then wrapped by the nested binding, which takes over the
      // header's inner views.
      View header = rootView.findViewById(id);
      if (header == null) {
        break missingId;
      }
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

      id = R.id.lv_transaction;
      LinearLayout lvTransaction = rootView.findViewById(id);
      if (lvTransaction == null) {
        break missingId;
      }

      id = R.id.pending_balance;
      MyTextView pendingBalance = rootView.findViewById(id);
      if (pendingBalance == null) {
        break missingId;
      }

      id = R.id.pending_text;
      MyTextView pendingText = rootView.findViewById(id);
      if (pendingText == null) {
        break missingId;
      }

      id = R.id.placeHolder;
      MyTextView placeHolder = rootView.findViewById(id);
      if (placeHolder == null) {
        break missingId;
      }

      id = R.id.trans_list;
      ListView transList = rootView.findViewById(id);
      if (transList == null) {
        break missingId;
      }

      id = R.id.view_mwBack;
      View viewMwBack = rootView.findViewById(id);
      if (viewMwBack == null) {
        break missingId;
      }

      id = R.id.view_pending;
      View viewPending = rootView.findViewById(id);
      if (viewPending == null) {
        break missingId;
      }

      // Casts the searched root to LinearLayout; a layout whose root has another type fails here
      // with ClassCastException.
      return new FragmentTransactionHistoryBinding((LinearLayout) rootView, availableBalance,
          binding_header, layoutAvailableBalance, layoutPendingBalance, lvTransaction,
          pendingBalance, pendingText, placeHolder, transList, viewMwBack, viewPending);
    }
    // For example, a layout without trans_list reaches this line with id equal to R.id.trans_list,
    // and the message names it in package:id/trans_list form; later missing ids are never
    // reported.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
