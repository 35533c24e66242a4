/*
 * Exercises the two icons on a saved Zelle recipient's row: send again and rename. openRow signs
 * in, opens the linked-accounts screen, switches its list to the Zelle tab and taps an icon on the
 * first row, checking on the way that the row's unused lines are hidden. The send tests fill
 * amount and PIN, confirm in the dialog and then check the result, the limit message or the
 * empty-amount toast. The rename tests submit a name and check the stored recipients or the
 * refusal, reading results from the test backend's account store.
 */
package com.brimevik.sendmoney;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.brimevik.ProgramRunner;
import com.brimevik.R;
import com.brimevik.backend.Account;
import com.brimevik.view.activity.MainActivity;
import com.brimevik.view.adapters.sendmoney.Zelle_Any_DebitCard_Adapter;
import com.brimevik.view.fragments.wallet.ManageAccountFragment;
import com.brimevik.view.fragments.wallet.sendmoney.Fragment_EditZelleRecipient;
import com.brimevik.view.fragments.wallet.sendmoney.Fragment_Update_Zelle;
import com.brimevik.view.fragments.wallet.sendmoney.ZelleAdapter;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import java.math.BigDecimal;

/** Send again to, or rename, a saved Zelle recipient from the linked accounts' Zelle tab. */
@RunWith(RobolectricTestRunner.class)
public class SavedZelleRecipientTest {

    /** Opens the linked accounts, the Zelle tab, and taps the icon of the first saved recipient's row. */
    private MainActivity openRow(int icon) throws Exception {
        MainActivity main = SendMoneyNav.signIn();
        SendMoneyNav.openWallet(main);
        SendMoneyNav.tapTile(main, R.string.IDS_ADD_REMOVE_LINKED_ACCOUNTS);
        ProgramRunner.waitFor(() -> ProgramRunner.currentFragment(main) instanceof ManageAccountFragment);
        RecyclerView list = main.findViewById(R.id.listItems_zelle);
        // The same RecyclerView first shows the linked cards' adapter, and waiting for it ensures
        // the screen has loaded before the tab is switched.
        ProgramRunner.waitFor(() -> list.getAdapter() instanceof Zelle_Any_DebitCard_Adapter);
        ProgramRunner.idle();
        main.findViewById(R.id.tv_ZelleTab).performClick();
        // The Zelle tab swaps a ZelleAdapter onto the same list, so the wait checks the adapter
        // type, at least one recipient, and that row 0 is laid out, since
        // findViewHolderForAdapterPosition returns null for a row that is not bound.
        ProgramRunner.waitFor(() -> list.getAdapter() instanceof ZelleAdapter && list.getAdapter().getItemCount() > 0
                && list.findViewHolderForAdapterPosition(0) != null);
        View row = list.findViewHolderForAdapterPosition(0).itemView;
        // the row's expired and send lines, which nothing fills, leave no blank lines
        assertFalse(row.findViewById(R.id.tv_expired).isShown() || row.findViewById(R.id.tv_sendMoney).isShown());
        // icon is a view id inside the row: R.id.icon_sendMoney opens the send form and
        // R.id.icon_edit the rename form.
        row.findViewById(icon).performClick();
        ProgramRunner.idle();
        return main;
    }

    private static String dialogText() {
        return ProgramRunner.screenText(ShadowDialog.getLatestDialog().getWindow().getDecorView());
    }

    @Test
    public void sendsAgainToTheSavedRecipient() throws Exception {
        MainActivity main = openRow(R.id.icon_sendMoney);
        ProgramRunner.waitFor(() -> ProgramRunner.currentFragment(main) instanceof Fragment_Update_Zelle
                && ((TextView) main.findViewById(R.id.tv_recipient_Add)).getText().toString().contains("sam.lee@mail.example"));
        ((EditText) main.findViewById(R.id.et_amount)).setText("35");
        ((EditText) main.findViewById(R.id.et_pin)).setText("1234");
        main.findViewById(R.id.btn_send_Zelle).performClick();
        ProgramRunner.idle();
        // The send click only raises a confirmation dialog; its continue button is what sends the
        // payment.
        ShadowDialog.getLatestDialog().findViewById(R.id.tvcontinue).performClick();
        ProgramRunner.waitFor(() -> dialogText().contains(main.getString(R.string.IDS_SECURITY_CODE_SUCCESS_MESSAGE)));
        Account account = ProgramRunner.backend().getStore().account(ProgramRunner.USER);
        // compareTo makes 215.0 and 215.00 equal; 215.00 is the balance expected after the 35
        // sent.
        assertEquals(0, SendMoneyNav.balance(account).compareTo(new BigDecimal("215.00")));
        assertTrue(SendMoneyNav.lastTransaction(account).contains("Zelle to Sam Lee sam.lee@mail.example"));
    }

    @Test
    public void aboveTheZelleLimitIsRefused() throws Exception {
        MainActivity main = openRow(R.id.icon_sendMoney);
        ProgramRunner.waitFor(() -> ProgramRunner.currentFragment(main) instanceof Fragment_Update_Zelle
                && ((TextView) main.findViewById(R.id.tv_recipient_Add)).getText().length() > 0);
        ((EditText) main.findViewById(R.id.et_amount)).setText("600");
        ((EditText) main.findViewById(R.id.et_pin)).setText("1234");
        main.findViewById(R.id.btn_send_Zelle).performClick();
        ProgramRunner.idle();
        ShadowDialog.getLatestDialog().findViewById(R.id.tvcontinue).performClick();
        // 600 is above the 500.00 cap, so after continue the refusal text must appear in the
        // latest dialog.
        ProgramRunner.waitFor(() -> dialogText().contains("The amount is above the Zelle limit of $500.00"));
    }

    @Test
    public void emptyAmountIsChecked() throws Exception {
        MainActivity main = openRow(R.id.icon_sendMoney);
        ProgramRunner.waitFor(() -> ProgramRunner.currentFragment(main) instanceof Fragment_Update_Zelle
                && ((TextView) main.findViewById(R.id.tv_recipient_Add)).getText().length() > 0);
        main.findViewById(R.id.btn_send_Zelle).performClick();
        // Asserted without waiting: with no amount, the click shows the validation toast at once.
        assertEquals(main.getString(R.string.IDS_AMOUNT_VALIDATION), ShadowToast.getTextOfLatestToast());
    }

    @Test
    public void renamesTheSavedRecipient() throws Exception {
        MainActivity main = openRow(R.id.icon_edit);
        ProgramRunner.waitFor(() -> ProgramRunner.currentFragment(main) instanceof Fragment_EditZelleRecipient
                && ((EditText) main.findViewById(R.id.et_recipientName)).getText().toString().equals("Sam Lee"));
        ((EditText) main.findViewById(R.id.et_recipientName)).setText(" Samuel Lee ");
        main.findViewById(R.id.btn_submit).performClick();
        ProgramRunner.waitFor(() -> ShadowDialog.getLatestDialog() != null
                && dialogText().contains(main.getString(R.string.IDS_SUCCESSFULL_TITLE)));
        Account account = ProgramRunner.backend().getStore().account(ProgramRunner.USER);
        // The recipients array is matched as JSON text, so both the exact key and the trimmed
        // value must appear.
        assertTrue(account.list("zelleRecipients").toString().contains("\"nameOnAccount\":\"Samuel Lee\""));
    }

    @Test
    public void emptyNameIsRefused() throws Exception {
        MainActivity main = openRow(R.id.icon_edit);
        ProgramRunner.waitFor(() -> ProgramRunner.currentFragment(main) instanceof Fragment_EditZelleRecipient);
        ((EditText) main.findViewById(R.id.et_recipientName)).setText("");
        main.findViewById(R.id.btn_submit).performClick();
        ProgramRunner.waitFor(() -> dialogText().contains("Please enter the recipient's name"));
    }
}
