/*
 * Binds the forget-PIN fragment layout to typed fields so callers reach its views without repeated
 * ID lookups. inflate builds the view tree from R.layout.fragment_forget_pin and passes its root
 * to bind. bind finds each required child by ID, wraps the header view in its own
 * InflateHeaderWithTitleBinding, and hands everything to the private constructor. The resulting
 * object holds only final references to the tree as it was at bind time. If any ID is absent, bind
 * throws instead of returning a partly filled binding.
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

import com.chaos.view.PinView;
import com.brimevik.R;
import com.brimevik.customui.MyButton;
import com.brimevik.customui.MyEditText;
import com.brimevik.customui.MyTextView;

/**
 * Every public field is non-null once an instance exists, because the only path to the constructor
 * is bind, which rejects a tree that lacks any of the listed IDs.
 */
public final class FragmentForgetPinBinding implements ViewBinding {
  /**
   * Root of the bound tree; bind requires it to be a LinearLayout, and getRoot returns this same
   * object.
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
  public final MyEditText etConfirmPin;

  @NonNull
  public final MyEditText etNewPin;

  @NonNull
  public final MyEditText etPassword;

  /**
   * Typed as a PinView rather than a MyEditText, so the layout's et_security_code element must be
   * a PinView or the assignment in bind fails with a ClassCastException.
   */
  @NonNull
  public final PinView etSecurityCode;

  @NonNull
  public final MyEditText etUsername;

  /**
   * A nested binding built by InflateHeaderWithTitleBinding.bind from the view with ID header, so
   * the header's own children are reached through this object and not looked up here.
   */
  @NonNull
  public final InflateHeaderWithTitleBinding header;

  @NonNull
  public final ImageView imgConfirmPin;

  @NonNull
  public final ImageView imgPin;

  @NonNull
  public final LinearLayout lvchnageForgetPIN;

  @NonNull
  public final LinearLayout pinLayout;

  @NonNull
  public final MyTextView tvMobilenumberOTP;

  @NonNull
  public final MyTextView tvResend;

  @NonNull
  public final MyTextView tvTimer;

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

  /**
   * Private so instances come only from bind, which has already null-checked every argument; it
   * only stores references and does no lookups of its own.
   */
  private FragmentForgetPinBinding(@NonNull LinearLayout rootView, @NonNull MyButton btnSubmit,
      @NonNull LinearLayout codeLayout, @NonNull LinearLayout credentialLayout,
      @NonNull MyEditText etConfirmPin, @NonNull MyEditText etNewPin,
      @NonNull MyEditText etPassword, @NonNull PinView etSecurityCode,
      @NonNull MyEditText etUsername, @NonNull InflateHeaderWithTitleBinding header,
      @NonNull ImageView imgConfirmPin, @NonNull ImageView imgPin,
      @NonNull LinearLayout lvchnageForgetPIN, @NonNull LinearLayout pinLayout,
      @NonNull MyTextView tvMobilenumberOTP, @NonNull MyTextView tvResend,
      @NonNull MyTextView tvTimer, @NonNull View viewConfirmPin, @NonNull View viewNewPin,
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
    this.imgConfirmPin = imgConfirmPin;
    this.imgPin = imgPin;
    this.lvchnageForgetPIN = lvchnageForgetPIN;
    this.pinLayout = pinLayout;
    this.tvMobilenumberOTP = tvMobilenumberOTP;
    this.tvResend = tvResend;
    this.tvTimer = tvTimer;
    this.viewConfirmPin = viewConfirmPin;
    this.viewNewPin = viewNewPin;
    this.viewPassword = viewPassword;
    this.viewSecurityCode = viewSecurityCode;
    this.viewUsername = viewUsername;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  /**
   * Inflates with no parent and without attaching, so the root's layout_ attributes get no
   * container to build layout params from; use the three-argument form when a parent is known.
   */
  @NonNull
  public static FragmentForgetPinBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentForgetPinBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Always passes false so the inflater returns the layout's own root rather than the parent; a
    // given parent only supplies layout params for that root.
    View root = inflater.inflate(R.layout.fragment_forget_pin, parent, false);
    // Passing true with a null parent fails with a NullPointerException here, so callers that
    // attach must also pass a parent.
    if (attachToParent) {
      parent.addView(root);
    }
    // Binding runs after attaching, so a missing view throws with the new root already added to
    // parent.
    return bind(root);
  }

  @NonNull
  public static FragmentForgetPinBinding bind(@NonNull View rootView) {
    // Leaves the block at the first missing view; id then names that view.
    int id;
    missingId: {
      // Lookups run in a fixed order from btn_submit to view_username; if et_password and tv_timer
      // are both absent, only et_password is reported because the block is left at the first miss.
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

      id = R.id.et_password;
      MyEditText etPassword = rootView.findViewById(id);
      if (etPassword == null) {
        break missingId;
      }

      id = R.id.et_security_code;
      PinView etSecurityCode = rootView.findViewById(id);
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
      // The header is found as a plain View and then passed to the nested binding, whose own bind
      // can throw for views missing inside the header.
      InflateHeaderWithTitleBinding binding_header = InflateHeaderWithTitleBinding.bind(header);

      id = R.id.img_Confirm_Pin;
      ImageView imgConfirmPin = rootView.findViewById(id);
      if (imgConfirmPin == null) {
        break missingId;
      }

      id = R.id.img_pin;
      ImageView imgPin = rootView.findViewById(id);
      if (imgPin == null) {
        break missingId;
      }

      id = R.id.lvchnageForgetPIN;
      LinearLayout lvchnageForgetPIN = rootView.findViewById(id);
      if (lvchnageForgetPIN == null) {
        break missingId;
      }

      id = R.id.pin_layout;
      LinearLayout pinLayout = rootView.findViewById(id);
      if (pinLayout == null) {
        break missingId;
      }

      id = R.id.tv_mobilenumberOTP;
      MyTextView tvMobilenumberOTP = rootView.findViewById(id);
      if (tvMobilenumberOTP == null) {
        break missingId;
      }

      id = R.id.tv_resend;
      MyTextView tvResend = rootView.findViewById(id);
      if (tvResend == null) {
        break missingId;
      }

      id = R.id.tv_timer;
      MyTextView tvTimer = rootView.findViewById(id);
      if (tvTimer == null) {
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

      // The root is cast only here, so a root that is not a LinearLayout throws
      // ClassCastException, and only after every lookup has passed.
      return new FragmentForgetPinBinding((LinearLayout) rootView, btnSubmit, codeLayout,
          credentialLayout, etConfirmPin, etNewPin, etPassword, etSecurityCode, etUsername,
          binding_header, imgConfirmPin, imgPin, lvchnageForgetPIN, pinLayout, tvMobilenumberOTP,
          tvResend, tvTimer, viewConfirmPin, viewNewPin, viewPassword, viewSecurityCode,
          viewUsername);
    }
    // getResourceName turns the numeric id back into its package:type/entry form, so the message
    // names the layout ID (for example ending in id/tv_timer) rather than a number.
    String missingId = rootView.getResources().getResourceName(id);
    // The constructor was never reached on this path, so no partly built binding escapes.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
