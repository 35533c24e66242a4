package com.brimevik.view.fragments.wallet;

import android.app.Activity;
import android.os.Build;
import android.os.Environment;
import android.os.Handler;
import android.view.View;
import androidx.core.app.ActivityCompat;
import androidx.fragment.app.Fragment;
import androidx.viewpager2.widget.ViewPager2;
import com.brimevik.R;
import com.brimevik.callback.OnWebViewLoadingFinished;
import com.brimevik.customui.MyTextView;
import com.brimevik.model.DebitcardTokenInfo;
import com.brimevik.model.ModelManager;
import com.brimevik.network.UrlBuilder;
import com.brimevik.util.Utils;
import com.brimevik.view.activity.ChannelID;
import com.brimevik.view.activity.Info;
import com.brimevik.view.adapters.dashboard.Dashboard_Debitcard;
import com.brimevik.view.adapters.dashboard.TransationAdapter;
import com.brimevik.view.dashboard.OnItemSelection;
import com.brimevik.view.dashboard.OnItemSelectionTicket;

import java.io.File;
import java.util.ArrayList;
import java.util.Locale;

public class Fragment_DashBoard extends Fragment  implements
        OnItemSelection, View.OnClickListener,OnWebViewLoadingFinished, OnItemSelectionTicket {
    DebitcardTokenInfo debitcardTokenInfo,debitcardTokenInfoPhysical;
    Activity activity;
    TransationAdapter adapter;
    ViewPager2 availableCardsViewPager;
    ArrayList<String> cardNumber,cardHolderName,cardbalance,array_image;
    ArrayList<String> webURLs;
    String vlocId,plocId;
    MyTextView btn_virtical,btn_physical;
    private int cardChangedPostion;
    File physicalFile,virtualFile;



    /**
     * Visibility is set in steps that read each other's results. Later blocks test whether
     * btn_virtical or btn_physical is already VISIBLE, so reordering the blocks changes which
     * buttons appear. No step here ever hides the physical button, and the virtual one is hidden
     * only for supplier id "5".
     */
    private void setShowHide(){


        if(Info.showVirtualCardLink){
            // Preferences are read with "" as the default, so a missing key never matches "5" or
            // "true" and counts as not set.
            if(!Info.getPreferenceItem(activity, "debitCardSupplierId", "").equalsIgnoreCase("5")){
                btn_virtical.setVisibility(View.VISIBLE);
            }else {
                if(Info.getPreferenceItem(activity, "debitCardSupplierId", "").equalsIgnoreCase("5")){

                    btn_virtical.setVisibility(View.GONE);
                }
            }



        }
        if(Info.showPhysicalCardLink && !Info.isCompanionCardUser){

            btn_physical.setVisibility(View.VISIBLE);
            physicalCardOval();

        }
        else if(Info.isCompanionCardUser){

            // Companion card users always get the physical button with the caps label, whatever
            // showPhysicalCardLink holds.
            btn_physical.setVisibility(View.VISIBLE);
            btn_physical.setText(activity.getString(R.string.IDS_PHISICAL_CARD_CAPS));
            physicalCardOval();

        }
        Info.showCompanionCardLink.booleanValue();


        if(!Info.isCompanionCardUser) {
            // && binds tighter than ||, so this reads as (allowInternationalPhysicalCardToApply
            // and international) or not international. A customer stored as "false" passes without
            // the first flag, and a missing isInternationalCustomer matches neither side.
            if (btn_virtical.getVisibility() == View.VISIBLE && ((Info.getPreferenceItem(activity, "allowInternationalPhysicalCardToApply", "").equalsIgnoreCase("true") && Info.getPreferenceItem(activity, "isInternationalCustomer", "").equalsIgnoreCase("true") || Info.getPreferenceItem(activity, "isInternationalCustomer", "").equalsIgnoreCase("false")))) {
                btn_physical.setVisibility(View.VISIBLE);
                physicalCardOval();
            } else if (btn_physical.getVisibility() == View.VISIBLE && (Info.getPreferenceItem(activity, "enableInternationalVirtualCard", "").equalsIgnoreCase("true") && Info.getPreferenceItem(activity, "isInternationalCustomer", "").equalsIgnoreCase("true") || Info.getPreferenceItem(activity, "isInternationalCustomer", "").equalsIgnoreCase("false"))) {
                if (!Info.getPreferenceItem(activity, "debitCardSupplierId", "").equalsIgnoreCase("5")) {

                    btn_virtical.setVisibility(View.VISIBLE);
                } else {
                    if (Info.getPreferenceItem(activity, "debitCardSupplierId", "").equalsIgnoreCase("5")) {
                        btn_virtical.setVisibility(View.GONE);
                    }
                }
            }
        }
        // This block only turns buttons on. It can reveal a button the earlier steps left hidden,
        // but it never undoes one they showed.
        if (Info.getPreferenceItem(activity, "showVisaTab", "").equalsIgnoreCase("true")) {
            if (!Info.isCompanionCardUser) {
                if (( Info.getPreferenceItem(activity, "allowInternationalPhysicalCardToApply", "").equalsIgnoreCase("true") && Info.getPreferenceItem(activity, "isInternationalCustomer", "").equalsIgnoreCase("true") || Info.getPreferenceItem(activity, "isInternationalCustomer", "").equalsIgnoreCase("false"))) {
                    btn_physical.setVisibility(View.VISIBLE);
                    physicalCardOval();
                }
                // This runs after the physical check above, so here the virtual button can appear
                // only if the physical one is visible by now.
                if (btn_physical.getVisibility() == View.VISIBLE && (Info.getPreferenceItem(activity, "enableInternationalVirtualCard", "").equalsIgnoreCase("true") && Info.getPreferenceItem(activity, "isInternationalCustomer", "").equalsIgnoreCase("true") || Info.getPreferenceItem(activity, "isInternationalCustomer", "").equalsIgnoreCase("false"))) {
                    if (!Info.getPreferenceItem(activity, "debitCardSupplierId", "").equalsIgnoreCase("5")) {
                        btn_virtical.setVisibility(View.VISIBLE);
                    }
                }
            }
        }

    }







    /**
     * type is matched case-insensitively, so "P" from physicalDownload takes the physical path.
     * Any value other than "p" downloads the virtual image.
     */
    public void cardDownload(String type){
        if(type.equalsIgnoreCase("p")){
            // The premium card check wins over the supplier and payroll check. When neither
            // matches, plocId keeps its previous value, which is null if no earlier call set it.
            if(Info.getPreferenceItem(activity,"showPremiumCard","").equalsIgnoreCase("true")){
                plocId ="196";
            }else if (Info.getPreferenceItem(activity,"debitCardSupplierId","").equalsIgnoreCase("4")||Info.getPreferenceItem(activity,"enableAsPayrollPortal","").equalsIgnoreCase("true")){
                plocId ="227";

            }

        }
        if(type.equalsIgnoreCase("v")){
            // Same rule for vlocId: premium first, then supplier or payroll, otherwise the
            // previous value is kept.
            if(Info.getPreferenceItem(activity,"showPremiumCard","").equalsIgnoreCase("true")){
                vlocId ="196";
            }else if (Info.getPreferenceItem(activity,"debitCardSupplierId","").equalsIgnoreCase("4")||Info.getPreferenceItem(activity,"enableAsPayrollPortal","").equalsIgnoreCase("true")){
                vlocId ="229";

            }

        }
        // Failures while building the URL or starting the download are only printed, and the
        // caller gets no signal.
        try {
            if (type.equalsIgnoreCase("p")){
                DownloadImage(UrlBuilder.getPhysicalCardImage(plocId,ChannelID.getValue().getchannelID()));
            }else {

                DownloadImageS(UrlBuilder.getVirtualCardImage(vlocId,ChannelID.getValue().getchannelID()));
            }

        } catch (Exception e) {
            e.printStackTrace();
        }
    }
    public static String[] storge_permissions =

            {"android.permission.WRITE_EXTERNAL_STORAGE","android.permission.READ_EXTERNAL_STORAGE","android.permission.CAMERA"

            };
    public static String[] storge_permissions_33 =

            {
                    "android.permission.READ_MEDIA_IMAGES",
                    "android.permission.CAMERA"

            };




    void DownloadImageS(String URL){
        DownloadsImageS downloadsImageS=new DownloadsImageS();
        downloadsImageS.execute(URL);
    }



    void DownloadImage(String URL){
        DownloadsImage downloadsImage=new DownloadsImage();
        downloadsImage.execute(URL);
    }

    public String[] permissions() {
        String[] resultPermission;
        // From API 33 (TIRAMISU) the broad storage permissions give way to READ_MEDIA_IMAGES, so
        // newer devices get the media list.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU) {
            resultPermission = storge_permissions_33;
        } else {
            resultPermission = storge_permissions;

        }
        if (resultPermission.length != 0) {
            // 102 is the request code that the permission result callback receives for this
            // request. "requestPermission" records "1" when a request was made and "2" otherwise.
            ActivityCompat.requestPermissions(activity, resultPermission, 102);
            Info.setPreferenceItem(activity,"requestPermission","1");
        }
        else{
            Info.setPreferenceItem(activity,"requestPermission","2");

        }
        return resultPermission;
    }





    /**
     * The Info flags make each token request one-shot. Only a call made while the flag is "0"
     * sends it, and the flag becomes "1" before sending, so repeated calls queue nothing more.
     */
    public void DebitCardsTokenInfo(String cardType) {
        Utils.dismissLoading(activity);
        String url = UrlBuilder.getDebitCardToken(cardType);

        if(cardType.equalsIgnoreCase("V")){
            if(Info.twiceCallVirtualCard.equalsIgnoreCase("0")) {

                Info.twiceCallVirtualCard = "1";
                // new Handler() binds to the calling thread's looper, so the virtual request runs
                // on that thread 5000 ms later. Nothing here removes the callback if the fragment
                // goes away first.
                final Handler handler2 = new Handler();
                handler2.postDelayed(new Runnable() {
                    @Override
                    public void run() {
                        ModelManager.getInstance().getCommonServiceCallManager().serviceCallJsonObjectWithHeader (activity,0,  url,  null, "DEBIT_CARDS_TOKEN_INFO_VIRTUAL");
                    }
                }, 5000);
            }
        }else {
            if(Info.twiceCallPhysicalCard.equalsIgnoreCase("0")) {
                Info.twiceCallPhysicalCard = "1";
                ModelManager.getInstance().getCommonServiceCallManager().serviceCallJsonObjectWithHeader (activity,0,  url,  null, "DEBIT_CARDS_TOKEN_INFO_PHYSICAL");
            }
        }
    }

    /**
     * The last argument tells the response handler which card the data belongs to.
     * callCardInfoDataURLP differs only by sending CARD_INFO_DATA_PHYSICAL. A null infoD throws
     * inside the try and is only printed.
     */
    private void callCardInfoDataURL(DebitcardTokenInfo infoD) {
        Utils.dismissLoading(activity);
        try {
            String cardInfoDataURL = UrlBuilder.getCardInfoDataURL(infoD.getUserToken());
            ModelManager.getInstance().getCommonServiceCallManager().serviceCallJsonObject(getActivity(), 1,  cardInfoDataURL,  null, "CARD_INFO_DATA_VIRTUAL");
        } catch (Exception e) {
            e.printStackTrace();
        }
    }private void callCardInfoDataURLP(DebitcardTokenInfo infoD) {
        Utils.dismissLoading(activity);
        try {
            String cardInfoDataURL = UrlBuilder.getCardInfoDataURL(infoD.getUserToken());
            ModelManager.getInstance().getCommonServiceCallManager().serviceCallJsonObject(getActivity(), 1,  cardInfoDataURL,  null, "CARD_INFO_DATA_PHYSICAL");
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * debitcardTokenInfo must hold the user and destination tokens first. If it is null, the
     * request is not sent and the exception is printed.
     */
    private void callPciDataURL() {
        Utils.dismissLoading(activity);
        try {
            String cardInfoDataURL = UrlBuilder.getReqPciDataURL("pci",debitcardTokenInfo.getUserToken(),debitcardTokenInfo.getDestToken());
            ModelManager.getInstance().getCommonServiceCallManager().serviceCallJsonObject(getActivity(), 1,  cardInfoDataURL,  null, "PCI_INFO_DATA_VIRTUAL");
        } catch (Exception e) {
            e.printStackTrace();
        }
    }
    /**
     * Physical counterpart of callPciDataURL: it reads debitcardTokenInfoPhysical and sends
     * PCI_INFO_DATA_PHYSICAL.
     */
    private void callPciDataURLP() {
        Utils.dismissLoading(activity);
        try {
            String cardInfoDataURL = UrlBuilder.getReqPciDataURL("pci",debitcardTokenInfoPhysical.getUserToken(),debitcardTokenInfoPhysical.getDestToken());
            ModelManager.getInstance().getCommonServiceCallManager().serviceCallJsonObject(getActivity(), 1,  cardInfoDataURL,  null, "PCI_INFO_DATA_PHYSICAL");
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    // Downloads the virtual card image only if it is not stored yet
    public void virtualDownload(){

            // File.length() returns 0 for a missing file, so a file that was never downloaded and
            // an empty one both trigger a download. The name "virtual" must match the one
            // cardValueSet reads.
            virtualFile = new File(activity.getExternalFilesDir(Environment.DIRECTORY_PICTURES + "/mwallet"), "virtual");

            if (virtualFile.length() <= 0) {
                cardDownload("V");
            }


    }
    // Downloads the physical card image only if it is not stored yet
    public void physicalDownload(){

        // The file is named "Physical" with a capital P, while the virtual one is "virtual".
        // cardValueSet uses the same spellings.
        physicalFile = new File(activity.getExternalFilesDir(Environment.DIRECTORY_PICTURES + "/mwallet"), "Physical");

        if (physicalFile.length() <= 0) {
            cardDownload("P");
        }

    }


    private void getPersonalInfo() {
        String userData = UrlBuilder.getCustomerPersonalInfo();
        ModelManager.getInstance().getCommonServiceCallManager().serviceCallJsonObjectWithHeader (getActivity(),0,  userData,  null, "GET_CUSTOMER_PERSONAL_INFO");

    }
    /**
     * Rebuilds the card pager data. The first branch runs when a physical balance and a stored
     * physicalCardBalanceValue are both present. Otherwise the physical card's number is masked
     * and its name line is set before the rebuild.
     */
    public void cardValueSet(){

            // Supplier "4" or payroll portal mode only changes the button labels here.
            if(Info.getPreferenceItem(getActivity(),"debitCardSupplierId","").equalsIgnoreCase("4")||Info.getPreferenceItem(getActivity(),"enableAsPayrollPortal","").equalsIgnoreCase("true")){
                btn_physical.setText(activity.getString(R.string.IDS_PHYSICAL_CARD_BALANCES));
                btn_virtical.setText(activity.getString(R.string.IDS_VIRTUAL_CARDS));

            }

            if(Info.availablePhysicalCardBalance!=null && Info.availablePhysicalCardBalance.length() > 0
                    && !Info.getPreferenceItem(activity, "physicalCardBalanceValue", "").equalsIgnoreCase("")) {

                // The adapter is read now but used inside post(), so the lists are rebuilt on the
                // UI thread after pending work. With no adapter, nothing is rebuilt.
                final Dashboard_Debitcard adapter = (Dashboard_Debitcard) availableCardsViewPager.getAdapter();
                availableCardsViewPager.post(new Runnable() {
                    @Override
                    public void run() {
                        if (adapter != null) {
                                // The lists are reused across calls and must be cleared first.
                                // Otherwise every call would append duplicate cards.
                                cardNumber.clear();
                                cardHolderName.clear();
                                cardbalance.clear();
                            array_image.clear();


                                // Cards follow webURLs order. cardNumber, cardHolderName and
                                // cardbalance each get exactly one entry per card, so they stay
                                // index-aligned. array_image gets an entry only when the stored
                                // image has data, so it can be shorter.
                                for (int i = 0; i < webURLs.size(); i++) {

                                    if (webURLs.get(i).contains("isPhysical")) {

                                        physicalFile = new File(activity.getExternalFilesDir(Environment.DIRECTORY_PICTURES+"/mwallet"), "Physical");
                                        if (physicalFile.length() > 0) {

                                            array_image.add(String.valueOf(physicalFile));
                                        }
                                        // Only an ACTIVATED card shows its balance. Any other
                                        // status adds an empty balance so the slot stays aligned.
                                        if (Info.physicalCardStatus.equalsIgnoreCase("ACTIVATED")) {
                                        cardbalance.add(Info.availablePhysicalCardBalance);
                                        if(!Info.getPreferenceItem(activity,"debitCardSupplierId","").equalsIgnoreCase("4") && !Info.getPreferenceItem(activity,"enableAsPayrollPortal","").equalsIgnoreCase("true")){
                                            boolean isCompanionCardUser = Info.isCompanionCardUser;
                                        }



                                        }else {
                                            cardbalance.add("");
                                }


                                        cardHolderName.add(Info.dashboardNameOnCardPhysical);
                                        cardNumber.add(Info.dashboardCardNumberPhysical);



                                    }

                                    if (webURLs.get(i).contains("isFrontImage")) {
                                        // With supplier id "5" the virtual card is left out of the
                                        // pager entirely, in line with the hidden virtual button
                                        // in setShowHide.
                                        if(!Info.getPreferenceItem(activity,"debitCardSupplierId","").equalsIgnoreCase("5")) {

                                            virtualFile = new File(activity.getExternalFilesDir(Environment.DIRECTORY_PICTURES+"/mwallet"), "virtual");

                                            if (virtualFile.length() > 0) {
                                                array_image.add(String.valueOf(virtualFile));
                                            }

                                            if (Info.virtualCardStatus.equalsIgnoreCase("ACTIVATED")) {


                                                cardbalance.add(Info.availableVirtualCardBalance);


                                                if (!Info.getPreferenceItem(activity, "debitCardSupplierId", "").equalsIgnoreCase("4")) {
                                                    Info.getPreferenceItem(activity, "enableAsPayrollPortal", "").equalsIgnoreCase("true");
                                                }
                                            } else {
                                                cardbalance.add("");
                                            }
                                            cardHolderName.add(Info.dashboardNameOnCardVirtual);
                                            cardNumber.add(Info.dashboardCardNumberVirtual);

                                        }



                                    }
                                }


                                availableCardsViewPager.setAnimation(null);
                                    adapter.refreshList();
                                    adapter.refreshListCard(cardChangedPostion,cardNumber);


                        }
                    }
                });
            }else {

                // Without a balance, the physical number is masked and the name line carries the
                // card status or the holder name instead.
                Info.dashboardCardNumberPhysical = "XXXX XXXX XXXX XXXX";
                Info.dashboardNameOnCardPhysical = Info.physicalCardStatus;
                // An empty status shows the stored holder name, or "" if none is stored. STAGED
                // shows PROCESSING, QUEUED shows PRINTING, and any other status falls back to the
                // holder name.
                if(Info.dashboardNameOnCardPhysical.length() == 0){

                    if (Info.getPreferenceItem(activity, "CardHolderName", "").equalsIgnoreCase(""))
                        Info.dashboardNameOnCardPhysical = "";
                    else {
                        // Locale.ROOT keeps upper-casing independent of the device language, so
                        // "i" never becomes a dotted capital İ under a Turkish locale.
                        Info.dashboardNameOnCardPhysical = Info.getPreferenceItem(activity, "CardHolderName", "").toUpperCase(Locale.ROOT);
                    }
                }

                else {
                    if (Info.dashboardNameOnCardPhysical.equalsIgnoreCase("STAGED"))
                        Info.dashboardNameOnCardPhysical = "PROCESSING";
                    else if (Info.dashboardNameOnCardPhysical.equalsIgnoreCase("QUEUED"))
                        Info.dashboardNameOnCardPhysical = "PRINTING";

                    else {

                        Info.dashboardNameOnCardPhysical = Info.getPreferenceItem(activity, "CardHolderName", "").toUpperCase(Locale.ROOT);
                    }
                }


                final Dashboard_Debitcard adapter = (Dashboard_Debitcard) availableCardsViewPager.getAdapter();

                availableCardsViewPager.post(new Runnable() {
                    @Override
                    public void run() {
                        if (adapter != null)
                        {
                            // Same rebuild as the balance branch, but dashboardNameOnCardPhysical
                            // now holds the mapped status or holder name set above.
                            array_image.clear();
                            cardNumber.clear();
                            cardHolderName.clear();
                            cardbalance.clear();



                            for (int i = 0; i < webURLs.size(); i++) {

                                if (webURLs.get(i).contains("isPhysical")) {

                                    physicalFile = new File(activity.getExternalFilesDir(Environment.DIRECTORY_PICTURES+"/mwallet"), "Physical");
                                    if (physicalFile.length() > 0) {
                                        array_image.add(String.valueOf(physicalFile));
                                    }
                                    if (Info.physicalCardStatus.equalsIgnoreCase("ACTIVATED")) {



                                        cardbalance.add(Info.availablePhysicalCardBalance);


                                        if (!Info.getPreferenceItem(activity, "debitCardSupplierId", "").equalsIgnoreCase("4") && !Info.getPreferenceItem(activity, "enableAsPayrollPortal", "").equalsIgnoreCase("true")) {
                                            boolean isCompanionCardUser = Info.isCompanionCardUser;
                                        }



                                    } else {
                                        cardbalance.add("");
                                    }
                                    cardHolderName.add(Info.dashboardNameOnCardPhysical);
                                    cardNumber.add(Info.dashboardCardNumberPhysical);
                                }

                                if (webURLs.get(i).contains("isFrontImage")) {
                                    if(!Info.getPreferenceItem(activity,"debitCardSupplierId","").equalsIgnoreCase("5")) {

                                    virtualFile = new File(activity.getExternalFilesDir(Environment.DIRECTORY_PICTURES+"/mwallet"), "virtual");
                                    if (virtualFile.length() > 0) {
                                        array_image.add(String.valueOf(virtualFile));
                                    }
                                    if (Info.virtualCardStatus.equalsIgnoreCase("ACTIVATED")) {
                                        cardbalance.add(Info.availableVirtualCardBalance);

                                        if (!Info.getPreferenceItem(activity, "debitCardSupplierId", "").equalsIgnoreCase("4")) {
                                            Info.getPreferenceItem(activity, "enableAsPayrollPortal", "").equalsIgnoreCase("true");
                                        }
                                    } else {
                                        cardbalance.add("");
                                    }
                                    cardHolderName.add(Info.dashboardNameOnCardVirtual);
                                    cardNumber.add(Info.dashboardCardNumberVirtual);
                                }
                            }
                        }
                            availableCardsViewPager.setAnimation(null);
                            adapter.refreshList();
                            adapter.refreshListCard(cardChangedPostion,cardNumber);
                        }


                    }
                });
            }





    }



}
