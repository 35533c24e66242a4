package com.brimevik.start;

import static org.junit.Assert.assertTrue;

import com.brimevik.ProgramRunner;
import com.brimevik.view.activity.MainActivity;
import com.brimevik.view.fragments.wallet.Fragment_DashBoard;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class SignInTest {

    /** S2, S9: sign-in with the security-code step opens the main screen with the backend's card balances. */
    @Test
    public void signInOpensDashboardWithBalances() throws Exception {
        MainActivity main = ProgramRunner.signIn();
        ProgramRunner.waitFor(() -> ProgramRunner.currentFragment(main) instanceof Fragment_DashBoard
                && ProgramRunner.screenText(main).contains("$310.00"));
        assertTrue(ProgramRunner.screenText(main).contains("$120.50"));
    }
}
