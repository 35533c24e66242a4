/*
 * Drives a three-stage dialog on one PIN layout. The stage, set through setStage before the dialog
 * is shown, decides which texts and fields showStage reveals; onResume starts fingerprint
 * listening only in the FINGERPRINT stage, and onPause always stops it. cancellationSignal doubles
 * as the listening flag: the callbacks and stopListening clear it, so the error a cancel raises
 * can be told apart from a real error. Results go through report, which dismisses the dialog
 * before passing the result on.
 */
package com.brimevik.fingerprint;

import android.app.Activity;
import android.app.DialogFragment;
import android.os.Bundle;
import android.text.InputType;
import android.text.method.PasswordTransformationMethod;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.widget.Toast;

import androidx.core.hardware.fingerprint.FingerprintManagerCompat;
import androidx.core.os.CancellationSignal;

import com.brimevik.R;
import com.brimevik.databinding.EnterPinBinding;
import com.brimevik.util.LogFile;
import com.brimevik.view.activity.MainActivity;

/**
 * Confirms the user before a money action, by fingerprint or by PIN. The result goes to the host's
 * MainActivity.onPurchased: "withFingerprint" after a recognised fingerprint (the screens then use
 * the stored PIN), otherwise the PIN the user typed. Without usable fingerprint hardware, or after
 * a fingerprint error, the dialog asks for the PIN.
 */
public class MainFingerprintAuthenticationDialogFragment extends DialogFragment {

    public enum Stage {
        FINGERPRINT,
        NEW_FINGERPRINT_ENROLLED,
        PASSWORD
    }

    private static final String TAG = "FingerprintDialog";

    /**
     * Stays FINGERPRINT unless setStage is called before the view is created; later calls change
     * only the field until showStage runs.
     */
    private Stage stage = Stage.FINGERPRINT;
    private FingerprintManagerCompat.CryptoObject cryptoObject;
    /**
     * Non-null only while a fingerprint scan is in progress.
     */
    private CancellationSignal cancellationSignal;
    private EnterPinBinding binding;

    public MainFingerprintAuthenticationDialogFragment() {
    }

    public void setCryptoObject(FingerprintManagerCompat.CryptoObject cryptoObject) {
        this.cryptoObject = cryptoObject;
    }

    public void setStage(Stage stage) {
        this.stage = stage;
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        if (getDialog() != null) {
            getDialog().requestWindowFeature(Window.FEATURE_NO_TITLE);
        }
        binding = EnterPinBinding.inflate(inflater, container, false);
        // Numeric keypad with masked digits.
        binding.pinEditText.setInputType(InputType.TYPE_CLASS_NUMBER | InputType.TYPE_NUMBER_VARIATION_PASSWORD);
        binding.pinEditText.setTransformationMethod(PasswordTransformationMethod.getInstance());
        binding.okBtn.setOnClickListener(v -> {
            // In the fingerprint stage the OK button reads "use PIN": it stops the scan and
            // switches to PIN entry.
            if (stage == Stage.FINGERPRINT) {
                stopListening();
                showStage(Stage.PASSWORD);
            } else {
                verifyPin();
            }
        });
        binding.cancelBtn.setOnClickListener(v -> dismiss());
        // Applies a stage set before inflation, now that the binding exists.
        showStage(stage);
        return binding.getRoot();
    }

    @Override
    public void onResume() {
        super.onResume();
        // Listening restarts on each resume; no hardware or no enrolled finger drops straight to
        // PIN entry.
        if (stage == Stage.FINGERPRINT && !startListening()) {
            showStage(Stage.PASSWORD);
        }
    }

    @Override
    public void onPause() {
        super.onPause();
        // Frees the sensor whenever the dialog leaves the foreground.
        stopListening();
    }

    private void showStage(Stage newStage) {
        stage = newStage;
        // Before onCreateView only the stage is stored; the call in onCreateView applies its texts
        // later.
        if (binding == null) {
            return;
        }
        switch (stage) {
            case FINGERPRINT:
                binding.enterPin.setText(R.string.fingerprint_description);
                binding.pinEditText.setVisibility(View.GONE);
                binding.imgPin.setVisibility(View.GONE);
                binding.okBtn.setText(R.string.use_pin);
                break;
            case NEW_FINGERPRINT_ENROLLED:
                binding.enterPin.setText(R.string.new_fingerprint_enrolled_description);
                showPinEntry();
                break;
            case PASSWORD:
                binding.enterPin.setText(R.string.IDS_ENTER_PIN);
                showPinEntry();
                break;
        }
    }

    private void showPinEntry() {
        binding.pinEditText.setVisibility(View.VISIBLE);
        binding.okBtn.setText(android.R.string.ok);
        binding.pinEditText.requestFocus();
    }

    private boolean startListening() {
        Activity activity = getActivity();
        if (activity == null) {
            return false;
        }
        FingerprintManagerCompat fingerprintManager = FingerprintManagerCompat.from(activity);
        // Returns false without starting a scan, so the caller falls back to the PIN.
        if (!fingerprintManager.isHardwareDetected() || !fingerprintManager.hasEnrolledFingerprints()) {
            return false;
        }
        cancellationSignal = new CancellationSignal();
        fingerprintManager.authenticate(cryptoObject, 0, cancellationSignal, new FingerprintManagerCompat.AuthenticationCallback() {
            @Override
            public void onAuthenticationSucceeded(FingerprintManagerCompat.AuthenticationResult result) {
                // Cleared first so a later stopListening finds nothing to cancel.
                cancellationSignal = null;
                report("withFingerprint");
            }

            @Override
            public void onAuthenticationError(int errMsgId, CharSequence errString) {
                // stopListening nulls the signal before cancelling, so the error raised by that
                // cancel is ignored here; only an unrequested error switches to PIN entry.
                if (cancellationSignal != null) {
                    cancellationSignal = null;
                    showStage(Stage.PASSWORD);
                }
            }
        }, null);
        return true;
    }

    private void stopListening() {
        if (cancellationSignal != null) {
            // Nulling before cancel is what lets onAuthenticationError recognise a cancel this
            // dialog started itself.
            CancellationSignal signal = cancellationSignal;
            cancellationSignal = null;
            signal.cancel();
        }
    }

    private void verifyPin() {
        // Surrounding spaces are trimmed; a blank entry shows a toast and keeps the dialog open.
        String pin = binding.pinEditText.getText() != null ? binding.pinEditText.getText().toString().trim() : "";
        if (pin.isEmpty()) {
            Toast.makeText(getActivity(), getString(R.string.IDS_EMPTY_PIN), Toast.LENGTH_SHORT).show();
            return;
        }
        // Only this stage creates a key, and only when hosted by MainActivity.
        if (stage == Stage.NEW_FINGERPRINT_ENROLLED && getActivity() instanceof MainActivity) {
            // A new key lets the next confirmation use the newly enrolled fingerprint.
            try {
                ((MainActivity) getActivity()).createKey("default_key");
            } catch (RuntimeException e) {
                // A failed key creation is logged and the typed PIN is still reported.
                LogFile.d(TAG, "createKey: " + e.getMessage());
            }
        }
        report(pin);
    }

    private void report(String message) {
        // Taken before dismiss so the result can still reach the host while the fragment is being
        // removed.
        Activity activity = getActivity();
        dismiss();
        // Any other host gets no result, though the dialog still closes.
        if (activity instanceof MainActivity) {
            ((MainActivity) activity).onPurchased(message);
        }
    }
}
