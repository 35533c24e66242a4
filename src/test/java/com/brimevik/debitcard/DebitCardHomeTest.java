/*
 * Seeds different available balances on the virtual and physical cards, opens the debit card home
 * and checks that the physical tab shows the physical card's balance and a transaction history
 * tile.
 */
package com.brimevik.debitcard;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import com.brimevik.ProgramRunner;
import com.brimevik.R;
import com.brimevik.view.activity.MainActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

/** The debit card home from the bottom tab (card balance, options grid). */
@RunWith(RobolectricTestRunner.class)
public class DebitCardHomeTest {

    @Test
    public void debitCardTabShowsCardBalanceAndOptions() throws Exception {
        MainActivity main = ProgramRunner.signIn();
        DebitCardFlow.card("V").addProperty("availableBalance", 77.25);
        // Distinct values let the test tell which card's balance is shown; 412.60 is expected on
        // screen as $412.60.
        DebitCardFlow.card("P").addProperty("availableBalance", 412.60);
        DebitCardFlow.openHome(main);
        System.out.println("=== screen\n" + ProgramRunner.screenText(main));
        DebitCardFlow.physicalTab(main);
        ProgramRunner.waitFor(() -> DebitCardFlow.text(main, R.id.available_balance).equals("$412.60"));
        System.out.println("=== physical\n" + ProgramRunner.screenText(main));
        assertEquals("$412.60", DebitCardFlow.text(main, R.id.available_balance));
        // Both sides are upper-cased because the grid re-cases its titles.
        assertTrue(ProgramRunner.screenText(main).toUpperCase().contains(main.getString(R.string.IDS_TRANSACTION_HISTORY).toUpperCase()));
    }
}
