/*
 * Helpers shared by the start and account tests, acting on views directly rather than through a UI
 * driver. Tap helpers call ProgramRunner.idle afterwards so work the click listener posts runs
 * before the caller checks anything. The dialog helpers act on ShadowDialog's latest dialog, so
 * they only see the most recently created one. drawerItem and settingsRow match rows by their
 * model titles and fail the test, listing what they saw, when nothing matches.
 */
package com.brimevik.start;

import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.fail;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Dialog;
import android.content.Intent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.ListView;
import android.widget.TextView;

import com.brimevik.ProgramRunner;
import com.brimevik.R;
import com.brimevik.backend.Account;
import com.brimevik.model.ListMenuItem;
import com.brimevik.view.activity.MainActivity;

import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

/** Steps the start and account tests share: typing, dialogs, toasts, the drawer, the backend's state. */
final class StartSteps {

    /**
     * Holds only static helpers and is never instantiated.
     */
    private StartSteps() {
    }

    /**
     * The test user's account object in the backend store; tests read it and edit its JSON
     * directly.
     */
    static Account account() {
        return ProgramRunner.backend().getStore().account(ProgramRunner.USER);
    }

    static void type(Activity activity, int id, String text) {
        ((EditText) activity.findViewById(id)).setText(text);
    }

    /**
     * Overload for roots that are not activities, such as a dialog's content view.
     */
    static void type(View root, int id, String text) {
        ((EditText) root.findViewById(id)).setText(text);
    }

    /**
     * performClick runs the listener at once; the idle then runs whatever the listener posted.
     */
    static void click(Activity activity, int id) {
        activity.findViewById(id).performClick();
        ProgramRunner.idle();
    }

    static String dialogText() {
        Dialog dialog = ShadowDialog.getLatestDialog();
        // Yields an empty string when there is no dialog or the latest one is dismissed, so
        // waitForDialog keeps polling rather than matching text from a closed dialog.
        return dialog == null || !dialog.isShowing() ? "" : ProgramRunner.screenText(dialog.getWindow().getDecorView());
    }

    static void waitForDialog(String text) {
        // A substring match: "Invalid PIN" also matches a longer message that contains it.
        ProgramRunner.waitFor(() -> dialogText().contains(text));
    }

    /** Taps the positive button (or the view showing the label) of the latest dialog. */
    static void pressDialogButton(String label) {
        Dialog dialog = ShadowDialog.getLatestDialog();
        View button = findText(dialog.getWindow().getDecorView(), label);
        assertNotNull("no \"" + label + "\" on the dialog: " + dialogText(), button);
        button.performClick();
        ProgramRunner.idle();
    }

    static void pressOk() {
        Dialog dialog = ShadowDialog.getLatestDialog();
        // android.R.id.button1 is the positive button of a platform AlertDialog.
        View ok = dialog.findViewById(android.R.id.button1);
        assertNotNull("no OK on the dialog: " + dialogText(), ok);
        ok.performClick();
        ProgramRunner.idle();
    }

    static String toast() {
        // String.valueOf turns a null text into the string "null", so equals checks on the result
        // cannot throw.
        return String.valueOf(ShadowToast.getTextOfLatestToast());
    }

    /**
     * Depth-first and in child order, returning the first match; any view that is not VISIBLE is
     * skipped with its whole subtree. Both texts are trimmed and compared ignoring case, so a view
     * showing " ok " matches the label "OK".
     */
    static View findText(View root, String label) {
        if (root.getVisibility() != View.VISIBLE) {
            return null;
        }
        if (root instanceof TextView && ((TextView) root).getText().toString().trim().equalsIgnoreCase(label.trim())) {
            return root;
        }
        if (root instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) root).getChildCount(); i++) {
                View found = findText(((ViewGroup) root).getChildAt(i), label);
                if (found != null) {
                    return found;
                }
            }
        }
        return null;
    }

    /** Opens the drawer from the header's menu button and taps the item with this title. */
    static void drawerItem(MainActivity main, int title) {
        main.findViewById(R.id.imgMenu).performClick();
        ProgramRunner.idle();
        String wanted = main.getString(title).trim();
        ListView drawer = main.findViewById(R.id.list_slidermenu);
        StringBuilder seen = new StringBuilder();
        for (int i = 0; i < drawer.getAdapter().getCount(); i++) {
            // Matches on the adapter's model titles rather than the drawn rows, so a row need not
            // be laid out to be found.
            String shown = ((ListMenuItem) drawer.getAdapter().getItem(i)).getTitle();
            seen.append(shown).append(" | ");
            if (wanted.equalsIgnoreCase(shown)) {
                // getView builds a row to pass with the click; position and id are both i.
                drawer.performItemClick(drawer.getAdapter().getView(i, null, drawer), i, i);
                ProgramRunner.idle();
                return;
            }
        }
        // The failure message lists every title seen, separated by " | ".
        fail("no drawer item \"" + wanted + "\" in: " + seen);
    }

    /** Taps the row with this title in the Account tab's menu grid (list_settingmenu). */
    static void settingsRow(MainActivity main, int title) {
        // The grid and its rows may arrive after the tab opens, so this waits until the adapter
        // holds at least one item.
        ProgramRunner.waitFor(() -> {
            androidx.recyclerview.widget.RecyclerView grid = main.findViewById(R.id.list_settingmenu);
            return grid != null && grid.getAdapter() != null && grid.getAdapter().getItemCount() > 0;
        });
        androidx.recyclerview.widget.RecyclerView grid = main.findViewById(R.id.list_settingmenu);
        // Runs of whitespace collapse to one space on both sides, so "Change\nPassword" in a
        // resource matches "Change Password" on screen.
        String wanted = main.getString(title).replaceAll("\\s+", " ").trim();
        for (int i = 0; i < grid.getAdapter().getItemCount(); i++) {
            androidx.recyclerview.widget.RecyclerView.ViewHolder holder =
                    grid.getAdapter().createViewHolder(grid, grid.getAdapter().getItemViewType(i));
            grid.getAdapter().bindViewHolder(holder, i);
            TextView text = holder.itemView.findViewById(R.id.tv_title);
            if (text.getText().toString().replaceAll("\\s+", " ").trim().equalsIgnoreCase(wanted)) {
                // The tap goes to rl_menu on the freshly bound holder, not to the title text.
                holder.itemView.findViewById(R.id.rl_menu).performClick();
                ProgramRunner.idle();
                return;
            }
        }
        fail("no settings row \"" + wanted + "\"");
    }

    /** The next activity the given one started, waiting for it. */
    static Intent nextStarted(Activity activity) {
        // peek leaves the intent queued; get then removes it, so a later getNextStartedActivity
        // returns the intent after it.
        ProgramRunner.waitFor(() -> shadowOf(activity).peekNextStartedActivity() != null);
        return shadowOf(activity).getNextStartedActivity();
    }
}
