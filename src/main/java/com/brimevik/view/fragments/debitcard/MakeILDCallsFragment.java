/*
 * A screen that loads a web page for international calls and offers two actions: placing a phone
 * call and browsing call rates by country. The page address is built from the mobile number stored
 * in preferences. The call button checks the CALL_PHONE runtime permission and requests it if
 * needed. Network replies come back as EventBus events named by a request tag plus " True" or "
 * False", and they are only received between onStart and onStop. The country list is fetched when
 * the view is created and kept in a static list, and picking a country opens MakeIldRatesFragment
 * in the same container.
 */
package com.brimevik.view.fragments.debitcard;

import static android.Manifest.permission.CALL_PHONE;

import android.app.Activity;
import android.app.AlertDialog;
import android.app.Dialog;
import android.app.ProgressDialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.graphics.Bitmap;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.net.Uri;
import android.net.http.SslError;
import android.os.Build;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.webkit.SslErrorHandler;
import android.webkit.WebResourceError;
import android.webkit.WebResourceRequest;
import android.webkit.WebResourceResponse;
import android.webkit.WebSettings;
import android.webkit.WebView;
import android.webkit.WebViewClient;
import android.widget.AdapterView;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.Toast;

import androidx.core.content.ContextCompat;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentTransaction;

import com.android.volley.Request;
import com.brimevik.R;
import com.brimevik.appdata.AppData;
import com.brimevik.customui.MyButton;
import com.brimevik.customui.MyTextView;
import com.brimevik.model.CountryNameList;
import com.brimevik.model.CustomEvent;
import com.brimevik.model.DebitCards;
import com.brimevik.model.ModelManager;
import com.brimevik.network.UrlBuilder;
import com.brimevik.util.Constants;
import com.brimevik.util.LogFile;
import com.brimevik.util.Utils;
import com.brimevik.view.activity.ChannelColor;
import com.brimevik.view.activity.Info;
import com.brimevik.view.adapters.DebitCardAdapter;
import com.brimevik.view.fragments.siguemcnchanges.siguechangesnew.SigueSendMoneyTransfer;
import com.brimevik.view.fragments.wallet.MakeIldRatesFragment;

import de.greenrobot.event.EventBus;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.json.JSONException;

/**
 * The fragment is itself the click listener for the rate-list button, while the call button has
 * its own anonymous listener.
 */
public class MakeILDCallsFragment extends Fragment implements View.OnClickListener {
    private WebView graphView;
    private View rootView;
    /**
     * Request code 7 links the permission request in requestContactsPermission to the branch that
     * handles it in onRequestPermissionsResult.
     */
    public static final int ASK_PHONE_PERMISSION_REQUEST_CODE = 7;
    private Dialog dialog;

    String cardType = "";
    private Activity activity;
    private List<Map<String, Object>> countryCodeList;
    /**
     * Static, so every instance of this fragment shares it; each successful country reply replaces
     * it, and showDropDownDialog reads it.
     */
    public static List<Map<String, Object>> countryList = new ArrayList<>();
    MyButton btn_rateList, btn_placeCall;
    ImageView account_icon;
    String countryID = "";
    String countryName = "";
    MyTextView pageTitle;
    LinearLayout lv_webdata;
    /**
     * Called to create the content view for this Fragment.
     */
    @Override
    public View onCreateView(final LayoutInflater inflater, final ViewGroup container, final Bundle savedInstanceState) {
        // The host activity is cached here because the WebView client, the event handler and the
        // dialogs use it after this method returns.
        activity = super.getActivity();
        rootView = inflater.inflate(R.layout.fragment_web_data, container, false);
        Constants.setHeaderWithNoDropDown(activity, rootView, 0);
        pageTitle = (MyTextView) rootView.findViewById(R.id.pageTitle);
        pageTitle.setText(activity.getString(R.string.IDS_MAKE_ILD_CALL_SMALL));
        lv_webdata = (LinearLayout) rootView.findViewById(R.id.lv_webdata);
        btn_rateList = (MyButton) rootView.findViewById(R.id.btn_rateList);
        btn_rateList.setOnClickListener(this);

        btn_placeCall = (MyButton) rootView.findViewById(R.id.btn_placeCall);
        ChannelColor.dynamicBackgroundResource(btn_placeCall, activity);

        ChannelColor.dynamicBackgroundResource(btn_rateList, activity);

        btn_placeCall.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {

                // From API 23 on, CALL_PHONE must be granted at runtime before ACTION_CALL may
                // start; on older platforms the install-time grant is enough, so the call starts
                // directly.
                if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
                    if (CheckContactsPermission()) {
                        Intent callIntent = new Intent(Intent.ACTION_CALL, Uri.parse("tel:555-010-0100"));
                        startActivity(callIntent);

                    } else {
                        // The answer arrives in onRequestPermissionsResult, which places the call
                        // itself once the permission is granted, so the user does not have to tap
                        // again.
                        requestContactsPermission();
                    }
                } else {
                    Intent callIntent = new Intent(Intent.ACTION_CALL, Uri.parse("tel:555-010-0100"));
                    startActivity(callIntent);
                }
            }
        });


        graphView = (WebView) rootView.findViewById(R.id.graph_webView);
        // MyBrowser keeps link navigation inside this WebView, shows a dialog on certificate
        // errors and dismisses the shared loading indicator on load errors.
        graphView.setWebViewClient(new MyBrowser());
        graphView.getSettings().setLoadsImagesAutomatically(true);
        graphView.getSettings().setJavaScriptEnabled(true);
        graphView.setScrollBarStyle(View.SCROLLBARS_INSIDE_OVERLAY);
        graphView.getSettings().setRenderPriority(WebSettings.RenderPriority.HIGH);
        // LOAD_NO_CACHE makes the page load fresh from the network on each load instead of coming
        // from the WebView cache.
        graphView.getSettings().setCacheMode(WebSettings.LOAD_NO_CACHE);
        graphView.getSettings().setBuiltInZoomControls(true);

        // The stored MobileNo is trimmed and appended to the MAKE_ILD_CALLS prefix, falling back
        // to "0" when none is stored; a stored value of " 5551234 " gives the prefix followed by
        // "5551234".
        graphView.loadUrl(AppData.MAKE_ILD_CALLS + Info.getPreferenceItem(activity, "MobileNo", "0").trim());
        LogFile.e("URL : ", AppData.GRAPH_URL + Info.getPreferenceItem(activity, "MobileNo", "0"));
        ImageView dropdownIcon = (ImageView) rootView.findViewById(R.id.dropdown_icon);
        dropdownIcon.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
            }
        });

        // This starts the country request early so that countryList is usually filled by the time
        // the rate-list button is tapped; the reply comes back as a GET_COUNTRY event.
        getCountryList();

        return rootView;
    }

    @Override
    public void onRequestPermissionsResult(int requestCode, String[] permissions, int[] grantResults) {
        // Only request code 7 is handled; any other code falls through without calling super.
        switch (requestCode) {
            case ASK_PHONE_PERMISSION_REQUEST_CODE:
                // An interrupted request delivers empty results
                boolean READ_PHONE_PERMISSION = (grantResults.length > 0
                        && grantResults[0] == PackageManager.PERMISSION_GRANTED);
                // On denial, no call is placed.
                if (!READ_PHONE_PERMISSION) {
                    CheckContactsPermission();
                } else {
                    startActivity(new Intent(Intent.ACTION_CALL, Uri.parse("tel:555-010-0100")));
                }
                super.onRequestPermissionsResult(requestCode, permissions, grantResults);
                break;

        }

    }

    /**
     * Builds a borderless dialog that lists Info.debitCard_list and shows it only when that list
     * is not empty; tapping a row passes its index to setData and closes the dialog.
     */
    private void showMyDialog() {

        dialog = new Dialog(activity);
        dialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
        dialog.setContentView(R.layout.credit_card_listview);
        dialog.getWindow().setBackgroundDrawable(new ColorDrawable(android.graphics.Color.TRANSPARENT));

        ListView listview = (ListView) dialog.findViewById(R.id.credit_card_list);
        if (Info.debitCard_list.size() > 0) {
            DebitCardAdapter adapter = new DebitCardAdapter(activity, Info.debitCard_list);
            listview.setAdapter(adapter);
            adapter.notifyDataSetChanged();
            dialog.show();
        } else {
            listview.setAdapter(null);
        }

        listview.setOnItemClickListener(new AdapterView.OnItemClickListener() {

            @Override
            public void onItemClick(AdapterView<?> arg0, View arg1,
                                    int position, long arg3) {
                setData(position);
                dialog.dismiss();
            }
        });
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.btn_rateList:
                showDropDownDialog("COUNTRY");
                break;

        }
    }

    /**
     * Sends a GET for the customer's debit cards, tagged so that the reply arrives in
     * onEventMainThread as "LIST_OF_DEBIT_CARDS True" or "LIST_OF_DEBIT_CARDS False".
     */
    public void DebitCards() {
        String url = "";
        url = UrlBuilder.getCustomerDebitCards();
        ModelManager.getInstance().getCommonServiceCallManager().serviceCallJsonObjectWithHeader(activity, Request.Method.GET, url, null,
                "LIST_OF_DEBIT_CARDS");
    }

    /**
     * Counts the '#' characters in the message; for example, "a#b#" gives 2 and an empty string
     * gives 0.
     */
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
     * The position must be a valid index into Info.debitCard_list, and the cardNo, id,
     * cardTypeAlias and availableBal entries must be non-null, because toString is called on each
     * of them. The page reloads with the same MobileNo-based URL after the selection is saved.
     */
    private void setData(int position) {
        Info.setPreferenceItem(activity, "DebitCard", Info.debitCard_list.get(position).get("cardNo").toString());
        Info.setPreferenceItem(activity, "DebitCardID", Info.debitCard_list.get(position).get("id").toString());
        Info.setPreferenceItem(activity, "cardTypeAlias", Info.debitCard_list.get(position).get("cardTypeAlias").toString());
        Info.txtDebitCardBalance = Info.debitCard_list.get(position).get("availableBal").toString();
        graphView.loadUrl(AppData.MAKE_ILD_CALLS + Info.getPreferenceItem(activity, "MobileNo", "0").trim());
        Constants.setHeaderWithNoDropDown(activity, rootView, 0);

    }

    @Override
    public void onStart() {
        super.onStart();
        // Registering in onStart and unregistering in onStop means any reply posted while the
        // fragment is stopped is not delivered here.
        EventBus.getDefault().register(this);
    }

    @Override
    public void onStop() {
        super.onStop();
        EventBus.getDefault().unregister(this);
    }

    /**
     * The event is matched by comparing its token, ignoring case, with the request tag plus "
     * True" or " False".
     */
    public void onEventMainThread(CustomEvent event) {
        if (event.getToken().equalsIgnoreCase("LIST_OF_DEBIT_CARDS True")) {
            Utils.dismissLoading(activity);
            boolean success = false;
            try {
                // If "success" is missing or not a boolean, success stays false and the reply is
                // handled as a failure.
                success = event.getJsonObject().getBoolean("success");

            } catch (JSONException e) {
            }

            if (success) {
                // The list is rebuilt on every successful reply, so no cards from an earlier reply
                // remain; if parsing gives null or no cards, it stays empty.
                Info.debitCard_list = new ArrayList<Map<String, Object>>();
                ArrayList<DebitCards> listDebitCards = DebitCards
                        .listFromJson(event.getJsonObject());
                if (listDebitCards != null && listDebitCards.size() > 0) {


                    for (DebitCards p : listDebitCards) {
                        // Each card becomes a map whose keys are the ones setData reads, such as
                        // cardNo, id, cardTypeAlias and availableBal.
                        Map<String, Object> map = new HashMap<String, Object>();

                        String cardId = p.getId();
                        String aliasName = p.getNickName();
                        String cardNo = p.getCardNumber();
                        String ddaAcc = p.getDdaAccountNumber();
                        String curentBal = p.getCurrentBalance();
                        String availablBal = p.getAvailableBalance();
                        map.put("cardTypeAlias", p.getCardTypeAlias());
                        map.put("name", aliasName);
                        map.put("id", cardId);
                        map.put("cardNo", cardNo);
                        map.put("ddaAcc", ddaAcc);
                        map.put("currentBal", curentBal);
                        map.put("availableBal", availablBal);
                        Info.debitCard_list.add(map);

                    }
                }
            } else {
                String message = "";
                try {
                    message = event.getJsonObject().getString("errorMessage");
                } catch (JSONException exception) {
                }
                // An empty or missing errorMessage falls back to the generic failure string, so
                // Info.response always gets some text.
                if (!message.equalsIgnoreCase("")) {
                    Info.response = message;

                } else {

                    Info.response = activity.getString(R.string.failure);
                }
                Info.debitCard_list = new ArrayList<Map<String, Object>>();

            }

            Utils.dismissLoading(activity);
            // The first card is chosen automatically only when no card is stored yet, so a card
            // the user chose earlier is kept.
            if (Info.debitCard_list.size() > 0 && Info.getPreferenceItem(activity, "DebitCard", "").length() == 0) {
                setData(0);
            }

        } else if (event.getToken().equalsIgnoreCase("LIST_OF_DEBIT_CARDS False")) {
            // A " False" token carries its text in getErrorMessage rather than in the JSON body.
            Utils.showMessage(activity, event.getErrorMessage());
            Utils.dismissLoading(activity);
        } else if (event.getToken().equalsIgnoreCase("GET_COUNTRY True")) {
            Utils.dismissLoading(getActivity());
            boolean success = false;
            try {
                success = event.getJsonObject().getBoolean("success");

            } catch (JSONException e) {
            }
            onGetCountryListSuccess(event, success);
        } else if (event.getToken().equalsIgnoreCase("GET_COUNTRY False")) {
            Utils.dismissLoading(getActivity());
            Utils.showMessage(getActivity(), event.getErrorMessage());
        }
    }

    public boolean CheckContactsPermission() {

        // Returns true only when CALL_PHONE is currently granted to this app.
        int MissingPermission = ContextCompat.checkSelfPermission(activity, CALL_PHONE);

        return MissingPermission == PackageManager.PERMISSION_GRANTED;
    }


    public void requestContactsPermission() {
        String[] PERMISSIONS = {CALL_PHONE};
        // Calling the fragment's requestPermissions, rather than the activity's, sends the result
        // to this fragment's onRequestPermissionsResult.
        requestPermissions(PERMISSIONS, ASK_PHONE_PERMISSION_REQUEST_CODE);
    }


    public void getCountryList() {
        // The loading indicator shown here is dismissed by either the "GET_COUNTRY True" or the
        // "GET_COUNTRY False" branch of onEventMainThread.
        Utils.showLoading(getActivity());
        String url = UrlBuilder.getCountryList();
        ModelManager.getInstance().getCommonServiceCallManager().serviceCallJsonObjectWithHeader(getActivity(), Request.Method.GET, url, null,
                "GET_COUNTRY");
    }

    /**
     * On success, countryList is rebuilt as maps holding id and countryName. On failure, the
     * previous countryList is kept, and a toast shows the server's errorMessage or, if that is
     * empty, whatever Info.response already held.
     */
    private void onGetCountryListSuccess(CustomEvent event, boolean success) {
        if (success) {
            countryList = new ArrayList<Map<String, Object>>();
            ArrayList<CountryNameList> countryNameLists = CountryNameList.listFromJson(event.getJsonObject());

            if (countryNameLists != null && countryNameLists.size() > 0) {
                for (CountryNameList p : countryNameLists) {
                    Map<String, Object> map = new HashMap<String, Object>();
                    String id = p.getId();
                    String countryName = p.getCountryName();
                    map.put("id", id);
                    map.put("countryName", countryName);

                    countryList.add(map);

                }
            }
        } else {
            String message = "";
            try {
                message = event.getJsonObject().getString("errorMessage");
            } catch (JSONException exception) {
            }
            if (!message.equalsIgnoreCase("")) {
                Info.response = message;

            }
            Toast.makeText(getActivity(), Info.response, Toast.LENGTH_SHORT).show();
        }
    }


    private class MyBrowser extends WebViewClient {

        ProgressDialog progressDialog;

        @Override
        public boolean shouldOverrideUrlLoading(WebView view, String url) {
            // Loading the URL in this same view and returning true keeps the navigation inside the
            // WebView instead of handing it to another app.
            view.loadUrl(url);
            return true;
        }

        @Override
        public void onPageStarted(WebView view, String url, Bitmap favicon) {
            super.onPageStarted(view, url, favicon);
        }

        @Override
        public void onPageFinished(WebView view, String url) {
            super.onPageFinished(view, url);

            if (progressDialog != null) {
                Utils.dismissLoading(activity);
            }
        }

        @Override
        public void onReceivedError(WebView view, WebResourceRequest request, WebResourceError error) {
            super.onReceivedError(view, request, error);
            Utils.dismissLoading(activity);
        }

        @Deprecated
        @Override
        public void onReceivedError(WebView view, int errorCode, String description, String failingUrl) {
            super.onReceivedError(view, errorCode, description, failingUrl);
            Utils.dismissLoading(activity);
        }

        @Override
        public void onReceivedHttpError(WebView view, WebResourceRequest request, WebResourceResponse errorResponse) {
            super.onReceivedHttpError(view, request, errorResponse);
            Utils.dismissLoading(activity);
        }

        @Override
        public void onReceivedSslError(final WebView view, final SslErrorHandler handler, SslError error) {
            // The load is cancelled first so the page with the invalid certificate is never shown;
            // the dialog only tells the user, and its single button just closes it.
            handler.cancel();
            final AlertDialog.Builder builder = new AlertDialog.Builder(activity);
            builder.setMessage(R.string.notification_error_ssl_cert_invalid);
            builder.setNegativeButton("cancel", new DialogInterface.OnClickListener() {
                @Override
                public void onClick(DialogInterface dialog, int which) {
                    dialog.dismiss();
                }
            });
            final AlertDialog dialog = builder.create();
            dialog.show();
        }
    }

    /**
     * Only the "COUNTRY" type is handled. When countryList is empty, a toast appears and the
     * dialog is never shown, although the item listener below is still attached.
     */
    private void showDropDownDialog(final String type) {
        final Dialog dialog = new Dialog(getContext());
        dialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
        dialog.setContentView(R.layout.credit_card_listview);
        dialog.getWindow().setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));

        MyTextView title_name = (MyTextView) dialog.findViewById(R.id.title_name);
        final ListView listview = (ListView) dialog.findViewById(R.id.credit_card_list);
        switch (type) {
            case "COUNTRY":
                title_name.setText(getActivity().getString(R.string.IDS_NON_US_BANK_COUNTRY));
                if (countryList != null && countryList.size() > 0) {
                    SigueSendMoneyTransfer.CommonDropDownAdapter adapter = new SigueSendMoneyTransfer.CommonDropDownAdapter(getActivity(), countryList, type);
                    listview.setAdapter(adapter);
                    adapter.notifyDataSetChanged();
                    dialog.show();
                } else {
                    Toast.makeText(getContext(), getContext().getString(R.string.IDS_NON_US_BANK_NO_COUNTRY), Toast.LENGTH_SHORT).show();

                }
                break;
        }

        listview.setOnItemClickListener(new AdapterView.OnItemClickListener() {

            @Override
            public void onItemClick(AdapterView<?> arg0, View arg1,
                                    int position, long arg3) {
                switch (type) {
                    case "COUNTRY":
                        // The chosen country's name is passed to MakeIldRatesFragment in its
                        // arguments under the key "countryName".
                        countryName = countryList.get(position).get("countryName").toString();
                        Fragment fragment = new MakeIldRatesFragment();
                        Bundle bundle = new Bundle();
                        bundle.putString("countryName", countryName);
                        fragment.setArguments(bundle);
                        menuActon(fragment);
                        break;
                }
                dialog.dismiss();
            }
        });
    }

    /**
     * Replaces the content of frame_container with the given fragment, using its simple class name
     * as both the tag and the back-stack name, so Back returns to this screen; a null fragment is
     * ignored.
     */
    private void menuActon(Fragment fragment) {
        if (fragment == null)
            return;
        final FragmentManager fragmentManager = (getActivity())
                .getSupportFragmentManager();
        final FragmentTransaction fragmentTransaction = fragmentManager
                .beginTransaction();
        fragmentTransaction.replace(R.id.frame_container, fragment,
                fragment.getClass().getSimpleName());
        fragmentTransaction.addToBackStack(fragment.getClass().getSimpleName());
        fragmentTransaction.commit();
    }
}
