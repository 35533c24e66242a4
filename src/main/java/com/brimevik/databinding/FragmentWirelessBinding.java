/*
 * Gives typed access to the views of a layout whose root is a LinearLayout holding a nested header
 * binding, a container and a WebView. inflate hands the root to bind, bind looks up each view by
 * id, and the private constructor only stores the results; a missing view throws instead of
 * producing a binding.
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

public final class FragmentWirelessBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final HeaderWirelessLayoutBinding header;

  @NonNull
  public final LinearLayout llBackground;

  @NonNull
  public final LinearLayout lvWirelessWebview;

  @NonNull
  public final WebView webViewChart;

  private FragmentWirelessBinding(@NonNull LinearLayout rootView,
      @NonNull HeaderWirelessLayoutBinding header, @NonNull LinearLayout llBackground,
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
  public static FragmentWirelessBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentWirelessBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is false, so the result is the layout root that bind casts to LinearLayout;
    // when attachToParent is true, parent must be non-null.
    View root = inflater.inflate(R.layout.fragment_wireless, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentWirelessBinding bind(@NonNull View rootView) {
    // Each lookup records its id so a missing view can be named in the exception.
    int id;
    missingId: {
      id = R.id.header;
      View header = rootView.findViewById(id);
      if (header == null) {
        break missingId;
      }
      HeaderWirelessLayoutBinding binding_header = HeaderWirelessLayoutBinding.bind(header);

      // The root itself, not a child, so it needs no lookup or null check and leaves id unchanged;
      // this field and getRoot return the same object.
      LinearLayout llBackground = (LinearLayout) rootView;

      id = R.id.lvWirelessWebview;
      LinearLayout lvWirelessWebview = rootView.findViewById(id);
      if (lvWirelessWebview == null) {
        break missingId;
      }

      id = R.id.webViewChart;
      WebView webViewChart = rootView.findViewById(id);
      if (webViewChart == null) {
        break missingId;
      }

      return new FragmentWirelessBinding((LinearLayout) rootView, binding_header, llBackground,
          lvWirelessWebview, webViewChart);
    }
    // id holds whichever of the three lookups failed, since only those set it.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
