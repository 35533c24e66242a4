/*
 * Asks the server for a payment barcode, draws it as a Code 128 image and counts down to its
 * expiry. generatePayBarCode posts the request, and the reply reaches onEventMainThread through
 * EventBus. That handler starts a CountDownTimer for the span from creation to expiry and renders
 * the barcode. When the timer ends, the button comes back and a dialog offers a fresh code or
 * leaves the screen. The timer field is shared by the reply handler, the dialog and onDestroyView,
 * which cancels it.
 */
package com.brimevik.view.fragments.wallet.sendmoney;

import android.app.Activity;
import android.app.AlertDialog;
import android.graphics.Bitmap;
import android.graphics.Color;
import android.os.Bundle;
import android.os.CountDownTimer;
import android.util.DisplayMetrics;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Toast;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;

import com.android.volley.Request;
import com.brimevik.R;
import com.brimevik.appdata.AppData;
import com.brimevik.databinding.FragmentSendmoneytopaymerchantBinding;
import com.brimevik.model.CustomEvent;
import com.brimevik.model.ModelManager;
import com.brimevik.model.PayMerchant;
import com.brimevik.network.JsonBuilder;
import com.brimevik.network.UrlBuilder;
import com.brimevik.util.Constants;
import com.brimevik.util.Utils;
import com.brimevik.view.activity.ChannelColor;
import com.google.zxing.BarcodeFormat;
import com.google.zxing.EncodeHintType;
import com.google.zxing.common.BitMatrix;
import com.google.zxing.oned.Code128Writer;
import com.google.zxing.qrcode.decoder.ErrorCorrectionLevel;

import de.greenrobot.event.EventBus;

import java.util.Hashtable;

import org.json.JSONException;

/**
 * Pay a merchant from the wallet: shows a Code 128 payment barcode from the server (the payment
 * twin of LoadMoneyToPayMerchant) and counts down to its expiry, then offers a new one.
 */
public class SendMoneyToPayMerchant extends Fragment {
    private FragmentSendmoneytopaymerchantBinding binding;
    private Activity activity;
    /**
     * The single countdown for the barcode on screen, kept so it can be cancelled before a new one
     * starts and when the view is destroyed.
     */
    private CountDownTimer timer;

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        activity = getActivity();
        binding = FragmentSendmoneytopaymerchantBinding.inflate(inflater, container, false);
        Constants.setHeaderContent(activity, binding.getRoot(), 9);
        ChannelColor.dynamicBackgroundResource(binding.btnGenerate, activity);
        binding.header.pageTitle.setText(activity.getString(R.string.IDS_PAY_MERCHNAT));
        binding.btnGenerate.setOnClickListener(v -> generatePayBarCode());
        // A barcode is requested as soon as the view is created, without waiting for a tap.
        generatePayBarCode();
        return binding.getRoot();
    }

    /**
     * Called from three places: view creation, the button, and the expiry dialog's Yes. Each call
     * shows the loading indicator until the matching reply event dismisses it.
     */
    public void generatePayBarCode() {
        Utils.showLoading(activity);
        ModelManager.getInstance().getCommonServiceCallManager().serviceCallJsonObjectWithHeader(activity, Request.Method.POST, UrlBuilder.generateLoadItBarCode(), JsonBuilder.generateLoadItBarCode(true), "GENERATE_LOAD_IT_BARCODE_PAY");
    }

    public void onEventMainThread(CustomEvent event) {
        if (event.getToken().equalsIgnoreCase("GENERATE_LOAD_IT_BARCODE_PAY True")) {
            Utils.dismissLoading(activity);
            boolean status = false;
            try {
                status = event.getJsonObject().getBoolean("success");
            } catch (JSONException e) {
            }
            // PayMerchant is parsed only when success is true. A null result from either cause
            // falls through to the errorMessage toast.
            PayMerchant payMerchant = status ? PayMerchant.fromJson(event.getJsonObject()) : null;
            if (payMerchant != null) {
                // The barcode's lifetime is the difference of the two timestamp strings, which
                // CountDownTimer takes as milliseconds. Both strings must parse as longs, or a
                // NumberFormatException leaves this handler.
                long diff = Long.parseLong(payMerchant.getExpiryTs()) - Long.parseLong(payMerchant.getCreatedTs());
                // The button stays disabled and shows the countdown instead of its label until the
                // timer finishes.
                binding.btnGenerate.setEnabled(false);
                binding.imageViewResult.setVisibility(View.VISIBLE);
                // Cancelling first keeps a single timer running when a new barcode replaces one
                // that has not yet expired.
                if (timer != null) timer.cancel();
                timer = new CountDownTimer(diff, 1000) {
                    public void onTick(long millisUntilFinished) {
                        // Example: 125000 ms left gives 125 s, shown as "02 : 05". The division
                        // truncates, so the display can read up to one second less than the true
                        // remainder.
                        long seconds = millisUntilFinished / 1000;
                        binding.btnGenerate.setText(String.format("%02d : %02d", seconds / 60, seconds % 60));
                    }

                    // On expiry the button label is restored and the user is asked whether to
                    // generate a new code.
                    public void onFinish() {
                        binding.btnGenerate.setEnabled(true);
                        binding.btnGenerate.setText(activity.getString(R.string.IDS_PAY_MERCHNAT));
                        alertShow();
                    }
                }.start();
                try {
                    DisplayMetrics display = new DisplayMetrics();
                    // The barcode is drawn as wide as the screen in pixels and 150 pixels tall.
                    activity.getWindowManager().getDefaultDisplay().getMetrics(display);
                    Hashtable<EncodeHintType, Object> hintMap = new Hashtable<>();
                    hintMap.put(EncodeHintType.ERROR_CORRECTION, ErrorCorrectionLevel.L);
                    BitMatrix bitMatrix = new Code128Writer().encode(payMerchant.getBarcodeIdentifier(), BarcodeFormat.CODE_128, display.widthPixels, 150, hintMap);
                    Bitmap bmp = Bitmap.createBitmap(bitMatrix.getWidth(), bitMatrix.getHeight(), Bitmap.Config.ARGB_8888);
                    // Copies the bit matrix into the bitmap one pixel at a time, with set bits
                    // black and clear bits white.
                    for (int i = 0; i < bitMatrix.getWidth(); i++) {
                        for (int j = 0; j < bitMatrix.getHeight(); j++) {
                            bmp.setPixel(i, j, bitMatrix.get(i, j) ? Color.BLACK : Color.WHITE);
                        }
                    }
                    binding.imageViewResult.setImageBitmap(bmp);
                } catch (Exception e) {
                    Toast.makeText(activity, e.getMessage(), Toast.LENGTH_LONG).show();
                }
            } else {
                try {
                    Toast.makeText(activity, event.getJsonObject().getString("errorMessage"), Toast.LENGTH_SHORT).show();
                } catch (JSONException e) {
                }
            }
        } else if (event.getToken().equalsIgnoreCase("GENERATE_LOAD_IT_BARCODE_PAY False")) {
            Utils.showMessage(activity, event.getErrorMessage());
            Utils.dismissLoading(activity);
        }
    }

    /**
     * The dialog cannot be cancelled, so the user must choose. Yes hides the old barcode and
     * requests a new one, and No leaves the screen by popping the back stack.
     */
    private void alertShow() {
        new AlertDialog.Builder(activity)
                .setTitle(activity.getString(R.string.IDS_BARCODE_ALERT))
                .setCancelable(false)
                .setPositiveButton(activity.getString(R.string.IDS_YES), (dialog, id) -> {
                    binding.imageViewResult.setVisibility(View.INVISIBLE);
                    generatePayBarCode();
                    dialog.cancel();
                })
                .setNegativeButton(activity.getString(R.string.IDS_NO), (dialog, id) -> {
                    dialog.cancel();
                    ((FragmentActivity) activity).getSupportFragmentManager().popBackStack();
                })
                .create().show();
    }

    @Override
    public void onStart() {
        super.onStart();
        EventBus.getDefault().register(this);
    }

    @Override
    public void onStop() {
        super.onStop();
        EventBus.getDefault().unregister(this);
    }

    @Override
    public void onDestroyView() {
        // Stops the countdown so onFinish cannot touch the binding or open a dialog after the view
        // is gone.
        if (timer != null) timer.cancel();
        super.onDestroyView();
    }

    @Override
    public void onResume() {
        super.onResume();
        AppData.activityResumed();
    }

    @Override
    public void onPause() {
        super.onPause();
        AppData.activityPaused();
    }
}
