/*
 * Binds the pinlock layout, a RelativeLayout holding an animation view, a PIN entry field, an
 * image and two text views, to typed fields. inflate creates the tree and delegates to bind. bind
 * resolves each view by ID and fails with a NullPointerException naming the first ID it cannot
 * find.
 */
package com.brimevik.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.airbnb.lottie.LottieAnimationView;
import com.brimevik.R;
import com.brimevik.customui.MyEditText;
import com.brimevik.customui.MyTextView;

public final class PinlockBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final LottieAnimationView animationView;

  @NonNull
  public final MyTextView cancelPinTv;

  @NonNull
  public final MyEditText etPin;

  @NonNull
  public final ImageView imgPin;

  @NonNull
  public final MyTextView okPinTv;

  private PinlockBinding(@NonNull RelativeLayout rootView,
      @NonNull LottieAnimationView animationView, @NonNull MyTextView cancelPinTv,
      @NonNull MyEditText etPin, @NonNull ImageView imgPin, @NonNull MyTextView okPinTv) {
    this.rootView = rootView;
    this.animationView = animationView;
    this.cancelPinTv = cancelPinTv;
    this.etPin = etPin;
    this.imgPin = imgPin;
    this.okPinTv = okPinTv;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static PinlockBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static PinlockBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
      boolean attachToParent) {
    // The tree is inflated detached and, if requested, attached afterwards with addView, so bind
    // always receives the layout's own root. Passing attachToParent as true requires a non-null
    // parent.
    View root = inflater.inflate(R.layout.pinlock, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static PinlockBinding bind(@NonNull View rootView) {
    int id;
    // Lookups run top to bottom and the first null breaks out, leaving id set to that view's ID
    // for the error below.
    missingId: {
      id = R.id.animation_view;
      LottieAnimationView animationView = rootView.findViewById(id);
      if (animationView == null) {
        break missingId;
      }

      id = R.id.cancel_pin_tv;
      MyTextView cancelPinTv = rootView.findViewById(id);
      if (cancelPinTv == null) {
        break missingId;
      }

      id = R.id.et_pin;
      MyEditText etPin = rootView.findViewById(id);
      if (etPin == null) {
        break missingId;
      }

      id = R.id.img_pin;
      ImageView imgPin = rootView.findViewById(id);
      if (imgPin == null) {
        break missingId;
      }

      id = R.id.ok_pin_tv;
      MyTextView okPinTv = rootView.findViewById(id);
      if (okPinTv == null) {
        break missingId;
      }

      // The cast happens only after all five lookups succeed. A root of another type throws
      // ClassCastException here.
      return new PinlockBinding((RelativeLayout) rootView, animationView, cancelPinTv, etPin,
          imgPin, okPinTv);
    }
    // Reports the missing view by its resource name, not its raw int, so the failure can be traced
    // to the layout entry.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
