/*
 * Holds typed references to the views of the fragment_request_fund layout, whose root is a
 * LinearLayout, so callers can reach its inputs, checkboxes, images and button without their own
 * id lookups. Either inflate overload inflates the layout and hands the root to bind. bind looks
 * up each required child by id in a fixed order, wraps the header child in its own
 * InflateHeaderWithTitleBinding, and passes everything to the private constructor. If any lookup
 * returns null, bind throws a NullPointerException naming that id instead of returning a binding,
 * so a binding that exists has every field set.
 */
package com.brimevik.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.CheckBox;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import com.brimevik.R;
import com.brimevik.customui.ActionEditText;
import com.brimevik.customui.MyEditText;

@SuppressWarnings("ALL")
public final class FragmentRequestFundBinding implements ViewBinding {
  /**
   * Kept private and returned by getRoot; bind casts the view it is given to LinearLayout before
   * storing it here.
   */
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ImageView dropDownView;

  @NonNull
  public final MyEditText etAccMobile;

  @NonNull
  public final MyEditText etAmount;

  @NonNull
  public final ActionEditText etDescription;

  @NonNull
  public final MyEditText etPin;

  @NonNull
  public final CheckBox hasTip;

  /**
   * A nested binding rather than a view: bind finds the header child by id and wraps it, so the
   * header's inner views are reached through this object.
   */
  @NonNull
  public final InflateHeaderWithTitleBinding header;

  @NonNull
  public final ImageView imgPin;

  @NonNull
  public final LinearLayout lvRequest;

  @NonNull
  public final ConstraintLayout reqCordinate;

  @NonNull
  public final Button requestFundsBtn;

  @NonNull
  public final CheckBox requestShippingAddress;

  @NonNull
  public final ImageView requestShippingImage;

  @NonNull
  public final LinearLayout requestShippingLayout;

  @NonNull
  public final ImageView requestTipImage;

  @NonNull
  public final LinearLayout requestTipLayout;

  @NonNull
  public final View viewMwBack;

  /**
   * Private, so bind is the only way to build one, and bind calls it only after every lookup
   * succeeded; each argument is stored unchanged in the same-named field.
   */
  private FragmentRequestFundBinding(@NonNull LinearLayout rootView,
      @NonNull ImageView dropDownView, @NonNull MyEditText etAccMobile,
      @NonNull MyEditText etAmount, @NonNull ActionEditText etDescription,
      @NonNull MyEditText etPin, @NonNull CheckBox hasTip,
      @NonNull InflateHeaderWithTitleBinding header, @NonNull ImageView imgPin,
      @NonNull LinearLayout lvRequest, @NonNull ConstraintLayout reqCordinate,
      @NonNull Button requestFundsBtn, @NonNull CheckBox requestShippingAddress,
      @NonNull ImageView requestShippingImage, @NonNull LinearLayout requestShippingLayout,
      @NonNull ImageView requestTipImage, @NonNull LinearLayout requestTipLayout,
      @NonNull View viewMwBack) {
    this.rootView = rootView;
    this.dropDownView = dropDownView;
    this.etAccMobile = etAccMobile;
    this.etAmount = etAmount;
    this.etDescription = etDescription;
    this.etPin = etPin;
    this.hasTip = hasTip;
    this.header = header;
    this.imgPin = imgPin;
    this.lvRequest = lvRequest;
    this.reqCordinate = reqCordinate;
    this.requestFundsBtn = requestFundsBtn;
    this.requestShippingAddress = requestShippingAddress;
    this.requestShippingImage = requestShippingImage;
    this.requestShippingLayout = requestShippingLayout;
    this.requestTipImage = requestTipImage;
    this.requestTipLayout = requestTipLayout;
    this.viewMwBack = viewMwBack;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentRequestFundBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent and no attaching, so the returned root stays detached until the
    // caller places it.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentRequestFundBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is passed only so the inflater can build layout params for the root; attach stays
    // false because inflating with attach set returns the parent, not the new root that bind
    // needs.
    View root = inflater.inflate(R.layout.fragment_request_fund, parent, false);
    // With attachToParent true the parent must be non-null, otherwise addView throws a
    // NullPointerException.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentRequestFundBinding bind(@NonNull View rootView) {
    // Leaves the block at the first missing view and reports its id.
    int id;
    missingId: {
      // Each id is assigned before its lookup, so when a break fires id still holds the view that
      // was missing; the first missing view in this order is the one reported, even if later ones
      // are missing too.
      id = R.id.dropDownView;
      ImageView dropDownView = rootView.findViewById(id);
      if (dropDownView == null) {
        break missingId;
      }

      id = R.id.et_acc_mobile;
      MyEditText etAccMobile = rootView.findViewById(id);
      if (etAccMobile == null) {
        break missingId;
      }

      id = R.id.et_amount;
      MyEditText etAmount = rootView.findViewById(id);
      if (etAmount == null) {
        break missingId;
      }

      id = R.id.et_description;
      ActionEditText etDescription = rootView.findViewById(id);
      if (etDescription == null) {
        break missingId;
      }

      id = R.id.et_pin;
      MyEditText etPin = rootView.findViewById(id);
      if (etPin == null) {
        break missingId;
      }

      id = R.id.has_tip;
      CheckBox hasTip = rootView.findViewById(id);
      if (hasTip == null) {
        break missingId;
      }

      id = R.id.header;
      View header = rootView.findViewById(id);
      if (header == null) {
        break missingId;
      }
      // The header's own bind checks the header's children and can throw by itself before this
      // method reaches the remaining lookups.
      InflateHeaderWithTitleBinding binding_header = InflateHeaderWithTitleBinding.bind(header);

      id = R.id.img_pin;
      ImageView imgPin = rootView.findViewById(id);
      if (imgPin == null) {
        break missingId;
      }

      id = R.id.lv_request;
      LinearLayout lvRequest = rootView.findViewById(id);
      if (lvRequest == null) {
        break missingId;
      }

      id = R.id.req_Cordinate;
      ConstraintLayout reqCordinate = rootView.findViewById(id);
      if (reqCordinate == null) {
        break missingId;
      }

      id = R.id.request_funds_btn;
      Button requestFundsBtn = rootView.findViewById(id);
      if (requestFundsBtn == null) {
        break missingId;
      }

      id = R.id.requestShippingAddress;
      CheckBox requestShippingAddress = rootView.findViewById(id);
      if (requestShippingAddress == null) {
        break missingId;
      }

      id = R.id.requestShippingImage;
      ImageView requestShippingImage = rootView.findViewById(id);
      if (requestShippingImage == null) {
        break missingId;
      }

      id = R.id.requestShippingLayout;
      LinearLayout requestShippingLayout = rootView.findViewById(id);
      if (requestShippingLayout == null) {
        break missingId;
      }

      id = R.id.requestTipImage;
      ImageView requestTipImage = rootView.findViewById(id);
      if (requestTipImage == null) {
        break missingId;
      }

      id = R.id.requestTipLayout;
      LinearLayout requestTipLayout = rootView.findViewById(id);
      if (requestTipLayout == null) {
        break missingId;
      }

      id = R.id.view_mwBack;
      View viewMwBack = rootView.findViewById(id);
      if (viewMwBack == null) {
        break missingId;
      }

      // The cast assumes the root is a LinearLayout; a different root type passed straight to bind
      // fails here with a ClassCastException.
      return new FragmentRequestFundBinding((LinearLayout) rootView, dropDownView, etAccMobile,
          etAmount, etDescription, etPin, hasTip, binding_header, imgPin, lvRequest, reqCordinate,
          requestFundsBtn, requestShippingAddress, requestShippingImage, requestShippingLayout,
          requestTipImage, requestTipLayout, viewMwBack);
    }
    // Reached only through a break: for a layout lacking et_amount, id is R.id.et_amount and the
    // message ends with its name in package:type/entry form, such as <package>:id/et_amount.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
