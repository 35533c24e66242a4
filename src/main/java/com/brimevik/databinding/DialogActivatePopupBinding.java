/*
 * Gives typed access to the views of the dialog_activate_popup layout, whose root is a
 * RelativeLayout. inflate builds the tree, adds it to a parent only when asked, and hands it to
 * bind, which may also be called on a tree built elsewhere. bind looks up six ids in a fixed order
 * and throws a NullPointerException naming the first one it cannot find. It therefore returns a
 * binding only when every field is filled.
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

import com.brimevik.R;
import com.brimevik.customui.MyTextView;

public final class DialogActivatePopupBinding implements ViewBinding {
  /**
   * Held as RelativeLayout, the type bind casts the root to, and getRoot hands it back with that
   * type.
   */
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final MyTextView activatePopup;

  @NonNull
  public final MyTextView activePopUpMessage;

  @NonNull
  public final ImageView checkImageDialog;

  @NonNull
  public final ImageView imgClose;

  @NonNull
  public final LinearLayout lvCharity;

  @NonNull
  public final LinearLayout lvcheckImageDialog;

  private DialogActivatePopupBinding(@NonNull RelativeLayout rootView,
      @NonNull MyTextView activatePopup, @NonNull MyTextView activePopUpMessage,
      @NonNull ImageView checkImageDialog, @NonNull ImageView imgClose,
      @NonNull LinearLayout lvCharity, @NonNull LinearLayout lvcheckImageDialog) {
    this.rootView = rootView;
    this.activatePopup = activatePopup;
    this.activePopUpMessage = activePopUpMessage;
    this.checkImageDialog = checkImageDialog;
    this.imgClose = imgClose;
    this.lvCharity = lvCharity;
    this.lvcheckImageDialog = lvcheckImageDialog;
  }

  /**
   * Narrows the View return of ViewBinding to RelativeLayout, so callers can use layout-specific
   * methods without a cast.
   */
  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogActivatePopupBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogActivatePopupBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is used only to shape the layout params; adding happens below and only when
    // attachToParent is true, which then needs a non-null parent.
    View root = inflater.inflate(R.layout.dialog_activate_popup, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogActivatePopupBinding bind(@NonNull View rootView) {
    // Any missing view breaks out of the block, leaving its id for the error message.
    int id;
    // Order decides the message: if both img_close and lvcheckImageDialog are absent, the block
    // exits at img_close and only that id is reported.
    missingId: {
      id = R.id.activate_popup;
      MyTextView activatePopup = rootView.findViewById(id);
      if (activatePopup == null) {
        break missingId;
      }

      id = R.id.activePopUpMessage;
      MyTextView activePopUpMessage = rootView.findViewById(id);
      if (activePopUpMessage == null) {
        break missingId;
      }

      id = R.id.checkImageDialog;
      ImageView checkImageDialog = rootView.findViewById(id);
      if (checkImageDialog == null) {
        break missingId;
      }

      id = R.id.img_close;
      ImageView imgClose = rootView.findViewById(id);
      if (imgClose == null) {
        break missingId;
      }

      id = R.id.lv_Charity;
      LinearLayout lvCharity = rootView.findViewById(id);
      if (lvCharity == null) {
        break missingId;
      }

      id = R.id.lvcheckImageDialog;
      LinearLayout lvcheckImageDialog = rootView.findViewById(id);
      if (lvcheckImageDialog == null) {
        break missingId;
      }

      // The RelativeLayout cast is reached only after all six lookups succeed, so a root of
      // another type raises a ClassCastException, not the missing-view error.
      return new DialogActivatePopupBinding((RelativeLayout) rootView, activatePopup,
          activePopUpMessage, checkImageDialog, imgClose, lvCharity, lvcheckImageDialog);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
