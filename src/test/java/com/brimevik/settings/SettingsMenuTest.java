/*
 * Checks the settings grid against the backend's account state, and closes a debit card from that
 * grid. Each test signs in through ProgramRunner and opens the Account tab with SettingsSteps. It
 * then finds rows by their string resource or drives the dialogs that follow. The account returned
 * by SettingsSteps.account() serves two purposes: it is changed to set up a case, and it is read
 * back to see what the app sent.
 */
package com.brimevik.settings;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import com.brimevik.ProgramRunner;
import com.brimevik.R;
import com.brimevik.backend.Account;
import com.brimevik.view.activity.MainActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

/** The settings (Account) menu and closing a debit card from it. */
@RunWith(RobolectricTestRunner.class)
public class SettingsMenuTest {

    @Test
    public void settingsMenuShowsRowsFromTheAccountState() throws Exception {
        MainActivity main = ProgramRunner.signIn();
        // The first bank account is marked unverified after sign-in but before the Account tab
        // opens, and the test expects the grid it then loads to reflect the change.
        SettingsSteps.account().list("bankAccounts").get(0).getAsJsonObject().addProperty("verified", false);
        SettingsSteps.openSettings(main);
        // The screen text is passed as the failure message, so a missing phone number reports what
        // was actually on screen.
        assertTrue(ProgramRunner.screenText(main), ProgramRunner.screenText(main).contains("(555) 123-4567"));
        assertNotNull(SettingsSteps.row(main, R.string.IDS_NEXT_STEPS));
        assertNotNull(SettingsSteps.row(main, R.string.IDS_ACCOUNT_VIRTUAL_CARD));
        // The unverified bank account the backend reports adds the micro-deposit row.
        ProgramRunner.waitFor(() -> SettingsSteps.row(main, R.string.IDS_VERIFY_MICRO_DEPOSITS_CAPS) != null);
    }

    @Test
    public void settingsMenuWithoutUnverifiedAccountsHasNoMicroDepositRow() throws Exception {
        MainActivity main = SettingsSteps.openSettings();
        assertNotNull(SettingsSteps.row(main, R.string.IDS_SIGN_OUT));
        // With the seeded bank accounts left unchanged, row() scans every position and returns
        // null for the micro-deposit title.
        assertNull(SettingsSteps.row(main, R.string.IDS_VERIFY_MICRO_DEPOSITS_CAPS));
    }

    @Test
    public void closeTheVirtualCard() throws Exception {
        MainActivity main = SettingsSteps.openSettings();
        Account account = SettingsSteps.account();
        // The balance is read as a string before the close, so it can be compared once the backend
        // has changed it.
        String walletBefore = account.obj("wallet").get("balance").getAsString();
        SettingsSteps.openRow(main, R.string.IDS_ACCOUNT_VIRTUAL_CARD);
        SettingsSteps.waitForDialog("Do you want to remove this debit card");
        SettingsSteps.pressOk();
        SettingsSteps.waitForDialog("Card close successfully");
        // Closing leaves exactly one debit card in the store, and that card has the alias P.
        assertEquals(1, account.list("debitCards").size());
        assertEquals("P", account.list("debitCards").get(0).getAsJsonObject().get("cardTypeAlias").getAsString());
        // Only that the balance changed is checked, not by how much.
        assertFalse(walletBefore.equals(account.obj("wallet").get("balance").getAsString()));
        SettingsSteps.pressOk();
        // After OK on the success dialog, the test waits until the virtual-card title is no longer
        // found anywhere in the grid.
        ProgramRunner.waitFor(() -> SettingsSteps.row(main, R.string.IDS_ACCOUNT_VIRTUAL_CARD) == null);
    }
}
