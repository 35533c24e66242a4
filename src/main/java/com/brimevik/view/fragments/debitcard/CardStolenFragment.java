/*
 * Lets the user report a debit card as lost, stolen or, for some suppliers, damaged, compromised,
 * expired or not received, by entering the card PIN, a date and a shipping address, then posting
 * the report to a web service. onCreateView fires GET requests for states, customer personal info,
 * country codes and, when no card is stored yet, the customer's debit cards. Each answer comes
 * back through EventBus to onEventMainThread, which tells them apart by the request tag plus "
 * True" or " False". Three flags hold back setShipmentAddress until states, countries and personal
 * info have all answered, and only then is the address prefilled. The state input switches between
 * a dropdown and free text depending on whether the country name contains "america".
 */
package com.brimevik.view.fragments.debitcard;

import android.app.Activity;
import android.app.AlertDialog;
import android.app.DatePickerDialog;
import android.app.Dialog;
import android.content.DialogInterface;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.widget.AdapterView;
import android.widget.DatePicker;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.Toast;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;
import androidx.fragment.app.FragmentTransaction;

import com.android.volley.Request;
import com.brimevik.R;
import com.brimevik.appdata.AppData;
import com.brimevik.customui.MyButton;
import com.brimevik.customui.MyEditText;
import com.brimevik.customui.MyTextView;
import com.brimevik.model.CountryCodeList;
import com.brimevik.model.CustomEvent;
import com.brimevik.model.CustomerPersonalInfo;
import com.brimevik.model.DebitCards;
import com.brimevik.model.ModelManager;
import com.brimevik.model.StateList;
import com.brimevik.network.Connection;
import com.brimevik.network.JsonBuilder;
import com.brimevik.network.UrlBuilder;
import com.brimevik.util.Constants;
import com.brimevik.util.Utils;
import com.brimevik.view.activity.ChannelColor;
import com.brimevik.view.activity.Info;
import com.brimevik.view.adapters.UsageHistoryDropDownAdapter;
import com.brimevik.view.adapters.debitcard.DropDownAdapter;

import de.greenrobot.event.EventBus;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.HashMap;
import java.util.List;
import java.util.Locale;
import java.util.Map;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * Implements View.OnClickListener so that the single onClick below serves every tappable view,
 * told apart by view id.
 */
public class CardStolenFragment extends Fragment implements View.OnClickListener {
    private Activity activity;
    private View rootView;
    private MyTextView pageTitle,cardType, countryTV, stateTV;
    private MyEditText et_pin, et_date,stateETV, address1ETV, address2ETV,
            cityETV, zipETV;
    /**
     * Held in a field because the reason picker's item listener dismisses the dialog through it;
     * the country/state picker uses its own local Dialog instead.
     */
    private Dialog dropDownDialog;
    /**
     * Reason labels for the reason picker, filled in onCreateView. Index 0 is always Lost and
     * index 1 Stolen, which the preselection in onCreateView depends on.
     */
    private ArrayList<String> paymentModeList = new ArrayList<>();
    /**
     * Starts at the current time and keeps the last picked date, so reopening the picker starts
     * from the previous choice.
     */
    private Calendar myCalendar = Calendar.getInstance();
    private List<Map<String, Object>> countryCodeList = new ArrayList<>();
    ArrayList<String> number = new ArrayList<>();
    /**
     * Id of the chosen or matched country, sent with the report; it stays empty if
     * setShipmentAddress matched no country and the user picked none.
     */
    String strCountryID = "";
    /**
     * State code set by the state dropdown, setState or shipStateToSet; the report itself sends
     * the visible state label text.
     */
    String state = "";
    String stateCode = "";
    LinearLayout lv_cardStolen;
    /**
     * Default "0" preselects Lost; only an argument of "1" preselects Stolen.
     */
    String cardStolen = "0";
    private CustomerPersonalInfo customerPersonalInfo;
    private List<Map<String, Object>> stateList;
    /**
     * Each flag turns true once its response arrives, success or not, and setShipmentAddress does
     * nothing until all three are true.
     */
    private boolean isStateApi = false, isCountryApi = false,
            isPersonalInfoApi = false;
    /**
     * Set to true when the user confirms the dialog shown after a successful report response.
     */
    public boolean isBackPressed = false;
    ImageView img_pin;
    /**
     * True while the PIN is shown in plain text; flipped on each tap of the eye icon by
     * showHidePin.
     */
    boolean mPin;
    /**
     * Copies the picked year, month and day into myCalendar, then rewrites the date field.
     * monthOfYear is zero-based, matching what Calendar.MONTH expects.
     */
    DatePickerDialog.OnDateSetListener date = new DatePickerDialog.OnDateSetListener() {
        @Override
        public void onDateSet(DatePicker view, int year, int monthOfYear, int dayOfMonth) {
            myCalendar.set(Calendar.YEAR, year);
            myCalendar.set(Calendar.MONTH, monthOfYear);
            myCalendar.set(Calendar.DAY_OF_MONTH, dayOfMonth);
            updateLabel();
        }
    };
    Bundle bundle = new Bundle();
    public CardStolenFragment() {

    }


    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container,
                             Bundle savedInstanceState) {
        // Cached because the later callbacks and dialogs all use it for strings, preferences and
        // dialog contexts.
        activity = super.getActivity();
        rootView = inflater.inflate(R.layout.fragment_card_stolen, container,
                false);
        // Arguments are optional; without a "cardStolen" string the field keeps its default "0".
        Bundle mBundle = this.getArguments();
        if (mBundle != null)
        {
            try
            {
                if(mBundle.getString("cardStolen") != null)
                {
                    cardStolen = mBundle.getString("cardStolen");
                }
            }
            catch (Exception ex)
            {
                ex.printStackTrace();
            }
        }

        // Suppliers "3" and "4" get six reasons; any other value, including the empty default when
        // the preference is unset, gets only Lost and Stolen.
        if(Info.getPreferenceItem(activity, "debitCardSupplierId", "").equalsIgnoreCase("3") || Info.getPreferenceItem(activity, "debitCardSupplierId", "").equalsIgnoreCase("4"))
        {
            paymentModeList.add(activity.getString(R.string.lost));
            paymentModeList.add(activity.getString(R.string.stolen));
            paymentModeList.add(activity.getString(R.string.IDS_CARD_DAMAGED));
            paymentModeList.add(activity.getString(R.string.IDS_CARD_COMPROMISED));
            paymentModeList.add(activity.getString(R.string.IDS_CARD_EXPIRED));
            paymentModeList.add(activity.getString(R.string.IDS_CARD_NOTRECEIVED));
        }
        else
        {
            paymentModeList.add(activity.getString(R.string.lost));
            paymentModeList.add(activity.getString(R.string.stolen));
        }

        pageTitle = rootView.findViewById(R.id.pageTitle);
        String title = activity.getString(R.string.IDS_REPORT_CARD_LOST);
        // The title string is passed through Utils.capSentence before display.
        title = Utils.capSentence(title, true);
        pageTitle.setText(title);

        ImageView dropDown = rootView.findViewById(R.id.dropdown_icon);
        cardType = rootView.findViewById(R.id.dropdown_card_type);
        cardType.setText(activity.getString(R.string.IDS_CARD_NOTRECEIVED));
        img_pin = rootView.findViewById(R.id.img_pin);
        et_pin = rootView.findViewById(R.id.et_pin);
        et_date = rootView.findViewById(R.id.et_date);

        countryTV = rootView.findViewById(R.id.dropdown_country);
        stateTV = rootView.findViewById(R.id.dropdown_state);
        stateETV = rootView.findViewById(R.id.et_state);
        address1ETV = (MyEditText) rootView.findViewById(R.id.et_address_1);
        address2ETV = (MyEditText) rootView.findViewById(R.id.et_address_2);
        cityETV = (MyEditText) rootView.findViewById(R.id.et_city);
        zipETV = (MyEditText) rootView.findViewById(R.id.et_zip_code);
        lv_cardStolen = (LinearLayout) rootView.findViewById(R.id.lv_cardStolen);
        MyButton submitBtn = rootView.findViewById(R.id.submit_btn);
        ChannelColor.dynamicBackgroundResource(submitBtn, activity);
        // Clearing the transformation method shows the button label exactly as written instead of
        // the button's default text transformation.
        submitBtn.setTransformationMethod(null);

        // Only "1" in the arguments selects the Stolen reason. Index 1 is Stolen and index 0 is
        // Lost in both lists.
        if(cardStolen.equalsIgnoreCase("1"))
        {
            cardType.setText(paymentModeList.get(1));
        }
        else
        {
            cardType.setText(paymentModeList.get(0));
        }

        // Placeholder text; setShipmentAddress or a pick from the country dropdown replaces it.
        countryTV.setText(activity.getString(R.string.IDS_NON_US_BANK_COUNTRY_));
        countryTV.setOnClickListener(this);

        stateTV.setText(activity.getString(R.string.select_state));
        // The states request goes out first and shows the loading indicator; setShipmentAddress or
        // an error branch dismisses it later.
        getStates();

        // A card already stored in the "DebitCard" preference gives header variant 5; otherwise
        // variant 9 is drawn and the card list is requested, and setData switches the header to
        // variant 5 once the first card is stored.
        if (Info.getPreferenceItem(activity, "DebitCard", "").length() > 0) {
            Constants.setHeaderWithNoDropDown(activity, rootView, 5);
        } else {
            Constants.setHeaderContent(activity, rootView, 9);
            if (Boolean.valueOf(Connection.CheckInternet(activity)))
                DebitCards();
            else
                Connection.showAlert(activity);
        }

        // Personal info and the country list are requested now; together with the states they feed
        // setShipmentAddress, which fills the address fields only after all three have answered.
        getPersonalInfo();
        getCountryList();

        // The country label already got its listener above; the state label gets one only in
        // setState, once a country containing "america" is shown.
        dropDown.setOnClickListener(this);
        cardType.setOnClickListener(this);
        submitBtn.setOnClickListener(this);
        et_date.setOnClickListener(this);
        img_pin.setOnClickListener(this);
        // Marks the app as active here as well as in onResume.
        AppData.activityResumed();
        return rootView;
    }

    @Override
    public void onClick(View view) {

        switch (view.getId()) {
            case R.id.dropdown_card_type:
                showDropDownDialog(paymentModeList);
                break;
            case R.id.et_date:

                // The picker opens on the date held in myCalendar and reports the choice through
                // the date listener.
                DatePickerDialog datePickerDialog = new DatePickerDialog(activity, date, myCalendar.get(Calendar.YEAR), myCalendar.get(Calendar.MONTH), myCalendar.get(Calendar.DAY_OF_MONTH));
                // Capping the picker at the current moment keeps future dates from being picked.
                datePickerDialog.getDatePicker().setMaxDate(System.currentTimeMillis());
                datePickerDialog.show();
                break;

            case R.id.submit_btn:
                // Checks run in order and stop at the first failure: empty PIN, then a trimmed PIN
                // whose length is not 4, then an empty date. For example " 123 " trims to "123",
                // length 3, so the invalid PIN toast shows and focus returns to the PIN field.
                if (et_pin.getText().toString().trim().length() == 0) {
                    et_pin.requestFocus();
                    Toast.makeText(activity, activity.getString(R.string.IDS_EMPTY_PIN), Toast.LENGTH_SHORT).show();
                } else if (et_pin.getText().toString().trim().length() != 4) {
                    et_pin.requestFocus();
                    Toast.makeText(activity, activity.getString(R.string.IDS_INVALID_PIN), Toast.LENGTH_SHORT).show();
                } else if (et_date.getText().toString().trim().length() == 0) {
                    et_date.requestFocus();
                    Toast.makeText(activity, activity.getString(R.string.IDS_CHOOSE_DATE), Toast.LENGTH_SHORT).show();
                } else {

                    // The report is sent only when a connection is available; otherwise the shared
                    // network alert is shown and nothing is posted.
                    if (Boolean.valueOf(Connection.CheckInternet(activity)))
                        SendReport();
                    else
                        Connection.showAlert(activity);
                }


                break;
            case R.id.img_pin:
                showHidePin(true);
                break;
            case R.id.dropdown_country:
                showDropDownDialog("COUNTRY");
                break;
            // Reachable only after setState has attached this fragment as the state label's
            // listener.
            case R.id.dropdown_state:
                showDropDownDialog("STATE");
                break;
        }
    }

    /**
     * Formats myCalendar as month/day/year with the US locale, so digits stay ASCII whatever the
     * device locale; a pick of month index 2 and day 5 becomes "03/05/" followed by the year.
     */
    private void updateLabel() {
        String myFormat = "MM/dd/yyyy";
        SimpleDateFormat sdf = new SimpleDateFormat(myFormat, Locale.US);

        et_date.setText(sdf.format(myCalendar.getTime()));
    }

    /**
     * Reason picker: lists the given labels and, on a tap, writes the chosen label into cardType
     * and dismisses the dialog. The overload taking a String handles country and state.
     */
    private void showDropDownDialog(final ArrayList<String> dropDownList) {
        dropDownDialog = new Dialog(activity);
        dropDownDialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
        dropDownDialog.setContentView(R.layout.credit_card_listview);
        dropDownDialog.getWindow().setBackgroundDrawable(
                new ColorDrawable(Color.TRANSPARENT));
        final MyTextView title = dropDownDialog
                .findViewById(R.id.title_name);
        ListView list = dropDownDialog
                .findViewById(R.id.credit_card_list);
        title.setText(activity.getString(R.string.IDS_SELECT_TYPE));
        if (dropDownList.size() > 0) {
            UsageHistoryDropDownAdapter adapter = new UsageHistoryDropDownAdapter(activity, dropDownList);
            list.setAdapter(adapter);
            adapter.notifyDataSetChanged();
            dropDownDialog.show();
        } else {
            list.setAdapter(null);
        }

        list.setOnItemClickListener(new AdapterView.OnItemClickListener() {

            @Override
            public void onItemClick(AdapterView<?> parent, View view,
                                    int position, long id) {
                // Position indexes the same list the adapter was built from, so it maps straight
                // to the tapped label.
                cardType.setText(dropDownList.get(position));
                dropDownDialog.dismiss();
            }

        });
        dropDownDialog.show();
    }


    @Override
    public void onResume() {
        // Marks the app as active again whenever this fragment resumes; onPause below marks it
        // paused.
        super.onResume();
        AppData.activityResumed();
    }

    @Override
    public void onPause() {
        super.onPause();
        AppData.activityPaused();
    }

    private int countNoOfMessage(String message) {
        int count = 0;
        for (int i = 0; i < message.length(); i++) {
            if (message.charAt(i) == '#') {
                count++;
            }
        }

        return count;
    }


    /**
     * Builds the report JSON from the form and POSTs it tagged "SendReport"; the answer arrives in
     * onEventMainThread as "SendReport True" or "SendReport False".
     */
    public void SendReport() {
        // Personal info supplies the activation id, so without it a failure toast shows and no
        // request is made.
        if (customerPersonalInfo == null) {
            Toast.makeText(activity, activity.getString(R.string.failure), Toast.LENGTH_SHORT).show();
            return;
        }
        Utils.showLoading(activity);

        String debitCardId = "", stateValue = "";

        // The state value comes from whichever state input is visible: the free text field for
        // countries not containing "america", otherwise the dropdown label, which holds a state
        // name.
        if(stateETV.getVisibility() == View.VISIBLE)
            stateValue = stateETV.getText().toString();
        else
            stateValue = stateTV.getText().toString();

        // The "DebitCardID" preference written by setData takes priority; only when it is empty is
        // the "debitCardId" preference used.
        if (!Info.getPreferenceItem(activity, "DebitCardID", "").equalsIgnoreCase("")) {
            debitCardId = Info.getPreferenceItem(activity, "DebitCardID", "");
        } else {
            debitCardId = Info.getPreferenceItem(activity, "debitCardId", "");
        }

        // Replace the displayed report type with the value the service expects
        if (cardType.getText().toString().equalsIgnoreCase(activity.getString(R.string.lost))) {
            cardType.setText("LOST");
        }
        else if (cardType.getText().toString().equalsIgnoreCase(activity.getString(R.string.stolen)))
        {
            cardType.setText("STOLEN");
        }
        else if (cardType.getText().toString().equalsIgnoreCase(activity.getString(R.string.IDS_CARD_DAMAGED)))
        {
            cardType.setText("DAMAGED");
        }
        else if (cardType.getText().toString().equalsIgnoreCase(activity.getString(R.string.IDS_CARD_COMPROMISED)))
        {
            cardType.setText("COMPROMISED");
        }
        else if (cardType.getText().toString().equalsIgnoreCase(activity.getString(R.string.IDS_CARD_EXPIRED)))
        {
            cardType.setText("EXPIRED");
        }
        else if (cardType.getText().toString().equalsIgnoreCase(activity.getString(R.string.IDS_CARD_NOTRECEIVED)))
        {
            cardType.setText("NOTRECEIVED");
        }

        // The mobile number preference is passed as the first parameter, with null when it is
        // unset.
        String name = Info.getPreferenceItem(activity, "MobileNo", null);
        // The country id is the one matched by setShipmentAddress or picked in the country
        // dropdown, and an empty string when neither happened.
        JSONObject params = JsonBuilder.debitCardReportStolen(name, cardType.getText().toString(), et_pin.getText().toString(), et_date.getText().toString(),
                debitCardId, customerPersonalInfo.getActivationId().toString(), address1ETV.getText().toString(),
                address2ETV.getText().toString(), cityETV.getText().toString(), stateValue, zipETV.getText().toString(), strCountryID);
        String mReportLostMeth = UrlBuilder.debitCardReportStolen();
        ModelManager.getInstance().getCommonServiceCallManager().serviceCallJsonObjectWithHeader(activity, Request.Method.POST, mReportLostMeth, params, "SendReport");
    }


    /*get the state list*/
    public void getStates() {
        // Shows the loading indicator and sends a bodyless GET tagged "GET_STATES", answered in
        // onEventMainThread.
        Utils.showLoading(activity);
        String stateUrl = UrlBuilder.getStates();
        ModelManager.getInstance().getCommonServiceCallManager().serviceCallJsonObjectWithHeader(activity, Request.Method.GET, stateUrl, null, "GET_STATES");
    }

    /*get the country data*/
    public void getCountryList() {
        // Bodyless GET tagged "GET_COUNTRY_CODE"; unlike the other requests it shows no loading
        // indicator.
        String countryUrl = UrlBuilder.getCountryCodeList();
        ModelManager.getInstance().getCommonServiceCallManager().serviceCallJsonObjectWithHeader(getActivity(), Request.Method.GET, countryUrl, null, "GET_COUNTRY_CODE");

    }

    /*get the customer details*/
    private void getPersonalInfo() {
        // Shows the loading indicator and requests the customer's personal info, tagged
        // "GET_CUSTOMER_PERSONAL_INFO".
        Utils.showLoading(activity);
        String personalInfoUrl = UrlBuilder.getCustomerPersonalInfo();
        ModelManager.getInstance().getCommonServiceCallManager().serviceCallJsonObjectWithHeader(activity, Request.Method.GET, personalInfoUrl, null, "GET_CUSTOMER_PERSONAL_INFO");
    }

    private void showAlert(final Activity activity, final String orderId) {

        activity.runOnUiThread(new Runnable() {

            @Override
            public void run() {
                AlertDialog.Builder builder = new AlertDialog.Builder(activity);
                builder.setTitle(activity.getString(R.string.IDS_SUCCESS_TITLE));
                builder.setMessage(activity.getString(R.string.your_order_id) + " " + orderId).setCancelable(false)
                        .setPositiveButton("OK", (dialog, id) -> {
                            ((FragmentActivity) activity).getSupportFragmentManager().popBackStack();
                            dialog.cancel();
                });
                AlertDialog alert = builder.create();
                alert.show();
            }
        });
    }


    /**
     * Requests the customer's debit cards, tagged "LIST_OF_DEBIT_CARDS"; onCreateView calls it
     * only when no card is stored in the preferences.
     */
    public void DebitCards() {
        String getCustomerDebitCards = UrlBuilder.getCustomerDebitCards();
        ModelManager.getInstance().getCommonServiceCallManager().serviceCallJsonObjectWithHeader(activity, Request.Method.GET, getCustomerDebitCards, null, "LIST_OF_DEBIT_CARDS");
    }

    /**
     * Stores entry pos of Info.debitCard_list as the current card: number, id and alias go to
     * preferences and the available balance to Info.txtDebitCardBalance, then the header is
     * redrawn. The entries are the maps built in onEventMainThread, which carry these keys.
     */
    private void setData(int pos) {
        Info.setPreferenceItem(activity, "DebitCard", Info.debitCard_list.get(pos).get("cardNo").toString());
        Info.setPreferenceItem(activity, "DebitCardID", Info.debitCard_list.get(pos).get("id").toString());
        Info.setPreferenceItem(activity, "cardTypeAlias", Info.debitCard_list.get(pos).get("cardTypeAlias").toString());
        Info.txtDebitCardBalance = Info.debitCard_list.get(pos).get("availableBal").toString();
        Constants.setHeaderWithNoDropDown(activity, rootView, 5);
    }

    @Override
    public void onStart() {
        super.onStart();
        // Registered only between onStart and onStop, so responses posted while the fragment is
        // stopped don't reach onEventMainThread.
        EventBus.getDefault().register(this);
    }

    @Override
    public void onStop() {
        super.onStop();
        EventBus.getDefault().unregister(this);
    }

    // Web service responses arrive here through the event bus
    public void onEventMainThread(CustomEvent event) {
        // Tokens are the request tag followed by " True" or " False", compared without regard to
        // case.
        if (event.getToken().equalsIgnoreCase("LIST_OF_DEBIT_CARDS True")) {
            boolean respState = false;
            String response = "";
            try {
                // A missing or non-boolean "success" throws JSONException, which is swallowed,
                // leaving respState false so the response is treated as a failure.
                respState = event.getJsonObject().getBoolean("success");
            } catch (JSONException e1) {
            }

            if (respState) {

                // The shared card list is replaced, not appended to, on every successful answer.
                Info.debitCard_list = new ArrayList<Map<String, Object>>();
                ArrayList<DebitCards> debitCardArray = DebitCards.listFromJson(event.getJsonObject());
                if (debitCardArray != null && debitCardArray.size() > 0) {
                    for (int i = 0; i < debitCardArray.size(); i++) {
                        Map<String, Object> items = new HashMap<String, Object>();
                        String id = debitCardArray.get(i).getId();
                        String name = debitCardArray.get(i).getNickName();
                        String cardNum = debitCardArray.get(i).getCardNumber();
                        String ddaAcc = debitCardArray.get(i).getDdaAccountNumber();
                        String currentBal = debitCardArray.get(i).getCurrentBalance();
                        String availableBal = debitCardArray.get(i).getAvailableBalance();

                        // These keys are the ones setData reads back from each entry.
                        items.put("cardTypeAlias", debitCardArray.get(i).getCardTypeAlias());
                        items.put("name", name);
                        items.put("id", id);
                        items.put("cardNo", cardNum);
                        items.put("ddaAcc", ddaAcc);
                        items.put("currentBal", currentBal);
                        items.put("availableBal", availableBal);
                        Info.debitCard_list.add(items);
                    }
                }
            } else {
                try {
                    response = event.getJsonObject().getString("errorMessage");
                } catch (JSONException e) {
                }
                // The server's errorMessage is kept in Info.response when present; otherwise the
                // generic failure string is used.
                if (!response.equalsIgnoreCase("")) {
                    Info.response = response;
                } else {
                    Info.response = activity.getString(R.string.failure);
                }
                Info.debitCard_list = new ArrayList<Map<String, Object>>();
            }
            // The first card becomes current only when none is stored yet; with two cards returned
            // and an empty "DebitCard" preference, entry 0 is stored.
            if (Info.debitCard_list.size() > 0 && Info.getPreferenceItem(activity, "DebitCard", "").length() == 0) {
                setData(0);
            }
        } else if (event.getToken().equalsIgnoreCase("LIST_OF_DEBIT_CARDS False")) {
            // Transport-level failure: the event's own error message is shown.
            Utils.showMessage(activity, event.getErrorMessage());
        } else if (event.getToken().equalsIgnoreCase("SendReport True")) {
            boolean respState = false;
            try {
                respState = event.getJsonObject().getBoolean("success");
            } catch (JSONException e1) {
            }
            if (respState) {

                try {
                    // The success text sits under data.successMessage; if "data" is missing the
                    // JSONException is caught below and only logged, so no dialog appears.
                    String successMessage = event.getJsonObject().getJSONObject("data").getString("successMessage");
                    if (successMessage != null && successMessage.length() > 0) {
                        AlertDialog.Builder alertBuilder = new AlertDialog.Builder(activity);
                        alertBuilder.setMessage(successMessage);
                        alertBuilder.setPositiveButton(activity.getString(R.string.IDS_OK), new DialogInterface.OnClickListener() {
                            @Override
                            public void onClick(DialogInterface dialog, int which) {
                                // Confirming the dialog marks the back press, masks the dashboard
                                // card number, leaves this screen and asks the main debit card
                                // screen to reload its options.
                                isBackPressed = true;
                                Info.dashboardCardNumberPhysical = "XXXX XXXX XXXX XXXX";
                                ((FragmentActivity) activity).getSupportFragmentManager().popBackStack();
                                MainDebitCardFragment_New.GetAvailableOptions(activity);
                            }
                        });
                        alertBuilder.show();
                    } else {
                        // Success without a message shows the server's errorMessage instead, and
                        // confirming it also leaves this screen.
                        String errorMessage = event.getJsonObject().getString("errorMessage");
                        AlertDialog.Builder alertBuilder = new AlertDialog.Builder(activity);
                        alertBuilder.setMessage(errorMessage);
                        alertBuilder.setPositiveButton(activity.getString(R.string.IDS_OK), new DialogInterface.OnClickListener() {
                            @Override
                            public void onClick(DialogInterface dialog, int which) {
                                isBackPressed = true;
                                ((FragmentActivity) activity).getSupportFragmentManager().popBackStack();
                            }
                        });
                        alertBuilder.show();
                    }

                } catch (JSONException e) {
                    e.printStackTrace();
                }
            } else {
                String responseString = "";
                try {
                    responseString = event.getJsonObject().getString("errorMessage");
                } catch (JSONException e) {
                }
                if (!responseString.equalsIgnoreCase(""))
                    Info.response = responseString;
                else
                    Info.response = activity.getString(R.string.failure);
                // An unsuccessful report keeps the user on this screen with a toast of the
                // server's message or the failure string.
                Toast.makeText(activity, "" + Info.response, Toast.LENGTH_SHORT).show();
            }
            // Whatever the result, the loading indicator is dismissed, the PIN field cleared and
            // Info.response reset.
            Utils.dismissLoading(activity);
            et_pin.setText("");
            Info.response = null;
        } else if (event.getToken().equalsIgnoreCase("SendReport False")) {
            Utils.showMessage(activity, event.getErrorMessage());
            Utils.dismissLoading(activity);
        } else if (event.getToken().equalsIgnoreCase("GET_COUNTRY_CODE True")) {
            // The flag is set before parsing, so even an unsuccessful answer counts as arrived for
            // setShipmentAddress.
            isCountryApi = true;
            boolean respState = false;
            String response = "";
            try {
                respState = event.getJsonObject().getBoolean("success");
            } catch (JSONException e1) {
            }
            if (respState) {
                // The list is rebuilt from scratch; each entry keeps id, code and name, and the
                // name and id are what the dropdown and setShipmentAddress read.
                countryCodeList = new ArrayList<Map<String, Object>>();
                ArrayList<CountryCodeList> countryListArray = CountryCodeList.listFromJson(event.getJsonObject());
                if (countryListArray != null && countryListArray.size() > 0) {
                    for (int i = 0; i < countryListArray.size(); i++) {
                        Map<String, Object> items = new HashMap<String, Object>();
                        String id = countryListArray.get(i).getId();
                        String countryCode = countryListArray.get(i).getCountryCode();
                        String countryName = countryListArray.get(i).getCountryName();
                        items.put("id", id);
                        items.put("countryCode", countryCode);
                        items.put("countryName", countryName);
                        countryCodeList.add(items);
                        number.add(countryListArray.get(i).getId());
                    }
                }

            } else {
                try {
                    response = event.getJsonObject().getString("errorMessage");
                } catch (JSONException e) {
                }
                Info.response = response;
                countryCodeList = new ArrayList<Map<String, Object>>();
            }
            Info.response = null;
            // Called on every answer; it returns early until states and personal info have also
            // arrived.
            setShipmentAddress();

        } else if (event.getToken().equalsIgnoreCase("GET_COUNTRY_CODE False")) {
            isCountryApi = true;
            Utils.showMessage(activity, event.getErrorMessage());
            setShipmentAddress();

        } else if (event.getToken().equalsIgnoreCase("GET_STATES True")) {
            isStateApi = true;
            boolean respState = false;
            try {
                respState = event.getJsonObject().getBoolean("success");
            } catch (JSONException e1) {
            }
            // The state list is parsed first so setShipmentAddress can match the customer's state
            // against it.
            onGetStatesSuccess(event, respState);
            setShipmentAddress();
        } else if (event.getToken().equalsIgnoreCase("GET_STATES False")) {
            isStateApi = true;
            Utils.showMessage(getActivity(), event.getErrorMessage());
            setShipmentAddress();
        } else if (event.getToken().equalsIgnoreCase("GET_CUSTOMER_PERSONAL_INFO True")) {
            boolean respState = false;
            // Marked as arrived whatever the success flag says.
            isPersonalInfoApi = true;
            String response = "";
            try {
                respState = event.getJsonObject().getBoolean("success");
            } catch (JSONException e1) {
            }
            if (respState) {
                // A successful answer is parsed and the address fill attempted; if the other two
                // answers are still pending it does nothing now and runs again when they arrive.
                customerPersonalInfo = CustomerPersonalInfo.objectFromJson(event.getJsonObject());
                setShipmentAddress();

            } else {
                try {
                    response = event.getJsonObject().getString("errorMessage");
                } catch (JSONException e) {
                }
                Info.response = response;
               // On an unsuccessful answer customerPersonalInfo stays null, so setShipmentAddress
               // never fills the form and SendReport refuses to send.
               Utils.dismissLoading(activity);
            }
            Info.response = null;
        } else if (event.getToken().equalsIgnoreCase("GET_CUSTOMER_PERSONAL_INFO False")) {
            isPersonalInfoApi = true;
            Utils.showMessage(activity, event.getErrorMessage());
            Utils.dismissLoading(activity);
        }
    }


    // GetStates response
    private void onGetStatesSuccess(CustomEvent ev, boolean respState) {
        String response = "";
        if (respState) {
            stateList = new ArrayList<Map<String, Object>>();
            ArrayList<StateList> stateListArray = StateList.listFromJson(ev.getJsonObject());
            if (stateListArray != null && stateListArray.size() > 0) {
                for (int i = 0; i < stateListArray.size(); i++) {
                    Map<String, Object> items = new HashMap<String, Object>();
                    String stateCode = stateListArray.get(i).getStateCode();
                    String stateName = stateListArray.get(i).getStateName();
                    items.put("stateCode", stateCode);
                    items.put("stateName", stateName);
                    stateList.add(items);
                }

                // The personal info response may not have arrived yet
                if (customerPersonalInfo != null && customerPersonalInfo.getShipToCountry().toLowerCase()
                        .contains("america")) {
                    // For an "america" ship-to country the dropdown is shown and preset from the
                    // customer's state code; otherwise the free text field is shown.
                    stateETV.setVisibility(View.GONE);
                    stateTV.setVisibility(View.VISIBLE);
                    shipStateToSet(customerPersonalInfo.getState());
                } else {

                    stateETV.setVisibility(View.VISIBLE);
                    stateTV.setVisibility(View.GONE);
                }

            }
        } else {
            try {
                response = ev.getJsonObject().getString("errorMessage");
            } catch (JSONException e) {
            }
            Info.response = response;
            stateList = new ArrayList<Map<String, Object>>();
        }

    }



    private void stateToSet(String userState) {
        if (!TextUtils.isEmpty(userState)) {
            for (int i = 0; i < stateList.size(); i++) {
                if (stateList.get(i).get("stateCode").toString()
                        .equalsIgnoreCase(userState)) {
                    stateCode = stateList.get(i).get("stateCode").toString();
                    stateTV.setText(stateList.get(i).get("stateName")
                            .toString());
                    customerPersonalInfo.setState(stateList.get(i).get("stateCode").toString());
                    break;
                }

            }
        }
    }

    // show country or state drop down
    private void showDropDownDialog(String countryType) {
        // Country or state picker keyed by "STATE" or "COUNTRY"; it builds a new local dialog each
        // time and, when the matching list is null or empty, shows a toast and never opens the
        // dialog.
        Dialog dropDownDialog = new Dialog(activity);
        dropDownDialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
        dropDownDialog.setContentView(R.layout.credit_card_listview);
        dropDownDialog.getWindow().setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
        MyTextView title = (MyTextView) dropDownDialog.findViewById(R.id.title_name);
        ListView list = (ListView) dropDownDialog.findViewById(R.id.credit_card_list);
        switch (countryType) {
            case "STATE":
                title.setText(activity.getString(R.string.IDS_SELECT_STATE));
                if (stateList != null && stateList.size() > 0) {
                    DropDownAdapter adapter = new DropDownAdapter(activity, stateList, countryType);
                    list.setAdapter(adapter);
                    adapter.notifyDataSetChanged();
                    dropDownDialog.show();
                } else {
                    Toast.makeText(activity, activity.getString(R.string.IDS_SIGUE_NO_STATE), Toast.LENGTH_SHORT).show();
                }

                break;
            case "COUNTRY":
                title.setText(activity.getString(R.string.IDS_NON_US_BANK_COUNTRY_));

                if (countryCodeList != null && countryCodeList.size() > 0) {
                    DropDownAdapter adapter = new DropDownAdapter(activity, countryCodeList, countryType);
                    list.setAdapter(adapter);
                    adapter.notifyDataSetChanged();
                    dropDownDialog.show();
                }else{
                    Toast.makeText(activity, activity.getString(R.string.IDS_NON_US_BANK_NO_COUNTRY), Toast.LENGTH_SHORT).show();
                }
                break;
        }
        // Position indexes the same list the adapter received, so the tapped row maps straight to
        // its entry.
        list.setOnItemClickListener((parent, view, position, id) -> {
            switch (countryType) {
                case "STATE":
                    stateTV.setText(stateList.get(position).get("stateName").toString());
                    // Keeps the code in state while the label shows the name.
                    state = stateList.get(position).get("stateCode").toString();
                    break;
                case "COUNTRY":
                    countryTV.setText(countryCodeList.get(position).get("countryName").toString());
                    strCountryID = countryCodeList.get(position).get("id").toString();
                    // The empty ship state means an "america" country switches to the dropdown
                    // without changing its label, while any other country shows the free text
                    // field with the select-state hint.
                    showStateCondition(countryCodeList.get(position).get("countryName").toString(), "");
                    break;
            }
            dropDownDialog.dismiss();

        });
    }


    /**
     * Prefills the shipping address from personal info once countries, states and personal info
     * have all answered and personal info parsed. Each field is set from its ship-to value, or
     * cleared when that value is empty.
     */
    private void setShipmentAddress() {
        if (!isCountryApi || !isStateApi || !isPersonalInfoApi || customerPersonalInfo == null)
            return;

        if (!TextUtils.isEmpty(customerPersonalInfo.getShipToAddress())) {
            address1ETV.setText(customerPersonalInfo.getShipToAddress());
        } else {
            address1ETV.setText("");
        }
        if (!TextUtils.isEmpty(customerPersonalInfo.getShipToAddress2())) {
            address2ETV
                    .setText(customerPersonalInfo.getShipToAddress2());
        } else {
            address2ETV.setText("");
        }
        if (!TextUtils.isEmpty(customerPersonalInfo.getShipToCity())) {
            cityETV.setText(customerPersonalInfo.getShipToCity());
        } else {
            cityETV.setText("");
        }
        if (!TextUtils.isEmpty(customerPersonalInfo.getShipToZip())) {
            zipETV.setText(customerPersonalInfo.getShipToZip());
        } else {
            zipETV.setText("");
        }

        // Picks the state input from the ship-to country before matching it against the country
        // list.
        if (customerPersonalInfo.getShipToCountry().toLowerCase()
                .contains("america")) {
            stateETV.setVisibility(View.GONE);
            stateTV.setVisibility(View.VISIBLE);
            shipStateToSet(customerPersonalInfo.getState());
        } else {

            stateETV.setVisibility(View.VISIBLE);
            stateTV.setVisibility(View.GONE);

        }

        // The first country whose lowercased name appears inside the lowercased ship-to country
        // wins, so list order decides between names that contain one another; with no match
        // strCountryID and the placeholder label stay as they were.
        for (int i = 0; i < countryCodeList.size(); i++) {
            if (customerPersonalInfo.getShipToCountry().toLowerCase()
                    .contains(countryCodeList.get(i).get("countryName").toString().toLowerCase())) {
                strCountryID = countryCodeList.get(i).get("id").toString();
                countryTV.setText(countryCodeList.get(i).get("countryName").toString());
                // Passes the ship-to state so the matching state input is filled for the matched
                // country.
                showStateCondition(countryCodeList.get(i).get("countryName").toString(), customerPersonalInfo.getShipToState());
                break;
            }

        }
        // Dismisses the loading indicator shown by the earlier requests once the form is filled.
        Utils.dismissLoading(activity);
    }

    /**
     * Countries containing "america" get the dropdown via setState; any other country gets the
     * free text field, filled with shipState or, when that is empty, given the select-state hint.
     */
    private void showStateCondition(String countryName, String shipState) {
        if (countryName.toLowerCase().contains("america")) {
            setState(shipState);
        } else {
            stateTV.setVisibility(View.GONE);
            stateETV.setVisibility(View.VISIBLE);
            if (TextUtils.isEmpty(shipState)) {
                stateETV.setHint(activity.getString(R.string.IDS_SELECT_STATE));
            } else {
                stateETV.setText(shipState);
            }
        }
    }

    /**
     * Shows the dropdown, attaches its click listener and selects the first entry whose name
     * appears inside shipState, compared case-sensitively; for example shipState "Texas" selects
     * the entry named "Texas". With no match the label keeps its current text.
     */
    private void setState(String shipState) {
        stateETV.setVisibility(View.GONE);
        stateTV.setVisibility(View.VISIBLE);
        stateTV.setOnClickListener(this);
        for (int i = 0; i < stateList.size(); i++) {
            String stateName = stateList.get(i).get("stateName").toString();
            if (shipState.contains(stateName)) {
                state = stateList.get(i).get("stateCode").toString();
                stateTV.setText(stateName);

                break;
            }
        }
    }
    /**
     * Each call with true flips mPin, swaps the PIN field's input type between two fixed values,
     * switches the eye icon and moves the cursor to the end of the text.
     */
    private void showHidePin(boolean isPin) {
        if (isPin) {
            mPin = !mPin;
            et_pin.setInputType(mPin ? 145 : 129);
            img_pin.setImageDrawable(mPin ? activity.getDrawable(R.drawable.ic_eye_close) : activity.getDrawable(R.drawable.ic_eye_open));
            et_pin.setSelection(et_pin.getText().toString().length());
        }
    }
    /**
     * Selects the state whose code equals userState, ignoring case, sets the label and state
     * field, and writes the code back into the personal info's ship-to state. An empty userState
     * changes nothing.
     */
    private void shipStateToSet(String userState) {
        if (!TextUtils.isEmpty(userState)) {
            for (int i = 0; i < stateList.size(); i++) {
                if (stateList.get(i).get("stateCode").toString()
                        .equalsIgnoreCase(userState)) {
                    state = stateList.get(i).get("stateCode").toString();
                    stateTV.setText(stateList.get(i).get("stateName")
                            .toString());
                    customerPersonalInfo.setShipToState(stateList.get(i).get("stateCode").toString());
                    break;
                }

            }
        }
    }


    // on Main Menu Action
    private void menuActon(Fragment newFragment) {
        if (newFragment == null)
            return;
        if (bundle != null) {
            newFragment.setArguments(bundle);

        }

        FragmentTransaction fragmentTransaction = getActivity()
                .getSupportFragmentManager().beginTransaction();
        fragmentTransaction.replace(R.id.frame_container, newFragment,
                newFragment.getClass().getSimpleName());
        fragmentTransaction.addToBackStack(newFragment.getClass()
                .getSimpleName());
        fragmentTransaction.commit();
    }

    /**
     * Leaves this screen by popping the host activity's fragment back stack.
     */
    public void onbackPressed() {
        ((FragmentActivity) activity).getSupportFragmentManager().popBackStack();
    }
}
