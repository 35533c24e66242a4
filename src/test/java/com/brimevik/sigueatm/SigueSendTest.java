/*
 * Walks the wallet's global transfer flow end to end against the test backend. openForm picks the
 * country, recipientForm picks the first bank for an amount and fills in sender and recipient, and
 * each test then saves, confirms or cancels. Sender fields load from the seeded sender, so the
 * recipient is filled in only after they arrive. Money checks read the stored wallet balance and
 * the last stored order; throughout, the fee is $4.99 and MXN is 17.10 times the USD sent. An
 * amount of 1200 trips the backend's identity-document rule, which attachPassport meets with a
 * generated gallery photo.
 */
package com.brimevik.sigueatm;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.view.View;
import android.widget.CheckBox;
import android.widget.ListView;

import androidx.recyclerview.widget.RecyclerView;

import com.brimevik.ProgramRunner;
import com.brimevik.R;
import com.brimevik.view.activity.MainActivity;
import com.brimevik.view.fragments.siguemcnchanges.AddSenderRecipientFragment;
import com.brimevik.view.fragments.siguemcnchanges.Choose_Payment_Network;
import com.brimevik.view.fragments.siguemcnchanges.ConfirmSiguePaymentFragment;
import com.brimevik.view.fragments.siguemcnchanges.Sigue_Confirmation_Screen;
import com.brimevik.view.fragments.siguemcnchanges.siguechangesnew.SigueSendMoneyTransfer;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;

/**
 * Wallet send tile "Move money globally" with Sigue on → country, bank deposit, amount → the quoted banks → a bank →
 * sender and recipient → the backend's quote → confirm (the wallet pays), or cancel from the receipt screen (refund). Over the
 * identity limit the quote asks for a document; a gallery photo of it is uploaded and the quote comes back.
 */
@RunWith(RobolectricTestRunner.class)
public class SigueSendTest {

    /**
     * Sign-in switches the transfer on and seeds a known sender before the app starts. The country
     * list is shown in a dialog, and every row whose rendered text contains Mexico is clicked.
     */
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
        // Two delivery types appearing shows that the country's options have loaded.
        ProgramRunner.waitFor(() -> ((RecyclerView) main.findViewById(R.id.rv_supplier_list)).getAdapter().getItemCount() == 2);
        ProgramRunner.idle();
        return main;
    }

    @Test
    public void bankDepositListsQuotedBanks() throws Exception {
        MainActivity main = openForm();
        RecyclerView types = main.findViewById(R.id.rv_supplier_list);
        // The tests take position 0 as bank deposit; the amount is set next, and the search asks
        // for quotes for it.
        types.findViewHolderForAdapterPosition(0).itemView.findViewById(R.id.btn_title).performClick();
        SigueAtmSteps.setText(main, R.id.sending_amt, "200");
        main.findViewById(R.id.btnSearchPayment).performClick();
        ProgramRunner.waitFor(() -> main.getSupportFragmentManager().getFragments().stream().anyMatch(f -> f instanceof Choose_Payment_Network && f.isVisible())
                && ((RecyclerView) main.findViewById(R.id.rv_banks)).getAdapter() != null);
        String banks = SigueAtmSteps.rows(main.findViewById(R.id.rv_banks));
        // Each bank row reads speed, total, amount sent and fee, where 200.00 + 4.99 = 204.99. The
        // third name checked must be absent from the quoted list.
        assertTrue(banks, banks.contains("BBVA Mexico") && banks.contains("Banorte") && banks.contains("Same day 204.99 200.00 $4.99") && !banks.contains("Elektra"));
    }

    @Test
    public void emptyAmountIsAskedFor() throws Exception {
        MainActivity main = openForm();
        main.findViewById(R.id.btnSearchPayment).performClick();
        // A search with no amount is refused with a toast.
        SigueAtmSteps.waitForToast(main.getString(R.string.IDS_AMOUNTS));
    }

    /** From the quoted banks: the first bank (BBVA Mexico), then the sender/recipient form with its look-ups loaded. */
    private static View recipientForm(MainActivity main, String amount) throws Exception {
        // Does not press save, so callers can change fields, swap the PIN or add a document first.
        // The bank row's radio button must be chosen before proceeding.
        RecyclerView types = main.findViewById(R.id.rv_supplier_list);
        types.findViewHolderForAdapterPosition(0).itemView.findViewById(R.id.btn_title).performClick();
        SigueAtmSteps.setText(main, R.id.sending_amt, amount);
        main.findViewById(R.id.btnSearchPayment).performClick();
        ProgramRunner.waitFor(() -> SigueAtmSteps.shown(main, Choose_Payment_Network.class) != null
                && ((RecyclerView) SigueAtmSteps.shown(main, Choose_Payment_Network.class).getView().findViewById(R.id.rv_banks)).getAdapter() != null);
        RecyclerView banks = SigueAtmSteps.shown(main, Choose_Payment_Network.class).getView().findViewById(R.id.rv_banks);
        ProgramRunner.waitFor(() -> banks.findViewHolderForAdapterPosition(0) != null);
        banks.findViewHolderForAdapterPosition(0).itemView.findViewById(R.id.radio_select).performClick();
        SigueAtmSteps.shown(main, Choose_Payment_Network.class).getView().findViewById(R.id.proceedTransfer).performClick();
        ProgramRunner.waitFor(() -> SigueAtmSteps.shown(main, AddSenderRecipientFragment.class) != null);
        ProgramRunner.idle();
        View form = SigueAtmSteps.shown(main, AddSenderRecipientFragment.class).getView();
        // Waiting for the sender's first name shows that the look-ups have loaded before the
        // recipient fields are filled in.
        ProgramRunner.waitFor(() -> ((android.widget.TextView) form.findViewById(R.id.et_firstname)).getText().length() > 0);
        form.findViewById(R.id.tv_sender_reason).performClick();
        SigueAtmSteps.pick("Family support");
        ((android.widget.EditText) form.findViewById(R.id.et_recipient_firstname)).setText("Lucia");
        ((android.widget.EditText) form.findViewById(R.id.et_recipient_lastname)).setText("Ramos");
        ((android.widget.EditText) form.findViewById(R.id.et_recipient_city)).setText("Monterrey");
        ((android.widget.EditText) form.findViewById(R.id.et_recipient_state)).setText("Nuevo Leon");
        ((android.widget.EditText) form.findViewById(R.id.et_recipient_mobilePhoneNumber)).setText("528112345678");
        ((android.widget.EditText) form.findViewById(R.id.et_accountNumber)).setText("012180005551234567");
        ((android.widget.EditText) form.findViewById(R.id.et_confirm_acc_number)).setText("012180005551234567");
        // The account type is picked from a dialog list, and its first row is taken.
        form.findViewById(R.id.tv_accountType).performClick();
        ProgramRunner.idle();
        RecyclerView accountTypes = ShadowDialog.getLatestDialog().findViewById(R.id.rv_layout);
        ProgramRunner.waitFor(() -> accountTypes.findViewHolderForAdapterPosition(0) != null);
        accountTypes.findViewHolderForAdapterPosition(0).itemView.performClick();
        // The bank is chosen again, this time on the form's own drop-down.
        form.findViewById(R.id.tv_bankCode).performClick();
        SigueAtmSteps.pick("BBVA Mexico");
        ((android.widget.EditText) form.findViewById(R.id.et_pin)).setText("1234");
        return form;
    }

    /**
     * Reads the stored wallet balance, so payment and refund are checked as the backend booked
     * them.
     */
    private static java.math.BigDecimal balance() {
        return com.brimevik.backend.Account.num(SigueAtmSteps.account().obj("wallet"), "balance");
    }

    @Test
    public void bankDepositIsQuotedConfirmedAndPaid() throws Exception {
        MainActivity main = openForm();
        java.math.BigDecimal before = balance();
        View form = recipientForm(main, "200");
        form.findViewById(R.id.btn_save).performClick();
        ProgramRunner.waitFor(() -> SigueAtmSteps.shown(main, ConfirmSiguePaymentFragment.class) != null);
        View confirm = SigueAtmSteps.shown(main, ConfirmSiguePaymentFragment.class).getView();
        String quote = ProgramRunner.screenText(confirm);
        // 200 plus the 4.99 fee gives 204.99, and 200 × 17.10 gives 3420.00 MXN.
        assertTrue(quote, quote.contains("Lucia Ramos") && quote.contains("$204.99") && quote.contains("MXN 3420.00") && quote.contains("BBVA Mexico"));
        confirm.findViewById(R.id.tvConfirm).performClick();
        // Confirming without the agreement box ticked is refused with a toast; the second tap,
        // after the box is ticked, goes through.
        SigueAtmSteps.waitForToast(main.getString(R.string.IDS_ACCEPT_TERMS_SERVICES));
        ((CheckBox) confirm.findViewById(R.id.chk_agreement)).setChecked(true);
        confirm.findViewById(R.id.tvConfirm).performClick();
        ProgramRunner.waitFor(() -> SigueAtmSteps.shown(main, Sigue_Confirmation_Screen.class) != null);
        ProgramRunner.idle();
        com.google.gson.JsonObject order = SigueAtmSteps.last("sigueOrders");
        // The backend stores the order as Paid and takes the full 204.99 from the wallet.
        assertEquals("Paid", order.get("status").getAsString());
        assertEquals("Lucia Ramos", order.get("recipientName").getAsString());
        assertEquals(before.subtract(new java.math.BigDecimal("204.99")), balance());
        View done = SigueAtmSteps.shown(main, Sigue_Confirmation_Screen.class).getView();
        String receipt = ProgramRunner.screenText(done);
        // The receipt shows the confirmation number the backend gave the stored order.
        assertTrue(receipt, receipt.contains(order.get("confirmationNumber").getAsString()) && receipt.contains("$200.00 MXN"));
    }

    @Test
    public void wrongPinIsRefused() throws Exception {
        MainActivity main = openForm();
        View form = recipientForm(main, "200");
        ((android.widget.EditText) form.findViewById(R.id.et_pin)).setText("9999");
        form.findViewById(R.id.btn_save).performClick();
        // A wrong PIN typed on the form gets the backend's refusal in a dialog.
        SigueAtmSteps.waitForDialog("Invalid Pin");
    }

    @Test
    public void missingRecipientNameAndUnmatchedAccountAreAskedFor() throws Exception {
        MainActivity main = openForm();
        View form = recipientForm(main, "200");
        android.widget.TextView relationship = form.findViewById(R.id.tv_recipient_relationship);
        // The relationship field is visible on this form and is set by picking from its drop-down.
        assertTrue(relationship.isShown());
        relationship.performClick();
        SigueAtmSteps.pick("Friend");
        assertEquals("Friend", relationship.getText().toString());
        ((android.widget.EditText) form.findViewById(R.id.et_recipient_firstname)).setText("");
        form.findViewById(R.id.btn_save).performClick();
        ProgramRunner.idle();
        // With the first name empty, save puts the first-name error on that field.
        assertEquals(main.getString(R.string.IDS_VALIDATE_FIRST_NAME), String.valueOf(((android.widget.EditText) form.findViewById(R.id.et_recipient_firstname)).getError()));
        ((android.widget.EditText) form.findViewById(R.id.et_recipient_firstname)).setText("Lucia");
        android.widget.EditText confirm = form.findViewById(R.id.et_confirm_acc_number);
        // This value differs from the account number in its last digit, so save puts the not-match
        // error on the confirm field.
        confirm.setText("012180005551234568");
        form.findViewById(R.id.btn_save).performClick();
        ProgramRunner.idle();
        assertEquals(main.getString(R.string.IDS_ACCOUNT_NOT_MATCH), String.valueOf(confirm.getError()));
    }

    @Test
    public void largeTransferAsksForIdentityDocument() throws Exception {
        MainActivity main = openForm();
        View form = recipientForm(main, "1200");
        form.findViewById(R.id.btn_save).performClick();
        // 1200 trips the identity rule, and the document button appears on the form.
        ProgramRunner.waitFor(() -> form.findViewById(R.id.btn_processDoc).getVisibility() == View.VISIBLE);
        form.findViewById(R.id.btn_processDoc).performClick();
        // The checks run in order: a document type is asked for first, then, once Passport is
        // picked, a front image.
        SigueAtmSteps.waitForToast(main.getString(R.string.IDS_SIGUE_IDENTIFICATION_TYP));
        form.findViewById(R.id.tv_identity).performClick();
        SigueAtmSteps.pick("Passport");
        form.findViewById(R.id.btn_processDoc).performClick();
        SigueAtmSteps.waitForToast(main.getString(R.string.IDS_SIGUE_FRONT_IMAGE));
    }

    /** Picks the passport, types its number and void date, and attaches a gallery photo as its front. */
    private static void attachPassport(MainActivity main, View form) throws Exception {
        // DatePicker months count from 0, so 4 is May and is stored as 05. The storage permission
        // is granted up front, and the gallery choice is taken from the photo dialog; the started
        // intent must be ACTION_OPEN_DOCUMENT. A 40×30 blue PNG written to the external cache is
        // returned as the picker's result, and idle lets the app load it.
        form.findViewById(R.id.tv_identity).performClick();
        SigueAtmSteps.pick("Passport");
        ((android.widget.EditText) form.findViewById(R.id.identificationNumber)).setText("P5551234");
        form.findViewById(R.id.identificationVoidDate).performClick();
        android.app.DatePickerDialog date = (android.app.DatePickerDialog) ShadowDialog.getLatestDialog();
        date.updateDate(2031, 4, 20);
        date.getButton(android.content.DialogInterface.BUTTON_POSITIVE).performClick();
        shadowOf(main.getApplication()).grantPermissions(android.Manifest.permission.WRITE_EXTERNAL_STORAGE);
        form.findViewById(R.id.rl_front_camera).performClick();
        ShadowDialog.getLatestDialog().findViewById(R.id.tv_choosePic).performClick();
        android.content.Intent gallery = shadowOf(main).getNextStartedActivityForResult().intent;
        assertEquals(android.content.Intent.ACTION_OPEN_DOCUMENT, gallery.getAction());
        android.graphics.Bitmap photo = android.graphics.Bitmap.createBitmap(40, 30, android.graphics.Bitmap.Config.ARGB_8888);
        photo.eraseColor(android.graphics.Color.BLUE);
        java.io.File file = new java.io.File(main.getExternalCacheDir(), "passport.png");
        try (java.io.OutputStream out = new java.io.FileOutputStream(file)) {
            photo.compress(android.graphics.Bitmap.CompressFormat.PNG, 100, out);
        }
        shadowOf(main).receiveResult(gallery, android.app.Activity.RESULT_OK, new android.content.Intent().setData(android.net.Uri.fromFile(file)));
        ProgramRunner.idle();
    }

    @Test
    public void identityDocumentPhotoIsUploadedAndTheTransferGoesOn() throws Exception {
        MainActivity main = openForm();
        View form = recipientForm(main, "1200");
        form.findViewById(R.id.btn_save).performClick();
        ProgramRunner.waitFor(() -> form.findViewById(R.id.btn_processDoc).getVisibility() == View.VISIBLE);
        attachPassport(main, form);
        form.findViewById(R.id.btn_processDoc).performClick();
        ProgramRunner.waitFor(() -> SigueAtmSteps.shown(main, ConfirmSiguePaymentFragment.class) != null);
        com.google.gson.JsonObject identity = SigueAtmSteps.account().obj("sigueIdentity");
        assertEquals("P5551234", identity.get("identityNumber").getAsString());
        // The month index 4 given to the picker is stored as 05.
        assertEquals("05/20/2031", identity.get("voidDate").getAsString());
        byte[] jpeg = android.util.Base64.decode(identity.get("frontImage").getAsString(), android.util.Base64.DEFAULT);
        // The first two bytes FF D8 are the JPEG start marker, so the PNG from the gallery was
        // re-encoded as JPEG before upload. When the check fails, the message shows the start of
        // the data.
        assertTrue(new String(jpeg, 0, Math.min(60, jpeg.length)), jpeg.length > 2 && jpeg[0] == (byte) 0xFF && jpeg[1] == (byte) 0xD8);
        assertEquals(View.VISIBLE, form.findViewById(R.id.img_front_tick).getVisibility());
        String quote = ProgramRunner.screenText(SigueAtmSteps.shown(main, ConfirmSiguePaymentFragment.class).getView());
        // 1200 plus the 4.99 fee gives 1204.99, and 1200 × 17.10 gives 20520.00 MXN.
        assertTrue(quote, quote.contains("$1204.99") && quote.contains("MXN 20520.00"));
    }

    @Test
    public void nationalityTheQuoteAsksForIsSentWithTheTransfer() throws Exception {
        MainActivity main = openForm();
        View form = recipientForm(main, "1200");
        java.util.List<com.google.gson.JsonObject> sent = new java.util.concurrent.CopyOnWriteArrayList<>();
        // Replaces the backend's handler for the confirm call so that every call fails, asks for
        // senderNationalityId and offers one nationality, id 52. Each request body is kept in
        // sent.
        ProgramRunner.backend().api("POST", "/mobilewallet/FundTransferUsingSigueConfirm", false, call -> {
            sent.add(call.body());
            com.google.gson.JsonObject data = new com.google.gson.JsonObject();
            data.addProperty("isRequiredIdentification", true);
            data.add("documentIdentityType", call.store().channel().getAsJsonObject("sigue").get("documentIdentityType"));
            data.add("requiredFields", com.google.gson.JsonParser.parseString("[\"senderNationalityId\"]"));
            data.add("nationality", com.google.gson.JsonParser.parseString("[{\"id\":52,\"name\":\"Mexican\"}]"));
            return com.brimevik.backend.Reply.fail("Transfers over $1000.00 need an identity document", data);
        });
        form.findViewById(R.id.btn_save).performClick();
        // The first save is the first recorded call, and the nationality field shows because the
        // reply asked for it.
        ProgramRunner.waitFor(() -> form.findViewById(R.id.tv_nationality).isShown());
        form.findViewById(R.id.tv_nationality).performClick();
        SigueAtmSteps.pick("Mexican");
        attachPassport(main, form);
        form.findViewById(R.id.btn_processDoc).performClick();
        // The second call is the one sent after the document is attached, and its sender block
        // carries the picked nationality's id.
        ProgramRunner.waitFor(() -> sent.size() == 2);
        assertEquals("52", sent.get(1).getAsJsonObject("senderInformation").get("senderNationalityId").getAsString());
    }

    @Test
    public void confirmationScreenCancelsAndRefundsTheTransfer() throws Exception {
        MainActivity main = openForm();
        java.math.BigDecimal before = balance();
        // The same 200 transfer as above is paid and then cancelled from its confirmation screen.
        recipientForm(main, "200").findViewById(R.id.btn_save).performClick();
        ProgramRunner.waitFor(() -> SigueAtmSteps.shown(main, ConfirmSiguePaymentFragment.class) != null);
        View confirm = SigueAtmSteps.shown(main, ConfirmSiguePaymentFragment.class).getView();
        ((CheckBox) confirm.findViewById(R.id.chk_agreement)).setChecked(true);
        confirm.findViewById(R.id.tvConfirm).performClick();
        ProgramRunner.waitFor(() -> SigueAtmSteps.shown(main, Sigue_Confirmation_Screen.class) != null);
        ProgramRunner.idle();
        SigueAtmSteps.shown(main, Sigue_Confirmation_Screen.class).getView().findViewById(R.id.btn_cancel_transaction).performClick();
        SigueAtmSteps.waitForDialog(main.getString(R.string.IDS_CANCEL_PAYMENT_CONFIRMATION));
        ((android.app.AlertDialog) ShadowDialog.getLatestDialog()).getButton(android.content.DialogInterface.BUTTON_POSITIVE).performClick();
        SigueAtmSteps.waitForToast(main.getString(R.string.IDS_SUCCESS_TITLE));
        assertEquals("Cancelled", SigueAtmSteps.last("sigueOrders").get("status").getAsString());
        // The 204.99 paid is refunded in full, so the balance equals its value before the
        // transfer.
        assertEquals(before, balance());
    }
}
