/*
 * Holds typed references to the widgets of the fragment_transfer_to_pay_quicker layout so callers
 * can use them without their own id lookups. Both inflate methods inflate that layout and pass its
 * root to bind, which looks up each required view by id in a fixed order and only then calls the
 * private constructor. Because that constructor is private and bind creates an instance only after
 * every lookup returns non-null, each public field is set once and is never null. The header view
 * is wrapped in its own InflateHeaderWithTitleBinding rather than kept as a raw view. If an id is
 * not found, bind stops at the first one in its order and throws a NullPointerException naming it.
 */
package com.brimevik.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.ProgressBar;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

import com.brimevik.R;
import com.brimevik.customui.MyButton;
import com.brimevik.customui.MyEditText;
import com.brimevik.customui.MyTextView;

public final class FragmentTransferToPayQuickerBinding implements ViewBinding {
  /**
   * The root passed to bind and returned by getRoot; unlike the other fields it is not looked up
   * by id, since it is the view the lookups start from.
   */
  @NonNull
  private final LinearLayout rootView;

  /**
   * Each public field below is final and is filled from the matching lookup in bind, so a
   * reference stays valid for as long as this object is kept, even if the view's contents change.
   */
  @NonNull
  public final MyTextView availableBalance;

  @NonNull
  public final LinearLayout availableBalanceLayout;

  @NonNull
  public final MyButton buttonSendMoney;

  @NonNull
  public final MyTextView cryptoBalance;

  /**
   * The MyEditText fields from here to etTransferCurrency each come from their own id lookup;
   * their order here matches the constructor parameters, not the order of ids in the layout file.
   */
  @NonNull
  public final MyEditText etAccount;

  @NonNull
  public final MyEditText etBankAccNo;

  @NonNull
  public final MyEditText etBankAddress;

  @NonNull
  public final MyEditText etBankCity;

  @NonNull
  public final MyEditText etBankCode;

  @NonNull
  public final MyEditText etBankName;

  @NonNull
  public final MyEditText etBankNames;

  @NonNull
  public final MyEditText etBankPostalCode;

  @NonNull
  public final MyEditText etBankregion;

  @NonNull
  public final MyEditText etBeneficiaryAddress1;

  @NonNull
  public final MyEditText etBeneficiaryAddress2;

  @NonNull
  public final MyEditText etBeneficiaryCity;

  @NonNull
  public final MyEditText etBeneficiaryCountryOfBirth;

  @NonNull
  public final MyEditText etBeneficiaryName;

  @NonNull
  public final MyEditText etBeneficiaryNationality;

  @NonNull
  public final MyEditText etBeneficiaryPhone;

  @NonNull
  public final MyEditText etBeneficiaryState;

  @NonNull
  public final MyEditText etBeneficiaryZipcode;

  @NonNull
  public final MyEditText etDescription;

  @NonNull
  public final MyEditText etPin;

  @NonNull
  public final MyEditText etSwiftCode;

  @NonNull
  public final MyEditText etTaxID;

  @NonNull
  public final MyEditText etTransferCurrency;

  /**
   * Unlike the other fields, this is a nested binding built from the view found under R.id.header,
   * so the header's children are reached through it rather than through this class.
   */
  @NonNull
  public final InflateHeaderWithTitleBinding header;

  /**
   * These LinearLayout fields are looked up with a LinearLayout type, so a view of another class
   * under one of these ids would fail at the lookup rather than later.
   */
  @NonNull
  public final LinearLayout layoutAvailableBalance;

  @NonNull
  public final LinearLayout layoutCryptoBalance;

  @NonNull
  public final LinearLayout layoutPendingBalance;

  @NonNull
  public final LinearLayout lvpayQuicker;

  @NonNull
  public final ProgressBar pbBar;

  @NonNull
  public final MyTextView pendingBalance;

  @NonNull
  public final MyTextView pendingText;

  /**
   * Kept as a RecyclerView reference only; any adapter or layout manager must be attached by the
   * code that uses this binding.
   */
  @NonNull
  public final RecyclerView rvBeneficiaryInfo;

  @NonNull
  public final MyTextView tvAccountOwner;

  @NonNull
  public final MyTextView tvAccountType;

  @NonNull
  public final MyTextView tvCounrty;

  @NonNull
  public final MyTextView txtAvailableBalance;

  @NonNull
  public final MyTextView txtCurrency;

  @NonNull
  public final MyTextView txtHeadingDsc;

  @NonNull
  public final MyTextView txtProductName;

  @NonNull
  public final MyTextView txtProviderName;

  @NonNull
  public final MyTextView txtSendValue;

  @NonNull
  public final MyTextView txtWirelesstitle;

  /**
   * The fields from here on are typed only as View, so bind accepts a widget of any class under
   * these ids; callers can use only plain View methods on them without a cast.
   */
  @NonNull
  public final View viewOtherDescription;

  @NonNull
  public final View viewPending;

  @NonNull
  public final View viewPostalCode;

  @NonNull
  public final View viewProduct;

  @NonNull
  public final View viewProvider;

  @NonNull
  public final View viewSendValue;

  private FragmentTransferToPayQuickerBinding(@NonNull LinearLayout rootView,
      @NonNull MyTextView availableBalance, @NonNull LinearLayout availableBalanceLayout,
      @NonNull MyButton buttonSendMoney, @NonNull MyTextView cryptoBalance,
      @NonNull MyEditText etAccount, @NonNull MyEditText etBankAccNo,
      @NonNull MyEditText etBankAddress, @NonNull MyEditText etBankCity,
      @NonNull MyEditText etBankCode, @NonNull MyEditText etBankName,
      @NonNull MyEditText etBankNames, @NonNull MyEditText etBankPostalCode,
      @NonNull MyEditText etBankregion, @NonNull MyEditText etBeneficiaryAddress1,
      @NonNull MyEditText etBeneficiaryAddress2, @NonNull MyEditText etBeneficiaryCity,
      @NonNull MyEditText etBeneficiaryCountryOfBirth, @NonNull MyEditText etBeneficiaryName,
      @NonNull MyEditText etBeneficiaryNationality, @NonNull MyEditText etBeneficiaryPhone,
      @NonNull MyEditText etBeneficiaryState, @NonNull MyEditText etBeneficiaryZipcode,
      @NonNull MyEditText etDescription, @NonNull MyEditText etPin, @NonNull MyEditText etSwiftCode,
      @NonNull MyEditText etTaxID, @NonNull MyEditText etTransferCurrency,
      @NonNull InflateHeaderWithTitleBinding header, @NonNull LinearLayout layoutAvailableBalance,
      @NonNull LinearLayout layoutCryptoBalance, @NonNull LinearLayout layoutPendingBalance,
      @NonNull LinearLayout lvpayQuicker, @NonNull ProgressBar pbBar,
      @NonNull MyTextView pendingBalance, @NonNull MyTextView pendingText,
      @NonNull RecyclerView rvBeneficiaryInfo, @NonNull MyTextView tvAccountOwner,
      @NonNull MyTextView tvAccountType, @NonNull MyTextView tvCounrty,
      @NonNull MyTextView txtAvailableBalance, @NonNull MyTextView txtCurrency,
      @NonNull MyTextView txtHeadingDsc, @NonNull MyTextView txtProductName,
      @NonNull MyTextView txtProviderName, @NonNull MyTextView txtSendValue,
      @NonNull MyTextView txtWirelesstitle, @NonNull View viewOtherDescription,
      @NonNull View viewPending, @NonNull View viewPostalCode, @NonNull View viewProduct,
      @NonNull View viewProvider, @NonNull View viewSendValue) {
    // Plain one-to-one assignments; no view is checked or changed here, because bind has already
    // done all lookups and checks before this runs.
    this.rootView = rootView;
    this.availableBalance = availableBalance;
    this.availableBalanceLayout = availableBalanceLayout;
    this.buttonSendMoney = buttonSendMoney;
    this.cryptoBalance = cryptoBalance;
    this.etAccount = etAccount;
    this.etBankAccNo = etBankAccNo;
    this.etBankAddress = etBankAddress;
    this.etBankCity = etBankCity;
    this.etBankCode = etBankCode;
    this.etBankName = etBankName;
    this.etBankNames = etBankNames;
    this.etBankPostalCode = etBankPostalCode;
    this.etBankregion = etBankregion;
    this.etBeneficiaryAddress1 = etBeneficiaryAddress1;
    this.etBeneficiaryAddress2 = etBeneficiaryAddress2;
    this.etBeneficiaryCity = etBeneficiaryCity;
    this.etBeneficiaryCountryOfBirth = etBeneficiaryCountryOfBirth;
    this.etBeneficiaryName = etBeneficiaryName;
    this.etBeneficiaryNationality = etBeneficiaryNationality;
    this.etBeneficiaryPhone = etBeneficiaryPhone;
    this.etBeneficiaryState = etBeneficiaryState;
    this.etBeneficiaryZipcode = etBeneficiaryZipcode;
    this.etDescription = etDescription;
    this.etPin = etPin;
    this.etSwiftCode = etSwiftCode;
    this.etTaxID = etTaxID;
    this.etTransferCurrency = etTransferCurrency;
    this.header = header;
    this.layoutAvailableBalance = layoutAvailableBalance;
    this.layoutCryptoBalance = layoutCryptoBalance;
    this.layoutPendingBalance = layoutPendingBalance;
    this.lvpayQuicker = lvpayQuicker;
    this.pbBar = pbBar;
    this.pendingBalance = pendingBalance;
    this.pendingText = pendingText;
    this.rvBeneficiaryInfo = rvBeneficiaryInfo;
    this.tvAccountOwner = tvAccountOwner;
    this.tvAccountType = tvAccountType;
    this.tvCounrty = tvCounrty;
    this.txtAvailableBalance = txtAvailableBalance;
    this.txtCurrency = txtCurrency;
    this.txtHeadingDsc = txtHeadingDsc;
    this.txtProductName = txtProductName;
    this.txtProviderName = txtProviderName;
    this.txtSendValue = txtSendValue;
    this.txtWirelesstitle = txtWirelesstitle;
    this.viewOtherDescription = viewOtherDescription;
    this.viewPending = viewPending;
    this.viewPostalCode = viewPostalCode;
    this.viewProduct = viewProduct;
    this.viewProvider = viewProvider;
    this.viewSendValue = viewSendValue;
  }

  /**
   * Returns the same LinearLayout that was handed to bind, for example the view a fragment should
   * return as its content view.
   */
  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  /**
   * Inflates with no parent and without attaching, so the root gets no layout parameters from a
   * container; use the three-argument form when a parent is known.
   */
  @NonNull
  public static FragmentTransferToPayQuickerBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * When attachToParent is true, parent must be non-null, because the addView call below is made
   * on it directly and a null parent would throw a NullPointerException there.
   */
  @NonNull
  public static FragmentTransferToPayQuickerBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Always inflates with attachToParent false, even when the caller asked to attach; a non-null
    // parent still supplies layout parameters for the root, and the attach step is done by hand
    // below.
    View root = inflater.inflate(R.layout.fragment_transfer_to_pay_quicker, parent, false);
    // Adding the view here instead of inside inflate keeps the returned root equal to the layout's
    // own root view, which bind needs to find its ids and to cast it to LinearLayout.
    if (attachToParent) {
      parent.addView(root);
    }
    // The same checks and failures as a direct bind call apply here, so a layout missing any
    // required id makes inflate throw after the view has already been created and, if requested,
    // added to the parent.
    return bind(root);
  }

  /**
   * Works on any view tree whose root is a LinearLayout containing all the ids below; findViewById
   * searches the root and all of its descendants, so the views may sit at any depth.
   */
  @NonNull
  public static FragmentTransferToPayQuickerBinding bind(@NonNull View rootView) {
    // Any missing view leaves the block with its id, which is reported below.
    int id;
    // The labelled block lets each failed check jump straight to the error code after it, while a
    // full success returns from inside the block and never reaches that code.
    missingId: {
      // Each step stores the id in id before the lookup, so when a check fails, id still holds
      // exactly the id that was not found; the order of the steps therefore decides which id is
      // reported when several are missing.
      id = R.id.available_balance;
      MyTextView availableBalance = rootView.findViewById(id);
      if (availableBalance == null) {
        break missingId;
      }

      id = R.id.availableBalanceLayout;
      LinearLayout availableBalanceLayout = rootView.findViewById(id);
      if (availableBalanceLayout == null) {
        break missingId;
      }

      id = R.id.buttonSendMoney;
      MyButton buttonSendMoney = rootView.findViewById(id);
      if (buttonSendMoney == null) {
        break missingId;
      }

      id = R.id.crypto_balance;
      MyTextView cryptoBalance = rootView.findViewById(id);
      if (cryptoBalance == null) {
        break missingId;
      }

      id = R.id.et_account;
      MyEditText etAccount = rootView.findViewById(id);
      if (etAccount == null) {
        break missingId;
      }

      id = R.id.et_bankAccNo;
      MyEditText etBankAccNo = rootView.findViewById(id);
      if (etBankAccNo == null) {
        break missingId;
      }

      id = R.id.et_bankAddress;
      MyEditText etBankAddress = rootView.findViewById(id);
      if (etBankAddress == null) {
        break missingId;
      }

      id = R.id.et_bankCity;
      MyEditText etBankCity = rootView.findViewById(id);
      if (etBankCity == null) {
        break missingId;
      }

      id = R.id.et_bankCode;
      MyEditText etBankCode = rootView.findViewById(id);
      if (etBankCode == null) {
        break missingId;
      }

      id = R.id.et_BankName;
      MyEditText etBankName = rootView.findViewById(id);
      if (etBankName == null) {
        break missingId;
      }

      id = R.id.et_bankNames;
      MyEditText etBankNames = rootView.findViewById(id);
      if (etBankNames == null) {
        break missingId;
      }

      id = R.id.et_bankPostalCode;
      MyEditText etBankPostalCode = rootView.findViewById(id);
      if (etBankPostalCode == null) {
        break missingId;
      }

      id = R.id.et_bankregion;
      MyEditText etBankregion = rootView.findViewById(id);
      if (etBankregion == null) {
        break missingId;
      }

      id = R.id.et_beneficiaryAddress1;
      MyEditText etBeneficiaryAddress1 = rootView.findViewById(id);
      if (etBeneficiaryAddress1 == null) {
        break missingId;
      }

      id = R.id.et_beneficiaryAddress2;
      MyEditText etBeneficiaryAddress2 = rootView.findViewById(id);
      if (etBeneficiaryAddress2 == null) {
        break missingId;
      }

      id = R.id.et_beneficiary_city;
      MyEditText etBeneficiaryCity = rootView.findViewById(id);
      if (etBeneficiaryCity == null) {
        break missingId;
      }

      id = R.id.et_beneficiary_CountryOfBirth;
      MyEditText etBeneficiaryCountryOfBirth = rootView.findViewById(id);
      if (etBeneficiaryCountryOfBirth == null) {
        break missingId;
      }

      id = R.id.et_beneficiaryName;
      MyEditText etBeneficiaryName = rootView.findViewById(id);
      if (etBeneficiaryName == null) {
        break missingId;
      }

      id = R.id.et_beneficiary_Nationality;
      MyEditText etBeneficiaryNationality = rootView.findViewById(id);
      if (etBeneficiaryNationality == null) {
        break missingId;
      }

      id = R.id.et_beneficiary_Phone;
      MyEditText etBeneficiaryPhone = rootView.findViewById(id);
      if (etBeneficiaryPhone == null) {
        break missingId;
      }

      id = R.id.et_beneficiary_state;
      MyEditText etBeneficiaryState = rootView.findViewById(id);
      if (etBeneficiaryState == null) {
        break missingId;
      }

      id = R.id.et_beneficiary_zipcode;
      MyEditText etBeneficiaryZipcode = rootView.findViewById(id);
      if (etBeneficiaryZipcode == null) {
        break missingId;
      }

      id = R.id.et_description;
      MyEditText etDescription = rootView.findViewById(id);
      if (etDescription == null) {
        break missingId;
      }

      id = R.id.et_pin;
      MyEditText etPin = rootView.findViewById(id);
      if (etPin == null) {
        break missingId;
      }

      id = R.id.et_swiftCode;
      MyEditText etSwiftCode = rootView.findViewById(id);
      if (etSwiftCode == null) {
        break missingId;
      }

      id = R.id.et_taxID;
      MyEditText etTaxID = rootView.findViewById(id);
      if (etTaxID == null) {
        break missingId;
      }

      id = R.id.et_transfer_currency;
      MyEditText etTransferCurrency = rootView.findViewById(id);
      if (etTransferCurrency == null) {
        break missingId;
      }

      // The header is first found as a plain View so that a missing header is reported under
      // R.id.header like any other id, before it is handed to its own binding.
      id = R.id.header;
      View header = rootView.findViewById(id);
      if (header == null) {
        break missingId;
      }
      // InflateHeaderWithTitleBinding.bind runs only after the null check above, so it always
      // receives a non-null view; whatever it does with the header's own children happens before
      // the lookups that follow.
      InflateHeaderWithTitleBinding binding_header = InflateHeaderWithTitleBinding.bind(header);

      // Lookups continue in the same pattern; for example, if both layout_pending_balance and
      // pb_bar were absent, the check for layout_pending_balance would fail first and only that id
      // would appear in the error message.
      id = R.id.layout_available_balance;
      LinearLayout layoutAvailableBalance = rootView.findViewById(id);
      if (layoutAvailableBalance == null) {
        break missingId;
      }

      id = R.id.layout_crypto_balance;
      LinearLayout layoutCryptoBalance = rootView.findViewById(id);
      if (layoutCryptoBalance == null) {
        break missingId;
      }

      id = R.id.layout_pending_balance;
      LinearLayout layoutPendingBalance = rootView.findViewById(id);
      if (layoutPendingBalance == null) {
        break missingId;
      }

      id = R.id.lvpayQuicker;
      LinearLayout lvpayQuicker = rootView.findViewById(id);
      if (lvpayQuicker == null) {
        break missingId;
      }

      id = R.id.pb_bar;
      ProgressBar pbBar = rootView.findViewById(id);
      if (pbBar == null) {
        break missingId;
      }

      id = R.id.pending_balance;
      MyTextView pendingBalance = rootView.findViewById(id);
      if (pendingBalance == null) {
        break missingId;
      }

      id = R.id.pending_text;
      MyTextView pendingText = rootView.findViewById(id);
      if (pendingText == null) {
        break missingId;
      }

      id = R.id.rv_beneficiaryInfo;
      RecyclerView rvBeneficiaryInfo = rootView.findViewById(id);
      if (rvBeneficiaryInfo == null) {
        break missingId;
      }

      id = R.id.tv_account_owner;
      MyTextView tvAccountOwner = rootView.findViewById(id);
      if (tvAccountOwner == null) {
        break missingId;
      }

      id = R.id.tv_account_type;
      MyTextView tvAccountType = rootView.findViewById(id);
      if (tvAccountType == null) {
        break missingId;
      }

      id = R.id.tv_counrty;
      MyTextView tvCounrty = rootView.findViewById(id);
      if (tvCounrty == null) {
        break missingId;
      }

      // Some ids in this group use camel case and others use underscores; each lookup must use the
      // exact R.id name, so renaming an id in the layout means changing the matching line here.
      id = R.id.txtAvailableBalance;
      MyTextView txtAvailableBalance = rootView.findViewById(id);
      if (txtAvailableBalance == null) {
        break missingId;
      }

      id = R.id.txtCurrency;
      MyTextView txtCurrency = rootView.findViewById(id);
      if (txtCurrency == null) {
        break missingId;
      }

      id = R.id.txtHeadingDsc;
      MyTextView txtHeadingDsc = rootView.findViewById(id);
      if (txtHeadingDsc == null) {
        break missingId;
      }

      id = R.id.txt_productName;
      MyTextView txtProductName = rootView.findViewById(id);
      if (txtProductName == null) {
        break missingId;
      }

      id = R.id.txt_providerName;
      MyTextView txtProviderName = rootView.findViewById(id);
      if (txtProviderName == null) {
        break missingId;
      }

      id = R.id.txt_sendValue;
      MyTextView txtSendValue = rootView.findViewById(id);
      if (txtSendValue == null) {
        break missingId;
      }

      id = R.id.txt_wirelesstitle;
      MyTextView txtWirelesstitle = rootView.findViewById(id);
      if (txtWirelesstitle == null) {
        break missingId;
      }

      id = R.id.viewOtherDescription;
      View viewOtherDescription = rootView.findViewById(id);
      if (viewOtherDescription == null) {
        break missingId;
      }

      id = R.id.view_pending;
      View viewPending = rootView.findViewById(id);
      if (viewPending == null) {
        break missingId;
      }

      id = R.id.viewPostalCode;
      View viewPostalCode = rootView.findViewById(id);
      if (viewPostalCode == null) {
        break missingId;
      }

      id = R.id.view_Product;
      View viewProduct = rootView.findViewById(id);
      if (viewProduct == null) {
        break missingId;
      }

      id = R.id.viewProvider;
      View viewProvider = rootView.findViewById(id);
      if (viewProvider == null) {
        break missingId;
      }

      // This is the last required lookup; reaching the return below means all the fields listed in
      // the constructor have been found, with the header already wrapped.
      id = R.id.view_sendValue;
      View viewSendValue = rootView.findViewById(id);
      if (viewSendValue == null) {
        break missingId;
      }

      // The cast to LinearLayout happens only after every lookup has succeeded, so a root of
      // another class passes all the id checks and then fails here with a ClassCastException
      // instead of the missing-view error.
      return new FragmentTransferToPayQuickerBinding((LinearLayout) rootView, availableBalance,
          availableBalanceLayout, buttonSendMoney, cryptoBalance, etAccount, etBankAccNo,
          etBankAddress, etBankCity, etBankCode, etBankName, etBankNames, etBankPostalCode,
          etBankregion, etBeneficiaryAddress1, etBeneficiaryAddress2, etBeneficiaryCity,
          etBeneficiaryCountryOfBirth, etBeneficiaryName, etBeneficiaryNationality,
          etBeneficiaryPhone, etBeneficiaryState, etBeneficiaryZipcode, etDescription, etPin,
          etSwiftCode, etTaxID, etTransferCurrency, binding_header, layoutAvailableBalance,
          layoutCryptoBalance, layoutPendingBalance, lvpayQuicker, pbBar, pendingBalance,
          pendingText, rvBeneficiaryInfo, tvAccountOwner, tvAccountType, tvCounrty,
          txtAvailableBalance, txtCurrency, txtHeadingDsc, txtProductName, txtProviderName,
          txtSendValue, txtWirelesstitle, viewOtherDescription, viewPending, viewPostalCode,
          viewProduct, viewProvider, viewSendValue);
    }
    // Reached only through a break, so id is always the first id in the order above that was not
    // found; getResourceName turns that number into its resource name so the message is readable.
    String missingId = rootView.getResources().getResourceName(id);
    // The NullPointerException carries the resource name, for example a missing et_pin gives a
    // message ending in that id's full name, which points straight to the view absent from the
    // layout.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
