/*
 * Changes a wireless line's nickname, SMS alerts and default flag from the wireless account
 * screen. Each change is checked in the backend's first line, and the saved nickname is checked
 * again after the screen reopens. The account is made wireless-only in the backend config before
 * launch, which is what this test relies on for the wireless account row to appear. Each change
 * follows the same order: act, confirm with OK when asked, wait for the success dialog, check the
 * store, then dismiss.
 */
package com.brimevik.settings;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.widget.CompoundButton;
import android.widget.EditText;
import android.widget.TextView;

import androidx.fragment.app.Fragment;

import com.brimevik.ProgramRunner;
import com.brimevik.R;
import com.brimevik.view.activity.MainActivity;
import com.brimevik.view.fragments.settings.Wireless_Account_Info;

import com.google.gson.JsonObject;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

/** A wireless-only account's line settings: nickname, default line, SMS alerts. */
@RunWith(RobolectricTestRunner.class)
public class WirelessAccountInfoTest {

    /**
     * The first entry of the backend account's lines array is the line this screen edits.
     */
    private static JsonObject line() {
        return SettingsSteps.account().list("lines").get(0).getAsJsonObject();
    }

    @Test
    public void lineSettingsAreShownAndChanged() throws Exception {
        ProgramRunner.startBackend();
        // The flag is stored as the string "true", not a JSON boolean.
        SettingsSteps.account().config().addProperty("isWirelessOnlyAccount", "true");
        MainActivity main = SettingsSteps.openSettings(ProgramRunner.signIn(ProgramRunner.launch()));
        SettingsSteps.openRow(main, R.string.IDS_WIRELESS_ACCOUNT_INFO);
        ProgramRunner.waitFor(() -> ProgramRunner.currentFragment(main) instanceof Wireless_Account_Info
                && "9001".equals(((TextView) main.findViewById(R.id.tvAccountNumber)).getText().toString()));
        assertEquals("5101", ((TextView) main.findViewById(R.id.tvProductID)).getText().toString());
        assertEquals("Talk & Text 2GB", ((TextView) main.findViewById(R.id.tvCurrentPlan)).getText().toString());
        // the line has no nickname: the field holds the whole number, not the text before a "-" in it
        assertEquals("(555) 123 4567", ((EditText) main.findViewById(R.id.etNickName)).getText().toString());

        ((EditText) main.findViewById(R.id.etNickName)).setText("Work phone");
        main.findViewById(R.id.btn_update).performClick();
        SettingsSteps.waitForDialog(main.getString(R.string.IDS_SUCCESS_TITLE));
        assertEquals("Work phone", line().get("nickName").getAsString());
        SettingsSteps.pressOk();

        // Flipping the SMS-alert switch asks for confirmation first, so OK is pressed before the
        // success dialog is awaited.
        main.findViewById(R.id.switch_suspend).performClick();
        ProgramRunner.idle();
        SettingsSteps.pressOk();
        SettingsSteps.waitForDialog(main.getString(R.string.IDS_SUCCESS_TITLE));
        assertTrue(line().get("smsAlert").getAsBoolean());
        ProgramRunner.waitFor(() -> ((CompoundButton) main.findViewById(R.id.switch_suspend)).isChecked());
        SettingsSteps.pressOk();

        // The default-line checkbox is reached through its layout. Once the line is the default,
        // the layout is disabled.
        main.findViewById(R.id.isDefaultCheckboxLayout).performClick();
        ProgramRunner.idle();
        SettingsSteps.pressOk();
        SettingsSteps.waitForDialog(main.getString(R.string.IDS_SUCCESS_TITLE));
        assertTrue(line().get("isDefaultLine").getAsBoolean());
        SettingsSteps.pressOk();
        ProgramRunner.waitFor(() -> !main.findViewById(R.id.isDefaultCheckboxLayout).isEnabled());

        // opened again, the screen shows the saved nickname
        Fragment before = ProgramRunner.currentFragment(main);
        SettingsSteps.openSettings(main);
        SettingsSteps.openRow(main, R.string.IDS_WIRELESS_ACCOUNT_INFO);
        ProgramRunner.waitFor(() -> ProgramRunner.currentFragment(main) instanceof Wireless_Account_Info && ProgramRunner.currentFragment(main) != before
                && "9001".equals(((TextView) main.findViewById(R.id.tvAccountNumber)).getText().toString()));
        assertEquals("Work phone", ((EditText) main.findViewById(R.id.etNickName)).getText().toString());
    }
}
