package com.brimevik.sigueatm;

import static org.junit.Assert.fail;

import android.app.DialogFragment;
import android.view.View;
import android.widget.EditText;
import android.widget.ListView;

import androidx.localbroadcastmanager.content.LocalBroadcastManager;
import androidx.recyclerview.widget.RecyclerView;

import com.brimevik.ProgramRunner;
import com.brimevik.R;
import com.brimevik.sendmoney.SendMoneyNav;
import com.brimevik.backend.Account;
import com.brimevik.model.ListMenuItem;
import com.brimevik.util.Utils;
import com.brimevik.view.activity.MainActivity;

import com.google.gson.JsonArray;
import com.google.gson.JsonObject;

import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

/** Steps the ATM and Sigue tests share: sign-in with the channel's options on, the drawer, the PIN prompt, the backend's state. */
final class SigueAtmSteps {

    private SigueAtmSteps() {
    }

    /** Signs in with ATM cash-out and cash-in switched on for the seeded user (not a payroll portal). */
    static MainActivity signInWithAtm() throws Exception {
        resetBroadcasts();
        ProgramRunner.startBackend();
        JsonObject config = account().config();
        config.addProperty("enableATMCashOut", "true");
        config.addProperty("enableATMCashIn", "true");
        config.addProperty("enableAsPayrollPortal", "false");
        return ProgramRunner.signIn(ProgramRunner.launch());
    }

    /** Signs in with the Sigue transfer switched on (the native flow, not the web page), as a sender Sigue already knows. */
    static MainActivity signInWithSigue() throws Exception {
        resetBroadcasts();
        ProgramRunner.startBackend();
        JsonObject config = account().config();
        config.addProperty("enabledSigue", true);
        config.addProperty("isSigueCMSEnabled", false);
        config.addProperty("enabledMCNWeb", "false");
        account().data().add("sigueSender", com.google.gson.JsonParser.parseString("{senderId: '100245', senderFirstName: 'Alex',"
                + " senderMiddleName: '', senderLastName: 'Morgan', senderDob: '7/21/1988', senderAddressLine1: '12 Harbor Street',"
                + " senderAddressLine2: 'Apt 4', senderCountryName: 'United States', senderStateName: 'IL', senderCityName: 'Springfield',"
                + " senderZipcode: '62701', senderPhone: '2175550100', senderCellPhone: '2175550100', senderEmail: 'alex.morgan@mail.example',"
                + " senderSendingReasonId: '1', senderGenderId: '0', senderOccupationTypeId: '1', senderBeneficiaryRelationshipId: '1'}"));
        return ProgramRunner.signIn(ProgramRunner.launch());
    }

    /**
     * The app's one alert dialog is a static field, and LocalBroadcastManager is a static singleton that keeps
     * the PIN receivers of an earlier test's screens in this sandbox; a new start has neither.
     */
    static void resetBroadcasts() throws Exception {
        Utils.alertDialog = null;
        java.lang.reflect.Field instance = LocalBroadcastManager.class.getDeclaredField("mInstance");
        instance.setAccessible(true);
        instance.set(null, null);
    }

    /** The texts of every row of the list, each bound the way the list binds it. */
    @SuppressWarnings({"unchecked", "rawtypes"})
    static String rows(RecyclerView list) {
        StringBuilder out = new StringBuilder();
        RecyclerView.Adapter adapter = list.getAdapter();
        for (int i = 0; i < adapter.getItemCount(); i++) {
            RecyclerView.ViewHolder holder = adapter.createViewHolder(list, adapter.getItemViewType(i));
            adapter.bindViewHolder(holder, i);
            out.append(ProgramRunner.screenText(holder.itemView).replace('\n', ' ')).append('\n');
        }
        return out.toString();
    }

    static Account account() {
        return ProgramRunner.backend().getStore().account(ProgramRunner.USER);
    }

    static JsonObject last(String list) {
        JsonArray items = account().list(list);
        return items.get(items.size() - 1).getAsJsonObject();
    }

    /** Opens the side menu and taps the item with this title. */
    static void drawerItem(MainActivity main, int title) {
        main.findViewById(R.id.imgMenu).performClick();
        ProgramRunner.idle();
        String wanted = main.getString(title).trim();
        ListView drawer = main.findViewById(R.id.list_slidermenu);
        StringBuilder seen = new StringBuilder();
        for (int i = 0; i < drawer.getAdapter().getCount(); i++) {
            String shown = ((ListMenuItem) drawer.getAdapter().getItem(i)).getTitle();
            seen.append(shown).append(" | ");
            if (wanted.equalsIgnoreCase(shown)) {
                drawer.performItemClick(drawer.getAdapter().getView(i, null, drawer), i, i);
                ProgramRunner.idle();
                return;
            }
        }
        fail("no drawer item \"" + wanted + "\" in: " + seen);
    }

    /** The wallet tab, then the tiles of its grid with these titles, one after the other. */
    @SuppressWarnings("unchecked")
    static void walletTiles(MainActivity main, int... titles) throws Exception {
        main.findViewById(R.id.layout_mobile_wallet).performClick();
        ProgramRunner.waitFor(() -> main.findViewById(R.id.list_menu) != null && ((RecyclerView) main.findViewById(R.id.list_menu)).getAdapter() != null);
        ProgramRunner.idle();
        for (int title : titles) {
            RecyclerView grid = main.findViewById(R.id.list_menu);
            java.lang.reflect.Field field = grid.getAdapter().getClass().getDeclaredField("listItems");
            field.setAccessible(true);
            java.util.List<com.brimevik.model.AppMenuItem> items = (java.util.List<com.brimevik.model.AppMenuItem>) field.get(grid.getAdapter());
            int position = -1;
            for (int i = 0; i < items.size(); i++) {
                if (items.get(i).getTitle().equalsIgnoreCase(main.getString(title))) {
                    position = i;
                }
            }
            if (position < 0) {
                fail("no tile " + main.getString(title));
            }
            grid.scrollToPosition(position);
            ProgramRunner.idle();
            grid.findViewHolderForAdapterPosition(position).itemView.findViewById(R.id.rl_menu).performClick();
            ProgramRunner.idle();
        }
    }

    /** Answers the app's PIN prompt with the wallet PIN given. */
    static void enterPin(MainActivity main, String pin) {
        ProgramRunner.waitFor(() -> main.getFragmentManager().findFragmentByTag("myFragment") != null);
        View prompt = ((DialogFragment) main.getFragmentManager().findFragmentByTag("myFragment")).getDialog().getWindow().getDecorView();
        if (prompt.findViewById(R.id.pinEditText).getVisibility() != View.VISIBLE) {
            prompt.findViewById(R.id.okBtn).performClick();
        }
        ((EditText) prompt.findViewById(R.id.pinEditText)).setText(pin);
        prompt.findViewById(R.id.okBtn).performClick();
        ProgramRunner.idle();
    }

    static void waitForToast(String text) {
        ProgramRunner.waitFor(() -> text.equals(ShadowToast.getTextOfLatestToast()));
    }

    static void waitForDialog(String text) {
        ProgramRunner.waitFor(() -> ShadowDialog.getLatestDialog() != null && ShadowDialog.getLatestDialog().isShowing()
                && ProgramRunner.screenText(ShadowDialog.getLatestDialog().getWindow().getDecorView()).contains(text));
    }

    static String dialogText() {
        return ProgramRunner.screenText(ShadowDialog.getLatestDialog().getWindow().getDecorView());
    }

    static void setText(MainActivity main, int id, String text) {
        ((EditText) main.findViewById(id)).setText(text);
    }

    /** The visible screen of this class in the main frame, else null. */
    static androidx.fragment.app.Fragment shown(MainActivity main, Class<?> type) {
        for (androidx.fragment.app.Fragment f : main.getSupportFragmentManager().getFragments()) {
            if (type.isInstance(f) && f.isVisible() && f.getView() != null) {
                return f;
            }
        }
        return null;
    }

    /** Taps the row with this text in the open drop-down dialog. */
    static void pick(String text) {
        ProgramRunner.idle();
        SendMoneyNav.chooseItem(text);
    }
}
