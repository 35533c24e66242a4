/*
 * Checks the dashboard after sign-in in three ways. The first test checks what it shows (the
 * balance, a recent transaction and the badge line) and where the balance sits. The second checks
 * how many security check-up rows it draws when the backend holds extra events, and the third
 * checks the order of its sections. Each test waits on the screen before it asserts, because the
 * dashboard fills in after its fragment appears.
 */
package com.brimevik.wallet;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.view.ViewGroup;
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

/** The home dashboard after sign-in. */
@RunWith(RobolectricTestRunner.class)
public class WalletHomeTest {

    @Test
    public void dashboardShowsBalanceAndRecentTransactions() throws Exception {
        MainActivity main = ProgramRunner.signIn();
        // The balance text must already contain a dollar sign, so the exact-value check below does
        // not run before the balance has loaded.
        ProgramRunner.waitFor(() -> ProgramRunner.currentFragment(main) instanceof Fragment_DashBoard
                && ((TextView) main.findViewById(R.id.available_balance)).getText().toString().contains("$"));
        // Prints the whole screen text to standard output; nothing is asserted on it.
        System.out.println(ProgramRunner.screenText(main));
        assertEquals("$250.00", ((TextView) main.findViewById(R.id.available_balance)).getText().toString().trim());
        // the top bar gives the title room, and the balance starts above the bottom tabs, on the first screen
        assertTrue(main.findViewById(R.id.heading_text).getWidth() > 0);
        // getLocationOnScreen puts x at index 0 and y at index 1, so comparing index 1 checks that
        // the balance's top edge lies above the bottom bar's top edge.
        int[] balance = new int[2];
        int[] tabs = new int[2];
        main.findViewById(R.id.available_balance).getLocationOnScreen(balance);
        main.findViewById(R.id.layoutBottomBar).getLocationOnScreen(tabs);
        assertTrue(balance[1] < tabs[1]);
        ProgramRunner.waitFor(() -> ProgramRunner.screenText(main).contains("Transfer to Virtual card"));
        assertTrue(ProgramRunner.screenText(main).contains("Transfer to Virtual card"));
        TextView badges = main.findViewById(R.id.tv_badges);
        ProgramRunner.waitFor(() -> badges.getText().toString().endsWith("account badges completed"));
        // The pattern needs digits on both sides, as in 3 of 7 account badges completed; the text
        // itself is the failure message.
        assertTrue(badges.getText().toString(), badges.getText().toString().matches("\\d+ of \\d+ account badges completed"));
    }

    @Test
    public void dashboardWithFiveSecurityEventsSettles() throws Exception {
        // The backend starts before the app launches so that its seed can be edited first; signIn
        // is then given the launched activity.
        ProgramRunner.startBackend();
        JsonArray events = WalletSteps.account().list("securityItems");
        // Three copies of the first event are appended; deepCopy makes each one a separate JSON
        // object rather than the same object added again.
        for (int i = 0; i < 3; i++) {
            events.add(events.get(0).deepCopy());
        }
        MainActivity main = ProgramRunner.signIn(ProgramRunner.launch());
        ProgramRunner.waitFor(() -> ProgramRunner.currentFragment(main) instanceof Fragment_DashBoard);
        RecyclerView list = main.findViewById(R.id.rv_securitycheckup);
        ProgramRunner.waitFor(() -> list.getAdapter() != null && list.getAdapter().getItemCount() > 0);
        // the list is fixed to four rows once, so the dashboard settles
        ProgramRunner.idle();
        // getChildCount counts the row views attached to the list, not the adapter's items, which
        // can be more.
        assertEquals(4, list.getChildCount());
    }

    @Test
    public void sectionsStandInTheServersOrder() throws Exception {
        MainActivity main = ProgramRunner.signIn();
        ViewGroup sections = main.findViewById(R.id.lv_allDetails);
        // the seed's order; the payment widget (position 13) is off in the user's config
        ProgramRunner.waitFor(() -> {
            StringBuilder ids = new StringBuilder();
            for (int i = 0; i < sections.getChildCount(); i++) {
                ids.append(' ').append(main.getResources().getResourceEntryName(sections.getChildAt(i).getId()));
            }
            assertEquals(" lv_balance_section lv_quickLink lv_debitcard_details lv_moveMoney_details lv_balanceHistory_details"
                    + " lv_moneyInOut_details lv_badges_details lv_security_details lv_securitycheckup lv_referAFriend_details"
                    + " lv_transCompanion_details lv_recentTransation_details lv_add_companion_details", ids.toString());
            return true;
        });
    }
}
