/*
 * Tests sending money through Zelle from the send grid. send signs in, opens the Zelle fragment,
 * waits for it to load, fills name, Zelle ID, amount and PIN, and taps send. It stops before the
 * confirmation dialog, so each test decides what follows. An empty name shows as a toast; the
 * server's answers show in the latest dialog after continue.
 */
package com.brimevik.sendmoney;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.widget.EditText;
import android.widget.TextView;

import com.brimevik.ProgramRunner;
import com.brimevik.R;
import com.brimevik.backend.Account;
import com.brimevik.view.activity.MainActivity;
import com.brimevik.view.fragments.wallet.sendmoney.Fragment_Zelle;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import java.math.BigDecimal;

/** Send money with Zelle to a new recipient (send grid tile). */
@RunWith(RobolectricTestRunner.class)
public class ZelleTest {

    private MainActivity send(String name, String zelleId, String amount) throws Exception {
        MainActivity main = SendMoneyNav.signIn();
        SendMoneyNav.openSendTile(main, R.string.IDS_ZELLE);
        // The non-empty tv_recipient_Add text shows the fragment has filled its views before any
        // field is typed into.
        ProgramRunner.waitFor(() -> ProgramRunner.currentFragment(main) instanceof Fragment_Zelle
                && ((TextView) main.findViewById(R.id.tv_recipient_Add)).getText().length() > 0);
        ((EditText) main.findViewById(R.id.et_recipientsName)).setText(name);
        ((EditText) main.findViewById(R.id.et_zelle_recipientID)).setText(zelleId);
        ((EditText) main.findViewById(R.id.et_amount)).setText(amount);
        ((EditText) main.findViewById(R.id.et_pin)).setText("1234");
        main.findViewById(R.id.btn_send_Zelle).performClick();
        ProgramRunner.idle();
        return main;
    }

    private static String dialogText() {
        // Collects all text under the latest dialog's decor view, so a message anywhere in it can
        // be matched.
        return ProgramRunner.screenText(ShadowDialog.getLatestDialog().getWindow().getDecorView());
    }

    @Test
    public void sendsToANewRecipient() throws Exception {
        MainActivity main = send("Robin Diaz", "robin.diaz@mail.example", "25");
        // Continue in the confirmation dialog sends the payment; the outcome is then read from the
        // latest dialog's text.
        ShadowDialog.getLatestDialog().findViewById(R.id.tvcontinue).performClick();
        ProgramRunner.waitFor(() -> dialogText().contains(main.getString(R.string.IDS_SECURITY_CODE_SUCCESS_MESSAGE)));
        Account account = ProgramRunner.backend().getStore().account(ProgramRunner.USER);
        // Sending 25 must leave 225.00, compared by compareTo so the scale of the stored value
        // does not matter.
        assertEquals(0, SendMoneyNav.balance(account).compareTo(new BigDecimal("225.00")));
        assertTrue(SendMoneyNav.lastTransaction(account).contains("Zelle to Robin Diaz robin.diaz@mail.example"));
    }

    @Test
    public void invalidZelleIdIsRefused() throws Exception {
        // "robin" is neither an email address nor a phone number, and it is refused only after
        // continue.
        send("Robin Diaz", "robin", "25");
        ShadowDialog.getLatestDialog().findViewById(R.id.tvcontinue).performClick();
        ProgramRunner.waitFor(() -> dialogText().contains("Please enter a valid email address or US mobile number registered with Zelle"));
    }

    @Test
    public void emptyNameIsChecked() throws Exception {
        MainActivity main = send("", "robin.diaz@mail.example", "25");
        // An empty name is caught before any dialog, so the toast is checked with no continue tap.
        assertEquals(main.getString(R.string.IDS_ZELLE_RECIPIENT_NAME_CANNOT_EMPTY), ShadowToast.getTextOfLatestToast());
    }
}
