package com.brimevik.sendmoney;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.app.Dialog;
import android.widget.EditText;

import com.brimevik.ProgramRunner;
import com.brimevik.R;
import com.brimevik.backend.Account;
import com.brimevik.view.activity.MainActivity;
import com.brimevik.view.fragments.wallet.sendmoney.MoveMoneyFragment_New;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import java.math.BigDecimal;

/** W13: send money to another wallet from the wallet hub's send grid. */
@RunWith(RobolectricTestRunner.class)
public class SendToWalletTest {

    private MainActivity open() throws Exception {
        MainActivity main = SendMoneyNav.signIn();
        SendMoneyNav.openSendTile(main, R.string.IDS_TO_ANOTHER_WALLET);
        ProgramRunner.waitFor(() -> ProgramRunner.currentFragment(main) instanceof MoveMoneyFragment_New);
        return main;
    }

    private void fill(MainActivity main, String amount, String to, String pin) {
        ((EditText) main.findViewById(R.id.et_amount)).setText(amount);
        ((EditText) main.findViewById(R.id.et_acc_mobile)).setText(to);
        ((EditText) main.findViewById(R.id.et_pin)).setText(pin);
        main.findViewById(R.id.request_funds_btn).performClick();
        ProgramRunner.idle();
    }

    @Test
    public void sendsMoneyToAnotherMember() throws Exception {
        MainActivity main = open();
        fill(main, "12.50", "5559876543", "1234");
        Dialog confirm = ShadowDialog.getLatestDialog();
        assertTrue(ProgramRunner.screenText(confirm.getWindow().getDecorView()).contains("5559876543"));
        confirm.findViewById(R.id.tvcontinue).performClick();
        Account account = ProgramRunner.backend().getStore().account(ProgramRunner.USER);
        ProgramRunner.waitFor(() -> SendMoneyNav.balance(account).compareTo(new BigDecimal("237.50")) == 0);
        ProgramRunner.waitFor(() -> !(ProgramRunner.currentFragment(main) instanceof MoveMoneyFragment_New));
        assertTrue(SendMoneyNav.lastTransaction(account).contains("Money sent to Sam Lee"));
    }

    @Test
    public void nonMemberIsOfferedAnInvitation() throws Exception {
        MainActivity main = open();
        fill(main, "5", "5550001111", "1234");
        ShadowDialog.getLatestDialog().findViewById(R.id.tvcontinue).performClick();
        ProgramRunner.waitFor(() -> ShadowDialog.getLatestDialog().findViewById(R.id.et_Email) != null);
        Account account = ProgramRunner.backend().getStore().account(ProgramRunner.USER);
        assertEquals(0, SendMoneyNav.balance(account).compareTo(new BigDecimal("250.00")));
    }

    @Test
    public void wrongPinIsRefused() throws Exception {
        MainActivity main = open();
        fill(main, "5", "5559876543", "9999");
        ShadowDialog.getLatestDialog().findViewById(R.id.tvcontinue).performClick();
        ProgramRunner.waitFor(() -> ProgramRunner.screenText(ShadowDialog.getLatestDialog().getWindow().getDecorView()).contains("Invalid PIN"));
        assertTrue(ProgramRunner.currentFragment(main) instanceof MoveMoneyFragment_New);
    }

    @Test
    public void emptyAmountIsChecked() throws Exception {
        MainActivity main = open();
        fill(main, "", "5559876543", "1234");
        assertEquals(main.getString(R.string.IDS_AMOUNT_VALIDATION), ShadowToast.getTextOfLatestToast());
    }

    @Test
    public void shortPinIsChecked() throws Exception {
        MainActivity main = open();
        fill(main, "5", "5559876543", "12");
        assertEquals(main.getString(R.string.IDS_INVALID_PIN), ShadowToast.getTextOfLatestToast());
    }
}
