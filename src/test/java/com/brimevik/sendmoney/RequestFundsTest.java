/*
 * Tests requesting funds from another wallet number. One-to-one requests go through
 * RequestFundFragment, and group requests go through web pages shown in GroupFundsRequestFragment.
 * open signs in, opens the individual request tile and calls request to fill the amount, source
 * number and PIN. After continue, the outcome is read from the latest dialog and the stored
 * fundRequests list. The group test works with the pages directly: groupPage reads the values the
 * app passes to the page script, which supply the API base, bearer token and page key for HTTP
 * calls.
 */
package com.brimevik.sendmoney;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.AlertDialog;
import android.os.Looper;
import android.webkit.WebView;
import android.widget.CheckBox;
import android.widget.EditText;

import androidx.fragment.app.Fragment;

import com.brimevik.ProgramRunner;
import com.brimevik.R;
import com.brimevik.backend.Account;
import com.brimevik.view.activity.MainActivity;
import com.brimevik.view.fragments.wallet.RequestFundFragment;
import com.brimevik.view.fragments.wallet.requestfunds.GroupFundsRequestFragment;

import com.google.gson.JsonArray;
import com.google.gson.JsonObject;

import java.net.HttpURLConnection;
import java.net.URL;
import java.nio.charset.StandardCharsets;
import java.time.Duration;
import java.util.List;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;

/** Request funds from another wallet user (request grid tile); group requests and their history (partner pages). */
@RunWith(RobolectricTestRunner.class)
public class RequestFundsTest {

    private MainActivity open(String amount, String from, String pin) throws Exception {
        MainActivity main = SendMoneyNav.signIn();
        SendMoneyNav.openRequestTile(main, R.string.IDS_INDIVIDUAL_REQUEST);
        ProgramRunner.waitFor(() -> ProgramRunner.currentFragment(main) instanceof RequestFundFragment);
        request(main, amount, from, pin);
        return main;
    }

    /**
     * Fills the three fields and taps the button, stopping before any confirmation so callers
     * choose whether to continue. Form validation messages appear at this point.
     */
    private static void request(MainActivity main, String amount, String from, String pin) {
        ((EditText) main.findViewById(R.id.et_amount)).setText(amount);
        ((EditText) main.findViewById(R.id.et_acc_mobile)).setText(from);
        ((EditText) main.findViewById(R.id.et_pin)).setText(pin);
        main.findViewById(R.id.request_funds_btn).performClick();
        ProgramRunner.idle();
    }

    private static String dialogText() {
        return ProgramRunner.screenText(ShadowDialog.getLatestDialog().getWindow().getDecorView());
    }

    @Test
    public void requestReachesTheOtherMember() throws Exception {
        MainActivity main = open("15", "5552223333", "1234");
        ShadowDialog.getLatestDialog().findViewById(R.id.tvcontinue).performClick();
        ProgramRunner.waitFor(() -> dialogText().contains(main.getString(R.string.IDS_SECURITY_CODE_SUCCESS_MESSAGE)));
        JsonArray requests = ProgramRunner.backend().getStore().account(ProgramRunner.USER).list("fundRequests");
        JsonObject request = requests.get(0).getAsJsonObject();
        assertEquals("5552223333", Account.str(request, "requestedFrom"));
        // The stored request keeps the number as typed and records the amount as 15.00 for an
        // input of 15.
        assertEquals("15.00", Account.str(request, "amount"));
    }

    /** The group page a tile opened has loaded, and the app has handed the page script the API, token and page key. */
    private List<String> groupPage(MainActivity main, Fragment before) throws Exception {
        // Both group tiles open the same fragment class, so the wait also requires a different
        // instance. Passing the previous fragment stops the old page from satisfying the wait.
        ProgramRunner.waitFor(() -> ProgramRunner.currentFragment(main) instanceof GroupFundsRequestFragment
                && ProgramRunner.currentFragment(main) != before);
        WebView web = ProgramRunner.currentFragment(main).getView().findViewById(R.id.webViewChart);
        String url = shadowOf(web).getLastLoadedUrl();
        // The loaded page must define setInitialData2, the script function the app's values are
        // meant for.
        assertTrue(ProgramRunner.fetch(url, null).contains("function setInitialData2("));
        // onPageFinished is called by hand so the app runs its page-finished step, and scriptArgs
        // returns what that step passed to the script. As used here, index 0 is the API base, 1
        // the token and 3 the page key.
        shadowOf(web).getWebViewClient().onPageFinished(web, url);
        return ProgramRunner.scriptArgs(web);
    }

    /** A group request made on the group request page shows on the request history page. */
    @Test
    public void groupRequestShowsInTheHistory() throws Exception {
        MainActivity main = SendMoneyNav.signIn();
        String page = ProgramRunner.backend().getBaseUrl() + "Pages/GroupFundsRequest.aspx";
        SendMoneyNav.openRequestTile(main, R.string.IDS_GROUP_REQUEST);
        List<String> args = groupPage(main, null);
        // Fetches the group form with its key in the query and the token as the second argument.
        String form = ProgramRunner.fetch(page + "?key=" + args.get(3), args.get(1));
        assertTrue(form, form.contains("Request money from a group") && form.contains("send('mobilewallet/GroupFundsRequest'"));
        // the form's Request button: its fields, as JSON, to the API the app handed over
        HttpURLConnection post = (HttpURLConnection) new URL(args.get(0) + "mobilewallet/GroupFundsRequest").openConnection();
        post.setRequestMethod("POST");
        post.setDoOutput(true);
        post.setRequestProperty("Authorization", "Bearer " + args.get(1));
        post.getOutputStream().write("{\"mobileNumbers\": \"5559876543, 5552223333\", \"amount\": \"12.50\", \"note\": \"Dinner\"}"
                .getBytes(StandardCharsets.UTF_8));
        // The reply must report success before the history page is checked.
        assertTrue(new String(post.getInputStream().readAllBytes(), StandardCharsets.UTF_8).contains("\"success\":true"));
        Fragment groupRequest = ProgramRunner.currentFragment(main);
        // Going back returns to the request grid so that the history tile can be tapped.
        main.onBackPressed();
        ProgramRunner.idle();
        SendMoneyNav.tapTile(main, R.string.IDS_REQUEST_FUND_HISTORY);
        // Passing groupRequest makes the wait ignore the page that was just used.
        List<String> history = groupPage(main, groupRequest);
        String list = ProgramRunner.fetch(page + "?key=" + history.get(3), history.get(1));
        // The history line shows the 12.50 asked of each number, the numbers and the note.
        assertTrue(list, list.contains("$12.50 each from 5559876543, 5552223333: Dinner"));
    }

    @Test
    public void unknownWalletIsRefused() throws Exception {
        open("15", "5550009999", "1234");
        ShadowDialog.getLatestDialog().findViewById(R.id.tvcontinue).performClick();
        // An unknown number gets past the form checks and is refused after continue, in a dialog.
        ProgramRunner.waitFor(() -> dialogText().contains("No wallet found for 5550009999"));
    }

    @Test
    public void retryAfterARefusalKeepsTheTip() throws Exception {
        MainActivity main = SendMoneyNav.signIn();
        SendMoneyNav.openRequestTile(main, R.string.IDS_INDIVIDUAL_REQUEST);
        ProgramRunner.waitFor(() -> ProgramRunner.currentFragment(main) instanceof RequestFundFragment);
        main.findViewById(R.id.has_tip).performClick();
        request(main, "15", "5550009999", "1234");
        ShadowDialog.getLatestDialog().findViewById(R.id.tvcontinue).performClick();
        ProgramRunner.waitFor(() -> dialogText().contains("No wallet found for 5550009999"));
        ((AlertDialog) ShadowDialog.getLatestDialog()).getButton(AlertDialog.BUTTON_NEGATIVE).performClick();
        assertTrue(((CheckBox) main.findViewById(R.id.has_tip)).isChecked());
        // The continue button takes one tap in five seconds.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(5));
        request(main, "15", "5552223333", "1234");
        ShadowDialog.getLatestDialog().findViewById(R.id.tvcontinue).performClick();
        ProgramRunner.waitFor(() -> dialogText().contains(main.getString(R.string.IDS_SECURITY_CODE_SUCCESS_MESSAGE)));
        JsonArray requests = ProgramRunner.backend().getStore().account(ProgramRunner.USER).list("fundRequests");
        // The stored request carries tip Y, from the box ticked before the refusal.
        assertEquals("Y", Account.str(requests.get(0).getAsJsonObject(), "tip"));
    }

    @Test
    public void zeroAmountIsChecked() throws Exception {
        MainActivity main = open("0", "5552223333", "1234");
        // A zero amount is reported in a dialog rather than a toast, read straight after the tap.
        assertTrue(dialogText().contains(main.getString(R.string.IDS_INVALID_AMOUNT)));
    }

    @Test
    public void emptyWalletNumberIsChecked() throws Exception {
        MainActivity main = open("15", "", "1234");
        // An empty wallet number is also reported in a dialog straight after the tap.
        assertTrue(dialogText().contains(main.getString(R.string.IDS_PHONENUMBER_INVALID)));
    }
}
