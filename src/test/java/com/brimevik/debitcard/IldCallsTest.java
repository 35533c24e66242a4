/*
 * Drives the international-calls screens through the app's UI against the test backend and checks
 * the rate list for one chosen country. ratesOf sets the backend config, signs in, opens the
 * drawer item, opens the rate-list dialog and clicks a country row, then returns the activity once
 * the rates fragment is current. Each test then checks the result for its own country index.
 */
package com.brimevik.debitcard;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.app.Dialog;
import android.view.View;
import android.widget.ListView;

import androidx.recyclerview.widget.RecyclerView;

import com.brimevik.ProgramRunner;
import com.brimevik.R;
import com.brimevik.view.activity.MainActivity;
import com.brimevik.view.fragments.debitcard.MakeILDCallsFragment;
import com.brimevik.view.fragments.wallet.MakeIldRatesFragment;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

/** International calls and their rates (drawer "Make international calls", "Rate list", a country). */
@RunWith(RobolectricTestRunner.class)
public class IldCallsTest {

    /**
     * The backend is started and "hideIld" is set before signIn launches the activity, so the
     * config already holds the flag when the app signs in.
     */
    private static MainActivity ratesOf(int countryIndex) throws Exception {
        ProgramRunner.startBackend();
        DebitCardFlow.account().config().addProperty("hideIld", false);
        MainActivity main = ProgramRunner.signIn(ProgramRunner.launch());
        DebitCardFlow.drawerItem(main, R.string.IDS_MAKE_ILD_CALLS);
        ProgramRunner.waitFor(() -> ProgramRunner.currentFragment(main) instanceof MakeILDCallsFragment);
        // Runs pending main-looper work before the rate-list button is looked up and clicked.
        ProgramRunner.idle();
        main.findViewById(R.id.btn_rateList).performClick();
        Dialog countries = DebitCardFlow.dialog();
        ListView list = countries.findViewById(R.id.credit_card_list);
        // The click passes a null view and uses the country index as both the position and the id.
        list.performItemClick(null, countryIndex, countryIndex);
        ProgramRunner.waitFor(() -> ProgramRunner.currentFragment(main) instanceof MakeIldRatesFragment);
        ProgramRunner.idle();
        return main;
    }

    @Test
    public void ratesOfTheChosenCountryAreShown() throws Exception {
        MainActivity main = ratesOf(1);
        // Waits for the country's text before the row count is read; index 1 is expected to show
        // two rates, one of them "$0.05/min".
        ProgramRunner.waitFor(() -> ProgramRunner.screenText(main).contains("Mexico - Mobile"));
        System.out.println("===\n" + ProgramRunner.screenText(main));
        RecyclerView rates = main.findViewById(R.id.rvRatesHistory);
        assertEquals(2, rates.getAdapter().getItemCount());
        assertTrue(ProgramRunner.screenText(main).contains("$0.05/min"));
    }

    @Test
    public void countryWithoutRatesShowsNoData() throws Exception {
        MainActivity main = ratesOf(0);
        // Index 0 is the country without rates; the test passes once the no-data view becomes
        // visible and asserts nothing else.
        ProgramRunner.waitFor(() -> main.findViewById(R.id.nodataFound).getVisibility() == View.VISIBLE);
    }
}
