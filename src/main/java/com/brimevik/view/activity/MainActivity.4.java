package com.brimevik.view.activity;

import android.Manifest;
import android.app.Activity;
import android.app.AlertDialog;
import android.app.KeyguardManager;
import android.app.NotificationManager;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.SharedPreferences;
import android.content.pm.PackageManager;
import android.location.LocationManager;
import android.os.Build;
import android.os.Bundle;
import android.security.keystore.KeyGenParameterSpec;
import android.security.keystore.KeyProperties;
import android.text.TextUtils;
import android.view.View;
import androidx.core.app.ActivityCompat;
import androidx.core.app.RemoteInput;
import androidx.core.content.ContextCompat;
import androidx.core.hardware.fingerprint.FingerprintManagerCompat;
import androidx.localbroadcastmanager.content.LocalBroadcastManager;
import com.google.android.gms.common.GoogleApiAvailability;
import com.google.android.gms.common.api.GoogleApiClient;
import com.google.android.gms.wearable.MessageApi;
import com.google.android.gms.wearable.Node;
import com.google.android.gms.wearable.NodeApi;
import com.google.android.gms.wearable.Wearable;
import com.brimevik.R;
import com.brimevik.baseUI.BaseActivity;
import com.brimevik.fingerprint.MainFingerprintAuthenticationDialogFragment;
import com.brimevik.util.LogFile;
import com.brimevik.util.Utils;
import com.brimevik.view.fragments.cardtronics.AtmTransactionDashboardFragment;
import com.brimevik.view.fragments.settings.ReferAFriendFragment;
import java.io.IOException;
import java.security.InvalidAlgorithmParameterException;
import java.security.InvalidKeyException;
import java.security.KeyStore;
import java.security.KeyStoreException;
import java.security.NoSuchAlgorithmException;
import java.security.UnrecoverableKeyException;
import java.security.cert.CertificateException;

import javax.crypto.Cipher;
import javax.crypto.KeyGenerator;
import javax.crypto.NoSuchPaddingException;
import javax.crypto.SecretKey;

import org.json.JSONException;
import org.json.JSONObject;

public class MainActivity extends BaseActivity implements View.OnClickListener, GoogleApiClient.ConnectionCallbacks,
        GoogleApiClient.OnConnectionFailedListener {
    public static MainActivity instanse;
    private static final String TAG = MainActivity.class.getName();
    SharedPreferences sf;
    private Activity act;

    private void clearExistingNotifications() {
        processInlineReply(getIntent());
        int notificationId = getIntent().getIntExtra("notificationId", 0);
        NotificationManager nm = (NotificationManager) getSystemService(Context.NOTIFICATION_SERVICE);
        nm.cancel(notificationId);
    }

    @Override
    protected void onNewIntent(Intent intent) {
        super.onNewIntent(intent);
        if(Info.isNeedToRecreateActivity){
            Info.isNeedToRecreateActivity = false;
            recreate();
        }
        processInlineReply(intent);
    }

    private void processInlineReply(Intent intent) {

        Bundle remoteInput = RemoteInput.getResultsFromIntent(intent);

        if (remoteInput != null) {
            CharSequence dclineText = remoteInput.getCharSequence("DECLINE");
            CharSequence acceptText = remoteInput.getCharSequence("ACCEPT");
            String transId = intent.getStringExtra("TransactionId");
            String statusVAlue = "false";
            String statusText;
            if (acceptText != null) {
                statusText = acceptText.toString();
                statusVAlue  = "true";
            } else {
                statusText = dclineText != null ? dclineText.toString() : "";
            }

            CallPendingPaymentApi(statusText,transId,statusVAlue);
        }
    }

    public boolean CheckReadContactsPermission() {
        int result = ContextCompat.checkSelfPermission(act,
                Manifest.permission.READ_CONTACTS);
        return result == PackageManager.PERMISSION_GRANTED;
    }

    public void requestReadContactsPermission() {
        ActivityCompat.requestPermissions(MainActivity.this,
                new String[]{Manifest.permission.READ_CONTACTS},
                2);
    }

    public void requestLocationPermission(){
        ActivityCompat.requestPermissions(MainActivity.this,
                new String[]{Manifest.permission.ACCESS_FINE_LOCATION, Manifest.permission.ACCESS_COARSE_LOCATION},
                2021);
    }


    @Override
    public void onRequestPermissionsResult(int requestCode, String[] permissions, int[] grantResults) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);

        switch (requestCode) {
            case 2:
                if (grantResults[0] == PackageManager.PERMISSION_GRANTED) {
                    if (getSupportFragmentManager().findFragmentById(R.id.frame_container) instanceof ReferAFriendFragment) {
                    }
                }
                break;
            case 2021:
                try {
                    if (grantResults[0] == PackageManager.PERMISSION_GRANTED) {
                        if(!isLocationEnabled()){
                            showGPSNotEnabledDialog();
                        }else{
                            AtmTransactionDashboardFragment atmTransactionDashboardFragment = ((AtmTransactionDashboardFragment)getSupportFragmentManager().findFragmentById(R.id.frame_container));
                            atmTransactionDashboardFragment.setUpLocationListener();
                        }
                    } else {
                        try {
                            AtmTransactionDashboardFragment atmTransactionDashboardFragment = ((AtmTransactionDashboardFragment)getSupportFragmentManager().findFragmentById(R.id.frame_container));
                            atmTransactionDashboardFragment.setCurrentLocationCheckToFalse();
                        } catch (Exception e){
                            e.printStackTrace();
                        }
                    }
                } catch (Exception e){
                    e.printStackTrace();
                }
                break;
        }
    }

    public void showGPSNotEnabledDialog() {
        AlertDialog.Builder builder = new AlertDialog.Builder(instanse);
        builder.setCancelable(true);
        builder.setTitle(getString(R.string.permission_required));
        builder.setMessage(getString(R.string.permission_location_required));
        builder.setPositiveButton(android.R.string.yes, (dialog, which) -> {
            dialog.cancel();
            startActivity(new Intent(android.provider.Settings.ACTION_LOCATION_SOURCE_SETTINGS));
        });
        builder.create().show();
    }

    private void showMessageOKCancel(String message, DialogInterface.OnClickListener okListener) {
        new AlertDialog.Builder(this)
                .setMessage(message)
                .setPositiveButton("OK", okListener)
                .setNegativeButton("Cancel", null)
                .create()
                .show();
    }


    public boolean isLocationEnabled() {
        LocationManager locationManager = (LocationManager) getSystemService(Context.LOCATION_SERVICE);
        return locationManager.isProviderEnabled(LocationManager.GPS_PROVIDER)
                || locationManager.isProviderEnabled(LocationManager.NETWORK_PROVIDER);
    }

    private void setAlert() {

        AlertDialog.Builder builder = new AlertDialog.Builder(instanse);
        builder.setCancelable(true);
        builder.setTitle(getString(R.string.permission_required));
        builder.setMessage(getString(R.string.permission_required_common));
        builder.setPositiveButton(android.R.string.yes,
                new DialogInterface.OnClickListener() {

                    public void onClick(DialogInterface dialog, int which) {

                    }
                });

        builder.create().show();
    }

    public boolean getPin() {
        boolean FingerInfo = false;
        try {
            if (Build.VERSION.SDK_INT < Build.VERSION_CODES.M) {
                return FingerInfo;
            }
            // If fingerprint hardware is not available, we won't bother setting up a key.
            FingerprintManagerCompat fingerprintManager = FingerprintManagerCompat.from(this);
            if (fingerprintManager.isHardwareDetected()) {
                if (getPermission()) {
                    createKey("default_key");
                    FingerInfo = true;
                }
            } else {
                if (fingerprintManager.hasEnrolledFingerprints()) {
                    FingerInfo = true;
                }
            }
        }catch (RuntimeException e){
            LogFile.d(TAG, "getPin: "+e.getMessage());
        }
        return FingerInfo;
    }

    private boolean getPermission() {
        boolean isAuthenticatable = false;
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
            KeyguardManager keyguardManager = getSystemService(KeyguardManager.class);
            if (!keyguardManager.isKeyguardSecure()) {
                LogFile.d("Key guard manager : ", "Key guard manager");
            } else {
                isAuthenticatable = true;
            }
        }
        return isAuthenticatable;
    }

    public void setShippingFingerPrint() {
        boolean fingerPrintRegistered = TextUtils.isEmpty(new Utils(this).decryptInfo(sf.getString("Pin", "")));

        boolean authenticationAvailable = false;
        Cipher cipher = null;
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
            try {
                // Cipher used to check the stored key.
                cipher = Cipher.getInstance(KeyProperties.KEY_ALGORITHM_AES + "/"
                        + KeyProperties.BLOCK_MODE_CBC + "/"
                        + KeyProperties.ENCRYPTION_PADDING_PKCS7);
            } catch (NoSuchAlgorithmException |
                    NoSuchPaddingException e) {
                throw new RuntimeException("Failed to get an instance of Cipher", e);
            }

            try {
                mKeyStore.load(null);

                SecretKey key = (SecretKey)
                        mKeyStore.getKey("default_key", null);
                // Test whether our key is valid:
                cipher.init(Cipher.ENCRYPT_MODE, key);
                authenticationAvailable = true;
            } catch (KeyStoreException | CertificateException | UnrecoverableKeyException
                    | IOException | NoSuchAlgorithmException | InvalidKeyException e) {
                // The key is missing or invalid, so a new fingerprint has to be enrolled.
            }
        }

        if (fingerPrintRegistered) {
            MainFingerprintAuthenticationDialogFragment fragment
                    = new MainFingerprintAuthenticationDialogFragment();
            fragment.setCryptoObject(new FingerprintManagerCompat.CryptoObject(cipher));
            fragment.setStage(
                    MainFingerprintAuthenticationDialogFragment.Stage.PASSWORD);
            fragment.show(getFragmentManager(), "myFragment");
        } else if (authenticationAvailable) {
            MainFingerprintAuthenticationDialogFragment fragment
                    = new MainFingerprintAuthenticationDialogFragment();
            fragment.setCryptoObject(new FingerprintManagerCompat.CryptoObject(cipher));

            boolean useFingerprintPreference = sf
                    .getBoolean(getString(R.string.use_fingerprint_to_authenticate_key),
                            false);
            if (useFingerprintPreference) {
                fragment.setStage(
                        MainFingerprintAuthenticationDialogFragment.Stage.FINGERPRINT);
            } else {
                fragment.setStage(
                        MainFingerprintAuthenticationDialogFragment.Stage.FINGERPRINT);
            }
            fragment.show(getFragmentManager(), "myFragment");
        } else {
            // Prompt for new finger
            MainFingerprintAuthenticationDialogFragment fragment
                    = new MainFingerprintAuthenticationDialogFragment();
            fragment.setCryptoObject(new FingerprintManagerCompat.CryptoObject(cipher));
            fragment.setStage(
                    MainFingerprintAuthenticationDialogFragment.Stage.NEW_FINGERPRINT_ENROLLED);
            fragment.show(getFragmentManager(), "myFragment");
        }

    }

    public void fingerPrintAlert() {
        boolean authenticationAvailable = false;
        Cipher cipher = null;
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
            try {
                cipher = Cipher.getInstance(KeyProperties.KEY_ALGORITHM_AES + "/"
                        + KeyProperties.BLOCK_MODE_CBC + "/"
                        + KeyProperties.ENCRYPTION_PADDING_PKCS7);
            } catch (NoSuchAlgorithmException |
                    NoSuchPaddingException e) {
                throw new RuntimeException("Failed to get an instance of Cipher", e);
            }
            try {
                mKeyStore.load(null);
                SecretKey key = (SecretKey)
                        mKeyStore.getKey("default_key", null);
                // Test whether our key is valid:
                cipher.init(Cipher.ENCRYPT_MODE, key);
                authenticationAvailable = true;
            } catch (KeyStoreException | CertificateException | UnrecoverableKeyException
                    | IOException | NoSuchAlgorithmException | InvalidKeyException e) {
                // The key is missing or invalid, so a new fingerprint has to be enrolled.
            }
        }

        if (authenticationAvailable) {
            MainFingerprintAuthenticationDialogFragment fragment
                    = new MainFingerprintAuthenticationDialogFragment();
            fragment.setCryptoObject(new FingerprintManagerCompat.CryptoObject(cipher));
            boolean useFingerprintPreference = sf
                    .getBoolean(getString(R.string.use_fingerprint_to_authenticate_key),
                            false);
            if (useFingerprintPreference) {
                fragment.setStage(
                        MainFingerprintAuthenticationDialogFragment.Stage.FINGERPRINT);
            } else {
                fragment.setStage(
                        MainFingerprintAuthenticationDialogFragment.Stage.FINGERPRINT);
            }
            fragment.show(getFragmentManager(), "myFragment");
        } else {
            // Prompt for new finger
            MainFingerprintAuthenticationDialogFragment fragment
                    = new MainFingerprintAuthenticationDialogFragment();
            fragment.setCryptoObject(new FingerprintManagerCompat.CryptoObject(cipher));
            fragment.setStage(
                    MainFingerprintAuthenticationDialogFragment.Stage.NEW_FINGERPRINT_ENROLLED);
            fragment.show(getFragmentManager(), "myFragment");
        }

    }

    @Override
    public void onConnected(Bundle bundle) {
        JSONObject loginInfo = new JSONObject();
        try {
            loginInfo.put("SecurityCode", Info.getPreferenceItem(act, "SecurityCode", null));
            loginInfo.put("MobileNo", Info.getPreferenceItem(act, "MobileNo", null));
            loginInfo.put("Login", true);
            loginInfo.put("AccountType", Info.getPreferenceItem(act, "LinkedAcc", ""));
        } catch (JSONException e) {
        }
        String message = loginInfo.toString();
        // Send the login details to the connected wearable nodes
        new SendToDataLayerThread("/message_path", message).start();
    }

    private boolean checkPlayServices() {
        GoogleApiAvailability apiAvailability = GoogleApiAvailability.getInstance();
        int resultCode = apiAvailability.isGooglePlayServicesAvailable(this);
        if (resultCode != 0) {
            if (apiAvailability.isUserResolvableError(resultCode)) {
                apiAvailability.getErrorDialog(this, resultCode, 9000).show();
            } else {
                LogFile.i(TAG, "This device is not supported.");
                finish();
            }
            return false;
        }
        return true;
    }

    public void onPurchased(String message) {
        LocalBroadcastManager.getInstance(act).sendBroadcast(new Intent("Load_FingerPrint").putExtra("message", message));
        LocalBroadcastManager.getInstance(act).sendBroadcast(new Intent("Request_FingerPrint").putExtra("message", message));
        LocalBroadcastManager.getInstance(act).sendBroadcast(new Intent("Move_FingerPrint").putExtra("message", message));
        LocalBroadcastManager.getInstance(act).sendBroadcast(new Intent("MoveDebit_FingerPrint").putExtra("message", message));
        LocalBroadcastManager.getInstance(act).sendBroadcast(new Intent("Add_Edit_FingerPrint").putExtra("message", message));
        LocalBroadcastManager.getInstance(act).sendBroadcast(new Intent("Delete_Address_FingerPrint").putExtra("message", message));
        LocalBroadcastManager.getInstance(act).sendBroadcast(new Intent("Pending_FingerPrint").putExtra("message", message));
        LocalBroadcastManager.getInstance(act).sendBroadcast(new Intent("Schedule_FingerPrint").putExtra("message", message));
        LocalBroadcastManager.getInstance(act).sendBroadcast(new Intent("ForgotPin_FingerPrint").putExtra("message", message));
        LocalBroadcastManager.getInstance(act).sendBroadcast(new Intent("DebitPin_FingerPrint").putExtra("message", message));
        LocalBroadcastManager.getInstance(act).sendBroadcast(new Intent("MoveWallet_FingerPrint").putExtra("message", message));
        LocalBroadcastManager.getInstance(act).sendBroadcast(new Intent("MoveMoney_FingerPrint").putExtra("message", message));
        LocalBroadcastManager.getInstance(act).sendBroadcast(new Intent("Add_Custom_Notification_FingerPrint").putExtra("message", message));
        LocalBroadcastManager.getInstance(act).sendBroadcast(new Intent("Any_Debit_Card_FingerPrint").putExtra("message", message));
    }

    class SendToDataLayerThread extends Thread {
        String path;
        String message;

        SendToDataLayerThread(String p, String msg) {
            path = p;
            message = msg;
        }

        public void run() {
            NodeApi.GetConnectedNodesResult nodes = Wearable.NodeApi.getConnectedNodes(googleClient).await();
            for (Node node : nodes.getNodes()) {
                MessageApi.SendMessageResult result = Wearable.MessageApi.sendMessage(googleClient, node.getId(), path, message.getBytes()).await();
                if (result.getStatus().isSuccess()) {
                    LogFile.v("myTag", "Message on " + path + " sent to: " + node.getDisplayName());
                } else {
                    // Log an error
                    LogFile.v("myTag", "ERROR: failed to send Message");
                }
            }
        }
    }

    KeyGenerator mKeyGenerator;
    KeyStore mKeyStore;

    public void createKey(String keyName) {
        KeyGenParameterSpec.Builder builder = null;
        try {
            mKeyStore.load(null);
            // Set the alias of the entry in Android KeyStore where the key will appear.
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
                builder = new KeyGenParameterSpec.Builder(keyName,
                        KeyProperties.PURPOSE_ENCRYPT |
                                KeyProperties.PURPOSE_DECRYPT)
                        .setBlockModes(KeyProperties.BLOCK_MODE_CBC)
                        .setUserAuthenticationRequired(true)
                        .setEncryptionPaddings(
                                KeyProperties.ENCRYPTION_PADDING_PKCS7);
            }

            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
                mKeyGenerator.init(builder.build());
            }

            // Generate the key.
            mKeyGenerator.generateKey();
        } catch (NoSuchAlgorithmException |
                InvalidAlgorithmParameterException
                | CertificateException |
                IOException exc) {
            throw new RuntimeException(exc);
        }
    }
}
