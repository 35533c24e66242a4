/*
 * Drives the trouble-ticket screens reached from settings: the create form, the open and closed
 * ticket lists, closing a ticket, adding a comment, and opening an attachment. Tests reach the
 * dashboard through openTickets(), switch lists with the tv_open_ticket and tv_close_ticket tabs,
 * and reach controls inside list rows with row(). Outcomes are checked in the backend's tickets
 * array, which holds two seeded tickets. Ticket 1 is open and has one event.
 */
package com.brimevik.settings;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.app.Dialog;
import android.view.View;
import android.widget.EditText;
import android.widget.ListView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.brimevik.ProgramRunner;
import com.brimevik.R;
import com.brimevik.view.activity.Info;
import com.brimevik.view.activity.MainActivity;
import com.brimevik.view.fragments.CreateTroubleTicketFragment;
import com.brimevik.view.fragments.settings.AddCommentFragment;
import com.brimevik.view.fragments.settings.CreateTroubleTicketDashboardFragment;
import com.brimevik.view.fragments.settings.OpenTicketList;

import com.google.gson.JsonObject;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

/** Open a trouble ticket; list, close, read and comment on open tickets; closed tickets. */
@RunWith(RobolectricTestRunner.class)
public class TroubleTicketTest {

    /**
     * Waits for the dashboard fragment, which shows the create form first.
     */
    private MainActivity openTickets() throws Exception {
        MainActivity main = SettingsSteps.openSettings();
        SettingsSteps.openRow(main, R.string.IDS_TROUBLE_TICKET_CAPS);
        ProgramRunner.waitFor(() -> ProgramRunner.currentFragment(main) instanceof CreateTroubleTicketDashboardFragment);
        return main;
    }

    private MainActivity openCreateForm() throws Exception {
        MainActivity main = openTickets();
        // A non-empty account dropdown shows that the form has finished loading the account before
        // a type is picked.
        ProgramRunner.waitFor(() -> main.findViewById(R.id.dropdown_select_acc) != null
                && ((TextView) main.findViewById(R.id.dropdown_select_acc)).getText().length() > 0);
        ProgramRunner.idle();
        return main;
    }

    /** Picks the ticket type at this position from the type list the backend sent. */
    private String pickType(MainActivity main, int position) {
        // The type dropdown opens a dialog list; the tapped position becomes the dropdown's text,
        // which is what pickType() returns.
        main.findViewById(R.id.dropdown_rateplan).performClick();
        ProgramRunner.idle();
        ListView types = SettingsSteps.latestDialog().findViewById(R.id.credit_card_list);
        types.performItemClick(null, position, position);
        ProgramRunner.idle();
        return ((TextView) main.findViewById(R.id.dropdown_rateplan)).getText().toString();
    }

    /**
     * Finds a ticket by id in the backend store with a linear scan, and returns null when the id
     * is absent.
     */
    private JsonObject ticket(String id) {
        for (com.google.gson.JsonElement t : SettingsSteps.account().list("tickets")) {
            if (id.equals(t.getAsJsonObject().get("ticketId").getAsString())) {
                return t.getAsJsonObject();
            }
        }
        return null;
    }

    private View row(MainActivity main, int position, int id) {
        RecyclerView list = main.findViewById(R.id.rvOpenTicket);
        // Waits until the adapter holds the requested position, so the lookup below has data to
        // bind.
        ProgramRunner.waitFor(() -> list.getAdapter() != null && list.getAdapter().getItemCount() > position);
        // laid out tall enough that every row exists
        list.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY),
                View.MeasureSpec.makeMeasureSpec(6000, View.MeasureSpec.EXACTLY));
        list.layout(0, 0, 1080, 6000);
        return list.findViewHolderForAdapterPosition(position).itemView.findViewById(id);
    }

    @Test
    public void createATroubleTicket() throws Exception {
        MainActivity main = openCreateForm();
        // The wallet's number is also a wireless line, so the wireless ticket types are offered.
        assertEquals("Wireless billing", pickType(main, 1));
        ((EditText) main.findViewById(R.id.et_subject)).setText("No signal");
        ((EditText) main.findViewById(R.id.et_description)).setText("No signal at home since Monday.");
        main.findViewById(R.id.submit_btn).performClick();
        // The new ticket gets id 3 because the store already holds tickets 1 and 2.
        SettingsSteps.waitForDialog("Your trouble ticket 3 has been created.");
        JsonObject created = ticket("3");
        assertEquals("No signal", created.get("subject").getAsString());
        assertEquals("Wireless billing", created.get("ticketType").getAsString());
        assertEquals("Open", created.get("status").getAsString());
    }

    @Test
    public void ticketWithoutSubjectIsNotSent() throws Exception {
        MainActivity main = openCreateForm();
        pickType(main, 0);
        ((EditText) main.findViewById(R.id.et_description)).setText("No signal.");
        main.findViewById(R.id.submit_btn).performClick();
        ProgramRunner.idle();
        // Submitting with no subject only shows a toast, and the store still has its two seeded
        // tickets.
        assertEquals(main.getString(R.string.IDS_VALIDATE_SUBJECT), SettingsSteps.toast());
        assertEquals(2, SettingsSteps.account().list("tickets").size());
    }

    @Test
    public void closeAnOpenTicket() throws Exception {
        MainActivity main = openTickets();
        main.findViewById(R.id.tv_open_ticket).performClick();
        ProgramRunner.waitFor(() -> SettingsSteps.shows(main, "A deposit of $40.00 has not arrived."));
        row(main, 0, R.id.tv_close).performClick();
        ProgramRunner.idle();
        Dialog box = SettingsSteps.latestDialog();
        // The first submit leaves the close description empty on purpose, to check the toast that
        // asks for one.
        box.findViewById(R.id.tvsubmit).performClick();
        ProgramRunner.idle();
        assertEquals(main.getString(R.string.IDS_ENTER_DESCRIPTION), SettingsSteps.toast());
        ((EditText) box.findViewById(R.id.et_description)).setText("Deposit arrived.");
        box.findViewById(R.id.tvsubmit).performClick();
        SettingsSteps.waitForDialog(main.getString(R.string.IDS_TICKET_CLOSED));
        // Ticket 1 is the open ticket in the first row, and the backend marks it Closed.
        assertEquals("Closed", ticket("1").get("status").getAsString());
        SettingsSteps.pressOk();
        // Once the result dialog is dismissed, the open list no longer shows the closed ticket's
        // text.
        ProgramRunner.waitFor(() -> !SettingsSteps.shows(main, "A deposit of $40.00 has not arrived."));
    }

    @Test
    public void ticketDetailsAndAComment() throws Exception {
        MainActivity main = openTickets();
        // A newer open ticket is listed first, so ticket 1 is the second row.
        JsonObject newer = ticket("1").deepCopy();
        newer.addProperty("ticketId", "3");
        newer.addProperty("subject", "Wrong fee");
        SettingsSteps.account().list("tickets").add(newer);
        main.findViewById(R.id.tv_open_ticket).performClick();
        ProgramRunner.waitFor(() -> SettingsSteps.shows(main, "A deposit of $40.00 has not arrived."));
        row(main, 1, R.id.tv_add).performClick();
        ProgramRunner.waitFor(() -> ProgramRunner.currentFragment(main) instanceof AddCommentFragment);
        ((EditText) main.findViewById(R.id.et_description)).setText("It is still missing.");
        main.findViewById(R.id.btn_addComment).performClick();
        ProgramRunner.waitFor(() -> main.getString(R.string.IDS_COMMENT_ADDED).equals(SettingsSteps.toast()));
        // The comment is added to ticket 1 only: it goes from one event to two, while the copy
        // keeps the single event it was cloned with.
        assertEquals(2, ticket("1").getAsJsonArray("events").size());
        assertEquals(1, ticket("3").getAsJsonArray("events").size());
        // After the comment the app returns to the dashboard, so the open list is tapped again
        // before row 1 is opened.
        ProgramRunner.waitFor(() -> ProgramRunner.currentFragment(main) instanceof CreateTroubleTicketDashboardFragment);
        main.findViewById(R.id.tv_open_ticket).performClick();
        ProgramRunner.waitFor(() -> SettingsSteps.shows(main, "A deposit of $40.00 has not arrived."));
        row(main, 1, R.id.lv_ticketDetails).performClick();
        // The details screen lists each event of the ticket the backend holds.
        ProgramRunner.waitFor(() -> main.getSupportFragmentManager().findFragmentByTag("OpenTicketList") instanceof OpenTicketList
                && Info.openTicketList != null && Info.openTicketList.size() == 2);
        // Info.openTicketList holds the events of the opened ticket, and the comment is the second
        // entry.
        assertEquals("It is still missing.", Info.openTicketList.get(1).get("notes"));
    }

    @Test
    public void attachmentThatCannotBeFetchedIsReported() throws Exception {
        MainActivity main = openTickets();
        JsonObject event = ticket("1").getAsJsonArray("events").get(0).getAsJsonObject();
        // Giving the event a stored name and an original name makes it carry an attachment.
        event.addProperty("fileName", "a1b2c3_bank statement.pdf");
        event.addProperty("orgFileName", "bank statement.pdf");
        main.findViewById(R.id.tv_open_ticket).performClick();
        ProgramRunner.waitFor(() -> SettingsSteps.shows(main, "A deposit of $40.00 has not arrived."));
        row(main, 0, R.id.lv_ticketDetails).performClick();
        ProgramRunner.waitFor(() -> main.getSupportFragmentManager().findFragmentByTag("OpenTicketList") instanceof OpenTicketList
                && Info.openTicketList != null && Info.openTicketList.size() == 1);
        // The download host can't be reached from here.
        row(main, 0, R.id.lv_attachfile).performClick();
        // A failed download shows the generic error toast, and the loading animation ends up GONE
        // instead of staying on screen.
        ProgramRunner.waitFor(() -> main.getString(R.string.something_went_wrong).equals(SettingsSteps.toast()));
        assertEquals(View.GONE, main.findViewById(R.id.animation_view).getVisibility());
    }

    @Test
    public void closedTicketHistory() throws Exception {
        MainActivity main = openTickets();
        main.findViewById(R.id.tv_close_ticket).performClick();
        // The closed list shows the seeded closed ticket, and its event time appears formatted as
        // date plus 12-hour time.
        ProgramRunner.waitFor(() -> SettingsSteps.shows(main, "My card was declined at a store."));
        assertTrue(ProgramRunner.screenText(main).contains("03/12/2024 09:05 AM"));
    }
}
