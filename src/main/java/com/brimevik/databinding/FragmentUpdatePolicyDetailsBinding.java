/*
 * Wraps the update-policy-details layout and gives callers typed, final references to its child
 * views, so the views are looked up once instead of on every use. Objects are built along one
 * path: inflate builds the view tree from the layout resource, bind finds each required child by
 * id and checks it, and the private constructor only stores what bind found. The header entry is a
 * nested include with its own binding object. If any required view is absent, bind throws rather
 * than return a partly filled object; after construction the fields never change.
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
import com.brimevik.customui.MyEditText;
import com.brimevik.customui.MyTextView;

/**
 * Implements ViewBinding, so getRoot is the one method other framework-facing code can rely on;
 * everything else is reached through the public fields.
 */
public final class FragmentUpdatePolicyDetailsBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  /**
   * Each public field from here on holds the view that bind found under the matching id, and none
   * of them can be null once an instance exists.
   */
  @NonNull
  public final MyEditText address1;

  @NonNull
  public final LinearLayout address1Layout;

  @NonNull
  public final MyEditText address2;

  @NonNull
  public final LinearLayout address2Layout;

  @NonNull
  public final LinearLayout agreeTerms;

  @NonNull
  public final MyTextView cityText;

  @NonNull
  public final MyEditText email;

  @NonNull
  public final MyEditText etMiddleName;

  @NonNull
  public final MyEditText firstName;

  @NonNull
  public final LinearLayout firstNameLayout;

  @NonNull
  public final MyTextView firstNameText;

  /**
   * A binding rather than a view: the included header's own children are reached through this
   * object, not through fields on this class.
   */
  @NonNull
  public final InflateHeaderWithTitleBinding header;

  @NonNull
  public final MyEditText lastName;

  @NonNull
  public final LinearLayout lastNameLayout;

  @NonNull
  public final MyTextView lastNameText;

  @NonNull
  public final LinearLayout llSelectGender;

  /**
   * Not found by id like its neighbours; it is the layout root cast to LinearLayout, so changes to
   * it affect the whole screen.
   */
  @NonNull
  public final LinearLayout lvDebit;

  @NonNull
  public final LinearLayout lvLogo;

  @NonNull
  public final MyTextView lvMobile;

  @NonNull
  public final MyEditText mobileNumber;

  @NonNull
  public final LinearLayout mobileNumberLayout;

  @NonNull
  public final LinearLayout moreInformationLayout;

  @NonNull
  public final LinearLayout phoneLayout;

  @NonNull
  public final ImageView requestImage;

  @NonNull
  public final MyEditText securityNumber;

  @NonNull
  public final LinearLayout securityNumberLayout;

  @NonNull
  public final MyEditText selectCity;

  @NonNull
  public final LinearLayout selectCityLayout;

  @NonNull
  public final MyTextView selectGender;

  @NonNull
  public final MyTextView selectState;

  @NonNull
  public final LinearLayout selectStateLayout;

  @NonNull
  public final ImageView slectStateImage;

  @NonNull
  public final MyTextView stateText;

  @NonNull
  public final MyTextView termsCondition;

  @NonNull
  public final MyTextView tvAddress2;

  @NonNull
  public final MyTextView tvDay;

  @NonNull
  public final MyTextView tvMonth;

  @NonNull
  public final MyTextView tvStreetAddress;

  @NonNull
  public final MyTextView tvYear;

  @NonNull
  public final MyTextView updatePolicy;

  @NonNull
  public final MyEditText zip;

  @NonNull
  public final LinearLayout zipLayout;

  /**
   * Only bind calls this, after every argument has passed its null check. Most parameters share
   * the types MyEditText, LinearLayout or MyTextView, so swapping two in the call still compiles
   * and quietly wires the wrong views.
   */
  private FragmentUpdatePolicyDetailsBinding(@NonNull LinearLayout rootView,
      @NonNull MyEditText address1, @NonNull LinearLayout address1Layout,
      @NonNull MyEditText address2, @NonNull LinearLayout address2Layout,
      @NonNull LinearLayout agreeTerms, @NonNull MyTextView cityText, @NonNull MyEditText email,
      @NonNull MyEditText etMiddleName, @NonNull MyEditText firstName,
      @NonNull LinearLayout firstNameLayout, @NonNull MyTextView firstNameText,
      @NonNull InflateHeaderWithTitleBinding header, @NonNull MyEditText lastName,
      @NonNull LinearLayout lastNameLayout, @NonNull MyTextView lastNameText,
      @NonNull LinearLayout llSelectGender, @NonNull LinearLayout lvDebit,
      @NonNull LinearLayout lvLogo, @NonNull MyTextView lvMobile, @NonNull MyEditText mobileNumber,
      @NonNull LinearLayout mobileNumberLayout, @NonNull LinearLayout moreInformationLayout,
      @NonNull LinearLayout phoneLayout, @NonNull ImageView requestImage,
      @NonNull MyEditText securityNumber, @NonNull LinearLayout securityNumberLayout,
      @NonNull MyEditText selectCity, @NonNull LinearLayout selectCityLayout,
      @NonNull MyTextView selectGender, @NonNull MyTextView selectState,
      @NonNull LinearLayout selectStateLayout, @NonNull ImageView slectStateImage,
      @NonNull MyTextView stateText, @NonNull MyTextView termsCondition,
      @NonNull MyTextView tvAddress2, @NonNull MyTextView tvDay, @NonNull MyTextView tvMonth,
      @NonNull MyTextView tvStreetAddress, @NonNull MyTextView tvYear,
      @NonNull MyTextView updatePolicy, @NonNull MyEditText zip, @NonNull LinearLayout zipLayout) {
    // Plain assignments with no checks, because bind has already rejected every missing view.
    this.rootView = rootView;
    this.address1 = address1;
    this.address1Layout = address1Layout;
    this.address2 = address2;
    this.address2Layout = address2Layout;
    this.agreeTerms = agreeTerms;
    this.cityText = cityText;
    this.email = email;
    this.etMiddleName = etMiddleName;
    this.firstName = firstName;
    this.firstNameLayout = firstNameLayout;
    this.firstNameText = firstNameText;
    this.header = header;
    this.lastName = lastName;
    this.lastNameLayout = lastNameLayout;
    this.lastNameText = lastNameText;
    this.llSelectGender = llSelectGender;
    this.lvDebit = lvDebit;
    this.lvLogo = lvLogo;
    this.lvMobile = lvMobile;
    this.mobileNumber = mobileNumber;
    this.mobileNumberLayout = mobileNumberLayout;
    this.moreInformationLayout = moreInformationLayout;
    this.phoneLayout = phoneLayout;
    this.requestImage = requestImage;
    this.securityNumber = securityNumber;
    this.securityNumberLayout = securityNumberLayout;
    this.selectCity = selectCity;
    this.selectCityLayout = selectCityLayout;
    this.selectGender = selectGender;
    this.selectState = selectState;
    this.selectStateLayout = selectStateLayout;
    this.slectStateImage = slectStateImage;
    this.stateText = stateText;
    this.termsCondition = termsCondition;
    this.tvAddress2 = tvAddress2;
    this.tvDay = tvDay;
    this.tvMonth = tvMonth;
    this.tvStreetAddress = tvStreetAddress;
    this.tvYear = tvYear;
    this.updatePolicy = updatePolicy;
    this.zip = zip;
    this.zipLayout = zipLayout;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentUpdatePolicyDetailsBinding inflate(@NonNull LayoutInflater inflater) {
    // A null parent means the root gets no parent-specific layout params from the layout's outer
    // attributes; use the three-argument form when a container is known.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentUpdatePolicyDetailsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Always inflates with attach set to false and adds the view by hand below. LayoutInflater
    // returns the parent instead of the new root when it attaches, and bind needs the layout root
    // itself.
    View root = inflater.inflate(R.layout.fragment_update_policy_details, parent, false);
    if (attachToParent) {
      // Passing true with a null parent fails here with a NullPointerException, so a container is
      // required whenever attachToParent is true.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentUpdatePolicyDetailsBinding bind(@NonNull View rootView) {
    // Holds the id of the lookup in progress, so that after a failed check the code after the
    // block can report which view was missing.
    int id;
    // Every failed check breaks out of this labelled block and skips the return, so control
    // reaches the throw only when some lookup came back null.
    missingId: {
      id = R.id.address1;
      // findViewById searches rootView and all its descendants. Its generic result is cast to the
      // declared type on assignment, so a view of the wrong class under this id raises
      // ClassCastException rather than taking the missing-view path.
      MyEditText address1 = rootView.findViewById(id);
      if (address1 == null) {
        break missingId;
      }

      id = R.id.address1Layout;
      LinearLayout address1Layout = rootView.findViewById(id);
      if (address1Layout == null) {
        break missingId;
      }

      id = R.id.address2;
      MyEditText address2 = rootView.findViewById(id);
      if (address2 == null) {
        break missingId;
      }

      id = R.id.address2Layout;
      LinearLayout address2Layout = rootView.findViewById(id);
      if (address2Layout == null) {
        break missingId;
      }

      // The resource id uses underscores while the field uses camel case; the lookup goes by the
      // constant, so renaming the field alone changes nothing in the layout.
      id = R.id.agree_terms;
      LinearLayout agreeTerms = rootView.findViewById(id);
      if (agreeTerms == null) {
        break missingId;
      }

      id = R.id.cityText;
      MyTextView cityText = rootView.findViewById(id);
      if (cityText == null) {
        break missingId;
      }

      id = R.id.email;
      MyEditText email = rootView.findViewById(id);
      if (email == null) {
        break missingId;
      }

      id = R.id.et_middle_name;
      MyEditText etMiddleName = rootView.findViewById(id);
      if (etMiddleName == null) {
        break missingId;
      }

      id = R.id.firstName;
      MyEditText firstName = rootView.findViewById(id);
      if (firstName == null) {
        break missingId;
      }

      id = R.id.firstNameLayout;
      LinearLayout firstNameLayout = rootView.findViewById(id);
      if (firstNameLayout == null) {
        break missingId;
      }

      id = R.id.firstNameText;
      MyTextView firstNameText = rootView.findViewById(id);
      if (firstNameText == null) {
        break missingId;
      }

      id = R.id.header;
      // Fetched as a plain View because it is the root of an included layout; its children are
      // resolved by the nested binding on the next line.
      View header = rootView.findViewById(id);
      if (header == null) {
        break missingId;
      }
      // Runs only after the header itself was found; any checks on the header's own children
      // happen inside that bind call.
      InflateHeaderWithTitleBinding headerBinding = InflateHeaderWithTitleBinding.bind(header);

      id = R.id.lastName;
      MyEditText lastName = rootView.findViewById(id);
      if (lastName == null) {
        break missingId;
      }

      id = R.id.lastNameLayout;
      LinearLayout lastNameLayout = rootView.findViewById(id);
      if (lastNameLayout == null) {
        break missingId;
      }

      id = R.id.lastNameText;
      MyTextView lastNameText = rootView.findViewById(id);
      if (lastNameText == null) {
        break missingId;
      }

      id = R.id.ll_select_gender;
      LinearLayout llSelectGender = rootView.findViewById(id);
      if (llSelectGender == null) {
        break missingId;
      }

      // No id lookup and no null check: the root is reused directly. If the root is not a
      // LinearLayout, this cast throws ClassCastException before any later view is checked.
      LinearLayout lvDebit = (LinearLayout) rootView;

      id = R.id.lv_logo;
      LinearLayout lvLogo = rootView.findViewById(id);
      if (lvLogo == null) {
        break missingId;
      }

      id = R.id.lvMobile;
      MyTextView lvMobile = rootView.findViewById(id);
      if (lvMobile == null) {
        break missingId;
      }

      id = R.id.mobileNumber;
      MyEditText mobileNumber = rootView.findViewById(id);
      if (mobileNumber == null) {
        break missingId;
      }

      id = R.id.mobileNumberLayout;
      LinearLayout mobileNumberLayout = rootView.findViewById(id);
      if (mobileNumberLayout == null) {
        break missingId;
      }

      id = R.id.moreInformationLayout;
      LinearLayout moreInformationLayout = rootView.findViewById(id);
      if (moreInformationLayout == null) {
        break missingId;
      }

      id = R.id.phoneLayout;
      LinearLayout phoneLayout = rootView.findViewById(id);
      if (phoneLayout == null) {
        break missingId;
      }

      id = R.id.requestImage;
      ImageView requestImage = rootView.findViewById(id);
      if (requestImage == null) {
        break missingId;
      }

      id = R.id.securityNumber;
      MyEditText securityNumber = rootView.findViewById(id);
      if (securityNumber == null) {
        break missingId;
      }

      id = R.id.securityNumberLayout;
      LinearLayout securityNumberLayout = rootView.findViewById(id);
      if (securityNumberLayout == null) {
        break missingId;
      }

      id = R.id.selectCity;
      MyEditText selectCity = rootView.findViewById(id);
      if (selectCity == null) {
        break missingId;
      }

      id = R.id.selectCityLayout;
      LinearLayout selectCityLayout = rootView.findViewById(id);
      if (selectCityLayout == null) {
        break missingId;
      }

      id = R.id.select_gender;
      MyTextView selectGender = rootView.findViewById(id);
      if (selectGender == null) {
        break missingId;
      }

      id = R.id.selectState;
      MyTextView selectState = rootView.findViewById(id);
      if (selectState == null) {
        break missingId;
      }

      id = R.id.selectStateLayout;
      LinearLayout selectStateLayout = rootView.findViewById(id);
      if (selectStateLayout == null) {
        break missingId;
      }

      // The field and the lookup both use this spelling, so layout and code must keep it exactly
      // as written.
      id = R.id.slectStateImage;
      ImageView slectStateImage = rootView.findViewById(id);
      if (slectStateImage == null) {
        break missingId;
      }

      id = R.id.stateText;
      MyTextView stateText = rootView.findViewById(id);
      if (stateText == null) {
        break missingId;
      }

      id = R.id.termsCondition;
      MyTextView termsCondition = rootView.findViewById(id);
      if (termsCondition == null) {
        break missingId;
      }

      id = R.id.tv_address2;
      MyTextView tvAddress2 = rootView.findViewById(id);
      if (tvAddress2 == null) {
        break missingId;
      }

      id = R.id.tv_day;
      MyTextView tvDay = rootView.findViewById(id);
      if (tvDay == null) {
        break missingId;
      }

      id = R.id.tv_month;
      MyTextView tvMonth = rootView.findViewById(id);
      if (tvMonth == null) {
        break missingId;
      }

      id = R.id.tvStreetAddress;
      MyTextView tvStreetAddress = rootView.findViewById(id);
      if (tvStreetAddress == null) {
        break missingId;
      }

      id = R.id.tv_year;
      MyTextView tvYear = rootView.findViewById(id);
      if (tvYear == null) {
        break missingId;
      }

      id = R.id.update_policy;
      MyTextView updatePolicy = rootView.findViewById(id);
      if (updatePolicy == null) {
        break missingId;
      }

      id = R.id.zip;
      MyEditText zip = rootView.findViewById(id);
      if (zip == null) {
        break missingId;
      }

      id = R.id.zipLayout;
      LinearLayout zipLayout = rootView.findViewById(id);
      if (zipLayout == null) {
        break missingId;
      }

      // Reached only when every lookup above succeeded. The root is cast again for the rootView
      // parameter, which is the same object already stored as lvDebit.
      return new FragmentUpdatePolicyDetailsBinding((LinearLayout) rootView, address1,
          address1Layout, address2, address2Layout, agreeTerms, cityText, email, etMiddleName,
          firstName, firstNameLayout, firstNameText, headerBinding, lastName, lastNameLayout,
          lastNameText, llSelectGender, lvDebit, lvLogo, lvMobile, mobileNumber, mobileNumberLayout,
          moreInformationLayout, phoneLayout, requestImage, securityNumber, securityNumberLayout,
          selectCity, selectCityLayout, selectGender, selectState, selectStateLayout,
          slectStateImage, stateText, termsCondition, tvAddress2, tvDay, tvMonth, tvStreetAddress,
          tvYear, updatePolicy, zip, zipLayout);
    }
    // Turns the numeric id into its readable resource name in package:type/entry form. For
    // example, if zip was the failed lookup, id still holds R.id.zip and the name ends in id/zip.
    String missingId = rootView.getResources().getResourceName(id);
    // Fails loudly with the name of the missing view, so a layout that drops or renames a required
    // view fails at bind time instead of when the field is first used.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
