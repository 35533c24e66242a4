/*
 * Drives the charity donation history through the UI of a signed-in MainActivity under
 * Robolectric. Donations are first appended as JSON to the account's charityDonations list. The
 * test then clicks the wallet tile, the history button and a history row in turn. Each step waits
 * with ProgramRunner.waitFor for the expected fragment and views before touching them, because the
 * screens appear asynchronously. One test checks that only a recent donation is listed and that
 * its details open, and the other checks the empty-state view when no donations exist.
 */
package com.brimevik.charityhealth;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import com.brimevik.ProgramRunner;
import com.brimevik.R;
import com.brimevik.model.AppMenuItem;
import com.brimevik.view.activity.MainActivity;
import com.brimevik.view.fragments.charity.CharitySheduleTransactionFragment;
import com.brimevik.view.fragments.charity.CharityTransactionDetailFragment;
import com.brimevik.view.fragments.charity.CharityTransactionFragment;
import com.brimevik.view.fragments.wallet.MobileWalletDashboardFragment;

import com.google.gson.JsonObject;

import java.lang.reflect.Field;
import java.time.LocalDate;
import java.util.List;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

/** Wallet tile "Charity donate" → history → the donations of the last 30 days → one donation's details. */
@RunWith(RobolectricTestRunner.class)
public class CharityHistoryTest {

    /**
     * Appends one donation record to the account's charityDonations list, which the history screen
     * is expected to show. It must run after sign-in and before the history is opened. The id
     * joins charityId and date: charity "2" gives "2" followed by the formatted date, so two
     * donations to one charity on the same day would share an id.
     */
    private static void donation(String date, String charityId, String name, String tax, String amount) {
        JsonObject donation = new JsonObject();
        donation.addProperty("id", charityId + date);
        donation.addProperty("date", date);
        donation.addProperty("description", "Donation to " + name + " from Mobile Wallet");
        donation.addProperty("taxIDNumber", tax);
        donation.addProperty("displayDeposit", amount);
        donation.addProperty("charityId", charityId);
        donation.addProperty("charityName", name);
        donation.addProperty("fromName", "Mobile Wallet");
        CharityHealthSteps.account().list("charityDonations").add(donation);
    }

    /** Waits for the wallet grid to hold the tile, scrolls to it and taps it. */
    @SuppressWarnings("unchecked")
    private static void walletTile(MainActivity main, String title) throws Exception {
        main.findViewById(R.id.layout_mobile_wallet).performClick();
        ProgramRunner.waitFor(() -> ProgramRunner.currentFragment(main) instanceof MobileWalletDashboardFragment);
        // A one-element array lets the waiting lambda record the found index, since a lambda can
        // only capture effectively final locals; -1 means the tile has not been found yet.
        int[] position = {-1};
        ProgramRunner.waitFor(() -> {
            RecyclerView grid = main.findViewById(R.id.list_menu);
            if (grid == null || grid.getAdapter() == null) {
                return false;
            }
            try {
                // The adapter's items are read by reflection from its field named listItems; the
                // cast to List is unchecked, which is why the method carries the suppression
                // annotation.
                Field field = grid.getAdapter().getClass().getDeclaredField("listItems");
                field.setAccessible(true);
                List<AppMenuItem> items = (List<AppMenuItem>) field.get(grid.getAdapter());
                // Titles are compared ignoring case, and the loop does not stop at a match, so if
                // a title appears twice the later index wins.
                for (int i = 0; items != null && i < items.size(); i++) {
                    if (title.equalsIgnoreCase(items.get(i).getTitle())) {
                        position[0] = i;
                    }
                }
            } catch (ReflectiveOperationException e) {
                // Wrapping the checked exception lets it leave the lambda and fail the test when
                // the field cannot be read.
                throw new IllegalStateException(e);
            }
            return position[0] >= 0;
        });
        RecyclerView grid = main.findViewById(R.id.list_menu);
        // RecyclerView only creates view holders for laid-out positions, so
        // findViewHolderForAdapterPosition returns null until the tile has been scrolled into
        // view; the holder is therefore awaited before the click.
        grid.scrollToPosition(position[0]);
        ProgramRunner.waitFor(() -> grid.findViewHolderForAdapterPosition(position[0]) != null);
        grid.findViewHolderForAdapterPosition(position[0]).itemView.findViewById(R.id.rl_menu).performClick();
        ProgramRunner.idle();
    }

    @Test
    public void historyListsTheLastThirtyDaysAndOpensADonation() throws Exception {
        MainActivity main = ProgramRunner.signIn();
        // Only the donation from 3 days ago falls inside the 30-day window, and the one from 45
        // days ago is outside it, so the list below must hold exactly one row.
        donation(LocalDate.now().minusDays(3).format(CharityHealthSteps.DATE), "2", "Clean Water Fund", "98-7654321", "$40.00");
        donation(LocalDate.now().minusDays(45).format(CharityHealthSteps.DATE), "1", "Harbor Food Bank", "12-3456789", "$15.00");
        walletTile(main, main.getString(R.string.IDS_CHARITY_DONATE));
        ProgramRunner.waitFor(() -> ProgramRunner.currentFragment(main) instanceof CharitySheduleTransactionFragment
                && main.findViewById(R.id.charityHistory) != null);
        main.findViewById(R.id.charityHistory).performClick();
        ProgramRunner.waitFor(() -> ProgramRunner.currentFragment(main) instanceof CharityTransactionFragment
                && ((RecyclerView) main.findViewById(R.id.rvCharityHistory)).getAdapter() != null);
        RecyclerView list = main.findViewById(R.id.rvCharityHistory);
        assertEquals(1, list.getAdapter().getItemCount());
        ProgramRunner.waitFor(() -> list.findViewHolderForAdapterPosition(0) != null);
        View row = list.findViewHolderForAdapterPosition(0).itemView;
        // The row text is passed as the failure message, so a mismatch shows what the row actually
        // displayed.
        assertTrue(ProgramRunner.screenText(row), ProgramRunner.screenText(row).contains("$40.00"));
        row.findViewById(R.id.root_layout).performClick();
        ProgramRunner.waitFor(() -> ProgramRunner.currentFragment(main) instanceof CharityTransactionDetailFragment);
        ProgramRunner.idle();
        String detail = ProgramRunner.screenText(ProgramRunner.currentFragment(main).getView());
        // The detail screen must show the amount in parentheses, the Clean Water Fund tax ID and
        // the Mobile Wallet source name.
        assertTrue(detail, detail.contains("($40.00)") && detail.contains("Tax ID: 98-7654321") && detail.contains("Mobile Wallet"));
    }

    @Test
    public void noDonationsShowsNoData() throws Exception {
        // No donation is added, so the history must show its no-data view and hide the list; the
        // wait condition itself is the check here.
        MainActivity main = ProgramRunner.signIn();
        walletTile(main, main.getString(R.string.IDS_CHARITY_DONATE));
        ProgramRunner.waitFor(() -> ProgramRunner.currentFragment(main) instanceof CharitySheduleTransactionFragment
                && main.findViewById(R.id.charityHistory) != null);
        main.findViewById(R.id.charityHistory).performClick();
        ProgramRunner.waitFor(() -> ProgramRunner.currentFragment(main) instanceof CharityTransactionFragment
                && main.findViewById(R.id.nodataFound).getVisibility() == View.VISIBLE
                && main.findViewById(R.id.rvCharityHistory).getVisibility() == View.GONE);
    }
}
