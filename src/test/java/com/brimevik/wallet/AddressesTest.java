/*
 * Drives the address screen reached from the dashboard and checks results in the backend account's
 * shippingAddresses list, which the counts show starts with one entry. openAddShippingAddress
 * signs in, waits for the list to show the address "12 Harbor Street", then opens the add form.
 * fill types a fixed address with a chosen first name and picks the second state from the state
 * dialog; submitWithPin submits and types a PIN into the PIN dialog. The tests cover a correct
 * PIN, a wrong PIN, an empty first name and deleting the primary address.
 */
package com.brimevik.wallet;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;

import android.app.Dialog;
import android.widget.EditText;
import android.widget.ListView;
import android.widget.TextView;

import com.brimevik.ProgramRunner;
import com.brimevik.R;
import com.brimevik.backend.Account;
import com.brimevik.view.activity.MainActivity;
import com.brimevik.view.fragments.wallet.AddShippingAddressFragment;
import com.brimevik.view.fragments.wallet.Fragment_DashBoard;
import com.brimevik.view.fragments.wallet.MyShippingAddressFragment;
import com.google.gson.JsonObject;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;

/** The dashboard's address section: list the addresses, add a shipping address or delete the primary one with the wallet PIN. */
@RunWith(RobolectricTestRunner.class)
public class AddressesTest {

    /**
     * Waiting for "12 Harbor Street" ensures the list reply has arrived before the add button is
     * tapped.
     */
    private MainActivity openAddShippingAddress() throws Exception {
        MainActivity main = ProgramRunner.signIn();
        ProgramRunner.waitFor(() -> ProgramRunner.currentFragment(main) instanceof Fragment_DashBoard);
        main.findViewById(R.id.lv_account_address).performClick();
        ProgramRunner.waitFor(() -> ProgramRunner.currentFragment(main) instanceof MyShippingAddressFragment
                && ProgramRunner.screenText(main).contains("12 Harbor Street"));
        main.findViewById(R.id.add_account).performClick();
        ProgramRunner.waitFor(() -> ProgramRunner.currentFragment(main) instanceof AddShippingAddressFragment);
        return main;
    }

    /**
     * Only the first name varies, so a test can pass an empty one and keep every other field
     * valid.
     */
    private void fill(MainActivity main, String firstName) {
        ((EditText) main.findViewById(R.id.et_firstname)).setText(firstName);
        ((EditText) main.findViewById(R.id.et_lastname)).setText("Morgan");
        ((EditText) main.findViewById(R.id.et_nickname)).setText("Office");
        ((EditText) main.findViewById(R.id.et_address)).setText("400 Lake Avenue");
        ((EditText) main.findViewById(R.id.et_city)).setText("Orlando");
        ((EditText) main.findViewById(R.id.et_zip)).setText("32801");
        // The state list opens once the states have arrived.
        ProgramRunner.waitFor(() -> {
            // The tap sits inside the poll, so it is repeated on every check until the state
            // dialog is showing.
            main.findViewById(R.id.dropdown_state).performClick();
            Dialog dialog = ShadowDialog.getLatestDialog();
            return dialog != null && dialog.isShowing() && dialog.findViewById(R.id.credit_card_list) != null;
        });
        ListView states = ShadowDialog.getLatestDialog().findViewById(R.id.credit_card_list);
        // Picks position 1, the second state; getView builds a row to pass with the click.
        states.performItemClick(states.getAdapter().getView(1, null, states), 1, 1);
    }

    private void submitWithPin(MainActivity main, String pin) {
        // The idle lets the PIN dialog show before the latest dialog is read.
        main.findViewById(R.id.btn_submit).performClick();
        ProgramRunner.idle();
        Dialog dialog = WalletSteps.latestDialog();
        ((EditText) dialog.findViewById(R.id.pinEditText)).setText(pin);
        // No idle after OK; callers poll for the outcome instead.
        dialog.findViewById(R.id.okBtn).performClick();
    }

    /**
     * With PIN 1234 the new address is saved and the screen returns to the address list.
     */
    @Test
    public void addShippingAddressWithPin() throws Exception {
        MainActivity main = openAddShippingAddress();
        fill(main, "Alex");
        submitWithPin(main, "1234");
        // Two entries: the one already there plus the one just submitted.
        ProgramRunner.waitFor(() -> WalletSteps.account().list("shippingAddresses").size() == 2);
        // The new address is at index 1, after the existing one.
        JsonObject added = WalletSteps.account().list("shippingAddresses").get(1).getAsJsonObject();
        assertEquals("400 Lake Avenue", Account.str(added, "address"));
        assertEquals("Orlando", Account.str(added, "city"));
        ProgramRunner.waitFor(() -> ProgramRunner.currentFragment(main) instanceof MyShippingAddressFragment);
    }

    /**
     * The primary mailing address is shown on the list, and deleting it with the PIN removes it
     * from the backend and the screen.
     */
    @Test
    public void primaryMailingAddressIsShownAndDeletedWithPin() throws Exception {
        MainActivity main = ProgramRunner.signIn();
        ProgramRunner.waitFor(() -> ProgramRunner.currentFragment(main) instanceof Fragment_DashBoard);
        main.findViewById(R.id.lv_account_address).performClick();
        ProgramRunner.waitFor(() -> ProgramRunner.currentFragment(main) instanceof MyShippingAddressFragment
                && ((TextView) main.findViewById(R.id.primary_mail_address)).getText().toString().contains("12 Harbor Street"));
        // The idle lets the PIN dialog show before the latest dialog is read.
        main.findViewById(R.id.icon_primary_mail_delete).performClick();
        ProgramRunner.idle();
        Dialog dialog = WalletSteps.latestDialog();
        ((EditText) dialog.findViewById(R.id.pinEditText)).setText("1234");
        dialog.findViewById(R.id.okBtn).performClick();
        // Deleting the primary address leaves the list empty: the only stored address was the
        // primary one.
        ProgramRunner.waitFor(() -> WalletSteps.account().list("shippingAddresses").size() == 0);
        // The list reply that follows holds no primary address: the deleted address and its delete icon go.
        ProgramRunner.idle();
        // isShown is false when the view or any of its parents is not visible.
        assertFalse(main.findViewById(R.id.primary_mail_address).isShown());
        assertFalse(main.findViewById(R.id.icon_primary_mail_delete).isShown());
    }

    /**
     * An empty first name is caught on the form, so no PIN dialog appears and nothing is saved.
     */
    @Test
    public void emptyFirstNameIsRejected() throws Exception {
        MainActivity main = openAddShippingAddress();
        fill(main, "");
        // No idle is needed before reading the toast: the validation toast shows during the click
        // itself.
        main.findViewById(R.id.btn_submit).performClick();
        assertEquals(main.getString(R.string.FIRST_NAME_VALIDATION), WalletSteps.toast());
        // The count stays at 1, so nothing reached the backend.
        assertEquals(1, WalletSteps.account().list("shippingAddresses").size());
    }

    /**
     * A wrong PIN is refused and the address count stays at 1.
     */
    @Test
    public void wrongPinIsRefused() throws Exception {
        MainActivity main = openAddShippingAddress();
        fill(main, "Alex");
        submitWithPin(main, "9999");
        // Polls for the toast because the PIN reply arrives after submitWithPin returns.
        ProgramRunner.waitFor(() -> "Invalid PIN".equals(WalletSteps.toast()));
        assertEquals(1, WalletSteps.account().list("shippingAddresses").size());
    }
}
