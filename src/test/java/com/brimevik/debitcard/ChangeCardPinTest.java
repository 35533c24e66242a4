/*
 * Fills the change-PIN form reached from the physical tab and checks the PIN stored on card P
 * after each submission. openForm signs in and waits for the form fragment; submit writes the old
 * PIN, new PIN and confirmation before pressing submit. The tests expect the seeded PIN to be
 * 8765, so a correct change replaces it and both refusals leave it as it was.
 */
package com.brimevik.debitcard;

import static org.junit.Assert.assertEquals;

import android.view.View;
import android.widget.EditText;

import com.brimevik.ProgramRunner;
import com.brimevik.R;
import com.brimevik.backend.Account;
import com.brimevik.view.activity.MainActivity;
import com.brimevik.view.fragments.debitcard.DebitChangePinFragment;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

/** Change the physical card's PIN (grid tile "Change mWallet PIN" on the physical tab). */
@RunWith(RobolectricTestRunner.class)
public class ChangeCardPinTest {

    private static MainActivity openForm() throws Exception {
        MainActivity main = ProgramRunner.signIn();
        DebitCardFlow.openHome(main);
        DebitCardFlow.physicalTab(main);
        DebitCardFlow.tapTile(main, R.string.IDS_CHANGE_MWALLET_PIN_CAPS);
        ProgramRunner.waitFor(() -> ProgramRunner.currentFragment(main) instanceof DebitChangePinFragment);
        return main;
    }

    private static void submit(MainActivity main, String oldPin, String newPin, String confirm) {
        ((EditText) main.findViewById(R.id.et_old_pin)).setText(oldPin);
        ((EditText) main.findViewById(R.id.et_new_pin)).setText(newPin);
        ((EditText) main.findViewById(R.id.et_confirm_pin)).setText(confirm);
        main.findViewById(R.id.btn_submit).performClick();
    }

    @Test
    public void oldPinIsReplacedByTheNewOne() throws Exception {
        MainActivity main = openForm();
        submit(main, "8765", "2580", "2580");
        // The credential layout turning visible marks the success screen, and the backend is read
        // only after that.
        ProgramRunner.waitFor(() -> main.findViewById(R.id.credential_layout).getVisibility() == View.VISIBLE);
        System.out.println("===\n" + ProgramRunner.screenText(main));
        assertEquals("2580", Account.str(DebitCardFlow.card("P"), "pin"));
    }

    @Test
    public void emptyOldPinIsRefusedOnScreen() throws Exception {
        MainActivity main = openForm();
        submit(main, "", "2580", "2580");
        // The empty old PIN is stopped with the app's own validation toast.
        DebitCardFlow.toast(main.getString(R.string.IDS_OLD_PIN_VALIDATION));
    }

    @Test
    public void wrongOldPinIsRefusedByTheServer() throws Exception {
        MainActivity main = openForm();
        submit(main, "1111", "2580", "2580");
        DebitCardFlow.toast("The old PIN is not correct");
        // The PIN stays at the seeded 8765 when the server refuses the old one.
        assertEquals("8765", Account.str(DebitCardFlow.card("P"), "pin"));
    }
}
