/*
 * Exercises actions on an earlier transfer that the backend seeds for the user: sending again with
 * a new amount, cancelling it with a refund, and showing its receipt. transfers() reaches the
 * existing-customer list through two wallet tiles and waits for the list's first row.
 * cancelScreen() builds on that to reach a cancel screen with the row and a reason already chosen.
 * Amounts are checked against the backend's stored wallet balance and orders. In every quote here
 * MXN is 17.10 times the USD sent, and the fee is $4.99.
 */
package com.brimevik.sigueatm;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.util.Base64;
import android.view.View;
import android.webkit.WebView;
import android.widget.EditText;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.brimevik.ProgramRunner;
import com.brimevik.R;
import com.brimevik.backend.Account;
import com.brimevik.view.activity.MainActivity;
import com.brimevik.view.fragments.siguemcnchanges.AddSenderRecipientFragment;
import com.brimevik.view.fragments.siguemcnchanges.ConfirmSiguePaymentFragment;
import com.brimevik.view.fragments.siguemcnchanges.ExistingTransactionFragment;
import com.brimevik.view.fragments.siguemcnchanges.cancel_transaction.CancelSigueTransactionFragment;
import com.brimevik.view.fragments.siguemcnchanges.siguechangesnew.SendToRecipientSigueMcn;
import com.brimevik.view.fragments.siguemcnchanges.siguechangesnew.SigueSendMoneyTransfer;
import com.brimevik.view.fragments.wallet.sendmoney.ReceiptNumberWebview;

import com.google.gson.JsonObject;

import java.math.BigDecimal;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

/**
 * Send again, cancel, receipt: "Move money globally" → existing customer → the user's earlier transfer
 * (seeded: SG100001, $120.00 + $4.99 to Maria Lopez by BBVA Mexico).
 */
@RunWith(RobolectricTestRunner.class)
public class SigueHistoryTest {

    /**
     * Each step waits for its screen through SigueAtmSteps.shown, because screens appear after
     * loads finish. The list is returned only once row 0 is bound, so callers can use that row
     * directly.
     */
    private static RecyclerView transfers(MainActivity main) throws Exception {
        MainActivity m = main;
        SigueAtmSteps.walletTiles(m, R.string.IDS_MOVE_MONEY_CAPS, R.string.IDS_MOVE_MONEY_GLOBALLY);
        ProgramRunner.waitFor(() -> SigueAtmSteps.shown(m, SigueSendMoneyTransfer.class) != null);
        ProgramRunner.idle();
        SigueAtmSteps.shown(m, SigueSendMoneyTransfer.class).getView().findViewById(R.id.tv_existing_customer).performClick();
        ProgramRunner.waitFor(() -> SigueAtmSteps.shown(m, ExistingTransactionFragment.class) != null);
        RecyclerView list = SigueAtmSteps.shown(m, ExistingTransactionFragment.class).getView().findViewById(R.id.rv_existing_transaction);
        ProgramRunner.waitFor(() -> list.findViewHolderForAdapterPosition(0) != null);
        return list;
    }

    /**
     * Reads the stored wallet balance rather than the screen, so the refund check follows what the
     * backend booked.
     */
    private static BigDecimal balance() {
        return Account.num(SigueAtmSteps.account().obj("wallet"), "balance");
    }

    @Test
    public void sendAgainQuotesTheNewAmountForTheSameRecipient() throws Exception {
        MainActivity main = SigueAtmSteps.signInWithSigue();
        View row = transfers(main).findViewHolderForAdapterPosition(0).itemView;
        assertTrue(ProgramRunner.screenText(row), ProgramRunner.screenText(row).contains("Maria Lopez"));
        ((EditText) row.findViewById(R.id.sending_amt)).setText("150");
        row.findViewById(R.id.tv_send_money_customer).performClick();
        ProgramRunner.waitFor(() -> SigueAtmSteps.shown(main, SendToRecipientSigueMcn.class) != null);
        View quote = SigueAtmSteps.shown(main, SendToRecipientSigueMcn.class).getView();
        String text = ProgramRunner.screenText(quote);
        // 150 plus the 4.99 fee gives 154.99 charged, and 150 × 17.10 gives 2565.00 MXN.
        assertTrue(text, text.contains("BBVA Mexico") && text.contains("$154.99 USD") && text.contains("150.00 USD") && text.contains("MXN 2565.00"));
        quote.findViewById(R.id.proceedTransfer).performClick();
        ProgramRunner.waitFor(() -> SigueAtmSteps.shown(main, AddSenderRecipientFragment.class) != null);
        ProgramRunner.idle();
        View form = SigueAtmSteps.shown(main, AddSenderRecipientFragment.class).getView();
        // The form comes back filled with the earlier transfer's recipient and account.
        assertEquals("Maria", ((EditText) form.findViewById(R.id.et_recipient_firstname)).getText().toString());
        assertEquals("012180001234567890", ((EditText) form.findViewById(R.id.et_accountNumber)).getText().toString());
        assertEquals("Checking", ((TextView) form.findViewById(R.id.tv_accountType)).getText().toString());
        assertEquals("523312345678", ((EditText) form.findViewById(R.id.et_recipient_mobilePhoneNumber)).getText().toString());
        form.findViewById(R.id.tv_sender_reason).performClick();
        SigueAtmSteps.pick("Family support");
        form.findViewById(R.id.tv_bankCode).performClick();
        SigueAtmSteps.pick("BBVA Mexico");
        ((EditText) form.findViewById(R.id.et_pin)).setText("1234");
        form.findViewById(R.id.btn_save).performClick();
        ProgramRunner.waitFor(() -> SigueAtmSteps.shown(main, ConfirmSiguePaymentFragment.class) != null);
        String confirm = ProgramRunner.screenText(SigueAtmSteps.shown(main, ConfirmSiguePaymentFragment.class).getView());
        assertTrue(confirm, confirm.contains("Maria Lopez") && confirm.contains("$154.99"));
    }

    @Test
    public void emptyAmountIsNotSentAgain() throws Exception {
        MainActivity main = SigueAtmSteps.signInWithSigue();
        View row = transfers(main).findViewHolderForAdapterPosition(0).itemView;
        ((EditText) row.findViewById(R.id.sending_amt)).setText("");
        row.findViewById(R.id.tv_send_money_customer).performClick();
        // An empty amount on the row is refused with a toast.
        SigueAtmSteps.waitForToast(main.getString(R.string.IDS_INVALID_AMOUNT));
    }

    /**
     * Leaves the comment box empty so each caller decides whether to fill it. tvnoData being
     * hidden confirms that the seeded transfer is offered for cancelling.
     */
    private static View cancelScreen(MainActivity main) throws Exception {
        transfers(main);
        SigueAtmSteps.shown(main, ExistingTransactionFragment.class).getView().findViewById(R.id.btn_cancel_transaction).performClick();
        ProgramRunner.waitFor(() -> SigueAtmSteps.shown(main, CancelSigueTransactionFragment.class) != null);
        View screen = SigueAtmSteps.shown(main, CancelSigueTransactionFragment.class).getView();
        RecyclerView list = screen.findViewById(R.id.rv_cancel_transaction);
        ProgramRunner.waitFor(() -> list.findViewHolderForAdapterPosition(0) != null);
        ProgramRunner.idle();
        assertFalse(screen.findViewById(R.id.tvnoData).isShown());
        // The first row's radio button selects the transfer to cancel.
        list.findViewHolderForAdapterPosition(0).itemView.findViewById(R.id.radio_select).performClick();
        screen.findViewById(R.id.tv_reason).performClick();
        SigueAtmSteps.pick("Customer request");
        return screen;
    }

    @Test
    public void cancelRefundsTheTransfer() throws Exception {
        MainActivity main = SigueAtmSteps.signInWithSigue();
        BigDecimal before = balance();
        View screen = cancelScreen(main);
        ((EditText) screen.findViewById(R.id.et_comments)).setText("Wrong bank");
        screen.findViewById(R.id.btn_cancel).performClick();
        SigueAtmSteps.waitForToast(main.getString(R.string.IDS_SUCCESS_TITLE));
        JsonObject order = SigueAtmSteps.last("sigueOrders");
        assertEquals("Cancelled", order.get("status").getAsString());
        // The refund is the whole 124.99 charged, that is 120.00 sent plus the 4.99 fee.
        assertEquals(before.add(new BigDecimal("124.99")), balance());
    }

    @Test
    public void cancelWithoutCommentIsAskedFor() throws Exception {
        MainActivity main = SigueAtmSteps.signInWithSigue();
        View screen = cancelScreen(main);
        screen.findViewById(R.id.btn_cancel).performClick();
        // The same screen with no comment is refused with a toast.
        SigueAtmSteps.waitForToast("Please enter comment");
    }

    @Test
    public void receiptShowsTheTransfer() throws Exception {
        MainActivity main = SigueAtmSteps.signInWithSigue();
        // The receipt link opens a WebView screen; waiting for the loaded data as well makes sure
        // the HTML is there before it is read.
        transfers(main).findViewHolderForAdapterPosition(0).itemView.findViewById(R.id.print_reciept).performClick();
        ProgramRunner.waitFor(() -> SigueAtmSteps.shown(main, ReceiptNumberWebview.class) != null
                && shadowOf((WebView) SigueAtmSteps.shown(main, ReceiptNumberWebview.class).getView().findViewById(R.id.webView)).getLastLoadData() != null);
        String data = shadowOf((WebView) SigueAtmSteps.shown(main, ReceiptNumberWebview.class).getView().findViewById(R.id.webView)).getLastLoadData().data;
        // The WebView receives its HTML as Base64 data, so the data is decoded before matching.
        // The receipt shows 120 × 17.10 = 2052.00 MXN.
        String html = new String(Base64.decode(data, Base64.DEFAULT));
        assertTrue(html, html.contains("R700001") && html.contains("Maria Lopez") && html.contains("$124.99") && html.contains("MXN 2052.00"));
    }
}
