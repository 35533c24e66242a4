/*
 * Tests drive the alternate notification number screen against the backend that ProgramRunner
 * starts. requestCode turns the channel option on in the account config, signs in and opens the
 * screen from the drawer. It then picks the first country code and submits a number, and confirm
 * sends the user's credentials with an SMS code. The success and wrong-code tests read the code
 * the backend stored under pendingAlternateNumber, so they wait for that entry and the credential
 * form before confirming.
 */
package com.brimevik.wallet;

import static org.junit.Assert.assertEquals;

import android.app.Dialog;
import android.widget.EditText;
import android.widget.ListView;

import com.brimevik.ProgramRunner;
import com.brimevik.R;
import com.brimevik.backend.Account;
import com.brimevik.view.activity.MainActivity;
import com.brimevik.view.fragments.wallet.UpdateAlternateSecurityNumberFragment;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;

/** Set an alternate notification number from the drawer (shown when the channel enables it). */
@RunWith(RobolectricTestRunner.class)
public class AlternateNumberTest {

    private MainActivity requestCode(String number) throws Exception {
        ProgramRunner.startBackend();
        // The property is set after startBackend and before launch, so the session that signs in
        // already reads it.
        WalletSteps.account().config().addProperty("enableSetResetMobileNotifcation", "true");
        MainActivity main = ProgramRunner.signIn(ProgramRunner.launch());
        WalletSteps.drawerItem(main, R.string.IDS_MANAGE_ALTERNATE_NOTIFICATION_NUMBER);
        ProgramRunner.waitFor(() -> ProgramRunner.currentFragment(main) instanceof UpdateAlternateSecurityNumberFragment);
        // The click is repeated inside the wait until a showing dialog holds the country list, so
        // a click made before the screen is ready does not end the test.
        ProgramRunner.waitFor(() -> {
            main.findViewById(R.id.txt_Country_Code).performClick();
            Dialog dialog = ShadowDialog.getLatestDialog();
            return dialog != null && dialog.isShowing() && dialog.findViewById(R.id.credit_card_list) != null;
        });
        ListView countries = ShadowDialog.getLatestDialog().findViewById(R.id.credit_card_list);
        // Clicking row 0 picks the first country, so the number has a country code to go with it.
        countries.performItemClick(countries.getAdapter().getView(0, null, countries), 0, 0);
        ((EditText) main.findViewById(R.id.et_wallet_number)).setText(number);
        main.findViewById(R.id.btn_update_alternate).performClick();
        return main;
    }

    private void confirm(MainActivity main, String code) {
        ((EditText) main.findViewById(R.id.et_username)).setText(ProgramRunner.USER);
        ((EditText) main.findViewById(R.id.et_password)).setText(ProgramRunner.PASSWORD);
        ((EditText) main.findViewById(R.id.et_security_code)).setText(code);
        main.findViewById(R.id.btn_submit).performClick();
    }

    @Test
    public void setAnAlternateNumber() throws Exception {
        MainActivity main = requestCode("5557778888");
        Account account = WalletSteps.account();
        // Both conditions are needed: the stored code exists only once the backend took the
        // request, and the credential fields can be filled only when shown.
        ProgramRunner.waitFor(() -> account.data().has("pendingAlternateNumber") && main.findViewById(R.id.credential_layout).isShown());
        confirm(main, Account.str(account.obj("pendingAlternateNumber"), "code"));
        ProgramRunner.waitFor(() -> "5557778888".equals(Account.str(account.obj("wallet"), "alternateSmsNumber")));
        ProgramRunner.waitFor(() -> WalletSteps.dialogText().contains(main.getString(R.string.IDS_SECURITY_CODE_SUCCESS_MESSAGE)));
    }

    @Test
    public void wrongSmsCodeIsRefused() throws Exception {
        MainActivity main = requestCode("5557778888");
        Account account = WalletSteps.account();
        ProgramRunner.waitFor(() -> account.data().has("pendingAlternateNumber") && main.findViewById(R.id.credential_layout).isShown());
        // Sends a six-digit code that cannot match the stored one: if the stored code is 000000 it
        // sends 111111, otherwise 000000.
        confirm(main, "000000".equals(Account.str(account.obj("pendingAlternateNumber"), "code")) ? "111111" : "000000");
        ProgramRunner.waitFor(() -> "Invalid security code".equals(WalletSteps.toast()));
        // A refused code leaves the wallet's alternateSmsNumber at its seeded value "-".
        assertEquals("-", Account.str(account.obj("wallet"), "alternateSmsNumber"));
    }

    @Test
    public void shortAlternateNumberIsRejected() throws Exception {
        // Five digits are too few, so the app answers with its validation dialog and no backend
        // state is checked.
        MainActivity main = requestCode("55577");
        ProgramRunner.waitFor(() -> WalletSteps.dialogText().contains(main.getString(R.string.IDS_NEW_ALTERNATE_NUMBER_VALIDATION)));
    }
}
