/*
 * Gives typed access to a layout that shows a PDF view, an animation view and a nested header
 * under a RelativeLayout root. Both inflate overloads funnel into bind, which looks up the
 * children by id and constructs an instance only once every one was found. The header view is
 * wrapped in its own binding, so callers reach its inner views through the header field rather
 * than through this class.
 */
package com.brimevik.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.airbnb.lottie.LottieAnimationView;
import com.github.barteksc.pdfviewer.PDFView;
import com.brimevik.R;

public final class SignupwebAgreementBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final LottieAnimationView animationView;

  @NonNull
  public final SignupMultiScreenHeaderBinding header;

  @NonNull
  public final RelativeLayout llBackground;

  @NonNull
  public final PDFView pdfView;

  private SignupwebAgreementBinding(@NonNull RelativeLayout rootView,
      @NonNull LottieAnimationView animationView, @NonNull SignupMultiScreenHeaderBinding header,
      @NonNull RelativeLayout llBackground, @NonNull PDFView pdfView) {
    this.rootView = rootView;
    this.animationView = animationView;
    this.header = header;
    this.llBackground = llBackground;
    this.pdfView = pdfView;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static SignupwebAgreementBinding inflate(@NonNull LayoutInflater inflater) {
    // No parent is given, so the root's XML layout params are dropped and the view comes back
    // unattached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static SignupwebAgreementBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflates detached, using the parent only to build layout params; the manual attach below
    // needs a non-null parent whenever attachToParent is true.
    View root = inflater.inflate(R.layout.signupweb_agreement, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static SignupwebAgreementBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first required view that is missing.
    int id;
    missingId: {
      id = R.id.animation_view;
      LottieAnimationView animationView = rootView.findViewById(id);
      if (animationView == null) {
        break missingId;
      }

      id = R.id.header;
      View header = rootView.findViewById(id);
      if (header == null) {
        break missingId;
      }
      SignupMultiScreenHeaderBinding binding_header = SignupMultiScreenHeaderBinding.bind(header);

      // No lookup here: the background field is the root itself, so llBackground and getRoot()
      // return the same object, and a root that is not a RelativeLayout throws ClassCastException
      // at this cast.
      RelativeLayout llBackground = (RelativeLayout) rootView;

      id = R.id.pdfView;
      PDFView pdfView = rootView.findViewById(id);
      if (pdfView == null) {
        break missingId;
      }

      return new SignupwebAgreementBinding((RelativeLayout) rootView, animationView, binding_header,
          llBackground, pdfView);
    }
    // Runs only after a break. For example, a layout lacking pdfView reports that name, but if
    // animation_view is also absent it is reported instead, because it is searched first.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
