/*
 * Sends JSON requests through Volley and reports each outcome on the default EventBus as a sticky
 * CustomEvent tagged with the caller's token followed by " True" or " False". Each method builds
 * one request class, sets a 50,000 ms first-attempt retry policy and adds the request to a queue
 * from Utils. No method returns a result; callers subscribe and match on their token string. HTTP
 * 401, 403 and 404 count as a lost session. For most methods, any token other than
 * PCI_DATA_PHYSICAL and PCI_DATA_VIRTUAL calls Utils.switchToLogin and writes SignOut "1" to the
 * "unified_mwallet" preferences. serviceCallJsonObjectWithHeader instead branches per token and
 * uses a shared flag in Info to show only one 403 dialog at a time.
 */
package com.brimevik.model;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.Context;
import android.content.DialogInterface;
import android.content.SharedPreferences;
import android.util.Log;

import com.android.volley.DefaultRetryPolicy;
import com.android.volley.Response;
import com.android.volley.VolleyError;
import com.android.volley.toolbox.JsonObjectRequest;
import com.android.volley.toolbox.JsonRequest;
import com.brimevik.R;
import com.brimevik.network.JsonArrayRequestWithHeaders;
import com.brimevik.network.JsonObjectRequestWithHeaders;
import com.brimevik.network.JsonObjectRequestWithHeadersPCI;
import com.brimevik.util.LogFile;
import com.brimevik.util.Utils;
import com.brimevik.view.activity.Info;

import de.greenrobot.event.EventBus;

import org.json.JSONArray;
import org.json.JSONObject;

/**
 * This Class is used for making all the service calls.
 */
public class CommonServiceCallManager {
    /**
     * Holds no fields, so calls are independent: each method builds, configures and queues its own
     * request, and one instance can serve any number of calls.
     */
    public CommonServiceCallManager() {
    }

    //Rest services used to hit server's url without headers
    public void serviceCallJsonObject(final Activity activity, int method, String url, JSONObject jsonRequest, final String token) {
        // Sends jsonRequest as the body with Volley's plain JsonObjectRequest, with no header
        // class of this app. The method returns at once, and the outcome reaches subscribers only
        // through the event posted by one of the two listeners. A null url is logged as an empty
        // string, but the request still receives the raw value.
        LogFile.e("Debug : " + token + " URLllll: ", url != null ? url : "");


        JsonObjectRequest reqSummary = new JsonObjectRequest(method,
                url, jsonRequest, new Response.Listener<JSONObject>() {
            // Runs when Volley delivers a parsed body. For token "Login" subscribers would see the
            // tag "Login True" and read the JSONObject from the event.
            public void onResponse(JSONObject response) {
                LogFile.e("Debug : " + token + " success response: ", "Debug " + response != null ? response.toString() : "Response Null");
                // postSticky keeps this as the latest CustomEvent on the default bus, so a
                // subscriber that registers after the reply still receives it. A later CustomEvent
                // for any token replaces it.
                EventBus.getDefault().postSticky(
                        new CustomEvent(token + " True", "", response, null));
            }
        }, new Response.ErrorListener() {
            @Override
            public void onErrorResponse(VolleyError error) {
                try {
                    // Errors such as a timeout may carry no message; the something_went_wrong
                    // string is then used as the text passed to subscribers.
                    String errorMessage = error.getMessage() != null ? error.getMessage() : activity.getResources().getString(R.string.something_went_wrong);
                    LogFile.e("Debug : " + token + " Failed response :", errorMessage);
                    // 401, 403 and 404 all go down this branch, and none of them posts a False
                    // event, so a subscriber waiting on the token gets no event for these
                    // statuses.
                    if (error.networkResponse != null && (error.networkResponse.statusCode == 401
                            || error.networkResponse.statusCode == 404 || error.networkResponse.statusCode == 403)) {

                        // For the two PCI tokens the status is dropped here, with no switchToLogin
                        // call and no preference change.
                        if (!token.equalsIgnoreCase("PCI_DATA_PHYSICAL") && !token.equalsIgnoreCase("PCI_DATA_VIRTUAL")) {
                            Utils.switchToLogin(activity);
                            // SignOut "1" is what
                            // serviceCallJsonObjectWithHeader checks on a later 401/404 to avoid
                            // redirecting to login a second time.
                            SharedPreferences settings = activity.getSharedPreferences("unified_mwallet", Context.MODE_PRIVATE);
                            SharedPreferences.Editor editor = settings.edit();
                            editor.putString("SignOut", "1");
                            editor.apply();
                        }
                    } else {
                        // Any other failure, including one with no network response at all, goes
                        // back as token + " False" carrying the message chosen above.
                        EventBus.getDefault().postSticky(
                                new CustomEvent(token + " False", errorMessage, null, null));
                    }
                } catch (Exception e) {
                    // An exception thrown while handling the error is printed and does not
                    // propagate out of the listener.
                    e.printStackTrace();
                }
            }
        });
        try {
            // With Volley's default retry count of 1 and backoff multiplier of 1, the first
            // attempt waits 50,000 ms and the single retry waits 100,000 ms.
            reqSummary.setRetryPolicy(new DefaultRetryPolicy(50000,
                    DefaultRetryPolicy.DEFAULT_MAX_RETRIES,
                    DefaultRetryPolicy.DEFAULT_BACKOFF_MULT));
            // Queueing is the last step. If getting the queue or adding to it throws, the
            // exception is only printed, neither listener runs and no event is posted.
            Utils.getVolleyRequestQueue(activity).add(reqSummary);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }


    //Rest services used to hit server's url with headers
    public void serviceCallJsonObjectWithHeader(final Activity activity, int method, String url, final JSONObject params, final String token) {

        // Same contract as serviceCallJsonObject, but the request is a
        // JsonObjectRequestWithHeaders built with the activity. Its error handling treats 403
        // apart from 401/404, and gives some tokens their own branches.
        LogFile.e("Debug : " + token + " URL: ", url != null ? url : "");

        JsonObjectRequest jsonObjectRequest = new JsonObjectRequestWithHeaders(
                activity,
                method,
                url,
                params,
                (JSONObject response) -> {
                    LogFile.e("Debug : " + token + " Success response: ", "Debug " + response != null ? response.toString() : "Response Null");
                    // Success is reported exactly as in serviceCallJsonObject, so subscribers
                    // cannot tell which method sent the request.
                    EventBus.getDefault().postSticky(
                            new CustomEvent(token + " True", "", response, null));
                },
                (VolleyError error) -> {

                    // The handler is wrapped in a try, so an exception from a dialog or a
                    // preference call is printed instead of propagating.
                    try {
                        String errorMessage = error.getMessage() != null ? error.getMessage() : activity.getResources().getString(R.string.something_went_wrong);
                        LogFile.e("Debug : " + token + " Failed response :", errorMessage);
                        // 403 is checked first, and every path inside it ends at the return below,
                        // so a 403 never reaches the 401/404 or generic branches.
                        if ((error.networkResponse != null && (error.networkResponse.statusCode == 403))) {
                            // A 403 on the Login token shows the invalid username or password
                            // message. Its OK button only closes the dialog, and no event is
                            // posted.
                            if (token.equalsIgnoreCase("Login")) {

                                new AlertDialog.Builder(activity)
                                        .setMessage(activity.getString(R.string.IDS_INVALID_USERNAME_PASSWORD))
                                        .setPositiveButton(android.R.string.yes, new DialogInterface.OnClickListener() {
                                            public void onClick(DialogInterface dialog, int which) {
                                            }
                                        })
                                        .show();
                            } else if (token.equalsIgnoreCase("GET_STARTING_DATAENDPOINT")) {
                                // A 403 while fetching starting data empties ApiAccessToken
                                // through Info and directly, then reports False to the caller.
                                Info.setPreferenceItem(activity, "ApiAccessToken", "");
                                SharedPreferences settings = activity.getSharedPreferences("unified_mwallet", Context.MODE_PRIVATE);
                                SharedPreferences.Editor editor = settings.edit();
                                editor.putString("SignOut", "1");
                                editor.putString("ApiAccessToken", "");
                                // SharedPreferences runs clear() before the puts whatever the call
                                // order, so after apply the file holds only SignOut "1" and
                                // ApiAccessToken "" and every other key is gone.
                                editor.clear();
                                editor.apply();
                                // The message is empty rather than errorMessage, so subscribers
                                // have to key on the False tag, not on the text.
                                EventBus.getDefault().postSticky(
                                        new CustomEvent(token + " False", "", null, null));
                            } else if (Info.is403ErrorOccurred.equalsIgnoreCase("false")) {
                                // Info.is403ErrorOccurred is a shared String flag. The first 403
                                // from any other token sets it to "true" and shows one dialog.
                                // Later 403s while it is "true" show nothing and post nothing, so
                                // a burst of failing calls gives a single prompt.
                                Info.is403ErrorOccurred = "true";
                                new android.app.AlertDialog.Builder(activity)
                                        .setMessage(activity.getString(R.string.something_went_wrong))
                                        .setPositiveButton(android.R.string.yes, new DialogInterface.OnClickListener() {
                                            public void onClick(DialogInterface dialog, int which) {
                                                // Resetting the flag on OK lets a later 403 show the
                                                // dialog again. The session data is dropped only
                                                // when OK is tapped, not when the error arrives.
                                                Info.is403ErrorOccurred = "false";
                                                Info.setPreferenceItem(activity, "ApiAccessToken", "");
                                                Utils.switchToLogin(activity);
                                                SharedPreferences settings = activity.getSharedPreferences("unified_mwallet", Context.MODE_PRIVATE);
                                                SharedPreferences.Editor editor = settings.edit();
                                                editor.putString("SignOut", "1");
                                                editor.putString("ApiAccessToken", "");
                                                editor.clear();
                                                editor.apply();
                                            }
                                        })
                                        .show();
                            }
                            // Every 403 path, including those that show nothing, calls
                            // dismissLoading before returning.
                            Utils.dismissLoading(activity);
                            return;
                        } else if (error.networkResponse != null && (error.networkResponse.statusCode == 401
                                || error.networkResponse.statusCode == 404)) {
                            // For 401/404, dismissLoading runs before any branch. The generic
                            // failure path further down does not call it.
                            Utils.dismissLoading(activity);
                            // Starting-data failures clear the session as in its 403 case and
                            // still report False, so the caller hears back.
                            if (token.equalsIgnoreCase("GET_STARTING_DATAENDPOINT")) {
                                Info.setPreferenceItem(activity, "ApiAccessToken", "");
                                SharedPreferences settings = activity.getSharedPreferences("unified_mwallet", Context.MODE_PRIVATE);
                                SharedPreferences.Editor editor = settings.edit();
                                editor.putString("SignOut", "1");
                                editor.putString("ApiAccessToken", "");
                                editor.clear();
                                editor.apply();
                                EventBus.getDefault().postSticky(
                                        new CustomEvent(token + " False", "", null, null));
                            } else {
                                SharedPreferences sharedPreferences = activity.getSharedPreferences("unified_mwallet", Context.MODE_PRIVATE);
                                // SignOut already "1" means an earlier failure handled the
                                // session. The preferences are cleared and SignOut is written
                                // again so it survives the clear; for example {SignOut:"1",
                                // ApiAccessToken:"x"} becomes {SignOut:"1"}. switchToLogin is not
                                // called here.
                                if (sharedPreferences.getString("SignOut", "").equalsIgnoreCase("1")) {
                                    SharedPreferences.Editor editor = sharedPreferences.edit();
                                    editor.putString("SignOut", "1");
                                    editor.clear();
                                    editor.apply();
                                } else if (!token.equalsIgnoreCase("PCI_DATA_PHYSICAL") && !token.equalsIgnoreCase("PCI_DATA_VIRTUAL")) {
                                    // On the first 401/404 for a non-PCI token, switchToLogin runs
                                    // and the cleared file keeps only SignOut "1". That sends the
                                    // next such failure through the branch above. For PCI tokens
                                    // nothing is done and no event is posted.
                                    Utils.switchToLogin(activity);
                                    SharedPreferences.Editor editor = sharedPreferences.edit();
                                    editor.putString("SignOut", "1");
                                    editor.clear();
                                    editor.apply();
                                }
                            }
                        } else {
                            // A GET_CONFIG_DETAILS failure with any other status posts nothing.
                            // Every other token gets token + " False" with the message.
                            if (!token.equalsIgnoreCase("GET_CONFIG_DETAILS"))
                                EventBus.getDefault().postSticky(
                                        new CustomEvent(token + " False", errorMessage, null, null));
                        }
                    } catch (Exception e) {
                        e.printStackTrace();
                    }
                });

        try {
            // Same retry policy as the other methods: 50,000 ms, then one retry at 100,000 ms.
            jsonObjectRequest.setRetryPolicy(new DefaultRetryPolicy(50000,
                    DefaultRetryPolicy.DEFAULT_MAX_RETRIES,
                    DefaultRetryPolicy.DEFAULT_BACKOFF_MULT));
            Utils.getVolleyRequestQueue(activity).add(jsonObjectRequest);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    //Rest services used to hit server's url with headers
    public void serviceCallJsonArrayWithHeader(final Activity activity, int method, String url, final JSONArray params, final String token) {

        // Sends a JSONArray body through JsonArrayRequestWithHeaders but expects a JSONObject
        // reply, as the JsonRequest<JSONObject> type and listener show. Failures use the simple
        // form: 401, 403 and 404 alike lead to switchToLogin and SignOut "1" unless the token is
        // one of the PCI pair.
        LogFile.e("Debug : " + token + " URL: ", url != null ? url : "");

        JsonRequest<JSONObject> jsonObjectRequest = new JsonArrayRequestWithHeaders(activity, method, url, params,
                new Response.Listener<JSONObject>() {
                    @Override
                    public void onResponse(JSONObject response) {
                        LogFile.e("Debug : " + token + " Success response: ", "Debug " + response != null ? response.toString() : "Response Null");
                        // Success posts the same tag shape as the object-body calls, so callers
                        // handle array-body replies the same way.
                        EventBus.getDefault().postSticky(
                                new CustomEvent(token + " True", "", response, null));
                    }
                },
                new Response.ErrorListener() {
                    @Override
                    public void onErrorResponse(VolleyError error) {
                        String errorMessage = error.getMessage() != null ? error.getMessage() : activity.getResources().getString(R.string.something_went_wrong);
                        LogFile.e("Debug : " + token + " Failed response :", errorMessage);
                        // Unlike serviceCallJsonObjectWithHeader, 403 is not treated apart here
                        // and there are no token-specific branches.
                        if (error.networkResponse != null && ((error.networkResponse.statusCode == 401) || error.networkResponse.statusCode == 404 || error.networkResponse.statusCode == 403)) {

                            if (!token.equalsIgnoreCase("PCI_DATA_PHYSICAL") && !token.equalsIgnoreCase("PCI_DATA_VIRTUAL")) {
                                Utils.switchToLogin(activity);
                                SharedPreferences settings = activity.getSharedPreferences("unified_mwallet", Context.MODE_PRIVATE);
                                SharedPreferences.Editor editor = settings.edit();
                                editor.putString("SignOut", "1");
                                // SignOut is written without clearing other keys, unlike the
                                // 401/404 path of serviceCallJsonObjectWithHeader.
                                editor.apply();
                            }
                        } else {
                            // Failures with other statuses, or with no network response, reach the
                            // caller as token + " False".
                            EventBus.getDefault().postSticky(
                                    new CustomEvent(token + " False", errorMessage, null, null));
                        }
                    }
                });

        try {
            jsonObjectRequest.setRetryPolicy(new DefaultRetryPolicy(50000,
                    DefaultRetryPolicy.DEFAULT_MAX_RETRIES,
                    DefaultRetryPolicy.DEFAULT_BACKOFF_MULT));
            Utils.getVolleyRequestQueue(activity).add(jsonObjectRequest);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Overload taking a JSONObject body for the same JsonArrayRequestWithHeaders class. Java picks
     * it by the static type of params, and its listeners behave like those of the JSONArray
     * version.
     */
    public void serviceCallJsonArrayWithHeader(final Activity activity, int method, String url, final JSONObject params, final String token) {

        LogFile.e("Debug : " + token + " URL: ", url != null ? url : "");

        JsonRequest<JSONObject> jsonObjectRequest = new JsonArrayRequestWithHeaders(activity, method, url, params,
                new Response.Listener<JSONObject>() {
                    @Override
                    public void onResponse(JSONObject response) {
                        LogFile.e("Debug : " + token + " Success response: ", "Debug " + response != null ? response.toString() : "Response Null");
                        EventBus.getDefault().postSticky(
                                new CustomEvent(token + " True", "", response, null));
                    }
                },
                new Response.ErrorListener() {
                    @Override
                    public void onErrorResponse(VolleyError error) {
                        String errorMessage = error.getMessage() != null ? error.getMessage() : activity.getResources().getString(R.string.something_went_wrong);
                        LogFile.e("Debug : " + token + " Failed response :", errorMessage);
                        // The same 401/403/404 rule and PCI exemption as the JSONArray overload
                        // apply.
                        if (error.networkResponse != null && ((error.networkResponse.statusCode == 401) || error.networkResponse.statusCode == 404 || error.networkResponse.statusCode == 403)) {

                            if (!token.equalsIgnoreCase("PCI_DATA_PHYSICAL") && !token.equalsIgnoreCase("PCI_DATA_VIRTUAL")) {
                                Utils.switchToLogin(activity);
                                SharedPreferences settings = activity.getSharedPreferences("unified_mwallet", Context.MODE_PRIVATE);
                                SharedPreferences.Editor editor = settings.edit();
                                editor.putString("SignOut", "1");
                                editor.apply();
                            }
                        } else {
                            EventBus.getDefault().postSticky(
                                    new CustomEvent(token + " False", errorMessage, null, null));
                        }
                    }
                });

        try {
            jsonObjectRequest.setRetryPolicy(new DefaultRetryPolicy(50000,
                    DefaultRetryPolicy.DEFAULT_MAX_RETRIES,
                    DefaultRetryPolicy.DEFAULT_BACKOFF_MULT));
            Utils.getVolleyRequestQueue(activity).add(jsonObjectRequest);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Builds a JsonObjectRequestWithHeadersPCI and otherwise follows the simple pattern. For the
     * two PCI tokens, a 401, 403 or 404 therefore yields no redirect and no event.
     */
    public void serviceCallJsonObjectWithHeaderPCI(final Activity activity, int method, String url, final JSONObject params, final String token) {

        LogFile.e("Debug : " + token + " URL: ", url != null ? url : "");
        JsonObjectRequest jsonObjectRequest = new JsonObjectRequestWithHeadersPCI(
                activity,
                method,
                url,
                params,
                (JSONObject response) -> {
                    // Only whether a response arrived is logged here, never its body, unlike the
                    // other success logs.
                    LogFile.e("Debug : " + token + " Success response: ", response != null ? "Response received" : "Response Null");
                    // The full response still goes out in the sticky event, so subscribers receive
                    // the body the log leaves out.
                    EventBus.getDefault().postSticky(
                            new CustomEvent(token + " True", "", response, null));
                },
                (VolleyError error) -> {

                    try {
                        String errorMessage = error.getMessage() != null ? error.getMessage() : activity.getResources().getString(R.string.something_went_wrong);
                        LogFile.e("Debug : " + token + " Failed response :", errorMessage);
                        if (error.networkResponse != null && ((error.networkResponse.statusCode == 401) || error.networkResponse.statusCode == 404 || error.networkResponse.statusCode == 403)) {

                            if (!token.equalsIgnoreCase("PCI_DATA_PHYSICAL") && !token.equalsIgnoreCase("PCI_DATA_VIRTUAL")) {
                                Utils.switchToLogin(activity);
                                SharedPreferences settings = activity.getSharedPreferences("unified_mwallet", Context.MODE_PRIVATE);
                                SharedPreferences.Editor editor = settings.edit();
                                editor.putString("SignOut", "1");
                                editor.apply();
                            }
                        } else {
                            // Every other failure reports token + " False" with the message, as in
                            // the other methods.
                            EventBus.getDefault().postSticky(
                                    new CustomEvent(token + " False", errorMessage, null, null));
                        }
                    } catch (Exception e) {
                        e.printStackTrace();
                    }
                });

        try {
            jsonObjectRequest.setRetryPolicy(new DefaultRetryPolicy(50000,
                    DefaultRetryPolicy.DEFAULT_MAX_RETRIES,
                    DefaultRetryPolicy.DEFAULT_BACKOFF_MULT));
            Utils.getVolleyRequestQueue(activity).add(jsonObjectRequest);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Differs from serviceCallJsonObjectWithHeader in two ways: the request goes to the queue from
     * Utils.getVolleyRequestQueueDelete, and errors use the simple 401/403/404 handling with no
     * token-specific branches. The HTTP verb still comes from method, so callers must pass it.
     */
    public void serviceCallJsonObjectDeleteWithHeader(final Activity activity, int method, String url, final JSONObject params, final String token) {

        LogFile.e("Debug : " + token + " URL: ", url != null ? url : "");
        JsonObjectRequest jsonObjectRequest = new JsonObjectRequestWithHeaders(
                activity,
                method,
                url,
                params,
                new Response.Listener<JSONObject>() {
                    @Override
                    public void onResponse(JSONObject response) {
                        LogFile.e("Debug : " + token + " Success response: ", "Debug " + response != null ? response.toString() : "Response Null");
                        EventBus.getDefault().postSticky(
                                new CustomEvent(token + " True", "", response, null));
                    }
                },
                new Response.ErrorListener() {
                    @Override
                    public void onErrorResponse(VolleyError error) {
                        try {
                            String errorMessage = error.getMessage() != null ? error.getMessage() : activity.getResources().getString(R.string.something_went_wrong);
                            LogFile.e("Debug : " + token + " Failed response :", errorMessage);
                            // Any 401, 403 or 404 takes the session-loss path here; 403 gets no
                            // dialog or flag handling.
                            if (error.networkResponse != null && ((error.networkResponse.statusCode == 401) || error.networkResponse.statusCode == 404 || error.networkResponse.statusCode == 403)) {

                                if (!token.equalsIgnoreCase("PCI_DATA_PHYSICAL") && !token.equalsIgnoreCase("PCI_DATA_VIRTUAL")) {
                                    Utils.switchToLogin(activity);
                                    SharedPreferences settings = activity.getSharedPreferences("unified_mwallet", Context.MODE_PRIVATE);
                                    SharedPreferences.Editor editor = settings.edit();
                                    editor.putString("SignOut", "1");
                                    editor.apply();
                                }
                            } else {
                                EventBus.getDefault().postSticky(
                                        new CustomEvent(token + " False", errorMessage, null, null));
                            }
                        } catch (Exception e) {
                            e.printStackTrace();
                        }
                    }
                });

        try {
            jsonObjectRequest.setRetryPolicy(new DefaultRetryPolicy(50000,
                    DefaultRetryPolicy.DEFAULT_MAX_RETRIES,
                    DefaultRetryPolicy.DEFAULT_BACKOFF_MULT));
            // This queue is the only point where this method departs from the others when sending.
            Utils.getVolleyRequestQueueDelete(activity).add(jsonObjectRequest);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }
}
