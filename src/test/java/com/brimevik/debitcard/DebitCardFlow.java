/*
 * Holds the navigation and lookup steps the debit card tests share, all static in a class that
 * cannot be instantiated. account and card read the signed-in user's data from the test backend,
 * which tests edit before opening screens and read afterwards to check what requests changed.
 * openHome, physicalTab, tapTile and openCompanions walk the UI, while dialog, alertMessage,
 * alertOk and toast wait on Robolectric's record of the latest dialogs and toasts. Most steps call
 * ProgramRunner.idle or waitFor after a click so the caller sees the settled screen.
 */
package com.brimevik.debitcard;

import static org.junit.Assert.fail;

import android.app.AlertDialog;
import android.app.Dialog;
import android.content.DialogInterface;
import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.brimevik.ProgramRunner;
import com.brimevik.R;
import com.brimevik.backend.Account;
import com.brimevik.view.activity.MainActivity;
import com.brimevik.view.fragments.debitcard.MainDebitCardFragment_New;

import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import com.google.gson.JsonElement;
import com.google.gson.JsonObject;

/** Steps the debit card tests share: the signed-in user's backend data, the debit card home and its tiles. */
final class DebitCardFlow {

    private DebitCardFlow() {
    }

    static Account account() {
        return ProgramRunner.backend().getStore().account(ProgramRunner.USER);
    }

    /** The seeded debit card with this alias ("V" or "P") in the backend's state. */
    static JsonObject card(String alias) {
        // Linear search of the debitCards array by cardTypeAlias; an absent alias fails the test
        // with AssertionError rather than returning null.
        for (JsonElement card : account().list("debitCards")) {
            if (alias.equals(Account.str(card.getAsJsonObject(), "cardTypeAlias"))) {
                return card.getAsJsonObject();
            }
        }
        throw new AssertionError("no card " + alias);
    }

    /** Bottom tab "debit card": waits for the home with its options grid and balance. */
    static MainDebitCardFragment_New openHome(MainActivity main) {
        main.findViewById(R.id.layout_debit_card).performClick();
        // All three conditions are needed, since the fragment can show before its grid tiles exist
        // or before the balance text is filled.
        ProgramRunner.waitFor(() -> ProgramRunner.currentFragment(main) instanceof MainDebitCardFragment_New
                && tiles(main).getChildCount() > 0
                && text(main, R.id.available_balance).contains("$"));
        return (MainDebitCardFragment_New) ProgramRunner.currentFragment(main);
    }

    /** The physical card tab of the debit card home. */
    static void physicalTab(MainActivity main) {
        main.findViewById(R.id.btn_physical).performClick();
        ProgramRunner.idle();
        // Waits for the grid to hold tiles again after the tab switch.
        ProgramRunner.waitFor(() -> tiles(main).getChildCount() > 0);
    }

    static RecyclerView tiles(MainActivity main) {
        return main.findViewById(R.id.list_virtual_menu);
    }

    /** Taps the options-grid tile whose title is this string (the grid re-cases titles). */
    static void tapTile(MainActivity main, int title) {
        String wanted = main.getString(title).trim();
        ProgramRunner.idle();
        RecyclerView grid = tiles(main);
        // RecyclerView creates child views only during layout, and only for items that fit, so a
        // forced 1080 by 4000 pixel layout makes the tiles into children the loop can reach.
        grid.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY),
                View.MeasureSpec.makeMeasureSpec(4000, View.MeasureSpec.EXACTLY));
        grid.layout(0, 0, 1080, 4000);
        // Collects every title seen, so a failed lookup reports what the grid held.
        StringBuilder seen = new StringBuilder();
        for (int i = 0; i < grid.getChildCount(); i++) {
            View tile = grid.getChildAt(i);
            String shown = ((TextView) tile.findViewById(R.id.tv_title)).getText().toString();
            seen.append(shown).append(" | ");
            if (shown.equalsIgnoreCase(wanted)) {
                // The click goes to the tile's rl_menu view, not to the tile root.
                tile.findViewById(R.id.rl_menu).performClick();
                ProgramRunner.idle();
                return;
            }
        }
        fail("no tile \"" + wanted + "\" in: " + seen);
    }

    static String text(MainActivity main, int id) {
        TextView view = main.findViewById(id);
        // An absent view gives an empty string, so wait conditions calling equals or contains do
        // not throw.
        return view == null ? "" : view.getText().toString().trim();
    }

    /** Waits for a new alert dialog and returns its message. */
    static String alertMessage(AlertDialog before) {
        // Passing null accepts any shown alert; passing an earlier dialog waits until a different
        // one is the latest.
        ProgramRunner.waitFor(() -> ShadowAlertDialog.getLatestAlertDialog() != null
                && ShadowAlertDialog.getLatestAlertDialog() != before && ShadowAlertDialog.getLatestAlertDialog().isShowing());
        // String.valueOf turns a null message into the text null rather than throwing.
        return String.valueOf(org.robolectric.Shadows.shadowOf(ShadowAlertDialog.getLatestAlertDialog()).getMessage());
    }

    static void alertOk() {
        // Presses the positive button of whichever alert is latest, so callers first wait for it
        // with alertMessage.
        ShadowAlertDialog.getLatestAlertDialog().getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        ProgramRunner.idle();
    }

    static Dialog dialog() {
        ProgramRunner.waitFor(() -> ShadowDialog.getLatestDialog() != null && ShadowDialog.getLatestDialog().isShowing());
        return ShadowDialog.getLatestDialog();
    }

    /** Waits for a toast with this text. */
    static void toast(String text) {
        // Compares only the latest toast: if another toast follows the expected one, the wait does
        // not succeed.
        ProgramRunner.waitFor(() -> text.equals(ShadowToast.getTextOfLatestToast()));
    }

    /** Opens the drawer item with this title (drawer titles may be upper-cased). */
    static void drawerItem(MainActivity main, int title) {
        String wanted = main.getString(title).trim();
        android.widget.ListView drawer = main.findViewById(R.id.list_slidermenu);
        StringBuilder seen = new StringBuilder();
        for (int i = 0; i < drawer.getAdapter().getCount(); i++) {
            Object item = drawer.getAdapter().getItem(i);
            // Items of type ListMenuItem are matched by their title, anything else by its string
            // form.
            String shown = item instanceof com.brimevik.model.ListMenuItem ? ((com.brimevik.model.ListMenuItem) item).getTitle() : String.valueOf(item);
            seen.append(shown).append(" | ");
            if (wanted.equalsIgnoreCase(shown)) {
                // performItemClick accepts a null view, so no row has to be drawn.
                drawer.performItemClick(null, i, i);
                ProgramRunner.idle();
                return;
            }
        }
        fail("no drawer item \"" + wanted + "\" in: " + seen);
    }

    /** Grid tile "Companion card" on the physical tab: the companion card list. */
    static MainActivity openCompanions() throws Exception {
        MainActivity main = ProgramRunner.signIn();
        openHome(main);
        physicalTab(main);
        tapTile(main, R.string.IDS_COMAPNION_CARD);
        // Also waits for the seeded companion holder's name, so the list has loaded rows and not
        // just the fragment.
        ProgramRunner.waitFor(() -> ProgramRunner.currentFragment(main)
                instanceof com.brimevik.view.fragments.debitcard.companion.MainNewCompanionCardFragment
                && ProgramRunner.screenText(main).contains("Jamie Morgan"));
        return main;
    }
}
