package com.brimevik.investment;

import static org.junit.Assert.assertNotNull;

import android.app.Activity;
import android.app.Dialog;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.RecyclerView;

import com.brimevik.ProgramRunner;
import com.brimevik.R;
import com.brimevik.backend.Account;
import com.brimevik.view.activity.MainActivity;

import com.google.gson.JsonObject;

import java.io.IOException;

import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

/** Steps the investment tests share: sign-in with the channel's investment options on, the tabs, taps and the backend's state. */
final class InvestmentSteps {

    private InvestmentSteps() {
    }

    /** Signs in with crypto, metals, crypto send/receive and equities switched on for the seeded user. */
    static MainActivity signIn() throws IOException {
        ProgramRunner.startBackend();
        JsonObject config = account().config();
        config.addProperty("showCryptoToWallet", true);
        config.addProperty("forceCryptoDisable", "false");
        config.addProperty("enablePreciousMetalsTrading", true);
        config.addProperty("enableSendReceiveCrypto", true);
        config.addProperty("enableInvestmentEquity", "true");
        config.addProperty("marketPlaceURL", ProgramRunner.backend().getBaseUrl() + "marketplace?token=");
        return ProgramRunner.signIn(ProgramRunner.launch());
    }

    /** Bottom tab "Crypto", then the portfolio tile with the given label. */
    static void openTile(MainActivity main, int label) {
        main.findViewById(R.id.layout_crypto).performClick();
        ProgramRunner.idle();
        tap(main, main.getString(label));
    }

    static Account account() {
        return ProgramRunner.backend().getStore().account(ProgramRunner.USER);
    }

    static Fragment child(Fragment parent) {
        return parent.getChildFragmentManager().findFragmentById(R.id.cryptoframe_container);
    }

    private static String norm(CharSequence text) {
        return text.toString().replaceAll("\\s+", " ").trim();
    }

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

    static boolean shows(View root, String label) {
        return findText(root, label) != null;
    }

    /** Waits for the label under root, then taps it or the nearest parent that takes taps. */
    static void tap(View root, String label) {
        ProgramRunner.waitFor(() -> shows(root, label));
        View view = findText(root, label);
        while (!view.hasOnClickListeners() && view.getParent() instanceof View) {
            view = (View) view.getParent();
        }
        view.performClick();
        ProgramRunner.idle();
    }

    static void tap(Activity activity, String label) {
        tap(activity.getWindow().getDecorView(), label);
    }

    static String text(View root, int id) {
        return ((TextView) root.findViewById(id)).getText().toString();
    }

    static void setText(View root, int id, String text) {
        ((TextView) root.findViewById(id)).setText(text);
    }

    /** What row position of the list shows, bound the way the list binds it. */
    @SuppressWarnings({"unchecked", "rawtypes"})
    static String row(RecyclerView list, int position) {
        RecyclerView.Adapter adapter = list.getAdapter();
        RecyclerView.ViewHolder holder = adapter.createViewHolder(list, adapter.getItemViewType(position));
        adapter.bindViewHolder(holder, position);
        return ProgramRunner.screenText(holder.itemView);
    }

    /** Taps the view with the given id in row position of the list, bound the way the list binds it. */
    @SuppressWarnings({"unchecked", "rawtypes"})
    static void tapInRow(RecyclerView list, int position, int id) {
        RecyclerView.Adapter adapter = list.getAdapter();
        RecyclerView.ViewHolder holder = adapter.createViewHolder(list, adapter.getItemViewType(position));
        adapter.bindViewHolder(holder, position);
        holder.itemView.findViewById(id).performClick();
        ProgramRunner.idle();
    }

    /** Picks row position of the list in the latest dialog. */
    static void pickInDialog(int position) {
        android.widget.ListView list = latestDialog().findViewById(R.id.credit_card_list);
        list.performItemClick(list.getAdapter().getView(position, null, list), position, position);
        ProgramRunner.idle();
    }

    static Dialog latestDialog() {
        Dialog dialog = ShadowDialog.getLatestDialog();
        assertNotNull("no dialog shown", dialog);
        return dialog;
    }

    static String dialogText() {
        return ProgramRunner.screenText(latestDialog().getWindow().getDecorView());
    }

    static String toast() {
        return ShadowToast.getTextOfLatestToast();
    }
}
