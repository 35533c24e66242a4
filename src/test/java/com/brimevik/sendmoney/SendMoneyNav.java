package com.brimevik.sendmoney;

import static org.junit.Assert.assertTrue;

import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.view.View;
import android.widget.EditText;
import android.widget.ListView;

import androidx.recyclerview.widget.RecyclerView;

import com.brimevik.ProgramRunner;
import com.brimevik.R;
import com.brimevik.backend.Account;
import com.brimevik.model.AppMenuItem;
import com.brimevik.util.Utils;
import com.brimevik.view.activity.Info;
import com.brimevik.view.activity.MainActivity;
import com.brimevik.view.fragments.wallet.MobileWalletDashboardFragment;
import com.brimevik.view.fragments.wallet.TransferToOutSideTheUSFragment_New;
import com.brimevik.view.fragments.wallet.sendmoney.TransferToOutSideSupplierListScreen_New;

import com.google.gson.JsonArray;

import java.lang.reflect.Field;
import java.math.BigDecimal;
import java.util.List;

import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;

/** The user's way to the send and request screens: the wallet tab, then a grid tile by its title. */
public final class SendMoneyNav {

    private SendMoneyNav() {
    }

    /**
     * Signs in as the user who allowed location when the main screen asked (the prompt is never answered here).
     * The app keeps its one alert dialog, the Zelle tab flags and the top-up provider and product lists in
     * static fields, which a new start has empty; an earlier test in this sandbox leaves them set.
     */
    static MainActivity signIn() throws Exception {
        Utils.alertDialog = null;
        Info.zelleUpdate = "0";
        Info.checkZelleTab = "0";
        Info.providerList.clear();
        Info.productList.clear();
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.ACCESS_FINE_LOCATION,
                Manifest.permission.ACCESS_COARSE_LOCATION);
        return ProgramRunner.signIn();
    }

    static void openWallet(MainActivity main) {
        main.findViewById(R.id.layout_mobile_wallet).performClick();
        ProgramRunner.waitFor(() -> ProgramRunner.currentFragment(main) instanceof MobileWalletDashboardFragment
                && ((RecyclerView) main.findViewById(R.id.list_menu)).getAdapter() != null);
        ProgramRunner.idle();
    }

    /** Taps the tile of the wallet hub's grid whose title is the string. */
    @SuppressWarnings("unchecked")
    static void tapTile(MainActivity main, int title) throws Exception {
        RecyclerView grid = main.findViewById(R.id.list_menu);
        RecyclerView.Adapter<?> adapter = grid.getAdapter();
        Field field = adapter.getClass().getDeclaredField("listItems");
        field.setAccessible(true);
        List<AppMenuItem> items = (List<AppMenuItem>) field.get(adapter);
        int position = -1;
        for (int i = 0; i < items.size(); i++) {
            if (items.get(i).getTitle().equalsIgnoreCase(main.getString(title))) {
                position = i;
            }
        }
        assertTrue("no tile " + main.getString(title) + " in " + ProgramRunner.screenText(grid), position >= 0);
        grid.scrollToPosition(position);
        ProgramRunner.idle();
        RecyclerView.ViewHolder holder = grid.findViewHolderForAdapterPosition(position);
        holder.itemView.findViewById(R.id.rl_menu).performClick();
        ProgramRunner.idle();
    }

    static void openSendTile(MainActivity main, int title) throws Exception {
        openWallet(main);
        tapTile(main, R.string.IDS_MOVE_MONEY_CAPS);
        tapTile(main, title);
    }

    /** Send money, "Move money globally": the money-abroad screen with its three supplier types. */
    static MainActivity openAbroad() throws Exception {
        MainActivity main = signIn();
        openSendTile(main, R.string.IDS_MOVE_MONEY_GLOBALLY);
        ProgramRunner.waitFor(() -> ProgramRunner.currentFragment(main) instanceof TransferToOutSideTheUSFragment_New
                && ((RecyclerView) main.findViewById(R.id.recycler_view)).getAdapter() != null
                && ((RecyclerView) main.findViewById(R.id.recycler_view)).getAdapter().getItemCount() == 3);
        return main;
    }

    /** The money-abroad screen filled with country, amount and supplier type (only that one selected), then its supplier list. */
    static MainActivity openSupplierList(String country, String amount, int type) throws Exception {
        MainActivity main = openAbroad();
        main.findViewById(R.id.txt_Country_Name).performClick();
        chooseItem(country);
        ((EditText) main.findViewById(R.id.et_amount)).setText(amount);
        RecyclerView types = main.findViewById(R.id.recycler_view);
        for (int i = 0; i < types.getAdapter().getItemCount(); i++) {
            View button = types.findViewHolderForAdapterPosition(i).itemView.findViewById(R.id.btn_title);
            // a selected type's button is drawn opaque
            if ((button.getAlpha() == 1f) != (i == type)) {
                button.performClick();
            }
        }
        main.findViewById(R.id.request_funds_btn).performClick();
        ProgramRunner.waitFor(() -> ProgramRunner.currentFragment(main) instanceof TransferToOutSideSupplierListScreen_New);
        return main;
    }

    static void openRequestTile(MainActivity main, int title) throws Exception {
        openWallet(main);
        tapTile(main, R.string.IDS_REQUEST_FUNDS_CAPS);
        tapTile(main, title);
    }

    /** Picks the row with the label in the latest pop-up's list (popup_layout_new). */
    static void pickRow(String label) {
        RecyclerView list = ShadowDialog.getLatestDialog().findViewById(R.id.rv_layout);
        ProgramRunner.idle();
        for (int i = 0; i < list.getAdapter().getItemCount(); i++) {
            RecyclerView.ViewHolder row = list.findViewHolderForAdapterPosition(i);
            if (row != null && ProgramRunner.screenText(row.itemView).contains(label)) {
                row.itemView.performClick();
                ProgramRunner.idle();
                return;
            }
        }
        throw new AssertionError("no row " + label + " in " + ProgramRunner.screenText(list));
    }

    /** Picks the item with the label in the latest drop-down dialog's list (credit_card_listview). */
    public static void chooseItem(String label) {
        ListView list = ShadowDialog.getLatestDialog().findViewById(R.id.credit_card_list);
        for (int i = 0; i < list.getAdapter().getCount(); i++) {
            if (ProgramRunner.screenText(list.getAdapter().getView(i, null, list)).contains(label)) {
                list.performItemClick(null, i, i);
                ProgramRunner.idle();
                return;
            }
        }
        throw new AssertionError("no item " + label);
    }

    static String dialogText() {
        return ProgramRunner.screenText(ShadowDialog.getLatestDialog().getWindow().getDecorView());
    }

    static BigDecimal balance(Account account) {
        return Account.num(account.obj("wallet"), "balance");
    }

    static String lastTransaction(Account account) {
        JsonArray list = account.list("transactions");
        return list.get(list.size() - 1).toString();
    }
}
