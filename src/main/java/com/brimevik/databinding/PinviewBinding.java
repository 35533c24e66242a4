/*
 * Wraps the pinview layout's RelativeLayout root and six children in one object of typed final
 * fields. The children include an animation view, a security code field and a close image. inflate
 * produces the tree and hands it to bind, and bind can also be used directly on an existing tree.
 * In both cases a binding is returned only if every required child is present.
 */
package com.brimevik.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.airbnb.lottie.LottieAnimationView;
import com.brimevik.R;
import com.brimevik.customui.MyEditText;
import com.brimevik.customui.MyTextView;

public final class PinviewBinding implements ViewBinding {
  /**
   * Returned by getRoot. It is the argument to bind cast to RelativeLayout, so the layout's top
   * element must be that type.
   */
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final LottieAnimationView animationView;

  @NonNull
  public final MyTextView btnResendCode;

  @NonNull
  public final MyTextView btnValidate;

  @NonNull
  public final MyEditText etSecurityCode;

  @NonNull
  public final ImageView imgClose;

  @NonNull
  public final MyTextView showMobileNumber;

  private PinviewBinding(@NonNull RelativeLayout rootView,
      @NonNull LottieAnimationView animationView, @NonNull MyTextView btnResendCode,
      @NonNull MyTextView btnValidate, @NonNull MyEditText etSecurityCode,
      @NonNull ImageView imgClose, @NonNull MyTextView showMobileNumber) {
    this.rootView = rootView;
    this.animationView = animationView;
    this.btnResendCode = btnResendCode;
    this.btnValidate = btnValidate;
    this.etSecurityCode = etSecurityCode;
    this.imgClose = imgClose;
    this.showMobileNumber = showMobileNumber;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static PinviewBinding inflate(@NonNull LayoutInflater inflater) {
    // Equivalent to inflating with a null parent and no attachment, so the caller must add
    // getRoot() to a container itself.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static PinviewBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
      boolean attachToParent) {
    // Passing parent lets the inflater create LayoutParams for it while attachment stays false.
    // The optional addView below then attaches the root and needs parent to be non-null.
    View root = inflater.inflate(R.layout.pinview, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static PinviewBinding bind(@NonNull View rootView) {
    int id;
    // Each step stores the ID before looking it up, so a break leaves id naming the first missing
    // view in this order, starting with animation_view.
    missingId: {
      id = R.id.animation_view;
      LottieAnimationView animationView = rootView.findViewById(id);
      if (animationView == null) {
        break missingId;
      }

      id = R.id.btn_resendCode;
      MyTextView btnResendCode = rootView.findViewById(id);
      if (btnResendCode == null) {
        break missingId;
      }

      id = R.id.btn_validate;
      MyTextView btnValidate = rootView.findViewById(id);
      if (btnValidate == null) {
        break missingId;
      }

      id = R.id.et_securityCode;
      MyEditText etSecurityCode = rootView.findViewById(id);
      if (etSecurityCode == null) {
        break missingId;
      }

      id = R.id.img_close;
      ImageView imgClose = rootView.findViewById(id);
      if (imgClose == null) {
        break missingId;
      }

      id = R.id.showMobileNumber;
      MyTextView showMobileNumber = rootView.findViewById(id);
      if (showMobileNumber == null) {
        break missingId;
      }

      // Reached only with all six children found. The cast throws ClassCastException if the root
      // is not a RelativeLayout.
      return new PinviewBinding((RelativeLayout) rootView, animationView, btnResendCode,
          btnValidate, etSecurityCode, imgClose, showMobileNumber);
    }
    // The message carries the resource entry name of the ID that failed, taken from the root's
    // Resources.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
