/*
 * Drives the wallet-number change. A shared helper signs in, opens the management screen from the
 * drawer, picks the first country, types a number and taps verify; each test then checks the
 * outcome. Success shows in the backend's mdn field, in a success dialog and in the saved MobileNo
 * preference. Refusals leave mdn at the seeded 5551234567, whether the app rejects the input
 * itself or the backend refuses it.
 */
package com.brimevik.wallet;

import static org.junit.Assert.assertEquals;

import android.app.Dialog;
import android.widget.EditText;
import android.widget.ListView;

import com.brimevik.ProgramRunner;
import com.brimevik.R;
import com.brimevik.view.activity.Info;
import com.brimevik.view.activity.MainActivity;
import com.brimevik.view.fragments.wallet.walletIdManagement.ManagingWalletNumberFragment;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;

/** Change the wallet (mobile) number from the drawer's wallet-number item. */
@RunWith(RobolectricTestRunner.class)
public class WalletNumberTest {

    private MainActivity changeNumber(String number) throws Exception {
        MainActivity main = ProgramRunner.signIn();
        WalletSteps.drawerItem(main, R.string.IDS_MWALLET_NUMBER_SETTING_MANAGEMENT);
        ProgramRunner.waitFor(() -> ProgramRunner.currentFragment(main) instanceof ManagingWalletNumberFragment);
        // The country list opens once the country codes have arrived; the first is the United States.
        ProgramRunner.waitFor(() -> {
            // The click sits inside the condition, so the tap is repeated on each check until the
            // dialog opens with the country list view in it.
            main.findViewById(R.id.txt_Country_Code).performClick();
            Dialog dialog = ShadowDialog.getLatestDialog();
            return dialog != null && dialog.isShowing() && dialog.findViewById(R.id.credit_card_list) != null;
        });
        ListView countries = ShadowDialog.getLatestDialog().findViewById(R.id.credit_card_list);
        // Position 0 is clicked with a row view built by the adapter itself and with id 0.
        countries.performItemClick(countries.getAdapter().getView(0, null, countries), 0, 0);
        ((EditText) main.findViewById(R.id.et_wallet_number)).setText(number);
        main.findViewById(R.id.btn_verify).performClick();
        return main;
    }

    @Test
    public void changeTheWalletNumber() throws Exception {
        MainActivity main = changeNumber("5554443333");
        ProgramRunner.waitFor(() -> "5554443333".equals(WalletSteps.account().str("mdn")));
        ProgramRunner.waitFor(() -> WalletSteps.dialogText().contains(main.getString(R.string.IDS_SECURITY_CODE_SUCCESS_MESSAGE)));
        assertEquals("5554443333", Info.getPreferenceItem(main, "MobileNo", ""));
    }

    @Test
    public void shortNumberIsRejected() throws Exception {
        MainActivity main = changeNumber("555444");
        // The toast is read without waiting, so six digits are refused by the app at once, and mdn
        // stays unchanged.
        assertEquals(main.getString(R.string.IDS_MOBILE_WALLET_NUMBER_VALIDATION), WalletSteps.toast());
        assertEquals("5551234567", WalletSteps.account().str("mdn"));
    }

    @Test
    public void numberOfAnotherMemberIsRefused() throws Exception {
        changeNumber("5559876543");
        // This number belongs to another member, so the refusal comes back as a toast that has to
        // be waited for.
        ProgramRunner.waitFor(() -> "This wallet number is already in use".equals(WalletSteps.toast()));
        assertEquals("5551234567", WalletSteps.account().str("mdn"));
    }
}
