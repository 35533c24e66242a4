/*
 * Binds the header, container and WebView of the sim_activation layout to typed fields. Both
 * inflate methods hand the layout root to bind, which finds each required view by ID and throws on
 * the first one missing. The header is wrapped in its own SignupMultiScreenHeaderBinding, and
 * llBackground is simply the root itself.
 */
package com.brimevik.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.WebView;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.brimevik.R;

public final class SimActivationBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  /**
   * A binding of the included header rather than a View; the header's views are reached through
   * it.
   */
  @NonNull
  public final SignupMultiScreenHeaderBinding header;

  @NonNull
  public final LinearLayout llBackground;

  @NonNull
  public final LinearLayout lvWirelessWebview;

  @NonNull
  public final WebView webViewChart;

  private SimActivationBinding(@NonNull LinearLayout rootView,
      @NonNull SignupMultiScreenHeaderBinding header, @NonNull LinearLayout llBackground,
      @NonNull LinearLayout lvWirelessWebview, @NonNull WebView webViewChart) {
    this.rootView = rootView;
    this.header = header;
    this.llBackground = llBackground;
    this.lvWirelessWebview = lvWirelessWebview;
    this.webViewChart = webViewChart;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static SimActivationBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static SimActivationBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater never attaches, so bind gets the layout root; a non-null parent still supplies
    // layout params, and addView attaches the root when requested.
    View root = inflater.inflate(R.layout.sim_activation, parent, false);
    if (attachToParent) {
      // Needs a non-null parent whenever attachToParent is true.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static SimActivationBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = R.id.header;
      View header = rootView.findViewById(id);
      if (header == null) {
        break missingId;
      }
      SignupMultiScreenHeaderBinding headerBinding = SignupMultiScreenHeaderBinding.bind(header);

      // The root view itself, so it needs no lookup and can never be missing; it is the same
      // object getRoot returns.
      LinearLayout llBackground = (LinearLayout) rootView;

      id = R.id.lvWirelessWebview;
      LinearLayout lvWirelessWebview = (LinearLayout) rootView.findViewById(id);
      if (lvWirelessWebview == null) {
        break missingId;
      }

      id = R.id.webViewChart;
      WebView webViewChart = (WebView) rootView.findViewById(id);
      if (webViewChart == null) {
        break missingId;
      }

      return new SimActivationBinding((LinearLayout) rootView, headerBinding, llBackground,
          lvWirelessWebview, webViewChart);
    }
    // id holds the last ID tried; for example, with only the WebView absent it is
    // R.id.webViewChart, and the message names that resource.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
