/*
 * Shows the chosen companion card's available balance, a list of card options, and a dropdown
 * dialog for switching between the customer's companion cards. On view creation it requests the
 * card list. The reply arrives as an EventBus event in onEventMainThread, which rebuilds the
 * static Info.companion_List, selects a card again through setData and rebuilds the options. The
 * chosen card's details live in static Info fields and stored preferences that other screens
 * share. setData writes them and setValues reads the balance back. Events reach this fragment only
 * between onStart and onStop.
 */
package com.brimevik.view.fragments.debitcard.companion;

import android.app.Activity;
import android.app.AlertDialog;
import android.app.Dialog;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.graphics.drawable.ColorDrawable;
import android.net.Uri;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.widget.AdapterView;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.TextView;
import android.widget.Toast;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentTransaction;
import androidx.localbroadcastmanager.content.LocalBroadcastManager;

import com.android.volley.Request;
import com.brimevik.R;
import com.brimevik.customui.MyTextView;
import com.brimevik.model.CompanionCard;
import com.brimevik.model.CompanionCardList;
import com.brimevik.model.CustomEvent;
import com.brimevik.model.ListItem;
import com.brimevik.model.ModelManager;
import com.brimevik.network.Connection;
import com.brimevik.network.UrlBuilder;
import com.brimevik.util.Constants;
import com.brimevik.util.LogFile;
import com.brimevik.util.Utils;
import com.brimevik.view.activity.Info;
import com.brimevik.view.adapters.CompanionCardAdapter;
import com.brimevik.view.adapters.MainCompanionCardAdapter;

import de.greenrobot.event.EventBus;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.Map;

import org.json.JSONException;
import org.json.JSONObject;

public class MainCompanionCardFragment extends Fragment {
    private LinearLayout layCardBalanceMain;
    private ListView listView;
    /**
     * Backs the option adapter. Clicks are dispatched by comparing each item's title with string
     * resources, so labels, not positions, decide what a tap does.
     */
    private ArrayList<ListItem> headings = new ArrayList<ListItem>();
    private MyTextView availableBalance;
    private MainCompanionCardAdapter adapter;
    private Dialog companionCardDialog;
    private Activity activity;
    private View rootView;
    /**
     * Set to 0 for a suspend request and 1 for an unsuspend request. It is read only when the
     * deactivate response arrives, to decide which suspend state to store.
     */
    private int flag;
    /**
     * Refreshes the balance text from Info and redraws the option list when the broadcast arrives.
     * The message extra is only logged.
     */
    private final BroadcastReceiver mBalanceReceiver = new BroadcastReceiver() {
        @Override
        public void onReceive(Context context, Intent intent) {
            // Get extra data included in the Intent
            String message = intent.getStringExtra("message");
            setValues();
            adapter.notifyDataSetChanged();
            LogFile.d("receiver", "Got message: " + message);
        }
    };

    @Override
    public View onCreateView(final LayoutInflater inflater, ViewGroup container,
                             Bundle savedInstanceState) {
        activity = super.getActivity();

        // Sends a local broadcast with the "Header" action before the layout is inflated, so any
        // registered header receiver gets the message first.
        Intent broadcast = new Intent("Header");
        broadcast.putExtra("message", "mWallet-");
        LocalBroadcastManager.getInstance(activity).sendBroadcast(broadcast);

        rootView = inflater.inflate(
                R.layout.fragment_main_companion_card, container, false);
        layCardBalanceMain = (LinearLayout) rootView.findViewById(R.id.layCardBalanceMain);
        ImageView _icon = (ImageView) rootView.findViewById(R.id.dropdown_icon);
        availableBalance = (MyTextView) rootView.findViewById(R.id.available_balance);
        listView = (ListView) rootView.findViewById(R.id.option_list);
        // Header variant 3 is used when a card number is already stored, otherwise variant 6.
        // setData switches to 3 once a card is selected.
        if (Info.getPreferenceItem(activity, "CompanionCard", "").length() > 0) {
            Constants.setHeaderContent(activity, rootView, 3);
        } else {
            Constants.setHeaderContent(activity, rootView, 6);
        }
        // With no connectivity the list request is skipped. The options below are then built only
        // from whatever Info.companion_List already holds.
        if (!Connection.CheckInternet(activity)) {
            Connection.showAlert(activity);
        } else {
            getCompanionCardList();
        }
        // Built at once from cached static state, then rebuilt in onEventMainThread after the list
        // response replaces that state.
        makeCompanionCardOptionsListItems();
        setValues();
        _icon.setOnClickListener(new View.OnClickListener() {

            @Override
            public void onClick(View v) {
                showMyDialog();
            }
        });

        listView.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> arg0, View v,
                                    int position, long arg3) {
                if (!Connection.CheckInternet(activity)) {
                    Connection.showAlert(activity);
                } else {
                    // The deactivate item does not call the service directly. It first asks for
                    // confirmation in showAlert.
                    if (headings.get(position).getTitle().equalsIgnoreCase(activity.getString(R.string.IDS_DEACTIVE_CAPS))) {
                        showAlert();
                    } else if (headings.get(position).getTitle().equalsIgnoreCase(activity.getString(R.string.IDS_ACTIVE_CAMPION_CARD_CAPS))
                            || headings.get(position).getTitle().equalsIgnoreCase(activity.getString(R.string.IDS_ACTIVE_CAMPION_CARD_CAPS_VISA))) {
                        // The activation page URL is built from the stored CHANNEL_DOMAIN
                        // preference plus a fixed path, and is opened in an external viewer, not
                        // inside the app.
                        String strUrl = "https://" + Info.getPreferenceItem(activity, "CHANNEL_DOMAIN",
                                "") + "/store/mcash/activatedebitcard.aspx";
                        LogFile.e("MainDebitCardFragment", "DEBIT_CARD_BALANCE click URL: " + strUrl);
                        Intent intent = new Intent(Intent.ACTION_VIEW, Uri.parse(strUrl));
                        // NEW_TASK lets the viewer start as its own task, separate from this
                        // activity's stack.
                        intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                        getActivity().startActivity(intent);
                    } else {
                        // Any other title, meaning card info or order card, is resolved to a
                        // fragment in displayView.
                        displayView(position);
                    }

                }
            }
        });
        return rootView;
    }

    private void showAlert() {
        // The dialog is built on the UI thread because dialogs must be created and shown there.
        activity.runOnUiThread(new Runnable() {
            @Override
            public void run() {
                AlertDialog.Builder alert = new AlertDialog.Builder(activity);
                alert.setMessage(activity.getString(R.string.IDS_SUSPEND_MESSAGE))
                        .setCancelable(false)
                        .setPositiveButton(activity.getString(R.string.IDS_OK), new DialogInterface.OnClickListener() {
                            public void onClick(DialogInterface dialog, int id) {
                                // An unset CompanionCardSuspend counts as "0", giving flag 0
                                // (suspend). setData stores "1" when the selected card's status is
                                // "False", giving flag 1 (unsuspend).
                                if (Info.getPreferenceItem(activity, "CompanionCardSuspend", "0").equalsIgnoreCase("0")) {
                                    flag = 0; // hit service for suspand
                                    Suspension();
                                } else {
                                    flag = 1;// unsuspand
                                    Suspension();
                                }
                                dialog.cancel();

                            }
                        });
                alert.setNegativeButton(activity.getString(R.string.IDS_CANCEL),
                        new DialogInterface.OnClickListener() {
                            public void onClick(DialogInterface dialog, int id) {
                                dialog.cancel();
                            }
                        });
                AlertDialog alert1 = alert.create();
                alert1.show();

            }
        });
    }

    /**
     * Rebuilds the options in a fixed order: info, order, activate, deactivate. Info and
     * deactivate appear only when at least one card exists, order only when Info.canOrderCards is
     * true, and activate always. For example, with no cards and ordering disallowed the list holds
     * just the activate item. A new adapter replaces the field on each call, so later
     * notifyDataSetChanged calls act on the latest list.
     */
    private void makeCompanionCardOptionsListItems() {
        headings.clear();
        if (Info.companion_List != null && Info.companion_List.size() > 0) {
            // A debitCardSupplierId preference of "4" selects the _VISA string variants. Both
            // click dispatch and displayView accept either variant, so the check must stay
            // consistent here.
            if (Info.getPreferenceItem(activity, "debitCardSupplierId", "").equalsIgnoreCase("4")) {
                headings.add(new ListItem(activity.getString(R.string.IDS_COMPANION_CARD_INFO_CAPS_VISA),
                        R.drawable.debit_card_unchecked, true));
            } else {
                headings.add(new ListItem(activity.getString(R.string.IDS_COMPANION_CARD_INFO_CAPS),
                        R.drawable.debit_card_unchecked, true));
            }
        }
        if (Info.canOrderCards) {
            if (Info.getPreferenceItem(activity, "debitCardSupplierId", "").equalsIgnoreCase("4")) {
                headings.add(new ListItem(activity.getString(R.string.IDS_CARD_CAMPION_CAPS_VISA),
                        R.drawable.order_companion_card, true));
            } else {
                headings.add(new ListItem(activity.getString(R.string.IDS_CARD_CAMPION_CAPS),
                        R.drawable.order_companion_card, true));
            }
        }
        if (Info.getPreferenceItem(activity, "debitCardSupplierId", "").equalsIgnoreCase("4")) {
            headings.add(new ListItem(activity.getString(R.string.IDS_ACTIVE_CAMPION_CARD_CAPS_VISA),
                    R.drawable.activate_companion_card, true));
        } else {
            headings.add(new ListItem(activity.getString(R.string.IDS_ACTIVE_CAMPION_CARD_CAPS),
                    R.drawable.activate_companion_card, true));
        }
        if (Info.companion_List != null && Info.companion_List.size() > 0)
            headings.add(new ListItem(activity.getString(R.string.IDS_DEACTIVE_CAPS),
                    R.drawable.icon_unsuspend, true));
        adapter = new MainCompanionCardAdapter(activity, headings);
        listView.setAdapter(adapter);
        adapter.notifyDataSetChanged();

    }

    // ///////////Fragment implementation of options start//////////////////////

    private void displayView(int position) {
        // update the main content by replacing fragments
        Fragment fragment = null;
        // Only the info and order titles map to a fragment. Any other title leaves fragment null
        // and is just logged.
        if (headings.get(position).getTitle().equalsIgnoreCase(activity.getString(R.string.IDS_COMPANION_CARD_INFO_CAPS))
                || headings.get(position).getTitle().equalsIgnoreCase(activity.getString(R.string.IDS_COMPANION_CARD_INFO_CAPS_VISA))) {
            fragment = new CompanionCardInfoFragment();
        } else if (headings.get(position).getTitle().equalsIgnoreCase(activity.getString(R.string.IDS_CARD_CAMPION_CAPS))
                || headings.get(position).getTitle().equalsIgnoreCase(activity.getString(R.string.IDS_CARD_CAMPION_CAPS_VISA))) {
            fragment = new NewOrderCardFragment();
        }

        if (fragment != null) {
            FragmentManager fragmentManager = ((FragmentActivity) activity).getSupportFragmentManager();
            FragmentTransaction fragmentTransaction = fragmentManager.beginTransaction();
            // The new fragment is tagged and pushed on the back stack by its simple class name, so
            // Back, or a popBackStack from the child, returns to this screen.
            fragmentTransaction.replace(R.id.frame_container, fragment, fragment.getClass().getSimpleName());
            fragmentTransaction.addToBackStack(fragment.getClass().getSimpleName());
            fragmentTransaction.commit();
        } else {
            LogFile.e("MainDebitCardFragment :", "Error in creating fragment");
        }
    }


    // ///////Fragment implementation of options End/////////////////////////

    @Override
    public void onStart() {
        super.onStart();
        // Registering here and unregistering in onStop means list and deactivate results posted
        // while the fragment is stopped are not delivered to it.
        EventBus.getDefault().register(this);
    }

    @Override
    public void onStop() {
        super.onStop();
        EventBus.getDefault().unregister(this);
    }


    /**
     * Builds the card-picker dialog. It is shown only when the list has entries. With an empty
     * list it is built with no adapter and never shown.
     */
    private void showMyDialog() {

        companionCardDialog = new Dialog(activity);
        companionCardDialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
        companionCardDialog.setContentView(R.layout.credit_card_listview);
        companionCardDialog.getWindow().setBackgroundDrawable(new ColorDrawable(android.graphics.Color.TRANSPARENT));
        ListView _list = (ListView) companionCardDialog
                .findViewById(R.id.credit_card_list);
        TextView _titleName = (TextView) companionCardDialog
                .findViewById(R.id.title_name);
        _titleName.setText(activity.getResources().getString(R.string.IDS_COMAPNION_CARD));
        if (Info.companion_List != null && Info.companion_List.size() > 0) {
            CompanionCardAdapter adapter = new CompanionCardAdapter(activity, Info.companion_List);
            _list.setAdapter(adapter);
            adapter.notifyDataSetChanged();
            companionCardDialog.show();
        } else {
            _list.setAdapter(null);
        }
        _list.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> arg0, View arg1,
                                    int position, long arg3) {
                // setData runs before the dismiss, so the balance and header are already updated
                // when the dialog closes.
                setData(position);
                companionCardDialog.dismiss();
            }
        });

    }

    /**
     * Shows the loading indicator. The reply comes back asynchronously to onEventMainThread under
     * the LIST_OF_COMPANION_CARDS token, where the indicator is dismissed.
     */
    public void getCompanionCardList() {
        Utils.showLoading(activity);
        String strUrl = UrlBuilder.getCustomerCompanionCards();
        ModelManager.getInstance().getCommonServiceCallManager().serviceCallJsonObjectWithHeader(activity, Request.Method.GET,
                strUrl, null, "LIST_OF_COMPANION_CARDS");
    }

    /**
     * Copies the card at this position into Info statics and into preferences. Every key read here
     * is one that onEventMainThread puts into each card map. The stored card number is what later
     * list responses use to select this card again.
     */
    private void setData(int position) {
        Info.setPreferenceItem(activity, "CompanionCard", Info.companion_List.get(position).get("cardNumber").toString());
        Info.setPreferenceItem(activity, "CompanionCardID", Info.companion_List.get(position).get("id").toString());
        Info.firstName = Info.companion_List.get(position).get("firstName").toString();
        Info.lastName = Info.companion_List.get(position).get("lastName").toString();
        Info.mobileWalletNumber = Info.companion_List.get(position).get("mobileWallet").toString();
        Info.companionAvailableBalance = Info.companion_List.get(position).get("availableBalance").toString();
        Info.companionCardNumber = Info.companion_List.get(position).get("cardNumber").toString();
        Info.status = Info.companion_List.get(position).get("status").toString();
        // A status of "False", compared case-insensitively, marks the card as suspended ("1"). Any
        // other value stores "0". This value decides which flag showAlert uses.
        if (Info.companion_List.get(position).get("status").toString().equalsIgnoreCase("False")) {
            Info.setPreferenceItem(activity, "CompanionCardSuspend", "1");
        } else {
            Info.setPreferenceItem(activity, "CompanionCardSuspend", "0");
        }
        setValues();
        // Relies on adapter having been created by the first makeCompanionCardOptionsListItems
        // call in onCreateView.
        adapter.notifyDataSetChanged();
        Constants.setHeaderContent(activity, rootView, 3);
    }

    /**
     * An empty balance leaves whatever text the view already shows.
     */
    private void setValues() {
        if (!Info.companionAvailableBalance.equalsIgnoreCase(""))
            availableBalance
                    .setText(Info.companionAvailableBalance);

    }

    /**
     * Sends a DELETE carrying the stored card id. flag is not read here; it is used only when the
     * response is handled.
     */
    public void Suspension() {
        Utils.showLoading(activity);
        // The deactivate item's confirmation goes to the deactivate service whichever flag is set.
        String strUrl = UrlBuilder.deactivateCompanionCard();
        JSONObject jsonObject = null;
        // The id is inserted without quotes, so a stored id of 57 gives {"companionCardId":57},
        // with the id as a JSON number.
        String jsonArrayString = "{\"companionCardId\":" + Info.getPreferenceItem(activity, "CompanionCardID", null) + "}";
        try {
            jsonObject = new JSONObject(jsonArrayString);
            ModelManager.getInstance().getCommonServiceCallManager().serviceCallJsonObjectDeleteWithHeader(activity, Request.Method.DELETE,
                    strUrl, jsonObject, "DEACTIVATE_COMPANION_CARD");
        } catch (JSONException e) {
            e.printStackTrace();
        }
    }

    /**
     * Receives events on the main thread through EventBus's method-name convention. Tokens are the
     * request tag plus " True" for a response to parse, or " False" with an error message to show.
     */
    public void onEventMainThread(CustomEvent event) {
        if (event.getToken().equalsIgnoreCase("LIST_OF_COMPANION_CARDS" + " True")) {
            Utils.dismissLoading(activity);
            boolean success = false;
            try {
                // A missing or non-boolean success field leaves success false, so the reply is
                // handled as a failure.
                success = event.getJsonObject().getBoolean("success");
            } catch (JSONException e) {
            }
            if (success == true) {
                // The shared list is replaced with a new empty one before parsing, so a reply
                // without cards still clears the previous cards.
                Info.companion_List = new ArrayList<Map<String, Object>>();
                CompanionCardList cardList = CompanionCardList.fromJson(event.getJsonObject());
                if (cardList != null) {
                    Info.canOrderCards = cardList.getCanOrderCards();
                    ArrayList<CompanionCard> cardsList = cardList.getCards();
                    if (cardsList != null && cardsList.size() > 0) {
                        for (CompanionCard cards : cardsList) {
                            // Each card is flattened into a map whose keys setData and the picker
                            // adapter read by name.
                            final Map<String, Object> field = new HashMap<String, Object>();
                            field.put("id", cards.getId());
                            field.put("firstName", cards.getFirstName());
                            field.put("lastName", cards.getLastName());
                            field.put("mobileWallet", cards.getMobileWallet());
                            field.put("availableBalance", cards.getAvailableBalance());
                            field.put("cardNumber", cards.getCardNumber());
                            field.put("status", cards.getStatus());
                            field.put("isActive", cards.isActive());
                            Info.companion_List.add(field);
                        }
                    }
                }
            } else {
                String errorMessage = "";
                try {
                    // A missing errorMessage leaves it empty, which falls back to the generic
                    // failure string.
                    errorMessage = event.getJsonObject().getString("errorMessage");
                } catch (JSONException e) {

                }
                if (!errorMessage.equalsIgnoreCase("")) {
                    Info.response = errorMessage;
                } else {
                    Info.response = activity.getString(R.string.failure);
                }
                Info.companion_List = new ArrayList<Map<String, Object>>();
            }
            Utils.dismissLoading(activity);
            // Selects the card again: the first card whose number equals the stored CompanionCard
            // wins. Otherwise pos stays 0. For example, if the stored number matches the third
            // card, pos becomes 2; if nothing matches, the first card is selected.
            int pos = 0;
            if (Info.companion_List.size() > 0) {
                for (int i = 0; i < Info.companion_List.size(); i++) {
                    if (Info.getPreferenceItem(activity, "CompanionCard", "").equalsIgnoreCase(Info.companion_List.get(i)
                            .get("cardNumber").toString())) {
                        String card = Info.companion_List.get(i).get("cardNumber").toString();
                        LogFile.e("LIST_OF_COMPANION_CARDS", "LIST_OF_COMPANION_CARDS last viewed position: Info.companion_List " + card);
                        pos = i;
                        break;
                    }
                }
                setData(pos);
            } else {
                // With no cards the stored number and id are cleared and the balance panel is
                // hidden. This code never makes the panel visible again.
                Info.setPreferenceItem(activity, "CompanionCard", "");
                Info.setPreferenceItem(activity, "CompanionCardID", "");
                layCardBalanceMain.setVisibility(View.GONE);
            }
            // Rebuilt after canOrderCards and the list are updated, so the order and deactivate
            // items reflect the new state.
            makeCompanionCardOptionsListItems();
        } else if (event.getToken().equalsIgnoreCase("LIST_OF_COMPANION_CARDS" + " False")) {
            String error = event.getErrorMessage();
            Utils.showMessage(activity, error);
            Utils.dismissLoading(activity);
        } else if (event.getToken().equalsIgnoreCase("DEACTIVATE_COMPANION_CARD" + " True")) {
            Utils.dismissLoading(activity);
            boolean success = false;
            try {
                success = event.getJsonObject().getBoolean("success");
            } catch (JSONException e) {
            }
            if (success == true) {
                // On success the stored suspend state is flipped: a suspend request (flag 0)
                // stores "1", an unsuspend request (flag 1) stores "0".
                if (flag == 0) {
                    Info.setPreferenceItem(activity, "CompanionCardSuspend", "1");
                } else if (flag == 1) {
                    Info.setPreferenceItem(activity, "CompanionCardSuspend", "0");
                }

            } else {
                String errorMessage = "";
                try {
                    errorMessage = event.getJsonObject().getString("errorMessage");
                } catch (JSONException e) {

                }
                if (!errorMessage.equalsIgnoreCase("")) {
                    Info.response = errorMessage;
                } else {
                    Info.response = activity.getString(R.string.failure);
                }
                // Only the failure path shows a message. A success only updates the preference and
                // redraws the options.
                Toast.makeText(activity, Info.response, Toast.LENGTH_SHORT)
                        .show();
            }
            Utils.dismissLoading(activity);
            adapter.notifyDataSetChanged();
        } else if (event.getToken().equalsIgnoreCase("DEACTIVATE_COMPANION_CARD" + " False")) {
            String error = event.getErrorMessage();
            Utils.showMessage(activity, error);
            Utils.dismissLoading(activity);
        }


    }
}
