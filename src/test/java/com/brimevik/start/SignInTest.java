/*
 * Exercises the login screen against the backend: a full sign-in with the security-code step,
 * refusals of empty fields on the screen, refusal of an unknown user, and refusal of a short
 * security code. Tests either use ProgramRunner.signIn for the whole flow or start the backend,
 * launch LoginActivity and type into its fields themselves. Each refusal test then checks that the
 * backend holds no session, no active session, or that no next screen was started.
 */
package com.brimevik.start;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import com.brimevik.ProgramRunner;
import com.brimevik.R;
import com.brimevik.view.activity.LoginActivity;
import com.brimevik.view.activity.MainActivity;
import com.brimevik.view.fragments.wallet.Fragment_DashBoard;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class SignInTest {

    /**
     * Sign-in with the security-code step opens the main screen with the backend's card
     * balances; the next sign-in on this device asks for no code.
     */
    @Test
    public void signInOpensDashboardWithBalances() throws Exception {
        MainActivity main = ProgramRunner.signIn();
        // Both conditions must hold, because the fragment check alone could pass before the
        // balances are drawn.
        ProgramRunner.waitFor(() -> ProgramRunner.currentFragment(main) instanceof Fragment_DashBoard
                && ProgramRunner.screenText(main).contains("$310.00"));
        assertTrue(ProgramRunner.screenText(main).contains("$120.50"));
        // The order-card button stays hidden for this account.
        assertFalse(main.findViewById(R.id.btn_orderCard).isShown());
        // Signs in again on the same device; securityCodesSent still being 1 shows that this
        // second sign-in requested no code.
        ProgramRunner.signIn(ProgramRunner.launch());
        assertEquals(1, StartSteps.account().data().get("securityCodesSent").getAsInt());
    }

    /** An empty user name or password is refused on the screen; nothing is sent. */
    @Test
    public void emptyUserOrPasswordIsRefused() throws Exception {
        ProgramRunner.startBackend();
        LoginActivity login = ProgramRunner.launch();
        // The alternate user-name field is hidden, so et_username is the field that takes the user
        // name.
        assertFalse(login.findViewById(R.id.et_username_iiCom).isShown());
        StartSteps.type(login, R.id.et_password, ProgramRunner.PASSWORD);
        StartSteps.click(login, R.id.sign_in_btn);
        // The toast is read without waiting because click already idles the main looper.
        assertEquals(login.getString(R.string.IDS_USERNAME_VALIDATION), StartSteps.toast());
        StartSteps.type(login, R.id.et_username, ProgramRunner.USER);
        // Clearing only the password leaves the password check as the one that can fail.
        StartSteps.type(login, R.id.et_password, "");
        StartSteps.click(login, R.id.sign_in_btn);
        assertEquals(login.getString(R.string.IDS_PASSWORD_VALIDATION), StartSteps.toast());
        // Zero sessions for the account shows neither click reached the backend's sign-in.
        assertEquals(0, ProgramRunner.backend().getStore().sessions(StartSteps.account()).size());
    }

    /** The backend refuses an unknown user (HTTP 403), the screen says so and stays. */
    @Test
    public void unknownUserIsRefused() throws Exception {
        ProgramRunner.startBackend();
        LoginActivity login = ProgramRunner.launch();
        StartSteps.type(login, R.id.et_username, "no.such.user");
        StartSteps.type(login, R.id.et_password, ProgramRunner.PASSWORD);
        StartSteps.click(login, R.id.sign_in_btn);
        StartSteps.waitForDialog(login.getString(R.string.IDS_INVALID_USERNAME_PASSWORD));
        // Null means the login screen started nothing and stays open.
        assertNull(shadowOf(login).getNextStartedActivity());
    }

    /** A security code shorter than six digits is refused; the sign-in stays unconfirmed. */
    @Test
    public void wrongSecurityCodeIsRefused() throws Exception {
        ProgramRunner.startBackend();
        LoginActivity login = ProgramRunner.launch();
        StartSteps.type(login, R.id.et_username, ProgramRunner.USER);
        StartSteps.type(login, R.id.et_password, ProgramRunner.PASSWORD);
        StartSteps.click(login, R.id.sign_in_btn);
        // The security-code field appears only after the backend has accepted the user and
        // password.
        ProgramRunner.waitFor(() -> login.findViewById(R.id.et_security_code) != null);
        // Three digits, below the six the check requires.
        StartSteps.type(login, R.id.et_security_code, "123");
        StartSteps.click(login, R.id.submit_btn);
        StartSteps.waitForDialog(login.getString(R.string.IDS_SECURITYCODE_INVALID));
        // securityCodePending still true shows the code was not accepted.
        assertTrue(StartSteps.account().bool("securityCodePending"));
        // Sessions may exist here, but none may be active.
        assertTrue(ProgramRunner.backend().getStore().sessions(StartSteps.account()).stream().noneMatch(s -> s.isActive()));
        assertNull(shadowOf(login).getNextStartedActivity());
    }
}
