/*
 * Inflates dialog_crypto_donate and holds typed references to its RelativeLayout root, a
 * LottieAnimationView, five text views and one plain View. inflate forwards to bind, which
 * searches the tree for all seven views in order and calls the private constructor only after each
 * one is found, so every public field is non-null once an instance exists. The first absent view
 * stops binding with a NullPointerException that names its resource.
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
import com.brimevik.customui.MyTextView;

public final class DialogCryptoDonateBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final LottieAnimationView animationView;

  @NonNull
  public final MyTextView btnResendCode;

  @NonNull
  public final MyTextView btnValidate;

  @NonNull
  public final MyTextView donationText;

  @NonNull
  public final MyTextView loadFrom;

  @NonNull
  public final MyTextView totalAmount;

  /**
   * Kept as a plain View, so callers get only the base View API from it, and the layout may use
   * any view class under this ID.
   */
  @NonNull
  public final View view;

  private DialogCryptoDonateBinding(@NonNull RelativeLayout rootView,
      @NonNull LottieAnimationView animationView, @NonNull MyTextView btnResendCode,
      @NonNull MyTextView btnValidate, @NonNull MyTextView donationText,
      @NonNull MyTextView loadFrom, @NonNull MyTextView totalAmount, @NonNull View view) {
    this.rootView = rootView;
    this.animationView = animationView;
    this.btnResendCode = btnResendCode;
    this.btnValidate = btnValidate;
    this.donationText = donationText;
    this.loadFrom = loadFrom;
    this.totalAmount = totalAmount;
    this.view = view;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogCryptoDonateBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent, the root's layout attributes are not turned into layout params; use the
    // three-argument overload when the container is known.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogCryptoDonateBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.dialog_crypto_donate, parent, false);
    if (attachToParent) {
      // Requires a non-null parent whenever attachToParent is true, because addView is called on
      // it without a check.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogCryptoDonateBinding bind(@NonNull View rootView) {
    // Looks up each required view; the first missing one breaks out to report its ID.
    int id;
    missingId: {
      // The animation view is checked first, so a layout lacking several views reports
      // animation_view before any of the text views.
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

      id = R.id.donationText;
      MyTextView donationText = rootView.findViewById(id);
      if (donationText == null) {
        break missingId;
      }

      id = R.id.loadFrom;
      MyTextView loadFrom = rootView.findViewById(id);
      if (loadFrom == null) {
        break missingId;
      }

      id = R.id.totalAmount;
      MyTextView totalAmount = rootView.findViewById(id);
      if (totalAmount == null) {
        break missingId;
      }

      id = R.id.view;
      View view = rootView.findViewById(id);
      if (view == null) {
        break missingId;
      }

      // The root must be a RelativeLayout for this cast to succeed; the views found above are
      // passed in the order of the constructor parameters.
      return new DialogCryptoDonateBinding((RelativeLayout) rootView, animationView, btnResendCode,
          btnValidate, donationText, loadFrom, totalAmount, view);
    }
    // Reached only through a break, with id still set to the first view that was not found.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
