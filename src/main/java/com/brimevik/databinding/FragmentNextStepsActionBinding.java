/*
 * Binds the fragment_next_steps_action layout, a RelativeLayout holding a header, a LinearLayout
 * and a WebView, to typed fields. Both inflate overloads end in bind. bind looks up header,
 * lv_nextSteps and webViewChart in that order, wraps the header in HeaderLayoutFragmentBinding,
 * and throws on the first one that is missing.
 */
package com.brimevik.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.WebView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.brimevik.R;

public final class FragmentNextStepsActionBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final HeaderLayoutFragmentBinding header;

  @NonNull
  public final LinearLayout lvNextSteps;

  @NonNull
  public final WebView webViewChart;

  private FragmentNextStepsActionBinding(@NonNull RelativeLayout rootView,
      @NonNull HeaderLayoutFragmentBinding header, @NonNull LinearLayout lvNextSteps,
      @NonNull WebView webViewChart) {
    this.rootView = rootView;
    this.header = header;
    this.lvNextSteps = lvNextSteps;
    this.webViewChart = webViewChart;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentNextStepsActionBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentNextStepsActionBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attach is false here so the returned root stays the layout's own root; any attach happens
    // through addView below, which needs a non-null parent.
    View root = inflater.inflate(R.layout.fragment_next_steps_action, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentNextStepsActionBinding bind(@NonNull View rootView) {
    int id;
    // Breaking out of this block skips the return and leaves id at the missing view's id for the
    // error message.
    missingId: {
      id = R.id.header;
      View header = rootView.findViewById(id);
      if (header == null) {
        break missingId;
      }
      HeaderLayoutFragmentBinding binding_header = HeaderLayoutFragmentBinding.bind(header);

      id = R.id.lv_nextSteps;
      LinearLayout lvNextSteps = rootView.findViewById(id);
      if (lvNextSteps == null) {
        break missingId;
      }

      id = R.id.webViewChart;
      WebView webViewChart = rootView.findViewById(id);
      if (webViewChart == null) {
        break missingId;
      }

      // The cast assumes the layout's root is a RelativeLayout; any other root type fails with
      // ClassCastException.
      return new FragmentNextStepsActionBinding((RelativeLayout) rootView, binding_header,
          lvNextSteps, webViewChart);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
