/*
 * Exercises the dashboard's move-money and companion-card widgets. pick chooses a source,
 * destination or companion from a drop-down. The transfer button raises a PIN prompt that
 * confirmPin fills, and the outcome is read from a dialog, a toast or the stored account. card
 * finds a stored debit card by its type alias, so the V and P cards can be checked separately. The
 * wallet starts at 250.00, as the 30.00 move down to 220.00 shows.
 */
package com.brimevik.sendmoney;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.app.DialogFragment;
import android.widget.EditText;
import android.widget.TextView;

import com.brimevik.ProgramRunner;
import com.brimevik.R;
import com.brimevik.backend.Account;
import com.brimevik.view.activity.MainActivity;
import com.brimevik.view.fragments.wallet.Fragment_DashBoard;

import com.google.gson.JsonObject;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import java.math.BigDecimal;

/** The home dashboard's move-money (wallet and own cards) and companion-card widgets. */
@RunWith(RobolectricTestRunner.class)
public class DashboardTransferTest {

    private MainActivity open() throws Exception {
        MainActivity main = SendMoneyNav.signIn();
        // The dashboard counts as loaded once $310.00 is on screen. The idle afterwards lets
        // pending work finish before the pickers are clicked.
        ProgramRunner.waitFor(() -> ProgramRunner.currentFragment(main) instanceof Fragment_DashBoard
                && ProgramRunner.screenText(main).contains("$310.00"));
        ProgramRunner.idle();
        return main;
    }

    /**
     * Clicks the picker and lets its drop-down open, then chooses the row by label through the
     * shared row picker.
     */
    private static void pick(MainActivity main, int picker, String label) {
        main.findViewById(picker).performClick();
        ProgramRunner.idle();
        SendMoneyNav.pickRow(label);
    }

    /** Types the PIN into the confirmation the main screen asks for. */
    private static void confirmPin(MainActivity main, String pin) {
        // The PIN prompt is a framework DialogFragment added under the tag myFragment after the
        // click returns, hence the wait. Its fields are reached through the fragment's own view,
        // not the activity.
        ProgramRunner.waitFor(() -> main.getFragmentManager().findFragmentByTag("myFragment") != null);
        DialogFragment prompt = (DialogFragment) main.getFragmentManager().findFragmentByTag("myFragment");
        ((EditText) prompt.getView().findViewById(R.id.pinEditText)).setText(pin);
        prompt.getView().findViewById(R.id.okBtn).performClick();
        ProgramRunner.idle();
    }

    private static String dialogText() {
        return ProgramRunner.screenText(ShadowDialog.getLatestDialog().getWindow().getDecorView());
    }

    /**
     * Scans the stored debit cards for a matching cardTypeAlias and fails the test if none
     * matches.
     */
    private static JsonObject card(String alias) {
        for (com.google.gson.JsonElement card : ProgramRunner.backend().getStore().account(ProgramRunner.USER).list("debitCards")) {
            if (alias.equals(Account.str(card.getAsJsonObject(), "cardTypeAlias"))) {
                return card.getAsJsonObject();
            }
        }
        throw new AssertionError(alias);
    }

    @Test
    public void movesMoneyFromTheWalletToTheVirtualCard() throws Exception {
        MainActivity main = open();
        pick(main, R.id.txt_move_from, main.getString(R.string.IDS_MOBILE_WALLETS));
        // The destination is chosen by the card's last four digits, 4321.
        pick(main, R.id.txt_move_to, "4321");
        ((EditText) main.findViewById(R.id.moveMoneyamount)).setText("30");
        main.findViewById(R.id.btn_transferNow).performClick();
        confirmPin(main, "1234");
        ProgramRunner.waitFor(() -> dialogText().contains(main.getString(R.string.IDS_SECURITY_CODE_SUCCESS_MESSAGE)));
        Account account = ProgramRunner.backend().getStore().account(ProgramRunner.USER);
        assertEquals(0, SendMoneyNav.balance(account).compareTo(new BigDecimal("220.00")));
        // The V card ends at 150.50, so it held 120.50 before the 30.00 arrived.
        assertEquals(0, Account.num(card("V"), "availableBalance").compareTo(new BigDecimal("150.50")));
    }

    @Test
    public void movesMoneyFromThePhysicalCardToTheWallet() throws Exception {
        MainActivity main = open();
        // Choosing the physical card as the source fills in the wallet as the destination by
        // itself, so no destination is picked.
        pick(main, R.id.txt_move_from, "8765");
        assertTrue(((TextView) main.findViewById(R.id.txt_move_to)).getText().toString().startsWith(main.getString(R.string.IDS_MOBILE_WALLETS)));
        ((EditText) main.findViewById(R.id.moveMoneyamount)).setText("60");
        main.findViewById(R.id.btn_transferNow).performClick();
        confirmPin(main, "1234");
        ProgramRunner.waitFor(() -> dialogText().contains(main.getString(R.string.IDS_SECURITY_CODE_SUCCESS_MESSAGE)));
        Account account = ProgramRunner.backend().getStore().account(ProgramRunner.USER);
        // 250.00 plus 60 gives 310.00 in the wallet, and the P card, which ends at 250.00,
        // therefore held 310.00 before.
        assertEquals(0, SendMoneyNav.balance(account).compareTo(new BigDecimal("310.00")));
        assertEquals(0, Account.num(card("P"), "availableBalance").compareTo(new BigDecimal("250.00")));
    }

    @Test
    public void moveNeedsASourceAndAnAmount() throws Exception {
        MainActivity main = open();
        main.findViewById(R.id.btn_transferNow).performClick();
        // With no source chosen, the first check fails and shows this literal message.
        assertEquals("Select Move Form", ShadowToast.getTextOfLatestToast());
        pick(main, R.id.txt_move_from, "8765");
        main.findViewById(R.id.btn_transferNow).performClick();
        // With a source but no amount, the amount check is the one that fails next.
        assertEquals(main.getString(R.string.IDS_AMOUNT_VALIDATION), ShadowToast.getTextOfLatestToast());
    }

    @Test
    public void moreThanTheWalletHoldsIsRefused() throws Exception {
        MainActivity main = open();
        pick(main, R.id.txt_move_from, main.getString(R.string.IDS_MOBILE_WALLETS));
        pick(main, R.id.txt_move_to, "4321");
        ((EditText) main.findViewById(R.id.moveMoneyamount)).setText("900");
        main.findViewById(R.id.btn_transferNow).performClick();
        confirmPin(main, "1234");
        // 900 exceeds the 250.00 wallet. The refusal comes only after the PIN, as a toast.
        ProgramRunner.waitFor(() -> "Insufficient balance in your wallet".equals(ShadowToast.getTextOfLatestToast()));
    }

    @Test
    public void sendsMoneyToTheCompanionCard() throws Exception {
        MainActivity main = open();
        pick(main, R.id.txt_companion_card, "Jamie");
        ((EditText) main.findViewById(R.id.companion_Card_amount)).setText("15");
        main.findViewById(R.id.btn_transferCard).performClick();
        confirmPin(main, "1234");
        ProgramRunner.waitFor(() -> dialogText().contains(main.getString(R.string.IDS_SUCESS_SEND_COMPANION_MESSAGE)));
        Account account = ProgramRunner.backend().getStore().account(ProgramRunner.USER);
        // The wallet goes from 250.00 to 234.50, so 15.50 is charged for the 15 sent, and the
        // companion card is expected at 55.00.
        assertEquals(0, SendMoneyNav.balance(account).compareTo(new BigDecimal("234.50")));
        // The companion card is taken as the first entry of the stored companion card list.
        JsonObject companion = account.list("companionCards").get(0).getAsJsonObject();
        assertEquals(0, Account.num(companion, "availableBalance").compareTo(new BigDecimal("55.00")));
    }

    @Test
    public void companionTransferNeedsAnAmount() throws Exception {
        MainActivity main = open();
        pick(main, R.id.txt_companion_card, "Jamie");
        main.findViewById(R.id.btn_transferCard).performClick();
        // The missing amount is reported only after the PIN prompt is answered, whereas the move
        // widget reports it straight after its button.
        confirmPin(main, "1234");
        assertEquals(main.getString(R.string.IDS_ENTER_AMOUNT), ShadowToast.getTextOfLatestToast());
    }
}
