/*
 * Checks the ATM locator from both tabs of the ATM dashboard. A zip search opens a list screen
 * whose rows are rendered to text with SigueAtmSteps.rows, and the order of names in that text
 * shows how the list is sorted. Cash-out tests start from openCashOut and cash-in tests from
 * AtmCashInTest.open. The same zip 99999 shows the backend's no-results message as a toast on
 * cash-out but as a dialog on cash-in.
 */
package com.brimevik.sigueatm;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import com.brimevik.ProgramRunner;
import com.brimevik.R;
import com.brimevik.view.activity.MainActivity;
import com.brimevik.view.fragments.cardtronics.ATMLocationListFragment;
import com.brimevik.view.fragments.cardtronics.AtmTransactionDashboardFragment;
import com.brimevik.view.fragments.cardtronics.MapsFragment;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

/** Find a cash-out ATM, find a cash-in ATM: zip code search, list, map of one ATM. */
@RunWith(RobolectricTestRunner.class)
public class AtmFinderTest {

    private static MainActivity openCashOut() throws Exception {
        MainActivity main = SigueAtmSteps.signInWithAtm();
        SigueAtmSteps.drawerItem(main, R.string.IDS_ATM_CASH_IN_OUT_HEADER);
        ProgramRunner.waitFor(() -> ProgramRunner.currentFragment(main) instanceof AtmTransactionDashboardFragment
                && main.findViewById(R.id.locateATMButton) != null);
        ProgramRunner.idle();
        return main;
    }

    /**
     * Checking the zip box picks zip search as the option; with no option chosen, the locate tap
     * is refused (see noOptionChosenIsRefused).
     */
    private static void searchZip(MainActivity main, String zip) {
        ((android.widget.CheckBox) main.findViewById(R.id.zipCodeCheckbox)).setChecked(true);
        SigueAtmSteps.setText(main, R.id.zipCodeEditText, zip);
        main.findViewById(R.id.locateATMButton).performClick();
    }

    /**
     * Waits for the list screen, then renders every adapter row, including rows off screen, as one
     * line of text each.
     */
    private static String rows(MainActivity main) {
        ProgramRunner.waitFor(() -> ProgramRunner.currentFragment(main) instanceof ATMLocationListFragment);
        ProgramRunner.idle();
        return SigueAtmSteps.rows(main.findViewById(R.id.atmList));
    }

    /** Zip 62701 lists the three cash-out ATMs of Springfield nearest first; the map link opens the map at that ATM. */
    @Test
    public void cashOutAtmsNearZipAndMap() throws Exception {
        MainActivity main = openCashOut();
        searchZip(main, "62701");
        String shown = rows(main);
        // Rows are compared by where each name first appears in the joined text, which gives their
        // order in the list.
        assertTrue(shown, shown.indexOf("Harbor Street Market") < shown.indexOf("Capitol Pharmacy")
                && shown.indexOf("Capitol Pharmacy") < shown.indexOf("West Side Fuel") && shown.contains("0.2 mi"));
        // Names from farther cities must not appear in a search near 62701.
        assertTrue(shown, !shown.contains("Decatur") && !shown.contains("Chicago"));
        RecyclerView list = main.findViewById(R.id.atmList);
        // Row 0 is the nearest ATM, and its map link passes that ATM's coordinates to MapsFragment
        // as string arguments.
        list.findViewHolderForAdapterPosition(0).itemView.findViewById(R.id.locationMap).performClick();
        ProgramRunner.waitFor(() -> ProgramRunner.currentFragment(main) instanceof MapsFragment);
        assertEquals("39.8012", ProgramRunner.currentFragment(main).getArguments().getString("latitude"));
        assertEquals("-89.6468", ProgramRunner.currentFragment(main).getArguments().getString("longitude"));
    }

    /** On the cash-in tab, zip 62704 lists only ATMs that take cash, nearest first. */
    @Test
    public void cashInAtmsNearZip() throws Exception {
        MainActivity main = AtmCashInTest.open();
        searchZip(main, "62704");
        String shown = rows(main);
        // Only ATMs that take cash are listed, and near 62704 their order differs from the
        // cash-out search near 62701.
        assertTrue(shown, shown.indexOf("West Side Fuel") < shown.indexOf("Harbor Street Market"));
        assertTrue(shown, !shown.contains("Capitol Pharmacy"));
    }

    @Test
    public void noOptionChosenIsRefused() throws Exception {
        MainActivity main = openCashOut();
        ((android.widget.CheckBox) main.findViewById(R.id.zipCodeCheckbox)).setChecked(true);
        ((android.widget.CheckBox) main.findViewById(R.id.zipCodeCheckbox)).setChecked(false);
        // The box was checked and then unchecked just above, so no search option is chosen when
        // locate is tapped.
        main.findViewById(R.id.locateATMButton).performClick();
        SigueAtmSteps.waitForToast(main.getString(R.string.IDS_LOCATION_SEARCH_ERROR));
    }

    @Test
    public void emptyZipIsAskedFor() throws Exception {
        MainActivity main = openCashOut();
        searchZip(main, "");
        SigueAtmSteps.waitForToast(main.getString(R.string.IDS_ENTER_ZIP_CPDE));
    }

    @Test
    public void unknownZipIsRefusedByTheServer() throws Exception {
        MainActivity main = openCashOut();
        searchZip(main, "99999");
        SigueAtmSteps.waitForToast("No ATM locations found for zip code 99999");
    }

    @Test
    public void cashInZipWithoutAtmShowsTheServersMessage() throws Exception {
        MainActivity main = AtmCashInTest.open();
        searchZip(main, "99999");
        SigueAtmSteps.waitForDialog("No ATM locations found for zip code 99999");
        // The failed search leaves the cash-in tab in place, with its submit button showing.
        assertEquals(View.VISIBLE, main.findViewById(R.id.submit_requestcode).getVisibility());
    }
}
