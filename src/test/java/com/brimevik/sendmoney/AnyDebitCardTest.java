/*
 * Drives the push-to-any-US-debit-card screens against the test backend and then checks the stored
 * account. A new card is reached from the send grid tile through openNew. sendNewCard fills the
 * form, using choose for the expiry drop-downs, and the tests then confirm on the dialog that the
 * send button raises. A saved card is reached from the debit card tab of the linked accounts
 * screen. Amount assertions start from a wallet of 250.00, the figure the refused-card test
 * expects to stay untouched.
 */
package com.brimevik.sendmoney;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.widget.EditText;
import android.widget.ListView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.brimevik.ProgramRunner;
import com.brimevik.R;
import com.brimevik.backend.Account;
import com.brimevik.view.activity.MainActivity;
import com.brimevik.view.fragments.wallet.ManageAccountFragment;
import com.brimevik.view.fragments.wallet.sendmoney.Fragment_Any_US_Debit_Card;
import com.brimevik.view.fragments.wallet.sendmoney.Fragment_Edit_Any_US_Debit_Card;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import java.math.BigDecimal;
import java.util.Calendar;

/** Push money to any US debit card, new (send grid tile) or saved (linked accounts' debit card tab). */
@RunWith(RobolectricTestRunner.class)
public class AnyDebitCardTest {

    /**
     * The expiry year is one past the year at class load, so month 12 of that year lies in the
     * future whenever the tests run.
     */
    private static final String NEXT_YEAR = String.valueOf(Calendar.getInstance().get(Calendar.YEAR) + 1);

    /**
     * Waits until the form is both the current fragment and has filled the recipient label, so
     * later lookups see the loaded form rather than an empty one.
     */
    private MainActivity openNew() throws Exception {
        MainActivity main = SendMoneyNav.signIn();
        SendMoneyNav.openSendTile(main, R.string.IDS_PUSH_TO_ANY_DEBIT_CARD);
        ProgramRunner.waitFor(() -> ProgramRunner.currentFragment(main) instanceof Fragment_Any_US_Debit_Card
                && ((TextView) main.findViewById(R.id.tv_recipient_Add)).getText().length() > 0);
        return main;
    }

    /** Opens a drop-down of the form and picks the row with the text. */
    private static void choose(MainActivity main, int field, String text) {
        // The click opens a dialog, and the latest dialog is taken as the one holding the choices.
        // Matching is exact on each adapter item's toString. The first match is clicked with
        // position and id both set to the row index. A text with no row fails the test instead of
        // leaving the field blank.
        main.findViewById(field).performClick();
        ListView list = ShadowDialog.getLatestDialog().findViewById(R.id.credit_card_list);
        for (int i = 0; i < list.getAdapter().getCount(); i++) {
            if (text.equals(list.getAdapter().getItem(i).toString())) {
                list.performItemClick(null, i, i);
                return;
            }
        }
        throw new AssertionError("no " + text);
    }

    /**
     * Fills every field of the new-card form and taps send, but stops before the confirmation
     * dialog, so each caller decides whether to press its continue button.
     */
    private static void sendNewCard(MainActivity main, String number, String amount) {
        ((EditText) main.findViewById(R.id.et_recipientsName)).setText("Casey Fox");
        ((EditText) main.findViewById(R.id.et_debitCardNumber)).setText(number);
        choose(main, R.id.txt_month, "12");
        choose(main, R.id.txt_year, NEXT_YEAR);
        ((EditText) main.findViewById(R.id.et_amount)).setText(amount);
        ((EditText) main.findViewById(R.id.et_pin)).setText("1234");
        main.findViewById(R.id.btn_any_Send_Zelle).performClick();
        ProgramRunner.idle();
    }

    /**
     * Joins the visible text of the newest dialog, which the tests poll for success and error
     * messages.
     */
    private static String dialogText() {
        return ProgramRunner.screenText(ShadowDialog.getLatestDialog().getWindow().getDecorView());
    }

    @Test
    public void sendsToANewCardAndSavesIt() throws Exception {
        MainActivity main = openNew();
        // Sending 45 from 250.00 leaves 205.00, so no fee is taken, and the transaction names the
        // card by its last four digits, 4242.
        sendNewCard(main, "4242424242424242", "45");
        ShadowDialog.getLatestDialog().findViewById(R.id.tvcontinue).performClick();
        ProgramRunner.waitFor(() -> dialogText().contains(main.getString(R.string.IDS_SECURITY_CODE_SUCCESS_MESSAGE)));
        Account account = ProgramRunner.backend().getStore().account(ProgramRunner.USER);
        assertEquals(0, SendMoneyNav.balance(account).compareTo(new BigDecimal("205.00")));
        assertTrue(SendMoneyNav.lastTransaction(account).contains("Sent to Casey Fox debit card xxxx4242"));
        // The saved-recipient list must hold two entries after the send, which shows the new card
        // was stored.
        assertEquals(2, account.list("debitCardRecipients").size());
    }

    @Test
    public void invalidCardNumberIsRefused() throws Exception {
        MainActivity main = openNew();
        // This number differs from the accepted one only in its last digit. The refusal arrives
        // after continue as a dialog message, and the balance stays at 250.00.
        sendNewCard(main, "4242424242424241", "45");
        ShadowDialog.getLatestDialog().findViewById(R.id.tvcontinue).performClick();
        ProgramRunner.waitFor(() -> dialogText().contains("Invalid debit card number"));
        assertEquals(0, SendMoneyNav.balance(ProgramRunner.backend().getStore().account(ProgramRunner.USER))
                .compareTo(new BigDecimal("250.00")));
    }

    @Test
    public void emptyCardNumberIsChecked() throws Exception {
        MainActivity main = openNew();
        // An empty number is caught on the form itself, as a toast, so this test presses no
        // continue button.
        sendNewCard(main, "", "45");
        assertEquals(main.getString(R.string.IDS_RECIPIENT_DEBIT_CARD_CANNOT_EMPTY), ShadowToast.getTextOfLatestToast());
    }

    @Test
    public void sendsToTheSavedCard() throws Exception {
        MainActivity main = SendMoneyNav.signIn();
        SendMoneyNav.openWallet(main);
        SendMoneyNav.tapTile(main, R.string.IDS_ADD_REMOVE_LINKED_ACCOUNTS);
        ProgramRunner.waitFor(() -> ProgramRunner.currentFragment(main) instanceof ManageAccountFragment);
        ProgramRunner.idle();
        main.findViewById(R.id.tv_anyDebitCardTab).performClick();
        RecyclerView list = main.findViewById(R.id.listItems_zelle);
        // Waits until the adapter exists and row 0 is laid out, because
        // findViewHolderForAdapterPosition returns null before that.
        ProgramRunner.waitFor(() -> list.getAdapter() != null && list.findViewHolderForAdapterPosition(0) != null);
        list.findViewHolderForAdapterPosition(0).itemView.findViewById(R.id.icon_sendMoney).performClick();
        // The edit form is ready once the recipient label shows the saved card's 5556 ending. Only
        // the amount and PIN are typed, because the card details come from the saved record.
        ProgramRunner.waitFor(() -> ProgramRunner.currentFragment(main) instanceof Fragment_Edit_Any_US_Debit_Card
                && ((TextView) main.findViewById(R.id.tv_recipient_Add)).getText().toString().contains("5556"));
        ((EditText) main.findViewById(R.id.et_amount)).setText("20");
        ((EditText) main.findViewById(R.id.et_pin)).setText("1234");
        main.findViewById(R.id.btn_any_Send_Zelle).performClick();
        ProgramRunner.idle();
        ShadowDialog.getLatestDialog().findViewById(R.id.tvcontinue).performClick();
        ProgramRunner.waitFor(() -> dialogText().contains(main.getString(R.string.IDS_SECURITY_CODE_SUCCESS_MESSAGE)));
        Account account = ProgramRunner.backend().getStore().account(ProgramRunner.USER);
        // 250.00 less 20 gives 230.00.
        assertEquals(0, SendMoneyNav.balance(account).compareTo(new BigDecimal("230.00")));
        assertTrue(SendMoneyNav.lastTransaction(account).contains("Sent to Jordan Price debit card xxxx5556"));
    }
}
