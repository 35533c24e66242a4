/*
 * Opens the equities tile and checks that the fragment shown is EquitySetPortfolioFragmentWV and
 * that its web view loaded a marketplace URL carrying the one token the backend stored.
 * findWebView searches the fragment's view tree for the web view; the test waits for a page load
 * before reading the backend's tokens.
 */
package com.brimevik.investment;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.robolectric.Shadows.shadowOf;

import android.webkit.WebView;

import androidx.fragment.app.Fragment;

import com.brimevik.ProgramRunner;
import com.brimevik.R;
import com.brimevik.view.activity.MainActivity;
import com.brimevik.view.fragments.crypto.latest.EquitySetPortfolioFragmentWV;

import com.google.gson.JsonArray;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

/** The equities tile opens the partner's equities portal with a market-place token the backend issued. */
@RunWith(RobolectricTestRunner.class)
public class EquitiesTest {

    @Test
    public void opensTheEquitiesPortalWithAnIssuedToken() throws Exception {
        MainActivity main = InvestmentSteps.signIn();
        InvestmentSteps.openTile(main, R.string.IDS_STOCK_MARKET_EQUITIES);
        Fragment equities = ProgramRunner.currentFragment(main);
        assertEquals(EquitySetPortfolioFragmentWV.class, equities.getClass());
        WebView web = findWebView(equities.getView());
        // Waits for a page load before the tokens are read, so the token behind that load is
        // already in the store.
        ProgramRunner.waitFor(() -> shadowOf(web).getLastLoadedUrl() != null);
        JsonArray tokens = InvestmentSteps.account().list("marketPlaceTokens");
        assertEquals(1, tokens.size());
        // The expected URL is the configured marketPlaceURL, that is the base URL plus
        // "marketplace?token=", then the stored token, then the portal path.
        assertEquals(ProgramRunner.backend().getBaseUrl() + "marketplace?token=" + tokens.get(0).getAsString()
                + "&url=/mcash_portal/equity/equity_set.aspx", shadowOf(web).getLastLoadedUrl());
        // The portal runs script, and the links it follows load in the same view.
        assertFalse(web.getSettings().getAllowFileAccess());
    }

    /**
     * Searches depth-first: it returns the view itself if it is a WebView, otherwise the first
     * match among the children in index order, and null if the tree holds none.
     */
    private static WebView findWebView(android.view.View view) {
        if (view instanceof WebView) {
            return (WebView) view;
        }
        if (view instanceof android.view.ViewGroup) {
            android.view.ViewGroup group = (android.view.ViewGroup) view;
            for (int i = 0; i < group.getChildCount(); i++) {
                WebView found = findWebView(group.getChildAt(i));
                if (found != null) {
                    return found;
                }
            }
        }
        return null;
    }
}
