/*
 * Holds typed references to the views of the fragment_my_addresses layout, so callers avoid
 * repeated findViewById lookups. Callers either inflate the layout through one of the inflate
 * overloads, which end in bind, or pass an already inflated root straight to bind. bind looks up
 * each required view by id in a fixed sequence and builds the object only when every one is found;
 * otherwise it throws with the resource name of the first absent id. All references are final and
 * set once, so a binding reflects the view tree exactly as it was when bound.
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
import com.brimevik.customui.MyTextView;

/**
 * Immutable holder whose only source is bind, because the constructor is private.
 */
public final class FragmentMyAddressesBinding implements ViewBinding {
  /**
   * Layout root returned by getRoot; bind casts the passed view to LinearLayout, so the layout's
   * top element must be one.
   */
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ImageView addAccount;

  @NonNull
  public final MyTextView address;

  @NonNull
  public final MyTextView city;

  /**
   * Nested binding for an included header rather than a plain view; the header's own child views
   * are reached through this object instead of through fields here.
   */
  @NonNull
  public final InflateHeaderWithTitleBinding header;

  @NonNull
  public final ImageView icEdit;

  @NonNull
  public final ImageView iconPrimaryMailDelete;

  @NonNull
  public final ImageView iconPrimaryMailEdit;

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
  public final LinearLayout lvMyAddress;

  @NonNull
  public final MyTextView nicknameText;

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
  public final MyTextView tvNoShippingAddress;

  @NonNull
  public final MyTextView tvPrimaryAddressTitle;

  @NonNull
  public final MyTextView tvPrimaryMailing;

  @NonNull
  public final MyTextView zip;

  /**
   * Private so that instances come only from bind, which has already checked every argument for
   * null before calling it.
   */
  private FragmentMyAddressesBinding(@NonNull LinearLayout rootView, @NonNull ImageView addAccount,
      @NonNull MyTextView address, @NonNull MyTextView city,
      @NonNull InflateHeaderWithTitleBinding header, @NonNull ImageView icEdit,
      @NonNull ImageView iconPrimaryMailDelete, @NonNull ImageView iconPrimaryMailEdit,
      @NonNull LinearLayout llMailingAddress, @NonNull LinearLayout llParentView,
      @NonNull LinearLayout llPrimaryMailing, @NonNull LinearLayout llPrimaryMailingInfo,
      @NonNull LinearLayout llPrimaryMailingView, @NonNull LinearLayout lvMyAddress,
      @NonNull MyTextView nicknameText, @NonNull RecyclerView otherAddressList,
      @NonNull ImageView primaryAddAccount, @NonNull MyTextView primaryMailAddress,
      @NonNull MyTextView primaryMailCity, @NonNull MyTextView primaryMailNicknameText,
      @NonNull MyTextView primaryMailZip, @NonNull MyTextView tvNoShippingAddress,
      @NonNull MyTextView tvPrimaryAddressTitle, @NonNull MyTextView tvPrimaryMailing,
      @NonNull MyTextView zip) {
    this.rootView = rootView;
    this.addAccount = addAccount;
    this.address = address;
    this.city = city;
    this.header = header;
    this.icEdit = icEdit;
    this.iconPrimaryMailDelete = iconPrimaryMailDelete;
    this.iconPrimaryMailEdit = iconPrimaryMailEdit;
    this.llMailingAddress = llMailingAddress;
    this.llParentView = llParentView;
    this.llPrimaryMailing = llPrimaryMailing;
    this.llPrimaryMailingInfo = llPrimaryMailingInfo;
    this.llPrimaryMailingView = llPrimaryMailingView;
    this.lvMyAddress = lvMyAddress;
    this.nicknameText = nicknameText;
    this.otherAddressList = otherAddressList;
    this.primaryAddAccount = primaryAddAccount;
    this.primaryMailAddress = primaryMailAddress;
    this.primaryMailCity = primaryMailCity;
    this.primaryMailNicknameText = primaryMailNicknameText;
    this.primaryMailZip = primaryMailZip;
    this.tvNoShippingAddress = tvNoShippingAddress;
    this.tvPrimaryAddressTitle = tvPrimaryAddressTitle;
    this.tvPrimaryMailing = tvPrimaryMailing;
    this.zip = zip;
  }

  /**
   * Returns the top view of the bound tree; the narrower LinearLayout return type is allowed
   * because Java permits covariant overrides of ViewBinding.getRoot.
   */
  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  /**
   * Inflates without a parent, so the root gets no layout params from a container; use the
   * three-argument form when the container is known.
   */
  @NonNull
  public static FragmentMyAddressesBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentMyAddressesBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passes parent but always false for attaching, so the inflater can still build layout params
    // from parent while attaching is done by hand below.
    View root = inflater.inflate(R.layout.fragment_my_addresses, parent, false);
    // attachToParent true requires a non-null parent, otherwise addView is called on null and
    // throws a NullPointerException.
    if (attachToParent) {
      parent.addView(root);
    }
    // bind runs on the inflated root, not on parent, so every lookup stays inside this layout's
    // tree.
    return bind(root);
  }

  /**
   * Accepts any view tree whose root is a LinearLayout and that contains every required id;
   * findViewById searches the root and all its descendants, so views may sit at any depth.
   */
  @NonNull
  public static FragmentMyAddressesBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first view that is missing.
    int id;
    // Each step sets id before searching, so after a break the variable already holds the failing
    // id. Checks run in the written order, so if add_account and zip are both absent only
    // add_account is reported.
    missingId: {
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

      id = R.id.city;
      MyTextView city = rootView.findViewById(id);
      if (city == null) {
        break missingId;
      }

      id = R.id.header;
      View header = rootView.findViewById(id);
      if (header == null) {
        break missingId;
      }
      // The header is found as a plain View and handed to InflateHeaderWithTitleBinding.bind, so
      // its children are resolved by that class rather than by the checks here.
      InflateHeaderWithTitleBinding binding_header = InflateHeaderWithTitleBinding.bind(header);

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

      id = R.id.zip;
      MyTextView zip = rootView.findViewById(id);
      if (zip == null) {
        break missingId;
      }

      // Reached only when every lookup succeeded; the cast needs the root to be a LinearLayout and
      // throws ClassCastException otherwise.
      return new FragmentMyAddressesBinding((LinearLayout) rootView, addAccount, address, city,
          binding_header, icEdit, iconPrimaryMailDelete, iconPrimaryMailEdit, llMailingAddress,
          llParentView, llPrimaryMailing, llPrimaryMailingInfo, llPrimaryMailingView, lvMyAddress,
          nicknameText, otherAddressList, primaryAddAccount, primaryMailAddress, primaryMailCity,
          primaryMailNicknameText, primaryMailZip, tvNoShippingAddress, tvPrimaryAddressTitle,
          tvPrimaryMailing, zip);
    }
    // Turns the numeric id into its full resource name of the form package:id/entry, so a missing
    // add_account yields a message ending in id/add_account.
    String missingId = rootView.getResources().getResourceName(id);
    // Thrown as a NullPointerException whose message names the view; removing or renaming a view
    // in the layout without updating these checks ends here at bind time.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
