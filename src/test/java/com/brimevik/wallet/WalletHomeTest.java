package com.brimevik.wallet;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.brimevik.ProgramRunner;
import com.brimevik.R;
import com.brimevik.view.activity.MainActivity;
import com.brimevik.view.fragments.wallet.Fragment_DashBoard;
import com.google.gson.JsonArray;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

/** W1: the home dashboard after sign-in. */
@RunWith(RobolectricTestRunner.class)
public class WalletHomeTest {

    @Test
    public void dashboardShowsBalanceAndRecentTransactions() throws Exception {
        MainActivity main = ProgramRunner.signIn();
        ProgramRunner.waitFor(() -> ProgramRunner.currentFragment(main) instanceof Fragment_DashBoard
                && ((TextView) main.findViewById(R.id.available_balance)).getText().toString().contains("$"));
        System.out.println(ProgramRunner.screenText(main));
        assertEquals("$250.00", ((TextView) main.findViewById(R.id.available_balance)).getText().toString().trim());
        ProgramRunner.waitFor(() -> ProgramRunner.screenText(main).contains("Transfer to Virtual card"));
        assertTrue(ProgramRunner.screenText(main).contains("Transfer to Virtual card"));
        TextView badges = main.findViewById(R.id.tv_badges);
        ProgramRunner.waitFor(() -> badges.getText().toString().endsWith("account badges completed"));
        assertTrue(badges.getText().toString(), badges.getText().toString().matches("\\d+ of \\d+ account badges completed"));
    }

    @Test
    public void dashboardWithFiveSecurityEventsSettles() throws Exception {
        ProgramRunner.startBackend();
        JsonArray events = WalletSteps.account().list("securityItems");
        for (int i = 0; i < 3; i++) {
            events.add(events.get(0).deepCopy());
        }
        MainActivity main = ProgramRunner.signIn(ProgramRunner.launch());
        ProgramRunner.waitFor(() -> ProgramRunner.currentFragment(main) instanceof Fragment_DashBoard);
        RecyclerView list = main.findViewById(R.id.rv_securitycheckup);
        ProgramRunner.waitFor(() -> list.getAdapter() != null && list.getAdapter().getItemCount() > 0);
        // the list is fixed to four rows once, so the dashboard settles
        ProgramRunner.idle();
        assertEquals(4, list.getChildCount());
    }
}
