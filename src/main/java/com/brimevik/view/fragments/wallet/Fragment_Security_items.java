/*
 * Lists the user's security activity records, each with an activity time, an event type and an IP
 * address, in a RecyclerView. onCreateView first shows any list already cached in the shared
 * static Info.securityitemList, then getAllSecurity starts a request tagged SECURITY_ITEMS through
 * the common service manager. The reply comes back over EventBus as a CustomEvent whose token is
 * the tag plus True or False. onEventMainThread rebuilds the cached list from the JSON, rebinds
 * the adapter and shows a placeholder when the list is empty. The fragment is subscribed only
 * between onStart and onStop, so a reply that arrives outside that window is not handled here.
 */
package com.brimevik.view.fragments.wallet;

import android.app.Activity;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.brimevik.R;
import com.brimevik.appdata.AppData;
import com.brimevik.customui.MyTextView;
import com.brimevik.model.CustomEvent;
import com.brimevik.model.ModelManager;
import com.brimevik.model.Security_Items;
import com.brimevik.network.UrlBuilder;
import com.brimevik.util.Constants;
import com.brimevik.util.Utils;
import com.brimevik.view.activity.Info;
import com.brimevik.view.adapters.dashboard.SecurityItemsAdapter;

import de.greenrobot.event.EventBus;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.Map;

import org.json.JSONException;

public class Fragment_Security_items extends Fragment {

    private Activity activity;
    RecyclerView rv_security_items;
    SecurityItemsAdapter adapter;
    LinearLayout lv_security;
    MyTextView pageTitle;
    TextView placeHolder;


    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_security_items, container, false);
        activity = super.getActivity();

        Constants.setHeaderContent(activity, view, 0);
        rv_security_items = view.findViewById(R.id.rv_security_items);
        // A list cached by an earlier load is shown at once and is replaced when the new reply is
        // handled.
        if (Info.securityitemList != null) {
            adapter = new SecurityItemsAdapter(activity, Info.securityitemList);
            rv_security_items.setAdapter(adapter);
        }
        placeHolder =  view.findViewById(R.id.placeHolder);

        pageTitle = view.findViewById(R.id.pageTitle);
        pageTitle.setVisibility(View.VISIBLE);
        pageTitle.setText(activity.getString(R.string.IDS_SECURITY_ITEMS));
        lv_security = view.findViewById(R.id.lv_security);
        getAllSecurity();
        return view;
    }

    private void getAllSecurity() {


        //Show Loading
        Utils.showLoading(activity);

        String url = null;
        int method = 0;

        url = UrlBuilder.getAllSecurityItems();
        // Nothing is returned here; the outcome reaches this fragment later as a CustomEvent
        // matched by the SECURITY_ITEMS tag.
        ModelManager.getInstance().getCommonServiceCallManager().
                serviceCallJsonObjectWithHeader(activity, method, url, null, "SECURITY_ITEMS");
    }


    /**
     * EventBus calls this on the main thread for each CustomEvent while the fragment is
     * registered. Tokens other than the two SECURITY_ITEMS forms are ignored, and the comparison
     * ignores case.
     */
    public void onEventMainThread(CustomEvent event) {


        if (event.getToken().equalsIgnoreCase("SECURITY_ITEMS True")) {

            //Dismiss Loading
            Utils.dismissLoading(activity);
            boolean success = false;
            String error = "";

            try {
                // A missing or non-boolean success field leaves success false, which sends the
                // reply to the error branch.
                success = event.getJsonObject().getBoolean("success");
            } catch (JSONException jsonException) {
                // treated as an unsuccessful response
            }

            if (success) {

                // The shared list is reset before it is filled, so records from an earlier load
                // are dropped even when the new reply holds none.
                Info.securityitemList =new ArrayList<>();
                ArrayList<Security_Items> security_items = Security_Items.listFromJson(event.getJsonObject());

                if (security_items!=null&&security_items.size()>0){

                    for (Security_Items security_items1 : security_items) {

                        // Each record is flattened into a map with the keys activityTime,
                        // eventType and ipAddress before it is appended to the shared list.
                        Map<String, Object> data_aux = new HashMap<>();
                        String activityTime = security_items1.getActivityTime();
                        String eventType = security_items1.getEventType();
                        String ipAddress = security_items1.getIpAddress();

                        data_aux.put("activityTime", activityTime);
                        data_aux.put("eventType", eventType);
                        data_aux.put("ipAddress", ipAddress);

                        Info.securityitemList.add(data_aux);
                        adapter = new SecurityItemsAdapter(activity, Info.securityitemList);
                        rv_security_items.setAdapter(adapter);

                    }

                }
                Info.response = activity.getString(R.string.no_record_found);

            } else {

                try {
                    // If errorMessage is absent, error stays an empty string, and that empty text
                    // is what gets shown.
                    error = event.getJsonObject().getString("errorMessage");
                } catch (JSONException jsonException) {
                    // no error message in the response
                }

                Info.response = error;
                Utils.showMessage(activity, error);
            }

            // The placeholder appears for a null or empty list, for example after a successful
            // reply with no records. A failed reply leaves the previously cached list untouched.
            // Otherwise the adapter is rebuilt and a vertical LinearLayoutManager is attached.
            if (Info.securityitemList == null || Info.securityitemList.size() == 0)
                placeHolder.setVisibility(View.VISIBLE);
            else {

                adapter = new SecurityItemsAdapter(activity, Info.securityitemList);
                LinearLayoutManager layoutManager = new LinearLayoutManager(activity);
                rv_security_items.setLayoutManager(layoutManager);
                rv_security_items.setAdapter(adapter);

            }
            Info.response = null;
            //Dismiss Loading
            Utils.dismissLoading(activity);
        } else if (event.getToken().equalsIgnoreCase("SECURITY_ITEMS False")) {

            // A False token carries its message on the event itself rather than in a JSON body.
            Utils.showMessage(activity, event.getErrorMessage());
            //Dismiss Loading
            Utils.dismissLoading(activity);
        }
    }

    @Override
    public void onStart() {
        super.onStart();
        // Registering here and unregistering in onStop limits event delivery to the started
        // period; onDestroy and onDetach unregister again.
        EventBus.getDefault().register(this);
    }

    @Override
    public void onStop() {
        super.onStop();
        EventBus.getDefault().unregister(this);
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        EventBus.getDefault().unregister(this);
    }

    @Override
    public void onDetach() {
        super.onDetach();
        EventBus.getDefault().unregister(this);
    }

    @Override
    public void onResume() {
        super.onResume();
        // Paired with AppData.activityPaused in onPause, so each resume report has a matching
        // pause report.
        AppData.activityResumed();
    }

    @Override
    public void onPause() {
        super.onPause();
        AppData.activityPaused();
    }
}
