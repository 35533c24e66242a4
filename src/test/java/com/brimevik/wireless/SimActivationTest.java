/*
 * Checks SIM activation for a line flagged as pending. openActivation seeds the backend's account
 * config with the pending flag and an activation page URL before launch, taps the wireless tab,
 * accepts the activation prompt and returns the activation fragment's WebView. The tests fetch
 * that page over HTTP with get and append a sim parameter to submit a number. They then hand the
 * result URL to the WebView's client through onPageFinished, because the shadow WebView only
 * records URLs. The alert the app shows is checked against whether that URL ends in #success or
 * #failed.
 */
package com.brimevik.wireless;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.webkit.WebView;

import com.brimevik.ProgramRunner;
import com.brimevik.R;
import com.brimevik.backend.Account;
import com.brimevik.view.activity.MainActivity;
import com.brimevik.view.fragments.wireless.Fragment_SimActivation_Wireless;

import com.google.gson.JsonObject;

import java.io.InputStream;
import java.net.URL;
import java.nio.charset.StandardCharsets;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

/** A line waiting for its SIM card: the wireless home offers activation, the backend's page activates it. */
@RunWith(RobolectricTestRunner.class)
public class SimActivationTest {

    /**
     * Reads the whole response body as UTF-8; try-with-resources closes the stream even when
     * reading throws.
     */
    private static String get(String url) throws Exception {
        try (InputStream in = new URL(url).openStream()) {
            return new String(in.readAllBytes(), StandardCharsets.UTF_8);
        }
    }

    /**
     * The activity comes back through the one-element array because the return value is already
     * the WebView. The config is edited before launch and sign-in so the app sees the pending
     * state from the start.
     */
    private static WebView openActivation(MainActivity[] main) throws Exception {
        ProgramRunner.startBackend();
        JsonObject config = WirelessSteps.account().config();
        config.addProperty("pendingSimActivation", "true");
        config.addProperty("simActivationURL", ProgramRunner.backend().getBaseUrl() + "Pages/SimActivation.aspx?activationId=9001");
        main[0] = ProgramRunner.signIn(ProgramRunner.launch());
        MainActivity activity = main[0];
        WirelessSteps.mark();
        activity.findViewById(R.id.layout_wireless).performClick();
        // For a pending line, tapping the wireless tab is expected to raise the activation prompt.
        assertEquals(activity.getString(R.string.IDS_Activate_WIRELESS_SIM_Card), WirelessSteps.alertMessage(null));
        WirelessSteps.alertOk();
        ProgramRunner.waitFor(() -> ProgramRunner.currentFragment(activity) instanceof Fragment_SimActivation_Wireless);
        return activity.findViewById(R.id.webViewChart);
    }

    @Test
    public void activatesTheSimOnTheBackendsPage() throws Exception {
        MainActivity[] main = new MainActivity[1];
        WebView web = openActivation(main);
        String url = shadowOf(web).getLastLoadedUrl();
        assertTrue(get(url).contains("Activate your SIM card"));
        // A 19-digit SIM is expected to give a page containing #success. It should also write the
        // SIM onto the line's device and set the pending flag to false, checked below.
        String result = get(url + "&sim=8901260000000000042");
        assertTrue(result, result.contains("#success"));
        assertEquals("8901260000000000042", Account.str(WirelessSteps.line().getAsJsonObject("device"), "sim"));
        assertEquals("false", Account.str(WirelessSteps.account().config(), "pendingSimActivation"));
        // The shadow WebView loads nothing, so the test calls the client's onPageFinished itself
        // with the result URL to trigger the app's alert.
        shadowOf(web).getWebViewClient().onPageFinished(web, url + "#success");
        assertEquals(main[0].getString(R.string.IDS_SUCCESS_TITLE), WirelessSteps.alertMessage(null));
    }

    @Test
    public void aShortSimNumberFails() throws Exception {
        MainActivity[] main = new MainActivity[1];
        WebView web = openActivation(main);
        String url = shadowOf(web).getLastLoadedUrl();
        // A 4-digit SIM is refused: the page carries #failed and the pending flag stays true.
        assertTrue(get(url + "&sim=1234").contains("#failed"));
        assertEquals("true", Account.str(WirelessSteps.account().config(), "pendingSimActivation"));
        shadowOf(web).getWebViewClient().onPageFinished(web, url + "#failed");
        assertEquals(main[0].getString(R.string.IDS_FAILED_TITLE), WirelessSteps.alertMessage(null));
    }
}
