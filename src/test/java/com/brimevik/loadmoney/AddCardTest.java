/*
 * Covers the credit-card form under the linked-accounts screen's card tab, both for a new card and
 * for editing the saved card ending 0004. enterNumber opens the form and types the number, and
 * fill completes the other fields through pick and the text boxes. Both fill and editAddress must
 * find a confirmation AlertDialog after submit and press its positive button before anything is
 * saved. The tests then read the stored card back: a new card saved unverified with two micro
 * deposits, a state stored as a code for the US and as uppercased text elsewhere, and a bad number
 * refused.
 */
package com.brimevik.loadmoney;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.app.AlertDialog;
import android.content.DialogInterface;
import android.view.View;
import android.widget.EditText;
import android.widget.ListView;
import android.widget.TextView;

import com.brimevik.ProgramRunner;
import com.brimevik.R;
import com.brimevik.backend.Account;
import com.brimevik.view.activity.MainActivity;
import com.brimevik.view.fragments.wallet.AddCreditCardFragment;

import com.google.gson.JsonObject;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;

/** Add a credit card from the linked-accounts screen's card tab, and edit one. */
@RunWith(RobolectricTestRunner.class)
public class AddCardTest {

    /** Opens a picker and chooses the row with this label, or the last row for null. */
    private void pick(MainActivity main, int field, String label) {
        main.findViewById(field).performClick();
        ProgramRunner.idle();
        ListView list = ShadowDialog.getLatestDialog().findViewById(R.id.credit_card_list);
        // Defaults to the last row, so a null label or a label with no match picks it.
        int position = list.getAdapter().getCount() - 1;
        // The loop keeps going after a match, so with duplicate labels the last one wins.
        for (int i = 0; label != null && i < list.getAdapter().getCount(); i++) {
            // Items are compared by their string form, trimmed and ignoring case.
            if (label.equalsIgnoreCase(String.valueOf(list.getAdapter().getItem(i)).trim())) {
                position = i;
            }
        }
        // The item click is fired straight on the ListView with a null view.
        list.performItemClick(null, position, position);
        ProgramRunner.idle();
    }

    /** The card tab's add button, then the card number, which the app has the backend check as it is typed. */
    private MainActivity enterNumber(String number) throws Exception {
        MainActivity main = LinkedAccountsTest.open(ProgramRunner.signIn());
        // Switches to the card tab, so the add button opens the card form rather than the bank
        // form.
        main.findViewById(R.id.credit_card_txt).performClick();
        ProgramRunner.idle();
        main.findViewById(R.id.btn_add_companionCard).performClick();
        ProgramRunner.waitFor(() -> ProgramRunner.currentFragment(main) instanceof AddCreditCardFragment);
        ProgramRunner.idle();
        ((EditText) main.findViewById(R.id.et_card_number)).setText(number);
        // The idle after typing lets the number check run, so anInvalidCardNumberIsRefused can
        // wait for its message.
        ProgramRunner.idle();
        return main;
    }

    private MainActivity fill(String number, String cvv) throws Exception {
        MainActivity main = enterNumber(number);
        pick(main, R.id.txt_month, "12");
        // Null takes the last year in the list.
        pick(main, R.id.txt_year, null);
        ((EditText) main.findViewById(R.id.et_name)).setText("Alex Morgan");
        ((EditText) main.findViewById(R.id.et_firstname)).setText("Alex");
        ((EditText) main.findViewById(R.id.et_lastname)).setText("Morgan");
        ((EditText) main.findViewById(R.id.et_nickname)).setText("Travel card");
        ((EditText) main.findViewById(R.id.et_address_1)).setText("12 Harbor Street");
        ((EditText) main.findViewById(R.id.et_city)).setText("Springfield");
        ((EditText) main.findViewById(R.id.et_zip)).setText("62701");
        pick(main, R.id.txt_state, "Illinois");
        ((EditText) main.findViewById(R.id.et_cvv)).setText(cvv);
        main.findViewById(R.id.btn_submit).performClick();
        ProgramRunner.idle();
        // If the dialog is missing, the latest toast goes into the failure message to show what
        // the form reported.
        assertTrue("no confirmation; toast: " + LoadMoneyNav.toast(), ShadowDialog.getLatestDialog() instanceof AlertDialog);
        ((AlertDialog) ShadowDialog.getLatestDialog()).getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        ProgramRunner.idle();
        return main;
    }

    @Test
    public void addsTheCardUnverified() throws Exception {
        // 4111111111111111 passes the Luhn check and starts with 4, the Visa prefix, which matches
        // the cardType asserted below.
        fill("4111111111111111", "123");
        ProgramRunner.waitFor(() -> LoadMoneyNav.find("creditCards", "cardNumber", "4111111111111111") != null);
        JsonObject card = LoadMoneyNav.find("creditCards", "cardNumber", "4111111111111111");
        assertEquals("Visa", Account.str(card, "cardType"));
        assertEquals("Travel card", Account.str(card, "nickName"));
        assertEquals("12", Account.str(card, "expirationMonth"));
        assertFalse(Account.bool(card, "verified"));
        assertEquals(2, card.getAsJsonArray("microDeposits").size());
    }

    /** Edits the saved card ~xxxx0004 with a billing address in this country and state (typed where the form asks to type it). */
    private void editAddress(String country, String state) throws Exception {
        MainActivity main = LinkedAccountsTest.open(ProgramRunner.signIn());
        main.findViewById(R.id.credit_card_txt).performClick();
        // The saved card is found by the masked number shown in its row.
        LinkedAccountsTest.row(main, "~xxxx0004").findViewById(R.id.icon_edit).performClick();
        // A filled year shows the saved card's data has reached the form before any field is
        // overwritten.
        ProgramRunner.waitFor(() -> ProgramRunner.currentFragment(main) instanceof AddCreditCardFragment
                && ((TextView) main.findViewById(R.id.txt_year)).getText().length() > 0);
        ((EditText) main.findViewById(R.id.et_firstname)).setText("Alex");
        ((EditText) main.findViewById(R.id.et_lastname)).setText("Morgan");
        ((EditText) main.findViewById(R.id.et_nickname)).setText("Home card");
        ((EditText) main.findViewById(R.id.et_address_1)).setText("12 Harbor Street");
        ((EditText) main.findViewById(R.id.et_city)).setText("Springfield");
        ((EditText) main.findViewById(R.id.et_zip)).setText("62701");
        pick(main, R.id.txt_country, country);
        // When et_state is visible the state is typed; otherwise the state picker is used.
        if (main.findViewById(R.id.et_state).getVisibility() == View.VISIBLE) {
            ((EditText) main.findViewById(R.id.et_state)).setText(state);
        } else {
            pick(main, R.id.txt_state, state);
        }
        // a saved card's CVV is not asked for again
        assertFalse(main.findViewById(R.id.et_cvv).isShown());
        main.findViewById(R.id.btn_submit).performClick();
        ProgramRunner.idle();
        assertTrue("no confirmation; toast: " + LoadMoneyNav.toast(), ShadowDialog.getLatestDialog() instanceof AlertDialog);
        ((AlertDialog) ShadowDialog.getLatestDialog()).getButton(DialogInterface.BUTTON_POSITIVE).performClick();
    }

    @Test
    public void editsTheCardsBillingAddress() throws Exception {
        editAddress("United States of America", "Illinois");
        // For the US, the picked Illinois is stored as the code IL.
        ProgramRunner.waitFor(() -> "IL".equals(Account.str(LoadMoneyNav.find("creditCards", "id", "801"), "state")));
        assertEquals("United States of America", Account.str(LoadMoneyNav.find("creditCards", "id", "801"), "country"));
    }

    @Test
    public void editsTheCardsBillingAddressOutsideTheUs() throws Exception {
        editAddress("Mexico", "Jalisco");
        // For Mexico, the typed state is stored uppercased.
        ProgramRunner.waitFor(() -> "JALISCO".equals(Account.str(LoadMoneyNav.find("creditCards", "id", "801"), "state")));
        assertEquals("Mexico", Account.str(LoadMoneyNav.find("creditCards", "id", "801"), "country"));
    }

    @Test
    public void anInvalidCardNumberIsRefused() throws Exception {
        // Only the last digit differs from the accepted number, which makes it fail the Luhn
        // check.
        enterNumber("4111111111111112");
        LoadMoneyNav.waitForMessage("Invalid card number");
        // The two cards of the test data remain, and no third one is added.
        assertEquals(2, LoadMoneyNav.account().list("creditCards").size());
    }
}
