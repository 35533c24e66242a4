/*
 * Binds the row_manage_account layout to fourteen typed children: five MyTextViews, four
 * ImageViews, two LinearLayouts, a Button, a CheckBox and a CircleImageView from the
 * circleimageview library. Inflation and binding form one path: inflate creates the tree, bind
 * resolves every child by id, and the private constructor stores them. Nothing reassigns the
 * fields afterward, so each binding points at the same views for its whole life. The views
 * themselves stay open to changes by callers.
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

public final class RowManageAccountBinding implements ViewBinding {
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

  /**
   * The view under img_logo must be a CircleImageView; a plain ImageView there fails bind's
   * assignment with ClassCastException.
   */
  @NonNull
  public final CircleImageView imgLogo;

  @NonNull
  public final LinearLayout lvLogo;

  @NonNull
  public final MyTextView nicknameText;

  @NonNull
  public final MyTextView primaryText;

  /**
   * The CheckBox, setDefaultCheckImage and setDefaultCheckLayout are each required on their own,
   * so bind fails if any one of the three is absent.
   */
  @NonNull
  public final CheckBox setDefaultCheck;

  @NonNull
  public final ImageView setDefaultCheckImage;

  @NonNull
  public final LinearLayout setDefaultCheckLayout;

  @NonNull
  public final MyTextView statusText;

  /**
   * Five parameters share the type MyTextView and four share ImageView, so the compiler cannot
   * catch a mix-up in the order of the call in bind. Keep that call aligned with this list.
   */
  private RowManageAccountBinding(@NonNull LinearLayout rootView, @NonNull MyTextView accNoText,
      @NonNull MyTextView accTypeText, @NonNull Button btnVerifyMicro,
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
    // Returns the view bind received, typed as LinearLayout.
    return rootView;
  }

  @NonNull
  public static RowManageAccountBinding inflate(@NonNull LayoutInflater inflater) {
    // No parent is given, so the root gets no parent-derived LayoutParams and stays detached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static RowManageAccountBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing false keeps the inflater from attaching, so the root is attached at most once, by
    // the explicit addView below.
    View root = inflater.inflate(R.layout.row_manage_account, parent, false);
    if (attachToParent) {
      // A null parent with attachToParent true fails here.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static RowManageAccountBinding bind(@NonNull View rootView) {
    // Looks up each required child; the first missing one is reported by its resource name.
    int id;
    missingId: {
      // Storing each id before its lookup lets the code after the block report the exact missing
      // view.
      id = R.id.acc_no_text;
      MyTextView accNoText = rootView.findViewById(id);
      if (accNoText == null) {
        break missingId;
      }

      id = R.id.acc_type_text;
      MyTextView accTypeText = rootView.findViewById(id);
      if (accTypeText == null) {
        break missingId;
      }

      id = R.id.btn_verifyMicro;
      Button btnVerifyMicro = rootView.findViewById(id);
      if (btnVerifyMicro == null) {
        break missingId;
      }

      id = R.id.icon_delete;
      ImageView iconDelete = rootView.findViewById(id);
      if (iconDelete == null) {
        break missingId;
      }

      id = R.id.icon_edit;
      ImageView iconEdit = rootView.findViewById(id);
      if (iconEdit == null) {
        break missingId;
      }

      id = R.id.icon_verify;
      ImageView iconVerify = rootView.findViewById(id);
      if (iconVerify == null) {
        break missingId;
      }

      // findViewById returns the first match in its walk of the tree, so if the layout held two
      // views with this id, only the first would be bound.
      id = R.id.img_logo;
      CircleImageView imgLogo = rootView.findViewById(id);
      if (imgLogo == null) {
        break missingId;
      }

      id = R.id.lv_logo;
      LinearLayout lvLogo = rootView.findViewById(id);
      if (lvLogo == null) {
        break missingId;
      }

      id = R.id.nickname_text;
      MyTextView nicknameText = rootView.findViewById(id);
      if (nicknameText == null) {
        break missingId;
      }

      id = R.id.primary_text;
      MyTextView primaryText = rootView.findViewById(id);
      if (primaryText == null) {
        break missingId;
      }

      id = R.id.set_default_check;
      CheckBox setDefaultCheck = rootView.findViewById(id);
      if (setDefaultCheck == null) {
        break missingId;
      }

      id = R.id.setDefaultCheckImage;
      ImageView setDefaultCheckImage = rootView.findViewById(id);
      if (setDefaultCheckImage == null) {
        break missingId;
      }

      id = R.id.setDefaultCheckLayout;
      LinearLayout setDefaultCheckLayout = rootView.findViewById(id);
      if (setDefaultCheckLayout == null) {
        break missingId;
      }

      id = R.id.status_text;
      MyTextView statusText = rootView.findViewById(id);
      if (statusText == null) {
        break missingId;
      }

      // Reached only when all fourteen children were found. The cast requires the top element of
      // the layout to be a LinearLayout.
      return new RowManageAccountBinding((LinearLayout) rootView, accNoText, accTypeText,
          btnVerifyMicro, iconDelete, iconEdit, iconVerify, imgLogo, lvLogo, nicknameText,
          primaryText, setDefaultCheck, setDefaultCheckImage, setDefaultCheckLayout, statusText);
    }
    // Turns the id into a readable package:type/entry name for the message.
    String missingId = rootView.getResources().getResourceName(id);
    // Thrown as unchecked, so a layout that lost a required child fails as soon as bind runs, not
    // when a field is later used.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
