/*
 * Binds the views of the rough layout, which holds username and password inputs, sign-in and
 * sign-up buttons, and an included header, into typed fields. Either inflate overload inflates the
 * layout and passes the root to bind, and bind checks each required id in turn, wraps the header
 * view in InflateDashboardFragmentBinding, and builds the object only after all of them are
 * present. If any id is absent, bind throws an error that names that id, and no instance is
 * produced.
 */
package com.brimevik.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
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
 * The constructor is private, so bind is the only way to obtain an instance, and every field is
 * non-null because bind stops at the first missing view.
 */
public final class RoughBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final MyEditText etPasswordIiCom;

  @NonNull
  public final MyEditText etUsernameIiCom;

  @NonNull
  public final MyTextView forgetPasswordTextIiCom;

  @NonNull
  public final MyTextView forgetUsernameTextIiCom;

  /**
   * The view under R.id.header is wrapped with InflateDashboardFragmentBinding, so the layout
   * included here must be one that this binding can bind.
   */
  @NonNull
  public final InflateDashboardFragmentBinding header;

  @NonNull
  public final ImageView imgUserIiCom;

  @NonNull
  public final LinearLayout layoutLoginIiCom;

  @NonNull
  public final LinearLayout lvLogIiCom;

  @NonNull
  public final LinearLayout passwordContainerIiCom;

  /**
   * Declared as the framework Button rather than MyButton, so the lookup accepts any Button
   * subclass carrying this id.
   */
  @NonNull
  public final Button passwordShowHideIiCom;

  @NonNull
  public final MyButton signInBtnIiCom;

  @NonNull
  public final MyButton signUpBtnIiCom;

  @NonNull
  public final LinearLayout usernameContainerIiCom;

  /**
   * Typed as a plain View, so any widget with this id satisfies the lookup and only its presence
   * is checked.
   */
  @NonNull
  public final View viewPasswordIiCom;

  private RoughBinding(@NonNull LinearLayout rootView, @NonNull MyEditText etPasswordIiCom,
      @NonNull MyEditText etUsernameIiCom, @NonNull MyTextView forgetPasswordTextIiCom,
      @NonNull MyTextView forgetUsernameTextIiCom,
      @NonNull InflateDashboardFragmentBinding header, @NonNull ImageView imgUserIiCom,
      @NonNull LinearLayout layoutLoginIiCom, @NonNull LinearLayout lvLogIiCom,
      @NonNull LinearLayout passwordContainerIiCom, @NonNull Button passwordShowHideIiCom,
      @NonNull MyButton signInBtnIiCom, @NonNull MyButton signUpBtnIiCom,
      @NonNull LinearLayout usernameContainerIiCom, @NonNull View viewPasswordIiCom) {
    this.rootView = rootView;
    this.etPasswordIiCom = etPasswordIiCom;
    this.etUsernameIiCom = etUsernameIiCom;
    this.forgetPasswordTextIiCom = forgetPasswordTextIiCom;
    this.forgetUsernameTextIiCom = forgetUsernameTextIiCom;
    this.header = header;
    this.imgUserIiCom = imgUserIiCom;
    this.layoutLoginIiCom = layoutLoginIiCom;
    this.lvLogIiCom = lvLogIiCom;
    this.passwordContainerIiCom = passwordContainerIiCom;
    this.passwordShowHideIiCom = passwordShowHideIiCom;
    this.signInBtnIiCom = signInBtnIiCom;
    this.signUpBtnIiCom = signUpBtnIiCom;
    this.usernameContainerIiCom = usernameContainerIiCom;
    this.viewPasswordIiCom = viewPasswordIiCom;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static RoughBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static RoughBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
      boolean attachToParent) {
    // Passing false keeps the returned view as the layout root rather than the parent, which bind
    // needs because it casts that view to LinearLayout.
    View root = inflater.inflate(R.layout.rough, parent, false);
    if (attachToParent) {
      // A caller that passes true for attachToParent must also pass a non-null parent, because the
      // parent is dereferenced only on this branch.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static RoughBinding bind(@NonNull View rootView) {
    // Looks up every required view; the first missing one breaks out with its id.
    int id;
    // The lookups run in field order, so when several ids are missing the one reported is the
    // earliest; for example, with both et_username_iiCom and img_user_iiCom absent, the message
    // names et_username_iiCom.
    missingId: {
      id = R.id.et_password_iiCom;
      MyEditText etPasswordIiCom = rootView.findViewById(id);
      if (etPasswordIiCom == null) {
        break missingId;
      }

      id = R.id.et_username_iiCom;
      MyEditText etUsernameIiCom = rootView.findViewById(id);
      if (etUsernameIiCom == null) {
        break missingId;
      }

      id = R.id.forget_password_text_iiCom;
      MyTextView forgetPasswordTextIiCom = rootView.findViewById(id);
      if (forgetPasswordTextIiCom == null) {
        break missingId;
      }

      id = R.id.forget_username_text_iiCom;
      MyTextView forgetUsernameTextIiCom = rootView.findViewById(id);
      if (forgetUsernameTextIiCom == null) {
        break missingId;
      }

      id = R.id.header;
      View header = rootView.findViewById(id);
      if (header == null) {
        break missingId;
      }
      // The header binding is created in the middle of the sequence, so any failure while creating
      // it happens before the image, layout and button lookups that follow.
      InflateDashboardFragmentBinding binding_header = InflateDashboardFragmentBinding.bind(header);

      id = R.id.img_user_iiCom;
      ImageView imgUserIiCom = rootView.findViewById(id);
      if (imgUserIiCom == null) {
        break missingId;
      }

      id = R.id.layout_login_iiCom;
      LinearLayout layoutLoginIiCom = rootView.findViewById(id);
      if (layoutLoginIiCom == null) {
        break missingId;
      }

      id = R.id.lv_log_iiCom;
      LinearLayout lvLogIiCom = rootView.findViewById(id);
      if (lvLogIiCom == null) {
        break missingId;
      }

      id = R.id.password_container_iiCom;
      LinearLayout passwordContainerIiCom = rootView.findViewById(id);
      if (passwordContainerIiCom == null) {
        break missingId;
      }

      id = R.id.password_show_hide_iiCom;
      Button passwordShowHideIiCom = rootView.findViewById(id);
      if (passwordShowHideIiCom == null) {
        break missingId;
      }

      id = R.id.sign_in_btn_iiCom;
      MyButton signInBtnIiCom = rootView.findViewById(id);
      if (signInBtnIiCom == null) {
        break missingId;
      }

      id = R.id.sign_up_btn_iiCom;
      MyButton signUpBtnIiCom = rootView.findViewById(id);
      if (signUpBtnIiCom == null) {
        break missingId;
      }

      id = R.id.username_container_iiCom;
      LinearLayout usernameContainerIiCom = rootView.findViewById(id);
      if (usernameContainerIiCom == null) {
        break missingId;
      }

      id = R.id.view_password_iiCom;
      View viewPasswordIiCom = rootView.findViewById(id);
      if (viewPasswordIiCom == null) {
        break missingId;
      }

      // Reached only after all fourteen lookups have passed, counting the header, and the root
      // cast fails with ClassCastException if the passed view is not a LinearLayout.
      return new RoughBinding((LinearLayout) rootView, etPasswordIiCom, etUsernameIiCom,
          forgetPasswordTextIiCom, forgetUsernameTextIiCom, binding_header, imgUserIiCom,
          layoutLoginIiCom, lvLogIiCom, passwordContainerIiCom, passwordShowHideIiCom,
          signInBtnIiCom, signUpBtnIiCom, usernameContainerIiCom, viewPasswordIiCom);
    }
    // The error path turns the id left by the failed lookup into its resource name, so the
    // NullPointerException text identifies the missing view by name rather than by number.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
