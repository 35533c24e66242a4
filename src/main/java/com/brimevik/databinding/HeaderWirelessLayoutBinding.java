/*
 * Wraps an inflated layout whose root is a LinearLayout and holds final references to eleven child
 * views found by ID, so callers can use them without repeated lookups. Both inflate overloads
 * create the view tree and pass its root to bind. bind checks every required child before it calls
 * the private constructor. If a child is absent, construction stops with a NullPointerException
 * naming that ID, so a constructed instance never holds a null field.
 */
package com.brimevik.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.android.volley.toolbox.NetworkImageView;
import com.brimevik.R;
import com.brimevik.customui.MyTextView;

public final class HeaderWirelessLayoutBinding implements ViewBinding {
  /**
   * Kept private and exposed only through getRoot, which narrows the return type to LinearLayout.
   */
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ImageView accountIcon;

  @NonNull
  public final ImageView dropdownIcon;

  @NonNull
  public final ImageView imgGoldenLeft;

  @NonNull
  public final ImageView imgGoldenRight;

  @NonNull
  public final NetworkImageView logoView;

  @NonNull
  public final ImageView logoViewImage;

  @NonNull
  public final MyTextView pageTitle;

  @NonNull
  public final RelativeLayout rvLogo;

  @NonNull
  public final LinearLayout stripLayout;

  @NonNull
  public final LinearLayout walletAndDropdownLay;

  @NonNull
  public final MyTextView walletNoText;

  /**
   * Only bind calls this, and only after every argument has been found non-null, which is why each
   * field can carry the NonNull annotation.
   */
  private HeaderWirelessLayoutBinding(@NonNull LinearLayout rootView,
      @NonNull ImageView accountIcon, @NonNull ImageView dropdownIcon,
      @NonNull ImageView imgGoldenLeft, @NonNull ImageView imgGoldenRight,
      @NonNull NetworkImageView logoView, @NonNull ImageView logoViewImage,
      @NonNull MyTextView pageTitle, @NonNull RelativeLayout rvLogo,
      @NonNull LinearLayout stripLayout, @NonNull LinearLayout walletAndDropdownLay,
      @NonNull MyTextView walletNoText) {
    this.rootView = rootView;
    this.accountIcon = accountIcon;
    this.dropdownIcon = dropdownIcon;
    this.imgGoldenLeft = imgGoldenLeft;
    this.imgGoldenRight = imgGoldenRight;
    this.logoView = logoView;
    this.logoViewImage = logoViewImage;
    this.pageTitle = pageTitle;
    this.rvLogo = rvLogo;
    this.stripLayout = stripLayout;
    this.walletAndDropdownLay = walletAndDropdownLay;
    this.walletNoText = walletNoText;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static HeaderWirelessLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent and without attaching, so the root gets no layout params from a
    // parent until the caller adds it somewhere.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static HeaderWirelessLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing parent while always using false lets the inflater build layout params from the
    // parent's type without adding the view; attaching is done separately below. When
    // attachToParent is true, parent must be non-null, or addView throws a NullPointerException.
    View root = inflater.inflate(R.layout.header_wireless_layout, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    // Binding happens after any attach, so if a child is missing, the inflated root has already
    // been added to parent by the time bind throws.
    return bind(root);
  }

  @NonNull
  public static HeaderWirelessLayoutBinding bind(@NonNull View rootView) {
    // Looks up each required child; the first missing one breaks out to report its ID.
    int id;
    missingId: {
      // id is overwritten before each lookup, so after a break it holds exactly the ID that was
      // not found. When several are missing, the earliest in this order is reported; for example,
      // account_icon is named before wallet_no_text.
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

      id = R.id.img_golden_left;
      ImageView imgGoldenLeft = rootView.findViewById(id);
      if (imgGoldenLeft == null) {
        break missingId;
      }

      id = R.id.img_golden_right;
      ImageView imgGoldenRight = rootView.findViewById(id);
      if (imgGoldenRight == null) {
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

      id = R.id.pageTitle;
      MyTextView pageTitle = rootView.findViewById(id);
      if (pageTitle == null) {
        break missingId;
      }

      id = R.id.rv_logo;
      RelativeLayout rvLogo = rootView.findViewById(id);
      if (rvLogo == null) {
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

      return new HeaderWirelessLayoutBinding((LinearLayout) rootView, accountIcon, dropdownIcon,
          imgGoldenLeft, imgGoldenRight, logoView, logoViewImage, pageTitle, rvLogo, stripLayout,
          walletAndDropdownLay, walletNoText);
    }
    // Converts the numeric ID to its resource name in package:type/entry form, so the message
    // points at the layout entry rather than a raw integer.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
