/*
 * Runs on the phone and answers messages sent by connected wearable nodes on DATA_PATH. Each
 * message is a colon-separated command that picks a backend call, which is sent through a Volley
 * queue. The JSON reply, or the error text on failure, is sent back on the same path to every
 * connected node, sometimes with a prefix. The GoogleApiClient is connected in onCreate,
 * disconnected in onDestroy, and shared by every send thread. messagePrefix is set by each command
 * just before sendRequest, which copies it so later commands do not change the prefix of replies
 * still pending.
 */
package com.brimevik.wearservices;

import com.android.volley.Request;
import com.android.volley.Response;
import com.fst.https.webservice.CustomVolleyRequestQueue;
import com.google.android.gms.common.api.GoogleApiClient;
import com.google.android.gms.wearable.MessageApi;
import com.google.android.gms.wearable.MessageEvent;
import com.google.android.gms.wearable.Node;
import com.google.android.gms.wearable.NodeApi;
import com.google.android.gms.wearable.Wearable;
import com.google.android.gms.wearable.WearableListenerService;
import com.brimevik.network.JsonBuilder;
import com.brimevik.network.JsonObjectRequestWithHeaders;
import com.brimevik.network.UrlBuilder;
import com.brimevik.util.LogFile;
import com.sybelix.Constants;

import org.json.JSONObject;

public class WearListCallListenerService extends WearableListenerService {

    private GoogleApiClient mGoogleApiClient;
    /**
     * Holds the prefix chosen by the latest command; the two-argument SendToDataLayerThread
     * constructor reads it.
     */
    private String messagePrefix = "";

    @Override
    public void onCreate() {
        super.onCreate();
        // connect() starts asynchronously, and the send threads block on await() against this
        // client.
        mGoogleApiClient = new GoogleApiClient.Builder(this).addApi(Wearable.API).build();
        mGoogleApiClient.connect();
    }

    @Override
    public void onDestroy() {
        mGoogleApiClient.disconnect();
        super.onDestroy();
    }

    @Override
    public void onMessageReceived(MessageEvent messageEvent) {
        LogFile.v("Mobile", "Message path on Mobile: " + messageEvent.getPath());
        // Messages on other paths go to the base class untouched.
        if (messageEvent.getPath().equals(Constants.DATA_PATH)) {
            final String msg = new String(messageEvent.getData());
            LogFile.v("Mobile", "Message path on Mobile: " + messageEvent.getPath());
            LogFile.v("Mobile", "Message received on Mobile is: " + msg);
            // For "Line_Detail:X", split[0] picks the case and split[1] is X; commands that read
            // split[1] to split[3] need that many colon parts.
            String[] split =msg.split(":");
            switch(split[0]){
                case "Wireless_Lines":
                    messagePrefix = "";
                    sendRequest(Request.Method.GET, UrlBuilder.getGetAllMDNs(), null);
                    break;

                case "Line_Detail":
                    messagePrefix = "";
                    sendRequest(Request.Method.GET, UrlBuilder.getCellularBalances(split[1]), null);
                    break;
                case "Debit_Cards":
                    messagePrefix = "";
                    sendRequest(Request.Method.GET, UrlBuilder.getCustomerDebitCards(), null);
                    break;
                case "Debit_Card":
                    messagePrefix = "";
                    sendRequest(Request.Method.GET, UrlBuilder.getDebitCardBalance(split[1]), null);
                    break;

                case  "Pending_List":
                    // The reply is sent with this text in front, so a response {"a":1} goes out as
                    // Pending{"a":1}.
                    messagePrefix = "Pending";
                    sendRequest(Request.Method.GET, UrlBuilder.getPendingPayments(), null);
                    break;

                case "Pending_Action":
                    messagePrefix = "";
                    // The parts are passed in the order 1, 3, 2.
                    JSONObject json = JsonBuilder.approveDeclinePendingPayments(split[1],split[3],split[2]);
                    sendRequest(Request.Method.POST, UrlBuilder.approveDeclinePendingPayments(), json);
                    break;

                case "Mobile_Wallet":
                    messagePrefix = "Mobile";
                    sendRequest(Request.Method.GET, UrlBuilder.getCurrentmCashBalance(), null);
                    break;

                default:

                    // An unknown command is answered at once with the error text, prefixed by
                    // whatever messagePrefix the last command left.
                    new SendToDataLayerThread(Constants.DATA_PATH, Constants.error).start();
                    break;
            }
        } else {
            super.onMessageReceived(messageEvent);
        }
    }
    private void sendRequest(int method, String url, JSONObject jsonObject) {
        // This copy is taken now, so both callbacks use this command's prefix even if
        // messagePrefix changes before the response arrives.
        final String prefix = messagePrefix;
        Response.ErrorListener error = error1 -> new SendToDataLayerThread(Constants.DATA_PATH, Constants.error, prefix).start();
        Response.Listener<JSONObject> success = new Response.Listener<JSONObject>() {
            @Override
            public void onResponse(JSONObject response) {
                new SendToDataLayerThread(Constants.DATA_PATH,response.toString(), prefix).start();
            }
        };
        JsonObjectRequestWithHeaders jsonObjectRequest = new JsonObjectRequestWithHeaders(getApplicationContext(), method, url, jsonObject, success, error);
        CustomVolleyRequestQueue.getInstance(this).getRequestQueue().add(jsonObjectRequest);
    }
    /**
     * Uses its own thread because the node lookup and each send call await() and block until they
     * finish.
     */
    class SendToDataLayerThread extends Thread {
        String path;
        String message;
        String prefix;

        // Constructor to send a message to the data layer
        SendToDataLayerThread(String p, String msg) {
            // Reads messagePrefix when the thread is created, not when it runs.
            this(p, msg, messagePrefix);
        }

        SendToDataLayerThread(String p, String msg, String pre) {
            path = p;
            message = msg;
            prefix = pre;
        }

        @Override
        public void run() {
            // The prefix is added once, just before sending.
            message = prefix + message;
            NodeApi.GetConnectedNodesResult nodes = Wearable.NodeApi.getConnectedNodes(mGoogleApiClient).await();
            // Each connected node gets the message; with none connected, nothing is sent or
            // logged.
            for (Node node : nodes.getNodes()) {
                // getBytes() uses the default charset, matching the new String(bytes) decoding in
                // onMessageReceived.
                MessageApi.SendMessageResult result = Wearable.MessageApi.sendMessage(mGoogleApiClient, node.getId(), path, message.getBytes()).await();
                if (result.getStatus().isSuccess()) {
                    LogFile.v("Mobile", "Message: {" + message + "} sent to: " + node.getDisplayName());
                } else {
                    // Log an error
                    LogFile.v("Mobile", "ERROR: failed to send Message");
                }
            }
        }
    }
}
