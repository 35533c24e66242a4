/*
 * Holds typed references to the views of the fragment_alternate_security_code layout, so callers
 * use fields instead of repeated id lookups. An instance comes from either inflate overload, which
 * builds the view tree and passes its root to bind, or from calling bind directly on a tree that
 * is already inflated. bind looks up each listed id under the root and wraps the header subtree in
 * its own InflateHeaderWithTitleBinding. Only after every lookup succeeds does it call the private
 * constructor, so a constructed object never holds a null field. Apart from these final
 * references, the object keeps no state.
 */
package com.brimevik.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.brimevik.R;
import com.brimevik.customui.MyButton;
import com.brimevik.customui.MyEditText;
import com.brimevik.customui.MyTextView;

public final class FragmentAlternateSecurityCodeBinding implements ViewBinding {
  /**
   * The root of the tree given to bind, cast to LinearLayout there; getRoot returns it unchanged.
   */
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final LinearLayout alternateLayout;

  @NonNull
  public final MyButton btnRemoveAlternate;

  @NonNull
  public final MyButton btnSubmit;

  @NonNull
  public final MyButton btnUpdateAlternate;

  @NonNull
  public final LinearLayout credentialLayout;

  @NonNull
  public final MyTextView dropdownCarrier;

  @NonNull
  public final MyEditText etPassword;

  @NonNull
  public final MyEditText etSecurityCode;

  @NonNull
  public final MyEditText etUsername;

  @NonNull
  public final MyEditText etWalletNumber;

  @NonNull
  public final LinearLayout firstLayout;

  /**
   * A nested binding for the included header, built by InflateHeaderWithTitleBinding.bind from the
   * view with id header, rather than a raw View.
   */
  @NonNull
  public final InflateHeaderWithTitleBinding header;

  @NonNull
  public final LinearLayout lvAlternate;

  @NonNull
  public final LinearLayout lvAlternateNumber;

  @NonNull
  public final MyTextView myTextView3;

  @NonNull
  public final MyTextView tvSecurityNumber;

  @NonNull
  public final MyTextView tvWalletNumber;

  @NonNull
  public final MyTextView txtAlternateNo;

  @NonNull
  public final MyTextView txtCountryCode;

  /**
   * The four view* fields are typed only as View, so callers get just View methods unless they
   * cast.
   */
  @NonNull
  public final View viewPassword;

  @NonNull
  public final View viewSecurityCode;

  @NonNull
  public final View viewUsername;

  @NonNull
  public final View viewWalletNumber;

  /**
   * Private, so bind is the only way to create an instance, and bind passes a value for a
   * parameter only after checking it is non-null.
   */
  private FragmentAlternateSecurityCodeBinding(@NonNull LinearLayout rootView,
      @NonNull LinearLayout alternateLayout, @NonNull MyButton btnRemoveAlternate,
      @NonNull MyButton btnSubmit, @NonNull MyButton btnUpdateAlternate,
      @NonNull LinearLayout credentialLayout, @NonNull MyTextView dropdownCarrier,
      @NonNull MyEditText etPassword, @NonNull MyEditText etSecurityCode,
      @NonNull MyEditText etUsername, @NonNull MyEditText etWalletNumber,
      @NonNull LinearLayout firstLayout, @NonNull InflateHeaderWithTitleBinding header,
      @NonNull LinearLayout lvAlternate, @NonNull LinearLayout lvAlternateNumber,
      @NonNull MyTextView myTextView3, @NonNull MyTextView tvSecurityNumber,
      @NonNull MyTextView tvWalletNumber, @NonNull MyTextView txtAlternateNo,
      @NonNull MyTextView txtCountryCode, @NonNull View viewPassword,
      @NonNull View viewSecurityCode, @NonNull View viewUsername, @NonNull View viewWalletNumber) {
    this.rootView = rootView;
    this.alternateLayout = alternateLayout;
    this.btnRemoveAlternate = btnRemoveAlternate;
    this.btnSubmit = btnSubmit;
    this.btnUpdateAlternate = btnUpdateAlternate;
    this.credentialLayout = credentialLayout;
    this.dropdownCarrier = dropdownCarrier;
    this.etPassword = etPassword;
    this.etSecurityCode = etSecurityCode;
    this.etUsername = etUsername;
    this.etWalletNumber = etWalletNumber;
    this.firstLayout = firstLayout;
    this.header = header;
    this.lvAlternate = lvAlternate;
    this.lvAlternateNumber = lvAlternateNumber;
    this.myTextView3 = myTextView3;
    this.tvSecurityNumber = tvSecurityNumber;
    this.tvWalletNumber = tvWalletNumber;
    this.txtAlternateNo = txtAlternateNo;
    this.txtCountryCode = txtCountryCode;
    this.viewPassword = viewPassword;
    this.viewSecurityCode = viewSecurityCode;
    this.viewUsername = viewUsername;
    this.viewWalletNumber = viewWalletNumber;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    // Returns the stored root without inflating or looking anything up again, so repeated calls
    // give the same object.
    return rootView;
  }

  @NonNull
  public static FragmentAlternateSecurityCodeBinding inflate(@NonNull LayoutInflater inflater) {
    // Passing a null parent means LayoutInflater has no parent to build layout params from, so the
    // root's layout_ attributes are dropped and the view is left unattached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentAlternateSecurityCodeBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is passed only so layout params can be built from it; attaching is always false
    // here and is done by the next step instead. With attachToParent true and a null parent,
    // addView is called on null and throws NullPointerException.
    View root = inflater.inflate(R.layout.fragment_alternate_security_code, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    // bind runs after the optional addView, so if a view is missing the exception is thrown while
    // root is already a child of parent.
    return bind(root);
  }

  @NonNull
  public static FragmentAlternateSecurityCodeBinding bind(@NonNull View rootView) {
    // Every view is required; the first missing one is reported by its resource name.
    int id;
    // The labeled block is a shared exit. Each failed lookup breaks out with id still holding the
    // id it just tried, and only the final return leaves the block normally. For example, if
    // alternate_layout and btn_remove_alternate are found but btn_submit is not, id equals
    // R.id.btn_submit at the break, and that name goes into the message.
    missingId: {
      id = R.id.alternate_layout;
      // findViewById checks rootView itself and then its descendants, returning the first view
      // with a matching id.
      LinearLayout alternateLayout = rootView.findViewById(id);
      if (alternateLayout == null) {
        break missingId;
      }

      id = R.id.btn_remove_alternate;
      MyButton btnRemoveAlternate = rootView.findViewById(id);
      if (btnRemoveAlternate == null) {
        break missingId;
      }

      id = R.id.btn_submit;
      MyButton btnSubmit = rootView.findViewById(id);
      if (btnSubmit == null) {
        break missingId;
      }

      id = R.id.btn_update_alternate;
      MyButton btnUpdateAlternate = rootView.findViewById(id);
      if (btnUpdateAlternate == null) {
        break missingId;
      }

      id = R.id.credential_layout;
      LinearLayout credentialLayout = rootView.findViewById(id);
      if (credentialLayout == null) {
        break missingId;
      }

      id = R.id.dropdown_carrier;
      MyTextView dropdownCarrier = rootView.findViewById(id);
      if (dropdownCarrier == null) {
        break missingId;
      }

      id = R.id.et_password;
      MyEditText etPassword = rootView.findViewById(id);
      if (etPassword == null) {
        break missingId;
      }

      id = R.id.et_security_code;
      MyEditText etSecurityCode = rootView.findViewById(id);
      if (etSecurityCode == null) {
        break missingId;
      }

      id = R.id.et_username;
      MyEditText etUsername = rootView.findViewById(id);
      if (etUsername == null) {
        break missingId;
      }

      id = R.id.et_wallet_number;
      MyEditText etWalletNumber = rootView.findViewById(id);
      if (etWalletNumber == null) {
        break missingId;
      }

      id = R.id.first_layout;
      LinearLayout firstLayout = rootView.findViewById(id);
      if (firstLayout == null) {
        break missingId;
      }

      id = R.id.header;
      View header = rootView.findViewById(id);
      if (header == null) {
        break missingId;
      }
      // The header view is bound through its own binding class; any exception from that call
      // leaves this method before the later lookups run.
      InflateHeaderWithTitleBinding binding_header = InflateHeaderWithTitleBinding.bind(header);

      id = R.id.lvAlternate;
      LinearLayout lvAlternate = rootView.findViewById(id);
      if (lvAlternate == null) {
        break missingId;
      }

      id = R.id.lv_alternateNumber;
      LinearLayout lvAlternateNumber = rootView.findViewById(id);
      if (lvAlternateNumber == null) {
        break missingId;
      }

      id = R.id.myTextView3;
      MyTextView myTextView3 = rootView.findViewById(id);
      if (myTextView3 == null) {
        break missingId;
      }

      id = R.id.tv_securityNumber;
      MyTextView tvSecurityNumber = rootView.findViewById(id);
      if (tvSecurityNumber == null) {
        break missingId;
      }

      id = R.id.tv_walletNumber;
      MyTextView tvWalletNumber = rootView.findViewById(id);
      if (tvWalletNumber == null) {
        break missingId;
      }

      id = R.id.txt_alternate_no;
      MyTextView txtAlternateNo = rootView.findViewById(id);
      if (txtAlternateNo == null) {
        break missingId;
      }

      id = R.id.txt_Country_Code;
      MyTextView txtCountryCode = rootView.findViewById(id);
      if (txtCountryCode == null) {
        break missingId;
      }

      id = R.id.view_password;
      View viewPassword = rootView.findViewById(id);
      if (viewPassword == null) {
        break missingId;
      }

      id = R.id.view_security_code;
      View viewSecurityCode = rootView.findViewById(id);
      if (viewSecurityCode == null) {
        break missingId;
      }

      id = R.id.view_username;
      View viewUsername = rootView.findViewById(id);
      if (viewUsername == null) {
        break missingId;
      }

      id = R.id.view_wallet_number;
      View viewWalletNumber = rootView.findViewById(id);
      if (viewWalletNumber == null) {
        break missingId;
      }

      // The cast to LinearLayout happens only after every lookup succeeds, so a root of another
      // type throws ClassCastException instead of the missing-view error.
      return new FragmentAlternateSecurityCodeBinding((LinearLayout) rootView, alternateLayout,
          btnRemoveAlternate, btnSubmit, btnUpdateAlternate, credentialLayout, dropdownCarrier,
          etPassword, etSecurityCode, etUsername, etWalletNumber, firstLayout, binding_header,
          lvAlternate, lvAlternateNumber, myTextView3, tvSecurityNumber, tvWalletNumber,
          txtAlternateNo, txtCountryCode, viewPassword, viewSecurityCode, viewUsername,
          viewWalletNumber);
    }
    // getResourceName turns the integer id into its package:type/entry name, so the message names
    // the view instead of giving a bare number.
    String missingId = rootView.getResources().getResourceName(id);
    // Neither this method nor the inflate overloads catch this exception, so it reaches the
    // caller.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
