/*
 * Signs in, opens the gold and silver tile and checks the metal portfolio screen. The screen lands
 * on the market-values child first, so the test selects the first tab of tab_portfolio to swap in
 * the portfolio child. It then reads the balance, the change figures, the single gold holding row
 * and the single purchase in the activity list. Each check polls through ProgramRunner.waitFor or
 * runs after such a wait, because the child fragments and list adapters fill in after the screen
 * appears.
 */
package com.brimevik.investment;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.view.View;
import android.widget.TextView;

import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.RecyclerView;

import com.brimevik.ProgramRunner;
import com.brimevik.R;
import com.brimevik.view.activity.MainActivity;
import com.brimevik.view.fragments.crypto.latest.MktValuesMetalFragment;
import com.brimevik.view.fragments.crypto.latest.MyPortfolioFragment;
import com.google.android.material.tabs.TabLayout;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

/** The gold and silver portfolio, from the Crypto tab's gold and silver tile. */
@RunWith(RobolectricTestRunner.class)
public class MetalPortfolioTest {

    @Test
    public void showsGoldHoldingValueAndHistory() throws Exception {
        MainActivity main = InvestmentSteps.signIn();
        InvestmentSteps.openTile(main, R.string.BUY_SELL_GOLD_SILVER);
        Fragment portfolio = ProgramRunner.currentFragment(main);
        View root = portfolio.getView();
        // the metal mode opens on the market values first
        ProgramRunner.waitFor(() -> InvestmentSteps.child(portfolio) instanceof MktValuesMetalFragment);
        ((TabLayout) root.findViewById(R.id.tab_portfolio)).getTabAt(0).select();
        // Selecting tab 0 is what swaps MyPortfolioFragment in, so the portfolio views are read
        // only after this wait.
        ProgramRunner.waitFor(() -> InvestmentSteps.child(portfolio) instanceof MyPortfolioFragment);
        TextView balance = root.findViewById(R.id.tv_portfolio_balance);
        // 0.1 oz x 1900; 30 days ago 0.1 x 1850; bought for 188.85
        ProgramRunner.waitFor(() -> "$190.00".equals(balance.getText().toString()));
        // The percentage follows the 30-day value move, 190.00 against 185.00, which gives 5 / 185
        // = 2.70%. The dollar figure on the next line is 190.00 - 188.85 = 1.15 over the purchase
        // price.
        assertEquals("(2.70%)", InvestmentSteps.text(root, R.id.tv_percentage));
        assertEquals("$1.15 in last 30 Days", InvestmentSteps.text(root, R.id.tv_change_txt));
        RecyclerView holdings = root.findViewById(R.id.portfolio_list);
        ProgramRunner.waitFor(() -> holdings.getAdapter().getItemCount() == 1);
        String gold = InvestmentSteps.row(holdings, 0);
        // The row text is also the failure message, so a mismatch shows what the row held.
        assertTrue(gold, gold.contains("Gold (AU)") && gold.contains("0.1000") && gold.contains("$190.00"));
        RecyclerView activity = root.findViewById(R.id.activity_list);
        // The activity adapter may not be set yet, so null is checked before counting rows.
        ProgramRunner.waitFor(() -> activity.getAdapter() != null && activity.getAdapter().getItemCount() == 1);
        assertTrue(InvestmentSteps.row(activity, 0).contains("Bought 0.1000000 oz Gold"));
    }
}
