/*
 * Gives typed access to the views of the fragment_debit_forget_pin layout: a MyButton, five
 * MyEditText fields, four LinearLayout groups, five plain View fields and a nested header binding.
 * inflate turns the layout into a view tree and passes its root to bind. bind looks up every
 * required child by id in a fixed order and constructs the binding only if all of them were found.
 * Otherwise it throws a NullPointerException naming the first missing id.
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

public final class FragmentDebitForgetPinBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final MyButton btnSubmit;

  @NonNull
  public final LinearLayout codeLayout;

  @NonNull
  public final LinearLayout credentialLayout;

  @NonNull
  public final MyEditText etConfirmPin;

  @NonNull
  public final MyEditText etNewPin;

  @NonNull
  public final MyEditText etPassword;

  @NonNull
  public final MyEditText etSecurityCode;

  @NonNull
  public final MyEditText etUsername;

  /**
   * Nested binding built from the header child; the same InflateHeaderForDebitCardBinding type
   * also serves the debit card info layout.
   */
  @NonNull
  public final InflateHeaderForDebitCardBinding header;

  @NonNull
  public final LinearLayout lvDebitPin;

  @NonNull
  public final LinearLayout pinLayout;

  /**
   * These five fields are typed as plain View, so bind accepts any view class under those ids.
   * Only the MyButton, MyEditText and LinearLayout lookups require a specific type.
   */
  @NonNull
  public final View viewConfirmPin;

  @NonNull
  public final View viewNewPin;

  @NonNull
  public final View viewPassword;

  @NonNull
  public final View viewSecurityCode;

  @NonNull
  public final View viewUsername;

  private FragmentDebitForgetPinBinding(@NonNull LinearLayout rootView,
      @NonNull MyButton btnSubmit, @NonNull LinearLayout codeLayout,
      @NonNull LinearLayout credentialLayout, @NonNull MyEditText etConfirmPin,
      @NonNull MyEditText etNewPin, @NonNull MyEditText etPassword,
      @NonNull MyEditText etSecurityCode, @NonNull MyEditText etUsername,
      @NonNull InflateHeaderForDebitCardBinding header, @NonNull LinearLayout lvDebitPin,
      @NonNull LinearLayout pinLayout, @NonNull View viewConfirmPin, @NonNull View viewNewPin,
      @NonNull View viewPassword, @NonNull View viewSecurityCode, @NonNull View viewUsername) {
    this.rootView = rootView;
    this.btnSubmit = btnSubmit;
    this.codeLayout = codeLayout;
    this.credentialLayout = credentialLayout;
    this.etConfirmPin = etConfirmPin;
    this.etNewPin = etNewPin;
    this.etPassword = etPassword;
    this.etSecurityCode = etSecurityCode;
    this.etUsername = etUsername;
    this.header = header;
    this.lvDebitPin = lvDebitPin;
    this.pinLayout = pinLayout;
    this.viewConfirmPin = viewConfirmPin;
    this.viewNewPin = viewNewPin;
    this.viewPassword = viewPassword;
    this.viewSecurityCode = viewSecurityCode;
    this.viewUsername = viewUsername;
  }

  /**
   * Returns the bound root itself, not any parent it was attached to.
   */
  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentDebitForgetPinBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentDebitForgetPinBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflation never attaches, so the returned root is the layout's own view, and parent only
    // lends layout parameters. attachToParent true therefore needs a non-null parent for the
    // addView below.
    View root = inflater.inflate(R.layout.fragment_debit_forget_pin, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentDebitForgetPinBinding bind(@NonNull View rootView) {
    // id holds the last looked-up view id, reported if that view is missing.
    int id;
    // On any null lookup, the block is left through break with id still set to that lookup's id.
    // For example, if btn_submit and code_layout are found but credential_layout is not, id equals
    // R.id.credential_layout and none of the later views are searched.
    missingId: {
      id = R.id.btn_submit;
      MyButton btnSubmit = rootView.findViewById(R.id.btn_submit);
      if (btnSubmit == null) {
        break missingId;
      }

      id = R.id.code_layout;
      LinearLayout codeLayout = rootView.findViewById(R.id.code_layout);
      if (codeLayout == null) {
        break missingId;
      }

      id = R.id.credential_layout;
      LinearLayout credentialLayout = rootView.findViewById(R.id.credential_layout);
      if (credentialLayout == null) {
        break missingId;
      }

      id = R.id.et_confirm_pin;
      MyEditText etConfirmPin = rootView.findViewById(R.id.et_confirm_pin);
      if (etConfirmPin == null) {
        break missingId;
      }

      id = R.id.et_new_pin;
      MyEditText etNewPin = rootView.findViewById(R.id.et_new_pin);
      if (etNewPin == null) {
        break missingId;
      }

      id = R.id.et_password;
      MyEditText etPassword = rootView.findViewById(R.id.et_password);
      if (etPassword == null) {
        break missingId;
      }

      id = R.id.et_security_code;
      MyEditText etSecurityCode = rootView.findViewById(R.id.et_security_code);
      if (etSecurityCode == null) {
        break missingId;
      }

      id = R.id.et_username;
      MyEditText etUsername = rootView.findViewById(R.id.et_username);
      if (etUsername == null) {
        break missingId;
      }

      id = R.id.header;
      View header = rootView.findViewById(R.id.header);
      if (header == null) {
        break missingId;
      }
      // Checking the header's inner views is delegated to that binding's bind, which runs before
      // the remaining lookups here.
      InflateHeaderForDebitCardBinding binding_header = InflateHeaderForDebitCardBinding.bind(header);

      id = R.id.lv_debitPin;
      LinearLayout lvDebitPin = rootView.findViewById(R.id.lv_debitPin);
      if (lvDebitPin == null) {
        break missingId;
      }

      id = R.id.pin_layout;
      LinearLayout pinLayout = rootView.findViewById(R.id.pin_layout);
      if (pinLayout == null) {
        break missingId;
      }

      id = R.id.view_confirm_pin;
      View viewConfirmPin = rootView.findViewById(R.id.view_confirm_pin);
      if (viewConfirmPin == null) {
        break missingId;
      }

      id = R.id.view_new_pin;
      View viewNewPin = rootView.findViewById(R.id.view_new_pin);
      if (viewNewPin == null) {
        break missingId;
      }

      id = R.id.view_password;
      View viewPassword = rootView.findViewById(R.id.view_password);
      if (viewPassword == null) {
        break missingId;
      }

      id = R.id.view_security_code;
      View viewSecurityCode = rootView.findViewById(R.id.view_security_code);
      if (viewSecurityCode == null) {
        break missingId;
      }

      id = R.id.view_username;
      View viewUsername = rootView.findViewById(R.id.view_username);
      if (viewUsername == null) {
        break missingId;
      }

      // The root is cast only after all sixteen lookups succeed, so a root that is not a
      // LinearLayout causes ClassCastException instead of the missing-view message.
      return new FragmentDebitForgetPinBinding((LinearLayout) rootView, btnSubmit, codeLayout,
          credentialLayout, etConfirmPin, etNewPin, etPassword, etSecurityCode, etUsername,
          binding_header, lvDebitPin, pinLayout, viewConfirmPin, viewNewPin, viewPassword,
          viewSecurityCode, viewUsername);
    }
    // Only a break reaches here. The integer id is converted to its package:type/entry resource
    // name, so a failure on btn_submit reads as that name instead of a raw number.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
