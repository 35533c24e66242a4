/*
 * Binds the fragment_add_address layout by looking up each of its address, contact and
 * default-flag views by ID and keeping them in final fields, so callers read and fill the form
 * without their own findViewById calls. Control flows from either inflate overload into bind,
 * which checks the views one at a time in a fixed order and either builds the object or throws
 * naming the first ID it could not find. The header view is not kept as is but handed to
 * InflateHeaderWithTitleBinding.bind, and that nested binding is what the header field holds.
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

public final class FragmentAddAddressBinding implements ViewBinding {
  /**
   * Kept private and returned through getRoot, whose return type is LinearLayout rather than View,
   * so callers get the concrete root type without a cast.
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
   * Unlike the neighbouring et fields, this one is a Spinner, so its value is a selection rather
   * than typed text.
   */
  @NonNull
  public final Spinner etState;

  @NonNull
  public final MyEditText etZip;

  @NonNull
  public final MyTextView firstNameText;

  /**
   * Holds the object InflateHeaderWithTitleBinding.bind returned for the view with ID header, not
   * that view itself.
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
   * Private, so the only path to an instance is bind, which passes each argument only after its
   * lookup returned non-null, matching the NonNull annotations.
   */
  private FragmentAddAddressBinding(@NonNull LinearLayout rootView, @NonNull MyButton btnSubmit,
      @NonNull MyTextView dropdownState, @NonNull MyEditText etAddress,
      @NonNull MyEditText etAddress2, @NonNull MyEditText etAddress3,
      @NonNull MyEditText etAddressDescription, @NonNull MyEditText etCity,
      @NonNull MyTextView etCountry, @NonNull MyEditText etEmail, @NonNull MyEditText etFirstname,
      @NonNull MyEditText etLastname, @NonNull MyEditText etNickname, @NonNull MyEditText etPhone,
      @NonNull MyEditText etSecondLastName, @NonNull Spinner etState, @NonNull MyEditText etZip,
      @NonNull MyTextView firstNameText, @NonNull InflateHeaderWithTitleBinding header,
      @NonNull CheckBox isDefault, @NonNull ImageView isDefaultCheckboxImage,
      @NonNull LinearLayout isDefaultCheckboxLayout, @NonNull LinearLayout llNickName,
      @NonNull LinearLayout llSecondLastName, @NonNull LinearLayout lvEmail,
      @NonNull LinearLayout lvIsdefault, @NonNull LinearLayout lvPhone,
      @NonNull LinearLayout lvaddAddress, @NonNull MyTextView tvAdditionalShipping,
      @NonNull MyTextView tvEmail, @NonNull MyTextView tvNickname, @NonNull MyTextView tvPhone,
      @NonNull MyTextView tvSelectState, @NonNull MyTextView tvZipCode) {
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

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentAddAddressBinding inflate(@NonNull LayoutInflater inflater) {
    // With a null parent, the inflated root gets no layout params from a container and nothing is
    // attached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentAddAddressBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent, when given, only lends layout params here; attaching happens in the addView call
    // below, so passing attachToParent true with a null parent fails there.
    View root = inflater.inflate(R.layout.fragment_add_address, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentAddAddressBinding bind(@NonNull View rootView) {
    int id;
    // The labeled block gives failures a single exit: every lookup first stores its ID in id, and
    // a null result breaks out with id still naming that view. For example, if et_city is absent,
    // the lookups from btn_submit through et_address_description succeed, id becomes R.id.et_city,
    // and the break skips every later lookup and the constructor, so the message names et_city.
    missingId: {
      id = R.id.btn_submit;
      // findViewById searches rootView and its descendants, so these views may sit at any depth;
      // if an ID occurs twice, the first match found is used.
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
      // Fetched as a plain View and checked only for presence; its type is not narrowed here, and
      // the nested binding receives it as is.
      View header = rootView.findViewById(id);
      if (header == null) {
        break missingId;
      }
      // This call runs before the lookups below, so any exception it raises propagates from here,
      // later IDs are never checked, and the message at the end of this method is not produced.
      InflateHeaderWithTitleBinding headerBinding = InflateHeaderWithTitleBinding.bind(header);

      // ID and field names differ in places: is_default is stored as isDefault and lvadd_Address
      // as lvaddAddress, so search for both forms when renaming.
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

      // Last lookup; getting past it means every view was found and the object can be built.
      id = R.id.tv_zipCode;
      MyTextView tvZipCode = rootView.findViewById(id);
      if (tvZipCode == null) {
        break missingId;
      }

      // The cast needs the root to be a LinearLayout; bind on a view of another type throws
      // ClassCastException here even when every ID was found.
      return new FragmentAddAddressBinding((LinearLayout) rootView, btnSubmit, dropdownState,
          etAddress, etAddress2, etAddress3, etAddressDescription, etCity, etCountry, etEmail,
          etFirstname, etLastname, etNickname, etPhone, etSecondLastName, etState, etZip,
          firstNameText, headerBinding, isDefault, isDefaultCheckboxImage, isDefaultCheckboxLayout,
          llNickName, llSecondLastName, lvEmail, lvIsdefault, lvPhone, lvaddAddress,
          tvAdditionalShipping, tvEmail, tvNickname, tvPhone, tvSelectState, tvZipCode);
    }
    // getResourceName converts the stored ID into text of the form package:id/entry, so the
    // message reads "Missing required view with ID: " followed by, for example, a name ending in
    // id/et_city. Throwing instead of returning null keeps the NonNull return promise.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
