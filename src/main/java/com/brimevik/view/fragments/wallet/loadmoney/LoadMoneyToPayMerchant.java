/*
 * Requests a barcode from the server, draws it as a Code 128 image and counts down until it
 * expires. generateLoadItBarCode shows the loader and posts a request tagged
 * "GENERATE_LOAD_IT_BARCODE_LOAD". The reply comes back through EventBus to onEventMainThread,
 * which matches that tag followed by " True" or " False". On success, the gap between the expiry
 * and creation timestamps drives a CountDownTimer that writes "mm : ss" onto the disabled button.
 * When the timer finishes, alertShow asks whether to fetch a new barcode or leave the screen.
 * EventBus registration happens in onStart and unregistration in onStop, onDetach and onDestroy,
 * so events posted while stopped do not reach this fragment.
 */
package com.brimevik.view.fragments.wallet.loadmoney;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.DialogInterface;
import android.graphics.Bitmap;
import android.graphics.Color;
import android.os.Bundle;
import android.os.CountDownTimer;
import android.util.DisplayMetrics;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.Toast;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;

import com.android.volley.Request;
import com.google.zxing.BarcodeFormat;
import com.google.zxing.EncodeHintType;
import com.google.zxing.common.BitMatrix;
import com.google.zxing.oned.Code128Writer;
import com.google.zxing.qrcode.decoder.ErrorCorrectionLevel;
import com.brimevik.R;
import com.brimevik.appdata.AppData;
import com.brimevik.customui.MyButton;
import com.brimevik.customui.MyTextView;
import com.brimevik.model.CustomEvent;
import com.brimevik.model.ModelManager;
import com.brimevik.model.PayMerchant;
import com.brimevik.network.JsonBuilder;
import com.brimevik.network.UrlBuilder;
import com.brimevik.util.Constants;
import com.brimevik.util.Utils;
import com.brimevik.view.activity.ChannelColor;

import de.greenrobot.event.EventBus;

import java.util.Hashtable;

import org.json.JSONException;
import org.json.JSONObject;

public class LoadMoneyToPayMerchant extends Fragment implements View.OnClickListener{

    ImageView imageViewResult;
    MyButton btn_generate;
    MyTextView pageTitle;
    LinearLayout lv_loadPayMerchant;
    private Activity activity;
    /**
     * Kept so onDestroyView can cancel it; each new successful reply replaces it with a fresh
     * timer.
     */
    private CountDownTimer countDownTimer;

    public View onCreateView(LayoutInflater inflater, ViewGroup container,
                             Bundle savedInstanceState)
    {
        activity = super.getActivity();
        View view = inflater.inflate(R.layout.fragment_loadmoneytopaymerchant, container,false);

        initViews(view);
        Constants.setHeaderContent(getActivity(), view, 9);

        return view;
    }


    private void initViews(View view)
    {
        imageViewResult = (ImageView) view.findViewById(R.id.imageViewResult);
        pageTitle = (MyTextView) view.findViewById(R.id.pageTitle);
        btn_generate = (MyButton) view.findViewById(R.id.btn_generate);
        lv_loadPayMerchant = (LinearLayout) view.findViewById(R.id.lv_loadPayMerchant);
        ChannelColor.dynamicBackgroundResource(btn_generate,activity);
        pageTitle.setText(activity.getString(R.string.IDS_RETAIL_MERCHNAT));
        generateLoadItBarCode();
    }


    public void generateLoadItBarCode() {
        Utils.showLoading(activity);
        JSONObject jsonObject = JsonBuilder.generateLoadItBarCode(false);
        String url = UrlBuilder.generateLoadItBarCode();
        // The reply is matched in onEventMainThread by this tag plus " True" or " False".
        ModelManager.getInstance().getCommonServiceCallManager().serviceCallJsonObjectWithHeader(activity, Request.Method.POST, url, jsonObject, "GENERATE_LOAD_IT_BARCODE_LOAD");

    }

    /**
     * EventBus calls this by name on the main thread for each posted CustomEvent; tokens other
     * than the two handled ones are ignored.
     */
    public void onEventMainThread(CustomEvent event)
    {
        if (event.getToken().equalsIgnoreCase("GENERATE_LOAD_IT_BARCODE_LOAD True"))
        {
            Utils.dismissLoading(activity);
            // Stays false if "success" is missing or not a boolean, so nothing is drawn; the
            // loader is already dismissed.
            boolean status = false;

            try
            {
                status = event.getJsonObject().getBoolean("success");

            } catch (JSONException e)
            {
            }

            if (status)
            {
                PayMerchant payMerchant = PayMerchant.fromJson(event.getJsonObject());
                if (payMerchant != null)
                {
                    String barcodeIdentifier = payMerchant.getBarcodeIdentifier();
                    // Both timestamps are parsed as longs, and their difference becomes the
                    // timer's millisecond duration. Example: created 1000, expiry 301000 gives
                    // 300000 ms, which is five minutes. A non-numeric timestamp throws
                    // NumberFormatException here.
                    long diff = Long.parseLong(payMerchant.getExpiryTs()) - Long.parseLong(payMerchant.getCreatedTs());

                    // The button stays disabled while the barcode is valid; onFinish enables it
                    // again.
                    btn_generate.setEnabled(false);
                    imageViewResult.setVisibility(View.VISIBLE);

                    countDownTimer = new CountDownTimer(diff, 1000)
                    {
                        public void onTick(long millisUntilFinished)
                        {
                            // Example: 125000 ms gives seconds 125, minutes 2, sec 5 and text "02
                            // : 05". 45000 ms gives "00 : 45", and 754000 ms gives "12 : 34".
                            long seconds = millisUntilFinished / 1000;
                            long minutes = seconds / 60;
                            long sec = seconds % 60;

                            String zero = "";
                            if (sec < 10) {
                                zero = "0";
                            } else {
                                zero = "";
                            }

                            if(minutes < 1) {
                                btn_generate.setText("00 : " + zero + sec);
                            }
                            else if (minutes >= 10) {
                                btn_generate.setText(minutes + " : " + zero + sec);
                            } else  {
                                btn_generate.setText("0" + minutes + " : " + zero + sec);
                            }
                        }

                        public void onFinish()
                        {
                            btn_generate.setEnabled(true);
                            // At expiry the user chooses between a new barcode and leaving the
                            // screen.
                            alertShow();
                        }
                    }.start();

                    try {
                        DisplayMetrics display = new DisplayMetrics();
                        activity.getWindowManager().getDefaultDisplay().getMetrics(display);

                        int width  = display.widthPixels;
                        // The barcode is encoded into the full screen width in pixels and a fixed
                        // height of 150 px.
                        int height = 150;

                        BitMatrix    bitMatrix;
                        Hashtable hintMap = new Hashtable();
                        hintMap.put(EncodeHintType.ERROR_CORRECTION, ErrorCorrectionLevel.L);
                        Code128Writer code128Writer = new Code128Writer();
                        bitMatrix = code128Writer.encode(barcodeIdentifier, BarcodeFormat.CODE_128, width, height, hintMap);
                        int bitMatrixWidth = bitMatrix.getWidth();
                        int bitMatrixHeight = bitMatrix.getHeight();

                        Bitmap bmp = Bitmap.createBitmap(bitMatrixWidth, bitMatrixHeight, Bitmap.Config.ARGB_8888);

                        for (int i = 0; i < bitMatrixWidth; i++)
                        {
                            for (int j = 0; j < bitMatrixHeight; j++)
                            {
                                // Each set matrix cell becomes a black pixel and each unset cell a
                                // white one, copied pixel by pixel.
                                bmp.setPixel(i, j, bitMatrix.get(i, j) ? Color.BLACK: Color.WHITE);
                            }
                        }
                        imageViewResult.setImageBitmap(bmp);
                    } catch (Exception e) {
                        // Any encoding or drawing failure shows its message as a toast; the
                        // countdown already started keeps running.
                        Toast.makeText(activity, e.getMessage(), Toast.LENGTH_LONG).show();
                    }
                }
            }
        }
        else if (event.getToken().equalsIgnoreCase("GENERATE_LOAD_IT_BARCODE_LOAD False"))
        {
            // The server's error text is shown and the loader is hidden; the button and image stay
            // as they were.
            Utils.showMessage(getActivity(), event.getErrorMessage());
            Utils.dismissLoading(activity);
        }
    }

    @Override
    public void onStop()
    {
        super.onStop();
        EventBus.getDefault().unregister(this);
    }

    @Override
    public void onDetach()
    {
        super.onDetach();
        EventBus.getDefault().unregister(this);
    }

    @Override
    public void onDestroyView()
    {
        // Cancelling before the view is torn down stops onTick and onFinish from touching
        // btn_generate or opening a dialog after the view is gone.
        if (countDownTimer != null) {
            countDownTimer.cancel();
            countDownTimer = null;
        }
        super.onDestroyView();
    }

    @Override
    public void onDestroy()
    {
        super.onDestroy();
        EventBus.getDefault().unregister(this);
    }

    @Override
    public void onResume()
    {
        super.onResume();
        AppData.activityResumed();
    }

    @Override
    public void onPause()
    {
        super.onPause();
        AppData.activityPaused();
    }

    @Override
    public void onStart()
    {
        super.onStart();
        // Paired with the unregister in onStop, so the fragment receives replies only while
        // started.
        EventBus.getDefault().register(this);
    }


    @Override
    public void onClick(View v)
    {
        // Reads the id but takes no action for any click.
        v.getId();
    }

    public void alertShow() {

        // Not cancelable, so the user must choose Yes or No.
        AlertDialog.Builder alertDialogBuilder = new AlertDialog.Builder(activity);
        // set title
        alertDialogBuilder.setTitle(activity.getApplicationContext().getString(R.string.IDS_BARCODE_ALERT));

        // set dialog message
        alertDialogBuilder
                .setCancelable(false)
                .setPositiveButton(activity.getApplicationContext().getString(R.string.IDS_YES),
                        new DialogInterface.OnClickListener() {
                            public void onClick(DialogInterface dialog, int id) {

                                // Hides the expired image and requests a new barcode; its reply
                                // starts a new timer.
                                imageViewResult.setVisibility(View.INVISIBLE);
                                generateLoadItBarCode();
                                dialog.cancel();
                            }
                        })
                .setNegativeButton(activity.getApplicationContext().getString(R.string.IDS_NO),
                        new DialogInterface.OnClickListener() {
                            public void onClick(
                                    DialogInterface dialog, int id) {
                                // Closes the dialog and leaves this screen by popping the fragment
                                // back stack.
                                dialog.cancel();
                                ((FragmentActivity) activity).getSupportFragmentManager().popBackStack();
                            }
                        });

        // create alert dialog
        AlertDialog alertDialog = alertDialogBuilder.create();

        // show it
        alertDialog.show();

    }

}
