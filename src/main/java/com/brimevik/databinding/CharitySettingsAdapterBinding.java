/*
 * Binds the charity_settings_adapter layout, a LinearLayout root with a required text view and
 * image view. inflate builds the tree, and bind finds dropdown_text and then img_charity and wraps
 * them with the root, throwing a NullPointerException that names the first id not found.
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
import com.brimevik.customui.MyTextView;

public final class CharitySettingsAdapterBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final MyTextView dropdownText;

  @NonNull
  public final ImageView imgCharity;

  private CharitySettingsAdapterBinding(@NonNull LinearLayout rootView,
      @NonNull MyTextView dropdownText, @NonNull ImageView imgCharity) {
    this.rootView = rootView;
    this.dropdownText = dropdownText;
    this.imgCharity = imgCharity;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static CharitySettingsAdapterBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static CharitySettingsAdapterBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflated unattached so the root comes back and parent only shapes its layout params.
    // Attaching is done afterwards and then needs a non-null parent.
    View root = inflater.inflate(R.layout.charity_settings_adapter, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static CharitySettingsAdapterBinding bind(@NonNull View rootView) {
    int id;
    // id is set before each lookup, so after a break it holds the child that was missing.
    missingId: {
      id = R.id.dropdown_text;
      MyTextView dropdownText = rootView.findViewById(id);
      if (dropdownText == null) {
        break missingId;
      }

      id = R.id.img_charity;
      ImageView imgCharity = rootView.findViewById(id);
      if (imgCharity == null) {
        break missingId;
      }

      // Throws ClassCastException here if the root is not a LinearLayout.
      return new CharitySettingsAdapterBinding((LinearLayout) rootView, dropdownText, imgCharity);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
