/*
 * Gathers the barcode-scanner layout's views into final typed fields: a camera PreviewView, a
 * custom GraphicOverlay, LinearLayout sections, a text view and the nested header binding. The
 * inflate overloads inflate the layout detached, optionally add it to the parent, and call bind.
 * bind finds each id under the root in order and throws NullPointerException naming the first
 * missing one. scannerTopLayout is not searched for at all: bind takes the root itself, so that
 * field and getRoot return the same object.
 */
package com.brimevik.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.camera.view.PreviewView;
import androidx.viewbinding.ViewBinding;

import com.brimevik.R;
import com.brimevik.customui.MyTextView;
import com.brimevik.util.barcodescanner.GraphicOverlay;

public final class FragmentBarcodeScannerBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final GraphicOverlay graphicOverlay;

  @NonNull
  public final InflateHeaderWithTitleBinding header;

  @NonNull
  public final LinearLayout lvBarCode;

  @NonNull
  public final LinearLayout lvLogo;

  @NonNull
  public final PreviewView previewView;

  /**
   * Always the same object as rootView; changes made through either reference affect the single
   * top-level view.
   */
  @NonNull
  public final LinearLayout scannerTopLayout;

  @NonNull
  public final MyTextView tvScanQrCode;

  private FragmentBarcodeScannerBinding(@NonNull LinearLayout rootView,
      @NonNull GraphicOverlay graphicOverlay, @NonNull InflateHeaderWithTitleBinding header,
      @NonNull LinearLayout lvBarCode, @NonNull LinearLayout lvLogo,
      @NonNull PreviewView previewView, @NonNull LinearLayout scannerTopLayout,
      @NonNull MyTextView tvScanQrCode) {
    this.rootView = rootView;
    this.graphicOverlay = graphicOverlay;
    this.header = header;
    this.lvBarCode = lvBarCode;
    this.lvLogo = lvLogo;
    this.previewView = previewView;
    this.scannerTopLayout = scannerTopLayout;
    this.tvScanQrCode = tvScanQrCode;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentBarcodeScannerBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentBarcodeScannerBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.fragment_barcode_scanner, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentBarcodeScannerBinding bind(@NonNull View rootView) {
    // Each lookup records its id first, so the first missing view can be named in the error.
    int id;
    missingId: {
      // GraphicOverlay is a project class; because findViewById's type is inferred, a view with
      // this id of another class fails here with ClassCastException.
      id = R.id.graphic_overlay;
      GraphicOverlay graphicOverlay = rootView.findViewById(id);
      if (graphicOverlay == null) {
        break missingId;
      }

      id = R.id.header;
      View header = rootView.findViewById(id);
      if (header == null) {
        break missingId;
      }
      InflateHeaderWithTitleBinding binding_header = InflateHeaderWithTitleBinding.bind(header);

      id = R.id.lv_barCode;
      LinearLayout lvBarCode = rootView.findViewById(id);
      if (lvBarCode == null) {
        break missingId;
      }

      id = R.id.lv_logo;
      LinearLayout lvLogo = rootView.findViewById(id);
      if (lvLogo == null) {
        break missingId;
      }

      id = R.id.preview_view;
      PreviewView previewView = rootView.findViewById(id);
      if (previewView == null) {
        break missingId;
      }

      // There is no lookup and no null check: the root itself is used. If the root is not a
      // LinearLayout, this cast throws ClassCastException before tv_scan_qr_code is checked.
      LinearLayout scannerTopLayout = (LinearLayout) rootView;

      id = R.id.tv_scan_qr_code;
      MyTextView tvScanQrCode = rootView.findViewById(id);
      if (tvScanQrCode == null) {
        break missingId;
      }

      // The root is cast a second time here for the rootView field; both casts yield the same
      // reference.
      return new FragmentBarcodeScannerBinding((LinearLayout) rootView, graphicOverlay,
          binding_header, lvBarCode, lvLogo, previewView, scannerTopLayout, tvScanQrCode);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
