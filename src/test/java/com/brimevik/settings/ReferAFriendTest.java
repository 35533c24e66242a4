/*
 * Tests referring a friend from the settings menu. openReferral grants contacts access, opens the
 * referral fragment and waits for the country code to load. refer types a mobile number and an
 * email, taps refer and idles. Screen checks answer with a toast at once; accepted or
 * server-refused referrals answer with a dialog. The account's referrals list in the backend shows
 * whether anything was stored.
 */
package com.brimevik.settings;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.widget.EditText;
import android.widget.TextView;

import com.brimevik.ProgramRunner;
import com.brimevik.R;
import com.brimevik.view.activity.MainActivity;
import com.brimevik.view.fragments.settings.ReferAFriendFragment;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

/** Refer a friend by mobile number or email from the settings menu. */
@RunWith(RobolectricTestRunner.class)
public class ReferAFriendTest {

    private MainActivity openReferral() throws Exception {
        MainActivity main = SettingsSteps.openSettings();
        // The user let the app read contacts earlier.
        shadowOf(main.getApplication()).grantPermissions(Manifest.permission.READ_CONTACTS);
        SettingsSteps.openRow(main, R.string.IDS_REFER_A_FRIEND);
        ProgramRunner.waitFor(() -> ProgramRunner.currentFragment(main) instanceof ReferAFriendFragment
                && ((TextView) main.findViewById(R.id.txt_Country_Name)).getText().toString().startsWith("+"));
        return main;
    }

    private void refer(MainActivity main, String mobile, String email) {
        ((EditText) main.findViewById(R.id.mob_no_edt)).setText(mobile);
        ((EditText) main.findViewById(R.id.refer_edtemail)).setText(email);
        main.findViewById(R.id.refer_btnrefer).performClick();
        ProgramRunner.idle();
    }

    @Test
    public void referAFriendByMobileNumber() throws Exception {
        MainActivity main = openReferral();
        // substring(1) drops the leading "+", so a label "+1" gives "1", the form stored with the
        // referral.
        String code = ((TextView) main.findViewById(R.id.txt_Country_Name)).getText().toString().substring(1);
        refer(main, "5554440000", "");
        SettingsSteps.waitForDialog(main.getString(R.string.IDS_REFER_A_FRIEND_SUCCESS));
        assertEquals(1, SettingsSteps.account().list("referrals").size());
        // The number is stored as typed, under "mdn".
        assertEquals("5554440000", SettingsSteps.account().list("referrals").get(0).getAsJsonObject().get("mdn").getAsString());
        assertEquals(code, SettingsSteps.account().list("referrals").get(0).getAsJsonObject().get("countryCode").getAsString());
        // A successful referral clears the mobile field.
        assertEquals("", ((EditText) main.findViewById(R.id.mob_no_edt)).getText().toString());
    }

    @Test
    public void emptyOrInvalidFieldsAreRefusedOnTheScreen() throws Exception {
        MainActivity main = openReferral();
        // Three refusals in a row: nothing entered, a five-digit number, then an email without a
        // domain suffix.
        refer(main, "", "");
        assertEquals(main.getString(R.string.IDS_ENTER_EMAIL_OR_PHONE), SettingsSteps.toast());
        refer(main, "12345", "");
        assertEquals(main.getString(R.string.IDS_PHONENUMBER_INVALID), SettingsSteps.toast());
        refer(main, "", "friend@mail");
        assertEquals(main.getString(R.string.IDS_INVALID_EMAIL), SettingsSteps.toast());
        // None of the refused inputs reached the backend.
        assertTrue(SettingsSteps.account().list("referrals").isEmpty());
    }

    @Test
    public void numberThatAlreadyHasAWalletIsRefused() throws Exception {
        MainActivity main = openReferral();
        // This number is refused by the server with a dialog, and no referral is stored.
        refer(main, "5559876543", "");
        SettingsSteps.waitForDialog("This number already has a wallet");
        assertTrue(SettingsSteps.account().list("referrals").isEmpty());
    }
}
