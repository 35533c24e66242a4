/*
 * Reaches the app through two entry points besides the launcher: the wear message service and the
 * card-reader deep link. The watch test builds the service directly and passes it a hand-made
 * MessageEvent. It then polls the account until the payment is processed and compares wallet
 * balances before and after. The card-reader tests open DeepLink_Activity from a VIEW intent with
 * RECORD_AUDIO granted, and then feed swipe data through MagRead. The screen's result dialog is
 * checked first, then the store's channel record or the fragment shown after OK. The "login" extra
 * selects the signed-out or signed-in variant.
 */
package com.brimevik.start;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.content.Intent;
import android.net.Uri;

import com.brimevik.ProgramRunner;
import com.brimevik.R;
import com.brimevik.backend.Account;
import com.brimevik.view.activity.DeepLink_Activity;
import com.brimevik.view.fragments.wallet.Fragment_DashBoard;
import com.brimevik.wearservices.WearListCallListenerService;
import com.google.android.gms.wearable.MessageEvent;
import com.google.gson.JsonArray;
import com.square.MagRead;

import java.math.BigDecimal;
import java.nio.charset.StandardCharsets;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

/** A paired watch's request, the card-reader deep link; each from its own entry point. */
@RunWith(RobolectricTestRunner.class)
public class DeviceEntryTest {

    /**
     * Only getData depends on the argument. The request id, the path and the source node are fixed
     * for every message built here.
     */
    private static MessageEvent wearMessage(String text) {
        return new MessageEvent() {
            public int getRequestId() {
                return 1;
            }

            public String getPath() {
                return com.sybelix.Constants.DATA_PATH;
            }

            public byte[] getData() {
                return text.getBytes(StandardCharsets.UTF_8);
            }

            public String getSourceNodeId() {
                return "watch-1";
            }
        };
    }

    /** The watch approves a pending payment with the PIN; the backend pays it from the wallet. */
    @Test
    public void watchApprovesPendingPayment() throws Exception {
        ProgramRunner.signIn();
        Account account = StartSteps.account();
        // The balance is read before the message is sent so the difference can be checked
        // afterwards.
        BigDecimal before = Account.num(account.obj("wallet"), "balance");
        WearListCallListenerService service = Robolectric.buildService(WearListCallListenerService.class).create().get();
        service.onMessageReceived(wearMessage("Pending_Action:1234:true:9102"));
        // The list is polled until it holds exactly one entry, so the balance is read only after
        // the payment has been handled.
        ProgramRunner.waitFor(() -> account.list("pendingPayments").size() == 1);
        // compareTo ignores scale, so a balance of 100.00 before and 75.0 after still satisfies
        // the check. The wallet must have dropped by exactly 25.00.
        assertEquals(0, before.subtract(new BigDecimal("25.00")).compareTo(Account.num(account.obj("wallet"), "balance")));
    }

    private static DeepLink_Activity openCardReader(String login) throws Exception {
        // The permission is granted before the activity is built, so the reader screen already
        // holds it when setup runs.
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.RECORD_AUDIO);
        Intent link = new Intent(Intent.ACTION_VIEW, Uri.parse("brimevik://cardreader"));
        link.putExtra("transId", "T-5001");
        link.putExtra("login", login);
        // setClass makes the intent explicit, so buildActivity delivers this exact intent, with
        // its data URI and extras, to DeepLink_Activity.
        link.setClass(RuntimeEnvironment.getApplication(), DeepLink_Activity.class);
        DeepLink_Activity reader = Robolectric.buildActivity(DeepLink_Activity.class, link).setup().get();
        // Returns only after ProgramRunner.idle, so callers begin feeding swipes after the
        // screen's setup work has run.
        ProgramRunner.idle();
        return reader;
    }

    /** A swiped card's data goes to the backend, which confirms it; OK returns to the calling app. */
    @Test
    public void cardReaderDeepLinkSendsSwipe() throws Exception {
        ProgramRunner.startBackend();
        DeepLink_Activity reader = openCardReader("customer_Login");
        // feed returns true when it accepts the data; the result dialog then confirms the read on
        // the screen.
        assertTrue(MagRead.feed(";4111111111111111=2512101?", ""));
        StartSteps.waitForDialog(reader.getString(R.string.IDS_MAGENTIC_CARD_READ_SUCCESS));
        JsonArray received = ProgramRunner.backend().getStore().channel().getAsJsonArray("cardReaderTransactions");
        // Exactly one transaction is recorded for a single swipe.
        assertEquals(1, received.size());
        StartSteps.pressOk();
        // In the signed-out variant, OK finishes the reader so control returns to the app that
        // opened the link.
        assertTrue(reader.isFinishing());
    }

    /** Signed in: OK after the swipe opens the dashboard in the reader screen's frame_container. */
    @Test
    public void cardReaderSignedInOpensDashboard() throws Exception {
        ProgramRunner.signIn();
        DeepLink_Activity reader = openCardReader("with_Login");
        assertTrue(MagRead.feed(";4111111111111111=2512101?", ""));
        StartSteps.waitForDialog(reader.getString(R.string.IDS_MAGENTIC_CARD_READ_SUCCESS));
        StartSteps.pressOk();
        // Idling lets the fragment transaction started by OK commit before the container is
        // inspected.
        ProgramRunner.idle();
        assertTrue(reader.getSupportFragmentManager().findFragmentById(R.id.frame_container) instanceof Fragment_DashBoard);
    }

    /** Error: a swipe with too short an account number is refused on the screen; nothing is sent. */
    @Test
    public void unreadableSwipeIsRefused() throws Exception {
        ProgramRunner.startBackend();
        DeepLink_Activity reader = openCardReader("customer_Login");
        // feed's return value is not checked here; only the dialog and the absence of a channel
        // entry are.
        MagRead.feed(";41111111=2512101?", "");
        StartSteps.waitForDialog(reader.getString(R.string.IDS_UNABLE_READ_CARD));
        // The channel never gains the cardReaderTransactions key, so no send happened at all, not
        // even an empty one.
        assertTrue(!ProgramRunner.backend().getStore().channel().has("cardReaderTransactions"));
    }
}
