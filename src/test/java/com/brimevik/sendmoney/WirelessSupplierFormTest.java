/*
 * Exercises the wireless top-up form reached from the money-abroad supplier list. openForm
 * proceeds straight from the list to the form. Each test enters a mobile number and verifies it,
 * which fills the shared Info.providerList and then Info.productList. It then picks a provider and
 * a product from their pickers. The first test sends with a PIN and checks the dialog, balance and
 * transaction; the second leaves the PIN empty and expects a toast.
 */
package com.brimevik.sendmoney;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.widget.EditText;


import com.brimevik.ProgramRunner;
import com.brimevik.R;
import com.brimevik.backend.Account;
import com.brimevik.view.activity.Info;
import com.brimevik.view.activity.MainActivity;
import com.brimevik.view.fragments.wallet.sendmoney.TransferToOutSideUsingWireless;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowToast;

import java.math.BigDecimal;

/** The older wireless top-up form, opened from the money-abroad supplier list for a "ding" supplier. */
@RunWith(RobolectricTestRunner.class)
public class WirelessSupplierFormTest {

    private MainActivity openForm() throws Exception {
        MainActivity main = SendMoneyNav.openSupplierList("Mexico", "20", 1);
        ProgramRunner.idle();
        // Unlike the SWIFT flow, no supplier row is clicked here; proceed goes on with the list's
        // current selection.
        main.findViewById(R.id.buttonProceedOption).performClick();
        ProgramRunner.waitFor(() -> ProgramRunner.currentFragment(main) instanceof TransferToOutSideUsingWireless);
        ProgramRunner.idle();
        return main;
    }

    @Test
    public void topsUpThroughTheSupplierForm() throws Exception {
        MainActivity main = openForm();
        ((EditText) main.findViewById(R.id.edtNameOnAccount)).setText("523398765432");
        main.findViewById(R.id.buttonverify).performClick();
        // Providers arrive only after verify, and the provider picker below needs them.
        ProgramRunner.waitFor(() -> !Info.providerList.isEmpty());
        main.findViewById(R.id.txt_providerName).performClick();
        ProgramRunner.idle();
        SendMoneyNav.pickRow("Telcel Mexico");
        // The product list is awaited only after the provider row is picked.
        ProgramRunner.waitFor(() -> !Info.productList.isEmpty());
        main.findViewById(R.id.txt_productName).performClick();
        ProgramRunner.idle();
        SendMoneyNav.pickRow("Telcel MXN 100");
        ((EditText) main.findViewById(R.id.et_pin)).setText("1234");
        main.findViewById(R.id.buttonSendMoney).performClick();
        // Success is shown in a dialog, so its text is searched for the wireless transfer message.
        ProgramRunner.waitFor(() -> SendMoneyNav.dialogText().contains(main.getString(R.string.IDS_Wireless_Fund_Transfer)));
        Account account = ProgramRunner.backend().getStore().account(ProgramRunner.USER);
        assertEquals(0, SendMoneyNav.balance(account).compareTo(new BigDecimal("243.01")));
        // The transaction text joins the product name and the number: "Mobile top-up Telcel MXN
        // 100 to 523398765432".
        assertTrue(account.list("transactions").toString().contains("Mobile top-up Telcel MXN 100 to 523398765432"));
    }

    @Test
    public void emptyPinIsChecked() throws Exception {
        MainActivity main = openForm();
        ((EditText) main.findViewById(R.id.edtNameOnAccount)).setText("523398765432");
        main.findViewById(R.id.buttonverify).performClick();
        ProgramRunner.waitFor(() -> !Info.providerList.isEmpty());
        main.findViewById(R.id.txt_providerName).performClick();
        ProgramRunner.idle();
        SendMoneyNav.pickRow("Telcel Mexico");
        ProgramRunner.waitFor(() -> !Info.productList.isEmpty());
        main.findViewById(R.id.txt_productName).performClick();
        ProgramRunner.idle();
        SendMoneyNav.pickRow("Telcel MXN 100");
        // Same steps as the success test, but no PIN is typed, so the send is refused on the
        // screen.
        main.findViewById(R.id.buttonSendMoney).performClick();
        ProgramRunner.idle();
        assertEquals("Enter Your Pin", ShadowToast.getTextOfLatestToast());
    }
}
