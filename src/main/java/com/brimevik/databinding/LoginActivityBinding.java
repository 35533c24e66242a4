/*
 * Binds the views of the login_activity layout to typed, final fields so callers can use them
 * directly. The inflate overloads inflate the layout and pass its root to bind. bind makes 35
 * lookups by id in a fixed order and constructs the binding only once all of them succeed. The
 * top-level RelativeLayout serves both as the binding root and as parentLayout, so those two
 * references point at the same view. Any missing view stops bind with a NullPointerException that
 * names the first id not found.
 */
package com.brimevik.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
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

public final class LoginActivityBinding implements ViewBinding {
  /**
   * Private and exposed only through getRoot; it is the same object as parentLayout.
   */
  @NonNull
  private final RelativeLayout rootView;

  /**
   * The field's type is applied when bind assigns the lookup result, so a view with this id of
   * another class fails with ClassCastException in bind rather than being reported missing.
   */
  @NonNull
  public final LottieAnimationView animationView;

  @NonNull
  public final MyButton btnIpsiCell;

  @NonNull
  public final MyEditText etPassword;

  @NonNull
  public final MyEditText etPasswordIiCom;

  @NonNull
  public final MyEditText etUsername;

  @NonNull
  public final MyEditText etUsernameIiCom;

  @NonNull
  public final MyTextView forgetPasswordText;

  @NonNull
  public final MyTextView forgetPasswordTextIiCom;

  @NonNull
  public final MyTextView forgetUsernameText;

  @NonNull
  public final MyTextView forgetUsernameTextIiCom;

  @NonNull
  public final ImageView imgUser;

  @NonNull
  public final ImageView imgUserIiCom;

  /**
   * Held as plain View, like viewPassword and viewUsername, so bind accepts any widget under this
   * id.
   */
  @NonNull
  public final View keyboard;

  @NonNull
  public final LinearLayout layoutLogin;

  @NonNull
  public final LinearLayout layoutLoginIiCom;

  @NonNull
  public final ImageView logoView;

  @NonNull
  public final LinearLayout lvLog;

  @NonNull
  public final LinearLayout lvLogIiCom;

  @NonNull
  public final ImageView mainView;

  @NonNull
  public final ImageView mainViewImages;

  @NonNull
  public final RelativeLayout parentLayout;

  @NonNull
  public final LinearLayout passwordContainer;

  @NonNull
  public final LinearLayout passwordContainerIiCom;

  /**
   * A framework Button rather than MyButton, as is passwordShowHideIiCom; the view found under
   * this id must be assignable to Button.
   */
  @NonNull
  public final Button passwordShowHide;

  @NonNull
  public final Button passwordShowHideIiCom;

  @NonNull
  public final MyButton signInBtn;

  @NonNull
  public final MyButton signInBtnIiCom;

  @NonNull
  public final MyButton signUpBtn;

  @NonNull
  public final MyButton signUpBtnIiCom;

  @NonNull
  public final MyButton signUpBtnNew;

  @NonNull
  public final MyTextView signUpIiCom;

  @NonNull
  public final MyTextView txtView;

  @NonNull
  public final LinearLayout usernameContainer;

  @NonNull
  public final LinearLayout usernameContainerIiCom;

  @NonNull
  public final View viewPassword;

  @NonNull
  public final View viewUsername;

  /**
   * Private so that only bind, after every lookup has succeeded, creates instances; each argument
   * goes unchanged into its final field.
   */
  private LoginActivityBinding(@NonNull RelativeLayout rootView,
      @NonNull LottieAnimationView animationView, @NonNull MyButton btnIpsiCell,
      @NonNull MyEditText etPassword, @NonNull MyEditText etPasswordIiCom,
      @NonNull MyEditText etUsername, @NonNull MyEditText etUsernameIiCom,
      @NonNull MyTextView forgetPasswordText, @NonNull MyTextView forgetPasswordTextIiCom,
      @NonNull MyTextView forgetUsernameText, @NonNull MyTextView forgetUsernameTextIiCom,
      @NonNull ImageView imgUser, @NonNull ImageView imgUserIiCom, @NonNull View keyboard,
      @NonNull LinearLayout layoutLogin, @NonNull LinearLayout layoutLoginIiCom,
      @NonNull ImageView logoView, @NonNull LinearLayout lvLog, @NonNull LinearLayout lvLogIiCom,
      @NonNull ImageView mainView, @NonNull ImageView mainViewImages,
      @NonNull RelativeLayout parentLayout, @NonNull LinearLayout passwordContainer,
      @NonNull LinearLayout passwordContainerIiCom, @NonNull Button passwordShowHide,
      @NonNull Button passwordShowHideIiCom, @NonNull MyButton signInBtn,
      @NonNull MyButton signInBtnIiCom, @NonNull MyButton signUpBtn,
      @NonNull MyButton signUpBtnIiCom, @NonNull MyButton signUpBtnNew,
      @NonNull MyTextView signUpIiCom, @NonNull MyTextView txtView,
      @NonNull LinearLayout usernameContainer, @NonNull LinearLayout usernameContainerIiCom,
      @NonNull View viewPassword, @NonNull View viewUsername) {
    this.rootView = rootView;
    this.animationView = animationView;
    this.btnIpsiCell = btnIpsiCell;
    this.etPassword = etPassword;
    this.etPasswordIiCom = etPasswordIiCom;
    this.etUsername = etUsername;
    this.etUsernameIiCom = etUsernameIiCom;
    this.forgetPasswordText = forgetPasswordText;
    this.forgetPasswordTextIiCom = forgetPasswordTextIiCom;
    this.forgetUsernameText = forgetUsernameText;
    this.forgetUsernameTextIiCom = forgetUsernameTextIiCom;
    this.imgUser = imgUser;
    this.imgUserIiCom = imgUserIiCom;
    this.keyboard = keyboard;
    this.layoutLogin = layoutLogin;
    this.layoutLoginIiCom = layoutLoginIiCom;
    this.logoView = logoView;
    this.lvLog = lvLog;
    this.lvLogIiCom = lvLogIiCom;
    this.mainView = mainView;
    this.mainViewImages = mainViewImages;
    this.parentLayout = parentLayout;
    this.passwordContainer = passwordContainer;
    this.passwordContainerIiCom = passwordContainerIiCom;
    this.passwordShowHide = passwordShowHide;
    this.passwordShowHideIiCom = passwordShowHideIiCom;
    this.signInBtn = signInBtn;
    this.signInBtnIiCom = signInBtnIiCom;
    this.signUpBtn = signUpBtn;
    this.signUpBtnIiCom = signUpBtnIiCom;
    this.signUpBtnNew = signUpBtnNew;
    this.signUpIiCom = signUpIiCom;
    this.txtView = txtView;
    this.usernameContainer = usernameContainer;
    this.usernameContainerIiCom = usernameContainerIiCom;
    this.viewPassword = viewPassword;
    this.viewUsername = viewUsername;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LoginActivityBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent, the root is neither attached nor given layout params from a container.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LoginActivityBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent supplies layout params only; attachToRoot stays false so inflate returns the
    // layout's own root, which bind needs, instead of the parent.
    View root = inflater.inflate(R.layout.login_activity, parent, false);
    // Requires a non-null parent whenever attachToParent is true; otherwise addView is called on
    // null.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LoginActivityBinding bind(@NonNull View rootView) {
    // Each lookup breaks out with the id of the first missing view.
    int id;
    missingId: {
      // Each lookup searches the whole tree under rootView, so this order only decides which id is
      // reported when several are missing: with both et_password and view_username absent, the
      // message names et_password.
      id = R.id.animation_view;
      LottieAnimationView animationView = rootView.findViewById(id);
      if (animationView == null) {
        break missingId;
      }

      id = R.id.btn_ipsi_cell;
      MyButton btnIpsiCell = rootView.findViewById(id);
      if (btnIpsiCell == null) {
        break missingId;
      }

      id = R.id.et_password;
      MyEditText etPassword = rootView.findViewById(id);
      if (etPassword == null) {
        break missingId;
      }

      // The iiCom lookups are required just like their plain counterparts; a layout lacking either
      // form of a pair fails bind.
      id = R.id.et_password_iiCom;
      MyEditText etPasswordIiCom = rootView.findViewById(id);
      if (etPasswordIiCom == null) {
        break missingId;
      }

      id = R.id.et_username;
      MyEditText etUsername = rootView.findViewById(id);
      if (etUsername == null) {
        break missingId;
      }

      id = R.id.et_username_iiCom;
      MyEditText etUsernameIiCom = rootView.findViewById(id);
      if (etUsernameIiCom == null) {
        break missingId;
      }

      id = R.id.forget_password_text;
      MyTextView forgetPasswordText = rootView.findViewById(id);
      if (forgetPasswordText == null) {
        break missingId;
      }

      id = R.id.forget_password_text_iiCom;
      MyTextView forgetPasswordTextIiCom = rootView.findViewById(id);
      if (forgetPasswordTextIiCom == null) {
        break missingId;
      }

      id = R.id.forget_username_text;
      MyTextView forgetUsernameText = rootView.findViewById(id);
      if (forgetUsernameText == null) {
        break missingId;
      }

      id = R.id.forget_username_text_iiCom;
      MyTextView forgetUsernameTextIiCom = rootView.findViewById(id);
      if (forgetUsernameTextIiCom == null) {
        break missingId;
      }

      id = R.id.img_user;
      ImageView imgUser = rootView.findViewById(id);
      if (imgUser == null) {
        break missingId;
      }

      id = R.id.img_user_iiCom;
      ImageView imgUserIiCom = rootView.findViewById(id);
      if (imgUserIiCom == null) {
        break missingId;
      }

      // Declared as View, so any widget carrying this id satisfies the lookup.
      id = R.id.keyboard;
      View keyboard = rootView.findViewById(id);
      if (keyboard == null) {
        break missingId;
      }

      id = R.id.layout_login;
      LinearLayout layoutLogin = rootView.findViewById(id);
      if (layoutLogin == null) {
        break missingId;
      }

      id = R.id.layout_login_iiCom;
      LinearLayout layoutLoginIiCom = rootView.findViewById(id);
      if (layoutLoginIiCom == null) {
        break missingId;
      }

      id = R.id.logo_view;
      ImageView logoView = rootView.findViewById(id);
      if (logoView == null) {
        break missingId;
      }

      id = R.id.lv_log;
      LinearLayout lvLog = rootView.findViewById(id);
      if (lvLog == null) {
        break missingId;
      }

      id = R.id.lv_log_iiCom;
      LinearLayout lvLogIiCom = rootView.findViewById(id);
      if (lvLogIiCom == null) {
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

      // Not a lookup: the root itself becomes parentLayout. A root that is not a RelativeLayout
      // throws ClassCastException here, before the ids after this point are checked, so a later
      // missing id is never reported in that case.
      RelativeLayout parentLayout = (RelativeLayout) rootView;

      id = R.id.password_container;
      LinearLayout passwordContainer = rootView.findViewById(id);
      if (passwordContainer == null) {
        break missingId;
      }

      id = R.id.password_container_iiCom;
      LinearLayout passwordContainerIiCom = rootView.findViewById(id);
      if (passwordContainerIiCom == null) {
        break missingId;
      }

      id = R.id.password_show_hide;
      Button passwordShowHide = rootView.findViewById(id);
      if (passwordShowHide == null) {
        break missingId;
      }

      id = R.id.password_show_hide_iiCom;
      Button passwordShowHideIiCom = rootView.findViewById(id);
      if (passwordShowHideIiCom == null) {
        break missingId;
      }

      id = R.id.sign_in_btn;
      MyButton signInBtn = rootView.findViewById(id);
      if (signInBtn == null) {
        break missingId;
      }

      id = R.id.sign_in_btn_iiCom;
      MyButton signInBtnIiCom = rootView.findViewById(id);
      if (signInBtnIiCom == null) {
        break missingId;
      }

      id = R.id.sign_up_btn;
      MyButton signUpBtn = rootView.findViewById(id);
      if (signUpBtn == null) {
        break missingId;
      }

      id = R.id.sign_up_btn_iiCom;
      MyButton signUpBtnIiCom = rootView.findViewById(id);
      if (signUpBtnIiCom == null) {
        break missingId;
      }

      id = R.id.sign_up_btn_new;
      MyButton signUpBtnNew = rootView.findViewById(id);
      if (signUpBtnNew == null) {
        break missingId;
      }

      id = R.id.sign_up_iiCom;
      MyTextView signUpIiCom = rootView.findViewById(id);
      if (signUpIiCom == null) {
        break missingId;
      }

      id = R.id.txt_view;
      MyTextView txtView = rootView.findViewById(id);
      if (txtView == null) {
        break missingId;
      }

      id = R.id.username_container;
      LinearLayout usernameContainer = rootView.findViewById(id);
      if (usernameContainer == null) {
        break missingId;
      }

      id = R.id.username_container_iiCom;
      LinearLayout usernameContainerIiCom = rootView.findViewById(id);
      if (usernameContainerIiCom == null) {
        break missingId;
      }

      id = R.id.view_password;
      View viewPassword = rootView.findViewById(id);
      if (viewPassword == null) {
        break missingId;
      }

      id = R.id.view_username;
      View viewUsername = rootView.findViewById(id);
      if (viewUsername == null) {
        break missingId;
      }

      // The root is cast again for the binding root; that cast already succeeded for parentLayout,
      // so both fields refer to one RelativeLayout.
      return new LoginActivityBinding((RelativeLayout) rootView, animationView, btnIpsiCell,
          etPassword, etPasswordIiCom, etUsername, etUsernameIiCom, forgetPasswordText,
          forgetPasswordTextIiCom, forgetUsernameText, forgetUsernameTextIiCom, imgUser, imgUserIiCom,
          keyboard, layoutLogin, layoutLoginIiCom, logoView, lvLog, lvLogIiCom, mainView,
          mainViewImages, parentLayout, passwordContainer, passwordContainerIiCom, passwordShowHide,
          passwordShowHideIiCom, signInBtn, signInBtnIiCom, signUpBtn, signUpBtnIiCom, signUpBtnNew,
          signUpIiCom, txtView, usernameContainer, usernameContainerIiCom, viewPassword,
          viewUsername);
    }
    // Reached only through a break, with id still set to the failing lookup; the resource name
    // gives a readable message of the form package:id/entry instead of a bare integer.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
