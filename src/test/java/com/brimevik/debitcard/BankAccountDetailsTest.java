/*
 * Checks that the card's US bank account details stay hidden until the PIN is entered, then show
 * the number seeded on card P together with the routing number and account name. The path runs
 * from home to the physical tab, the load-money grid, the bank account tile and the PIN dialog.
 */
package com.brimevik.debitcard;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;

import android.app.Dialog;
import android.widget.EditText;

import com.brimevik.ProgramRunner;
import com.brimevik.R;
import com.brimevik.view.activity.MainActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

/** The load grid ("Load money") and the card's US bank account details behind the PIN ("US bank account"). */
@RunWith(RobolectricTestRunner.class)
public class BankAccountDetailsTest {

    @Test
    public void pinShowsTheCardsBankAccount() throws Exception {
        MainActivity main = ProgramRunner.signIn();
        // Set before the home opens, so the number the screen later shows comes from this seed.
        DebitCardFlow.card("P").addProperty("ddaAccountNumber", "900555777");
        DebitCardFlow.openHome(main);
        DebitCardFlow.physicalTab(main);
        DebitCardFlow.tapTile(main, R.string.IDS_LOADMONEY_ONETOUCH);
        System.out.println("===\n" + ProgramRunner.screenText(main));
        DebitCardFlow.tapTile(main, R.string.IDS_US_BANK_ACCOUNT_CAPS);
        Dialog pin = DebitCardFlow.dialog();
        // Before any PIN is accepted, the account number view must not be visible.
        assertFalse(main.findViewById(R.id.txtAccountNumber).isShown());
        ((EditText) pin.findViewById(R.id.et_pin)).setText("1234");
        pin.findViewById(R.id.ok_pin_tv).performClick();
        ProgramRunner.waitFor(() -> DebitCardFlow.text(main, R.id.txtAccountNumber).equals("900555777"));
        System.out.println("===\n" + ProgramRunner.screenText(main));
        assertEquals("011000015", DebitCardFlow.text(main, R.id.txtRoutingNumber));
        assertEquals("Alex Morgan", DebitCardFlow.text(main, R.id.txtAccountName));
    }
}
