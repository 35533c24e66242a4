/*
 * Fills the card-to-wallet form with an amount and a PIN, then checks the outcome both as a toast
 * and in the backend balances of card "P" and the wallet. openForm goes from sign-in through two
 * grid tiles and waits for the balance to load; send types both fields and taps submit. The tests
 * cover a successful move, refusals made on the screen and a refusal made by the server.
 */
package com.brimevik.debitcard;

import static org.junit.Assert.assertEquals;

import android.widget.EditText;

import com.brimevik.ProgramRunner;
import com.brimevik.R;
import com.brimevik.backend.Account;
import com.brimevik.view.activity.MainActivity;
import com.brimevik.view.fragments.debitcard.MoveMoneyToMobileWalletFragment;

import java.math.BigDecimal;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

/** Move money from the card to the wallet (grid "Move money" then "To mobile wallet"). */
@RunWith(RobolectricTestRunner.class)
public class MoveCardMoneyToWalletTest {

    private static MainActivity openForm() throws Exception {
        MainActivity main = ProgramRunner.signIn();
        DebitCardFlow.openHome(main);
        DebitCardFlow.physicalTab(main);
        DebitCardFlow.tapTile(main, R.string.IDS_MOVE_MONEY_CAPS);
        DebitCardFlow.tapTile(main, R.string.IDS_TO_MOBILE_WALLET_CAPS);
        // A "$" in the balance text shows the card data has arrived, not just that the fragment is
        // attached.
        ProgramRunner.waitFor(() -> ProgramRunner.currentFragment(main) instanceof MoveMoneyToMobileWalletFragment
                && DebitCardFlow.text(main, R.id.txt_available_balance).contains("$"));
        return main;
    }

    private static void send(MainActivity main, String amount, String pin) {
        ((EditText) main.findViewById(R.id.et_amount)).setText(amount);
        ((EditText) main.findViewById(R.id.et_pin)).setText(pin);
        main.findViewById(R.id.request_funds_btn).performClick();
    }

    @Test
    public void amountMovesFromCardToWallet() throws Exception {
        MainActivity main = openForm();
        System.out.println("===\n" + ProgramRunner.screenText(main));
        // 310.00 - 60.25 = 249.75 is left on the card, and 250.00 + 60.25 = 310.25 ends up in the
        // wallet.
        send(main, "60.25", "1234");
        DebitCardFlow.toast(main.getString(R.string.IDS_SECURITY_CODE_SUCCESS_MESSAGE));
        assertEquals(new BigDecimal("249.75"), Account.num(DebitCardFlow.card("P"), "availableBalance"));
        assertEquals(new BigDecimal("310.25"), Account.num(DebitCardFlow.account().obj("wallet"), "balance"));
    }

    @Test
    public void emptyAmountAndShortPinAreRefusedOnScreen() throws Exception {
        MainActivity main = openForm();
        // An empty amount is refused first; the second call sends a valid amount with a two-digit
        // PIN, which gets the PIN message instead.
        send(main, "", "1234");
        DebitCardFlow.toast(main.getString(R.string.IDS_AMOUNT_VALIDATION));
        send(main, "5", "12");
        DebitCardFlow.toast(main.getString(R.string.IDS_INVALID_PIN));
    }

    @Test
    public void moreThanTheCardHoldsIsRefusedByTheServer() throws Exception {
        MainActivity main = openForm();
        send(main, "900", "1234");
        DebitCardFlow.toast("Insufficient card balance");
        // setScale(2) lets the value equal "310.00" whatever scale the backend stores, since
        // BigDecimal.equals also compares scale. It throws ArithmeticException if the stored value
        // has more than two decimals.
        assertEquals(new BigDecimal("310.00"), Account.num(DebitCardFlow.card("P"), "availableBalance").setScale(2));
    }
}
