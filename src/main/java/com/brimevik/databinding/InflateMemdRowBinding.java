/*
 * Holds typed references to the three child views of the inflate_memd_row layout: a CardView, a
 * CircularImageView and a MyTextView. Both inflate overloads end in bind, which builds the binding
 * only when all three ids are found, so no public field is null. Otherwise it throws, naming the
 * first missing id. The root must be a LinearLayout and is returned by getRoot.
 */
package com.brimevik.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.cardview.widget.CardView;
import androidx.viewbinding.ViewBinding;

import com.brimevik.R;
import com.brimevik.customui.CircularImageView;
import com.brimevik.customui.MyTextView;

public final class InflateMemdRowBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final CardView cardCrypto;

  @NonNull
  public final CircularImageView imgUser;

  @NonNull
  public final MyTextView userName;

  private InflateMemdRowBinding(@NonNull LinearLayout rootView, @NonNull CardView cardCrypto,
      @NonNull CircularImageView imgUser, @NonNull MyTextView userName) {
    this.rootView = rootView;
    this.cardCrypto = cardCrypto;
    this.imgUser = imgUser;
    this.userName = userName;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static InflateMemdRowBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static InflateMemdRowBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // parent only supplies layout parameters and addView attaches afterwards, so a non-null parent
    // is required when attachToParent is true.
    View root = inflater.inflate(R.layout.inflate_memd_row, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static InflateMemdRowBinding bind(@NonNull View rootView) {
    // Each lookup records its ID first so a missing view can be reported by name.
    int id;
    // A missing view breaks out with id set to it. If img_user is absent, card_crypto passes and
    // img_user is what gets reported.
    missingId: {
      id = R.id.card_crypto;
      CardView cardCrypto = rootView.findViewById(id);
      if (cardCrypto == null) {
        break missingId;
      }

      id = R.id.img_user;
      CircularImageView imgUser = rootView.findViewById(id);
      if (imgUser == null) {
        break missingId;
      }

      id = R.id.user_name;
      MyTextView userName = rootView.findViewById(id);
      if (userName == null) {
        break missingId;
      }

      // Throws ClassCastException if the root is not a LinearLayout.
      return new InflateMemdRowBinding((LinearLayout) rootView, cardCrypto, imgUser, userName);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
