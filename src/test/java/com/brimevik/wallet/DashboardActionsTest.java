/*
 * Tests actions started from the home dashboard, each checked against the account state the
 * backend keeps. They cover the order of security activity, the payment processing widget and its
 * PDF link, and refer-a-friend by email. They also cover the physical card activation pop-up and
 * dialog, and ordering cards after a soft failure whose documents were approved. Several tests
 * change the account before or after sign-in: physicalCardAwaitingActivation marks a physical card
 * as pending, and soft failures are added before the dashboard is reloaded by tapping home.
 * Assertions then poll the same JsonObjects the backend updates, such as a card's status or a
 * failure's cardOrdered flag.
 */
package com.brimevik.wallet;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.graphics.drawable.BitmapDrawable;
import android.net.Uri;
import android.view.View;
import android.webkit.WebView;
import android.widget.EditText;
import android.widget.ImageView;

import androidx.viewpager2.widget.ViewPager2;

import com.brimevik.ProgramRunner;
import com.brimevik.R;
import com.brimevik.backend.Account;
import com.brimevik.view.activity.MainActivity;
import com.brimevik.view.dashboard.Fragment_Customer_Payment;
import com.brimevik.view.fragments.wallet.Fragment_CPP_WebViewLink;
import com.brimevik.view.fragments.wallet.Fragment_DashBoard;
import com.brimevik.view.fragments.wallet.Fragment_Security_items;
import com.google.gson.JsonObject;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;

/**
 * Security activity, refer a friend, activate a physical card and order one after document approval, the payment
 * widget's payment processing page: from the home dashboard.
 */
@RunWith(RobolectricTestRunner.class)
public class DashboardActionsTest {

    private MainActivity openDashboard() throws Exception {
        MainActivity main = ProgramRunner.signIn();
        ProgramRunner.waitFor(() -> ProgramRunner.currentFragment(main) instanceof Fragment_DashBoard);
        return main;
    }

    @Test
    public void securityActivityNewestFirst() throws Exception {
        MainActivity main = openDashboard();
        main.findViewById(R.id.btn_security).performClick();
        // Waits for the newest event's text, so the list is filled before its order is checked.
        ProgramRunner.waitFor(() -> ProgramRunner.currentFragment(main) instanceof Fragment_Security_items
                && ProgramRunner.screenText(main).contains("New device signed in"));
        String screen = ProgramRunner.screenText(main);
        // Newest first means "New device signed in" comes earlier in the screen text than
        // "Password changed".
        assertTrue(screen, screen.indexOf("New device signed in") < screen.indexOf("Password changed"));
        assertTrue(screen, screen.contains("10.0.0.40"));
        // the date and the time of the newest event, each whole in its own view
        assertTrue(screen, screen.contains("\n06/03/25\n") && screen.contains("\n07:42 PM\n"));
    }

    @Test
    public void paymentWidgetOpensThePaymentProcessingPage() throws Exception {
        ProgramRunner.startBackend();
        // Set before launch and sign-in, so the dashboard shows the payment title this test
        // clicks.
        WalletSteps.account().config().addProperty("enablePaymentProcessingWidget", "true");
        MainActivity main = ProgramRunner.signIn(ProgramRunner.launch());
        ProgramRunner.waitFor(() -> ProgramRunner.currentFragment(main) instanceof Fragment_DashBoard);
        main.findViewById(R.id.tvPaymentTitle).performClick();
        ProgramRunner.waitFor(() -> ProgramRunner.currentFragment(main) instanceof Fragment_Customer_Payment);
        WebView web = ProgramRunner.currentFragment(main).getView().findViewById(R.id.webView);
        // the header shows the wallet's logo from the server
        ImageView logo = ProgramRunner.currentFragment(main).getView().findViewById(R.id.logo_view);
        // Waiting for the logo bitmap makes sure the header's image has arrived before the page is
        // checked.
        ProgramRunner.waitFor(() -> logo.getDrawable() instanceof BitmapDrawable);
        // Tabs and line breaks are dropped before fetching, as a browser would drop them.
        String url = shadowOf(web).getLastLoadedUrl().replaceAll("[\\t\\r\\n]", "");
        String page = ProgramRunner.fetch(url, null);
        assertTrue(page, page.contains("Customers pay you at wallet number (555) 123-4567"));
        // the page's document link
        String document = Uri.parse(url).buildUpon().clearQuery().path("/Pages/CustomerPaymentProcessing.pdf").build().toString();
        assertTrue(page, page.contains("href=\"CustomerPaymentProcessing.pdf\""));
        // A PDF file begins with the %PDF- header, so the fetched body is the document itself.
        assertTrue(ProgramRunner.fetch(document, null).startsWith("%PDF-1.4"));
        // true means the WebView client handles this link itself instead of loading it in place,
        // and the wait below expects the link screen that follows.
        assertTrue(shadowOf(web).getWebViewClient().shouldOverrideUrlLoading(web, document));
        // the link's screen downloads the document from the backend's http address and hands it to the viewer
        ProgramRunner.waitFor(() -> ProgramRunner.currentFragment(main) instanceof Fragment_CPP_WebViewLink
                && main.findViewById(R.id.animation_view).getVisibility() == View.GONE);
    }

    private void referByEmail(MainActivity main, String email) {
        ((EditText) main.findViewById(R.id.refer_edtemail)).setText(email);
        main.findViewById(R.id.btn_Email_Now).performClick();
    }

    @Test
    public void referAFriendByEmail() throws Exception {
        MainActivity main = openDashboard();
        referByEmail(main, "friend@mail.test");
        Account account = WalletSteps.account();
        // Waits for the backend to store exactly one referral, then checks it holds the entered
        // address.
        ProgramRunner.waitFor(() -> account.list("referrals").size() == 1);
        assertEquals("friend@mail.test", Account.str(account.list("referrals").get(0).getAsJsonObject(), "email"));
        ProgramRunner.waitFor(() -> WalletSteps.dialogText().contains(main.getString(R.string.IDS_REFER_A_FRIEND_SUCCESS)));
    }

    @Test
    public void invalidReferralEmailIsRejected() throws Exception {
        MainActivity main = openDashboard();
        // The address lacks a domain suffix and is rejected in the app, so the toast is read at
        // once and no referral is stored.
        referByEmail(main, "friend@mail");
        assertEquals(main.getString(R.string.IDS_INVALID_EMAIL), WalletSteps.toast());
        assertEquals(0, WalletSteps.account().list("referrals").size());
    }

    @Test
    public void referringTheSameFriendTwiceIsRefused() throws Exception {
        MainActivity main = openDashboard();
        JsonObject earlier = new JsonObject();
        earlier.addProperty("email", "friend@mail.test");
        // Puts an earlier referral straight into the account, so the backend finds this address
        // already invited.
        WalletSteps.account().list("referrals").add(earlier);
        referByEmail(main, "friend@mail.test");
        ProgramRunner.waitFor(() -> "You have already invited this friend".equals(WalletSteps.toast()));
        assertEquals(1, WalletSteps.account().list("referrals").size());
    }

    /**
     * Changes the account in place: the first debit card with cardTypeAlias P becomes
     * PENDING_ACTIVATION with isActivated "False". The same object is returned so callers can poll
     * its fields, and the test fails if the account has no such card.
     */
    private JsonObject physicalCardAwaitingActivation() {
        for (com.google.gson.JsonElement element : WalletSteps.account().list("debitCards")) {
            JsonObject card = element.getAsJsonObject();
            if ("P".equals(Account.str(card, "cardTypeAlias"))) {
                card.addProperty("status", "PENDING_ACTIVATION");
                card.addProperty("isActivated", "False");
                return card;
            }
        }
        throw new AssertionError("no physical card seeded");
    }

    @Test
    public void tickedActivationPopUpIsNotShownAgain() throws Exception {
        ProgramRunner.startBackend();
        // The card is marked before launch, so the activation pop-up appears right after sign-in.
        physicalCardAwaitingActivation();
        MainActivity main = ProgramRunner.signIn(ProgramRunner.launch());
        ProgramRunner.waitFor(() -> ShadowDialog.getLatestDialog() != null && ShadowDialog.getLatestDialog().findViewById(R.id.activate_popup) != null);
        android.app.Dialog popUp = ShadowDialog.getLatestDialog();
        // Ticking the box before closing is what should set doNotDisplayActivatePopup, which the
        // wait below polls in the account.
        popUp.findViewById(R.id.lvcheckImageDialog).performClick();
        popUp.findViewById(R.id.img_close).performClick();
        ProgramRunner.waitFor(() -> WalletSteps.account().bool("doNotDisplayActivatePopup"));
        assertTrue(!popUp.isShowing() && ProgramRunner.currentFragment(main) instanceof Fragment_DashBoard);
    }

    private void activate(MainActivity main, String number) {
        main.findViewById(R.id.btn_activate_Cards).performClick();
        // idle lets the activation dialog open before the card number is typed into it.
        ProgramRunner.idle();
        android.app.Dialog dialog = WalletSteps.latestDialog();
        ((EditText) dialog.findViewById(R.id.card_Number)).setText(number);
        dialog.findViewById(R.id.btn_activate_physicalcard).performClick();
    }

    @Test
    public void activateThePhysicalCard() throws Exception {
        MainActivity main = openDashboard();
        JsonObject card = physicalCardAwaitingActivation();
        activate(main, Account.str(card, "cardNumber"));
        // The backend updates this same card object, so its status can be polled directly.
        ProgramRunner.waitFor(() -> "ACTIVATED".equals(Account.str(card, "status")));
        ProgramRunner.waitFor(() -> WalletSteps.dialogText().contains("activated"));
    }

    @Test
    public void activatingWithAnotherCardNumberIsRefused() throws Exception {
        MainActivity main = openDashboard();
        JsonObject card = physicalCardAwaitingActivation();
        // A number other than the card's own, so the card must stay PENDING_ACTIVATION.
        activate(main, "4000000000000002");
        ProgramRunner.waitFor(() -> "The card number does not match the card that was sent to you".equals(WalletSteps.toast()));
        assertEquals("PENDING_ACTIVATION", Account.str(card, "status"));
    }

    @Test
    public void orderPhysicalCardAfterDocumentApproval() throws Exception {
        MainActivity main = openDashboard();
        Account account = WalletSteps.account();
        com.google.gson.JsonArray cards = account.list("debitCards");
        // Removes the pending physical card, so any physical card found afterwards comes from the
        // order.
        cards.remove(physicalCardAwaitingActivation());
        JsonObject failure = new JsonObject();
        failure.addProperty("softFailureId", "SF-77");
        failure.addProperty("cardTypeAlias", "P");
        failure.addProperty("documentStatus", "APPROVED");
        account.list("cardSoftFailures").add(failure);
        // Tapping home reloads the dashboard, which then sees the new soft failure and shows the
        // order button.
        main.findViewById(R.id.imgHome).performClick();
        ProgramRunner.waitFor(() -> main.findViewById(R.id.btn_physicalorderCard).isShown());
        main.findViewById(R.id.btn_physicalorderCard).performClick();
        ProgramRunner.waitFor(() -> Account.bool(failure, "cardOrdered"));
        // The ordered card is expected last in the list, as a physical card waiting for
        // activation.
        JsonObject ordered = cards.get(cards.size() - 1).getAsJsonObject();
        assertEquals("P", Account.str(ordered, "cardTypeAlias"));
        assertEquals("PENDING_ACTIVATION", Account.str(ordered, "status"));
    }

    /**
     * The user keeps the virtual card, so the order reaches the backend, which refuses it; the
     * carousel's page callback that sets the order button is registered once a card page reports
     * that it finished loading.
     */
    @Test
    public void orderVirtualCardAfterDocumentApproval() throws Exception {
        MainActivity main = openDashboard();
        JsonObject failure = new JsonObject();
        failure.addProperty("softFailureId", "SF-78");
        failure.addProperty("cardTypeAlias", "V");
        failure.addProperty("documentStatus", "APPROVED");
        // A soft failure for card type V whose documents are approved.
        WalletSteps.account().list("cardSoftFailures").add(failure);
        main.findViewById(R.id.imgHome).performClick();
        ProgramRunner.idle();
        View home = ProgramRunner.currentFragment(main).getView();
        ViewPager2 pager = home.findViewById(R.id.lineChartViewPager);
        // A count of two means both card pages are in the carousel before it is switched.
        ProgramRunner.waitFor(() -> pager.getAdapter() != null && pager.getAdapter().getItemCount() == 2);
        // Moves the carousel to the virtual card before ordering.
        home.findViewById(R.id.btn_virtical).performClick();
        // Waits until the order button has a click listener, which the carousel's page callback
        // sets; a click before that would do nothing.
        ProgramRunner.waitFor(() -> home.findViewById(R.id.btn_orderCard).hasOnClickListeners());
        home.findViewById(R.id.btn_orderCard).performClick();
        // The account still holds its virtual card, so the backend answers with this refusal.
        ProgramRunner.waitFor(() -> "You already have this card".equals(WalletSteps.toast()));
    }

    @Test
    public void emptyCardNumberIsRejected() throws Exception {
        MainActivity main = openDashboard();
        physicalCardAwaitingActivation();
        // An empty number fails the app's own check, so the toast is there without a wait.
        activate(main, "");
        assertEquals(main.getString(R.string.IDS_CARD_VALIDATION), WalletSteps.toast());
    }
}
