/*
 * Binds the deletecommentbox layout: a RelativeLayout root with a LottieAnimationView, a
 * MyEditText and two MyTextViews. inflate creates the tree and passes its root to bind, which
 * looks the four views up by id in order and constructs the object only when all are present.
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
import com.brimevik.R;
import com.brimevik.customui.MyEditText;
import com.brimevik.customui.MyTextView;

public final class DeletecommentboxBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  /**
   * Lottie animation view from the com.airbnb.lottie library, found under the root by the id
   * animation_view.
   */
  @NonNull
  public final LottieAnimationView animationView;

  @NonNull
  public final MyEditText etDescription;

  @NonNull
  public final MyTextView tvcancel;

  @NonNull
  public final MyTextView tvsubmit;

  private DeletecommentboxBinding(@NonNull RelativeLayout rootView,
      @NonNull LottieAnimationView animationView, @NonNull MyEditText etDescription,
      @NonNull MyTextView tvcancel, @NonNull MyTextView tvsubmit) {
    this.rootView = rootView;
    this.animationView = animationView;
    this.etDescription = etDescription;
    this.tvcancel = tvcancel;
    this.tvsubmit = tvsubmit;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DeletecommentboxBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent, the root is returned detached and without parent layout params.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DeletecommentboxBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attach is false, so addView below controls attaching; attachToParent true needs a non-null
    // parent.
    View root = inflater.inflate(R.layout.deletecommentbox, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DeletecommentboxBinding bind(@NonNull View rootView) {
    // Breaks out with the id of the first missing view, which is reported below.
    int id;
    missingId: {
      // Order matters for the error: if animation_view and tvsubmit were both absent, only
      // animation_view is named.
      id = R.id.animation_view;
      LottieAnimationView animationView = rootView.findViewById(id);
      if (animationView == null) {
        break missingId;
      }

      id = R.id.et_description;
      MyEditText etDescription = rootView.findViewById(id);
      if (etDescription == null) {
        break missingId;
      }

      id = R.id.tvcancel;
      MyTextView tvcancel = rootView.findViewById(id);
      if (tvcancel == null) {
        break missingId;
      }

      id = R.id.tvsubmit;
      MyTextView tvsubmit = rootView.findViewById(id);
      if (tvsubmit == null) {
        break missingId;
      }

      // The RelativeLayout cast runs last, after all four lookups, so a root of another type fails
      // with ClassCastException rather than with a missing-view message.
      return new DeletecommentboxBinding((RelativeLayout) rootView, animationView, etDescription,
          tvcancel, tvsubmit);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
