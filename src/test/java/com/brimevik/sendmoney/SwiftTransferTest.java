/*
 * Drives the SWIFT wire flow from start to finish on a Robolectric MainActivity. openForm walks
 * from the money-abroad supplier list to the SWIFT form. fill completes that form, passes the
 * confirmation screen and accepts the final dialog. Each test then waits on a toast. For the
 * successful wire, it also reads the backend account to check the new balance and the transaction
 * text. The helpers must run in that order, since fill looks up views that exist only once the
 * form fragment is current.
 */
package com.brimevik.sendmoney;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.widget.EditText;

import androidx.recyclerview.widget.RecyclerView;

import com.brimevik.ProgramRunner;
import com.brimevik.R;
import com.brimevik.backend.Account;
import com.brimevik.view.activity.MainActivity;
import com.brimevik.view.fragments.wallet.sendmoney.TransferToOutSideUsingSwift;
import com.brimevik.view.fragments.wallet.sendmoney.TransferToOutSideUsingSwiftConfirmation;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import java.math.BigDecimal;

/** SWIFT transfer: the SWIFT supplier of the money-abroad list, its form and its confirmation. */
@RunWith(RobolectricTestRunner.class)
public class SwiftTransferTest {

    private MainActivity openForm() throws Exception {
        MainActivity main = SendMoneyNav.openSupplierList("India", "200", 0);
        ProgramRunner.idle();
        RecyclerView suppliers = main.findViewById(R.id.recycler_view);
        suppliers.scrollToPosition(1);
        ProgramRunner.idle();
        // The row must be scrolled into view and laid out first, because
        // findViewHolderForAdapterPosition returns null for a row the RecyclerView has not bound,
        // and this call would then throw.
        suppliers.findViewHolderForAdapterPosition(1).itemView.findViewById(R.id.img_selection).performClick();
        main.findViewById(R.id.buttonProceedOption).performClick();
        // Waits on the fragment type rather than only idling, because the switch to the form can
        // finish after the click returns.
        ProgramRunner.waitFor(() -> ProgramRunner.currentFragment(main) instanceof TransferToOutSideUsingSwift);
        ProgramRunner.idle();
        return main;
    }

    private static void chooseFromAlert(MainActivity main, int layout) {
        main.findViewById(layout).performClick();
        // All three checks are needed: the dialog can exist before it is shown, and its list is
        // what gets clicked next.
        ProgramRunner.waitFor(() -> ShadowAlertDialog.getLatestAlertDialog() != null
                && ShadowAlertDialog.getLatestAlertDialog().isShowing()
                && ShadowAlertDialog.getLatestAlertDialog().getListView() != null);
        // Position 0 picks the first entry of whatever list the alert holds; the chosen value
        // itself is never checked.
        ShadowAlertDialog.getLatestAlertDialog().getListView().performItemClick(null, 0, 0);
        ProgramRunner.idle();
    }

    private static void fill(MainActivity main, String swift) {
        ((EditText) main.findViewById(R.id.edtNameOnAccount)).setText("Priya Nair");
        ((EditText) main.findViewById(R.id.edtSwiftNumber)).setText(swift);
        ((EditText) main.findViewById(R.id.edtAccountNumber)).setText("001234567890");
        chooseFromAlert(main, R.id.accountTypeLayout);
        chooseFromAlert(main, R.id.selectCurrencyLayout);
        ((EditText) main.findViewById(R.id.edtAmount)).setText("200");
        ((EditText) main.findViewById(R.id.edtAddressOne)).setText("12 MG Road");
        ((EditText) main.findViewById(R.id.edtCity)).setText("Bengaluru");
        ((EditText) main.findViewById(R.id.edtPostalCode)).setText("560001");
        ((EditText) main.findViewById(R.id.edtPin)).setText("1234");
        // This click is on the form; the same id is clicked again below on the confirmation
        // fragment, which reuses it.
        main.findViewById(R.id.buttonSendMoney).performClick();
        ProgramRunner.waitFor(() -> ProgramRunner.currentFragment(main) instanceof TransferToOutSideUsingSwiftConfirmation);
        ProgramRunner.idle();
        main.findViewById(R.id.buttonSendMoney).performClick();
        ProgramRunner.idle();
        // The final dialog's continue button commits the wire; without it no toast or transaction
        // would follow.
        ShadowDialog.getLatestDialog().findViewById(R.id.tvcontinue).performClick();
    }

    @Test
    public void wiresMoneyToTheBankAbroad() throws Exception {
        MainActivity main = openForm();
        // The code is typed in lowercase, while the transaction check below expects "SBININBB", so
        // the recorded code is upper-cased.
        fill(main, "sbininbb");
        ProgramRunner.waitFor(() -> main.getString(R.string.IDS_SECURITY_CODE_SUCCESS_MESSAGE).equals(ShadowToast.getTextOfLatestToast()));
        Account account = ProgramRunner.backend().getStore().account(ProgramRunner.USER);
        // compareTo is used rather than equals, so a stored 40.010 would still match 40.01;
        // BigDecimal.equals also compares scale.
        assertEquals(0, SendMoneyNav.balance(account).compareTo(new BigDecimal("40.01")));
        assertTrue(account.list("transactions").toString().contains("SWIFT Wire Transfer to Priya Nair SBININBB, India"));
    }

    @Test
    public void invalidSwiftCodeIsRefused() throws Exception {
        MainActivity main = openForm();
        // A three-character code goes through the whole flow and is refused only at the end, shown
        // as a toast.
        fill(main, "SB1");
        ProgramRunner.waitFor(() -> "Invalid SWIFT code".equals(ShadowToast.getTextOfLatestToast()));
    }

    @Test
    public void emptyNameIsChecked() throws Exception {
        MainActivity main = openForm();
        // Clicked on the untouched form; the name is the field whose message comes back, and the
        // toast is read at once with no idle.
        main.findViewById(R.id.buttonSendMoney).performClick();
        assertEquals("Enter Name On Account", ShadowToast.getTextOfLatestToast());
    }
}
