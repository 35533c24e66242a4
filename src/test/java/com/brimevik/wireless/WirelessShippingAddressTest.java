/*
 * Tests the shipping address screens reached through the wireless billing tile. openList waits for
 * the billing fragment and for the Home address's delete icon; openAddForm goes on from there to
 * the add form. fill writes every field and picks the state by its name. Each test checks the
 * backend's shippingAddresses list through addresses, which starts with a single Home entry. The
 * list screen's two parts are also checked: the Home block and the recycler of other addresses.
 */
package com.brimevik.wireless;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.view.View;
import android.widget.EditText;

import androidx.recyclerview.widget.RecyclerView;

import com.brimevik.ProgramRunner;
import com.brimevik.R;
import com.brimevik.backend.Account;
import com.brimevik.view.activity.MainActivity;
import com.brimevik.view.fragments.wireless.WirelessShippingAddressFragment;
import com.brimevik.view.fragments.wireless.Wireless_AddShippingAddressFragment;

import com.google.gson.JsonArray;
import com.google.gson.JsonObject;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

/** Add and delete a shipping address from the wireless home's wireless billing tile. */
@RunWith(RobolectricTestRunner.class)
public class WirelessShippingAddressTest {

    /** Opens the address list, where the Home address, the primary mailing address, shows with its edit and delete icons. */
    private static MainActivity openList() throws Exception {
        MainActivity main = ProgramRunner.signIn();
        WirelessSteps.openHome(main);
        WirelessSteps.tapTile(main, R.string.IDS_WIRELESS_BILLING);
        ProgramRunner.waitFor(() -> ProgramRunner.currentFragment(main) instanceof WirelessShippingAddressFragment);
        ProgramRunner.idle();
        // Waiting for the delete icon means the list reply has arrived and the Home block is
        // filled, not only that the fragment is attached.
        ProgramRunner.waitFor(() -> main.findViewById(R.id.icon_primary_mail_delete).isShown());
        return main;
    }

    private static MainActivity openAddForm() throws Exception {
        MainActivity main = openList();
        main.findViewById(R.id.add_account).performClick();
        ProgramRunner.waitFor(() -> ProgramRunner.currentFragment(main) instanceof Wireless_AddShippingAddressFragment);
        ProgramRunner.idle();
        return main;
    }

    /**
     * The zip is the only field that varies: 60601 is accepted and 606 refused.
     */
    private static void fill(MainActivity main, String zip) {
        ((EditText) main.findViewById(R.id.et_firstname)).setText("Alex");
        ((EditText) main.findViewById(R.id.et_lastname)).setText("Morgan");
        ((EditText) main.findViewById(R.id.et_nickname)).setText("Office");
        ((EditText) main.findViewById(R.id.et_address)).setText("400 Lake Road");
        ((EditText) main.findViewById(R.id.et_city)).setText("Chicago");
        ((EditText) main.findViewById(R.id.et_zip)).setText(zip);
        // The state is picked by its full name, and the saved address is expected to hold the
        // two-letter code IL.
        WirelessSteps.pick(main, R.id.dropdown_state, "Illinois");
    }

    private static JsonArray addresses() {
        return WirelessSteps.account().list("shippingAddresses");
    }

    @Test
    public void addsAndDeletesAnAddress() throws Exception {
        MainActivity main = openAddForm();
        fill(main, "60601");
        main.findViewById(R.id.btn_submit).performClick();
        WirelessSteps.toast(main.getString(R.string.IDS_SECURITY_CODE_SUCCESS_MESSAGE));
        // One starting address plus the new one gives two, with the new one at index 1.
        assertEquals(2, addresses().size());
        JsonObject added = addresses().get(1).getAsJsonObject();
        assertEquals("Office", Account.str(added, "nickName"));
        assertEquals("IL", Account.str(added, "state"));
        ProgramRunner.waitFor(() -> ProgramRunner.currentFragment(main) instanceof WirelessShippingAddressFragment);
        RecyclerView rows = main.findViewById(R.id.other_address_list);
        // the Home address is the primary mailing address, shown above the other addresses
        ProgramRunner.waitFor(() -> rows.getAdapter() != null && rows.getAdapter().getItemCount() == 1);
        // Idling lets queued UI work finish, so the visibility checks below see the final layout.
        ProgramRunner.idle();
        // the added address shows in the list, and the Home block stays beside it
        assertTrue(rows.isShown());
        assertTrue(main.findViewById(R.id.icon_primary_mail_delete).isShown());
        // The row is found by its street line.
        View office = WirelessSteps.row(rows, "400 Lake Road");
        office.findViewById(R.id.icon_delete).performClick();
        WirelessSteps.toast("Deleted Successfully");
        // Deleting the added row leaves only the Home address.
        assertEquals(1, addresses().size());
        assertEquals("Home", Account.str(addresses().get(0).getAsJsonObject(), "nickName"));
    }

    @Test
    public void deletesTheHomeAddress() throws Exception {
        MainActivity main = openList();
        main.findViewById(R.id.icon_primary_mail_delete).performClick();
        WirelessSteps.toast("Deleted Successfully");
        // Deleting the Home address empties the list.
        assertEquals(0, addresses().size());
        // the reply now holds no address: the Home block goes
        ProgramRunner.waitFor(() -> !main.findViewById(R.id.ll_primary_mailing_info).isShown());
    }

    @Test
    public void aFirstNameIsRequired() throws Exception {
        MainActivity main = openAddForm();
        main.findViewById(R.id.btn_submit).performClick();
        // With every field empty, the first name message is expected.
        WirelessSteps.toast(main.getString(R.string.FIRST_NAME_VALIDATION));
    }

    @Test
    public void anInvalidZipIsRefused() throws Exception {
        MainActivity main = openAddForm();
        fill(main, "606");
        main.findViewById(R.id.btn_submit).performClick();
        WirelessSteps.toast("Invalid zip code");
        // A three-digit zip is refused with a literal message, and the list stays at its one
        // address.
        assertEquals(1, addresses().size());
    }
}
