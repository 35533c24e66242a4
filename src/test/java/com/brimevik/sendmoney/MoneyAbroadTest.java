/*
 * Covers the money-abroad form and the global mobile top-up flow. For transfers abroad, the form
 * takes a country, an amount and a set of supplier types, and its continue button either lists
 * quoted suppliers or refuses. tapSupplierType toggles those type rows by their visible text. The
 * top-up flow goes from country to a mobile number that is verified, then to a product and PIN,
 * and openTopUp carries it up to the verify tap. Balances are checked against a start of 250.00.
 */
package com.brimevik.sendmoney;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.brimevik.ProgramRunner;
import com.brimevik.R;
import com.brimevik.backend.Account;
import com.brimevik.view.activity.Info;
import com.brimevik.view.activity.MainActivity;
import com.brimevik.view.fragments.wallet.TransferToOutSideTheUSFragment_New;
import com.brimevik.view.fragments.wallet.sendmoney.Fragment_Global_Mobile_TopUp;
import com.brimevik.view.fragments.wallet.sendmoney.TransferToOutSideSupplierListScreen_New;
import com.brimevik.view.fragments.wallet.sendmoney.Transfer_WirelessGlobalTopUP;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import java.math.BigDecimal;

/** Money abroad (country, amount, supplier types, quotes); global mobile top-up. */
@RunWith(RobolectricTestRunner.class)
public class MoneyAbroadTest {


    /**
     * Finds the first type row whose text contains the name and taps its title button, which
     * switches that type on or off. A name with no row fails the test.
     */
    private static void tapSupplierType(MainActivity main, String name) {
        RecyclerView types = main.findViewById(R.id.recycler_view);
        for (int i = 0; i < types.getAdapter().getItemCount(); i++) {
            RecyclerView.ViewHolder row = types.findViewHolderForAdapterPosition(i);
            if (ProgramRunner.screenText(row.itemView).contains(name)) {
                row.itemView.findViewById(R.id.btn_title).performClick();
                ProgramRunner.idle();
                return;
            }
        }
        throw new AssertionError(name);
    }

    @Test
    public void quotesTheSuppliersForCountryAmountAndTypes() throws Exception {
        MainActivity main = SendMoneyNav.openAbroad();
        main.findViewById(R.id.txt_Country_Name).performClick();
        SendMoneyNav.chooseItem("Mexico");
        ((EditText) main.findViewById(R.id.et_amount)).setText("100");
        // the backend preselects Mobile Top-up
        tapSupplierType(main, "Mobile Top-up");
        tapSupplierType(main, "Bank Deposit");
        tapSupplierType(main, "Cash Pickup");
        // With a country, an amount and types set, the button is expected to read Continue.
        assertEquals(main.getString(R.string.IDS_CONTINUE), ((TextView) main.findViewById(R.id.request_funds_btn)).getText().toString());
        main.findViewById(R.id.request_funds_btn).performClick();
        ProgramRunner.waitFor(() -> ProgramRunner.currentFragment(main) instanceof TransferToOutSideSupplierListScreen_New);
        ProgramRunner.idle();
        RecyclerView list = main.findViewById(R.id.recycler_view);
        StringBuilder rows = new StringBuilder();
        // Each row is scrolled into view and laid out before it is read, since a row that is not
        // bound has no view holder.
        for (int i = 0; i < list.getAdapter().getItemCount(); i++) {
            list.scrollToPosition(i);
            ProgramRunner.idle();
            rows.append(ProgramRunner.screenText(list.findViewHolderForAdapterPosition(i).itemView));
        }
        String quotes = rows.toString();
        assertEquals(2, list.getAdapter().getItemCount());
        assertTrue(quotes, quotes.contains("PayQuicker Bank Payout") && quotes.contains("Sigue Cash Pickup"));
        // For 100 sent, the two totals are 103.99 and 104.99, which is 3.99 and 4.99 on top of the
        // amount.
        assertTrue(quotes, quotes.contains("$103.99") && quotes.contains("$104.99"));
        assertTrue(quotes, !quotes.contains("Ding Mobile Top-up"));
    }

    @Test
    public void noSupplierAboveItsLimitIsRefused() throws Exception {
        MainActivity main = SendMoneyNav.openAbroad();
        main.findViewById(R.id.txt_Country_Name).performClick();
        SendMoneyNav.chooseItem("Mexico");
        ((EditText) main.findViewById(R.id.et_amount)).setText("3000");
        tapSupplierType(main, "Cash Pickup");
        main.findViewById(R.id.request_funds_btn).performClick();
        ProgramRunner.waitFor(() -> SendMoneyNav.dialogText().contains("No supplier offers this transfer"));
        assertTrue(ProgramRunner.currentFragment(main) instanceof TransferToOutSideTheUSFragment_New);
    }

    @Test
    public void aSupplierTypeMustBeChosen() throws Exception {
        MainActivity main = SendMoneyNav.openAbroad();
        main.findViewById(R.id.txt_Country_Name).performClick();
        SendMoneyNav.chooseItem("Mexico");
        ((EditText) main.findViewById(R.id.et_amount)).setText("100");
        // Tapping the preselected Mobile Top-up turns it off, so no type is chosen and the form
        // shows a toast instead of moving on.
        tapSupplierType(main, "Mobile Top-up");
        main.findViewById(R.id.request_funds_btn).performClick();
        assertEquals(main.getString(R.string.IDS_OUTSIDE_US_SELECT_SUPPLIER), ShadowToast.getTextOfLatestToast());
    }

    /**
     * Brings the top-up flow to its number check. It chooses Mexico, waits for the Ding supplier
     * to show and continues to the top-up screen. It then types the mobile number and taps verify
     * without waiting for the answer, which each caller waits for itself.
     */
    private MainActivity openTopUp(String mobile) throws Exception {
        MainActivity main = SendMoneyNav.signIn();
        SendMoneyNav.openSendTile(main, R.string.IDS_WIRELESS_RECHARGE);
        ProgramRunner.waitFor(() -> ProgramRunner.currentFragment(main) instanceof Fragment_Global_Mobile_TopUp);
        ProgramRunner.idle();
        main.findViewById(R.id.txt_Country_Name).performClick();
        SendMoneyNav.chooseItem("Mexico");
        ProgramRunner.waitFor(() -> ProgramRunner.screenText(main).contains("Ding Mobile Top-up"));
        assertEquals(main.getString(R.string.IDS_CONTINUE), ((TextView) main.findViewById(R.id.request_funds_btn)).getText().toString());
        main.findViewById(R.id.request_funds_btn).performClick();
        ProgramRunner.waitFor(() -> ProgramRunner.currentFragment(main) instanceof Transfer_WirelessGlobalTopUP);
        ProgramRunner.idle();
        ((EditText) main.findViewById(R.id.edtNameOnAccount)).setText(mobile);
        main.findViewById(R.id.buttonverify).performClick();
        return main;
    }

    @Test
    public void topsUpTheMobileAbroad() throws Exception {
        MainActivity main = openTopUp("523398765432");
        // Info.productList is a static list. The wait needs it non-empty and the send button
        // visible, both of which follow a successful verify.
        ProgramRunner.waitFor(() -> !Info.productList.isEmpty() && main.findViewById(R.id.buttonSendMoney).getVisibility() == View.VISIBLE);
        ProgramRunner.idle();
        main.findViewById(R.id.txt_productName).performClick();
        ProgramRunner.idle();
        // Product rows are picked by their label.
        SendMoneyNav.pickRow("Telcel MXN 100");
        ((EditText) main.findViewById(R.id.et_pin)).setText("1234");
        main.findViewById(R.id.buttonSendMoney).performClick();
        // The confirmation dialog appears asynchronously, so the wait checks for its continue
        // button before tapping it.
        ProgramRunner.waitFor(() -> ShadowDialog.getLatestDialog().findViewById(R.id.tvcontinue) != null);
        ShadowDialog.getLatestDialog().findViewById(R.id.tvcontinue).performClick();
        ProgramRunner.waitFor(() -> SendMoneyNav.dialogText().contains(main.getString(R.string.IDS_Wireless_Fund_Transfer)));
        Account account = ProgramRunner.backend().getStore().account(ProgramRunner.USER);
        // The wallet goes from 250.00 to 243.01, so 6.99 is charged for the MXN 100 product.
        assertEquals(0, SendMoneyNav.balance(account).compareTo(new BigDecimal("243.01")));
        assertTrue(SendMoneyNav.lastTransaction(account).contains("Mobile top-up Telcel MXN 100 to 523398765432"));
    }

    @Test
    public void shortMobileNumberIsRefused() throws Exception {
        openTopUp("12345");
        // The refusal is accepted either as a toast or as dialog text.
        ProgramRunner.waitFor(() -> "Invalid mobile number".equals(ShadowToast.getTextOfLatestToast())
                || SendMoneyNav.dialogText().contains("Invalid mobile number"));
    }
}
