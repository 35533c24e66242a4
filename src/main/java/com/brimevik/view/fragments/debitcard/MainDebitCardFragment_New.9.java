package com.brimevik.view.fragments.debitcard;

import android.app.Activity;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.media.MediaScannerConnection;
import android.net.Uri;
import android.os.AsyncTask;
import android.os.Environment;
import android.view.View;
import android.widget.CompoundButton;

import androidx.fragment.app.Fragment;

import com.bumptech.glide.Glide;
import com.brimevik.R;
import com.brimevik.callback.OnWebViewLoadingFinished;
import com.brimevik.databinding.FragmentMainDebitCardNewBinding;
import com.brimevik.model.ModelManager;
import com.brimevik.network.UrlBuilder;
import com.brimevik.util.Utils;
import com.brimevik.view.activity.ChannelID;
import com.brimevik.view.activity.Info;
import com.brimevik.view.dashboard.OnItemSelection;

import java.io.File;
import java.io.FileNotFoundException;
import java.io.FileOutputStream;
import java.io.IOException;
import java.net.MalformedURLException;
import java.net.URL;

public class MainDebitCardFragment_New extends Fragment implements OnItemSelection, View.OnClickListener, CompoundButton.OnCheckedChangeListener, OnWebViewLoadingFinished {

    FragmentMainDebitCardNewBinding binding;
    Activity activity;

    private enum DebitCardMenuItems {
        DEFAULT, IDS_VIRTUAL_DEBIT_CARD, IDS_TRANSACTION_HISTORY, IDS_MOVE_MONEY_CAPS,IDS_LOADMONEY_ONETOUCH, IDS_CHANGE_MWALLET_PIN_CAPS, IDS_REPORT_CARD_LOST_CAPS,
        IDS_DIRECT_DEPOSIT_INFO, IDS_MAKE_ILD_CALLS, IDS_CARD_CAMPION_CAPS, IDS_DEBT_CARD_TITLE_INFO_CAPS, IDS_REMOVE_DEBIT_CARD, IDS_UNSUSPEND_ACCOUNT,
        IDS_COMPANION_CARD_INFO_CAPS, IDS_ACTIVE_CAMPION_CARD_CAPS, IDS_DEACTIVE_CAPS, IDS_COMAPNION_CARD, IDS_ACTIVATE_CARD,IDS_ACCOUNT
    }

    private enum MenuScreen {
        DEFAULT, DEBITCARD, COMPANIONCARD, SENDMONEY, LOADMONEY, SENDMONEYCLICK
    }

    private enum LoadMoneyMenuItems {
        DEFAULT, IDS_FROM_PAYROLL_CAPS, IDS_THIRD_PARTY_SUPPLIERS_CAPS, IDS_US_BANK_ACCOUNT_CAPS, PERSONAL_LOAN_PROCESSING,IDS_FROM_MOBILE_WALLET
    }

    private enum SendMoneyMenuItems {
        DEFAULT, IDS_TO_MOBILE_WALLET_CAPS, IDS_Bill_PAYMENTS_ECOMMERCE_CAPS, IDS_APPLE_PAY_CAPS, IDS_ANDROID_PAY_CAPS,IDS_SAMSUNG_PAY_CAPS,IDS_PAYPAL_VENMO_CAPS
    }

    String plocId = "211";
    String vlocId = "182";

    // Downloads the card image only when no saved copy exists yet
    public void virtualDownload() {
        File filevirtual = new File(activity.getExternalFilesDir(Environment.DIRECTORY_PICTURES+"/mwallet"), "virtual");

        // File.length() is 0 both for a missing file and for an empty one, so either case starts a
        // fresh download.
        if (filevirtual.length()<=0) {
            cardDownload("V");
        }
    }

    public void physicalDownload() {
        File fileV = new File(activity.getExternalFilesDir(Environment.DIRECTORY_PICTURES+"/mwallet"), "Physical");
        if (fileV.length()<=0) {
            cardDownload("P");
        }
    }


    /**
     * Picks the location id for the card type, then starts the matching download. The type is
     * compared case-insensitively.
     */
    public void cardDownload(String cardType) {

        // The premium-card flag is checked before supplier id "4", so it wins when both apply. The
        // chosen id is kept in the field and never reset, so a later call with neither preference
        // set reuses it.
        if (cardType.equalsIgnoreCase("p"))
        {
            if (Info.getPreferenceItem(activity, "showPremiumCard", "").equalsIgnoreCase("true")) {
                plocId = "196";
            } else if (Info.getPreferenceItem(activity, "debitCardSupplierId", "").equalsIgnoreCase("4"))
            {
                plocId = "227";
            }
        }
        if (cardType.equalsIgnoreCase("v"))
            {
                if (Info.getPreferenceItem(activity, "showPremiumCard", "").equalsIgnoreCase("true")) {
                    vlocId = "196";
                } else if (Info.getPreferenceItem(activity, "debitCardSupplierId", "").equalsIgnoreCase("4")) {
                    vlocId = "229";
                }
            }


        try {

            // Any type other than "p" takes the virtual path, including unexpected values.
            if (cardType.equalsIgnoreCase("p"))
            {
                String url = UrlBuilder.getPhysicalCardImage(plocId, ChannelID.getValue().getchannelID());
                DownloadImage(url);
            }
            else
            {
                String url = UrlBuilder.getVirtualCardImage(vlocId, ChannelID.getValue().getchannelID());
                DownloadImageS(url);
            }


        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    void DownloadImageS(String URl) {
        DownloadsImageS downloadsImage = new DownloadsImageS();
        downloadsImage.execute(URl);
    }

    void DownloadImage(String URl) {
        DownloadsImage downloadsImage = new DownloadsImage();
        downloadsImage.execute(URl);
    }


    /**
     * Background task that saves the virtual card image to the file "virtual" in the app's
     * pictures folder.
     */
    class DownloadsImageS extends AsyncTask<String, Void, Void> {

        @Override
        protected void onPostExecute(Void result) {
            super.onPostExecute(result);
            // Both card views are refreshed whichever image was fetched. The two preference flags
            // are read again here, so a flag that changed during the download also decides whether
            // the views update.
            if (Info.getPreferenceItem(activity,"dislayNativeCardView","").equalsIgnoreCase("true")){
                if (Info.getPreferenceItem(activity,"StorageAllowDeny","").equalsIgnoreCase("true")) {
                    setPhysicalCardValue();
                    setVirtualCardValue();
                }
            }
        }

        @Override
        protected Void doInBackground(String... params) {

            // Nothing is fetched or written unless both the native-card-view flag and the storage
            // flag are exactly "true", ignoring case.
            if (Info.getPreferenceItem(activity,"dislayNativeCardView","").equalsIgnoreCase("true")) {

                if (Info.getPreferenceItem(activity,"StorageAllowDeny","").equalsIgnoreCase("true")) {

                    URL url = null;
                    try {
                        url = new URL(params[0]);
                    } catch (MalformedURLException e) {
                        e.printStackTrace();
                    }
                    Bitmap bmp = null;

                    try {

                        bmp = BitmapFactory.decodeStream(url.openConnection().getInputStream());
                    } catch (IOException e) {
                        e.printStackTrace();
                    }
                    File file = activity.getExternalFilesDir(Environment.DIRECTORY_PICTURES + "/mwallet");

                    // getExternalFilesDir creates the folder itself in most cases. This call is a
                    // second attempt to create it before the file is opened.
                    if (!file.exists()) {
                        file.mkdirs();
                    }

                    File file1 = new File(file, "virtual");

                    FileOutputStream outputStream = null;

                    try {
                        outputStream = new FileOutputStream(file1);
                    } catch (FileNotFoundException e) {
                        e.printStackTrace();
                    }

                    try {
                        // PNG is lossless, so the quality value 100 has no effect. The file name
                        // has no extension, and the same name is used in the existence check
                        // above.
                        bmp.compress(Bitmap.CompressFormat.PNG, 100, outputStream);
                        outputStream.flush();
                        outputStream.close();

                        // Tells the media scanner about the new file. The completion callback does
                        // nothing.
                        MediaScannerConnection.scanFile(activity, new String[]{file1.getAbsolutePath()}, null, new MediaScannerConnection.OnScanCompletedListener() {
                            @Override
                            public void onScanCompleted(String s, Uri uri) {
                            }
                        });


                    } catch (Exception e) {
                    }
                }
            }
            return null;
        }
    }

    /**
     * Same flow as DownloadsImageS, but it writes to the file "Physical". That name must match the
     * one physicalDownload checks.
     */
    class DownloadsImage extends AsyncTask<String, Void, Void> {

        @Override
        protected void onPostExecute(Void result) {
            super.onPostExecute(result);
            if (Info.getPreferenceItem(activity,"dislayNativeCardView","").equalsIgnoreCase("true")){
                if (Info.getPreferenceItem(activity,"StorageAllowDeny","").equalsIgnoreCase("true")) {
                    setPhysicalCardValue();
                    setVirtualCardValue();
                }
            }
        }

        @Override
        protected Void doInBackground(String... params) {

            if (Info.getPreferenceItem(activity,"dislayNativeCardView","").equalsIgnoreCase("true")) {

                if (Info.getPreferenceItem(activity,"StorageAllowDeny","").equalsIgnoreCase("true")) {

                    URL url = null;
                    try {
                        url = new URL(params[0]);
                    } catch (MalformedURLException e) {
                        e.printStackTrace();
                    }
                    Bitmap bmp = null;

                    try {

                        bmp = BitmapFactory.decodeStream(url.openConnection().getInputStream());
                    } catch (IOException e) {
                        e.printStackTrace();
                    }
                    File file = activity.getExternalFilesDir(Environment.DIRECTORY_PICTURES + "/mwallet");

                    if (!file.exists()) {
                        file.mkdirs();
                    }

                    File file1 = new File(file, "Physical");

                    FileOutputStream outputStream = null;

                    try {
                        outputStream = new FileOutputStream(file1);
                    } catch (FileNotFoundException e) {
                        e.printStackTrace();
                    }

                    try {
                        bmp.compress(Bitmap.CompressFormat.PNG, 100, outputStream);
                        outputStream.flush();
                        outputStream.close();

                        MediaScannerConnection.scanFile(activity, new String[]{file1.getAbsolutePath()}, null, new MediaScannerConnection.OnScanCompletedListener() {
                            @Override
                            public void onScanCompleted(String s, Uri uri) {
                            }
                        });


                    } catch (Exception e) {
                    }
                }
            }
            return null;
        }
    }

    /**
     * Available options are requested only when mainDebitCardPhysical is "1". Both downloads are
     * tried on every resume but skip any image already saved. super.onResume runs last.
     */
    @Override
    public void onResume() {
        if (Info.mainDebitCardPhysical.equalsIgnoreCase("1")) {
            GetAvailableOptions(activity);
        }
        virtualDownload();
        physicalDownload();
        super.onResume();
    }


    private void getPersonalInfo() {

        String url = UrlBuilder.getCustomerPersonalInfo();

        ModelManager.getInstance().getCommonServiceCallManager().serviceCallJsonObjectWithHeader(getActivity(), 0, url, null, "GET_CUSTOMER_PERSONAL_INFO");
    }

    public void physicalcardName() {
        // Supplier id "4" or a payroll-portal account shows the balances label. All other accounts
        // get the physical-card label.
        if (Info.getPreferenceItem(activity, "debitCardSupplierId", "").equalsIgnoreCase("4") || Info.getPreferenceItem(getActivity(), "enableAsPayrollPortal", "").equalsIgnoreCase("true")) {
            binding.btnPhysical.setText(activity.getString(R.string.IDS_PHYSICAL_CARD_BALANCES));
        } else {
            binding.btnPhysical.setText(activity.getString(R.string.IDS_PHISICAL_CARD_CAPS));
        }
    }


    private void setAppLogo() {

        // A stored ChannelID preference takes precedence and must be numeric, because it is parsed
        // with Integer.parseInt.
        if (!Info.getPreferenceItem(activity, "ChannelID", "").equalsIgnoreCase("")) {
            String url = UrlBuilder.getMobileWalletLogo(Integer.parseInt(Info.getPreferenceItem(getActivity(), "ChannelID", "")));
            // Every branch hides the text logo and shows the image view. Only the image source
            // differs.
            binding.header.logoView.setVisibility(View.GONE);
            binding.header.logoViewImage.setVisibility(View.VISIBLE);
            Glide.with(getActivity()).load(url).into(binding.header.logoViewImage);
        } else {
            // With no local logo stored, the logo comes from the global ChannelID value. Otherwise
            // the stored logoLocal string is passed straight to Glide as the load source.
            if (Info.getPreferenceItem(activity, "logoLocal", "").equalsIgnoreCase("")) {
                String url = UrlBuilder.getMobileWalletLogo(ChannelID.getValue().getchannelID());
                binding.header.logoView.setVisibility(View.GONE);
                binding.header.logoViewImage.setVisibility(View.VISIBLE);
                Glide.with(getActivity()).load(url).into(binding.header.logoViewImage);
            } else {
                binding.header.logoView.setVisibility(View.GONE);
                binding.header.logoViewImage.setVisibility(View.VISIBLE);
                Glide.with(getActivity()).load(Info.getPreferenceItem(activity, "logoLocal", "")).into(binding.header.logoViewImage);
            }
        }
    }

    public void getCustomerActiveCompanionCards() {
        // The loading indicator is shown before the request. The tag string identifies this
        // response to whoever handles the result.
        Utils.showLoading(activity);
       String url = UrlBuilder.getCustomerActiveCompanionCards();
        ModelManager.getInstance().getCommonServiceCallManager().serviceCallJsonObjectWithHeader(activity, 0, url, null, "LIST_OF_ACTIVE_COMPANION_CARDS_DETAILS");
    }

    public String getApplicationName() {
        return "";
    }

}
