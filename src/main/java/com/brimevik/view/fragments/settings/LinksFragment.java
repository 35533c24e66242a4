/*
 * Shows a list of named links in a ListView, first from the list kept in Info.linkList and then
 * from a fresh server request when the device is online. LinksAsync starts the request, and the
 * reply comes back as an EventBus event. onEventMainThread turns that reply into heading/url maps
 * stored in Info.linkList, and Response then rebinds the list. The fragment receives that event
 * only between onStart and onStop, while it is registered with the bus.
 */
package com.brimevik.view.fragments.settings;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.Toast;

import androidx.fragment.app.Fragment;
import androidx.localbroadcastmanager.content.LocalBroadcastManager;

import com.android.volley.Request;
import com.brimevik.R;
import com.brimevik.appdata.AppData;
import com.brimevik.customui.MyTextView;
import com.brimevik.model.CustomEvent;
import com.brimevik.model.MLinksModel;
import com.brimevik.model.ModelManager;
import com.brimevik.network.Connection;
import com.brimevik.network.UrlBuilder;
import com.brimevik.util.Constants;
import com.brimevik.util.Utils;
import com.brimevik.view.activity.Info;
import com.brimevik.view.adapters.LinkAdapter;

import de.greenrobot.event.EventBus;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.json.JSONException;

public class LinksFragment extends Fragment {
    private MyTextView page_title;


    private ListView lv;
    private Activity activity;
    LinearLayout lv_link;

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container,
                             Bundle savedInstanceState) {
        // The host activity is kept so the loading indicator, toasts, alerts and the adapter can
        // use it after the view is built.
        activity = super.getActivity();
        Intent headerIntent = new Intent("Header");
        headerIntent.putExtra("message", "mWallet-");
        LocalBroadcastManager.getInstance(activity).sendBroadcast(headerIntent);
        View view = inflater.inflate(R.layout.link, container, false);
        Constants.setHeaderContent(activity, view,  9);

        page_title = (MyTextView) view.findViewById(R.id.pageTitle);
        page_title.setText( Utils.capSentence(getString(R.string.IDS_LINKS_CAP), true ));
        lv = (ListView) view.findViewById(R.id.lv);
        lv_link = (LinearLayout) view.findViewById(R.id.lv_link);

        // Without a connection no request is sent and an alert is shown, but any list already held
        // in Info.linkList is still shown below.
        Boolean isInternetPresent = Boolean.valueOf(Connection.CheckInternet(activity));
        if (isInternetPresent) {
            LinksAsync();
        } else {
            Connection.showAlert(activity);
        }

        // Info.linkList is static, so links loaded on an earlier visit appear at once while the
        // refresh is still running.
        if(Info.linkList!=null) {
            LinkAdapter adapter = new LinkAdapter(activity,Info.linkList);
            lv.setAdapter(adapter);
        }

        AppData.activityResumed();
        return view;
    }

    @Override
    public void onResume() {
        super.onResume();
        AppData.activityResumed();
    }

    @Override
    public void onPause() {
        super.onPause();
        AppData.activityPaused();
    }

    /**
     * Requests the list of links from the server; the result arrives as a "GET_LINK_DATA" event.
     */

    private  void LinksAsync() {
        // The loading indicator stays up until an event with this request's token is handled in
        // onEventMainThread.
        Utils.showLoading(activity);
        String url = UrlBuilder.mCashLinks("MW");
        ModelManager.getInstance().getCommonServiceCallManager().serviceCallJsonObjectWithHeader(activity,
                Request.Method.GET, url, null, "GET_LINK_DATA");
    }

    // override the onStart() method to register the view for events
    @Override
    public void onStart() {
        super.onStart();
        EventBus.getDefault().register(this);
    }

    @Override
    public void onStop() {
        super.onStop();
        EventBus.getDefault().unregister(this);
    }

    // This method will be called when a Event is posted (in the UI thread for Toast)
    public void onEventMainThread(CustomEvent event) {
        // The token passed in LinksAsync comes back with " True" or " False" after it, and events
        // with any other token are ignored.
        if (event.getToken().equalsIgnoreCase("GET_LINK_DATA True")) {
            Utils.dismissLoading(activity);
            // A missing or non-boolean success field leaves success false, so the reply takes the
            // error branch.
            boolean success = false;
            try {
                success = event.getJsonObject().getBoolean("success");
            } catch (JSONException e) {
            }
            if(success){
                Info.response = "success";
                // A new list replaces the old one, and each link becomes a map with keys heading
                // and url for LinkAdapter. A null or empty parse result leaves the list empty.
                Info.linkList = new ArrayList<Map<String, Object>>();
                ArrayList<MLinksModel> res = MLinksModel.listFromJson(event.getJsonObject());
                if(res!=null && res.size()>0){
                    for (MLinksModel d: res) {
                        Map<String, Object> datanum = new HashMap<>();
                        String name = d.getName();
                        String link = d.getLink();
                        datanum.put("heading", name);
                        datanum.put("url", link);
                        Info.linkList.add(datanum);

                    }
                }
            }else{
                String err = "";

                try {
                    // If errorMessage is missing, err stays an empty string, so the toast is blank
                    // but Info.response is still not null.
                    err = event.getJsonObject().getString("errorMessage");
                } catch (JSONException e) {
                    err = "";
                }
                Info.response = err;


                Toast.makeText (activity, Info.response, Toast.LENGTH_SHORT).show ();

                Info.linkList = new ArrayList<Map<String, Object>>();
            }

            // In both branches Info.response is not null here, so Response always rebinds the
            // adapter. Info.response is then cleared, so a later call outside this path binds
            // nothing.
            Response(Info.linkList,activity);

            Info.response = null;
        }
        else if (event.getToken().equalsIgnoreCase("GET_LINK_DATA False")) {
            // The failure event carries its own message, and Info.linkList and the list on screen
            // are left unchanged.
            Utils.showMessage(activity, event.getErrorMessage());
            Utils.dismissLoading(activity);
        }
    }
    /**
     * Response binds the static Info.linkList and does nothing while Info.response is null.
     */
    private void Response(List<Map<String, Object>> linkList, Activity activity) {
        Utils.dismissLoading(activity);
        if (Info.response != null) {
            if(Info.linkList!=null) {
                LinkAdapter adapter = new LinkAdapter(activity,Info.linkList);
                lv.setAdapter(adapter);
            }
        }

    }
}
