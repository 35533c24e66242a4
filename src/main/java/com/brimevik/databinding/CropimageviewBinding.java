/*
 * Binds the cropimageview layout, a LinearLayout root with one ImageView found by id; inflate
 * builds the tree, and bind checks the ImageView before constructing.
 */
package com.brimevik.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.brimevik.R;

public final class CropimageviewBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ImageView cropImageView;

  private CropimageviewBinding(@NonNull LinearLayout rootView, @NonNull ImageView cropImageView) {
    this.rootView = rootView;
    this.cropImageView = cropImageView;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static CropimageviewBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static CropimageviewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attaching is left to addView below, which requires a non-null parent when attachToParent is
    // true.
    View root = inflater.inflate(R.layout.cropimageview, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static CropimageviewBinding bind(@NonNull View rootView) {
    // With a single view to check, a plain if takes the place of the labelled block the other
    // bindings use; the error message has the same form.
    int id = R.id.cropImageView;
    ImageView cropImageView = rootView.findViewById(id);
    if (cropImageView == null) {
      String missingId = rootView.getResources().getResourceName(id);
      throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }

    // The cast to LinearLayout comes after the lookup, so a wrong root type fails with
    // ClassCastException only when the ImageView exists.
    return new CropimageviewBinding((LinearLayout) rootView, cropImageView);
  }
}
