/*
 * Drives the cash-in tab of the ATM dashboard through the real activity under Robolectric and
 * checks the screen against the test backend's stored account. Each test signs in afresh through
 * open(), then asks for a code with a PIN. The backend's last atmCashInCodes entry is read back
 * and compared with what the screen shows, and its status shows whether the code is pending or
 * cancelled.
 */
package com.brimevik.sigueatm;

import static org.junit.Assert.assertEquals;

import android.view.View;
import android.widget.TextView;

import com.brimevik.ProgramRunner;
import com.brimevik.R;
import com.brimevik.backend.Account;
import com.brimevik.view.activity.MainActivity;
import com.brimevik.view.fragments.cardtronics.AtmTransactionDashboardFragment;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;

/** Cash-in code for an ATM, cancel it: drawer "ATM cash in / out", cash-in tab. */
@RunWith(RobolectricTestRunner.class)
public class AtmCashInTest {

    /**
     * Package-private so AtmFinderTest can start its cash-in searches from the same screen. The
     * dashboard first shows another tab, and tapping tv_load_funds switches to cash-in. Waiting
     * for submit_requestcode makes sure the cash-in views exist before a test clicks them.
     */
    static MainActivity open() throws Exception {
        MainActivity main = SigueAtmSteps.signInWithAtm();
        SigueAtmSteps.drawerItem(main, R.string.IDS_ATM_CASH_IN_OUT_HEADER);
        ProgramRunner.waitFor(() -> ProgramRunner.currentFragment(main) instanceof AtmTransactionDashboardFragment
                && main.findViewById(R.id.tv_load_funds) != null);
        main.findViewById(R.id.tv_load_funds).performClick();
        ProgramRunner.waitFor(() -> main.findViewById(R.id.submit_requestcode) != null);
        ProgramRunner.idle();
        return main;
    }

    /** The PIN gets a pending cash-in code from the backend, shown on screen with the cancel button. */
    @Test
    public void codeIsIssuedAndShown() throws Exception {
        MainActivity main = open();
        main.findViewById(R.id.submit_requestcode).performClick();
        SigueAtmSteps.enterPin(main, "1234");
        // The cancel button turning visible is the sign that the backend issued the code, so the
        // last stored code read after this is the one just made.
        ProgramRunner.waitFor(() -> main.findViewById(R.id.cancel_requestcode).getVisibility() == View.VISIBLE);
        ProgramRunner.idle();
        String code = Account.str(SigueAtmSteps.last("atmCashInCodes"), "authorizationCode");
        assertEquals(code, ((TextView) main.findViewById(R.id.etOtpText)).getText().toString());
        assertEquals("PENDING", Account.str(SigueAtmSteps.last("atmCashInCodes"), "requestStatus"));
        // The fee link opens a dialog of fee tiers, and finding one tier's range shows that the
        // dialog loaded.
        main.findViewById(R.id.tvViewLoadfee).performClick();
        ProgramRunner.idle();
        SigueAtmSteps.waitForDialog("$100.01 - $500.00");
    }

    /** Cancelling the code cancels it at the backend and shows the submit button again. */
    @Test
    public void cancelEndsTheCode() throws Exception {
        MainActivity main = open();
        main.findViewById(R.id.submit_requestcode).performClick();
        SigueAtmSteps.enterPin(main, "1234");
        ProgramRunner.waitFor(() -> main.findViewById(R.id.cancel_requestcode).getVisibility() == View.VISIBLE);
        main.findViewById(R.id.cancel_requestcode).performClick();
        ProgramRunner.idle();
        // Cancel asks for confirmation in a dialog, and tapping OK sends the cancel to the
        // backend.
        ShadowDialog.getLatestDialog().findViewById(R.id.tv_Ok).performClick();
        SigueAtmSteps.waitForToast(main.getString(R.string.IDS_SUCCESS_TITLE));
        assertEquals(View.VISIBLE, main.findViewById(R.id.submit_requestcode).getVisibility());
        assertEquals("CANCELED", Account.str(SigueAtmSteps.last("atmCashInCodes"), "requestStatus"));
    }

    /**
     * A PIN other than 1234 gets the backend's refusal in a dialog and leaves the list of stored
     * codes empty.
     */
    @Test
    public void wrongPinIsRefused() throws Exception {
        MainActivity main = open();
        main.findViewById(R.id.submit_requestcode).performClick();
        SigueAtmSteps.enterPin(main, "9999");
        SigueAtmSteps.waitForDialog("Invalid PIN");
        assertEquals(0, SigueAtmSteps.account().list("atmCashInCodes").size());
    }
}
