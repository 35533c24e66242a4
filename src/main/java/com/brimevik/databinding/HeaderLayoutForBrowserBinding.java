/*
 * Gives typed access to the browser header layout, which exposes two logo views: a Volley
 * NetworkImageView and a plain ImageView. Either inflate method builds the tree and calls bind.
 * bind finds both ids in order and throws a NullPointerException naming the first missing one;
 * otherwise it wraps the root, cast to LinearLayout.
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

public final class HeaderLayoutForBrowserBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final NetworkImageView logoView;

  @NonNull
  public final ImageView logoViewImage;

  private HeaderLayoutForBrowserBinding(@NonNull LinearLayout rootView,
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
  public static HeaderLayoutForBrowserBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent the returned root is detached and must be added to a container by the caller.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static HeaderLayoutForBrowserBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater is never asked to attach, so bind receives the inflated root; a true
    // attachToParent with a null parent throws a NullPointerException at addView.
    View root = inflater.inflate(R.layout.header_layout_for_browser, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static HeaderLayoutForBrowserBinding bind(@NonNull View rootView) {
    // Each lookup breaks out with the id of the first missing view.
    int id;
    // If logo_view is found but logo_viewImage is not, id still equals R.id.logo_viewImage at the
    // break, and that name goes into the message.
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

      // The cast fails with a ClassCastException if the layout's root is not a LinearLayout.
      return new HeaderLayoutForBrowserBinding((LinearLayout) rootView, logoView, logoViewImage);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
