/*
 * Inflates a selectable transaction row, or wraps one already inflated, keeping its LinearLayout
 * root, a radio button and six text views in final fields. The transaction field is the root
 * itself, so eight fields hold seven looked-up children plus the root. inflate always ends in
 * bind, which resolves ids in a fixed order and throws on the first missing one.
 */
package com.brimevik.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.RadioButton;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.brimevik.R;
import com.brimevik.customui.MyTextView;

public final class ItemCancelTransactionBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final MyTextView delivery;

  @NonNull
  public final MyTextView printReceipt;

  @NonNull
  public final RadioButton radioSelect;

  @NonNull
  public final MyTextView recipientName;

  /**
   * The same object as rootView, obtained by casting the root, not by an id lookup.
   */
  @NonNull
  public final LinearLayout transaction;

  @NonNull
  public final MyTextView transactionDate;

  @NonNull
  public final MyTextView transactionNumber;

  @NonNull
  public final MyTextView transferAmount;

  private ItemCancelTransactionBinding(@NonNull LinearLayout rootView,
      @NonNull MyTextView delivery, @NonNull MyTextView printReceipt,
      @NonNull RadioButton radioSelect, @NonNull MyTextView recipientName,
      @NonNull LinearLayout transaction, @NonNull MyTextView transactionDate,
      @NonNull MyTextView transactionNumber, @NonNull MyTextView transferAmount) {
    this.rootView = rootView;
    this.delivery = delivery;
    this.printReceipt = printReceipt;
    this.radioSelect = radioSelect;
    this.recipientName = recipientName;
    this.transaction = transaction;
    this.transactionDate = transactionDate;
    this.transactionNumber = transactionNumber;
    this.transferAmount = transferAmount;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemCancelTransactionBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemCancelTransactionBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attach is false so root is the row itself; when attachToParent is true, the row is added to
    // a parent that must be non-null.
    View root = inflater.inflate(R.layout.item_cancel_transaction, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemCancelTransactionBinding bind(@NonNull View rootView) {
    // Look up each required child; break out with the id of the first one missing.
    int id;
    missingId: {
      id = R.id.delivery;
      MyTextView delivery = rootView.findViewById(id);
      if (delivery == null) {
        break missingId;
      }

      id = R.id.printReceipt;
      MyTextView printReceipt = rootView.findViewById(id);
      if (printReceipt == null) {
        break missingId;
      }

      id = R.id.radio_select;
      // A view under radio_select that is not a RadioButton throws ClassCastException here rather
      // than reaching the null check.
      RadioButton radioSelect = rootView.findViewById(id);
      if (radioSelect == null) {
        break missingId;
      }

      id = R.id.recipientName;
      MyTextView recipientName = rootView.findViewById(id);
      if (recipientName == null) {
        break missingId;
      }

      // This step does not touch id, so a failure after it still reports the id of the lookup that
      // broke out. It needs the root to be a LinearLayout.
      LinearLayout transaction = (LinearLayout) rootView;

      id = R.id.transactionDate;
      MyTextView transactionDate = rootView.findViewById(id);
      if (transactionDate == null) {
        break missingId;
      }

      id = R.id.transactionNumber;
      MyTextView transactionNumber = rootView.findViewById(id);
      if (transactionNumber == null) {
        break missingId;
      }

      id = R.id.transferAmount;
      MyTextView transferAmount = rootView.findViewById(id);
      if (transferAmount == null) {
        break missingId;
      }

      // Argument order follows the constructor's parameter list, with the root passed twice: once
      // as rootView and again as transaction.
      return new ItemCancelTransactionBinding((LinearLayout) rootView, delivery, printReceipt,
          radioSelect, recipientName, transaction, transactionDate, transactionNumber,
          transferAmount);
    }
    // id holds the failed lookup. For example, if transactionDate is missing, delivery,
    // printReceipt, radioSelect and recipientName have passed, and id is R.id.transactionDate when
    // the break lands here.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
