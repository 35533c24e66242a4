/*
 * Moves money from the wallet to the user's virtual card through its send grid tile. open fills
 * the amount and PIN and taps the button. The tests then either press continue on the confirmation
 * or read the toast that a form check raised. Success shows as a toast in this flow, and both the
 * wallet and the first stored debit card are checked.
 */
package com.brimevik.sendmoney;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.widget.EditText;
import android.widget.TextView;

import com.brimevik.ProgramRunner;
import com.brimevik.R;
import com.brimevik.backend.Account;
import com.brimevik.view.activity.MainActivity;
import com.brimevik.view.fragments.wallet.sendmoney.MoveMoneyDebitCardFragment_New;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import java.math.BigDecimal;

/** Move money from the wallet to the user's own virtual card (send grid tile). */
@RunWith(RobolectricTestRunner.class)
public class MoveToOwnCardTest {

    private MainActivity open(String amount, String pin) throws Exception {
        MainActivity main = SendMoneyNav.signIn();
        SendMoneyNav.openSendTile(main, R.string.IDS_VIRTUAL_CARD_CAPS);
        // The form is ready once the card field shows the 4321 ending.
        ProgramRunner.waitFor(() -> ProgramRunner.currentFragment(main) instanceof MoveMoneyDebitCardFragment_New
                && ((TextView) main.findViewById(R.id.et_acc_mobile)).getText().toString().contains("4321"));
        ((EditText) main.findViewById(R.id.et_amount)).setText(amount);
        ((EditText) main.findViewById(R.id.et_pin)).setText(pin);
        main.findViewById(R.id.request_funds_btn).performClick();
        ProgramRunner.idle();
        return main;
    }

    @Test
    public void movesMoneyToTheVirtualCard() throws Exception {
        MainActivity main = open("20", "1234");
        ShadowDialog.getLatestDialog().findViewById(R.id.tvcontinue).performClick();
        Account account = ProgramRunner.backend().getStore().account(ProgramRunner.USER);
        // Success is read from a toast, not a dialog. The wait covers the backend call made after
        // continue.
        ProgramRunner.waitFor(() -> main.getString(R.string.IDS_SECURITY_CODE_SUCCESS_MESSAGE).equals(ShadowToast.getTextOfLatestToast()));
        // 250.00 less 20 gives 230.00, and the first stored debit card rises by the same 20 to
        // 140.50.
        assertEquals(0, SendMoneyNav.balance(account).compareTo(new BigDecimal("230.00")));
        assertEquals(0, Account.num(account.list("debitCards").get(0).getAsJsonObject(), "availableBalance").compareTo(new BigDecimal("140.50")));
    }

    @Test
    public void moreThanTheBalanceIsRefused() throws Exception {
        MainActivity main = open("900", "1234");
        ShadowDialog.getLatestDialog().findViewById(R.id.tvcontinue).performClick();
        ProgramRunner.waitFor(() -> "Insufficient balance in your wallet".equals(ShadowToast.getTextOfLatestToast()));
        // After the refusal, the move form is still the current fragment.
        assertTrue(ProgramRunner.currentFragment(main) instanceof MoveMoneyDebitCardFragment_New);
    }

    @Test
    public void emptyAmountIsChecked() throws Exception {
        // An empty amount or PIN is caught before any confirmation dialog, so the toast is read
        // straight after open returns.
        MainActivity main = open("", "1234");
        assertEquals(main.getString(R.string.IDS_AMOUNT_VALIDATION), ShadowToast.getTextOfLatestToast());
    }

    @Test
    public void emptyPinIsChecked() throws Exception {
        MainActivity main = open("5", "");
        assertEquals(main.getString(R.string.IDS_EMPTY_PIN), ShadowToast.getTextOfLatestToast());
    }
}
