/*
 * Drives the physical card activation dialog through the signed-in app and checks both the backend
 * card record and the on-screen feedback. openActivateDialog marks the seeded physical card as
 * awaiting activation before the home opens, then reaches the dialog through the physical tab.
 * submit types a number into the dialog and presses activate. The three tests cover the number the
 * backend holds, an empty field and a number the server refuses.
 */
package com.brimevik.debitcard;

import static org.junit.Assert.assertEquals;

import android.app.Dialog;
import android.widget.EditText;

import com.brimevik.ProgramRunner;
import com.brimevik.R;
import com.brimevik.backend.Account;
import com.brimevik.view.activity.MainActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

/** Activate the physical card that was mailed (grid tile "Activate card" on the physical tab). */
@RunWith(RobolectricTestRunner.class)
public class ActivateCardTest {

    private MainActivity openActivateDialog() throws Exception {
        MainActivity main = ProgramRunner.signIn();
        // Both fields are set before openHome, so the home and its grid are built from a card that
        // still awaits activation.
        DebitCardFlow.card("P").addProperty("status", "PENDING_ACTIVATION");
        DebitCardFlow.card("P").addProperty("isActivated", "false");
        DebitCardFlow.openHome(main);
        DebitCardFlow.physicalTab(main);
        DebitCardFlow.tapTile(main, R.string.IDS_ACTIVATE_CARD);
        return main;
    }

    private static void submit(Dialog dialog, String number) {
        ((EditText) dialog.findViewById(R.id.card_Number)).setText(number);
        dialog.findViewById(R.id.btn_activate_physicalcard).performClick();
    }

    @Test
    public void cardNumberActivatesTheCard() throws Exception {
        MainActivity main = openActivateDialog();
        // Submits the number the backend itself holds for card P, so the server is expected to
        // accept it.
        submit(DebitCardFlow.dialog(), Account.str(DebitCardFlow.card("P"), "cardNumber"));
        String message = DebitCardFlow.alertMessage(null);
        System.out.println("=== " + message);
        assertEquals("ACTIVATED", Account.str(DebitCardFlow.card("P"), "status"));
        // The activation text is formatted with an empty argument, so only the template's fixed
        // text is compared.
        assertEquals(String.format(main.getString(R.string.IDS_PREPAID_DEBIT_CARD_ACTIVATED), ""), message);
    }

    @Test
    public void emptyNumberIsRefusedOnScreen() throws Exception {
        MainActivity main = openActivateDialog();
        submit(DebitCardFlow.dialog(), "");
        DebitCardFlow.toast(main.getString(R.string.IDS_CARD_VALIDATION));
        // The backend status is unchanged, which shows the empty field was stopped on screen.
        assertEquals("PENDING_ACTIVATION", Account.str(DebitCardFlow.card("P"), "status"));
    }

    @Test
    public void wrongNumberIsRefusedByTheServer() throws Exception {
        openActivateDialog();
        submit(DebitCardFlow.dialog(), "4000000000000002");
        DebitCardFlow.toast("The card number does not match the card that was sent to you");
        assertEquals("PENDING_ACTIVATION", Account.str(DebitCardFlow.card("P"), "status"));
    }
}
