package com.brimevik.wireless;

import static org.junit.Assert.fail;

import android.app.AlertDialog;
import android.app.Dialog;
import android.content.DialogInterface;
import android.view.View;
import android.widget.ListView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.brimevik.ProgramRunner;
import com.brimevik.R;
import com.brimevik.backend.Account;
import com.brimevik.view.activity.MainActivity;
import com.brimevik.view.fragments.wireless.MainWirelessFragment_New;

import com.google.gson.JsonObject;

import org.robolectric.Shadows;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

/** Steps the wireless tests share: the signed-in user's line in the backend, the wireless home and its tiles. */
final class WirelessSteps {

    /** The newest alert dialog when the last step ended: a later alert is the answer to what the test does next. */
    private static AlertDialog seen;

    private WirelessSteps() {
    }

    /** Remembers the newest alert dialog (e.g. one shown at sign-in) so that only later ones count. */
    static void mark() {
        seen = ShadowAlertDialog.getLatestAlertDialog();
    }

    static Account account() {
        return ProgramRunner.backend().getStore().account(ProgramRunner.USER);
    }

    /** The seeded line in the backend's state. */
    static JsonObject line() {
        return account().list("lines").get(0).getAsJsonObject();
    }

    /** Bottom tab "wireless": waits for the home with its tiles and the line's balances. */
    static MainWirelessFragment_New openHome(MainActivity main) {
        main.findViewById(R.id.layout_wireless).performClick();
        ProgramRunner.waitFor(() -> ProgramRunner.currentFragment(main) instanceof MainWirelessFragment_New
                && tiles(main).getAdapter() != null && tiles(main).getAdapter().getItemCount() > 0
                && text(main, R.id.data_text).contains(" of "));
        mark();
        return (MainWirelessFragment_New) ProgramRunner.currentFragment(main);
    }

    static RecyclerView tiles(MainActivity main) {
        return main.findViewById(R.id.option_list);
    }

    /** Taps the home tile whose title is this string (the tiles are upper-cased). */
    static void tapTile(MainActivity main, int title) {
        String wanted = main.getString(title).trim();
        RecyclerView grid = tiles(main);
        grid.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY),
                View.MeasureSpec.makeMeasureSpec(4000, View.MeasureSpec.EXACTLY));
        grid.layout(0, 0, 1080, 4000);
        StringBuilder seen = new StringBuilder();
        for (int i = 0; i < grid.getChildCount(); i++) {
            View tile = grid.getChildAt(i);
            String shown = ((TextView) tile.findViewById(R.id.tv_title)).getText().toString().trim();
            seen.append(shown).append(" | ");
            if (shown.equalsIgnoreCase(wanted)) {
                tile.findViewById(R.id.rl_menu).performClick();
                ProgramRunner.idle();
                mark();
                return;
            }
        }
        fail("no tile \"" + wanted + "\" in: " + seen);
    }

    static String text(MainActivity main, int id) {
        TextView view = main.findViewById(id);
        return view == null ? "" : view.getText().toString().trim();
    }

    /** Waits for a toast with this text. */
    static void toast(String text) {
        ProgramRunner.waitFor(() -> text.equals(ShadowToast.getTextOfLatestToast()));
    }

    /**
     * Taps the view that opens a list picker (credit_card_listview) until the picker has rows, then taps the row
     * whose data holds this text.
     */
    static void pick(MainActivity main, int opener, String row) {
        ListView[] list = new ListView[1];
        ProgramRunner.waitFor(() -> {
            main.findViewById(opener).performClick();
            ProgramRunner.idle();
            Dialog dialog = ShadowDialog.getLatestDialog();
            ListView view = dialog == null ? null : dialog.findViewById(R.id.credit_card_list);
            if (view != null && view.getAdapter() != null && view.getAdapter().getCount() > 0) {
                list[0] = view;
                return true;
            }
            if (dialog != null) {
                dialog.dismiss();
            }
            return false;
        });
        StringBuilder seen = new StringBuilder();
        for (int i = 0; i < list[0].getAdapter().getCount(); i++) {
            String item = String.valueOf(list[0].getAdapter().getItem(i));
            seen.append(item).append(" | ");
            if (item.toLowerCase().contains(row.toLowerCase())) {
                list[0].performItemClick(null, i, i);
                ProgramRunner.idle();
                mark();
                return;
            }
        }
        fail("no row \"" + row + "\" in: " + seen);
    }

    /** Waits for a new alert dialog (not the given one, or with null not one shown before the last step) and returns its message. */
    static String alertMessage(AlertDialog given) {
        AlertDialog before = given != null ? given : seen;
        ProgramRunner.waitFor(() -> ShadowAlertDialog.getLatestAlertDialog() != null
                && ShadowAlertDialog.getLatestAlertDialog() != before && ShadowAlertDialog.getLatestAlertDialog().isShowing());
        return String.valueOf(Shadows.shadowOf(ShadowAlertDialog.getLatestAlertDialog()).getMessage());
    }

    static void alertOk() {
        seen = ShadowAlertDialog.getLatestAlertDialog();
        seen.getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        ProgramRunner.idle();
    }

    /** Binds each row of the list's adapter in turn and returns the first row view whose text holds this text. */
    @SuppressWarnings({"unchecked", "rawtypes"})
    static View row(RecyclerView list, String text) {
        RecyclerView.Adapter adapter = list.getAdapter();
        StringBuilder seen = new StringBuilder();
        for (int i = 0; i < adapter.getItemCount(); i++) {
            RecyclerView.ViewHolder holder = adapter.createViewHolder(list, adapter.getItemViewType(i));
            adapter.bindViewHolder(holder, i);
            String shown = ProgramRunner.screenText(holder.itemView);
            seen.append(shown.replace('\n', ' ')).append(" | ");
            if (shown.contains(text)) {
                return holder.itemView;
            }
        }
        fail("no row with \"" + text + "\" in: " + seen);
        return null;
    }
}
