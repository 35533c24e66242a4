/*
 * Holds direct references to the id-tagged child views of the fragment_enroll_in_myhealth layout,
 * so callers reach the enrollment form's fields without repeated lookups. The two inflate methods
 * build the view tree from the layout resource and hand its root to bind. bind resolves each
 * required child by id in a fixed order and passes them all to the private constructor. Within
 * this class, bind is the only place an instance is created. A layout lacking one of the expected
 * ids therefore fails there, before any field is used, with an exception naming the absent id.
 */
package com.brimevik.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckBox;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.brimevik.R;
import com.brimevik.customui.MyEditText;
import com.brimevik.customui.MyTextView;

public final class FragmentEnrollInMyhealthBinding implements ViewBinding {
  /**
   * Same object as lvDebit, because bind casts the root it receives and stores it in both fields;
   * getRoot returns this one.
   */
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final MyEditText address1;

  @NonNull
  public final LinearLayout address1Layout;

  @NonNull
  public final MyEditText address2;

  @NonNull
  public final LinearLayout address2Layout;

  @NonNull
  public final CheckBox agreeTerms;

  @NonNull
  public final CheckBox checkbox;

  @NonNull
  public final MyTextView cityText;

  @NonNull
  public final MyEditText email;

  @NonNull
  public final MyTextView enrollMe;

  @NonNull
  public final MyEditText etMiddleName;

  @NonNull
  public final MyEditText firstName;

  @NonNull
  public final LinearLayout firstNameLayout;

  @NonNull
  public final MyTextView firstNameText;

  /**
   * Nested binding over the included header. bind builds it by passing the view found under
   * R.id.header to InflateHeaderWithTitleBinding.bind, instead of keeping the raw view.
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
   * Not looked up by id: bind assigns the root view itself here, so this field and getRoot()
   * return the same LinearLayout.
   */
  @NonNull
  public final LinearLayout lvDebit;

  @NonNull
  public final MyEditText mobileNumber;

  @NonNull
  public final LinearLayout mobileNumberLayout;

  @NonNull
  public final LinearLayout moreInformationLayout;

  @NonNull
  public final LinearLayout phoneLayout;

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
  public final MyTextView tvDay;

  @NonNull
  public final MyTextView tvMonth;

  @NonNull
  public final MyTextView tvStreetAddress;

  @NonNull
  public final MyTextView tvYear;

  /**
   * Typed as a plain View, so bind accepts any view class under this id without a cast.
   */
  @NonNull
  public final View vwmyhealth;

  @NonNull
  public final MyEditText zip;

  @NonNull
  public final LinearLayout zipLayout;

  /**
   * Private, so instances come only from bind, which has already checked each looked-up argument
   * for null; the constructor just stores them and does no checks of its own.
   */
  private FragmentEnrollInMyhealthBinding(@NonNull LinearLayout rootView,
      @NonNull MyEditText address1, @NonNull LinearLayout address1Layout,
      @NonNull MyEditText address2, @NonNull LinearLayout address2Layout,
      @NonNull CheckBox agreeTerms, @NonNull CheckBox checkbox, @NonNull MyTextView cityText,
      @NonNull MyEditText email, @NonNull MyTextView enrollMe, @NonNull MyEditText etMiddleName,
      @NonNull MyEditText firstName, @NonNull LinearLayout firstNameLayout,
      @NonNull MyTextView firstNameText, @NonNull InflateHeaderWithTitleBinding header,
      @NonNull MyEditText lastName, @NonNull LinearLayout lastNameLayout,
      @NonNull MyTextView lastNameText, @NonNull LinearLayout llSelectGender,
      @NonNull LinearLayout lvDebit, @NonNull MyEditText mobileNumber,
      @NonNull LinearLayout mobileNumberLayout, @NonNull LinearLayout moreInformationLayout,
      @NonNull LinearLayout phoneLayout, @NonNull MyEditText securityNumber,
      @NonNull LinearLayout securityNumberLayout, @NonNull MyEditText selectCity,
      @NonNull LinearLayout selectCityLayout, @NonNull MyTextView selectGender,
      @NonNull MyTextView selectState, @NonNull LinearLayout selectStateLayout,
      @NonNull ImageView slectStateImage, @NonNull MyTextView stateText,
      @NonNull MyTextView termsCondition, @NonNull MyTextView tvDay, @NonNull MyTextView tvMonth,
      @NonNull MyTextView tvStreetAddress, @NonNull MyTextView tvYear, @NonNull View vwmyhealth,
      @NonNull MyEditText zip, @NonNull LinearLayout zipLayout) {
    this.rootView = rootView;
    this.address1 = address1;
    this.address1Layout = address1Layout;
    this.address2 = address2;
    this.address2Layout = address2Layout;
    this.agreeTerms = agreeTerms;
    this.checkbox = checkbox;
    this.cityText = cityText;
    this.email = email;
    this.enrollMe = enrollMe;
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
    this.mobileNumber = mobileNumber;
    this.mobileNumberLayout = mobileNumberLayout;
    this.moreInformationLayout = moreInformationLayout;
    this.phoneLayout = phoneLayout;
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
    this.tvDay = tvDay;
    this.tvMonth = tvMonth;
    this.tvStreetAddress = tvStreetAddress;
    this.tvYear = tvYear;
    this.vwmyhealth = vwmyhealth;
    this.zip = zip;
    this.zipLayout = zipLayout;
  }

  /**
   * Returns the root that was handed to bind; it is the same object as lvDebit.
   */
  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  /**
   * Inflates with no container, so the root gets no layout params from a parent and is not
   * attached anywhere; the caller must add it to a hierarchy itself.
   */
  @NonNull
  public static FragmentEnrollInMyhealthBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * When attachToParent is true, parent must be non-null, because addView is called on it
   * directly.
   */
  @NonNull
  public static FragmentEnrollInMyhealthBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // false is passed even when attaching, so the inflater uses parent only to build layout params
    // for the root. With true, inflate would return parent instead of the layout's own root.
    // Attaching is done explicitly below so root stays the view handed to bind.
    View root = inflater.inflate(R.layout.fragment_enroll_in_myhealth, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    // bind runs on the freshly inflated tree in both branches, so a missing id surfaces here as
    // the exception bind throws.
    return bind(root);
  }

  /**
   * Works on any view whose tree contains the expected ids. The root itself must also be a
   * LinearLayout, because bind casts it.
   */
  @NonNull
  public static FragmentEnrollInMyhealthBinding bind(@NonNull View rootView) {
    // Holds the id of the lookup in progress. After a break it still names the view that was not
    // found, and the message after the block depends on that.
    int id;
    // Each step sets id, looks the view up and breaks out of this labeled block on null. The block
    // ends in a return, so leaving it means a lookup failed. For example, if the tree lacks
    // R.id.email, the first seven lookups succeed, id is left at R.id.email, the break skips all
    // remaining lookups, and the exception names that id.
    missingId: {
      id = R.id.address1;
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

      id = R.id.agree_terms;
      CheckBox agreeTerms = rootView.findViewById(id);
      if (agreeTerms == null) {
        break missingId;
      }

      id = R.id.checkbox;
      CheckBox checkbox = rootView.findViewById(id);
      if (checkbox == null) {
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

      id = R.id.enroll_me;
      MyTextView enrollMe = rootView.findViewById(id);
      if (enrollMe == null) {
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
      View header = rootView.findViewById(id);
      if (header == null) {
        break missingId;
      }
      // The header view is wrapped in its own binding at this point, before the remaining lookups,
      // so this call has already happened even if a later lookup fails.
      InflateHeaderWithTitleBinding binding_header = InflateHeaderWithTitleBinding.bind(header);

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

      // No id lookup and no null check here: the root is cast directly. A root that is not a
      // LinearLayout throws ClassCastException at this step rather than the missing-view
      // exception.
      LinearLayout lvDebit = (LinearLayout) rootView;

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

      id = R.id.vwmyhealth;
      View vwmyhealth = rootView.findViewById(id);
      if (vwmyhealth == null) {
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

      // Reached only when every lookup above returned a view. The root is cast again to fill the
      // rootView field, which gives the same object as lvDebit.
      return new FragmentEnrollInMyhealthBinding((LinearLayout) rootView, address1, address1Layout,
          address2, address2Layout, agreeTerms, checkbox, cityText, email, enrollMe, etMiddleName,
          firstName, firstNameLayout, firstNameText, binding_header, lastName, lastNameLayout,
          lastNameText, llSelectGender, lvDebit, mobileNumber, mobileNumberLayout,
          moreInformationLayout, phoneLayout, securityNumber, securityNumberLayout, selectCity,
          selectCityLayout, selectGender, selectState, selectStateLayout, slectStateImage,
          stateText, termsCondition, tvDay, tvMonth, tvStreetAddress, tvYear, vwmyhealth, zip,
          zipLayout);
    }
    // getResourceName turns the id left by the failed step into its package-qualified resource
    // name, so the message identifies the layout id rather than a bare integer.
    String missingId = rootView.getResources().getResourceName(id);
    // The message names only the first missing view, since the block stops at the first failed
    // lookup and later ids are never checked.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
