/*
 * Binds the fragment_nonexisting_user layout to typed final fields: a RelativeLayout holding a
 * Lottie animation, two MyTextView buttons, an email field, three containers and six more text
 * views. The layout has pairs of ids that differ only in case or underscores, and each member of a
 * pair maps to its own field, so bind checks both. inflate always ends in bind, which walks the
 * ids in a fixed order and either throws for the first missing one or builds the instance through
 * the private constructor.
 */
package com.brimevik.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.airbnb.lottie.LottieAnimationView;
import com.brimevik.R;
import com.brimevik.customui.MyEditText;
import com.brimevik.customui.MyTextView;

public final class FragmentNonexistingUserBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final LottieAnimationView animationView;

  @NonNull
  public final MyTextView btnCancel;

  @NonNull
  public final MyTextView btnYes;

  @NonNull
  public final MyEditText etEmail;

  @NonNull
  public final LinearLayout lvCountryCode;

  @NonNull
  public final LinearLayout lvEmail;

  @NonNull
  public final LinearLayout lvMobileNumber;

  @NonNull
  public final MyTextView tvCountryCode;

  /**
   * Holds the view with id tv_country_code, while tvCountryCode holds the view with id
   * tvCountryCode; the 1 suffix keeps the two field names apart.
   */
  @NonNull
  public final MyTextView tvCountryCode1;

  @NonNull
  public final MyTextView tvMobileNumber;

  /**
   * Differs from tvMobileNumber only by the case of one letter; this field is bound to
   * tv_mobilenumber and the other to tvMobileNumber.
   */
  @NonNull
  public final MyTextView tvMobilenumber;

  @NonNull
  public final MyTextView tvNotification;

  /**
   * Holds the view with id tv_notification, while tvNotification holds the view with id
   * tvNotification.
   */
  @NonNull
  public final MyTextView tvNotification1;

  /**
   * Takes fourteen views in the order bind passes them; ten are MyTextView, so a reordering in
   * that call would compile and bind look-alike fields to the wrong views.
   */
  private FragmentNonexistingUserBinding(@NonNull RelativeLayout rootView,
      @NonNull LottieAnimationView animationView, @NonNull MyTextView btnCancel,
      @NonNull MyTextView btnYes, @NonNull MyEditText etEmail,
      @NonNull LinearLayout lvCountryCode, @NonNull LinearLayout lvEmail,
      @NonNull LinearLayout lvMobileNumber, @NonNull MyTextView tvCountryCode,
      @NonNull MyTextView tvCountryCode1, @NonNull MyTextView tvMobileNumber,
      @NonNull MyTextView tvMobilenumber, @NonNull MyTextView tvNotification,
      @NonNull MyTextView tvNotification1) {
    this.rootView = rootView;
    this.animationView = animationView;
    this.btnCancel = btnCancel;
    this.btnYes = btnYes;
    this.etEmail = etEmail;
    this.lvCountryCode = lvCountryCode;
    this.lvEmail = lvEmail;
    this.lvMobileNumber = lvMobileNumber;
    this.tvCountryCode = tvCountryCode;
    this.tvCountryCode1 = tvCountryCode1;
    this.tvMobileNumber = tvMobileNumber;
    this.tvMobilenumber = tvMobilenumber;
    this.tvNotification = tvNotification;
    this.tvNotification1 = tvNotification1;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentNonexistingUserBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentNonexistingUserBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attach stays false so that bind receives the layout's own root; the addView below runs only
    // on request and needs a non-null parent.
    View root = inflater.inflate(R.layout.fragment_nonexisting_user, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentNonexistingUserBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      // Lookups start with the animation view; on any miss, id still holds the current id when the
      // break jumps past the return.
      id = R.id.animation_view;
      LottieAnimationView animationView = rootView.findViewById(id);
      if (animationView == null) {
        break missingId;
      }

      id = R.id.btn_cancel;
      MyTextView btnCancel = rootView.findViewById(id);
      if (btnCancel == null) {
        break missingId;
      }

      id = R.id.btn_yes;
      MyTextView btnYes = rootView.findViewById(id);
      if (btnYes == null) {
        break missingId;
      }

      id = R.id.et_Email;
      MyEditText etEmail = rootView.findViewById(id);
      if (etEmail == null) {
        break missingId;
      }

      id = R.id.lv_country_code;
      LinearLayout lvCountryCode = rootView.findViewById(id);
      if (lvCountryCode == null) {
        break missingId;
      }

      id = R.id.lv_email;
      LinearLayout lvEmail = rootView.findViewById(id);
      if (lvEmail == null) {
        break missingId;
      }

      id = R.id.lv_mobile_number;
      LinearLayout lvMobileNumber = rootView.findViewById(id);
      if (lvMobileNumber == null) {
        break missingId;
      }

      id = R.id.tvCountryCode;
      MyTextView tvCountryCode = rootView.findViewById(id);
      if (tvCountryCode == null) {
        break missingId;
      }

      // tv_country_code and tvCountryCode are separate resource ids, so both lookups must succeed;
      // a layout that keeps only one of them fails here.
      id = R.id.tv_country_code;
      MyTextView tvCountryCode1 = rootView.findViewById(id);
      if (tvCountryCode1 == null) {
        break missingId;
      }

      id = R.id.tvMobileNumber;
      MyTextView tvMobileNumber = rootView.findViewById(id);
      if (tvMobileNumber == null) {
        break missingId;
      }

      id = R.id.tv_mobilenumber;
      MyTextView tvMobilenumber = rootView.findViewById(id);
      if (tvMobilenumber == null) {
        break missingId;
      }

      id = R.id.tvNotification;
      MyTextView tvNotification = rootView.findViewById(id);
      if (tvNotification == null) {
        break missingId;
      }

      id = R.id.tv_notification;
      MyTextView tvNotification1 = rootView.findViewById(id);
      if (tvNotification1 == null) {
        break missingId;
      }

      return new FragmentNonexistingUserBinding((RelativeLayout) rootView, animationView, btnCancel,
          btnYes, etEmail, lvCountryCode, lvEmail, lvMobileNumber, tvCountryCode, tvCountryCode1,
          tvMobileNumber, tvMobilenumber, tvNotification, tvNotification1);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
