/*
 * Gives typed, non-null access to the close icon and two text views of the
 * choose_gallerypic_takepic layout, whose root is a RelativeLayout. The inflate overloads hand the
 * new tree to bind. bind either returns a binding holding all three views or throws an exception
 * naming the first missing id.
 */
package com.brimevik.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.brimevik.R;
import com.brimevik.customui.MyTextView;

public final class ChooseGallerypicTakepicBinding implements ViewBinding {
  /**
   * Typed as RelativeLayout because bind casts the root to that type.
   */
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final ImageView imgClose;

  @NonNull
  public final MyTextView tvChoosePic;

  @NonNull
  public final MyTextView tvTakepic;

  /**
   * Private, so only bind creates instances, after all three views have been found.
   */
  private ChooseGallerypicTakepicBinding(@NonNull RelativeLayout rootView, @NonNull ImageView imgClose,
      @NonNull MyTextView tvChoosePic, @NonNull MyTextView tvTakepic) {
    this.rootView = rootView;
    this.imgClose = imgClose;
    this.tvChoosePic = tvChoosePic;
    this.tvTakepic = tvTakepic;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ChooseGallerypicTakepicBinding inflate(@NonNull LayoutInflater inflater) {
    // No parent is given, so the root receives no layout params from a container.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ChooseGallerypicTakepicBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attachment is done manually below; attachToParent set to true with a null parent throws a
    // NullPointerException at addView.
    View root = inflater.inflate(R.layout.choose_gallerypic_takepic, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ChooseGallerypicTakepicBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first required view that is missing.
    int id;
    // Checks run img_close, then tv_choosePic, then tv_takepic, and id always holds the one being
    // checked.
    missingId: {
      id = R.id.img_close;
      ImageView imgClose = rootView.findViewById(id);
      if (imgClose == null) {
        break missingId;
      }

      id = R.id.tv_choosePic;
      MyTextView tvChoosePic = rootView.findViewById(id);
      if (tvChoosePic == null) {
        break missingId;
      }

      id = R.id.tv_takepic;
      MyTextView tvTakepic = rootView.findViewById(id);
      if (tvTakepic == null) {
        break missingId;
      }

      // A root that is not a RelativeLayout throws ClassCastException here, after all three
      // lookups succeed.
      return new ChooseGallerypicTakepicBinding((RelativeLayout) rootView, imgClose, tvChoosePic,
          tvTakepic);
    }
    // Example: if tv_choosePic is absent, the message names it even if tv_takepic is missing too.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
