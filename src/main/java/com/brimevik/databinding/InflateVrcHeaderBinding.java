/*
 * Inflates the header strip layout, or wraps one already inflated, and keeps its LinearLayout root
 * plus nine child views in final fields: image views, text views, nested layouts and one Volley
 * NetworkImageView. inflate always goes through bind. bind checks the ids in a fixed order and
 * either builds the instance or throws naming the first id that did not resolve.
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

public final class InflateVrcHeaderBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ImageView accountIcon;

  @NonNull
  public final ImageView dropdownIcon;

  /**
   * A Volley NetworkImageView rather than a plain ImageView, so a caller can hand it an image URL
   * and an ImageLoader. It sits beside logoViewImage, which is a separate ImageView under its own
   * id.
   */
  @NonNull
  public final NetworkImageView logoView;

  @NonNull
  public final ImageView logoViewImage;

  @NonNull
  public final MyTextView pageTitle;

  @NonNull
  public final LinearLayout stripLayout;

  @NonNull
  public final LinearLayout walletAndDropdownLay;

  @NonNull
  public final MyTextView walletNoText;

  /**
   * A distinct view from walletNoText, looked up under its own id wallet_no_text1; both must be
   * present for bind to succeed.
   */
  @NonNull
  public final MyTextView walletNoText1;

  private InflateVrcHeaderBinding(@NonNull LinearLayout rootView, @NonNull ImageView accountIcon,
      @NonNull ImageView dropdownIcon, @NonNull NetworkImageView logoView,
      @NonNull ImageView logoViewImage, @NonNull MyTextView pageTitle,
      @NonNull LinearLayout stripLayout, @NonNull LinearLayout walletAndDropdownLay,
      @NonNull MyTextView walletNoText, @NonNull MyTextView walletNoText1) {
    this.rootView = rootView;
    this.accountIcon = accountIcon;
    this.dropdownIcon = dropdownIcon;
    this.logoView = logoView;
    this.logoViewImage = logoViewImage;
    this.pageTitle = pageTitle;
    this.stripLayout = stripLayout;
    this.walletAndDropdownLay = walletAndDropdownLay;
    this.walletNoText = walletNoText;
    this.walletNoText1 = walletNoText1;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static InflateVrcHeaderBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static InflateVrcHeaderBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attach is always false here so that root stays the inflated layout's top view. Attaching
    // happens in the next step, only when asked for, and then parent must not be null.
    View root = inflater.inflate(R.layout.inflate_vrc_header, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static InflateVrcHeaderBinding bind(@NonNull View rootView) {
    // Look up each required child; break out with the id of the first one missing.
    int id;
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
      // The declared type drives the cast. A view under logo_view that is not a NetworkImageView
      // throws ClassCastException instead of reaching the null check.
      NetworkImageView logoView = rootView.findViewById(id);
      if (logoView == null) {
        break missingId;
      }

      id = R.id.logo_viewImage;
      ImageView logoViewImage = rootView.findViewById(id);
      if (logoViewImage == null) {
        break missingId;
      }

      id = R.id.pageTitle;
      MyTextView pageTitle = rootView.findViewById(id);
      if (pageTitle == null) {
        break missingId;
      }

      id = R.id.strip_layout;
      LinearLayout stripLayout = rootView.findViewById(id);
      if (stripLayout == null) {
        break missingId;
      }

      id = R.id.wallet_and_dropdown_lay;
      LinearLayout walletAndDropdownLay = rootView.findViewById(id);
      if (walletAndDropdownLay == null) {
        break missingId;
      }

      id = R.id.wallet_no_text;
      MyTextView walletNoText = rootView.findViewById(id);
      if (walletNoText == null) {
        break missingId;
      }

      id = R.id.wallet_no_text1;
      MyTextView walletNoText1 = rootView.findViewById(id);
      if (walletNoText1 == null) {
        break missingId;
      }

      // Built only when all nine lookups succeeded. The cast requires the layout's top view to be
      // a LinearLayout; any other root class fails here.
      return new InflateVrcHeaderBinding((LinearLayout) rootView, accountIcon, dropdownIcon,
          logoView, logoViewImage, pageTitle, stripLayout, walletAndDropdownLay, walletNoText,
          walletNoText1);
    }
    // id keeps the value from the step that broke out. For example, a missing pageTitle leaves id
    // at R.id.pageTitle after the four icon and logo lookups passed, and the message carries its
    // full resource name.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
