/*
 * Locks and unlocks the card through the suspend switch on the physical tab, and checks the
 * backend record's "isSuspended" field after each toggle. toggle clicks the switch and then
 * answers an alert with OK, so every toggle needs that alert to appear before the next step.
 */
package com.brimevik.debitcard;

import static org.junit.Assert.assertEquals;

import android.widget.CompoundButton;

import com.brimevik.ProgramRunner;
import com.brimevik.R;
import com.brimevik.backend.Account;
import com.brimevik.view.activity.MainActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

/** Lock and unlock the card with the suspend switch on the debit card home (physical tab). */
@RunWith(RobolectricTestRunner.class)
public class LockCardTest {

    private static void toggle(MainActivity main) {
        CompoundButton lock = main.findViewById(R.id.switch_suspend);
        lock.performClick();
        DebitCardFlow.alertMessage(null);
        DebitCardFlow.alertOk();
    }

    @Test
    public void switchLocksAndUnlocksTheCard() throws Exception {
        MainActivity main = ProgramRunner.signIn();
        DebitCardFlow.openHome(main);
        DebitCardFlow.physicalTab(main);
        toggle(main);
        DebitCardFlow.toast(main.getString(R.string.IDS_SUCCESS_TITLE));
        // The backend record holds the flag as the string "true", not as a JSON boolean, so it is
        // read with str.
        assertEquals("true", Account.str(DebitCardFlow.card("P"), "isSuspended"));
        toggle(main);
        // The unlock is polled with waitFor rather than asserted at once, and no toast is checked
        // for it.
        ProgramRunner.waitFor(() -> "false".equals(Account.str(DebitCardFlow.card("P"), "isSuspended")));
    }

    @Test
    public void lockingALockedCardIsRefused() throws Exception {
        MainActivity main = ProgramRunner.signIn();
        DebitCardFlow.openHome(main);
        DebitCardFlow.physicalTab(main);
        // The backend record is set to locked only after the home screen has loaded, so the next
        // toggle meets a card that the server already holds as locked.
        DebitCardFlow.card("P").addProperty("isSuspended", "true");
        toggle(main);
        DebitCardFlow.toast("The card is already locked");
    }
}
