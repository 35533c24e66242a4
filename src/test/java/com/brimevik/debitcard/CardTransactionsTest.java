package com.brimevik.debitcard;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.widget.ListView;

import com.brimevik.ProgramRunner;
import com.brimevik.R;
import com.brimevik.view.activity.MainActivity;
import com.brimevik.view.fragments.debitcard.ViewTransactionFragment;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

/** C5: the card's transactions (grid tile "Transaction history"). */
@RunWith(RobolectricTestRunner.class)
public class CardTransactionsTest {

    @Test
    public void transactionsOfTheLast30DaysAreListed() throws Exception {
        MainActivity main = ProgramRunner.signIn();
        DebitCardFlow.openHome(main);
        DebitCardFlow.physicalTab(main);
        DebitCardFlow.tapTile(main, R.string.IDS_TRANSACTION_HISTORY);
        ProgramRunner.waitFor(() -> ProgramRunner.currentFragment(main) instanceof ViewTransactionFragment
                && ProgramRunner.screenText(main).contains("Grocery Market"));
        System.out.println("=== C5\n" + ProgramRunner.screenText(main));
        ListView list = main.findViewById(R.id.trans_list);
        StringBuilder rows = new StringBuilder();
        for (int i = 0; i < list.getAdapter().getCount(); i++) {
            rows.append(list.getAdapter().getItem(i)).append('\n');
        }
        System.out.println(rows);
        assertEquals(2, list.getAdapter().getCount());
        assertTrue(rows.toString().contains("Payroll deposit"));
        assertTrue(!rows.toString().contains("Fuel Station"));
    }

    @Test
    public void cardWithoutTransactionsShowsNoHistory() throws Exception {
        MainActivity main = ProgramRunner.signIn();
        DebitCardFlow.card("P").add("transactions", new com.google.gson.JsonArray());
        DebitCardFlow.openHome(main);
        DebitCardFlow.physicalTab(main);
        DebitCardFlow.tapTile(main, R.string.IDS_TRANSACTION_HISTORY);
        DebitCardFlow.toast("No transactions found");
        ProgramRunner.waitFor(() -> DebitCardFlow.text(main, R.id.tv_VCTransaction)
                .equals(main.getString(R.string.IDS_NO_TRANSACTIONS_HISTORY)));
    }
}
