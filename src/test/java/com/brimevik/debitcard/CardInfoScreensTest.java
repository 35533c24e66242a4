/*
 * Opens four informational debit card screens from the home grid and checks that each one arrives
 * as the expected fragment type. Three tests only wait for the fragment and print the screen text
 * for inspection. The companion order test also checks that the embedded WebView loads a page from
 * the test backend's own base URL. physicalHome signs in and opens the physical tab, and every
 * test except the virtual card one uses it.
 */
package com.brimevik.debitcard;

import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.webkit.WebView;

import com.brimevik.ProgramRunner;
import com.brimevik.R;
import com.brimevik.view.activity.MainActivity;
import com.brimevik.view.fragments.debitcard.VirtualDebitCardFragment;
import com.brimevik.view.fragments.debitcard.companion.NewOrderCardFragment;
import com.brimevik.view.fragments.debitcard.loadmoney.ThirdPartySuppliersFragment;
import com.brimevik.view.fragments.debitcard.sendmoney.InformationalScreenFragment;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

/** The debit card's information screens (third-party loading, spending via other services, virtual card, companion order page). */
@RunWith(RobolectricTestRunner.class)
public class CardInfoScreensTest {

    private static MainActivity physicalHome() throws Exception {
        MainActivity main = ProgramRunner.signIn();
        DebitCardFlow.openHome(main);
        DebitCardFlow.physicalTab(main);
        return main;
    }

    @Test
    public void thirdPartyLoadPlaces() throws Exception {
        MainActivity main = physicalHome();
        DebitCardFlow.tapTile(main, R.string.IDS_LOADMONEY_ONETOUCH);
        DebitCardFlow.tapTile(main, R.string.IDS_THIRD_PARTY_SUPPLIERS_CAPS);
        // The only check is this wait on the fragment type; the printed text is not asserted.
        ProgramRunner.waitFor(() -> ProgramRunner.currentFragment(main) instanceof ThirdPartySuppliersFragment);
        System.out.println("===\n" + ProgramRunner.screenText(main));
    }

    @Test
    public void spendingThroughBillPayments() throws Exception {
        MainActivity main = physicalHome();
        DebitCardFlow.tapTile(main, R.string.IDS_MOVE_MONEY_CAPS);
        DebitCardFlow.tapTile(main, R.string.IDS_Bill_PAYMENTS_ECOMMERCE_CAPS);
        ProgramRunner.waitFor(() -> ProgramRunner.currentFragment(main) instanceof InformationalScreenFragment);
        System.out.println("===\n" + ProgramRunner.screenText(main));
    }

    @Test
    public void virtualCardInfo() throws Exception {
        MainActivity main = ProgramRunner.signIn();
        DebitCardFlow.openHome(main);
        // The virtual card info tile is reached from the virtual tab, so this test presses that
        // tab button instead of calling physicalTab.
        main.findViewById(R.id.btn_virtical).performClick();
        ProgramRunner.idle();
        DebitCardFlow.tapTile(main, R.string.IDS_VIRTUAL_CARD_INFO);
        ProgramRunner.waitFor(() -> ProgramRunner.currentFragment(main) instanceof VirtualDebitCardFragment);
        System.out.println("===\n" + ProgramRunner.screenText(main));
    }

    @Test
    public void companionOrderPageComesFromThisServer() throws Exception {
        MainActivity main = physicalHome();
        DebitCardFlow.tapTile(main, R.string.IDS_CARD_CAMPION_CAPS);
        ProgramRunner.waitFor(() -> ProgramRunner.currentFragment(main) instanceof NewOrderCardFragment);
        WebView page = main.findViewById(R.id.webViewChart);
        // Robolectric's WebView shadow records the URL handed to the view, so no page is really
        // fetched.
        String url = shadowOf(page).getLastLoadedUrl();
        System.out.println("=== " + url);
        // The expected prefix ends at the pagekey parameter, so any key value passes.
        assertTrue(url.startsWith(ProgramRunner.backend().getBaseUrl() + "Pages/GroupFundsRequest.aspx?pagekey="));
    }
}
