/*
 * Verifies an unverified bank account by entering its two micro-deposit amounts on the screen
 * reached from the side drawer. open adds account 702 with deposits 0.12 and 0.34, and optionally
 * an unverified card 803. It then launches, opens the drawer entry and picks the first account in
 * the account picker. verify types both amounts and presses verify, and the tests read the
 * backend's verified flags and the message shown.
 */
package com.brimevik.loadmoney;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.widget.EditText;
import android.widget.ListView;

import com.brimevik.ProgramRunner;
import com.brimevik.R;
import com.brimevik.backend.Account;
import com.brimevik.view.activity.MainActivity;
import com.brimevik.view.fragments.wallet.VerifyMicroDepositFragment;

import com.google.gson.JsonParser;


import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;

/** Verify a linked bank account with the two micro-deposits (drawer entry). */
@RunWith(RobolectricTestRunner.class)
public class VerifyMicroDepositTest {

    private MainActivity open() throws Exception {
        return open(false);
    }

    private MainActivity open(boolean withUnverifiedCard) throws Exception {
        ProgramRunner.startBackend();
        // verifyAttempts starts at 0, so the first wrong try is reported as attempt 1 of 3.
        LoadMoneyNav.account().list("bankAccounts").add(JsonParser.parseString("{\"id\":\"702\",\"bankName\":\"Second Example Bank\","
                + "\"accountNumber\":\"55554444\",\"routingNumber\":\"021000021\",\"accountType\":\"Savings\",\"verified\":false,"
                + "\"isPrimary\":false,\"microDeposits\":[\"0.12\",\"0.34\"],\"verifyAttempts\":0}"));
        if (withUnverifiedCard) {
            // A second item to verify, picked through its own card picker, so a test can choose it
            // after the account.
            LoadMoneyNav.account().list("creditCards").add(JsonParser.parseString("{\"id\":\"803\",\"cardNumber\":\"4111111111111111\","
                    + "\"cardType\":\"Visa\",\"verified\":false,\"microDeposits\":[\"0.56\",\"0.78\"],\"verifyAttempts\":0}"));
        }
        MainActivity main = ProgramRunner.signIn(ProgramRunner.launch());
        android.widget.ListView drawer = main.findViewById(R.id.list_slidermenu);
        String wanted = main.getString(R.string.IDS_VERIFY_MICRO_DEPOSITS_CAPS);
        ProgramRunner.waitFor(() -> {
            for (int i = 0; i < drawer.getAdapter().getCount(); i++) {
                // The title comparison ignores case, and the click happens inside the lambda, on
                // the first poll that finds the entry.
                if (wanted.equalsIgnoreCase(((com.brimevik.model.ListMenuItem) drawer.getAdapter().getItem(i)).getTitle())) {
                    drawer.performItemClick(null, i, i);
                    return true;
                }
            }
            return false;
        });
        ProgramRunner.waitFor(() -> ProgramRunner.currentFragment(main) instanceof VerifyMicroDepositFragment);
        ProgramRunner.idle();
        // Opens the account picker dialog; position 0 is chosen below, and the tests expect it to
        // be account 702.
        main.findViewById(R.id.dropdown_account).performClick();
        ListView list = ShadowDialog.getLatestDialog().findViewById(R.id.credit_card_list);
        ProgramRunner.waitFor(() -> list.getAdapter() != null && list.getAdapter().getCount() > 0);
        list.performItemClick(null, 0, 0);
        ProgramRunner.idle();
        return main;
    }

    private void verify(MainActivity main, String first, String second) {
        ((EditText) main.findViewById(R.id.et_first_deposit)).setText(first);
        ((EditText) main.findViewById(R.id.et_second_deposit)).setText(second);
        main.findViewById(R.id.btn_verify).performClick();
        ProgramRunner.idle();
    }

    @Test
    public void verifiesTheAccountWithItsDeposits() throws Exception {
        MainActivity main = open();
        // Entered in the reverse of the stored order (0.12, 0.34), yet verification succeeds, so
        // the order of the two amounts doesn't matter.
        verify(main, "0.34", "0.12");
        ProgramRunner.waitFor(() -> Account.bool(LoadMoneyNav.find("bankAccounts", "id", "702"), "verified"));
        LoadMoneyNav.waitForMessage(main.getString(R.string.IDS_SECURITY_CODE_SUCCESS_MESSAGE));
    }

    @Test
    public void aCardPickedAfterTheAccountLeavesTheAccountToVerify() throws Exception {
        MainActivity main = open(true);
        // Waits until the card picker is shown before tapping it.
        ProgramRunner.waitFor(() -> main.findViewById(R.id.dropdown_account_cc).isShown());
        main.findViewById(R.id.dropdown_account_cc).performClick();
        ListView cards = ShadowDialog.getLatestDialog().findViewById(R.id.credit_card_list);
        cards.performItemClick(null, 0, 0);
        ProgramRunner.idle();
        verify(main, "0.34", "0.12");
        ProgramRunner.waitFor(() -> Account.bool(LoadMoneyNav.find("bankAccounts", "id", "702"), "verified"));
        // Picking the card after the account leaves the account as the target: 702 becomes
        // verified while card 803 stays unverified.
        assertFalse(Account.bool(LoadMoneyNav.find("creditCards", "id", "803"), "verified"));
    }

    @Test
    public void wrongAmountsAreRefused() throws Exception {
        MainActivity main = open();
        verify(main, "0.21", "0.43");
        // The amounts match neither stored deposit, and the message counts the attempt against a
        // limit of three.
        LoadMoneyNav.waitForMessage("The amounts entered for Second Example Bank xxxx4444 do not match (attempt 1 of 3)");
        assertFalse(Account.bool(LoadMoneyNav.find("bankAccounts", "id", "702"), "verified"));
        // The backend also keeps the last failure message on the account.
        assertTrue(LoadMoneyNav.account().str("lastFailedVerification").contains("attempt 1 of 3"));
    }

    @Test
    public void amountsOverOneDollarAreCheckedFirst() throws Exception {
        MainActivity main = open();
        verify(main, "1.50", "0.12");
        // 1.50 is outside 0.01 to 1.00, so the form refuses it during verify's idle, and the toast
        // can be read without waiting.
        assertEquals("Invalid Amount for first deposit. Should be between 0.01 to 1.00", LoadMoneyNav.toast());
    }
}
