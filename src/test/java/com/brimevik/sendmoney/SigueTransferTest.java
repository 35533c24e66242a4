/*
 * Runs a cash-pickup transfer to Mexico through the Sigue form, along with two of its refusals.
 * openForm fills the money-abroad screen with Mexico, 100 and the third supplier type, proceeds
 * from the supplier list and waits until the sender fields are filled. pick() taps a form field
 * and chooses a row from the pop-up list it opens. The agent field is hidden until the city and
 * state are verified, so verification comes before choosing agent, location, currency and
 * receiver.
 */
package com.brimevik.sendmoney;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.widget.EditText;
import android.widget.TextView;


import com.brimevik.ProgramRunner;
import com.brimevik.R;
import com.brimevik.backend.Account;
import com.brimevik.view.activity.MainActivity;
import com.brimevik.view.fragments.wallet.sendmoney.TransferToOutSideUsingSigue;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import java.math.BigDecimal;

/** Money abroad through the Sigue supplier's native form (cash pickup at an agent's location). */
@RunWith(RobolectricTestRunner.class)
public class SigueTransferTest {

    private MainActivity openForm() throws Exception {
        // Type index 2 is the third of the screen's three supplier types, and openSupplierList
        // leaves only that one selected.
        MainActivity main = SendMoneyNav.openSupplierList("Mexico", "100", 2);
        ProgramRunner.idle();
        main.findViewById(R.id.buttonProceedOption).performClick();
        ProgramRunner.waitFor(() -> ProgramRunner.currentFragment(main) instanceof TransferToOutSideUsingSigue
                && ((TextView) main.findViewById(R.id.et_SenderfirstName)).getText().length() > 0);
        ProgramRunner.idle();
        return main;
    }

    private static void pick(MainActivity main, int field, String label) {
        main.findViewById(field).performClick();
        ProgramRunner.idle();
        // The idle() above lets the pop-up open before pickRow searches the latest dialog.
        SendMoneyNav.pickRow(label);
    }

    @Test
    public void paysACashPickupAtTheChosenAgent() throws Exception {
        MainActivity main = openForm();
        pick(main, R.id.tv_paymentmethod, "Cash Pickup");
        ((EditText) main.findViewById(R.id.et_City)).setText("Guadalajara");
        ((EditText) main.findViewById(R.id.et_state)).setText("Jalisco");
        // Before verification the agent picker is not shown.
        assertFalse(main.findViewById(R.id.tv_agents).isShown());
        main.findViewById(R.id.btn_verify).performClick();
        ProgramRunner.idle();
        pick(main, R.id.tv_agents, "Elektra");
        pick(main, R.id.tv_agentLocation, "Elektra Norte");
        pick(main, R.id.tv_currency, "MXN");
        pick(main, R.id.tv_reciverName, "Maria Lopez");
        // Choosing the receiver fills the receiver's first-name field, here with Maria, which the
        // test waits for.
        ProgramRunner.waitFor(() -> ((TextView) main.findViewById(R.id.et_receiverFirstName)).getText().toString().equals("Maria"));
        ((EditText) main.findViewById(R.id.et_securityPin)).setText("1234");
        main.findViewById(R.id.buttonFundTransfer).performClick();
        ProgramRunner.waitFor(() -> SendMoneyNav.dialogText().contains("Your Funds Transfer has been Processed"));
        Account account = ProgramRunner.backend().getStore().account(ProgramRunner.USER);
        // compareTo ignores scale; 145.01 is the balance the store must hold once the 100 transfer
        // has gone through.
        assertEquals(0, SendMoneyNav.balance(account).compareTo(new BigDecimal("145.01")));
        assertTrue(account.list("transactions").toString().contains("Sigue Cash Pickup to Maria Lopez at Elektra Norte, Mexico"));
    }

    @Test
    public void unknownCityHasNoAgent() throws Exception {
        MainActivity main = openForm();
        pick(main, R.id.tv_paymentmethod, "Cash Pickup");
        ((EditText) main.findViewById(R.id.et_City)).setText("Oaxaca");
        ((EditText) main.findViewById(R.id.et_state)).setText("Oaxaca");
        main.findViewById(R.id.btn_verify).performClick();
        // The no-agent message is accepted either as a toast or as dialog text.
        ProgramRunner.waitFor(() -> "No agent pays out in this city".equals(org.robolectric.shadows.ShadowToast.getTextOfLatestToast())
                || SendMoneyNav.dialogText().contains("No agent pays out in this city"));
    }

    @Test
    public void wrongPinIsRefused() throws Exception {
        MainActivity main = openForm();
        pick(main, R.id.tv_paymentmethod, "Cash Pickup");
        ((EditText) main.findViewById(R.id.et_City)).setText("Guadalajara");
        ((EditText) main.findViewById(R.id.et_state)).setText("Jalisco");
        main.findViewById(R.id.btn_verify).performClick();
        ProgramRunner.idle();
        pick(main, R.id.tv_agents, "Elektra");
        pick(main, R.id.tv_agentLocation, "Elektra Centro");
        pick(main, R.id.tv_currency, "MXN");
        ((EditText) main.findViewById(R.id.et_securityPin)).setText("9999");
        main.findViewById(R.id.buttonFundTransfer).performClick();
        // A wrong PIN is expected to be reported as a toast.
        ProgramRunner.waitFor(() -> "Invalid PIN".equals(org.robolectric.shadows.ShadowToast.getTextOfLatestToast()));
    }
}
