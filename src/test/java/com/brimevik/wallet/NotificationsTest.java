/*
 * Signs in, opens the notifications list from the dashboard and checks the list page's opening
 * text, then opens one message and checks that the backend marks it read and that the screen shows
 * its body.
 */
package com.brimevik.wallet;

import static org.junit.Assert.assertTrue;

import com.brimevik.ProgramRunner;
import com.brimevik.R;
import com.brimevik.backend.Account;
import com.brimevik.view.activity.MainActivity;
import com.brimevik.view.fragments.wallet.Fragment_DashBoard;
import com.brimevik.view.fragments.wallet.MNewCommunication;
import com.brimevik.view.fragments.wallet.MessageDetailsFragment;
import com.google.gson.JsonObject;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

/** The dashboard's notifications: the list, and reading one message. */
@RunWith(RobolectricTestRunner.class)
public class NotificationsTest {

    @Test
    public void readOneMessage() throws Exception {
        MainActivity main = ProgramRunner.signIn();
        ProgramRunner.waitFor(() -> ProgramRunner.currentFragment(main) instanceof Fragment_DashBoard);
        main.findViewById(R.id.lv_notification).performClick();
        // The wait needs both the list fragment and the message title, so the header check below
        // runs on a filled list.
        ProgramRunner.waitFor(() -> ProgramRunner.currentFragment(main) instanceof MNewCommunication
                && WalletSteps.shows(main, "Your statement is ready"));
        // the page header first, then each label beside its value
        assertTrue(ProgramRunner.screenText(main.findViewById(R.id.frame_container))
                .startsWith("Notification\nCell\n5551234567\nMethod\nEmail\n"));
        WalletSteps.tap(main, "Your statement is ready");
        ProgramRunner.waitFor(() -> ProgramRunner.currentFragment(main) instanceof MessageDetailsFragment);
        // Index 1 of the backend's messages list is taken as the tapped message; the wait passes
        // once opening its details has set that message's read flag.
        JsonObject message = WalletSteps.account().list("messages").get(1).getAsJsonObject();
        ProgramRunner.waitFor(() -> Account.bool(message, "read"));
        assertTrue(ProgramRunner.screenText(main).contains("Your May statement is ready to view."));
    }
}
