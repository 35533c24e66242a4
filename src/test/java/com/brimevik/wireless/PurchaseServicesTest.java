/*
 * Orders wireless products through the pay-bill and add-cash screens and checks what the backend
 * recorded. Each test picks dropdown values by their visible text, submits, and then accepts the
 * confirm alert and reads the result alert, or reads an alert or toast. The checks cover the
 * line's rate plan (101 at the start, 102 after the 5GB plan), its cash balance (5.00 at the
 * start), the wallet balance and the last wireless order. Refusals must leave those values as they
 * were.
 */
package com.brimevik.wireless;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.app.AlertDialog;
import android.widget.EditText;

import com.brimevik.ProgramRunner;
import com.brimevik.R;
import com.brimevik.backend.Account;
import com.brimevik.view.activity.MainActivity;
import com.brimevik.view.fragments.wireless.AddCashFragment;
import com.brimevik.view.fragments.wireless.MainWirelessFragment_New;
import com.brimevik.view.fragments.wireless.ManageRatePlanFragment;

import com.google.gson.JsonElement;
import com.google.gson.JsonObject;

import java.math.BigDecimal;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowAlertDialog;

/** A monthly plan, a cash card and a SIM card bought on the purchase services screen ("Pay bill"); a cash card on "Add cash". */
@RunWith(RobolectricTestRunner.class)
public class PurchaseServicesTest {

    private static MainActivity openPayBill() throws Exception {
        MainActivity main = ProgramRunner.signIn();
        WirelessSteps.openHome(main);
        main.findViewById(R.id.payBillBtn).performClick();
        ProgramRunner.waitFor(() -> ProgramRunner.currentFragment(main) instanceof ManageRatePlanFragment);
        // the reset box shows only once a plan that allows a reset is chosen
        assertFalse(main.findViewById(R.id.reset_plan).isShown());
        return main;
    }

    private static BigDecimal wallet() {
        // BigDecimal equality counts scale and assertEquals uses equals, so a balance of 65.00
        // matches 100.00 minus 35.00 while 65.0 would not.
        return Account.num(WirelessSteps.account().obj("wallet"), "balance");
    }

    /** Picks the option ("Buy Monthly Plan", "Cash Balance & Accessories", "SIM Cards") in the options dropdown. */
    private static void option(MainActivity main, String option) {
        // The option chosen here decides which dropdown the test picks from next: cash plan for
        // cash cards and carrier name for SIM cards.
        WirelessSteps.pick(main, R.id.dropdown_planOptions, option);
    }

    private static String submitAndConfirm(MainActivity main) {
        main.findViewById(R.id.submit_btn).performClick();
        // The first alert's message is read but not checked.
        WirelessSteps.alertMessage(null);
        // The confirm alert is kept before OK is tapped and is handed to alertMessage; the text
        // that comes back is what the tests compare with the order ID.
        AlertDialog confirm = ShadowAlertDialog.getLatestAlertDialog();
        WirelessSteps.alertOk();
        return WirelessSteps.alertMessage(confirm);
    }

    private static JsonObject lastOrder() {
        JsonElement last = null;
        // Walks the whole list to keep the last order; with no orders, last stays null and
        // getAsJsonObject throws a NullPointerException.
        for (JsonElement order : WirelessSteps.account().list("wirelessOrders")) {
            last = order;
        }
        return last.getAsJsonObject();
    }

    @Test
    public void buysAMonthlyPlanFromTheWallet() throws Exception {
        MainActivity main = openPayBill();
        BigDecimal before = wallet();
        // the card first: switching to the wallet row pays from the wallet
        WirelessSteps.pick(main, R.id.dropdown_payment_mode, "My Visa");
        WirelessSteps.pick(main, R.id.dropdown_payment_mode, "Mobile wallet");
        WirelessSteps.pick(main, R.id.dropdown_rateplan, "Unlimited Talk & Text 5GB");
        // The 5GB plan fills the amount field with 35.00, the same sum that later comes off the
        // wallet.
        assertEquals("35.00", ((EditText) main.findViewById(R.id.amount_to_pay_txt)).getText().toString());
        String message = submitAndConfirm(main);
        // The result is the your_order_id text, one space, then the orderID stored on the
        // backend's newest order.
        assertEquals(main.getString(R.string.your_order_id) + " " + Account.str(lastOrder(), "orderID"), message);
        // The line moves from plan 101 to plan 102.
        assertEquals(102, WirelessSteps.line().get("ratePlanId").getAsInt());
        assertEquals(before.subtract(new BigDecimal("35.00")), wallet());
    }

    /** A user whose saved language is Spanish: the options show in Spanish, and confirming orders the plan. */
    @Test
    public void buysAMonthlyPlanInSpanish() throws Exception {
        ProgramRunner.startBackend();
        // The language setting is changed before launch, and the app is started and signed in only
        // afterwards.
        WirelessSteps.account().config().addProperty("languageID", 3);
        MainActivity main = ProgramRunner.signIn(ProgramRunner.launch());
        // The wireless tab is opened by hand, and pay bill is tapped only once the tiles list has
        // items.
        main.findViewById(R.id.layout_wireless).performClick();
        ProgramRunner.waitFor(() -> ProgramRunner.currentFragment(main) instanceof MainWirelessFragment_New
                && WirelessSteps.tiles(main).getAdapter() != null && WirelessSteps.tiles(main).getAdapter().getItemCount() > 0);
        WirelessSteps.mark();
        main.findViewById(R.id.payBillBtn).performClick();
        ProgramRunner.waitFor(() -> ProgramRunner.currentFragment(main) instanceof ManageRatePlanFragment);
        // The options dropdown's label must already be in Spanish, while the plan is still picked
        // by its English name.
        assertEquals("Comprar plan mensual", WirelessSteps.text(main, R.id.dropdown_planOptions));
        WirelessSteps.pick(main, R.id.dropdown_payment_mode, "My Visa");
        WirelessSteps.pick(main, R.id.dropdown_rateplan, "Unlimited Talk & Text 5GB");
        submitAndConfirm(main);
        assertEquals(102, WirelessSteps.line().get("ratePlanId").getAsInt());
    }

    @Test
    public void aPlanMustBeChosen() throws Exception {
        MainActivity main = openPayBill();
        main.findViewById(R.id.submit_btn).performClick();
        // With no plan picked, submit must show the select-plan message in an alert.
        assertEquals(main.getString(R.string.IDS_SELECT_PLAN_MESS), WirelessSteps.alertMessage(null));
    }

    @Test
    public void aPlanNotCoveredByTheWalletIsRefused() throws Exception {
        MainActivity main = openPayBill();
        // After the screen has opened, the wallet drops to 10.00, less than the plan's 35.00; the
        // confirm alert still appears and the refusal comes as a toast.
        WirelessSteps.account().obj("wallet").addProperty("balance", "10.00");
        WirelessSteps.pick(main, R.id.dropdown_payment_mode, "Mobile wallet");
        WirelessSteps.pick(main, R.id.dropdown_rateplan, "Unlimited Talk & Text 5GB");
        main.findViewById(R.id.submit_btn).performClick();
        WirelessSteps.alertMessage(null);
        WirelessSteps.alertOk();
        WirelessSteps.toast("Insufficient balance in your wallet");
        // The plan stays at 101.
        assertEquals(101, WirelessSteps.line().get("ratePlanId").getAsInt());
    }

    @Test
    public void addsCashBalanceWithTheLinkedCard() throws Exception {
        MainActivity main = ProgramRunner.signIn();
        WirelessSteps.openHome(main);
        main.findViewById(R.id.addCashBtn).performClick();
        ProgramRunner.waitFor(() -> ProgramRunner.currentFragment(main) instanceof AddCashFragment);
        WirelessSteps.pick(main, R.id.dropdown_payment_mode, "My Visa");
        WirelessSteps.pick(main, R.id.dropdown_rateplan, "$20 Cash Card");
        String message = submitAndConfirm(main);
        assertTrue(message, message.endsWith(Account.str(lastOrder(), "orderID")));
        // The seeded cash balance of 5.00 plus the 20.00 card gives 25.00.
        assertEquals("25.00", Account.str(WirelessSteps.line(), "cashBalance"));
    }

    /** The card first: switching to the wallet row pays from the wallet. */
    @Test
    public void addsCashBalanceFromTheWalletAfterTheCard() throws Exception {
        MainActivity main = ProgramRunner.signIn();
        WirelessSteps.openHome(main);
        main.findViewById(R.id.addCashBtn).performClick();
        ProgramRunner.waitFor(() -> ProgramRunner.currentFragment(main) instanceof AddCashFragment);
        WirelessSteps.pick(main, R.id.dropdown_payment_mode, "My Visa");
        WirelessSteps.pick(main, R.id.dropdown_payment_mode, "Mobile wallet");
        WirelessSteps.pick(main, R.id.dropdown_rateplan, "$20 Cash Card");
        // The balance is read after the picks and just before submit, so only the order itself
        // should lower it by 20.00.
        BigDecimal before = wallet();
        submitAndConfirm(main);
        assertEquals("25.00", Account.str(WirelessSteps.line(), "cashBalance"));
        assertEquals(before.subtract(new BigDecimal("20.00")), wallet());
    }

    @Test
    public void buysACashCardFromTheWallet() throws Exception {
        MainActivity main = openPayBill();
        option(main, "Cash Balance & Accessories");
        WirelessSteps.pick(main, R.id.dropdown_payment_mode, "Mobile wallet");
        WirelessSteps.pick(main, R.id.dropdown_CashPlan, "$20 Cash Card");
        BigDecimal before = wallet();
        String message = submitAndConfirm(main);
        assertTrue(message, message.endsWith(Account.str(lastOrder(), "orderID")));
        // As with the card, 5.00 plus the 20.00 cash card gives 25.00, and the wallet is 20.00
        // lower.
        assertEquals("25.00", Account.str(WirelessSteps.line(), "cashBalance"));
        assertEquals(before.subtract(new BigDecimal("20.00")), wallet());
    }

    /** The cash card chosen before the payment method is the one ordered. */
    @Test
    public void buysTheCashCardChosenBeforeTheCard() throws Exception {
        MainActivity main = openPayBill();
        option(main, "Cash Balance & Accessories");
        WirelessSteps.pick(main, R.id.dropdown_CashPlan, "$20 Cash Card");
        WirelessSteps.pick(main, R.id.dropdown_payment_mode, "My Visa");
        submitAndConfirm(main);
        assertEquals("25.00", Account.str(WirelessSteps.line(), "cashBalance"));
    }

    @Test
    public void anExpiredCardIsRefused() throws Exception {
        MainActivity main = ProgramRunner.signIn();
        // The first saved card gets an old expiration year before the add-cash screen loads, so it
        // can still be picked and the refusal only comes on submit.
        WirelessSteps.account().list("wirelessCards").get(0).getAsJsonObject().addProperty("cardExpirationYear", "2020");
        WirelessSteps.openHome(main);
        main.findViewById(R.id.addCashBtn).performClick();
        ProgramRunner.waitFor(() -> ProgramRunner.currentFragment(main) instanceof AddCashFragment);
        WirelessSteps.pick(main, R.id.dropdown_payment_mode, "My Visa");
        WirelessSteps.pick(main, R.id.dropdown_rateplan, "$20 Cash Card");
        main.findViewById(R.id.submit_btn).performClick();
        WirelessSteps.alertMessage(null);
        WirelessSteps.alertOk();
        WirelessSteps.toast("The card has expired");
        // The cash balance stays at the seeded 5.00.
        assertEquals("5.00", Account.str(WirelessSteps.line(), "cashBalance"));
    }

    @Test
    public void buysASimCard() throws Exception {
        MainActivity main = openPayBill();
        option(main, "SIM Cards");
        WirelessSteps.pick(main, R.id.dropdown_payment_mode, "Mobile wallet");
        WirelessSteps.pick(main, R.id.tvCarrierName, "Triple-cut SIM card");
        // Choosing the SIM fills its price as $4.99, the same sum that later comes off the wallet;
        // the field is waited for before the phone details are typed.
        ProgramRunner.waitFor(() -> "$4.99".equals(((EditText) main.findViewById(R.id.et_SimAmount)).getText().toString()));
        ((EditText) main.findViewById(R.id.et_makePhone)).setText("Google");
        ((EditText) main.findViewById(R.id.et_phoneModel)).setText("Pixel 7");
        // The balance is read after the phone make and model are typed and just before submit.
        BigDecimal before = wallet();
        String message = submitAndConfirm(main);
        assertTrue(message, message.endsWith(Account.str(lastOrder(), "orderID")));
        // The order records the name of the SIM that was picked.
        assertEquals("Triple-cut SIM card", Account.str(lastOrder(), "productName"));
        assertEquals(before.subtract(new BigDecimal("4.99")), wallet());
    }

    @Test
    public void aSimCardNeedsThePhoneMake() throws Exception {
        MainActivity main = openPayBill();
        option(main, "SIM Cards");
        WirelessSteps.pick(main, R.id.tvCarrierName, "Triple-cut SIM card");
        // Submit comes with no phone make typed and no payment method picked, and the alert must
        // carry the phone-make message.
        main.findViewById(R.id.submit_btn).performClick();
        assertEquals(main.getString(R.string.IDS_SIM_CARD_PHONE_MAKE_VALIDTION), WirelessSteps.alertMessage(null));
    }
}
