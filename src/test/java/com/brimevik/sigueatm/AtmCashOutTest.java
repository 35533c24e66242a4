/*
 * Drives the cash-out tab, where an amount and a PIN become a one-time code that the backend
 * approves and holds against the wallet. available() recomputes spendable money as the stored
 * wallet balance minus every hold, so the tests can check that a hold is placed and later
 * released. The remaining tests cover refusals made by the form itself (empty amount, amount not a
 * multiple of 20) and refusals made by the backend (over the limit, wrong PIN).
 */
package com.brimevik.sigueatm;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.view.View;
import android.widget.TextView;

import com.brimevik.ProgramRunner;
import com.brimevik.R;
import com.brimevik.backend.Account;
import com.brimevik.view.activity.MainActivity;
import com.brimevik.view.fragments.cardtronics.AtmTransactionDashboardFragment;

import com.google.gson.JsonObject;

import java.math.BigDecimal;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;

/** Cash-out code at an ATM, cancel it: drawer "ATM cash in / out", cash-out tab. */
@RunWith(RobolectricTestRunner.class)
public class AtmCashOutTest {

    /**
     * Cash-out needs no tab switch, so waiting for its submit layout to be visible is enough
     * before a test starts.
     */
    private static MainActivity open() throws Exception {
        MainActivity main = SigueAtmSteps.signInWithAtm();
        SigueAtmSteps.drawerItem(main, R.string.IDS_ATM_CASH_IN_OUT_HEADER);
        ProgramRunner.waitFor(() -> ProgramRunner.currentFragment(main) instanceof AtmTransactionDashboardFragment
                && main.findViewById(R.id.submitRequestButton) != null && main.findViewById(R.id.submitRequestLayout).getVisibility() == View.VISIBLE);
        ProgramRunner.idle();
        return main;
    }

    /**
     * The amount must be typed before submit, because submit checks it before the PIN prompt
     * appears; with an empty amount the prompt never comes (see emptyAmountIsAskedFor).
     */
    private static void request(MainActivity main, String amount, String pin) {
        SigueAtmSteps.setText(main, R.id.et_amtWithdraw, amount);
        main.findViewById(R.id.submitRequestButton).performClick();
        SigueAtmSteps.enterPin(main, pin);
    }

    /**
     * Adds up every hold's amount and subtracts the total from the balance; with no holds the
     * result is the whole balance.
     */
    private static BigDecimal available() {
        Account account = SigueAtmSteps.account();
        BigDecimal held = BigDecimal.ZERO;
        for (com.google.gson.JsonElement hold : account.list("holds")) {
            held = held.add(Account.num(hold.getAsJsonObject(), "amount"));
        }
        return Account.num(account.obj("wallet"), "balance").subtract(held);
    }

    /** $60 gives an approved one-time code, shown with its validity; $63 (with the $3 fee) is held. */
    @Test
    public void requestGivesApprovedCode() throws Exception {
        MainActivity main = open();
        // The $3.00 fee is already shown before any request is made.
        assertTrue(((TextView) main.findViewById(R.id.markupFee)).getText().toString().contains("$3.00"));
        request(main, "60", "1234");
        ProgramRunner.waitFor(() -> main.findViewById(R.id.cancelRequestLayout).getVisibility() == View.VISIBLE);
        JsonObject saved = SigueAtmSteps.last("atmCashOutRequests");
        assertEquals(Account.str(saved, "authorizationCode"), ((TextView) main.findViewById(R.id.approveCode)).getText().toString());
        assertEquals("APPROVED", ((TextView) main.findViewById(R.id.currentStatus)).getText().toString());
        assertEquals(Account.str(saved, "validUntil"), ((TextView) main.findViewById(R.id.validity)).getText().toString());
        // compareTo ignores scale, unlike equals. Worked example: 250.00 is available before the
        // request, and holding 60 plus the 3.00 fee leaves 187.00.
        assertEquals(0, available().compareTo(new BigDecimal("187.00")));
    }

    /** Cancelling the pending code closes it at the backend, frees the hold and shows the form again. */
    @Test
    public void cancelClosesTheRequest() throws Exception {
        MainActivity main = open();
        request(main, "40", "1234");
        ProgramRunner.waitFor(() -> main.findViewById(R.id.cancelRequestLayout).getVisibility() == View.VISIBLE);
        main.findViewById(R.id.cancelRequestButton).performClick();
        ProgramRunner.idle();
        ShadowDialog.getLatestDialog().findViewById(R.id.tv_Ok).performClick();
        ProgramRunner.waitFor(() -> main.findViewById(R.id.submitRequestLayout).getVisibility() == View.VISIBLE);
        assertEquals("CANCELED", Account.str(SigueAtmSteps.last("atmCashOutRequests"), "requestStatus"));
        // The hold for the 40 request is gone, so available is back to the starting 250.00.
        assertEquals(0, available().compareTo(new BigDecimal("250.00")));
    }

    @Test
    public void emptyAmountIsAskedFor() throws Exception {
        MainActivity main = open();
        main.findViewById(R.id.submitRequestButton).performClick();
        SigueAtmSteps.waitForToast(main.getString(R.string.IDS_ENTER_AMOUNT));
    }

    @Test
    public void amountNotMultipleOf20IsRefused() throws Exception {
        MainActivity main = open();
        request(main, "50", "1234");
        SigueAtmSteps.waitForDialog(main.getString(R.string.IDS_AMOUNT_MULTIPLE));
        // The 50 request is refused in a dialog, and the backend stores no cash-out request.
        assertEquals(0, SigueAtmSteps.account().list("atmCashOutRequests").size());
    }

    @Test
    public void overTheLimitIsRefusedByTheServer() throws Exception {
        MainActivity main = open();
        // 600 is a multiple of 20, so it passes the form's check, and the refusal text comes from
        // the backend.
        request(main, "600", "1234");
        SigueAtmSteps.waitForDialog("over the limit of $500.00");
    }

    @Test
    public void wrongPinIsRefused() throws Exception {
        MainActivity main = open();
        request(main, "20", "9999");
        SigueAtmSteps.waitForDialog("Invalid PIN");
    }
}
