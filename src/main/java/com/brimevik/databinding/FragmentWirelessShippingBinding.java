/*
 * Binds the shipping layout's views to typed fields. These cover the account and card controls,
 * one primary mailing address block with edit and delete icons, another address block, two
 * RecyclerViews, a message for having no shipping address, and the shared header binding. inflate
 * builds the tree from R.layout.fragment_wireless_shipping and passes its root to bind; bind also
 * works alone on an existing tree. bind checks every required ID in sequence and fails on the
 * first one absent. The result is either a binding in which every field is non-null, or an
 * exception.
 */
package com.brimevik.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

import com.brimevik.R;
import com.brimevik.customui.MyButton;
import com.brimevik.customui.MyTextView;

/**
 * Constructed only through bind, so the non-null annotations on its fields hold for every
 * instance.
 */
public final class FragmentWirelessShippingBinding implements ViewBinding {
  /**
   * The layout's top view, typed as LinearLayout; bind enforces that type with a cast after all
   * child lookups pass.
   */
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ImageView addAccount;

  @NonNull
  public final MyTextView address;

  /**
   * The only MyButton here; the other clickable-looking controls are ImageViews, and this binding
   * attaches no listeners to any of them.
   */
  @NonNull
  public final MyButton btnAddCards;

  @NonNull
  public final MyTextView city;

  /**
   * A nested binding rather than a view, so header widgets are reached through this field's own
   * fields.
   */
  @NonNull
  public final HeaderLayoutFragmentBinding header;

  @NonNull
  public final ImageView icEdit;

  @NonNull
  public final ImageView iconPrimaryMailDelete;

  @NonNull
  public final ImageView iconPrimaryMailEdit;

  @NonNull
  public final ImageView imgAddCards;

  @NonNull
  public final LinearLayout llMailingAddress;

  @NonNull
  public final LinearLayout llParentView;

  @NonNull
  public final LinearLayout llPrimaryMailing;

  @NonNull
  public final LinearLayout llPrimaryMailingInfo;

  @NonNull
  public final LinearLayout llPrimaryMailingView;

  @NonNull
  public final LinearLayout lvCardSection;

  @NonNull
  public final LinearLayout lvMyAddress;

  @NonNull
  public final MyTextView nicknameText;

  /**
   * Two RecyclerViews that receive no adapter or layout manager from this class; callers set both
   * before data shows.
   */
  @NonNull
  public final RecyclerView otherAddressList;

  @NonNull
  public final ImageView primaryAddAccount;

  @NonNull
  public final MyTextView primaryMailAddress;

  @NonNull
  public final MyTextView primaryMailCity;

  @NonNull
  public final MyTextView primaryMailNicknameText;

  @NonNull
  public final MyTextView primaryMailZip;

  @NonNull
  public final RecyclerView rvAllCards;

  @NonNull
  public final MyTextView tvNoShippingAddress;

  @NonNull
  public final MyTextView tvPrimaryAddressTitle;

  @NonNull
  public final MyTextView tvPrimaryMailing;

  @NonNull
  public final MyTextView zip;

  /**
   * Copies each argument into the matching field with no checks of its own; bind has already
   * rejected nulls.
   */
  private FragmentWirelessShippingBinding(@NonNull LinearLayout rootView,
      @NonNull ImageView addAccount, @NonNull MyTextView address, @NonNull MyButton btnAddCards,
      @NonNull MyTextView city, @NonNull HeaderLayoutFragmentBinding header,
      @NonNull ImageView icEdit, @NonNull ImageView iconPrimaryMailDelete,
      @NonNull ImageView iconPrimaryMailEdit, @NonNull ImageView imgAddCards,
      @NonNull LinearLayout llMailingAddress, @NonNull LinearLayout llParentView,
      @NonNull LinearLayout llPrimaryMailing, @NonNull LinearLayout llPrimaryMailingInfo,
      @NonNull LinearLayout llPrimaryMailingView, @NonNull LinearLayout lvCardSection,
      @NonNull LinearLayout lvMyAddress, @NonNull MyTextView nicknameText,
      @NonNull RecyclerView otherAddressList, @NonNull ImageView primaryAddAccount,
      @NonNull MyTextView primaryMailAddress, @NonNull MyTextView primaryMailCity,
      @NonNull MyTextView primaryMailNicknameText, @NonNull MyTextView primaryMailZip,
      @NonNull RecyclerView rvAllCards, @NonNull MyTextView tvNoShippingAddress,
      @NonNull MyTextView tvPrimaryAddressTitle, @NonNull MyTextView tvPrimaryMailing,
      @NonNull MyTextView zip) {
    this.rootView = rootView;
    this.addAccount = addAccount;
    this.address = address;
    this.btnAddCards = btnAddCards;
    this.city = city;
    this.header = header;
    this.icEdit = icEdit;
    this.iconPrimaryMailDelete = iconPrimaryMailDelete;
    this.iconPrimaryMailEdit = iconPrimaryMailEdit;
    this.imgAddCards = imgAddCards;
    this.llMailingAddress = llMailingAddress;
    this.llParentView = llParentView;
    this.llPrimaryMailing = llPrimaryMailing;
    this.llPrimaryMailingInfo = llPrimaryMailingInfo;
    this.llPrimaryMailingView = llPrimaryMailingView;
    this.lvCardSection = lvCardSection;
    this.lvMyAddress = lvMyAddress;
    this.nicknameText = nicknameText;
    this.otherAddressList = otherAddressList;
    this.primaryAddAccount = primaryAddAccount;
    this.primaryMailAddress = primaryMailAddress;
    this.primaryMailCity = primaryMailCity;
    this.primaryMailNicknameText = primaryMailNicknameText;
    this.primaryMailZip = primaryMailZip;
    this.rvAllCards = rvAllCards;
    this.tvNoShippingAddress = tvNoShippingAddress;
    this.tvPrimaryAddressTitle = tvPrimaryAddressTitle;
    this.tvPrimaryMailing = tvPrimaryMailing;
    this.zip = zip;
  }

  /**
   * Returns the root held since construction, the same object bind received.
   */
  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  /**
   * Equivalent to the three-argument form with no parent and no attachment; the returned root must
   * later be added to a container by the caller.
   */
  @NonNull
  public static FragmentWirelessShippingBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * Inflates the shipping layout, attaches it to parent only on request, and binds; attachToParent
   * true requires a non-null parent.
   */
  @NonNull
  public static FragmentWirelessShippingBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating with attachment off keeps the returned view as the layout root that bind expects,
    // while a non-null parent still supplies layout parameters.
    View root = inflater.inflate(R.layout.fragment_wireless_shipping, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    // Binding happens after any attachment, so a bind failure leaves the new root already inside
    // parent.
    return bind(root);
  }

  /**
   * Looks up each required view by ID under rootView in a set order. It returns the binding once
   * all are found, or throws NullPointerException carrying the resource name of the first missing
   * one.
   */
  @NonNull
  public static FragmentWirelessShippingBinding bind(@NonNull View rootView) {
    // Each lookup records its ID first so a missing view can be reported by name.
    int id;
    // Breaking out of this label skips the return and lands on the error path; success never
    // leaves the block normally.
    missingId: {
      // id is assigned before each lookup so that, on failure, it identifies the view that was
      // missing rather than the last one found.
      id = R.id.add_account;
      ImageView addAccount = rootView.findViewById(id);
      if (addAccount == null) {
        break missingId;
      }

      id = R.id.address;
      MyTextView address = rootView.findViewById(id);
      if (address == null) {
        break missingId;
      }

      id = R.id.btn_addCards;
      MyButton btnAddCards = rootView.findViewById(id);
      if (btnAddCards == null) {
        break missingId;
      }

      id = R.id.city;
      MyTextView city = rootView.findViewById(id);
      if (city == null) {
        break missingId;
      }

      // Looked up as a generic View; only its non-null check happens here, and the child binding
      // resolves its inner views.
      id = R.id.header;
      View header = rootView.findViewById(id);
      if (header == null) {
        break missingId;
      }
      // Created mid-scan, so a later missing ID discards it along with everything else found so
      // far.
      HeaderLayoutFragmentBinding binding_header = HeaderLayoutFragmentBinding.bind(header);

      id = R.id.ic_edit;
      ImageView icEdit = rootView.findViewById(id);
      if (icEdit == null) {
        break missingId;
      }

      id = R.id.icon_primary_mail_delete;
      ImageView iconPrimaryMailDelete = rootView.findViewById(id);
      if (iconPrimaryMailDelete == null) {
        break missingId;
      }

      id = R.id.icon_primary_mail_edit;
      ImageView iconPrimaryMailEdit = rootView.findViewById(id);
      if (iconPrimaryMailEdit == null) {
        break missingId;
      }

      id = R.id.img_AddCards;
      ImageView imgAddCards = rootView.findViewById(id);
      if (imgAddCards == null) {
        break missingId;
      }

      id = R.id.ll_mailing_address;
      LinearLayout llMailingAddress = rootView.findViewById(id);
      if (llMailingAddress == null) {
        break missingId;
      }

      id = R.id.ll_parent_view;
      LinearLayout llParentView = rootView.findViewById(id);
      if (llParentView == null) {
        break missingId;
      }

      id = R.id.ll_primary_mailing;
      LinearLayout llPrimaryMailing = rootView.findViewById(id);
      if (llPrimaryMailing == null) {
        break missingId;
      }

      id = R.id.ll_primary_mailing_info;
      LinearLayout llPrimaryMailingInfo = rootView.findViewById(id);
      if (llPrimaryMailingInfo == null) {
        break missingId;
      }

      id = R.id.ll_primary_mailing_view;
      LinearLayout llPrimaryMailingView = rootView.findViewById(id);
      if (llPrimaryMailingView == null) {
        break missingId;
      }

      id = R.id.lv_CardSection;
      LinearLayout lvCardSection = rootView.findViewById(id);
      if (lvCardSection == null) {
        break missingId;
      }

      id = R.id.lv_myAddress;
      LinearLayout lvMyAddress = rootView.findViewById(id);
      if (lvMyAddress == null) {
        break missingId;
      }

      id = R.id.nickname_text;
      MyTextView nicknameText = rootView.findViewById(id);
      if (nicknameText == null) {
        break missingId;
      }

      id = R.id.other_address_list;
      RecyclerView otherAddressList = rootView.findViewById(id);
      if (otherAddressList == null) {
        break missingId;
      }

      id = R.id.primary_add_account;
      ImageView primaryAddAccount = rootView.findViewById(id);
      if (primaryAddAccount == null) {
        break missingId;
      }

      id = R.id.primary_mail_address;
      MyTextView primaryMailAddress = rootView.findViewById(id);
      if (primaryMailAddress == null) {
        break missingId;
      }

      id = R.id.primary_mail_city;
      MyTextView primaryMailCity = rootView.findViewById(id);
      if (primaryMailCity == null) {
        break missingId;
      }

      id = R.id.primary_mail_nickname_text;
      MyTextView primaryMailNicknameText = rootView.findViewById(id);
      if (primaryMailNicknameText == null) {
        break missingId;
      }

      id = R.id.primary_mail_zip;
      MyTextView primaryMailZip = rootView.findViewById(id);
      if (primaryMailZip == null) {
        break missingId;
      }

      id = R.id.rv_AllCards;
      RecyclerView rvAllCards = rootView.findViewById(id);
      if (rvAllCards == null) {
        break missingId;
      }

      id = R.id.tv_no_shipping_address;
      MyTextView tvNoShippingAddress = rootView.findViewById(id);
      if (tvNoShippingAddress == null) {
        break missingId;
      }

      id = R.id.tv_primary_address_title;
      MyTextView tvPrimaryAddressTitle = rootView.findViewById(id);
      if (tvPrimaryAddressTitle == null) {
        break missingId;
      }

      id = R.id.tv_primary_mailing;
      MyTextView tvPrimaryMailing = rootView.findViewById(id);
      if (tvPrimaryMailing == null) {
        break missingId;
      }

      // Final lookup; if zip is the only absent view, the error names zip after every other view
      // has resolved.
      id = R.id.zip;
      MyTextView zip = rootView.findViewById(id);
      if (zip == null) {
        break missingId;
      }

      // The cast throws ClassCastException when rootView is not a LinearLayout, after all lookups
      // have already succeeded.
      return new FragmentWirelessShippingBinding((LinearLayout) rootView, addAccount, address,
          btnAddCards, city, binding_header, icEdit, iconPrimaryMailDelete, iconPrimaryMailEdit,
          imgAddCards, llMailingAddress, llParentView, llPrimaryMailing, llPrimaryMailingInfo,
          llPrimaryMailingView, lvCardSection, lvMyAddress, nicknameText, otherAddressList,
          primaryAddAccount, primaryMailAddress, primaryMailCity, primaryMailNicknameText,
          primaryMailZip, rvAllCards, tvNoShippingAddress, tvPrimaryAddressTitle, tvPrimaryMailing,
          zip);
    }
    // id holds the failing lookup's ID here. For example, an absent rv_AllCards leaves id as
    // R.id.rv_AllCards, reported by its full resource name.
    String missingId = rootView.getResources().getResourceName(id);
    // Thrown as NullPointerException so a missing view surfaces immediately at bind time instead
    // of as a null field later.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
