package com.brimevik.sendmoney;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.widget.EditText;

import com.brimevik.ProgramRunner;
import com.brimevik.R;
import com.brimevik.backend.Account;
import com.brimevik.view.activity.MainActivity;
import com.brimevik.view.fragments.wallet.RequestFundFragment;

import com.google.gson.JsonArray;
import com.google.gson.JsonObject;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;

/** W30: request funds from another wallet user (request grid tile). */
@RunWith(RobolectricTestRunner.class)
public class RequestFundsTest {

    private MainActivity open(String amount, String from, String pin) throws Exception {
        MainActivity main = SendMoneyNav.signIn();
        SendMoneyNav.openRequestTile(main, R.string.IDS_INDIVIDUAL_REQUEST);
        ProgramRunner.waitFor(() -> ProgramRunner.currentFragment(main) instanceof RequestFundFragment);
        ((EditText) main.findViewById(R.id.et_amount)).setText(amount);
        ((EditText) main.findViewById(R.id.et_acc_mobile)).setText(from);
        ((EditText) main.findViewById(R.id.et_pin)).setText(pin);
        main.findViewById(R.id.request_funds_btn).performClick();
        ProgramRunner.idle();
        return main;
    }

    private static String dialogText() {
        return ProgramRunner.screenText(ShadowDialog.getLatestDialog().getWindow().getDecorView());
    }

    @Test
    public void requestReachesTheOtherMember() throws Exception {
        MainActivity main = open("15", "5552223333", "1234");
        ShadowDialog.getLatestDialog().findViewById(R.id.tvcontinue).performClick();
        ProgramRunner.waitFor(() -> dialogText().contains(main.getString(R.string.IDS_SECURITY_CODE_SUCCESS_MESSAGE)));
        JsonArray requests = ProgramRunner.backend().getStore().account(ProgramRunner.USER).list("fundRequests");
        JsonObject request = requests.get(0).getAsJsonObject();
        assertEquals("5552223333", Account.str(request, "requestedFrom"));
        assertEquals("15.00", Account.str(request, "amount"));
    }

    @Test
    public void unknownWalletIsRefused() throws Exception {
        open("15", "5550009999", "1234");
        ShadowDialog.getLatestDialog().findViewById(R.id.tvcontinue).performClick();
        ProgramRunner.waitFor(() -> dialogText().contains("No wallet found for 5550009999"));
    }

    @Test
    public void zeroAmountIsChecked() throws Exception {
        MainActivity main = open("0", "5552223333", "1234");
        assertTrue(dialogText().contains(main.getString(R.string.IDS_INVALID_AMOUNT)));
    }

    @Test
    public void emptyWalletNumberIsChecked() throws Exception {
        MainActivity main = open("15", "", "1234");
        assertTrue(dialogText().contains(main.getString(R.string.IDS_PHONENUMBER_INVALID)));
    }
}
