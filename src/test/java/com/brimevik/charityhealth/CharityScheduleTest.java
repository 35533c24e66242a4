/*
 * Exercises recurring charity donations. Three tests start from the donation screen opened by
 * CharityDonateTest.openCharity and check the single record that lands in the account's
 * scheduledTransactions list. One test seeds such a record and edits it from the wallet's
 * scheduled transactions list. Saving goes through save, which enters the PIN, confirms the dialog
 * and waits for the success alert, except on the fingerprint path.
 */
package com.brimevik.charityhealth;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.view.View;
import android.widget.ListView;

import com.brimevik.ProgramRunner;
import com.brimevik.R;
import com.brimevik.backend.Account;
import com.brimevik.view.activity.MainActivity;
import com.brimevik.view.fragments.charity.CharitySheduleTransactionFragment;
import com.brimevik.view.fragments.wallet.MobileWalletDashboardFragment;
import com.brimevik.view.fragments.wallet.ScheduleTransactionFragment;

import com.google.gson.JsonArray;
import com.google.gson.JsonObject;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.Shadows;

/** A recurring donation, and editing it from the wallet's scheduled transactions. */
@RunWith(RobolectricTestRunner.class)
public class CharityScheduleTest {

    /**
     * Asserts that exactly one schedule exists before returning it, so a save that adds a second
     * record instead of updating one fails here.
     */
    private static JsonObject onlySchedule() {
        JsonArray schedules = CharityHealthSteps.account().list("scheduledTransactions");
        assertEquals(1, schedules.size());
        return schedules.get(0).getAsJsonObject();
    }

    /**
     * PIN "1234" is typed before tv_previous_card is pressed. The confirmation dialog titled with
     * the Save string is then accepted through its btn_resendCode button, and the success alert
     * closes the flow.
     */
    private static void save(MainActivity main) {
        CharityHealthSteps.type(main, R.id.pin, "1234");
        CharityHealthSteps.click(main, R.id.tv_previous_card);
        CharityHealthSteps.dialog(main.getString(R.string.IDS_SAVE)).findViewById(R.id.btn_resendCode).performClick();
        CharityHealthSteps.alertOk(main.getString(R.string.IDS_TRANSACTION_SCHEDULE_SUCCESSFULLY));
    }

    @Test
    public void scheduleAMonthlyDonation() throws Exception {
        MainActivity main = CharityDonateTest.openCharity();
        CharityHealthSteps.click(main, R.id.tv_load_funds);
        // Row 1 of the repeat list is chosen, which this test expects to store pattern "M"; row 0
        // is the weekly option, as the edit test below relies on.
        CharityHealthSteps.tapInRow(main, R.id.rvRepeatAmount, 1, R.id.repeat_weekly);
        CharityDonateTest.fill(main, 1, 1, "");
        save(main);
        JsonObject schedule = onlySchedule();
        assertEquals("Add schedule transaction charity", Account.str(schedule, "action"));
        assertEquals("M", Account.str(schedule, "pattern"));
        // The stored amount is "10" and the charity id is "2".
        assertEquals("10", Account.str(schedule, "amount"));
        assertEquals("2", Account.str(schedule, "charityId"));
    }

    @Test
    public void scheduleWithTheFingerprint() throws Exception {
        MainActivity main = CharityDonateTest.openCharity();
        CharityHealthSteps.click(main, R.id.tv_load_funds);
        CharityHealthSteps.tapInRow(main, R.id.rvRepeatAmount, 1, R.id.repeat_weekly);
        CharityDonateTest.fill(main, 1, 1, "");
        CharityDonateTest.fingerprint(main);
        // On the fingerprint path no PIN is typed, and the confirmation dialog is titled with the
        // charity's name. The record is awaited rather than read at once, because it only appears
        // after the dialog is accepted.
        CharityHealthSteps.dialog("Clean Water Fund").findViewById(R.id.btn_resendCode).performClick();
        ProgramRunner.waitFor(() -> CharityHealthSteps.account().list("scheduledTransactions").size() == 1);
        assertEquals("2", Account.str(onlySchedule(), "charityId"));
    }

    @Test
    public void missingRepeatTypeIsAskedFor() throws Exception {
        MainActivity main = CharityDonateTest.openCharity();
        CharityHealthSteps.click(main, R.id.tv_load_funds);
        // The repeat list is laid out but no row is tapped, so no repeat type is chosen. The save
        // attempt must show a toast and store nothing.
        CharityHealthSteps.layOut(main, R.id.rvRepeatAmount, 1);
        CharityDonateTest.fill(main, 1, 1, "1234");
        CharityHealthSteps.click(main, R.id.tv_previous_card);
        CharityHealthSteps.toast(main.getString(R.string.IDS_SELECT_REPEAT_DONATION));
        assertEquals(0, CharityHealthSteps.account().list("scheduledTransactions").size());
    }

    @Test
    public void editAScheduledDonationFromTheWallet() throws Exception {
        MainActivity main = ProgramRunner.signIn();
        // A weekly schedule with id "1" for charity "1" is seeded directly into the stored list,
        // so the edit screen has an existing record to load.
        JsonObject schedule = new JsonObject();
        schedule.addProperty("id", "1");
        schedule.addProperty("action", "Add schedule transaction charity");
        schedule.addProperty("description", "Weekly donation of $10.00 to Harbor Food Bank from Mobile Wallet");
        schedule.addProperty("charityId", "1");
        schedule.addProperty("amount", "10");
        schedule.addProperty("pattern", "W");
        schedule.addProperty("paymentAction", "1");
        CharityHealthSteps.account().list("scheduledTransactions").add(schedule);

        main.findViewById(R.id.layout_mobile_wallet).performClick();
        ProgramRunner.waitFor(() -> ProgramRunner.currentFragment(main) instanceof MobileWalletDashboardFragment);
        CharityHealthSteps.layOut(main, R.id.list_menu, 8);
        CharityHealthSteps.tap(main, main.getString(R.string.IDS_SCHEDULED_TRANSACTION));
        ProgramRunner.waitFor(() -> ProgramRunner.currentFragment(main) instanceof ScheduleTransactionFragment
                && ((ListView) main.findViewById(R.id.listItems)).getAdapter() != null);
        ListView list = main.findViewById(R.id.listItems);
        // The first row is built through the adapter's getView rather than taken from the list's
        // children, and its edit icon is clicked on that view.
        View row = list.getAdapter().getView(0, null, list);
        assertTrue(ProgramRunner.screenText(row), ProgramRunner.screenText(row).contains("Harbor Food Bank"));
        row.findViewById(R.id.icon_edit).performClick();
        ProgramRunner.idle();
        ProgramRunner.waitFor(() -> ProgramRunner.currentFragment(main) instanceof CharitySheduleTransactionFragment
                && main.findViewById(R.id.rvRepeatAmount) != null);
        // The saved schedule is shown: its repeat type ("Weekly", row 0) is selected.
        ProgramRunner.waitFor(() -> Shadows.shadowOf(CharityHealthSteps.row(main, R.id.rvRepeatAmount, 0).findViewById(R.id.repeat_weekly).getBackground())
                .getCreatedFromResId() == R.drawable.bg_trade_transparent_select);
        // Tapping the selection in row 3 of the donation amounts changes the amount from the
        // seeded "10" to "50", while the pattern stays "W".
        CharityHealthSteps.tapInRow(main, R.id.rvDonate, 3, R.id.img_selectionTen);
        save(main);
        JsonObject saved = onlySchedule();
        // The id stays "1" and onlySchedule still finds a single record, so the edit updated the
        // seeded schedule in place.
        assertEquals("1", Account.str(saved, "id"));
        assertEquals("50", Account.str(saved, "amount"));
        assertEquals("W", Account.str(saved, "pattern"));
        assertEquals("1", Account.str(saved, "charityId"));
    }
}
