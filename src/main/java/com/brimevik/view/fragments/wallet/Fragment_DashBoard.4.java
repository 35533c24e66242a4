package com.brimevik.view.fragments.wallet;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.DialogInterface;
import android.content.SharedPreferences;
import android.os.Environment;
import android.text.TextUtils;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.TextView;
import android.widget.Toast;
import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewpager2.widget.ViewPager2;
import com.brimevik.R;
import com.brimevik.appdata.AppData;
import com.brimevik.callback.DialogOkClickSuccess;
import com.brimevik.callback.OnWebViewLoadingFinished;
import com.brimevik.customui.MyEditText;
import com.brimevik.customui.MyTextView;
import com.brimevik.model.AvailableDebitCard;
import com.brimevik.model.AvailableDebitCardBalances;
import com.brimevik.model.CommunicationMessage;
import com.brimevik.model.CompanionCard;
import com.brimevik.model.CompanionCardList;
import com.brimevik.model.CountryCodeList;
import com.brimevik.model.CountryData;
import com.brimevik.model.CreditCardsList;
import com.brimevik.model.CurrentMCashBalanceResponse;
import com.brimevik.model.CustomEvent;
import com.brimevik.model.CustomerPersonalInfo;
import com.brimevik.model.DashboardSectionList;
import com.brimevik.model.DebitCards;
import com.brimevik.model.DebitcardTokenInfo;
import com.brimevik.model.MCashTransaction;
import com.brimevik.model.MoveMoney_In_Out;
import com.brimevik.model.NextStepsData;
import com.brimevik.model.NextStepsList;
import com.brimevik.model.PortfolioTotalValue;
import com.brimevik.model.Security_Items;
import com.brimevik.util.Constants;
import com.brimevik.util.LogFile;
import com.brimevik.util.Utils;
import com.brimevik.view.activity.Info;
import com.brimevik.view.adapters.dashboard.Dashboard_Debitcard;
import com.brimevik.view.adapters.dashboard.SecurityAdapter;
import com.brimevik.view.adapters.dashboard.TransationAdapter;
import com.brimevik.view.dashboard.NextStepInterface;
import com.brimevik.view.dashboard.OnItemSelection;
import com.brimevik.view.dashboard.OnItemSelectionTicket;
import com.yarolegovich.discretescrollview.DiscreteScrollView;

import java.io.File;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Locale;
import java.util.Map;
import java.util.UUID;
import org.json.JSONException;

/**
 * Dashboard screen driven by response events. Shared state lives in static Info fields. Each
 * section's visibility is mirrored in an Info HideShowFlag string, "1" for shown and "0" for
 * hidden, and the two must change together.
 */
public class Fragment_DashBoard extends Fragment implements OnItemSelection, View.OnClickListener, OnWebViewLoadingFinished, OnItemSelectionTicket {

    public RecyclerView histry_list;
    public RecyclerView rv_securitycheckup;
    MyTextView ava_bal;
    MyTextView curr_bal;
    MyTextView badge_txt;
    MyTextView badgetxt_notification;
    MyTextView digital_currency_balance;
    TextView tv_transaction_fee;
    TextView tv_virtualCard;
    MyTextView virtial_card_balance;
    MyTextView physical_card_balance;
    MyTextView physical_balance;
    TextView tv_physicalCard;
    MyTextView txt_Country_Name;
    DiscreteScrollView discreteScrollView;
    MyTextView tv_cardVirtualBalnace;
    MyTextView tv_cardPhysicalBalnace;
    MyEditText moveMoneyamount;
    MyEditText companion_Card_amount;
    TextView money_in_amt;
    TextView money_out_amt;
    TextView month_in_tv;
    TextView month_out_tv;
    TextView tv_atmcashOut;
    TextView tv_badges;
    TextView bank_info;
    TextView card_details;
    TextView activate_physical_card;
    TextView companion_number;
    TextView tvMetalsBalance;
    LinearLayout layout_pending_balance;
    LinearLayout digital_balance;
    LinearLayout lv_webview;
    LinearLayout lv_physical_btn;
    LinearLayout lv_virtual_btn;
    LinearLayout lv_cryptoPortfolio;
    LinearLayout lv_physicalCard;
    LinearLayout lv_allDetails;
    LinearLayout lv_allDebitCards;
    LinearLayout lv_physical_dot;
    LinearLayout lv_virtual_dot;
    LinearLayout lv_moveMoney;
    LinearLayout lv_transCompanion;
    LinearLayout lv_add_companion;
    LinearLayout lv_debit;
    LinearLayout lv_referAFriend;
    LinearLayout lv_physical_card_balance;
    LinearLayout lv_atmcashOut;
    LinearLayout lv_badges;
    LinearLayout ll_precious_metals;
    LinearLayout lv_recentTransation;
    LinearLayout lv_recentTransation_details;
    LinearLayout lv_addPayment;
    LinearLayout lv_addPayment_Game;
    LinearLayout virtual_balance;
    TransationAdapter adapter;
    MyEditText refer_edtMobile;
    MyEditText refer_edtEmail;
    Button btn_load_money;
    ViewPager2 availableCardsViewPager;
    MyTextView btn_virtical;
    MyTextView txt_move_from;
    MyTextView txt_move_to;
    MyTextView txt_companion_card;
    TextView tv_pendingpayment;
    boolean activatePhysicalCard, displayActivatePopUp;
    boolean companionCardUser;
    boolean virtualDocumentWait, virtualCardDocumentApproved;
    boolean physicalDocumentWait, physicalDocumentApproved;
    String physicalSoftFailureId;
    String virtualSoftFailureId;
    /**
     * uniqueID is renewed after every transfer response.
     */
    private String value, uniqueID;
    private SharedPreferences sf;
    Activity activity;
    DebitcardTokenInfo debitcardTokenInfo, debitcardTokenInfoPhysical;
    /**
     * Entries are told apart only by the substrings "isPhysical" and "isFrontImage".
     */
    ArrayList<String> webURLs;
    private SecurityAdapter securityAdapter;
    File virtualFile, physicalFile;
    boolean virtualDocRejected, physicalDocRejected;
    String countryCode;
    String strCountryID, strCountryOptional;
    /**
     * Id of the last activated companion card in the most recent list.
     */
    Integer cardID;
    ArrayList<String> number;
    boolean physicalSoftFailure, virtualSoftFailure;
    String identityFlag;
    /**
     * Set to 1 when the matching step appears in the steps list; not reset by the steps handler.
     */
    int removeCountNextStepsBuyCrypto;
    int removeCountNextStepsACH;
    private List<Map<String, Object>> list;
    private List<Map<String, Object>> countryCodeList;
    NextStepInterface nextStepInterface;
    /**
     * Position passed to the card adapter when its numbers are refreshed.
     */
    private int cardChangedPostion;
    ArrayList<NextStepsList> taskCompleted;
    ArrayList<NextStepsList> nottaskCompleted;
    /**
     * Parallel lists rebuilt together from webURLs. Index i in the first three refers to the same
     * card; array_image skips cards whose image file is empty.
     */
    ArrayList<String> cardNumber, cardHolderName, cardbalance, array_image;


    /**
     * Single dispatcher for server responses, keyed on the token compared case-insensitively.
     * Tokens ending in "True" carry a JSON body whose "success" field decides the branch; those
     * ending in "False" carry an error message. Every branch touches views, so it must run on the
     * main thread.
     */
    public void onEventMainThread(CustomEvent customEvent) {
        if (customEvent.getToken().equalsIgnoreCase("MainPageBalance True")) {
            Utils.dismissLoading(activity);
            boolean success = false;
            try {
                // A missing or non-boolean "success" throws JSONException, leaving success false
                // so the failure branch runs. The same pattern is used in every branch below.
                success = customEvent.getJsonObject().getBoolean("success");
            } catch (JSONException e) {
            }
            if (success) {

                CurrentMCashBalanceResponse responseModel = CurrentMCashBalanceResponse.fromJson(customEvent.getJsonObject());
                if (responseModel != null) {

                    Info.currentBalance = responseModel.getCurrentBalance();
                    Info.availableBalance = responseModel.getAvailableBalance();
                    Info.pendingCount = responseModel.getPendingTransactionCount();
                    // An empty available balance adds the dollar label to the hint. A balance such
                    // as "$12.50" reads as amount, then "($12.50" and the available label.
                    if (!Info.availableBalance.isEmpty()) {

                        moveMoneyamount.setHint(getString(R.string.IDS_AMOUNT) + " (" + Info.availableBalance + " " + getString(R.string.IDS_AVAILABLE) + ")");
                    } else {
                        moveMoneyamount.setHint(getString(R.string.IDS_AMOUNT) + " " + getString(R.string.IDS_DOLLAR) + " (" + Info.availableBalance + " " + getString(R.string.IDS_AVAILABLE) + ")");

                    }

                    // The pending row appears only when the two balance strings differ as text.
                    // "10.0" and "10.00" count as different and show it.
                    if (!Info.availableBalance.equalsIgnoreCase(Info.currentBalance)) {
                        layout_pending_balance.setVisibility(View.VISIBLE);
                        curr_bal.setText(" " + Info.currentBalance);
                    } else {
                        layout_pending_balance.setVisibility(View.GONE);
                    }
                    // The suspend status is persisted on every successful balance response.
                    Info.setPreferenceItem(getActivity(), "mWalletSuspendStatus", responseModel.getStatus());
                    ava_bal.setText(" " + Info.availableBalance);
                    try {
                        if (Info.pendingCount != null) {
                            // Badge rule: 0 hides it, 1 to 9 shows the number, above 9 shows "9+".
                            // A negative count falls into the last branch and shows as given. A
                            // non-numeric value throws and is caught below, leaving the badge as
                            // it was.
                            int pendingTransactionCount = Integer.parseInt(Info.pendingCount);
                            if (pendingTransactionCount == 0) {
                                badge_txt.setVisibility(View.GONE);
                            } else if (pendingTransactionCount > 9) {
                                badge_txt.setText("9+");
                                badge_txt.setVisibility(View.VISIBLE);
                            } else {
                                badge_txt.setText(Info.pendingCount);
                                badge_txt.setVisibility(View.VISIBLE);
                            }
                        }

                    } catch (Exception e) {
                        e.printStackTrace();
                    }
                } else {

                    LogFile.e("Debug : ", "Debug Login Success User object null");

                }

            }
        } else if (customEvent.getToken().equalsIgnoreCase("MainPageBalance False")) {
            Utils.showMessage(activity, customEvent.getErrorMessage());
            Utils.dismissLoading(activity);
        } else if (customEvent.getToken().equalsIgnoreCase("AVAILABLE_DEBIT_BALS True")) {

            boolean success = false;
            try {
                success = customEvent.getJsonObject().getBoolean("success");
            } catch (JSONException e) {
            }
            if (success) {

                AvailableDebitCardBalances responseModel = AvailableDebitCardBalances.fromJson(customEvent.getJsonObject());


                if (responseModel != null) {
                    Info.availableVirtualCardBalance = responseModel.VirtualCardBalance();
                    Info.availablePhysicalCardBalance = responseModel.PhysicalCardBalance();


                    Info.setPreferenceItem(activity, "physicalCardBalanceValue", "" + responseModel.PhysicalCardBalance());
                    Info.setPreferenceItem(activity, "virtualCardBalanceValue", "" + responseModel.VirtualCardBalance());
                    if (Info.virtualCardStatus.equalsIgnoreCase("ACTIVATED")) {
                        if (!Info.getPreferenceItem(activity, "debitCardSupplierId", "").equalsIgnoreCase("4")) {
                            Info.getPreferenceItem(activity, "enableAsPayrollPortal", "").equalsIgnoreCase("true");
                        }
                    }

                    if (Info.physicalCardStatus.equalsIgnoreCase("ACTIVATED")) {
                        if (!Info.getPreferenceItem(activity, "debitCardSupplierId", "").equalsIgnoreCase("4")) {
                            Info.getPreferenceItem(activity, "enableAsPayrollPortal", "").equalsIgnoreCase("true");
                        }
                    }

                    if (Info.availablePhysicalCardBalance != null) {

                        physical_card_balance.setText(responseModel.PhysicalCardBalance());
                    } else {
                        // Placeholder order when no balance came back: the prefix from
                        // CUST_CURRENCY_SYMBOL first, then customerCurrencyShortSymbol, then a
                        // literal dollar zero.
                        if (!Info.getPreferenceItem(activity, "CUST_CURRENCY_SYMBOL", "").equalsIgnoreCase("")) {
                            String currency = Info.getPreferenceItem(activity, "CUST_CURRENCY_SYMBOL", "");
                            // The stored symbol must contain a "-". The text after the first one
                            // becomes the prefix, so "USD-$" gives "$0.00". Without a "-", index 1
                            // is out of range.
                            String[] currency_symbol = currency.split("-");


                            physical_card_balance.setText(currency_symbol[1] + "0.00");
                        } else {
                            if (Info.getPreferenceItem(activity, "CUST_CURRENCY_SYMBOL", "").equalsIgnoreCase("") &&
                                    !Info.getPreferenceItem(activity, "customerCurrencyShortSymbol", "").equalsIgnoreCase("")) {
                                physical_card_balance.setText(Info.getPreferenceItem(activity, "customerCurrencyShortSymbol", "") + "0.00");
                            } else {
                                physical_card_balance.setText("  $0.00");
                            }
                        }


                    }
                    if (Info.availableVirtualCardBalance != null) {
                        virtial_card_balance.setText(responseModel.VirtualCardBalance());
                    } else {
                        if (!Info.getPreferenceItem(activity, "CUST_CURRENCY_SYMBOL", "").equalsIgnoreCase("")) {
                            String currency = Info.getPreferenceItem(activity, "CUST_CURRENCY_SYMBOL", "");
                            String[] currency_symbol = currency.split("-");
                            virtial_card_balance.setText(currency_symbol[1] + "0.00");
                        } else {

                            if (Info.getPreferenceItem(activity, "CUST_CURRENCY_SYMBOL", "").equalsIgnoreCase("") &&
                                    !Info.getPreferenceItem(activity, "customerCurrencyShortSymbol", "").equalsIgnoreCase("")) {
                                virtial_card_balance.setText(Info.getPreferenceItem(activity, "customerCurrencyShortSymbol", "") + "0.00");
                            } else {
                                virtial_card_balance.setText("  $ 0.00");
                            }
                        }

                    }
                    if (Info.getPreferenceItem(activity, "dislayNativeCardView", "").equalsIgnoreCase("true")) {
                        Info.getPreferenceItem(activity, "StorageAllowDeny", "").equalsIgnoreCase("true");
                    }
                }

                // Chooses the ATM row label in priority order. Both cash-out and cash-in enabled
                // outside payroll gives the combined label. Cash-out in payroll gives the
                // transactions label. Cash-in outside payroll gives the cash-in label. Anything
                // else hides the row.
                if (Info.getPreferenceItem(getActivity(), "enableATMCashOut", "").equalsIgnoreCase("true") &&
                        Info.getPreferenceItem(getActivity(), "enableATMCashIn", "").equalsIgnoreCase("true") &&
                        Info.getPreferenceItem(getActivity(), "enableAsPayrollPortal", "").equalsIgnoreCase("false")) {
                    lv_atmcashOut.setVisibility(View.VISIBLE);
                    tv_atmcashOut.setText(getActivity().getString(R.string.IDS_ATM_CASH_IN_OUT));
                } else if (Info.getPreferenceItem(getActivity(), "enableATMCashOut", "").equalsIgnoreCase("true") &&
                        Info.getPreferenceItem(getActivity(), "enableAsPayrollPortal", "").equalsIgnoreCase("true")) {
                    lv_atmcashOut.setVisibility(View.VISIBLE);
                    tv_atmcashOut.setText(getActivity().getString(R.string.IDS_ATM_TRANSACTIONS));
                } else if (Info.getPreferenceItem(getActivity(), "enableATMCashIn", "").equalsIgnoreCase("true") &&
                        Info.getPreferenceItem(getActivity(), "enableAsPayrollPortal", "").equalsIgnoreCase("false")) {
                    lv_atmcashOut.setVisibility(View.VISIBLE);
                    tv_atmcashOut.setText(getActivity().getString(R.string.IDS_ATM_TRANSACTION_CASH_IN));
                } else {
                    lv_atmcashOut.setVisibility(View.GONE);
                }



            } else {
                // Same ATM rules as on success, so the row does not depend on whether the balance
                // call worked. Keep both copies identical.
                if (Info.getPreferenceItem(getActivity(), "enableATMCashOut", "").equalsIgnoreCase("true") &&
                        Info.getPreferenceItem(getActivity(), "enableATMCashIn", "").equalsIgnoreCase("true") &&
                        Info.getPreferenceItem(getActivity(), "enableAsPayrollPortal", "").equalsIgnoreCase("false")) {
                    lv_atmcashOut.setVisibility(View.VISIBLE);
                    tv_atmcashOut.setText(getActivity().getString(R.string.IDS_ATM_CASH_IN_OUT));
                } else if (Info.getPreferenceItem(getActivity(), "enableATMCashOut", "").equalsIgnoreCase("true") &&
                        Info.getPreferenceItem(getActivity(), "enableAsPayrollPortal", "").equalsIgnoreCase("true")) {
                    lv_atmcashOut.setVisibility(View.VISIBLE);
                    tv_atmcashOut.setText(getActivity().getString(R.string.IDS_ATM_TRANSACTIONS));
                } else if (Info.getPreferenceItem(getActivity(), "enableATMCashIn", "").equalsIgnoreCase("true") &&
                        Info.getPreferenceItem(getActivity(), "enableAsPayrollPortal", "").equalsIgnoreCase("false")) {
                    lv_atmcashOut.setVisibility(View.VISIBLE);
                    tv_atmcashOut.setText(getActivity().getString(R.string.IDS_ATM_TRANSACTION_CASH_IN));
                } else {
                    lv_atmcashOut.setVisibility(View.GONE);
                }

                // On a failed balance call only the physical card text is reset to a zero
                // placeholder; the virtual card text keeps whatever it showed before.
                if (!Info.getPreferenceItem(activity, "CUST_CURRENCY_SYMBOL", "").equalsIgnoreCase("")) {
                    String currency = Info.getPreferenceItem(activity, "CUST_CURRENCY_SYMBOL", "");


                    String[] currency_symbol = currency.split("-");
                    physical_card_balance.setText(currency_symbol[1] + "0.00");
                } else {
                    if (Info.getPreferenceItem(activity, "CUST_CURRENCY_SYMBOL", "").equalsIgnoreCase("") &&
                            !Info.getPreferenceItem(activity, "customerCurrencyShortSymbol", "").equalsIgnoreCase("")) {
                        physical_card_balance.setText(Info.getPreferenceItem(activity, "customerCurrencyShortSymbol", "") + "0.00");
                    } else {
                        physical_card_balance.setText("  $ 0.00");
                    }
                }


            }

        } else if (customEvent.getToken().equalsIgnoreCase("CryptoBal True")) {
            Utils.dismissLoading(activity);

            boolean success = false;
            try {
                success = customEvent.getJsonObject().getBoolean("success");
            } catch (JSONException e) {
            }
            if (success) {
                try {

                    // The section's visibility follows totalBalance, but the shown text and
                    // cryptoBalance use currentTotalBalance. A non-numeric total throws and skips
                    // both updates.
                    String currentBalance = customEvent.getJsonObject().getJSONObject("data").getString("currentTotalBalance");
                    String balance = customEvent.getJsonObject().getJSONObject("data").getString("totalBalance");
                    float totalbalance = Float.parseFloat(balance);

                    if (totalbalance > 0) {

                        // Crypto is shown only when forceCryptoDisable is exactly "false" (unset
                        // hides it), CRYPTO_ENABLED contains "TRUE" in any case, and cryptoShow is
                        // "1".
                        if (Info.getPreferenceItem(getContext(), "forceCryptoDisable", "").equalsIgnoreCase("false") &&
                                Info.getPreferenceItem(getContext(), "CRYPTO_ENABLED", "false").toUpperCase().contains("TRUE")) {
                            if (Info.getPreferenceItem(activity, "cryptoShow", "").equalsIgnoreCase("1")) {
                                digital_balance.setVisibility(View.VISIBLE);
                            } else {
                                digital_balance.setVisibility(View.GONE);
                            }
                        } else {
                            digital_balance.setVisibility(View.GONE);
                        }
                        // The link flag follows the balance alone, regardless of the display flags
                        // above.
                        Info.showdigitalsLink = true;

                    } else {
                        digital_balance.setVisibility(View.GONE);
                        Info.showdigitalsLink = false;
                    }
                    digital_currency_balance.setText(currentBalance);
                    Info.cryptoBalance = currentBalance;


                } catch (Exception e) {
                    e.printStackTrace();
                }


            }
        } else if (customEvent.getToken().equalsIgnoreCase("GET_COUNTRY_CODE True")) {
            Utils.dismissLoading(activity);

            boolean success = false;
            try {
                success = customEvent.getJsonObject().getBoolean("success");
            } catch (JSONException e) {
            }
            if (success) {
                // The country code list is rebuilt from scratch on every response, empty on
                // failure.
                countryCodeList = new ArrayList<Map<String, Object>>();

                ArrayList<CountryCodeList> data = CountryCodeList.listFromJson(customEvent.getJsonObject());
                if (data != null && data.size() > 0) {
                    Map<String, Object> item;
                    for (CountryCodeList model : data) {
                        item = new HashMap<String, Object>();

                        String id = model.getId();
                        String countryCode = model.getCountryCode();
                        String countryText = model.getCountryText();

                        item.put("id", id);
                        item.put("countryCode", countryCode);
                        item.put("countryText", countryText);
                        countryCodeList.add(item);
                        number.add(model.getId());
                        // The entry with id "229" becomes the preselected country; if several
                        // match, the last one wins.
                        if (id.equalsIgnoreCase("229")) {
                            txt_Country_Name.setText(countryText);
                            strCountryID = id;
                            strCountryOptional = countryCode;
                        }
                    }
                }
            } else {
                String errormessage = "";
                try {
                    errormessage = customEvent.getJsonObject().getString("errorMessage");
                } catch (JSONException e) {
                }
                Info.response = errormessage;

                countryCodeList = new ArrayList<Map<String, Object>>();
            }
            // Shared response text is cleared after every country code event.
            Info.response = null;
            Utils.dismissLoading(activity);


        } else if (customEvent.getToken().equalsIgnoreCase("GET_COUNTRY_CODE False")) {
            Utils.showMessage(activity, customEvent.getErrorMessage());
            Utils.dismissLoading(activity);
        } else if (customEvent.getToken().equalsIgnoreCase("LIST_OF_COUNTRY True")) {
            boolean success = false;
            try {
                success = customEvent.getJsonObject().getBoolean("success");
            } catch (JSONException e) {
            }
            if (success) {
                ArrayList<CountryData> data = CountryData.listFromJson(customEvent.getJsonObject());
                if (data != null && data.size() > 0) {
                    // The shared country list is cleared only when the response has entries; an
                    // empty success keeps the old list.
                    Info.countryList.clear();
                    Map<String, Object> item;

                    for (CountryData model : data) {
                        item = new HashMap<String, Object>();

                        String countryname = model.getCountryName();
                        String id = model.getId();


                        item.put("countryName", countryname);
                        item.put("id", id);

                        Info.countryList.add(item);
                        // The loading indicator is dismissed only when at least one country
                        // arrives.
                        Utils.dismissLoading(activity);
                        number.add(model.getId());
                    }
                }
            } else {
                String errormessage = "";
                try {
                    errormessage = customEvent.getJsonObject().getString("errorMessage");
                } catch (JSONException e) {
                }
                if (!errormessage.equalsIgnoreCase(""))
                    Info.response = errormessage;
                Toast.makeText(getActivity(), Info.response, Toast.LENGTH_SHORT).show();
            }
            Info.response = null;
        } else if (customEvent.getToken().equalsIgnoreCase("LIST_OF_COUNTRY False")) {
            Utils.showMessage(getActivity(), customEvent.getErrorMessage());
            Utils.dismissLoading(activity);
        } else if (customEvent.getToken().equalsIgnoreCase("REFER_A_FRIEND True")) {
            Utils.dismissLoading(activity);
            boolean success = false;
            try {
                success = customEvent.getJsonObject().getBoolean("success");
            } catch (JSONException e) {
            }
            if (success) {

                AlertDialog.Builder alert = new AlertDialog.Builder(activity);
                alert.setMessage(activity.getString(R.string.IDS_REFER_A_FRIEND_SUCCESS));
                alert.setPositiveButton(activity.getString(R.string.IDS_OK), new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialog, int whichButton) {
                    }
                });
                alert.show();
            } else {
                String errormessage = "";
                try {
                    errormessage = customEvent.getJsonObject().getString("errorMessage");
                } catch (JSONException e) {
                }
                Info.response = errormessage;
                Toast.makeText(activity, Info.response, Toast.LENGTH_SHORT).show();
            }

            // Both referral fields are cleared after every response, success or failure.
            Utils.dismissLoading(activity);
            Info.response = null;
            refer_edtMobile.setText("");
            refer_edtEmail.setText("");

        } else if (customEvent.getToken().equalsIgnoreCase("REFER_A_FRIEND False")) {
            Utils.showMessage(activity, customEvent.getErrorMessage());
            Utils.dismissLoading(activity);
        } else if (customEvent.getToken().equalsIgnoreCase("LIST_OF_COMPANION_CARDS True")) {
            boolean success = false;
            try {
                success = customEvent.getJsonObject().getBoolean("success");
            } catch (JSONException e) {
            }
            if (success) {

                // Both companion lists start empty on each successful response, so cards from
                // earlier responses never linger.
                Info.companion_List = new ArrayList<>();
                Info.active_companion_List_MW = new ArrayList<>();


                CompanionCardList model = CompanionCardList.fromJson(customEvent.getJsonObject());
                Info.canOrderCards = model.getCanOrderCards();
                if (!Info.canOrderCards) {
                    lv_add_companion.setVisibility(View.GONE);
                    Info.addCompanionHideShowFlag = "0";
                } else {
                    try {
                        if (!Info.getPreferenceItem(activity, "debitCardSupplierId", "").equalsIgnoreCase("4") &&
                                !Info.getPreferenceItem(activity, "enableAsPayrollPortal", "").equalsIgnoreCase("true")) {
                            // companion_List was replaced with an empty list just above, so at
                            // this point the size test always fails and the template is shown
                            // unchanged. The per-card loop below fills in the real count.
                            if (Info.companion_List.size() > 0) {

                                // replace swaps every "0" character in the template for the count.
                                // A template holding "0" with three cards shows "3", and any other
                                // zero in the text is replaced as well.
                                String companion = activity.getResources().getString(R.string.IDS_FOUR_COMPANIONS).replace("0", Info.companion_List.size() + "");
                                companion_number.setText(companion);
                            } else {
                                String companion = activity.getResources().getString(R.string.IDS_FOUR_COMPANIONS);
                                companion_number.setText(companion);
                            }

                        } else {
                            if (Info.companion_List.size() > 0) {
                                String companion = activity.getResources().getString(R.string.IDS_COMPANIONS_DES2_VISA).replace("0", Info.companion_List.size() + "");
                                companion_number.setText(companion);
                            } else {
                                String companion = activity.getResources().getString(R.string.IDS_COMPANIONS_DES2_VISA);
                                companion_number.setText(companion);
                            }
                        }
                    } catch (Exception e) {
                        e.printStackTrace();
                    }

                }


                boolean isDataAvailable = false;
                Map<String, Object> companion_mw;
                if (model != null) {
                    // The user's own wallet is put first in the transfer list, labelled with the
                    // last four characters of AppData.MDN. For example "5551234567" becomes
                    // "*4567". MDN must have at least four characters.
                    if (AppData.MDN != null) {
                        String lastFourMDN = AppData.MDN;
                        String result = String.valueOf(lastFourMDN.substring(lastFourMDN.length() - 4));
                        companion_mw = new HashMap<String, Object>();
                        companion_mw.put("combinedValue", activity.getString(R.string.IDS_MOBILE_WALLETS) + " *" + result);
                        companion_mw.put("mobileWallet", AppData.MDN);
                        Info.active_companion_List_MW.add(0, companion_mw);
                    }

                    ArrayList<CompanionCard> data = model.getCards();
                    if (data != null && data.size() > 0) {
                        for (CompanionCard model1 : data) {
                            companion_mw = new HashMap<String, Object>();

                            String id = model1.getId();

                            String firstName = model1.getFirstName();

                            String lastName = model1.getLastName();
                            String _mobileWallet = model1.getMobileWallet();

                            String amount = model1.getAvailableBalance();
                            String cardNumber = model1.getCardNumber();
                            String status = model1.getStatus();
                            String transaction_fee = model1.getTransactionFee();
                            companion_mw.put("id", id);
                            companion_mw.put("firstName", firstName);
                            companion_mw.put("lastName", lastName);
                            companion_mw.put("mobileWallet", _mobileWallet);
                            companion_mw.put("availableBalance", amount);
                            companion_mw.put("cardNumber", cardNumber);
                            companion_mw.put("status", status);
                            companion_mw.put("isActive", model1.isActive());
                            companion_mw.put("transactionFee", transaction_fee);
                            companion_mw.put("transactionFeeFloat", model1.getTransactionFeeFloat());

                            // Each card goes into both lists. When an MDN is present, the transfer
                            // list holds one extra leading entry, so indices in the two lists are
                            // offset by one.
                            companion_mw.put("combinedValue", activity.getString(R.string.IDS_COMPANION_MW) + ": " + firstName + " " + lastName);
                            Info.active_companion_List_MW.add(companion_mw);
                            Info.companion_List.add(companion_mw);
                            // Each activated card overwrites the selection, so the last activated
                            // card in response order becomes the default companion. Its id must
                            // parse as an integer.
                            if (model1.getStatus().equalsIgnoreCase("Activated")) {
                                isDataAvailable = true;

                                txt_companion_card.setText(model1.getFirstName() + " (" + model1.getCardNumber() + ")");
                                cardID = Integer.parseInt(model1.getId());
                                // The fee label is shown only for a fee above zero and is filled
                                // from the fee text, not the float.
                                if (model1.getTransactionFeeFloat() > 0) {
                                    tv_transaction_fee.setVisibility(View.VISIBLE);
                                    String fee = String.format(activity.getString(R.string.IDS_TRANSACTION_FEE), model1.getTransactionFee());
                                    tv_transaction_fee.setText(fee);
                                } else {
                                    tv_transaction_fee.setVisibility(View.GONE);
                                }
                            }
                            // The count label is rewritten on each pass, so after the loop it
                            // reflects every card in the response, activated or not.
                            try {
                                if (!Info.getPreferenceItem(activity, "debitCardSupplierId", "").equalsIgnoreCase("4") &&
                                        !Info.getPreferenceItem(activity, "enableAsPayrollPortal", "").equalsIgnoreCase("true")) {
                                    if (Info.companion_List.size() > 0) {
                                        String companion = activity.getResources().getString(R.string.IDS_FOUR_COMPANIONS).replace("0", Info.companion_List.size() + "");
                                        companion_number.setText(companion);
                                    } else {
                                        String companion = activity.getResources().getString(R.string.IDS_FOUR_COMPANIONS);
                                        companion_number.setText(companion);
                                    }

                                } else {
                                    if (Info.companion_List.size() > 0) {
                                        String companion = activity.getResources().getString(R.string.IDS_COMPANIONS_DES2_VISA).replace("0", Info.companion_List.size() + "");
                                        companion_number.setText(companion);
                                    } else {
                                        String companion = activity.getResources().getString(R.string.IDS_COMPANIONS_DES2_VISA);
                                        companion_number.setText(companion);
                                    }
                                }
                            } catch (Exception e) {
                                e.printStackTrace();
                            }

                        }
                        // The transfer-to-companion row needs at least one activated card. When
                        // the card list is empty, its visibility is left as it was.
                        if (isDataAvailable) {
                            lv_transCompanion.setVisibility(View.VISIBLE);
                            Info.transCompanionHideShowFlag = "1";
                        } else {
                            lv_transCompanion.setVisibility(View.GONE);
                            Info.transCompanionHideShowFlag = "0";
                        }
                    }
                }
            } else {
                String errormessage = "";
                try {
                    errormessage = customEvent.getJsonObject().getString("errorMessage");
                } catch (JSONException e) {
                }

                if (!errormessage.equalsIgnoreCase(""))
                    Info.response = errormessage;
                else
                    Info.response = activity.getString(R.string.failure);
                // On failure both companion lists are emptied, as on success.
                Info.companion_List = new ArrayList<>();
                Info.active_companion_List_MW = new ArrayList<>();
            }


        } else if (customEvent.getToken().equalsIgnoreCase("LIST_OF_COMPANION_CARDS False")) {
            Utils.showMessage(activity, customEvent.getErrorMessage());
            Utils.dismissLoading(activity);
        } else if (customEvent.getToken().equalsIgnoreCase("SEND_MONEY_COMPANION_CARD True")) {
            Utils.dismissLoading(activity);
            boolean success = false;
            try {
                success = customEvent.getJsonObject().getBoolean("success");
            } catch (JSONException e) {
            }
            if (success) {
                getCommunicationMessage();
                Constants.showInfoDialogWithOk(getActivity(), "", activity.getString(R.string.IDS_SUCESS_SEND_COMPANION_MESSAGE), 0, new DialogOkClickSuccess() {
                    @Override
                    public void onOkClicked() {
                        // After a companion transfer the encrypted value is saved as "Pin" only
                        // when the user confirms the dialog.
                        SharedPreferences.Editor ed = sf.edit();
                        Utils parser = new Utils(activity);
                        String PIN = parser.encryptInfo(value);
                        ed.putString("Pin", PIN);
                        ed.apply();
                    }
                });
                companion_Card_amount.setText("");
                txt_companion_card.setText("");

            } else {
                String errormessage = "";
                try {
                    errormessage = customEvent.getJsonObject().getString("errorMessage");
                } catch (JSONException e) {
                }

                if (!errormessage.equalsIgnoreCase(""))
                    Info.response = errormessage;
                else
                    Info.response = activity.getString(R.string.failure);

                Utils.showMessage(activity, Info.response);
            }
        } else if (customEvent.getToken().equalsIgnoreCase("SEND_MONEY_COMPANION_CARD False")) {
            Utils.dismissLoading(activity);
            Utils.showMessage(activity, customEvent.getErrorMessage());
        } else if (customEvent.getToken().equalsIgnoreCase("LIST_OF_MOVE_MONEY True")) {
            Utils.dismissLoading(activity);
            boolean success = false;
            try {
                success = customEvent.getJsonObject().getBoolean("success");
            } catch (JSONException e) {
            }
            if (success) {

                MoveMoney_In_Out responseModel = MoveMoney_In_Out.fromJson(customEvent.getJsonObject());
                if (responseModel != null) {
                    // A successful response with no model falls back to zero placeholders using
                    // the same currency order as the card balances.
                    money_in_amt.setText(responseModel.getMoneyInAmount());
                    money_out_amt.setText(responseModel.getMoneyOutAmount());
                    month_in_tv.setText(getString(R.string.IDS_MONEY_IN) + " " + responseModel.getMonthName());
                    month_out_tv.setText(getString(R.string.IDS_MONEY_OUT) + " " + responseModel.getMonthName());
                    Info.moneyInOutGraphHideShowFlag = "0";
                } else {
                    if (!Info.getPreferenceItem(activity, "CUST_CURRENCY_SYMBOL", "").equalsIgnoreCase("")) {
                        String currency = Info.getPreferenceItem(activity, "CUST_CURRENCY_SYMBOL", "");


                        String[] currency_symbol = currency.split("-");
                        money_in_amt.setText(currency_symbol[1] + "0.00");
                        money_out_amt.setText(currency_symbol[1] + "0.00");
                    } else {
                        if (Info.getPreferenceItem(activity, "CUST_CURRENCY_SYMBOL", "").equalsIgnoreCase("") &&
                                !Info.getPreferenceItem(activity, "customerCurrencyShortSymbol", "").equalsIgnoreCase("")) {
                            money_in_amt.setText(Info.getPreferenceItem(activity, "customerCurrencyShortSymbol", "") + "0.00");
                            money_out_amt.setText(Info.getPreferenceItem(activity, "customerCurrencyShortSymbol", "") + "0.00");
                        } else {
                            money_in_amt.setText("  $0.00");
                            money_out_amt.setText("  $0.00");
                        }
                    }
                }
            }
        } else if (customEvent.getToken().equalsIgnoreCase("TRANSACTION_HISTORY True")) {
            boolean success = false;
            try {
                success = customEvent.getJsonObject().getBoolean("success");
            } catch (JSONException e) {
            }
            if (success) {
                Info.transList = new ArrayList<Map<String, Object>>();
                Info.transList.clear();
                ArrayList<MCashTransaction> data = MCashTransaction.listFromJson(customEvent.getJsonObject());
                if (data != null && data.size() > 0) {
                    Info.recentTransationHideShowFlag = "1";
                    Map<String, Object> item;
                    for (MCashTransaction model : data) {
                        item = new HashMap<String, Object>();

                        String date = model.getDate();
                        String description = model.getDescription();
                        String tranType = model.getTranType();
                        String trans_amount = model.getAmount();
                        item.put("date", date);
                        item.put("description", description);
                        item.put("amount", trans_amount);
                        item.put("transactionType", tranType);
                        item.put("type", model.getTranType());
                        item.put("balanceAmount", model.getBalanceAmount());


                        Info.transList.add(item);
                        adapter = new TransationAdapter(activity, Info.transList, Fragment_DashBoard.this);
                        histry_list.setAdapter(adapter);
                    }
                }
                Info.response = activity.getString(R.string.no_record_found);
            } else {
                String errormessage = "";
                try {
                    errormessage = customEvent.getJsonObject().getString("errorMessage");
                } catch (JSONException e) {
                }
                Info.response = errormessage;
                Info.transList = new ArrayList<Map<String, Object>>();

            }

            // An empty history hides the section and records "0".
            if (Info.transList.size() == 0) {
                Info.recentTransationHideShowFlag = "0";
                lv_recentTransation.setVisibility(View.GONE);
            } else {

                try {
                    // Up to five entries, the detail container wraps its content at full width.
                    // With more, it keeps the height from its layout. A non-LinearLayout parent
                    // throws the caught cast exception.
                    if (Info.transList.size() <= 5) {
                        LinearLayout.LayoutParams layoutParams = (LinearLayout.LayoutParams) lv_recentTransation_details.getLayoutParams();
                        layoutParams.height = ViewGroup.LayoutParams.WRAP_CONTENT;
                        layoutParams.width = ViewGroup.LayoutParams.MATCH_PARENT;
                        lv_recentTransation_details.setLayoutParams(layoutParams);
                    }

                } catch (Exception e) {
                    e.printStackTrace();
                }


                lv_recentTransation.setVisibility(View.VISIBLE);
                Info.recentTransationHideShowFlag = "1";
                adapter = new TransationAdapter(activity, Info.transList, Fragment_DashBoard.this);
                LinearLayoutManager mLayoutManager = new LinearLayoutManager(activity);
                histry_list.setLayoutManager(mLayoutManager);
                histry_list.setAdapter(adapter);
            }
            Info.response = null;
        } else if (customEvent.getToken().equalsIgnoreCase("TRANSACTION_HISTORY False")) {
            Utils.dismissLoading(activity);
        } else if (customEvent.getToken().equalsIgnoreCase("AVAILABLE_DEBIT_CARDSIN True")) {
            Utils.dismissLoading(activity);
            boolean success = false;
            try {
                success = customEvent.getJsonObject().getBoolean("success");
            } catch (JSONException e) {
            }
            if (success) {

                AvailableDebitCard responseModel = AvailableDebitCard.fromJson(customEvent.getJsonObject());
                if (responseModel != null) {
                    webURLs.clear();

                    Info.showVirtualCardLink = responseModel.ShowVirtualCard();
                    Info.showPhysicalCardLink = responseModel.ShowPhysicalCard();

                    // Sets both the shared flag and this fragment's copy from one value.
                    Info.isCompanionCardUser = companionCardUser = responseModel.isCompanionCardUser();
                    if (Info.isCompanionCardUser) {
                        btn_virtical.setVisibility(View.GONE);
                        if (!Info.getPreferenceItem(activity, "debitCardSupplierId", "").equalsIgnoreCase("4") &&
                                !Info.getPreferenceItem(activity, "enableAsPayrollPortal", "").equalsIgnoreCase("true")) {
                            physical_balance.setText(activity.getString(R.string.IDS_COMAPNION_CARD));
                        } else {
                            physical_balance.setText(activity.getString(R.string.IDS_COMPANION_CARD_VISA));
                        }
                    }


                    Info.showCompanionCardLink = responseModel.ShowCompanionCard();
                    Info.physicalCardStatus = responseModel.getPhysicalCardStatus();
                    Info.virtualCardStatus = responseModel.getVirtualCardStatus();
                    virtualSoftFailure = responseModel.isVirtualSoftFailure();
                    virtualDocumentWait = responseModel.isVirtualDocumentWait();
                    virtualCardDocumentApproved = responseModel.isVirtualCardDocumentApproved();
                    virtualSoftFailureId = responseModel.getVirtualSoftFailureId();
                    physicalSoftFailureId = responseModel.getPhysicalSoftFailureId();
                    Info.physicalSoftFailureIds = responseModel.getPhysicalSoftFailureId();
                    physicalSoftFailure = responseModel.isPhysicalSoftFailure();
                    Info.physicalSoftFailure = responseModel.isPhysicalSoftFailure();
                    Info.virtualSoftFailure = responseModel.isVirtualSoftFailure();
                    physicalDocumentApproved = responseModel.isPhysicalDocumentApproved();
                    Info.physicalDocumentApproved = responseModel.isPhysicalDocumentApproved();
                    physicalDocumentWait = responseModel.isPhysicalDocumentWait();
                    Info.physicalDocumentWait = responseModel.isPhysicalDocumentWait();
                    activatePhysicalCard = responseModel.isActivatePhysicalCard();
                    Info.isActivePhysicalCard = responseModel.isActivatePhysicalCard();
                    virtualDocRejected = responseModel.isVirtualDocRejected();
                    Info.virtualDocRejected = responseModel.isVirtualDocRejected();
                    physicalDocRejected = responseModel.isPhysicalDocRejected();
                    Info.physicalDocRejected = responseModel.isPhysicalDocRejected();
                    displayActivatePopUp = responseModel.isDisplayActivatePopUp();
                    // With debit cards switched off, the four card-related sections are hidden and
                    // their flags set to "0", and the method returns. The card status fields above
                    // are already copied by then, but the common tail at the end of the method is
                    // skipped for this event.
                    if (Info.getPreferenceItem(activity, "DEBITCARD_ENABLED", "").equalsIgnoreCase("false")) {
                        lv_allDebitCards.setVisibility(View.GONE);
                        lv_debit.setVisibility(View.GONE);
                        Info.debitCardSectionHideShowFlag = "0";
                        lv_moveMoney.setVisibility(View.GONE);
                        Info.moveMoneyHideShowFlag = "0";
                        lv_transCompanion.setVisibility(View.GONE);
                        Info.transCompanionHideShowFlag = "0";
                        lv_add_companion.setVisibility(View.GONE);
                        Info.addCompanionHideShowFlag = "0";
                        return;
                    }
                    // Native card values are set only when both the native view and storage
                    // permission preferences are "true".
                    if (Info.getPreferenceItem(activity, "dislayNativeCardView", "").equalsIgnoreCase("true") &&
                            Info.getPreferenceItem(activity, "StorageAllowDeny", "").equalsIgnoreCase("true")) {
                        cardValueSet();
                    }
                    // physicalCardStatus is compared directly, so the response must supply a
                    // non-null status before this point.
                    if (Info.showPhysicalCardLink && Info.physicalCardStatus.equalsIgnoreCase("ACTIVATED")) {

                        lv_physical_card_balance.setVisibility(View.VISIBLE);
                    } else {
                        lv_physical_card_balance.setVisibility(View.GONE);
                    }
                    if (Info.getPreferenceItem(activity, "dislayNativeCardView", "").equalsIgnoreCase("true") &&
                            Info.getPreferenceItem(activity, "StorageAllowDeny", "").equalsIgnoreCase("true")) {
                        setVirtualCardValue();
                    }
                    setShowHide();
                    // The add-companion row needs a domestic customer ("false" exactly), a shown
                    // physical link and a status other than STAGED. With a shown link but an
                    // international or STAGED customer, the row keeps its earlier visibility.
                    if (Info.getPreferenceItem(activity, "isInternationalCustomer", "").equalsIgnoreCase("false")
                            && Info.showPhysicalCardLink && !Info.physicalCardStatus.equalsIgnoreCase("STAGED")) {
                        lv_add_companion.setVisibility(View.VISIBLE);
                        Info.addCompanionHideShowFlag = "1";
                        getCompanionCardList();
                        if (Info.physicalCardStatus.equalsIgnoreCase("ACTIVATED")) {
                            lv_physical_card_balance.setVisibility(View.VISIBLE);
                        }
                    } else if (!Info.showPhysicalCardLink) {
                        lv_add_companion.setVisibility(View.GONE);
                        Info.addCompanionHideShowFlag = "0";
                        lv_physical_card_balance.setVisibility(View.GONE);
                    }
                    if (!Info.showCompanionCardLink) {
                        Info.showCompanionCardLink.booleanValue();
                    }
                    // A card awaiting activation hides both order buttons. The activation dialog
                    // appears only when the server asks for it.
                    if (Info.physicalCardStatus.equalsIgnoreCase("PENDING_ACTIVATION")) {

                        if (displayActivatePopUp) {
                            dialogActivate();
                        }
                        lv_physical_btn.setVisibility(View.GONE);
                        lv_virtual_btn.setVisibility(View.GONE);

                    }
                    // Companion card users never see order buttons or the add-companion row, but
                    // always see the debit section.
                    if (companionCardUser) {
                        lv_virtual_btn.setVisibility(View.GONE);
                        lv_physical_btn.setVisibility(View.GONE);
                        lv_add_companion.setVisibility(View.GONE);
                        Info.addCompanionHideShowFlag = "0";

                        lv_debit.setVisibility(View.VISIBLE);
                        Info.debitCardSectionHideShowFlag = "1";

                        if (webURLs.size() != 0) {
                            webURLs.size();
                        }
                        if (Info.physicalCardStatus.equalsIgnoreCase("PENDING_ACTIVATION")) {

                            bank_info.setVisibility(View.GONE);
                            card_details.setVisibility(View.GONE);
                            lv_physical_btn.setVisibility(View.GONE);
                            lv_virtual_btn.setVisibility(View.GONE);
                            activate_physical_card.setVisibility(View.VISIBLE);
                            if (!Info.getPreferenceItem(activity, "debitCardSupplierId", "").equalsIgnoreCase("4") &&
                                    !Info.getPreferenceItem(activity, "enableAsPayrollPortal", "").equalsIgnoreCase("true")) {
                                activate_physical_card.setText(activity.getString(R.string.IDS_Activate_YOUR_CARD));
                            } else {
                                activate_physical_card.setText(activity.getString(R.string.IDS_Activate_Physical_Card_VISA));
                            }
                            if (displayActivatePopUp) {
                                dialogActivate();
                            }

                        }

                        if (Info.physicalCardStatus.equalsIgnoreCase("ACTIVATED")) {
                            lv_moveMoney.setVisibility(View.VISIBLE);
                            Info.moveMoneyHideShowFlag = "1";

                            if (Info.getPreferenceItem(activity, "isInternationalCustomer", "").equalsIgnoreCase("false")) {
                                if (companionCardUser) {
                                    bank_info.setVisibility(View.GONE);
                                } else {
                                    bank_info.setVisibility(View.VISIBLE);
                                }

                            } else {
                                bank_info.setVisibility(View.GONE);
                            }
                            card_details.setVisibility(View.VISIBLE);


                        }
                    } else {

                        if (Info.showPhysicalCardLink) {
                            tv_physicalCard.setText(R.string.IDS_PHYSICAL_CARD);
                            lv_physical_dot.setVisibility(View.GONE);
                            lv_physical_btn.setVisibility(View.GONE);
                            lv_debit.setVisibility(View.VISIBLE);
                            Info.debitCardSectionHideShowFlag = "1";

                            if (webURLs.size() == 0 || webURLs.size() == 1) {
                                generateWalletGraphListP("p_visible");
                                physicalDownload();
                                lv_virtual_btn.setVisibility(View.GONE);
                            }
                        } else {
                            tv_physicalCard.setVisibility(View.GONE);
                            lv_physicalCard.setVisibility(View.GONE);
                            lv_physical_dot.setVisibility(View.VISIBLE);
                            lv_physical_btn.setVisibility(View.VISIBLE);
                        }
                    }
                    if (Info.showVirtualCardLink) {
                        tv_virtualCard.setText(R.string.IDS_VIRTUAL_CARD);

                        lv_virtual_dot.setVisibility(View.GONE);
                        lv_virtual_btn.setVisibility(View.GONE);
                        virtual_balance.setVisibility(View.VISIBLE);
                        lv_debit.setVisibility(View.VISIBLE);
                        Info.debitCardSectionHideShowFlag = "1";

                        if (webURLs.size() == 0 || webURLs.size() == 1) {
                            generateWalletGraphList("v_visible");


                        }

                    } else {
                        lv_webview.setVisibility(View.GONE);

                        tv_virtualCard.setVisibility(View.GONE);
                        virtual_balance.setVisibility(View.GONE);

                        lv_virtual_dot.setVisibility(View.VISIBLE);
                        lv_virtual_btn.setVisibility(View.VISIBLE);


                    }

                    // International customers have the debit section hidden and handled
                    // separately. For everyone else the section is forced visible, whatever the
                    // branches above decided.
                    if (Info.getPreferenceItem(activity, "isInternationalCustomer", "").equalsIgnoreCase("true")) {

                        lv_debit.setVisibility(View.GONE);
                        Info.debitCardSectionHideShowFlag = "0";
                        handleInternationalUserDebitCard();
                    } else {

                        lv_debit.setVisibility(View.VISIBLE);
                        Info.debitCardSectionHideShowFlag = "1";
                        lv_allDebitCards.setVisibility(View.VISIBLE);
                        webURLs.clear();

                        // webURLs was cleared on the line above, so this test always passes here,
                        // and the physical download always runs before the virtual one.
                        if (webURLs.size() == 0 || webURLs.size() == 1) {
                            physicalDownload();
                            generateWalletGraphListP("p_visible");
                        }

                        // The virtual card is added when nothing is listed yet, or when exactly
                        // one entry exists and the user is not a companion card user.
                        if (webURLs.size() == 0 || (webURLs.size() == 1 && !Info.isCompanionCardUser)) {
                            virtualDownload();
                            generateWalletGraphList("v_visible");
                        }
                    }
                    // This runs after all the earlier card decisions, so the virtual-only setting
                    // overrides any physical widget they turned on.
                    if (Info.getPreferenceItem(activity, "virtualebitCardOnly", "").equalsIgnoreCase("true")) {
                        lv_physical_dot.setVisibility(View.GONE);
                        lv_physical_btn.setVisibility(View.GONE);
                        lv_physical_card_balance.setVisibility(View.GONE);
                        tv_physicalCard.setVisibility(View.GONE);
                        lv_physicalCard.setVisibility(View.GONE);
                    }
                    setPhysicalCardConditions();

                    // These conditions only ever show move money, never hide it. It is shown for a
                    // virtual card with a non-empty status other than STAGED, or for an ACTIVATED
                    // physical card.
                    if (Info.showVirtualCardLink && !TextUtils.isEmpty(Info.virtualCardStatus) && !Info.virtualCardStatus.equalsIgnoreCase("STAGED")) {
                        lv_moveMoney.setVisibility(View.VISIBLE);
                        Info.moveMoneyHideShowFlag = "1";
                    } else if (Info.showPhysicalCardLink && !TextUtils.isEmpty(Info.physicalCardStatus) && Info.physicalCardStatus.equalsIgnoreCase("ACTIVATED")) {
                        lv_moveMoney.setVisibility(View.VISIBLE);
                        Info.moveMoneyHideShowFlag = "1";
                    }
                    if (Info.showVirtualCardLink && !TextUtils.isEmpty(Info.virtualCardStatus) && !Info.virtualCardStatus.equalsIgnoreCase("STAGED")) {
                        lv_moveMoney.setVisibility(View.VISIBLE);
                        Info.moveMoneyHideShowFlag = "1";
                    } else if (Info.showPhysicalCardLink && !TextUtils.isEmpty(Info.physicalCardStatus) && Info.physicalCardStatus.equalsIgnoreCase("ACTIVATED")) {
                        lv_moveMoney.setVisibility(View.VISIBLE);
                        Info.moveMoneyHideShowFlag = "1";
                    }
                }
            } else {
                if (Info.getPreferenceItem(activity, "DEBITCARD_ENABLED", "").equalsIgnoreCase("false")) {
                    lv_allDebitCards.setVisibility(View.GONE);
                    lv_debit.setVisibility(View.GONE);
                    Info.debitCardSectionHideShowFlag = "0";
                    lv_moveMoney.setVisibility(View.GONE);
                    Info.moveMoneyHideShowFlag = "0";
                    lv_transCompanion.setVisibility(View.GONE);
                    Info.transCompanionHideShowFlag = "0";
                    lv_add_companion.setVisibility(View.GONE);
                    Info.addCompanionHideShowFlag = "0";
                    // Returning here skips the common tail at the end of the method, as on the
                    // success path.
                    return;
                }
                // Failure path: all card widgets are hidden first, and the checks below may turn
                // individual order buttons back on.
                Info.isActivePhysicalCard = false;
                tv_virtualCard.setVisibility(View.GONE);
                lv_webview.setVisibility(View.GONE);
                tv_physicalCard.setVisibility(View.GONE);
                lv_physicalCard.setVisibility(View.GONE);
                lv_physical_dot.setVisibility(View.GONE);
                lv_physical_btn.setVisibility(View.GONE);
                lv_debit.setVisibility(View.GONE);
                Info.debitCardSectionHideShowFlag = "0";
                lv_allDebitCards.setVisibility(View.GONE);
                // International physical applications re-enable the physical button. In
                // virtual-only mode the block below hides it again.
                if (Info.getPreferenceItem(activity, "allowInternationalPhysicalCardToApply", "").equalsIgnoreCase("true")) {
                    lv_physical_btn.setVisibility(View.VISIBLE);
                }
                // With debit cards enabled, virtual-only shows the virtual order button. An
                // explicit non-virtual-only domestic customer gets the physical one instead. Any
                // other combination leaves the buttons as set above.
                if (Info.getPreferenceItem(activity, "DEBITCARD_ENABLED", "").equalsIgnoreCase("true")) {
                    if (Info.getPreferenceItem(activity, "virtualebitCardOnly", "").equalsIgnoreCase("true")) {
                        lv_physical_dot.setVisibility(View.GONE);
                        lv_physical_btn.setVisibility(View.GONE);
                        lv_physical_card_balance.setVisibility(View.GONE);
                        tv_physicalCard.setVisibility(View.GONE);
                        lv_physicalCard.setVisibility(View.GONE);

                        lv_virtual_dot.setVisibility(View.VISIBLE);
                        lv_virtual_btn.setVisibility(View.VISIBLE);
                    } else if (Info.getPreferenceItem(activity, "virtualebitCardOnly", "").equalsIgnoreCase("false")
                            && Info.getPreferenceItem(activity, "isInternationalCustomer", "").equalsIgnoreCase("false")) {
                        lv_physical_dot.setVisibility(View.VISIBLE);
                        lv_physical_btn.setVisibility(View.VISIBLE);
                        lv_virtual_dot.setVisibility(View.GONE);
                        lv_virtual_btn.setVisibility(View.GONE);
                    }

                } else if (Info.getPreferenceItem(activity, "DEBITCARD_ENABLED", "").equalsIgnoreCase("false")) {
                    lv_allDebitCards.setVisibility(View.GONE);
                    lv_debit.setVisibility(View.GONE);
                    Info.debitCardSectionHideShowFlag = "0";

                }
                String errormessage = "";
                try {
                    errormessage = customEvent.getJsonObject().getString("errorMessage");
                } catch (JSONException e) {
                }

                if (!errormessage.equalsIgnoreCase(""))
                    Info.response = errormessage;
                else
                    Info.response = activity.getString(R.string.failure);
            }


        } else if (customEvent.getToken().equalsIgnoreCase("AVAILABLE_DEBIT_CARDSIN False")) {
            Utils.dismissLoading(activity);
        } else if (customEvent.getToken().equalsIgnoreCase("LIST_OF_DEBIT_CARDS True")) {

            boolean success = false;
            try {
                success = customEvent.getJsonObject().getBoolean("success");
            } catch (JSONException e) {
            }
            if (success) {
                // All four debit lists are replaced on success, so removed cards disappear.
                Info.debitcardDashBoard = new ArrayList<Map<String, Object>>();
                Info.debitCard_list = new ArrayList<Map<String, Object>>();
                Info.debitVirtualCardList = new ArrayList<Map<String, Object>>();
                Info.debitPhysicalCardList = new ArrayList<Map<String, Object>>();
                ArrayList<DebitCards> data = DebitCards.listFromJson(customEvent.getJsonObject());
                if (data != null && data.size() > 0) {
                    Map<String, Object> debitCard_list;
                    for (DebitCards model : data) {
                        debitCard_list = new HashMap<String, Object>();
                        String _id = model.getId();


                        String nickName = model.getNickName();
                        String _cardNumber = model.getCardNumber();
                        String _ddaAC = model.getDdaAccountNumber();
                        String _currentBal = model.getCurrentBalance();
                        String _availableBal = model.getAvailableBalance();
                        String _status = model.getIsSuspended();
                        String cardType = model.getCardType();
                        String _routingNumber = model.getRoutingNumber();
                        String _prn = model.getPrn();
                        String cardTypeAlias = model.getCardTypeAlias();
                        String nameOnAccount = model.getNameOnAccount();
                        String isActivated = model.getIsActivated();
                        debitCard_list.put("cardTypeAlias", cardTypeAlias);
                        debitCard_list.put("nameOnAccount", nameOnAccount);
                        debitCard_list.put("nickName", nickName);
                        debitCard_list.put("id", _id);
                        debitCard_list.put("cardNumber", _cardNumber);
                        debitCard_list.put("ddaAcc", _ddaAC);
                        debitCard_list.put("currentBal", _currentBal);
                        debitCard_list.put("availableBal", _availableBal);
                        debitCard_list.put("status", _status);
                        debitCard_list.put("cardType", cardType);
                        debitCard_list.put("routingNumber", _routingNumber);
                        debitCard_list.put("prn", _prn);
                        // Combined label is name, type and number separated by spaces, for example
                        // "Jane Roe Visa 1234".
                        debitCard_list.put("combinationvalue", model.getNameOnAccount() + " " + model.getCardType() + " " + model.getCardNumber());
                        debitCard_list.put("isActivated", isActivated);

                        // Each card with alias "V" or "P" rewrites the amount hint from the
                        // matching cached balance, so the last such card in the list decides the
                        // hint.
                        if (cardTypeAlias != null && cardTypeAlias.toString().equalsIgnoreCase("V")) {
                            moveMoneyamount.setHint(getString(R.string.IDS_AMOUNT) + " (" + Info.availableVirtualCardBalance + " " + getString(R.string.IDS_AVAILABLE) + ")");
                        } else if (cardTypeAlias != null && cardTypeAlias.toString().equalsIgnoreCase("P")) {
                            moveMoneyamount.setHint(getString(R.string.IDS_AMOUNT) + " (" + Info.availablePhysicalCardBalance + " " + getString(R.string.IDS_AVAILABLE) + ")");
                        }

                        // Every alias other than "V" is filed as a physical card.
                        if (cardTypeAlias.equalsIgnoreCase("V")) {
                            if (model.getCardNumber() != null) {
                                String cardNumberVirtual = model.getCardNumber();

                                // Only the last four digits are kept. "1234567890123456" becomes
                                // "xxxx xxxx xxxx 3456", and the card number needs at least four
                                // characters.
                                Info.dashboardCardNumberVirtual = "xxxx xxxx xxxx " + cardNumberVirtual.substring(cardNumberVirtual.length() - 4);
                                Info.dashboardNameOnCardVirtual = model.getNameOnAccount();
                                Info.dashboardVirtualCardTypeID = model.getId();
                                Info.debitVirtualCardList.add(debitCard_list);

                            }
                        } else {
                            if (model.getCardNumber() != null) {
                                String cardNumberPhysical = model.getCardNumber();
                                Info.dashboardCardNumberPhysical = "xxxx xxxx xxxx " + cardNumberPhysical.substring(cardNumberPhysical.length() - 4);
                                Info.dashboardNameOnCardPhysical = model.getNameOnAccount();
                                Info.dashboardPhysicalCardTypeID = model.getId();
                                Info.debitPhysicalCardList.add(debitCard_list);

                            }
                        }
                        // Every card lands in the dashboard list, including those with no number
                        // that were left out of the typed lists above.
                        Info.debitcardDashBoard.add(debitCard_list);
                    }

                }
            } else {
                String errormessage = "";
                try {
                    errormessage = customEvent.getJsonObject().getString("errorMessage");
                } catch (JSONException e) {
                }

                if (!errormessage.equalsIgnoreCase(""))
                    Info.response = errormessage;
                else
                    Info.response = activity.getString(R.string.failure);
                // Only the dashboard list is reset on failure; the virtual and physical lists keep
                // earlier entries.
                Info.debitcardDashBoard = new ArrayList<Map<String, Object>>();


            }

        } else if (customEvent.getToken().equalsIgnoreCase("LIST_OF_DEBIT_CARDS False")) {
            Utils.dismissLoading(activity);
        } else if (customEvent.getToken().equalsIgnoreCase("MOVE_MONEY_TO_DEBIT_CARDS True")) {
            Utils.dismissLoading(activity);

            boolean success = false;
            try {
                success = customEvent.getJsonObject().getBoolean("success");
            } catch (JSONException e) {
            }
            if (success) {
                uniqueID = "";
                SharedPreferences.Editor ed = sf.edit();
                Utils parser = new Utils(activity);
                // Here the encrypted value is saved as "Pin" as soon as the transfer succeeds,
                // without waiting for the dialog.
                String PIN = parser.encryptInfo(value);
                ed.putString("Pin", PIN);
                ed.apply();
                moveMoneyamount.setText("");
                txt_move_from.setText("");
                txt_move_to.setText("");

                getCommunicationMessage();
                // Balances are requested again so the card amounts reflect the transfer.
                GetAvailableBalances();

                Constants.showInfoDialogWithOk(getActivity(), "", activity.getString(R.string.IDS_SECURITY_CODE_SUCCESS_MESSAGE), 0, new DialogOkClickSuccess() {
                    @Override
                    public void onOkClicked() {
                    }
                });
                // A fresh random id is in place after every transfer response, success or failure,
                // so the next transfer starts with a different one.
                uniqueID = UUID.randomUUID().toString();
            } else {
                uniqueID = "";
                String errormessage = "";
                try {
                    errormessage = customEvent.getJsonObject().getString("errorMessage");
                } catch (JSONException e) {
                }
                if (!errormessage.equalsIgnoreCase(""))
                    Info.response = errormessage;

                else
                    Info.response = activity.getString(R.string.failure);
                Toast.makeText(activity, Info.response, Toast.LENGTH_LONG).show();
                uniqueID = UUID.randomUUID().toString();
            }
            Info.response = null;
        } else if (customEvent.getToken().equalsIgnoreCase("MOVE_MONEY_TO_DEBIT_CARDS False")) {
            Utils.showMessage(activity, customEvent.getErrorMessage());
            Utils.dismissLoading(activity);
        } else if (customEvent.getToken().equalsIgnoreCase("MOVE_MONEY_TO_MWALLET True")) {
            Utils.dismissLoading(activity);
            boolean success = false;
            try {
                success = customEvent.getJsonObject().getBoolean("success");
            } catch (JSONException e) {
            }
            if (success) {
                uniqueID = "";
                SharedPreferences.Editor ed = sf.edit();
                Utils parser = new Utils(activity);
                String PIN = parser.encryptInfo(value);
                ed.putString("Pin", PIN);
                ed.apply();
                moveMoneyamount.setText("");
                txt_move_from.setText("");
                txt_move_to.setText("");
                // Same id renewal as for transfers to debit cards: a new id follows every
                // response.
                uniqueID = UUID.randomUUID().toString();
                getCommunicationMessage();
                GetAvailableBalances();
                Constants.showInfoDialogWithOk(getActivity(), "", activity.getString(R.string.IDS_SECURITY_CODE_SUCCESS_MESSAGE), 0, new DialogOkClickSuccess() {
                    @Override
                    public void onOkClicked() {
                    }
                });
            } else {
                uniqueID = "";
                String errormessage = "";
                try {
                    errormessage = customEvent.getJsonObject().getString("errorMessage");
                } catch (JSONException e) {
                }
                if (!errormessage.equalsIgnoreCase(""))
                    Info.response = errormessage;

                else
                    Info.response = activity.getString(R.string.failure);
                Toast.makeText(activity, Info.response, Toast.LENGTH_LONG).show();
                uniqueID = UUID.randomUUID().toString();
            }
            Info.response = null;
        } else if (customEvent.getToken().equalsIgnoreCase("MOVE_MONEY_TO_MWALLET False")) {
            Utils.showMessage(activity, customEvent.getErrorMessage());
            Utils.dismissLoading(activity);
        } else if (customEvent.getToken().equalsIgnoreCase("NEXT_STEPS True")) {
            Utils.dismissLoading(activity);
            boolean success = false;
            try {
                success = customEvent.getJsonObject().getBoolean("success");
            } catch (JSONException e) {
            }
            if (success) {

                NextStepsData responseModel = NextStepsData.fromJson(customEvent.getJsonObject());
                if (responseModel != null) {
                    ArrayList<NextStepsList> data = responseModel.getProfileStatusItems();
                    Info.allCompleted = responseModel.isAllCompleted();
                    // The server's all-completed flag sets the badge row first; the per-step count
                    // below can still hide it.
                    if (Info.allCompleted) {

                        Info.badgesHideShowFlag = "0";
                        lv_badges.setVisibility(View.GONE);
                    } else {
                        Info.badgesHideShowFlag = "1";
                        lv_badges.setVisibility(View.VISIBLE);
                    }

                    if (data != null && data.size() > 0) {
                        Info.nextStepsLists.clear();
                        taskCompleted = new ArrayList<NextStepsList>();
                        nottaskCompleted = new ArrayList<NextStepsList>();
                        int count = 0;


                        for (NextStepsList model : data) {
                            // Steps whose content key has no local string (getStringById returns
                            // "") are dropped. Kept steps have their key replaced by the localized
                            // text, so the comparisons below match against localized strings, not
                            // the raw keys.
                            if (!getStringById(model.getContentKey()).equalsIgnoreCase("")) {
                                model.setContentKey(getStringById(model.getContentKey()));
                                Info.nextStepsLists.add(model);
                                if (model.getIsComplete()) {
                                    taskCompleted.add(model);
                                } else {
                                    nottaskCompleted.add(model);
                                }

                                if (model.getContentKey().equalsIgnoreCase(activity.getString(R.string.IDS_BUY_CRYPTO_CURRENCY))) {
                                    // These markers are only ever set to 1 here; nothing in this
                                    // handler resets them.
                                    removeCountNextStepsBuyCrypto = 1;
                                }
                                if (model.getContentKey().equalsIgnoreCase(activity.getString(R.string.IDS_ATTACH_USCHECKING_ACC))) {
                                    removeCountNextStepsACH = 1;
                                }
                                // count holds completed kept steps so far. Badges hide once every
                                // kept step is complete; with three kept steps all done, count 3
                                // equals size 3. The state left after the last kept step is the
                                // one that stays.
                                if (model.getIsComplete()) count++;
                                if (count == Info.nextStepsLists.size()) {
                                    Info.badgesHideShowFlag = "0";
                                    lv_badges.setVisibility(View.GONE);
                                } else if (Info.allCompleted) {
                                    Info.badgesHideShowFlag = "0";
                                    lv_badges.setVisibility(View.GONE);
                                } else {
                                    Info.badgesHideShowFlag = "1";
                                    lv_badges.setVisibility(View.VISIBLE);
                                }
                            }
                            // This literal match sees the localized text for kept steps and the
                            // raw key for dropped ones. identityFlag is only ever set to "1" here,
                            // never cleared.
                            if (model.getContentKey().equalsIgnoreCase("Verify Identity")) {
                                if (String.valueOf(model.getIsComplete()).equalsIgnoreCase("true")) {
                                    identityFlag = "1";

                                }
                            }

                        }

                        try {

                            int taskcompSize = taskCompleted.size();

                            int nottaskcompSize = nottaskCompleted.size();

                            int totalBadges = taskcompSize + nottaskcompSize;

                            String taskCount = String.valueOf(taskcompSize);

                            String ofText = activity.getResources().getString(R.string.IDS_OF).toLowerCase(Locale.ROOT);

                            String totalBadge = String.valueOf(totalBadges);

                            String badgeInfo = taskCount + " " + ofText + " " + totalBadge;

                            // Badge text is "completed of total" put into the template's "0". Two
                            // done out of five gives "2 of 5". The word "of" is lower-cased with
                            // Locale.ROOT, so the device locale does not change the casing.
                            String completedbadge = activity.getResources().getString(R.string.IDS_ACCOUNT_BADGES).replace("0", badgeInfo);

                            tv_badges.setText(completedbadge);
                            tv_badges.setVisibility(View.VISIBLE);
                            Info.nextStep = String.valueOf(taskCompleted.size());
                        } catch (Exception e) {

                            e.printStackTrace();
                        }

                        // Reorders the steps so incomplete ones come first and completed ones
                        // after, each group keeping response order. For example [A done, B open, C
                        // done] becomes [B, A, C].
                        Info.nextStepsLists.clear();
                        nottaskCompleted.addAll(taskCompleted);
                        Info.nextStepsLists.addAll(nottaskCompleted);
                        setViewPagerWithAdapterNext(Info.nextStepsLists, activity, nextStepInterface);

                        if (Info.nextStepsLists != null && Info.nextStepsLists.size() > 0) {
                            String isNextStepShown = Info.getPreferenceItem(activity, "isNextStepShown", "false");
                            // While steps remain incomplete, a "true" shown marker is reset to
                            // "false".
                            if (!Info.allCompleted && isNextStepShown.equalsIgnoreCase("true")) {
                                Info.setPreferenceItem(activity, "isNextStepShown", "false");
                            }
                        }

                        if (Info.nextStepsLists.size() > 1) {
                            // With two or more steps the carousel starts on the second item.
                            discreteScrollView.scrollToPosition(1);
                        }
                    } else {
                        // A response with no steps leaves an empty step list.
                        Info.nextStepsLists = new ArrayList<NextStepsList>();
                    }
                }
            } else {
                Info.nextStepsLists = new ArrayList<NextStepsList>();
                LogFile.e("Debug : ", "Debug NEXT_STEPS Success User object null");

            }
        } else if (customEvent.getToken().equalsIgnoreCase("NEXT_STEPS False")) {
            LogFile.e("Debug : ", "Debug NEXT_STEPS False error message : " + customEvent.getErrorMessage());
            Utils.showMessage(activity, customEvent.getErrorMessage());
            Utils.dismissLoading(activity);
        } else if (customEvent.getToken().equalsIgnoreCase("SECURITY_ITEMS True")) {
            Utils.dismissLoading(activity);
            boolean success = false;
            try {
                success = customEvent.getJsonObject().getBoolean("success");
            } catch (JSONException e) {
            }
            if (success) {
                Info.securityitemList = new ArrayList<>();
                ArrayList<Security_Items> data = Security_Items.listFromJson(customEvent.getJsonObject());
                if (data != null && data.size() > 0) {
                    Map<String, Object> item;
                    for (Security_Items model : data) {
                        item = new HashMap<String, Object>();

                        String activityTime = model.getActivityTime();
                        String eventType = model.getEventType();
                        String ipAddress = model.getIpAddress();

                        item.put("activityTime", activityTime);
                        item.put("eventType", eventType);
                        item.put("ipAddress", ipAddress);
                        Info.securityitemList.add(item);
                    }
                    // With more than four entries, the list height is fixed to four rows. A
                    // measured row of 120 px gives 480 px, and the adapter is reset afterwards.
                    securityAdapter = new SecurityAdapter(activity, Info.securityitemList, height -> {
                        if (Info.securityitemList.size() > 4) {
                            ViewGroup.LayoutParams layoutParams = rv_securitycheckup.getLayoutParams();
                            layoutParams.height = height * 4;
                            rv_securitycheckup.setLayoutParams(layoutParams);
                            securityAdapter.resetAdapter();

                        }
                    });
                    rv_securitycheckup.setAdapter(securityAdapter);
                }
                Info.response = activity.getString(R.string.no_record_found);
            } else {
                String errormessage = "";
                try {
                    errormessage = customEvent.getJsonObject().getString("errorMessage");
                } catch (JSONException e) {
                }
                Info.response = errormessage;
            }

            // The failure branch does not reset securityitemList, so items from an earlier
            // response are still shown.
            if (Info.securityitemList == null || Info.securityitemList.size() == 0) {
                rv_securitycheckup.setVisibility(View.GONE);
            } else {
                securityAdapter = new SecurityAdapter(activity, Info.securityitemList, height -> {
                    if (Info.securityitemList.size() > 4) {
                        ViewGroup.LayoutParams layoutParams = rv_securitycheckup.getLayoutParams();
                        layoutParams.height = height * 4;
                        rv_securitycheckup.setLayoutParams(layoutParams);
                        securityAdapter.resetAdapter();

                    }
                });
                LinearLayoutManager mLayoutManager = new LinearLayoutManager(activity);
                rv_securitycheckup.setLayoutManager(mLayoutManager);
                rv_securitycheckup.setAdapter(securityAdapter);
            }
            Info.response = null;
            Utils.dismissLoading(activity);
        } else if (customEvent.getToken().equalsIgnoreCase("SECURITY_ITEMS False")) {
            Utils.dismissLoading(activity);
        } else if (customEvent.getToken().equalsIgnoreCase("AllowCheckbookLoad True")) {
            Utils.dismissLoading(activity);
            boolean success = false;
            try {
                success = customEvent.getJsonObject().getBoolean("success");
            } catch (JSONException e) {
            }
            if (success) {
                boolean isCheckBook_Available = false;
                try {
                    // A missing "allowCheckbookLoad" field leaves the flag false.
                    isCheckBook_Available = customEvent.getJsonObject().getJSONObject("data").getBoolean("allowCheckbookLoad");
                } catch (JSONException e) {
                }
                Info.addBankAccountLoad = isCheckBook_Available;
            }
        } else if (customEvent.getToken().equalsIgnoreCase("GET_VERIFIED_CREDITCARD True")) {
            boolean success = false;
            try {
                success = customEvent.getJsonObject().getBoolean("success");
            } catch (JSONException e) {
            }
            if (success) {
                // The mapping is inverted from a plain boolean: success stores "0" and failure
                // stores "1", both in memory and in preferences.
                Info.creditCardAvailable = "0";
                Info.setPreferenceItem(activity, "creditCardAvailable", String.valueOf(0));
            } else {
                String errormessage = "";
                try {
                    errormessage = customEvent.getJsonObject().getString("errorMessage");
                } catch (JSONException e) {
                }

                if (!errormessage.equalsIgnoreCase(""))
                    Info.response = errormessage;
                else
                    Info.response = activity.getString(R.string.failure);
                Info.creditCardAvailable = "1";
                Info.setPreferenceItem(activity, "creditCardAvailable", String.valueOf(1));
            }
            Utils.dismissLoading(activity);
            Info.response = null;
        } else if (customEvent.getToken().equalsIgnoreCase("GET_VERIFIED_CREDITCARD False")) {
            Utils.showMessage(activity, customEvent.getErrorMessage());
            Utils.dismissLoading(activity);
        } else if (customEvent.getToken().equalsIgnoreCase("GET_BANK_ACC_LOAD True")) {
            boolean success = false;
            try {
                success = customEvent.getJsonObject().getBoolean("success");
            } catch (JSONException e) {
            }
            if (success) {
                // Same mapping as the credit card check: "0" on success, "1" on failure.
                Info.bankAccountAvailable = "0";
                Info.setPreferenceItem(activity, "bankAccountAvailable", String.valueOf(0));
            } else {
                String errormessage = "";
                try {
                    errormessage = customEvent.getJsonObject().getString("errorMessage");
                } catch (JSONException e) {
                }

                if (!errormessage.equalsIgnoreCase(""))
                    Info.response = errormessage;
                else
                    Info.response = activity.getString(R.string.failure);
                Info.bankAccountAvailable = "1";
                Info.setPreferenceItem(activity, "bankAccountAvailable", String.valueOf(1));
            }
            Utils.dismissLoading(activity);
            Info.response = null;
        } else if (customEvent.getToken().equalsIgnoreCase("GET_BANK_ACC_LOAD False")) {
            Utils.showMessage(activity, customEvent.getErrorMessage());
            Utils.dismissLoading(activity);
        } else if (customEvent.getToken().equalsIgnoreCase("GET_MCOMMUNICATION_MSGS True")) {
            Utils.dismissLoading(activity);
            boolean success = false;
            try {
                success = customEvent.getJsonObject().getBoolean("success");
            } catch (JSONException e) {
            }
            if (success) {
                ArrayList<CommunicationMessage> data = CommunicationMessage.listFromJson(customEvent.getJsonObject());
                if (data != null && data.size() > 0) {
                    for (CommunicationMessage model : data) {
                        // Each message overwrites the count, so the last entry's unread count
                        // decides the badge, using the same 0, 1-9 and 9+ rule as the pending
                        // badge.
                        Info.unreadCount = model.getUnreadCount();

                        try {
                            if (Info.unreadCount != null) {
                                int unreadCount = Integer.parseInt(Info.unreadCount);
                                if (unreadCount == 0) {
                                    badgetxt_notification.setVisibility(View.GONE);
                                } else if (unreadCount > 9) {
                                    badgetxt_notification.setText("9+");
                                    badgetxt_notification.setVisibility(View.VISIBLE);
                                } else {
                                    badgetxt_notification.setText(Info.unreadCount);
                                    badgetxt_notification.setVisibility(View.VISIBLE);
                                }
                            }

                        } catch (Exception e) {
                            e.printStackTrace();
                        }

                    }
                }
            } else {
                String errormessage = "";
                try {
                    errormessage = customEvent.getJsonObject().getString("errorMessage");
                } catch (JSONException e) {
                }
                Info.response = errormessage;
            }
            Utils.dismissLoading(activity);
        } else if (customEvent.getToken().equalsIgnoreCase("GET_MCOMMUNICATION_MSGS False")) {
            Utils.dismissLoading(activity);
        } else if (customEvent.getToken().equalsIgnoreCase("ACTIVATE_PHYSICAL_CARD True")) {
            Utils.dismissLoading(activity);
            boolean success = false;
            try {
                success = customEvent.getJsonObject().getBoolean("success");
            } catch (JSONException e) {
            }
            if (success) {

                if (!Info.getPreferenceItem(activity, "debitCardSupplierId", "").equalsIgnoreCase("4") &&
                        !Info.getPreferenceItem(activity, "enableAsPayrollPortal", "").equalsIgnoreCase("true")) {
                    String message = String.format(getString(R.string.IDS_PREPAID_DEBIT_CARD_ACTIVATED), getApplicationName());
                    Constants.showInfoDialogWithOk(getActivity(), "", message, 0, new DialogOkClickSuccess() {
                        @Override
                        public void onOkClicked() {
                            // The cached masked number and its PCI check value are cleared before
                            // the reload, so the reloaded dashboard does not reuse pre-activation
                            // values.
                            Info.dashboardCardNumberPhysical = "";
                            Info.dataCheckForPhysicalPCI = "";
                            reloadFragment();
                        }
                    });
                } else {
                    String message = String.format(getString(R.string.IDS_DEBIT_CARD_ACTIVATED), getApplicationName());
                    Constants.showInfoDialogWithOk(getActivity(), "", message, 0, new DialogOkClickSuccess() {
                        @Override
                        public void onOkClicked() {
                            Info.dashboardCardNumberPhysical = "";
                            Info.dataCheckForPhysicalPCI = "";
                            reloadFragment();
                        }
                    });
                }

            } else {
                String errormessage = "";
                try {
                    errormessage = customEvent.getJsonObject().getString("errorMessage");
                } catch (JSONException e) {
                }
                Info.response = errormessage;
                Toast.makeText(activity, Info.response, Toast.LENGTH_SHORT).show();
            }
            Utils.dismissLoading(activity);
        } else if (customEvent.getToken().equalsIgnoreCase("ACTIVATE_PHYSICAL_CARD False")) {
            Utils.showMessage(activity, customEvent.getErrorMessage());
            Utils.dismissLoading(activity);
        } else if (customEvent.getToken().equalsIgnoreCase("VIRTUAL_CARD_AFTER_DOC True")) {
            Utils.dismissLoading(activity);
            boolean success = false;
            try {
                success = customEvent.getJsonObject().getBoolean("success");
            } catch (JSONException e) {
            }
            if (success) {
                // After a document upload succeeds, the card options are requested again so the
                // card states above are refreshed.
                GetAvailableOptions();
            } else {
                String errormessage = "";
                try {
                    errormessage = customEvent.getJsonObject().getString("errorMessage");
                } catch (JSONException e) {
                }
                Info.response = errormessage;
                Toast.makeText(activity, Info.response, Toast.LENGTH_SHORT).show();
            }
            Utils.dismissLoading(activity);
        } else if (customEvent.getToken().equalsIgnoreCase("VIRTUAL_CARD_AFTER_DOC False")) {
            Utils.showMessage(activity, customEvent.getErrorMessage());
            Utils.dismissLoading(activity);
        } else if (customEvent.getToken().equalsIgnoreCase("PHYSICAL_CARD_AFTER_DOC True")) {
            Utils.dismissLoading(activity);
            boolean success = false;
            try {
                success = customEvent.getJsonObject().getBoolean("success");
            } catch (JSONException e) {
            }
            if (success) {
                GetAvailableOptions();
            } else {
                String errormessage = "";
                try {
                    errormessage = customEvent.getJsonObject().getString("errorMessage");
                } catch (JSONException e) {
                }
                Info.response = errormessage;
                Toast.makeText(activity, Info.response, Toast.LENGTH_SHORT).show();
            }
            Utils.dismissLoading(activity);
        } else if (customEvent.getToken().equalsIgnoreCase("PHYSICAL_CARD_AFTER_DOC False")) {
            Utils.showMessage(activity, customEvent.getErrorMessage());
            Utils.dismissLoading(activity);
        } else if (customEvent.getToken().equalsIgnoreCase("PORTFOLIO_TOTAL_VALUE_DASHBOARD True")) {
            boolean success = false;
            try {
                success = customEvent.getJsonObject().getBoolean("success");
            } catch (JSONException e) {
            }
            if (success) {

                PortfolioTotalValue model = PortfolioTotalValue.fromJson(customEvent.getJsonObject());

                // The metals total is written only when non-empty. Otherwise the label keeps its
                // previous text while the section stays visible.
                if (model.isMetalAvailable()) {
                    ll_precious_metals.setVisibility(View.VISIBLE);
                    if (!TextUtils.isEmpty(model.getTotalValue()))
                        tvMetalsBalance.setText(model.getTotalValue());
                } else {
                    ll_precious_metals.setVisibility(View.GONE);
                }
            } else {
                String errormessage = "";
                try {
                    errormessage = customEvent.getJsonObject().getString("errorMessage");
                } catch (JSONException e) {
                }
                Info.response = errormessage;
                ll_precious_metals.setVisibility(View.GONE);
            }
        } else if (customEvent.getToken().equalsIgnoreCase("PORTFOLIO_TOTAL_VALUE_DASHBOARD False")) {
            ll_precious_metals.setVisibility(View.GONE);
            Utils.dismissLoading(activity);
        } else if (customEvent.getToken().equalsIgnoreCase("DO_NOT_DISPLAY True")) {
            try {
                customEvent.getJsonObject().getBoolean("success");
            } catch (JSONException e) {
            }
        } else if (customEvent.getToken().equalsIgnoreCase("DO_NOT_DISPLAY False")) {
            Utils.dismissLoading(activity);
        } else if (customEvent.getToken().equalsIgnoreCase("GET_CREDIT_CARD_ACC True")) {

            boolean success = false;
            try {
                success = customEvent.getJsonObject().getBoolean("success");
            } catch (JSONException e) {
            }
            if (success) {
                // allcreditCardAvailable is "0" after success and "1" after failure.
                Info.allcreditCardAvailable = "0";
                list = new ArrayList<>();


                Map<String, Object> map;
                ArrayList<CreditCardsList> data = CreditCardsList.listFromJson(customEvent.getJsonObject());
                if (data != null && data.size() > 0) {
                    for (CreditCardsList model : data) {
                        map = new HashMap<>();

                        String NickName = model.getNickName();
                        // Nicknames come back with markers: "<==>" becomes "#" and ">==<" becomes
                        // ":". For example "Home<==>1" becomes "Home#1".
                        String final_nickName = NickName.replaceAll("<==>", "#").replaceAll(">==<", ":");


                        map.put("cardId", model.getCardId());
                        map.put("nickName", final_nickName);
                        map.put("cardNumber", model.getCardNumber());
                        map.put("cardType", model.getCardType());
                        map.put("cardExpires", model.getCardExpires());
                        map.put("expired", model.getExpired());
                        map.put("primaryCard", model.getPrimaryCard());
                        map.put("isVerified", model.isVerified());


                        // Availability flags are only raised to "1" on success, for cards with a
                        // non-empty id. A success with no cards leaves them at their previous
                        // values; only the failure branch sets "0".
                        if (model.isDebitCard) {
                            if (model.getCardId().length() > 0) {
                                Info.isDebitCardDataAvailable = "1";
                            }
                        } else {
                            if (!model.isDebitCard) {
                                if (model.getCardId().length() > 0) {
                                    Info.isCreditCardDataAvailable = "1";
                                }
                            }
                        }
                    }
                }
            } else {
                Info.isDebitCardDataAvailable = "0";
                Info.isCreditCardDataAvailable = "0";
                String errormessage = "";
                try {
                    errormessage = customEvent.getJsonObject().getString("errorMessage");
                } catch (JSONException e) {
                }

                if (!errormessage.equalsIgnoreCase(""))
                    Info.response = errormessage;
                else
                    Info.response = activity.getString(R.string.failure);
                Info.allcreditCardAvailable = "1";
            }
            Utils.dismissLoading(activity);
            Info.response = null;
        } else if (customEvent.getToken().equalsIgnoreCase("DEBIT_CARDS_TOKEN_INFO_VIRTUAL True")) {
            // The in-flight marker is cleared on every response, True or False, so a new token
            // request can start.
            Info.twiceCallVirtualCard = "0";
            Utils.dismissLoading(activity);
            boolean success = false;
            try {
                success = customEvent.getJsonObject().getBoolean("success");
            } catch (JSONException e) {
            }
            if (success) {
                Utils.dismissLoading(activity);
                debitcardTokenInfo = DebitcardTokenInfo.fromJson(customEvent.getJsonObject());
                if (debitcardTokenInfo != null) {
                    if (debitcardTokenInfo.getDebitcardSupplierId().length() > 0) {
                        // Calls the card info request when the type is the personalized one and
                        // the supplier id is "3" or "4", or when the type is anything else. A
                        // personalized card with supplier "5" is skipped, as is any token with an
                        // empty supplier id.
                        if (debitcardTokenInfo.getCardType().equalsIgnoreCase(activity.getString(R.string.IDS_PERSONALIZED_CONDITION)) && (debitcardTokenInfo.getDebitcardSupplierId().equalsIgnoreCase("3") || debitcardTokenInfo.getDebitcardSupplierId().equalsIgnoreCase("4")) || !debitcardTokenInfo.getCardType().equalsIgnoreCase(activity.getString(R.string.IDS_PERSONALIZED_CONDITION))) {
                            callCardInfoDataURL(debitcardTokenInfo);
                        }
                    }
                }
            } else {
                Info.twiceCallVirtualCard = "0";
                String errormessage = "";
                try {
                    errormessage = customEvent.getJsonObject().getString("errorMessage");
                } catch (JSONException e) {
                    errormessage = activity.getString(R.string.failure);
                }

                Info.response = errormessage;
                Info.response = null;
            }
            Utils.dismissLoading(activity);
        } else if (customEvent.getToken().equalsIgnoreCase("DEBIT_CARDS_TOKEN_INFO_VIRTUAL False")) {
            Info.twiceCallVirtualCard = "0";
        } else if (customEvent.getToken().equalsIgnoreCase("DEBIT_CARDS_TOKEN_INFO_PHYSICAL True")) {
            // Cleared on every response, as for the virtual card.
            Info.twiceCallPhysicalCard = "0";
            Utils.dismissLoading(activity);
            boolean success = false;
            try {
                success = customEvent.getJsonObject().getBoolean("success");
            } catch (JSONException e) {
            }
            if (success) {
                Utils.dismissLoading(activity);
                debitcardTokenInfoPhysical = DebitcardTokenInfo.fromJson(customEvent.getJsonObject());
                if (debitcardTokenInfoPhysical != null) {
                    if (debitcardTokenInfoPhysical.getDebitcardSupplierId().length() > 0) {
                        // Same rule as the virtual token: personalized cards pass only with
                        // supplier "3" or "4", all other types pass.
                        if (debitcardTokenInfoPhysical.getCardType().equalsIgnoreCase(activity.getString(R.string.IDS_PERSONALIZED_CONDITION)) && (debitcardTokenInfoPhysical.getDebitcardSupplierId().equalsIgnoreCase("3") || debitcardTokenInfoPhysical.getDebitcardSupplierId().equalsIgnoreCase("4")) || !debitcardTokenInfoPhysical.getCardType().equalsIgnoreCase(activity.getString(R.string.IDS_PERSONALIZED_CONDITION))) {
                            callCardInfoDataURLP(debitcardTokenInfoPhysical);
                        }
                    }
                    if (Info.getPreferenceItem(activity, "debitCardSupplierId", "").length() > 0) {
                        if (Info.getPreferenceItem(activity, "debitCardSupplierId", "").equalsIgnoreCase("5")) {
                            if (debitcardTokenInfoPhysical.getCardType().length() > 0 && !debitcardTokenInfoPhysical.getCardType().equalsIgnoreCase(getString(R.string.IDS_PERSONALIZED_CONDITION))) {
                                debitcardTokenInfoPhysical.getCardType().equalsIgnoreCase("companioncard");
                            }
                        }
                    }
                }
            } else {
                Info.twiceCallPhysicalCard = "0";
                String errormessage = "";
                try {
                    errormessage = customEvent.getJsonObject().getString("errorMessage");
                } catch (JSONException e) {
                    errormessage = activity.getString(R.string.failure);
                }

                Info.response = errormessage;
                Info.response = null;
            }
            Utils.dismissLoading(activity);
        } else if (customEvent.getToken().equalsIgnoreCase("DEBIT_CARDS_TOKEN_INFO_PHYSICAL False")) {
            Info.twiceCallPhysicalCard = "0";
        } else if (customEvent.getToken().equalsIgnoreCase("CARD_INFO_DATA_VIRTUAL True")) {
            Utils.dismissLoading(activity);
            try {
                // Virtual and physical responses store their token under the same key,
                // PCI_CARD_TOKEN. Whichever arrives last is the one kept.
                if (!TextUtils.isEmpty(customEvent.getJsonObject().getString("access_token"))) {
                    Info.setPreferenceItem(getContext(), "PCI_CARD_TOKEN", customEvent.getJsonObject().getString("access_token"));
                    callPciDataURL();
                }
            } catch (JSONException e) {
                e.printStackTrace();
            }

        } else if (customEvent.getToken().equalsIgnoreCase("CARD_INFO_DATA_VIRTUAL False")) {
            Utils.showMessage(activity, customEvent.getErrorMessage());
            Utils.dismissLoading(activity);
        } else if (customEvent.getToken().equalsIgnoreCase("CARD_INFO_DATA_PHYSICAL True")) {
            Utils.dismissLoading(activity);
            try {
                if (!TextUtils.isEmpty(customEvent.getJsonObject().getString("access_token"))) {
                    Info.setPreferenceItem(getContext(), "PCI_CARD_TOKEN", customEvent.getJsonObject().getString("access_token"));
                    callPciDataURLP();
                }
            } catch (JSONException e) {
                e.printStackTrace();
            }
        } else if (customEvent.getToken().equalsIgnoreCase("CARD_INFO_DATA_PHYSICAL False")) {
            Utils.showMessage(activity, customEvent.getErrorMessage());
            Utils.dismissLoading(activity);
        } else if (customEvent.getToken().equalsIgnoreCase("PCI_INFO_DATA_VIRTUAL True")) {
            try {
                customEvent.getJsonObject().getString("url");
                customEvent.getJsonObject().getString("token");

            } catch (JSONException e) {
                Utils.dismissLoading(activity);
                e.printStackTrace();
            }
        } else if (customEvent.getToken().equalsIgnoreCase("PCI_INFO_DATA_VIRTUAL False")) {
            Utils.dismissLoading(activity);
        } else if (customEvent.getToken().equalsIgnoreCase("PCI_INFO_DATA_PHYSICAL True")) {
            try {
                customEvent.getJsonObject().getString("url");
                customEvent.getJsonObject().getString("token");
            } catch (JSONException e) {
                Utils.dismissLoading(activity);
                e.printStackTrace();
            }

        } else if (customEvent.getToken().equalsIgnoreCase("PCI_INFO_DATA_PHYSICAL False")) {
            Utils.dismissLoading(activity);
        } else if (customEvent.getToken().equalsIgnoreCase("PCI_DATA_VIRTUAL True")) {
            // optLong yields 0 when "cardNumber" is missing or not numeric. The masking below then
            // sees "0" and needs at least four digits. Leading zeros are lost in the conversion,
            // but the last four digits survive: "0012345678901234" becomes 12345678901234, masked
            // as "xxxx xxxx xxxx 1234".
            long pciVirtualCardNumber = customEvent.getJsonObject().optLong("cardNumber");

            Info.dashboardCardNumberVirtual = String.valueOf(pciVirtualCardNumber);
            String dashboardCardNumberVirtual = Info.dashboardCardNumberVirtual;
            Info.dashboardCardNumberVirtual = "xxxx xxxx xxxx " + dashboardCardNumberVirtual.substring(dashboardCardNumberVirtual.length() - 4);

            Info.dataCheckForVirtualPCI = Info.dashboardCardNumberVirtual;

            // The masked virtual number is also persisted. The physical one below is kept only in
            // memory.
            Info.setPreferenceItem(activity, "dashboardCardNumberVirtual", Info.dashboardCardNumberVirtual);
            Info.dashboardNameOnCardVirtual = customEvent.getJsonObject().optString("nameOnCard");


            Utils.dismissLoading(activity);
            // The adapter is read before posting. The lists are rebuilt on a later main-thread
            // pass, after this handler returns.
            Dashboard_Debitcard adapter = (Dashboard_Debitcard) availableCardsViewPager.getAdapter();
            availableCardsViewPager.post(() -> {

                if (adapter != null) {

                    cardNumber.clear();
                    cardHolderName.clear();
                    cardbalance.clear();
                    array_image.clear();
                    // Rebuilds the four card lists in webURLs order. An entry containing
                    // "isPhysical" adds the physical card; one containing "isFrontImage" adds the
                    // virtual card unless the supplier id is "5". Index i of cardNumber,
                    // cardHolderName and cardbalance describe the same card.
                    for (int i = 0; i < webURLs.size(); i++) {

                        if (webURLs.get(i).contains("isPhysical")) {
                            physicalFile = new File(activity.getExternalFilesDir(Environment.DIRECTORY_PICTURES + "/mwallet"), "Physical");
                            // An image path is added only when the saved file is non-empty, so
                            // array_image can be shorter than the other three lists.
                            if (physicalFile.length() > 0) {
                                array_image.add(String.valueOf(physicalFile));
                            }
                            if (Info.physicalCardStatus.equalsIgnoreCase("ACTIVATED")) {
                                cardbalance.add(Info.availablePhysicalCardBalance);
                                if (!Info.getPreferenceItem(activity, "debitCardSupplierId", "").equalsIgnoreCase("4")) {
                                    Info.getPreferenceItem(activity, "enableAsPayrollPortal", "").equalsIgnoreCase("true");
                                }
                                tv_cardPhysicalBalnace.setVisibility(View.GONE);
                                tv_cardVirtualBalnace.setVisibility(View.GONE);
                            } else {
                                // Cards that are not ACTIVATED get an empty balance entry, keeping
                                // the lists aligned.
                                cardbalance.add("");

                            }
                            cardHolderName.add(Info.dashboardNameOnCardPhysical);
                            cardNumber.add(Info.dashboardCardNumberPhysical);
                        }
                        if (webURLs.get(i).contains("isFrontImage")) {
                            if (!Info.getPreferenceItem(activity, "debitCardSupplierId", "").equalsIgnoreCase("5")) {
                                virtualFile = new File(activity.getExternalFilesDir(Environment.DIRECTORY_PICTURES + "/mwallet"), "virtual");
                                if (virtualFile.length() > 0) {
                                    array_image.add(String.valueOf(virtualFile));
                                }
                                if (Info.virtualCardStatus.equalsIgnoreCase("ACTIVATED")) {
                                    cardbalance.add(Info.availableVirtualCardBalance);
                                    if (!Info.getPreferenceItem(activity, "debitCardSupplierId", "").equalsIgnoreCase("4")) {
                                        Info.getPreferenceItem(activity, "enableAsPayrollPortal", "").equalsIgnoreCase("true");
                                    }
                                } else {
                                    cardbalance.add("");

                                }
                                cardHolderName.add(Info.dashboardNameOnCardVirtual);
                                cardNumber.add(Info.dashboardCardNumberVirtual);
                            }
                        }
                    }
                    // The view animation is cleared before the adapter refresh, so the rebuilt
                    // cards appear without it.
                    availableCardsViewPager.setAnimation(null);
                    adapter.refreshList();
                    adapter.refreshListCard(cardChangedPostion, cardNumber);
                }

            });
        } else if (customEvent.getToken().equalsIgnoreCase("PCI_DATA_VIRTUAL False")) {
            Utils.dismissLoading(activity);
        } else if (customEvent.getToken().equalsIgnoreCase("PCI_DATA_PHYSICAL True")) {
            long pciPhysicalCardNumber = customEvent.getJsonObject().optLong("cardNumber");

            Info.dashboardCardNumberPhysical = String.valueOf(pciPhysicalCardNumber);
            String dashboardCardNumberPhysical = Info.dashboardCardNumberPhysical;
            Info.dashboardCardNumberPhysical = "xxxx xxxx xxxx " + dashboardCardNumberPhysical.substring(dashboardCardNumberPhysical.length() - 4);

            Info.dataCheckForPhysicalPCI = Info.dashboardCardNumberPhysical;
            Info.dashboardNameOnCardPhysical = customEvent.getJsonObject().optString("nameOnCard");

            Utils.dismissLoading(activity);
            Dashboard_Debitcard adapter = (Dashboard_Debitcard) availableCardsViewPager.getAdapter();
            availableCardsViewPager.post(() -> {
                // A null adapter means the card pager was not set up, and the rebuild is skipped.
                if (adapter != null) {
                    cardNumber.clear();
                    cardHolderName.clear();
                    cardbalance.clear();
                    array_image.clear();
                    // Same rebuild as for the virtual response. Keep both loops in step so the
                    // card order and list alignment match.
                    for (int i = 0; i < webURLs.size(); i++) {
                        if (webURLs.get(i).contains("isPhysical")) {
                            physicalFile = new File(activity.getExternalFilesDir(Environment.DIRECTORY_PICTURES + "/mwallet"), "Physical");
                            if (physicalFile.length() > 0) {
                                array_image.add(String.valueOf(physicalFile));
                            }
                            if (Info.physicalCardStatus.equalsIgnoreCase("ACTIVATED")) {
                                cardbalance.add(Info.availablePhysicalCardBalance);
                                if (!Info.getPreferenceItem(activity, "debitCardSupplierId", "").equalsIgnoreCase("4")) {
                                    Info.getPreferenceItem(activity, "enableAsPayrollPortal", "").equalsIgnoreCase("true");
                                }
                                tv_cardVirtualBalnace.setVisibility(View.GONE);
                            } else {
                                cardbalance.add("");
                            }
                            cardHolderName.add(Info.dashboardNameOnCardPhysical);
                            cardNumber.add(Info.dashboardCardNumberPhysical);
                        }
                        if (webURLs.get(i).contains("isFrontImage")) {
                            if (!Info.getPreferenceItem(activity, "debitCardSupplierId", "").equalsIgnoreCase("5")) {
                                virtualFile = new File(activity.getExternalFilesDir(Environment.DIRECTORY_PICTURES + "/mwallet"), "virtual");
                                if (virtualFile.length() > 0) {
                                    array_image.add(String.valueOf(virtualFile));
                                }
                                if (Info.virtualCardStatus.equalsIgnoreCase("ACTIVATED")) {
                                    cardbalance.add(Info.availableVirtualCardBalance);
                                    if (!Info.getPreferenceItem(activity, "debitCardSupplierId", "").equalsIgnoreCase("4")) {
                                        Info.getPreferenceItem(activity, "enableAsPayrollPortal", "").equalsIgnoreCase("true");
                                    }
                                } else {
                                    cardbalance.add("");
                                }
                                cardHolderName.add(Info.dashboardNameOnCardVirtual);
                                cardNumber.add(Info.dashboardCardNumberVirtual);
                            }
                        }
                    }
                    availableCardsViewPager.setAnimation(null);
                    adapter.refreshList();
                    adapter.refreshListCard(cardChangedPostion, cardNumber);
                }
            });
        } else if (customEvent.getToken().equalsIgnoreCase("PCI_DATA_PHYSICAL False")) {
            Utils.dismissLoading(activity);
        } else if (customEvent.getToken().equalsIgnoreCase("GET_CUSTOMER_PERSONAL_INFO True")) {
            Utils.dismissLoading(getActivity());

            boolean success = false;
            try {
                success = customEvent.getJsonObject().getBoolean("success");
            } catch (JSONException e) {
            }
            if (success) {
                CustomerPersonalInfo responseModel = CustomerPersonalInfo.objectFromJson(customEvent.getJsonObject());

                responseModel.getFirstName();

                // Card holder name is "first last", or whichever part is non-empty. When both are
                // empty, the stored name is left unchanged.
                if (responseModel.getFirstName().length() > 0 && responseModel.getLastName().length() > 0) {
                    Info.setPreferenceItem(activity, "CardHolderName", responseModel.getFirstName() + " " + responseModel.getLastName());
                } else if (responseModel.getFirstName().length() > 0) {
                    Info.setPreferenceItem(activity, "CardHolderName", responseModel.getFirstName());
                } else if (responseModel.getLastName().length() > 0) {
                    Info.setPreferenceItem(activity, "CardHolderName", responseModel.getLastName());
                }
            } else {
                String errormessage = "";
                try {
                    errormessage = customEvent.getJsonObject().getString("errorMessage");
                } catch (JSONException e) {
                }
                Info.response = errormessage;
            }
            Utils.dismissLoading(getActivity());
            Info.response = null;
        } else if (customEvent.getToken().equalsIgnoreCase("GET_CUSTOMER_PERSONAL_INFO False")) {
            Utils.dismissLoading(getActivity());
        } else if (customEvent.getToken().equalsIgnoreCase("DASHBOARD_SECTION True")) {
            Utils.dismissLoading(activity);
            boolean success = false;
            try {
                success = customEvent.getJsonObject().getBoolean("success");
            } catch (JSONException e) {
            }
            // The section list is reset even on failure. An empty list makes later unmatched
            // events skip the section layout.
            Info.dashboardSection = new ArrayList<>();
            if (success) {
                // Existing section views are removed only on success; a failure leaves the current
                // layout in place.
                lv_allDetails.removeAllViews();
                ArrayList<DashboardSectionList> data = DashboardSectionList.listFromJson(customEvent.getJsonObject());
                if (data != null && data.size() > 0) {

                    Map<String, Object> map;
                    for (DashboardSectionList model : data) {
                        map = new HashMap<>();
                        String sectionName = model.getSectionName();


                        map.put("sectionName", sectionName);
                        map.put("position", model.getPosition());
                        map.put("isActive", model.getIsActive());
                        Info.dashboardSection.add(map);
                    }
                    // Entries whose position is the string "1" to "12" are laid out in response
                    // order, not sorted by position. Any other value, including a non-string
                    // object, is skipped.
                    for (int i = 0; i < Info.dashboardSection.size(); i++) {

                        if (Info.dashboardSection.get(i).get("position").equals("1")) {

                            dashboardUISection(Info.dashboardSection.get(i).get("sectionName").toString(), Info.dashboardSection.get(i).get("isActive").toString(),
                                    Info.dashboardSection.get(i).get("position").toString());

                        } else if (Info.dashboardSection.get(i).get("position").equals("2")) {
                            dashboardUISection(Info.dashboardSection.get(i).get("sectionName").toString(), Info.dashboardSection.get(i).get("isActive").toString(),
                                    Info.dashboardSection.get(i).get("position").toString());

                        }
                        else if (Info.dashboardSection.get(i).get("position").equals("3")) {
                            dashboardUISection(Info.dashboardSection.get(i).get("sectionName").toString(), Info.dashboardSection.get(i).get("isActive").toString(),
                                    Info.dashboardSection.get(i).get("position").toString());

                        }
                        else if (Info.dashboardSection.get(i).get("position").equals("4")) {
                            dashboardUISection(Info.dashboardSection.get(i).get("sectionName").toString(), Info.dashboardSection.get(i).get("isActive").toString(),
                                    Info.dashboardSection.get(i).get("position").toString());

                        }
                        else if (Info.dashboardSection.get(i).get("position").equals("5")) {
                            dashboardUISection(Info.dashboardSection.get(i).get("sectionName").toString(), Info.dashboardSection.get(i).get("isActive").toString(),
                                    Info.dashboardSection.get(i).get("position").toString());

                        }
                        else if (Info.dashboardSection.get(i).get("position").equals("6")) {
                            dashboardUISection(Info.dashboardSection.get(i).get("sectionName").toString(), Info.dashboardSection.get(i).get("isActive").toString(),
                                    Info.dashboardSection.get(i).get("position").toString());

                        }
                        else if (Info.dashboardSection.get(i).get("position").equals("7")) {
                            dashboardUISection(Info.dashboardSection.get(i).get("sectionName").toString(), Info.dashboardSection.get(i).get("isActive").toString(),
                                    Info.dashboardSection.get(i).get("position").toString());

                        }
                        else if (Info.dashboardSection.get(i).get("position").equals("8")) {
                            dashboardUISection(Info.dashboardSection.get(i).get("sectionName").toString(), Info.dashboardSection.get(i).get("isActive").toString(),
                                    Info.dashboardSection.get(i).get("position").toString());

                        }
                        else if (Info.dashboardSection.get(i).get("position").equals("9")) {
                            dashboardUISection(Info.dashboardSection.get(i).get("sectionName").toString(), Info.dashboardSection.get(i).get("isActive").toString(),
                                    Info.dashboardSection.get(i).get("position").toString());

                        }
                        else if (Info.dashboardSection.get(i).get("position").equals("10")) {
                            dashboardUISection(Info.dashboardSection.get(i).get("sectionName").toString(), Info.dashboardSection.get(i).get("isActive").toString(),
                                    Info.dashboardSection.get(i).get("position").toString());

                        }
                        else if (Info.dashboardSection.get(i).get("position").equals("11")) {
                            dashboardUISection(Info.dashboardSection.get(i).get("sectionName").toString(),Info.dashboardSection.get(i).get("isActive").toString(),
                                    Info.dashboardSection.get(i).get("position").toString());


                        }
                        else if (Info.dashboardSection.get(i).get("position").equals("12")) {

                            dashboardUISection(Info.dashboardSection.get(i).get("sectionName").toString(), Info.dashboardSection.get(i).get("isActive").toString(),
                                    Info.dashboardSection.get(i).get("position").toString());

                        }

                    }

                }

            }
        } else {
            // Any other event: load the dashboard sections once, then lay them out
            if (Info.dashboardUIsection.equalsIgnoreCase("0")) {
                // The flag is set before the request, so further unmatched events arriving before
                // the response do not request the sections again.
                Info.dashboardUIsection = "1";
                getDashboardSection(activity);
            }
            // The layout runs only once sections have been loaded and are non-empty.
            if (Info.dashboardSection != null ) {
                if (Info.dashboardSection.size() > 0) {

                    // Re-applies the cached sections on every unmatched event once they are
                    // loaded.
                    dashboardUISectionLoop();
                }
            }


        }
        // Every handled event ends here, whatever its token, so this block re-applies the payroll
        // and load-money visibility after each response. The only exceptions are the two early
        // returns taken when debit cards are disabled. In payroll mode, refer-a-friend and all
        // load-money entries are hidden. Otherwise load money is only ever switched on here, never
        // off.
        if (Info.getPreferenceItem(getActivity(), "enableAsPayrollPortal", "").equalsIgnoreCase("true")) {

            lv_cryptoPortfolio.setVisibility(View.VISIBLE);
            lv_referAFriend.setVisibility(View.GONE);
            Info.referAFriendHideShowFlag = "0";
            lv_addPayment.setVisibility(View.GONE);
            btn_load_money.setVisibility(View.GONE);
            lv_addPayment_Game.setVisibility(View.GONE);

        } else {

            lv_referAFriend.setVisibility(View.VISIBLE);
            Info.referAFriendHideShowFlag = "1";
            lv_cryptoPortfolio.setVisibility(View.GONE);

            if (Info.getPreferenceItem(getActivity(), "showLoadMoney", "").equalsIgnoreCase("true")) {

                lv_addPayment.setVisibility(View.VISIBLE);
                btn_load_money.setVisibility(View.VISIBLE);
                lv_addPayment_Game.setVisibility(View.VISIBLE);
            }
        }
        try {
            // The pending payment label is overridden only when a non-empty value is stored.
            if (!Info.getPreferenceItem(activity, "pendingPaymentLabel", "").equalsIgnoreCase("")) {
                tv_pendingpayment.setText(Info.getPreferenceItem(activity, "pendingPaymentLabel", ""));
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }
}
