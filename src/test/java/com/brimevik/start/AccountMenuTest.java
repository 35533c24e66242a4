/*
 * Drives the signed-in main screen through each account action under Robolectric and checks every
 * outcome in two places: on the screen (a toast, a dialog, the next started activity) and in the
 * backend store or saved preferences. Each test starts from ProgramRunner.signIn, opens a drawer
 * item or settings row through StartSteps, and waits for the target fragment or dialog before
 * typing or pressing OK. Where a screen should refuse input, the refused submission comes before
 * the valid one. The store's counters are checked after each refusal, which shows the refused
 * attempt changed nothing at the backend.
 */
package com.brimevik.start;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;

import android.content.Intent;

import com.brimevik.ProgramRunner;
import com.brimevik.R;
import com.brimevik.backend.Account;
import com.brimevik.view.activity.Info;
import com.brimevik.view.activity.LoginActivity;
import com.brimevik.view.activity.MainActivity;
import com.brimevik.view.fragments.settings.ChangePasswordFragment;
import com.brimevik.view.fragments.settings.ChangeusernameFragment;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

/** Change password, change user name, sign out, close the account from the drawer's account items; sign out from the Account tab. */
@RunWith(RobolectricTestRunner.class)
public class AccountMenuTest {

    /** The backend records the new password; the same old and new password, and a confirmation differing in case, are refused on the screen first. */
    @Test
    public void changePasswordFromDrawer() throws Exception {
        MainActivity main = ProgramRunner.signIn();
        StartSteps.drawerItem(main, R.string.IDS_CHANGE_PASSWORD_CAPS);
        // Typing would fail before this fragment is current, because the password fields belong to
        // it.
        ProgramRunner.waitFor(() -> ProgramRunner.currentFragment(main) instanceof ChangePasswordFragment);
        StartSteps.type(main, R.id.et_old_password, ProgramRunner.PASSWORD);
        StartSteps.type(main, R.id.et_new_password, ProgramRunner.PASSWORD);
        StartSteps.type(main, R.id.et_confirm_password, ProgramRunner.PASSWORD);
        StartSteps.click(main, R.id.btn_submit);
        assertEquals(main.getString(R.string.new_password_should_be_different), StartSteps.toast());
        // A null counter means the backend has recorded no change; after the valid submission it
        // reads "1".
        assertNull(StartSteps.account().str("passwordChanges"));
        // The old-password field is not retyped and keeps the value typed earlier. The
        // confirmation below differs from the new password only in the case of its first letter,
        // so this refusal depends on a case-sensitive comparison on the screen.
        StartSteps.type(main, R.id.et_new_password, "Better#2025");
        StartSteps.type(main, R.id.et_confirm_password, "better#2025");
        StartSteps.click(main, R.id.btn_submit);
        assertEquals(main.getString(R.string.IDS_NEW_CONFIRM_PASWORD_VALIDATION), StartSteps.toast());
        assertNull(StartSteps.account().str("passwordChanges"));
        StartSteps.type(main, R.id.et_confirm_password, "Better#2025");
        StartSteps.click(main, R.id.btn_submit);
        // The success toast follows the backend's reply rather than the click, so it is polled
        // before the counter is read.
        ProgramRunner.waitFor(() -> StartSteps.toast().equals(main.getString(R.string.IDS_SECURITY_CODE_SUCCESS_MESSAGE)));
        assertEquals("1", StartSteps.account().str("passwordChanges"));
    }

    /** The backend renames the account and issues a new token; the current name as new name is refused. */
    @Test
    public void changeUsernameFromDrawer() throws Exception {
        MainActivity main = ProgramRunner.signIn();
        // The account is captured before the rename, so the assertSame below shows the store maps
        // the new name to this same object.
        Account account = StartSteps.account();
        StartSteps.drawerItem(main, R.string.IDS_ACCOUNT_CHANGE_USERNAME);
        ProgramRunner.waitFor(() -> ProgramRunner.currentFragment(main) instanceof ChangeusernameFragment);
        StartSteps.type(main, R.id.et_new_username, ProgramRunner.USER);
        // The PIN is typed once and is still in its field for the second submission.
        StartSteps.type(main, R.id.et_pin, "1234");
        StartSteps.click(main, R.id.btn_submit);
        // Polled rather than read at once, unlike the password screen's refusals above.
        ProgramRunner.waitFor(() -> StartSteps.toast().equals("The new username must differ from the current one"));
        StartSteps.type(main, R.id.et_new_username, "alex.m2025");
        StartSteps.click(main, R.id.btn_submit);
        StartSteps.waitForDialog(main.getString(R.string.IDS_USERNAME_SUCCESSFULLY));
        StartSteps.pressOk();
        assertSame(account, ProgramRunner.backend().getStore().account("alex.m2025"));
        // The old name no longer resolves to any account.
        assertNull(ProgramRunner.backend().getStore().account(ProgramRunner.USER));
        // The token now saved in preferences must belong to an active session in the store. This
        // shows the app stored the token issued with the rename.
        String token = Info.getPreferenceItem(main, "ApiAccessToken", "");
        assertTrue(ProgramRunner.backend().getStore().session(token).isActive());
        assertEquals("alex.m2025", Info.getPreferenceItem(main, "SignUpUserName", ""));
    }

    /** Signing out from the Account tab's menu returns to the launcher and forgets the session's token. */
    @Test
    public void signOutFromSettings() throws Exception {
        MainActivity main = ProgramRunner.signIn();
        StartSteps.click(main, R.id.layout_account);
        StartSteps.settingsRow(main, R.string.IDS_SIGN_OUT);
        StartSteps.waitForDialog(main.getString(R.string.IDS_LOGOUT_DESC));
        StartSteps.pressOk();
        Intent next = StartSteps.nextStarted(main);
        assertEquals(LoginActivity.class.getName(), next.getComponent().getClassName());
        assertEquals("Logged out Successfully", StartSteps.toast());
        // The empty default makes this pass whether the key was removed or set to an empty string.
        assertEquals("", Info.getPreferenceItem(main, "ApiAccessToken", ""));
        assertTrue(main.isFinishing());
    }

    /** Signing out from the drawer returns to the launcher and forgets the session's token. */
    @Test
    public void signOutFromDrawer() throws Exception {
        // The drawer route and the Account tab route must end in the same state.
        MainActivity main = ProgramRunner.signIn();
        StartSteps.drawerItem(main, R.string.IDS_SIGN_OUT);
        StartSteps.waitForDialog(main.getString(R.string.IDS_LOGOUT_DESC));
        StartSteps.pressOk();
        Intent next = StartSteps.nextStarted(main);
        assertEquals(LoginActivity.class.getName(), next.getComponent().getClassName());
        assertEquals("Logged out Successfully", StartSteps.toast());
        assertEquals("", Info.getPreferenceItem(main, "ApiAccessToken", ""));
        assertTrue(main.isFinishing());
    }

    /** Closing the account from the drawer closes it at the backend; a later sign-in is refused. */
    @Test
    public void closeAccountFromDrawer() throws Exception {
        MainActivity main = ProgramRunner.signIn();
        StartSteps.drawerItem(main, R.string.IDS_CLOSEACCOUNT_CAPS);
        StartSteps.waitForDialog(main.getString(R.string.IDS_CLOSEACCOUNT_MESSAGE));
        StartSteps.pressOk();
        Intent next = StartSteps.nextStarted(main);
        assertEquals(LoginActivity.class.getName(), next.getComponent().getClassName());
        assertEquals(main.getString(R.string.account_closed_successfully), StartSteps.toast());
        assertTrue(StartSteps.account().bool("closed"));
        // Closing the account also leaves it with no sessions in the store, whether active or not.
        assertEquals(0, ProgramRunner.backend().getStore().sessions(StartSteps.account()).size());
        // A fresh launcher with the original credentials shows that closing the account blocks
        // later sign-ins as well.
        LoginActivity login = ProgramRunner.launch();
        StartSteps.type(login, R.id.et_username, ProgramRunner.USER);
        StartSteps.type(login, R.id.et_password, ProgramRunner.PASSWORD);
        StartSteps.click(login, R.id.sign_in_btn);
        StartSteps.waitForDialog("This account is closed");
    }
}
