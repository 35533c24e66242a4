/*
 * Sends a bank payout abroad through the PayQuicker supplier. openForm uses the shared helper to
 * reach the supplier list for 100 to Mexico, selects row 0 and proceeds. It then waits for the
 * beneficiary form, whose bank fields are rows of an adapter. The payout test fills that form,
 * confirms with the PIN and checks the stored account. The other test checks which validation
 * message an empty form shows.
 */
package com.brimevik.sendmoney;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.widget.EditText;

import androidx.recyclerview.widget.RecyclerView;

import com.brimevik.ProgramRunner;
import com.brimevik.R;
import com.brimevik.backend.Account;
import com.brimevik.view.activity.MainActivity;
import com.brimevik.view.fragments.wallet.sendmoney.TransferToOutSideUsingPayQuicker;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import java.math.BigDecimal;

/** Bank payout abroad through the PayQuicker supplier of the money-abroad list. */
@RunWith(RobolectricTestRunner.class)
public class PayQuickerTest {

    private MainActivity openForm() throws Exception {
        MainActivity main = SendMoneyNav.openSupplierList("Mexico", "100", 0);
        ProgramRunner.idle();
        RecyclerView suppliers = main.findViewById(R.id.recycler_view);
        // This only checks that PayQuicker appears somewhere in the list, while the row clicked is
        // always position 0.
        assertTrue(ProgramRunner.screenText(suppliers).contains("PayQuicker Bank Payout"));
        suppliers.findViewHolderForAdapterPosition(0).itemView.findViewById(R.id.img_selection).performClick();
        main.findViewById(R.id.buttonProceedOption).performClick();
        // The form counts as ready once the beneficiary fields adapter is set, because those
        // inputs live in its rows.
        ProgramRunner.waitFor(() -> ProgramRunner.currentFragment(main) instanceof TransferToOutSideUsingPayQuicker
                && ((RecyclerView) main.findViewById(R.id.rv_beneficiaryInfo)).getAdapter() != null);
        ProgramRunner.idle();
        return main;
    }

    @Test
    public void paysOutToTheBankAbroad() throws Exception {
        MainActivity main = openForm();
        RecyclerView fields = main.findViewById(R.id.rv_beneficiaryInfo);
        String[] values = {"Banorte", "MENOMXMT", "0123456789"};
        // The values go to the first three adapter rows in order. The transaction later shows the
        // account number by its last four digits, 6789.
        for (int i = 0; i < values.length; i++) {
            ((EditText) fields.findViewHolderForAdapterPosition(i).itemView.findViewById(R.id.et_field_value)).setText(values[i]);
        }
        ((EditText) main.findViewById(R.id.et_beneficiaryName)).setText("Luis Ortega");
        ((EditText) main.findViewById(R.id.et_beneficiaryAddress1)).setText("Av. Juarez 10");
        ((EditText) main.findViewById(R.id.et_beneficiaryAddress2)).setText("Centro");
        ((EditText) main.findViewById(R.id.et_beneficiary_city)).setText("Guadalajara");
        ((EditText) main.findViewById(R.id.et_beneficiary_state)).setText("Jalisco");
        ((EditText) main.findViewById(R.id.et_beneficiary_zipcode)).setText("44100");
        ((EditText) main.findViewById(R.id.et_beneficiary_Phone)).setText("523312345678");
        // Nationality and country of birth are drop-downs chosen by row text, not typed.
        main.findViewById(R.id.et_beneficiary_Nationality).performClick();
        SendMoneyNav.pickRow("Mexico");
        main.findViewById(R.id.et_beneficiary_CountryOfBirth).performClick();
        SendMoneyNav.pickRow("Mexico");
        ((EditText) main.findViewById(R.id.et_pin)).setText("1234");
        main.findViewById(R.id.buttonSendMoney).performClick();
        ProgramRunner.idle();
        ShadowDialog.getLatestDialog().findViewById(R.id.tvcontinue).performClick();
        ProgramRunner.waitFor(() -> SendMoneyNav.dialogText().contains("Your Funds Transfer has been Processed"));
        Account account = ProgramRunner.backend().getStore().account(ProgramRunner.USER);
        // 250.00 less 103.99, the lower total quoted for 100 to Mexico in the money-abroad test,
        // leaves 146.01.
        assertEquals(0, SendMoneyNav.balance(account).compareTo(new BigDecimal("146.01")));
        assertTrue(SendMoneyNav.lastTransaction(account).contains("PayQuicker Bank Payout to Luis Ortega Banorte xxxx6789, Mexico"));
    }

    @Test
    public void emptyAddressIsChecked() throws Exception {
        MainActivity main = openForm();
        main.findViewById(R.id.buttonSendMoney).performClick();
        assertEquals("Enter BeneficiaryAddressLine1", ShadowToast.getTextOfLatestToast());
    }
}
