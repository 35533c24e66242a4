/*
 * Covers two entry paths that end in a web page. The sign-up test sets channel flags on the
 * backend before launch and checks the URL the sign-up screen loads. The SIM test marks the
 * account as waiting for activation, signs in by hand, and expects two started intents: the
 * activation screen first, then the main screen. It then fetches the activation page over HTTP
 * itself, checks that the backend cleared the flag, and calls the page-finished callback with a
 * success URL to drive the success dialog and return to the main screen.
 */
package com.brimevik.start;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.view.View;
import android.webkit.WebView;

import com.brimevik.ProgramRunner;
import com.brimevik.R;
import com.brimevik.view.activity.LoginActivity;
import com.brimevik.view.activity.MainActivity;
import com.brimevik.view.activity.Signup_Webview;
import com.brimevik.view.activity.Wireless_SIM_Activation;
import com.brimevik.view.fragments.wallet.Fragment_DashBoard;
import com.google.gson.JsonObject;

import java.io.InputStream;
import java.net.URL;
import java.nio.charset.StandardCharsets;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

/** Sign-up page from the launcher, SIM activation after sign-in; the pages are web pages. */
@RunWith(RobolectricTestRunner.class)
public class WebEntryTest {

    /** When the backend offers sign-up on the web, the launcher's sign-up button opens its page. */
    @Test
    public void signUpOpensOfferedPage() throws Exception {
        ProgramRunner.startBackend();
        // Set before launch so the login screen starts with sign-up offered at this URL.
        ProgramRunner.backend().getStore().channel().addProperty("enableSignupWebPOS", true);
        ProgramRunner.backend().getStore().channel().addProperty("signupUrl", "https://wallet.example/signup");
        LoginActivity login = ProgramRunner.launch();
        // Waits rather than asserting, as the button's visibility can change after launch.
        ProgramRunner.waitFor(() -> login.findViewById(R.id.sign_up_btn).getVisibility() == View.VISIBLE);
        StartSteps.click(login, R.id.sign_up_btn);
        Intent next = StartSteps.nextStarted(login);
        // Robolectric only records started intents, so the recorded one is turned into a running
        // activity here.
        Signup_Webview signUp = Robolectric.buildActivity(Signup_Webview.class, next).setup().get();
        WebView page = signUp.findViewById(R.id.webView);
        // getLastLoadedUrl reports the last loadUrl argument; Robolectric's WebView fetches
        // nothing.
        assertEquals("https://wallet.example/signup", shadowOf(page).getLastLoadedUrl());
    }

    /**
     * Reads the whole body of an HTTP GET as UTF-8; try-with-resources closes the stream even if
     * reading fails.
     */
    private static String get(String url) throws Exception {
        try (InputStream in = new URL(url).openStream()) {
            return new String(in.readAllBytes(), StandardCharsets.UTF_8);
        }
    }

    /** A line waiting for its SIM card opens the backend's activation page after sign-in, then the main screen. */
    @Test
    public void pendingSimActivatedAfterSignIn() throws Exception {
        ProgramRunner.startBackend();
        JsonObject config = StartSteps.account().config();
        // The flag is stored as the string "true", and the check below expects the string "false".
        config.addProperty("pendingSimActivation", "true");
        // Points at the backend's own page so the test can fetch it with get below.
        config.addProperty("simActivationURL", ProgramRunner.backend().getBaseUrl() + "Pages/SimActivation.aspx?activationId=9001");
        LoginActivity login = ProgramRunner.launch();
        StartSteps.type(login, R.id.et_username, ProgramRunner.USER);
        StartSteps.type(login, R.id.et_password, ProgramRunner.PASSWORD);
        StartSteps.click(login, R.id.sign_in_btn);
        ProgramRunner.waitFor(() -> login.findViewById(R.id.et_security_code) != null);
        StartSteps.type(login, R.id.et_security_code, ProgramRunner.SECURITY_CODE);
        StartSteps.click(login, R.id.submit_btn);
        Intent next = StartSteps.nextStarted(login);
        // With the first intent taken by nextStarted, this is the next one queued.
        Intent below = shadowOf(login).getNextStartedActivity();
        assertEquals(Wireless_SIM_Activation.class.getName(), next.getComponent().getClassName());
        assertEquals(MainActivity.class.getName(), below.getComponent().getClassName());
        Wireless_SIM_Activation sim = Robolectric.buildActivity(Wireless_SIM_Activation.class, next).setup().get();
        WebView page = sim.findViewById(R.id.webViewChart);
        String url = shadowOf(page).getLastLoadedUrl();
        // Fetching with a SIM number acts as the page's submit; the reply must contain "#success".
        assertTrue(get(url + "&sim=8901260000000000042").contains("#success"));
        // The fetch changed the same config object the test edited, setting the flag to "false".
        assertEquals("false", config.get("pendingSimActivation").getAsString());
        // Robolectric's WebView fires no client callbacks, so the test calls onPageFinished itself
        // with the success URL.
        shadowOf(page).getWebViewClient().onPageFinished(page, url + "#success");
        StartSteps.waitForDialog(sim.getString(R.string.IDS_SUCCESS_TITLE));
        StartSteps.pressOk();
        // Pressing OK on the success dialog finishes the activation screen.
        assertTrue(sim.isFinishing());
        // The main screen's intent is likewise built into an activity by hand.
        MainActivity main = Robolectric.buildActivity(MainActivity.class, below).setup().get();
        ProgramRunner.waitFor(() -> ProgramRunner.currentFragment(main) instanceof Fragment_DashBoard);
    }
}
