/*
 * Holds typed references to the four required views of the web-page layout: a nested header
 * binding, a LinearLayout, a plain View and a WebView. inflate inflates the layout detached, adds
 * it to the parent only when attachToParent is true, and passes the root to bind. bind looks up
 * each id under the root in order and throws NullPointerException naming the first id it cannot
 * find.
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

public final class FragmentBankTellerLoadWebBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final InflateHeaderWithTitleBinding header;

  @NonNull
  public final LinearLayout lvBackTrllerl;

  @NonNull
  public final View viewMwBack;

  /**
   * Only found and stored here; the binding applies no WebView settings and loads no page.
   */
  @NonNull
  public final WebView webViewChart;

  private FragmentBankTellerLoadWebBinding(@NonNull LinearLayout rootView,
      @NonNull InflateHeaderWithTitleBinding header, @NonNull LinearLayout lvBackTrllerl,
      @NonNull View viewMwBack, @NonNull WebView webViewChart) {
    this.rootView = rootView;
    this.header = header;
    this.lvBackTrllerl = lvBackTrllerl;
    this.viewMwBack = viewMwBack;
    this.webViewChart = webViewChart;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentBankTellerLoadWebBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentBankTellerLoadWebBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.fragment_bank_teller_load_web, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentBankTellerLoadWebBinding bind(@NonNull View rootView) {
    // Each lookup records its id first, so the first missing view can be named in the error.
    int id;
    // The header comes first: if it is missing, id stays R.id.header and the message names it,
    // while lv_backTrllerl, view_mwBack and webViewChart are never searched.
    missingId: {
      id = R.id.header;
      View header = rootView.findViewById(id);
      if (header == null) {
        break missingId;
      }
      InflateHeaderWithTitleBinding binding_header = InflateHeaderWithTitleBinding.bind(header);

      id = R.id.lv_backTrllerl;
      LinearLayout lvBackTrllerl = rootView.findViewById(id);
      if (lvBackTrllerl == null) {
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

      // rootView is cast only after all four lookups succeed, so the layout's top element must be
      // a LinearLayout.
      return new FragmentBankTellerLoadWebBinding((LinearLayout) rootView, binding_header,
          lvBackTrllerl, viewMwBack, webViewChart);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
