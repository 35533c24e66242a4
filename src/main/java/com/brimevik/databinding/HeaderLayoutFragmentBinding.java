/*
 * Gives typed access to the fragment header: account and dropdown icons, a heading, two golden
 * side images, two logo views, a logo container and wallet text inside its layouts. Either inflate
 * method builds the tree and passes its root to bind. bind resolves eleven ids in a fixed order
 * and throws a NullPointerException naming the first that is absent. Otherwise it stores every
 * view, plus the root cast to LinearLayout, in final fields through the private constructor.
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

public final class HeaderLayoutFragmentBinding implements ViewBinding {
  /**
   * Returned by getRoot; bind casts it, so the layout's root element must be a LinearLayout or
   * bind throws a ClassCastException.
   */
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ImageView accountIcon;

  @NonNull
  public final ImageView dropdownIcon;

  @NonNull
  public final MyTextView headingName;

  @NonNull
  public final ImageView imgGoldenLeft;

  @NonNull
  public final ImageView imgGoldenRight;

  /**
   * Volley NetworkImageView, loaded from a URL; it is bound separately from the plain
   * logoViewImage, and both must be present.
   */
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

  private HeaderLayoutFragmentBinding(@NonNull LinearLayout rootView,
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
  public static HeaderLayoutFragmentBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflating without a parent yields a detached root whose layout attributes are not applied as
    // container parameters.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static HeaderLayoutFragmentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater is always told not to attach, so bind receives the inflated root rather than
    // parent, while parent can still shape the layout params.
    View root = inflater.inflate(R.layout.header_layout_fragment, parent, false);
    // Adding happens before bind, so on a missing view the root is already in parent when the
    // exception is thrown. A true flag with a null parent throws a NullPointerException at
    // addView.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static HeaderLayoutFragmentBinding bind(@NonNull View rootView) {
    // Each lookup breaks out with the id of the first missing view.
    int id;
    // A successful pass returns from inside the block, so falling out means a break with id set to
    // the lookup that failed. For example, if img_golden_left is found but img_golden_right is
    // not, the error names img_golden_right and the later ids go unchecked.
    missingId: {
      // findViewById searches only this root's subtree, so ids shared with other header layouts
      // resolve to the views of this tree.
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

      // Reached only after all eleven lookups return non-null, so no field of the result is null.
      return new HeaderLayoutFragmentBinding((LinearLayout) rootView, accountIcon, dropdownIcon,
          headingName, imgGoldenLeft, imgGoldenRight, logoView, logoViewImage, rvLogo, stripLayout,
          walletAndDropdownLay, walletNoText);
    }
    // getResourceName turns the int id into its package-qualified resource name for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
