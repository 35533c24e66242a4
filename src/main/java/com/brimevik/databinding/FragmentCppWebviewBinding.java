/*
 * Gives typed access to the views of a fragment layout that pairs a header with a PDFView inside a
 * RelativeLayout root. The inflate methods build the tree from R.layout.fragment_cpp_webview and
 * call bind. bind looks up three IDs and reuses the root itself as a fourth field.
 */
package com.brimevik.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.github.barteksc.pdfviewer.PDFView;
import com.brimevik.R;

public final class FragmentCppWebviewBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final InflateHeaderWithTitleBinding header;

  /**
   * Holds the same object as rootView, since bind fills it from the root rather than by an ID
   * lookup.
   */
  @NonNull
  public final RelativeLayout llBackground;

  @NonNull
  public final LinearLayout lvCpp;

  @NonNull
  public final PDFView pdfView;

  private FragmentCppWebviewBinding(@NonNull RelativeLayout rootView,
      @NonNull InflateHeaderWithTitleBinding header, @NonNull RelativeLayout llBackground,
      @NonNull LinearLayout lvCpp, @NonNull PDFView pdfView) {
    this.rootView = rootView;
    this.header = header;
    this.llBackground = llBackground;
    this.lvCpp = lvCpp;
    this.pdfView = pdfView;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentCppWebviewBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentCppWebviewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent only supplies layout parameters. Attaching is done explicitly below and throws a
    // NullPointerException when requested with a null parent.
    View root = inflater.inflate(R.layout.fragment_cpp_webview, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentCppWebviewBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = R.id.header;
      View header = rootView.findViewById(id);
      if (header == null) {
        break missingId;
      }
      InflateHeaderWithTitleBinding binding_header = InflateHeaderWithTitleBinding.bind(header);

      // The root is assigned directly with no findViewById and no null check, so id is not updated
      // and this view can never be the one reported missing. A root that is not a RelativeLayout
      // throws ClassCastException here.
      RelativeLayout llBackground = (RelativeLayout) rootView;

      // If lvCpp is absent, the break leaves id equal to R.id.lvCpp, since the step for
      // llBackground did not change it.
      id = R.id.lvCpp;
      LinearLayout lvCpp = rootView.findViewById(id);
      if (lvCpp == null) {
        break missingId;
      }

      id = R.id.pdfView;
      PDFView pdfView = rootView.findViewById(id);
      if (pdfView == null) {
        break missingId;
      }

      return new FragmentCppWebviewBinding((RelativeLayout) rootView, binding_header, llBackground,
          lvCpp, pdfView);
    }
    // Turns the failing numeric ID into its resource name so the exception names the missing view.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
