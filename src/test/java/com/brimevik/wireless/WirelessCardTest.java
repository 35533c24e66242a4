/*
 * Exercises the card form reached from the wireless billing screen. openAddCard goes from billing
 * to the add-card fragment and idles, and fill writes every field. Submitting either appends the
 * card to the backend's wirelessCards list or is refused. The add-and-delete test then returns to
 * the billing list, finds the new card's row by its last four digits, deletes it and checks that
 * only the card with ccId 301 is left. Assertions read the card list through cards, so they see
 * what the backend stored rather than what the screen shows.
 */
package com.brimevik.wireless;

import static org.junit.Assert.assertEquals;

import android.app.AlertDialog;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.brimevik.ProgramRunner;
import com.brimevik.R;
import com.brimevik.backend.Account;
import com.brimevik.view.activity.MainActivity;
import com.brimevik.view.fragments.wireless.WirelessShippingAddressFragment;
import com.brimevik.view.fragments.wireless.Wireless_AddCreditCardFragment;

import com.google.gson.JsonArray;
import com.google.gson.JsonObject;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowAlertDialog;

/** Add and delete a wireless payment card from the wireless billing screen. */
@RunWith(RobolectricTestRunner.class)
public class WirelessCardTest {

    private static MainActivity openAddCard() throws Exception {
        MainActivity main = ProgramRunner.signIn();
        WirelessSteps.openHome(main);
        WirelessSteps.tapTile(main, R.string.IDS_WIRELESS_BILLING);
        ProgramRunner.waitFor(() -> ProgramRunner.currentFragment(main) instanceof WirelessShippingAddressFragment);
        ProgramRunner.idle();
        main.findViewById(R.id.btn_addCards).performClick();
        ProgramRunner.waitFor(() -> ProgramRunner.currentFragment(main) instanceof Wireless_AddCreditCardFragment);
        ProgramRunner.idle();
        return main;
    }

    /**
     * Month and year are set as plain text on TextViews, so no picker is involved; the expiry is
     * 08/2030. The card number is the only field that changes between tests.
     */
    private static void fill(MainActivity main, String number) {
        ((EditText) main.findViewById(R.id.et_card_number)).setText(number);
        ((TextView) main.findViewById(R.id.txt_month)).setText("08");
        ((TextView) main.findViewById(R.id.txt_year)).setText("2030");
        ((EditText) main.findViewById(R.id.et_name)).setText("Alex Morgan");
        ((EditText) main.findViewById(R.id.et_nickname)).setText("Travel card");
        ((EditText) main.findViewById(R.id.et_address_1)).setText("12 Harbor Street");
        ((EditText) main.findViewById(R.id.et_city)).setText("Springfield");
        ((EditText) main.findViewById(R.id.et_zip)).setText("62701");
        ((EditText) main.findViewById(R.id.et_cvv)).setText("123");
    }

    private static JsonArray cards() {
        return WirelessSteps.account().list("wirelessCards");
    }

    @Test
    public void addsAndDeletesACard() throws Exception {
        MainActivity main = openAddCard();
        fill(main, "5555555555554444");
        main.findViewById(R.id.btn_submit).performClick();
        assertEquals(main.getString(R.string.IDS_SECURITY_CODE_SUCCESS_MESSAGE), WirelessSteps.alertMessage(null));
        // The account starts with one card, so a successful add makes two and puts the new card
        // last, at index 1.
        assertEquals(2, cards().size());
        JsonObject added = cards().get(1).getAsJsonObject();
        assertEquals("5555555555554444", Account.str(added, "cardNumber"));
        assertEquals("Travel card", Account.str(added, "nickName"));
        // The success alert is kept so that the later delete confirmation is read as a new dialog
        // and not mistaken for it.
        AlertDialog done = ShadowAlertDialog.getLatestAlertDialog();
        WirelessSteps.alertOk();
        ProgramRunner.waitFor(() -> ProgramRunner.currentFragment(main) instanceof WirelessShippingAddressFragment);
        RecyclerView rows = main.findViewById(R.id.rv_AllCards);
        ProgramRunner.waitFor(() -> rows.getAdapter() != null && rows.getAdapter().getItemCount() == 2);
        // Rows are matched on the last four digits, so the new card is found by 4444.
        View travel = WirelessSteps.row(rows, "4444");
        travel.findViewById(R.id.icon_delete).performClick();
        WirelessSteps.alertMessage(done);
        WirelessSteps.alertOk();
        ProgramRunner.waitFor(() -> cards().size() == 1);
        // After the delete, only the starting card, ccId 301, remains.
        assertEquals("301", Account.str(cards().get(0).getAsJsonObject(), "ccId"));
    }

    @Test
    public void aCardNumberIsRequired() throws Exception {
        MainActivity main = openAddCard();
        main.findViewById(R.id.btn_submit).performClick();
        // With every field empty, the card number message is expected.
        WirelessSteps.toast(main.getString(R.string.IDS_PLEASE_ENTER_CARD_NUMBER));
    }

    @Test
    public void anAlreadyLinkedCardIsRefused() throws Exception {
        MainActivity main = openAddCard();
        // This number is expected to match the card already on the account, so the add is refused
        // with a literal message and the list keeps its one card.
        fill(main, "4111111111111111");
        main.findViewById(R.id.btn_submit).performClick();
        assertEquals("This card is already linked", WirelessSteps.alertMessage(null));
        assertEquals(1, cards().size());
    }
}
