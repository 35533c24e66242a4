/*
 * Holds typed references to the views of the fragment_add_sender_recipient layout, so callers
 * reach each widget through a field instead of repeated lookups. The static inflate methods build
 * the view tree from that layout and hand its root to bind. bind finds every field by resource id
 * under that root, checks each result for null, and passes them all to the private constructor. A
 * nested header binding is built from the view with id header, and the root view itself fills both
 * the binding root and the lvDebit field. If a required view is absent, bind stops at the first
 * one missing and throws, so no partly filled binding is ever returned.
 */
package com.brimevik.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AutoCompleteTextView;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.brimevik.R;
import com.brimevik.customui.MyButton;
import com.brimevik.customui.MyEditText;
import com.brimevik.customui.MyTextView;

/**
 * Each instance is tied to exactly one inflated view tree, because every field is final and set
 * once in the constructor; if the layout is inflated again, a new binding must be made through
 * inflate or bind rather than reusing an old one.
 */
public final class FragmentAddSenderRecipientBinding implements ViewBinding {
  /**
   * Stays private and is exposed only through getRoot; in bind it receives the same object as
   * lvDebit, so both names refer to one LinearLayout.
   */
  @NonNull
  private final LinearLayout rootView;

  /**
   * The public fields from here on are final, and bind only assigns them after a non-null lookup,
   * so callers may use them without null checks; their static types match the casts done in bind,
   * not necessarily what the names suggest.
   */
  @NonNull
  public final LinearLayout address1layout;

  @NonNull
  public final LinearLayout address2layout;

  @NonNull
  public final MyButton btnProcessDoc;

  @NonNull
  public final MyButton btnSave;

  @NonNull
  public final ImageView checkImageAgreement;

  @NonNull
  public final ImageView checkImageTC;

  /**
   * The MyEditText fields are the editable inputs of the form; reading or setting their text goes
   * through the view itself, so the binding holds no copy of any entered value.
   */
  @NonNull
  public final MyEditText etAccountNumber;

  @NonNull
  public final MyEditText etAddress1;

  @NonNull
  public final MyEditText etAddress2;

  @NonNull
  public final MyEditText etBankBranch;

  @NonNull
  public final MyEditText etBankCity;

  @NonNull
  public final MyEditText etCity;

  @NonNull
  public final MyEditText etConfirmAccNumber;

  @NonNull
  public final MyEditText etEmail;

  @NonNull
  public final MyEditText etFirstname;

  @NonNull
  public final MyEditText etLastname;

  @NonNull
  public final MyEditText etLocalbankCOde;

  @NonNull
  public final MyEditText etMiddlename;

  @NonNull
  public final MyEditText etMobilePhone;

  @NonNull
  public final MyEditText etMobilePhoneNumber;

  @NonNull
  public final MyEditText etPin;

  @NonNull
  public final MyEditText etRecipientAddress1;

  @NonNull
  public final MyEditText etRecipientAddress2;

  /**
   * Unlike the other et-prefixed inputs, this one is typed AutoCompleteTextView, so code that
   * treats all et fields as MyEditText must handle it separately.
   */
  @NonNull
  public final AutoCompleteTextView etRecipientCity;

  @NonNull
  public final MyEditText etRecipientEmail;

  @NonNull
  public final MyEditText etRecipientFirstname;

  @NonNull
  public final MyEditText etRecipientLastname;

  @NonNull
  public final MyEditText etRecipientMiddlename;

  @NonNull
  public final MyEditText etRecipientMobilePhone;

  @NonNull
  public final MyEditText etRecipientMobilePhoneNumber;

  @NonNull
  public final MyEditText etRecipientSecondlastname;

  @NonNull
  public final MyEditText etRecipientState;

  @NonNull
  public final MyEditText etRecipientZip;

  @NonNull
  public final MyEditText etSecondlastname;

  @NonNull
  public final MyEditText etState;

  @NonNull
  public final MyEditText etZip;

  /**
   * This is a nested binding rather than a View; its own fields are resolved by
   * InflateHeaderWithTitleBinding.bind from the view with id header, so header widgets are reached
   * through this object.
   */
  @NonNull
  public final InflateHeaderWithTitleBinding header;

  @NonNull
  public final LinearLayout identification;

  @NonNull
  public final MyTextView identificationDeliveryDate;

  @NonNull
  public final LinearLayout identificationDeliveryDateLayout;

  @NonNull
  public final MyTextView identificationDeliveryDateText;

  /**
   * In the identification group, the number, place and state entries are MyEditText inputs, while
   * the delivery date, void date, issue country and issue date entries are MyTextView; date and
   * country values are therefore displayed in text views rather than typed into edit fields.
   */
  @NonNull
  public final MyEditText identificationNumber;

  @NonNull
  public final LinearLayout identificationNumberLayout;

  @NonNull
  public final MyTextView identificationNumberText;

  @NonNull
  public final MyTextView identificationVoidDate;

  @NonNull
  public final LinearLayout identificationVoidDateLayout;

  @NonNull
  public final MyTextView identificationVoidDateText;

  @NonNull
  public final LinearLayout identityLayout;

  @NonNull
  public final ImageView imgBackImage;

  @NonNull
  public final ImageView imgBackTick;

  @NonNull
  public final ImageView imgFrontImage;

  @NonNull
  public final ImageView imgFrontTick;

  @NonNull
  public final ImageView imgPin;

  @NonNull
  public final ImageView imgSigue;

  @NonNull
  public final MyTextView issueCountry;

  @NonNull
  public final LinearLayout issueCountryLayout;

  @NonNull
  public final MyTextView issueCountryText;

  @NonNull
  public final MyTextView issueDate;

  @NonNull
  public final LinearLayout issueDateLayout;

  @NonNull
  public final MyTextView issueDateText;

  @NonNull
  public final MyEditText issuePlace;

  @NonNull
  public final LinearLayout issuePlaceLayout;

  @NonNull
  public final MyTextView issuePlaceText;

  @NonNull
  public final MyEditText issueState;

  @NonNull
  public final MyTextView issueStateText;

  @NonNull
  public final RelativeLayout logo;

  @NonNull
  public final LinearLayout lvAccNumber;

  @NonNull
  public final LinearLayout lvAccountDetails;

  @NonNull
  public final LinearLayout lvAgreement;

  @NonNull
  public final LinearLayout lvConfirmAcc;

  /**
   * Holds the root view itself, not a child looked up by id, so changing its visibility or
   * children affects the whole layout returned by getRoot.
   */
  @NonNull
  public final LinearLayout lvDebit;

  @NonNull
  public final LinearLayout lvLogo;

  @NonNull
  public final LinearLayout lvTermCondition;

  @NonNull
  public final LinearLayout lvcheckImageAgreement;

  @NonNull
  public final LinearLayout mobileWallet;

  @NonNull
  public final LinearLayout nationalityLayout;

  @NonNull
  public final LinearLayout occupationLayout;

  @NonNull
  public final MyTextView privacyPolicy;

  @NonNull
  public final LinearLayout recieverInformation;

  @NonNull
  public final LinearLayout recipientAddress1Layout;

  @NonNull
  public final LinearLayout recipientAddress2Layout;

  @NonNull
  public final LinearLayout recipientBankCity;

  @NonNull
  public final LinearLayout recipientBranchName;

  @NonNull
  public final LinearLayout recipientPinCode;

  @NonNull
  public final LinearLayout recipientlocalPinCide;

  @NonNull
  public final LinearLayout relationShipLayout;

  @NonNull
  public final LinearLayout rlBackCamera;

  @NonNull
  public final LinearLayout rlFrontCamera;

  @NonNull
  public final LinearLayout stateLayout;

  @NonNull
  public final RelativeLayout termAndPolich;

  @NonNull
  public final MyTextView termOfServices;

  @NonNull
  public final MyTextView tv1;

  @NonNull
  public final MyTextView tv3;

  @NonNull
  public final MyTextView tvAccountType;

  @NonNull
  public final MyTextView tvAgreeMent;

  /**
   * Despite its tv prefix, this field is a MyButton, as is the lookup in bind; code that treats it
   * as a plain text view must respect that type.
   */
  @NonNull
  public final MyButton tvBack;

  @NonNull
  public final MyTextView tvBankCode;

  @NonNull
  public final MyTextView tvCountry;

  @NonNull
  public final MyTextView tvDay;

  @NonNull
  public final MyTextView tvIdentity;

  @NonNull
  public final MyTextView tvMonth;

  @NonNull
  public final MyTextView tvNationality;

  @NonNull
  public final MyTextView tvOccupation;

  @NonNull
  public final MyTextView tvRecipientCountry;

  @NonNull
  public final MyTextView tvRecipientOccupation;

  @NonNull
  public final MyTextView tvRecipientReason;

  @NonNull
  public final MyTextView tvRecipientRelationship;

  @NonNull
  public final MyTextView tvRelationship;

  @NonNull
  public final MyTextView tvSenderCountry;

  @NonNull
  public final MyTextView tvSenderReason;

  /**
   * These three fields use the platform TextView rather than MyTextView, matching the types bind
   * expects for their ids.
   */
  @NonNull
  public final TextView tvTransferAmt;

  @NonNull
  public final TextView tvTransfertxt;

  @NonNull
  public final MyTextView tvYear;

  @NonNull
  public final TextView txtCurrentBals;

  /**
   * Typed as a plain View, so only generic View operations such as visibility and layout are
   * available through this field without a cast.
   */
  @NonNull
  public final View viewLineBaldown;

  /**
   * Private, so the only way to obtain an instance is through bind, directly or via inflate; it
   * stores each argument unchanged and checks nothing itself, relying on bind to have rejected
   * null lookups first.
   */
  private FragmentAddSenderRecipientBinding(@NonNull LinearLayout rootView,
      @NonNull LinearLayout address1layout, @NonNull LinearLayout address2layout,
      @NonNull MyButton btnProcessDoc, @NonNull MyButton btnSave,
      @NonNull ImageView checkImageAgreement, @NonNull ImageView checkImageTC,
      @NonNull MyEditText etAccountNumber, @NonNull MyEditText etAddress1,
      @NonNull MyEditText etAddress2, @NonNull MyEditText etBankBranch,
      @NonNull MyEditText etBankCity, @NonNull MyEditText etCity,
      @NonNull MyEditText etConfirmAccNumber, @NonNull MyEditText etEmail,
      @NonNull MyEditText etFirstname, @NonNull MyEditText etLastname,
      @NonNull MyEditText etLocalbankCOde, @NonNull MyEditText etMiddlename,
      @NonNull MyEditText etMobilePhone, @NonNull MyEditText etMobilePhoneNumber,
      @NonNull MyEditText etPin, @NonNull MyEditText etRecipientAddress1,
      @NonNull MyEditText etRecipientAddress2, @NonNull AutoCompleteTextView etRecipientCity,
      @NonNull MyEditText etRecipientEmail, @NonNull MyEditText etRecipientFirstname,
      @NonNull MyEditText etRecipientLastname, @NonNull MyEditText etRecipientMiddlename,
      @NonNull MyEditText etRecipientMobilePhone,
      @NonNull MyEditText etRecipientMobilePhoneNumber,
      @NonNull MyEditText etRecipientSecondlastname, @NonNull MyEditText etRecipientState,
      @NonNull MyEditText etRecipientZip, @NonNull MyEditText etSecondlastname,
      @NonNull MyEditText etState, @NonNull MyEditText etZip,
      @NonNull InflateHeaderWithTitleBinding header, @NonNull LinearLayout identification,
      @NonNull MyTextView identificationDeliveryDate,
      @NonNull LinearLayout identificationDeliveryDateLayout,
      @NonNull MyTextView identificationDeliveryDateText,
      @NonNull MyEditText identificationNumber,
      @NonNull LinearLayout identificationNumberLayout,
      @NonNull MyTextView identificationNumberText,
      @NonNull MyTextView identificationVoidDate,
      @NonNull LinearLayout identificationVoidDateLayout,
      @NonNull MyTextView identificationVoidDateText, @NonNull LinearLayout identityLayout,
      @NonNull ImageView imgBackImage, @NonNull ImageView imgBackTick,
      @NonNull ImageView imgFrontImage, @NonNull ImageView imgFrontTick,
      @NonNull ImageView imgPin, @NonNull ImageView imgSigue, @NonNull MyTextView issueCountry,
      @NonNull LinearLayout issueCountryLayout, @NonNull MyTextView issueCountryText,
      @NonNull MyTextView issueDate, @NonNull LinearLayout issueDateLayout,
      @NonNull MyTextView issueDateText, @NonNull MyEditText issuePlace,
      @NonNull LinearLayout issuePlaceLayout, @NonNull MyTextView issuePlaceText,
      @NonNull MyEditText issueState, @NonNull MyTextView issueStateText,
      @NonNull RelativeLayout logo, @NonNull LinearLayout lvAccNumber,
      @NonNull LinearLayout lvAccountDetails, @NonNull LinearLayout lvAgreement,
      @NonNull LinearLayout lvConfirmAcc, @NonNull LinearLayout lvDebit,
      @NonNull LinearLayout lvLogo, @NonNull LinearLayout lvTermCondition,
      @NonNull LinearLayout lvcheckImageAgreement, @NonNull LinearLayout mobileWallet,
      @NonNull LinearLayout nationalityLayout, @NonNull LinearLayout occupationLayout,
      @NonNull MyTextView privacyPolicy, @NonNull LinearLayout recieverInformation,
      @NonNull LinearLayout recipientAddress1Layout,
      @NonNull LinearLayout recipientAddress2Layout, @NonNull LinearLayout recipientBankCity,
      @NonNull LinearLayout recipientBranchName, @NonNull LinearLayout recipientPinCode,
      @NonNull LinearLayout recipientlocalPinCide, @NonNull LinearLayout relationShipLayout,
      @NonNull LinearLayout rlBackCamera, @NonNull LinearLayout rlFrontCamera,
      @NonNull LinearLayout stateLayout, @NonNull RelativeLayout termAndPolich,
      @NonNull MyTextView termOfServices, @NonNull MyTextView tv1, @NonNull MyTextView tv3,
      @NonNull MyTextView tvAccountType, @NonNull MyTextView tvAgreeMent, @NonNull MyButton tvBack,
      @NonNull MyTextView tvBankCode, @NonNull MyTextView tvCountry, @NonNull MyTextView tvDay,
      @NonNull MyTextView tvIdentity, @NonNull MyTextView tvMonth,
      @NonNull MyTextView tvNationality, @NonNull MyTextView tvOccupation,
      @NonNull MyTextView tvRecipientCountry, @NonNull MyTextView tvRecipientOccupation,
      @NonNull MyTextView tvRecipientReason, @NonNull MyTextView tvRecipientRelationship,
      @NonNull MyTextView tvRelationship, @NonNull MyTextView tvSenderCountry,
      @NonNull MyTextView tvSenderReason, @NonNull TextView tvTransferAmt,
      @NonNull TextView tvTransfertxt, @NonNull MyTextView tvYear, @NonNull TextView txtCurrentBals,
      @NonNull View viewLineBaldown) {
    // bind passes the same object as rootView and as lvDebit, so these two assignments leave two
    // fields pointing at one view.
    this.rootView = rootView;
    this.address1layout = address1layout;
    this.address2layout = address2layout;
    this.btnProcessDoc = btnProcessDoc;
    this.btnSave = btnSave;
    this.checkImageAgreement = checkImageAgreement;
    this.checkImageTC = checkImageTC;
    this.etAccountNumber = etAccountNumber;
    this.etAddress1 = etAddress1;
    this.etAddress2 = etAddress2;
    this.etBankBranch = etBankBranch;
    this.etBankCity = etBankCity;
    this.etCity = etCity;
    this.etConfirmAccNumber = etConfirmAccNumber;
    this.etEmail = etEmail;
    this.etFirstname = etFirstname;
    this.etLastname = etLastname;
    this.etLocalbankCOde = etLocalbankCOde;
    this.etMiddlename = etMiddlename;
    this.etMobilePhone = etMobilePhone;
    this.etMobilePhoneNumber = etMobilePhoneNumber;
    this.etPin = etPin;
    this.etRecipientAddress1 = etRecipientAddress1;
    this.etRecipientAddress2 = etRecipientAddress2;
    this.etRecipientCity = etRecipientCity;
    this.etRecipientEmail = etRecipientEmail;
    this.etRecipientFirstname = etRecipientFirstname;
    this.etRecipientLastname = etRecipientLastname;
    this.etRecipientMiddlename = etRecipientMiddlename;
    this.etRecipientMobilePhone = etRecipientMobilePhone;
    this.etRecipientMobilePhoneNumber = etRecipientMobilePhoneNumber;
    this.etRecipientSecondlastname = etRecipientSecondlastname;
    this.etRecipientState = etRecipientState;
    this.etRecipientZip = etRecipientZip;
    this.etSecondlastname = etSecondlastname;
    this.etState = etState;
    this.etZip = etZip;
    this.header = header;
    this.identification = identification;
    this.identificationDeliveryDate = identificationDeliveryDate;
    this.identificationDeliveryDateLayout = identificationDeliveryDateLayout;
    this.identificationDeliveryDateText = identificationDeliveryDateText;
    this.identificationNumber = identificationNumber;
    this.identificationNumberLayout = identificationNumberLayout;
    this.identificationNumberText = identificationNumberText;
    this.identificationVoidDate = identificationVoidDate;
    this.identificationVoidDateLayout = identificationVoidDateLayout;
    this.identificationVoidDateText = identificationVoidDateText;
    this.identityLayout = identityLayout;
    this.imgBackImage = imgBackImage;
    this.imgBackTick = imgBackTick;
    this.imgFrontImage = imgFrontImage;
    this.imgFrontTick = imgFrontTick;
    this.imgPin = imgPin;
    this.imgSigue = imgSigue;
    this.issueCountry = issueCountry;
    this.issueCountryLayout = issueCountryLayout;
    this.issueCountryText = issueCountryText;
    this.issueDate = issueDate;
    this.issueDateLayout = issueDateLayout;
    this.issueDateText = issueDateText;
    this.issuePlace = issuePlace;
    this.issuePlaceLayout = issuePlaceLayout;
    this.issuePlaceText = issuePlaceText;
    this.issueState = issueState;
    this.issueStateText = issueStateText;
    this.logo = logo;
    this.lvAccNumber = lvAccNumber;
    this.lvAccountDetails = lvAccountDetails;
    this.lvAgreement = lvAgreement;
    this.lvConfirmAcc = lvConfirmAcc;
    this.lvDebit = lvDebit;
    this.lvLogo = lvLogo;
    this.lvTermCondition = lvTermCondition;
    this.lvcheckImageAgreement = lvcheckImageAgreement;
    this.mobileWallet = mobileWallet;
    this.nationalityLayout = nationalityLayout;
    this.occupationLayout = occupationLayout;
    this.privacyPolicy = privacyPolicy;
    this.recieverInformation = recieverInformation;
    this.recipientAddress1Layout = recipientAddress1Layout;
    this.recipientAddress2Layout = recipientAddress2Layout;
    this.recipientBankCity = recipientBankCity;
    this.recipientBranchName = recipientBranchName;
    this.recipientPinCode = recipientPinCode;
    this.recipientlocalPinCide = recipientlocalPinCide;
    this.relationShipLayout = relationShipLayout;
    this.rlBackCamera = rlBackCamera;
    this.rlFrontCamera = rlFrontCamera;
    this.stateLayout = stateLayout;
    this.termAndPolich = termAndPolich;
    this.termOfServices = termOfServices;
    this.tv1 = tv1;
    this.tv3 = tv3;
    this.tvAccountType = tvAccountType;
    this.tvAgreeMent = tvAgreeMent;
    this.tvBack = tvBack;
    this.tvBankCode = tvBankCode;
    this.tvCountry = tvCountry;
    this.tvDay = tvDay;
    this.tvIdentity = tvIdentity;
    this.tvMonth = tvMonth;
    this.tvNationality = tvNationality;
    this.tvOccupation = tvOccupation;
    this.tvRecipientCountry = tvRecipientCountry;
    this.tvRecipientOccupation = tvRecipientOccupation;
    this.tvRecipientReason = tvRecipientReason;
    this.tvRecipientRelationship = tvRecipientRelationship;
    this.tvRelationship = tvRelationship;
    this.tvSenderCountry = tvSenderCountry;
    this.tvSenderReason = tvSenderReason;
    this.tvTransferAmt = tvTransferAmt;
    this.tvTransfertxt = tvTransfertxt;
    this.tvYear = tvYear;
    this.txtCurrentBals = txtCurrentBals;
    this.viewLineBaldown = viewLineBaldown;
  }

  /**
   * Required by the ViewBinding interface; returns the object that was passed to bind, which a
   * fragment typically hands back as its content view.
   */
  @Override
  @NonNull
  public LinearLayout getRoot() {
    // The returned object is the view given to bind, narrowed to LinearLayout by the cast there.
    return rootView;
  }

  /**
   * Shortcut for inflating without a parent: the layout's root-level layout parameters are not
   * resolved against any container, and nothing is attached.
   */
  @NonNull
  public static FragmentAddSenderRecipientBinding inflate(@NonNull LayoutInflater inflater) {
    // Passing a null parent with attachToParent false is the only combination the three-argument
    // version can accept when there is no parent, since attaching would need a non-null parent.
    return inflate(inflater, null, false);
  }

  /**
   * Inflates the layout, optionally adds its root to parent, and then binds it; the result's
   * getRoot is the inflated root, whether attached or not.
   */
  @NonNull
  public static FragmentAddSenderRecipientBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater is always told not to attach; a non-null parent is still used so the root
    // receives layout parameters suited to that parent, and attachment, if requested, happens in
    // the next step so that the returned root is the inflated view rather than the parent.
    View root = inflater.inflate(R.layout.fragment_add_sender_recipient, parent, false);
    // When attachToParent is true the parent must be non-null, because addView is called on it
    // directly; with a null parent and attachToParent true, this line would throw a
    // NullPointerException.
    if (attachToParent) {
      parent.addView(root);
    }
    // Binding happens after any attachment, so a failure in bind leaves the root already added to
    // parent.
    return bind(root);
  }

  /**
   * Resolves every required view under rootView and returns a binding over them; rootView must be
   * the root of this layout, and it must be a LinearLayout, because it is cast to one for lvDebit.
   */
  @NonNull
  public static FragmentAddSenderRecipientBinding bind(@NonNull View rootView) {
    // Holds the resource id of the lookup in progress; the throw after the block reads it to name
    // whichever view was missing.
    int id;
    // Labeled block used as a single failure exit: any break leaves the block, skips the return at
    // its end and falls through to the error path below it.
    missingId: {
      // Lookups run in a fixed order and stop at the first missing view, so if both et_city and
      // et_zip were absent, only et_city would be reported, because it is checked first.
      id = R.id.address1layout;
      // findViewById searches rootView and its descendants; the result is cast to the declared
      // type on assignment, so a view with this id but of another class causes a
      // ClassCastException rather than the missing-view path.
      LinearLayout address1layout = rootView.findViewById(id);
      if (address1layout == null) {
        break missingId;
      }

      id = R.id.address2layout;
      LinearLayout address2layout = rootView.findViewById(id);
      if (address2layout == null) {
        break missingId;
      }

      // Each lookup sets id before calling findViewById; if a new view is added to this sequence
      // without that assignment, a failure would report the previous view's id instead.
      id = R.id.btn_processDoc;
      MyButton btnProcessDoc = rootView.findViewById(id);
      if (btnProcessDoc == null) {
        break missingId;
      }

      id = R.id.btn_save;
      MyButton btnSave = rootView.findViewById(id);
      if (btnSave == null) {
        break missingId;
      }

      id = R.id.checkImageAgreement;
      ImageView checkImageAgreement = rootView.findViewById(id);
      if (checkImageAgreement == null) {
        break missingId;
      }

      id = R.id.checkImageTC;
      ImageView checkImageTC = rootView.findViewById(id);
      if (checkImageTC == null) {
        break missingId;
      }

      id = R.id.et_accountNumber;
      MyEditText etAccountNumber = rootView.findViewById(id);
      if (etAccountNumber == null) {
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

      id = R.id.et_Bank_Branch;
      MyEditText etBankBranch = rootView.findViewById(id);
      if (etBankBranch == null) {
        break missingId;
      }

      id = R.id.et_Bank_City;
      MyEditText etBankCity = rootView.findViewById(id);
      if (etBankCity == null) {
        break missingId;
      }

      id = R.id.et_city;
      MyEditText etCity = rootView.findViewById(id);
      if (etCity == null) {
        break missingId;
      }

      id = R.id.et_confirm_acc_number;
      MyEditText etConfirmAccNumber = rootView.findViewById(id);
      if (etConfirmAccNumber == null) {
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

      id = R.id.et_LocalbankCOde;
      MyEditText etLocalbankCOde = rootView.findViewById(id);
      if (etLocalbankCOde == null) {
        break missingId;
      }

      id = R.id.et_middlename;
      MyEditText etMiddlename = rootView.findViewById(id);
      if (etMiddlename == null) {
        break missingId;
      }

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

      id = R.id.et_pin;
      MyEditText etPin = rootView.findViewById(id);
      if (etPin == null) {
        break missingId;
      }

      id = R.id.et_recipient_address_1;
      MyEditText etRecipientAddress1 = rootView.findViewById(id);
      if (etRecipientAddress1 == null) {
        break missingId;
      }

      id = R.id.et_recipient_address_2;
      MyEditText etRecipientAddress2 = rootView.findViewById(id);
      if (etRecipientAddress2 == null) {
        break missingId;
      }

      // The declared type here must stay AutoCompleteTextView to match the field; changing the
      // widget in the layout to another class fails at this cast.
      id = R.id.et_recipient_city;
      AutoCompleteTextView etRecipientCity = rootView.findViewById(id);
      if (etRecipientCity == null) {
        break missingId;
      }

      id = R.id.et_recipient_email;
      MyEditText etRecipientEmail = rootView.findViewById(id);
      if (etRecipientEmail == null) {
        break missingId;
      }

      id = R.id.et_recipient_firstname;
      MyEditText etRecipientFirstname = rootView.findViewById(id);
      if (etRecipientFirstname == null) {
        break missingId;
      }

      id = R.id.et_recipient_lastname;
      MyEditText etRecipientLastname = rootView.findViewById(id);
      if (etRecipientLastname == null) {
        break missingId;
      }

      id = R.id.et_recipient_middlename;
      MyEditText etRecipientMiddlename = rootView.findViewById(id);
      if (etRecipientMiddlename == null) {
        break missingId;
      }

      id = R.id.et_recipient_mobilePhone;
      MyEditText etRecipientMobilePhone = rootView.findViewById(id);
      if (etRecipientMobilePhone == null) {
        break missingId;
      }

      id = R.id.et_recipient_mobilePhoneNumber;
      MyEditText etRecipientMobilePhoneNumber = rootView.findViewById(id);
      if (etRecipientMobilePhoneNumber == null) {
        break missingId;
      }

      id = R.id.et_recipient_secondlastname;
      MyEditText etRecipientSecondlastname = rootView.findViewById(id);
      if (etRecipientSecondlastname == null) {
        break missingId;
      }

      id = R.id.et_recipient_state;
      MyEditText etRecipientState = rootView.findViewById(id);
      if (etRecipientState == null) {
        break missingId;
      }

      id = R.id.et_recipient_zip;
      MyEditText etRecipientZip = rootView.findViewById(id);
      if (etRecipientZip == null) {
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

      // The header is first found as a plain View, because its children are resolved by a separate
      // binding rather than by this method.
      id = R.id.header;
      View header = rootView.findViewById(id);
      if (header == null) {
        break missingId;
      }
      // Any failure inside the nested bind propagates out of this method unchanged, and is not
      // reported through the missingId exit below.
      InflateHeaderWithTitleBinding binding_header = InflateHeaderWithTitleBinding.bind(header);

      id = R.id.identification;
      LinearLayout identification = rootView.findViewById(id);
      if (identification == null) {
        break missingId;
      }

      id = R.id.identificationDeliveryDate;
      MyTextView identificationDeliveryDate = rootView.findViewById(id);
      if (identificationDeliveryDate == null) {
        break missingId;
      }

      id = R.id.identificationDeliveryDateLayout;
      LinearLayout identificationDeliveryDateLayout = rootView.findViewById(id);
      if (identificationDeliveryDateLayout == null) {
        break missingId;
      }

      id = R.id.identificationDeliveryDateText;
      MyTextView identificationDeliveryDateText = rootView.findViewById(id);
      if (identificationDeliveryDateText == null) {
        break missingId;
      }

      // identificationNumber is looked up as MyEditText, while its neighbouring identification
      // entries are MyTextView; the declared types must match the layout for each id.
      id = R.id.identificationNumber;
      MyEditText identificationNumber = rootView.findViewById(id);
      if (identificationNumber == null) {
        break missingId;
      }

      id = R.id.identificationNumberLayout;
      LinearLayout identificationNumberLayout = rootView.findViewById(id);
      if (identificationNumberLayout == null) {
        break missingId;
      }

      id = R.id.identificationNumberText;
      MyTextView identificationNumberText = rootView.findViewById(id);
      if (identificationNumberText == null) {
        break missingId;
      }

      id = R.id.identificationVoidDate;
      MyTextView identificationVoidDate = rootView.findViewById(id);
      if (identificationVoidDate == null) {
        break missingId;
      }

      id = R.id.identificationVoidDateLayout;
      LinearLayout identificationVoidDateLayout = rootView.findViewById(id);
      if (identificationVoidDateLayout == null) {
        break missingId;
      }

      id = R.id.identificationVoidDateText;
      MyTextView identificationVoidDateText = rootView.findViewById(id);
      if (identificationVoidDateText == null) {
        break missingId;
      }

      id = R.id.identityLayout;
      LinearLayout identityLayout = rootView.findViewById(id);
      if (identityLayout == null) {
        break missingId;
      }

      id = R.id.img_back_image;
      ImageView imgBackImage = rootView.findViewById(id);
      if (imgBackImage == null) {
        break missingId;
      }

      id = R.id.img_back_tick;
      ImageView imgBackTick = rootView.findViewById(id);
      if (imgBackTick == null) {
        break missingId;
      }

      id = R.id.img_front_image;
      ImageView imgFrontImage = rootView.findViewById(id);
      if (imgFrontImage == null) {
        break missingId;
      }

      id = R.id.img_front_tick;
      ImageView imgFrontTick = rootView.findViewById(id);
      if (imgFrontTick == null) {
        break missingId;
      }

      id = R.id.img_pin;
      ImageView imgPin = rootView.findViewById(id);
      if (imgPin == null) {
        break missingId;
      }

      id = R.id.imgSigue;
      ImageView imgSigue = rootView.findViewById(id);
      if (imgSigue == null) {
        break missingId;
      }

      id = R.id.issueCountry;
      MyTextView issueCountry = rootView.findViewById(id);
      if (issueCountry == null) {
        break missingId;
      }

      id = R.id.issueCountryLayout;
      LinearLayout issueCountryLayout = rootView.findViewById(id);
      if (issueCountryLayout == null) {
        break missingId;
      }

      id = R.id.issueCountryText;
      MyTextView issueCountryText = rootView.findViewById(id);
      if (issueCountryText == null) {
        break missingId;
      }

      id = R.id.issueDate;
      MyTextView issueDate = rootView.findViewById(id);
      if (issueDate == null) {
        break missingId;
      }

      id = R.id.issueDateLayout;
      LinearLayout issueDateLayout = rootView.findViewById(id);
      if (issueDateLayout == null) {
        break missingId;
      }

      id = R.id.issueDateText;
      MyTextView issueDateText = rootView.findViewById(id);
      if (issueDateText == null) {
        break missingId;
      }

      id = R.id.issuePlace;
      MyEditText issuePlace = rootView.findViewById(id);
      if (issuePlace == null) {
        break missingId;
      }

      id = R.id.issuePlaceLayout;
      LinearLayout issuePlaceLayout = rootView.findViewById(id);
      if (issuePlaceLayout == null) {
        break missingId;
      }

      id = R.id.issuePlaceText;
      MyTextView issuePlaceText = rootView.findViewById(id);
      if (issuePlaceText == null) {
        break missingId;
      }

      id = R.id.issueState;
      MyEditText issueState = rootView.findViewById(id);
      if (issueState == null) {
        break missingId;
      }

      id = R.id.issueStateText;
      MyTextView issueStateText = rootView.findViewById(id);
      if (issueStateText == null) {
        break missingId;
      }

      id = R.id.logo;
      RelativeLayout logo = rootView.findViewById(id);
      if (logo == null) {
        break missingId;
      }

      id = R.id.lvAccNumber;
      LinearLayout lvAccNumber = rootView.findViewById(id);
      if (lvAccNumber == null) {
        break missingId;
      }

      id = R.id.lv_accountDetails;
      LinearLayout lvAccountDetails = rootView.findViewById(id);
      if (lvAccountDetails == null) {
        break missingId;
      }

      id = R.id.lv_Agreement;
      LinearLayout lvAgreement = rootView.findViewById(id);
      if (lvAgreement == null) {
        break missingId;
      }

      id = R.id.lvConfirmAcc;
      LinearLayout lvConfirmAcc = rootView.findViewById(id);
      if (lvConfirmAcc == null) {
        break missingId;
      }

      // The root layout itself serves as the debit container.
      LinearLayout lvDebit = (LinearLayout) rootView;

      // lvDebit, just above, was taken from rootView by a cast rather than a lookup, so it sets no
      // id and is never reported through missingId; a root that is not a LinearLayout fails with a
      // ClassCastException there instead.
      id = R.id.lv_logo;
      LinearLayout lvLogo = rootView.findViewById(id);
      if (lvLogo == null) {
        break missingId;
      }

      id = R.id.lvTermCondition;
      LinearLayout lvTermCondition = rootView.findViewById(id);
      if (lvTermCondition == null) {
        break missingId;
      }

      id = R.id.lvcheckImageAgreement;
      LinearLayout lvcheckImageAgreement = rootView.findViewById(id);
      if (lvcheckImageAgreement == null) {
        break missingId;
      }

      id = R.id.mobile_wallet;
      LinearLayout mobileWallet = rootView.findViewById(id);
      if (mobileWallet == null) {
        break missingId;
      }

      id = R.id.nationalityLayout;
      LinearLayout nationalityLayout = rootView.findViewById(id);
      if (nationalityLayout == null) {
        break missingId;
      }

      id = R.id.occupationLayout;
      LinearLayout occupationLayout = rootView.findViewById(id);
      if (occupationLayout == null) {
        break missingId;
      }

      id = R.id.privacyPolicy;
      MyTextView privacyPolicy = rootView.findViewById(id);
      if (privacyPolicy == null) {
        break missingId;
      }

      id = R.id.recieverInformation;
      LinearLayout recieverInformation = rootView.findViewById(id);
      if (recieverInformation == null) {
        break missingId;
      }

      id = R.id.recipient_address_1_layout;
      LinearLayout recipientAddress1Layout = rootView.findViewById(id);
      if (recipientAddress1Layout == null) {
        break missingId;
      }

      id = R.id.recipient_address_2_layout;
      LinearLayout recipientAddress2Layout = rootView.findViewById(id);
      if (recipientAddress2Layout == null) {
        break missingId;
      }

      id = R.id.recipientBankCity;
      LinearLayout recipientBankCity = rootView.findViewById(id);
      if (recipientBankCity == null) {
        break missingId;
      }

      id = R.id.recipientBranchName;
      LinearLayout recipientBranchName = rootView.findViewById(id);
      if (recipientBranchName == null) {
        break missingId;
      }

      id = R.id.recipientPinCode;
      LinearLayout recipientPinCode = rootView.findViewById(id);
      if (recipientPinCode == null) {
        break missingId;
      }

      id = R.id.recipientlocalPinCide;
      LinearLayout recipientlocalPinCide = rootView.findViewById(id);
      if (recipientlocalPinCide == null) {
        break missingId;
      }

      id = R.id.relationShipLayout;
      LinearLayout relationShipLayout = rootView.findViewById(id);
      if (relationShipLayout == null) {
        break missingId;
      }

      id = R.id.rl_back_camera;
      LinearLayout rlBackCamera = rootView.findViewById(id);
      if (rlBackCamera == null) {
        break missingId;
      }

      id = R.id.rl_front_camera;
      LinearLayout rlFrontCamera = rootView.findViewById(id);
      if (rlFrontCamera == null) {
        break missingId;
      }

      id = R.id.stateLayout;
      LinearLayout stateLayout = rootView.findViewById(id);
      if (stateLayout == null) {
        break missingId;
      }

      id = R.id.termAndPolich;
      RelativeLayout termAndPolich = rootView.findViewById(id);
      if (termAndPolich == null) {
        break missingId;
      }

      id = R.id.termOfServices;
      MyTextView termOfServices = rootView.findViewById(id);
      if (termOfServices == null) {
        break missingId;
      }

      id = R.id.tv1;
      MyTextView tv1 = rootView.findViewById(id);
      if (tv1 == null) {
        break missingId;
      }

      id = R.id.tv3;
      MyTextView tv3 = rootView.findViewById(id);
      if (tv3 == null) {
        break missingId;
      }

      id = R.id.tv_accountType;
      MyTextView tvAccountType = rootView.findViewById(id);
      if (tvAccountType == null) {
        break missingId;
      }

      id = R.id.tvAgreeMent;
      MyTextView tvAgreeMent = rootView.findViewById(id);
      if (tvAgreeMent == null) {
        break missingId;
      }

      // tv_back is cast to MyButton, so the layout must declare that id on a MyButton or a
      // subclass of it.
      id = R.id.tv_back;
      MyButton tvBack = rootView.findViewById(id);
      if (tvBack == null) {
        break missingId;
      }

      id = R.id.tv_bankCode;
      MyTextView tvBankCode = rootView.findViewById(id);
      if (tvBankCode == null) {
        break missingId;
      }

      id = R.id.tv_country;
      MyTextView tvCountry = rootView.findViewById(id);
      if (tvCountry == null) {
        break missingId;
      }

      id = R.id.tv_day;
      MyTextView tvDay = rootView.findViewById(id);
      if (tvDay == null) {
        break missingId;
      }

      id = R.id.tv_identity;
      MyTextView tvIdentity = rootView.findViewById(id);
      if (tvIdentity == null) {
        break missingId;
      }

      id = R.id.tv_month;
      MyTextView tvMonth = rootView.findViewById(id);
      if (tvMonth == null) {
        break missingId;
      }

      id = R.id.tv_nationality;
      MyTextView tvNationality = rootView.findViewById(id);
      if (tvNationality == null) {
        break missingId;
      }

      id = R.id.tv_occupation;
      MyTextView tvOccupation = rootView.findViewById(id);
      if (tvOccupation == null) {
        break missingId;
      }

      id = R.id.tv_recipient_country;
      MyTextView tvRecipientCountry = rootView.findViewById(id);
      if (tvRecipientCountry == null) {
        break missingId;
      }

      id = R.id.tv_recipient_occupation;
      MyTextView tvRecipientOccupation = rootView.findViewById(id);
      if (tvRecipientOccupation == null) {
        break missingId;
      }

      id = R.id.tv_recipient_reason;
      MyTextView tvRecipientReason = rootView.findViewById(id);
      if (tvRecipientReason == null) {
        break missingId;
      }

      id = R.id.tv_recipient_relationship;
      MyTextView tvRecipientRelationship = rootView.findViewById(id);
      if (tvRecipientRelationship == null) {
        break missingId;
      }

      id = R.id.tv_relationship;
      MyTextView tvRelationship = rootView.findViewById(id);
      if (tvRelationship == null) {
        break missingId;
      }

      id = R.id.tv_sender_country;
      MyTextView tvSenderCountry = rootView.findViewById(id);
      if (tvSenderCountry == null) {
        break missingId;
      }

      id = R.id.tv_sender_reason;
      MyTextView tvSenderReason = rootView.findViewById(id);
      if (tvSenderReason == null) {
        break missingId;
      }

      // tvTransferAmt, tvTransfertxt and txt_currentBals are cast to the platform TextView, so any
      // TextView subclass in the layout satisfies these lookups.
      id = R.id.tvTransferAmt;
      TextView tvTransferAmt = rootView.findViewById(id);
      if (tvTransferAmt == null) {
        break missingId;
      }

      id = R.id.tvTransfertxt;
      TextView tvTransfertxt = rootView.findViewById(id);
      if (tvTransfertxt == null) {
        break missingId;
      }

      id = R.id.tv_year;
      MyTextView tvYear = rootView.findViewById(id);
      if (tvYear == null) {
        break missingId;
      }

      id = R.id.txt_currentBals;
      TextView txtCurrentBals = rootView.findViewById(id);
      if (txtCurrentBals == null) {
        break missingId;
      }

      // Last required lookup; once it succeeds, every field except lvDebit has passed its null
      // check.
      id = R.id.view_line_baldown;
      View viewLineBaldown = rootView.findViewById(id);
      if (viewLineBaldown == null) {
        break missingId;
      }

      // Reached only when no lookup broke out of the block; lvDebit is passed twice, first as the
      // binding's root and later as the lvDebit field, and binding_header is passed in place of
      // the raw header view.
      return new FragmentAddSenderRecipientBinding(lvDebit, address1layout,
          address2layout, btnProcessDoc, btnSave, checkImageAgreement, checkImageTC,
          etAccountNumber, etAddress1, etAddress2, etBankBranch, etBankCity, etCity,
          etConfirmAccNumber, etEmail, etFirstname, etLastname, etLocalbankCOde, etMiddlename,
          etMobilePhone, etMobilePhoneNumber, etPin, etRecipientAddress1, etRecipientAddress2,
          etRecipientCity, etRecipientEmail, etRecipientFirstname, etRecipientLastname,
          etRecipientMiddlename, etRecipientMobilePhone, etRecipientMobilePhoneNumber,
          etRecipientSecondlastname, etRecipientState, etRecipientZip, etSecondlastname, etState,
          etZip, binding_header, identification, identificationDeliveryDate,
          identificationDeliveryDateLayout, identificationDeliveryDateText, identificationNumber,
          identificationNumberLayout, identificationNumberText, identificationVoidDate,
          identificationVoidDateLayout, identificationVoidDateText, identityLayout, imgBackImage,
          imgBackTick, imgFrontImage, imgFrontTick, imgPin, imgSigue, issueCountry,
          issueCountryLayout, issueCountryText, issueDate, issueDateLayout, issueDateText,
          issuePlace, issuePlaceLayout, issuePlaceText, issueState, issueStateText, logo,
          lvAccNumber, lvAccountDetails, lvAgreement, lvConfirmAcc, lvDebit, lvLogo,
          lvTermCondition, lvcheckImageAgreement, mobileWallet, nationalityLayout, occupationLayout,
          privacyPolicy, recieverInformation, recipientAddress1Layout, recipientAddress2Layout,
          recipientBankCity, recipientBranchName, recipientPinCode, recipientlocalPinCide,
          relationShipLayout, rlBackCamera, rlFrontCamera, stateLayout, termAndPolich,
          termOfServices, tv1, tv3, tvAccountType, tvAgreeMent, tvBack, tvBankCode, tvCountry,
          tvDay, tvIdentity, tvMonth, tvNationality, tvOccupation, tvRecipientCountry,
          tvRecipientOccupation, tvRecipientReason, tvRecipientRelationship, tvRelationship,
          tvSenderCountry, tvSenderReason, tvTransferAmt, tvTransfertxt, tvYear, txtCurrentBals,
          viewLineBaldown);
    }
    // Reached only through a break, so id holds the id of the first view found missing;
    // getResourceName returns its full package:type/entry name, for example ending in id/et_zip
    // when that view is the one absent.
    String missingId = rootView.getResources().getResourceName(id);
    // The failure is reported as a NullPointerException carrying the resource name, so callers see
    // which layout id is missing rather than a null field later.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
