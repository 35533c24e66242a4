/*
 * Gives typed access to every required view of the change-PIN fragment layout, so callers never
 * look views up by ID themselves. Both inflate methods build the tree from
 * R.layout.fragment_change_pin and pass it to bind; bind can also be called directly on a tree
 * that is already inflated. bind resolves the IDs in a fixed order and then does one of two
 * things: it returns an instance whose fields are all non-null and final, or it throws on the
 * first missing view. The included header is not stored as a raw view but wrapped in its own
 * nested binding.
 */
package com.brimevik.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.brimevik.R;
import com.brimevik.customui.MyButton;
import com.brimevik.customui.MyEditText;
import com.brimevik.customui.MyTextView;

public final class FragmentChangePinBinding implements ViewBinding {
  /**
   * Private and exposed only through getRoot. Its type is LinearLayout because bind casts the
   * inflated root to that type.
   */
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final MyButton btnSubmit;

  @NonNull
  public final LinearLayout codeLayout;

  @NonNull
  public final LinearLayout credentialLayout;

  @NonNull
  public final LinearLayout debitDropdownLayout;

  @NonNull
  public final MyTextView dropdownDebitCard;

  @NonNull
  public final MyEditText etConfirmPin;

  @NonNull
  public final MyEditText etNewPin;

  @NonNull
  public final MyEditText etOldPin;

  @NonNull
  public final MyEditText etPassword;

  @NonNull
  public final MyEditText etSecurityCode;

  @NonNull
  public final MyEditText etUsername;

  /**
   * Nested binding for the included header layout, created in bind from the view with ID header.
   * The header's child views are reached through this object, not through fields of this class.
   */
  @NonNull
  public final InflateHeaderWithTitleBinding header;

  @NonNull
  public final ImageView imgPinConfirm;

  @NonNull
  public final ImageView imgPinNew;

  @NonNull
  public final ImageView imgPinOld;

  @NonNull
  public final LinearLayout lvchnagePIN;

  @NonNull
  public final LinearLayout pinLayout;

  @NonNull
  public final MyTextView textForgetPin;

  @NonNull
  public final View viewConfirmPin;

  @NonNull
  public final View viewNewPin;

  @NonNull
  public final View viewOldPin;

  @NonNull
  public final View viewPassword;

  @NonNull
  public final View viewSecurityCode;

  @NonNull
  public final View viewUsername;

  @NonNull
  public final View vwChnagePIN;

  /**
   * Private, so bind is the only way to get an instance. Every argument has already passed bind's
   * null checks, and the constructor only stores them.
   */
  private FragmentChangePinBinding(@NonNull LinearLayout rootView, @NonNull MyButton btnSubmit,
      @NonNull LinearLayout codeLayout, @NonNull LinearLayout credentialLayout,
      @NonNull LinearLayout debitDropdownLayout, @NonNull MyTextView dropdownDebitCard,
      @NonNull MyEditText etConfirmPin, @NonNull MyEditText etNewPin, @NonNull MyEditText etOldPin,
      @NonNull MyEditText etPassword, @NonNull MyEditText etSecurityCode,
      @NonNull MyEditText etUsername, @NonNull InflateHeaderWithTitleBinding header,
      @NonNull ImageView imgPinConfirm, @NonNull ImageView imgPinNew, @NonNull ImageView imgPinOld,
      @NonNull LinearLayout lvchnagePIN, @NonNull LinearLayout pinLayout,
      @NonNull MyTextView textForgetPin, @NonNull View viewConfirmPin, @NonNull View viewNewPin,
      @NonNull View viewOldPin, @NonNull View viewPassword, @NonNull View viewSecurityCode,
      @NonNull View viewUsername, @NonNull View vwChnagePIN) {
    this.rootView = rootView;
    this.btnSubmit = btnSubmit;
    this.codeLayout = codeLayout;
    this.credentialLayout = credentialLayout;
    this.debitDropdownLayout = debitDropdownLayout;
    this.dropdownDebitCard = dropdownDebitCard;
    this.etConfirmPin = etConfirmPin;
    this.etNewPin = etNewPin;
    this.etOldPin = etOldPin;
    this.etPassword = etPassword;
    this.etSecurityCode = etSecurityCode;
    this.etUsername = etUsername;
    this.header = header;
    this.imgPinConfirm = imgPinConfirm;
    this.imgPinNew = imgPinNew;
    this.imgPinOld = imgPinOld;
    this.lvchnagePIN = lvchnagePIN;
    this.pinLayout = pinLayout;
    this.textForgetPin = textForgetPin;
    this.viewConfirmPin = viewConfirmPin;
    this.viewNewPin = viewNewPin;
    this.viewOldPin = viewOldPin;
    this.viewPassword = viewPassword;
    this.viewSecurityCode = viewSecurityCode;
    this.viewUsername = viewUsername;
    this.vwChnagePIN = vwChnagePIN;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  /**
   * For callers with no parent: the root gets no layout parameters from a parent and is never
   * attached.
   */
  @NonNull
  public static FragmentChangePinBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentChangePinBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater is always told not to attach. The parent is passed only so that it supplies the
    // root's layout parameters, and attaching, when requested, is done by the explicit addView
    // below.
    View root = inflater.inflate(R.layout.fragment_change_pin, parent, false);
    // If attachToParent is true while parent is null, parent.addView throws a
    // NullPointerException, so a parent is required whenever attachment is requested.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentChangePinBinding bind(@NonNull View rootView) {
    // Declared outside the labeled block so that after a break it still holds the ID whose lookup
    // just failed, which the message below reports.
    int id;
    // Each step assigns id before searching rootView and its descendants, and the first null
    // result breaks out, skipping all later lookups and the constructor. Example: if et_new_pin is
    // absent but the six IDs before it resolve, the break happens with id equal to
    // R.id.et_new_pin.
    missingId: {
      id = R.id.btn_submit;
      MyButton btnSubmit = rootView.findViewById(id);
      if (btnSubmit == null) {
        break missingId;
      }

      id = R.id.code_layout;
      LinearLayout codeLayout = rootView.findViewById(id);
      if (codeLayout == null) {
        break missingId;
      }

      id = R.id.credential_layout;
      LinearLayout credentialLayout = rootView.findViewById(id);
      if (credentialLayout == null) {
        break missingId;
      }

      id = R.id.debit_dropdown_layout;
      LinearLayout debitDropdownLayout = rootView.findViewById(id);
      if (debitDropdownLayout == null) {
        break missingId;
      }

      id = R.id.dropdown_debit_card;
      MyTextView dropdownDebitCard = rootView.findViewById(id);
      if (dropdownDebitCard == null) {
        break missingId;
      }

      id = R.id.et_confirm_pin;
      MyEditText etConfirmPin = rootView.findViewById(id);
      if (etConfirmPin == null) {
        break missingId;
      }

      id = R.id.et_new_pin;
      MyEditText etNewPin = rootView.findViewById(id);
      if (etNewPin == null) {
        break missingId;
      }

      id = R.id.et_old_pin;
      MyEditText etOldPin = rootView.findViewById(id);
      if (etOldPin == null) {
        break missingId;
      }

      id = R.id.et_password;
      MyEditText etPassword = rootView.findViewById(id);
      if (etPassword == null) {
        break missingId;
      }

      id = R.id.et_security_code;
      MyEditText etSecurityCode = rootView.findViewById(id);
      if (etSecurityCode == null) {
        break missingId;
      }

      id = R.id.et_username;
      MyEditText etUsername = rootView.findViewById(id);
      if (etUsername == null) {
        break missingId;
      }

      // Only the header view itself is null-checked here. Resolving its children is left to
      // InflateHeaderWithTitleBinding.bind.
      id = R.id.header;
      View header = rootView.findViewById(id);
      if (header == null) {
        break missingId;
      }
      InflateHeaderWithTitleBinding binding_header = InflateHeaderWithTitleBinding.bind(header);

      id = R.id.img_pin_confirm;
      ImageView imgPinConfirm = rootView.findViewById(id);
      if (imgPinConfirm == null) {
        break missingId;
      }

      id = R.id.img_pin_new;
      ImageView imgPinNew = rootView.findViewById(id);
      if (imgPinNew == null) {
        break missingId;
      }

      id = R.id.img_pin_old;
      ImageView imgPinOld = rootView.findViewById(id);
      if (imgPinOld == null) {
        break missingId;
      }

      id = R.id.lvchnagePIN;
      LinearLayout lvchnagePIN = rootView.findViewById(id);
      if (lvchnagePIN == null) {
        break missingId;
      }

      id = R.id.pin_layout;
      LinearLayout pinLayout = rootView.findViewById(id);
      if (pinLayout == null) {
        break missingId;
      }

      id = R.id.text_forget_pin;
      MyTextView textForgetPin = rootView.findViewById(id);
      if (textForgetPin == null) {
        break missingId;
      }

      id = R.id.view_confirm_pin;
      View viewConfirmPin = rootView.findViewById(id);
      if (viewConfirmPin == null) {
        break missingId;
      }

      id = R.id.view_new_pin;
      View viewNewPin = rootView.findViewById(id);
      if (viewNewPin == null) {
        break missingId;
      }

      id = R.id.view_old_pin;
      View viewOldPin = rootView.findViewById(id);
      if (viewOldPin == null) {
        break missingId;
      }

      id = R.id.view_password;
      View viewPassword = rootView.findViewById(id);
      if (viewPassword == null) {
        break missingId;
      }

      id = R.id.view_security_code;
      View viewSecurityCode = rootView.findViewById(id);
      if (viewSecurityCode == null) {
        break missingId;
      }

      id = R.id.view_username;
      View viewUsername = rootView.findViewById(id);
      if (viewUsername == null) {
        break missingId;
      }

      id = R.id.vw_chnagePIN;
      View vwChnagePIN = rootView.findViewById(id);
      if (vwChnagePIN == null) {
        break missingId;
      }

      // Reached only when all 25 lookups succeeded. The cast requires the root to be a
      // LinearLayout; any other root type throws ClassCastException here.
      return new FragmentChangePinBinding((LinearLayout) rootView, btnSubmit, codeLayout,
          credentialLayout, debitDropdownLayout, dropdownDebitCard, etConfirmPin, etNewPin, etOldPin,
          etPassword, etSecurityCode, etUsername, binding_header, imgPinConfirm, imgPinNew,
          imgPinOld, lvchnagePIN, pinLayout, textForgetPin, viewConfirmPin, viewNewPin, viewOldPin,
          viewPassword, viewSecurityCode, viewUsername, vwChnagePIN);
    }
    // getResourceName turns the numeric ID into a name of the form package:id/entry, ending in
    // id/et_new_pin for the case traced above. A layout lacking a required view therefore fails
    // here with a readable message instead of later at first use.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
