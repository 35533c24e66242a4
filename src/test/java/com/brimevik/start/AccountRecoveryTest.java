/*
 * Tests the launcher's account recovery links and the reset flow that sign-in enforces, with the
 * backend running and no user signed in. Each test launches LoginActivity, triggers a link or a
 * sign-in, and then builds the next activity by hand from the intent that was started. Robolectric
 * only records that intent and does not start the activity on its own. After each screen's
 * outcome, flags and counters on the test account are read back from the backend.
 */
package com.brimevik.start;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;

import com.brimevik.ProgramRunner;
import com.brimevik.R;
import com.brimevik.view.activity.Confirm_Change_password;
import com.brimevik.view.activity.Confirm_Username;
import com.brimevik.view.activity.ForgetPasswordActivity;
import com.brimevik.view.activity.ForgetUserNameActivity;
import com.brimevik.view.activity.LoginActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

/** Forgotten password, forgotten user name, forced password reset, from the launcher's links. */
@RunWith(RobolectricTestRunner.class)
public class AccountRecoveryTest {

    /**
     * Asserts that the link targets ForgetPasswordActivity before building it. setup() runs the
     * activity through create, start and resume, so its views are ready for typing.
     */
    private static ForgetPasswordActivity openForgetPassword(LoginActivity login) {
        StartSteps.click(login, R.id.forget_password_text);
        Intent next = StartSteps.nextStarted(login);
        assertEquals(ForgetPasswordActivity.class.getName(), next.getComponent().getClassName());
        return Robolectric.buildActivity(ForgetPasswordActivity.class, next).setup().get();
    }

    /** The backend mails a temporary password to the user's email and marks the account for a reset. */
    @Test
    public void forgotPasswordSendsTemporaryPassword() throws Exception {
        ProgramRunner.startBackend();
        ForgetPasswordActivity forget = openForgetPassword(ProgramRunner.launch());
        StartSteps.type(forget, R.id.et_username, ProgramRunner.USER);
        StartSteps.click(forget, R.id.submit_btn);
        // The screen finishes only after the backend has answered. The toast shows the email
        // masked, never in full.
        ProgramRunner.waitFor(forget::isFinishing);
        assertEquals("A temporary password has been sent to a***@mail.example", StartSteps.toast());
        assertEquals("true", StartSteps.account().str("passwordResetRequired"));
        assertEquals("1", StartSteps.account().str("temporaryPasswordsSent"));
    }

    /** Errors: an empty user name is refused on the screen, an unknown one by the backend. */
    @Test
    public void forgotPasswordRefusesEmptyAndUnknownUser() throws Exception {
        ProgramRunner.startBackend();
        ForgetPasswordActivity forget = openForgetPassword(ProgramRunner.launch());
        // Submitting with no name typed gives an immediate toast, with no call to the backend.
        StartSteps.click(forget, R.id.submit_btn);
        assertEquals(forget.getString(R.string.IDS_USERNAME_VALIDATION), StartSteps.toast());
        StartSteps.type(forget, R.id.et_username, "no.such.user");
        StartSteps.click(forget, R.id.submit_btn);
        StartSteps.waitForDialog("No account was found with this username");
        // The unknown name leaves the test account's reset flag at "false".
        assertEquals("false", StartSteps.account().str("passwordResetRequired"));
    }

    /** The backend finds the account by its number and mails the user name; an empty number is refused first. */
    @Test
    public void forgotUsernameMailsUsername() throws Exception {
        ProgramRunner.startBackend();
        LoginActivity login = ProgramRunner.launch();
        StartSteps.click(login, R.id.forget_username_text);
        // The started intent is passed through unchanged, so the screen sees any extras the
        // launcher put on it.
        ForgetUserNameActivity forget = Robolectric.buildActivity(ForgetUserNameActivity.class, StartSteps.nextStarted(login)).setup().get();
        StartSteps.click(forget, R.id.submit_btn);
        assertEquals(forget.getString(R.string.IDS_ACCOUNT_NUMBER_VALIDATION), StartSteps.toast());
        // The account number goes into the et_mdn field.
        StartSteps.type(forget, R.id.et_mdn, "5551234567");
        StartSteps.click(forget, R.id.submit_btn);
        ProgramRunner.waitFor(forget::isFinishing);
        assertEquals("Your username has been sent to a***@mail.example", StartSteps.toast());
        assertEquals("1", StartSteps.account().str("usernameRemindersSent"));
    }

    /** After a forgotten password, sign-in asks for the user name and a new password; the backend clears the reset. */
    @Test
    public void forcedResetSetsNewPassword() throws Exception {
        ProgramRunner.startBackend();
        // The reset flag is set directly in the account's data, skipping the forgot-password
        // screen, so that the sign-in below takes the reset route.
        StartSteps.account().data().addProperty("passwordResetRequired", "true");
        LoginActivity login = ProgramRunner.launch();
        StartSteps.type(login, R.id.et_username, ProgramRunner.USER);
        StartSteps.type(login, R.id.et_password, "Temp#1111");
        StartSteps.click(login, R.id.sign_in_btn);
        // Because the flag is set, sign-in leads to Confirm_Username instead of the main screen.
        Confirm_Username confirm = Robolectric.buildActivity(Confirm_Username.class, StartSteps.nextStarted(login)).setup().get();
        StartSteps.type(confirm, R.id.et_username, ProgramRunner.USER);
        StartSteps.click(confirm, R.id.tv_continue);
        Confirm_Change_password change = Robolectric.buildActivity(Confirm_Change_password.class, StartSteps.nextStarted(confirm)).setup().get();
        StartSteps.type(change, R.id.et_old_password, "Temp#1111");
        StartSteps.type(change, R.id.et_new_password, "Fresh#2025");
        // The confirmation differs from the new password only in its last digit. On this screen
        // the refusal comes as a dialog, not a toast, and must be dismissed before retrying.
        StartSteps.type(change, R.id.et_confirm_password, "Fresh#2026");
        StartSteps.click(change, R.id.btn_submit);
        StartSteps.waitForDialog(change.getString(R.string.IDS_NEW_CONFIRM_PASWORD_VALIDATION));
        StartSteps.pressOk();
        StartSteps.type(change, R.id.et_confirm_password, "Fresh#2025");
        StartSteps.click(change, R.id.btn_submit);
        StartSteps.waitForDialog(change.getString(R.string.IDS_SECURITY_CODE_SUCCESS_MESSAGE));
        StartSteps.pressOk();
        // After success the screen finishes without starting another activity; the last assertion
        // checks that no next activity was started. The backend also clears the flag and counts
        // one change.
        assertTrue(change.isFinishing());
        assertEquals("false", StartSteps.account().str("passwordResetRequired"));
        assertEquals("1", StartSteps.account().str("passwordChanges"));
        assertFalse(shadowOf(change).getNextStartedActivity() != null);
    }
}
