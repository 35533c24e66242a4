/*
 * Tests the contacts (nicknames) screen reached from the wallet hub. openContacts signs in, taps
 * the hub tile and waits until the seeded contact with wallet number 5559876543 is listed, and
 * addContact fills the add form and submits it. Each test then checks the contacts list held in
 * the backend account as well as what the app shows: a success dialog, a toast or the list itself.
 * Starting from one seeded contact, a successful add brings the list to two, and a refused one
 * leaves it at one.
 */
package com.brimevik.wallet;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.app.AlertDialog;
import android.content.DialogInterface;
import android.widget.EditText;

import com.brimevik.ProgramRunner;
import com.brimevik.R;
import com.brimevik.backend.Account;
import com.brimevik.view.activity.MainActivity;
import com.brimevik.view.fragments.wallet.AddNickNameFragment;
import com.brimevik.view.fragments.wallet.MobileWalletDashboardFragment;
import com.brimevik.view.fragments.wallet.NickNameFragment;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowAlertDialog;

/** Contacts (nicknames) from the wallet hub's tile: list, add, delete. */
@RunWith(RobolectricTestRunner.class)
public class ContactsTest {

    private MainActivity openContacts() throws Exception {
        MainActivity main = ProgramRunner.signIn();
        main.findViewById(R.id.layout_mobile_wallet).performClick();
        ProgramRunner.waitFor(() -> ProgramRunner.currentFragment(main) instanceof MobileWalletDashboardFragment);
        WalletSteps.tap(main, main.getString(R.string.IDS_MANAGE_ACCOUNT_NICKNAME));
        // Waiting for the seeded number, not just the fragment, makes sure the list has loaded
        // before a test adds or deletes.
        ProgramRunner.waitFor(() -> ProgramRunner.currentFragment(main) instanceof NickNameFragment
                && ProgramRunner.screenText(main).contains("5559876543"));
        return main;
    }

    private void addContact(MainActivity main, String first, String last, String nick, String number) {
        main.findViewById(R.id.add_nickname).performClick();
        ProgramRunner.waitFor(() -> ProgramRunner.currentFragment(main) instanceof AddNickNameFragment);
        ((EditText) main.findViewById(R.id.et_firstname)).setText(first);
        ((EditText) main.findViewById(R.id.et_lastname)).setText(last);
        ((EditText) main.findViewById(R.id.et_nickname)).setText(nick);
        ((EditText) main.findViewById(R.id.et_wallet_number)).setText(number);
        main.findViewById(R.id.btn_submit).performClick();
    }

    @Test
    public void addAWalletMemberAsContact() throws Exception {
        MainActivity main = openContacts();
        addContact(main, "Jordan", "Price", "Jo", "5552223333");
        Account account = WalletSteps.account();
        ProgramRunner.waitFor(() -> account.list("contacts").size() == 2);
        // The seeded contact is at index 0, so the new contact is expected at index 1.
        assertEquals("Jo", Account.str(account.list("contacts").get(1).getAsJsonObject(), "nickName"));
        ProgramRunner.waitFor(() -> WalletSteps.dialogText().contains(main.getString(R.string.IDS_FAVORITE_ADDED_SUCCESSFULLY)));
    }

    @Test
    public void emptyNicknameIsRejected() throws Exception {
        MainActivity main = openContacts();
        addContact(main, "Jordan", "Price", "", "5552223333");
        // No wait is used: the empty nickname is caught in the app on submit, so the toast is
        // already there and the backend list stays at one.
        assertEquals(main.getString(R.string.please_enter_nickname), WalletSteps.toast());
        assertEquals(1, WalletSteps.account().list("contacts").size());
    }

    @Test
    public void duplicateContactIsRefused() throws Exception {
        MainActivity main = openContacts();
        // Reuses the seeded contact's wallet number 5559876543 under a new name, so the backend
        // refuses it as a duplicate.
        addContact(main, "Sam", "Lee", "Sammy", "5559876543");
        ProgramRunner.waitFor(() -> "A contact with this wallet number already exists".equals(WalletSteps.toast()));
        assertEquals(1, WalletSteps.account().list("contacts").size());
    }

    @Test
    public void deleteAContact() throws Exception {
        MainActivity main = openContacts();
        main.findViewById(R.id.icon_delete).performClick();
        // idle lets the confirmation dialog appear before its positive button is clicked.
        ProgramRunner.idle();
        ((AlertDialog) ShadowAlertDialog.getLatestDialog()).getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        ProgramRunner.waitFor(() -> WalletSteps.account().list("contacts").size() == 0);
        // Waits for the list on screen to drop the deleted number, then checks again that the
        // stored list is empty.
        ProgramRunner.waitFor(() -> !ProgramRunner.screenText(main).contains("5559876543"));
        assertTrue(WalletSteps.account().list("contacts").isEmpty());
    }
}
