/*
 * Gives typed access to the fragment_allow_checkbook layout: a header binding, two LinearLayouts,
 * a plain View and a WebView. Callers get an instance through inflate or bind; bind checks the
 * five ids in order, throws a NullPointerException naming the first absent one, and otherwise
 * stores the found views alongside the LinearLayout root that getRoot returns.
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

public final class FragmentAllowCheckbookBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final InflateHeaderWithTitleBinding header;

  @NonNull
  public final LinearLayout lvAllowCheck;

  @NonNull
  public final LinearLayout lvGroudFund;

  /**
   * Declared as plain View, so bind accepts a view of any class under R.id.view_mwBack.
   */
  @NonNull
  public final View viewMwBack;

  /**
   * Requires a WebView or subclass under R.id.webViewChart; another class throws
   * ClassCastException during bind.
   */
  @NonNull
  public final WebView webViewChart;

  private FragmentAllowCheckbookBinding(@NonNull LinearLayout rootView,
      @NonNull InflateHeaderWithTitleBinding header, @NonNull LinearLayout lvAllowCheck,
      @NonNull LinearLayout lvGroudFund, @NonNull View viewMwBack, @NonNull WebView webViewChart) {
    this.rootView = rootView;
    this.header = header;
    this.lvAllowCheck = lvAllowCheck;
    this.lvGroudFund = lvGroudFund;
    this.viewMwBack = viewMwBack;
    this.webViewChart = webViewChart;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentAllowCheckbookBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentAllowCheckbookBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflates without attaching and returns the layout's root; a true flag with a null parent
    // fails at addView below.
    View root = inflater.inflate(R.layout.fragment_allow_checkbook, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentAllowCheckbookBinding bind(@NonNull View rootView) {
    // Each lookup records its id so the first missing view can be reported by name.
    int id;
    // The header is checked first, so if it is absent the message names header even when later ids
    // are missing too.
    missingId: {
      id = R.id.header;
      View header = rootView.findViewById(id);
      if (header == null) {
        break missingId;
      }
      InflateHeaderWithTitleBinding binding_header = InflateHeaderWithTitleBinding.bind(header);

      id = R.id.lv_allowCheck;
      LinearLayout lvAllowCheck = rootView.findViewById(id);
      if (lvAllowCheck == null) {
        break missingId;
      }

      id = R.id.lv_groudFund;
      LinearLayout lvGroudFund = rootView.findViewById(id);
      if (lvGroudFund == null) {
        break missingId;
      }

      id = R.id.view_mwBack;
      View viewMwBack = rootView.findViewById(id);
      if (viewMwBack == null) {
        break missingId;
      }

      id = R.id.webViewChart;
      WebView webViewChart = rootView.findViewById(id);
      if (webViewChart == null) {
        break missingId;
      }

      // The cast fails with ClassCastException for any root that is not a LinearLayout.
      return new FragmentAllowCheckbookBinding((LinearLayout) rootView, binding_header, lvAllowCheck,
          lvGroudFund, viewMwBack, webViewChart);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
