package com.brimevik.charityhealth;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Dialog;
import android.content.Context;
import android.os.Looper;
import android.view.View;

import com.brimevik.ProgramRunner;
import com.brimevik.R;
import com.brimevik.backend.Account;
import com.brimevik.util.Utils;
import com.brimevik.view.activity.MainActivity;
import com.brimevik.view.fragments.charity.CharitySheduleTransactionFragment;
import com.brimevik.view.fragments.charity.CharityTransactionDetailFragment;
import com.brimevik.view.fragments.charity.CharityTransactionFragment;
import com.brimevik.view.fragments.wallet.MobileWalletDashboardFragment;

import com.google.gson.JsonArray;
import com.google.gson.JsonObject;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import java.time.Duration;

/** The charity screen's donate tab and the donation history. */
@RunWith(RobolectricTestRunner.class)
public class CharityDonateTest {

    /** Sign-in, wallet tab, "Charity donate" tile: the donate tab with the charities loaded. */
    static MainActivity openCharity() throws Exception {
        // signIn starts a fresh backend, so every test that begins here sees the seeded account.
        return openCharity(ProgramRunner.signIn());
    }

    /**
     * Takes an already signed-in screen, so a test can seed the backend before sign-in or reopen
     * the tab in the same session.
     */
    static MainActivity openCharity(MainActivity main) {
        main.findViewById(R.id.layout_mobile_wallet).performClick();
        ProgramRunner.waitFor(() -> ProgramRunner.currentFragment(main) instanceof MobileWalletDashboardFragment);
        // Waits until list_menu holds more than 8 rows, so the donate tile exists before it is
        // tapped.
        CharityHealthSteps.layOut(main, R.id.list_menu, 8);
        CharityHealthSteps.tap(main, main.getString(R.string.IDS_CHARITY_DONATE));
        // Waits for a charity name and the wallet label together, so both the charity list and the
        // funding source have loaded, not only the fragment.
        ProgramRunner.waitFor(() -> ProgramRunner.currentFragment(main) instanceof CharitySheduleTransactionFragment
                && ProgramRunner.screenText(main).contains("Harbor Food Bank")
                && ProgramRunner.screenText(main).contains(main.getString(R.string.IDS_MOBILE_WALLET)));
        return main;
    }

    /** Picks the charity and preset amount rows and types the PIN. */
    static void fill(MainActivity main, int charity, int amount, String pin) {
        // A negative position skips that pick and leaves any earlier selection in place.
        if (charity >= 0) {
            CharityHealthSteps.tapInRow(main, R.id.rvCharity, charity, R.id.img_charity);
        }
        if (amount >= 0) {
            CharityHealthSteps.tapInRow(main, R.id.rvDonate, amount, R.id.img_selectionTen);
        }
        CharityHealthSteps.type(main, R.id.pin, pin);
    }

    /** Donates $25 to Harbor Food Bank from the wallet. */
    static void donate(MainActivity main) {
        // Charity row 0, preset row 2 (the $25 later asserted as "$25.00"), PIN 1234.
        fill(main, 0, 2, "1234");
        CharityHealthSteps.click(main, R.id.tv_next_card);
        Dialog confirm = CharityHealthSteps.dialog("Harbor Food Bank");
        confirm.findViewById(R.id.btn_resendCode).performClick();
        CharityHealthSteps.alertOk(main.getString(R.string.IDS_TRANSACTION_PROCESSED));
    }

    @Test
    public void donateNowFromTheWallet() throws Exception {
        MainActivity main = openCharity();
        donate(main);
        Account account = CharityHealthSteps.account();
        // compareTo is used instead of equals because BigDecimal equals also compares scale, so
        // 225 and 225.00 would differ.
        assertEquals(0, Account.num(account.obj("wallet"), "balance").compareTo(new java.math.BigDecimal("225")));
        // Only one donation has been made, so entry 0 is that donation.
        JsonObject donation = account.list("charityDonations").get(0).getAsJsonObject();
        assertEquals("$25.00", Account.str(donation, "displayDeposit"));
        assertEquals("Mobile Wallet", Account.str(donation, "fromName"));
    }

    /** An accepted fingerprint fills in the PIN stored on the device, as MainActivity.onPurchased passes it on. */
    static void fingerprint(MainActivity main) {
        // commit writes synchronously, so the encrypted PIN is stored before onPurchased reads it.
        main.getSharedPreferences("unified_mwallet", Context.MODE_PRIVATE).edit()
                .putString("Pin", new Utils(main).encryptInfo("1234")).commit();
        main.onPurchased("withFingerprint");
        // idleFor advances the looper clock by 200 ms, so delayed posts from onPurchased run.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(200));
    }

    @Test
    public void donateWithTheFingerprint() throws Exception {
        MainActivity main = openCharity();
        // The PIN is left empty so that only the fingerprint path can supply it.
        fill(main, 0, 2, "");
        fingerprint(main);
        CharityHealthSteps.dialog("Harbor Food Bank").findViewById(R.id.btn_resendCode).performClick();
        CharityHealthSteps.alertOk(main.getString(R.string.IDS_TRANSACTION_PROCESSED));
        assertEquals(1, CharityHealthSteps.account().list("charityDonations").size());
    }

    @Test
    public void donateNeedsCharityAndPin() throws Exception {
        MainActivity main = openCharity();
        // First pass: amount and PIN but no charity, so the select-charity toast is expected. The
        // second pass picks charity 0, clears the PIN and keeps amount row 2 from the first pass.
        fill(main, -1, 2, "1234");
        CharityHealthSteps.click(main, R.id.tv_next_card);
        CharityHealthSteps.toast(main.getString(R.string.IDS_SELECT_CHARITY));
        fill(main, 0, -1, "");
        CharityHealthSteps.click(main, R.id.tv_next_card);
        CharityHealthSteps.toast(main.getString(R.string.IDS_Please_enter_pin));
    }

    @Test
    public void donationAboveTheBalanceIsRefused() throws Exception {
        MainActivity main = openCharity();
        // Charity row 1 with no preset; the 300 typed as another amount exceeds the wallet
        // balance, so no donation may be recorded.
        fill(main, 1, -1, "1234");
        CharityHealthSteps.click(main, R.id.img_selection_other);
        CharityHealthSteps.type(main, R.id.otherAmount, "300");
        CharityHealthSteps.click(main, R.id.tv_next_card);
        CharityHealthSteps.dialog("Clean Water Fund").findViewById(R.id.btn_resendCode).performClick();
        CharityHealthSteps.toast("Insufficient wallet balance");
        assertEquals(0, CharityHealthSteps.account().list("charityDonations").size());
    }

    @Test
    public void saveCharitySettings() throws Exception {
        // The backend is started here so its config can be seeded before sign-in; signIn() would
        // start another backend and lose the change.
        ProgramRunner.startBackend();
        // Round-up starts on (the channel's default) until a saved setting says otherwise.
        CharityHealthSteps.account().config().addProperty("enableDonateRoundUp", true);
        MainActivity main = openCharity(ProgramRunner.signIn(ProgramRunner.launch()));
        fill(main, 2, -1, "1234");
        // Unchecks round-up, which the assertion below expects to be stored as false.
        CharityHealthSteps.click(main, R.id.checkImageLayout);
        CharityHealthSteps.click(main, R.id.tv_previous_card);
        CharityHealthSteps.dialog(main.getString(R.string.IDS_SURE_TO_SAVE_SETTING)).findViewById(R.id.positive_btn).performClick();
        CharityHealthSteps.alertOk(main.getString(R.string.IDS_DONATE_SCHEDULE));
        JsonObject settings = CharityHealthSteps.account().obj("charity").getAsJsonObject("settings");
        // Charity row 2 is saved with id "3".
        assertEquals("3", Account.str(settings, "charityId"));
        assertFalse(Account.bool(settings, "enableDonateRoundUp"));
        // Reopened, the screen shows the saved round-up setting.
        openCharity(main);
        // A hidden check mark shows the round-up that the reopened screen loaded as off.
        assertEquals(View.GONE, main.findViewById(R.id.checkImage).getVisibility());
    }

}
