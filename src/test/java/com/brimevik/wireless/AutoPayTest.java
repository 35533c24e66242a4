/*
 * Turns autopay on and off from the autopay screen's list, tapping its first row each time.
 * Turning autopay on goes through a terms dialog whose accept button must be pressed; turning it
 * off in the first test goes through no dialog. Results are read from the backend line's autoPay
 * flag and from the row's status value. A refused change must leave a failure toast, the flag
 * unchanged and the list still filled.
 */
package com.brimevik.wireless;

import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Dialog;
import android.os.Looper;
import android.widget.ListView;

import com.brimevik.ProgramRunner;
import com.brimevik.R;
import com.brimevik.backend.Account;
import com.brimevik.view.activity.MainActivity;
import com.brimevik.view.fragments.wireless.ManageAutoPayFragment;

import java.time.Duration;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;

/** Turn autopay on (after the terms dialog) and off from the wireless home's autopay tile. */
@RunWith(RobolectricTestRunner.class)
public class AutoPayTest {

    private static ListView openAutoPay(MainActivity main) throws Exception {
        WirelessSteps.openHome(main);
        WirelessSteps.tapTile(main, R.string.IDS_MANAGE_AUTOPAY);
        ProgramRunner.waitFor(() -> ProgramRunner.currentFragment(main) instanceof ManageAutoPayFragment
                && ((ListView) main.findViewById(R.id.trans_list)).getAdapter() != null
                && ((ListView) main.findViewById(R.id.trans_list)).getAdapter().getCount() > 0);
        return main.findViewById(R.id.trans_list);
    }

    private static void tapLine(ListView list) {
        // The row is clicked with no view at position 0. The main looper's clock is then moved on
        // 600 ms so that delayed work posted by the click runs.
        list.performItemClick(null, 0, 0);
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(600));
    }

    private static void accept() {
        // The wait needs a showing dialog that holds acceptBtn, which sets the terms dialog apart
        // from any other dialog.
        ProgramRunner.waitFor(() -> ShadowDialog.getLatestDialog() != null && ShadowDialog.getLatestDialog().isShowing()
                && ShadowDialog.getLatestDialog().findViewById(R.id.acceptBtn) != null);
        Dialog terms = ShadowDialog.getLatestDialog();
        terms.findViewById(R.id.acceptBtn).performClick();
    }

    @Test
    public void turnsAutopayOnAndOff() throws Exception {
        MainActivity main = ProgramRunner.signIn();
        ListView list = openAutoPay(main);
        tapLine(list);
        accept();
        ProgramRunner.waitFor(() -> Account.bool(WirelessSteps.line(), "autoPay"));
        // The row's status is compared as text, so a Boolean true and the string true both pass.
        ProgramRunner.waitFor(() -> "true".equals(String.valueOf(((java.util.Map<?, ?>) list.getAdapter().getItem(0)).get("status"))));
        tapLine(list);
        ProgramRunner.waitFor(() -> !Account.bool(WirelessSteps.line(), "autoPay"));
    }

    @Test
    public void aRefusedChangeShowsFailure() throws Exception {
        MainActivity main = ProgramRunner.signIn();
        ListView list = openAutoPay(main);
        // The backend flag is switched on behind the screen, which still shows autopay off. The
        // tap therefore goes through the terms dialog, and the test expects that change to be
        // refused.
        WirelessSteps.line().addProperty("autoPay", true);
        tapLine(list);
        accept();
        WirelessSteps.toast(main.getString(R.string.failure));
        assertTrue(Account.bool(WirelessSteps.line(), "autoPay"));
        assertFalse(list.getAdapter().isEmpty());
    }
}
