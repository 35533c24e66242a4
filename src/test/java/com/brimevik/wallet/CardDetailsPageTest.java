/*
 * Tests that the dashboard's card screens load the backend's CardDetailsV2 page in a WebView and
 * that this page, fetched over HTTP, shows the seeded card or bank data. Each test signs in, waits
 * for the dashboard and opens the screen. It then reads the WebView's last loaded URL through
 * Robolectric's shadow, checks the query and fetches the page. The virtual card URL carries only a
 * non-empty captchaToken, while the bank info URL adds isPhysicalBankInfo=true.
 */
package com.brimevik.wallet;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.net.Uri;
import android.webkit.WebView;

import androidx.viewpager2.widget.ViewPager2;

import com.brimevik.ProgramRunner;
import com.brimevik.R;
import com.brimevik.view.activity.MainActivity;
import com.brimevik.view.dashboard.PhysicalBankInfo;
import com.brimevik.view.dashboard.ViewDetails;
import com.brimevik.view.fragments.wallet.Fragment_DashBoard;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import java.io.IOException;
import java.io.InputStream;
import java.net.HttpURLConnection;
import java.net.URL;
import java.nio.charset.StandardCharsets;

/** View card details and bank info: the card web pages the dashboard opens. */
@RunWith(RobolectricTestRunner.class)
public class CardDetailsPageTest {

    private MainActivity openDashboard() throws Exception {
        MainActivity main = ProgramRunner.signIn();
        ProgramRunner.waitFor(() -> ProgramRunner.currentFragment(main) instanceof Fragment_DashBoard);
        return main;
    }

    /** The URL the screen's WebView loaded, as a browser takes it (line breaks of the Base64 token dropped). */
    private static String loadedUrl(MainActivity main) {
        WebView web = ProgramRunner.currentFragment(main).getView().findViewById(R.id.webViewChart);
        // The shadow records the URL without loading it; dropping tabs, CR and LF turns a wrapped
        // token such as "abc\ndef" into "abcdef".
        return shadowOf(web).getLastLoadedUrl().replaceAll("[\\t\\r\\n]", "");
    }

    /** Fetches the page as the WebView would. */
    private static String fetch(String url) throws IOException {
        HttpURLConnection connection = (HttpURLConnection) new URL(url).openConnection();
        // getInputStream throws an IOException on an HTTP error status; the 200 check then rejects
        // any other status that still yields a body.
        try (InputStream in = connection.getInputStream()) {
            assertEquals(200, connection.getResponseCode());
            return new String(in.readAllBytes(), StandardCharsets.UTF_8);
        } finally {
            // disconnect runs in finally, so the connection is released even when the read or the
            // assertion fails.
            connection.disconnect();
        }
    }

    @Test
    public void longPressOnVirtualCardShowsItsDetails() throws Exception {
        MainActivity main = openDashboard();
        WebView card = main.findViewById(R.id.virtual_card);
        // Calls the registered long-press listener directly through the shadow instead of
        // simulating a touch sequence.
        shadowOf(card).getOnLongClickListener().onLongClick(card);
        ProgramRunner.waitFor(() -> ProgramRunner.currentFragment(main) instanceof ViewDetails);
        String url = loadedUrl(main);
        Uri uri = Uri.parse(url);
        assertTrue(url, url.startsWith(ProgramRunner.backend().getBaseUrl() + "Pages/CardDetailsV2.aspx?"));
        assertTrue(url, !uri.getQueryParameter("captchaToken").isEmpty());
        // Exactly one query parameter, so captchaToken is all the virtual card's URL carries.
        assertEquals(url, 1, uri.getQueryParameterNames().size());
        String page = fetch(url);
        assertTrue(page, page.contains("Card holder: Alex Morgan"));
        assertTrue(page, page.contains("Card number: 4111 1111 1111 4321"));
        assertTrue(page, page.contains("Expires: 09/29"));
    }

    @Test
    public void bankInfoOfPhysicalCardShowsItsBankNumbers() throws Exception {
        MainActivity main = openDashboard();
        ViewPager2 pager = main.findViewById(R.id.lineChartViewPager);
        // the dashboard puts the physical card first and selects it
        ProgramRunner.waitFor(() -> pager.getAdapter() != null && pager.getAdapter().getItemCount() == 2
                && main.findViewById(R.id.bank_info).isShown());
        // The wait above needs both pager pages and a shown bank_info button, so this click lands
        // on the physical card's button.
        main.findViewById(R.id.bank_info).performClick();
        ProgramRunner.waitFor(() -> ProgramRunner.currentFragment(main) instanceof PhysicalBankInfo);
        String url = loadedUrl(main);
        Uri uri = Uri.parse(url);
        assertTrue(url, url.startsWith(ProgramRunner.backend().getBaseUrl() + "Pages/CardDetailsV2.aspx?"));
        assertTrue(url, !uri.getQueryParameter("captchaToken").isEmpty());
        // This flag tells the bank info request apart from the card details request, which uses
        // the same page path.
        assertEquals(url, "true", uri.getQueryParameter("isPhysicalBankInfo"));
        String page = fetch(url);
        assertTrue(page, page.contains("Account holder: Alex Morgan"));
        assertTrue(page, page.contains("Account number: 900100201"));
        assertTrue(page, page.contains("Routing number: 011000015"));
    }
}
