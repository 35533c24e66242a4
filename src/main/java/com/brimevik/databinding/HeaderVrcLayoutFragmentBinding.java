/*
 * Gives typed access to the vrc header layout and its two logo views, a Volley NetworkImageView
 * and a plain ImageView. Either inflate method builds the view tree and calls bind. bind looks up
 * both ids in order, and throws a NullPointerException naming the first one missing. Otherwise it
 * returns a binding over the root, cast to LinearLayout.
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

import com.android.volley.toolbox.NetworkImageView;
import com.brimevik.R;

public final class HeaderVrcLayoutFragmentBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final NetworkImageView logoView;

  @NonNull
  public final ImageView logoViewImage;

  private HeaderVrcLayoutFragmentBinding(@NonNull LinearLayout rootView,
      @NonNull NetworkImageView logoView, @NonNull ImageView logoViewImage) {
    this.rootView = rootView;
    this.logoView = logoView;
    this.logoViewImage = logoViewImage;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static HeaderVrcLayoutFragmentBinding inflate(@NonNull LayoutInflater inflater) {
    // The no-parent form returns a detached root that the caller must place into a container
    // itself.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static HeaderVrcLayoutFragmentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater never attaches, so bind always gets the inflated root; when attachToParent is
    // true, parent must be non-null or addView throws a NullPointerException.
    View root = inflater.inflate(R.layout.header_vrc_layout_fragment, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static HeaderVrcLayoutFragmentBinding bind(@NonNull View rootView) {
    // Each lookup breaks out with the id of the first missing view.
    int id;
    // Leaving this block only happens through a break, so id then holds the missing view. For
    // example, if logo_view is absent, logo_viewImage is never looked up and the message names
    // logo_view.
    missingId: {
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

      // If the layout's root is not a LinearLayout, this cast throws a ClassCastException.
      return new HeaderVrcLayoutFragmentBinding((LinearLayout) rootView, logoView, logoViewImage);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
