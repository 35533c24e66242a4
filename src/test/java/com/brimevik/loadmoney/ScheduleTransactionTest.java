/*
 * Opens the scheduled transactions tile from the wallet hub, with or without one schedule added to
 * the backend first, and checks the list and deleting from it. open starts the backend, edits
 * scheduledTransactions before launch and sign-in, then walks to ScheduleTransactionFragment. Both
 * tests finish on the "No scheduled transactions" toast that an empty list brings.
 */
package com.brimevik.loadmoney;

import static org.junit.Assert.assertEquals;

import android.app.AlertDialog;
import android.content.DialogInterface;
import android.view.View;
import android.widget.ListView;

import com.brimevik.ProgramRunner;
import com.brimevik.R;
import com.brimevik.view.activity.MainActivity;
import com.brimevik.view.fragments.wallet.ScheduleTransactionFragment;

import com.google.gson.JsonParser;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowAlertDialog;

/** The scheduled transactions list (wallet tile) and deleting one. */
@RunWith(RobolectricTestRunner.class)
public class ScheduleTransactionTest {

    static MainActivity open(boolean withSchedule) throws Exception {
        ProgramRunner.startBackend();
        if (withSchedule) {
            // One monthly load of 25.00 from account 701, added before launch so that the list
            // holds it when the screen loads.
            LoadMoneyNav.account().list("scheduledTransactions").add(JsonParser.parseString("{\"id\":\"1\",\"action\":\"load_account\","
                    + "\"eftId\":\"701\",\"displayName\":\"First Example Bank xxxx6789\",\"nickName\":\"First Example Bank xxxx6789\",\"amount\":\"25.00\",\"scheduleType\":\"monthly\",\"pattern\":\"5\",\"startDate\":\"01/05/2030\","
                    + "\"description\":\"Load from First Example Bank xxxx6789 $25.00 monthly from 01/05/2030\"}"));
        }
        MainActivity main = ProgramRunner.signIn(ProgramRunner.launch());
        LoadMoneyNav.openWallet(main);
        LoadMoneyNav.tapTile(main, R.string.IDS_SCHEDULED_TRANSACTION_CAPS);
        ProgramRunner.waitFor(() -> ProgramRunner.currentFragment(main) instanceof ScheduleTransactionFragment);
        return main;
    }

    @Test
    public void listsAndDeletesASchedule() throws Exception {
        MainActivity main = open(true);
        ListView list = main.findViewById(R.id.listItems);
        // The count must be exactly 1: the added schedule and nothing else.
        ProgramRunner.waitFor(() -> list.getAdapter() != null && list.getAdapter().getCount() == 1);
        // Asks the adapter for a fresh row view instead of a laid-out child, so the test needn't
        // wait for ListView layout.
        View row = list.getAdapter().getView(0, null, list);
        assertEquals(View.VISIBLE, row.findViewById(R.id.icon_edit).getVisibility());
        row.findViewById(R.id.icon_delete).performClick();
        ProgramRunner.idle();
        ((AlertDialog) ShadowAlertDialog.getLatestDialog()).getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        ProgramRunner.waitFor(() -> LoadMoneyNav.account().list("scheduledTransactions").size() == 0);
        // Once the delete empties the list, the toast is the same one noSchedulesSaysSo waits for.
        ProgramRunner.waitFor(() -> "No scheduled transactions".equals(LoadMoneyNav.toast()));
    }

    /** The backend answers an empty list with a failure, and its message is what the user sees. */
    @Test
    public void noSchedulesSaysSo() throws Exception {
        MainActivity main = open(false);
        ProgramRunner.waitFor(() -> "No scheduled transactions".equals(LoadMoneyNav.toast()));
    }
}
