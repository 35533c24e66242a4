/*
 * Drives the crypto portfolio's pending-order list to cancel its single order, checking that the
 * confirm dialog names orderId #3. askToCancel does the shared navigation and returns the open
 * dialog, so each test chooses what happens before tapping yes. order() reads that same order
 * straight from the backend account data, so the tests can check or change its status. One test
 * confirms and expects the order Cancelled and the held amount back in the wallet; the other marks
 * the order Settled first and expects a refusal with the wallet untouched.
 */
package com.brimevik.investment;

import static org.junit.Assert.assertEquals;

import android.app.Dialog;
import android.view.View;

import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.RecyclerView;

import com.brimevik.ProgramRunner;
import com.brimevik.R;
import com.brimevik.backend.Account;
import com.brimevik.view.activity.MainActivity;
import com.brimevik.view.fragments.crypto.PendingOrderFragment;

import com.google.gson.JsonObject;

import java.math.BigDecimal;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

/** Cancel an unsettled crypto order from the portfolio's pending orders. */
@RunWith(RobolectricTestRunner.class)
public class PendingOrderTest {

    /** Opens the pending orders of the crypto portfolio and asks to cancel the first one; returns the confirm dialog. */
    private static Dialog askToCancel(MainActivity main) {
        InvestmentSteps.openTile(main, R.string.CRYPTO_DIGITAL_ASSETS);
        Fragment portfolio = ProgramRunner.currentFragment(main);
        // The pending-order view is looked up only after it exists, so the test waits for it
        // before clicking.
        ProgramRunner.waitFor(() -> portfolio.getView().findViewById(R.id.view_pending_order) != null);
        portfolio.getView().findViewById(R.id.view_pending_order).performClick();
        ProgramRunner.waitFor(() -> InvestmentSteps.child(portfolio) instanceof PendingOrderFragment);
        RecyclerView list = InvestmentSteps.child(portfolio).getView().findViewById(R.id.activity_list);
        ProgramRunner.waitFor(() -> list.getAdapter() != null && list.getAdapter().getItemCount() == 1);
        InvestmentSteps.tapInRow(list, 0, R.id.btn_cancel_order);
        Dialog confirm = InvestmentSteps.latestDialog();
        // The title names the order by its id, which ties the one listed row to the order read by
        // order().
        assertEquals("Are you sure you want to cancel this orderId #3", InvestmentSteps.text(confirm.getWindow().getDecorView(), R.id.tv_title));
        return confirm;
    }

    private static JsonObject order() {
        // Index 2 is the third entry of cryptoOrders, the order the dialog names as orderId #3.
        return InvestmentSteps.account().list("cryptoOrders").get(2).getAsJsonObject();
    }

    @Test
    public void cancelRestoresTheHeldMoney() throws Exception {
        MainActivity main = InvestmentSteps.signIn();
        askToCancel(main).findViewById(R.id.txt_yes).performClick();
        ProgramRunner.waitFor(() -> "Cancelled".equals(Account.str(order(), "status")));
        ProgramRunner.waitFor(() -> "Your cancellation request processed successfully".equals(InvestmentSteps.toast()));
        // the limit buy held 0.05 x 1800 + 2.40 fee
        assertEquals(0, new BigDecimal("342.40").compareTo(Account.num(InvestmentSteps.account().obj("wallet"), "balance")));
    }

    @Test
    public void anOrderSettledMeanwhileIsRefused() throws Exception {
        MainActivity main = InvestmentSteps.signIn();
        Dialog confirm = askToCancel(main);
        // Changes the stored order after the dialog is up, so the cancel request meets an order
        // that is no longer unsettled.
        order().addProperty("status", "Settled");
        confirm.findViewById(R.id.txt_yes).performClick();
        ProgramRunner.waitFor(() -> "Only an unsettled order can be cancelled".equals(InvestmentSteps.toast()));
        ProgramRunner.idle();
        // The animation view must be hidden again once the refusal toast has shown.
        assertEquals(View.GONE, main.findViewById(R.id.animation_view).getVisibility());
        // 250.00 is the balance with the order still holding its 92.40; a successful cancel gives
        // 250.00 + 0.05 x 1800 + 2.40 = 342.40.
        assertEquals(0, new BigDecimal("250.00").compareTo(Account.num(InvestmentSteps.account().obj("wallet"), "balance")));
    }
}
