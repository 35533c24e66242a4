package com.brimevik.loadmoney;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.widget.EditText;
import android.widget.ListView;
import android.widget.TextView;

import com.brimevik.ProgramRunner;
import com.brimevik.R;
import com.brimevik.backend.Account;
import com.brimevik.view.activity.MainActivity;
import com.brimevik.view.fragments.wallet.addremovelinkedacc.instantverification.AuthBankAccountPlaidFragment;
import com.plaid.link.result.LinkInstitution;
import com.plaid.link.result.LinkSuccess;
import com.plaid.link.result.LinkSuccessMetadata;

import com.google.gson.JsonObject;

import java.util.Collections;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.shadows.ShadowDialog;

/** W35: link a bank account instantly with Plaid from the linked-accounts screen. */
@RunWith(RobolectricTestRunner.class)
@Config(shadows = PlaidLinkStandIn.class, instrumentedPackages = "com.plaid.link")
public class PlaidLinkTest {

    private MainActivity main;

    /** Signs in where the channel offers instant verification, and starts Plaid Link; returns its link token. */
    private String startLink() throws Exception {
        ProgramRunner.startBackend();
        LoadMoneyNav.account().config().addProperty("allowInstantManualVerificationACH", true);
        LoadMoneyNav.account().config().addProperty("allowCheckbookLoad", true);
        main = LinkedAccountsTest.open(ProgramRunner.signIn(ProgramRunner.launch()));
        main.findViewById(R.id.btn_add_companionCard).performClick();
        ProgramRunner.idle();
        LoadMoneyNav.dialog().findViewById(R.id.tv_instanceVerification).performClick();
        ProgramRunner.waitFor(() -> shadowOf(main).peekNextStartedActivityForResult() != null);
        return shadowOf(main).peekNextStartedActivityForResult().intent.getStringExtra("link_token");
    }

    /** Hands the app what the SDK returns once the user has signed in at the bank and chosen the account. */
    private void linkSucceeds(String publicToken) {
        String metadata = "{\"public_token\":\"" + publicToken + "\",\"link_session_id\":\"session-1\","
                + "\"institution\":{\"name\":\"First Platypus Bank\",\"institution_id\":\"ins_109508\"},"
                + "\"accounts\":[{\"id\":\"plaid-acc-1\",\"name\":\"Plaid Checking\",\"mask\":\"0000\",\"subtype\":\"checking\"}]}";
        LinkSuccess success = new LinkSuccess(publicToken, new LinkSuccessMetadata(
                new LinkInstitution("ins_109508", "First Platypus Bank"), Collections.emptyList(), "session-1", metadata));
        ShadowActivity.IntentForResult request = shadowOf(main).getNextStartedActivityForResult();
        shadowOf(main).receiveResult(request.intent, PlaidLinkStandIn.LINK_SUCCESS, new Intent().putExtra("link_result", success));
        ProgramRunner.waitFor(() -> ProgramRunner.currentFragment(main) instanceof AuthBankAccountPlaidFragment);
        ProgramRunner.idle();
    }

    private void chooseAccount() {
        main.findViewById(R.id.txt_select_acc).performClick();
        ((ListView) ShadowDialog.getLatestDialog().findViewById(R.id.credit_card_list)).performItemClick(null, 0, 0);
        ProgramRunner.idle();
    }

    private void submit() {
        ((EditText) main.findViewById(R.id.et_nickname)).setText("Platypus checking");
        main.findViewById(R.id.btn_process).performClick();
        ProgramRunner.idle();
    }

    @Test
    public void linksTheChosenAccountVerified() throws Exception {
        String linkToken = startLink();
        assertTrue(linkToken, linkToken.startsWith("link-sandbox-"));
        linkSucceeds("public-sandbox-" + linkToken.substring("link-sandbox-".length()));
        chooseAccount();
        ProgramRunner.waitFor(() -> ((TextView) main.findViewById(R.id.et_acc_number)).getText().length() > 0);
        assertEquals("011401533", ((TextView) main.findViewById(R.id.et_routing_number)).getText().toString());
        submit();
        LoadMoneyNav.waitForMessage(main.getString(R.string.IDS_BANK_SUCCESS_MESSAGE));
        JsonObject bank = LoadMoneyNav.find("bankAccounts", "accountNumber", "1111222233330000");
        assertEquals("First Platypus Bank", Account.str(bank, "bankName"));
        assertEquals("Checking", Account.str(bank, "accountType"));
        assertEquals("Alex Morgan", Account.str(bank, "nameOnAccount"));
        assertEquals("Platypus checking", Account.str(bank, "nickName"));
        assertTrue(Account.bool(bank, "verified"));
    }

    @Test
    public void anAccountMustBeChosen() throws Exception {
        String linkToken = startLink();
        linkSucceeds("public-sandbox-" + linkToken.substring("link-sandbox-".length()));
        submit();
        assertEquals(main.getString(R.string.IDS_SELECT_ACCOUNT_VALIDATION), LoadMoneyNav.toast());
    }

    @Test
    public void aPublicTokenFromAnotherSignInIsRefused() throws Exception {
        startLink();
        linkSucceeds("public-sandbox-0123456789abcdef0123456789abcdef");
        chooseAccount();
        LoadMoneyNav.waitForMessage("The bank sign-in has expired, please try again");
        assertNull(LoadMoneyNav.find("bankAccounts", "accountNumber", "1111222233330000"));
    }
}
