/*
 * Binds the fragment_pdfviewer layout to typed fields: a RelativeLayout with a header, an
 * ImageView, a LinearLayout container and a PDFView from the pdfviewer library. inflate always
 * ends in bind. bind looks up header, imgView, lvPdfViewer and pdfView in that order, wraps the
 * header in InflateHeaderWithTitleBinding, and throws on the first id that is missing.
 */
package com.brimevik.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.github.barteksc.pdfviewer.PDFView;
import com.brimevik.R;

public final class FragmentPdfviewerBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final InflateHeaderWithTitleBinding header;

  @NonNull
  public final ImageView imgView;

  @NonNull
  public final LinearLayout lvPdfViewer;

  @NonNull
  public final PDFView pdfView;

  private FragmentPdfviewerBinding(@NonNull RelativeLayout rootView,
      @NonNull InflateHeaderWithTitleBinding header, @NonNull ImageView imgView,
      @NonNull LinearLayout lvPdfViewer, @NonNull PDFView pdfView) {
    this.rootView = rootView;
    this.header = header;
    this.imgView = imgView;
    this.lvPdfViewer = lvPdfViewer;
    this.pdfView = pdfView;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentPdfviewerBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentPdfviewerBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Parent is used only for layout params; the layout root, not the parent, is passed to bind,
    // and attaching below needs a non-null parent.
    View root = inflater.inflate(R.layout.fragment_pdfviewer, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentPdfviewerBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = R.id.header;
      View header = rootView.findViewById(id);
      if (header == null) {
        break missingId;
      }
      InflateHeaderWithTitleBinding binding_header = InflateHeaderWithTitleBinding.bind(header);

      id = R.id.imgView;
      ImageView imgView = rootView.findViewById(id);
      if (imgView == null) {
        break missingId;
      }

      id = R.id.lvPdfViewer;
      LinearLayout lvPdfViewer = rootView.findViewById(id);
      if (lvPdfViewer == null) {
        break missingId;
      }

      id = R.id.pdfView;
      // PDFView comes from an outside library but resolves by id like any view; the generic cast
      // fails with ClassCastException if the view under pdfView is of another class.
      PDFView pdfView = rootView.findViewById(id);
      if (pdfView == null) {
        break missingId;
      }

      return new FragmentPdfviewerBinding((RelativeLayout) rootView, binding_header, imgView,
          lvPdfViewer, pdfView);
    }
    // Reached only through a break, with id still set to the view that was not found.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
