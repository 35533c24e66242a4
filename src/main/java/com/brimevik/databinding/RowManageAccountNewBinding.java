/*
 * Binds the row_manage_account_new layout to eleven typed children and its LinearLayout root.
 * inflate creates the tree and calls bind. bind walks the ids in a fixed order, keeping the
 * current one in a local so a failed lookup can be reported. It builds the binding only after all
 * eleven are found. The result exposes final, non-null fields and getRoot, and keeps no further
 * state.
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

public final class RowManageAccountNewBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final MyTextView accNoText;

  @NonNull
  public final MyTextView accTypeText;

  @NonNull
  public final Button btnVerifyMicro;

  @NonNull
  public final ImageView checkImage;

  @NonNull
  public final LinearLayout checkImageLayout;

  @NonNull
  public final ImageView iconDelete;

  @NonNull
  public final ImageView iconEdit;

  @NonNull
  public final MyTextView nicknameText;

  @NonNull
  public final MyTextView primaryText;

  @NonNull
  public final CheckBox setDefaultCheck;

  @NonNull
  public final MyTextView statusText;

  /**
   * Private so that bind is the only way to obtain an instance. The parameter order must match
   * bind's call, where five MyTextView arguments could be swapped unnoticed.
   */
  private RowManageAccountNewBinding(@NonNull LinearLayout rootView,
      @NonNull MyTextView accNoText, @NonNull MyTextView accTypeText,
      @NonNull Button btnVerifyMicro, @NonNull ImageView checkImage,
      @NonNull LinearLayout checkImageLayout, @NonNull ImageView iconDelete,
      @NonNull ImageView iconEdit, @NonNull MyTextView nicknameText,
      @NonNull MyTextView primaryText, @NonNull CheckBox setDefaultCheck,
      @NonNull MyTextView statusText) {
    this.rootView = rootView;
    this.accNoText = accNoText;
    this.accTypeText = accTypeText;
    this.btnVerifyMicro = btnVerifyMicro;
    this.checkImage = checkImage;
    this.checkImageLayout = checkImageLayout;
    this.iconDelete = iconDelete;
    this.iconEdit = iconEdit;
    this.nicknameText = nicknameText;
    this.primaryText = primaryText;
    this.setDefaultCheck = setDefaultCheck;
    this.statusText = statusText;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    // Returns the same LinearLayout that bind cast and stored.
    return rootView;
  }

  @NonNull
  public static RowManageAccountNewBinding inflate(@NonNull LayoutInflater inflater) {
    // Delegates with a null parent and no attach; the returned root has no parent-derived
    // LayoutParams.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static RowManageAccountNewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent, when given, is used only to build LayoutParams here; attaching happens in the
    // next step.
    View root = inflater.inflate(R.layout.row_manage_account_new, parent, false);
    if (attachToParent) {
      // attachToParent true needs a non-null parent, since addView is called on it without a
      // check.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static RowManageAccountNewBinding bind(@NonNull View rootView) {
    // Looks up each required child; the first missing one is reported by its resource name.
    int id;
    missingId: {
      // Each id is recorded before its lookup, so a break leaves id naming the first child that
      // was not found.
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

      // checkImage and checkImageLayout are separate required ids, so removing either from the
      // layout makes bind throw.
      id = R.id.checkImage;
      ImageView checkImage = rootView.findViewById(id);
      if (checkImage == null) {
        break missingId;
      }

      id = R.id.checkImageLayout;
      LinearLayout checkImageLayout = rootView.findViewById(id);
      if (checkImageLayout == null) {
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

      // Must resolve to a CheckBox or a subclass; another view class under this id throws
      // ClassCastException at the assignment.
      id = R.id.set_default_check;
      CheckBox setDefaultCheck = rootView.findViewById(id);
      if (setDefaultCheck == null) {
        break missingId;
      }

      id = R.id.status_text;
      MyTextView statusText = rootView.findViewById(id);
      if (statusText == null) {
        break missingId;
      }

      // Reached only after all eleven lookups succeed. The cast requires a LinearLayout as the
      // layout's top element.
      return new RowManageAccountNewBinding((LinearLayout) rootView, accNoText, accTypeText,
          btnVerifyMicro, checkImage, checkImageLayout, iconDelete, iconEdit, nicknameText,
          primaryText, setDefaultCheck, statusText);
    }
    // With the id left by the failed lookup, getResourceName gives its full resource name; if
    // status_text alone is missing, the name ends in id/status_text.
    String missingId = rootView.getResources().getResourceName(id);
    // An unchecked exception, so callers need no try block, and a broken layout fails at bind
    // time.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
