/*
 * Binds the send_money_notification_popup layout, whose root is a RelativeLayout, exposing a
 * Lottie animation view, three MyTextView fields and one MyEditText. inflate builds the tree
 * detached and hands its root to bind. bind resolves the five children in field order and returns
 * a populated binding, or throws naming the first absent id.
 */
package com.brimevik.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.airbnb.lottie.LottieAnimationView;
import com.brimevik.R;
import com.brimevik.customui.MyEditText;
import com.brimevik.customui.MyTextView;

public final class SendMoneyNotificationPopupBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  /**
   * findViewById's generic result is cast on assignment, so the view under animation_view must be
   * a LottieAnimationView or a subclass, or bind fails with ClassCastException.
   */
  @NonNull
  public final LottieAnimationView animationView;

  @NonNull
  public final MyTextView btnResendCode;

  @NonNull
  public final MyTextView btnValidate;

  @NonNull
  public final MyEditText etSecurityCode;

  @NonNull
  public final MyTextView showMobileNumber;

  private SendMoneyNotificationPopupBinding(@NonNull RelativeLayout rootView,
      @NonNull LottieAnimationView animationView, @NonNull MyTextView btnResendCode,
      @NonNull MyTextView btnValidate, @NonNull MyEditText etSecurityCode,
      @NonNull MyTextView showMobileNumber) {
    this.rootView = rootView;
    this.animationView = animationView;
    this.btnResendCode = btnResendCode;
    this.btnValidate = btnValidate;
    this.etSecurityCode = etSecurityCode;
    this.showMobileNumber = showMobileNumber;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static SendMoneyNotificationPopupBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static SendMoneyNotificationPopupBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflation is always detached; a given parent only supplies layout params, and the optional
    // attach happens afterwards through addView.
    View root = inflater.inflate(R.layout.send_money_notification_popup, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static SendMoneyNotificationPopupBinding bind(@NonNull View rootView) {
    // Each lookup records its id so that a missing view can be reported by name.
    int id;
    // Lookups stop at the first absent child; if btn_validate and showMobileNumber are both
    // missing, only btn_validate is named.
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

      id = R.id.showMobileNumber;
      MyTextView showMobileNumber = rootView.findViewById(id);
      if (showMobileNumber == null) {
        break missingId;
      }

      // The root is cast to RelativeLayout only after all five lookups succeed, so a missing child
      // is reported before a wrong root type.
      return new SendMoneyNotificationPopupBinding((RelativeLayout) rootView, animationView,
          btnResendCode, btnValidate, etSecurityCode, showMobileNumber);
    }
    // id still holds the failed lookup, turned by getResourceName into its package:type/name form
    // for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
