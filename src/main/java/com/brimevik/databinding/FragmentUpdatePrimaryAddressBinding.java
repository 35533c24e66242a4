/*
 * Wraps the view tree of the update-primary-address layout in an object whose public final fields
 * point at its required child views, so callers reach them without repeated lookups. Callers start
 * at inflate, which builds the tree from R.layout.fragment_update_primary_address and hands the
 * root to bind. bind can also be called directly on a tree built elsewhere. bind looks up each
 * child by ID in a fixed order and throws at the first one that is missing; otherwise it passes
 * all of them to the private constructor. The header section is bound through
 * InflateHeaderWithTitleBinding during the same call, so its views are reached through a nested
 * binding.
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
import com.brimevik.customui.MyButton;
import com.brimevik.customui.MyEditText;
import com.brimevik.customui.MyTextView;

/**
 * Instances exist only through bind, so every field of an instance refers to a view found under
 * the same root, and nothing here reassigns those references afterwards.
 */
public final class FragmentUpdatePrimaryAddressBinding implements ViewBinding {
  /**
   * Kept private and exposed through getRoot, as the ViewBinding interface requires; it is the
   * same view object that bind received.
   */
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final MyButton btnSubmit;

  @NonNull
  public final MyTextView currency;

  @NonNull
  public final MyTextView dropdownShipState;

  @NonNull
  public final MyTextView dropdownState;

  @NonNull
  public final MyEditText editShipState;

  @NonNull
  public final MyEditText editState;

  @NonNull
  public final MyEditText etAddress;

  @NonNull
  public final MyEditText etAddress2;

  @NonNull
  public final MyEditText etAddressDescription;

  @NonNull
  public final MyEditText etCity;

  /**
   * Declared as MyTextView although neighbouring fields are MyEditText; a layout change to this
   * view must keep a class assignable to MyTextView, since bind assigns the lookup result to that
   * type.
   */
  @NonNull
  public final MyTextView etCountry;

  @NonNull
  public final MyEditText etDob;

  @NonNull
  public final MyEditText etEmail;

  @NonNull
  public final MyEditText etFirstname;

  @NonNull
  public final MyEditText etLastname;

  @NonNull
  public final MyEditText etMiddlename;

  @NonNull
  public final MyEditText etPhone;

  @NonNull
  public final MyEditText etSecondlastname;

  @NonNull
  public final MyEditText etShipAddress;

  @NonNull
  public final MyEditText etShipAddress2;

  @NonNull
  public final MyEditText etShipCity;

  @NonNull
  public final MyTextView etShipCountry;

  @NonNull
  public final MyEditText etShipFirstname;

  @NonNull
  public final MyEditText etShipLastname;

  @NonNull
  public final MyEditText etShipZip;

  @NonNull
  public final MyEditText etZip;

  @NonNull
  public final MyTextView firstNameText;

  /**
   * Holds a nested binding object rather than a raw view, built in bind from the view whose ID is
   * header; use its fields to reach the views inside the header.
   */
  @NonNull
  public final InflateHeaderWithTitleBinding header;

  @NonNull
  public final ImageView isDefaultCheckboxImage;

  @NonNull
  public final LinearLayout isDefaultCheckboxLayout;

  @NonNull
  public final ImageView isbillingCheckboxImage;

  @NonNull
  public final LinearLayout isbillingCheckboxLayout;

  @NonNull
  public final LinearLayout lvUpdateAddress;

  @NonNull
  public final MyTextView middleNameText;

  @NonNull
  public final MyTextView tvLinkedCreditDebit;

  @NonNull
  public final MyTextView tvMcDC;

  @NonNull
  public final MyTextView tvSelectShipState;

  @NonNull
  public final MyTextView tvSelectState;

  @NonNull
  public final MyTextView tvShipState;

  @NonNull
  public final MyTextView tvState;

  @NonNull
  public final MyTextView tvZipCode;

  @NonNull
  public final ImageView updateLinkedCreditDebitImage;

  @NonNull
  public final LinearLayout updateLinkedCreditDebitLayout;

  /**
   * Typed as a plain View, so bind checks only that a view with this ID exists, not its class.
   */
  @NonNull
  public final View viewDescription;

  @NonNull
  public final MyTextView zipAddress;

  /**
   * Private, so the only way to obtain an instance is through bind, which calls this only after
   * each lookup has returned non-null; the parameters arrive in the same order as the field
   * declarations.
   */
  private FragmentUpdatePrimaryAddressBinding(@NonNull LinearLayout rootView,
      @NonNull MyButton btnSubmit, @NonNull MyTextView currency,
      @NonNull MyTextView dropdownShipState, @NonNull MyTextView dropdownState,
      @NonNull MyEditText editShipState, @NonNull MyEditText editState,
      @NonNull MyEditText etAddress, @NonNull MyEditText etAddress2,
      @NonNull MyEditText etAddressDescription, @NonNull MyEditText etCity,
      @NonNull MyTextView etCountry, @NonNull MyEditText etDob, @NonNull MyEditText etEmail,
      @NonNull MyEditText etFirstname, @NonNull MyEditText etLastname,
      @NonNull MyEditText etMiddlename, @NonNull MyEditText etPhone,
      @NonNull MyEditText etSecondlastname, @NonNull MyEditText etShipAddress,
      @NonNull MyEditText etShipAddress2, @NonNull MyEditText etShipCity,
      @NonNull MyTextView etShipCountry, @NonNull MyEditText etShipFirstname,
      @NonNull MyEditText etShipLastname, @NonNull MyEditText etShipZip,
      @NonNull MyEditText etZip, @NonNull MyTextView firstNameText,
      @NonNull InflateHeaderWithTitleBinding header, @NonNull ImageView isDefaultCheckboxImage,
      @NonNull LinearLayout isDefaultCheckboxLayout, @NonNull ImageView isbillingCheckboxImage,
      @NonNull LinearLayout isbillingCheckboxLayout, @NonNull LinearLayout lvUpdateAddress,
      @NonNull MyTextView middleNameText, @NonNull MyTextView tvLinkedCreditDebit,
      @NonNull MyTextView tvMcDC, @NonNull MyTextView tvSelectShipState,
      @NonNull MyTextView tvSelectState, @NonNull MyTextView tvShipState,
      @NonNull MyTextView tvState, @NonNull MyTextView tvZipCode,
      @NonNull ImageView updateLinkedCreditDebitImage,
      @NonNull LinearLayout updateLinkedCreditDebitLayout, @NonNull View viewDescription,
      @NonNull MyTextView zipAddress) {
    this.rootView = rootView;
    this.btnSubmit = btnSubmit;
    this.currency = currency;
    this.dropdownShipState = dropdownShipState;
    this.dropdownState = dropdownState;
    this.editShipState = editShipState;
    this.editState = editState;
    this.etAddress = etAddress;
    this.etAddress2 = etAddress2;
    this.etAddressDescription = etAddressDescription;
    this.etCity = etCity;
    this.etCountry = etCountry;
    this.etDob = etDob;
    this.etEmail = etEmail;
    this.etFirstname = etFirstname;
    this.etLastname = etLastname;
    this.etMiddlename = etMiddlename;
    this.etPhone = etPhone;
    this.etSecondlastname = etSecondlastname;
    this.etShipAddress = etShipAddress;
    this.etShipAddress2 = etShipAddress2;
    this.etShipCity = etShipCity;
    this.etShipCountry = etShipCountry;
    this.etShipFirstname = etShipFirstname;
    this.etShipLastname = etShipLastname;
    this.etShipZip = etShipZip;
    this.etZip = etZip;
    this.firstNameText = firstNameText;
    this.header = header;
    this.isDefaultCheckboxImage = isDefaultCheckboxImage;
    this.isDefaultCheckboxLayout = isDefaultCheckboxLayout;
    this.isbillingCheckboxImage = isbillingCheckboxImage;
    this.isbillingCheckboxLayout = isbillingCheckboxLayout;
    this.lvUpdateAddress = lvUpdateAddress;
    this.middleNameText = middleNameText;
    this.tvLinkedCreditDebit = tvLinkedCreditDebit;
    this.tvMcDC = tvMcDC;
    this.tvSelectShipState = tvSelectShipState;
    this.tvSelectState = tvSelectState;
    this.tvShipState = tvShipState;
    this.tvState = tvState;
    this.tvZipCode = tvZipCode;
    this.updateLinkedCreditDebitImage = updateLinkedCreditDebitImage;
    this.updateLinkedCreditDebitLayout = updateLinkedCreditDebitLayout;
    this.viewDescription = viewDescription;
    this.zipAddress = zipAddress;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    // Returns the LinearLayout given to the constructor, which is a narrower type than the View
    // that ViewBinding declares, so callers can use layout-specific methods without a cast.
    return rootView;
  }

  @NonNull
  public static FragmentUpdatePrimaryAddressBinding inflate(@NonNull LayoutInflater inflater) {
    // With a null parent, LayoutInflater has no container to resolve the root's layout_ attributes
    // against, so those attributes are dropped; use the three-argument form when the view will
    // live inside a known parent.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentUpdatePrimaryAddressBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater is always told not to attach, even when attachToParent is true, so the parent
    // only supplies layout params and attaching stays under this method's control; the returned
    // view is the layout root, not the parent.
    View root = inflater.inflate(R.layout.fragment_update_primary_address, parent, false);
    // Precondition: attachToParent true needs a non-null parent, because addView is called on it
    // directly and a null parent ends in a NullPointerException.
    if (attachToParent) {
      parent.addView(root);
    }
    // Binding runs after the optional attach, so a missing view throws only after the tree has
    // already been added to the parent.
    return bind(root);
  }

  @NonNull
  public static FragmentUpdatePrimaryAddressBinding bind(@NonNull View rootView) {
    // Holds the ID being looked up. It is set before each findViewById so that, after a break out
    // of the labeled block, it still names the view that was not found.
    int id;
    // Every failed lookup breaks out of this block and falls through to the throw below; only a
    // complete pass reaches the return inside it. Lookups run in the written order, so when
    // several views are missing only the first in this order is reported.
    missingId: {
      id = R.id.btn_submit;
      // findViewById searches the root and its descendants and returns null when no view has the
      // ID. Assigning the result to a MyButton local casts it, so a view with this ID but an
      // unrelated class fails with ClassCastException instead of reaching the null check.
      MyButton btnSubmit = rootView.findViewById(id);
      if (btnSubmit == null) {
        break missingId;
      }

      id = R.id.currency;
      MyTextView currency = rootView.findViewById(id);
      if (currency == null) {
        break missingId;
      }

      id = R.id.dropdown_ship_state;
      MyTextView dropdownShipState = rootView.findViewById(id);
      if (dropdownShipState == null) {
        break missingId;
      }

      id = R.id.dropdown_state;
      MyTextView dropdownState = rootView.findViewById(id);
      if (dropdownState == null) {
        break missingId;
      }

      id = R.id.edit_ship_State;
      MyEditText editShipState = rootView.findViewById(id);
      if (editShipState == null) {
        break missingId;
      }

      id = R.id.edit_State;
      MyEditText editState = rootView.findViewById(id);
      if (editState == null) {
        break missingId;
      }

      id = R.id.et_address;
      MyEditText etAddress = rootView.findViewById(id);
      if (etAddress == null) {
        break missingId;
      }

      id = R.id.et_address2;
      MyEditText etAddress2 = rootView.findViewById(id);
      if (etAddress2 == null) {
        break missingId;
      }

      id = R.id.et_address_description;
      MyEditText etAddressDescription = rootView.findViewById(id);
      if (etAddressDescription == null) {
        break missingId;
      }

      id = R.id.et_city;
      MyEditText etCity = rootView.findViewById(id);
      if (etCity == null) {
        break missingId;
      }

      id = R.id.et_country;
      MyTextView etCountry = rootView.findViewById(id);
      if (etCountry == null) {
        break missingId;
      }

      id = R.id.et_dob;
      MyEditText etDob = rootView.findViewById(id);
      if (etDob == null) {
        break missingId;
      }

      id = R.id.et_email;
      MyEditText etEmail = rootView.findViewById(id);
      if (etEmail == null) {
        break missingId;
      }

      id = R.id.et_firstname;
      MyEditText etFirstname = rootView.findViewById(id);
      if (etFirstname == null) {
        break missingId;
      }

      id = R.id.et_lastname;
      MyEditText etLastname = rootView.findViewById(id);
      if (etLastname == null) {
        break missingId;
      }

      id = R.id.et_middlename;
      MyEditText etMiddlename = rootView.findViewById(id);
      if (etMiddlename == null) {
        break missingId;
      }

      id = R.id.et_phone;
      MyEditText etPhone = rootView.findViewById(id);
      if (etPhone == null) {
        break missingId;
      }

      id = R.id.et_secondlastname;
      MyEditText etSecondlastname = rootView.findViewById(id);
      if (etSecondlastname == null) {
        break missingId;
      }

      id = R.id.et_ship_address;
      MyEditText etShipAddress = rootView.findViewById(id);
      if (etShipAddress == null) {
        break missingId;
      }

      id = R.id.et_ship_address2;
      MyEditText etShipAddress2 = rootView.findViewById(id);
      if (etShipAddress2 == null) {
        break missingId;
      }

      id = R.id.et_ship_city;
      MyEditText etShipCity = rootView.findViewById(id);
      if (etShipCity == null) {
        break missingId;
      }

      id = R.id.et_ship_country;
      MyTextView etShipCountry = rootView.findViewById(id);
      if (etShipCountry == null) {
        break missingId;
      }

      id = R.id.et_ship_firstname;
      MyEditText etShipFirstname = rootView.findViewById(id);
      if (etShipFirstname == null) {
        break missingId;
      }

      id = R.id.et_ship_lastname;
      MyEditText etShipLastname = rootView.findViewById(id);
      if (etShipLastname == null) {
        break missingId;
      }

      id = R.id.et_ship_zip;
      MyEditText etShipZip = rootView.findViewById(id);
      if (etShipZip == null) {
        break missingId;
      }

      id = R.id.et_zip;
      MyEditText etZip = rootView.findViewById(id);
      if (etZip == null) {
        break missingId;
      }

      id = R.id.firstNameText;
      MyTextView firstNameText = rootView.findViewById(id);
      if (firstNameText == null) {
        break missingId;
      }

      id = R.id.header;
      // Looked up as a plain View because only its presence is checked here; the typed lookups for
      // the views inside it happen in the nested binding class.
      View header = rootView.findViewById(id);
      if (header == null) {
        break missingId;
      }
      // Only the header view is passed in, so the header's inner views are searched under it
      // alone. Any exception raised by InflateHeaderWithTitleBinding.bind propagates straight out
      // of this method and bypasses the missing-ID report below.
      InflateHeaderWithTitleBinding binding_header = InflateHeaderWithTitleBinding.bind(header);

      id = R.id.isDefaultCheckboxImage;
      ImageView isDefaultCheckboxImage = rootView.findViewById(id);
      if (isDefaultCheckboxImage == null) {
        break missingId;
      }

      id = R.id.isDefaultCheckboxLayout;
      LinearLayout isDefaultCheckboxLayout = rootView.findViewById(id);
      if (isDefaultCheckboxLayout == null) {
        break missingId;
      }

      id = R.id.isbillingCheckboxImage;
      ImageView isbillingCheckboxImage = rootView.findViewById(id);
      if (isbillingCheckboxImage == null) {
        break missingId;
      }

      id = R.id.isbillingCheckboxLayout;
      LinearLayout isbillingCheckboxLayout = rootView.findViewById(id);
      if (isbillingCheckboxLayout == null) {
        break missingId;
      }

      id = R.id.lvUpdateAddress;
      LinearLayout lvUpdateAddress = rootView.findViewById(id);
      if (lvUpdateAddress == null) {
        break missingId;
      }

      id = R.id.middleNameText;
      MyTextView middleNameText = rootView.findViewById(id);
      if (middleNameText == null) {
        break missingId;
      }

      id = R.id.tv_Linked_CreditDebit;
      MyTextView tvLinkedCreditDebit = rootView.findViewById(id);
      if (tvLinkedCreditDebit == null) {
        break missingId;
      }

      id = R.id.tv_Mc_DC;
      MyTextView tvMcDC = rootView.findViewById(id);
      if (tvMcDC == null) {
        break missingId;
      }

      id = R.id.tv_select_ship_state;
      MyTextView tvSelectShipState = rootView.findViewById(id);
      if (tvSelectShipState == null) {
        break missingId;
      }

      id = R.id.tv_select_state;
      MyTextView tvSelectState = rootView.findViewById(id);
      if (tvSelectState == null) {
        break missingId;
      }

      id = R.id.tv_ship_State;
      MyTextView tvShipState = rootView.findViewById(id);
      if (tvShipState == null) {
        break missingId;
      }

      id = R.id.tv_state;
      MyTextView tvState = rootView.findViewById(id);
      if (tvState == null) {
        break missingId;
      }

      id = R.id.tv_zipCode;
      MyTextView tvZipCode = rootView.findViewById(id);
      if (tvZipCode == null) {
        break missingId;
      }

      id = R.id.updateLinkedCreditDebitImage;
      ImageView updateLinkedCreditDebitImage = rootView.findViewById(id);
      if (updateLinkedCreditDebitImage == null) {
        break missingId;
      }

      id = R.id.updateLinkedCreditDebitLayout;
      LinearLayout updateLinkedCreditDebitLayout = rootView.findViewById(id);
      if (updateLinkedCreditDebitLayout == null) {
        break missingId;
      }

      id = R.id.view_description;
      View viewDescription = rootView.findViewById(id);
      if (viewDescription == null) {
        break missingId;
      }

      // This is the last lookup. A new required view needs a block in this same pattern before the
      // return, plus a field and a constructor parameter in the matching position.
      id = R.id.zipAddress;
      MyTextView zipAddress = rootView.findViewById(id);
      if (zipAddress == null) {
        break missingId;
      }

      // Reached only when every lookup above succeeded. The cast assumes the layout's root is a
      // LinearLayout; a root of another class raises ClassCastException here, after all child
      // checks have passed. The argument order must match the constructor, since many adjacent
      // parameters share a type and a swap would still compile.
      return new FragmentUpdatePrimaryAddressBinding((LinearLayout) rootView, btnSubmit, currency,
          dropdownShipState, dropdownState, editShipState, editState, etAddress, etAddress2,
          etAddressDescription, etCity, etCountry, etDob, etEmail, etFirstname, etLastname,
          etMiddlename, etPhone, etSecondlastname, etShipAddress, etShipAddress2, etShipCity,
          etShipCountry, etShipFirstname, etShipLastname, etShipZip, etZip, firstNameText,
          binding_header, isDefaultCheckboxImage, isDefaultCheckboxLayout, isbillingCheckboxImage,
          isbillingCheckboxLayout, lvUpdateAddress, middleNameText, tvLinkedCreditDebit, tvMcDC,
          tvSelectShipState, tvSelectState, tvShipState, tvState, tvZipCode,
          updateLinkedCreditDebitImage, updateLinkedCreditDebitLayout, viewDescription, zipAddress);
    }
    // getResourceName turns the numeric ID into its full resource name for the message. For
    // example, if et_address and et_city are both missing, the block breaks at et_address first,
    // so id holds R.id.et_address and that name is reported. getResourceName throws
    // Resources.NotFoundException if the ID is unknown to the resources.
    String missingId = rootView.getResources().getResourceName(id);
    // Thrown as a NullPointerException with the resolved name appended, so the failure names the
    // missing view; bind never returns null.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
