/*
 * Binds the six text views of the wirelesspaymenthistory_adapter layout, whose root is a
 * RelativeLayout, to typed final fields. Either inflate overload ends in bind, which looks the six
 * ids up in order and either builds the binding with all of them or throws a NullPointerException
 * naming the first id it could not find.
 */
package com.brimevik.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.brimevik.R;
import com.brimevik.customui.MyTextView;

public final class WirelesspaymenthistoryAdapterBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final MyTextView date;

  @NonNull
  public final MyTextView txtAmount;

  @NonNull
  public final MyTextView txtPaymentFor;

  @NonNull
  public final MyTextView txtProductName;

  @NonNull
  public final MyTextView txtStatus;

  @NonNull
  public final MyTextView txtType;

  /**
   * Only bind calls this, once every lookup has returned a view, so no field is ever null.
   */
  private WirelesspaymenthistoryAdapterBinding(@NonNull RelativeLayout rootView,
      @NonNull MyTextView date, @NonNull MyTextView txtAmount, @NonNull MyTextView txtPaymentFor,
      @NonNull MyTextView txtProductName, @NonNull MyTextView txtStatus,
      @NonNull MyTextView txtType) {
    this.rootView = rootView;
    this.date = date;
    this.txtAmount = txtAmount;
    this.txtPaymentFor = txtPaymentFor;
    this.txtProductName = txtProductName;
    this.txtStatus = txtStatus;
    this.txtType = txtType;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static WirelesspaymenthistoryAdapterBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static WirelesspaymenthistoryAdapterBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The root is inflated unattached so this returns the layout's own root, not parent; with
    // attachToParent true, parent must be non-null for the addView below.
    View root = inflater.inflate(R.layout.wirelesspaymenthistory_adapter, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static WirelesspaymenthistoryAdapterBinding bind(@NonNull View rootView) {
    // Each failed lookup breaks out with the id of the first missing view.
    int id;
    // If txt_status is missing, the lookups for date through txt_product_name succeed, id becomes
    // R.id.txt_status, and the break skips txt_type and the return.
    missingId: {
      id = R.id.date;
      MyTextView date = (MyTextView) rootView.findViewById(id);
      if (date == null) {
        break missingId;
      }

      id = R.id.txt_amount;
      MyTextView txtAmount = (MyTextView) rootView.findViewById(id);
      if (txtAmount == null) {
        break missingId;
      }

      id = R.id.txt_payment_for;
      MyTextView txtPaymentFor = (MyTextView) rootView.findViewById(id);
      if (txtPaymentFor == null) {
        break missingId;
      }

      id = R.id.txt_product_name;
      MyTextView txtProductName = (MyTextView) rootView.findViewById(id);
      if (txtProductName == null) {
        break missingId;
      }

      id = R.id.txt_status;
      MyTextView txtStatus = (MyTextView) rootView.findViewById(id);
      if (txtStatus == null) {
        break missingId;
      }

      id = R.id.txt_type;
      MyTextView txtType = (MyTextView) rootView.findViewById(id);
      if (txtType == null) {
        break missingId;
      }

      // The cast needs a RelativeLayout root; a root of another type throws ClassCastException
      // here even after every child was found.
      return new WirelesspaymenthistoryAdapterBinding((RelativeLayout) rootView, date, txtAmount,
          txtPaymentFor, txtProductName, txtStatus, txtType);
    }
    // id still holds the failed lookup, which getResourceName turns into a readable
    // package:type/entry name for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
