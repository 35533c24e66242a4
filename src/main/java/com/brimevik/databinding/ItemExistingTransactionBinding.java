/*
 * Wraps the item_existing_transaction layout so callers reach its ten child views and its root
 * through typed final fields instead of repeated findViewById calls. Either inflate overload
 * builds the view tree and hands the root to bind. bind resolves each child once and stops at the
 * first absent id, reporting it by resource name. If every child is found, all references go to
 * the private constructor. The object keeps no other state and never queries the tree again after
 * bind returns.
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
import com.brimevik.customui.MyEditText;
import com.brimevik.customui.MyTextView;

public final class ItemExistingTransactionBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final MyTextView delivery;

  @NonNull
  public final MyTextView printReciept;

  @NonNull
  public final MyTextView recipientCurrency;

  @NonNull
  public final MyTextView recipientName;

  @NonNull
  public final MyEditText sendingAmt;

  @NonNull
  public final MyTextView sendingCurrency;

  /**
   * This is the same object as the root view. bind takes it straight from rootView instead of
   * looking it up, so it can never be the view reported missing.
   */
  @NonNull
  public final LinearLayout transaction;

  @NonNull
  public final MyTextView transactionDate;

  @NonNull
  public final MyTextView transactionNumber;

  @NonNull
  public final MyTextView transactionStatus;

  @NonNull
  public final MyButton tvSendMoneyCustomer;

  private ItemExistingTransactionBinding(@NonNull LinearLayout rootView,
      @NonNull MyTextView delivery, @NonNull MyTextView printReciept,
      @NonNull MyTextView recipientCurrency, @NonNull MyTextView recipientName,
      @NonNull MyEditText sendingAmt, @NonNull MyTextView sendingCurrency,
      @NonNull LinearLayout transaction, @NonNull MyTextView transactionDate,
      @NonNull MyTextView transactionNumber, @NonNull MyTextView transactionStatus,
      @NonNull MyButton tvSendMoneyCustomer) {
    this.rootView = rootView;
    this.delivery = delivery;
    this.printReciept = printReciept;
    this.recipientCurrency = recipientCurrency;
    this.recipientName = recipientName;
    this.sendingAmt = sendingAmt;
    this.sendingCurrency = sendingCurrency;
    this.transaction = transaction;
    this.transactionDate = transactionDate;
    this.transactionNumber = transactionNumber;
    this.transactionStatus = transactionStatus;
    this.tvSendMoneyCustomer = tvSendMoneyCustomer;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  /**
   * Inflates with no parent. The root's layout_ attributes from the XML therefore have no
   * container to build layout parameters from until the caller adds the view somewhere.
   */
  @NonNull
  public static ItemExistingTransactionBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * Precondition: parent must be non-null whenever attachToParent is true, because it is used
   * directly for addView. inflate is always told not to attach, so it returns the new root rather
   * than parent. Passing parent still lets it supply layout parameters for that root, and the
   * explicit addView then does the attaching.
   */
  @NonNull
  public static ItemExistingTransactionBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.item_existing_transaction, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Lookups use findViewById on the root, which searches the root and its descendants. A view of
   * the wrong class under a matching id fails its cast with ClassCastException, not with the
   * missing-view exception below.
   */
  @NonNull
  public static ItemExistingTransactionBinding bind(@NonNull View rootView) {
    // Each required view is looked up in turn; a missing one breaks out with its id.
    int id;
    missingId: {
      id = R.id.delivery;
      MyTextView delivery = (MyTextView) rootView.findViewById(id);
      if (delivery == null) {
        break missingId;
      }

      id = R.id.print_reciept;
      MyTextView printReciept = (MyTextView) rootView.findViewById(id);
      if (printReciept == null) {
        break missingId;
      }

      id = R.id.recipientCurrency;
      MyTextView recipientCurrency = (MyTextView) rootView.findViewById(id);
      if (recipientCurrency == null) {
        break missingId;
      }

      id = R.id.recipientName;
      MyTextView recipientName = (MyTextView) rootView.findViewById(id);
      if (recipientName == null) {
        break missingId;
      }

      id = R.id.sending_amt;
      MyEditText sendingAmt = (MyEditText) rootView.findViewById(id);
      if (sendingAmt == null) {
        break missingId;
      }

      id = R.id.sendingCurrency;
      MyTextView sendingCurrency = (MyTextView) rootView.findViewById(id);
      if (sendingCurrency == null) {
        break missingId;
      }

      // The root is cast without any lookup. A root that is not a LinearLayout fails here with
      // ClassCastException, and only after the six earlier views were found.
      LinearLayout transaction = (LinearLayout) rootView;

      id = R.id.transactionDate;
      MyTextView transactionDate = (MyTextView) rootView.findViewById(id);
      if (transactionDate == null) {
        break missingId;
      }

      id = R.id.transactionNumber;
      MyTextView transactionNumber = (MyTextView) rootView.findViewById(id);
      if (transactionNumber == null) {
        break missingId;
      }

      id = R.id.transactionStatus;
      MyTextView transactionStatus = (MyTextView) rootView.findViewById(id);
      if (transactionStatus == null) {
        break missingId;
      }

      id = R.id.tv_send_money_customer;
      MyButton tvSendMoneyCustomer = (MyButton) rootView.findViewById(id);
      if (tvSendMoneyCustomer == null) {
        break missingId;
      }

      return new ItemExistingTransactionBinding((LinearLayout) rootView, delivery, printReciept,
          recipientCurrency, recipientName, sendingAmt, sendingCurrency, transaction,
          transactionDate, transactionNumber, transactionStatus, tvSendMoneyCustomer);
    }
    // This line is reached only through a break, so id holds the first required id for which
    // findViewById returned null. Example: if only print_reciept is absent, id stays at
    // R.id.print_reciept. getResourceName then turns it into a package:type/entry name for the
    // message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
