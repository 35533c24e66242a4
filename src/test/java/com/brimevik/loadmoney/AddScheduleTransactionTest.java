/*
 * Tests the add and edit forms for scheduled transactions. openAdd opens the form from the
 * scheduled list. fill chooses a transaction type, then either the first bank account or a typed
 * wallet number, then the amount, the date DAY and the PIN, and submits. Dialogs are found through
 * shown and rows are chosen through pick, which matches by label or takes the first row. The tests
 * check that an empty amount is refused with nothing saved, and that a one-time bank load, a
 * transfer to a non-linked bank and an edited monthly schedule are stored with the expected
 * fields.
 */
package com.brimevik.loadmoney;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.app.DatePickerDialog;
import android.app.Dialog;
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
import java.util.List;
import java.util.Map;
import java.util.function.Predicate;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

/** Add a scheduled transaction and edit one, from the scheduled transactions list. */
@RunWith(RobolectricTestRunner.class)
public class AddScheduleTransactionTest {

    /**
     * Ten days after today, fixed once when the class loads, so the date picked and the date
     * checked agree.
     */
    private static final LocalDate DAY = LocalDate.now().plusDays(10);

    /** The latest shown dialog that fits (another dialog, such as the Play-services notice, may come later). */
    private static Dialog shown(Predicate<Dialog> fits) {
        List<Dialog> dialogs = ShadowDialog.getShownDialogs();
        // Walks from the newest dialog back and skips closed ones, so a later unrelated dialog or
        // an earlier dismissed picker is passed over.
        for (int i = dialogs.size() - 1; i >= 0; i--) {
            if (dialogs.get(i).isShowing() && fits.test(dialogs.get(i))) {
                return dialogs.get(i);
            }
        }
        throw new AssertionError("no such dialog shown");
    }

    /** Opens a picker and chooses the row with this label, or the first row for null. */
    private void pick(MainActivity main, int field, String label) {
        // Fails early if the field is hidden, which checks that the previous choice revealed it.
        assertTrue(main.findViewById(field).isShown());
        main.findViewById(field).performClick();
        ProgramRunner.idle();
        ListView list = shown(d -> d.findViewById(R.id.credit_card_list) != null).findViewById(R.id.credit_card_list);
        // Defaults to the first row, so a null label or a label with no match picks it.
        int position = 0;
        for (int i = 0; label != null && i < list.getAdapter().getCount(); i++) {
            Object item = list.getAdapter().getItem(i);
            // Account rows are maps and are matched on their nick_name entry; other rows are
            // matched by their string form, ignoring case but not trimmed.
            if (label.equalsIgnoreCase(String.valueOf(item instanceof Map ? ((Map<?, ?>) item).get("nick_name") : item))) {
                position = i;
            }
        }
        list.performItemClick(null, position, position);
        ProgramRunner.idle();
    }

    private static void chooseDay(MainActivity main) {
        main.findViewById(R.id.txt_transaction_date).performClick();
        DatePickerDialog picker = (DatePickerDialog) shown(d -> d instanceof DatePickerDialog);
        // DatePickerDialog counts months from 0, so the month value is lowered by one.
        picker.updateDate(DAY.getYear(), DAY.getMonthValue() - 1, DAY.getDayOfMonth());
        picker.getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        ProgramRunner.idle();
    }

    private MainActivity openAdd() throws Exception {
        // theAmountIsRequired expects no scheduled transactions after the list is opened with
        // false.
        MainActivity main = ScheduleTransactionTest.open(false);
        main.findViewById(R.id.add_schedule_transaction).performClick();
        ProgramRunner.waitFor(() -> ProgramRunner.currentFragment(main) instanceof AddScheduleTransactionFragment);
        ProgramRunner.idle();
        return main;
    }

    private void fill(MainActivity main, String type, String amount) {
        // before a type is chosen, no type's fields show
        assertFalse(main.findViewById(R.id.mobile_layout).isShown() || main.findViewById(R.id.acc_dropdown_layout).isShown());
        // A null type means a bank load; any other value is typed as the wallet number for sending
        // funds.
        pick(main, R.id.txt_transaction_type, main.getString(type == null ? R.string.IDS_LOAD_YOUR_ACCOUNT_FROM_BANK_ACCOUNT : R.string.IDS_SEND_FUNDS_TO_ANOTHER_WALLET));
        if (type == null) {
            // Null takes the first linked account.
            pick(main, R.id.txt_acc_dropdown, null);
        } else {
            ((EditText) main.findViewById(R.id.et_acc_mobile)).setText(type);
        }
        ((EditText) main.findViewById(R.id.et_amount)).setText(amount);
        chooseDay(main);
        ((EditText) main.findViewById(R.id.et_pin)).setText("1234");
        main.findViewById(R.id.btn_submit).performClick();
        ProgramRunner.idle();
    }

    @Test
    public void theAmountIsRequired() throws Exception {
        MainActivity main = openAdd();
        fill(main, null, "");
        // An empty amount is stopped with a toast and nothing is stored.
        assertEquals(main.getString(R.string.IDS_AMOUNT_VALIDATION), LoadMoneyNav.toast());
        assertEquals(0, LoadMoneyNav.account().list("scheduledTransactions").size());
    }

    @Test
    public void addsAOneTimeBankLoad() throws Exception {
        MainActivity main = openAdd();
        fill(main, null, "40");
        ProgramRunner.waitFor(() -> ShadowToast.showedToast(main.getString(R.string.IDS_SECURITY_CODE_SUCCESS_MESSAGE)));
        JsonObject schedule = LoadMoneyNav.find("scheduledTransactions", "id", "1");
        assertEquals("load_account", Account.str(schedule, "action"));
        // The typed 40 is stored with two decimals.
        assertEquals("40.00", Account.str(schedule, "amount"));
        // The start date is stored as MM/dd/yyyy, for example the day ten days ahead that was
        // picked.
        assertEquals(DAY.format(DateTimeFormatter.ofPattern("MM/dd/yyyy")), Account.str(schedule, "startDate"));
    }

    @Test
    public void schedulesATransferToANonLinkedBankAfterASavedOne() throws Exception {
        MainActivity main = openAdd();
        pick(main, R.id.txt_transaction_type, main.getString(R.string.IDS_TRANSFER_FUNDS_TO_A_US_BANK_ACCOOUNT));
        // A saved account is picked first and then replaced, so the switch to the non-linked entry
        // is exercised, not only a first choice.
        pick(main, R.id.txt_acc_dropdown, null);
        pick(main, R.id.txt_acc_dropdown, main.getString(R.string.IDS_NON_LINKED_ACCOUNT));
        ((EditText) main.findViewById(R.id.et_routing_number)).setText("011401533");
        ((EditText) main.findViewById(R.id.et_acc_number)).setText("123456789");
        ((EditText) main.findViewById(R.id.et_acc_name)).setText("Alex Morgan");
        // the account type picker shows again for the non-linked account
        pick(main, R.id.txt_acc_type, null);
        ((EditText) main.findViewById(R.id.et_amount)).setText("15");
        chooseDay(main);
        ((EditText) main.findViewById(R.id.et_pin)).setText("1234");
        main.findViewById(R.id.btn_submit).performClick();
        ProgramRunner.waitFor(() -> ShadowToast.showedToast(main.getString(R.string.IDS_SECURITY_CODE_SUCCESS_MESSAGE)));
        JsonObject schedule = LoadMoneyNav.find("scheduledTransactions", "id", "1");
        assertEquals("123456789", Account.str(schedule, "accountNumber"));
        // The first row of the account type picker gives Checking.
        assertEquals(main.getString(R.string.IDS_CHECKING), Account.str(schedule, "achAccounttype"));
    }

    @Test
    public void editsTheAmountOfAMonthlySchedule() throws Exception {
        MainActivity main = ScheduleTransactionTest.open(true);
        ListView list = main.findViewById(R.id.listItems);
        ProgramRunner.waitFor(() -> list.getAdapter() != null && list.getAdapter().getCount() == 1);
        // The row view is built from the adapter, and its edit icon is clicked directly.
        list.getAdapter().getView(0, null, list).findViewById(R.id.icon_edit).performClick();
        // Waiting for 25.00 ensures the saved schedule has filled the form before the amount is
        // changed.
        ProgramRunner.waitFor(() -> ProgramRunner.currentFragment(main) instanceof AddScheduleTransactionFragment
                && "25.00".equals(((EditText) main.findViewById(R.id.et_amount)).getText().toString()));
        ProgramRunner.idle();
        ((EditText) main.findViewById(R.id.et_amount)).setText("30");
        ((EditText) main.findViewById(R.id.et_pin)).setText("1234");
        main.findViewById(R.id.btn_submit).performClick();
        ProgramRunner.waitFor(() -> ShadowToast.showedToast(main.getString(R.string.IDS_SECURITY_CODE_SUCCESS_MESSAGE)));
        JsonObject schedule = LoadMoneyNav.find("scheduledTransactions", "id", "1");
        assertEquals("30.00", Account.str(schedule, "amount"));
        // Only the amount was edited, so schedule type, pattern and eftId must come through
        // unchanged.
        assertEquals("monthly", Account.str(schedule, "scheduleType"));
        assertEquals("5", Account.str(schedule, "pattern"));
        assertEquals("701", Account.str(schedule, "eftId"));
    }
}
