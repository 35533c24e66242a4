/*
 * Binds the signup_multi_screen_header layout, a LinearLayout root with five required children,
 * into typed final fields. Callers build it with inflate, or call bind on an existing view. Other
 * bindings can also call bind on an included header view, as SignupmyhealthdetailsformBinding
 * does. bind checks the children in order and throws, naming the first id it cannot find.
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

import com.android.volley.toolbox.NetworkImageView;
import com.brimevik.R;
import com.brimevik.customui.MyTextView;

public final class SignupMultiScreenHeaderBinding implements ViewBinding {
  /**
   * The LinearLayout passed to bind, returned by getRoot.
   */
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final MyTextView headingName;

  @NonNull
  public final ImageView imgChat;

  /**
   * Typed as the Volley toolbox NetworkImageView, so the view under logo_view must be that class
   * or a subclass, or the assignment cast in bind fails.
   */
  @NonNull
  public final NetworkImageView logoView;

  @NonNull
  public final ImageView logoViewImage;

  @NonNull
  public final RelativeLayout rvLogo;

  private SignupMultiScreenHeaderBinding(@NonNull LinearLayout rootView,
      @NonNull MyTextView headingName, @NonNull ImageView imgChat, @NonNull NetworkImageView logoView,
      @NonNull ImageView logoViewImage, @NonNull RelativeLayout rvLogo) {
    this.rootView = rootView;
    this.headingName = headingName;
    this.imgChat = imgChat;
    this.logoView = logoView;
    this.logoViewImage = logoViewImage;
    this.rvLogo = rvLogo;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static SignupMultiScreenHeaderBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * With attachToParent true, parent must be non-null, since addView is called on it. The root is
   * attached before bind, so a failed bind still leaves it in the parent.
   */
  @NonNull
  public static SignupMultiScreenHeaderBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.signup_multi_screen_header, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * All five ids must be found under rootView, and rootView itself must be a LinearLayout, or the
   * final cast throws ClassCastException.
   */
  @NonNull
  public static SignupMultiScreenHeaderBinding bind(@NonNull View rootView) {
    // Any missing required view breaks out to the exception below with its id.
    int id;
    missingId: {
      id = R.id.heading_name;
      MyTextView headingName = rootView.findViewById(id);
      if (headingName == null) {
        break missingId;
      }

      id = R.id.img_chat;
      ImageView imgChat = rootView.findViewById(id);
      if (imgChat == null) {
        break missingId;
      }

      id = R.id.logo_view;
      NetworkImageView logoView = rootView.findViewById(id);
      if (logoView == null) {
        break missingId;
      }

      id = R.id.logo_viewImage;
      ImageView logoViewImage = rootView.findViewById(id);
      if (logoViewImage == null) {
        break missingId;
      }

      id = R.id.rv_logo;
      RelativeLayout rvLogo = rootView.findViewById(id);
      if (rvLogo == null) {
        break missingId;
      }

      // Reached only after the fifth lookup succeeds; the root is cast to LinearLayout here.
      return new SignupMultiScreenHeaderBinding((LinearLayout) rootView, headingName, imgChat,
          logoView, logoViewImage, rvLogo);
    }
    // id still holds the last id tried. For example, with img_chat absent, the message ends in the
    // full name of img_chat.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
