/*
 * Gives a row of the phonelist_adapter layout typed access to its eight child views plus its
 * LinearLayout root. inflate builds the row from the layout and passes it to bind, which looks up
 * each child by ID and builds the binding only if all eight are found. bind can also wrap a row
 * that was inflated elsewhere. The references are final and fixed at construction.
 */
package com.brimevik.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.brimevik.R;
import com.brimevik.customui.MyTextView;

import de.hdodenhof.circleimageview.CircleImageView;

public final class PhonelistAdapterBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final CircleImageView captureCircleImage;

  @NonNull
  public final MyTextView cardName;

  @NonNull
  public final MyTextView email;

  @NonNull
  public final MyTextView emailLayout;

  @NonNull
  public final ImageView iconArrow;

  @NonNull
  public final LinearLayout lvCircle;

  @NonNull
  public final MyTextView nickname;

  @NonNull
  public final TextView tvLetter;

  private PhonelistAdapterBinding(@NonNull LinearLayout rootView,
      @NonNull CircleImageView captureCircleImage, @NonNull MyTextView cardName,
      @NonNull MyTextView email, @NonNull MyTextView emailLayout, @NonNull ImageView iconArrow,
      @NonNull LinearLayout lvCircle, @NonNull MyTextView nickname, @NonNull TextView tvLetter) {
    this.rootView = rootView;
    this.captureCircleImage = captureCircleImage;
    this.cardName = cardName;
    this.email = email;
    this.emailLayout = emailLayout;
    this.iconArrow = iconArrow;
    this.lvCircle = lvCircle;
    this.nickname = nickname;
    this.tvLetter = tvLetter;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static PhonelistAdapterBinding inflate(@NonNull LayoutInflater inflater) {
    // Convenience overload with no parent and no attachment, equivalent to the three-argument call
    // with null and false.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static PhonelistAdapterBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The row is always inflated detached. If attachToParent is true it is added to parent
    // explicitly, which requires parent to be non-null.
    View root = inflater.inflate(R.layout.phonelist_adapter, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static PhonelistAdapterBinding bind(@NonNull View rootView) {
    int id;
    // A null from any lookup breaks to the throw after the block. Since id is reassigned before
    // every lookup, the message names whichever view was missing first in this order.
    missingId: {
      id = R.id.captureCircleImage;
      CircleImageView captureCircleImage = rootView.findViewById(id);
      if (captureCircleImage == null) {
        break missingId;
      }

      id = R.id.card_name;
      MyTextView cardName = rootView.findViewById(id);
      if (cardName == null) {
        break missingId;
      }

      id = R.id.email;
      MyTextView email = rootView.findViewById(id);
      if (email == null) {
        break missingId;
      }

      id = R.id.emailLayout;
      MyTextView emailLayout = rootView.findViewById(id);
      if (emailLayout == null) {
        break missingId;
      }

      id = R.id.icon_arrow;
      ImageView iconArrow = rootView.findViewById(id);
      if (iconArrow == null) {
        break missingId;
      }

      id = R.id.lv_circle;
      LinearLayout lvCircle = rootView.findViewById(id);
      if (lvCircle == null) {
        break missingId;
      }

      id = R.id.nickname;
      MyTextView nickname = rootView.findViewById(id);
      if (nickname == null) {
        break missingId;
      }

      id = R.id.tv_letter;
      TextView tvLetter = rootView.findViewById(id);
      if (tvLetter == null) {
        break missingId;
      }

      // The cast throws ClassCastException if the root is not a LinearLayout. It runs only after
      // all eight lookups succeed.
      return new PhonelistAdapterBinding((LinearLayout) rootView, captureCircleImage, cardName,
          email, emailLayout, iconArrow, lvCircle, nickname, tvLetter);
    }
    // The int ID is turned into its resource name, so the NullPointerException message points at
    // the layout entry instead of a number.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
