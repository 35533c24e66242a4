/*
 * Test helpers that move through the wallet screens the way a user would and read what the screen
 * and the test backend hold. The read helpers go to the backend store for ProgramRunner.USER, and
 * the screen helpers inspect views, dialogs and toasts through Robolectric shadows. The navigation
 * helpers idle the main looper after each click, so the next step sees the updated screen.
 * waitForMessage combines the toast and dialog readers, which lets a test wait for a message
 * without knowing which of the two shows it.
 */
package com.brimevik.loadmoney;

import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;

import android.app.Dialog;
import android.os.SystemClock;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.brimevik.ProgramRunner;
import com.brimevik.R;
import com.brimevik.backend.Account;
import com.brimevik.model.AppMenuItem;
import com.brimevik.view.activity.MainActivity;
import com.brimevik.view.fragments.wallet.MobileWalletDashboardFragment;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;

import java.lang.reflect.Field;
import java.math.BigDecimal;
import java.util.List;

import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

/** The user's way to the load-money and linked-account screens, and what the screen and backend show. */
final class LoadMoneyNav {

    private LoadMoneyNav() {
    }

    static Account account() {
        // The account of the test user ProgramRunner.USER; balance, lastTransaction and find all
        // start here.
        return ProgramRunner.backend().getStore().account(ProgramRunner.USER);
    }

    static BigDecimal balance() {
        // A BigDecimal, so tests compare with compareTo: "290" and "290.00" differ in scale, so
        // equals would reject the pair, while compareTo gives 0.
        return Account.num(account().obj("wallet"), "balance");
    }

    static String lastTransaction() {
        JsonArray list = account().list("transactions");
        // The JSON text of the newest entry, for contains checks; on an empty list get(-1) throws.
        return list.get(list.size() - 1).toString();
    }

    static JsonObject find(String list, String key, String value) {
        // Linear scan that returns the first object whose key, read as a string, equals value, or
        // null when none does; value must not be null, since equals is called on it.
        for (JsonElement element : account().list(list)) {
            if (value.equals(Account.str(element.getAsJsonObject(), key))) {
                return element.getAsJsonObject();
            }
        }
        return null;
    }

    static void openWallet(MainActivity main) {
        main.findViewById(R.id.layout_mobile_wallet).performClick();
        // Waits for the grid's adapter as well as the fragment, because tapTile reads the adapter
        // straight away.
        ProgramRunner.waitFor(() -> ProgramRunner.currentFragment(main) instanceof MobileWalletDashboardFragment
                && ((RecyclerView) main.findViewById(R.id.list_menu)).getAdapter() != null);
        ProgramRunner.idle();
    }

    /** Taps the tile of the wallet hub's grid whose title is the string. */
    @SuppressWarnings("unchecked")
    static void tapTile(MainActivity main, int title) throws Exception {
        RecyclerView grid = main.findViewById(R.id.list_menu);
        RecyclerView.Adapter<?> adapter = grid.getAdapter();
        // The adapter keeps its items in a private field named listItems; reading it through
        // reflection gives every tile title, including tiles not yet bound on screen, and throws
        // NoSuchFieldException if the field is absent.
        Field field = adapter.getClass().getDeclaredField("listItems");
        field.setAccessible(true);
        List<AppMenuItem> items = (List<AppMenuItem>) field.get(adapter);
        int position = -1;
        StringBuilder titles = new StringBuilder();
        for (int i = 0; i < items.size(); i++) {
            titles.append(items.get(i).getTitle()).append(" | ");
            // The comparison ignores case, and the loop doesn't stop at a match, so with duplicate
            // titles the last one wins.
            if (items.get(i).getTitle().equalsIgnoreCase(main.getString(title))) {
                position = i;
            }
        }
        // The message lists every title seen, e.g. "no tile X in A | B | ", to show what the grid
        // held.
        assertTrue("no tile " + main.getString(title) + " in " + titles, position >= 0);
        // Scrolling and then idling makes the RecyclerView bind a holder for the position; without
        // it, findViewHolderForAdapterPosition can return null for an off-screen tile.
        grid.scrollToPosition(position);
        ProgramRunner.idle();
        RecyclerView.ViewHolder holder = grid.findViewHolderForAdapterPosition(position);
        // The click goes to rl_menu inside the tile, not to the itemView.
        holder.itemView.findViewById(R.id.rl_menu).performClick();
        ProgramRunner.idle();
    }

    /** Wallet tab, then the LOAD grid, then the tile. */
    static void openLoadTile(MainActivity main, int title) throws Exception {
        openWallet(main);
        // Both taps use the list_menu grid, and the second one finds the inner tile in whatever
        // the grid shows after the first.
        tapTile(main, R.string.IDS_LOADMONEY_ONETOUCH);
        tapTile(main, title);
    }

    /** Draws a stroke on a signature pad as a finger would. */
    static void sign(View pad) {
        // One gesture: down at (10,10), moves to (60,40) and (120,20), up at (120,20), 20 ms apart
        // over 60 ms, all sharing down time t, dispatched straight to the pad.
        long t = SystemClock.uptimeMillis();
        pad.dispatchTouchEvent(MotionEvent.obtain(t, t, MotionEvent.ACTION_DOWN, 10, 10, 0));
        pad.dispatchTouchEvent(MotionEvent.obtain(t, t + 20, MotionEvent.ACTION_MOVE, 60, 40, 0));
        pad.dispatchTouchEvent(MotionEvent.obtain(t, t + 40, MotionEvent.ACTION_MOVE, 120, 20, 0));
        pad.dispatchTouchEvent(MotionEvent.obtain(t, t + 60, MotionEvent.ACTION_UP, 120, 20, 0));
    }

    static Dialog dialog() {
        Dialog dialog = ShadowDialog.getLatestDialog();
        assertNotNull("no dialog shown", dialog);
        return dialog;
    }

    static String dialogText() {
        Dialog dialog = ShadowDialog.getLatestDialog();
        // Returns "" when no dialog exists or it has been dismissed, so a polling caller never
        // fails here, unlike with dialog().
        return dialog == null || !dialog.isShowing() ? "" : ProgramRunner.screenText(dialog.getWindow().getDecorView());
    }

    static String toast() {
        return ShadowToast.getTextOfLatestToast();
    }

    /** Waits until the toast or a shown dialog says the text. */
    static void waitForMessage(String text) {
        // The toast must match exactly, but the dialog text only has to contain the message,
        // because screenText covers the whole dialog.
        ProgramRunner.waitFor(() -> text.equals(toast()) || dialogText().contains(text));
    }

    private static String norm(CharSequence text) {
        // For example, " Load\n  from  " becomes "Load from", so line breaks inside a TextView
        // don't stop a match.
        return text.toString().replaceAll("\\s+", " ").trim();
    }

    static TextView findText(View root, String label) {
        // Only the root's own visibility is checked here, but the recursion checks each child in
        // turn, so nothing under a GONE or INVISIBLE parent is ever found.
        if (root.getVisibility() != View.VISIBLE) {
            return null;
        }
        // A plain label must equal the normalised text, ignoring case; "~part" matches any
        // normalised text that contains part with case kept, e.g. "~xxxx8210" finds "Card
        // xxxx8210".
        if (root instanceof TextView && (norm(((TextView) root).getText()).equalsIgnoreCase(norm(label))
                || label.startsWith("~") && norm(((TextView) root).getText()).contains(label.substring(1)))) {
            return (TextView) root;
        }
        if (root instanceof ViewGroup) {
            ViewGroup group = (ViewGroup) root;
            // Depth-first in child order; the first match wins.
            for (int i = 0; i < group.getChildCount(); i++) {
                TextView found = findText(group.getChildAt(i), label);
                if (found != null) {
                    return found;
                }
            }
        }
        return null;
    }

    /** Waits for the label under root ("~part" for a text containing part), then taps it or the nearest parent that takes taps. */
    static void tap(View root, String label) {
        ProgramRunner.waitFor(() -> findText(root, label) != null);
        View view = findText(root, label);
        // Labels often sit inside a clickable row, so this climbs to the first ancestor that has a
        // click listener; if none has one, the climb stops at the topmost View and clicks that.
        while (!view.hasOnClickListeners() && view.getParent() instanceof View) {
            view = (View) view.getParent();
        }
        view.performClick();
        ProgramRunner.idle();
    }
}
