/*
 * Binds the commom_webview layout: a LinearLayout root with an included header, a LinearLayout and
 * a WebView. bind checks the views in order and delegates the header subtree to
 * InflateHeaderWithTitleBinding.bind, so the header's own views are bound by that class and
 * exposed here as a nested binding.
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

public final class CommomWebviewBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  /**
   * Nested binding over the view with id header; its inner views are reached through this object,
   * not through fields of this class.
   */
  @NonNull
  public final InflateHeaderWithTitleBinding header;

  @NonNull
  public final LinearLayout lvmarketplace;

  @NonNull
  public final WebView webView;

  private CommomWebviewBinding(@NonNull LinearLayout rootView,
      @NonNull InflateHeaderWithTitleBinding header, @NonNull LinearLayout lvmarketplace,
      @NonNull WebView webView) {
    this.rootView = rootView;
    this.header = header;
    this.lvmarketplace = lvmarketplace;
    this.webView = webView;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static CommomWebviewBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static CommomWebviewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.commom_webview, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static CommomWebviewBinding bind(@NonNull View rootView) {
    // Breaks out with the id of the first missing view, which is reported below.
    int id;
    missingId: {
      id = R.id.header;
      View header = rootView.findViewById(id);
      if (header == null) {
        break missingId;
      }
      // Runs only after the header view is known to exist; any exception from the nested bind
      // propagates unchanged instead of producing this method's missing-view message.
      InflateHeaderWithTitleBinding binding_header = InflateHeaderWithTitleBinding.bind(header);

      id = R.id.lvmarketplace;
      LinearLayout lvmarketplace = rootView.findViewById(id);
      if (lvmarketplace == null) {
        break missingId;
      }

      id = R.id.webView;
      WebView webView = rootView.findViewById(id);
      if (webView == null) {
        break missingId;
      }

      // rootView is cast to LinearLayout here, after all lookups, so a root of another type fails
      // with ClassCastException only once every view was found.
      return new CommomWebviewBinding((LinearLayout) rootView, binding_header, lvmarketplace,
          webView);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
