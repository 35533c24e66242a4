/*
 * Gives typed access to a layout that holds a WebView, an animation view and a nested header under
 * a RelativeLayout root. Both inflate overloads end in bind, which searches the root by id and
 * builds an instance only when every required child exists. The header view is wrapped in its own
 * binding object, and the background field is the root itself.
 */
package com.brimevik.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.WebView;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.airbnb.lottie.LottieAnimationView;
import com.brimevik.R;

public final class SignupwebviewBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final LottieAnimationView animationView;

  @NonNull
  public final SignupMultiScreenHeaderBinding header;

  @NonNull
  public final RelativeLayout llBackground;

  @NonNull
  public final WebView webView;

  private SignupwebviewBinding(@NonNull RelativeLayout rootView,
      @NonNull LottieAnimationView animationView, @NonNull SignupMultiScreenHeaderBinding header,
      @NonNull RelativeLayout llBackground, @NonNull WebView webView) {
    this.rootView = rootView;
    this.animationView = animationView;
    this.header = header;
    this.llBackground = llBackground;
    this.webView = webView;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static SignupwebviewBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static SignupwebviewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent, if given, only shapes the root's layout params; attachment happens below and
    // throws NullPointerException if attachToParent is true with a null parent.
    View root = inflater.inflate(R.layout.signupwebview, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static SignupwebviewBinding bind(@NonNull View rootView) {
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

      // Assigned from the root without a search or null check, so it always equals getRoot(); id
      // keeps the header's value here but is read only after a break.
      RelativeLayout llBackground = (RelativeLayout) rootView;

      // Last lookup, so its id is reported only when the animation view and header were both
      // found.
      id = R.id.webView;
      WebView webView = rootView.findViewById(id);
      if (webView == null) {
        break missingId;
      }

      return new SignupwebviewBinding((RelativeLayout) rootView, animationView, binding_header,
          llBackground, webView);
    }
    // Reached only by a break; the first missing id's resource name goes into the
    // NullPointerException message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
