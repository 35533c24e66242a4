/*
 * Tests the mobile-wallet hub reached from the dashboard tile. They cover its balance and tiles,
 * suspending and unsuspending the wallet through the switch and its confirm dialog, and requesting
 * an ATM cash-out code. They also cover the transaction history and approving a pending payment
 * with a PIN. openWallet waits for the hub's transaction history tile, and openPendingPayment
 * builds on it to open the seeded request from Sam Lee. Tests that need other account settings
 * change the account after startBackend and before launch, and results are checked on the backend
 * account and in the app, including the mWalletSuspend preference.
 */
package com.brimevik.wallet;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.app.AlertDialog;
import android.content.DialogInterface;
import android.graphics.Color;
import android.widget.EditText;

import com.brimevik.ProgramRunner;
import com.brimevik.R;
import com.brimevik.backend.Account;
import com.brimevik.view.activity.Info;
import com.brimevik.view.activity.MainActivity;
import com.brimevik.view.fragments.wallet.HistoryDetailsFragmentOlder;
import com.brimevik.view.fragments.wallet.HistoryDetailsFragment_new;
import com.brimevik.view.fragments.wallet.MobileWalletDashboardFragment;
import com.brimevik.view.fragments.wallet.PendingPaymentsFragment_new;
import com.brimevik.view.fragments.wallet.TransactionHistoryFragment;
import com.google.gson.JsonObject;
import com.google.android.material.switchmaterial.SwitchMaterial;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowAlertDialog;

/** The mobile-wallet hub, wallet suspension, transaction history and pending payments. */
@RunWith(RobolectricTestRunner.class)
public class MobileWalletTest {

    private MainActivity openWallet() throws Exception {
        MainActivity main = ProgramRunner.signIn();
        main.findViewById(R.id.layout_mobile_wallet).performClick();
        ProgramRunner.waitFor(() -> ProgramRunner.currentFragment(main) instanceof MobileWalletDashboardFragment
                && WalletSteps.shows(main, main.getString(R.string.IDS_TRANSACTION_HISTORY)));
        return main;
    }

    @Test
    public void walletHubShowsBalanceAndTiles() throws Exception {
        MainActivity main = openWallet();
        // The seeded wallet balance appears as $250.00 once the hub's reply arrives.
        ProgramRunner.waitFor(() -> ProgramRunner.screenText(main).contains("$250.00"));
        String screen = ProgramRunner.screenText(main);
        assertTrue(screen, WalletSteps.shows(main, main.getString(R.string.IDS_PENDING_PAYMENT_CAPS)));
        assertTrue(screen, WalletSteps.shows(main, main.getString(R.string.IDS_MANAGE_ACCOUNT_NICKNAME)));
    }

    /** The hub's balance reply marks an active wallet's switch with its light track; until then a toggle is swallowed. */
    private void waitForActiveSwitch(MainActivity main) {
        SwitchMaterial toggle = main.findViewById(R.id.switch_suspend);
        // The null check keeps getDefaultColor from being called while no track tint is set.
        ProgramRunner.waitFor(() -> toggle.isShown() && toggle.getTrackTintList() != null
                && toggle.getTrackTintList().getDefaultColor() == Color.parseColor("#EDF1F9"));
    }

    private void confirmToggle(MainActivity main) {
        main.findViewById(R.id.switch_suspend).performClick();
        ProgramRunner.waitFor(() -> ShadowAlertDialog.getLatestAlertDialog() != null
                && ShadowAlertDialog.getLatestAlertDialog().isShowing());
        // The positive button confirms the toggle in either direction, suspend or unsuspend.
        ShadowAlertDialog.getLatestAlertDialog().getButton(DialogInterface.BUTTON_POSITIVE).performClick();
    }

    @Test
    public void suspendTheWallet() throws Exception {
        MainActivity main = openWallet();
        waitForActiveSwitch(main);
        confirmToggle(main);
        ProgramRunner.waitFor(() -> WalletSteps.account().bool("walletSuspended"));
        // The default "0" keeps this wait from passing until the app has written "1" to
        // mWalletSuspend.
        ProgramRunner.waitFor(() -> "1".equals(Info.getPreferenceItem(main, "mWalletSuspend", "0")));
    }

    @Test
    public void unsuspendTheWallet() throws Exception {
        Account account = ProgramRunner.startBackend().getStore().account(ProgramRunner.USER);
        // The wallet starts suspended and the config lets the user lift the suspension, both set
        // before launch.
        account.data().addProperty("walletSuspended", true);
        account.config().addProperty("allowUserToUnsuspend", "true");
        MainActivity main = ProgramRunner.signIn(ProgramRunner.launch());
        main.findViewById(R.id.layout_mobile_wallet).performClick();
        ProgramRunner.waitFor(() -> ProgramRunner.currentFragment(main) instanceof MobileWalletDashboardFragment
                && main.findViewById(R.id.switch_suspend).isShown()
                && ((SwitchMaterial) main.findViewById(R.id.switch_suspend)).isChecked());
        // Lets pending work finish after the switch shows checked, so the toggle is handled on the
        // settled screen.
        ProgramRunner.idle();
        confirmToggle(main);
        ProgramRunner.waitFor(() -> !account.bool("walletSuspended"));
        // The default "1" keeps this wait from passing until the preference is written as "0".
        ProgramRunner.waitFor(() -> "0".equals(Info.getPreferenceItem(main, "mWalletSuspend", "1")));
    }

    @Test
    public void atmCashOutCodeFromTheWalletTile() throws Exception {
        Account account = ProgramRunner.startBackend().getStore().account(ProgramRunner.USER);
        account.config().addProperty("enableATMCashOut", "true");
        account.config().addProperty("enableATMCashIn", "true");
        // Cash-out and cash-in are on and the payroll portal off, set before launch, for the ATM
        // cash in/out entry the test looks for in the menu.
        account.config().addProperty("enableAsPayrollPortal", "false");
        MainActivity main = ProgramRunner.signIn(ProgramRunner.launch());
        main.findViewById(R.id.layout_mobile_wallet).performClick();
        String atm = main.getString(R.string.IDS_ATM_CASH_IN_OUT);
        ProgramRunner.waitFor(() -> ProgramRunner.currentFragment(main) instanceof MobileWalletDashboardFragment
                && main.findViewById(R.id.list_menu) != null);
        androidx.recyclerview.widget.RecyclerView menu = main.findViewById(R.id.list_menu);
        ProgramRunner.waitFor(() -> {
            // Scrolls the menu 40 pixels per try until the ATM entry is shown, in case it sits
            // below the visible rows.
            menu.scrollBy(0, 40);
            return WalletSteps.shows(main, atm);
        });
        WalletSteps.tap(main, atm);
        ProgramRunner.waitFor(() -> main.findViewById(R.id.submitRequestButton) != null
                && main.findViewById(R.id.submitRequestButton).isShown());
        ((EditText) main.findViewById(R.id.et_amtWithdraw)).setText("60");
        main.findViewById(R.id.submitRequestButton).performClick();
        ProgramRunner.idle();
        android.app.Dialog dialog = WalletSteps.latestDialog();
        // If the PIN field is hidden, OK is clicked once to reach it before the PIN is entered.
        if (!dialog.findViewById(R.id.pinEditText).isShown()) {
            dialog.findViewById(R.id.okBtn).performClick();
        }
        ((EditText) dialog.findViewById(R.id.pinEditText)).setText("1234");
        dialog.findViewById(R.id.okBtn).performClick();
        ProgramRunner.waitFor(() -> account.list("atmCashOutRequests").size() == 1);
        JsonObject request = account.list("atmCashOutRequests").get(0).getAsJsonObject();
        // stripTrailingZeros then toPlainString turns an amount such as 60.00 into "60", so the
        // check does not depend on the stored scale.
        assertEquals("60", Account.num(request, "amount").stripTrailingZeros().toPlainString());
        android.widget.TextView code = main.findViewById(R.id.approveCode);
        // The code on screen must match the authorizationCode the backend stored with the request.
        ProgramRunner.waitFor(() -> code.isShown() && Account.str(request, "authorizationCode").equals(code.getText().toString()));
    }

    @Test
    public void transactionHistoryAndOneTransaction() throws Exception {
        MainActivity main = openWallet();
        WalletSteps.tap(main, main.getString(R.string.IDS_TRANSACTION_HISTORY));
        ProgramRunner.waitFor(() -> ProgramRunner.currentFragment(main) instanceof TransactionHistoryFragment
                && WalletSteps.shows(main, "Transfer to Virtual card"));
        // Newest first; each row's closing balance is computed back from the wallet balance.
        String screen = ProgramRunner.screenText(main);
        assertTrue(screen, screen.contains("$270.00"));
        // A money-received entry from Sam Lee must not appear in this history.
        assertFalse(screen, screen.contains("Money received from Sam Lee"));
        WalletSteps.tap(main, "Transfer to Virtual card");
        ProgramRunner.waitFor(() -> ProgramRunner.currentFragment(main) instanceof HistoryDetailsFragmentOlder);
        // The detail screen shows the tapped transfer's amount of $20.00.
        assertTrue(ProgramRunner.screenText(main).contains("$20.00"));
    }

    private MainActivity openPendingPayment() throws Exception {
        MainActivity main = openWallet();
        WalletSteps.tap(main, main.getString(R.string.IDS_PENDING_PAYMENT_CAPS));
        ProgramRunner.waitFor(() -> ProgramRunner.currentFragment(main) instanceof PendingPaymentsFragment_new
                && ProgramRunner.screenText(main).contains("Request from Sam Lee"));
        WalletSteps.tap(main, "Request from Sam Lee");
        ProgramRunner.waitFor(() -> ProgramRunner.currentFragment(main) instanceof HistoryDetailsFragment_new);
        return main;
    }

    private void approveWithPin(MainActivity main, String pin) {
        main.findViewById(R.id.accept).performClick();
        // idle lets the PIN dialog open before it is looked up.
        ProgramRunner.idle();
        android.app.Dialog dialog = WalletSteps.latestDialog();
        ((EditText) dialog.findViewById(R.id.pinEditText)).setText(pin);
        dialog.findViewById(R.id.okBtn).performClick();
    }

    @Test
    public void approvePendingPayment() throws Exception {
        MainActivity main = openPendingPayment();
        approveWithPin(main, "1234");
        Account account = WalletSteps.account();
        // Two pending payments are seeded; approving one leaves one, and the remaining entry must
        // be transaction 9102.
        ProgramRunner.waitFor(() -> account.list("pendingPayments").size() == 1);
        // The balance drops from 250.00 to 235.00, so the approved request was 15.00; setScale(2)
        // gives the text two decimals.
        assertEquals("235.00", Account.num(account.obj("wallet"), "balance").setScale(2).toPlainString());
        assertEquals("9102", Account.str(account.list("pendingPayments").get(0).getAsJsonObject(), "transactionId"));
    }

    @Test
    public void pendingPaymentWithWrongPinIsRefused() throws Exception {
        MainActivity main = openPendingPayment();
        approveWithPin(main, "9999");
        ProgramRunner.waitFor(() -> WalletSteps.dialogText().contains("Invalid PIN"));
        // A wrong PIN leaves both seeded pending payments in place.
        assertEquals(2, WalletSteps.account().list("pendingPayments").size());
    }

    @Test
    public void pendingPaymentWithEmptyPinStaysOpen() throws Exception {
        MainActivity main = openPendingPayment();
        approveWithPin(main, "");
        ProgramRunner.idle();
        // trim drops spacing around the toast text; the empty PIN is caught in the app, so both
        // payments remain.
        assertEquals("Enter PIN", WalletSteps.toast().trim());
        assertEquals(2, WalletSteps.account().list("pendingPayments").size());
    }
}
