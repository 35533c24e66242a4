/*
 * Gives the settings tests shared steps for reaching the settings grid, finding text and rows on
 * screen, driving dialogs and reading the backend account. Views are found by walking the decor
 * view for a TextView whose text matches after whitespace is collapsed, ignoring case. After each
 * click, ProgramRunner.idle() or waitFor() runs queued work before anything is checked. Dialog
 * helpers act on the latest dialog Robolectric recorded, so they assume the dialog in question was
 * the last one shown.
 */
package com.brimevik.settings;

import static org.junit.Assert.assertNotNull;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.AlertDialog;
import android.app.Dialog;
import android.content.DialogInterface;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.brimevik.ProgramRunner;
import com.brimevik.R;
import com.brimevik.backend.Account;
import com.brimevik.view.activity.MainActivity;
import com.brimevik.view.fragments.settings.SettingsFragment_New;

import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

/** Steps the settings tests share: the settings grid, what the screen shows, and the backend's state. */
final class SettingsSteps {

    private SettingsSteps() {
    }

    /**
     * Tests change this JSON-backed account directly to seed backend state, and read it back to
     * check what the app sent.
     */
    static Account account() {
        return ProgramRunner.backend().getStore().account(ProgramRunner.USER);
    }

    /** Signs in and opens the Account (settings) tab. */
    static MainActivity openSettings() throws Exception {
        return openSettings(ProgramRunner.signIn());
    }

    /**
     * Taps the Account tab and waits for SettingsFragment_New with a non-empty grid adapter, then
     * idles once more so the rows are bound before any lookup.
     */
    static MainActivity openSettings(MainActivity main) {
        main.findViewById(R.id.layout_account).performClick();
        ProgramRunner.waitFor(() -> ProgramRunner.currentFragment(main) instanceof SettingsFragment_New
                && grid(main).getAdapter() != null && grid(main).getAdapter().getItemCount() > 0);
        ProgramRunner.idle();
        return main;
    }

    static RecyclerView grid(Activity main) {
        return main.findViewById(R.id.list_settingmenu);
    }

    /** The grid row with this title (the menu's string resource), scrolled into view; null when absent. */
    static View row(Activity main, int title) {
        RecyclerView grid = grid(main);
        // The title is normalised the same way as the row text below, so line breaks or double
        // spaces in either one do not stop a match.
        String wanted = main.getString(title).replaceAll("\\s+", " ").trim();
        for (int i = 0; i < grid.getAdapter().getItemCount(); i++) {
            // Each position is scrolled to, the main looper is run, and the grid is measured and
            // laid out at its own size. Only after this does findViewHolderForAdapterPosition
            // return a holder for rows that were off screen.
            grid.scrollToPosition(i);
            shadowOf(Looper.getMainLooper()).idle();
            grid.measure(View.MeasureSpec.makeMeasureSpec(grid.getWidth(), View.MeasureSpec.EXACTLY),
                    View.MeasureSpec.makeMeasureSpec(grid.getHeight(), View.MeasureSpec.EXACTLY));
            grid.layout(grid.getLeft(), grid.getTop(), grid.getRight(), grid.getBottom());
            RecyclerView.ViewHolder holder = grid.findViewHolderForAdapterPosition(i);
            // A position that still has no holder is skipped rather than failing the search.
            if (holder != null) {
                TextView text = holder.itemView.findViewById(R.id.tv_title);
                if (text.getText().toString().replaceAll("\\s+", " ").trim().equalsIgnoreCase(wanted)) {
                    // The clickable rl_menu container is returned instead of the matching
                    // TextView, so callers can performClick() on the row itself.
                    return holder.itemView.findViewById(R.id.rl_menu);
                }
            }
        }
        return null;
    }

    /** Taps the settings row with this title. */
    static void openRow(Activity main, int title) {
        View row = row(main, title);
        assertNotNull("no settings row " + main.getString(title), row);
        row.performClick();
        ProgramRunner.idle();
    }

    private static String norm(CharSequence text) {
        return text.toString().replaceAll("\\s+", " ").trim();
    }

    /**
     * Searches depth first and returns the first matching TextView in child order. A view that is
     * not VISIBLE hides its whole subtree, so GONE or INVISIBLE text is never found.
     */
    static TextView findText(View root, String label) {
        if (root.getVisibility() != View.VISIBLE) {
            return null;
        }
        if (root instanceof TextView && norm(((TextView) root).getText()).equalsIgnoreCase(norm(label))) {
            return (TextView) root;
        }
        if (root instanceof ViewGroup) {
            ViewGroup group = (ViewGroup) root;
            for (int i = 0; i < group.getChildCount(); i++) {
                TextView found = findText(group.getChildAt(i), label);
                if (found != null) {
                    return found;
                }
            }
        }
        return null;
    }

    static boolean shows(Activity activity, String label) {
        return findText(activity.getWindow().getDecorView(), label) != null;
    }

    /** Waits for the label, then taps it or the nearest parent that takes taps. */
    static void tap(Activity activity, String label) {
        ProgramRunner.waitFor(() -> shows(activity, label));
        View view = findText(activity.getWindow().getDecorView(), label);
        // The climb stops at the first view with a click listener, or at the root when nothing up
        // the chain has one.
        while (!view.hasOnClickListeners() && view.getParent() instanceof View) {
            view = (View) view.getParent();
        }
        view.performClick();
        ProgramRunner.idle();
    }

    static Dialog latestDialog() {
        return ShadowDialog.getLatestDialog();
    }

    static String dialogText() {
        Dialog dialog = latestDialog();
        // Returns an empty string when there is no dialog or it is no longer showing, so
        // waitForDialog keeps waiting instead of matching a closed dialog.
        return dialog == null || !dialog.isShowing() ? "" : ProgramRunner.screenText(dialog.getWindow().getDecorView());
    }

    /** Waits for a showing dialog that contains the text. */
    static void waitForDialog(String text) {
        ProgramRunner.waitFor(() -> dialogText().contains(text));
    }

    /** Presses OK on the latest alert dialog. */
    static void pressOk() {
        AlertDialog alert = ShadowAlertDialog.getLatestAlertDialog();
        // An AlertDialog's positive button is used when one is showing.
        if (alert != null && alert.isShowing() && alert.getButton(DialogInterface.BUTTON_POSITIVE) != null) {
            alert.getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        } else {
            // Otherwise the OK label, taken from the dialog's own context, is searched for in the
            // latest dialog's views, and the failure message includes the dialog text.
            Dialog dialog = latestDialog();
            View ok = findText(dialog.getWindow().getDecorView(), dialog.getContext().getString(R.string.IDS_OK));
            assertNotNull("no OK on the dialog: " + dialogText(), ok);
            ok.performClick();
        }
        ProgramRunner.idle();
    }

    /** Taps the label in the latest dialog, or the nearest parent of it that takes taps. */
    static void tapInDialog(String label) {
        // Behaves like tap(), but searches only the latest dialog's window.
        ProgramRunner.waitFor(() -> findText(latestDialog().getWindow().getDecorView(), label) != null);
        View view = findText(latestDialog().getWindow().getDecorView(), label);
        while (!view.hasOnClickListeners() && view.getParent() instanceof View) {
            view = (View) view.getParent();
        }
        view.performClick();
        ProgramRunner.idle();
    }

    /** Answers the app's PIN prompt with the PIN given. */
    static void enterPin(MainActivity main, String pin) {
        // The PIN prompt is a framework DialogFragment tagged myFragment, so it is looked up
        // through getFragmentManager() rather than the support manager.
        ProgramRunner.waitFor(() -> main.getFragmentManager().findFragmentByTag("myFragment") != null);
        View prompt = ((android.app.DialogFragment) main.getFragmentManager().findFragmentByTag("myFragment")).getDialog().getWindow().getDecorView();
        // When the PIN field is hidden, OK is pressed once before the PIN is typed, and OK is
        // pressed again below to submit it.
        if (prompt.findViewById(R.id.pinEditText).getVisibility() != View.VISIBLE) {
            prompt.findViewById(R.id.okBtn).performClick();
        }
        ((android.widget.EditText) prompt.findViewById(R.id.pinEditText)).setText(pin);
        prompt.findViewById(R.id.okBtn).performClick();
        ProgramRunner.idle();
    }

    /**
     * Returns the latest toast's text, which may come from an earlier step if the action under
     * test showed none.
     */
    static String toast() {
        return ShadowToast.getTextOfLatestToast();
    }
}
