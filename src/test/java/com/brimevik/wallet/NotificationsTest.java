package com.brimevik.wallet;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;

import android.app.AlertDialog;
import android.content.DialogInterface;

import com.brimevik.ProgramRunner;
import com.brimevik.R;
import com.brimevik.backend.Account;
import com.brimevik.view.activity.MainActivity;
import com.brimevik.view.fragments.wallet.MNewCommunication;
import com.brimevik.view.fragments.wallet.MessageDetailsFragment;
import com.brimevik.view.fragments.wallet.MobileWalletDashboardFragment;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowAlertDialog;

/** W40: the wallet hub's notification tile: read a message, delete one. */
@RunWith(RobolectricTestRunner.class)
public class NotificationsTest {

    private MainActivity openNotifications() throws Exception {
        MainActivity main = ProgramRunner.signIn();
        main.findViewById(R.id.layout_mobile_wallet).performClick();
        ProgramRunner.waitFor(() -> ProgramRunner.currentFragment(main) instanceof MobileWalletDashboardFragment);
        WalletSteps.tap(main, main.getString(R.string.IDS_NOTIFICATION));
        ProgramRunner.waitFor(() -> ProgramRunner.currentFragment(main) instanceof MNewCommunication
                && WalletSteps.shows(main, "Welcome to your wallet"));
        return main;
    }

    private static boolean read(Account account, int index) {
        return Account.bool(account.list("messages").get(index).getAsJsonObject(), "read");
    }

    @Test
    public void openingAMessageMarksItRead() throws Exception {
        MainActivity main = openNotifications();
        Account account = WalletSteps.account();
        WalletSteps.tap(main, "Welcome to your wallet");
        ProgramRunner.waitFor(() -> ProgramRunner.currentFragment(main) instanceof MessageDetailsFragment);
        ProgramRunner.waitFor(() -> read(account, 0));
        assertFalse(read(account, 1));
    }

    private void deleteFirst(MainActivity main) {
        main.findViewById(R.id.mcommunictns_listview).findViewById(R.id.img_delete).performClick();
        ProgramRunner.idle();
        ((AlertDialog) ShadowAlertDialog.getLatestDialog()).getButton(DialogInterface.BUTTON_POSITIVE).performClick();
    }

    @Test
    public void deleteAMessage() throws Exception {
        MainActivity main = openNotifications();
        deleteFirst(main);
        ProgramRunner.waitFor(() -> WalletSteps.account().list("messages").size() == 1);
        ProgramRunner.waitFor(() -> !WalletSteps.shows(main, "Welcome to your wallet"));
        assertEquals("302", WalletSteps.account().list("messages").get(0).getAsJsonObject().get("id").getAsString());
    }

    @Test
    public void deletingAMessageAlreadyGoneIsRefused() throws Exception {
        MainActivity main = openNotifications();
        WalletSteps.account().list("messages").remove(0);
        deleteFirst(main);
        ProgramRunner.waitFor(() -> "Message not found".equals(WalletSteps.toast()));
        assertEquals(1, WalletSteps.account().list("messages").size());
    }
}
