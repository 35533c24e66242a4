/*
 * Inflates a payment-option row, or wraps one already inflated, and keeps sixteen fields. Fifteen
 * are children found by id, including a Volley NetworkImageView and a RadioButton, and one,
 * transaction, is the LinearLayout root itself. Both inflate overloads finish in bind. bind walks
 * the ids in a fixed order and either passes every view to the private constructor or throws
 * naming the first missing id.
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

import com.android.volley.toolbox.NetworkImageView;
import com.brimevik.R;
import com.brimevik.customui.MyTextView;

public final class ItemChoosePaymentNetworkBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final MyTextView currency;

  /**
   * A Volley NetworkImageView, so callers can load its picture from a URL through an ImageLoader
   * rather than setting a drawable.
   */
  @NonNull
  public final NetworkImageView imageSupplier;

  @NonNull
  public final LinearLayout lvChooseDetails;

  /**
   * A separate LinearLayout under its own id lvradioSelect. It is distinct from radioSelect, which
   * is the RadioButton.
   */
  @NonNull
  public final LinearLayout lvradioSelect;

  @NonNull
  public final MyTextView paymentMethod;

  @NonNull
  public final MyTextView paymentNetwork;

  /**
   * The same id name, radio_select, is used in the cancel-transaction row; each binding searches
   * only under its own root, so the two do not meet.
   */
  @NonNull
  public final RadioButton radioSelect;

  @NonNull
  public final MyTextView receivers;

  @NonNull
  public final MyTextView totalCost;

  @NonNull
  public final MyTextView tranferAmount;

  @NonNull
  public final LinearLayout transaction;

  @NonNull
  public final MyTextView transferFee;

  @NonNull
  public final MyTextView tvLocation;

  @NonNull
  public final MyTextView tvSelect;

  @NonNull
  public final MyTextView tvTotalcost;

  @NonNull
  public final MyTextView tvfee;

  /**
   * Sixteen parameters in a fixed order that the call in bind must match exactly. Several share
   * the MyTextView type, so a swapped pair would still compile and bind the wrong view to a field.
   */
  private ItemChoosePaymentNetworkBinding(@NonNull LinearLayout rootView,
      @NonNull MyTextView currency, @NonNull NetworkImageView imageSupplier,
      @NonNull LinearLayout lvChooseDetails, @NonNull LinearLayout lvradioSelect,
      @NonNull MyTextView paymentMethod, @NonNull MyTextView paymentNetwork,
      @NonNull RadioButton radioSelect, @NonNull MyTextView receivers,
      @NonNull MyTextView totalCost, @NonNull MyTextView tranferAmount,
      @NonNull LinearLayout transaction, @NonNull MyTextView transferFee,
      @NonNull MyTextView tvLocation, @NonNull MyTextView tvSelect, @NonNull MyTextView tvTotalcost,
      @NonNull MyTextView tvfee) {
    this.rootView = rootView;
    this.currency = currency;
    this.imageSupplier = imageSupplier;
    this.lvChooseDetails = lvChooseDetails;
    this.lvradioSelect = lvradioSelect;
    this.paymentMethod = paymentMethod;
    this.paymentNetwork = paymentNetwork;
    this.radioSelect = radioSelect;
    this.receivers = receivers;
    this.totalCost = totalCost;
    this.tranferAmount = tranferAmount;
    this.transaction = transaction;
    this.transferFee = transferFee;
    this.tvLocation = tvLocation;
    this.tvSelect = tvSelect;
    this.tvTotalcost = tvTotalcost;
    this.tvfee = tvfee;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemChoosePaymentNetworkBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemChoosePaymentNetworkBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent, when given, only shapes layout params during inflation. Attaching is done
    // afterwards and requires a non-null parent.
    View root = inflater.inflate(R.layout.item_choose_payment_network, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemChoosePaymentNetworkBinding bind(@NonNull View rootView) {
    // Look up each required child; break out with the id of the first one missing.
    int id;
    missingId: {
      id = R.id.currency;
      MyTextView currency = rootView.findViewById(id);
      if (currency == null) {
        break missingId;
      }

      id = R.id.imageSupplier;
      // The generic cast to NetworkImageView throws ClassCastException if the view under
      // imageSupplier is a different class.
      NetworkImageView imageSupplier = rootView.findViewById(id);
      if (imageSupplier == null) {
        break missingId;
      }

      id = R.id.lvChooseDetails;
      LinearLayout lvChooseDetails = rootView.findViewById(id);
      if (lvChooseDetails == null) {
        break missingId;
      }

      id = R.id.lvradioSelect;
      LinearLayout lvradioSelect = rootView.findViewById(id);
      if (lvradioSelect == null) {
        break missingId;
      }

      id = R.id.paymentMethod;
      MyTextView paymentMethod = rootView.findViewById(id);
      if (paymentMethod == null) {
        break missingId;
      }

      id = R.id.paymentNetwork;
      MyTextView paymentNetwork = rootView.findViewById(id);
      if (paymentNetwork == null) {
        break missingId;
      }

      id = R.id.radio_select;
      RadioButton radioSelect = rootView.findViewById(id);
      if (radioSelect == null) {
        break missingId;
      }

      id = R.id.receivers;
      MyTextView receivers = rootView.findViewById(id);
      if (receivers == null) {
        break missingId;
      }

      id = R.id.totalCost;
      MyTextView totalCost = rootView.findViewById(id);
      if (totalCost == null) {
        break missingId;
      }

      id = R.id.tranferAmount;
      MyTextView tranferAmount = rootView.findViewById(id);
      if (tranferAmount == null) {
        break missingId;
      }

      // Taken from the root without a lookup, so id is left at R.id.tranferAmount. Any failure
      // after this point overwrites id before breaking, so the reported id is still the one that
      // failed.
      LinearLayout transaction = (LinearLayout) rootView;

      id = R.id.transferFee;
      MyTextView transferFee = rootView.findViewById(id);
      if (transferFee == null) {
        break missingId;
      }

      id = R.id.tvLocation;
      MyTextView tvLocation = rootView.findViewById(id);
      if (tvLocation == null) {
        break missingId;
      }

      id = R.id.tvSelect;
      MyTextView tvSelect = rootView.findViewById(id);
      if (tvSelect == null) {
        break missingId;
      }

      id = R.id.tvTotalcost;
      MyTextView tvTotalcost = rootView.findViewById(id);
      if (tvTotalcost == null) {
        break missingId;
      }

      id = R.id.tvfee;
      MyTextView tvfee = rootView.findViewById(id);
      if (tvfee == null) {
        break missingId;
      }

      // Reached only after the fifteen lookups all returned non-null. The root is cast again for
      // rootView, so it appears both there and as transaction.
      return new ItemChoosePaymentNetworkBinding((LinearLayout) rootView, currency, imageSupplier,
          lvChooseDetails, lvradioSelect, paymentMethod, paymentNetwork, radioSelect, receivers,
          totalCost, tranferAmount, transaction, transferFee, tvLocation, tvSelect, tvTotalcost,
          tvfee);
    }
    // The break leaves id at the failed lookup. For example, if tvLocation is missing, the ten
    // lookups before it passed, transaction was taken from the root, and transferFee passed; the
    // message then names tvLocation's full resource name.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
