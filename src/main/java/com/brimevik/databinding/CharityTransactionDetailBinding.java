/*
 * Gives typed, non-null access to the views of the charity_transaction_detail layout. Callers get
 * an instance from an inflate overload, which builds the view tree and passes its root to bind, or
 * they call bind on a tree they already hold. bind looks up each required child by id in a fixed
 * order. It either returns a binding that holds all of them or throws an exception naming the
 * first absent id. The object keeps no state beyond its final view references.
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

public final class CharityTransactionDetailBinding implements ViewBinding {
  /**
   * Root of the inflated tree; it is kept private and returned through getRoot, which narrows the
   * ViewBinding return type to LinearLayout.
   */
  @NonNull
  private final LinearLayout rootView;

  /**
   * Holds the binding built from the included view with id header, not that view itself.
   */
  @NonNull
  public final InflateHeaderWithTitleBinding header;

  @NonNull
  public final LinearLayout layoutAvailableBalance;

  @NonNull
  public final LinearLayout layoutPendingBalance;

  /**
   * Always the same object as the root view, because bind assigns the root here instead of looking
   * up an id.
   */
  @NonNull
  public final LinearLayout lvDebit;

  @NonNull
  public final LinearLayout lvLogo;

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

  /**
   * Private, so instances come only from bind, after every required view has been found.
   */
  private CharityTransactionDetailBinding(@NonNull LinearLayout rootView,
      @NonNull InflateHeaderWithTitleBinding header,
      @NonNull LinearLayout layoutAvailableBalance,
      @NonNull LinearLayout layoutPendingBalance, @NonNull LinearLayout lvDebit,
      @NonNull LinearLayout lvLogo, @NonNull MyTextView transactionAmount,
      @NonNull MyTextView transactionDate, @NonNull MyTextView transactionDescription,
      @NonNull MyTextView transactionFrom, @NonNull MyTextView transactionName,
      @NonNull MyTextView transactionTax) {
    this.rootView = rootView;
    this.header = header;
    this.layoutAvailableBalance = layoutAvailableBalance;
    this.layoutPendingBalance = layoutPendingBalance;
    this.lvDebit = lvDebit;
    this.lvLogo = lvLogo;
    this.transactionAmount = transactionAmount;
    this.transactionDate = transactionDate;
    this.transactionDescription = transactionDescription;
    this.transactionFrom = transactionFrom;
    this.transactionName = transactionName;
    this.transactionTax = transactionTax;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static CharityTransactionDetailBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent, the inflater has no container to build layout params from, so the layout_
    // attributes on the XML root tag are not applied and nothing is attached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static CharityTransactionDetailBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater is always told not to attach, and the root is added by hand below. parent
    // therefore only supplies layout params here. Passing attachToParent as true with a null
    // parent fails at addView with a NullPointerException.
    View root = inflater.inflate(R.layout.charity_transaction_detail, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    // bind runs after any attach, so a missing view throws only after the root has already been
    // added to parent.
    return bind(root);
  }

  @NonNull
  public static CharityTransactionDetailBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first required view that is missing.
    int id;
    // Each step stores the id before its lookup, so after a break the code below the block knows
    // which view was absent. The label and the String below share a name but live in separate Java
    // namespaces.
    missingId: {
      id = R.id.header;
      // findViewById matches the root itself as well as its descendants and returns the first
      // match found.
      View header = rootView.findViewById(id);
      if (header == null) {
        break missingId;
      }
      // Reached only once the header view exists; that view is handed to the header binding's own
      // bind.
      InflateHeaderWithTitleBinding headerBinding = InflateHeaderWithTitleBinding.bind(header);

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

      // No lookup or null check happens here. The cast throws ClassCastException if the root is
      // not a LinearLayout, and that can only happen once the three checks above have passed.
      LinearLayout lvDebit = (LinearLayout) rootView;

      id = R.id.lv_logo;
      LinearLayout lvLogo = rootView.findViewById(id);
      if (lvLogo == null) {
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

      // Reached only when all ten id lookups succeed; the root cast repeats the one made for
      // lvDebit.
      return new CharityTransactionDetailBinding((LinearLayout) rootView, headerBinding,
          layoutAvailableBalance, layoutPendingBalance, lvDebit, lvLogo, transactionAmount,
          transactionDate, transactionDescription, transactionFrom, transactionName, transactionTax);
    }
    // Example: if lv_logo and transaction_tax are both absent, id still holds lv_logo's id because
    // the lookups stop at the first break. getResourceName turns that id into a name of the form
    // package:id/lv_logo for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
