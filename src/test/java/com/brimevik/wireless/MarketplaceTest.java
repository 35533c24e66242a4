/*
 * Exercises the marketplace tab and the top-up form reached from it. A shared helper starts the
 * backend, enables the marketplace in the user's config with a store URL served by that backend,
 * signs in and waits until the tab's WebView has loaded a URL. The purchase test then acts as the
 * WebView itself. It fetches the store and buy pages over HTTP, lets the backend record a pending
 * payment, and hands the page's message to the app's JavaScript bridge by reflection. The top-up
 * tests feed a top-up URL to the WebView client and check the supplier list kept in Info and the
 * request button.
 */
package com.brimevik.wireless;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.view.View;
import android.webkit.WebView;
import android.widget.EditText;

import com.brimevik.ProgramRunner;
import com.brimevik.R;
import com.brimevik.backend.Account;
import com.brimevik.view.activity.Info;
import com.brimevik.view.activity.MainActivity;
import com.brimevik.view.fragments.wallet.HistoryDetailsFragment_new;
import com.brimevik.view.fragments.wallet.sendmoney.TransferToOutSideUsingWireless;
import com.brimevik.view.fragments.wireless.MarketPlaceFragment;
import com.brimevik.view.fragments.wireless.SendMoneyToWireless;

import com.google.gson.JsonArray;
import com.google.gson.JsonObject;

import java.io.InputStream;
import java.net.URL;
import java.nio.charset.StandardCharsets;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

/**
 * Buy on the marketplace tab (the stand-in partner site) and get the order as a pending payment; the
 * marketplace's international top-up link opens the older top-up form, which asks the backend for suppliers and
 * goes on to the supplier's top-up form (the backend preselects the Mobile Top-up type).
 */
@RunWith(RobolectricTestRunner.class)
public class MarketplaceTest {

    private static String get(String url) throws Exception {
        // Reads the whole response body as UTF-8; try-with-resources closes the stream even when
        // reading fails.
        try (InputStream in = new URL(url).openStream()) {
            return new String(in.readAllBytes(), StandardCharsets.UTF_8);
        }
    }

    /** A user whose channel offers the marketplace, on the marketplace tab. */
    private static WebView openMarketplace(MainActivity[] main) throws Exception {
        // The backend starts before launch, so the config edits below are in place when the app
        // signs in.
        ProgramRunner.startBackend();
        JsonObject config = WirelessSteps.account().config();
        config.addProperty("enableMarketPlace", true);
        // The URL ends in token=, and the test later cuts the token out of the loaded URL from
        // that point.
        config.addProperty("marketPlaceURL", ProgramRunner.backend().getBaseUrl() + "marketplace/store?token=");
        // The activity goes out through the one-element array because the return value is the
        // WebView.
        main[0] = ProgramRunner.signIn(ProgramRunner.launch());
        MainActivity activity = main[0];
        WirelessSteps.mark();
        activity.findViewById(R.id.layout_marketplace).performClick();
        ProgramRunner.waitFor(() -> ProgramRunner.currentFragment(activity) instanceof MarketPlaceFragment
                && shadowOf((WebView) activity.findViewById(R.id.webView)).getLastLoadedUrl() != null);
        return activity.findViewById(R.id.webView);
    }

    @Test
    public void aMarketplacePurchaseOpensThePendingPayment() throws Exception {
        MainActivity[] main = new MainActivity[1];
        WebView web = openMarketplace(main);
        String store = shadowOf(web).getLastLoadedUrl();
        // Six is the length of token=, so the substring begins right after it.
        String token = store.substring(store.indexOf("token=") + 6);
        assertTrue(get(store).contains("Wireless earbuds $49.99"));
        // The buy page is fetched directly for product 701, and fetching it is what leaves the new
        // order in the backend.
        String buy = ProgramRunner.backend().getBaseUrl() + "marketplace/buy?token=" + token + "&productId=701";
        String page = get(buy);
        JsonArray pending = WirelessSteps.account().list("pendingPayments");
        // The newest pending payment is the last entry; its amount is negative, a debit of 49.99.
        JsonObject order = pending.get(pending.size() - 1).getAsJsonObject();
        assertEquals("-49.99", Account.str(order, "amount"));
        // the WebView shows the page, whose script hands the order to the app's bridge
        shadowOf(web).getWebViewClient().onPageStarted(web, buy, null);
        // Twenty-one is the length of showMessageInNative(' so the message starts just after the
        // opening quote and ends where the closing quote and script tag begin.
        String message = page.substring(page.indexOf("showMessageInNative('") + 21, page.indexOf("');</script>"));
        Object bridge = shadowOf(web).getJavascriptInterface("JSBridge");
        // The bridge object's class is not known here, so its showMessageInNative method, which
        // takes the message string, is looked up and invoked by reflection.
        bridge.getClass().getMethod("showMessageInNative", String.class).invoke(bridge, message);
        ProgramRunner.waitFor(() -> ProgramRunner.currentFragment(main[0]) instanceof HistoryDetailsFragment_new);
        // The app's static pending list must end with the same transactionId as the backend's
        // order.
        assertEquals(Account.str(order, "transactionId"), Info.pending_list.get(Info.pending_list.size() - 1).get("transactionId"));
    }

    private static MainActivity openTopUp() throws Exception {
        MainActivity[] main = new MainActivity[1];
        WebView web = openMarketplace(main);
        // Passing the top-up URL to shouldOverrideUrlLoading plays the part of a link tap inside
        // the page.
        shadowOf(web).getWebViewClient().shouldOverrideUrlLoading(web, ProgramRunner.backend().getBaseUrl() + "marketplace/ding_transfer.aspx");
        ProgramRunner.waitFor(() -> ProgramRunner.currentFragment(main[0]) instanceof SendMoneyToWireless);
        ProgramRunner.idle();
        return main[0];
    }

    @Test
    public void theTopUpFormListsTheSuppliersAndGoesOnToTheSuppliersForm() throws Exception {
        MainActivity main = openTopUp();
        ((EditText) main.findViewById(R.id.et_amount)).setText("20");
        WirelessSteps.pick(main, R.id.txt_Country_Name, "Mexico");
        // The suppliers are read from the static Info.supplierList; an amount of 20 for Mexico
        // leaves exactly one supplier, whose action page is ding.
        ProgramRunner.waitFor(() -> Info.supplierList != null && Info.supplierList.size() == 1);
        assertEquals("ding", Info.supplierList.get(0).getActionPage());
        // With a supplier in the list, the request button is visible and leads on to the
        // supplier's top-up form.
        assertEquals(View.VISIBLE, main.findViewById(R.id.request_funds_btn).getVisibility());
        main.findViewById(R.id.request_funds_btn).performClick();
        ProgramRunner.waitFor(() -> ProgramRunner.currentFragment(main) instanceof TransferToOutSideUsingWireless);
    }

    @Test
    public void anAmountAboveEverySuppliersLimitIsRefused() throws Exception {
        MainActivity main = openTopUp();
        ((EditText) main.findViewById(R.id.et_amount)).setText("500");
        WirelessSteps.pick(main, R.id.txt_Country_Name, "Mexico");
        // An amount of 500 leaves no supplier, and the button must then be GONE, not merely
        // hidden.
        ProgramRunner.waitFor(() -> Info.supplierList != null && Info.supplierList.isEmpty()
                && main.findViewById(R.id.request_funds_btn).getVisibility() == View.GONE);
    }

    @Test
    public void aCountryIsRequired() throws Exception {
        MainActivity main = openTopUp();
        // The button is tapped with no country picked, so the required-country toast is expected.
        main.findViewById(R.id.request_funds_btn).performClick();
        WirelessSteps.toast(main.getString(R.string.please_select_country));
    }
}
