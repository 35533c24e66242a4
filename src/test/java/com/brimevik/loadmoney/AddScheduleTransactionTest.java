package com.brimevik.loadmoney;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.app.DatePickerDialog;
import android.content.DialogInterface;
import android.view.View;
import android.widget.EditText;
import android.widget.ListView;
import android.widget.TextView;

import com.brimevik.ProgramRunner;
import com.brimevik.R;
import com.brimevik.backend.Account;
import com.brimevik.view.activity.MainActivity;
import com.brimevik.view.fragments.wallet.AddScheduleTransactionFragment;
import com.brimevik.view.fragments.wallet.ScheduleTransactionFragment;

import com.google.gson.JsonObject;

import java.time.LocalDate;
import java.time.format.DateTimeFormatter;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;

/** W38: add a scheduled transaction and edit one, from the scheduled transactions list. */
@RunWith(RobolectricTestRunner.class)
public class AddScheduleTransactionTest {

    private static final LocalDate DAY = LocalDate.now().plusDays(10);

    /** Opens a picker and chooses the row with this label, or the first row for null. */
    private void pick(MainActivity main, int field, String label) {
        main.findViewById(field).performClick();
        ProgramRunner.idle();
        ListView list = ShadowDialog.getLatestDialog().findViewById(R.id.credit_card_list);
        int position = 0;
        for (int i = 0; label != null && i < list.getAdapter().getCount(); i++) {
            if (label.equalsIgnoreCase(String.valueOf(list.getAdapter().getItem(i)))) {
                position = i;
            }
        }
        list.performItemClick(null, position, position);
        ProgramRunner.idle();
    }

    private MainActivity openAdd() throws Exception {
        MainActivity main = ScheduleTransactionTest.open(false);
        main.findViewById(R.id.add_schedule_transaction).performClick();
        ProgramRunner.waitFor(() -> ProgramRunner.currentFragment(main) instanceof AddScheduleTransactionFragment);
        ProgramRunner.idle();
        return main;
    }

    private void fill(MainActivity main, String type, String amount) {
        pick(main, R.id.txt_transaction_type, main.getString(type == null ? R.string.IDS_LOAD_YOUR_ACCOUNT_FROM_BANK_ACCOUNT : R.string.IDS_SEND_FUNDS_TO_ANOTHER_WALLET));
        if (type == null) {
            pick(main, R.id.txt_acc_dropdown, null);
        } else {
            ((EditText) main.findViewById(R.id.et_acc_mobile)).setText(type);
        }
        ((EditText) main.findViewById(R.id.et_amount)).setText(amount);
        main.findViewById(R.id.txt_transaction_date).performClick();
        DatePickerDialog picker = (DatePickerDialog) ShadowDialog.getLatestDialog();
        picker.updateDate(DAY.getYear(), DAY.getMonthValue() - 1, DAY.getDayOfMonth());
        picker.getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        ((EditText) main.findViewById(R.id.et_pin)).setText("1234");
        main.findViewById(R.id.btn_submit).performClick();
        ProgramRunner.idle();
    }

    @Test
    public void theAmountIsRequired() throws Exception {
        MainActivity main = openAdd();
        fill(main, null, "");
        assertEquals(main.getString(R.string.IDS_AMOUNT_VALIDATION), LoadMoneyNav.toast());
        assertEquals(0, LoadMoneyNav.account().list("scheduledTransactions").size());
    }

}
