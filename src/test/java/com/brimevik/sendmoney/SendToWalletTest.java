/*
 * Sends wallet-to-wallet payments through the move-money form under Robolectric, with the
 * recipient typed in or filled by scanning a QR code. open() reaches the form through the send
 * grid. fill() types amount, recipient number and PIN and presses send, which shows either a
 * validation toast or a confirmation dialog whose continue button makes the payment. scan() builds
 * a camera preview frame holding a QR code of the recipient's number and feeds it to the scanner
 * fragment's camera. Balances and transactions are then read from the backend's account store.
 */
package com.brimevik.sendmoney;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Dialog;
import android.graphics.SurfaceTexture;
import android.hardware.Camera;
import android.provider.ContactsContract;
import android.view.TextureView;
import android.view.ViewGroup;
import android.widget.EditText;

import com.brimevik.ProgramRunner;
import com.brimevik.R;
import com.brimevik.backend.Account;
import com.brimevik.view.activity.MainActivity;
import com.brimevik.view.fragments.wallet.sendmoney.MoveMoneyFragment_New;
import com.brimevik.view.fragments.wallet.sendmoney.QRCodeScanFragment;
import com.google.zxing.BarcodeFormat;
import com.google.zxing.common.BitMatrix;
import com.google.zxing.qrcode.QRCodeWriter;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.fakes.RoboCursor;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import java.lang.reflect.Field;
import java.math.BigDecimal;
import java.util.Arrays;

/** Send money to another wallet from the wallet hub's send grid; to the wallet of a scanned QR code. */
@RunWith(RobolectricTestRunner.class)
public class SendToWalletTest {

    private MainActivity open() throws Exception {
        MainActivity main = SendMoneyNav.signIn();
        SendMoneyNav.openSendTile(main, R.string.IDS_TO_ANOTHER_WALLET);
        ProgramRunner.waitFor(() -> ProgramRunner.currentFragment(main) instanceof MoveMoneyFragment_New);
        return main;
    }

    private void fill(MainActivity main, String amount, String to, String pin) {
        ((EditText) main.findViewById(R.id.et_amount)).setText(amount);
        ((EditText) main.findViewById(R.id.et_acc_mobile)).setText(to);
        ((EditText) main.findViewById(R.id.et_pin)).setText(pin);
        // idle() lets the click's toast or confirmation dialog appear before the caller inspects
        // it.
        main.findViewById(R.id.request_funds_btn).performClick();
        ProgramRunner.idle();
    }

    @Test
    public void sendsMoneyToAnotherMember() throws Exception {
        MainActivity main = open();
        fill(main, "12.50", "5559876543", "1234");
        Dialog confirm = ShadowDialog.getLatestDialog();
        assertTrue(ProgramRunner.screenText(confirm.getWindow().getDecorView()).contains("5559876543"));
        confirm.findViewById(R.id.tvcontinue).performClick();
        Account account = ProgramRunner.backend().getStore().account(ProgramRunner.USER);
        // The payment completes asynchronously, so the test polls the stored balance; 237.50 is
        // the balance expected once 12.50 has left the wallet, compared with compareTo to ignore
        // scale.
        ProgramRunner.waitFor(() -> SendMoneyNav.balance(account).compareTo(new BigDecimal("237.50")) == 0);
        ProgramRunner.waitFor(() -> !(ProgramRunner.currentFragment(main) instanceof MoveMoneyFragment_New));
        assertTrue(SendMoneyNav.lastTransaction(account).contains("Money sent to Sam Lee"));
    }

    /** The camera hands the scanner a preview frame (NV21) showing the QR code of Sam Lee's wallet number. */
    private void scan(MainActivity main) throws Exception {
        ViewGroup preview = main.findViewById(R.id.preview_view);
        TextureView texture = (TextureView) preview.getChildAt(preview.getChildCount() - 1);
        // Reporting the surface as available by hand runs the fragment's surface callback before
        // its private camera field is read below.
        texture.getSurfaceTextureListener().onSurfaceTextureAvailable(new SurfaceTexture(0), 640, 480);
        Field field = QRCodeScanFragment.class.getDeclaredField("camera");
        field.setAccessible(true);
        Camera camera = (Camera) field.get(ProgramRunner.currentFragment(main));
        Camera.Size size = camera.getParameters().getPreviewSize();
        // The code is square, with the preview height as its side, so it fits the frame
        // vertically; on a 640 by 480 preview it is 480 by 480.
        BitMatrix code = new QRCodeWriter().encode("5559876543", BarcodeFormat.QR_CODE, size.height, size.height);
        // An NV21 frame holds width × height luma bytes followed by a half-size interleaved chroma
        // plane, which makes 1.5 bytes per pixel; 640 by 480 gives 460800 bytes.
        byte[] frame = new byte[size.width * size.height * 3 / 2];
        // 128 is neutral chroma, so once the luma loop has run the frame is plain grey-scale.
        Arrays.fill(frame, (byte) 128);
        for (int y = 0; y < size.height; y++) {
            for (int x = 0; x < size.width; x++) {
                // Only the luma plane is drawn: dark modules become 0 and everything else becomes
                // 255, including the columns right of the code (x from 480 to 639 on a 640-wide
                // preview).
                frame[y * size.width + x] = x < code.getWidth() && code.get(x, y) ? 0 : (byte) 255;
            }
        }
        // Robolectric's camera shadow delivers the frame to the preview callback the fragment
        // registered.
        shadowOf(camera).invokePreviewCallback(frame);
    }

    @Test
    public void paysTheWalletOfAScannedQrCode() throws Exception {
        MainActivity main = SendMoneyNav.signIn();
        shadowOf(main.getApplication()).grantPermissions(Manifest.permission.CAMERA);
        // the user let the app read the phone's contacts (none) earlier, so the send screen asks for no permission each time it opens
        shadowOf(main.getApplication()).grantPermissions(Manifest.permission.READ_CONTACTS);
        // An empty cursor answers the contacts query, so the send form loads with no contacts.
        shadowOf(main.getContentResolver()).setCursor(ContactsContract.CommonDataKinds.Phone.CONTENT_URI, new RoboCursor());
        SendMoneyNav.openSendTile(main, R.string.IDS_SEND_MONEY_QR_Code);
        ProgramRunner.waitFor(() -> ProgramRunner.currentFragment(main) instanceof QRCodeScanFragment);
        scan(main);
        ProgramRunner.waitFor(() -> ProgramRunner.currentFragment(main) instanceof MoveMoneyFragment_New);
        assertEquals("5559876543", ((EditText) main.findViewById(R.id.et_acc_mobile)).getText().toString());
        fill(main, "12.50", "5559876543", "1234");
        ShadowDialog.getLatestDialog().findViewById(R.id.tvcontinue).performClick();
        Account account = ProgramRunner.backend().getStore().account(ProgramRunner.USER);
        ProgramRunner.waitFor(() -> SendMoneyNav.balance(account).compareTo(new BigDecimal("237.50")) == 0);
        assertTrue(SendMoneyNav.lastTransaction(account).contains("Money sent to Sam Lee"));
        // the payment returns to the scanner, which scans again
        ProgramRunner.waitFor(() -> ProgramRunner.currentFragment(main) instanceof QRCodeScanFragment);
        scan(main);
        ProgramRunner.waitFor(() -> ProgramRunner.currentFragment(main) instanceof MoveMoneyFragment_New);
    }

    @Test
    public void nonMemberIsOfferedAnInvitation() throws Exception {
        MainActivity main = open();
        fill(main, "5", "5550001111", "1234");
        ShadowDialog.getLatestDialog().findViewById(R.id.tvcontinue).performClick();
        // The invitation dialog is recognised by its e-mail field, and the unchanged 250.00
        // balance shows nothing was debited.
        ProgramRunner.waitFor(() -> ShadowDialog.getLatestDialog().findViewById(R.id.et_Email) != null);
        Account account = ProgramRunner.backend().getStore().account(ProgramRunner.USER);
        assertEquals(0, SendMoneyNav.balance(account).compareTo(new BigDecimal("250.00")));
    }

    @Test
    public void wrongPinIsRefused() throws Exception {
        MainActivity main = open();
        fill(main, "5", "5559876543", "9999");
        ShadowDialog.getLatestDialog().findViewById(R.id.tvcontinue).performClick();
        ProgramRunner.waitFor(() -> ProgramRunner.screenText(ShadowDialog.getLatestDialog().getWindow().getDecorView()).contains("Invalid PIN"));
        // A refused PIN leaves the user on the send form.
        assertTrue(ProgramRunner.currentFragment(main) instanceof MoveMoneyFragment_New);
    }

    @Test
    public void emptyAmountIsChecked() throws Exception {
        MainActivity main = open();
        fill(main, "", "5559876543", "1234");
        assertEquals(main.getString(R.string.IDS_AMOUNT_VALIDATION), ShadowToast.getTextOfLatestToast());
    }

    @Test
    public void shortPinIsChecked() throws Exception {
        MainActivity main = open();
        fill(main, "5", "5559876543", "12");
        // A two-digit PIN fails the form's own check, so the invalid-PIN toast comes straight from
        // fill's click.
        assertEquals(main.getString(R.string.IDS_INVALID_PIN), ShadowToast.getTextOfLatestToast());
    }
}
