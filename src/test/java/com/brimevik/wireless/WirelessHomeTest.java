/*
 * Checks that the wireless screens show values the backend derives from the line's plan and usage.
 * The first test opens the wireless tab and reads the balance labels. The second sets the
 * wireless-only flag in the account config before launch, so the dashboard itself shows the line's
 * plan, phone model and SIM. The model text must be filled in before those labels are read.
 */
package com.brimevik.wireless;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import com.brimevik.ProgramRunner;
import com.brimevik.R;
import com.brimevik.view.activity.MainActivity;
import com.brimevik.view.fragments.wireless.Fragment_Dashboard_Wireless;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

/** The wireless home (tab, or the home of wireless-only accounts) shows the line computed by the backend. */
@RunWith(RobolectricTestRunner.class)
public class WirelessHomeTest {

    @Test
    public void homeShowsTheLinesBalancesAndUsage() throws Exception {
        MainActivity main = ProgramRunner.signIn();
        WirelessSteps.openHome(main);
        // Prints the visible screen text to the test output as an aid when an assertion fails; it
        // asserts nothing.
        System.out.println(ProgramRunner.screenText(main));
        // plan 101: 2048 MB, 1000 minutes, 1000 SMS; used 512 MB, 250 minutes, 300 SMS
        assertEquals("1536 MB of 2048 MB", WirelessSteps.text(main, R.id.data_text));
        // Each label shows what remains of the plan: 2048 - 512 = 1536 MB, 1000 - 250 = 750
        // minutes and, on the next line, 1000 - 300 = 700 SMS.
        assertEquals("750 of 1000", WirelessSteps.text(main, R.id.minutes_text));
        assertEquals("700 of 1000", WirelessSteps.text(main, R.id.message_text));
        // Only the leading day count is checked, so the unit text after it is free to vary.
        assertTrue(WirelessSteps.text(main, R.id.available_days).startsWith("12 "));
        assertEquals("$5.00", WirelessSteps.text(main, R.id.pending_balance));
    }

    @Test
    public void aWirelessOnlyAccountsHomeShowsTheLineAndDevice() throws Exception {
        ProgramRunner.startBackend();
        WirelessSteps.account().config().addProperty("isWirelessOnlyAccount", "true");
        MainActivity main = ProgramRunner.signIn(ProgramRunner.launch());
        main.findViewById(R.id.layout_dashboard).performClick();
        // Waiting on the phone model as well as the fragment makes sure the line details have
        // arrived before any label is read.
        ProgramRunner.waitFor(() -> ProgramRunner.currentFragment(main) instanceof Fragment_Dashboard_Wireless
                && WirelessSteps.text(main, R.id.tvPhoneModel).length() > 0);
        assertEquals("Brimevik Mobile-Talk & Text 2GB", WirelessSteps.text(main, R.id.tvCarrierPlan));
        assertEquals("Pixel 7", WirelessSteps.text(main, R.id.tvPhoneModel));
        assertEquals("8901260123456789012", WirelessSteps.text(main, R.id.tvPhoneSIM));
    }
}
