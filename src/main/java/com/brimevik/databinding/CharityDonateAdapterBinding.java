/*
 * Binds the charity_donate_adapter layout to typed fields: inflate builds the view tree and passes
 * its root to bind, which finds five required children by id and keeps them with the root. The
 * root must be a LinearLayout, and a missing child makes bind throw a NullPointerException naming
 * that id.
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
import com.brimevik.customui.MyEditText;
import com.brimevik.customui.MyTextView;

public final class CharityDonateAdapterBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final MyTextView amount1;

  @NonNull
  public final ImageView imgSelectionTen;

  @NonNull
  public final LinearLayout lvOtherAmt;

  @NonNull
  public final MyEditText otherAmount;

  @NonNull
  public final MyTextView usd;

  private CharityDonateAdapterBinding(@NonNull LinearLayout rootView,
      @NonNull MyTextView amount1, @NonNull ImageView imgSelectionTen,
      @NonNull LinearLayout lvOtherAmt, @NonNull MyEditText otherAmount,
      @NonNull MyTextView usd) {
    this.rootView = rootView;
    this.amount1 = amount1;
    this.imgSelectionTen = imgSelectionTen;
    this.lvOtherAmt = lvOtherAmt;
    this.otherAmount = otherAmount;
    this.usd = usd;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static CharityDonateAdapterBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static CharityDonateAdapterBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflated with attachToParent false, so parent only lends layout params and the new root, not
    // parent, is returned. It is then added by hand, which needs a non-null parent when
    // attachToParent is true.
    View root = inflater.inflate(R.layout.charity_donate_adapter, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static CharityDonateAdapterBinding bind(@NonNull View rootView) {
    int id;
    // Each failed lookup breaks out of this block with id still set to that lookup's id, so the
    // error names the first missing child in the order below.
    missingId: {
      id = R.id.amount1;
      MyTextView amount1 = rootView.findViewById(id);
      if (amount1 == null) {
        break missingId;
      }

      id = R.id.img_selectionTen;
      ImageView imgSelectionTen = rootView.findViewById(id);
      if (imgSelectionTen == null) {
        break missingId;
      }

      id = R.id.lvOtherAmt;
      LinearLayout lvOtherAmt = rootView.findViewById(id);
      if (lvOtherAmt == null) {
        break missingId;
      }

      id = R.id.otherAmount;
      MyEditText otherAmount = rootView.findViewById(id);
      if (otherAmount == null) {
        break missingId;
      }

      id = R.id.usd;
      MyTextView usd = rootView.findViewById(id);
      if (usd == null) {
        break missingId;
      }

      // The cast throws ClassCastException if rootView is not a LinearLayout.
      return new CharityDonateAdapterBinding((LinearLayout) rootView, amount1, imgSelectionTen,
          lvOtherAmt, otherAmount, usd);
    }
    // getResourceName turns the failing id into its full package:type/entry name for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
