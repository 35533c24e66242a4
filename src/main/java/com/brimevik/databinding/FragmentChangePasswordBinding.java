/*
 * Binds the password-change layout, R.layout.fragment_change_password, whose root is a
 * RelativeLayout, to typed fields for its inputs, icons, animation view and header. The inflate
 * overloads inflate that layout and hand its root to bind. bind resolves each id in order and
 * throws on the first missing one. Unlike the card bindings, the header here is bound with
 * InflateHeaderWithTitleBinding.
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
import com.brimevik.R;
import com.brimevik.customui.MyButton;
import com.brimevik.customui.MyEditText;
import com.brimevik.customui.MyTextView;

/**
 * All references are final and set once through the private constructor, so one instance always
 * describes one view tree.
 */
public final class FragmentChangePasswordBinding implements ViewBinding {
  /**
   * Typed as RelativeLayout, so bind's cast requires the bound root to be a RelativeLayout.
   */
  @NonNull
  private final RelativeLayout rootView;

  /**
   * A LottieAnimationView from the Lottie library, so animation methods are callable on it
   * directly.
   */
  @NonNull
  public final LottieAnimationView animationView;

  @NonNull
  public final MyButton btnSubmit;

  @NonNull
  public final MyEditText etConfirmPassword;

  @NonNull
  public final MyEditText etNewPassword;

  @NonNull
  public final MyEditText etOldPassword;

  /**
   * A nested binding built from the header view, giving access to that header's own child views.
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
  public final LinearLayout lvChnagePassowrd;

  @NonNull
  public final LinearLayout lvUserName;

  @NonNull
  public final MyTextView tvChangePassword;

  @NonNull
  public final MyTextView tvUserName;

  /**
   * Private, so only bind can construct an instance, and only after every view has been found.
   */
  private FragmentChangePasswordBinding(@NonNull RelativeLayout rootView,
      @NonNull LottieAnimationView animationView, @NonNull MyButton btnSubmit,
      @NonNull MyEditText etConfirmPassword, @NonNull MyEditText etNewPassword,
      @NonNull MyEditText etOldPassword, @NonNull InflateHeaderWithTitleBinding header,
      @NonNull ImageView imgPinConfirm, @NonNull ImageView imgPinNew, @NonNull ImageView imgPinOld,
      @NonNull LinearLayout lvChnagePassowrd, @NonNull LinearLayout lvUserName,
      @NonNull MyTextView tvChangePassword, @NonNull MyTextView tvUserName) {
    this.rootView = rootView;
    this.animationView = animationView;
    this.btnSubmit = btnSubmit;
    this.etConfirmPassword = etConfirmPassword;
    this.etNewPassword = etNewPassword;
    this.etOldPassword = etOldPassword;
    this.header = header;
    this.imgPinConfirm = imgPinConfirm;
    this.imgPinNew = imgPinNew;
    this.imgPinOld = imgPinOld;
    this.lvChnagePassowrd = lvChnagePassowrd;
    this.lvUserName = lvUserName;
    this.tvChangePassword = tvChangePassword;
    this.tvUserName = tvUserName;
  }

  /**
   * Returns the RelativeLayout passed to bind, as the top-level view required by ViewBinding.
   */
  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  /**
   * With no parent, the root gets no container layout params and stays detached.
   */
  @NonNull
  public static FragmentChangePasswordBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * A true attachToParent requires a non-null parent, since parent is dereferenced for addView.
   */
  @NonNull
  public static FragmentChangePasswordBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passes false and attaches manually, because a true flag would make the inflater return the
    // parent, and bind would then cast the parent instead of this layout's root.
    View root = inflater.inflate(R.layout.fragment_change_password, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * The given root must be a RelativeLayout whose subtree holds every required id; otherwise the
   * lookups throw NullPointerException or the cast throws ClassCastException.
   */
  @NonNull
  public static FragmentChangePasswordBinding bind(@NonNull View rootView) {
    // Any missing view breaks out to the exception naming its id.
    int id;
    // Each failed lookup leaves the block with id still set to the id being searched. The fixed
    // order means only the earliest missing view is reported: with btn_submit and tvUserName both
    // absent, btn_submit is named.
    missingId: {
      id = R.id.animation_view;
      LottieAnimationView animationView = rootView.findViewById(id);
      if (animationView == null) {
        break missingId;
      }

      id = R.id.btn_submit;
      MyButton btnSubmit = rootView.findViewById(id);
      if (btnSubmit == null) {
        break missingId;
      }

      id = R.id.et_confirm_password;
      MyEditText etConfirmPassword = rootView.findViewById(id);
      if (etConfirmPassword == null) {
        break missingId;
      }

      id = R.id.et_new_password;
      MyEditText etNewPassword = rootView.findViewById(id);
      if (etNewPassword == null) {
        break missingId;
      }

      id = R.id.et_old_password;
      MyEditText etOldPassword = rootView.findViewById(id);
      if (etOldPassword == null) {
        break missingId;
      }

      id = R.id.header;
      View header = rootView.findViewById(id);
      if (header == null) {
        break missingId;
      }
      // Header child ids are resolved within the header view only, not across the whole root.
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

      id = R.id.lv_chnagePassowrd;
      LinearLayout lvChnagePassowrd = rootView.findViewById(id);
      if (lvChnagePassowrd == null) {
        break missingId;
      }

      id = R.id.lvUserName;
      LinearLayout lvUserName = rootView.findViewById(id);
      if (lvUserName == null) {
        break missingId;
      }

      id = R.id.tvChangePassword;
      MyTextView tvChangePassword = rootView.findViewById(id);
      if (tvChangePassword == null) {
        break missingId;
      }

      id = R.id.tvUserName;
      MyTextView tvUserName = rootView.findViewById(id);
      if (tvUserName == null) {
        break missingId;
      }

      // Runs only when every lookup succeeded. The arguments must match the constructor's order,
      // since several share a type and a swap would still compile.
      return new FragmentChangePasswordBinding((RelativeLayout) rootView, animationView, btnSubmit,
          etConfirmPassword, etNewPassword, etOldPassword, binding_header, imgPinConfirm,
          imgPinNew, imgPinOld, lvChnagePassowrd, lvUserName, tvChangePassword, tvUserName);
    }
    // Produces the full package:id/entry name of the missing id for a readable message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
