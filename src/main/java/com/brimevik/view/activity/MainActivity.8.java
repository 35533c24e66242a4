package com.brimevik.view.activity;

import android.app.Activity;
import android.app.Dialog;
import android.content.Intent;
import android.content.SharedPreferences;
import android.os.Environment;
import android.preference.PreferenceManager;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.Toast;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentTransaction;
import androidx.localbroadcastmanager.content.LocalBroadcastManager;
import com.google.android.gms.common.api.GoogleApiClient;
import com.brimevik.R;
import com.brimevik.appdata.AppData;
import com.brimevik.baseUI.BaseActivity;
import com.brimevik.model.AllMDNs;
import com.brimevik.model.AvailableDebitCard;
import com.brimevik.model.AvailableDebitCardBalances;
import com.brimevik.model.CheckSigninInfo;
import com.brimevik.model.ConfigDetails;
import com.brimevik.model.CreditCardOption;
import com.brimevik.model.CurrentMCashBalanceResponse;
import com.brimevik.model.CustomEvent;
import com.brimevik.model.CustomerInfo;
import com.brimevik.model.DebitCards;
import com.brimevik.model.GetCellularBalances;
import com.brimevik.model.LegalList;
import com.brimevik.model.LinkedAccounts;
import com.brimevik.model.MarketPlaceToken;
import com.brimevik.model.myhealth.Healthcustomerinfo;
import com.brimevik.model.myhealth.Healthgender;
import com.brimevik.model.myhealth.Healthstates;
import com.brimevik.model.myhealth.MyHealthEnroll;
import com.brimevik.model.myhealth.RelationShipList;
import com.brimevik.util.LogFile;
import com.brimevik.util.Utils;
import com.brimevik.view.fragments.debitcard.MainDebitCardFragment;
import com.brimevik.view.fragments.debitcard.MainDebitCardFragment_New;

import java.io.File;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.Map;

import org.json.JSONException;

/**
 * Hosts the fragment container and turns API response events into updates of the shared Info
 * state, preferences and screens.
 */
public
class MainActivity extends BaseActivity implements
        View.OnClickListener,
        GoogleApiClient.ConnectionCallbacks,
        GoogleApiClient.OnConnectionFailedListener {

    /**
     * Used as the context for preference writes in the Balance and LinkedAccounts branches.
     */
    public static MainActivity instanse;
    private FragmentManager fragmentManager;
    private LinearLayout cryptoLayout;
    /**
     * Static, so the count is shared by all instances of this activity; it is recomputed on each
     * AVAILABLE_DEBIT_CARDS response.
     */
    private static int availableCardLinkCount = 0;
    boolean companionCardUser,activatePhysicalCard,virtualDocumentWait,
            physicalDocumentApproved, virtualCardDocumentApproved,virtualSoftFailure,physicalSoftFailure,
            physicalDocumentWait,virtualDocRejected,physicalDocRejected;
    String accessToken,virtualSoftFailureId,physicalSoftFailureId;
    Dialog dialogSuccessPopup;

    private Activity act;
    /**
     * Holds "true" or "false" while an approve or decline request is pending, and "" otherwise.
     */
    private String approveFlag = "";

    /**
     * flag drives the wallet suspension result and debitCard_flag the debit card one; 0 and 1 are
     * the only values acted on.
     */
    private int flag, debitCard_flag;

    /**
     * Handles the API response events posted on the event bus.
     *
     * @param result the response event
     */
    public void onEventMainThread(CustomEvent result) {

        String errorMsg = "";
        boolean status = false;

        // Tokens come in pairs, "<NAME> True" and "<NAME> False", and matching ignores case. True
        // branches read the JSON body; most False branches show the event's error message.
        if (result.getToken().equalsIgnoreCase("LIST_OF_DEBIT_CARDS True")) {

            try {
                // getBoolean throws when "success" is missing or not a boolean, which leaves
                // status false. Every branch below treats that as a failure.
                status = result.getJsonObject().getBoolean("success");
            } catch (JSONException ex) {
            }


            if (status) {
                ArrayList<DebitCards> debitCard_listMain = new ArrayList<DebitCards>();
                // Fresh lists replace the old ones before parsing, so cards from a previous
                // response do not linger.
                Info.debitcardDashBoard = new ArrayList<Map<String, String>>();
                Info.debitCard_list = new ArrayList<Map<String, String>>();
                Info.debitVirtualCardList = new ArrayList<Map<String, String>>();
                Info.debitPhysicalCardList = new ArrayList<Map<String, String>>();
                debitCard_listMain = DebitCards.listFromJson(result
                        .getJsonObject());
                if (debitCard_listMain != null && debitCard_listMain.size() > 0) {
                    for (DebitCards combinationCard : debitCard_listMain) {
                        Map<String, String> map = new HashMap<String, String>();

                        String id, nickName, cardNumber, ddaAccountNumber, currentBalance, availableBalance, isSuspended, cardType, prn,cardTypeAlias,nameOnAccount, isActivated;
                        String routingNumber = "";
                        id = combinationCard.getId();
                        nickName = combinationCard.getNickName();
                        cardNumber = combinationCard.getCardNumber();
                        ddaAccountNumber = combinationCard.getDdaAccountNumber();
                        currentBalance = combinationCard.getCurrentBalance();
                        availableBalance = combinationCard.getAvailableBalance();
                        isSuspended = combinationCard.getIsSuspended();
                        cardType = combinationCard.getCardType();
                        routingNumber = combinationCard.getRoutingNumber();
                        prn = combinationCard.getPrn();
                        cardTypeAlias = combinationCard.getCardTypeAlias();
                        nameOnAccount = combinationCard.getNameOnAccount();
                        isActivated = combinationCard.getIsActivated();

                        map.put("cardTypeAlias", cardTypeAlias);
                        map.put("nameOnAccount", nameOnAccount);
                        map.put("nickName", nickName);
                        map.put("id", id);
                        map.put("cardNumber", cardNumber);
                        map.put("ddaAcc", ddaAccountNumber);
                        map.put("currentBal", currentBalance);
                        map.put("availableBal", availableBalance);
                        map.put("status", isSuspended);
                        map.put("cardType", cardType);
                        map.put("routingNumber", routingNumber);
                        map.put("prn", prn);
                        // Joins name, type and number with single spaces. For example, "Name",
                        // "Debit" and "4111" give "Name Debit 4111"; a null part appears as the
                        // text "null".
                        map.put("combinationvalue", combinationCard.getNameOnAccount() + " " + combinationCard.getCardType() + " " + combinationCard.getCardNumber());
                        map.put("isActivated", isActivated);

                        // Only alias "V", in any case, counts as virtual; every other alias is
                        // filed as physical.
                        if (cardTypeAlias.equalsIgnoreCase("V")) {
                            // Cards with a null number stay out of the virtual and physical lists
                            // but are still added to the dashboard list below. When several cards
                            // share a kind, the dashboard fields keep the last one. Masking keeps
                            // the last four digits, so "1234567812345678" becomes "xxxx xxxx xxxx
                            // 5678"; the number must have at least four characters.
                            if (combinationCard.getCardNumber() != null) {
                                Info.dashboardCardNumberVirtual = "xxxx xxxx xxxx " +
                                        combinationCard.getCardNumber().substring(combinationCard.getCardNumber().length() - 4);
                                Info.dashboardNameOnCardVirtual = combinationCard.getNameOnAccount();
                                Info.dashboardVirtualCardTypeID = combinationCard.getId();
                                Info.debitVirtualCardList.add(map);
                            }
                        } else {
                            if (combinationCard.getCardNumber() != null) {
                                Info.dashboardCardNumberPhysical = "xxxx xxxx xxxx " +
                                        combinationCard.getCardNumber().substring(combinationCard.getCardNumber().length() - 4);
                                Info.dashboardNameOnCardPhysical = combinationCard.getNameOnAccount();
                                Info.dashboardPhysicalCardTypeID = combinationCard.getId();
                                Info.debitPhysicalCardList.add(map);
                            }
                        }
                        Info.debitcardDashBoard.add(map);
                    }
                }

            } else {
                try {
                    errorMsg = result.getJsonObject().getString("errorMessage");
                } catch (JSONException ex) {
                }
                // A missing or empty errorMessage falls back to the generic failure string.
                if (!errorMsg.equalsIgnoreCase("")) {
                    Info.response = errorMsg;
                } else {
                    Info.response = Info.activity.getString(R.string.failure);
                }
                // On failure only the dashboard list is reset; the virtual and physical lists and
                // the dashboard fields keep their previous contents.
                Info.debitcardDashBoard = new ArrayList<Map<String, String>>();
            }
        } else if (result.getToken().equalsIgnoreCase("LIST_OF_DEBIT_CARDS False")) {
            // A failed card-list request only hides the loading indicator; no message is shown.
            Utils.dismissLoading(Info.activity);
        } else if (result.getToken().equalsIgnoreCase("GET_INIT_MYHEALTH True")) {
            try {
                status = result.getJsonObject().getBoolean("success");
            } catch (JSONException ex) {
            }
            Utils.dismissLoading(act);

            if (status) {
                MyHealthEnroll myHealthEnroll = MyHealthEnroll.fromJson(result.getJsonObject());
                Info.healthcustomerinfo = Healthcustomerinfo.fromJson(result.getJsonObject());

                Info.enrolled = String.valueOf(myHealthEnroll.getIsEnrolled());
                Info.memdUrl = myHealthEnroll.getMeMdURL();
                Info.termCondition = myHealthEnroll.getTermsConditionAgreement();

                // Store State List
                ArrayList<Healthstates> statesList = myHealthEnroll.getStates();

                // The shared lists are cleared in place rather than replaced, so any holder of the
                // same list object sees the new contents. A null or empty source leaves them
                // empty.
                Info.stateList.clear();
                if (statesList != null && statesList.size() > 0) {
                    for (Healthstates stateList : statesList) {
                        Map<String, Object> map = new HashMap<String, Object>();
                        String text, value;
                        text = stateList.getText();
                        value = stateList.getValue();
                        map.put("text", text);
                        map.put("value", value);
                        Info.stateList.add(map);
                    }
                }
                //Store Gender Details
                ArrayList<Healthgender> genderList = myHealthEnroll.getGender();
                Info.genderList.clear();
                if (genderList != null && genderList.size() > 0) {
                    for (Healthgender genderLists : genderList) {
                        Map<String, Object> map = new HashMap<String, Object>();
                        String text, value;
                        text = genderLists.getText();
                        value = genderLists.getValue();
                        map.put("text", text);
                        map.put("value", value);
                        Info.genderList.add(map);
                    }
                }

                // Relationships are parsed from the full response rather than from the enrollment
                // object.
                ArrayList<RelationShipList> relationShipList = RelationShipList.listFromJson(result.getJsonObject());
                Info.relationshipList.clear();
                if (relationShipList != null && relationShipList.size() > 0) {
                    for (RelationShipList relationshiplist : relationShipList) {
                        Map<String, Object> map = new HashMap<String, Object>();
                        String text, value;
                        text = relationshiplist.getText();
                        value = relationshiplist.getValue();
                        map.put("text", text);
                        map.put("value", value);
                        Info.relationshipList.add(map);
                    }
                }
            } else {
                try {
                    errorMsg = result.getJsonObject().getString("errorMessage");
                } catch (JSONException ex) {
                }
                if (!errorMsg.equalsIgnoreCase("")) {
                    Info.response = errorMsg;
                } else {
                    Info.response = act.getString(R.string.failure);
                }
            }
        } else if (result.getToken().equalsIgnoreCase("GET_INIT_MYHEALTH False")) {

            Utils.showMessage(act, result.getErrorMessage());
            Utils.dismissLoading(act);
        } else if (result.getToken().equalsIgnoreCase("MARKET_PLACE True")) {

            Utils.dismissLoading(act);
            try {
                status = result.getJsonObject().getBoolean("success");
            } catch (JSONException ex) {
            }
            if (status) {
                MarketPlaceToken marketPlaceToken = MarketPlaceToken.fromJson(result.getJsonObject());
                if (marketPlaceToken != null) {
                    // The token is kept only on this instance; a failed or unparsed response keeps
                    // the previous one.
                    accessToken = marketPlaceToken.getAccessToken();
                }
            }

        } else if (result.getToken().equalsIgnoreCase("MARKET_PLACE False")) {

            Utils.showMessage(act, result.getErrorMessage());
            Utils.dismissLoading(act);
        } else if (result.getToken().equalsIgnoreCase("AVAILABLE_DEBIT_BALS True")) {
            // An "AVAILABLE_DEBIT_BALS False" event matches no branch and is ignored, as is
            // "CREDIT_CARD_OPTION False".
            Utils.dismissLoading(act);

            try {
                status = result.getJsonObject().getBoolean("success");
            } catch (JSONException ex) {
            }

            if (status) {
                AvailableDebitCardBalances availableDebitCardBalances = AvailableDebitCardBalances.fromJson(result.getJsonObject());
                if (availableDebitCardBalances != null) {
                    Info.availableVirtualCardBalance = availableDebitCardBalances.VirtualCardBalance();
                    Info.availablePhysicalCardBalance = availableDebitCardBalances.PhysicalCardBalance();
                    // Balances are kept in memory and also saved as preference strings.
                    Info.setPreferenceItem(Info.activity, "physicalCardBalanceValue", availableDebitCardBalances.PhysicalCardBalance() + "");
                    Info.setPreferenceItem(Info.activity, "virtualCardBalanceValue", availableDebitCardBalances.VirtualCardBalance() + "");
                }
            }
        } else if (result.getToken().equalsIgnoreCase("AVAILABLE_DEBIT_CARDS True")) {

            Utils.dismissLoading(act);

            boolean success = false;

            try {
                success = result.getJsonObject().getBoolean("success");
            } catch (JSONException ex) {

            }
            if (success) {
                AvailableDebitCard availableDebitCard = AvailableDebitCard.fromJson(result.getJsonObject());
                if (availableDebitCard != null) {
                    // The counter is reset before counting so it reflects only this response, and
                    // it ends between 0 and 3. A null parse result leaves the previous count and
                    // flags untouched.
                    availableCardLinkCount = 0;
                    Info.showVirtualCardLink = availableDebitCard.ShowVirtualCard();
                    Info.showPhysicalCardLink = availableDebitCard.ShowPhysicalCard();
                    Info.showCompanionCardLink = availableDebitCard.ShowCompanionCard();
                    Info.physicalCardStatus = availableDebitCard.getPhysicalCardStatus();
                    Info.virtualCardStatus = availableDebitCard.getVirtualCardStatus();
                    companionCardUser = availableDebitCard.isCompanionCardUser();
                    Info.isCompanionCardUser = companionCardUser;
                    virtualSoftFailure = availableDebitCard.isVirtualSoftFailure();
                    virtualDocumentWait = availableDebitCard.isVirtualDocumentWait();
                    virtualCardDocumentApproved = availableDebitCard.isVirtualCardDocumentApproved();
                    virtualSoftFailureId = availableDebitCard.getVirtualSoftFailureId();
                    physicalSoftFailureId = availableDebitCard.getPhysicalSoftFailureId();
                    physicalSoftFailure = availableDebitCard.isPhysicalSoftFailure();
                    physicalDocumentApproved = availableDebitCard.isPhysicalDocumentApproved();
                    physicalDocumentWait = availableDebitCard.isPhysicalDocumentWait();
                    activatePhysicalCard = availableDebitCard.isActivatePhysicalCard();
                    Info.isActivePhysicalCard = activatePhysicalCard;
                    virtualDocRejected = availableDebitCard.isVirtualDocRejected();
                    physicalDocRejected = availableDebitCard.isPhysicalDocRejected();

                    if (Info.showVirtualCardLink) {
                        availableCardLinkCount++;
                    }

                    if (Info.showPhysicalCardLink) {
                        availableCardLinkCount++;
                    }
                    if (Info.showCompanionCardLink) {
                        availableCardLinkCount++;
                    }
                }
                // Called on every successful response, even when parsing produced no object.
                LinkedAccounts(act);
            }
        } else if (result.getToken().equalsIgnoreCase("Balance True")) {
            status = false;

            try {
                status = result.getJsonObject().getBoolean("success");
            } catch (JSONException ex) {
            }

            if (status) {
                CurrentMCashBalanceResponse currentMCashBalanceResponse = CurrentMCashBalanceResponse
                        .fromJson(result.getJsonObject());
                if (currentMCashBalanceResponse != null) {
                    Info.currentBalance = currentMCashBalanceResponse.getCurrentBalance();
                    Info.availableBalance = currentMCashBalanceResponse.getAvailableBalance();
                    Info.pendingCount = currentMCashBalanceResponse.getPendingTransactionCount();
                    String walletStatus = currentMCashBalanceResponse.getStatus();
                    // "Y", in any case, stores mWalletSuspend "0"; any other status stores "1".
                    if (walletStatus.equalsIgnoreCase("Y")) {
                        Info.setPreferenceItem(instanse, "mWalletSuspend", "0");
                    } else {
                        Info.setPreferenceItem(instanse, "mWalletSuspend", "1");
                    }
                    String alernateSmsNumber = currentMCashBalanceResponse.getAlternateSmsNumber();
                    // A "-" from the server is stored as an empty string. The carrier ID below
                    // follows the same rule.
                    if (alernateSmsNumber.equalsIgnoreCase("-")) {
                        Info.setPreferenceItem(instanse, "AlternateNo", "");
                    } else {
                        Info.setPreferenceItem(instanse, "AlternateNo", alernateSmsNumber);
                    }
                    String carrierID = currentMCashBalanceResponse.getCarrierID();
                    if (carrierID.equalsIgnoreCase("-")) {
                        Info.setPreferenceItem(instanse, "CarId", "");
                    } else {
                        Info.setPreferenceItem(instanse, "CarId", carrierID);
                    }


                    // Sent after every field above is stored, so in-process receivers of action
                    // "Balance" see the new values.
                    Intent intent = new Intent("Balance");
                    intent.putExtra("message", "mWallet-Updated Balance");
                    LocalBroadcastManager.getInstance(act).sendBroadcast(intent);
                    // The badge shows the pending transaction count.
                    AppData.updateIconBadge(getInstance(), Info.pendingCount);
                } else {
                    LogFile.e("Debug : ", "Debug Login Success User object null");
                }
            }
        } else if (result.getToken().equalsIgnoreCase("Balance False")) {
            Utils.showMessage(act, result.getErrorMessage());
            Utils.dismissLoading(act);
        } else if (result.getToken().equalsIgnoreCase("LinkedAccounts True")) {
            status = false;
            try {
                status = result.getJsonObject().getBoolean("success");
            } catch (JSONException ex) {
            }

            if (status) {
                ArrayList<LinkedAccounts> accountList = LinkedAccounts.listFromJson(result.getJsonObject());
                // Account types are joined with commas and the trailing comma is removed. Types
                // "A" and "B" give "A,B", and no accounts give "".
                String str = "";
                if (accountList != null && accountList.size() > 0) {
                    for (LinkedAccounts link : accountList) {
                        str = str + link.getAccountType() + ",";
                    }
                }

                if (str.length() > 0) {
                    str = str.substring(0, str.length() - 1);
                }
                Info.setPreferenceItem(instanse, "LinkedAcc", str);
                // The menus are rebuilt only after LinkedAcc has been stored.
                createBottomMenu();
                makeLeftMenuList();
                // Wireless lines are requested only when notHitWirelessAPI is "0".
                if(Info.notHitWirelessAPI.equalsIgnoreCase("0")){
                    WirelessLines();
                }
            } else {
                try {
                    errorMsg = result.getJsonObject().getString("errorMessage");
                } catch (JSONException ex) {
                }
                Utils.showMessage(act, errorMsg);
                Utils.dismissLoading(act);
            }
        } else if (result.getToken().equalsIgnoreCase("LinkedAccounts False")) {
            Utils.showMessage(act, result.getErrorMessage());
            Utils.dismissLoading(act);
        } else if (result.getToken().equalsIgnoreCase("WirelessLines True")) {
            Utils.dismissLoading(act);
            status = false;

            try {
                status = result.getJsonObject().getBoolean("success");
            } catch (JSONException ex) {
            }
            if (status) {
                Map<String, Object> map;
                Info.wirelessLine_list = new ArrayList<Map<String, Object>>();
                ArrayList<AllMDNs> allMDNsList = AllMDNs.listFromJson(result.getJsonObject());

                if (allMDNsList != null && allMDNsList.size() > 0) {
                    for (AllMDNs mdNs : allMDNsList) {
                        map = new HashMap<String, Object>();
                        String mobileNo, activationId, statusCode, carrierName, formattedMobileNo;
                        mobileNo = mdNs.getMobileNumber();
                        formattedMobileNo = mdNs.getFormatedMobileNumber();
                        activationId = mdNs.getActivationId();
                        statusCode = mdNs.getStatusCode();
                        carrierName = mdNs.getDescription();
                        map.put("mobileNo", mobileNo);
                        map.put("formattedMobileNo", formattedMobileNo);
                        map.put("activationId", activationId);
                        map.put("status", statusCode);
                        map.put("state", carrierName);
                        Info.wirelessLine_list.add(map);
                    }
                }
                // The first line in the response becomes the saved default line. Each of its
                // values must be non-null for toString.
                if (Info.wirelessLine_list.size() > 0) {
                    Info.setPreferenceItem(act, "LineNo", Info.wirelessLine_list
                            .get(0).get("formattedMobileNo").toString());
                    Info.setPreferenceItem(act, "LineMobileNo",
                            Info.wirelessLine_list.get(0).get("mobileNo")
                                    .toString());
                    Info.setPreferenceItem(act, "ActivationID",
                            Info.wirelessLine_list.get(0).get("activationId")
                                    .toString());
                    Info.setPreferenceItem(act, "Status",
                            Info.wirelessLine_list.get(0).get("status")
                                    .toString());
                    Info.setPreferenceItem(act, "State",
                            Info.wirelessLine_list.get(0).get("state")
                                    .toString());
                }
            } else {
                try {
                    errorMsg = result.getJsonObject().getString("errorMessage");
                } catch (JSONException ex) {
                }

                Info.response = errorMsg;
                // A failure empties the list but leaves the previously saved line preferences in
                // place.
                Info.wirelessLine_list = new ArrayList<Map<String, Object>>();
            }
        } else if (result.getToken().equalsIgnoreCase("WirelessLines False")) {
            Utils.dismissLoading(act);
        } else if (result.getToken().equalsIgnoreCase("Suspension True")) {
            Utils.dismissLoading(act);
            status = false;

            try {
                status = result.getJsonObject().getBoolean("success");
            } catch (JSONException ex) {
            }
            if (status) {
                // flag 0 stores mWalletSuspend "1" and flag 1 stores "0"; any other value leaves
                // the preference unchanged.
                if (flag == 0) {
                    Info.setPreferenceItem(act, "mWalletSuspend", "1");
                } else if (flag == 1) {
                    Info.setPreferenceItem(act, "mWalletSuspend", "0");
                }
                Toast.makeText(act, act.getString(R.string.IDS_SUCCESS_TITLE), Toast.LENGTH_SHORT).show();
            } else {
                try {
                    errorMsg = result.getJsonObject().getString("errorMessage");
                } catch (JSONException ex) {
                }
                if (!errorMsg.equalsIgnoreCase("")) {
                    Info.response = errorMsg;
                } else {
                    Info.response = act.getString(R.string.failure);
                }
                Toast.makeText(act, Info.response, Toast.LENGTH_SHORT).show();
            }
            // Runs after both success and failure.
            displayView(1000);
            setBackground(0);
        } else if (result.getToken().equalsIgnoreCase("Suspension False")) {
            LogFile.e("Debug : ", "Debug GetCellularInfo False error message : " + result.getErrorMessage());
            Utils.showMessage(act, result.getErrorMessage());
            Utils.dismissLoading(act);

        } else if (result.getToken().equalsIgnoreCase("GetCellularInfo True")) {

            Utils.dismissLoading(act);

            boolean success = false;

            try {
                success = result.getJsonObject().getBoolean("success");
            } catch (JSONException ex) {

            }
            if (success) {
                // Positions are fixed because readers use indexes, and index 16 holds the
                // enable-feature flag checked below. Each add(i, ...) appends because i equals the
                // current size, so the order of these calls must not change.
                Info.cellularInfo = new ArrayList<String>();
                GetCellularBalances currentCellularBalanceResponse = GetCellularBalances
                        .fromJson(result.getJsonObject());
                if (currentCellularBalanceResponse != null) {

                    Info.cellularInfo.add(0, currentCellularBalanceResponse
                            .getVoice().trim());
                    Info.cellularInfo.add(1, currentCellularBalanceResponse
                            .getSms().trim());
                    Info.cellularInfo.add(2, currentCellularBalanceResponse
                            .getMms().trim());
                    Info.cellularInfo.add(3, currentCellularBalanceResponse
                            .getData().trim());
                    Info.cellularInfo.add(4, currentCellularBalanceResponse
                            .getCashBalance().trim());
                    Info.cellularInfo.add(5, currentCellularBalanceResponse
                            .getDueDate().trim());
                    Info.cellularInfo.add(6, currentCellularBalanceResponse
                            .getEndDate().trim());
                    Info.cellularInfo.add(7, currentCellularBalanceResponse
                            .getDayLeft().trim());
                    Info.cellularInfo.add(8, currentCellularBalanceResponse
                            .getDayPercent().trim());
                    Info.cellularInfo.add(9, currentCellularBalanceResponse
                            .getTotalSms().trim());
                    Info.cellularInfo.add(10, currentCellularBalanceResponse
                            .getTotalWebData().trim());
                    Info.cellularInfo.add(11, currentCellularBalanceResponse
                            .getTotalMinutes().trim());
                    Info.cellularInfo.add(12, currentCellularBalanceResponse
                            .getSmsPercent().trim());
                    Info.cellularInfo.add(13, currentCellularBalanceResponse
                            .getDataPercent().trim());
                    Info.cellularInfo.add(14, currentCellularBalanceResponse
                            .getMinutesPercent().trim());
                    Info.cellularInfo.add(15, currentCellularBalanceResponse
                            .getStatus().trim());
                    Info.cellularInfo.add(16, currentCellularBalanceResponse
                            .getEnableFeature().trim());
                }
            } else {
                LogFile.e("Debug : ", "Debug Login Success User object null");
                Info.cellularInfo = new ArrayList<String>();
            }
            // An empty list, from either a failed request or a null parse result, skips the
            // feature check and goes straight to gotoFragment. Only a parsed response whose
            // feature flag is not "True" triggers the alert first.
            if (Info.cellularInfo.size() > 0) {
                if (Info.cellularInfo.get(16).equalsIgnoreCase("True")) {
                    gotoFragment();
                } else {
                    askForFeatureAlert();
                }
            } else {
                gotoFragment();
            }
        } else if (result.getToken().equalsIgnoreCase("GetCellularInfo False")) {
            LogFile.e("Debug : ", "Debug GetCellularInfo False error message : " + result.getErrorMessage());
            Utils.showMessage(act, result.getErrorMessage());
            Utils.dismissLoading(act);
        } else if (result.getToken().equalsIgnoreCase("APPROVE_OR_DECLINE_PENDING_PAYMENTS True")) {
            Utils.dismissLoading(act);

            try {
                status = result.getJsonObject().getBoolean("success");
            } catch (JSONException ex) {
            }


            if (status) {
                // approveFlag picks the alert, and any value other than "true" or "false" shows
                // none. It is cleared only on success, so after a failure it still holds its value
                // for the next response.
                if (approveFlag.equalsIgnoreCase("true")) {
                    Utils.showAlert(act, getString(R.string.IDS_PENDINGPAYMENTS_APPROVED));
                } else if (approveFlag.equalsIgnoreCase("false")) {
                    Utils.showAlert(act, getString(R.string.IDS_PENDINGPAYMENTS_DECLINED));
                }
                approveFlag = "";
            } else {
                try {
                    errorMsg = result.getJsonObject().getString("errorMessage");
                } catch (JSONException ex) {

                }
                Info.response = errorMsg;
                Utils.showAlert(act, Info.response);
            }

        } else if (result.getToken().equalsIgnoreCase("APPROVE_OR_DECLINE_PENDING_PAYMENTS False")) {
            Utils.dismissLoading(act);
        } else if (result.getToken().equalsIgnoreCase("REMOVE_DEBITCARD_MAIN True")) {
            // Pops only when MainDebitCardFragment_New is on top. act must be a FragmentActivity,
            // and any exception, including a failed cast, is ignored.
            try {
                Fragment currentFragment = fragmentManager.findFragmentById(R.id.frame_container);
                if (currentFragment instanceof MainDebitCardFragment_New) {
                    FragmentActivity activity = (FragmentActivity) act;
                    activity.getSupportFragmentManager().popBackStack();
                }
            } catch (Exception ex) {
            }
        } else if (result.getToken().equalsIgnoreCase("REMOVE_DEBITCARD_MAIN False")) {
            Utils.showMessage(act, result.getErrorMessage());
            Utils.dismissLoading(act);
        } else if (result.getToken().equalsIgnoreCase("SUSPEND_DEBITCARD True")) {
            Utils.dismissLoading(act);
            status = false;

            try {
                status = result.getJsonObject().getBoolean("success");
            } catch (JSONException ex) {
            }
            if (status) {
                // Same mapping for the debit card: debitCard_flag 0 stores DebitSuspend "1" and 1
                // stores "0"; other values change nothing.
                if (debitCard_flag == 0) {
                    Info.setPreferenceItem(act, "DebitSuspend", "1");
                } else if (debitCard_flag == 1) {
                    Info.setPreferenceItem(act,
                            "DebitSuspend", "0");
                }
                Toast.makeText(act, act.getString(R.string.IDS_SUCCESS_TITLE), Toast.LENGTH_SHORT).show();
            } else {
                try {
                    errorMsg = result.getJsonObject().getString("errorMessage");
                } catch (JSONException ex) {
                }
                if (!errorMsg.equalsIgnoreCase("")) {
                    Info.response = errorMsg;
                } else {
                    Info.response = act.getString(R.string.failure);
                }
                Toast.makeText(act, Info.response, Toast.LENGTH_SHORT).show();
            }
            Utils.dismissLoading(act);
            try {
                // Detaching and re-attaching in one transaction destroys and rebuilds the
                // fragment's view, so the debit card screen redraws with the new DebitSuspend
                // value. This happens only when MainDebitCardFragment is on top, and any exception
                // is ignored.
                Fragment currentFragment = fragmentManager.findFragmentById(R.id.frame_container);
                if (currentFragment instanceof MainDebitCardFragment) {
                    Fragment frag = fragmentManager.findFragmentById(R.id.frame_container);
                    FragmentTransaction ft = getSupportFragmentManager().beginTransaction();
                    ft.detach(frag);
                    ft.attach(frag);
                    ft.commit();
                }
            } catch (Exception ex) {
            }
        } else if (result.getToken().equalsIgnoreCase("SUSPEND_DEBITCARD False")) {
            Utils.showMessage(act, result.getErrorMessage());
            Utils.dismissLoading(act);
        } else if (result.getToken().equalsIgnoreCase("GET_UNVERIFIED_ACCOUNT True")) {

            Utils.dismissLoading(act);

            status = false;

            try {
                status = result.getJsonObject().getBoolean("success");
            } catch (JSONException ex) {
            }

            // "1" marks a successful check; "2" marks anything else, including a missing success
            // field.
            if (status) {
                Info.verifyAccount = "1";
            } else {
                Info.verifyAccount = "2";
            }
            Utils.dismissLoading(act);
            Info.response = null;
        } else if (result.getToken().equalsIgnoreCase("GET_UNVERIFIED_ACCOUNT False")) {
            Utils.dismissLoading(act);
        } else if (result.getToken().equalsIgnoreCase("GET_UNVERIFIED_CREDITCARDS True")) {

            Utils.dismissLoading(act);

            status = false;

            try {
                status = result.getJsonObject().getBoolean("success");
            } catch (JSONException ex) {
            }

            if (status) {
                Info.verifyCreditCard = "1";
            } else {
                Info.verifyCreditCard = "2";
            }
            Utils.dismissLoading(act);
            Info.response = null;
        } else if (result.getToken().equalsIgnoreCase("GET_UNVERIFIED_CREDITCARDS False")) {
            Utils.dismissLoading(act);
        } else if (result.getToken().equalsIgnoreCase("GET_CUSTOM_INFO_MAIN True")) {

            Utils.dismissLoading(act);

            boolean tempStatus = false;

            try {
                tempStatus = result.getJsonObject().getBoolean("success");
            } catch (JSONException ex) {
            }

            if (tempStatus) {
                CustomerInfo currentCustomerInfoResponse = CustomerInfo
                        .fromJson(result.getJsonObject());
                if (currentCustomerInfoResponse != null) {

                    // String concatenation turns a null first name into the text "null" in the
                    // preference.
                    Info.setPreferenceItem(MainActivity.this, "user_FirstName", ""
                            + currentCustomerInfoResponse.getFirstName());

                    // Live chat opens only after the first name is saved, and only for this
                    // request, not the _NEW variant.
                    goToLiveChatWindowActivity(currentCustomerInfoResponse);
                }
            } else {
                try {
                    errorMsg = result.getJsonObject().getString("errorMessage");
                } catch (JSONException ex) {
                    errorMsg = act.getString(R.string.failure);
                }
                Info.response = errorMsg;
                // errorMsg is assigned and then replaced by null, so no error text remains in
                // Info.response.
                Info.response = null;
            }

        } else if (result.getToken().equalsIgnoreCase("GET_CUSTOM_INFO_MAIN False")) {
            Utils.showMessage(act, result.getErrorMessage());
            Utils.dismissLoading(act);
        } else if (result.getToken().equalsIgnoreCase("GET_CONFIG_DETAILS True")) {

            Utils.dismissLoading(act);

            boolean tempStatus = false;

            try {
                tempStatus = result.getJsonObject().getBoolean("success");
            } catch (JSONException ex) {
            }

            if (tempStatus) {
                ConfigDetails configObject = ConfigDetails.fromJson(result.getJsonObject());
                Info.isSigueCMSEnabled = configObject.isSigueCMSEnabled;
                Info.enabledSigue = configObject.enabledSigue;
                Info.enableWirelessTransfer = configObject.enableWirelessTransfer;
                Info.identityVerified = configObject.getIdentityVerified();
                Info.maxAllowedBalance = configObject.getMaxAllowedBalance();

                try {
                    // Status code "426" shows the update popup and returns, skipping the
                    // preference save and the replacement-card dialog below. If reading the status
                    // code throws, the error is logged and processing continues.
                    if (configObject.getStatusCode().equalsIgnoreCase("426")) {
                        appUpdatePopup();
                        return;
                    }
                } catch (Exception ex) {
                    ex.printStackTrace();
                }
                if (configObject != null)
                    setPreferenceItem(configObject);
                if (configObject.getRequestReplacementCard()) {
                    // The dialog is shown unless REPLACE_CARD_DO_NO_SHOW holds something other
                    // than "false"; when the preference is absent, the dialog appears.
                    if (Info.getPreferenceItem(MainActivity.this, "REPLACE_CARD_DO_NO_SHOW", "false").equalsIgnoreCase("false"))
                    dialogRequestReplacementCard();
                }
            } else {
                try {
                    errorMsg = result.getJsonObject().getString("errorMessage");
                } catch (JSONException ex) {
                    errorMsg = act.getString(R.string.failure);
                }
                Info.response = errorMsg;
                Info.response = null;
            }
        } else if (result.getToken().equalsIgnoreCase("GET_CONFIG_DETAILS False")) {
            Utils.showMessage(act, result.getErrorMessage());
            Utils.dismissLoading(act);
        } else if (result.getToken().equalsIgnoreCase("GET_BILL_PAY True")) {

            Utils.dismissLoading(act);
            status = false;

            try {
                status = result.getJsonObject().getBoolean("success");
            } catch (JSONException ex) {
            }

            if (status) {
                try {
                    // Stored as "true" or "false". A missing "data" object or "showBillPay" key is
                    // logged and leaves the preference unchanged.
                    Info.setPreferenceItem(this, "ShowBillPay", ""
                            + result.getJsonObject().getJSONObject("data").getBoolean("showBillPay"));
                } catch (JSONException e) {
                    e.printStackTrace();
                }
            } else {
                try {
                    errorMsg = result.getJsonObject().getString("errorMessage");
                } catch (JSONException ex) {
                    errorMsg = act.getString(R.string.failure);
                }
                Info.response = errorMsg;
                Info.response = null;
            }

        } else if (result.getToken().equalsIgnoreCase("GET_BILL_PAY False")) {
            Utils.showMessage(act, result.getErrorMessage());
            Utils.dismissLoading(act);
        } else if (result.getToken().equalsIgnoreCase("UNLINK_ACCOUNT True")) {
            status = false;

            try {
                status = result.getJsonObject().getBoolean("success");
            } catch (JSONException ex) {
            }

            if (status) {
                Utils.dismissLoading(act);

                // The "unified_mwallet" preferences, the image folder on external storage and the
                // default preferences are all cleared before switching to login.
                SharedPreferences preferences_new = act.getSharedPreferences(
                        "unified_mwallet", MODE_PRIVATE);
                SharedPreferences.Editor editor_new = preferences_new.edit();
                // nulling out any values from preferences.
                editor_new.clear();
                editor_new.apply();

                // Removing images from sdcard
                File LocalDirectory = new File(Environment.getExternalStorageDirectory().getAbsolutePath(), AppData.IMAGE_PATH);

                // Files are deleted before the folder because File.delete removes only empty
                // directories. A non-empty subfolder stays, and failed deletes are ignored.
                if(LocalDirectory.exists()) {
                    String[] filesList = LocalDirectory.list();

                    if (filesList != null) {
                        for (String s : filesList) {
                            File currentFile = new File(LocalDirectory.getPath(), s);
                            currentFile.delete();
                        }
                        LocalDirectory.delete();
                    }
                }

                SharedPreferences preferences = PreferenceManager.getDefaultSharedPreferences(act);
                SharedPreferences.Editor editor = preferences.edit();

                // nulling out any values from preferences.
                editor.clear();
                editor.apply();

                switchToLogin();

            } else {
                try {
                    errorMsg = result.getJsonObject().getString("errorMessage");
                    Toast.makeText(act, result.getJsonObject().getString("errorMessage"), Toast.LENGTH_SHORT).show();
                } catch (JSONException ex) {
                }
                Info.response = errorMsg;
            }
            Utils.dismissLoading(act);
        } else if (result.getToken().equalsIgnoreCase("UNLINK_ACCOUNT False")) {
            Utils.showMessage(act, result.getErrorMessage());
            Utils.dismissLoading(act);
        } else if (result.getToken().equalsIgnoreCase("CLOSE_ACCOUNT True")) {
            Utils.dismissLoading(act);
            status = false;

            try {
                status = result.getJsonObject().getBoolean("success");
            } catch (JSONException ex) {
            }

            if (status) {
                SharedPreferences preferences_new = act.getSharedPreferences(
                        "unified_mwallet",
                        MODE_PRIVATE);
                SharedPreferences.Editor editor_new = preferences_new.edit();
                // nulling out any values from preferences.
                editor_new.clear();
                editor_new.apply();

                // Removing images from sdcard
                File LocalDirectory = new File(Environment.getExternalStorageDirectory().getAbsolutePath(), AppData.IMAGE_PATH);

                // Same cleanup as for unlinking, ending at the close-account login screen instead.
                if (LocalDirectory.exists()) {
                    String[] filesList;

                    filesList = LocalDirectory.list();
                    for (String s : filesList) {
                        File currentFile = new File(LocalDirectory.getPath(), s);
                        currentFile.delete();
                    }
                    LocalDirectory.delete();
                }
                SharedPreferences preferences = PreferenceManager
                        .getDefaultSharedPreferences(act);
                SharedPreferences.Editor editor = preferences.edit();

                // nulling out any values from preferences.
                editor.clear();
                editor.apply();

                switchToLoginAfterCloseAccount();

            } else {
                try {
                    errorMsg = result.getJsonObject().getString("errorMessage");
                    Toast.makeText(act, result.getJsonObject().getString("errorMessage"), Toast.LENGTH_SHORT).show();
                } catch (JSONException ex) {
                }
                Info.response = errorMsg;
            }
            Utils.dismissLoading(act);
        } else if (result.getToken().equalsIgnoreCase("CLOSE_ACCOUNT False")) {
            Utils.showMessage(act, result.getErrorMessage());
            Utils.dismissLoading(act);
        } else if (result.getToken().equalsIgnoreCase("REQUEST_COMPANION_CARD True")) {
            status = false;
            String msg = "";

            try {
                status = result.getJsonObject().getBoolean("success");
                // Both fields are read in one try block. A response with success true but no "msg"
                // key throws here and is treated as a failure, showing an empty toast.
                msg = result.getJsonObject().getString("msg");
            } catch (JSONException ex) {
                status = false;
            }

            Utils.dismissLoading(act);
            if (status) {
                dialogSuccessPopup(msg);
            } else {
                Toast.makeText(act, msg, Toast.LENGTH_SHORT).show();
            }
        } else if (result.getToken().equalsIgnoreCase("REQUEST_COMPANION_CARD False")) {
            Utils.showMessage(act, result.getErrorMessage());
            Utils.dismissLoading(act);
        } else if (result.getToken().equalsIgnoreCase("REQUEST_PHYSICAL_CARD True")) {
            status = false;
            String msg = "";

            try {
                status = result.getJsonObject().getBoolean("success");
                // Unlike the companion-card branch, the message comes from "errorMessage". A
                // success response lacking that key is treated as a failure with an empty toast.
                msg = result.getJsonObject().getString("errorMessage");
            } catch (JSONException ex) {
                status = false;
            }

            Utils.dismissLoading(act);

            if (status) {
                dialogSuccessPopup(msg);
            } else {
                Toast.makeText(act, msg, Toast.LENGTH_SHORT).show();
            }
        } else if (result.getToken().equalsIgnoreCase("REQUEST_PHYSICAL_CARD False")) {
            Utils.showMessage(act, result.getErrorMessage());
            Utils.dismissLoading(act);

        } else if (result.getToken().equalsIgnoreCase("CHECK_SIGNIN True")) {
            status = false;
            Utils.dismissLoading(this);

            try {
                status = result.getJsonObject().getBoolean("success");
            } catch (JSONException ex) {
            }
            if (status) {

                CheckSigninInfo checkSigninInfo = CheckSigninInfo.objectFromJson(result.getJsonObject());
                // Versions are compared as floats, not segment by segment. "30.10" parses to 30.1
                // and so counts as older than 30.7, while "30.8" counts as newer. A non-numeric
                // appVersion throws NumberFormatException, and nothing here catches it.
                float lastServerVersion = Float.parseFloat(checkSigninInfo.getAppVersion());

                if (lastServerVersion < Float.parseFloat("30.7")) {
                    Info.setPreferenceItem(this, "cryptoShow", "0");
                    cryptoLayout.setVisibility(View.GONE);
                } else {
                    Info.setPreferenceItem(this, "cryptoShow", "1");

                    // The crypto layout is only changed when at least one of crypto, metals or
                    // equity is enabled; otherwise it keeps its current visibility. CRYPTO_ENABLED
                    // and METALS_ENABLED match any value containing "true" in any case, while
                    // enableInvestmentEquity must equal "true".
                    if (Info.getPreferenceItem(this, "CRYPTO_ENABLED", "false").toUpperCase().contains("TRUE") ||
                            Info.getPreferenceItem(this, "METALS_ENABLED", "false").toUpperCase().contains("TRUE") ||
                            Info.getPreferenceItem(this, "enableInvestmentEquity", "").equalsIgnoreCase("true")) {

                        // The crypto path needs forceCryptoDisable to be exactly "false", ignoring
                        // case. When that preference is absent, the default "" fails this test and
                        // the decision falls to the metals and equity checks below.
                        if ((Info.getPreferenceItem(this, "forceCryptoDisable", "").equalsIgnoreCase("false") && Info.getPreferenceItem(this, "CRYPTO_ENABLED", "false").toUpperCase().contains("TRUE")) &&
                                (Info.getPreferenceItem(this, "cryptoShow", "").equalsIgnoreCase("1"))) {

                            cryptoLayout.setVisibility(View.VISIBLE);
                        }
                        else if(!Info.getPreferenceItem(this, "METALS_ENABLED", "false").toUpperCase().contains("TRUE") &&
                                !Info.getPreferenceItem(this, "enableInvestmentEquity", "").equalsIgnoreCase("true"))
                            cryptoLayout.setVisibility(View.GONE);
                        else cryptoLayout.setVisibility(View.VISIBLE);
                        }

                    }
                }

             else {
                try {
                    errorMsg = result.getJsonObject().getString("errorMessage");
                } catch (JSONException ex) {
                }
            }
            Utils.dismissLoading(this);
            Info.response = null;
        } else if (result.getToken().equalsIgnoreCase("CHECK_SIGNIN False")) {

            Utils.showMessage(this, result.getErrorMessage());
            Utils.dismissLoading(act);
        }  else if (result.getToken().equalsIgnoreCase("CREDIT_CARD_OPTION True")) {

            Utils.dismissLoading(this);

            boolean successStatus = false;

            try {
                successStatus = result.getJsonObject().getBoolean("success");
            } catch (JSONException ex) {
            }

            if (successStatus) {
                CreditCardOption creditCardOption = CreditCardOption.fromJson(result.getJsonObject());

                if (creditCardOption != null) {

                    // Kept both in memory and in preferences.
                    Info.allowCreditCardLoad = creditCardOption.getAllowCreditCardLoad();
                    Info.setPreferenceItem(act, "allowCreditCardLoad", creditCardOption.getAllowCreditCardLoad());
                }
            }
        } else if (result.getToken().equalsIgnoreCase("GET_LEGAL_AGREEMENT True")) {

            Utils.dismissLoading(act);
            status = false;

            try {
                status = result.getJsonObject().getBoolean("success");
            } catch (JSONException ex) {
            }

            // Reset before the status check, so a failure leaves an empty list.
            Info.legalLinkList = new ArrayList<Map<String, Object>>();
            if (status) {
                Map<String, Object> legalMap;
                Info.legalLinkList = new ArrayList<Map<String, Object>>();
                ArrayList<LegalList> legalList = LegalList.listFromJson(result.getJsonObject());
                if (legalList != null && legalList.size() > 0) {
                    for (LegalList legal : legalList) {
                        // "legalList" is "1" when at least one link arrived and "0" otherwise.
                        Info.setPreferenceItem(act, "legalList", "1");
                        legalMap = new HashMap<String, Object>();
                        String name, link;
                        name = legal.getName();
                        link = legal.getLink();
                        legalMap.put("name", name);
                        legalMap.put("link", link);
                        Info.legalLinkList.add(legalMap);
                    }
                } else {
                    Info.setPreferenceItem(act, "legalList", "0");
                }
            } else {
                Info.legalLinkList = new ArrayList<Map<String, Object>>();
                Info.setPreferenceItem(act, "legalList", "0");
                try {
                    errorMsg = result.getJsonObject().getString("errorMessage");
                } catch (JSONException ex) {
                }
                Info.response = errorMsg;
            }
        } else if (result.getToken().equalsIgnoreCase("GET_LEGAL_AGREEMENT False")) {
            Utils.showMessage(act, result.getErrorMessage());
            Utils.dismissLoading(act);
        } else if (result.getToken().equalsIgnoreCase("GET_CUSTOM_INFO_MAIN_NEW True")) {

            Utils.dismissLoading(act);

            boolean tempStatus = false;

            try {
                tempStatus = result.getJsonObject().getBoolean("success");
            } catch (JSONException ex) {

            }

            if (tempStatus) {
                CustomerInfo currentCustomerInfoResponse = CustomerInfo
                        .fromJson(result.getJsonObject());
                if (currentCustomerInfoResponse != null) {

                    Info.setPreferenceItem(MainActivity.this, "user_FirstName", ""
                            + currentCustomerInfoResponse.getFirstName());
                }
            } else {
                try {
                    errorMsg = result.getJsonObject().getString("errorMessage");
                } catch (JSONException ex) {
                    errorMsg = act.getString(R.string.failure);
                }
                Info.response = errorMsg;
                Info.response = null;
            }

        } else if (result.getToken().equalsIgnoreCase("GET_CUSTOM_INFO_MAIN_NEW False")) {
            Utils.showMessage(act, result.getErrorMessage());
            Utils.dismissLoading(act);
        }
    }
}
