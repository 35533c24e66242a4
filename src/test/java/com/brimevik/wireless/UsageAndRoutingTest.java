/*
 * Covers three wireless home tiles. Usage history waits for the cycle records, checks the first
 * row's fields and changes the record type to narrow the list. Usage analysis checks that the
 * WebView was pointed at the backend with the line's activation id, then fetches that page
 * directly because the shadow WebView renders nothing. Call routing checks which strategy row is
 * preselected, submits a choice or none, and reads the strategy stored on the account's phoneATA
 * object.
 */
package com.brimevik.wireless;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.webkit.WebView;
import android.widget.ListView;

import com.brimevik.ProgramRunner;
import com.brimevik.R;
import com.brimevik.backend.Account;
import com.brimevik.view.activity.MainActivity;
import com.brimevik.view.fragments.wireless.CallRoutingStrategyFragment;
import com.brimevik.view.fragments.wireless.UsageAnalysisFragment;
import com.brimevik.view.fragments.wireless.UsageHistoryFragment;

import java.io.InputStream;
import java.net.URL;
import java.nio.charset.StandardCharsets;
import java.util.Map;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

/** Usage history, usage analysis and call routing from the wireless home's tiles. */
@RunWith(RobolectricTestRunner.class)
public class UsageAndRoutingTest {

    @Test
    public void usageHistoryListsTheCycleRecordsOfTheChosenType() throws Exception {
        MainActivity main = ProgramRunner.signIn();
        WirelessSteps.openHome(main);
        WirelessSteps.tapTile(main, R.string.IDS_USAGE_HISTORY);
        ProgramRunner.waitFor(() -> ProgramRunner.currentFragment(main) instanceof UsageHistoryFragment);
        ListView list = main.findViewById(R.id.trans_list);
        // The default record type is expected to give two rows for the cycle.
        ProgramRunner.waitFor(() -> list.getAdapter() != null && list.getAdapter().getCount() == 2);
        // Each adapter item is a Map keyed by field name, so the row's values are read straight
        // from it.
        assertEquals("5559876543", ((Map<?, ?>) list.getAdapter().getItem(0)).get("to"));
        assertEquals("12 min", ((Map<?, ?>) list.getAdapter().getItem(0)).get("callDuration"));
        WirelessSteps.pick(main, R.id.plan_type_text, "SMS");
        // Switching the type to SMS leaves one row, which shows the list reloads when the type
        // changes.
        ProgramRunner.waitFor(() -> list.getAdapter().getCount() == 1);
    }

    @Test
    public void usageAnalysisShowsTheBackendsChartOfTheLine() throws Exception {
        MainActivity main = ProgramRunner.signIn();
        WirelessSteps.openHome(main);
        WirelessSteps.tapTile(main, R.string.IDS_USAGE_ANALYSIS);
        ProgramRunner.waitFor(() -> ProgramRunner.currentFragment(main) instanceof UsageAnalysisFragment);
        WebView web = main.findViewById(R.id.webViewChart);
        String url = shadowOf(web).getLastLoadedUrl();
        // Both ends are checked: the URL must start with the backend's base URL and end with the
        // line's activation id.
        assertTrue(url, url.startsWith(ProgramRunner.backend().getBaseUrl()) && url.endsWith("activationId=9001"));
        try (InputStream in = new URL(url).openStream()) {
            String page = new String(in.readAllBytes(), StandardCharsets.UTF_8);
            // The chart content is checked in the fetched page: 512 of 2048 MB used.
            assertTrue(page, page.contains("Data (MB): 512 of 2048 used"));
        }
    }

    @Test
    public void callRoutingSavesTheChosenStrategy() throws Exception {
        MainActivity main = ProgramRunner.signIn();
        WirelessSteps.openHome(main);
        // the tile follows the call-routing reply of the previous visit
        WirelessSteps.openHome(main);
        WirelessSteps.tapTile(main, R.string.IDS_CALL_ROUTING_STRATEGY_SMALL);
        ProgramRunner.waitFor(() -> ProgramRunner.currentFragment(main) instanceof CallRoutingStrategyFragment);
        ListView options = main.findViewById(R.id.list_rotuing);
        // The line's stored strategy is expected to check the first row, position 0.
        assertEquals(0, options.getCheckedItemPosition());
        // Checking position 2, the third row, is expected to store strategyId 3.
        options.setItemChecked(2, true);
        main.findViewById(R.id.btn_submit).performClick();
        WirelessSteps.toast(main.getString(R.string.IDS_SUCCESS_TITLE));
        assertEquals("3", Account.str(WirelessSteps.account().obj("phoneATA"), "strategyId"));
    }

    @Test
    public void callRoutingNeedsAChosenStrategy() throws Exception {
        MainActivity main = ProgramRunner.signIn();
        // the line has no strategy yet, so none is checked
        WirelessSteps.account().obj("phoneATA").remove("strategyId");
        WirelessSteps.openHome(main);
        WirelessSteps.openHome(main);
        WirelessSteps.tapTile(main, R.string.IDS_CALL_ROUTING_STRATEGY_SMALL);
        ProgramRunner.waitFor(() -> ProgramRunner.currentFragment(main) instanceof CallRoutingStrategyFragment);
        // With no stored strategy, no row is checked, so getCheckedItemPosition returns
        // INVALID_POSITION and submit must fail validation.
        assertEquals(ListView.INVALID_POSITION, ((ListView) main.findViewById(R.id.list_rotuing)).getCheckedItemPosition());
        main.findViewById(R.id.btn_submit).performClick();
        WirelessSteps.toast(main.getString(R.string.IDS_CALL_ROUTING_STRATEGY_VALIDATION));
    }
}
