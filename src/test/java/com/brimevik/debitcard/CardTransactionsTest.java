/*
 * Exercises the transaction history screen for the physical card, the virtual card and a chosen
 * companion card, reading rows from the backend's seeded JSON. Several tests rewrite a card's
 * transactions array right after sign-in and before the home opens, so the screen loads the edited
 * data. Range changes go through the selectDropDown dialog, where item 1 is picked; the tests show
 * this range reaches rows from 45 days back while the initial one does not. The pending toggle and
 * the companion dropdown are then checked to keep the range and card already chosen.
 */
package com.brimevik.debitcard;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.widget.ListView;

import com.brimevik.ProgramRunner;
import com.brimevik.R;
import com.brimevik.view.activity.MainActivity;
import com.brimevik.view.fragments.debitcard.ViewTransactionFragment;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowToast;

/** The card's transactions (grid tile "Transaction history"). */
@RunWith(RobolectricTestRunner.class)
public class CardTransactionsTest {

    @Test
    public void transactionsOfTheLast30DaysAreListed() throws Exception {
        MainActivity main = ProgramRunner.signIn();
        DebitCardFlow.openHome(main);
        DebitCardFlow.physicalTab(main);
        DebitCardFlow.tapTile(main, R.string.IDS_TRANSACTION_HISTORY);
        // Waits for both the fragment and a seeded row, since the list may fill after the fragment
        // is shown.
        ProgramRunner.waitFor(() -> ProgramRunner.currentFragment(main) instanceof ViewTransactionFragment
                && ProgramRunner.screenText(main).contains("Grocery Market"));
        System.out.println("===\n" + ProgramRunner.screenText(main));
        ListView list = main.findViewById(R.id.trans_list);
        StringBuilder rows = new StringBuilder();
        // Each adapter item's string form is gathered so the assertions can search for row
        // descriptions.
        for (int i = 0; i < list.getAdapter().getCount(); i++) {
            rows.append(list.getAdapter().getItem(i)).append('\n');
        }
        System.out.println(rows);
        assertEquals(2, list.getAdapter().getCount());
        assertTrue(rows.toString().contains("Payroll deposit"));
        // The seeded Fuel Station row is expected to be missing from this default list.
        assertTrue(!rows.toString().contains("Fuel Station"));
        // With rows present, the no-history text view stays hidden.
        assertFalse(main.findViewById(R.id.tv_VCTransaction).isShown());
    }

    /** The virtual card's own history (the physical card has none, so a request for it would say so); the pending toggle keeps the chosen range. */
    @Test
    public void virtualCardHistoryKeepsTheChosenRange() throws Exception {
        MainActivity main = ProgramRunner.signIn();
        // JsonObject.add replaces the existing transactions member, leaving card P with no rows.
        DebitCardFlow.card("P").add("transactions", new com.google.gson.JsonArray());
        // A pending row from 45 days back is added to the virtual card; it should appear only once
        // both the longer range and the pending toggle apply.
        DebitCardFlow.card("V").getAsJsonArray("transactions").add(com.google.gson.JsonParser.parseString(
                "{daysAgo: 45, description: 'Hotel deposit', depositAmount: '', withdrawalAmount: '$80.00', pending: true}"));
        DebitCardFlow.openHome(main);
        main.findViewById(R.id.btn_virtical).performClick();
        ProgramRunner.waitFor(() -> DebitCardFlow.tiles(main).getChildCount() > 0);
        DebitCardFlow.tapTile(main, R.string.IDS_TRANSACTION_HISTORY);
        ProgramRunner.waitFor(() -> ProgramRunner.currentFragment(main) instanceof ViewTransactionFragment
                && ProgramRunner.screenText(main).contains("Online Books Store"));
        // No such toast means the history request went for the virtual card, since the emptied
        // physical card would have none.
        assertFalse(ShadowToast.showedToast("No transactions found"));
        main.findViewById(R.id.selectDropDown).performClick();
        ProgramRunner.idle();
        ((ListView) DebitCardFlow.dialog().findViewById(R.id.credit_card_list)).performItemClick(null, 1, 1);
        ProgramRunner.waitFor(() -> ProgramRunner.screenText(main).contains("Load from wallet"));
        main.findViewById(R.id.show_pending_layout).performClick();
        // Hotel deposit is both pending and 45 days old, so its appearance shows the toggle kept
        // the chosen range and the virtual card.
        ProgramRunner.waitFor(() -> ProgramRunner.screenText(main).contains("Hotel deposit"));
    }

    /** No rows in the last 30 days say so; a longer range with rows lists them without that text. */
    @Test
    public void cardWithoutTransactionsShowsNoHistory() throws Exception {
        MainActivity main = ProgramRunner.signIn();
        DebitCardFlow.card("P").add("transactions", com.google.gson.JsonParser.parseString(
                "[{daysAgo: 45, description: 'Hotel deposit', depositAmount: '', withdrawalAmount: '$80.00', pending: false}]"));
        DebitCardFlow.openHome(main);
        DebitCardFlow.physicalTab(main);
        DebitCardFlow.tapTile(main, R.string.IDS_TRANSACTION_HISTORY);
        // The only row is 45 days old, so the initial range finds nothing and the toast is
        // expected.
        DebitCardFlow.toast("No transactions found");
        ProgramRunner.waitFor(() -> DebitCardFlow.text(main, R.id.tv_VCTransaction)
                .equals(main.getString(R.string.IDS_NO_TRANSACTIONS_HISTORY)));
        assertTrue(main.findViewById(R.id.tv_VCTransaction).isShown());
        main.findViewById(R.id.selectDropDown).performClick();
        ProgramRunner.idle();
        ((ListView) DebitCardFlow.dialog().findViewById(R.id.credit_card_list)).performItemClick(null, 1, 1);
        ProgramRunner.waitFor(() -> ProgramRunner.screenText(main).contains("Hotel deposit"));
        assertFalse(main.findViewById(R.id.tv_VCTransaction).isShown());
    }

    /** With a companion card chosen, the pending toggle lists that card's pending rows, not the physical card's. */
    @Test
    public void pendingToggleKeepsTheChosenCompanionCard() throws Exception {
        MainActivity main = ProgramRunner.signIn();
        // Gives the first seeded companion card a pending row from one day back.
        DebitCardFlow.account().list("companionCards").get(0).getAsJsonObject().add("transactions", com.google.gson.JsonParser.parseString(
                "[{daysAgo: 1, description: 'Cinema tickets', depositAmount: '', withdrawalAmount: '$12.00', pending: true}]"));
        DebitCardFlow.openHome(main);
        DebitCardFlow.physicalTab(main);
        DebitCardFlow.tapTile(main, R.string.IDS_TRANSACTION_HISTORY);
        ProgramRunner.waitFor(() -> ProgramRunner.currentFragment(main) instanceof ViewTransactionFragment
                && ProgramRunner.screenText(main).contains("Grocery Market"));
        main.findViewById(R.id.selectDropDown_CompanionCard).performClick();
        ListView cards = DebitCardFlow.dialog().findViewById(R.id.credit_card_list);
        // Scans the card list by each item's string form until it finds the seeded companion
        // holder's name, so jamie ends as that row's position.
        int jamie = 0;
        while (!String.valueOf(cards.getAdapter().getItem(jamie)).contains("Jamie Morgan")) {
            jamie++;
        }
        cards.performItemClick(null, jamie, jamie);
        ProgramRunner.idle();
        main.findViewById(R.id.show_pending_layout).performClick();
        ProgramRunner.waitFor(() -> ProgramRunner.screenText(main).contains("Cinema tickets"));
        // Fuel Station, which the physical card's default list also leaves out, must not appear
        // once the companion card is chosen.
        assertFalse(ProgramRunner.screenText(main).contains("Fuel Station"));
    }
}
