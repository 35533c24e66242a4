/*
 * Tests changing the notification method to SMS. openForm opens the notifications screen, goes to
 * Custom_Notification and picks SMS in the method dialog. The tests then type a cell number and
 * tap update; when the screen accepts the input, they confirm with the PIN. Results are read from
 * a dialog and from the account's notificationSettings object in the backend, which the refused
 * cases leave at "email".
 */
package com.brimevik.settings;

import static org.junit.Assert.assertEquals;

import android.widget.EditText;
import android.widget.TextView;

import com.brimevik.ProgramRunner;
import com.brimevik.R;
import com.brimevik.view.activity.MainActivity;
import com.brimevik.view.fragments.settings.Custom_Notification;

import com.google.gson.JsonObject;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

/** Choose the notification method from the settings' notifications screen, confirmed with the PIN. */
@RunWith(RobolectricTestRunner.class)
public class NotificationMethodTest {

    private MainActivity openForm() throws Exception {
        MainActivity main = SettingsSteps.openSettings();
        SettingsSteps.openRow(main, R.string.IDS_NOTIFICATION);
        ProgramRunner.waitFor(() -> main.findViewById(R.id.btn_notificationMethod) != null
                && main.findViewById(R.id.btn_notificationMethod).isShown());
        ProgramRunner.idle();
        main.findViewById(R.id.btn_notificationMethod).performClick();
        ProgramRunner.waitFor(() -> ProgramRunner.currentFragment(main) instanceof Custom_Notification
                && ((TextView) main.findViewById(R.id.tv_methiod)).getText().length() > 0);
        main.findViewById(R.id.tv_methiod).performClick();
        ProgramRunner.idle();
        SettingsSteps.tapInDialog("SMS");
        return main;
    }

    private static JsonObject settings() {
        return SettingsSteps.account().obj("notificationSettings");
    }

    @Test
    public void switchToSmsNotifications() throws Exception {
        MainActivity main = openForm();
        // Waits until the country field has loaded before the number is typed and sent.
        ProgramRunner.waitFor(() -> ((TextView) main.findViewById(R.id.tv_country)).getText().length() > 0);
        ((EditText) main.findViewById(R.id.et_cell)).setText("5557770000");
        main.findViewById(R.id.tv_updateNotify).performClick();
        // The PIN is asked for only after the screen accepts the number.
        SettingsSteps.enterPin(main, "1234");
        SettingsSteps.waitForDialog(main.getString(R.string.IDS_NOTIFICATION_SUCCESSFULLY));
        assertEquals("sms", settings().get("notificationType").getAsString());
        // The stored phone is the digits as typed, with no country code added.
        assertEquals("5557770000", settings().get("phone").getAsString());
    }

    @Test
    public void emptyCellIsRefusedOnTheScreen() throws Exception {
        MainActivity main = openForm();
        ((EditText) main.findViewById(R.id.et_cell)).setText("");
        main.findViewById(R.id.tv_updateNotify).performClick();
        // There is no PIN step here, because the empty cell is refused on the screen before any
        // PIN prompt.
        SettingsSteps.waitForDialog(main.getString(R.string.IDS_CELL_EMPTY));
        // The method stays "email", showing the refused update changed nothing in the backend.
        assertEquals("email", settings().get("notificationType").getAsString());
    }

    @Test
    public void invalidCellIsRefusedByTheServer() throws Exception {
        MainActivity main = openForm();
        ((EditText) main.findViewById(R.id.et_cell)).setText("12345");
        main.findViewById(R.id.tv_updateNotify).performClick();
        SettingsSteps.enterPin(main, "1234");
        // "12345" passes the screen's check and the PIN step, and is refused by the server.
        SettingsSteps.waitForDialog("Invalid cell number");
        assertEquals("email", settings().get("notificationType").getAsString());
    }
}
