/*
 * Binds the myhealthdashboardwebview layout to typed fields. The layout has a WebView and a
 * PDFView from the barteksc pdf viewer library under a header. inflate creates the tree and passes
 * its root to bind. bind checks the four ids in the order header, lvhealthdashboard, pdfView,
 * webView and throws a NullPointerException naming the first one absent. The finished binding
 * keeps both viewers, so callers reach either without further lookups.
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

import com.github.barteksc.pdfviewer.PDFView;
import com.brimevik.R;

public final class MyhealthdashboardwebviewBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final InflateHeaderWithTitleBinding header;

  @NonNull
  public final LinearLayout lvhealthdashboard;

  /**
   * PDFView from com.github.barteksc.pdfviewer; bind requires it to be in the layout even when
   * only the WebView is used.
   */
  @NonNull
  public final PDFView pdfView;

  @NonNull
  public final WebView webView;

  private MyhealthdashboardwebviewBinding(@NonNull LinearLayout rootView,
      @NonNull InflateHeaderWithTitleBinding header, @NonNull LinearLayout lvhealthdashboard,
      @NonNull PDFView pdfView, @NonNull WebView webView) {
    this.rootView = rootView;
    this.header = header;
    this.lvhealthdashboard = lvhealthdashboard;
    this.pdfView = pdfView;
    this.webView = webView;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static MyhealthdashboardwebviewBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static MyhealthdashboardwebviewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is always false, and a true attachToParent adds the root by hand, so parent
    // must be non-null in that case.
    View root = inflater.inflate(R.layout.myhealthdashboardwebview, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static MyhealthdashboardwebviewBinding bind(@NonNull View rootView) {
    // Holds the id of the view being looked up, so a failed lookup can name it; a missing webView,
    // for example, reports R.id.webView.
    int id;
    missingId: {
      id = R.id.header;
      View header = rootView.findViewById(id);
      if (header == null) {
        break missingId;
      }
      // The header is confirmed present before the nested binding is built over it.
      InflateHeaderWithTitleBinding binding_header = InflateHeaderWithTitleBinding.bind(header);

      id = R.id.lvhealthdashboard;
      LinearLayout lvhealthdashboard = rootView.findViewById(id);
      if (lvhealthdashboard == null) {
        break missingId;
      }

      id = R.id.pdfView;
      PDFView pdfView = rootView.findViewById(id);
      if (pdfView == null) {
        break missingId;
      }

      id = R.id.webView;
      WebView webView = rootView.findViewById(id);
      if (webView == null) {
        break missingId;
      }

      // The layout root must be a LinearLayout for this cast, or ClassCastException is thrown.
      return new MyhealthdashboardwebviewBinding((LinearLayout) rootView, binding_header,
          lvhealthdashboard, pdfView, webView);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
