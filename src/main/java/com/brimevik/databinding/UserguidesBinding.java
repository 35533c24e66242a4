/*
 * Binds the userguides layout to typed fields: a LinearLayout root holding a header include,
 * lv_web, a PDFView, a share image and vwUserGuide. inflate builds the layout and passes its root
 * to bind. bind checks the ids in order and throws NullPointerException naming the first one that
 * is absent; otherwise it stores the views through the private constructor.
 */
package com.brimevik.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.github.barteksc.pdfviewer.PDFView;
import com.brimevik.R;

public final class UserguidesBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  /**
   * This holds the nested binding made from the header view, not the view itself.
   */
  @NonNull
  public final InflateHeaderWithTitleBinding header;

  @NonNull
  public final LinearLayout lvWeb;

  @NonNull
  public final PDFView pdfView;

  @NonNull
  public final ImageView share;

  /**
   * This is typed as a plain View, so a view of any class with this id satisfies bind.
   */
  @NonNull
  public final View vwUserGuide;

  private UserguidesBinding(@NonNull LinearLayout rootView,
      @NonNull InflateHeaderWithTitleBinding header, @NonNull LinearLayout lvWeb,
      @NonNull PDFView pdfView, @NonNull ImageView share, @NonNull View vwUserGuide) {
    this.rootView = rootView;
    this.header = header;
    this.lvWeb = lvWeb;
    this.pdfView = pdfView;
    this.share = share;
    this.vwUserGuide = vwUserGuide;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static UserguidesBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * Attaching needs a non-null parent; inflating with attach set to false keeps the returned view
   * as the layout's own root.
   */
  @NonNull
  public static UserguidesBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.userguides, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static UserguidesBinding bind(@NonNull View rootView) {
    // A missing view breaks out of the block and is reported by its id.
    int id;
    // header is checked first, so if it is absent the message names header and none of the later
    // ids are looked up.
    missingId: {
      id = R.id.header;
      View header = rootView.findViewById(R.id.header);
      if (header == null) {
        break missingId;
      }
      // This runs only after header is found, so InflateHeaderWithTitleBinding.bind always gets a
      // non-null view.
      InflateHeaderWithTitleBinding binding_header = InflateHeaderWithTitleBinding.bind(header);

      id = R.id.lv_web;
      LinearLayout lvWeb = rootView.findViewById(R.id.lv_web);
      if (lvWeb == null) {
        break missingId;
      }

      id = R.id.pdfView;
      PDFView pdfView = rootView.findViewById(R.id.pdfView);
      if (pdfView == null) {
        break missingId;
      }

      id = R.id.share;
      ImageView share = rootView.findViewById(R.id.share);
      if (share == null) {
        break missingId;
      }

      id = R.id.vwUserGuide;
      View vwUserGuide = rootView.findViewById(R.id.vwUserGuide);
      if (vwUserGuide == null) {
        break missingId;
      }

      // The root is cast to LinearLayout here, and any other root type throws ClassCastException.
      return new UserguidesBinding((LinearLayout) rootView, binding_header, lvWeb, pdfView, share,
          vwUserGuide);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
