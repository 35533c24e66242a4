/*
 * Turns on a channel setting in the backend config, opens the matching LOAD tile and checks which
 * URL its web view loaded. signInWith edits the config after starting the backend and before
 * launch, so the tiles exist from sign-in. Robolectric's WebView runs no page, so the teller test
 * fetches the page itself and calls onPageFinished by hand to make the app run its script.
 */
package com.brimevik.loadmoney;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.webkit.WebView;

import com.brimevik.ProgramRunner;
import com.brimevik.R;
import com.brimevik.view.activity.MainActivity;
import com.brimevik.view.fragments.wallet.loadmoney.BankTellerLoadWebFragment;
import com.brimevik.view.fragments.wallet.loadmoney.Fragment_Personal_Loan_Processing;

import com.google.gson.JsonObject;

import java.util.List;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

/** The bank teller load and personal loan tiles open their web pages (channel settings turn them on). */
@RunWith(RobolectricTestRunner.class)
public class LoadWebPagesTest {

    private MainActivity signInWith(String key, String value) throws Exception {
        ProgramRunner.startBackend();
        JsonObject config = LoadMoneyNav.account().config();
        // key names the config flag, and both tests pass the string "true" as its value.
        config.addProperty(key, value);
        // Set for both tests; only personalLoanOpensTheLoanPage checks this URL.
        config.addProperty("personalLoanURL", "https://loans.example/apply");
        return ProgramRunner.signIn(ProgramRunner.launch());
    }

    @Test
    public void bankTellerLoadOpensTheTellerPage() throws Exception {
        MainActivity main = signInWith("showBankTellerLoad", "true");
        LoadMoneyNav.openLoadTile(main, R.string.IDS_US_BANK_TELLER_LOAD_CAPS);
        ProgramRunner.waitFor(() -> ProgramRunner.currentFragment(main) instanceof BankTellerLoadWebFragment);
        WebView web = main.findViewById(R.id.webViewChart);
        String page = ProgramRunner.backend().getBaseUrl() + "Pages/NextSteps.aspx";
        assertEquals(page, shadowOf(web).getLastLoadedUrl());
        // Fetching the page directly shows that it defines setInitialData, the function the script
        // call relies on.
        assertTrue(ProgramRunner.fetch(page, null).contains("function setInitialData("));
        // the page has loaded: the app hands its script the token and the page key, and the script loads that part
        shadowOf(web).getWebViewClient().onPageFinished(web, page);
        // The arguments of the script the app ran, in order: index 3 holds the page key and index
        // 1 the token.
        List<String> args = ProgramRunner.scriptArgs(web);
        assertEquals("BANK_TELLER_LOAD", args.get(3));
        // For example, base + "Pages/NextSteps.aspx?key=BANK_TELLER_LOAD", fetched with the token
        // taken from the script.
        String part = ProgramRunner.fetch(page + "?key=" + args.get(3), args.get(1));
        assertTrue(part, part.contains("Account number: 900100201") && part.contains("Routing number: 011000015"));
    }

    @Test
    public void personalLoanOpensTheLoanPage() throws Exception {
        MainActivity main = signInWith("enablePersonalLoanProcessing", "true");
        LoadMoneyNav.openLoadTile(main, R.string.IDS_PERSONAL_LOAN_PROCESSING);
        ProgramRunner.waitFor(() -> ProgramRunner.currentFragment(main) instanceof Fragment_Personal_Loan_Processing);
        WebView web = main.findViewById(R.id.webView);
        // A wait rather than an assert, because the configured URL may load after the fragment
        // appears.
        ProgramRunner.waitFor(() -> "https://loans.example/apply".equals(shadowOf(web).getLastLoadedUrl()));
    }
}
