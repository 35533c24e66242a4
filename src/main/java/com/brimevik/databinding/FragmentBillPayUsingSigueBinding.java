/*
 * Exposes the views of one inflated layout, whose root must be a LinearLayout, as typed final
 * fields, so calling code reads them directly instead of searching the tree and casting. Instances
 * come only from the static factories. inflate builds the tree from the layout resource, may
 * attach it to a parent, then hands it to bind. bind resolves each child id, wraps the header view
 * in its own nested binding and passes everything by position to the private constructor. If a
 * required child is absent, bind throws a NullPointerException naming that id, so a returned
 * object never holds a null field.
 */
package com.brimevik.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.WebView;
import android.widget.AutoCompleteTextView;
import android.widget.CheckBox;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.core.widget.NestedScrollView;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

import com.brimevik.R;
import com.brimevik.customui.MyButton;
import com.brimevik.customui.MyEditText;
import com.brimevik.customui.MyTextView;

/**
 * Holds references only: it creates no views, and every field is final and set once by the private
 * constructor, so an instance always points at the exact views it was bound with. If the layout is
 * inflated again, a new instance from inflate or bind is needed to reach the new views.
 * Implementing ViewBinding lets code that knows only the interface reach the tree through getRoot.
 */
public final class FragmentBillPayUsingSigueBinding implements ViewBinding {
  /**
   * The root passed to bind, narrowed to LinearLayout by the cast in bind; it is kept private and
   * reached only through getRoot, unlike the child views, which are public fields.
   */
  @NonNull
  private final LinearLayout rootView;

  /**
   * Declared as MyEditText, so the view the layout places at R.id.accountNumber must be that class
   * or a subclass of it; bind assigns without an explicit type check, and a mismatch surfaces as a
   * ClassCastException rather than as the missing-view exception.
   */
  @NonNull
  public final MyEditText accountNumber;

  /**
   * One of many LinearLayout fields whose names end in Layout; each is a separate required lookup
   * in bind, so removing or renaming this container id in the layout makes bind fail even if the
   * related edit field keeps its own id.
   */
  @NonNull
  public final LinearLayout accountNumberLayout;

  @NonNull
  public final MyTextView accountNumberText;

  /**
   * A MyTextView bound from R.id.accountNumbers; it differs from the MyEditText accountNumber only
   * by the trailing s, so a change meant for the editable field can land here and still compile
   * whenever the method called exists on both types.
   */
  @NonNull
  public final MyTextView accountNumbers;

  /**
   * A MyTextView, whereas address1 and address2 are MyEditText fields with their own Layout
   * containers and tvAddress is yet another MyTextView; the four come from four different ids and
   * are independent objects.
   */
  @NonNull
  public final MyTextView address;

  @NonNull
  public final MyEditText address1;

  @NonNull
  public final LinearLayout address1Layout;

  @NonNull
  public final MyEditText address2;

  @NonNull
  public final LinearLayout address2Layout;

  @NonNull
  public final MyTextView amountToPayText;

  /**
   * Bound from R.id.available_balance: ids written with underscores become camelCase field names,
   * so searching the code for the field name will not find the id as it is spelled in the layout.
   */
  @NonNull
  public final MyTextView availableBalance;

  @NonNull
  public final MyTextView billPaymentText;

  /**
   * billerChoice, billerChoiceLayout and billerChoiceText form a value view, a LinearLayout and a
   * MyTextView, the same shape as several groups below; here the value view is itself a MyTextView
   * rather than a MyEditText.
   */
  @NonNull
  public final MyTextView billerChoice;

  @NonNull
  public final LinearLayout billerChoiceLayout;

  @NonNull
  public final MyTextView billerChoiceText;

  @NonNull
  public final MyTextView billerFee;

  @NonNull
  public final LinearLayout billerFeeLayout;

  @NonNull
  public final MyTextView billerFeeText;

  /**
   * A LinearLayout with no text or input field of the same stem; like moreInformationLayout,
   * confirmationLayout and paymentSuccessLayout, it is a standalone container found by its own id.
   */
  @NonNull
  public final LinearLayout billerInformationLayout;

  @NonNull
  public final MyTextView billerInstruction;

  @NonNull
  public final LinearLayout billerInstructionLayout;

  @NonNull
  public final MyTextView billerInstructionText;

  /**
   * A MyTextView, distinct from searchBillerName, which is a platform AutoCompleteTextView bound
   * from its own id.
   */
  @NonNull
  public final MyTextView billerName;

  /**
   * A MyEditText separate from zip; both are required, so the layout must define R.id.billerZip
   * and R.id.zip as two different ids.
   */
  @NonNull
  public final MyEditText billerZip;

  @NonNull
  public final LinearLayout billerZipLayout;

  @NonNull
  public final MyTextView billerZipText;

  /**
   * Bound from R.id.billpay_usd and typed MyTextView, while the similarly named usd field is a
   * MyEditText paired with usdLayout.
   */
  @NonNull
  public final MyTextView billpayUsd;

  /**
   * bothSides is a MyEditText with bothSidesLayout and the MyTextView bothSidesText, the same
   * edit, container and text trio used by accountNumber, billerZip, firstName, lastName,
   * nameInAccount, orderNumber, issuePlace and others.
   */
  @NonNull
  public final MyEditText bothSides;

  @NonNull
  public final LinearLayout bothSidesLayout;

  @NonNull
  public final MyTextView bothSidesText;

  /**
   * Every field whose name starts with btn is a MyButton; bind only finds them, so click listeners
   * and enabled state are left to whoever holds this binding.
   */
  @NonNull
  public final MyButton btnPrevious;

  /**
   * The MyButton btnPrintReceipt is a different view from printReceipt, which is a LinearLayout
   * bound from R.id.printReceipt.
   */
  @NonNull
  public final MyButton btnPrintReceipt;

  /**
   * Its id is btn_process_payment, while neighbouring buttons such as btnPrintReceipt use
   * camelCase ids, so the R.id name cannot be inferred from the field name alone.
   */
  @NonNull
  public final MyButton btnProcessPayment;

  @NonNull
  public final MyButton btnSendMoney;

  /**
   * Bound from R.id.btn_transactionHistory, which mixes an underscore with camel case;
   * btnViewTransactionHistory is a second, separate button with its own required id.
   */
  @NonNull
  public final MyButton btnTransactionHistory;

  @NonNull
  public final MyButton btnViewTransactionHistory;

  /**
   * An ImageView paired with the container checkImageLayout; unlike the enable_round pair below,
   * both ids here are written in camelCase.
   */
  @NonNull
  public final ImageView checkImage;

  @NonNull
  public final LinearLayout checkImageLayout;

  /**
   * city is a MyTextView, while selectCity is a MyEditText despite sharing the select prefix that
   * fields such as selectState use for MyTextView views.
   */
  @NonNull
  public final MyTextView city;

  @NonNull
  public final MyTextView cityText;

  /**
   * Its container field is spelled conformAccountNumberLayout, matching
   * R.id.conformAccountNumberLayout, so a search for confirmAccountNumberLayout finds nothing.
   */
  @NonNull
  public final MyEditText confirmAccountNumber;

  @NonNull
  public final LinearLayout confirmationLayout;

  @NonNull
  public final LinearLayout conformAccountNumberLayout;

  @NonNull
  public final MyTextView dateOfBirth;

  @NonNull
  public final LinearLayout dateOfBirthLayout;

  @NonNull
  public final LinearLayout defaultLayout;

  /**
   * deliveryOption, deliveryText and selectDelivery are three separate MyTextView fields; only
   * selectDelivery has a container field, selectDeliveryLayout.
   */
  @NonNull
  public final MyTextView deliveryOption;

  @NonNull
  public final MyTextView deliveryText;

  @NonNull
  public final MyTextView destinationAmount;

  /**
   * Bound from R.id.dob_tv and typed MyTextView, separate from the dateOfBirth MyTextView and its
   * dateOfBirthLayout.
   */
  @NonNull
  public final MyTextView dobTv;

  @NonNull
  public final MyEditText email;

  @NonNull
  public final LinearLayout emailLayout;

  /**
   * Bound from R.id.enable_round_checkImage and paired with enableRoundCheckLl from
   * R.id.enable_round_check_ll; the two ids use different separators, which matters when renaming
   * either one in the layout.
   */
  @NonNull
  public final ImageView enableRoundCheckImage;

  @NonNull
  public final LinearLayout enableRoundCheckLl;

  @NonNull
  public final MyEditText firstName;

  @NonNull
  public final LinearLayout firstNameLayout;

  @NonNull
  public final MyTextView firstNameText;

  @NonNull
  public final MyEditText foreignCountryIdentification;

  @NonNull
  public final LinearLayout foreignCountryIdentificationLayout;

  @NonNull
  public final MyTextView foreignCountryIdentificationText;

  /**
   * Unlike the other fields this is a nested binding, not a View: bind builds it from the view
   * with R.id.header, so the views of that included part are reached through this object rather
   * than through fields declared here.
   */
  @NonNull
  public final InflateHeaderWithTitleBinding header;

  /**
   * A LinearLayout, not a text view; the MyTextView of the same group is identificationText, and
   * identificationNumber is a separate MyEditText.
   */
  @NonNull
  public final LinearLayout identification;

  /**
   * Like issueDate and identificationVoidDate, this date view is a MyTextView rather than a
   * MyEditText, each with its own Layout and Text companions.
   */
  @NonNull
  public final MyTextView identificationDeliveryDate;

  @NonNull
  public final LinearLayout identificationDeliveryDateLayout;

  @NonNull
  public final MyTextView identificationDeliveryDateText;

  @NonNull
  public final MyEditText identificationNumber;

  @NonNull
  public final LinearLayout identificationNumberLayout;

  @NonNull
  public final MyTextView identificationNumberText;

  @NonNull
  public final MyTextView identificationText;

  @NonNull
  public final MyTextView identificationVoidDate;

  @NonNull
  public final LinearLayout identificationVoidDateLayout;

  @NonNull
  public final MyTextView identificationVoidDateText;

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
  public final MyEditText lastName;

  @NonNull
  public final LinearLayout lastNameLayout;

  @NonNull
  public final MyTextView lastNameText;

  /**
   * Bound from R.id.layout_available_balance; the word layout comes first here, unlike the Layout
   * suffix used by many container fields, so a search for that suffix misses it.
   */
  @NonNull
  public final LinearLayout layoutAvailableBalance;

  /**
   * lvBillPay and lvEnableroundup are LinearLayout fields with an lv prefix; the second comes from
   * R.id.lv_enableroundup, the first from the camelCase R.id.lvBillPay.
   */
  @NonNull
  public final LinearLayout lvBillPay;

  @NonNull
  public final LinearLayout lvEnableroundup;

  @NonNull
  public final MyEditText mainCountryIdentification;

  @NonNull
  public final LinearLayout mainCountryIdentificationLayout;

  @NonNull
  public final MyTextView mainCountryIdentificationText;

  @NonNull
  public final MyTextView messageTitle;

  /**
   * Bound from R.id.mobile_no_tv and typed MyTextView, while mobileNumber and phone are two
   * separate MyEditText fields, each with its own Layout container.
   */
  @NonNull
  public final MyTextView mobileNoTv;

  @NonNull
  public final MyEditText mobileNumber;

  @NonNull
  public final LinearLayout mobileNumberLayout;

  @NonNull
  public final LinearLayout moreInformationLayout;

  /**
   * A MyTextView; firstName, lastName and nameInAccount are MyEditText fields with their own
   * containers and MyTextView companions.
   */
  @NonNull
  public final MyTextView name;

  @NonNull
  public final MyEditText nameInAccount;

  @NonNull
  public final LinearLayout nameInAccountLayout;

  @NonNull
  public final MyTextView nameInAccountText;

  @NonNull
  public final MyEditText orderNumber;

  @NonNull
  public final LinearLayout orderNumberLayout;

  @NonNull
  public final MyTextView orderNumberText;

  /**
   * originAmount, destinationAmount, paymentFee, billerFee and total are MyTextView fields; bind
   * sets no text on them, so they show whatever the layout declares until callers change it.
   */
  @NonNull
  public final MyTextView originAmount;

  @NonNull
  public final MyTextView payFrom;

  @NonNull
  public final LinearLayout payFromLayout;

  @NonNull
  public final MyTextView payFromText;

  /**
   * The only CheckBox field; bind neither reads nor sets its checked state, so callers first see
   * whatever state the layout declares.
   */
  @NonNull
  public final CheckBox payOnBehalfCheckbox;

  @NonNull
  public final MyTextView paymentFee;

  @NonNull
  public final LinearLayout paymentSuccessLayout;

  @NonNull
  public final MyEditText phone;

  @NonNull
  public final LinearLayout phoneLayout;

  /**
   * pin is a MyEditText with no container field of its own name; the nearby yourPinLayout and
   * yourPinText come from their own ids.
   */
  @NonNull
  public final MyEditText pin;

  @NonNull
  public final LinearLayout printReceipt;

  /**
   * productTypeText and qpcText are MyTextView fields outside their select trios, separate from
   * selectProductType and selectQpcCode.
   */
  @NonNull
  public final MyTextView productTypeText;

  @NonNull
  public final MyTextView qpcText;

  /**
   * A RecyclerView shows no items until it has a LayoutManager and an adapter; bind sets neither,
   * it only locates the view.
   */
  @NonNull
  public final RecyclerView ruleList;

  /**
   * Because the root is a LinearLayout and this view is a NestedScrollView, the lookup can only
   * match a descendant of the root, never the root itself.
   */
  @NonNull
  public final NestedScrollView scrollview;

  /**
   * A platform AutoCompleteTextView rather than a MyEditText; it offers suggestions only once an
   * adapter is set on it, which bind does not do.
   */
  @NonNull
  public final AutoCompleteTextView searchBillerName;

  @NonNull
  public final LinearLayout searchBillerNameLayout;

  @NonNull
  public final MyEditText securityNumber;

  @NonNull
  public final LinearLayout securityNumberLayout;

  @NonNull
  public final MyTextView selectCategory;

  @NonNull
  public final ImageView selectCategoryImage;

  @NonNull
  public final LinearLayout selectCategoryLayout;

  @NonNull
  public final MyEditText selectCity;

  @NonNull
  public final LinearLayout selectCityLayout;

  /**
   * Paired with selectDeliveryLayout and the ImageView slectDeliveryImage, whose name and id drop
   * the e of select; slectStateImage does the same for the state group.
   */
  @NonNull
  public final MyTextView selectDelivery;

  @NonNull
  public final LinearLayout selectDeliveryLayout;

  @NonNull
  public final ImageView selectIdentificationImage;

  @NonNull
  public final LinearLayout selectIdentificationLayout;

  @NonNull
  public final MyTextView selectIdentificationType;

  @NonNull
  public final MyTextView selectOccupation;

  @NonNull
  public final ImageView selectOccupationImage;

  @NonNull
  public final LinearLayout selectOccupationLayout;

  /**
   * Bound from R.id.select_occupation_tv and distinct from selectOccupation, which comes from the
   * camelCase R.id.selectOccupation; both are MyTextView, so exchanging them anywhere compiles
   * without error.
   */
  @NonNull
  public final MyTextView selectOccupationTv;

  @NonNull
  public final MyTextView selectProductType;

  @NonNull
  public final ImageView selectProductTypeImage;

  @NonNull
  public final LinearLayout selectProductTypeLayout;

  /**
   * selectQpcCode, selectQpcCodeImage and selectQpcCodeLayout form the same text, image and
   * container trio as the category, subcategory, product type and occupation groups.
   */
  @NonNull
  public final MyTextView selectQpcCode;

  @NonNull
  public final ImageView selectQpcCodeImage;

  @NonNull
  public final LinearLayout selectQpcCodeLayout;

  /**
   * selectState has selectStateLayout and the differently spelled slectStateImage; state and
   * stateText are two more MyTextView fields outside that group.
   */
  @NonNull
  public final MyTextView selectState;

  @NonNull
  public final LinearLayout selectStateLayout;

  @NonNull
  public final MyTextView selectSubCategory;

  @NonNull
  public final ImageView selectSubCategoryImage;

  @NonNull
  public final LinearLayout selectSubCategoryLayout;

  @NonNull
  public final ImageView slectDeliveryImage;

  @NonNull
  public final ImageView slectStateImage;

  /**
   * Declared as MyTextView despite its name, so the layout must use that class at R.id.spaceView
   * rather than a platform Space view.
   */
  @NonNull
  public final MyTextView spaceView;

  /**
   * From R.id.ssn_tv; a MyTextView separate from the securityNumber MyEditText and its
   * securityNumberLayout.
   */
  @NonNull
  public final MyTextView ssnTv;

  @NonNull
  public final MyTextView state;

  @NonNull
  public final MyTextView stateText;

  @NonNull
  public final MyTextView total;

  @NonNull
  public final MyTextView tvAddress;

  @NonNull
  public final MyTextView tvBillPayDetails;

  @NonNull
  public final MyEditText usd;

  @NonNull
  public final LinearLayout usdLayout;

  /**
   * A platform WebView; bind neither loads content nor changes its settings, so it shows nothing
   * until code holding this binding does so.
   */
  @NonNull
  public final WebView webView;

  @NonNull
  public final LinearLayout yourPinLayout;

  @NonNull
  public final MyTextView yourPinText;

  /**
   * The MyEditText zip differs from the MyTextView zips only by the trailing s, and both are
   * separate from billerZip.
   */
  @NonNull
  public final MyEditText zip;

  @NonNull
  public final LinearLayout zipLayout;

  @NonNull
  public final MyTextView zips;

  private FragmentBillPayUsingSigueBinding(@NonNull LinearLayout rootView,
      @NonNull MyEditText accountNumber, @NonNull LinearLayout accountNumberLayout,
      @NonNull MyTextView accountNumberText, @NonNull MyTextView accountNumbers,
      @NonNull MyTextView address, @NonNull MyEditText address1,
      @NonNull LinearLayout address1Layout, @NonNull MyEditText address2,
      @NonNull LinearLayout address2Layout, @NonNull MyTextView amountToPayText,
      @NonNull MyTextView availableBalance, @NonNull MyTextView billPaymentText,
      @NonNull MyTextView billerChoice, @NonNull LinearLayout billerChoiceLayout,
      @NonNull MyTextView billerChoiceText, @NonNull MyTextView billerFee,
      @NonNull LinearLayout billerFeeLayout, @NonNull MyTextView billerFeeText,
      @NonNull LinearLayout billerInformationLayout, @NonNull MyTextView billerInstruction,
      @NonNull LinearLayout billerInstructionLayout, @NonNull MyTextView billerInstructionText,
      @NonNull MyTextView billerName, @NonNull MyEditText billerZip,
      @NonNull LinearLayout billerZipLayout, @NonNull MyTextView billerZipText,
      @NonNull MyTextView billpayUsd, @NonNull MyEditText bothSides,
      @NonNull LinearLayout bothSidesLayout, @NonNull MyTextView bothSidesText,
      @NonNull MyButton btnPrevious, @NonNull MyButton btnPrintReceipt,
      @NonNull MyButton btnProcessPayment, @NonNull MyButton btnSendMoney,
      @NonNull MyButton btnTransactionHistory, @NonNull MyButton btnViewTransactionHistory,
      @NonNull ImageView checkImage, @NonNull LinearLayout checkImageLayout,
      @NonNull MyTextView city, @NonNull MyTextView cityText,
      @NonNull MyEditText confirmAccountNumber, @NonNull LinearLayout confirmationLayout,
      @NonNull LinearLayout conformAccountNumberLayout, @NonNull MyTextView dateOfBirth,
      @NonNull LinearLayout dateOfBirthLayout, @NonNull LinearLayout defaultLayout,
      @NonNull MyTextView deliveryOption, @NonNull MyTextView deliveryText,
      @NonNull MyTextView destinationAmount, @NonNull MyTextView dobTv, @NonNull MyEditText email,
      @NonNull LinearLayout emailLayout, @NonNull ImageView enableRoundCheckImage,
      @NonNull LinearLayout enableRoundCheckLl, @NonNull MyEditText firstName,
      @NonNull LinearLayout firstNameLayout, @NonNull MyTextView firstNameText,
      @NonNull MyEditText foreignCountryIdentification,
      @NonNull LinearLayout foreignCountryIdentificationLayout,
      @NonNull MyTextView foreignCountryIdentificationText,
      @NonNull InflateHeaderWithTitleBinding header, @NonNull LinearLayout identification,
      @NonNull MyTextView identificationDeliveryDate,
      @NonNull LinearLayout identificationDeliveryDateLayout,
      @NonNull MyTextView identificationDeliveryDateText,
      @NonNull MyEditText identificationNumber,
      @NonNull LinearLayout identificationNumberLayout,
      @NonNull MyTextView identificationNumberText, @NonNull MyTextView identificationText,
      @NonNull MyTextView identificationVoidDate,
      @NonNull LinearLayout identificationVoidDateLayout,
      @NonNull MyTextView identificationVoidDateText, @NonNull ImageView imgSigue,
      @NonNull MyTextView issueCountry, @NonNull LinearLayout issueCountryLayout,
      @NonNull MyTextView issueCountryText, @NonNull MyTextView issueDate,
      @NonNull LinearLayout issueDateLayout, @NonNull MyTextView issueDateText,
      @NonNull MyEditText issuePlace, @NonNull LinearLayout issuePlaceLayout,
      @NonNull MyTextView issuePlaceText, @NonNull MyEditText lastName,
      @NonNull LinearLayout lastNameLayout, @NonNull MyTextView lastNameText,
      @NonNull LinearLayout layoutAvailableBalance, @NonNull LinearLayout lvBillPay,
      @NonNull LinearLayout lvEnableroundup, @NonNull MyEditText mainCountryIdentification,
      @NonNull LinearLayout mainCountryIdentificationLayout,
      @NonNull MyTextView mainCountryIdentificationText, @NonNull MyTextView messageTitle,
      @NonNull MyTextView mobileNoTv, @NonNull MyEditText mobileNumber,
      @NonNull LinearLayout mobileNumberLayout, @NonNull LinearLayout moreInformationLayout,
      @NonNull MyTextView name, @NonNull MyEditText nameInAccount,
      @NonNull LinearLayout nameInAccountLayout, @NonNull MyTextView nameInAccountText,
      @NonNull MyEditText orderNumber, @NonNull LinearLayout orderNumberLayout,
      @NonNull MyTextView orderNumberText, @NonNull MyTextView originAmount,
      @NonNull MyTextView payFrom, @NonNull LinearLayout payFromLayout,
      @NonNull MyTextView payFromText, @NonNull CheckBox payOnBehalfCheckbox,
      @NonNull MyTextView paymentFee, @NonNull LinearLayout paymentSuccessLayout,
      @NonNull MyEditText phone, @NonNull LinearLayout phoneLayout, @NonNull MyEditText pin,
      @NonNull LinearLayout printReceipt,
      @NonNull MyTextView productTypeText, @NonNull MyTextView qpcText,
      @NonNull RecyclerView ruleList, @NonNull NestedScrollView scrollview,
      @NonNull AutoCompleteTextView searchBillerName,
      @NonNull LinearLayout searchBillerNameLayout, @NonNull MyEditText securityNumber,
      @NonNull LinearLayout securityNumberLayout, @NonNull MyTextView selectCategory,
      @NonNull ImageView selectCategoryImage, @NonNull LinearLayout selectCategoryLayout,
      @NonNull MyEditText selectCity, @NonNull LinearLayout selectCityLayout,
      @NonNull MyTextView selectDelivery, @NonNull LinearLayout selectDeliveryLayout,
      @NonNull ImageView selectIdentificationImage, @NonNull LinearLayout selectIdentificationLayout,
      @NonNull MyTextView selectIdentificationType, @NonNull MyTextView selectOccupation,
      @NonNull ImageView selectOccupationImage, @NonNull LinearLayout selectOccupationLayout,
      @NonNull MyTextView selectOccupationTv, @NonNull MyTextView selectProductType,
      @NonNull ImageView selectProductTypeImage, @NonNull LinearLayout selectProductTypeLayout,
      @NonNull MyTextView selectQpcCode, @NonNull ImageView selectQpcCodeImage,
      @NonNull LinearLayout selectQpcCodeLayout, @NonNull MyTextView selectState,
      @NonNull LinearLayout selectStateLayout, @NonNull MyTextView selectSubCategory,
      @NonNull ImageView selectSubCategoryImage, @NonNull LinearLayout selectSubCategoryLayout,
      @NonNull ImageView slectDeliveryImage, @NonNull ImageView slectStateImage,
      @NonNull MyTextView spaceView, @NonNull MyTextView ssnTv, @NonNull MyTextView state,
      @NonNull MyTextView stateText, @NonNull MyTextView total, @NonNull MyTextView tvAddress,
      @NonNull MyTextView tvBillPayDetails, @NonNull MyEditText usd,
      @NonNull LinearLayout usdLayout, @NonNull WebView webView,
      @NonNull LinearLayout yourPinLayout, @NonNull MyTextView yourPinText,
      @NonNull MyEditText zip, @NonNull LinearLayout zipLayout, @NonNull MyTextView zips) {
    // rootView is kept apart from the children because it is what getRoot returns; the assignments
    // below copy arguments without checks, since bind has already rejected every null before
    // calling.
    this.rootView = rootView;
    this.accountNumber = accountNumber;
    this.accountNumberLayout = accountNumberLayout;
    this.accountNumberText = accountNumberText;
    this.accountNumbers = accountNumbers;
    this.address = address;
    this.address1 = address1;
    this.address1Layout = address1Layout;
    this.address2 = address2;
    this.address2Layout = address2Layout;
    this.amountToPayText = amountToPayText;
    this.availableBalance = availableBalance;
    this.billPaymentText = billPaymentText;
    this.billerChoice = billerChoice;
    this.billerChoiceLayout = billerChoiceLayout;
    this.billerChoiceText = billerChoiceText;
    this.billerFee = billerFee;
    this.billerFeeLayout = billerFeeLayout;
    this.billerFeeText = billerFeeText;
    this.billerInformationLayout = billerInformationLayout;
    this.billerInstruction = billerInstruction;
    this.billerInstructionLayout = billerInstructionLayout;
    this.billerInstructionText = billerInstructionText;
    this.billerName = billerName;
    this.billerZip = billerZip;
    this.billerZipLayout = billerZipLayout;
    this.billerZipText = billerZipText;
    this.billpayUsd = billpayUsd;
    this.bothSides = bothSides;
    this.bothSidesLayout = bothSidesLayout;
    this.bothSidesText = bothSidesText;
    this.btnPrevious = btnPrevious;
    this.btnPrintReceipt = btnPrintReceipt;
    this.btnProcessPayment = btnProcessPayment;
    this.btnSendMoney = btnSendMoney;
    this.btnTransactionHistory = btnTransactionHistory;
    this.btnViewTransactionHistory = btnViewTransactionHistory;
    this.checkImage = checkImage;
    this.checkImageLayout = checkImageLayout;
    this.city = city;
    this.cityText = cityText;
    this.confirmAccountNumber = confirmAccountNumber;
    this.confirmationLayout = confirmationLayout;
    this.conformAccountNumberLayout = conformAccountNumberLayout;
    this.dateOfBirth = dateOfBirth;
    this.dateOfBirthLayout = dateOfBirthLayout;
    this.defaultLayout = defaultLayout;
    this.deliveryOption = deliveryOption;
    this.deliveryText = deliveryText;
    this.destinationAmount = destinationAmount;
    this.dobTv = dobTv;
    this.email = email;
    this.emailLayout = emailLayout;
    this.enableRoundCheckImage = enableRoundCheckImage;
    this.enableRoundCheckLl = enableRoundCheckLl;
    this.firstName = firstName;
    this.firstNameLayout = firstNameLayout;
    this.firstNameText = firstNameText;
    this.foreignCountryIdentification = foreignCountryIdentification;
    this.foreignCountryIdentificationLayout = foreignCountryIdentificationLayout;
    this.foreignCountryIdentificationText = foreignCountryIdentificationText;
    // Stores the nested binding object, not the header View; the raw header view is kept in no
    // field of this class.
    this.header = header;
    this.identification = identification;
    this.identificationDeliveryDate = identificationDeliveryDate;
    this.identificationDeliveryDateLayout = identificationDeliveryDateLayout;
    this.identificationDeliveryDateText = identificationDeliveryDateText;
    this.identificationNumber = identificationNumber;
    this.identificationNumberLayout = identificationNumberLayout;
    this.identificationNumberText = identificationNumberText;
    this.identificationText = identificationText;
    this.identificationVoidDate = identificationVoidDate;
    this.identificationVoidDateLayout = identificationVoidDateLayout;
    this.identificationVoidDateText = identificationVoidDateText;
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
    this.lastName = lastName;
    this.lastNameLayout = lastNameLayout;
    this.lastNameText = lastNameText;
    this.layoutAvailableBalance = layoutAvailableBalance;
    this.lvBillPay = lvBillPay;
    this.lvEnableroundup = lvEnableroundup;
    this.mainCountryIdentification = mainCountryIdentification;
    this.mainCountryIdentificationLayout = mainCountryIdentificationLayout;
    this.mainCountryIdentificationText = mainCountryIdentificationText;
    this.messageTitle = messageTitle;
    this.mobileNoTv = mobileNoTv;
    this.mobileNumber = mobileNumber;
    this.mobileNumberLayout = mobileNumberLayout;
    this.moreInformationLayout = moreInformationLayout;
    this.name = name;
    this.nameInAccount = nameInAccount;
    this.nameInAccountLayout = nameInAccountLayout;
    this.nameInAccountText = nameInAccountText;
    this.orderNumber = orderNumber;
    this.orderNumberLayout = orderNumberLayout;
    this.orderNumberText = orderNumberText;
    this.originAmount = originAmount;
    this.payFrom = payFrom;
    this.payFromLayout = payFromLayout;
    this.payFromText = payFromText;
    this.payOnBehalfCheckbox = payOnBehalfCheckbox;
    this.paymentFee = paymentFee;
    this.paymentSuccessLayout = paymentSuccessLayout;
    this.phone = phone;
    this.phoneLayout = phoneLayout;
    this.pin = pin;
    this.printReceipt = printReceipt;
    this.productTypeText = productTypeText;
    this.qpcText = qpcText;
    this.ruleList = ruleList;
    this.scrollview = scrollview;
    this.searchBillerName = searchBillerName;
    this.searchBillerNameLayout = searchBillerNameLayout;
    this.securityNumber = securityNumber;
    this.securityNumberLayout = securityNumberLayout;
    this.selectCategory = selectCategory;
    this.selectCategoryImage = selectCategoryImage;
    this.selectCategoryLayout = selectCategoryLayout;
    this.selectCity = selectCity;
    this.selectCityLayout = selectCityLayout;
    this.selectDelivery = selectDelivery;
    this.selectDeliveryLayout = selectDeliveryLayout;
    this.selectIdentificationImage = selectIdentificationImage;
    this.selectIdentificationLayout = selectIdentificationLayout;
    this.selectIdentificationType = selectIdentificationType;
    this.selectOccupation = selectOccupation;
    this.selectOccupationImage = selectOccupationImage;
    this.selectOccupationLayout = selectOccupationLayout;
    this.selectOccupationTv = selectOccupationTv;
    this.selectProductType = selectProductType;
    this.selectProductTypeImage = selectProductTypeImage;
    this.selectProductTypeLayout = selectProductTypeLayout;
    this.selectQpcCode = selectQpcCode;
    this.selectQpcCodeImage = selectQpcCodeImage;
    this.selectQpcCodeLayout = selectQpcCodeLayout;
    this.selectState = selectState;
    this.selectStateLayout = selectStateLayout;
    this.selectSubCategory = selectSubCategory;
    this.selectSubCategoryImage = selectSubCategoryImage;
    this.selectSubCategoryLayout = selectSubCategoryLayout;
    this.slectDeliveryImage = slectDeliveryImage;
    this.slectStateImage = slectStateImage;
    this.spaceView = spaceView;
    this.ssnTv = ssnTv;
    this.state = state;
    this.stateText = stateText;
    this.total = total;
    this.tvAddress = tvAddress;
    this.tvBillPayDetails = tvBillPayDetails;
    this.usd = usd;
    this.usdLayout = usdLayout;
    this.webView = webView;
    this.yourPinLayout = yourPinLayout;
    this.yourPinText = yourPinText;
    this.zip = zip;
    this.zipLayout = zipLayout;
    this.zips = zips;
  }

  /**
   * Returns the same LinearLayout instance bind received, narrowed from the View parameter type;
   * the LinearLayout return type lets callers use LinearLayout methods without a cast.
   */
  @Override
  @NonNull
  public LinearLayout getRoot() {
    // Never null, because the constructor is reached only after bind has cast the non-null root it
    // was given.
    return rootView;
  }

  /**
   * Overload with no parent: the root is inflated detached, and since LayoutInflater then has no
   * parent to build them from, the root's own layout attributes are not turned into LayoutParams;
   * the caller attaches the returned root itself.
   */
  @NonNull
  public static FragmentBillPayUsingSigueBinding inflate(@NonNull LayoutInflater inflater) {
    // Same as the three-argument form with a null parent and false, so the parent dereference in
    // that method is never reached on this path.
    return inflate(inflater, null, false);
  }

  /**
   * Inflates and binds in one call. Passing a parent with attachToParent false still lets the
   * inflater build LayoutParams suited to that parent from the root's layout attributes while
   * leaving the view detached; attachToParent true requires a non-null parent, since addView is
   * called on it directly.
   */
  @NonNull
  public static FragmentBillPayUsingSigueBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Always inflates with attachToRoot false, even when attachment is wanted: with true,
    // LayoutInflater returns the parent instead of the new root, and bind would then search and
    // cast the parent rather than this layout's root.
    View root = inflater.inflate(R.layout.fragment_bill_pay_using_sigue, parent, false);
    // With attachToParent true and a null parent, the next line throws NullPointerException before
    // any binding happens.
    if (attachToParent) {
      // addView appends the root as the parent's last child, keeping the LayoutParams the inflater
      // attached to it.
      parent.addView(root);
    }
    // Binding runs after attachment, but bind searches only the root and its descendants, so views
    // elsewhere in the parent are never matched even if they reuse one of these ids.
    return bind(root);
  }

  /**
   * Resolves every required child of a tree that is already inflated, for callers that created the
   * view by other means. The argument must be a LinearLayout, or the final cast throws
   * ClassCastException, and each id must map to a view of the declared class, or the implicit cast
   * on assignment throws; only an id that is missing from the tree leads to the
   * NullPointerException at the end.
   */
  @NonNull
  public static FragmentBillPayUsingSigueBinding bind(@NonNull View rootView) {
    // Each required view is looked up in turn; the first missing one leaves the block with its id.
    int id;
    // The labeled block is the single exit for every failure: break skips the constructor call and
    // lands on the code after the block, while success leaves through the return inside it, so the
    // code after the block runs only when some lookup has failed.
    missingId: {
      // id is updated before each lookup, never after, so at the moment of a break it already
      // holds the id that just failed; with the order reversed the message would name the previous
      // view.
      id = R.id.accountNumber;
      // findViewById is generic and checks the root itself and then its descendants, returning the
      // first view it meets with that id; if the layout reuses an id, the other views carrying it
      // are not reachable through this binding.
      MyEditText accountNumber = rootView.findViewById(R.id.accountNumber);
      // A null here means no view in the tree carries R.id.accountNumber; nothing after this point
      // is looked up and no instance is created.
      if (accountNumber == null) {
        break missingId;
      }

      // Each step names the id twice, once in the assignment to id for the error message and once
      // in the lookup; editing one without the other makes a failure report the wrong id.
      id = R.id.accountNumberLayout;
      LinearLayout accountNumberLayout = rootView.findViewById(R.id.accountNumberLayout);
      if (accountNumberLayout == null) {
        break missingId;
      }

      // Lookups run in the same order as the field declarations, so a failing bind reports the
      // earliest missing id in that order; when several ids are gone, each one shows up only on a
      // later run after the earlier one is restored.
      id = R.id.accountNumberText;
      MyTextView accountNumberText = rootView.findViewById(R.id.accountNumberText);
      if (accountNumberText == null) {
        break missingId;
      }

      id = R.id.accountNumbers;
      MyTextView accountNumbers = rootView.findViewById(R.id.accountNumbers);
      if (accountNumbers == null) {
        break missingId;
      }

      id = R.id.address;
      MyTextView address = rootView.findViewById(R.id.address);
      if (address == null) {
        break missingId;
      }

      id = R.id.address1;
      MyEditText address1 = rootView.findViewById(R.id.address1);
      if (address1 == null) {
        break missingId;
      }

      id = R.id.address1Layout;
      LinearLayout address1Layout = rootView.findViewById(R.id.address1Layout);
      if (address1Layout == null) {
        break missingId;
      }

      id = R.id.address2;
      MyEditText address2 = rootView.findViewById(R.id.address2);
      if (address2 == null) {
        break missingId;
      }

      id = R.id.address2Layout;
      LinearLayout address2Layout = rootView.findViewById(R.id.address2Layout);
      if (address2Layout == null) {
        break missingId;
      }

      id = R.id.amountToPayText;
      MyTextView amountToPayText = rootView.findViewById(R.id.amountToPayText);
      if (amountToPayText == null) {
        break missingId;
      }

      id = R.id.available_balance;
      MyTextView availableBalance = rootView.findViewById(R.id.available_balance);
      if (availableBalance == null) {
        break missingId;
      }

      id = R.id.billPaymentText;
      MyTextView billPaymentText = rootView.findViewById(R.id.billPaymentText);
      if (billPaymentText == null) {
        break missingId;
      }

      id = R.id.billerChoice;
      MyTextView billerChoice = rootView.findViewById(R.id.billerChoice);
      if (billerChoice == null) {
        break missingId;
      }

      id = R.id.billerChoiceLayout;
      LinearLayout billerChoiceLayout = rootView.findViewById(R.id.billerChoiceLayout);
      if (billerChoiceLayout == null) {
        break missingId;
      }

      id = R.id.billerChoiceText;
      MyTextView billerChoiceText = rootView.findViewById(R.id.billerChoiceText);
      if (billerChoiceText == null) {
        break missingId;
      }

      id = R.id.billerFee;
      MyTextView billerFee = rootView.findViewById(R.id.billerFee);
      if (billerFee == null) {
        break missingId;
      }

      id = R.id.billerFeeLayout;
      LinearLayout billerFeeLayout = rootView.findViewById(R.id.billerFeeLayout);
      if (billerFeeLayout == null) {
        break missingId;
      }

      id = R.id.billerFeeText;
      MyTextView billerFeeText = rootView.findViewById(R.id.billerFeeText);
      if (billerFeeText == null) {
        break missingId;
      }

      id = R.id.billerInformationLayout;
      LinearLayout billerInformationLayout = rootView.findViewById(R.id.billerInformationLayout);
      if (billerInformationLayout == null) {
        break missingId;
      }

      id = R.id.billerInstruction;
      MyTextView billerInstruction = rootView.findViewById(R.id.billerInstruction);
      if (billerInstruction == null) {
        break missingId;
      }

      id = R.id.billerInstructionLayout;
      LinearLayout billerInstructionLayout = rootView.findViewById(R.id.billerInstructionLayout);
      if (billerInstructionLayout == null) {
        break missingId;
      }

      id = R.id.billerInstructionText;
      MyTextView billerInstructionText = rootView.findViewById(R.id.billerInstructionText);
      if (billerInstructionText == null) {
        break missingId;
      }

      id = R.id.billerName;
      MyTextView billerName = rootView.findViewById(R.id.billerName);
      if (billerName == null) {
        break missingId;
      }

      id = R.id.billerZip;
      MyEditText billerZip = rootView.findViewById(R.id.billerZip);
      if (billerZip == null) {
        break missingId;
      }

      id = R.id.billerZipLayout;
      LinearLayout billerZipLayout = rootView.findViewById(R.id.billerZipLayout);
      if (billerZipLayout == null) {
        break missingId;
      }

      id = R.id.billerZipText;
      MyTextView billerZipText = rootView.findViewById(R.id.billerZipText);
      if (billerZipText == null) {
        break missingId;
      }

      id = R.id.billpay_usd;
      MyTextView billpayUsd = rootView.findViewById(R.id.billpay_usd);
      if (billpayUsd == null) {
        break missingId;
      }

      id = R.id.bothSides;
      MyEditText bothSides = rootView.findViewById(R.id.bothSides);
      if (bothSides == null) {
        break missingId;
      }

      id = R.id.bothSidesLayout;
      LinearLayout bothSidesLayout = rootView.findViewById(R.id.bothSidesLayout);
      if (bothSidesLayout == null) {
        break missingId;
      }

      id = R.id.bothSidesText;
      MyTextView bothSidesText = rootView.findViewById(R.id.bothSidesText);
      if (bothSidesText == null) {
        break missingId;
      }

      id = R.id.btnPrevious;
      MyButton btnPrevious = rootView.findViewById(R.id.btnPrevious);
      if (btnPrevious == null) {
        break missingId;
      }

      id = R.id.btnPrintReceipt;
      MyButton btnPrintReceipt = rootView.findViewById(R.id.btnPrintReceipt);
      if (btnPrintReceipt == null) {
        break missingId;
      }

      id = R.id.btn_process_payment;
      MyButton btnProcessPayment = rootView.findViewById(R.id.btn_process_payment);
      if (btnProcessPayment == null) {
        break missingId;
      }

      id = R.id.btnSendMoney;
      MyButton btnSendMoney = rootView.findViewById(R.id.btnSendMoney);
      if (btnSendMoney == null) {
        break missingId;
      }

      id = R.id.btn_transactionHistory;
      MyButton btnTransactionHistory = rootView.findViewById(R.id.btn_transactionHistory);
      if (btnTransactionHistory == null) {
        break missingId;
      }

      id = R.id.btnViewTransactionHistory;
      MyButton btnViewTransactionHistory = rootView.findViewById(R.id.btnViewTransactionHistory);
      if (btnViewTransactionHistory == null) {
        break missingId;
      }

      id = R.id.checkImage;
      ImageView checkImage = rootView.findViewById(R.id.checkImage);
      if (checkImage == null) {
        break missingId;
      }

      id = R.id.checkImageLayout;
      LinearLayout checkImageLayout = rootView.findViewById(R.id.checkImageLayout);
      if (checkImageLayout == null) {
        break missingId;
      }

      id = R.id.city;
      MyTextView city = rootView.findViewById(R.id.city);
      if (city == null) {
        break missingId;
      }

      id = R.id.cityText;
      MyTextView cityText = rootView.findViewById(R.id.cityText);
      if (cityText == null) {
        break missingId;
      }

      id = R.id.confirmAccountNumber;
      MyEditText confirmAccountNumber = rootView.findViewById(R.id.confirmAccountNumber);
      if (confirmAccountNumber == null) {
        break missingId;
      }

      id = R.id.confirmationLayout;
      LinearLayout confirmationLayout = rootView.findViewById(R.id.confirmationLayout);
      if (confirmationLayout == null) {
        break missingId;
      }

      // Uses the conform spelling, which must match the layout exactly; correcting the spelling on
      // this line alone makes the lookup return null and bind fail.
      id = R.id.conformAccountNumberLayout;
      LinearLayout conformAccountNumberLayout =
          rootView.findViewById(R.id.conformAccountNumberLayout);
      if (conformAccountNumberLayout == null) {
        break missingId;
      }

      id = R.id.dateOfBirth;
      MyTextView dateOfBirth = rootView.findViewById(R.id.dateOfBirth);
      if (dateOfBirth == null) {
        break missingId;
      }

      id = R.id.dateOfBirthLayout;
      LinearLayout dateOfBirthLayout = rootView.findViewById(R.id.dateOfBirthLayout);
      if (dateOfBirthLayout == null) {
        break missingId;
      }

      id = R.id.defaultLayout;
      LinearLayout defaultLayout = rootView.findViewById(R.id.defaultLayout);
      if (defaultLayout == null) {
        break missingId;
      }

      id = R.id.deliveryOption;
      MyTextView deliveryOption = rootView.findViewById(R.id.deliveryOption);
      if (deliveryOption == null) {
        break missingId;
      }

      id = R.id.deliveryText;
      MyTextView deliveryText = rootView.findViewById(R.id.deliveryText);
      if (deliveryText == null) {
        break missingId;
      }

      id = R.id.destinationAmount;
      MyTextView destinationAmount = rootView.findViewById(R.id.destinationAmount);
      if (destinationAmount == null) {
        break missingId;
      }

      id = R.id.dob_tv;
      MyTextView dobTv = rootView.findViewById(R.id.dob_tv);
      if (dobTv == null) {
        break missingId;
      }

      id = R.id.email;
      MyEditText email = rootView.findViewById(R.id.email);
      if (email == null) {
        break missingId;
      }

      id = R.id.emailLayout;
      LinearLayout emailLayout = rootView.findViewById(R.id.emailLayout);
      if (emailLayout == null) {
        break missingId;
      }

      id = R.id.enable_round_checkImage;
      ImageView enableRoundCheckImage = rootView.findViewById(R.id.enable_round_checkImage);
      if (enableRoundCheckImage == null) {
        break missingId;
      }

      id = R.id.enable_round_check_ll;
      LinearLayout enableRoundCheckLl = rootView.findViewById(R.id.enable_round_check_ll);
      if (enableRoundCheckLl == null) {
        break missingId;
      }

      id = R.id.firstName;
      MyEditText firstName = rootView.findViewById(R.id.firstName);
      if (firstName == null) {
        break missingId;
      }

      id = R.id.firstNameLayout;
      LinearLayout firstNameLayout = rootView.findViewById(R.id.firstNameLayout);
      if (firstNameLayout == null) {
        break missingId;
      }

      id = R.id.firstNameText;
      MyTextView firstNameText = rootView.findViewById(R.id.firstNameText);
      if (firstNameText == null) {
        break missingId;
      }

      id = R.id.foreignCountryIdentification;
      MyEditText foreignCountryIdentification =
          rootView.findViewById(R.id.foreignCountryIdentification);
      if (foreignCountryIdentification == null) {
        break missingId;
      }

      id = R.id.foreignCountryIdentificationLayout;
      LinearLayout foreignCountryIdentificationLayout =
          rootView.findViewById(R.id.foreignCountryIdentificationLayout);
      if (foreignCountryIdentificationLayout == null) {
        break missingId;
      }

      id = R.id.foreignCountryIdentificationText;
      MyTextView foreignCountryIdentificationText =
          rootView.findViewById(R.id.foreignCountryIdentificationText);
      if (foreignCountryIdentificationText == null) {
        break missingId;
      }

      // The included header is fetched as a plain View because only its outer id is known at this
      // level; its inner views are resolved by the nested binding a few lines below.
      id = R.id.header;
      View header = rootView.findViewById(R.id.header);
      // A missing header fails here with the header id, before its nested binding is attempted.
      if (header == null) {
        break missingId;
      }
      // The nested binding's result, not the raw view, is what the constructor receives as header,
      // so callers always go through that object for the header part.
      InflateHeaderWithTitleBinding binding_header = InflateHeaderWithTitleBinding.bind(header);

      id = R.id.identification;
      LinearLayout identification = rootView.findViewById(R.id.identification);
      if (identification == null) {
        break missingId;
      }

      id = R.id.identificationDeliveryDate;
      MyTextView identificationDeliveryDate =
          rootView.findViewById(R.id.identificationDeliveryDate);
      if (identificationDeliveryDate == null) {
        break missingId;
      }

      id = R.id.identificationDeliveryDateLayout;
      LinearLayout identificationDeliveryDateLayout =
          rootView.findViewById(R.id.identificationDeliveryDateLayout);
      if (identificationDeliveryDateLayout == null) {
        break missingId;
      }

      id = R.id.identificationDeliveryDateText;
      MyTextView identificationDeliveryDateText =
          rootView.findViewById(R.id.identificationDeliveryDateText);
      if (identificationDeliveryDateText == null) {
        break missingId;
      }

      id = R.id.identificationNumber;
      MyEditText identificationNumber = rootView.findViewById(R.id.identificationNumber);
      if (identificationNumber == null) {
        break missingId;
      }

      id = R.id.identificationNumberLayout;
      LinearLayout identificationNumberLayout =
          rootView.findViewById(R.id.identificationNumberLayout);
      if (identificationNumberLayout == null) {
        break missingId;
      }

      id = R.id.identificationNumberText;
      MyTextView identificationNumberText =
          rootView.findViewById(R.id.identificationNumberText);
      if (identificationNumberText == null) {
        break missingId;
      }

      id = R.id.identificationText;
      MyTextView identificationText = rootView.findViewById(R.id.identificationText);
      if (identificationText == null) {
        break missingId;
      }

      id = R.id.identificationVoidDate;
      MyTextView identificationVoidDate = rootView.findViewById(R.id.identificationVoidDate);
      if (identificationVoidDate == null) {
        break missingId;
      }

      id = R.id.identificationVoidDateLayout;
      LinearLayout identificationVoidDateLayout =
          rootView.findViewById(R.id.identificationVoidDateLayout);
      if (identificationVoidDateLayout == null) {
        break missingId;
      }

      id = R.id.identificationVoidDateText;
      MyTextView identificationVoidDateText =
          rootView.findViewById(R.id.identificationVoidDateText);
      if (identificationVoidDateText == null) {
        break missingId;
      }

      id = R.id.imgSigue;
      ImageView imgSigue = rootView.findViewById(R.id.imgSigue);
      if (imgSigue == null) {
        break missingId;
      }

      id = R.id.issueCountry;
      MyTextView issueCountry = rootView.findViewById(R.id.issueCountry);
      if (issueCountry == null) {
        break missingId;
      }

      id = R.id.issueCountryLayout;
      LinearLayout issueCountryLayout = rootView.findViewById(R.id.issueCountryLayout);
      if (issueCountryLayout == null) {
        break missingId;
      }

      id = R.id.issueCountryText;
      MyTextView issueCountryText = rootView.findViewById(R.id.issueCountryText);
      if (issueCountryText == null) {
        break missingId;
      }

      id = R.id.issueDate;
      MyTextView issueDate = rootView.findViewById(R.id.issueDate);
      if (issueDate == null) {
        break missingId;
      }

      id = R.id.issueDateLayout;
      LinearLayout issueDateLayout = rootView.findViewById(R.id.issueDateLayout);
      if (issueDateLayout == null) {
        break missingId;
      }

      id = R.id.issueDateText;
      MyTextView issueDateText = rootView.findViewById(R.id.issueDateText);
      if (issueDateText == null) {
        break missingId;
      }

      id = R.id.issuePlace;
      MyEditText issuePlace = rootView.findViewById(R.id.issuePlace);
      if (issuePlace == null) {
        break missingId;
      }

      id = R.id.issuePlaceLayout;
      LinearLayout issuePlaceLayout = rootView.findViewById(R.id.issuePlaceLayout);
      if (issuePlaceLayout == null) {
        break missingId;
      }

      id = R.id.issuePlaceText;
      MyTextView issuePlaceText = rootView.findViewById(R.id.issuePlaceText);
      if (issuePlaceText == null) {
        break missingId;
      }

      id = R.id.lastName;
      MyEditText lastName = rootView.findViewById(R.id.lastName);
      if (lastName == null) {
        break missingId;
      }

      id = R.id.lastNameLayout;
      LinearLayout lastNameLayout = rootView.findViewById(R.id.lastNameLayout);
      if (lastNameLayout == null) {
        break missingId;
      }

      id = R.id.lastNameText;
      MyTextView lastNameText = rootView.findViewById(R.id.lastNameText);
      if (lastNameText == null) {
        break missingId;
      }

      id = R.id.layout_available_balance;
      LinearLayout layoutAvailableBalance = rootView.findViewById(R.id.layout_available_balance);
      if (layoutAvailableBalance == null) {
        break missingId;
      }

      id = R.id.lvBillPay;
      LinearLayout lvBillPay = rootView.findViewById(R.id.lvBillPay);
      if (lvBillPay == null) {
        break missingId;
      }

      id = R.id.lv_enableroundup;
      LinearLayout lvEnableroundup = rootView.findViewById(R.id.lv_enableroundup);
      if (lvEnableroundup == null) {
        break missingId;
      }

      id = R.id.mainCountryIdentification;
      MyEditText mainCountryIdentification =
          rootView.findViewById(R.id.mainCountryIdentification);
      if (mainCountryIdentification == null) {
        break missingId;
      }

      id = R.id.mainCountryIdentificationLayout;
      LinearLayout mainCountryIdentificationLayout =
          rootView.findViewById(R.id.mainCountryIdentificationLayout);
      if (mainCountryIdentificationLayout == null) {
        break missingId;
      }

      id = R.id.mainCountryIdentificationText;
      MyTextView mainCountryIdentificationText =
          rootView.findViewById(R.id.mainCountryIdentificationText);
      if (mainCountryIdentificationText == null) {
        break missingId;
      }

      id = R.id.messageTitle;
      MyTextView messageTitle = rootView.findViewById(R.id.messageTitle);
      if (messageTitle == null) {
        break missingId;
      }

      id = R.id.mobile_no_tv;
      MyTextView mobileNoTv = rootView.findViewById(R.id.mobile_no_tv);
      if (mobileNoTv == null) {
        break missingId;
      }

      id = R.id.mobileNumber;
      MyEditText mobileNumber = rootView.findViewById(R.id.mobileNumber);
      if (mobileNumber == null) {
        break missingId;
      }

      id = R.id.mobileNumberLayout;
      LinearLayout mobileNumberLayout = rootView.findViewById(R.id.mobileNumberLayout);
      if (mobileNumberLayout == null) {
        break missingId;
      }

      id = R.id.moreInformationLayout;
      LinearLayout moreInformationLayout = rootView.findViewById(R.id.moreInformationLayout);
      if (moreInformationLayout == null) {
        break missingId;
      }

      id = R.id.name;
      MyTextView name = rootView.findViewById(R.id.name);
      if (name == null) {
        break missingId;
      }

      id = R.id.nameInAccount;
      MyEditText nameInAccount = rootView.findViewById(R.id.nameInAccount);
      if (nameInAccount == null) {
        break missingId;
      }

      id = R.id.nameInAccountLayout;
      LinearLayout nameInAccountLayout = rootView.findViewById(R.id.nameInAccountLayout);
      if (nameInAccountLayout == null) {
        break missingId;
      }

      id = R.id.nameInAccountText;
      MyTextView nameInAccountText = rootView.findViewById(R.id.nameInAccountText);
      if (nameInAccountText == null) {
        break missingId;
      }

      id = R.id.orderNumber;
      MyEditText orderNumber = rootView.findViewById(R.id.orderNumber);
      if (orderNumber == null) {
        break missingId;
      }

      id = R.id.orderNumberLayout;
      LinearLayout orderNumberLayout = rootView.findViewById(R.id.orderNumberLayout);
      if (orderNumberLayout == null) {
        break missingId;
      }

      id = R.id.orderNumberText;
      MyTextView orderNumberText = rootView.findViewById(R.id.orderNumberText);
      if (orderNumberText == null) {
        break missingId;
      }

      id = R.id.originAmount;
      MyTextView originAmount = rootView.findViewById(R.id.originAmount);
      if (originAmount == null) {
        break missingId;
      }

      id = R.id.payFrom;
      MyTextView payFrom = rootView.findViewById(R.id.payFrom);
      if (payFrom == null) {
        break missingId;
      }

      id = R.id.payFromLayout;
      LinearLayout payFromLayout = rootView.findViewById(R.id.payFromLayout);
      if (payFromLayout == null) {
        break missingId;
      }

      id = R.id.payFromText;
      MyTextView payFromText = rootView.findViewById(R.id.payFromText);
      if (payFromText == null) {
        break missingId;
      }

      id = R.id.payOnBehalfCheckbox;
      CheckBox payOnBehalfCheckbox = rootView.findViewById(R.id.payOnBehalfCheckbox);
      if (payOnBehalfCheckbox == null) {
        break missingId;
      }

      id = R.id.paymentFee;
      MyTextView paymentFee = rootView.findViewById(R.id.paymentFee);
      if (paymentFee == null) {
        break missingId;
      }

      id = R.id.paymentSuccessLayout;
      LinearLayout paymentSuccessLayout = rootView.findViewById(R.id.paymentSuccessLayout);
      if (paymentSuccessLayout == null) {
        break missingId;
      }

      id = R.id.phone;
      MyEditText phone = rootView.findViewById(R.id.phone);
      if (phone == null) {
        break missingId;
      }

      id = R.id.phoneLayout;
      LinearLayout phoneLayout = rootView.findViewById(R.id.phoneLayout);
      if (phoneLayout == null) {
        break missingId;
      }

      id = R.id.pin;
      MyEditText pin = rootView.findViewById(R.id.pin);
      if (pin == null) {
        break missingId;
      }

      id = R.id.printReceipt;
      LinearLayout printReceipt = rootView.findViewById(R.id.printReceipt);
      if (printReceipt == null) {
        break missingId;
      }

      id = R.id.productTypeText;
      MyTextView productTypeText = rootView.findViewById(R.id.productTypeText);
      if (productTypeText == null) {
        break missingId;
      }

      id = R.id.qpcText;
      MyTextView qpcText = rootView.findViewById(R.id.qpcText);
      if (qpcText == null) {
        break missingId;
      }

      id = R.id.ruleList;
      RecyclerView ruleList = rootView.findViewById(R.id.ruleList);
      if (ruleList == null) {
        break missingId;
      }

      id = R.id.scrollview;
      NestedScrollView scrollview = rootView.findViewById(R.id.scrollview);
      if (scrollview == null) {
        break missingId;
      }

      id = R.id.searchBillerName;
      AutoCompleteTextView searchBillerName = rootView.findViewById(R.id.searchBillerName);
      if (searchBillerName == null) {
        break missingId;
      }

      id = R.id.searchBillerNameLayout;
      LinearLayout searchBillerNameLayout = rootView.findViewById(R.id.searchBillerNameLayout);
      if (searchBillerNameLayout == null) {
        break missingId;
      }

      id = R.id.securityNumber;
      MyEditText securityNumber = rootView.findViewById(R.id.securityNumber);
      if (securityNumber == null) {
        break missingId;
      }

      id = R.id.securityNumberLayout;
      LinearLayout securityNumberLayout = rootView.findViewById(R.id.securityNumberLayout);
      if (securityNumberLayout == null) {
        break missingId;
      }

      id = R.id.selectCategory;
      MyTextView selectCategory = rootView.findViewById(R.id.selectCategory);
      if (selectCategory == null) {
        break missingId;
      }

      id = R.id.selectCategoryImage;
      ImageView selectCategoryImage = rootView.findViewById(R.id.selectCategoryImage);
      if (selectCategoryImage == null) {
        break missingId;
      }

      id = R.id.selectCategoryLayout;
      LinearLayout selectCategoryLayout = rootView.findViewById(R.id.selectCategoryLayout);
      if (selectCategoryLayout == null) {
        break missingId;
      }

      id = R.id.selectCity;
      MyEditText selectCity = rootView.findViewById(R.id.selectCity);
      if (selectCity == null) {
        break missingId;
      }

      id = R.id.selectCityLayout;
      LinearLayout selectCityLayout = rootView.findViewById(R.id.selectCityLayout);
      if (selectCityLayout == null) {
        break missingId;
      }

      id = R.id.selectDelivery;
      MyTextView selectDelivery = rootView.findViewById(R.id.selectDelivery);
      if (selectDelivery == null) {
        break missingId;
      }

      id = R.id.selectDeliveryLayout;
      LinearLayout selectDeliveryLayout = rootView.findViewById(R.id.selectDeliveryLayout);
      if (selectDeliveryLayout == null) {
        break missingId;
      }

      id = R.id.selectIdentificationImage;
      ImageView selectIdentificationImage = rootView.findViewById(R.id.selectIdentificationImage);
      if (selectIdentificationImage == null) {
        break missingId;
      }

      id = R.id.selectIdentificationLayout;
      LinearLayout selectIdentificationLayout =
          rootView.findViewById(R.id.selectIdentificationLayout);
      if (selectIdentificationLayout == null) {
        break missingId;
      }

      id = R.id.selectIdentificationType;
      MyTextView selectIdentificationType = rootView.findViewById(R.id.selectIdentificationType);
      if (selectIdentificationType == null) {
        break missingId;
      }

      id = R.id.selectOccupation;
      MyTextView selectOccupation = rootView.findViewById(R.id.selectOccupation);
      if (selectOccupation == null) {
        break missingId;
      }

      id = R.id.selectOccupationImage;
      ImageView selectOccupationImage = rootView.findViewById(R.id.selectOccupationImage);
      if (selectOccupationImage == null) {
        break missingId;
      }

      id = R.id.selectOccupationLayout;
      LinearLayout selectOccupationLayout = rootView.findViewById(R.id.selectOccupationLayout);
      if (selectOccupationLayout == null) {
        break missingId;
      }

      id = R.id.select_occupation_tv;
      MyTextView selectOccupationTv = rootView.findViewById(R.id.select_occupation_tv);
      if (selectOccupationTv == null) {
        break missingId;
      }

      id = R.id.selectProductType;
      MyTextView selectProductType = rootView.findViewById(R.id.selectProductType);
      if (selectProductType == null) {
        break missingId;
      }

      id = R.id.selectProductTypeImage;
      ImageView selectProductTypeImage = rootView.findViewById(R.id.selectProductTypeImage);
      if (selectProductTypeImage == null) {
        break missingId;
      }

      id = R.id.selectProductTypeLayout;
      LinearLayout selectProductTypeLayout =
          rootView.findViewById(R.id.selectProductTypeLayout);
      if (selectProductTypeLayout == null) {
        break missingId;
      }

      id = R.id.selectQpcCode;
      MyTextView selectQpcCode = rootView.findViewById(R.id.selectQpcCode);
      if (selectQpcCode == null) {
        break missingId;
      }

      id = R.id.selectQpcCodeImage;
      ImageView selectQpcCodeImage = rootView.findViewById(R.id.selectQpcCodeImage);
      if (selectQpcCodeImage == null) {
        break missingId;
      }

      id = R.id.selectQpcCodeLayout;
      LinearLayout selectQpcCodeLayout = rootView.findViewById(R.id.selectQpcCodeLayout);
      if (selectQpcCodeLayout == null) {
        break missingId;
      }

      id = R.id.selectState;
      MyTextView selectState = rootView.findViewById(R.id.selectState);
      if (selectState == null) {
        break missingId;
      }

      id = R.id.selectStateLayout;
      LinearLayout selectStateLayout = rootView.findViewById(R.id.selectStateLayout);
      if (selectStateLayout == null) {
        break missingId;
      }

      id = R.id.selectSubCategory;
      MyTextView selectSubCategory = rootView.findViewById(R.id.selectSubCategory);
      if (selectSubCategory == null) {
        break missingId;
      }

      id = R.id.selectSubCategoryImage;
      ImageView selectSubCategoryImage = rootView.findViewById(R.id.selectSubCategoryImage);
      if (selectSubCategoryImage == null) {
        break missingId;
      }

      id = R.id.selectSubCategoryLayout;
      LinearLayout selectSubCategoryLayout = rootView.findViewById(R.id.selectSubCategoryLayout);
      if (selectSubCategoryLayout == null) {
        break missingId;
      }

      id = R.id.slectDeliveryImage;
      ImageView slectDeliveryImage = rootView.findViewById(R.id.slectDeliveryImage);
      if (slectDeliveryImage == null) {
        break missingId;
      }

      id = R.id.slectStateImage;
      ImageView slectStateImage = rootView.findViewById(R.id.slectStateImage);
      if (slectStateImage == null) {
        break missingId;
      }

      id = R.id.spaceView;
      MyTextView spaceView = rootView.findViewById(R.id.spaceView);
      if (spaceView == null) {
        break missingId;
      }

      id = R.id.ssn_tv;
      MyTextView ssnTv = rootView.findViewById(R.id.ssn_tv);
      if (ssnTv == null) {
        break missingId;
      }

      id = R.id.state;
      MyTextView state = rootView.findViewById(R.id.state);
      if (state == null) {
        break missingId;
      }

      id = R.id.stateText;
      MyTextView stateText = rootView.findViewById(R.id.stateText);
      if (stateText == null) {
        break missingId;
      }

      id = R.id.total;
      MyTextView total = rootView.findViewById(R.id.total);
      if (total == null) {
        break missingId;
      }

      id = R.id.tvAddress;
      MyTextView tvAddress = rootView.findViewById(R.id.tvAddress);
      if (tvAddress == null) {
        break missingId;
      }

      id = R.id.tvBillPayDetails;
      MyTextView tvBillPayDetails = rootView.findViewById(R.id.tvBillPayDetails);
      if (tvBillPayDetails == null) {
        break missingId;
      }

      id = R.id.usd;
      MyEditText usd = rootView.findViewById(R.id.usd);
      if (usd == null) {
        break missingId;
      }

      id = R.id.usdLayout;
      LinearLayout usdLayout = rootView.findViewById(R.id.usdLayout);
      if (usdLayout == null) {
        break missingId;
      }

      id = R.id.webView;
      WebView webView = rootView.findViewById(R.id.webView);
      if (webView == null) {
        break missingId;
      }

      id = R.id.yourPinLayout;
      LinearLayout yourPinLayout = rootView.findViewById(R.id.yourPinLayout);
      if (yourPinLayout == null) {
        break missingId;
      }

      id = R.id.yourPinText;
      MyTextView yourPinText = rootView.findViewById(R.id.yourPinText);
      if (yourPinText == null) {
        break missingId;
      }

      id = R.id.zip;
      MyEditText zip = rootView.findViewById(R.id.zip);
      if (zip == null) {
        break missingId;
      }

      id = R.id.zipLayout;
      LinearLayout zipLayout = rootView.findViewById(R.id.zipLayout);
      if (zipLayout == null) {
        break missingId;
      }

      // The last required lookup; only after it succeeds is the object built, so no partly bound
      // instance ever exists.
      id = R.id.zips;
      MyTextView zips = rootView.findViewById(R.id.zips);
      if (zips == null) {
        break missingId;
      }

      // The cast to LinearLayout is the only check on the root's type and runs only after every
      // child has been found; a root of another class then fails with ClassCastException instead
      // of the missing-view message.
      return new FragmentBillPayUsingSigueBinding((LinearLayout) rootView, accountNumber,
          accountNumberLayout, accountNumberText, accountNumbers, address, address1, address1Layout,
          address2, address2Layout, amountToPayText, availableBalance, billPaymentText, billerChoice,
          billerChoiceLayout, billerChoiceText, billerFee, billerFeeLayout, billerFeeText,
          billerInformationLayout, billerInstruction, billerInstructionLayout,
          billerInstructionText, billerName, billerZip, billerZipLayout, billerZipText, billpayUsd,
          bothSides, bothSidesLayout, bothSidesText, btnPrevious, btnPrintReceipt,
          btnProcessPayment, btnSendMoney, btnTransactionHistory, btnViewTransactionHistory,
          checkImage, checkImageLayout, city, cityText, confirmAccountNumber, confirmationLayout,
          conformAccountNumberLayout, dateOfBirth, dateOfBirthLayout, defaultLayout,
          deliveryOption, deliveryText, destinationAmount, dobTv, email, emailLayout,
          enableRoundCheckImage, enableRoundCheckLl, firstName, firstNameLayout, firstNameText,
          foreignCountryIdentification, foreignCountryIdentificationLayout,
          foreignCountryIdentificationText, binding_header, identification,
          identificationDeliveryDate, identificationDeliveryDateLayout,
          identificationDeliveryDateText, identificationNumber, identificationNumberLayout,
          identificationNumberText, identificationText, identificationVoidDate,
          identificationVoidDateLayout, identificationVoidDateText, imgSigue, issueCountry,
          issueCountryLayout, issueCountryText, issueDate, issueDateLayout, issueDateText,
          issuePlace, issuePlaceLayout, issuePlaceText, lastName, lastNameLayout, lastNameText,
          layoutAvailableBalance, lvBillPay, lvEnableroundup, mainCountryIdentification,
          mainCountryIdentificationLayout, mainCountryIdentificationText, messageTitle, mobileNoTv,
          mobileNumber, mobileNumberLayout, moreInformationLayout, name, nameInAccount,
          nameInAccountLayout, nameInAccountText, orderNumber, orderNumberLayout, orderNumberText,
          originAmount, payFrom, payFromLayout, payFromText, payOnBehalfCheckbox, paymentFee,
          paymentSuccessLayout, phone, phoneLayout, pin, printReceipt, productTypeText,
          qpcText, ruleList, scrollview, searchBillerName, searchBillerNameLayout, securityNumber,
          securityNumberLayout, selectCategory, selectCategoryImage, selectCategoryLayout,
          selectCity, selectCityLayout, selectDelivery, selectDeliveryLayout,
          selectIdentificationImage, selectIdentificationLayout, selectIdentificationType,
          selectOccupation, selectOccupationImage, selectOccupationLayout, selectOccupationTv,
          selectProductType, selectProductTypeImage, selectProductTypeLayout, selectQpcCode,
          selectQpcCodeImage, selectQpcCodeLayout, selectState, selectStateLayout, selectSubCategory,
          selectSubCategoryImage, selectSubCategoryLayout, slectDeliveryImage, slectStateImage,
          spaceView, ssnTv, state, stateText, total, tvAddress, tvBillPayDetails, usd, usdLayout,
          webView, yourPinLayout, yourPinText, zip, zipLayout, zips);
    }
    // Reached only through a break. getResourceName turns the numeric id back into its
    // package:type/entry name, such as a name ending in :id/zips when the last lookup fails, which
    // reads more easily in a crash log than the number; it throws Resources.NotFoundException if
    // the id has no name.
    String missingId = rootView.getResources().getResourceName(id);
    // A NullPointerException is thrown instead of returning null, which keeps the @NonNull return
    // type true: callers never need a null check, but a layout lacking any required id fails at
    // bind time.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
