/*
 * Holds typed references to the views of the validate_security_code layout, so callers can reach
 * them without their own lookups. A caller either inflates the layout through one of the inflate
 * methods or passes an already inflated view to bind. Both routes end in bind, which finds each of
 * the seventeen child views by id and hands them, with the root, to the private constructor. Every
 * field is final and set once, so a binding stays tied to the one view tree it was built from. If
 * any required view is missing, bind throws rather than returning a partly filled binding.
 */
package com.brimevik.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.airbnb.lottie.LottieAnimationView;
import com.chaos.view.PinView;
import com.brimevik.R;
import com.brimevik.customui.MyButton;
import com.brimevik.customui.MyTextView;

public final class ValidateSecurityCodeBinding implements ViewBinding {
  /**
   * The inflated layout root, kept private and exposed only through getRoot with its narrower
   * RelativeLayout type.
   */
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final LottieAnimationView animationView;

  @NonNull
  public final MyTextView cancelBtn;

  /**
   * Typed as the PinView widget from its library, so callers can use its API on the code entry
   * without casting.
   */
  @NonNull
  public final PinView etSecurityCode;

  @NonNull
  public final LinearLayout layoutSecurity;

  @NonNull
  public final ImageView logoView;

  @NonNull
  public final LinearLayout lvBackColor;

  @NonNull
  public final LinearLayout lvLog;

  @NonNull
  public final ImageView mainView;

  @NonNull
  public final ImageView mainViewImages;

  @NonNull
  public final MyButton submitBtn;

  @NonNull
  public final MyTextView textView1;

  @NonNull
  public final MyTextView tvInfo;

  @NonNull
  public final MyTextView tvMobilenumberOTP;

  @NonNull
  public final MyTextView tvResend;

  @NonNull
  public final MyTextView tvTimer;

  @NonNull
  public final MyTextView tvView;

  @NonNull
  public final LinearLayout usernameContainer;

  /**
   * Private so that bind is the only way to build an instance, which means every field has passed
   * bind's null check before it is stored.
   */
  private ValidateSecurityCodeBinding(@NonNull RelativeLayout rootView,
      @NonNull LottieAnimationView animationView, @NonNull MyTextView cancelBtn,
      @NonNull PinView etSecurityCode, @NonNull LinearLayout layoutSecurity,
      @NonNull ImageView logoView, @NonNull LinearLayout lvBackColor, @NonNull LinearLayout lvLog,
      @NonNull ImageView mainView, @NonNull ImageView mainViewImages, @NonNull MyButton submitBtn,
      @NonNull MyTextView textView1, @NonNull MyTextView tvInfo,
      @NonNull MyTextView tvMobilenumberOTP, @NonNull MyTextView tvResend,
      @NonNull MyTextView tvTimer, @NonNull MyTextView tvView, @NonNull LinearLayout usernameContainer) {
    this.rootView = rootView;
    this.animationView = animationView;
    this.cancelBtn = cancelBtn;
    this.etSecurityCode = etSecurityCode;
    this.layoutSecurity = layoutSecurity;
    this.logoView = logoView;
    this.lvBackColor = lvBackColor;
    this.lvLog = lvLog;
    this.mainView = mainView;
    this.mainViewImages = mainViewImages;
    this.submitBtn = submitBtn;
    this.textView1 = textView1;
    this.tvInfo = tvInfo;
    this.tvMobilenumberOTP = tvMobilenumberOTP;
    this.tvResend = tvResend;
    this.tvTimer = tvTimer;
    this.tvView = tvView;
    this.usernameContainer = usernameContainer;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    // Returns the same view bind started from; adding it to a container is the caller's job unless
    // inflate was asked to attach it.
    return rootView;
  }

  @NonNull
  public static ValidateSecurityCodeBinding inflate(@NonNull LayoutInflater inflater) {
    // Passes no parent, so the root gets no layout params from a container and is attached nowhere
    // until the caller adds it.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ValidateSecurityCodeBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Always inflates with attachToRoot false. With true, LayoutInflater returns the parent
    // instead of the layout root, and bind would then search from and cast the wrong view. Passing
    // parent still lets the root take its layout params from that container.
    View root = inflater.inflate(R.layout.validate_security_code, parent, false);
    // Attaching is done by hand afterwards; parent must be non-null whenever attachToParent is
    // true, or addView throws a NullPointerException.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ValidateSecurityCodeBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    // This is done to optimize the compiled bytecode for size and performance.
    int id;
    // Each step stores its id in id before searching, so when a lookup returns null and breaks out
    // of this block, id still holds the id of the missing view. findViewById searches rootView and
    // all of its descendants. The checks stop at the first miss, so only one id is reported even
    // when several views are absent.
    missingId: {
      id = R.id.animation_view;
      LottieAnimationView animationView = rootView.findViewById(id);
      if (animationView == null) {
        break missingId;
      }

      id = R.id.cancel_btn;
      MyTextView cancelBtn = rootView.findViewById(id);
      if (cancelBtn == null) {
        break missingId;
      }

      id = R.id.et_security_code;
      PinView etSecurityCode = rootView.findViewById(id);
      if (etSecurityCode == null) {
        break missingId;
      }

      id = R.id.layout_security;
      LinearLayout layoutSecurity = rootView.findViewById(id);
      if (layoutSecurity == null) {
        break missingId;
      }

      id = R.id.logo_view;
      ImageView logoView = rootView.findViewById(id);
      if (logoView == null) {
        break missingId;
      }

      id = R.id.lv_backColor;
      LinearLayout lvBackColor = rootView.findViewById(id);
      if (lvBackColor == null) {
        break missingId;
      }

      id = R.id.lv_log;
      LinearLayout lvLog = rootView.findViewById(id);
      if (lvLog == null) {
        break missingId;
      }

      id = R.id.mainView;
      ImageView mainView = rootView.findViewById(id);
      if (mainView == null) {
        break missingId;
      }

      id = R.id.mainViewImages;
      ImageView mainViewImages = rootView.findViewById(id);
      if (mainViewImages == null) {
        break missingId;
      }

      id = R.id.submit_btn;
      MyButton submitBtn = rootView.findViewById(id);
      if (submitBtn == null) {
        break missingId;
      }

      id = R.id.textView1;
      MyTextView textView1 = rootView.findViewById(id);
      if (textView1 == null) {
        break missingId;
      }

      id = R.id.tv_info;
      MyTextView tvInfo = rootView.findViewById(id);
      if (tvInfo == null) {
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

      id = R.id.tv_view;
      MyTextView tvView = rootView.findViewById(id);
      if (tvView == null) {
        break missingId;
      }

      id = R.id.username_container;
      LinearLayout usernameContainer = rootView.findViewById(id);
      if (usernameContainer == null) {
        break missingId;
      }

      // Reached only when all seventeen lookups found a view. The cast requires the layout root to
      // be a RelativeLayout; any other root type fails here with a ClassCastException.
      return new ValidateSecurityCodeBinding((RelativeLayout) rootView, animationView, cancelBtn,
          etSecurityCode, layoutSecurity, logoView, lvBackColor, lvLog, mainView, mainViewImages,
          submitBtn, textView1, tvInfo, tvMobilenumberOTP, tvResend, tvTimer, tvView,
          usernameContainer);
    }
    // Turns the numeric id of the first missing view into its full resource name, in the
    // package:id/entry form, so that a missing submit_btn gives a message ending in id/submit_btn.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
