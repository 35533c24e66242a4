/*
 * Runs the app's push listener service directly with hand-built messages and checks the backend
 * account after each step. A fund-request message shows a dialog carrying its alert text; pressing
 * its button leads to a PIN dialog, and the test reads pending payments and the wallet balance
 * from the backend store. The token test takes the registration service that the main screen
 * started, runs it, then passes the listener a new token and counts the saved tokens. Each test
 * signs in first, so the account exists before any message arrives.
 */
package com.brimevik.start;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.app.Dialog;
import android.content.Intent;
import android.os.Bundle;

import com.brimevik.ProgramRunner;
import com.brimevik.R;
import com.brimevik.backend.Account;
import com.brimevik.pushnotification.MyFCMListenerService;
import com.brimevik.pushnotification.RegistrationIntentService;
import com.brimevik.standin.FirebaseStandIn;
import com.brimevik.view.activity.MainActivity;
import com.google.firebase.messaging.RemoteMessage;

import java.math.BigDecimal;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;

/** Fund request from a push message, push token registration; Firebase is a stand-in. */
@RunWith(RobolectricTestRunner.class)
public class PushTest {

    /**
     * A new service instance is built and created on each call, so no instance state carries from
     * one message to the next.
     */
    private static MyFCMListenerService fcm() {
        return Robolectric.buildService(MyFCMListenerService.class).create().get();
    }

    /**
     * The Bundle becomes the RemoteMessage's data, so these keys are what the listener reads; the
     * call returns only once the latest showing dialog contains the alert text.
     */
    private static void push(String transactionId, String alert) {
        Bundle message = new Bundle();
        message.putString("from", "1234567890");
        message.putString("FundRequested", "Y");
        message.putString("TransactionId", transactionId);
        message.putString("alert", alert);
        fcm().onMessageReceived(new RemoteMessage(message));
        StartSteps.waitForDialog(alert);
    }

    /**
     * Polls for the PIN field because the PIN dialog appears only after the push dialog's button
     * is handled; the trailing idle lets the PIN reply be handled before the caller checks
     * anything.
     */
    private static void enterPin(String pin) {
        ProgramRunner.waitFor(() -> ShadowDialog.getLatestDialog().findViewById(R.id.pinEditText) != null);
        Dialog pinDialog = ShadowDialog.getLatestDialog();
        StartSteps.type(pinDialog.findViewById(android.R.id.content), R.id.pinEditText, pin);
        pinDialog.findViewById(R.id.okBtn).performClick();
        ProgramRunner.idle();
    }

    /** Approving a fund request from the push dialog pays it from the wallet; a wrong PIN is refused. */
    @Test
    public void fundRequestApprovedFromPush() throws Exception {
        MainActivity main = ProgramRunner.signIn();
        Account account = StartSteps.account();
        // The balance check is relative to this value: with 100.00 here, 85.00 is expected at the
        // end.
        BigDecimal before = Account.num(account.obj("wallet"), "balance");
        push("9101", "Sam Lee requests $15.00");
        StartSteps.pressOk();
        // 9999 is refused, and the count of 2 pending payments afterwards shows the refused PIN
        // paid nothing.
        enterPin("9999");
        StartSteps.waitForDialog("Invalid PIN");
        assertEquals(2, account.list("pendingPayments").size());
        StartSteps.pressDialogButton("OK");
        // Same transaction 9101 again; this time the dialog's Approve button is pressed instead of
        // OK.
        push("9101", "Sam Lee requests $15.00 again");
        StartSteps.pressDialogButton("Approve");
        enterPin("1234");
        StartSteps.waitForDialog(main.getString(R.string.IDS_PENDINGPAYMENTS_APPROVED));
        // Approving removes the paid request, taking the count from 2 to 1.
        assertEquals(1, account.list("pendingPayments").size());
        // compareTo is used because BigDecimal equals also compares scale, and 85.00 would not
        // equal 85.0.
        assertEquals(0, before.subtract(new BigDecimal("15.00")).compareTo(Account.num(account.obj("wallet"), "balance")));
    }

    /** The main screen's registration service and a refreshed token each save the device's push token at the backend. */
    @Test
    public void pushTokenSavedAtBackend() throws Exception {
        MainActivity main = ProgramRunner.signIn();
        // Returns the earliest service the activity started and removes it from Robolectric's
        // queue.
        Intent registration = shadowOf(main).getNextStartedService();
        assertEquals(RegistrationIntentService.class.getName(), registration.getComponent().getClassName());
        // handleIntent runs the service's work on the test thread.
        Robolectric.buildIntentService(RegistrationIntentService.class, registration).create().handleIntent();
        Account account = StartSteps.account();
        ProgramRunner.waitFor(() -> account.list("pushTokens").toString().contains(FirebaseStandIn.token));
        fcm().onNewToken("fcm-standin-token-2");
        ProgramRunner.waitFor(() -> account.list("pushTokens").toString().contains("fcm-standin-token-2"));
        // Two entries, the registration token and the refreshed one, show the new token is added
        // beside the first.
        assertEquals(2, account.list("pushTokens").size());
    }
}
