/*
 * Binds the fragment_virtual_debit_card layout, whose root is a FrameLayout rather than a
 * LinearLayout, to three typed fields: a nested header binding, a LinearLayout and a WebView.
 * inflate produces the tree, and bind looks up each id in order. bind returns the binding only
 * when all three are found and otherwise throws with the first missing id's name.
 */
package com.brimevik.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.WebView;
import android.widget.FrameLayout;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.brimevik.R;

public final class FragmentVirtualDebitCardBinding implements ViewBinding {
  /**
   * getRoot returns this FrameLayout; bind casts the incoming view to FrameLayout, so this binding
   * only fits a layout with that root class.
   */
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final InflateVrcHeaderBinding header;

  @NonNull
  public final LinearLayout lvVirtualDebit;

  @NonNull
  public final WebView webViewChart;

  private FragmentVirtualDebitCardBinding(@NonNull FrameLayout rootView,
      @NonNull InflateVrcHeaderBinding header, @NonNull LinearLayout lvVirtualDebit,
      @NonNull WebView webViewChart) {
    this.rootView = rootView;
    this.header = header;
    this.lvVirtualDebit = lvVirtualDebit;
    this.webViewChart = webViewChart;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentVirtualDebitCardBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentVirtualDebitCardBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent supplies layout params only; attaching happens through addView, so inflate still
    // returns the FrameLayout root.
    View root = inflater.inflate(R.layout.fragment_virtual_debit_card, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentVirtualDebitCardBinding bind(@NonNull View rootView) {
    // Each lookup records its id so that a missing view can be reported by name.
    int id;
    // A null lookup breaks past the return to the throw, with id naming the view that was missing.
    missingId: {
      id = R.id.header;
      View header = rootView.findViewById(id);
      if (header == null) {
        break missingId;
      }
      InflateVrcHeaderBinding binding_header = InflateVrcHeaderBinding.bind(header);

      id = R.id.lv_virtualDebit;
      LinearLayout lvVirtualDebit = rootView.findViewById(id);
      if (lvVirtualDebit == null) {
        break missingId;
      }

      // Last lookup, so a missing webViewChart is reported only when header and lv_virtualDebit
      // were both found.
      id = R.id.webViewChart;
      WebView webViewChart = rootView.findViewById(id);
      if (webViewChart == null) {
        break missingId;
      }

      return new FragmentVirtualDebitCardBinding((FrameLayout) rootView, binding_header,
          lvVirtualDebit, webViewChart);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
