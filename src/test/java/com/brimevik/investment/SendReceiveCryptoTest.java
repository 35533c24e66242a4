/*
 * Tests the Send / Receive tab of the crypto portfolio. openSendReceive signs in, opens the crypto
 * tile, selects the fourth tab and returns the SendReceiveFragment's view. fillSend picks Bitcoin
 * and types the quantity, the outside address and the PIN. Sending goes through a security-code
 * dialog, and the tests check the success message, the Bitcoin holding read by bitcoin() and the
 * order record written for the send. Other tests cover a send with nothing chosen, a short code, a
 * quantity above the 0.01 held, and the receive side, which shows the account's own Ethereum
 * wallet address.
 */
package com.brimevik.investment;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.app.Dialog;
import android.view.View;

import androidx.fragment.app.Fragment;

import com.brimevik.ProgramRunner;
import com.brimevik.R;
import com.brimevik.backend.Account;
import com.brimevik.view.activity.MainActivity;
import com.brimevik.view.fragments.crypto.latest.SendReceiveFragment;
import com.google.android.material.tabs.TabLayout;

import java.math.BigDecimal;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

/** Send crypto to an outside address and show the wallet address to receive it, on the Send / Receive tab. */
@RunWith(RobolectricTestRunner.class)
public class SendReceiveCryptoTest {

    /**
     * An address outside the account's wallets; the send test expects it verbatim in the order
     * description.
     */
    private static final String OUTSIDE = "bc1qoutsideaddress00000000000000000000042";

    /**
     * Set by openSendReceive, so each test opens the tab before using main for getString.
     */
    private MainActivity main;

    private View openSendReceive() throws Exception {
        main = InvestmentSteps.signIn();
        InvestmentSteps.openTile(main, R.string.CRYPTO_DIGITAL_ASSETS);
        Fragment portfolio = ProgramRunner.currentFragment(main);
        // Lets the portfolio finish loading before the tab is selected; index 3 is the Send /
        // Receive tab.
        ProgramRunner.idle();
        ((TabLayout) portfolio.getView().findViewById(R.id.tab_portfolio)).getTabAt(3).select();
        ProgramRunner.waitFor(() -> InvestmentSteps.child(portfolio) instanceof SendReceiveFragment);
        ProgramRunner.idle();
        return InvestmentSteps.child(portfolio).getView();
    }

    /** Chooses Bitcoin to send and fills quantity, address and PIN. */
    private View fillSend(String quantity) throws Exception {
        // Opens a fresh tab first. The two-argument form fills a form that is already open, which
        // the short-code test needs after its empty send.
        return fillSend(openSendReceive(), quantity);
    }

    private View fillSend(View form, String quantity) {
        form.findViewById(R.id.selectCryptoCurrency).performClick();
        InvestmentSteps.pickInDialog(0);
        // Choosing the first coin fills sendFrom with the account's Bitcoin address, so the btc1
        // prefix confirms the choice took effect before typing.
        ProgramRunner.waitFor(() -> InvestmentSteps.text(form, R.id.sendFrom).startsWith("btc1"));
        InvestmentSteps.setText(form, R.id.crypto_qty, quantity);
        InvestmentSteps.setText(form, R.id.sendTo, OUTSIDE);
        InvestmentSteps.setText(form, R.id.et_pin, "1234");
        return form;
    }

    private static BigDecimal bitcoin() {
        // The first cryptoHoldings entry holds the Bitcoin quantity, which starts at 0.01.
        return Account.num(InvestmentSteps.account().list("cryptoHoldings").get(0).getAsJsonObject(), "quantity");
    }

    @Test
    public void sendsBitcoinAfterTheSecurityCode() throws Exception {
        View form = fillSend("0.004");
        // The money amount is derived from the quantity: 120.00 / 0.004 puts Bitcoin at 30000 per
        // coin.
        assertEquals("120.00", InvestmentSteps.text(form, R.id.et_amount));
        form.findViewById(R.id.btn_send_crypto).performClick();
        ProgramRunner.waitFor(() -> InvestmentSteps.latestDialog().findViewById(R.id.et_securityCode) != null);
        Dialog code = InvestmentSteps.latestDialog();
        InvestmentSteps.setText(code.getWindow().getDecorView(), R.id.et_securityCode, ProgramRunner.SECURITY_CODE);
        code.findViewById(R.id.btn_validate).performClick();
        ProgramRunner.waitFor(() -> InvestmentSteps.dialogText().contains(main.getString(R.string.IDS_SEND_CRYPTO_SUCCESS)));
        // 0.01 held minus 0.004 sent leaves 0.006. compareTo ignores scale, so 0.0060 would also
        // match.
        assertEquals(0, new BigDecimal("0.006").compareTo(bitcoin()));
        // The send adds a fourth order, at index 3, with the quantity written to eight decimals.
        assertEquals("Sent 0.00400000 BTC to " + OUTSIDE, Account.str(InvestmentSteps.account().list("cryptoOrders").get(3).getAsJsonObject(), "description"));
    }

    @Test
    public void noCoinOrShortCodeIsNotSent() throws Exception {
        View form = openSendReceive();
        form.findViewById(R.id.btn_send_crypto).performClick();
        // With no coin chosen, the tap only raises this toast, which is read at once without
        // waiting.
        assertEquals(main.getString(R.string.IDS_SEND_RECEIVE_AMOUNT), InvestmentSteps.toast());
        fillSend(form, "0.004");
        form.findViewById(R.id.btn_send_crypto).performClick();
        ProgramRunner.waitFor(() -> InvestmentSteps.latestDialog().findViewById(R.id.et_securityCode) != null);
        Dialog code = InvestmentSteps.latestDialog();
        // A three-digit code is refused with a toast, and the holding stays at 0.01.
        InvestmentSteps.setText(code.getWindow().getDecorView(), R.id.et_securityCode, "123");
        code.findViewById(R.id.btn_validate).performClick();
        assertEquals(main.getString(R.string.IDS_SECURITY_CODE), InvestmentSteps.toast());
        assertEquals(0, new BigDecimal("0.01").compareTo(bitcoin()));
    }

    @Test
    public void sendingMoreThanHeldIsRefused() throws Exception {
        View form = fillSend("0.02");
        form.findViewById(R.id.btn_send_crypto).performClick();
        // 0.02 is twice the 0.01 held, so the send is refused and the holding is unchanged.
        ProgramRunner.waitFor(() -> "You do not have enough BTC to send".equals(InvestmentSteps.toast()));
        assertEquals(0, new BigDecimal("0.01").compareTo(bitcoin()));
    }

    @Test
    public void showsMyEthereumAddressToReceive() throws Exception {
        View form = openSendReceive();
        form.findViewById(R.id.btn_receive).performClick();
        form.findViewById(R.id.requestedCryptoCurrency).performClick();
        // Row 1 of the coin picker is Ethereum, as the hint checked below confirms.
        InvestmentSteps.pickInDialog(1);
        ProgramRunner.waitFor(() -> InvestmentSteps.text(form, R.id.receivedTo).length() > 0);
        // The expected address is read from the cryptoWallets object under key "2" rather than
        // written into the test.
        String address = Account.str(InvestmentSteps.account().obj("cryptoWallets"), "2");
        assertEquals(address, InvestmentSteps.text(form, R.id.receivedTo));
        assertTrue(address.startsWith("eth1"));
        assertTrue(InvestmentSteps.text(form, R.id.hintMessageTwo).contains("Ethereum"));
    }
}
