/*
 * Checks that the bill payments tile loads the partner bill-pay page in a web view, using the
 * account's newest access token. The loaded URL is compared against the last entry of the
 * account's token list. That URL is then fetched to check that the page lists the bill.
 */
package com.brimevik.sendmoney;

import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.webkit.WebView;

import com.brimevik.ProgramRunner;
import com.brimevik.R;
import com.brimevik.view.activity.MainActivity;
import com.brimevik.view.fragments.wallet.sendmoney.BillPayWVUsingSigueFragment;

import com.google.gson.JsonArray;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

/** Pay a bill: the send grid's bill payments tile opens the partner's bill-pay page with a fresh access token. */
@RunWith(RobolectricTestRunner.class)
public class BillPayWebTest {

    @Test
    public void opensTheBillPayPageWithANewToken() throws Exception {
        MainActivity main = SendMoneyNav.signIn();
        SendMoneyNav.openSendTile(main, R.string.IDS_BILL_PAYMENTS);
        // Waits for both the fragment and a first URL load, because the URL is read on the next
        // line.
        ProgramRunner.waitFor(() -> ProgramRunner.currentFragment(main) instanceof BillPayWVUsingSigueFragment
                && shadowOf((WebView) main.findViewById(R.id.webView)).getLastLoadedUrl() != null);
        String url = shadowOf((WebView) main.findViewById(R.id.webView)).getLastLoadedUrl();
        JsonArray tokens = ProgramRunner.backend().getStore().account(ProgramRunner.USER).list("marketPlaceTokens");
        // The last list entry is the newest token. The URL must end with it, followed by the page
        // path parameter.
        assertTrue(url, url.endsWith(tokens.get(tokens.size() - 1).getAsString() + "&url=/mcash_portal/siguebillpayment.aspx"));
        // null is given as fetch's second argument, where the group-request tests pass the token
        // the app handed over.
        String page = ProgramRunner.fetch(url, null);
        assertTrue(page, page.contains("Bill payments") && page.contains("City Power account 778899 $45.00 Active"));
    }
}
