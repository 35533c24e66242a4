/*
 * Binds the surfacecamera layout, a SurfaceView and a RelativeLayout overlay inside a
 * ConstraintLayout root. Both inflate methods end in bind, which looks up the two views by ID and
 * throws a NullPointerException naming the first one absent.
 */
package com.brimevik.databinding;

import android.view.LayoutInflater;
import android.view.SurfaceView;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import com.brimevik.R;

public final class SurfacecameraBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final SurfaceView cameraPreview;

  @NonNull
  public final RelativeLayout overlay;

  private SurfacecameraBinding(@NonNull ConstraintLayout rootView,
      @NonNull SurfaceView cameraPreview, @NonNull RelativeLayout overlay) {
    this.rootView = rootView;
    this.cameraPreview = cameraPreview;
    this.overlay = overlay;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static SurfacecameraBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static SurfacecameraBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater does not attach, so the ConstraintLayout root reaches bind rather than the
    // parent; addView attaches it afterwards when asked, and that needs a non-null parent.
    View root = inflater.inflate(R.layout.surfacecamera, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static SurfacecameraBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = R.id.camera_preview;
      // Checked first, so if both views are missing the error names camera_preview.
      SurfaceView cameraPreview = (SurfaceView) rootView.findViewById(id);
      if (cameraPreview == null) {
        break missingId;
      }

      id = R.id.overlay;
      RelativeLayout overlay = (RelativeLayout) rootView.findViewById(id);
      if (overlay == null) {
        break missingId;
      }

      // The root must be a ConstraintLayout; any other root type fails this cast even after both
      // lookups have succeeded.
      return new SurfacecameraBinding((ConstraintLayout) rootView, cameraPreview, overlay);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
