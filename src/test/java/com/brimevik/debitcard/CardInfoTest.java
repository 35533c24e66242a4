/*
 * Opens the wallet PIN dialog from the physical tab's card info tile and checks what follows when
 * a PIN is entered or left empty. openPinDialog expects a signed-in activity, so each test signs
 * in first and can seed card data before the home is opened.
 */
package com.brimevik.debitcard;

import static org.junit.Assert.assertEquals;

import android.app.Dialog;
import android.widget.EditText;

import com.brimevik.ProgramRunner;
import com.brimevik.R;
import com.brimevik.view.activity.MainActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

/** Card and account details behind the wallet PIN (grid tile "Debit card info", physical tab). */
@RunWith(RobolectricTestRunner.class)
public class CardInfoTest {

    private static Dialog openPinDialog(MainActivity main) {
        DebitCardFlow.openHome(main);
        DebitCardFlow.physicalTab(main);
        DebitCardFlow.tapTile(main, R.string.IDS_DEBT_CARD_TITLE_INFO_CAPS);
        return DebitCardFlow.dialog();
    }

    @Test
    public void pinShowsAccountAndRoutingNumber() throws Exception {
        MainActivity main = ProgramRunner.signIn();
        // Seeded before the dialog opens, so the account number shown after the PIN comes from
        // this value.
        DebitCardFlow.card("P").addProperty("ddaAccountNumber", "900777123");
        Dialog pin = openPinDialog(main);
        ((EditText) pin.findViewById(R.id.et_pin)).setText("1234");
        pin.findViewById(R.id.ok_pin_tv).performClick();
        ProgramRunner.waitFor(() -> DebitCardFlow.text(main, R.id.txtAccountNumber).equals("900777123"));
        System.out.println("===\n" + ProgramRunner.screenText(main));
        assertEquals("011000015", DebitCardFlow.text(main, R.id.txtRoutingNumber));
    }

    @Test
    public void emptyPinIsRefusedOnScreen() throws Exception {
        MainActivity main = ProgramRunner.signIn();
        Dialog pin = openPinDialog(main);
        // The PIN field is never typed into, so the click submits it empty and the app's empty-PIN
        // toast is expected.
        pin.findViewById(R.id.ok_pin_tv).performClick();
        DebitCardFlow.toast(main.getString(R.string.IDS_EMPTY_PIN));
    }
}
