/*
 * Checks the manual bank-account form reached from the linked-accounts screen. open() signs in,
 * taps the add button, waits until the form has prefilled the holder name, and picks the first
 * account type. submit() types the account number, its confirmation, the routing number and the
 * nickname, then presses process. The tests check a linked account saved unverified with two micro
 * deposits, the mismatch toast, and the refusal of a bad routing number.
 */
package com.brimevik.loadmoney;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.app.Dialog;
import android.widget.EditText;
import android.widget.ListView;
import android.widget.TextView;

import com.brimevik.ProgramRunner;
import com.brimevik.R;
import com.brimevik.backend.Account;
import com.brimevik.view.activity.MainActivity;
import com.brimevik.view.fragments.wallet.AddCheckingAccountFragment;

import com.google.gson.JsonObject;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;

/** Link a bank account by hand from the linked-accounts screen. */
@RunWith(RobolectricTestRunner.class)
public class AddBankAccountTest {

    private MainActivity open() throws Exception {
        MainActivity main = LinkedAccountsTest.open(ProgramRunner.signIn());
        main.findViewById(R.id.btn_add_companionCard).performClick();
        // Waiting on the prefilled name as well as the fragment makes sure the form's data has
        // loaded before the type picker is used.
        ProgramRunner.waitFor(() -> ProgramRunner.currentFragment(main) instanceof AddCheckingAccountFragment
                && ((TextView) main.findViewById(R.id.et_acc_name)).getText().length() > 0);
        main.findViewById(R.id.txt_acc_type).performClick();
        // Row 0 of the type picker is chosen; the saved accountType is then Checking.
        Dialog picker = ShadowDialog.getLatestDialog();
        ((ListView) picker.findViewById(R.id.credit_card_list)).performItemClick(null, 0, 0);
        return main;
    }

    private void submit(MainActivity main, String routing, String account, String confirm) {
        ((EditText) main.findViewById(R.id.et_acc_number)).setText(account);
        ((EditText) main.findViewById(R.id.et_confirm_acc_number)).setText(confirm);
        ((EditText) main.findViewById(R.id.et_routing_number)).setText(routing);
        ((EditText) main.findViewById(R.id.et_nickname)).setText("Savings pot");
        main.findViewById(R.id.btn_process).performClick();
        // Lets the click's work run, so a validation toast is already there when the caller
        // checks.
        ProgramRunner.idle();
    }

    @Test
    public void linksTheAccountUnverifiedWithTwoDeposits() throws Exception {
        MainActivity main = open();
        assertEquals("Alex Morgan", ((TextView) main.findViewById(R.id.et_acc_name)).getText().toString().trim());
        submit(main, "021000021", "9876543210", "9876543210");
        LoadMoneyNav.waitForMessage(main.getString(R.string.IDS_BANK_SUCCESS_MESSAGE));
        JsonObject bank = LoadMoneyNav.find("bankAccounts", "accountNumber", "9876543210");
        assertEquals("Second Example Bank", Account.str(bank, "bankName"));
        assertEquals("Checking", Account.str(bank, "accountType"));
        assertEquals("Savings pot", Account.str(bank, "nickName"));
        assertFalse(Account.bool(bank, "verified"));
        assertEquals(2, bank.getAsJsonArray("microDeposits").size());
    }

    @Test
    public void accountNumbersMustMatch() throws Exception {
        MainActivity main = open();
        submit(main, "021000021", "9876543210", "9876543211");
        // The toast is read right after submit's idle, without polling.
        assertEquals(main.getString(R.string.IDS_ACC_MATCH), LoadMoneyNav.toast());
    }

    @Test
    public void anInvalidRoutingNumberIsRefused() throws Exception {
        MainActivity main = open();
        // Differs from the accepted 021000021 only in its last digit. With the standard ABA
        // weights 3, 7, 1, the accepted number sums to 30 and this one to 31, which is not a
        // multiple of 10.
        submit(main, "021000022", "9876543210", "9876543210");
        ProgramRunner.waitFor(() -> "Invalid routing number".equals(LoadMoneyNav.toast()));
        // The list still holds only the one account the test data already had.
        assertTrue(LoadMoneyNav.account().list("bankAccounts").size() == 1);
    }
}
