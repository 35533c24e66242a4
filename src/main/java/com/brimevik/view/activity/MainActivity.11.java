package com.brimevik.view.activity;

import android.app.Activity;
import android.app.AlertDialog;
import android.app.Dialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.SharedPreferences;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.os.Bundle;
import android.text.TextUtils;
import android.util.DisplayMetrics;
import android.view.Display;
import android.view.View;
import android.view.Window;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.Toast;
import androidx.fragment.app.Fragment;
import com.google.android.gms.common.api.GoogleApiClient;
import com.google.android.gms.wearable.MessageApi;
import com.google.android.gms.wearable.Node;
import com.google.android.gms.wearable.NodeApi;
import com.google.android.gms.wearable.Wearable;
import com.brimevik.R;
import com.brimevik.appdata.AppData;
import com.brimevik.baseUI.BaseActivity;
import com.brimevik.customui.MyTextView;
import com.brimevik.model.ModelManager;
import com.brimevik.network.JsonBuilder;
import com.brimevik.network.UrlBuilder;
import com.brimevik.util.FirebaseAnalyticsUtil;
import com.brimevik.util.LogFile;
import com.brimevik.util.Utils;
import com.brimevik.view.fragments.debitcard.CardStolenFragment;
import com.brimevik.view.fragments.wireless.MainWirelessFragment_New;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * Main screen. It builds the bottom tab bar from stored flags, handles sign-out, unlink,
 * close-account and card-replacement prompts, and notifies paired wearables on logout.
 */
public class MainActivity extends BaseActivity implements View.OnClickListener, GoogleApiClient.ConnectionCallbacks, GoogleApiClient.OnConnectionFailedListener {

    private static LinearLayout layout_rightarrow, layout_leftarrow;
    private Activity act;
    public static MainActivity instanse;
    private LinearLayout mobileWalletLayout, wirelessLayout, debitCardLayout, musicLayout, layoutHealth;
    public static boolean mWallet = false, dCard = false, wAccount = false;
    private GoogleApiClient googleClient;
    private LinearLayout cryptoLayout, layout_videoSearch, layout_marketplace;

    //for wearable
    class SendToDataLayerThread extends Thread {
        String path;
        String message;
        // Constructor for sending information to the Data Layer
        SendToDataLayerThread(String p, String msg) {
            path = p;
            message = msg;
        }

        public void run() {
            // await() blocks until the node list arrives, which is why this runs on its own Thread
            // rather than the UI thread. With no connected nodes the loop sends nothing.
            NodeApi.GetConnectedNodesResult nodes = Wearable.NodeApi.getConnectedNodes(googleClient).await();
            for (Node node : nodes.getNodes()) {
                // Each node gets its own blocking send. A failure is only logged and the loop
                // moves on to the next node.
                MessageApi.SendMessageResult result = Wearable.MessageApi.sendMessage(googleClient, node.getId(), path, message.getBytes()).await();
                if (result.getStatus().isSuccess()) {
                    LogFile.v("myTag", "Message: {" + message + "} sent to: " + node.getDisplayName());
                }
                else {
                    // Log an error
                    LogFile.v("myTag", "ERROR: failed to send Message");
                }
            }
        }
    }




    /**
     * Decides which bottom tabs are visible from stored preferences, sets the mWallet, dCard and
     * wAccount flags, and sizes the tabs from the count that remains.
     */
    private void createBottomMenu() {
        int weightSum = 0;

        // weightSum starts at 10 with Mobile Wallet enabled, 9 without, and drops by one for each
        // tab hidden below. Upper-casing and then checking contains("TRUE") accepts any value
        // holding "true" in any case.
        if (Info.getPreferenceItem(instanse, "MW_ENABLED", "false").toUpperCase().contains("TRUE")) {
            LogFile.d("MW : ", "Mobile Wallet");

            weightSum = 10;
            mobileWalletLayout.setVisibility(View.VISIBLE);
            if (Info.getPreferenceItem(instanse, "LinkedAcc", "").contains("MW"))
                mWallet = true;
            else
                mWallet = false;
        } else {
            weightSum = 9;
            mobileWalletLayout.setVisibility(View.GONE);
            LogFile.d("MW : ", "Mobile Wallet" + weightSum);
        }


        // Only an explicit "false" hides the marketplace tab and lowers the count. An empty or
        // other value leaves both the visibility and weightSum unchanged.
        if (Info.getPreferenceItem(instanse, "enableMarketPlace", "").equalsIgnoreCase("false")) {
            layout_marketplace.setVisibility(View.GONE);
            weightSum--;
            LogFile.d("MW : ", "enableMarketPlace" + weightSum);
        } else if (Info.getPreferenceItem(instanse, "enableMarketPlace", "").equalsIgnoreCase("true")) {
            layout_marketplace.setVisibility(View.VISIBLE);
        }

        // Same rule as marketplace: only an explicit "false" hides the tab and lowers weightSum.
        if (Info.getPreferenceItem(instanse, "enableVideoSearch", "").equalsIgnoreCase("false")) {
            layout_videoSearch.setVisibility(View.GONE);
            weightSum--;
            LogFile.d("MW : ", "enableVideoSearch" + weightSum);
        } else if (Info.getPreferenceItem(instanse, "enableVideoSearch", "").equalsIgnoreCase("true")) {
            layout_videoSearch.setVisibility(View.VISIBLE);
        }

        if (Info.getPreferenceItem(instanse, "DEBITCARD_ENABLED", "false").toUpperCase().contains("TRUE")) {
            if (Info.getPreferenceItem(instanse, "LinkedAcc", "").contains("DC")) {
                // Precedence is an activated virtual card, then a physical card not "STAGED", then
                // showVisaTab. The first two don't consult showVisaTab.
                if (Info.showVirtualCardLink && Info.virtualCardStatus.equalsIgnoreCase("ACTIVATED")) {
                    dCard = true;
                    debitCardLayout.setVisibility(View.VISIBLE);
                } else if (Info.showPhysicalCardLink && !Info.physicalCardStatus.equalsIgnoreCase("STAGED")) {
                    dCard = true;
                    debitCardLayout.setVisibility(View.VISIBLE);
                }  else if ((!TextUtils.isEmpty(Info.getPreferenceItem(act, "showVisaTab", "")) && Info.getPreferenceItem(act, "showVisaTab", "").equalsIgnoreCase("true"))) {
                    debitCardLayout.setVisibility(View.VISIBLE);
                    dCard = true;
                } else {
                    debitCardLayout.setVisibility(View.GONE);
                    weightSum--;
                    LogFile.d("MW : ", "LinkedAcc" + weightSum);
                }
            } else {
                if ((!TextUtils.isEmpty(Info.getPreferenceItem(act, "showVisaTab", ""))) && Info.getPreferenceItem(act, "showVisaTab", "").equalsIgnoreCase("true")) {
                    dCard = true;
                    debitCardLayout.setVisibility(View.VISIBLE);
                } else {
                    dCard = false;
                    debitCardLayout.setVisibility(View.GONE);
                    weightSum--;
                    LogFile.d("MW : ", "LinkedAcc ELSE" + weightSum);
                }
            }
        } else {

            if ((!TextUtils.isEmpty(Info.getPreferenceItem(act, "showVisaTab", ""))) && Info.getPreferenceItem(act, "showVisaTab", "").equalsIgnoreCase("true")) {
                dCard = true;
                debitCardLayout.setVisibility(View.VISIBLE);
            } else {
                dCard = false;
                debitCardLayout.setVisibility(View.GONE);
                weightSum--;
                LogFile.d("MW : ", "DEBITCARD_ENABLED" + weightSum);
            }
        }


        if (Info.getPreferenceItem(instanse, "WIRELESS_ENABLED", "").toUpperCase().contains("TRUE")) {
            wirelessLayout.setVisibility(View.VISIBLE);

            if (Info.getPreferenceItem(instanse, "LinkedAcc", "").contains("WA")) {
                wAccount = true;
                // Routing is started only when the linked accounts include "WA" and the wireless
                // tab is enabled.
                MainWirelessFragment_New.CallRouting(act);
            } else
                wAccount = false;
        } else {
            wirelessLayout.setVisibility(View.GONE);
            weightSum--;
            LogFile.d("MW : ", "WIRELESS_ENABLED" + weightSum);
        }

        if (Info.getPreferenceItem(instanse, "enableMyHealth", "").equalsIgnoreCase("true")) {
            layoutHealth.setVisibility(View.VISIBLE);
        } else {
            layoutHealth.setVisibility(View.GONE);
            weightSum--;
            LogFile.d("MW : ", "enableMyHealth" + weightSum);
        }

        // the music tab stays hidden either way
        if(Info.getPreferenceItem(instanse, "MUSIC_ENABLED", "false").toUpperCase().contains("TRUE")){
            // Both branches lower weightSum, so the music tab always costs one slot.
            weightSum--;
            musicLayout.setVisibility(View.GONE);
            LogFile.d("MW : ", "MUSIC_ENABLED" + weightSum);
        } else {
            weightSum--;
            musicLayout.setVisibility(View.GONE);
        }


        // && binds tighter than ||, so mWallet gates only the CRYPTO_ENABLED test. METALS_ENABLED
        // or enableInvestmentEquity alone enters this branch even when mWallet is false.
        if (mWallet &&
                Info.getPreferenceItem(instanse, "CRYPTO_ENABLED", "false").toUpperCase().contains("TRUE") ||
                        Info.getPreferenceItem(instanse, "METALS_ENABLED", "false").toUpperCase().contains("TRUE") ||
                        Info.getPreferenceItem(instanse, "enableInvestmentEquity", "").equalsIgnoreCase("true")) {
            if ((Info.getPreferenceItem(act, "forceCryptoDisable", "").equalsIgnoreCase("false")) &&
                    Info.getPreferenceItem(instanse, "CRYPTO_ENABLED", "false").toUpperCase().contains("TRUE") &&
                    (Info.getPreferenceItem(act, "cryptoShow", "").equalsIgnoreCase("1"))) {
                cryptoLayout.setVisibility(View.VISIBLE);
            } else {
                if (Info.getPreferenceItem(instanse, "METALS_ENABLED", "false").toUpperCase().contains("TRUE") ||
                        Info.getPreferenceItem(instanse, "enableInvestmentEquity", "").equalsIgnoreCase("true")) {
                    cryptoLayout.setVisibility(View.VISIBLE);
                } else {
                    cryptoLayout.setVisibility(View.GONE);
                }
            }

        } else {
            weightSum--;
            LogFile.d("MW : ", "CRYPTO_ENABLED" + weightSum);
            cryptoLayout.setVisibility(View.GONE);
        }

        // Tab width is the screen width split by the visible count. For example, on a 1080 px
        // screen with weightSum 6 and cryptoShow "0", each tab gets 1080 / 5 = 216 px.
        Display display = getWindowManager().getDefaultDisplay();
        DisplayMetrics outMetrics = new DisplayMetrics();
        display.getMetrics(outMetrics);
        int displayWidth = outMetrics.widthPixels;
        if (weightSum <= 6) {
            if ((Info.getPreferenceItem(act, "cryptoShow", "").equalsIgnoreCase("0"))) {
                if (weightSum == 6) {
                    setLayout((displayWidth / 5));
                } else if (weightSum == 5) {
                    setLayout((displayWidth / 4));
                } else if (weightSum == 4)
                    setLayout((displayWidth / 3));
                else if (weightSum == 3)
                    setLayout((displayWidth / 2));
                else
                    setLayout(displayWidth / 4);
            } else {
                // With cryptoShow not "0", the divisor is weightSum - 1. For example, weightSum 5
                // gives width / 4.
                setLayout((displayWidth / (weightSum - 1)));
            }

            layout_rightarrow.setVisibility(View.GONE);
            layout_leftarrow.setVisibility(View.GONE);
        } else {
            // Above six tabs the width is fixed: width / 6 (180 px at 1080) when cryptoShow is
            // "1", otherwise width / 5.
            if (Info.getPreferenceItem(act, "cryptoShow", "").equalsIgnoreCase("1")) {
                setLayout((displayWidth / 6));
            } else {
                setLayout(displayWidth / 5);
            }

            // Above seven only the left arrow is hidden, and the right arrow keeps whatever
            // visibility it already had. At exactly seven both are hidden.
            if (weightSum > 7) {
                layout_leftarrow.setVisibility(View.GONE);
            } else {
                layout_rightarrow.setVisibility(View.GONE);
                layout_leftarrow.setVisibility(View.GONE);
            }
        }

        // The final count is stored in Info.weightSumCount for use outside this method.
        Info.weightSumCount = weightSum;
    }

    public static void getInitMyHealth(Activity act) {
        String url = UrlBuilder.getInitMyHealth();
        // Request code 0 with tag "GET_INIT_MYHEALTH". This is a GET with no body.
        ModelManager.getInstance().getCommonServiceCallManager().serviceCallJsonObjectWithHeader(act, 0, url, null, "GET_INIT_MYHEALTH");
    }

    public void suspenedAlert() {
        final AlertDialog.Builder alertDialogBuilder = new AlertDialog.Builder(act);
        alertDialogBuilder.setMessage(getString(R.string.IDS_MWALLET_SUSPEND_MESSAGE));
        // Not cancelable, so OK is the only way to dismiss the suspension notice.
        alertDialogBuilder.setCancelable(false).setPositiveButton(getString(R.string.IDS_OK), (dialog, id) -> {
            dialog.cancel();

        });
        AlertDialog alertDialog = alertDialogBuilder.create();
        alertDialog.show();
    }

    private void showLogOutAlert(final int type) {
        // Wrapped in runOnUiThread so it can be called from a non-UI callback; dialogs must be
        // built and shown on the UI thread.
        act.runOnUiThread(new Runnable() {
            @Override
            public void run() {
                final AlertDialog.Builder alertDialogBuilder = new AlertDialog.Builder(act);
                // type selects the wording. 0 shows the sign-out text and any other value shows
                // the unlink text, matching the branch taken on OK.
                if(type == 0) {
                    alertDialogBuilder.setTitle(AppData.getCamelCase(getString(R.string.IDS_SIGN_OUT)));
                    alertDialogBuilder.setMessage(getString(R.string.IDS_LOGOUT_DESC));
                } else {
                    alertDialogBuilder.setTitle(getString(R.string.IDS_TOOLS_RESETPSC_TITLE));
                    alertDialogBuilder.setMessage(getString(R.string.unlink_alert));
                }

                alertDialogBuilder.setCancelable(false).setPositiveButton(getString(R.string.IDS_OK),
                        new DialogInterface.OnClickListener() {
                            @Override
                            public void onClick(DialogInterface dialog, int id) {
                                FirebaseAnalyticsUtil.getInstance().logEvent("logout", null);

                                // Cached balances and account flags are reset before leaving, so
                                // the next session does not show the previous user's values.
                                Info.showVirtualCardLink = false;
                                Info.currentBalance = "$0.00";
                                Info.availableBalance = "$0.00";
                                Info.availableVirtualCardBalance = "$0.00";
                                Info.availablePhysicalCardBalance = "$0.00";
                                Info.cryptoBalance="$0.00";
                                Info.bankAccountAvailable="";
                                Info.creditCardAvailable="";
                                Info.isbackPressedAirwallex = "0";
                                Info.setPreferenceItem(act, "TIMER","");
                                Info.setPreferenceItem(Info.activity, "call", "");
                                Info.setPreferenceItem(Info.activity, "wirelessMobileNumber","");
                                Info.setPreferenceItem(act, "allowCreditCardLoad","");
                                Info.setPreferenceItem(act, "creditCardAvailable","");
                                Info.setPreferenceItem(act, "bankAccountAvailable","");
                                Info.setPreferenceItem(act,"enableWirelessTransfer","");
                                Info.setPreferenceItem(act,"enableMyHealth","");
                                Info.setPreferenceItem(act,"baseUrl","");


                                JSONObject obj = new JSONObject();
                                try {
                                    obj.put("SecurityCode", "");
                                    obj.put("MobileNo","");
                                    obj.put("LLogin",false);
                                    obj.put("AccountType","");
                                } catch (JSONException e)
                                {
                                    /*Do nothing*/
                                }

                                String message = obj.toString();
                                googleClient.connect();
                                if (!googleClient.isConnected()) {
                                    googleClient.connect();
                                }
                                (new SendToDataLayerThread("/logout_notification", message)).start();

                                // type 0 is sign-out: go to login and record "SignOut" = "1" in
                                // the "unified_mwallet" preferences (mode 0 is private). Any other
                                // type unlinks the account instead.
                                if(type==0) {
                                    switchToLogin();
                                    SharedPreferences sharedPreferences = act.getSharedPreferences("unified_mwallet", 0);
                                    SharedPreferences.Editor editor = sharedPreferences.edit();
                                    editor.putString("SignOut", "1");
                                    editor.apply();
                                } else {
                                    UnlinkAccount();
                                }

                                dialog.cancel();

                            }
                        }).setNegativeButton(getString(R.string.IDS_CANCEL),
                        new DialogInterface.OnClickListener() {
                            @Override
                            public void onClick(DialogInterface dialog, int id) {
                                dialog.cancel();
                            }
                        });

                AlertDialog alertDialog = alertDialogBuilder.create();
                alertDialog.show();
            }
        });

    }


    private void showCloseAccountAlert() {
        // Same as the logout alert, it posts to the UI thread. Nothing is sent until the user
        // presses OK.
        act.runOnUiThread(new Runnable() {
            @Override
            public void run() {
                final AlertDialog.Builder alertDialogBuilder = new AlertDialog.Builder(act);
                alertDialogBuilder.setTitle(AppData.getCamelCase(getString(R.string.IDS_CLOSEACCOUNT_CAPS)));
                alertDialogBuilder.setMessage(getString(R.string.IDS_CLOSEACCOUNT_MESSAGE));
                alertDialogBuilder.setCancelable(false).setPositiveButton(getString(R.string.IDS_OK),
                        new DialogInterface.OnClickListener() {
                            @Override
                            public void onClick(DialogInterface dialog, int id) {
                                closeAccount();
                                dialog.cancel();
                            }
                        }).setNegativeButton(getString(R.string.IDS_CANCEL),
                        new DialogInterface.OnClickListener() {
                            @Override
                            public void onClick(DialogInterface dialog, int id) {
                                dialog.cancel();
                            }
                        });

                AlertDialog alertDialog = alertDialogBuilder.create();
                alertDialog.show();
            }
        });

    }


    public void closeAccount() {
        String url = UrlBuilder.closeAccount();
        Utils.showLoading(act);
        // Request code 3 with tag "CLOSE_ACCOUNT". The loading indicator shown here stays up until
        // the service call's response handling removes it.
        ModelManager.getInstance().getCommonServiceCallManager().serviceCallJsonObjectWithHeader(act, 3, url, null, "CLOSE_ACCOUNT");
    }


    private void switchToLoginAfterCloseAccount() {
        Intent intent = new Intent(act, LoginActivity.class);
        // NEW_TASK with CLEAR_TOP starts login on top of a cleared stack, so Back does not return
        // to this screen.
        intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        intent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
        Toast.makeText(act, act.getResources().getString(R.string.account_closed_successfully), Toast.LENGTH_LONG).show();
        // All stored preferences are cleared before the login screen starts, so the closed account
        // leaves no saved session.
        Info.clearPreferenceItem(act);
        act.startActivity(intent);
        act.finish();
        if (act != null) {
            act.finish();
        }
    }


    //Call for unlink Account
    public void UnlinkAccount() {
        Utils.showLoading(act);
        // The unlink request carries the stored "RegID" (empty if never set) and the platform
        // string "android".
        JSONObject obj = JsonBuilder.unLinkAccount(Info.getPreferenceItem(act, "RegID", ""), "android");
        String url = UrlBuilder.unLinkAccount();
        ModelManager.getInstance().getCommonServiceCallManager().serviceCallJsonObjectWithHeader(act, 2, url, obj, "UNLINK_ACCOUNT");
    }

    Dialog dialogReplacementCardPopup;
    Button cancel;
    boolean companionCardUser;

    public void dialogRequestReplacementCard() {

        // The dialog and its listeners are built once and reused. Later calls only run the timer
        // check below.
        if (dialogReplacementCardPopup == null) {
            dialogReplacementCardPopup = new Dialog(MainActivity.this);
            dialogReplacementCardPopup.requestWindowFeature(Window.FEATURE_NO_TITLE);
            dialogReplacementCardPopup.getWindow().setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
            dialogReplacementCardPopup.setCancelable(false);
            dialogReplacementCardPopup.setContentView(R.layout.dialog_replacement_card_request);
            MyTextView tv_Dialog_replacementCard = dialogReplacementCardPopup.findViewById(R.id.tv_Dialog_replacement);
            // Either condition selects the VISA lost-card wording; otherwise the generic
            // replacement-request text is used.
            if (Info.getPreferenceItem(act, "debitCardSupplierId","").equalsIgnoreCase("4") || Info.getPreferenceItem(act, "enableAsPayrollPortal","").equalsIgnoreCase("true")) {
                tv_Dialog_replacementCard.setText(act.getString(R.string.IDS_Report_LostCard_Alert_VISA));
            } else {
                tv_Dialog_replacementCard.setText(act.getString(R.string.IDS_Replacement_Card_Request_Message));
            }
            MyTextView yes_button = dialogReplacementCardPopup.findViewById(R.id.replacement_card_tv);
            MyTextView do_not_show_tv = dialogReplacementCardPopup.findViewById(R.id.do_not_show_tv);
            MyTextView no_button = dialogReplacementCardPopup.findViewById(R.id.cancel_tv);

            no_button.setOnClickListener(view -> dialogReplacementCardPopup.cancel());
            yes_button.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    dialogReplacementCardPopup.cancel();
                    Fragment frag = new CardStolenFragment();
                    Bundle bundle = new Bundle();
                    // "cardStolen" = "1" is passed so CardStolenFragment opens in its stolen-card
                    // mode.
                    bundle.putString("cardStolen", "1");
                    frag.setArguments(bundle);
                    menuActon(frag);
                }
            });

            do_not_show_tv.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    dialogReplacementCardPopup.cancel();
                    // Stores the user's opt-out under "REPLACE_CARD_DO_NO_SHOW".
                    Info.setPreferenceItem(MainActivity.this, "REPLACE_CARD_DO_NO_SHOW", true);
                }
            });
        }
        // A stored timer that is not a valid long throws NumberFormatException. That is caught
        // below, and the dialog is then not shown.
        try {
            if (!TextUtils.isEmpty(Info.getPreferenceItem(act, "TIMER_REPLACE_CARD_REQ", ""))) {
                long fetchTime = Long.parseLong(Info.getPreferenceItem(act, "TIMER_REPLACE_CARD_REQ", ""));
                long currentTime = System.currentTimeMillis();
                // 1000 * 60 * 24 is 1,440,000 ms, i.e. 24 minutes. The dialog reappears only after
                // that much time has passed since the stored timestamp.
                if (currentTime > fetchTime + 1000 * 60 * 24)
                {
                    dialogReplacementCardPopup.show();
                    // The timestamp is refreshed only when the dialog is actually shown, so the
                    // interval counts from the last display.
                    Info.setPreferenceItem(act, "TIMER_REPLACE_CARD_REQ", String.valueOf(System.currentTimeMillis()));
                }
            } else {
                // On the first call there is no timestamp yet, so the current time is stored and
                // the dialog shows immediately.
                Info.setPreferenceItem(act, "TIMER_REPLACE_CARD_REQ", String.valueOf(System.currentTimeMillis()));
                dialogReplacementCardPopup.show();
            }

        } catch (Exception e)
        {
            e.printStackTrace();
        }
    }


    public void replaceCard()
    {
        Utils.showLoading(this);

        // true requests a companion card, otherwise a physical card. Both calls use request code 1
        // and are told apart by their tag.
        if (companionCardUser) {
            String url = UrlBuilder.requestCompanionCard();
            ModelManager.getInstance().getCommonServiceCallManager().serviceCallJsonObjectWithHeader(MainActivity.this, 1, url, null, "REQUEST_COMPANION_CARD");
        } else {
            String url = UrlBuilder.requestPhysicalCard();
            ModelManager.getInstance().getCommonServiceCallManager().serviceCallJsonObjectWithHeader(MainActivity.this, 1, url, null, "REQUEST_PHYSICAL_CARD");
        }
    }

}
