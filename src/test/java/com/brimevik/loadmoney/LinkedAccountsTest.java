/*
 * Drives the linked-accounts screen of the signed-in app under Robolectric and, after each action,
 * checks the backend's account data rather than the screen. Every test reaches the screen through
 * open: wallet hub, then the add/remove tile, then a wait for ManageAccountFragment. row finds a
 * list row by its text, and ok accepts the confirmation dialog that the primary and delete actions
 * raise. Tests that need extra data start the backend and edit the account first, then launch and
 * sign in, so the edits are in place at sign-in.
 */
package com.brimevik.loadmoney;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import android.app.AlertDialog;
import android.content.DialogInterface;
import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import com.brimevik.ProgramRunner;
import com.brimevik.R;
import com.brimevik.backend.Account;
import com.brimevik.view.activity.MainActivity;
import com.brimevik.view.fragments.wallet.ManageAccountFragment;

import com.google.gson.JsonObject;
import com.google.gson.JsonParser;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowAlertDialog;

/** The linked bank accounts and cards (primary, delete) and the saved Zelle recipients. */
@RunWith(RobolectricTestRunner.class)
public class LinkedAccountsTest {

    /**
     * Returns the same activity so callers can wrap it around signIn, as PlaidLinkTest does.
     */
    static MainActivity open(MainActivity main) throws Exception {
        LoadMoneyNav.openWallet(main);
        LoadMoneyNav.tapTile(main, R.string.IDS_ADD_REMOVE_LINKED_ACCOUNTS);
        ProgramRunner.waitFor(() -> ProgramRunner.currentFragment(main) instanceof ManageAccountFragment);
        ProgramRunner.idle();
        return main;
    }

    /** The row of the accounts list that shows the text. */
    static View row(MainActivity main, String text) {
        RecyclerView list = main.findViewById(R.id.listItems);
        // A one-slot array, because the lambda can't assign a local; it carries the matching row
        // out of waitFor.
        View[] found = new View[1];
        ProgramRunner.waitFor(() -> {
            for (int i = 0; list.getAdapter() != null && i < list.getAdapter().getItemCount(); i++) {
                // RecyclerView only binds views near the screen, so each position is scrolled to
                // and the main looper idled before its holder is asked for; a null holder is
                // passed over.
                list.scrollToPosition(i);
                ProgramRunner.idle();
                RecyclerView.ViewHolder holder = list.findViewHolderForAdapterPosition(i);
                // findText treats a label starting with "~" as a part to look for, so "~xxxx8210"
                // matches any row text that contains xxxx8210.
                if (holder != null && LoadMoneyNav.findText(holder.itemView, text) != null) {
                    found[0] = holder.itemView;
                    return true;
                }
            }
            return false;
        });
        // This is the row's itemView, so callers can find that row's own buttons by id.
        return found[0];
    }

    /**
     * Accepts the most recent dialog: idling first lets the dialog appear, and idling after lets
     * the work started by the click run; the cast throws ClassCastException if the latest dialog
     * is not an AlertDialog.
     */
    static void ok() {
        ProgramRunner.idle();
        ((AlertDialog) ShadowAlertDialog.getLatestDialog()).getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        ProgramRunner.idle();
    }

    @Test
    public void makesTheDebitCardPrimary() throws Exception {
        MainActivity main = open(ProgramRunner.signIn());
        // Switches to the debit card tab before the card row is looked up.
        main.findViewById(R.id.debit_card_txt).performClick();
        row(main, "~xxxx8210").findViewById(R.id.setDefaultCheckLayout).performClick();
        ok();
        // Waits on the backend: card 802, which the test expects behind the row ending 8210,
        // becomes primary, and card 801 must no longer carry the flag.
        ProgramRunner.waitFor(() -> Account.bool(LoadMoneyNav.find("creditCards", "id", "802"), "isPrimary"));
        assertFalse(Account.bool(LoadMoneyNav.find("creditCards", "id", "801"), "isPrimary"));
    }

    @Test
    public void anUnverifiedAccountCantBePrimary() throws Exception {
        ProgramRunner.startBackend();
        // Adds an unverified savings account 702; its account number 55554444 shows up as the row
        // matched by "~xxxx4444".
        LoadMoneyNav.account().list("bankAccounts").add(JsonParser.parseString("{\"id\":\"702\",\"bankName\":\"Second Example Bank\","
                + "\"accountNumber\":\"55554444\",\"routingNumber\":\"021000021\",\"accountType\":\"Savings\",\"verified\":false,"
                + "\"isPrimary\":false,\"microDeposits\":[\"0.12\",\"0.34\"]}"));
        MainActivity main = open(ProgramRunner.signIn(ProgramRunner.launch()));
        View row = row(main, "~xxxx4444");
        assertFalse(row.findViewById(R.id.btn_verifyMicro).isShown());
        row.findViewById(R.id.setDefaultCheckLayout).performClick();
        ok();
        ProgramRunner.waitFor(() -> "Please verify this bank account before making it primary".equals(LoadMoneyNav.toast()));
        // Account 701 keeps primary, so the refused request changed nothing.
        assertTrue(Account.bool(LoadMoneyNav.find("bankAccounts", "id", "701"), "isPrimary"));
    }

    @Test
    public void deletesTheBankAccount() throws Exception {
        MainActivity main = open(ProgramRunner.signIn());
        row(main, "~xxxx6789").findViewById(R.id.icon_delete).performClick();
        ok();
        // Waiting for an empty list means the starting data holds only the account ending 6789.
        ProgramRunner.waitFor(() -> LoadMoneyNav.account().list("bankAccounts").size() == 0);
    }

    @Test
    public void aCardUsedByAScheduleIsKept() throws Exception {
        ProgramRunner.startBackend();
        JsonObject schedule = new JsonObject();
        schedule.addProperty("id", "1");
        // eftId ties the schedule to card 801, the card the test expects behind the row ending
        // 0004.
        schedule.addProperty("eftId", "801");
        schedule.addProperty("action", "credit_card_load");
        LoadMoneyNav.account().list("scheduledTransactions").add(schedule);
        MainActivity main = open(ProgramRunner.signIn(ProgramRunner.launch()));
        main.findViewById(R.id.credit_card_txt).performClick();
        row(main, "~xxxx0004").findViewById(R.id.icon_delete).performClick();
        ok();
        ProgramRunner.waitFor(() -> "This card is used by a scheduled transaction".equals(LoadMoneyNav.toast()));
        // Both cards are still there, so the delete was refused.
        assertEquals(2, LoadMoneyNav.account().list("creditCards").size());
    }

    @Test
    public void deletesTheSavedZelleRecipient() throws Exception {
        MainActivity main = open(ProgramRunner.signIn());
        main.findViewById(R.id.tv_ZelleTab).performClick();
        RecyclerView list = main.findViewById(R.id.listItems_zelle);
        ProgramRunner.waitFor(() -> LoadMoneyNav.findText(list, "Sam Lee") != null);
        View view = LoadMoneyNav.findText(list, "Sam Lee");
        // Climbs from the matched TextView up to the list's direct child, which is the row, so the
        // delete icon found next belongs to the matched recipient.
        while (view.getParent() != list) {
            view = (View) view.getParent();
        }
        view.findViewById(R.id.icon_delete).performClick();
        ok();
        ProgramRunner.waitFor(() -> LoadMoneyNav.account().list("zelleRecipients").size() == 0);
        LoadMoneyNav.waitForMessage("Recipient Sam Lee deleted");
        // Looking up by cardId 1201 confirms that the removed entry is the one the row showed.
        assertNull(LoadMoneyNav.find("zelleRecipients", "cardId", "1201"));
    }
}
