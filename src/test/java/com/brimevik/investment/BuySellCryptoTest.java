/*
 * Buys and sells bitcoin on the crypto portfolio's Buy / Sell tab, and checks the totals on screen
 * and the wallet and holdings in the backend. openBuySell stores the activity in the main field
 * and returns the child form's view; the tests fill in quantity and PIN and tap submit. wallet and
 * holding read the backend store directly, so each result is checked against the server's state,
 * not the screen's.
 */
package com.brimevik.investment;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.view.View;

import androidx.fragment.app.Fragment;

import com.brimevik.ProgramRunner;
import com.brimevik.R;
import com.brimevik.backend.Account;
import com.brimevik.view.activity.MainActivity;
import com.brimevik.view.fragments.crypto.latest.BuySellFragment;
import com.google.android.material.tabs.TabLayout;

import java.math.BigDecimal;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

/** Buy and sell crypto on the Buy / Sell tab of the crypto portfolio. */
@RunWith(RobolectricTestRunner.class)
public class BuySellCryptoTest {

    /**
     * Set by openBuySell, and read by the tests for resource strings, so openBuySell must run
     * first in each test.
     */
    private MainActivity main;

    /** Signs in, opens the crypto portfolio and its Buy / Sell tab; waits for the prices and order types. */
    private View openBuySell() throws Exception {
        main = InvestmentSteps.signIn();
        InvestmentSteps.openTile(main, R.string.CRYPTO_DIGITAL_ASSETS);
        Fragment portfolio = ProgramRunner.currentFragment(main);
        ((TabLayout) portfolio.getView().findViewById(R.id.tab_portfolio)).getTabAt(2).select();
        // The child fragment exists only after the tab is selected, so the wait comes before its
        // view is read.
        ProgramRunner.waitFor(() -> InvestmentSteps.child(portfolio) instanceof BuySellFragment);
        View form = InvestmentSteps.child(portfolio).getView();
        ProgramRunner.waitFor(() -> "Market".equals(InvestmentSteps.text(form, R.id.selectedOrderType))
                && "BTC".equals(InvestmentSteps.text(form, R.id.crypto_symbol)));
        ProgramRunner.idle();
        return form;
    }

    private static BigDecimal wallet() {
        return Account.num(InvestmentSteps.account().obj("wallet"), "balance");
    }

    @Test
    public void buysThenSellsBitcoinThroughTheWallet() throws Exception {
        View form = openBuySell();
        InvestmentSteps.setText(form, R.id.crypto_qty, "0.005");
        // 0.005 x 30000 = 150.00, fee 150 x 0.01 + 1.50 = 3.00
        assertEquals(0, new BigDecimal("153.00").compareTo(new BigDecimal(InvestmentSteps.text(form, R.id.crypto_total))));
        InvestmentSteps.setText(form, R.id.et_pin, "1234");
        form.findViewById(R.id.btn_submit).performClick();
        ProgramRunner.waitFor(() -> InvestmentSteps.dialogText().contains(main.getString(R.string.IDS_CRYPTO_SUCCESS_MESSAGE)));
        // 250.00 - 153.00 = 97.00 is left in the wallet, and the holding of currency "1" rises by
        // 0.005 to 0.015. compareTo is used so that a different scale, such as 97 against 97.00,
        // still passes.
        assertEquals(0, new BigDecimal("97.00").compareTo(wallet()));
        assertEquals(0, new BigDecimal("0.015").compareTo(holding("1")));

        // Switching to selling changes the price shown from 30000 to the sell price of 29700.00.
        form.findViewById(R.id.btn_sell).performClick();
        ProgramRunner.idle();
        assertEquals("29700.00", InvestmentSteps.text(form, R.id.crypto_price));
        InvestmentSteps.setText(form, R.id.crypto_qty, "0.01");
        InvestmentSteps.setText(form, R.id.et_pin, "1234");
        form.findViewById(R.id.btn_submit).performClick();
        // 0.01 x 29700 = 297.00, fee 297 x 0.01 + 1.50 = 4.47, net 292.53
        ProgramRunner.waitFor(() -> wallet().compareTo(new BigDecimal("389.53")) == 0);
        // The wallet awaited above is 97.00 + 292.53 = 389.53; the holding drops from 0.015 by
        // 0.01 to 0.005.
        assertEquals(0, new BigDecimal("0.005").compareTo(holding("1")));
    }

    @Test
    public void noQuantityShowsTheAmountAlert() throws Exception {
        View form = openBuySell();
        InvestmentSteps.setText(form, R.id.et_pin, "1234");
        form.findViewById(R.id.btn_submit).performClick();
        ProgramRunner.idle();
        assertTrue(InvestmentSteps.dialogText().contains(main.getString(R.string.IDS_BUY_SELL_NO_AMOUNT_ALERT)));
        // No order is added, so the list keeps the three orders the account was seeded with.
        assertEquals(3, InvestmentSteps.account().list("cryptoOrders").size());
    }

    @Test
    public void wrongPinIsRefused() throws Exception {
        View form = openBuySell();
        InvestmentSteps.setText(form, R.id.crypto_qty, "0.005");
        InvestmentSteps.setText(form, R.id.et_pin, "9999");
        form.findViewById(R.id.btn_submit).performClick();
        ProgramRunner.waitFor(() -> InvestmentSteps.dialogText().contains("Invalid PIN"));
        assertEquals(0, new BigDecimal("250.00").compareTo(wallet()));
        // After the refusal the wallet keeps its 250.00 and the PIN field is cleared.
        assertEquals("", InvestmentSteps.text(form, R.id.et_pin));
    }

    /**
     * Scans cryptoHoldings in order and returns the quantity of the first entry whose currencyId
     * matches. It returns ZERO when none matches, so a missing holding reads as 0 instead of
     * failing.
     */
    private static BigDecimal holding(String currencyId) {
        for (com.google.gson.JsonElement h : InvestmentSteps.account().list("cryptoHoldings")) {
            if (currencyId.equals(Account.str(h.getAsJsonObject(), "currencyId"))) {
                return Account.num(h.getAsJsonObject(), "quantity");
            }
        }
        return BigDecimal.ZERO;
    }
}
