/*
 * Wraps the fragment_add_wireless_address layout in an object whose final fields give typed access
 * to its form views, so callers skip repeated lookups. Either inflate overload builds the view
 * tree from the layout and hands its root to bind. bind looks up every required id in a fixed
 * order and stops at the first one it cannot find. On success it passes all found views to the
 * private constructor, and getRoot later returns the root; on failure it throws a
 * NullPointerException naming the missing id. The header entry is kept as a nested
 * InflateHeaderWithTitleBinding built from the view found under R.id.header.
 */
package com.brimevik.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckBox;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.Spinner;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.brimevik.R;
import com.brimevik.customui.MyButton;
import com.brimevik.customui.MyEditText;
import com.brimevik.customui.MyTextView;

/**
 * Instances are immutable holders: every field is final and set once in the private constructor,
 * and bind is the only caller of that constructor here, so each instance exists only after all
 * required ids were found.
 */
public final class FragmentAddWirelessAddressBinding implements ViewBinding {
  /**
   * Returned by getRoot; bind casts whatever root it is given to LinearLayout, so the layout's top
   * element must be one.
   */
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final MyButton btnSubmit;

  @NonNull
  public final MyTextView dropdownState;

  @NonNull
  public final MyEditText etAddress;

  @NonNull
  public final MyEditText etAddress2;

  @NonNull
  public final MyEditText etAddress3;

  @NonNull
  public final MyEditText etAddressDescription;

  @NonNull
  public final MyEditText etCity;

  @NonNull
  public final MyTextView etCountry;

  @NonNull
  public final MyEditText etEmail;

  @NonNull
  public final MyEditText etFirstname;

  @NonNull
  public final MyEditText etLastname;

  @NonNull
  public final MyEditText etNickname;

  @NonNull
  public final MyEditText etPhone;

  @NonNull
  public final MyEditText etSecondLastName;

  /**
   * Unlike the other form fields this one is typed as Spinner, so bind requires the view under
   * R.id.et_state to be a Spinner or a subclass of it.
   */
  @NonNull
  public final Spinner etState;

  @NonNull
  public final MyEditText etZip;

  @NonNull
  public final MyTextView firstNameText;

  /**
   * Holds a nested binding made from the view with id header, not that view itself, so the
   * header's own widgets are reached through this object.
   */
  @NonNull
  public final InflateHeaderWithTitleBinding header;

  @NonNull
  public final CheckBox isDefault;

  @NonNull
  public final ImageView isDefaultCheckboxImage;

  @NonNull
  public final LinearLayout isDefaultCheckboxLayout;

  @NonNull
  public final LinearLayout llNickName;

  @NonNull
  public final LinearLayout llSecondLastName;

  @NonNull
  public final LinearLayout lvEmail;

  @NonNull
  public final LinearLayout lvIsdefault;

  @NonNull
  public final LinearLayout lvPhone;

  @NonNull
  public final LinearLayout lvaddAddress;

  @NonNull
  public final MyTextView tvAdditionalShipping;

  @NonNull
  public final MyTextView tvEmail;

  @NonNull
  public final MyTextView tvNickname;

  @NonNull
  public final MyTextView tvPhone;

  @NonNull
  public final MyTextView tvSelectState;

  @NonNull
  public final MyTextView tvZipCode;

  /**
   * Parameters arrive in the same order bind passes them; several share a type, so a swapped pair
   * would still compile while wiring the wrong views to fields.
   */
  private FragmentAddWirelessAddressBinding(@NonNull LinearLayout rootView,
      @NonNull MyButton btnSubmit, @NonNull MyTextView dropdownState,
      @NonNull MyEditText etAddress, @NonNull MyEditText etAddress2,
      @NonNull MyEditText etAddress3, @NonNull MyEditText etAddressDescription,
      @NonNull MyEditText etCity, @NonNull MyTextView etCountry, @NonNull MyEditText etEmail,
      @NonNull MyEditText etFirstname, @NonNull MyEditText etLastname,
      @NonNull MyEditText etNickname, @NonNull MyEditText etPhone, @NonNull MyEditText etSecondLastName,
      @NonNull Spinner etState, @NonNull MyEditText etZip, @NonNull MyTextView firstNameText,
      @NonNull InflateHeaderWithTitleBinding header, @NonNull CheckBox isDefault,
      @NonNull ImageView isDefaultCheckboxImage, @NonNull LinearLayout isDefaultCheckboxLayout,
      @NonNull LinearLayout llNickName, @NonNull LinearLayout llSecondLastName,
      @NonNull LinearLayout lvEmail, @NonNull LinearLayout lvIsdefault,
      @NonNull LinearLayout lvPhone, @NonNull LinearLayout lvaddAddress,
      @NonNull MyTextView tvAdditionalShipping, @NonNull MyTextView tvEmail,
      @NonNull MyTextView tvNickname, @NonNull MyTextView tvPhone, @NonNull MyTextView tvSelectState,
      @NonNull MyTextView tvZipCode) {
    this.rootView = rootView;
    this.btnSubmit = btnSubmit;
    this.dropdownState = dropdownState;
    this.etAddress = etAddress;
    this.etAddress2 = etAddress2;
    this.etAddress3 = etAddress3;
    this.etAddressDescription = etAddressDescription;
    this.etCity = etCity;
    this.etCountry = etCountry;
    this.etEmail = etEmail;
    this.etFirstname = etFirstname;
    this.etLastname = etLastname;
    this.etNickname = etNickname;
    this.etPhone = etPhone;
    this.etSecondLastName = etSecondLastName;
    this.etState = etState;
    this.etZip = etZip;
    this.firstNameText = firstNameText;
    this.header = header;
    this.isDefault = isDefault;
    this.isDefaultCheckboxImage = isDefaultCheckboxImage;
    this.isDefaultCheckboxLayout = isDefaultCheckboxLayout;
    this.llNickName = llNickName;
    this.llSecondLastName = llSecondLastName;
    this.lvEmail = lvEmail;
    this.lvIsdefault = lvIsdefault;
    this.lvPhone = lvPhone;
    this.lvaddAddress = lvaddAddress;
    this.tvAdditionalShipping = tvAdditionalShipping;
    this.tvEmail = tvEmail;
    this.tvNickname = tvNickname;
    this.tvPhone = tvPhone;
    this.tvSelectState = tvSelectState;
    this.tvZipCode = tvZipCode;
  }

  /**
   * Returns the exact root view that was passed to bind, typed as LinearLayout.
   */
  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentAddWirelessAddressBinding inflate(@NonNull LayoutInflater inflater) {
    // With a null parent the root element's layout attributes have no container to resolve
    // against, and nothing is attached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentAddWirelessAddressBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Always inflates with attachToRoot false so the call returns the layout's own root rather
    // than the parent; a non-null parent still supplies layout parameters for that root.
    View root = inflater.inflate(R.layout.fragment_add_wireless_address, parent, false);
    // Attaching is done by hand after inflation; calling with attachToParent true and a null
    // parent throws NullPointerException at addView.
    if (attachToParent) {
      parent.addView(root);
    }
    // All required ids are checked before any instance exists, so a layout lacking a view fails
    // here during inflation rather than on first use of the field.
    return bind(root);
  }

  /**
   * Accepts any view tree whose root is a LinearLayout and that holds every listed id;
   * findViewById searches the root and its descendants.
   */
  @NonNull
  public static FragmentAddWirelessAddressBinding bind(@NonNull View rootView) {
    // Each lookup records its id so the first missing view can be reported by name.
    int id;
    // A break skips the constructor call and falls through to the exception below, with id still
    // holding the id that failed. For example, if btn_submit through et_address_description are
    // found but et_city is not, id equals R.id.et_city when the block exits and the message names
    // that resource; the ids after it are never looked up.
    missingId: {
      id = R.id.btn_submit;
      // The local's declared type fixes what findViewById returns, so a view of a different class
      // under this id throws ClassCastException here instead of reaching the break.
      MyButton btnSubmit = rootView.findViewById(id);
      if (btnSubmit == null) {
        break missingId;
      }

      id = R.id.dropdown_state;
      MyTextView dropdownState = rootView.findViewById(id);
      if (dropdownState == null) {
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

      id = R.id.et_address3;
      MyEditText etAddress3 = rootView.findViewById(id);
      if (etAddress3 == null) {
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

      id = R.id.et_nickname;
      MyEditText etNickname = rootView.findViewById(id);
      if (etNickname == null) {
        break missingId;
      }

      id = R.id.et_phone;
      MyEditText etPhone = rootView.findViewById(id);
      if (etPhone == null) {
        break missingId;
      }

      id = R.id.et_secondLastName;
      MyEditText etSecondLastName = rootView.findViewById(id);
      if (etSecondLastName == null) {
        break missingId;
      }

      id = R.id.et_state;
      Spinner etState = rootView.findViewById(id);
      if (etState == null) {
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
      // Looked up as a plain View because it is handed to another binding rather than stored
      // directly.
      View header = rootView.findViewById(id);
      if (header == null) {
        break missingId;
      }
      // Runs only after the header view is known to exist; any exception from the header's own
      // bind leaves this method before the remaining ids are checked.
      InflateHeaderWithTitleBinding binding_header = InflateHeaderWithTitleBinding.bind(header);

      id = R.id.is_default;
      CheckBox isDefault = rootView.findViewById(id);
      if (isDefault == null) {
        break missingId;
      }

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

      id = R.id.ll_nick_name;
      LinearLayout llNickName = rootView.findViewById(id);
      if (llNickName == null) {
        break missingId;
      }

      id = R.id.ll_secondLastName;
      LinearLayout llSecondLastName = rootView.findViewById(id);
      if (llSecondLastName == null) {
        break missingId;
      }

      id = R.id.lv_email;
      LinearLayout lvEmail = rootView.findViewById(id);
      if (lvEmail == null) {
        break missingId;
      }

      id = R.id.lv_isdefault;
      LinearLayout lvIsdefault = rootView.findViewById(id);
      if (lvIsdefault == null) {
        break missingId;
      }

      id = R.id.lv_phone;
      LinearLayout lvPhone = rootView.findViewById(id);
      if (lvPhone == null) {
        break missingId;
      }

      id = R.id.lvadd_Address;
      LinearLayout lvaddAddress = rootView.findViewById(id);
      if (lvaddAddress == null) {
        break missingId;
      }

      id = R.id.tv_additionalShipping;
      MyTextView tvAdditionalShipping = rootView.findViewById(id);
      if (tvAdditionalShipping == null) {
        break missingId;
      }

      id = R.id.tv_email;
      MyTextView tvEmail = rootView.findViewById(id);
      if (tvEmail == null) {
        break missingId;
      }

      id = R.id.tv_nickname;
      MyTextView tvNickname = rootView.findViewById(id);
      if (tvNickname == null) {
        break missingId;
      }

      id = R.id.tv_phone;
      MyTextView tvPhone = rootView.findViewById(id);
      if (tvPhone == null) {
        break missingId;
      }

      id = R.id.tv_select_state;
      MyTextView tvSelectState = rootView.findViewById(id);
      if (tvSelectState == null) {
        break missingId;
      }

      id = R.id.tv_zipCode;
      MyTextView tvZipCode = rootView.findViewById(id);
      if (tvZipCode == null) {
        break missingId;
      }

      // The cast needs the root to be a LinearLayout; any other root type fails here with
      // ClassCastException even after every lookup succeeded.
      return new FragmentAddWirelessAddressBinding((LinearLayout) rootView, btnSubmit,
          dropdownState, etAddress, etAddress2, etAddress3, etAddressDescription, etCity,
          etCountry, etEmail, etFirstname, etLastname, etNickname, etPhone, etSecondLastName,
          etState, etZip, firstNameText, binding_header, isDefault, isDefaultCheckboxImage,
          isDefaultCheckboxLayout, llNickName, llSecondLastName, lvEmail, lvIsdefault, lvPhone,
          lvaddAddress, tvAdditionalShipping, tvEmail, tvNickname, tvPhone, tvSelectState,
          tvZipCode);
    }
    // getResourceName turns the numeric id into its full resource name, so the message shows a
    // readable id instead of a number.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
