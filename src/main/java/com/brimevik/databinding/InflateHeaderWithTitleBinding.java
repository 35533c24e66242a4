/*
 * Exposes the views of the inflate_header_with_title layout as typed fields. Both inflate
 * overloads inflate the layout and end in bind, which can also wrap a root inflated elsewhere.
 * bind looks up eleven required child views and takes a twelfth, lvDeatils, straight from the
 * root. The binding is built only when every lookup succeeds, so no public field is null. The root
 * must be a LinearLayout, and it serves both as getRoot's result and as lvDeatils.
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

public final class InflateHeaderWithTitleBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ImageView accountIcon;

  @NonNull
  public final ImageView dropdownIcon;

  @NonNull
  public final MyTextView dropdownTitle;

  @NonNull
  public final MyTextView dropdownTitleMW;

  @NonNull
  public final NetworkImageView logoView;

  @NonNull
  public final ImageView logoViewImage;

  /**
   * Always the same object that getRoot returns, since bind assigns the root to it.
   */
  @NonNull
  public final LinearLayout lvDeatils;

  @NonNull
  public final MyTextView pageTitle;

  @NonNull
  public final LinearLayout selectDropDown;

  @NonNull
  public final LinearLayout selectDropDownMW;

  @NonNull
  public final LinearLayout stripLayout;

  @NonNull
  public final MyTextView walletNoText;

  /**
   * Private; only bind builds instances, after its null checks.
   */
  private InflateHeaderWithTitleBinding(@NonNull LinearLayout rootView,
      @NonNull ImageView accountIcon, @NonNull ImageView dropdownIcon,
      @NonNull MyTextView dropdownTitle, @NonNull MyTextView dropdownTitleMW,
      @NonNull NetworkImageView logoView, @NonNull ImageView logoViewImage,
      @NonNull LinearLayout lvDeatils, @NonNull MyTextView pageTitle,
      @NonNull LinearLayout selectDropDown, @NonNull LinearLayout selectDropDownMW,
      @NonNull LinearLayout stripLayout, @NonNull MyTextView walletNoText) {
    this.rootView = rootView;
    this.accountIcon = accountIcon;
    this.dropdownIcon = dropdownIcon;
    this.dropdownTitle = dropdownTitle;
    this.dropdownTitleMW = dropdownTitleMW;
    this.logoView = logoView;
    this.logoViewImage = logoViewImage;
    this.lvDeatils = lvDeatils;
    this.pageTitle = pageTitle;
    this.selectDropDown = selectDropDown;
    this.selectDropDownMW = selectDropDownMW;
    this.stripLayout = stripLayout;
    this.walletNoText = walletNoText;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static InflateHeaderWithTitleBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates without a parent or attaching; the caller must place the root itself.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static InflateHeaderWithTitleBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent only informs layout parameters and addView attaches afterwards, so attachToParent
    // true requires a non-null parent.
    View root = inflater.inflate(R.layout.inflate_header_with_title, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static InflateHeaderWithTitleBinding bind(@NonNull View rootView) {
    // Each lookup records its ID first so a missing view can be reported by name.
    int id;
    // Each failed lookup breaks out with id naming the missing view. If selectDropDownMW is
    // absent, id is R.id.selectDropDownMW when the block exits, and that resource name is thrown.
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

      id = R.id.dropdown_title;
      MyTextView dropdownTitle = rootView.findViewById(id);
      if (dropdownTitle == null) {
        break missingId;
      }

      id = R.id.dropdown_titleMW;
      MyTextView dropdownTitleMW = rootView.findViewById(id);
      if (dropdownTitleMW == null) {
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

      // The root layout itself is the lvDeatils view.
      LinearLayout lvDeatils = (LinearLayout) rootView;

      // lvDeatils needed no lookup and cannot fail, so id moves straight from logo_viewImage to
      // pageTitle.
      id = R.id.pageTitle;
      MyTextView pageTitle = rootView.findViewById(id);
      if (pageTitle == null) {
        break missingId;
      }

      // selectDropDown and selectDropDownMW are separate ids; both must exist for bind to succeed.
      id = R.id.selectDropDown;
      LinearLayout selectDropDown = rootView.findViewById(id);
      if (selectDropDown == null) {
        break missingId;
      }

      id = R.id.selectDropDownMW;
      LinearLayout selectDropDownMW = rootView.findViewById(id);
      if (selectDropDownMW == null) {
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

      // rootView is passed twice, as the root and as lvDeatils; the cast throws ClassCastException
      // if it is not a LinearLayout.
      return new InflateHeaderWithTitleBinding((LinearLayout) rootView, accountIcon, dropdownIcon,
          dropdownTitle, dropdownTitleMW, logoView, logoViewImage, lvDeatils, pageTitle,
          selectDropDown, selectDropDownMW, stripLayout, walletNoText);
    }
    // Reached only by a break; the numeric id becomes its package:id/name resource name in the
    // message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
