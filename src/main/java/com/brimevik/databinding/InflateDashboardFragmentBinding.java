/*
 * Gives typed access to eleven children of a layout rooted at a LinearLayout. Both inflate
 * overloads create the tree and defer to bind. bind looks up each ID in a fixed order and either
 * constructs the binding with all views or throws a NullPointerException naming the first ID not
 * found. Ten of these IDs are the same ones HeaderWirelessLayoutBinding looks up, with
 * heading_name in place of pageTitle, but the two classes share no code.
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

public final class InflateDashboardFragmentBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ImageView accountIcon;

  @NonNull
  public final ImageView dropdownIcon;

  /**
   * This is the only child not also bound by HeaderWirelessLayoutBinding, which has pageTitle in
   * its place.
   */
  @NonNull
  public final MyTextView headingName;

  @NonNull
  public final ImageView imgGoldenLeft;

  @NonNull
  public final ImageView imgGoldenRight;

  @NonNull
  public final NetworkImageView logoView;

  @NonNull
  public final ImageView logoViewImage;

  @NonNull
  public final RelativeLayout rvLogo;

  @NonNull
  public final LinearLayout stripLayout;

  @NonNull
  public final LinearLayout walletAndDropdownLay;

  @NonNull
  public final MyTextView walletNoText;

  /**
   * Called only from bind once all eleven lookups succeed, so no field is ever null.
   */
  private InflateDashboardFragmentBinding(@NonNull LinearLayout rootView,
      @NonNull ImageView accountIcon, @NonNull ImageView dropdownIcon,
      @NonNull MyTextView headingName, @NonNull ImageView imgGoldenLeft,
      @NonNull ImageView imgGoldenRight, @NonNull NetworkImageView logoView,
      @NonNull ImageView logoViewImage, @NonNull RelativeLayout rvLogo,
      @NonNull LinearLayout stripLayout, @NonNull LinearLayout walletAndDropdownLay,
      @NonNull MyTextView walletNoText) {
    this.rootView = rootView;
    this.accountIcon = accountIcon;
    this.dropdownIcon = dropdownIcon;
    this.headingName = headingName;
    this.imgGoldenLeft = imgGoldenLeft;
    this.imgGoldenRight = imgGoldenRight;
    this.logoView = logoView;
    this.logoViewImage = logoViewImage;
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
  public static InflateDashboardFragmentBinding inflate(@NonNull LayoutInflater inflater) {
    // Same as passing a null parent and false: the root is returned unattached and without layout
    // params derived from a parent.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static InflateDashboardFragmentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Always false here, so inflate returns the inflated root rather than parent. Attaching, when
    // asked, is a separate addView call that needs a non-null parent.
    View root = inflater.inflate(R.layout.inflate_dashboard_fragment, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    // If bind throws, a root already added to parent stays there.
    return bind(root);
  }

  @NonNull
  public static InflateDashboardFragmentBinding bind(@NonNull View rootView) {
    // Looks up each required child; the first missing one breaks out to report its ID.
    int id;
    missingId: {
      // Order matters only for reporting: with dropdown_icon and wallet_no_text both absent,
      // dropdown_icon is named, since id still holds it when the break happens.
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

      id = R.id.heading_name;
      MyTextView headingName = rootView.findViewById(id);
      if (headingName == null) {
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

      // rootView itself must be a LinearLayout for this cast. A matching set of children under
      // another root type fails with ClassCastException instead of the missing-ID message.
      return new InflateDashboardFragmentBinding((LinearLayout) rootView, accountIcon, dropdownIcon,
          headingName, imgGoldenLeft, imgGoldenRight, logoView, logoViewImage, rvLogo, stripLayout,
          walletAndDropdownLay, walletNoText);
    }
    // id here is the one whose lookup returned null, turned into its resource name for the
    // message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
