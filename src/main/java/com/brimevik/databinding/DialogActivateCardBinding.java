/*
 * Gives typed access to the five views of the dialog_activate_card layout through final public
 * fields that bind fills once. inflate builds the tree, adds it to a parent only when asked, and
 * then calls bind. bind checks each id in order and throws a NullPointerException naming the first
 * one it cannot find.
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

public final class DialogActivateCardBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final MyButton btnActivatePhysicalcard;

  @NonNull
  public final MyButton btnCancel;

  @NonNull
  public final MyEditText cardNumber;

  @NonNull
  public final MyTextView enterPin;

  @NonNull
  public final ImageView imgPin;

  private DialogActivateCardBinding(@NonNull LinearLayout rootView,
      @NonNull MyButton btnActivatePhysicalcard, @NonNull MyButton btnCancel,
      @NonNull MyEditText cardNumber, @NonNull MyTextView enterPin, @NonNull ImageView imgPin) {
    this.rootView = rootView;
    this.btnActivatePhysicalcard = btnActivatePhysicalcard;
    this.btnCancel = btnCancel;
    this.cardNumber = cardNumber;
    this.enterPin = enterPin;
    this.imgPin = imgPin;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogActivateCardBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogActivateCardBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflation never attaches by itself; the parent only shapes the layout params, and a true
    // attachToParent needs a non-null parent for the addView call.
    View root = inflater.inflate(R.layout.dialog_activate_card, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogActivateCardBinding bind(@NonNull View rootView) {
    // Any missing view breaks out of the block, leaving its id for the error message.
    int id;
    // For example, if card_Number is absent, the two button lookups succeed, id is left at
    // R.id.card_Number, enterPin and img_pin are never looked up, and the message names
    // card_Number.
    missingId: {
      id = R.id.btn_activate_physicalcard;
      MyButton btnActivatePhysicalcard = rootView.findViewById(id);
      if (btnActivatePhysicalcard == null) {
        break missingId;
      }

      id = R.id.btn_cancel;
      MyButton btnCancel = rootView.findViewById(id);
      if (btnCancel == null) {
        break missingId;
      }

      id = R.id.card_Number;
      MyEditText cardNumber = rootView.findViewById(id);
      if (cardNumber == null) {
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

      // The root is cast to LinearLayout only here, after every lookup has passed, so a root of
      // another type ends in a ClassCastException rather than the missing-view error.
      return new DialogActivateCardBinding((LinearLayout) rootView, btnActivatePhysicalcard,
          btnCancel, cardNumber, enterPin, imgPin);
    }
    // Converts the failing id to its resource name so the message is readable.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
