/*
 * Maps the views of the inflate_header_for_debit_card layout onto typed fields. Each inflate
 * overload inflates the layout and passes its root to bind, and bind can also wrap a root inflated
 * elsewhere. bind requires thirteen child views, found in the order written, and constructs the
 * binding only after all are non-null. The first one missing stops the search and is reported by
 * resource name. The root must be a LinearLayout, which getRoot returns unchanged.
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

public final class InflateHeaderForDebitCardBinding implements ViewBinding {
  /**
   * Held privately and handed out by getRoot; it is the view passed to bind, cast to LinearLayout.
   */
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ImageView accountIcon;

  @NonNull
  public final MyTextView dropdownCompanionCard;

  @NonNull
  public final ImageView dropdownIcon;

  @NonNull
  public final MyTextView dropdownTitle;

  @NonNull
  public final NetworkImageView logoView;

  @NonNull
  public final ImageView logoViewImage;

  @NonNull
  public final MyTextView pageTitle;

  @NonNull
  public final LinearLayout selectDropDown;

  @NonNull
  public final LinearLayout selectDropDownCompanionCard;

  @NonNull
  public final LinearLayout stripLayout;

  @NonNull
  public final LinearLayout walletAndDropdownLay;

  @NonNull
  public final MyTextView walletNoText;

  /**
   * A separate required view from walletNoText; bind fails if either id is absent.
   */
  @NonNull
  public final MyTextView walletNoText1;

  /**
   * Only bind calls this, so every argument has passed a null check first.
   */
  private InflateHeaderForDebitCardBinding(@NonNull LinearLayout rootView,
      @NonNull ImageView accountIcon, @NonNull MyTextView dropdownCompanionCard,
      @NonNull ImageView dropdownIcon, @NonNull MyTextView dropdownTitle,
      @NonNull NetworkImageView logoView, @NonNull ImageView logoViewImage,
      @NonNull MyTextView pageTitle, @NonNull LinearLayout selectDropDown,
      @NonNull LinearLayout selectDropDownCompanionCard, @NonNull LinearLayout stripLayout,
      @NonNull LinearLayout walletAndDropdownLay, @NonNull MyTextView walletNoText,
      @NonNull MyTextView walletNoText1) {
    this.rootView = rootView;
    this.accountIcon = accountIcon;
    this.dropdownCompanionCard = dropdownCompanionCard;
    this.dropdownIcon = dropdownIcon;
    this.dropdownTitle = dropdownTitle;
    this.logoView = logoView;
    this.logoViewImage = logoViewImage;
    this.pageTitle = pageTitle;
    this.selectDropDown = selectDropDown;
    this.selectDropDownCompanionCard = selectDropDownCompanionCard;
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
  public static InflateHeaderForDebitCardBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates without a parent and without attaching; the caller places the root itself.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static InflateHeaderForDebitCardBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Never attaches during inflation: parent only supplies layout parameters, and addView below
    // does the attaching. Parent must therefore not be null when attachToParent is true.
    View root = inflater.inflate(R.layout.inflate_header_for_debit_card, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static InflateHeaderForDebitCardBinding bind(@NonNull View rootView) {
    // Each lookup records its ID first so a missing view can be reported by name.
    int id;
    // A failed lookup breaks out of this block, skipping the return, with id left at the failing
    // view. For example, if only selectDropDown_CompanionCard is missing, the first eight lookups
    // pass and the thrown message names that id.
    missingId: {
      id = R.id.account_icon;
      ImageView accountIcon = rootView.findViewById(id);
      if (accountIcon == null) {
        break missingId;
      }

      // Resource ids keep their case, so the message would show dropdown_CompanionCard while the
      // field is dropdownCompanionCard.
      id = R.id.dropdown_CompanionCard;
      MyTextView dropdownCompanionCard = rootView.findViewById(id);
      if (dropdownCompanionCard == null) {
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

      id = R.id.selectDropDown;
      LinearLayout selectDropDown = rootView.findViewById(id);
      if (selectDropDown == null) {
        break missingId;
      }

      id = R.id.selectDropDown_CompanionCard;
      LinearLayout selectDropDownCompanionCard = rootView.findViewById(id);
      if (selectDropDownCompanionCard == null) {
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

      // Throws ClassCastException here if the root is not a LinearLayout, after all thirteen
      // lookups have passed.
      return new InflateHeaderForDebitCardBinding((LinearLayout) rootView, accountIcon,
          dropdownCompanionCard, dropdownIcon, dropdownTitle, logoView, logoViewImage, pageTitle,
          selectDropDown, selectDropDownCompanionCard, stripLayout, walletAndDropdownLay,
          walletNoText, walletNoText1);
    }
    // Only reached through a break; getResourceName turns the numeric id into package:id/name text
    // for the NullPointerException message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
