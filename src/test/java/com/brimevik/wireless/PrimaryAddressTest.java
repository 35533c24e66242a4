/*
 * Edits the account's primary address from the wireless billing screen. A helper opens the billing
 * screen, taps edit until the update form opens and waits until the form shows the saved address.
 * Each test then types, submits and checks a toast. Saved values are read from the backend's
 * customer object, whose zip starts as 62701.
 */
package com.brimevik.wireless;

import static org.junit.Assert.assertEquals;

import android.widget.EditText;

import com.brimevik.ProgramRunner;
import com.brimevik.R;
import com.brimevik.backend.Account;
import com.brimevik.view.activity.MainActivity;
import com.brimevik.view.fragments.wireless.UpdateWirelessPrimaryAddressFragment;
import com.brimevik.view.fragments.wireless.WirelessShippingAddressFragment;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

/** Update the account's primary (billing) address from the wireless billing screen. */
@RunWith(RobolectricTestRunner.class)
public class PrimaryAddressTest {

    private static MainActivity openForm() throws Exception {
        MainActivity main = ProgramRunner.signIn();
        WirelessSteps.openHome(main);
        WirelessSteps.tapTile(main, R.string.IDS_WIRELESS_BILLING);
        ProgramRunner.waitFor(() -> ProgramRunner.currentFragment(main) instanceof WirelessShippingAddressFragment);
        // The edit tap and an idle sit inside the condition, so the tap is repeated until the
        // update form is the current fragment.
        ProgramRunner.waitFor(() -> {
            main.findViewById(R.id.ic_edit).performClick();
            ProgramRunner.idle();
            return ProgramRunner.currentFragment(main) instanceof UpdateWirelessPrimaryAddressFragment;
        });
        // Typing waits until the address field is filled, so the test types after the saved
        // address has loaded rather than before.
        ProgramRunner.waitFor(() -> ((EditText) main.findViewById(R.id.et_address)).getText().length() > 0);
        return main;
    }

    private static void type(MainActivity main, int id, String text) {
        ((EditText) main.findViewById(id)).setText(text);
    }

    private static String customer(String key) {
        // Reads one field of the backend's customer object as it stands at the moment of the call.
        return Account.str(WirelessSteps.account().obj("customer"), key);
    }

    @Test
    public void savesTheNewAddress() throws Exception {
        MainActivity main = openForm();
        type(main, R.id.et_address, "400 Lake Road");
        type(main, R.id.et_city, "Chicago");
        type(main, R.id.et_zip, "60601");
        WirelessSteps.pick(main, R.id.currency, "USD");
        main.findViewById(R.id.btn_submit).performClick();
        WirelessSteps.toast(main.getString(R.string.IDS_SECURITY_CODE_SUCCESS_MESSAGE));
        assertEquals("400 Lake Road", customer("address"));
        assertEquals("Chicago", customer("city"));
        assertEquals("60601", customer("zip"));
    }

    @Test
    public void aCityIsRequired() throws Exception {
        MainActivity main = openForm();
        // The city is cleared, and submit must then raise the required-city message.
        type(main, R.id.et_city, "");
        main.findViewById(R.id.btn_submit).performClick();
        WirelessSteps.toast(main.getString(R.string.IDS_CITY_VALIDATION));
    }

    @Test
    public void anInvalidZipIsRefused() throws Exception {
        MainActivity main = openForm();
        // A three-digit zip must draw the Invalid zip code toast, and the stored zip stays 62701.
        type(main, R.id.et_zip, "606");
        WirelessSteps.pick(main, R.id.currency, "USD");
        main.findViewById(R.id.btn_submit).performClick();
        WirelessSteps.toast("Invalid zip code");
        assertEquals("62701", customer("zip"));
    }
}
