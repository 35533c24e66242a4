/*
 * Reports the card lost from the drawer and checks both the replacement message and the backend
 * status of card "V". openForm makes the seeded account hold a single card: it removes card "P"
 * and both companion cards before sign-in, then waits for the form to load. pickToday opens the
 * date picker and confirms the date it opens on. One test submits a complete form; the other
 * leaves the PIN and then the date empty and checks the status is unchanged.
 */
package com.brimevik.debitcard;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.app.DatePickerDialog;
import android.content.DialogInterface;
import android.widget.EditText;

import com.brimevik.ProgramRunner;
import com.brimevik.R;
import com.brimevik.backend.Account;
import com.brimevik.view.activity.MainActivity;
import com.brimevik.view.fragments.debitcard.CardStolenFragment;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;

/** Report the card lost and get a replacement (drawer "Report card lost" of a single-card account). */
@RunWith(RobolectricTestRunner.class)
public class ReportCardLostTest {

    private static MainActivity openForm() throws Exception {
        ProgramRunner.startBackend();
        DebitCardFlow.account().list("debitCards").remove(DebitCardFlow.card("P"));
        // Index 1 is removed before index 0, so that removing the first entry does not shift the
        // second down; in the other order the second call would hit a missing index.
        DebitCardFlow.account().list("companionCards").remove(1);
        DebitCardFlow.account().list("companionCards").remove(0);
        MainActivity main = ProgramRunner.signIn(ProgramRunner.launch());
        DebitCardFlow.drawerItem(main, R.string.IDS_REPORT_CARD_LOST_CAPS);
        // A non-empty first address line shows the stored address has been filled into the form.
        ProgramRunner.waitFor(() -> ProgramRunner.currentFragment(main) instanceof CardStolenFragment
                && DebitCardFlow.text(main, R.id.et_address_1).length() > 0);
        return main;
    }

    private static void pickToday(MainActivity main) {
        main.findViewById(R.id.et_date).performClick();
        ProgramRunner.waitFor(() -> ShadowDialog.getLatestDialog() instanceof DatePickerDialog);
        ((DatePickerDialog) ShadowDialog.getLatestDialog()).getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        ProgramRunner.idle();
    }

    @Test
    public void reportBlocksTheCardAndOrdersAReplacement() throws Exception {
        MainActivity main = openForm();
        System.out.println("===\n" + ProgramRunner.screenText(main));
        ((EditText) main.findViewById(R.id.et_pin)).setText("1234");
        ((EditText) main.findViewById(R.id.et_address_1)).setText("40 Lake Road");
        pickToday(main);
        main.findViewById(R.id.submit_btn).performClick();
        // The alert message is expected to name the card ending in 4321 and the address typed in
        // above.
        String message = DebitCardFlow.alertMessage(null);
        System.out.println("=== " + message);
        assertTrue(message.contains("ending in 4321") && message.contains("40 Lake Road"));
        // After the report the card is expected to be "PENDING_ACTIVATION"; the other test expects
        // "ACTIVATED" when nothing is sent.
        assertEquals("PENDING_ACTIVATION", Account.str(DebitCardFlow.card("V"), "status"));
    }

    @Test
    public void missingPinAndDateAreRefusedOnScreen() throws Exception {
        MainActivity main = openForm();
        main.findViewById(R.id.submit_btn).performClick();
        DebitCardFlow.toast(main.getString(R.string.IDS_EMPTY_PIN));
        ((EditText) main.findViewById(R.id.et_pin)).setText("1234");
        main.findViewById(R.id.submit_btn).performClick();
        // With the PIN now filled, the empty date is the next check, and the backend status must
        // not have changed.
        DebitCardFlow.toast(main.getString(R.string.IDS_CHOOSE_DATE));
        assertEquals("ACTIVATED", Account.str(DebitCardFlow.card("V"), "status"));
    }
}
