/*
 * Binds the legal_fragment layout: a RelativeLayout root containing a frame, an included header, a
 * web-view container, a PDFView from the pdfviewer library and a share image. bind looks these up
 * in order. Once the header view is found, it is handed to InflateHeaderWithTitleBinding.bind, so
 * callers get a nested binding instead of a plain View. The first absent id aborts the whole bind
 * with a NullPointerException naming it, so this method never returns a partly filled binding.
 */
package com.brimevik.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.github.barteksc.pdfviewer.PDFView;
import com.brimevik.R;

public final class LegalFragmentBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final FrameLayout frameLegal;

  /**
   * A nested binding built from the included header subtree. The header's own views are reached
   * through this object, not through fields of this class.
   */
  @NonNull
  public final InflateHeaderWithTitleBinding header;

  @NonNull
  public final LinearLayout lvLegalWebview;

  @NonNull
  public final PDFView pdfView;

  @NonNull
  public final ImageView shareLegalDoc;

  private LegalFragmentBinding(@NonNull RelativeLayout rootView, @NonNull FrameLayout frameLegal,
      @NonNull InflateHeaderWithTitleBinding header, @NonNull LinearLayout lvLegalWebview,
      @NonNull PDFView pdfView, @NonNull ImageView shareLegalDoc) {
    this.rootView = rootView;
    this.frameLegal = frameLegal;
    this.header = header;
    this.lvLegalWebview = lvLegalWebview;
    this.pdfView = pdfView;
    this.shareLegalDoc = shareLegalDoc;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LegalFragmentBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * parent must be non-null when attachToParent is true. inflate is told not to attach, so it
   * returns the new root, which addView then attaches.
   */
  @NonNull
  public static LegalFragmentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.legal_fragment, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LegalFragmentBinding bind(@NonNull View rootView) {
    // Each required view is looked up in turn; a missing one breaks out with its id.
    int id;
    missingId: {
      id = R.id.frame_legal;
      FrameLayout frameLegal = (FrameLayout) rootView.findViewById(id);
      if (frameLegal == null) {
        break missingId;
      }

      id = R.id.header;
      // Kept as a plain View because only its presence is checked here. Its child views are
      // resolved by the nested bind call.
      View header = rootView.findViewById(id);
      if (header == null) {
        break missingId;
      }
      // This nested bind runs before lvLegalWebview, pdfView and shareLegalDoc are searched, so
      // its outcome comes before those lookups.
      InflateHeaderWithTitleBinding binding_header = InflateHeaderWithTitleBinding.bind(header);

      id = R.id.lvLegalWebview;
      LinearLayout lvLegalWebview = (LinearLayout) rootView.findViewById(id);
      if (lvLegalWebview == null) {
        break missingId;
      }

      id = R.id.pdfView;
      PDFView pdfView = (PDFView) rootView.findViewById(id);
      if (pdfView == null) {
        break missingId;
      }

      id = R.id.shareLegalDoc;
      ImageView shareLegalDoc = (ImageView) rootView.findViewById(id);
      if (shareLegalDoc == null) {
        break missingId;
      }

      return new LegalFragmentBinding((RelativeLayout) rootView, frameLegal, binding_header,
          lvLegalWebview, pdfView, shareLegalDoc);
    }
    String missingId = rootView.getResources().getResourceName(id);
    // id holds the first missing id in the order frame_legal, header, lvLegalWebview, pdfView,
    // shareLegalDoc. For instance, a tree lacking both pdfView and shareLegalDoc reports pdfView.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
