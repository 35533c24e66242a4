package com.brimevik.view.fragments.crypto.latest;

import com.brimevik.R;

/**
 * It is used to View the Equity Set Portfolio: the equity web screen on the equity-set page.
 */
public class EquitySetPortfolioFragmentWV extends EquityPortfolioFragmentWV {

    @Override
    String equityPage() {
        return "mcash_portal/equity/equity_set.aspx";
    }

    @Override
    int titleId() {
        return R.string.IDS_STOCK_MARKET_EQUITIES;
    }
}
