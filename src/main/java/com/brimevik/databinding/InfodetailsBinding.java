/*
 * Inflates a layout that pairs a card, a header section and a WebView, or wraps one already
 * inflated, keeping the LinearLayout root and these three parts in final fields. The header is
 * kept as its own InflateHeaderWithTitleBinding, built from the header view inside bind, so
 * callers reach the header's children through that nested binding.
 */
package com.brimevik.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.WebView;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.cardview.widget.CardView;
import androidx.viewbinding.ViewBinding;

import com.brimevik.R;

public final class InfodetailsBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final CardView cardView;

  /**
   * Holds a binding object rather than a View; the header view itself is that binding's root.
   */
  @NonNull
  public final InflateHeaderWithTitleBinding header;

  @NonNull
  public final WebView webViewChart;

  private InfodetailsBinding(@NonNull LinearLayout rootView, @NonNull CardView cardView,
      @NonNull InflateHeaderWithTitleBinding header, @NonNull WebView webViewChart) {
    this.rootView = rootView;
    this.cardView = cardView;
    this.header = header;
    this.webViewChart = webViewChart;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static InfodetailsBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static InfodetailsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.infodetails, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static InfodetailsBinding bind(@NonNull View rootView) {
    // Look up each required child; break out with the id of the first one missing.
    int id;
    missingId: {
      id = R.id.card_view;
      CardView cardView = rootView.findViewById(id);
      if (cardView == null) {
        break missingId;
      }

      id = R.id.header;
      // Looked up as a plain View because only its presence matters here; its children are
      // resolved by the nested bind in the next step.
      View header = rootView.findViewById(id);
      if (header == null) {
        break missingId;
      }
      // Runs before the web view lookup. Whatever InflateHeaderWithTitleBinding.bind does with the
      // header view happens before webViewChart is checked.
      InflateHeaderWithTitleBinding binding_header = InflateHeaderWithTitleBinding.bind(header);

      id = R.id.webViewChart;
      WebView webViewChart = rootView.findViewById(id);
      if (webViewChart == null) {
        break missingId;
      }

      // Reached only when the card, the header and the web view were all found; the root must be a
      // LinearLayout for the cast.
      return new InfodetailsBinding((LinearLayout) rootView, cardView, binding_header,
          webViewChart);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
