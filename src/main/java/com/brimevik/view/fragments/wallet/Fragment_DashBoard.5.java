package com.brimevik.view.fragments.wallet;

import android.Manifest;
import android.app.Activity;
import android.app.AlertDialog;
import android.content.BroadcastReceiver;
import android.content.IntentFilter;
import android.content.pm.PackageManager;
import android.os.Build;
import android.os.Bundle;
import android.os.Environment;
import android.view.View;
import android.widget.Toast;
import androidx.core.content.ContextCompat;
import androidx.fragment.app.Fragment;
import androidx.localbroadcastmanager.content.LocalBroadcastManager;
import com.brimevik.R;
import com.brimevik.appdata.AppData;
import com.brimevik.callback.OnWebViewLoadingFinished;
import com.brimevik.customui.MyEditText;
import com.brimevik.customui.MyTextView;
import com.brimevik.model.ModelManager;
import com.brimevik.network.Connection;
import com.brimevik.network.JsonBuilder;
import com.brimevik.network.UrlBuilder;
import com.brimevik.util.Utils;
import com.brimevik.view.activity.Info;
import com.brimevik.view.adapters.dashboard.CompanionAdapter;
import com.brimevik.view.adapters.dashboard.DebitCardAdapter;
import com.brimevik.view.adapters.dashboard.DebitCardAdapterTo;
import com.brimevik.view.adapters.sendmoney.CountryAdapterId;
import com.brimevik.view.dashboard.OnItemSelection;
import com.brimevik.view.dashboard.OnItemSelectionTicket;

import de.greenrobot.event.EventBus;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.regex.Matcher;
import java.util.regex.Pattern;
import org.json.JSONObject;

/**
 * Dashboard screen. It supplies the click listeners for its picker dialogs, keeps the chosen ids
 * in fields, and sends service requests named by tag strings.
 */
public class Fragment_DashBoard extends Fragment implements OnItemSelection, View.OnClickListener, OnWebViewLoadingFinished, OnItemSelectionTicket {

    Activity activity;
    MyEditText refer_edtEmail, refer_edtMobile;
    //common dialog
    AlertDialog myDialog;
    MyTextView txt_Country_Name;
    CountryAdapterId.RecyclerViewClick listener;
    CompanionAdapter.RecyclerViewClick listeners;
    DebitCardAdapterTo.RecyclerViewClick debitlisteners;
    DebitCardAdapter.RecyclerViewClick debitlistener;
    MyTextView txt_companion_card, txt_move_from, txt_move_to;
    MyEditText moveMoneyamount;
    String strCountryOptional, strCountryID;
    private final BroadcastReceiver mFingerPrint;
    String mobileNumber;
    /**
     * flag is "1" when the move starts from the wallet entry and "2" when it starts from a card.
     * formdata holds the chosen source's combinationvalue.
     */
    public String cardidFrom, cardidTo, formdata, flag;
    private String uniqueID;
    private List<Map<String, Object>> countryCodeList;

    Integer cardID;

    @Override
    public void onStop() {
        super.onStop();
        // Undoes the receiver registered in onResume and the EventBus registration from onStart.
        // onDetach and onDestroy repeat both removals.
        LocalBroadcastManager.getInstance(activity).unregisterReceiver(mFingerPrint);
        EventBus.getDefault().unregister(this);
    }

    @Override
    public void onDetach() {
        super.onDetach();
        LocalBroadcastManager.getInstance(activity).unregisterReceiver(mFingerPrint);
        EventBus.getDefault().unregister(this);
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        LocalBroadcastManager.getInstance(activity).unregisterReceiver(mFingerPrint);
        EventBus.getDefault().unregister(this);
    }

    @Override
    public void onResume() {
        super.onResume();
        //For Storage permission
        if (android.os.Build.VERSION.SDK_INT >= Build.VERSION_CODES.R) {
            if (Environment.isExternalStorageManager()) {
                Info.setPreferenceItem(activity, "StorageAllowDeny", "true");
            }
        } else {
            if (ContextCompat.checkSelfPermission(activity, Manifest.permission.WRITE_EXTERNAL_STORAGE) == PackageManager.PERMISSION_GRANTED) {
                Info.setPreferenceItem(activity, "StorageAllowDeny", "true");
            }
        }
        try {
            // The receiver is registered on every resume and removed in onStop, so it stays
            // registered while the fragment is only paused. A registration failure is only
            // printed.
            LocalBroadcastManager.getInstance(activity).registerReceiver(mFingerPrint, new IntentFilter("Add_Edit_FingerPrint"));
        } catch (Exception e) {
            e.printStackTrace();
        }
        // Paired with activityPaused in onPause.
        AppData.activityResumed();
    }


    @Override
    public void onPause() {
        super.onPause();
        AppData.activityPaused();
    }

    @Override
    public void onStart() {
        super.onStart();
        // Paired with the unregister in onStop so that each start registers once. EventBus throws
        // if the same subscriber is registered twice.
        EventBus.getDefault().register(this);
    }

    @Override
    public void onSaveInstanceState(Bundle outState) {
        // Nothing extra is saved, so the selected cards, flag and entered amount are not restored
        // after recreation.
        super.onSaveInstanceState(outState);

    }

    public void getCountryList() {
        // Any loading indicator is dismissed before this request is sent. The card activation and
        // ordering calls show it instead.
        Utils.dismissLoading(activity);
        String url = UrlBuilder.getCountryCodeList();
        // In this class the int argument is 0 when no body is sent and 1 when a JSON body is sent.
        // The last string is the tag that names the request.
        ModelManager.getInstance().getCommonServiceCallManager().
                serviceCallJsonObjectWithHeader(getActivity(), 0, url, null, "GET_COUNTRY_CODE");
    }

    /**
     * Accepts a plus sign, then 7 to 15 digits, with at most one space after each digit but the
     * last. "+1 123 456 7890" has 11 digits and passes, "+12345" has 5 and fails, and two spaces
     * in a row fail.
     */
    public static boolean isValidE123(final String value) {
        /*
         * Format allowed: "+11234567890" or "+1 123 456 7890"
         * Example US: "+1 1234567890" or "+1 12345 67890"
         * Example Indian: "+91 1234567890" or "+91 12345 67890"
         * */
        String E123_INTERNATIONAL_REGEX = "^\\+(?:[0-9] ?){6,14}[0-9]$";
        // Create a Pattern object
        final Pattern r = Pattern.compile(E123_INTERNATIONAL_REGEX);
        // Now create matcher object.
        final Matcher m = r.matcher(value);
        // find() alone would accept a match inside a longer string, so the matched text is also
        // compared with the whole value. With that check "+1 123 456 7890" passes and "x+1234567"
        // fails.
        return m.find() && m.group().equals(value);
    }

    private void onDebitClick() {
        debitlisteners = new DebitCardAdapterTo.RecyclerViewClick() {
            @Override
            public void onClick(View v, int pos) {
                final HashMap<String, Object> map = Info.debitcardDashBoard.get(pos);
                txt_move_to.setText(map.get("nameOnAccount").toString() + " " + map.get("cardType").toString() + " " + map.get("cardNumber").toString());
                // Ids are taken only when the row's nickName differs from the mobile number, and
                // cardidTo and cardidFrom then get the same id. Otherwise only the label changes
                // and both ids keep their earlier values.
                if (!map.get("nickName").toString().equalsIgnoreCase(mobileNumber)) {
                    cardidTo = map.get("id").toString();
                    cardidFrom = cardidTo;
                }
                myDialog.dismiss();
            }
        };
        debitlistener = new DebitCardAdapter.RecyclerViewClick() {
            @Override
            public void onClick(View v, int pos) {
                // Any exception is only printed. Because dismiss is inside the try, the dialog
                // then stays open.
                try {
                    final HashMap<String, Object> map = Info.debitcardDashBoard.get(pos);
                    txt_move_from.setText(map.get("combinationvalue").toString());
                    formdata = map.get("combinationvalue").toString();
                    // The wallet entry is recognised by its combinationvalue equalling the mobile
                    // number, ignoring case. A match makes this a move from the wallet (flag "1").
                    // Any other entry makes it a move from a card to the mobile number (flag "2").
                    if (mobileNumber.equalsIgnoreCase(map.get("combinationvalue").toString())) {
                        // This changes the shared Info.debitcardDashBoard list, which both card
                        // pickers read by position. It runs on every selection of the wallet
                        // entry.
                        Info.debitcardDashBoard.remove(Info.debitcardDashBoard.size() - 1);
                        txt_move_to.setText("");
                        flag = "1";
                        if (!Info.availableBalance.isEmpty()) {
                            moveMoneyamount.setHint(getString(R.string.IDS_AMOUNT) + " (" + Info.availableBalance + " " + getString(R.string.IDS_AVAILABLE) + ")");
                        } else
                            moveMoneyamount.setHint(getString(R.string.IDS_AMOUNT) + " " + getString(R.string.IDS_DOLLAR) + " (" + Info.availableBalance + " " + getString(R.string.IDS_AVAILABLE) + ")");
                    } else {
                        cardidFrom = map.get("id").toString();
                        flag = "2";
                        txt_move_to.setText(mobileNumber);
                    }

                    // A V or P alias replaces the hint set above with the virtual or physical card
                    // balance. Other aliases, or no alias, keep the earlier hint.
                    if (map.get("cardTypeAlias") != null && map.get("cardTypeAlias").toString().equalsIgnoreCase("V")) {
                        moveMoneyamount.setHint(getString(R.string.IDS_AMOUNT) + " (" + (Info.availableVirtualCardBalance) + " " + getString(R.string.IDS_AVAILABLE) + ")");
                    } else if (map.get("cardTypeAlias") != null && map.get("cardTypeAlias").toString().equalsIgnoreCase("P")) {
                        moveMoneyamount.setHint(getString(R.string.IDS_AMOUNT) + " (" + (Info.availablePhysicalCardBalance) + " " + getString(R.string.IDS_AVAILABLE) + ")");
                    }
                    myDialog.dismiss();
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }
        };
    }

    private void onComapnionClick() {
        listeners = new CompanionAdapter.RecyclerViewClick() {
            @Override
            public void onClick(View v, int pos) {
                final HashMap<String, Object> map = Info.companion_List.get(pos);
                txt_companion_card.setText(map.get("firstName").toString() + " (" + map.get("cardNumber").toString() + ")");
                // parseInt throws NumberFormatException for a non-integer id, and nothing here
                // catches it.
                cardID = Integer.parseInt(map.get("id").toString());
                myDialog.dismiss();
            }
        };
    }

    private void onCountryClick() {
        listener = new CountryAdapterId.RecyclerViewClick() {
            @Override
            public void onClick(View v, int pos) {
                // The cast assumes each entry is a HashMap; any other Map type throws
                // ClassCastException. Both country fields receive the same countryCode.
                final HashMap<String, Object> map = (HashMap<String, Object>) countryCodeList.get(pos);
                txt_Country_Name.setText(map.get("countryText").toString());
                strCountryID = map.get("countryCode").toString();
                strCountryOptional = map.get("countryCode").toString();
                myDialog.dismiss();
            }
        };
    }

    private void sendRefferal(String name, String mobile, String email) {
        // A request is sent only when a connection is available; otherwise an alert is shown
        // instead.
        final Boolean res = Connection.CheckInternet(activity);
        if (res == true) {
            ReferFriendAsyn(name, mobile, email);
        } else {
            Connection.showAlert(activity);
        }
    }

    public void ReferFriendAsyn(String name, String mobile, String email) {
        JSONObject jsonObject = JsonBuilder.referAFriend(name, mobile, email);
        String url = UrlBuilder.referAFriend();
        ModelManager.getInstance().getCommonServiceCallManager().
                serviceCallJsonObjectWithHeader(activity, 1, url, jsonObject, "REFER_A_FRIEND");
    }

    public void ActivatePhysicalCard(String trimmed) {
        Utils.showLoading(activity);
        JSONObject jsonObject = JsonBuilder.activatePhysicalCard(trimmed);
        String url = "";
        // Companion card users are sent to a different endpoint with the same request body.
        if (Info.isCompanionCardUser)
            url = UrlBuilder.activateCompanionCard();
        else
            url = UrlBuilder.activatePhysicalCard();
        ModelManager.getInstance().getCommonServiceCallManager().
                serviceCallJsonObjectWithHeader(activity, 1, url, jsonObject, "ACTIVATE_PHYSICAL_CARD");
    }

    public void OrderVirtualCardAfterDocumentApproved(String trimmed) {
        Utils.showLoading(activity);
        JSONObject jsonObject = JsonBuilder.orderVirtualCardAfterDoc(trimmed);
        String url = UrlBuilder.orderVirtualCardAfterDocumentApproved();
        ModelManager.getInstance().getCommonServiceCallManager().
                serviceCallJsonObjectWithHeader(activity, 1, url, jsonObject, "VIRTUAL_CARD_AFTER_DOC");
    }

    public void OrderPhyCardAfterDocumentApproved(String trimmed) {
        Utils.showLoading(activity);
        JSONObject jsonObject = JsonBuilder.orderPhysicalCardAfterDoc(trimmed);
        String url = UrlBuilder.orderPhysicalCardAfterDocumentApproved();
        ModelManager.getInstance().getCommonServiceCallManager().
                serviceCallJsonObjectWithHeader(activity, 1, url, jsonObject, "PHYSICAL_CARD_AFTER_DOC");
    }

    private boolean validateEmail(String email) {
        Pattern pattern;
        Matcher matcher;
        String EMAIL_PATTERN = "^[\\w\\-]([\\.\\w])+[\\w]+@([\\w\\-]+\\.)+[A-Z]{2,4}$";
        pattern = Pattern.compile(EMAIL_PATTERN, Pattern.CASE_INSENSITIVE);
        matcher = pattern.matcher(email);
        return matcher.matches();
    }

    private boolean validate() {
        if (refer_edtMobile.getText().toString().length() == 0) {
            Toast.makeText(activity, getString(R.string.IDS_PHONENUMBER_INVALID), Toast.LENGTH_SHORT).show();
            return false;
        } else if (refer_edtMobile.getText().toString().length() > 0) {
            // Length is counted on the raw text, so spaces and a leading "+" count toward the 9 to
            // 15 limit.
            if (refer_edtMobile.getText().toString().length() < 9 || refer_edtMobile.getText().toString().length() > 15) {
                Toast.makeText(activity, getString(R.string.IDS_PHONENUMBER_DESCRIPTION_HOME), Toast.LENGTH_SHORT).show();
                return false;
            } else
                return true;
        } else if (refer_edtEmail.getText().toString().trim().length() == 0) {
            Toast.makeText(activity, getString(R.string.IDS_INVALID_EMAIL), Toast.LENGTH_SHORT).show();
            return false;
        } else if (refer_edtEmail.getText().toString().length() > 0) {
            if (!validateEmail(refer_edtEmail.getText().toString())) {
                Toast.makeText(activity, getString(R.string.IDS_INVALID_EMAIL), Toast.LENGTH_SHORT).show();
                return false;
            } else {
                return true;
            }
        }

        return false;

    }

    private boolean validates() {
        refer_edtMobile.getText().toString();
        // Emptiness is checked on trimmed text, but the pattern gets the untrimmed text. So an
        // address with leading or trailing spaces is reported as invalid.
        if (refer_edtEmail.getText().toString().trim().length() == 0) {
            Toast.makeText(activity, getString(R.string.IDS_INVALID_EMAIL), Toast.LENGTH_SHORT).show();
            return false;
        } else if (refer_edtEmail.getText().toString().length() > 0) {
            if (!validateEmail(refer_edtEmail.getText().toString())) {
                Toast.makeText(activity, getString(R.string.IDS_INVALID_EMAIL), Toast.LENGTH_SHORT).show();
                return false;
            } else {
                return true;
            }
        }
        return false;

    }

    private void getNextSteps() {
        Utils.dismissLoading(activity);
        String url = UrlBuilder.GetNextSteps();
        ModelManager.getInstance().getCommonServiceCallManager().
                serviceCallJsonObjectWithHeader(activity, 0, url, null, "NEXT_STEPS");
    }

    private void TransHistoryAsyn() {
        Utils.dismissLoading(activity);
        String url = UrlBuilder.getDashBoardMCashTransHistory("30");
        ModelManager.getInstance().getCommonServiceCallManager().
                serviceCallJsonObjectWithHeader(activity, 0, url, null, "TRANSACTION_HISTORY");
    }

    public void getCompanionCardList() {
        String url = UrlBuilder.getCustomerCompanionCards();
        ModelManager.getInstance().getCommonServiceCallManager().
                serviceCallJsonObjectWithHeader(activity, 0, url, null, "LIST_OF_COMPANION_CARDS");
    }

    public void getmoneyInOutList() {
        Utils.dismissLoading(activity);
        String url = UrlBuilder.moneyINOUT();
        ModelManager.getInstance().getCommonServiceCallManager().serviceCallJsonObjectWithHeader(
                activity, 0, url, null, "LIST_OF_MOVE_MONEY");
    }

    public void getCryptoBalance() {
        String url = UrlBuilder.getInvestmentTotalBalance();
        ModelManager.getInstance().getCommonServiceCallManager().
                serviceCallJsonObjectWithHeader(activity, 0, url, null, "CryptoBal");
    }

    private void GetAvailableBalances() {
        Utils.dismissLoading(activity);
        String url = UrlBuilder.getCustomerAvailableDebitCardBalances();
        ModelManager.getInstance().getCommonServiceCallManager().
                serviceCallJsonObjectWithHeader(activity, 0, url, null, "AVAILABLE_DEBIT_BALS");
    }

    public void DebitCards() {
        Utils.dismissLoading(activity);
        String url = UrlBuilder.getCustomerDebitCards();
        ModelManager.getInstance().getCommonServiceCallManager().serviceCallJsonObjectWithHeader(
                activity, 0, url, null, "LIST_OF_DEBIT_CARDS");
    }

    private void GetAvailableOptions() {
        Utils.dismissLoading(activity);
        String url = UrlBuilder.getCustomerAvailableDebitCards();
        ModelManager.getInstance().getCommonServiceCallManager().
                serviceCallJsonObjectWithHeader(activity, 0, url, null, "AVAILABLE_DEBIT_CARDSIN");
    }

    private void getAllSecurity() {
        Utils.dismissLoading(activity);
        String url = UrlBuilder.getAllSecurityItems();
        ModelManager.getInstance().getCommonServiceCallManager().
                serviceCallJsonObjectWithHeader(activity, 0, url, null, "SECURITY_ITEMS");
    }

    public void getCommunicationMessage() {
        Utils.dismissLoading(activity);
        String url = UrlBuilder.getCurrentmCashBalance();
        ModelManager.getInstance().getCommonServiceCallManager().
                serviceCallJsonObjectWithHeader(activity, 0, url, null, "MainPageBalance");
    }

    public void MoveMoneyAsyn(String cardFrom, String cardTo) {
        Utils.showLoading(activity);
        // The argument order differs from this method's own: cardTo comes first and cardFrom comes
        // after the amount. The amount is sent as typed, only trimmed.
        JSONObject jsonObject = JsonBuilder.transferFundFromPrepaidDebitCard(cardTo, moveMoneyamount.getText().toString().trim(), cardFrom, "debitcardLoad", uniqueID);
        String url = UrlBuilder.transferFundFromPrepaidDebitCard();

        ModelManager.getInstance().getCommonServiceCallManager().
                serviceCallJsonObjectWithHeader(activity, 1, url, jsonObject, "MOVE_MONEY_TO_MWALLET");
    }

    public void MoveMoneyAsyns(String cardFrom, String cardTo) {
        Utils.showLoading(activity);
        // The mobile number is read from preferences with a null default. Here cardFrom comes
        // before cardTo, unlike in MoveMoneyAsyn.
        JSONObject jsonObject = JsonBuilder.transferFundtoPrepaidDebitCard(Info.getPreferenceItem(activity, "MobileNo", null), cardFrom, cardTo, moveMoneyamount.getText().toString().trim(), "mobilewalletLoad", false, uniqueID);
        String url = UrlBuilder.transferFundToPrepaidDebitCard();
        ModelManager.getInstance().getCommonServiceCallManager().
                serviceCallJsonObjectWithHeader(activity, 1, url, jsonObject, "MOVE_MONEY_TO_DEBIT_CARDS");
    }
    /**
     * Returns "" for ids not listed here and for items hidden by preferences. It reads resources
     * through getActivity(), so the fragment must be attached.
     */
    public String getStringById(String resourceIdString) {
        String localizeString = "";

        switch (resourceIdString) {
            case "IDS_VERIFY_IDENTITY":
                localizeString = getActivity().getResources().getString(R.string.IDS_VERIFY_IDENTITY);
                break;

            case "IDS_ATTACH_CREDITCARD":
                localizeString = getActivity().getResources().getString(R.string.IDS_ATTACH_CREDITCARD);
                break;

            case "IDS_ATTACH_DEBITCARD":
                localizeString = getActivity().getResources().getString(R.string.IDS_ATTACH_DEBITCARD);
                break;

            case "IDS_ATTACH_DEBIT_CARD_VISA":
                localizeString = getActivity().getResources().getString(R.string.IDS_ATTACH_DEBIT_CARD_VISA);
                break;

            case "IDS_VERIFY_MICRO_TRANSACTION":
                localizeString = getActivity().getResources().getString(R.string.IDS_VERIFY_MICRO_TRANSACTION);
                break;
            case "IDS_VERIFY_MICRO_TRANSACTION_DEBIT":
                localizeString = getActivity().getResources().getString(R.string.IDS_VERIFY_MICRO_TRANSACTION_DEBIT);
                break;
            case "IDS_VERIFY_MICRO_TRANSACTION_ACH":
                localizeString = getActivity().getResources().getString(R.string.IDS_VERIFY_MICRO_TRANSACTION_ACH);
                break;

            case "IDS_ATTACH_USCHECKING_ACC":
                // Shown only when isInternationalCustomer is "false", ignoring case. A missing
                // preference defaults to "" and hides the item.
                if (Info.getPreferenceItem(activity, "isInternationalCustomer", "").equalsIgnoreCase("false")) {
                    localizeString = getActivity().getResources().getString(R.string.IDS_ATTACH_USCHECKING_ACC);
                } else {
                    localizeString = "";
                }
                break;

            case "IDS_ADD_VIRTUAL_DEBITCARD":
                // Supplier "5" is checked first, so it hides the item even when
                // enableAsPayrollPortal is "true". Supplier "4" or an enabled payroll portal
                // selects the VISA text.
                if (Info.getPreferenceItem(activity, "debitCardSupplierId", "").equalsIgnoreCase("5")) {
                    localizeString = "";
                } else if (Info.getPreferenceItem(activity, "debitCardSupplierId", "").equalsIgnoreCase("4") || Info.getPreferenceItem(activity, "enableAsPayrollPortal", "").equalsIgnoreCase("true")) {
                    localizeString = getActivity().getResources().getString(R.string.IDS_ADD_VIRTUAL_DEBITCARD_VISA);
                } else {
                    localizeString = getActivity().getResources().getString(R.string.IDS_ADD_VIRTUAL_DEBITCARD);
                }
                break;

            case "IDS_ADD_PERSONALIZED_DEBITCARD":
                localizeString = getActivity().getResources().getString(R.string.IDS_ADD_PERSONALIZED_DEBITCARD);
                break;

            case "IDS_ADD_PERSONALIZED_DEBITCARD_VISA":
                localizeString = getActivity().getResources().getString(R.string.IDS_ADD_PERSONALIZED_DEBITCARD_VISA);
                break;

            case "IDS_ADD_COMPANION_CARD":
                localizeString = getActivity().getResources().getString(R.string.IDS_ADD_COMPANION_CARD);
                break;

            case "IDS_ADD_INTERNATIONAL_VDC":
                localizeString = getActivity().getResources().getString(R.string.IDS_ADD_INTERNATIONAL_VDC);
                break;

            case "IDS_ADD_INTERNATIONAL_VDC_VISA":
                localizeString = getActivity().getResources().getString(R.string.IDS_ADD_INTERNATIONAL_VDC_VISA);
                break;

            case "IDS_BUY_CRYPTO_CURRENCY":
                // Shown only when all three hold: forceCryptoDisable is "false", CRYPTO_ENABLED
                // contains "true" in any case, and cryptoShow is "1". A missing forceCryptoDisable
                // or cryptoShow hides the item.
                if (!Info.getPreferenceItem(getContext(), "forceCryptoDisable", "").equalsIgnoreCase("false") || !Info.getPreferenceItem(getContext(), "CRYPTO_ENABLED", "false").toUpperCase().contains("TRUE") || !Info.getPreferenceItem(activity, "cryptoShow", "").equalsIgnoreCase("1")) {
                    localizeString = "";
                } else {
                    localizeString = getActivity().getResources().getString(R.string.IDS_BUY_CRYPTO_CURRENCY);
                }
                break;

            case "IDS_REFER_FRIENDS":
                localizeString = getActivity().getResources().getString(R.string.IDS_REFER_FRIENDS);
                break;

            case "IDS_ADD_MYHEALTH":
                localizeString = getActivity().getResources().getString(R.string.IDS_ADD_MYHEALTH);
                break;
        }

        return localizeString;
    }
}
