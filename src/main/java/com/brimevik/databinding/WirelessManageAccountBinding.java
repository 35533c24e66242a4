/*
 * Binds the views of the wireless_manage_account layout to typed final fields, so callers reach
 * its fourteen child views without looking each one up. Both inflate overloads end in bind, and
 * bind can also be called directly on a root that is already inflated. bind looks the ids up under
 * the root in a fixed order and builds an instance only when every lookup finds a view, so a
 * constructed binding never holds a null field. A missing view stops it with a
 * NullPointerException that names the first absent id.
 */
package com.brimevik.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.CheckBox;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.brimevik.R;
import com.brimevik.customui.MyTextView;

import de.hdodenhof.circleimageview.CircleImageView;

public final class WirelessManageAccountBinding implements ViewBinding {
  /**
   * Top-level view of the layout, reached through getRoot. bind casts the given root to
   * LinearLayout, so a root of another type fails with a ClassCastException.
   */
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final MyTextView accNoText;

  @NonNull
  public final MyTextView accTypeText;

  @NonNull
  public final Button btnVerifyMicro;

  @NonNull
  public final ImageView iconDelete;

  @NonNull
  public final ImageView iconEdit;

  @NonNull
  public final ImageView iconVerify;

  @NonNull
  public final CircleImageView imgLogo;

  @NonNull
  public final LinearLayout lvLogo;

  @NonNull
  public final MyTextView nicknameText;

  @NonNull
  public final MyTextView primaryText;

  @NonNull
  public final CheckBox setDefaultCheck;

  @NonNull
  public final ImageView setDefaultCheckImage;

  @NonNull
  public final LinearLayout setDefaultCheckLayout;

  @NonNull
  public final MyTextView statusText;

  /**
   * Reached only from bind after all fourteen lookups succeed, so every argument is already known
   * to be non-null.
   */
  private WirelessManageAccountBinding(@NonNull LinearLayout rootView,
      @NonNull MyTextView accNoText, @NonNull MyTextView accTypeText, @NonNull Button btnVerifyMicro,
      @NonNull ImageView iconDelete, @NonNull ImageView iconEdit, @NonNull ImageView iconVerify,
      @NonNull CircleImageView imgLogo, @NonNull LinearLayout lvLogo,
      @NonNull MyTextView nicknameText, @NonNull MyTextView primaryText,
      @NonNull CheckBox setDefaultCheck, @NonNull ImageView setDefaultCheckImage,
      @NonNull LinearLayout setDefaultCheckLayout, @NonNull MyTextView statusText) {
    this.rootView = rootView;
    this.accNoText = accNoText;
    this.accTypeText = accTypeText;
    this.btnVerifyMicro = btnVerifyMicro;
    this.iconDelete = iconDelete;
    this.iconEdit = iconEdit;
    this.iconVerify = iconVerify;
    this.imgLogo = imgLogo;
    this.lvLogo = lvLogo;
    this.nicknameText = nicknameText;
    this.primaryText = primaryText;
    this.setDefaultCheck = setDefaultCheck;
    this.setDefaultCheckImage = setDefaultCheckImage;
    this.setDefaultCheckLayout = setDefaultCheckLayout;
    this.statusText = statusText;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static WirelessManageAccountBinding inflate(@NonNull LayoutInflater inflater) {
    // With a null parent and no attaching, the root gets no layout params from a container and
    // stays detached until the caller adds it.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static WirelessManageAccountBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating with false makes this return the layout's own root rather than parent, while
    // parent still supplies layout params; attaching is done by hand below.
    View root = inflater.inflate(R.layout.wireless_manage_account, parent, false);
    if (attachToParent) {
      // When attachToParent is true, parent must be non-null or this call throws a
      // NullPointerException.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static WirelessManageAccountBinding bind(@NonNull View rootView) {
    // Each failed lookup breaks out with the id of the first missing view.
    int id;
    // A break from this labeled block skips the return and falls through to the error code, with
    // id still set to the lookup that failed.
    missingId: {
      id = R.id.acc_no_text;
      // findViewById searches the root and its descendants; a view with this id but of another
      // class fails the cast with a ClassCastException instead of taking the missing-id path.
      MyTextView accNoText = (MyTextView) rootView.findViewById(id);
      if (accNoText == null) {
        break missingId;
      }

      id = R.id.acc_type_text;
      MyTextView accTypeText = (MyTextView) rootView.findViewById(id);
      if (accTypeText == null) {
        break missingId;
      }

      id = R.id.btn_verifyMicro;
      Button btnVerifyMicro = (Button) rootView.findViewById(id);
      if (btnVerifyMicro == null) {
        break missingId;
      }

      id = R.id.icon_delete;
      ImageView iconDelete = (ImageView) rootView.findViewById(id);
      if (iconDelete == null) {
        break missingId;
      }

      id = R.id.icon_edit;
      ImageView iconEdit = (ImageView) rootView.findViewById(id);
      if (iconEdit == null) {
        break missingId;
      }

      id = R.id.icon_verify;
      ImageView iconVerify = (ImageView) rootView.findViewById(id);
      if (iconVerify == null) {
        break missingId;
      }

      id = R.id.img_logo;
      CircleImageView imgLogo = (CircleImageView) rootView.findViewById(id);
      if (imgLogo == null) {
        break missingId;
      }

      id = R.id.lv_logo;
      LinearLayout lvLogo = (LinearLayout) rootView.findViewById(id);
      if (lvLogo == null) {
        break missingId;
      }

      // For example, if nickname_text is absent, the first eight lookups succeed, id is set to
      // R.id.nickname_text, the break fires and the later ids are never looked up.
      id = R.id.nickname_text;
      MyTextView nicknameText = (MyTextView) rootView.findViewById(id);
      if (nicknameText == null) {
        break missingId;
      }

      id = R.id.primary_text;
      MyTextView primaryText = (MyTextView) rootView.findViewById(id);
      if (primaryText == null) {
        break missingId;
      }

      id = R.id.set_default_check;
      CheckBox setDefaultCheck = (CheckBox) rootView.findViewById(id);
      if (setDefaultCheck == null) {
        break missingId;
      }

      id = R.id.setDefaultCheckImage;
      ImageView setDefaultCheckImage = (ImageView) rootView.findViewById(id);
      if (setDefaultCheckImage == null) {
        break missingId;
      }

      id = R.id.setDefaultCheckLayout;
      LinearLayout setDefaultCheckLayout = (LinearLayout) rootView.findViewById(id);
      if (setDefaultCheckLayout == null) {
        break missingId;
      }

      id = R.id.status_text;
      MyTextView statusText = (MyTextView) rootView.findViewById(id);
      if (statusText == null) {
        break missingId;
      }

      return new WirelessManageAccountBinding((LinearLayout) rootView, accNoText, accTypeText,
          btnVerifyMicro, iconDelete, iconEdit, iconVerify, imgLogo, lvLogo, nicknameText,
          primaryText, setDefaultCheck, setDefaultCheckImage, setDefaultCheckLayout, statusText);
    }
    // getResourceName turns the numeric id into its package:type/entry name, so the message shows
    // a readable name rather than a number; it throws Resources.NotFoundException for an id with
    // no resource.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
