/*
 * Binds the addrecipientdetails layout, a LinearLayout form with twelve MyEditText inputs, a save
 * button, a country text, a balance TextView and a header include. inflate creates the tree and
 * bind resolves seventeen views by ID in the order listed, storing each in a public final field.
 * The root is kept both as rootView and as lvDebit. The first ID not found stops binding and is
 * reported by resource name in a NullPointerException, so every field of a returned binding is
 * non-null.
 */
package com.brimevik.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.brimevik.R;
import com.brimevik.customui.MyButton;
import com.brimevik.customui.MyEditText;
import com.brimevik.customui.MyTextView;

public final class AddrecipientdetailsBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final MyButton btnSave;

  @NonNull
  public final MyEditText etAddress1;

  @NonNull
  public final MyEditText etAddress2;

  @NonNull
  public final MyEditText etCity;

  @NonNull
  public final MyEditText etEmail;

  @NonNull
  public final MyEditText etFirstname;

  @NonNull
  public final MyEditText etLastname;

  @NonNull
  public final MyEditText etMiddlename;

  @NonNull
  public final MyEditText etMobilePhone;

  @NonNull
  public final MyEditText etMobilePhoneNumber;

  @NonNull
  public final MyEditText etSecondlastname;

  @NonNull
  public final MyEditText etState;

  @NonNull
  public final MyEditText etZip;

  /**
   * Holds the nested binding for the included header, built from the view with ID header.
   */
  @NonNull
  public final InflateHeaderWithTitleBinding header;

  /**
   * This is the same object as rootView; bind assigns it from the root and does not look it up.
   */
  @NonNull
  public final LinearLayout lvDebit;

  @NonNull
  public final LinearLayout lvLogo;

  @NonNull
  public final MyTextView tvCountry;

  @NonNull
  public final TextView txtCurrentBal;

  private AddrecipientdetailsBinding(@NonNull LinearLayout rootView, @NonNull MyButton btnSave,
      @NonNull MyEditText etAddress1, @NonNull MyEditText etAddress2, @NonNull MyEditText etCity,
      @NonNull MyEditText etEmail, @NonNull MyEditText etFirstname, @NonNull MyEditText etLastname,
      @NonNull MyEditText etMiddlename, @NonNull MyEditText etMobilePhone,
      @NonNull MyEditText etMobilePhoneNumber, @NonNull MyEditText etSecondlastname,
      @NonNull MyEditText etState, @NonNull MyEditText etZip,
      @NonNull InflateHeaderWithTitleBinding header, @NonNull LinearLayout lvDebit,
      @NonNull LinearLayout lvLogo, @NonNull MyTextView tvCountry,
      @NonNull TextView txtCurrentBal) {
    this.rootView = rootView;
    this.btnSave = btnSave;
    this.etAddress1 = etAddress1;
    this.etAddress2 = etAddress2;
    this.etCity = etCity;
    this.etEmail = etEmail;
    this.etFirstname = etFirstname;
    this.etLastname = etLastname;
    this.etMiddlename = etMiddlename;
    this.etMobilePhone = etMobilePhone;
    this.etMobilePhoneNumber = etMobilePhoneNumber;
    this.etSecondlastname = etSecondlastname;
    this.etState = etState;
    this.etZip = etZip;
    this.header = header;
    this.lvDebit = lvDebit;
    this.lvLogo = lvLogo;
    this.tvCountry = tvCountry;
    this.txtCurrentBal = txtCurrentBal;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static AddrecipientdetailsBinding inflate(@NonNull LayoutInflater inflater) {
    // The root is inflated without a parent and is not attached; the caller adds getRoot to a
    // hierarchy.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static AddrecipientdetailsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is given only so the root's layout_ attributes get params from it. Attaching
    // stays under the flag below so that it happens only once.
    View root = inflater.inflate(R.layout.addrecipientdetails, parent, false);
    // When the flag is true the parent must be non-null, or addView throws.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static AddrecipientdetailsBinding bind(@NonNull View rootView) {
    int id;
    // All lookups sit inside this labeled block; a break skips the return and lands on the throw
    // that reports the current id.
    missingId: {
      // id is updated before each findViewById, so the error path always reports the ID whose
      // lookup just returned null.
      id = R.id.btn_save;
      MyButton btnSave = rootView.findViewById(id);
      if (btnSave == null) {
        break missingId;
      }

      id = R.id.et_address_1;
      MyEditText etAddress1 = rootView.findViewById(id);
      if (etAddress1 == null) {
        break missingId;
      }

      id = R.id.et_address_2;
      MyEditText etAddress2 = rootView.findViewById(id);
      if (etAddress2 == null) {
        break missingId;
      }

      id = R.id.et_city;
      MyEditText etCity = rootView.findViewById(id);
      if (etCity == null) {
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

      // et_mobilePhone and et_mobilePhoneNumber are separate IDs and both must exist in the
      // layout, or binding fails at whichever comes first.
      id = R.id.et_mobilePhone;
      MyEditText etMobilePhone = rootView.findViewById(id);
      if (etMobilePhone == null) {
        break missingId;
      }

      id = R.id.et_mobilePhoneNumber;
      MyEditText etMobilePhoneNumber = rootView.findViewById(id);
      if (etMobilePhoneNumber == null) {
        break missingId;
      }

      id = R.id.et_secondlastname;
      MyEditText etSecondlastname = rootView.findViewById(id);
      if (etSecondlastname == null) {
        break missingId;
      }

      id = R.id.et_state;
      MyEditText etState = rootView.findViewById(id);
      if (etState == null) {
        break missingId;
      }

      id = R.id.et_zip;
      MyEditText etZip = rootView.findViewById(id);
      if (etZip == null) {
        break missingId;
      }

      id = R.id.header;
      View header = rootView.findViewById(id);
      if (header == null) {
        break missingId;
      }
      // The header view is passed to InflateHeaderWithTitleBinding.bind, which treats it as the
      // root of the included layout.
      InflateHeaderWithTitleBinding binding_header = InflateHeaderWithTitleBinding.bind(header);

      // The root is used directly, not searched for. The cast requires the layout's root to be a
      // LinearLayout, and the return below repeats the same cast.
      LinearLayout lvDebit = (LinearLayout) rootView;

      id = R.id.lv_logo;
      LinearLayout lvLogo = rootView.findViewById(id);
      if (lvLogo == null) {
        break missingId;
      }

      id = R.id.tv_country;
      MyTextView tvCountry = rootView.findViewById(id);
      if (tvCountry == null) {
        break missingId;
      }

      id = R.id.txt_currentBal;
      TextView txtCurrentBal = rootView.findViewById(id);
      if (txtCurrentBal == null) {
        break missingId;
      }

      // This is reached only after all seventeen lookups returned non-null views. Constructor
      // arguments follow field order, with the root first.
      return new AddrecipientdetailsBinding((LinearLayout) rootView, btnSave, etAddress1, etAddress2,
          etCity, etEmail, etFirstname, etLastname, etMiddlename, etMobilePhone, etMobilePhoneNumber,
          etSecondlastname, etState, etZip, binding_header, lvDebit, lvLogo, tvCountry,
          txtCurrentBal);
    }
    // Example: with et_zip missing, id holds R.id.et_zip, getResourceName gives a name ending in
    // "id/et_zip", and the NullPointerException message carries it. The header and later views are
    // not checked.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
