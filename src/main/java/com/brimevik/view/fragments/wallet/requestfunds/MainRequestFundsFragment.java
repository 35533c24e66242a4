/*
 * Builds the Request Funds menu with three fixed options, the pending and available balances
 * stored in Info, and a companion card dialog. On creation it broadcasts the header title,
 * registers a local "DebitBalance" receiver that redraws the balances, and, if the device is
 * online, requests the debit card list. The response arrives as a CustomEvent on the EventBus,
 * which is subscribed only between onStart and onStop. onEventMainThread sorts the cards into the
 * virtual and physical lists in Info. Tapping an option replaces frame_container with the matching
 * fragment and adds it to the back stack. The receiver is removed again in onDestroyView.
 */
package com.brimevik.view.fragments.wallet.requestfunds;

import android.app.Activity;
import android.app.Dialog;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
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

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentTransaction;
import androidx.localbroadcastmanager.content.LocalBroadcastManager;

import com.android.volley.Request;
import com.brimevik.R;
import com.brimevik.customui.MyTextView;
import com.brimevik.model.CustomEvent;
import com.brimevik.model.DebitCards;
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
import com.brimevik.view.fragments.wallet.RequestFundFragment;

import de.greenrobot.event.EventBus;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.Map;

import org.json.JSONException;
import org.json.JSONObject;

/*
 * Request Funds menu with individual request, group request and request history options,
 * plus the balances and the companion card list.
 */

public class MainRequestFundsFragment extends Fragment {

    private Activity activity;
    private View rootView;
    private Dialog dialog;
    private MainCompanionCardAdapter adapter;
    private MyTextView availableBalance, pendingBalance;
    private LinearLayout layCardBalanceMain;
    private ListView listView;
    /**
     * displayView indexes this list by the clicked row position, so its order must match the
     * adapter rows built from it.
     */
    private ArrayList<ListItem> headings = new ArrayList<>();
    private boolean debitCardEnabled = false;

    private int flag;

    public MainRequestFundsFragment() {
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        activity = super.getActivity();

        // The title is sent in the "message" extra, for example "mWallet-" followed by the
        // capitalised request funds string.
        Intent headerIntent = new Intent("Header");
        String title = "mWallet-" + activity.getString(R.string.IDS_REQUEST_FUNDS_CAPS);
        headerIntent.putExtra("message", title);
        LocalBroadcastManager.getInstance(activity).sendBroadcast(headerIntent);

        // This registration is paired with the unregister call in onDestroyView, so each recreated
        // view registers once and removes its receiver once.
        LocalBroadcastManager.getInstance(activity).registerReceiver(mBalanceReceiver,
                new IntentFilter("DebitBalance"));
        rootView = inflater.inflate(R.layout.fragment_main_request_funds, container, false);
        layCardBalanceMain = (LinearLayout) rootView.findViewById(R.id.layCardBalanceMain);
        ImageView iv = (ImageView) rootView.findViewById(R.id.dropdown_icon);
        pendingBalance = (MyTextView) rootView.findViewById(R.id.pending_balance);
        availableBalance = (MyTextView) rootView.findViewById(R.id.available_balance);
        listView = (ListView) rootView.findViewById(R.id.option_list);
        Constants.setHeaderContent(activity, rootView, 0);
        // When offline, an alert is shown and the debit card request is skipped, but the option
        // list and balances are still set up.
        if (!Connection.CheckInternet(activity)) {
            Connection.showAlert(activity);
        } else {
            DebitCards();
        }
        // Set only when the "LinkedAcc" preference contains "DC"; the empty default leaves it
        // false.
        if (Info.getPreferenceItem(activity, "LinkedAcc", "").contains("DC")) {
            debitCardEnabled = true;
        }
        // This creates the adapter that mBalanceReceiver later notifies when balances change.
        makeSendMoneyOptionsListItems();
        setValues();
        iv.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                showMyDialog();
            }
        });
        listView.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> adapterView, View view, int position, long id) {
                // Connectivity is checked again on every tap; when offline the alert is shown and
                // no navigation happens.
                if (!Connection.CheckInternet(activity)) {
                    Connection.showAlert(activity);
                    return;
                }
                displayView(position);

            }
        });
        return rootView;
    }

    @Override
    public void onStart() {
        super.onStart();
        // Subscribing in onStart and unsubscribing in onStop means a debit card response is
        // handled only while the fragment is started; one posted while it is stopped does not
        // reach it.
        EventBus.getDefault().register(this);
    }

    @Override
    public void onStop() {
        super.onStop();
        EventBus.getDefault().unregister(this);
    }

    private void setValues() {
        // Empty balances are replaced with "  0.00" and written back into Info, so other readers
        // of Info see the same value.
        if (Info.currentBalance.equalsIgnoreCase("")) {
            Info.currentBalance = "  0.00";
        }
        if (Info.availableBalance.equalsIgnoreCase("")) {
            Info.availableBalance = "  0.00";
        }
        pendingBalance.setText(Info.currentBalance);
        availableBalance.setText(Info.availableBalance);
    }

    private void makeSendMoneyOptionsListItems() {
        headings.clear();
        // Titles are upper-cased here, and displayView compares them with equalsIgnoreCase against
        // the original strings, so the match still holds.
        headings.add(new ListItem(activity.getString(R.string.IDS_INDIVIDUAL_REQUEST).toUpperCase(), R.drawable.request_funds, true));
        headings.add(new ListItem(activity.getString(R.string.IDS_GROUP_REQUEST).toUpperCase(), R.drawable.request_group_money, true));
        headings.add(new ListItem(activity.getString(R.string.IDS_REQUEST_FUND_HISTORY).toUpperCase(), R.drawable.review_requests, true));
        adapter = new MainCompanionCardAdapter(activity, headings);
        listView.setAdapter(adapter);
        adapter.notifyDataSetChanged();
    }

    /**
     * Displays the fragment for the selected option list item
     */
    private void displayView(int position) {
        Fragment fragment = null;
        // The destination is chosen by comparing titles, not by position; a row that matches none
        // of the three leaves fragment null and only logs.
        if (headings.get(position).getTitle().equalsIgnoreCase(activity.getString(R.string.IDS_INDIVIDUAL_REQUEST))) {
            fragment = new RequestFundFragment();

        } else if (headings.get(position).getTitle().equalsIgnoreCase(activity.getString(R.string.IDS_GROUP_REQUEST))) {
            fragment = new GroupFundsRequestFragment();
            Bundle extras = new Bundle();
            // GroupFundsRequestFragment reads "GROUP_FUND_REQUEST" and passes it to the web page
            // through setInitialData2.
            extras.putString("PageKey", "GROUP_FUND_REQUEST");
            extras.putString("PageTitle", activity.getString(R.string.IDS_GROUP_REQUEST));
            fragment.setArguments(extras);
        }else if (headings.get(position).getTitle().equalsIgnoreCase(activity.getString(R.string.IDS_REQUEST_FUND_HISTORY))) {
            // History reuses GroupFundsRequestFragment with a different page key and title.
            fragment = new GroupFundsRequestFragment();
            Bundle extras = new Bundle();
            extras.putString("PageKey", "GROUP_FUND_REQUEST_HISTORY");
            extras.putString("PageTitle", activity.getString(R.string.IDS_REQUEST_FUND_TRANSACTION_HISTORY));
            fragment.setArguments(extras);
        }

        if (fragment != null) {
            FragmentManager fragmentManager = ((FragmentActivity)activity).getSupportFragmentManager();
            FragmentTransaction fragmentTransaction = fragmentManager
                    .beginTransaction();
            // The tag and back stack name are the simple class name, so both group options share
            // the name "GroupFundsRequestFragment"; pressing back, or a "#success" page in that
            // fragment, returns to this menu.
            fragmentTransaction.replace(R.id.frame_container, fragment, fragment.getClass().getSimpleName());
            fragmentTransaction.addToBackStack(fragment.getClass().getSimpleName());
            fragmentTransaction.commit();
        } else {
            // error in creating fragment
            LogFile.e("MainSendMoneyFragment :", "Error in creating fragment");
        }
    }

    /*To set the custom dialog and list*/
    private void showMyDialog() {
        // A new Dialog is built on each tap, and the field keeps the latest one so the item click
        // listener can dismiss it.
        dialog = new Dialog(activity);
        dialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
        dialog.setContentView(R.layout.credit_card_listview);
        dialog.getWindow().setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
        ListView credit_card_list = (ListView) dialog.findViewById(R.id.credit_card_list);
        TextView title_name = (TextView) dialog.findViewById(R.id.title_name);
        title_name.setText(activity.getResources().getString(R.string.IDS_COMAPNION_CARD));
        // The dialog is shown only when Info.companion_List has entries; otherwise it is built but
        // never shown, so the tap has no visible effect.
        if (Info.companion_List != null && Info.companion_List.size() > 0) {
            CompanionCardAdapter dataAdapter = new CompanionCardAdapter(activity, Info.companion_List);
            credit_card_list.setAdapter(dataAdapter);
            dataAdapter.notifyDataSetChanged();
            dialog.show();
        } else {
            credit_card_list.setAdapter(null);
        }
        credit_card_list.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                // Tapping any card closes the dialog, and the selection is not stored.
                dialog.dismiss();
            }
        });
    }

    // Making request to get the user's debit cards list.
    public void DebitCards() {
        // The response arrives later through the EventBus; onEventMainThread expects the tokens
        // "LIST_OF_DEBIT_CARDS True" and "LIST_OF_DEBIT_CARDS False".
        String url = UrlBuilder.getCustomerDebitCards();
        ModelManager.getInstance().getCommonServiceCallManager()
                .serviceCallJsonObjectWithHeader(activity, Request.Method.GET, url, null, "LIST_OF_DEBIT_CARDS");
    }

    private void setData(int position) {
        adapter.notifyDataSetChanged();
    }

    private final BroadcastReceiver mBalanceReceiver = new BroadcastReceiver() {
        @Override
        public void onReceive(Context context, Intent intent) {
            // Get extra data included in the Intent
            String message = intent.getStringExtra("message");
            // The broadcast carries no balances itself; the receiver re-reads the values in Info,
            // and the message is only logged.
            setValues();
            adapter.notifyDataSetChanged();
            LogFile.d("receiver", "Got message: " + message);

        }
    };

    /**
     * EventBus calls this on the main thread for each CustomEvent posted while the fragment is
     * registered; events with other tokens are ignored.
     */
    public void onEventMainThread(CustomEvent event) {
        if (event.getToken().equalsIgnoreCase("LIST_OF_DEBIT_CARDS True")) {
            Utils.dismissLoading(activity);
            // status stays false when "success" is missing or is not a boolean, because the
            // JSONException is swallowed, and the failure branch runs.
            boolean status = false;
            try {
                JSONObject jObject = event.getJsonObject();
                status = jObject.getBoolean("success");
            } catch (JSONException e) {
            }
            if (status) {
                // All three lists are replaced on each successful response, so a repeated response
                // does not add duplicates; only the virtual and physical lists are filled here.
                Info.debitCard_list = new ArrayList<>();
                Info.debitVirtualCardList = new ArrayList<>();
                Info.debitPhysicalCardList = new ArrayList<>();
                ArrayList<DebitCards> cards_list = DebitCards.listFromJson(event.getJsonObject());
                if (cards_list != null && cards_list.size() > 0) {
                    for (DebitCards list : cards_list) {
                        Map<String, Object> cardList = new HashMap<>();
                        String CARD_ID = list.getId();
                        String CARD_NNAME = list.getNickName();
                        String CARD_NUM = list.getCardNumber();
                        String DDA_ACCOUNT_NUMBER = list.getDdaAccountNumber();
                        String CURRENT_BALANCE = list.getCurrentBalance();
                        String AVAILABLE_BALANCE = list.getAvailableBalance();
                        String IS_SUSPENDED = list.getIsSuspended();
                        String cardTypeAlias = list.getCardTypeAlias();
                        //get virtual card and physical card differentially
                        cardList.put("cardTypeAlias", cardTypeAlias);
                        cardList.put("name", CARD_NNAME);
                        cardList.put("id", CARD_ID);
                        cardList.put("cardNo", CARD_NUM);
                        cardList.put("ddaAcc", DDA_ACCOUNT_NUMBER);
                        cardList.put("currentBal", CURRENT_BALANCE);
                        cardList.put("availableBal", AVAILABLE_BALANCE);
                        cardList.put("status", IS_SUSPENDED);
                        // An alias of "V" in any case goes to the virtual list, and every other
                        // alias goes to the physical list.
                        if (cardTypeAlias.equalsIgnoreCase("V")) {
                            Info.debitVirtualCardList.add(cardList);
                        } else {
                            Info.debitPhysicalCardList.add(cardList);
                        }

                    }
                }
            } else {
                // If "errorMessage" is missing, msg stays empty and Info.response falls back to
                // the generic failure string.
                String msg = "";
                try {
                    JSONObject jObject = event.getJsonObject();
                    msg = jObject.getString("errorMessage");
                } catch (JSONException e) {
                }
                if (!msg.equalsIgnoreCase("")) {
                    Info.response = msg;
                } else {
                    Info.response = activity.getString(R.string.failure);
                }
                // The lists are reset to empty so that cards from an earlier response are not kept
                // after a failed one.
                Info.debitVirtualCardList = new ArrayList<>();
                Info.debitPhysicalCardList = new ArrayList<>();
                Info.debitCard_list = new ArrayList<>();
            }
        } else if (event.getToken().equalsIgnoreCase("LIST_OF_DEBIT_CARDS False")) {
            // The "False" token carries its own error message, which is shown before the loading
            // indicator is dismissed.
            Utils.showMessage(activity, event.getErrorMessage());
            Utils.dismissLoading(activity);
        }
    }

    @Override
    public void onDestroyView() {
        // Matches the registration in onCreateView, so a destroyed view no longer receives balance
        // updates.
        LocalBroadcastManager.getInstance(activity).unregisterReceiver(mBalanceReceiver);
        super.onDestroyView();
    }
}
