/*
 * Binds the activity_webview layout: inflate builds the view tree and bind finds each required
 * child by ID, keeping the results in public final fields so callers need no further findViewById
 * calls. bind checks views in a fixed order and stops at the first one that is absent, throwing
 * with that view's resource name. The root RelativeLayout is stored twice, as rootView for getRoot
 * and as llBackground. The header include is wrapped in its own binding.
 */
package com.brimevik.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.WebView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.airbnb.lottie.LottieAnimationView;
import com.github.barteksc.pdfviewer.PDFView;
import com.brimevik.R;

public final class ActivityWebviewBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final LottieAnimationView animationView;

  @NonNull
  public final SignupMultiScreenHeaderBinding header;

  @NonNull
  public final RelativeLayout llBackground;

  @NonNull
  public final LinearLayout lvLogo;

  @NonNull
  public final PDFView pdfView;

  @NonNull
  public final WebView webView;

  private ActivityWebviewBinding(@NonNull RelativeLayout rootView,
      @NonNull LottieAnimationView animationView, @NonNull SignupMultiScreenHeaderBinding header,
      @NonNull RelativeLayout llBackground, @NonNull LinearLayout lvLogo,
      @NonNull PDFView pdfView, @NonNull WebView webView) {
    this.rootView = rootView;
    this.animationView = animationView;
    this.header = header;
    this.llBackground = llBackground;
    this.lvLogo = lvLogo;
    this.pdfView = pdfView;
    this.webView = webView;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityWebviewBinding inflate(@NonNull LayoutInflater inflater) {
    // With a null parent the inflater has no parent to build layout params from, so layout_
    // attributes on the layout's root are not applied and the result is left unattached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityWebviewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is passed only so the root's layout params resolve against it; attaching is done
    // separately below. Passing attachToParent true with a null parent fails at addView.
    View root = inflater.inflate(R.layout.activity_webview, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityWebviewBinding bind(@NonNull View rootView) {
    // id is set before each lookup, so after a break it still holds the ID that was not found.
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

      // This is not a lookup, because the root itself is the background. This cast, like the one
      // in the return, requires the inflated root to be a RelativeLayout.
      RelativeLayout llBackground = (RelativeLayout) rootView;

      id = R.id.lv_logo;
      LinearLayout lvLogo = rootView.findViewById(id);
      if (lvLogo == null) {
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

      return new ActivityWebviewBinding((RelativeLayout) rootView, animationView, binding_header,
          llBackground, lvLogo, pdfView, webView);
    }
    // Example: if lv_logo is missing, id still holds R.id.lv_logo and the message ends with its
    // resource name, such as "...:id/lv_logo". Views after it in the order are never checked.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
