/*
 * Drives the low-balance reminder form. Each test signs in, reaches the form through
 * openReminders, fills fields through type and taps submit. It then checks either the success
 * alert and the reminder object stored on the line, or the refusal message and that no reminder
 * was stored. Stored values are read from the backend's account data through WirelessSteps.line,
 * so the checks see what the submit actually wrote rather than what the form shows.
 */
package com.brimevik.wireless;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;

import android.widget.EditText;

import com.brimevik.ProgramRunner;
import com.brimevik.R;
import com.brimevik.backend.Account;
import com.brimevik.view.activity.MainActivity;
import com.brimevik.view.fragments.wireless.ReminderFragment;

import com.google.gson.JsonObject;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

/** Low-balance reminders from the wireless home's reminder settings tile. */
@RunWith(RobolectricTestRunner.class)
public class ReminderTest {

    /**
     * Waits until the current fragment is the reminder form and then idles, so its views exist
     * before any test looks them up by id.
     */
    private static MainActivity openReminders() throws Exception {
        MainActivity main = ProgramRunner.signIn();
        WirelessSteps.openHome(main);
        WirelessSteps.tapTile(main, R.string.IDS_REMINDER_SETTINGS);
        ProgramRunner.waitFor(() -> ProgramRunner.currentFragment(main) instanceof ReminderFragment);
        ProgramRunner.idle();
        return main;
    }

    /**
     * Sets text straight on the EditText with that id; a missing view fails with a
     * NullPointerException, and a view of another type fails with a ClassCastException.
     */
    private static void type(MainActivity main, int id, String text) {
        ((EditText) main.findViewById(id)).setText(text);
    }

    @Test
    public void savesThresholdsAndAlertAddresses() throws Exception {
        MainActivity main = openReminders();
        type(main, R.id.et_minute_threshold, "60");
        type(main, R.id.et_sms_threshold, "50");
        type(main, R.id.et_data_threshold, "200");
        type(main, R.id.et_email_address_1, "alex.morgan@mail.example");
        type(main, R.id.et_acc_mobile, "5551234567");
        WirelessSteps.pick(main, R.id.txt_carrier_type, "T-Mobile");
        main.findViewById(R.id.btn_submit).performClick();
        assertEquals(main.getString(R.string.IDS_SECURITY_CODE_SUCCESS_MESSAGE), WirelessSteps.alertMessage(null));
        JsonObject saved = WirelessSteps.line().getAsJsonObject("reminder");
        assertEquals("60", Account.str(saved, "lowMinsThreshold"));
        assertEquals("50", Account.str(saved, "lowSmsThreshold"));
        assertEquals("200", Account.str(saved, "lowDataThreshold"));
        // No cash threshold was typed, and the saved reminder is expected to hold lowCashBalance
        // as an empty string rather than leave it out.
        assertEquals("", Account.str(saved, "lowCashBalance"));
        // Picking the carrier by its label is expected to store its numeric id, here 2, not the
        // label itself.
        assertEquals("2", Account.str(saved, "carrierId"));
        assertEquals("alex.morgan@mail.example", Account.str(saved, "emailAddress1"));
    }

    @Test
    public void aLowMinuteThresholdIsRejected() throws Exception {
        MainActivity main = openReminders();
        // A minute threshold of 10 is expected to fall below the allowed minimum.
        type(main, R.id.et_minute_threshold, "10");
        main.findViewById(R.id.btn_submit).performClick();
        WirelessSteps.toast(main.getString(R.string.IDS_LOW_MINUTE_THRESHOLD_VALIDATION));
        // The toast alone does not prove nothing was sent, so the line is also checked for having
        // gained no reminder.
        assertFalse(WirelessSteps.line().has("reminder"));
    }

    @Test
    public void aThresholdNeedsAnEmailOrMobile() throws Exception {
        MainActivity main = openReminders();
        type(main, R.id.et_data_threshold, "100");
        main.findViewById(R.id.btn_submit).performClick();
        // Only a threshold is filled, with neither email nor mobile, so validation stops the
        // submit with this message.
        WirelessSteps.toast(main.getString(R.string.please_enter_email_or_mobile));
    }

    @Test
    public void aMobileAlertWithoutCarrierIsRefused() throws Exception {
        MainActivity main = openReminders();
        type(main, R.id.et_data_threshold, "100");
        type(main, R.id.et_acc_mobile, "5551234567");
        main.findViewById(R.id.btn_submit).performClick();
        // The carrier refusal is compared as literal text, not as a string resource.
        assertEquals("Please select the carrier of the alert mobile number", WirelessSteps.alertMessage(null));
        assertFalse(WirelessSteps.line().has("reminder"));
    }
}
