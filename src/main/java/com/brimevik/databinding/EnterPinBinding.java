/*
 * Inflates or wraps the enter_pin layout and keeps its PIN field, OK and cancel buttons, prompt
 * text and image in final fields, each found by ID once in bind, which throws when the layout
 * lacks any of them.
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

import com.brimevik.R;
import com.brimevik.customui.MyButton;
import com.brimevik.customui.MyEditText;
import com.brimevik.customui.MyTextView;

public final class EnterPinBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final MyButton cancelBtn;

  @NonNull
  public final MyTextView enterPin;

  @NonNull
  public final ImageView imgPin;

  @NonNull
  public final MyButton okBtn;

  @NonNull
  public final MyEditText pinEditText;

  private EnterPinBinding(@NonNull LinearLayout rootView, @NonNull MyButton cancelBtn,
      @NonNull MyTextView enterPin, @NonNull ImageView imgPin, @NonNull MyButton okBtn,
      @NonNull MyEditText pinEditText) {
    this.rootView = rootView;
    this.cancelBtn = cancelBtn;
    this.enterPin = enterPin;
    this.imgPin = imgPin;
    this.okBtn = okBtn;
    this.pinEditText = pinEditText;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static EnterPinBinding inflate(@NonNull LayoutInflater inflater) {
    // A null parent means no container supplies layout params and nothing is attached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static EnterPinBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent only lends layout params here, and the addView below does the attaching, so
    // attachToParent true needs a non-null parent.
    View root = inflater.inflate(R.layout.enter_pin, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static EnterPinBinding bind(@NonNull View rootView) {
    int id;
    // Each step stores its ID in id before the lookup, so a null result breaks out with id naming
    // that view; only the first absent view in this order is reported.
    missingId: {
      id = R.id.cancelBtn;
      MyButton cancelBtn = rootView.findViewById(id);
      if (cancelBtn == null) {
        break missingId;
      }

      id = R.id.enterPin;
      MyTextView enterPin = rootView.findViewById(id);
      if (enterPin == null) {
        break missingId;
      }

      id = R.id.img_pin;
      ImageView imgPin = rootView.findViewById(id);
      if (imgPin == null) {
        break missingId;
      }

      id = R.id.okBtn;
      MyButton okBtn = rootView.findViewById(id);
      if (okBtn == null) {
        break missingId;
      }

      id = R.id.pinEditText;
      MyEditText pinEditText = rootView.findViewById(id);
      if (pinEditText == null) {
        break missingId;
      }

      // Requires a LinearLayout root; a root of another type throws ClassCastException here.
      return new EnterPinBinding((LinearLayout) rootView, cancelBtn, enterPin, imgPin, okBtn,
          pinEditText);
    }
    // If pinEditText is absent, the message becomes "Missing required view with ID: " plus a name
    // of the form package:id/pinEditText.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
