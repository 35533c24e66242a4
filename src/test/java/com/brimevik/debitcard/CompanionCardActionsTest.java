/*
 * Drives the per-row actions of the companion card list and checks the result both in the
 * backend's companionCards array and on screen. row builds a row view for a position and status
 * reads a card's status by array index. The tests rely on index 0 being an activated card and
 * index 1 a card in Pending Order. Suspend and delete open a confirmation alert, which the tests
 * accept before waiting on the backend change.
 */
package com.brimevik.debitcard;

import static org.junit.Assert.assertEquals;

import android.view.View;
import android.widget.ListView;

import com.brimevik.ProgramRunner;
import com.brimevik.R;
import com.brimevik.backend.Account;
import com.brimevik.view.activity.MainActivity;

import java.math.BigDecimal;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

/** Suspend, deactivate and re-order a companion card from its row on the companion card screen. */
@RunWith(RobolectricTestRunner.class)
public class CompanionCardActionsTest {

    /** The row of the card at this position, as the list draws it. */
    private static View row(MainActivity main, int position) {
        ListView cards = main.findViewById(R.id.option_list);
        // Asks the adapter for the row at position with no recycled view, so clicks reach the
        // row's listeners even if the list has not laid out its children.
        return cards.getAdapter().getView(position, null, cards);
    }

    private static String status(int index) {
        // Reads the backend JSON on every call, so wait conditions see each update.
        return Account.str(DebitCardFlow.account().list("companionCards").get(index).getAsJsonObject(), "status");
    }

    /** The status toggle suspends the card; the suspended row shows the restore toggle, which restores it. */
    @Test
    public void statusToggleSuspendsAndRestoresTheCard() throws Exception {
        MainActivity main = DebitCardFlow.openCompanions();
        row(main, 0).findViewById(R.id.status_icon).performClick();
        DebitCardFlow.alertMessage(null);
        DebitCardFlow.alertOk();
        ProgramRunner.waitFor(() -> "Suspended".equals(status(0)));
        ProgramRunner.waitFor(() -> ProgramRunner.screenText(main).contains("Status: Suspended"));
        // The row is fetched again after the change, since the earlier view was bound to the
        // active state.
        View suspended = row(main, 0);
        assertEquals(View.VISIBLE, suspended.findViewById(R.id.show_pending_layout).getVisibility());
        suspended.findViewById(R.id.status_icon).performClick();
        DebitCardFlow.alertMessage(null);
        DebitCardFlow.alertOk();
        ProgramRunner.waitFor(() -> "Activated".equals(status(0)));
    }

    @Test
    public void suspendingAPendingCardIsRefused() throws Exception {
        MainActivity main = DebitCardFlow.openCompanions();
        row(main, 1).findViewById(R.id.status_icon).performClick();
        DebitCardFlow.alertMessage(null);
        DebitCardFlow.alertOk();
        DebitCardFlow.toast("Only an active card can be suspended");
        assertEquals("Pending Order", status(1));
    }

    @Test
    public void deleteIconDeactivatesTheCardAndReturnsItsBalance() throws Exception {
        MainActivity main = DebitCardFlow.openCompanions();
        row(main, 0).findViewById(R.id.icon_delete).performClick();
        DebitCardFlow.alertMessage(null);
        DebitCardFlow.alertOk();
        ProgramRunner.waitFor(() -> DebitCardFlow.account().list("companionCards").size() == 1);
        // setScale(2) is needed because BigDecimal.equals also compares scale: 290.0 and 290.00
        // are not equal.
        assertEquals(new BigDecimal("290.00"), Account.num(DebitCardFlow.account().obj("wallet"), "balance").setScale(2));
        ProgramRunner.waitFor(() -> !ProgramRunner.screenText(main).contains("Jamie Morgan"));
    }

    @Test
    public void deletingTheLastCardEmptiesTheList() throws Exception {
        MainActivity main = DebitCardFlow.openCompanions();
        // Runs twice, with left at 1 then 0: each pass deletes the first row and expects both the
        // backend and the list counts to drop to left.
        for (int left = 1; left >= 0; left--) {
            row(main, 0).findViewById(R.id.icon_delete).performClick();
            DebitCardFlow.alertMessage(null);
            DebitCardFlow.alertOk();
            // A copy is needed because the lambda can capture only an effectively final variable,
            // and left changes each pass.
            int cards = left;
            ProgramRunner.waitFor(() -> DebitCardFlow.account().list("companionCards").size() == cards
                    && ((ListView) main.findViewById(R.id.option_list)).getAdapter().getCount() == cards);
        }
        // With no cards left, the send money layout is gone.
        assertEquals(View.GONE, main.findViewById(R.id.sendMoneyLayout).getVisibility());
    }

    @Test
    public void pendingOrderCardIsReordered() throws Exception {
        MainActivity main = DebitCardFlow.openCompanions();
        // Tapping the text of the Pending Order row reorders that card.
        row(main, 1).findViewById(R.id.tv_companioncard).performClick();
        ProgramRunner.waitFor(() -> "Pending Activation".equals(status(1)));
        // Checks the redrawn row for the new status text.
        ProgramRunner.waitFor(() -> ProgramRunner.screenText(row(main, 1)).contains("Status: Pending Activation"));
        System.out.println("===\n" + ProgramRunner.screenText(main));
    }
}
