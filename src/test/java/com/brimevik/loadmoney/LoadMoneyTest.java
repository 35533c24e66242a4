/*
 * Signs in, opens a load source from the wallet's LOAD grid, fills in the load form and confirms
 * it, then checks the message and the backend's wallet balance and transaction log. open waits
 * until the form shows its source account. fill types the amount and PIN, optionally signs, and
 * presses load, and confirm presses continue on the dialog that a valid load raises. The balance
 * checks assume a starting balance of 250.00.
 */
package com.brimevik.loadmoney;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.app.AlertDialog;
import android.content.DialogInterface;
import android.widget.EditText;
import android.widget.TextView;

import com.brimevik.ProgramRunner;
import com.brimevik.R;
import com.brimevik.view.activity.MainActivity;
import com.brimevik.view.fragments.wallet.loadmoney.LoadMoneyFragment_New;

import java.math.BigDecimal;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowAlertDialog;

/** Load the wallet from the linked US bank account, a credit card and a bank debit card. */
@RunWith(RobolectricTestRunner.class)
public class LoadMoneyTest {

    private MainActivity open(int tile) throws Exception {
        MainActivity main = ProgramRunner.signIn();
        LoadMoneyNav.openLoadTile(main, tile);
        // Waiting for a non-empty source number as well as the fragment makes sure the form has
        // its account before anything is typed.
        ProgramRunner.waitFor(() -> ProgramRunner.currentFragment(main) instanceof LoadMoneyFragment_New
                && ((TextView) main.findViewById(R.id.txt_loadFromNumber)).getText().length() > 0);
        return main;
    }

    private void fill(MainActivity main, String amount, String pin, boolean sign) {
        ((EditText) main.findViewById(R.id.et_amount)).setText(amount);
        ((EditText) main.findViewById(R.id.entr_pin)).setText(pin);
        // false leaves the signature pad as it is, which signatureAndPinAreRequired relies on to
        // reach the missing-signature check.
        if (sign) {
            LoadMoneyNav.sign(main.findViewById(R.id.signature_view));
        }
        main.findViewById(R.id.load_funds_btn).performClick();
        // The form's own checks answer during this idle, so callers read toast() right after fill
        // without waiting.
        ProgramRunner.idle();
    }

    private void confirm() {
        // dialog() asserts that a dialog exists, so this belongs only after a fill that passes the
        // form's checks.
        LoadMoneyNav.dialog().findViewById(R.id.tvcontinue).performClick();
    }

    @Test
    public void loadsFromTheLinkedBankAccount() throws Exception {
        MainActivity main = open(R.string.IDS_US_BANK);
        assertTrue(((TextView) main.findViewById(R.id.txt_loadFromNumber)).getText().toString().contains("xxxx6789"));
        fill(main, "40", "1234", true);
        confirm();
        LoadMoneyNav.waitForMessage("You have successfully loaded $40 to your wallet.");
        // 250.00 + 40 = 290.00.
        assertEquals(0, LoadMoneyNav.balance().compareTo(new BigDecimal("290.00")));
        assertTrue(LoadMoneyNav.lastTransaction(), LoadMoneyNav.lastTransaction().contains("Load from First Example Bank xxxx6789"));
    }

    @Test
    public void wrongPinIsRefused() throws Exception {
        MainActivity main = open(R.string.IDS_US_BANK);
        fill(main, "40", "9999", true);
        confirm();
        LoadMoneyNav.waitForMessage("Invalid PIN");
        // The balance is still the starting 250.00, so nothing was loaded.
        assertEquals(0, LoadMoneyNav.balance().compareTo(new BigDecimal("250.00")));
    }

    @Test
    public void overTheDailyLimitIsRefused() throws Exception {
        MainActivity main = open(R.string.IDS_US_BANK);
        fill(main, "2600", "1234", true);
        confirm();
        // 2600 is above the 2500.00 cap that the message names.
        LoadMoneyNav.waitForMessage("The amount exceeds the maximum load of $2500.00");
    }

    @Test
    public void signatureAndPinAreRequired() throws Exception {
        MainActivity main = open(R.string.IDS_US_BANK);
        fill(main, "40", "", true);
        assertEquals(main.getString(R.string.IDS_EMPTY_PIN), LoadMoneyNav.toast());
        fill(main, "40", "123", true);
        // A three-digit PIN passes the empty check but gets the invalid-PIN toast.
        assertEquals(main.getString(R.string.IDS_INVALID_PIN), LoadMoneyNav.toast());
        ((com.brimevik.util.signaturepad.views.SignaturePad) main.findViewById(R.id.signature_view)).clear();
        fill(main, "40", "1234", false);
        assertEquals(main.getString(R.string.IDS_PLEASE_ADD_DIGITAL_SIGNATURE), LoadMoneyNav.toast());
    }

    @Test
    public void loadsFromTheCreditCardWithItsFee() throws Exception {
        MainActivity main = open(R.string.IDS_CREDIT_CARD);
        assertTrue(((TextView) main.findViewById(R.id.txt_loadFromNumber)).getText().toString().contains("xxxx0004"));
        fill(main, "100", "1234", true);
        // The first fill stops here because a card source needs a CVV.
        assertEquals(main.getString(R.string.IDS_ENTER_CVV), LoadMoneyNav.toast());
        ((EditText) main.findViewById(R.id.entr_cvv)).setText("123");
        fill(main, "100", "1234", true);
        // The confirm dialog shows 102.50 for a load of 100, so the card fee is 2.50.
        assertTrue(LoadMoneyNav.dialogText(), LoadMoneyNav.dialogText().contains("$102.50"));
        confirm();
        LoadMoneyNav.waitForMessage(main.getString(R.string.IDS_MONEY_LOADED));
        // The wallet gains only the 100 loaded, 250.00 + 100 = 350.00, while the charge recorded
        // below includes the fee.
        assertEquals(0, LoadMoneyNav.balance().compareTo(new BigDecimal("350.00")));
        assertTrue(LoadMoneyNav.lastTransaction(), LoadMoneyNav.lastTransaction().contains("Load from MasterCard xxxx0004"));
        // The first entry of loads records the 102.50 charged to the card.
        assertEquals("102.50", com.brimevik.backend.Account.str(LoadMoneyNav.account().list("loads").get(0).getAsJsonObject(), "charged"));
    }

    @Test
    public void loadsFromTheBankDebitCard() throws Exception {
        MainActivity main = ProgramRunner.signIn();
        LoadMoneyNav.openLoadTile(main, R.string.IDS_BANK_DEBIT_CARD);
        // No wait on txt_loadFromNumber here, because the debit card is picked by hand below.
        ProgramRunner.waitFor(() -> ProgramRunner.currentFragment(main) instanceof LoadMoneyFragment_New);
        ProgramRunner.idle();
        // Tapping the source number opens a picker dialog, and the entry containing xxxx8210 is
        // chosen from it.
        main.findViewById(R.id.txt_loadFromNumber).performClick();
        ProgramRunner.idle();
        LoadMoneyNav.tap(ShadowAlertDialog.getLatestAlertDialog().getWindow().getDecorView(), "~xxxx8210");
        ((EditText) main.findViewById(R.id.entr_cvv)).setText("321");
        fill(main, "25", "1234", true);
        confirm();
        LoadMoneyNav.waitForMessage(main.getString(R.string.IDS_MONEY_LOADED));
        // 250.00 + 25 = 275.00.
        assertEquals(0, LoadMoneyNav.balance().compareTo(new BigDecimal("275.00")));
        assertTrue(LoadMoneyNav.lastTransaction(), LoadMoneyNav.lastTransaction().contains("Load from MasterCard xxxx8210"));
    }
}
