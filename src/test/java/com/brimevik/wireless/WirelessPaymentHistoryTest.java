/*
 * Opens the payment history from the wireless home and checks either the first listed payment or
 * the placeholder for a line with none. The expected date is worked out from today, 18 days back
 * in MM/dd/yyyy form, matching the payment the backend holds for the line.
 */
package com.brimevik.wireless;

import static org.junit.Assert.assertEquals;

import android.widget.ListView;
import android.widget.TextView;

import com.brimevik.ProgramRunner;
import com.brimevik.R;
import com.brimevik.view.activity.MainActivity;
import com.brimevik.view.fragments.wireless.WirelessPaymentHistoryFragment;

import java.time.LocalDate;
import java.time.format.DateTimeFormatter;
import java.util.Map;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

/** The line's payment history from the wireless home's payment history tile. */
@RunWith(RobolectricTestRunner.class)
public class WirelessPaymentHistoryTest {

    private static MainActivity openHistory() throws Exception {
        MainActivity main = ProgramRunner.signIn();
        WirelessSteps.openHome(main);
        WirelessSteps.tapTile(main, R.string.IDS_PAYMENT_HISTORY);
        ProgramRunner.waitFor(() -> ProgramRunner.currentFragment(main) instanceof WirelessPaymentHistoryFragment);
        return main;
    }

    @Test
    public void listsTheLinesPayments() throws Exception {
        MainActivity main = openHistory();
        ListView list = main.findViewById(R.id.mcommunictns_listview);
        ProgramRunner.waitFor(() -> list.getAdapter() != null && list.getAdapter().getCount() > 0);
        Map<?, ?> payment = (Map<?, ?>) list.getAdapter().getItem(0);
        // Computing the date when the test runs keeps the check valid whatever day it runs on.
        assertEquals(LocalDate.now().minusDays(18).format(DateTimeFormatter.ofPattern("MM/dd/yyyy")), payment.get("date"));
        assertEquals("$25.00", payment.get("amount"));
        assertEquals("Talk & Text 2GB", payment.get("product_name"));
        assertEquals("5551234567", payment.get("mdn"));
    }

    @Test
    public void aLineWithoutPaymentsShowsThePlaceholder() throws Exception {
        MainActivity main = ProgramRunner.signIn();
        // Removing the payments after sign-in but before the tile is opened means the history
        // request finds none.
        WirelessSteps.line().remove("payments");
        WirelessSteps.openHome(main);
        WirelessSteps.tapTile(main, R.string.IDS_PAYMENT_HISTORY);
        // The wait compares the placeholder's text, so it passes only once the empty reply has
        // been handled.
        ProgramRunner.waitFor(() -> main.getString(R.string.IDS_NO_PAYMENT_FOUND)
                .equals(((TextView) main.findViewById(R.id.placeHolder)).getText().toString()));
    }
}
