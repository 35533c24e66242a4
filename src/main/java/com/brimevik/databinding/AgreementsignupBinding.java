/*
 * Binds the agreementsignup layout, a LinearLayout holding an animation view, a header include, a
 * PDFView, a logo container and a go-back text. bind resolves five IDs in a fixed order; the root
 * doubles as llBackground. The first missing ID stops binding with a NullPointerException that
 * names it. inflate only creates the tree, optionally attaches it, and defers to bind.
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

import com.airbnb.lottie.LottieAnimationView;
import com.github.barteksc.pdfviewer.PDFView;
import com.brimevik.R;
import com.brimevik.customui.MyTextView;

public final class AgreementsignupBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final LottieAnimationView animationView;

  @NonNull
  public final SignupMultiScreenHeaderBinding header;

  /**
   * This is the same object as rootView, assigned in bind from the root itself.
   */
  @NonNull
  public final LinearLayout llBackground;

  @NonNull
  public final RelativeLayout lvLogo;

  @NonNull
  public final PDFView pdfView;

  @NonNull
  public final MyTextView tvGoBack;

  private AgreementsignupBinding(@NonNull LinearLayout rootView,
      @NonNull LottieAnimationView animationView, @NonNull SignupMultiScreenHeaderBinding header,
      @NonNull LinearLayout llBackground, @NonNull RelativeLayout lvLogo,
      @NonNull PDFView pdfView, @NonNull MyTextView tvGoBack) {
    this.rootView = rootView;
    this.animationView = animationView;
    this.header = header;
    this.llBackground = llBackground;
    this.lvLogo = lvLogo;
    this.pdfView = pdfView;
    this.tvGoBack = tvGoBack;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static AgreementsignupBinding inflate(@NonNull LayoutInflater inflater) {
    // Without a parent, the root's layout_ attributes get no params and the view is returned
    // unattached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static AgreementsignupBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater never attaches the root here; the parent only supplies layout params. With
    // attachToParent true, the parent must be non-null for the addView below.
    View root = inflater.inflate(R.layout.agreementsignup, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static AgreementsignupBinding bind(@NonNull View rootView) {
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
      // The header view becomes the root handed to SignupMultiScreenHeaderBinding.bind.
      SignupMultiScreenHeaderBinding binding_header = SignupMultiScreenHeaderBinding.bind(header);

      // The cast here and the one in the return both require the layout root to be a LinearLayout,
      // or a ClassCastException follows.
      LinearLayout llBackground = (LinearLayout) rootView;

      id = R.id.lv_logo;
      // In this layout lv_logo is a RelativeLayout, while ActivityWebviewBinding reads the same ID
      // as a LinearLayout. Each binding casts by its own layout, so changing the view type needs
      // the matching field type.
      RelativeLayout lvLogo = rootView.findViewById(id);
      if (lvLogo == null) {
        break missingId;
      }

      id = R.id.pdfView;
      PDFView pdfView = rootView.findViewById(id);
      if (pdfView == null) {
        break missingId;
      }

      id = R.id.tv_go_back;
      MyTextView tvGoBack = rootView.findViewById(id);
      if (tvGoBack == null) {
        break missingId;
      }

      return new AgreementsignupBinding((LinearLayout) rootView, animationView, binding_header,
          llBackground, lvLogo, pdfView, tvGoBack);
    }
    // Example: if pdfView is missing, id holds R.id.pdfView, the message ends with "id/pdfView",
    // and tv_go_back is never checked.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
