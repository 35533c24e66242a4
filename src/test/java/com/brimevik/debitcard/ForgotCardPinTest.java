/*
 * Walks the forgot-PIN path from the change-PIN form: the user's sign-in credentials, then the
 * security code, then a new PIN with its confirmation. Each step uses the same submit button while
 * the form reveals the next layout, and the test waits for each layout to show before typing into
 * it. It then accepts the success alert and checks that the app returns to the debit card home and
 * that the backend holds the new PIN.
 */
package com.brimevik.debitcard;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.app.AlertDialog;
import android.app.Dialog;
import android.content.DialogInterface;
import android.widget.EditText;

import com.brimevik.ProgramRunner;
import com.brimevik.R;
import com.brimevik.view.activity.MainActivity;
import com.brimevik.view.fragments.debitcard.DebitChangePinFragment;
import com.brimevik.view.fragments.debitcard.DebitForgotPinFragment;
import com.brimevik.view.fragments.debitcard.MainDebitCardFragment_New;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;

/** "Forgot PIN?" on the change-PIN form: sign-in check, security code, then the new PIN. */
@RunWith(RobolectricTestRunner.class)
public class ForgotCardPinTest {

    /** The shown alert with this message; other dialogs (the Play-services notice) may be shown after it. */
    private static AlertDialog alert(String message) {
        // A one-element array lets the lambda store the match, since captured locals must be
        // effectively final.
        AlertDialog[] found = new AlertDialog[1];
        ProgramRunner.waitFor(() -> {
            // Scans every shown dialog instead of only the latest one; if several match, the last
            // in the list is kept.
            for (Dialog dialog : ShadowDialog.getShownDialogs()) {
                if (dialog instanceof AlertDialog && dialog.isShowing()
                        && message.equals(String.valueOf(shadowOf((AlertDialog) dialog).getMessage()))) {
                    found[0] = (AlertDialog) dialog;
                }
            }
            return found[0] != null;
        });
        return found[0];
    }

    private static void type(MainActivity main, int field, String text) {
        ((EditText) main.findViewById(field)).setText(text);
    }

    @Test
    public void aNewPinIsSetAfterTheSignInAndCodeChecks() throws Exception {
        MainActivity main = ProgramRunner.signIn();
        DebitCardFlow.openHome(main);
        DebitCardFlow.physicalTab(main);
        DebitCardFlow.tapTile(main, R.string.IDS_CHANGE_MWALLET_PIN_CAPS);
        ProgramRunner.waitFor(() -> ProgramRunner.currentFragment(main) instanceof DebitChangePinFragment);
        main.findViewById(R.id.text_forget_pin).performClick();
        ProgramRunner.waitFor(() -> ProgramRunner.currentFragment(main) instanceof DebitForgotPinFragment);
        type(main, R.id.et_username, ProgramRunner.USER);
        type(main, R.id.et_password, ProgramRunner.PASSWORD);
        main.findViewById(R.id.btn_submit).performClick();
        // The code layout showing means the credential check passed.
        ProgramRunner.waitFor(() -> main.findViewById(R.id.code_layout).isShown());
        type(main, R.id.et_security_code, ProgramRunner.SECURITY_CODE);
        main.findViewById(R.id.btn_submit).performClick();
        // The PIN layout showing means the security code was accepted.
        ProgramRunner.waitFor(() -> main.findViewById(R.id.pin_layout).isShown());
        type(main, R.id.et_new_pin, "4826");
        type(main, R.id.et_confirm_pin, "4826");
        main.findViewById(R.id.btn_submit).performClick();
        alert(main.getString(R.string.IDS_PIN_CHANGE_SUCCESS_MESSAGE)).getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        ProgramRunner.waitFor(() -> ProgramRunner.currentFragment(main) instanceof MainDebitCardFragment_New);
        // The new PIN is read from the account's own pin field, not from card P.
        assertEquals("4826", DebitCardFlow.account().str("pin"));
    }
}
