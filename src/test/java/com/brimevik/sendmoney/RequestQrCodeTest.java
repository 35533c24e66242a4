/*
 * Drives the request-funds QR code screen through the real UI under Robolectric and checks the
 * results against the test backend's stored account. A private open() signs in, taps the request
 * tiles and waits until the screen has filled its e-mail field, so each test starts from a loaded
 * screen. The tests then e-mail the code, check the empty-address toast, and print the page to a
 * PDF in the cache directory whose bytes are inspected.
 */
package com.brimevik.sendmoney;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import com.brimevik.ProgramRunner;
import com.brimevik.R;
import com.brimevik.backend.Account;
import com.brimevik.view.activity.MainActivity;
import com.brimevik.view.fragments.wallet.requestfunds.RequestQRCodeFragment;

import com.google.gson.JsonArray;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowToast;

import java.io.File;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;

/** Request funds by QR code: the own wallet's code, e-mailed or printed (request grid tile). */
@RunWith(RobolectricTestRunner.class)
public class RequestQrCodeTest {

    private MainActivity open() throws Exception {
        MainActivity main = SendMoneyNav.signIn();
        SendMoneyNav.openRequestTile(main, R.string.IDS_REQUEST_FUND_QR_Code);
        // Waiting on both the fragment and a non-empty e-mail field means the screen's own loading
        // has finished before a test overwrites or clears that field.
        ProgramRunner.waitFor(() -> ProgramRunner.currentFragment(main) instanceof RequestQRCodeFragment
                && ((TextView) main.findViewById(R.id.et_Email)).getText().length() > 0);
        ProgramRunner.idle();
        return main;
    }

    @Test
    public void emailsTheQrCode() throws Exception {
        MainActivity main = open();
        assertNotNull(main.findViewById(R.id.rv_imageSnap).findViewById(R.id.img_qr_image));
        // the card behind the code is the channel's picture from the server
        ImageView card = main.findViewById(R.id.mainView);
        // 320 is the intrinsic width the card picture must have, so this passes only once the
        // downloaded picture has been set on the card.
        ProgramRunner.waitFor(() -> card.getDrawable() != null && card.getDrawable().getIntrinsicWidth() == 320);
        ((EditText) main.findViewById(R.id.et_Email)).setText("pat.doe@mail.example");
        main.findViewById(R.id.tv_email_qr_code).performClick();
        // The send completes asynchronously, so the test waits for the success toast before
        // reading the backend's list of sent mails.
        ProgramRunner.waitFor(() -> main.getString(R.string.IDS_REQUEST_FUND_QR_Send_Email_Success).equals(ShadowToast.getTextOfLatestToast()));
        JsonArray mails = ProgramRunner.backend().getStore().account(ProgramRunner.USER).list("sentEmails");
        assertEquals("pat.doe@mail.example", Account.str(mails.get(mails.size() - 1).getAsJsonObject(), "to"));
    }

    @Test
    public void emptyEmailIsChecked() throws Exception {
        MainActivity main = open();
        ((EditText) main.findViewById(R.id.et_Email)).setText("");
        main.findViewById(R.id.tv_email_qr_code).performClick();
        // Asserted without waiting, because the empty address gets its toast during the click
        // itself.
        assertEquals(main.getString(R.string.IDS_REQUEST_FUND_QR_Code_Email_Desc), ShadowToast.getTextOfLatestToast());
    }

    @Test
    public void printsTheQrCodePage() throws Exception {
        MainActivity main = open();
        shadowOf(main.getApplication()).grantPermissions(Manifest.permission.READ_EXTERNAL_STORAGE,
                Manifest.permission.WRITE_EXTERNAL_STORAGE);
        main.findViewById(R.id.tv_print_qr_code).performClick();
        File pdf = new File(main.getCacheDir(), "test.pdf");
        ProgramRunner.waitFor(pdf::exists);
        ProgramRunner.idle();
        // ISO-8859-1 maps each byte to exactly one character, so binary image data cannot break
        // the decoding and the PDF keywords are matched byte for byte.
        String text = new String(Files.readAllBytes(pdf.toPath()), StandardCharsets.ISO_8859_1);
        String mdn = ProgramRunner.backend().getStore().account(ProgramRunner.USER).str("mdn");
        assertTrue(text, text.startsWith("%PDF") && text.contains("wallet " + mdn));
        // the page draws the snapshot the app sent, at the snapshot's size
        View snapshot = main.findViewById(R.id.rv_imageSnap);
        // The image object must carry exactly the snapshot view's pixel width and height, and
        // "/Im1 Do" is the operator that paints it on the page.
        assertTrue(text, text.contains("/Subtype /Image /Width " + snapshot.getWidth() + " /Height " + snapshot.getHeight())
                && text.contains("/Im1 Do"));
    }
}
