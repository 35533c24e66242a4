/*
 * Reads a wallet number from a QR code through the camera and opens the send money screen with it.
 * The camera can be started from three places: the surface becoming available, the permission
 * result and onResume. startCamera ignores calls while a camera is open or the permission is
 * missing, so the three paths can overlap without opening the camera twice. Each preview frame
 * goes to onPreviewFrame, which tries to decode a QR code and skips frames where none is found.
 * The first decoded text sets scanned, releases the camera and replaces this screen. onPause and
 * surface destruction release the camera; onResume reopens it until a code has been read.
 */
package com.brimevik.view.fragments.wallet.sendmoney;

import android.Manifest;
import android.app.Activity;
import android.content.pm.PackageManager;
import android.graphics.SurfaceTexture;
import android.hardware.Camera;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.TextureView;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Toast;

import androidx.core.app.ActivityCompat;
import androidx.core.content.ContextCompat;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;
import androidx.fragment.app.FragmentTransaction;

import com.brimevik.R;
import com.brimevik.appdata.AppData;
import com.brimevik.databinding.FragmentBarcodeScannerBinding;
import com.brimevik.util.Constants;
import com.brimevik.util.Utils;
import com.google.zxing.BinaryBitmap;
import com.google.zxing.PlanarYUVLuminanceSource;
import com.google.zxing.Result;
import com.google.zxing.common.HybridBinarizer;
import com.google.zxing.qrcode.QRCodeReader;

/**
 * Pays by scanning the QR code another wallet shows (RequestQRCodeFragment encodes the wallet
 * number): the camera preview is decoded frame by frame, and the number found opens
 * MoveMoneyFragment_New as its "contactNumber".
 */
public class QRCodeScanFragment extends Fragment implements TextureView.SurfaceTextureListener, Camera.PreviewCallback {
    /**
     * Request code that ties the permission result back to this fragment's camera request.
     */
    private static final int CAMERA_REQUEST_CODE = 9394;
    private FragmentBarcodeScannerBinding binding;
    private Activity activity;
    /**
     * Null whenever the camera is released; startCamera opens it only when this is null.
     */
    private Camera camera;
    /**
     * Created in code and placed in previewView; its SurfaceTexture is the preview target.
     */
    private TextureView textureView;
    /**
     * Once true, frames are ignored and onResume no longer restarts the camera.
     */
    private boolean scanned = false;

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        activity = getActivity();
        // Reset on each view creation, so returning to this screen from the back stack scans
        // again.
        scanned = false;
        binding = FragmentBarcodeScannerBinding.inflate(inflater, container, false);
        Constants.setHeaderContent(activity, binding.getRoot(), 5);
        binding.header.pageTitle.setVisibility(View.VISIBLE);
        binding.header.pageTitle.setText(Utils.capSentence(activity.getString(R.string.IDS_SEND_MONEY_QR_Code), true));
        textureView = new TextureView(activity);
        textureView.setSurfaceTextureListener(this);
        // The TextureView fills previewView, and this fragment receives its surface callbacks.
        binding.previewView.addView(textureView, new ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT));
        if (ContextCompat.checkSelfPermission(activity, Manifest.permission.CAMERA) != PackageManager.PERMISSION_GRANTED) {
            // If the permission is already granted, no request is made and the camera starts in
            // onSurfaceTextureAvailable.
            requestPermissions(new String[]{Manifest.permission.CAMERA}, CAMERA_REQUEST_CODE);
        }
        return binding.getRoot();
    }

    @Override
    public void onRequestPermissionsResult(int requestCode, String[] permissions, int[] grantResults) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);
        // The camera starts here only for this request code, a grant, and a surface that already
        // exists; otherwise onSurfaceTextureAvailable starts it later.
        if (requestCode == CAMERA_REQUEST_CODE && grantResults.length > 0 && grantResults[0] == PackageManager.PERMISSION_GRANTED
                && textureView.isAvailable()) {
            startCamera(textureView.getSurfaceTexture());
        }
    }

    private void startCamera(SurfaceTexture surface) {
        // Returns early if a camera is already open or the permission is missing, so repeated
        // start paths are harmless.
        if (camera != null || ActivityCompat.checkSelfPermission(activity, Manifest.permission.CAMERA) != PackageManager.PERMISSION_GRANTED) {
            return;
        }
        try {
            // Camera.open() opens the first back-facing camera and returns null when the device
            // has none.
            camera = Camera.open();
            if (camera == null) return;
            // Rotates the preview by 90 degrees for display in portrait; the frames passed to
            // onPreviewFrame are not rotated.
            camera.setDisplayOrientation(90);
            camera.setPreviewTexture(surface);
            // Each preview frame is delivered to onPreviewFrame on this fragment.
            camera.setPreviewCallback(this);
            camera.startPreview();
        } catch (Exception e) {
            e.printStackTrace();
            // If opening or starting the camera fails, the exception message is shown and camera
            // may stay set, so later starts return early.
            Toast.makeText(activity, e.getMessage(), Toast.LENGTH_SHORT).show();
        }
    }

    private void stopCamera() {
        if (camera != null) {
            // The callback is removed before stopping and releasing, so no frame arrives for a
            // released camera.
            camera.setPreviewCallback(null);
            camera.stopPreview();
            camera.release();
            // Cleared so a later startCamera can open the camera again.
            camera = null;
        }
    }

    @Override
    public void onPreviewFrame(byte[] data, Camera camera) {
        // Frames that arrive after a successful scan are dropped.
        if (scanned) return;
        try {
            // Preview frames use the default NV21 layout, whose first width times height bytes are
            // luminance, which is all the reader needs.
            Camera.Size size = camera.getParameters().getPreviewSize();
            // The whole frame is used, from offset 0,0 at full width and height, and is not
            // mirrored.
            PlanarYUVLuminanceSource source = new PlanarYUVLuminanceSource(data, size.width, size.height, 0, 0, size.width, size.height, false);
            // decode throws when a frame holds no readable QR code; the catch skips that frame and
            // waits for the next.
            Result result = new QRCodeReader().decode(new BinaryBitmap(new HybridBinarizer(source)));
            onScanned(result.getText());
        } catch (Exception e) {
        }
    }

    private void onScanned(String walletNumber) {
        // Set first so frames still in flight are ignored.
        scanned = true;
        // The camera is released before leaving the screen.
        stopCamera();
        Fragment fragment = new MoveMoneyFragment_New();
        Bundle bundle = new Bundle();
        // Surrounding whitespace is trimmed from the decoded text before it is passed as
        // "contactNumber".
        bundle.putString("contactNumber", walletNumber.trim());
        fragment.setArguments(bundle);
        FragmentTransaction transaction = ((FragmentActivity) activity).getSupportFragmentManager().beginTransaction();
        transaction.replace(R.id.frame_container, fragment, fragment.getClass().getSimpleName());
        // The back stack entry lets Back return to the scanner, where onCreateView resets scanned.
        transaction.addToBackStack(fragment.getClass().getSimpleName());
        transaction.commit();
    }

    @Override
    public void onSurfaceTextureAvailable(SurfaceTexture surface, int width, int height) {
        // This is the usual start path when the permission is already granted.
        startCamera(surface);
    }

    @Override
    public void onSurfaceTextureSizeChanged(SurfaceTexture surface, int width, int height) {
    }

    @Override
    public boolean onSurfaceTextureDestroyed(SurfaceTexture surface) {
        // Releasing here stops preview frames once the surface is gone.
        stopCamera();
        // Returning true lets the TextureView release its SurfaceTexture.
        return true;
    }

    @Override
    public void onSurfaceTextureUpdated(SurfaceTexture surface) {
    }

    @Override
    public void onPause() {
        super.onPause();
        // The camera is released on pause so it is not held while the screen is hidden.
        stopCamera();
        AppData.activityPaused();
    }

    @Override
    public void onResume() {
        super.onResume();
        AppData.activityResumed();
        // Restarts the preview after a pause unless a code was already read; if the surface is not
        // ready yet, onSurfaceTextureAvailable starts it.
        if (!scanned && textureView.isAvailable()) {
            startCamera(textureView.getSurfaceTexture());
        }
    }
}
