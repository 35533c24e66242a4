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
import com.google.android.material.switchmaterial.SwitchMaterial;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowAlertDialog;

/** W2–W5: the mobile-wallet hub, wallet suspension, transaction history and pending payments. */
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
        ProgramRunner.waitFor(() -> ProgramRunner.screenText(main).contains("$250.00"));
        String screen = ProgramRunner.screenText(main);
        assertTrue(screen, WalletSteps.shows(main, main.getString(R.string.IDS_PENDING_PAYMENT_CAPS)));
        assertTrue(screen, WalletSteps.shows(main, main.getString(R.string.IDS_MANAGE_ACCOUNT_NICKNAME)));
    }

    /** The hub's balance reply marks an active wallet's switch with its light track; until then a toggle is swallowed. */
    private void waitForActiveSwitch(MainActivity main) {
        SwitchMaterial toggle = main.findViewById(R.id.switch_suspend);
        ProgramRunner.waitFor(() -> toggle.isShown() && toggle.getTrackTintList() != null
                && toggle.getTrackTintList().getDefaultColor() == Color.parseColor("#EDF1F9"));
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
        assertFalse(screen, screen.contains("Money received from Sam Lee"));
        WalletSteps.tap(main, "Transfer to Virtual card");
        ProgramRunner.waitFor(() -> ProgramRunner.currentFragment(main) instanceof HistoryDetailsFragmentOlder);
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
        ProgramRunner.waitFor(() -> account.list("pendingPayments").size() == 1);
        assertEquals("235.00", Account.num(account.obj("wallet"), "balance").setScale(2).toPlainString());
        assertEquals("9102", Account.str(account.list("pendingPayments").get(0).getAsJsonObject(), "transactionId"));
    }

    @Test
    public void pendingPaymentWithWrongPinIsRefused() throws Exception {
        MainActivity main = openPendingPayment();
        approveWithPin(main, "9999");
        ProgramRunner.waitFor(() -> WalletSteps.dialogText().contains("Invalid PIN"));
        assertEquals(2, WalletSteps.account().list("pendingPayments").size());
    }

    @Test
    public void pendingPaymentWithEmptyPinStaysOpen() throws Exception {
        MainActivity main = openPendingPayment();
        approveWithPin(main, "");
        ProgramRunner.idle();
        assertEquals("Enter PIN", WalletSteps.toast().trim());
        assertEquals(2, WalletSteps.account().list("pendingPayments").size());
    }
}
