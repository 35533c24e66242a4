/*
 * Binds the billtransactionadapter layout, a LinearLayout row with ten required children: eight
 * MyTextView fields, one MyButton and one plain View. inflate creates the row and passes it to
 * bind. bind fetches each child by id in alphabetical field order and aborts with a
 * NullPointerException naming the first missing one. The resulting binding holds final references,
 * so the views can be reached again later without repeated lookups.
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

public final class BilltransactionadapterBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final MyTextView accountNumber;

  @NonNull
  public final MyTextView amount;

  @NonNull
  public final MyTextView billerName;

  @NonNull
  public final MyButton cancelTransactionButton;

  @NonNull
  public final MyTextView createdDate;

  /**
   * Held as a plain View, so no cast is applied on lookup; only its presence is checked.
   */
  @NonNull
  public final View divider;

  @NonNull
  public final MyTextView status;

  @NonNull
  public final MyTextView transactionId;

  @NonNull
  public final MyTextView transactionRef;

  @NonNull
  public final MyTextView viewReceipt;

  private BilltransactionadapterBinding(@NonNull LinearLayout rootView,
      @NonNull MyTextView accountNumber, @NonNull MyTextView amount, @NonNull MyTextView billerName,
      @NonNull MyButton cancelTransactionButton, @NonNull MyTextView createdDate,
      @NonNull View divider, @NonNull MyTextView status, @NonNull MyTextView transactionId,
      @NonNull MyTextView transactionRef, @NonNull MyTextView viewReceipt) {
    this.rootView = rootView;
    this.accountNumber = accountNumber;
    this.amount = amount;
    this.billerName = billerName;
    this.cancelTransactionButton = cancelTransactionButton;
    this.createdDate = createdDate;
    this.divider = divider;
    this.status = status;
    this.transactionId = transactionId;
    this.transactionRef = transactionRef;
    this.viewReceipt = viewReceipt;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static BilltransactionadapterBinding inflate(@NonNull LayoutInflater inflater) {
    // Without a parent, inflation applies no parent-derived layout params, and the row is returned
    // detached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static BilltransactionadapterBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Always inflates with attachToParent false and attaches manually afterward, so the returned
    // root is the row itself rather than the parent.
    View root = inflater.inflate(R.layout.billtransactionadapter, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static BilltransactionadapterBinding bind(@NonNull View rootView) {
    // Stops at the first missing view and reports its resource name.
    int id;
    missingId: {
      id = R.id.accountNumber;
      MyTextView accountNumber = (MyTextView) rootView.findViewById(id);
      if (accountNumber == null) {
        break missingId;
      }

      id = R.id.amount;
      MyTextView amount = (MyTextView) rootView.findViewById(id);
      if (amount == null) {
        break missingId;
      }

      id = R.id.billerName;
      MyTextView billerName = (MyTextView) rootView.findViewById(id);
      if (billerName == null) {
        break missingId;
      }

      id = R.id.cancelTransactionButton;
      // The only button child; a view with this id of another type fails here with
      // ClassCastException rather than the missing-view error.
      MyButton cancelTransactionButton = (MyButton) rootView.findViewById(id);
      if (cancelTransactionButton == null) {
        break missingId;
      }

      id = R.id.createdDate;
      MyTextView createdDate = (MyTextView) rootView.findViewById(id);
      if (createdDate == null) {
        break missingId;
      }

      id = R.id.divider;
      View divider = rootView.findViewById(id);
      if (divider == null) {
        break missingId;
      }

      id = R.id.status;
      MyTextView status = (MyTextView) rootView.findViewById(id);
      if (status == null) {
        break missingId;
      }

      id = R.id.transactionId;
      MyTextView transactionId = (MyTextView) rootView.findViewById(id);
      if (transactionId == null) {
        break missingId;
      }

      id = R.id.transactionRef;
      MyTextView transactionRef = (MyTextView) rootView.findViewById(id);
      if (transactionRef == null) {
        break missingId;
      }

      id = R.id.viewReceipt;
      MyTextView viewReceipt = (MyTextView) rootView.findViewById(id);
      if (viewReceipt == null) {
        break missingId;
      }

      // Reached only when all ten lookups succeed; the root must be a LinearLayout for the final
      // cast.
      return new BilltransactionadapterBinding((LinearLayout) rootView, accountNumber, amount,
          billerName, cancelTransactionButton, createdDate, divider, status, transactionId,
          transactionRef, viewReceipt);
    }
    // id still holds the failed lookup's id; for example, a layout without a status view yields a
    // message ending in the resource name of status, in the form package:id/status.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
