/*
 * Covers the wallet-to-bank transfer reached from the send grid. open signs in and waits until the
 * fragment has loaded its data. pickLinkedAccountAndSend chooses a saved account in the drop-down,
 * enters the amount and PIN, and confirms. Outcomes are read from a toast, from the latest
 * dialog's text, or from the backend account's balance and last transaction.
 */
package com.brimevik.sendmoney;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.widget.EditText;
import android.widget.ListView;
import android.widget.TextView;

import com.brimevik.ProgramRunner;
import com.brimevik.R;
import com.brimevik.backend.Account;
import com.brimevik.view.activity.MainActivity;
import com.brimevik.view.fragments.wallet.TransferToBankFragmentNew;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import java.math.BigDecimal;

/** Transfer from the wallet to the linked US bank account (send grid tile). */
@RunWith(RobolectricTestRunner.class)
public class TransferToBankTest {

    private MainActivity open() throws Exception {
        MainActivity main = SendMoneyNav.signIn();
        SendMoneyNav.openSendTile(main, R.string.hdr_transfer_to_bank);
        ProgramRunner.waitFor(() -> ProgramRunner.currentFragment(main) instanceof TransferToBankFragmentNew
                && ((TextView) main.findViewById(R.id.et_acc_mobile)).getText().length() > 0);
        return main;
    }

    private void pickLinkedAccountAndSend(MainActivity main, String amount) {
        main.findViewById(R.id.dropDownView).performClick();
        ListView list = ShadowDialog.getLatestDialog().findViewById(R.id.credit_card_list);
        // Position 1 rather than 0 is clicked, so the linked account is chosen instead of the
        // entry selected on open.
        list.performItemClick(null, 1, 1);
        ((EditText) main.findViewById(R.id.et_amount)).setText(amount);
        ((EditText) main.findViewById(R.id.et_pin)).setText("1234");
        main.findViewById(R.id.request_funds_btn).performClick();
        ProgramRunner.idle();
        // The send button opens a confirmation dialog, and its continue button sends the request.
        ShadowDialog.getLatestDialog().findViewById(R.id.tvcontinue).performClick();
    }

    @Test
    public void transfersToTheLinkedAccount() throws Exception {
        MainActivity main = open();
        pickLinkedAccountAndSend(main, "40");
        ProgramRunner.waitFor(() -> main.getString(R.string.IDS_SECURITY_CODE_SUCCESS_MESSAGE).equals(ShadowToast.getTextOfLatestToast()));
        Account account = ProgramRunner.backend().getStore().account(ProgramRunner.USER);
        // With 40 sent, the balance must equal 210.00 by compareTo, which ignores scale, so 210.0
        // would also pass.
        assertEquals(0, SendMoneyNav.balance(account).compareTo(new BigDecimal("210.00")));
        assertTrue(SendMoneyNav.lastTransaction(account).contains("Transfer to First Example Bank xxxx6789"));
    }

    @Test
    public void moreThanTheBalanceIsRefused() throws Exception {
        MainActivity main = open();
        pickLinkedAccountAndSend(main, "5000");
        // This refusal appears in a dialog rather than a toast, so the dialog's whole view tree is
        // searched for the message.
        ProgramRunner.waitFor(() -> ProgramRunner.screenText(ShadowDialog.getLatestDialog().getWindow().getDecorView())
                .contains("Insufficient balance in your wallet"));
    }

    @Test
    public void otherAccountNumbersMustMatch() throws Exception {
        MainActivity main = open();
        // "Non linked account" is the entry chosen on open: its fields show
        for (int field : new int[]{R.id.edtNameOnAccount, R.id.edtRoutingNumber, R.id.edtAccountNumber,
                R.id.edtConfirmAccountNumber, R.id.txt_AccountType, R.id.request_funds_btn}) {
            // isShown is true only when the view and every ancestor are visible, so this proves
            // each field is displayed, not merely present.
            assertTrue(main.findViewById(field).isShown());
        }
        ((EditText) main.findViewById(R.id.edtNameOnAccount)).setText("Pat Doe");
        ((EditText) main.findViewById(R.id.edtRoutingNumber)).setText("011000015");
        ((EditText) main.findViewById(R.id.edtAccountNumber)).setText("123456789");
        ((EditText) main.findViewById(R.id.edtConfirmAccountNumber)).setText("123456780");
        main.findViewById(R.id.request_funds_btn).performClick();
        // Checked at once after the click, because the mismatch is caught on the screen with no
        // idle or request.
        assertEquals(main.getString(R.string.ID_ACC_NO_NOT_MATCHED), ShadowToast.getTextOfLatestToast());
    }
}
