package com.brimevik.sigueatm;

import static org.junit.Assert.assertTrue;

import android.widget.ListView;

import androidx.recyclerview.widget.RecyclerView;

import com.brimevik.ProgramRunner;
import com.brimevik.R;
import com.brimevik.view.activity.MainActivity;
import com.brimevik.view.fragments.siguemcnchanges.Choose_Payment_Network;
import com.brimevik.view.fragments.siguemcnchanges.siguechangesnew.SigueSendMoneyTransfer;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;

/** C60 (first two screens): wallet send tile "Move money globally" with Sigue on → country, bank deposit, amount → the quoted banks. */
@RunWith(RobolectricTestRunner.class)
public class SigueSendTest {

    private static MainActivity openForm() throws Exception {
        MainActivity main = SigueAtmSteps.signInWithSigue();
        SigueAtmSteps.walletTiles(main, R.string.IDS_MOVE_MONEY_CAPS, R.string.IDS_MOVE_MONEY_GLOBALLY);
        ProgramRunner.waitFor(() -> ProgramRunner.currentFragment(main) instanceof SigueSendMoneyTransfer);
        ProgramRunner.idle();
        main.findViewById(R.id.tv_country).performClick();
        ProgramRunner.idle();
        ListView list = ShadowDialog.getLatestDialog().findViewById(R.id.credit_card_list);
        for (int i = 0; i < list.getAdapter().getCount(); i++) {
            if (ProgramRunner.screenText(list.getAdapter().getView(i, null, list)).contains("Mexico")) {
                list.performItemClick(null, i, i);
            }
        }
        ProgramRunner.waitFor(() -> ((RecyclerView) main.findViewById(R.id.rv_supplier_list)).getAdapter().getItemCount() == 2);
        ProgramRunner.idle();
        return main;
    }

    @Test
    public void bankDepositListsQuotedBanks() throws Exception {
        MainActivity main = openForm();
        RecyclerView types = main.findViewById(R.id.rv_supplier_list);
        types.findViewHolderForAdapterPosition(0).itemView.findViewById(R.id.btn_title).performClick();
        SigueAtmSteps.setText(main, R.id.sending_amt, "200");
        main.findViewById(R.id.btnSearchPayment).performClick();
        ProgramRunner.waitFor(() -> main.getSupportFragmentManager().getFragments().stream().anyMatch(f -> f instanceof Choose_Payment_Network && f.isVisible())
                && ((RecyclerView) main.findViewById(R.id.rv_banks)).getAdapter() != null);
        String banks = SigueAtmSteps.rows(main.findViewById(R.id.rv_banks));
        assertTrue(banks, banks.contains("BBVA Mexico") && banks.contains("Banorte") && banks.contains("Same day 204.99 200.00 $4.99") && !banks.contains("Elektra"));
    }

    @Test
    public void emptyAmountIsAskedFor() throws Exception {
        MainActivity main = openForm();
        main.findViewById(R.id.btnSearchPayment).performClick();
        SigueAtmSteps.waitForToast(main.getString(R.string.IDS_AMOUNTS));
    }
}
