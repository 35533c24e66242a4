/*
 * Covers the wallet PIN from the change-PIN screen. One path changes the PIN by giving the old
 * one. The other is the forgot-PIN path, which re-enters the username and password, then a
 * security code, then a new PIN. Two helpers sign in and reach the screen: one types the old, new
 * and confirm values and submits, and the other stops once the code field appears. Results are
 * read from the backend's pin field, which starts at 1234, and from toasts or the latest dialog.
 */
package com.brimevik.wallet;

import static org.junit.Assert.assertEquals;

import android.widget.EditText;

import com.brimevik.ProgramRunner;
import com.brimevik.R;
import com.brimevik.view.activity.MainActivity;
import com.brimevik.view.fragments.wallet.Fragment_DashBoard;
import com.brimevik.view.fragments.wallet.WalletChangePinFragment;
import com.brimevik.view.fragments.wallet.WalletForgotPinFragment;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

/** Change the wallet PIN from the dashboard's change-PIN button; reset it from the screen's forgot-PIN link. */
@RunWith(RobolectricTestRunner.class)
public class WalletPinTest {

    private MainActivity changePin(String oldPin, String newPin, String confirm) throws Exception {
        MainActivity main = ProgramRunner.signIn();
        ProgramRunner.waitFor(() -> ProgramRunner.currentFragment(main) instanceof Fragment_DashBoard);
        // The dashboard's change-PIN button only opens the screen; the helper types every field
        // and submits here, so each test only checks the outcome.
        main.findViewById(R.id.btn_change_pin).performClick();
        ProgramRunner.waitFor(() -> ProgramRunner.currentFragment(main) instanceof WalletChangePinFragment);
        ((EditText) main.findViewById(R.id.et_old_pin)).setText(oldPin);
        ((EditText) main.findViewById(R.id.et_new_pin)).setText(newPin);
        ((EditText) main.findViewById(R.id.et_confirm_pin)).setText(confirm);
        main.findViewById(R.id.btn_submit).performClick();
        return main;
    }

    @Test
    public void changeWalletPin() throws Exception {
        MainActivity main = changePin("1234", "5678", "5678");
        // The backend's pin is checked first, then the success toast, and both are waited for.
        ProgramRunner.waitFor(() -> "5678".equals(WalletSteps.account().str("pin")));
        ProgramRunner.waitFor(() -> main.getString(R.string.IDS_SECURITY_CODE_SUCCESS_MESSAGE).equals(WalletSteps.toast()));
    }

    @Test
    public void wrongOldPinIsRefused() throws Exception {
        // 1111 is not the seeded 1234, so the backend refuses the change and a toast says so.
        changePin("1111", "5678", "5678");
        ProgramRunner.waitFor(() -> "The old PIN is incorrect".equals(WalletSteps.toast()));
        assertEquals("1234", WalletSteps.account().str("pin"));
    }

    @Test
    public void confirmationMustMatch() throws Exception {
        MainActivity main = changePin("1234", "5678", "5679");
        // The new PIN 5678 and the confirmation 5679 differ; the toast is read at once, and the
        // stored PIN stays 1234.
        assertEquals(main.getString(R.string.IDS_NEW_CONFIRM_PIN_VALIDATION), WalletSteps.toast());
        assertEquals("1234", WalletSteps.account().str("pin"));
    }

    /** Signs in again on the forgot-PIN screen; the backend sends a security code. */
    private MainActivity forgotPin() throws Exception {
        MainActivity main = ProgramRunner.signIn();
        ProgramRunner.waitFor(() -> ProgramRunner.currentFragment(main) instanceof Fragment_DashBoard);
        main.findViewById(R.id.btn_change_pin).performClick();
        ProgramRunner.waitFor(() -> ProgramRunner.currentFragment(main) instanceof WalletChangePinFragment);
        main.findViewById(R.id.text_forget_pin).performClick();
        ProgramRunner.waitFor(() -> ProgramRunner.currentFragment(main) instanceof WalletForgotPinFragment);
        ((EditText) main.findViewById(R.id.et_username)).setText(ProgramRunner.USER);
        ((EditText) main.findViewById(R.id.et_password)).setText(ProgramRunner.PASSWORD);
        main.findViewById(R.id.btn_submit).performClick();
        // code_layout being shown marks the security-code step; the same btn_submit advances every
        // step.
        ProgramRunner.waitFor(() -> main.findViewById(R.id.code_layout).isShown());
        return main;
    }

    @Test
    public void resetForgottenPin() throws Exception {
        MainActivity main = forgotPin();
        ((EditText) main.findViewById(R.id.et_security_code)).setText(ProgramRunner.SECURITY_CODE);
        main.findViewById(R.id.btn_submit).performClick();
        ProgramRunner.waitFor(() -> main.findViewById(R.id.pin_layout).isShown());
        ((EditText) main.findViewById(R.id.et_new_pin)).setText("4321");
        ((EditText) main.findViewById(R.id.et_confirm_pin)).setText("4321");
        main.findViewById(R.id.btn_submit).performClick();
        ProgramRunner.waitFor(() -> "4321".equals(WalletSteps.account().str("pin")));
        ProgramRunner.waitFor(() -> WalletSteps.dialogText().contains(main.getString(R.string.IDS_PIN_CHANGE_SUCCESS_MESSAGE)));
    }

    @Test
    public void shortSecurityCodeIsRejected() throws Exception {
        MainActivity main = forgotPin();
        ((EditText) main.findViewById(R.id.et_security_code)).setText("123");
        main.findViewById(R.id.btn_submit).performClick();
        ProgramRunner.waitFor(() -> WalletSteps.dialogText().contains(main.getString(R.string.IDS_SECURITYCODE_INVALID)));
        assertEquals("1234", WalletSteps.account().str("pin"));
    }
}
