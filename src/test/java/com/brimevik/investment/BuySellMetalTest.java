/*
 * Buys and sells gold by dollar amount on the gold and silver portfolio's Buy / Sell tab, and
 * checks the total shown, the wallet balance and the gold holding in the backend. openBuySell
 * stores the activity in main, selects tab index 2 and waits for the child form to show Gold. The
 * tests type the amount and PIN and tap submit, then read the results from the backend store.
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
import com.brimevik.view.fragments.crypto.latest.BuySellMetalFragment;
import com.google.android.material.tabs.TabLayout;

import java.math.BigDecimal;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

/** Buy and sell gold on the Buy / Sell tab of the gold and silver portfolio. */
@RunWith(RobolectricTestRunner.class)
public class BuySellMetalTest {

    /**
     * Set by openBuySell and used by the tests for resource strings, so openBuySell runs first.
     */
    private MainActivity main;

    private View openBuySell() throws Exception {
        main = InvestmentSteps.signIn();
        InvestmentSteps.openTile(main, R.string.BUY_SELL_GOLD_SILVER);
        Fragment portfolio = ProgramRunner.currentFragment(main);
        // Runs pending looper work on the portfolio before its tab layout is looked up and a tab
        // selected.
        ProgramRunner.idle();
        ((TabLayout) portfolio.getView().findViewById(R.id.tab_portfolio)).getTabAt(2).select();
        ProgramRunner.waitFor(() -> InvestmentSteps.child(portfolio) instanceof BuySellMetalFragment);
        View form = InvestmentSteps.child(portfolio).getView();
        // The form is used only once "Gold" is the selected metal.
        ProgramRunner.waitFor(() -> "Gold".equals(InvestmentSteps.text(form, R.id.tv_selected_metals_name)));
        ProgramRunner.idle();
        return form;
    }

    private static BigDecimal wallet() {
        return Account.num(InvestmentSteps.account().obj("wallet"), "balance");
    }

    private static BigDecimal gold() {
        // Only the first metalHoldings entry is read, so this stands for gold only while gold is
        // the first entry.
        return Account.num(InvestmentSteps.account().list("metalHoldings").get(0).getAsJsonObject(), "quantity");
    }

    @Test
    public void buysThenSellsGoldThroughTheWallet() throws Exception {
        View form = openBuySell();
        InvestmentSteps.setText(form, R.id.et_amount, "95");
        // 95 / 1900 = 0.05 oz, fee 2.00 + 95 x 0.01 = 2.95
        assertEquals("$97.95", InvestmentSteps.text(form, R.id.tv_total));
        InvestmentSteps.setText(form, R.id.et_pin, "1234");
        form.findViewById(R.id.btn_submit).performClick();
        ProgramRunner.waitFor(() -> InvestmentSteps.dialogText().contains(main.getString(R.string.IDS_CRYPTO_SUCCESS_MESSAGE)));
        // 250.00 - 97.95 = 152.05 is left in the wallet, and gold rises by 0.05 oz to 0.15.
        assertEquals(0, new BigDecimal("152.05").compareTo(wallet()));
        assertEquals(0, new BigDecimal("0.15").compareTo(gold()));

        // Switching to selling changes the price from 1900 to 1880 per oz.
        form.findViewById(R.id.tv_sell).performClick();
        ProgramRunner.idle();
        InvestmentSteps.setText(form, R.id.et_amount, "94");
        // 94 / 1880 = 0.05 oz, fee 2.00 + 0.94, net 91.06
        assertEquals("$91.06", InvestmentSteps.text(form, R.id.tv_total));
        InvestmentSteps.setText(form, R.id.et_pin, "1234");
        form.findViewById(R.id.btn_submit).performClick();
        // The wallet reaches 152.05 + 91.06 = 243.11, polled until the sale has been applied.
        ProgramRunner.waitFor(() -> wallet().compareTo(new BigDecimal("243.11")) == 0);
        // 0.15 - 0.05 = 0.10 oz of gold is left.
        assertEquals(0, new BigDecimal("0.10").compareTo(gold()));
    }

    @Test
    public void emptyAmountOrPinIsNotSent() throws Exception {
        View form = openBuySell();
        // With neither amount nor PIN the amount alert comes first; with an amount but no PIN the
        // PIN alert follows.
        form.findViewById(R.id.btn_submit).performClick();
        ProgramRunner.idle();
        assertTrue(InvestmentSteps.dialogText().contains(main.getString(R.string.IDS_BUY_SELL_NO_AMOUNT_ALERT)));
        InvestmentSteps.setText(form, R.id.et_amount, "95");
        form.findViewById(R.id.btn_submit).performClick();
        ProgramRunner.idle();
        assertTrue(InvestmentSteps.dialogText().contains(main.getString(R.string.IDS_PIN_VALIDATION)));
        // Neither submit reaches the server, so the list keeps its one seeded order.
        assertEquals(1, InvestmentSteps.account().list("metalOrders").size());
    }

    @Test
    public void wrongPinIsRefused() throws Exception {
        View form = openBuySell();
        InvestmentSteps.setText(form, R.id.et_amount, "95");
        InvestmentSteps.setText(form, R.id.et_pin, "9999");
        form.findViewById(R.id.btn_submit).performClick();
        ProgramRunner.waitFor(() -> InvestmentSteps.dialogText().contains("Invalid PIN"));
        assertEquals(0, new BigDecimal("250.00").compareTo(wallet()));
        // The refused order leaves the wallet at 250.00 and adds no order.
        assertEquals(1, InvestmentSteps.account().list("metalOrders").size());
    }
}
