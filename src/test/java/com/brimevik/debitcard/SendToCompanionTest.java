/*
 * Sends money from the wallet to the first companion card. The amount goes into that card's list
 * row, "Load funds" opens a PIN dialog fragment tagged "myFragment", and OK confirms the PIN.
 * JsonCheck reads the first companion card's balance and the wallet balance from the backend. One
 * test expects the money to move; the other expects the server to refuse it and both balances to
 * stay as they were.
 */
package com.brimevik.debitcard;

import static org.junit.Assert.assertEquals;

import android.app.DialogFragment;
import android.view.View;
import android.widget.EditText;
import android.widget.ListView;

import com.brimevik.ProgramRunner;
import com.brimevik.R;
import com.brimevik.backend.Account;
import com.brimevik.view.activity.MainActivity;

import java.math.BigDecimal;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

/** Send money from the wallet to a companion card (amount in the card's row, "Load funds", wallet PIN). */
@RunWith(RobolectricTestRunner.class)
public class SendToCompanionTest {

    private static void send(MainActivity main, String amount) {
        ListView cards = main.findViewById(R.id.option_list);
        // Row 0's view is built through the adapter's getView with no view to reuse, and the
        // amount is typed into that view.
        View row = cards.getAdapter().getView(0, null, cards);
        ((EditText) row.findViewById(R.id.et_loadAmount)).setText(amount);
        main.findViewById(R.id.load_funds_btn).performClick();
        ProgramRunner.waitFor(() -> main.getFragmentManager().findFragmentByTag("myFragment") != null);
        View pin = ((DialogFragment) main.getFragmentManager().findFragmentByTag("myFragment")).getDialog().getWindow().getDecorView();
        // If the dialog first shows without its PIN field, one OK press is made to reach it; then
        // the PIN is typed and OK is pressed again.
        if (pin.findViewById(R.id.pinEditText).getVisibility() != View.VISIBLE) {
            pin.findViewById(R.id.okBtn).performClick();
        }
        ((EditText) pin.findViewById(R.id.pinEditText)).setText("1234");
        pin.findViewById(R.id.okBtn).performClick();
    }

    @Test
    public void amountMovesFromWalletToTheCard() throws Exception {
        MainActivity main = DebitCardFlow.openCompanions();
        send(main, "25");
        String message = DebitCardFlow.alertMessage(null);
        assertEquals(main.getString(R.string.IDS_SUCESS_SEND_COMPANION_MESSAGE), message);
        // The card goes from 40.00 + 25 = 65.00, while the wallet drops by 25.50, from 250.00 to
        // 224.50.
        JsonCheck.balances(new BigDecimal("65.00"), new BigDecimal("224.50"));
    }

    @Test
    public void moreThanTheWalletHoldsIsRefusedByTheServer() throws Exception {
        MainActivity main = DebitCardFlow.openCompanions();
        send(main, "500");
        DebitCardFlow.toast("Insufficient wallet balance");
        // Both balances stay at their seeded 40.00 and 250.00 after the refusal.
        JsonCheck.balances(new BigDecimal("40.00"), new BigDecimal("250.00"));
    }

    private static final class JsonCheck {
        static void balances(BigDecimal card, BigDecimal wallet) {
            Account account = DebitCardFlow.account();
            // setScale(2) makes equals ignore the scale the backend stores; it throws
            // ArithmeticException if a value has more than two decimals.
            assertEquals(card, Account.num(account.list("companionCards").get(0).getAsJsonObject(), "availableBalance").setScale(2));
            assertEquals(wallet, Account.num(account.obj("wallet"), "balance").setScale(2));
        }
    }
}
