/*
 * Shared helpers for the wallet tests. They give the signed-in user's account in the running
 * backend and search the view tree recursively for visible text. They also tap a view by its
 * label, read the latest dialog's text and the latest toast, and pick a drawer item by its title
 * string. shows and tap build on findText, and dialogText builds on latestDialog; the class holds
 * no state of its own.
 */
package com.brimevik.wallet;

import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.fail;

import android.app.Activity;
import android.app.Dialog;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ListView;
import android.widget.TextView;

import com.brimevik.ProgramRunner;
import com.brimevik.R;
import com.brimevik.backend.Account;
import com.brimevik.model.ListMenuItem;
import com.brimevik.view.activity.MainActivity;

import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

/** Steps the wallet tests share: finding and tapping what the screen shows, and the backend's state. */
final class WalletSteps {

    private WalletSteps() {
    }

    static Account account() {
        // The account is looked up by the runner's USER on every call, so tests read the backend's
        // current state.
        return ProgramRunner.backend().getStore().account(ProgramRunner.USER);
    }

    private static String norm(CharSequence text) {
        // Each run of whitespace becomes one space and the ends are trimmed, so a label broken
        // over two lines matches the same words on one line.
        return text.toString().replaceAll("\\s+", " ").trim();
    }

    /** The first visible text view under root whose text equals label, ignoring case and spacing. */
    static TextView findText(View root, String label) {
        // A view that is not visible ends the search of its whole subtree, even where a child is
        // itself visible.
        if (root.getVisibility() != View.VISIBLE) {
            return null;
        }
        if (root instanceof TextView && norm(((TextView) root).getText()).equalsIgnoreCase(norm(label))) {
            return (TextView) root;
        }
        if (root instanceof ViewGroup) {
            ViewGroup group = (ViewGroup) root;
            // Children are searched in order, depth first, and the first match wins.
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

    /** Waits for the label on screen, then taps it or the nearest parent that takes taps. */
    static void tap(Activity activity, String label) {
        ProgramRunner.waitFor(() -> shows(activity, label));
        View view = findText(activity.getWindow().getDecorView(), label);
        // Climbs until a view has a click listener or its parent is no longer a View; at the root
        // the topmost view is clicked anyway.
        while (!view.hasOnClickListeners() && view.getParent() instanceof View) {
            view = (View) view.getParent();
        }
        view.performClick();
        ProgramRunner.idle();
    }

    static Dialog latestDialog() {
        Dialog dialog = ShadowDialog.getLatestDialog();
        // Fails the test instead of returning null when no dialog has been shown.
        assertNotNull("no dialog shown", dialog);
        return dialog;
    }

    static String dialogText() {
        return ProgramRunner.screenText(latestDialog().getWindow().getDecorView());
    }

    static String toast() {
        return ShadowToast.getTextOfLatestToast();
    }

    /** Opens the drawer from the header's menu button and taps the item with this title. */
    static void drawerItem(MainActivity main, int title) {
        main.findViewById(R.id.imgMenu).performClick();
        ProgramRunner.idle();
        ListView drawer = main.findViewById(R.id.list_slidermenu);
        for (int i = 0; i < drawer.getAdapter().getCount(); i++) {
            // The title string is trimmed and compared, ignoring case, with each item's title; the
            // first match is clicked with a fresh row view and its position as the id.
            if (main.getString(title).trim().equalsIgnoreCase(((ListMenuItem) drawer.getAdapter().getItem(i)).getTitle())) {
                drawer.performItemClick(drawer.getAdapter().getView(i, null, drawer), i, i);
                ProgramRunner.idle();
                return;
            }
        }
        // Reached only when no item matched.
        fail("no drawer item " + main.getString(title));
    }
}
