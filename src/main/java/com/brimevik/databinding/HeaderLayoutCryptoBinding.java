/*
 * Gives typed access to a crypto header layout: account and dropdown icons, two logo views, a
 * strip container and the wallet number text. Either inflate method builds the tree and calls
 * bind. bind resolves six ids in a fixed order and throws a NullPointerException naming the first
 * one that is absent. Otherwise it wraps the root, which must be a LinearLayout, together with all
 * six views.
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

import com.android.volley.toolbox.NetworkImageView;
import com.brimevik.R;
import com.brimevik.customui.MyTextView;

public final class HeaderLayoutCryptoBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ImageView accountIcon;

  @NonNull
  public final ImageView dropdownIcon;

  /**
   * A Volley NetworkImageView, which loads its picture from a URL through a Volley ImageLoader; it
   * is bound as a separate field from the plain ImageView below.
   */
  @NonNull
  public final NetworkImageView logoView;

  @NonNull
  public final ImageView logoViewImage;

  @NonNull
  public final LinearLayout stripLayout;

  @NonNull
  public final MyTextView walletNoText;

  private HeaderLayoutCryptoBinding(@NonNull LinearLayout rootView, @NonNull ImageView accountIcon,
      @NonNull ImageView dropdownIcon, @NonNull NetworkImageView logoView,
      @NonNull ImageView logoViewImage, @NonNull LinearLayout stripLayout,
      @NonNull MyTextView walletNoText) {
    this.rootView = rootView;
    this.accountIcon = accountIcon;
    this.dropdownIcon = dropdownIcon;
    this.logoView = logoView;
    this.logoViewImage = logoViewImage;
    this.stripLayout = stripLayout;
    this.walletNoText = walletNoText;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static HeaderLayoutCryptoBinding inflate(@NonNull LayoutInflater inflater) {
    // Without a parent the returned root is detached, and the caller must add it to a container
    // before it is shown.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static HeaderLayoutCryptoBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The attach flag is not passed to the inflater; attachment happens below instead, so bind
    // always receives the inflated root rather than parent.
    View root = inflater.inflate(R.layout.header_layout_crypto, parent, false);
    // A true flag with a null parent throws a NullPointerException here.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static HeaderLayoutCryptoBinding bind(@NonNull View rootView) {
    // Each lookup breaks out with the id of the first missing view.
    int id;
    // id is set before each lookup, so after a break it names the missing view. For example, with
    // accountIcon and dropdownIcon present but logoView absent, the message names logo_view.
    missingId: {
      id = R.id.account_icon;
      ImageView accountIcon = rootView.findViewById(id);
      if (accountIcon == null) {
        break missingId;
      }

      id = R.id.dropdown_icon;
      ImageView dropdownIcon = rootView.findViewById(id);
      if (dropdownIcon == null) {
        break missingId;
      }

      id = R.id.logo_view;
      NetworkImageView logoView = rootView.findViewById(id);
      if (logoView == null) {
        break missingId;
      }

      id = R.id.logo_viewImage;
      ImageView logoViewImage = rootView.findViewById(id);
      if (logoViewImage == null) {
        break missingId;
      }

      id = R.id.strip_layout;
      LinearLayout stripLayout = rootView.findViewById(id);
      if (stripLayout == null) {
        break missingId;
      }

      id = R.id.wallet_no_text;
      MyTextView walletNoText = rootView.findViewById(id);
      if (walletNoText == null) {
        break missingId;
      }

      // Constructed only after all six lookups succeed, so every field of the returned binding is
      // non-null.
      return new HeaderLayoutCryptoBinding((LinearLayout) rootView, accountIcon, dropdownIcon,
          logoView, logoViewImage, stripLayout, walletNoText);
    }
    // Converts the numeric id into its resource name for the error message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
