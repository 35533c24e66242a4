/*
 * Tests suspending and unsuspending the single line listed under the unsuspend account tile.
 * openLines reaches the line list and waits for exactly one row. confirm clicks that row, waits
 * for the new alert and accepts it. The tests then check the backend's statusCode for the line, S
 * after a suspend and A after an unsuspend, and the row's state text once the list reloads.
 */
package com.brimevik.wireless;

import static org.junit.Assert.assertEquals;

import android.app.AlertDialog;
import android.widget.ListView;

import com.brimevik.ProgramRunner;
import com.brimevik.R;
import com.brimevik.backend.Account;
import com.brimevik.view.activity.MainActivity;
import com.brimevik.view.fragments.wireless.AllWirelessLinesFragment;

import java.util.Map;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowAlertDialog;

/** Suspend and unsuspend the line from the wireless home's unsuspend account tile. */
@RunWith(RobolectricTestRunner.class)
public class SuspendLineTest {

    private static ListView openLines(MainActivity main) {
        WirelessSteps.openHome(main);
        WirelessSteps.tapTile(main, R.string.IDS_UNSUSPEND_ACCOUNT_SMALL);
        ProgramRunner.waitFor(() -> ProgramRunner.currentFragment(main) instanceof AllWirelessLinesFragment);
        ListView list = main.findViewById(R.id.common_listview);
        ProgramRunner.waitFor(() -> list.getAdapter() != null && list.getAdapter().getCount() == 1);
        return list;
    }

    /**
     * Reads the state entry of the first adapter item, which is a Map. String.valueOf turns a
     * missing entry into the text null, so the comparisons simply keep failing.
     */
    private static String state(ListView list) {
        return String.valueOf(((Map<?, ?>) list.getAdapter().getItem(0)).get("state"));
    }

    /**
     * before is the dialog that was showing before the click, or null if none was, and is handed
     * to alertMessage when reading the newly shown confirmation.
     */
    private static void confirm(ListView list, AlertDialog before) {
        list.performItemClick(null, 0, 0);
        WirelessSteps.alertMessage(before);
        WirelessSteps.alertOk();
    }

    @Test
    public void suspendsAndUnsuspendsTheLine() throws Exception {
        MainActivity main = ProgramRunner.signIn();
        ListView list = openLines(main);
        confirm(list, null);
        WirelessSteps.toast(main.getString(R.string.IDS_SUCCESS_TITLE));
        assertEquals("S", Account.str(WirelessSteps.line(), "statusCode"));
        ListView reloaded = main.findViewById(R.id.common_listview);
        ProgramRunner.waitFor(() -> "Suspended".equals(state(reloaded)));
        // The suspend confirmation is still the latest dialog, so it is passed as before for the
        // unsuspend click.
        confirm(reloaded, ShadowAlertDialog.getLatestAlertDialog());
        ProgramRunner.waitFor(() -> "A".equals(Account.str(WirelessSteps.line(), "statusCode")) && "Active".equals(state(reloaded)));
    }

    @Test
    public void aSuspendedElsewhereLineIsRefused() throws Exception {
        MainActivity main = ProgramRunner.signIn();
        ListView list = openLines(main);
        // The backend marks the line suspended after the list has loaded, so the app's request
        // meets a line that is already suspended and the refusal text is expected as a toast.
        WirelessSteps.line().addProperty("statusCode", "S");
        confirm(list, null);
        WirelessSteps.toast("The line is already suspended");
    }
}
