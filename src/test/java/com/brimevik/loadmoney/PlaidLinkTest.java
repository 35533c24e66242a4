/*
 * Links a bank account through the Plaid Link flow without running Link itself. The test presses
 * "instantly verify", waits for the backend to issue a link token, then hands the screen a
 * LinkSuccess as if Link had finished. linkReturns finds the request code that the screen's
 * launcher was registered under and dispatches the result through the activity's
 * ActivityResultRegistry. The app then opens AuthBankAccountPlaidFragment, where the test picks
 * the account, names it and submits, and the backend's bankAccounts entry is checked.
 */
package com.brimevik.loadmoney;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.content.Intent;
import android.widget.EditText;
import android.widget.ListView;
import android.widget.TextView;

import androidx.activity.result.ActivityResultRegistry;
import androidx.fragment.app.Fragment;

import com.brimevik.ProgramRunner;
import com.brimevik.R;
import com.brimevik.backend.Account;
import com.brimevik.view.activity.MainActivity;
import com.brimevik.view.fragments.wallet.addremovelinkedacc.instantverification.AuthBankAccountPlaidFragment;

import com.google.gson.JsonArray;
import com.google.gson.JsonObject;
import com.plaid.link.result.LinkInstitution;
import com.plaid.link.result.LinkSuccess;
import com.plaid.link.result.LinkSuccessMetadata;

import java.lang.reflect.Field;
import java.util.Collections;
import java.util.Map;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;

/** Link a bank account with Plaid from the linked-accounts screen ("instantly verify"). */
@RunWith(RobolectricTestRunner.class)
public class PlaidLinkTest {

    /** Plaid Link's result code and extra for a finished session, as its LinkActivity returns them. */
    private static final int LINK_RESULT_CODE = 96171;

    /**
     * Plaid Link is an outside sign-in service: the user signs in at the bank there and picks an
     * account, and Link hands the app a public token and the session's metadata through the
     * Activity Result API. This hands the screen's own launcher that result.
     */
    @SuppressWarnings("unchecked")
    private static void linkReturns(MainActivity main, Fragment screen, String publicToken) throws Exception {
        // Raw metadata JSON carrying the same token, session id and institution as the typed
        // objects below, plus one account.
        String metadata = "{\"public_token\":\"" + publicToken + "\",\"link_session_id\":\"session-1\","
                + "\"institution\":{\"name\":\"First Platypus Bank\",\"institution_id\":\"ins_109508\"},"
                + "\"accounts\":[{\"id\":\"plaid-acc-1\",\"name\":\"Plaid Checking\",\"mask\":\"0000\",\"subtype\":\"checking\"}]}";
        LinkSuccess success = new LinkSuccess(publicToken, new LinkSuccessMetadata(
                new LinkInstitution("ins_109508", "First Platypus Bank"), Collections.emptyList(), "session-1", metadata));
        // mWho is the fragment's internal id, and it is part of the key under which its result
        // launchers are registered.
        Field who = Fragment.class.getDeclaredField("mWho");
        who.setAccessible(true);
        Field keys = ActivityResultRegistry.class.getDeclaredField("mKeyToRc");
        keys.setAccessible(true);
        // "fragment_<who>_rq#0" is the key of the first launcher the screen registered, and
        // mKeyToRc maps it to its request code; if the key is missing, requestCode is null and
        // unboxing it for dispatchResult throws.
        Integer requestCode = ((Map<String, Integer>) keys.get(main.getActivityResultRegistry())).get("fragment_" + who.get(screen) + "_rq#0");
        // The result reaches the screen's registered callback, the same path a finished Link
        // session takes.
        main.getActivityResultRegistry().dispatchResult(requestCode, LINK_RESULT_CODE, new Intent().putExtra("link_result", success));
    }

    @Test
    public void linksTheChosenAccountVerified() throws Exception {
        MainActivity main = LinkedAccountsTest.open(ProgramRunner.signIn());
        // Taken before the button press, because linkReturns needs the fragment that registered
        // the launcher, and the current fragment changes to AuthBankAccountPlaidFragment once the
        // flow moves on.
        Fragment screen = ProgramRunner.currentFragment(main);
        main.findViewById(R.id.btn_instantlyverify).performClick();
        JsonArray linkTokens = LoadMoneyNav.account().list("plaidLinkTokens");
        // The press makes the backend create one link token, stored in plaidLinkTokens.
        ProgramRunner.waitFor(() -> linkTokens.size() == 1);
        String linkToken = Account.str(linkTokens.get(0).getAsJsonObject(), "linkToken");
        // Builds the public token from the link token's tail, e.g. "link-sandbox-abc" gives
        // "public-sandbox-abc"; substring assumes the link token starts with that prefix.
        linkReturns(main, screen, "public-sandbox-" + linkToken.substring("link-sandbox-".length()));
        ProgramRunner.waitFor(() -> ProgramRunner.currentFragment(main) instanceof AuthBankAccountPlaidFragment);
        ProgramRunner.idle();

        main.findViewById(R.id.txt_select_acc).performClick();
        ((ListView) ShadowDialog.getLatestDialog().findViewById(R.id.credit_card_list)).performItemClick(null, 0, 0);
        // Seeing the routing number shows that the account details for the chosen account have
        // arrived.
        ProgramRunner.waitFor(() -> "011401533".equals(((TextView) main.findViewById(R.id.et_routing_number)).getText().toString()));
        ((EditText) main.findViewById(R.id.et_nickname)).setText("Platypus checking");
        main.findViewById(R.id.btn_process).performClick();
        // waitForMessage accepts the success message either as a toast or inside a dialog.
        LoadMoneyNav.waitForMessage(main.getString(R.string.IDS_BANK_SUCCESS_MESSAGE));

        // The lookup uses the full account number that the backend stored for the linked account.
        JsonObject bank = LoadMoneyNav.find("bankAccounts", "accountNumber", "1111222233330000");
        assertEquals("First Platypus Bank", Account.str(bank, "bankName"));
        assertEquals("Checking", Account.str(bank, "accountType"));
        assertEquals("Platypus checking", Account.str(bank, "nickName"));
        // Stored as verified, with no micro-deposit step in this flow.
        assertTrue(Account.bool(bank, "verified"));
    }
}
