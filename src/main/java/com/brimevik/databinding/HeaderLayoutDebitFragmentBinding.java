/*
 * Gives typed access to the debit fragment header: icons, a heading, two logo views, several
 * container layouts and two wallet number texts. Either inflate method builds the tree from the
 * layout and hands its root to bind. bind looks up eleven ids in a fixed order and stops at the
 * first that is absent, throwing a NullPointerException that names it. When all are present, the
 * private constructor stores them together with the root, which bind casts to LinearLayout.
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

public final class HeaderLayoutDebitFragmentBinding implements ViewBinding {
  /**
   * Returned by getRoot; the cast in bind requires the layout's root element to be a LinearLayout,
   * or bind throws a ClassCastException.
   */
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ImageView accountIcon;

  @NonNull
  public final ImageView dropdownIcon;

  @NonNull
  public final MyTextView headingName;

  /**
   * Volley NetworkImageView that loads its image from a URL; it is found under logo_view, separate
   * from the plain logoViewImage.
   */
  @NonNull
  public final NetworkImageView logoView;

  @NonNull
  public final ImageView logoViewImage;

  @NonNull
  public final LinearLayout lvBkcolor;

  @NonNull
  public final LinearLayout lvWallet;

  @NonNull
  public final LinearLayout stripLayout;

  @NonNull
  public final LinearLayout walletAndDropdownLay;

  /**
   * Bound from wallet_no_text, while walletNoText1 comes from wallet_no_text1; the two are
   * distinct views, and both must exist.
   */
  @NonNull
  public final MyTextView walletNoText;

  @NonNull
  public final MyTextView walletNoText1;

  private HeaderLayoutDebitFragmentBinding(@NonNull LinearLayout rootView,
      @NonNull ImageView accountIcon, @NonNull ImageView dropdownIcon,
      @NonNull MyTextView headingName, @NonNull NetworkImageView logoView,
      @NonNull ImageView logoViewImage, @NonNull LinearLayout lvBkcolor,
      @NonNull LinearLayout lvWallet, @NonNull LinearLayout stripLayout,
      @NonNull LinearLayout walletAndDropdownLay, @NonNull MyTextView walletNoText,
      @NonNull MyTextView walletNoText1) {
    this.rootView = rootView;
    this.accountIcon = accountIcon;
    this.dropdownIcon = dropdownIcon;
    this.headingName = headingName;
    this.logoView = logoView;
    this.logoViewImage = logoViewImage;
    this.lvBkcolor = lvBkcolor;
    this.lvWallet = lvWallet;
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
  public static HeaderLayoutDebitFragmentBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent, so nothing is attached and the root's layout attributes get no
    // container to produce parameters for.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static HeaderLayoutDebitFragmentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // false is passed here whatever the caller asked for, so the inflater returns the inflated
    // root itself; parent is still used to build matching layout params.
    View root = inflater.inflate(R.layout.header_layout_debit_fragment, parent, false);
    // Attachment happens before bind, so on a missing view the root is already inside parent when
    // the exception is thrown. A true flag with a null parent throws a NullPointerException at
    // addView.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static HeaderLayoutDebitFragmentBinding bind(@NonNull View rootView) {
    // Each lookup breaks out with the id of the first missing view.
    int id;
    // A successful pass returns from inside this block, so leaving it always means a break with id
    // set to the failed lookup. For example, if everything up to lv_wallet is found but
    // strip_layout is not, the error names strip_layout and the last three ids are never checked.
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

      id = R.id.heading_name;
      MyTextView headingName = rootView.findViewById(id);
      if (headingName == null) {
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

      id = R.id.lv_bkcolor;
      LinearLayout lvBkcolor = rootView.findViewById(id);
      if (lvBkcolor == null) {
        break missingId;
      }

      id = R.id.lv_wallet;
      LinearLayout lvWallet = rootView.findViewById(id);
      if (lvWallet == null) {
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

      // Only reached when all eleven lookups returned non-null views.
      return new HeaderLayoutDebitFragmentBinding((LinearLayout) rootView, accountIcon,
          dropdownIcon, headingName, logoView, logoViewImage, lvBkcolor, lvWallet, stripLayout,
          walletAndDropdownLay, walletNoText, walletNoText1);
    }
    // getResourceName turns the id into its package-qualified name, so the message identifies the
    // view by name rather than by number.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
