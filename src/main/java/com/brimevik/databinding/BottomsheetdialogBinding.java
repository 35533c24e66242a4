/*
 * Binds the bottomsheetdialog layout, a LinearLayout holding one LinearLayout, two RelativeLayout
 * and four MyTextView children, to typed final fields. inflate creates the tree and passes it to
 * bind, which resolves all seven children by id in a fixed order. bind throws a
 * NullPointerException naming the first child not found. Instances come only from bind, since the
 * constructor is private.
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

import com.brimevik.R;
import com.brimevik.customui.MyTextView;

public final class BottomsheetdialogBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final LinearLayout lvattach;

  @NonNull
  public final RelativeLayout rvCancel;

  @NonNull
  public final RelativeLayout rvDetailsPhoto;

  @NonNull
  public final MyTextView tvAttachFile;

  @NonNull
  public final MyTextView tvCancel;

  @NonNull
  public final MyTextView tvChoosePic;

  @NonNull
  public final MyTextView tvTakepic;

  /**
   * Private so every instance has passed the lookups in bind; it stores references without checks.
   */
  private BottomsheetdialogBinding(@NonNull LinearLayout rootView, @NonNull LinearLayout lvattach,
      @NonNull RelativeLayout rvCancel, @NonNull RelativeLayout rvDetailsPhoto,
      @NonNull MyTextView tvAttachFile, @NonNull MyTextView tvCancel,
      @NonNull MyTextView tvChoosePic, @NonNull MyTextView tvTakepic) {
    this.rootView = rootView;
    this.lvattach = lvattach;
    this.rvCancel = rvCancel;
    this.rvDetailsPhoto = rvDetailsPhoto;
    this.tvAttachFile = tvAttachFile;
    this.tvCancel = tvCancel;
    this.tvChoosePic = tvChoosePic;
    this.tvTakepic = tvTakepic;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static BottomsheetdialogBinding inflate(@NonNull LayoutInflater inflater) {
    // Shorthand for inflating with no parent and no attaching; the caller then owns placing the
    // root in a hierarchy.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static BottomsheetdialogBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater never attaches; the parent is used only for layout params, and addView below is
    // the single point where the view joins it.
    View root = inflater.inflate(R.layout.bottomsheetdialog, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static BottomsheetdialogBinding bind(@NonNull View rootView) {
    // Stops at the first missing view and reports its resource name.
    int id;
    missingId: {
      id = R.id.lvattach;
      LinearLayout lvattach = (LinearLayout) rootView.findViewById(id);
      if (lvattach == null) {
        break missingId;
      }

      id = R.id.rv_cancel;
      // The cast needs a RelativeLayout at this id; a different type throws ClassCastException
      // instead of breaking out.
      RelativeLayout rvCancel = (RelativeLayout) rootView.findViewById(id);
      if (rvCancel == null) {
        break missingId;
      }

      id = R.id.rv_details_photo;
      RelativeLayout rvDetailsPhoto = (RelativeLayout) rootView.findViewById(id);
      if (rvDetailsPhoto == null) {
        break missingId;
      }

      id = R.id.tv_attachFile;
      MyTextView tvAttachFile = (MyTextView) rootView.findViewById(id);
      if (tvAttachFile == null) {
        break missingId;
      }

      id = R.id.tv_cancel;
      MyTextView tvCancel = (MyTextView) rootView.findViewById(id);
      if (tvCancel == null) {
        break missingId;
      }

      id = R.id.tv_choosePic;
      MyTextView tvChoosePic = (MyTextView) rootView.findViewById(id);
      if (tvChoosePic == null) {
        break missingId;
      }

      id = R.id.tv_takepic;
      MyTextView tvTakepic = (MyTextView) rootView.findViewById(id);
      if (tvTakepic == null) {
        break missingId;
      }

      // All seven lookups succeeded; the root is cast to LinearLayout and passed first.
      return new BottomsheetdialogBinding((LinearLayout) rootView, lvattach, rvCancel,
          rvDetailsPhoto, tvAttachFile, tvCancel, tvChoosePic, tvTakepic);
    }
    // For example, with tv_cancel missing, id equals R.id.tv_cancel here and the message ends with
    // its resource name, such as package:id/tv_cancel.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
