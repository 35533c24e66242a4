/*
 * Holds app-wide session state as public static fields that screens read and write directly, and
 * wraps Android SharedPreferences for values that must outlive the process. The static fields hold
 * account and card details, balances, display flags (many stored as text such as "0" or "false"),
 * loaded lists of maps, and the entries of an outbound transfer form. They last only as long as
 * the process and are reset only where code does so explicitly, as clearAllDataTransferOutside
 * does for the transfer form. Three private preference files are used: a general one written by
 * setPreferenceItem, read by getPreferenceItem and wiped by clearPreferenceItem; one holding a
 * Gson-serialized string list; and one for a version-check value. In the first and third files a
 * single key, matched case-insensitively, goes through Utils encryption on write and decryption on
 * read.
 */
package com.brimevik.view.activity;

import android.app.Activity;
import android.content.Context;
import android.content.SharedPreferences;
import android.graphics.Bitmap;

import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;
import com.brimevik.callback.ServiceCallBackI;
import com.brimevik.model.ATMLocationModel;
import com.brimevik.model.AtmCashInFeeList;
import com.brimevik.model.ConfigDetails;
import com.brimevik.model.CryptoCurrency;
import com.brimevik.model.LanguageList;
import com.brimevik.model.NextStepsList;
import com.brimevik.model.ProductListFromTrigger;
import com.brimevik.model.SQSProductId;
import com.brimevik.model.SupplierList;
import com.brimevik.model.myhealth.Healthcustomerinfo;
import com.brimevik.util.Utils;

import java.lang.reflect.Type;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * Almost every member is static, so the class works as one shared store per process: each screen
 * sees the same values, and a write from any screen is visible to all others.
 */
public class Info {
    /**
     * Static, so the bitmap stays reachable for the life of the process until it is replaced or
     * set to null; it is null until first assigned.
     */
    public static Bitmap logo;
    /**
     * Most of these start as "" or "0" rather than null, so they can be compared or shown without
     * a null check. securityCode and physicalSoftFailureIds have no initializer and start null.
     * Balances start as the display text "$0.00". The persisted security code is handled
     * separately, by the preference methods under the key SecurityCode.
     */
    public static String cardTypeAlias = "", accountNumber = "", nameOnAccount = "", cardType = "",
            storeCardNumber = "0", firstName = "", lastName = "", nickName = "",
            currentBalance = "$0.00",
            availableBalance = "$0.00", securityCode,
            dashboardUIsection = "0", physicalSoftFailureIds, dashboardPhysicalCardTypeID = "0",
            enrolled = "false", dashboardVirtualCardTypeID = "0", cryptoBalance = "0",
            dashboardRecall= "0";
    public static int showCryptoBalance = 8;

    /**
     * A plain HashMap shared by every caller; it is not thread-safe, so writes from background
     * callbacks and reads on the main thread need to be kept from overlapping.
     */
    public static HashMap<String, String> map = new HashMap<>();
    /**
     * This list and the others down to the end of this group have no initializer, so each is null
     * until assigned; readers must check for null before iterating, unlike the lists further down
     * that start empty.
     */
    public static List<Map<String, Object>> debitcardDashBoard;
    public static List<Map<String, Object>> transList;
    public static List<Map<String, Object>> autoPayList;
    public static List<Map<String, Object>> openTicketList;
    public static List<Map<String, Object>> closeTicketHistory;
    public static List<Map<String, Object>> openTicket;
    public static List<Map<String, Object>> securityitemList;
    public static List<Map<String, Object>> wirelessLine_list;
    public static List<Map<String, Object>> debitCard_list;
    public static List<Map<String, Object>> pending_list;
    public static List<Map<String, Object>> mCommunicationList;
    public static List<Map<String, Object>> addrecipient;
    public static List<Map<String, Object>> linkList;
    public static List<Map<String, Object>> callRoutingList;
    public static List<Map<String, Object>> legalLinkList;
    public static List<Map<String, Object>> debitTransaction;
    public static List<Map<String, Object>> dashboardSection;
    public static List<Map<String, Object>> debitPhysicalCardList;
    public static List<Map<String, Object>> debitVirtualCardList;
    public static List<Map<String, Object>> active_companion_List;
    public static List<Map<String, Object>> active_companion_List_MW;
    public static List<Map<String, Object>> companion_List;
    public static List<Map<String, Object>> list;

    /**
     * Starts as an empty list, so it can be appended to without a null check.
     */
    public static ArrayList<String> cellularInfo = new ArrayList<String>();
    public static String companionCardNumber = "", companionAvailableBalance = "";

    /**
     * Flags in this group are text, mostly "0" by default, and code testing them compares strings,
     * so a value must exactly match the text the reader expects. response, status and message have
     * no initializer and start null.
     */
    public static String tabcheck = "0", verifyAccount = "0", backForm = "0", response, status,
            message, checkFragment = "0", availableVirtualCardBalance = "$0.00",
            availablePhysicalCardBalance = "$0.00", nextStep = "0", debitCardSectionHideShowFlag = "0",
            addCompanionHideShowFlag = "0", transCompanionHideShowFlag = "0", referAFriendHideShowFlag = "0",
            unreadCount = "0", pendingCount = "0", moveMoneyHideShowFlag = "0", balanceHistoryHideShowFlag = "0",
            recentTransationHideShowFlag = "0", moneyInOutGraphHideShowFlag = "0", deepLinkMyReadyCash = "0",
            txtDebitCardBalance = "", checkGragmentCall = "0", physicalCashLoad = "0", referhdata = "", multitab = "0",
            miggrationAlert = "0", dashboardCheckCardTypePhysical = "", dashboardCardTypePhysical = "";

    /**
     * is403ErrorOccurred keeps its flag as the text "false" rather than a boolean; deviceType
     * starts as "Android". dataCheckForVirtualPCI, currencyNamesigue and allowCreditCardLoad have
     * no initializer and start null.
     */
    public static String requiredMicro = "0", firebaseMessageID = "", mobileVerifyMicroTransaction = "",
            dashboardStoageExternal = "", dashboardAccountNumberPhysical = "",
            dashboardRoutingNumberPhysical = "", dashboardCardNumberPhysical = "",
            dashboardNameOnCardPhysical = "", dashboardCardNumberVirtual = "",
            dashboardAccountNumberVirtual = "", is403ErrorOccurred = "false", dataCheckForVirtualPCI,
            dashboardRoutingNumberVirtual = "", dashboardNameOnCardVirtual = "",
            deviceType = "Android", mobileWalletNumber = "", dontAskAgainLocationPermission = "0",
            currencyNamesigue, checkZelleTab = "0", dashboardCardTypeVirtual = "", dataCheckForPhysicalPCI = "",
            zelleUpdate = "0", allcreditCardAvailable = "0", dashboardCheckCardTypeVirtual = "",
            allowCreditCardLoad,
            dashboardStoageExternalDebitCard= "", isbackPressedAirwallex = "0";

    public static String PRN = "";
    public static String badgesHideShowFlag = "0";
    public static String enableDonateRoundup = "true";
    public static String onlyAtmListCheck = "";
    public static String transferFeeSigue;
    /**
     * Null until a caller assigns it.
     */
    public static Healthcustomerinfo healthcustomerinfo;
    private static ServiceCallBackI serviceCallBackI;

    public static String value = "1";
    /**
     * Primitive doubles with no initializer, so both start at 0.0 rather than null.
     */
    public static double priceOfCard;
    public static double shippingChargePerCard;
    public static String setCurrency;

    public static int noOfCards=0;

    /**
     * Primitive booleans with no initializer, so each starts false.
     */
    public static boolean identityVerified, isSigueCMSEnabled, isMetalFirstTime, enableDonateModule, mobileWalletOnly;
    public static String availableCardOptions = "0";

    public static String tradeType="B";

    public static String memdUrl;

    /**
     * pendingPaymentFlag and apiAccessToken start null; the other fields in this statement start
     * as "0" or "".
     */
    public static String pendingPaymentFlag, apiAccessToken, loadMoneyPageValue = "0", sendMoneyPageValue = "0",
            routingNumber = "", cardNumber = "";

    public static String twiceCallPhysicalCard = "0", twiceCallVirtualCard = "0",
            besyBuyPendingPaymentFlag = "0", wireClickable = "0", termCondition;

    /**
     * Primitive, so it starts false even without an initializer.
     */
    public static boolean activatePhysicalCard;
    public static boolean isActivePhysicalCard = false;

    public static boolean physicalDocumentWait, virtualDocumentWait, physicalSoftFailure, physicalDocRejecte = false;
    public static boolean physicalDocRejected = false, virtualDocRejected = false;
    public static boolean isNeedToRecreateActivity = false;

    /**
     * Null until a caller stores the configuration.
     */
    public static ConfigDetails configDetails;

    public static boolean virtualCardDocumentApproved, virtualSoftFailure;

    public static boolean allCompleted = false;

    public static boolean isFirstTime = false;
    public static boolean physicalDocumentApproved = false;

    public static boolean isCompanionCardUser;


    /**
     * These lists start empty rather than null. clearAllDataTransferOutside does not empty them,
     * so anything appended stays until a caller clears or replaces the list.
     */
    public static List< SupplierList > supplierList = new ArrayList<>();
    public static List< Map< String, Object > > accountTypeList = new ArrayList<>();
    public static List< Map< String, Object > > countryList = new ArrayList<>();
    public static List< Map< String, Object > > paymentMethodList = new ArrayList<>();
    public static List< Map< String, Object > > agentOrSubAgents = new ArrayList<>();
    public static List< Map< String, Object > > currencyList = new ArrayList<>();
    public static List< Map< String, Object > > agentLocation = new ArrayList<>();
    public static List< Map< String, Object > > genderType = new ArrayList<>();
    public static List< Map< String, Object > > ocuupationType = new ArrayList<>();
    public static List< Map< String, Object > > relationshipType = new ArrayList<>();
    public static List< Map< String, Object > > reasonType = new ArrayList<>();
    public static List< Map< String, Object > > accountType = new ArrayList<>();
    public static List< Map< String, Object > > bankType = new ArrayList<>();
    public static List< Map< String, Object > > beneficiary = new ArrayList<>();
    /**
     * Both start as "" rather than null.
     */
    public static String atmLocationListCashOut="";
    public static String atmLocationListCashIn="";
    public static String transfer_outside_country;
    public static String amountSigue;

    /**
     * Boxed Double values; arithmetic on them unboxes, so assigning null to either would make such
     * arithmetic throw a NullPointerException.
     */
    public static Double totalTransferAmount = 0.0, amountToTransfer = 0.0;
    /**
     * -1 means no supplier position is selected, since valid list positions start at 0;
     * clearAllDataTransferOutside puts it back to -1.
     */
    public static int selectedSupplierPos = -1;
    public static int weightSumCount = 0;
    public static List< Map< String, Object > > loadCreditCardList = new ArrayList<>();

    public static List< Map< String, Object > > loadBankAccList = new ArrayList<>();
    public static ArrayList< Integer > selectedSupplierTypeId = new ArrayList<>();
    /**
     * Typed model lists that start empty, so they can be filled and iterated without a null check.
     */
    public static ArrayList< NextStepsList > nextStepsLists = new ArrayList<>();
    public static ArrayList< SQSProductId > sqsProductIds = new ArrayList<>();
    public static ArrayList<String> allMyMWNumber = new ArrayList<>();

    // To Transfer Money
    public static String strNameOnAccount = "";
    public static String strSwiftNumber = "";
    public static String strAccountNumber = "";
    public static String strTransitNumber = "";
    /**
     * strAccountType and strAccountTypeID have no initializer and start null, unlike the other
     * form fields; clearAllDataTransferOutside sets them to "", so after a reset they hold ""
     * instead of null.
     */
    public static String strAccountType;
    public static String strAmount = "";
    public static String strPin = "";
    public static String strDescription = "";
    public static String strCountry = "";
    public static String strCurrency = "";
    public static String strAddressOne = "";
    public static String strAddressTwo = "";
    public static String strCity = "";
    public static String strPostalCode = "";
    public static String strAccountTypeID;
    public static String strOtherDescription = "";

    /**
     * Availability flags kept as the text "0" until changed.
     */
    public static String isCreditCardDataAvailable="0";
    public static String isDebitCardDataAvailable="0";
    public static String verifyCreditCard ="0";
    //Sigue
    public static boolean enabledSigue,enableWirelessTransfer;
    public static String countryNamesigue="", countryIDsigue="", exchangeRateSigue="", currencyIDsigue="";
    /**
     * No initializer, so it starts null, and clearAllDataTransferOutside does not reset it.
     */
    public static String transfer_outside_countryId;

    public static List<Map<String , Object>> sendValueList = new ArrayList<>();
    public static List<Map<String , Object>> BankAccountList = new ArrayList<>();
    public static List<Map<String , Object>> OwnershipList = new ArrayList<>();
    public static List<Map<String , Object>> providerList = new ArrayList<>();
    public static List<Map<String , Object>> productList = new ArrayList<>();
    public static List<Map<String , Object>> viewpastsearch = new ArrayList<>();
    public static List<Map<String , Object>> stateList = new ArrayList<>();
    public static List<Map<String , Object>> genderList = new ArrayList<>();
    public static List<Map<String , Object>> relationshipList = new ArrayList<>();
    /**
     * Starts as an empty typed list of fee entries.
     */
    public static ArrayList<AtmCashInFeeList> atmCashInFeeLists = new ArrayList<AtmCashInFeeList>();
    public static String physicalCardStatus = "";
    public static String virtualCardStatus = "";
    public static String enableMoveMoneyGlobally = "false";
    public static String mainDebitCardPhysical = "0";
    public static String SellButtonClick = "0";
    public static String BuyButtonClick = "0";

    public static String notHitWirelessAPI = "0";

    /**
     * Explicitly null at start; readers must check for null before using the selection.
     */
    public static CryptoCurrency selectedCrypto = null;

    public static List< Map< String, Object > > methodList = new ArrayList<>();
    public static ArrayList< ATMLocationModel > atmLocationCashOutList = new ArrayList<>();
    public static ArrayList< ATMLocationModel > atmLocationCashInList = new ArrayList<>();

    public static ArrayList< ProductListFromTrigger > productListFromTriggerList = new ArrayList<>();

    /**
     * Holds whichever Activity was last stored here and keeps it reachable until the field is
     * overwritten or set to null.
     */
    public static Activity activity;
    public static List< LanguageList > languageLists = new ArrayList<>();
    /**
     * Boxed Boolean values initialized to false; code that unboxes them would throw if null were
     * ever assigned.
     */
    public static Boolean addBankAccountLoad=false,isHistory=false;
    public static String response2 = "",addBankAccountType="";
    public static Boolean showPortFolio=false,showBuySell=false,showBuySellProfitLossUIChnages=false, cameFromNavigation=false, ShowBuy=false, ShowMkt=false, myPortfolio=false;

    public static Boolean ShowSendReceive=false;

    /**
     * Boxed Boolean link and ordering flags, all false until set.
     */
    public static Boolean requestShippingAddress =false,canOrderCards=false,showVirtualCardLink=false,showPhysicalCardLink=false,showCompanionCardLink=false,showdigitalsLink=false;

    public static Boolean reccuring=false,hasTip=false;
    /**
     * Starts as "" while the related boxed flags above start false.
     */
    public static String reccuringType = "";

    public static boolean isNeedToGoBack = false;
    public static boolean isTransferAlreadyOpened = false;
    public static boolean isVideoAlreadyOpened = false;
    public static boolean isComeFromStream = false;
    public static boolean isProductScreen = false;


    /**
     * Six text values kept as plain public static fields, not final, so any caller can overwrite
     * them at run time.
     */
    public static String goldenwalletName = "upfiwallet",
            myreadycashName = "ventiglobal",
            mWallet = "unifiedservices",
            mygenesiswallet = "mygenesiswallet",
            perfectcard = "perfectcardservices",
            iicom = "iiCom";


    public static String profileIconHide = "0";

    public static String bankAccountAvailable="0";
    public static String creditCardAvailable="0";


    /**
     * The cash-out value starts as "" and the cash-in value as "0".
     */
    public static String adapterValueCashOut = "", adapterValueCashIn="0";

    // Sample transfer response that lists the identity documents a sender must provide
    public static String ACCOUNT_TYPE =
            "{\n" +
                    "\t\"data\": {\n" +
                    "\t\t\"recipientName\": null,\n" +
                    "\t\t\"receiverId\": 0,\n" +
                    "\t\t\"recipientCountry\": null,\n" +
                    "\t\t\"recipientMobilePhone\": null,\n" +
                    "\t\t\"recipientPhone\": null,\n" +
                    "\t\t\"recipientPayoutMethod\": null,\n" +
                    "\t\t\"paymentLocationName\": null,\n" +
                    "\t\t\"transferAmount\": null,\n" +
                    "\t\t\"transferFees\": null,\n" +
                    "\t\t\"otherTranferFee\": null,\n" +
                    "\t\t\"transferTaxes\": null,\n" +
                    "\t\t\"totalAmountReceived\": null,\n" +
                    "\t\t\"exchangeRate\": null,\n" +
                    "\t\t\"foreignTranasferAmount\": null,\n" +
                    "\t\t\"foreignFee\": null,\n" +
                    "\t\t\"foreignTaxes\": null,\n" +
                    "\t\t\"totalToRecipent\": null,\n" +
                    "\t\t\"payer\": null,\n" +
                    "\t\t\"exchangeMessage\": null,\n" +
                    "\t\t\"isRequiredIdentification\": true,\n" +
                    "\t\t\"documentIdentityType\": [{\n" +
                    "\t\t\t\t\"identificationTypeId\": 13,\n" +
                    "\t\t\t\t\"name\": \"Licencia De Manejo/Driver License\",\n" +
                    "\t\t\t\t\"code\": \"DL\",\n" +
                    "\t\t\t\t\"requiredSides\": 2,\n" +
                    "\t\t\t\t\"isStateRequired\": true,\n" +
                    "\t\t\t\t\"isDeliveryDateRequired\": false,\n" +
                    "\t\t\t\t\"isCountryRequired\": true,\n" +
                    "\t\t\t\t\"isIssueDateRequired\": false,\n" +
                    "\t\t\t\t\"isNumberRequired\": true,\n" +
                    "\t\t\t\t\"isVoidDateRequired\": true,\n" +
                    "\t\t\t\t\"isIssuePlaceRequired\": false,\n" +
                    "\t\t\t\t\"entity\": \"sender\",\n" +
                    "\t\t\t\t\"regularExpression\": null,\n" +
                    "\t\t\t\t\"listIdentificationChild\": [],\n" +
                    "\t\t\t\t\"showOnlyOriginCountry\": false\n" +
                    "\t\t\t},\n" +
                    "\t\t\t{\n" +
                    "\t\t\t\t\"identificationTypeId\": 5,\n" +
                    "\t\t\t\t\"name\": \"Document Id Estatal/State Id\",\n" +
                    "\t\t\t\t\"code\": \"PID\",\n" +
                    "\t\t\t\t\"requiredSides\": 2,\n" +
                    "\t\t\t\t\"isStateRequired\": true,\n" +
                    "\t\t\t\t\"isDeliveryDateRequired\": false,\n" +
                    "\t\t\t\t\"isCountryRequired\": true,\n" +
                    "\t\t\t\t\"isIssueDateRequired\": false,\n" +
                    "\t\t\t\t\"isNumberRequired\": true,\n" +
                    "\t\t\t\t\"isVoidDateRequired\": true,\n" +
                    "\t\t\t\t\"isIssuePlaceRequired\": false,\n" +
                    "\t\t\t\t\"entity\": \"sender\",\n" +
                    "\t\t\t\t\"regularExpression\": null,\n" +
                    "\t\t\t\t\"listIdentificationChild\": [],\n" +
                    "\t\t\t\t\"listExpression\": [],\n" +
                    "\t\t\t\t\"showOnlyOriginCountry\": true\n" +
                    "\t\t\t},\n" +
                    "\t\t\t{\n" +
                    "\t\t\t\t\"identificationTypeId\": 23,\n" +
                    "\t\t\t\t\"name\": \"US PASSPORT\",\n" +
                    "\t\t\t\t\"code\": \"PP\",\n" +
                    "\t\t\t\t\"requiredSides\": 1,\n" +
                    "\t\t\t\t\"isStateRequired\": false,\n" +
                    "\t\t\t\t\"isDeliveryDateRequired\": false,\n" +
                    "\t\t\t\t\"isCountryRequired\": true,\n" +
                    "\t\t\t\t\"isIssueDateRequired\": false,\n" +
                    "\t\t\t\t\"isNumberRequired\": true,\n" +
                    "\t\t\t\t\"isVoidDateRequired\": true,\n" +
                    "\t\t\t\t\"isIssuePlaceRequired\": false,\n" +
                    "\t\t\t\t\"entity\": \"sender\",\n" +
                    "\t\t\t\t\"regularExpression\": null,\n" +
                    "\t\t\t\t\"listIdentificationChild\": [],\n" +
                    "\t\t\t\t\"listExpression\": [],\n" +
                    "\t\t\t\t\"showOnlyOriginCountry\": false\n" +
                    "\t\t\t},\n" +
                    "\t\t\t{\n" +
                    "\t\t\t\t\"identificationTypeId\": 4,\n" +
                    "\t\t\t\t\"name\": \"Credencial De Elector/Election Credential\",\n" +
                    "\t\t\t\t\"code\": \"VID\",\n" +
                    "\t\t\t\t\"requiredSides\": 2,\n" +
                    "\t\t\t\t\"isStateRequired\": false,\n" +
                    "\t\t\t\t\"isDeliveryDateRequired\": false,\n" +
                    "\t\t\t\t\"isCountryRequired\": true,\n" +
                    "\t\t\t\t\"isIssueDateRequired\": false,\n" +
                    "\t\t\t\t\"isNumberRequired\": true,\n" +
                    "\t\t\t\t\"isVoidDateRequired\": true,\n" +
                    "\t\t\t\t\"isIssuePlaceRequired\": false,\n" +
                    "\t\t\t\t\"entity\": \"sender\",\n" +
                    "\t\t\t\t\"regularExpression\": null,\n" +
                    "\t\t\t\t\"listIdentificationChild\": [],\n" +
                    "\t\t\t\t\"listExpression\": [],\n" +
                    "\t\t\t\t\"showOnlyOriginCountry\": false\n" +
                    "\t\t\t},\n" +
                    "\t\t\t{\n" +
                    "\t\t\t\t\"identificationTypeId\": 17,\n" +
                    "\t\t\t\t\"name\": \"Permiso De Trabajo/Work Permit\",\n" +
                    "\t\t\t\t\"code\": \"WV\",\n" +
                    "\t\t\t\t\"requiredSides\": 2,\n" +
                    "\t\t\t\t\"isStateRequired\": false,\n" +
                    "\t\t\t\t\"isDeliveryDateRequired\": false,\n" +
                    "\t\t\t\t\"isCountryRequired\": true,\n" +
                    "\t\t\t\t\"isIssueDateRequired\": false,\n" +
                    "\t\t\t\t\"isNumberRequired\": true,\n" +
                    "\t\t\t\t\"isVoidDateRequired\": true,\n" +
                    "\t\t\t\t\"isIssuePlaceRequired\": false,\n" +
                    "\t\t\t\t\"entity\": \"sender\",\n" +
                    "\t\t\t\t\"regularExpression\": null,\n" +
                    "\t\t\t\t\"listIdentificationChild\": [],\n" +
                    "\t\t\t\t\"listExpression\": [],\n" +
                    "\t\t\t\t\"showOnlyOriginCountry\": false\n" +
                    "\t\t\t}\n" +
                    "\t\t],\n" +
                    "\t\t\"requiredFields\": [\n" +
                    "\t\t\t\"senderBeneficiaryRelationshipId\",\n" +
                    "\t\t\t\"receiverAddress1\",\n" +
                    "\t\t\t\"receiverAddress2\",\n" +
                    "\t\t\t\"receiverzipcode\",\n" +
                    "\t\t\t\"sendernationalityid\"\n" +
                    "\t\t],\n" +
                    "\t\t\"nationality\": []\n" +
                    "\t},\n" +
                    "\t\"errorMessage\": \"Error Name : Basado en la pol\u00edtica interna de conocer a su consumidor de SIGUE Corporation, se requiere informaci\u00f3n adicional. _ India: Mandatory Fields  Error Details: This pay partner need mandatory information</BR> Id verification Required : Please use document upload section for uploding document for identity proof \",\n" +
                    "\t\"success\": false\n" +
                    "}";

    /**
     * Instance fields, not static, so each Info object carries its own copy; both start null.
     */
    String physicalSoftFailureId;
    String virtualSoftFailureId;

    /**
     * Returns the transfer form to its empty state: the two amounts go to 0.0, the supplier
     * position to -1, and each text field, including strAccountType and strAccountTypeID, to "".
     * For example, a form left with strAmount "150" and selectedSupplierPos 2 comes back as "" and
     * -1. The static lists and transfer_outside_countryId are left as they are.
     */
    public static void clearAllDataTransferOutside()
    {
        totalTransferAmount = 0.0;
        amountToTransfer = 0.0;
        selectedSupplierPos = -1;

        transfer_outside_country = "";
        strNameOnAccount = "";
        strSwiftNumber = "";
        strAccountNumber = "";
        strTransitNumber = "";
        strAccountType = "";
        strAccountTypeID = "";
        strAmount = "";
        strPin = "";
        strDescription = "";
        strCountry = "";
        strCurrency = "";
        strAddressOne = "";
        strAddressTwo = "";
        strCity = "";
        strPostalCode = "";
        strOtherDescription = "";
    }

    /**
     * Starts null; the field is public, so it can be read or written directly as well as through
     * the accessors below, and both routes reach the same value.
     */
    public static String maxAllowedBalance;

    /**
     * Returns whatever was last stored, or null if nothing has been set.
     */
    public static String getMaxAllowedBalance() {
        return maxAllowedBalance;
    }

    /**
     * Replaces the stored value for every caller, since the field is static.
     */
    public static void setMaxAllowedBalance(String maxAllowedBalance) {
        Info.maxAllowedBalance = maxAllowedBalance;
    }



    /**
     * Removes every entry in the general preference file, including the encrypted SecurityCode
     * value. The show-dialog and version-check files are not touched. A null context makes the
     * call do nothing.
     */
    public static void clearPreferenceItem(Context context) {

        if (context != null) {
            SharedPreferences mPrefs = context.getSharedPreferences("key_unified_mwallet", Context.MODE_PRIVATE);
            SharedPreferences.Editor prefsPrivateEditor = mPrefs.edit();
            // clear() on the editor removes all keys at once, and apply() then writes the empty
            // state to memory right away and to disk in the background.
            prefsPrivateEditor.clear();
            prefsPrivateEditor.apply();
        }

    }


    /**
     * Stores the Boolean as text through the String overload; String.valueOf gives "true" or
     * "false", and "null" for a null Boolean, so readers get the value back as a string, not as a
     * Boolean.
     */
    public static void setPreferenceItem(Context context, String key, Boolean value)
    {
        setPreferenceItem(context, key, String.valueOf(value));
    }

    /**
     * Saves one string in the general preference file. A null context makes the call do nothing;
     * with a non-null context, a null key throws because equalsIgnoreCase is called on it.
     */
    public static void setPreferenceItem(Context context, String key, String value) {

        if (context != null) {
            SharedPreferences mPrefs = context.getSharedPreferences("key_unified_mwallet", Context.MODE_PRIVATE);
            SharedPreferences.Editor prefsPrivateEditor = mPrefs.edit();

            // The match ignores case, so "securitycode" or "SECURITYCODE" is also stored
            // encrypted; every other key is stored as given.
            if (key.equalsIgnoreCase("SecurityCode")) {
                prefsPrivateEditor.putString(key, new Utils(context).encryptInfo(value));
            } else {
                prefsPrivateEditor.putString(key, value);
            }
            // apply() updates the in-memory preferences right away and writes to disk
            // asynchronously, so a getPreferenceItem call made straight after already sees the new
            // value.
            prefsPrivateEditor.apply();
        }
    }



    /**
     * Reads one string from the general preference file, falling back to str when the key is
     * absent. For the SecurityCode key, matched case-insensitively, the result of getString,
     * whether the stored text or the fallback str, is passed through Utils.decryptInfo before it
     * is returned.
     */
    public static String getPreferenceItem(Context context, String key, String str) {

        if (context != null) {
            SharedPreferences mPrefs = context.getSharedPreferences("key_unified_mwallet", Context.MODE_PRIVATE);

            if (key.equalsIgnoreCase("SecurityCode"))
                return new Utils(context).decryptInfo(mPrefs.getString(key, str));
            else
                return mPrefs.getString(key, str);
        }
        // With no context no preferences can be read, so the caller's default comes back unchanged
        // and is not decrypted.
        return str;
    }


    /**
     * Counts how many times ch occurs in str by checking each character in turn; for example,
     * "a,b,c" with ',' gives 2, and an empty string gives 0. A null str throws.
     */
    public static int countNoOfMessage(String str, char ch) {

        int counter = 0;
        for (int i = 0; i < str.length(); i++) {
            if (str.charAt(i) == ch) {
                counter++;
            }
        }
        return counter;
    }

    /**
     * Serializes the string list to JSON with Gson and stores it under the given key in its own
     * preference file. A null context makes the call do nothing, and a null list is written as the
     * JSON text "null".
     */
    public static void setPreferenceshowDialog(Context context, ArrayList<String> list,String key) {

        if (context != null) {
            SharedPreferences mPrefs = context.getSharedPreferences("show_Dialog_mwallet", Context.MODE_PRIVATE);
            SharedPreferences.Editor prefsPrivateEditor = mPrefs.edit();
            Gson gson = new Gson();
            String json = gson.toJson(list);
            prefsPrivateEditor.putString(key, json);
            prefsPrivateEditor.apply();
            prefsPrivateEditor.commit();
        }
    }
    /**
     * Reads the entry stored under the literal key "key" and turns it back into a list. It returns
     * what setPreferenceshowDialog stored only when that call used "key" as its key. If nothing is
     * stored, getString returns null and Gson's fromJson returns null, so callers must handle a
     * null list. The context must not be null here.
     */
    public static ArrayList<String> getPreferenceshowDialog(Context context) {
        SharedPreferences mPrefs = context.getSharedPreferences("show_Dialog_mwallet", Context.MODE_PRIVATE);
        Gson gson = new Gson();
        String json = mPrefs.getString("key", null);
        // The anonymous TypeToken subclass keeps the full generic type ArrayList<String>, which
        // erasure would otherwise lose, so Gson builds a list of strings.
        Type type = new TypeToken<ArrayList<String>>() {}.getType();
        ArrayList<String> list = gson.fromJson(json, type);
        return list;
    }

    /**
     * Writes one string into the version-check preference file, which clearPreferenceItem never
     * empties, so values here survive that call. A null context makes the call do nothing.
     */
    public static void setPreferenceItemgetPreferenceItemCheckVersion (Context context, String key, String value) {

        if (context != null) {
            SharedPreferences mPrefs = context.getSharedPreferences("key_CheckVersion_mwallet", Context.MODE_PRIVATE);
            SharedPreferences.Editor prefsPrivateEditor = mPrefs.edit();

            // Only checkVersionCode, matched case-insensitively, is encrypted through Utils before
            // it is stored; other keys are stored as given.
            if (key.equalsIgnoreCase("checkVersionCode")) {
                prefsPrivateEditor.putString(key, new Utils(context).encryptInfo(value));
            } else {
                prefsPrivateEditor.putString(key, value);
            }
            prefsPrivateEditor.apply();
        }
    }

    /**
     * Counterpart of the writer above: reads from the same version-check file and falls back to
     * str when the key is absent.
     */
    public static String getPreferenceItemCheckVersion(Context context, String key, String str) {

        if (context != null) {
            SharedPreferences mPrefs = context.getSharedPreferences("key_CheckVersion_mwallet", Context.MODE_PRIVATE);

            // For checkVersionCode, whatever getString returns, the stored text or the fallback
            // str, is passed through Utils.decryptInfo before it is returned.
            if (key.equalsIgnoreCase("checkVersionCode"))
                return new Utils(context).decryptInfo(mPrefs.getString(key, str));
            else
                return mPrefs.getString(key, str);
        }
        // Without a context the default is returned as given, with no decryption.
        return str;
    }

}
