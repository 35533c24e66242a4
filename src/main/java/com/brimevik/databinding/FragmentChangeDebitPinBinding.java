/*
 * Binds the views of the debit-card PIN change layout, R.layout.fragment_change_debit_pin, to
 * typed public fields. Both inflate overloads inflate that layout and pass its root to bind. bind
 * resolves each required id in turn, builds the nested header binding from the header view, and
 * throws as soon as one id has no matching view. The result keeps the root LinearLayout for
 * getRoot, and its fields remain fixed for the life of the object.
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

/**
 * Immutable once built: all references are final and are assigned only in the private constructor
 * that bind calls.
 */
public final class FragmentChangeDebitPinBinding implements ViewBinding {
  /**
   * Typed as LinearLayout to match the cast in bind; exposed only through getRoot.
   */
  @NonNull
  private final LinearLayout rootView;

  /**
   * Each public field is non-null because bind returns an instance only after confirming every
   * lookup found a view.
   */
  @NonNull
  public final MyButton btnSubmit;

  /**
   * The container groups are bound as LinearLayout, so layout-specific methods are available on
   * them without a cast.
   */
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
   * A nested binding holding the header's own child views, built from the header view found under
   * this root.
   */
  @NonNull
  public final InflateHeaderForDebitCardBinding header;

  @NonNull
  public final ImageView imgPinConfirm;

  @NonNull
  public final ImageView imgPinNew;

  @NonNull
  public final ImageView imgPinOld;

  @NonNull
  public final LinearLayout lvDebitTrasaction;

  @NonNull
  public final LinearLayout pinLayout;

  @NonNull
  public final MyTextView textForgetPin;

  /**
   * The view* fields carry only the View type, so any subclass behaviour requires a cast.
   */
  @NonNull
  public final View viewPassword;

  @NonNull
  public final View viewSecurityCode;

  @NonNull
  public final View viewUsername;

  /**
   * Private, so no instance can exist with a null view; the constructor stores each reference
   * unchanged.
   */
  private FragmentChangeDebitPinBinding(@NonNull LinearLayout rootView, @NonNull MyButton btnSubmit,
      @NonNull LinearLayout codeLayout, @NonNull LinearLayout credentialLayout,
      @NonNull LinearLayout debitDropdownLayout, @NonNull MyTextView dropdownDebitCard,
      @NonNull MyEditText etConfirmPin, @NonNull MyEditText etNewPin,
      @NonNull MyEditText etOldPin, @NonNull MyEditText etPassword,
      @NonNull MyEditText etSecurityCode, @NonNull MyEditText etUsername,
      @NonNull InflateHeaderForDebitCardBinding header, @NonNull ImageView imgPinConfirm,
      @NonNull ImageView imgPinNew, @NonNull ImageView imgPinOld,
      @NonNull LinearLayout lvDebitTrasaction, @NonNull LinearLayout pinLayout,
      @NonNull MyTextView textForgetPin, @NonNull View viewPassword,
      @NonNull View viewSecurityCode, @NonNull View viewUsername) {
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
    this.lvDebitTrasaction = lvDebitTrasaction;
    this.pinLayout = pinLayout;
    this.textForgetPin = textForgetPin;
    this.viewPassword = viewPassword;
    this.viewSecurityCode = viewSecurityCode;
    this.viewUsername = viewUsername;
  }

  /**
   * Returns the same LinearLayout that bind was given, as the ViewBinding contract requires for
   * the top-level view.
   */
  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  /**
   * Inflates without a parent, so the root has no container layout params and is left detached.
   */
  @NonNull
  public static FragmentChangeDebitPinBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * parent may be null only when attachToParent is false, since it is dereferenced when attaching.
   */
  @NonNull
  public static FragmentChangeDebitPinBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater is told not to attach: with true it would return the parent, and bind would
    // then search and cast the wrong view. The parent is still passed so the root's layout params
    // suit that container, and addView does the attaching afterwards.
    View root = inflater.inflate(R.layout.fragment_change_debit_pin, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Works for any root whose subtree contains these ids; the root itself must be a LinearLayout or
   * the final cast throws ClassCastException.
   */
  @NonNull
  public static FragmentChangeDebitPinBinding bind(@NonNull View rootView) {
    // Any missing view breaks out to the exception naming its id.
    int id;
    // A failed lookup breaks out of this labeled block to the throw below, with id still holding
    // the id just searched. Lookups follow a fixed order, so if both et_old_pin and view_username
    // are missing, only et_old_pin is named.
    missingId: {
      id = R.id.btn_submit;
      // findViewById returns the first match in the root's subtree, so if an id appears twice, the
      // first occurrence found is the one bound.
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

      id = R.id.header;
      View header = rootView.findViewById(id);
      if (header == null) {
        break missingId;
      }
      // The header's inner ids are resolved inside the header view only, not across the whole
      // root.
      InflateHeaderForDebitCardBinding binding_header = InflateHeaderForDebitCardBinding.bind(header);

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

      id = R.id.lv_debitTrasaction;
      LinearLayout lvDebitTrasaction = rootView.findViewById(id);
      if (lvDebitTrasaction == null) {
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

      // Reached only after all lookups succeed. Many arguments share a type, so their order must
      // match the constructor's parameters exactly, since a swap would still compile.
      return new FragmentChangeDebitPinBinding((LinearLayout) rootView, btnSubmit, codeLayout,
          credentialLayout, debitDropdownLayout, dropdownDebitCard, etConfirmPin, etNewPin,
          etOldPin, etPassword, etSecurityCode, etUsername, binding_header, imgPinConfirm,
          imgPinNew, imgPinOld, lvDebitTrasaction, pinLayout, textForgetPin, viewPassword,
          viewSecurityCode, viewUsername);
    }
    // Converts the numeric id into its package:id/entry name, so the message identifies the layout
    // id.
    String missingId = rootView.getResources().getResourceName(id);
    // Failing here, at bind time, stops a half-bound object from reaching callers and failing
    // later at first use.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
