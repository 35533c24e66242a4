/*
 * Gives typed access to the views of the fragment_third_party_supplies layout, looked up once. The
 * inflate methods inflate that layout, optionally add it to a parent, and pass the root to bind.
 * bind finds every required view by id in a fixed order and builds the binding only when all of
 * them are present. A missing view makes bind throw a NullPointerException naming the first absent
 * id, so no partly filled binding is ever returned. Every field except rootView comes from an id
 * lookup, and all fields are final.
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

import com.brimevik.R;
import com.brimevik.customui.MyTextView;

/**
 * Only bind creates instances, so every field is non-null once one exists; header is a nested
 * binding over the included header view, not a view itself.
 */
public final class FragmentThirdPartySuppliesBinding implements ViewBinding {
  /**
   * Returned by getRoot; bind sets it from the view it received, cast to LinearLayout.
   */
  @NonNull
  private final LinearLayout rootView;

  /**
   * Built in bind from the view with id header; reach the header's child views through this nested
   * binding.
   */
  @NonNull
  public final InflateHeaderForDebitCardBinding header;

  @NonNull
  public final ImageView imageView;

  @NonNull
  public final ImageView imgVisaMasterCard;

  @NonNull
  public final LinearLayout layoutBalance;

  @NonNull
  public final LinearLayout lvMastercard;

  @NonNull
  public final LinearLayout lvThirdParty;

  @NonNull
  public final LinearLayout moneyGramLayout;

  @NonNull
  public final MyTextView tvHowAddVMCard;

  @NonNull
  public final MyTextView tvMasterDesc;

  @NonNull
  public final MyTextView tvMasterTitle;

  @NonNull
  public final MyTextView tvMoneyGram;

  @NonNull
  public final MyTextView tvPartySuppier;

  @NonNull
  public final MyTextView tvSuppierDesc;

  @NonNull
  public final MyTextView tvVMCardDetails;

  @NonNull
  public final MyTextView tvVMCardLink;

  @NonNull
  public final MyTextView tvVMasterLink;

  @NonNull
  public final MyTextView tvWesturnUnion;

  @NonNull
  public final MyTextView txtDebitCardBalance;

  @NonNull
  public final MyTextView txtDebitCardType;

  @NonNull
  public final MyTextView txtDesc1;

  @NonNull
  public final MyTextView txtTitle1;

  @NonNull
  public final LinearLayout westernLayout;

  /**
   * Private so that bind is the only caller; it stores the arguments without checks, because bind
   * has already null-checked each one.
   */
  private FragmentThirdPartySuppliesBinding(@NonNull LinearLayout rootView,
      @NonNull InflateHeaderForDebitCardBinding header, @NonNull ImageView imageView,
      @NonNull ImageView imgVisaMasterCard, @NonNull LinearLayout layoutBalance,
      @NonNull LinearLayout lvMastercard, @NonNull LinearLayout lvThirdParty,
      @NonNull LinearLayout moneyGramLayout, @NonNull MyTextView tvHowAddVMCard,
      @NonNull MyTextView tvMasterDesc, @NonNull MyTextView tvMasterTitle,
      @NonNull MyTextView tvMoneyGram, @NonNull MyTextView tvPartySuppier,
      @NonNull MyTextView tvSuppierDesc, @NonNull MyTextView tvVMCardDetails,
      @NonNull MyTextView tvVMCardLink, @NonNull MyTextView tvVMasterLink,
      @NonNull MyTextView tvWesturnUnion, @NonNull MyTextView txtDebitCardBalance,
      @NonNull MyTextView txtDebitCardType, @NonNull MyTextView txtDesc1,
      @NonNull MyTextView txtTitle1, @NonNull LinearLayout westernLayout) {
    this.rootView = rootView;
    this.header = header;
    this.imageView = imageView;
    this.imgVisaMasterCard = imgVisaMasterCard;
    this.layoutBalance = layoutBalance;
    this.lvMastercard = lvMastercard;
    this.lvThirdParty = lvThirdParty;
    this.moneyGramLayout = moneyGramLayout;
    this.tvHowAddVMCard = tvHowAddVMCard;
    this.tvMasterDesc = tvMasterDesc;
    this.tvMasterTitle = tvMasterTitle;
    this.tvMoneyGram = tvMoneyGram;
    this.tvPartySuppier = tvPartySuppier;
    this.tvSuppierDesc = tvSuppierDesc;
    this.tvVMCardDetails = tvVMCardDetails;
    this.tvVMCardLink = tvVMCardLink;
    this.tvVMasterLink = tvVMasterLink;
    this.tvWesturnUnion = tvWesturnUnion;
    this.txtDebitCardBalance = txtDebitCardBalance;
    this.txtDebitCardType = txtDebitCardType;
    this.txtDesc1 = txtDesc1;
    this.txtTitle1 = txtTitle1;
    this.westernLayout = westernLayout;
  }

  /**
   * Narrows the return type to LinearLayout, so callers need no cast to reach the root.
   */
  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  /**
   * With no parent, the root's layout_ attributes are not turned into LayoutParams; the caller
   * supplies them when adding the view later.
   */
  @NonNull
  public static FragmentThirdPartySuppliesBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentThirdPartySuppliesBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // false keeps the inflater from attaching; a non-null parent still supplies the LayoutParams
    // for the root.
    View root = inflater.inflate(R.layout.fragment_third_party_supplies, parent, false);
    // Requires a non-null parent when attachToParent is true, or addView throws
    // NullPointerException.
    if (attachToParent) {
      parent.addView(root);
    }
    // Runs after any attachment, so a bind failure leaves the root already inside the parent.
    return bind(root);
  }

  /**
   * The cast of rootView to LinearLayout happens only in the constructor call at the end, so a
   * root of the wrong type is detected as ClassCastException only after every lookup has
   * succeeded.
   */
  @NonNull
  public static FragmentThirdPartySuppliesBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first required view that is missing.
    int id;
    // A break leaves id holding the lookup that failed. For example, if header is absent, the
    // first check breaks with id equal to R.id.header and no later lookup runs.
    missingId: {
      id = R.id.header;
      View header = rootView.findViewById(id);
      if (header == null) {
        break missingId;
      }
      // Runs only after the null check, so the nested bind never receives null from here.
      InflateHeaderForDebitCardBinding headerBinding = InflateHeaderForDebitCardBinding.bind(header);

      id = R.id.imageView;
      // A view with this id that is not an ImageView throws ClassCastException at this assignment,
      // before the null check.
      ImageView imageView = rootView.findViewById(id);
      if (imageView == null) {
        break missingId;
      }

      id = R.id.img_visaMasterCard;
      ImageView imgVisaMasterCard = rootView.findViewById(id);
      if (imgVisaMasterCard == null) {
        break missingId;
      }

      id = R.id.layout_balance;
      LinearLayout layoutBalance = rootView.findViewById(id);
      if (layoutBalance == null) {
        break missingId;
      }

      id = R.id.lvMastercard;
      LinearLayout lvMastercard = rootView.findViewById(id);
      if (lvMastercard == null) {
        break missingId;
      }

      id = R.id.lv_thirdParty;
      LinearLayout lvThirdParty = rootView.findViewById(id);
      if (lvThirdParty == null) {
        break missingId;
      }

      id = R.id.moneyGramLayout;
      LinearLayout moneyGramLayout = rootView.findViewById(id);
      if (moneyGramLayout == null) {
        break missingId;
      }

      id = R.id.tv_howAddVMCard;
      MyTextView tvHowAddVMCard = rootView.findViewById(id);
      if (tvHowAddVMCard == null) {
        break missingId;
      }

      id = R.id.tvMasterDesc;
      MyTextView tvMasterDesc = rootView.findViewById(id);
      if (tvMasterDesc == null) {
        break missingId;
      }

      id = R.id.tvMasterTitle;
      MyTextView tvMasterTitle = rootView.findViewById(id);
      if (tvMasterTitle == null) {
        break missingId;
      }

      id = R.id.tvMoneyGram;
      MyTextView tvMoneyGram = rootView.findViewById(id);
      if (tvMoneyGram == null) {
        break missingId;
      }

      id = R.id.tv_party_Suppier;
      MyTextView tvPartySuppier = rootView.findViewById(id);
      if (tvPartySuppier == null) {
        break missingId;
      }

      id = R.id.tvSuppier_Desc;
      MyTextView tvSuppierDesc = rootView.findViewById(id);
      if (tvSuppierDesc == null) {
        break missingId;
      }

      id = R.id.tv_vMCardDetails;
      MyTextView tvVMCardDetails = rootView.findViewById(id);
      if (tvVMCardDetails == null) {
        break missingId;
      }

      id = R.id.tv_vMCardLink;
      MyTextView tvVMCardLink = rootView.findViewById(id);
      if (tvVMCardLink == null) {
        break missingId;
      }

      id = R.id.tv_vMasterLink;
      MyTextView tvVMasterLink = rootView.findViewById(id);
      if (tvVMasterLink == null) {
        break missingId;
      }

      id = R.id.tvWesturnUnion;
      MyTextView tvWesturnUnion = rootView.findViewById(id);
      if (tvWesturnUnion == null) {
        break missingId;
      }

      id = R.id.txtDebitCardBalance;
      MyTextView txtDebitCardBalance = rootView.findViewById(id);
      if (txtDebitCardBalance == null) {
        break missingId;
      }

      id = R.id.txtDebitCardType;
      MyTextView txtDebitCardType = rootView.findViewById(id);
      if (txtDebitCardType == null) {
        break missingId;
      }

      id = R.id.txtDesc_1;
      MyTextView txtDesc1 = rootView.findViewById(id);
      if (txtDesc1 == null) {
        break missingId;
      }

      id = R.id.txtTitle_1;
      MyTextView txtTitle1 = rootView.findViewById(id);
      if (txtTitle1 == null) {
        break missingId;
      }

      id = R.id.westernLayout;
      LinearLayout westernLayout = rootView.findViewById(id);
      if (westernLayout == null) {
        break missingId;
      }

      // Several arguments share a type (six LinearLayouts, many MyTextViews), so a swapped pair
      // still compiles but binds the wrong views; keep this order matching the constructor.
      return new FragmentThirdPartySuppliesBinding((LinearLayout) rootView, headerBinding,
          imageView, imgVisaMasterCard, layoutBalance, lvMastercard, lvThirdParty,
          moneyGramLayout, tvHowAddVMCard, tvMasterDesc, tvMasterTitle, tvMoneyGram,
          tvPartySuppier, tvSuppierDesc, tvVMCardDetails, tvVMCardLink, tvVMasterLink,
          tvWesturnUnion, txtDebitCardBalance, txtDebitCardType, txtDesc1, txtTitle1,
          westernLayout);
    }
    // Only reached through a break; getResourceName gives the package:type/entry name of the
    // failing id, and throws Resources.NotFoundException if these resources do not know that id.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
