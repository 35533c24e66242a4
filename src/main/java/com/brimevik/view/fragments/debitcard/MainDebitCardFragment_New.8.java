package com.brimevik.view.fragments.debitcard;

import android.app.Activity;
import android.os.Environment;
import android.os.Handler;
import android.view.View;
import android.widget.CompoundButton;

import androidx.fragment.app.Fragment;
import com.brimevik.callback.OnWebViewLoadingFinished;
import com.brimevik.databinding.FragmentMainDebitCardNewBinding;
import com.brimevik.model.DebitcardTokenInfo;
import com.brimevik.model.ModelManager;
import com.brimevik.network.UrlBuilder;
import com.brimevik.util.Utils;
import com.brimevik.view.activity.Info;
import com.brimevik.view.adapters.DebitCardUIAdapter;
import com.brimevik.view.dashboard.OnItemSelection;

import java.io.File;
import java.util.ArrayList;
import java.util.Locale;

/**
 * Shows the physical and virtual debit cards in a view pager. The card data is read from static
 * fields on Info, which this class also writes, and from images saved under the app's external
 * Pictures/mwallet directory.
 */
public class MainDebitCardFragment_New extends Fragment implements OnItemSelection, View.OnClickListener, CompoundButton.OnCheckedChangeListener, OnWebViewLoadingFinished {
    Activity activity;

    FragmentMainDebitCardNewBinding binding;

    DebitcardTokenInfo debitcardTokenInfo, debitcardTokenInfoPhysical;

    /**
     * Each entry's text decides which card it adds: "isPhysical" adds the physical card and
     * "isFrontImage" adds the virtual card.
     */
    ArrayList<String> webURLs = new ArrayList<>();
    ArrayList<String> array_image = new ArrayList<>();
    ArrayList<String> cardbalance = new ArrayList<>();
    ArrayList<String> cardHolderName = new ArrayList<>();

    ArrayList<String> cardNumber = new ArrayList<>();


    /**
     * Passed to the adapter as the card position to keep selected after a refresh.
     */
    public int cardChangedPostion = 0;

    File physicalFile, virtualFile;


    /**
     * Rebuilds the card lists after physical card data changes. An empty or null physical balance
     * first fills in placeholder number and name fields for that card.
     */
    public void setPhysicalCardValue() {
        Utils.dismissLoading(activity);

        if (Info.availablePhysicalCardBalance != null && Info.availablePhysicalCardBalance.length() > 0) {

            DebitCardUIAdapter adapter = (DebitCardUIAdapter)binding.lineChartViewPager.getAdapter();
            // The rebuild is posted to the pager's message queue, so it runs on the UI thread
            // after work already queued for the pager. The adapter is read before posting, and the
            // null check covers a pager that has no adapter yet.
            binding.lineChartViewPager.post(new Runnable() {
                @Override
                public void run() {

                    if (adapter!=null) {

                        // The lists are cleared and rebuilt on every call. Clearing them is what
                        // stops repeated refreshes from adding duplicate cards.
                        cardNumber.clear();
                        cardHolderName.clear();
                        cardbalance.clear();
                        array_image.clear();
                        if (webURLs!=null)
                        for (int i = 0; i < webURLs.size(); i++){

                            // A URL containing both "isPhysical" and "isFrontImage" adds two cards
                            // in one pass, with the physical card first. Card order follows the
                            // order of webURLs.
                            if (webURLs.get(i).contains("isPhysical") ) {
                                physicalFile = new File(activity.getExternalFilesDir(Environment.DIRECTORY_PICTURES + "/mwallet"), "Physical");

                                // File.length() is 0 for a missing file, so a card without a saved
                                // image adds nothing here. array_image can therefore be shorter
                                // than the other three lists, and its indices need not match
                                // theirs.
                                if (physicalFile.length() > 0) {
                                    array_image.add(String.valueOf(physicalFile));
                                }

                                // Any status other than "ACTIVATED" (case ignored) gets an empty
                                // balance, so cardbalance keeps one entry per card.
                                if (Info.physicalCardStatus.equalsIgnoreCase("ACTIVATED")) {
                                    cardbalance.add(Info.availablePhysicalCardBalance);
                                } else {
                                    cardbalance.add("");
                                }
                                cardHolderName.add(Info.dashboardNameOnCardPhysical);
                                cardNumber.add(Info.dashboardCardNumberPhysical);
                            }

                            // When the stored debitCardSupplierId is "5", the virtual card is left
                            // out of every list, even if a matching URL is present.
                            if (webURLs.get(i).contains("isFrontImage") && !Info.getPreferenceItem(activity, "debitCardSupplierId", "").equalsIgnoreCase("5"))
                            {

                                virtualFile = new File(activity.getExternalFilesDir(Environment.DIRECTORY_PICTURES + "/mwallet"), "virtual");

                                if (virtualFile.length() > 0) {
                                    array_image.add(String.valueOf(virtualFile));
                                }

                                if (Info.virtualCardStatus.equalsIgnoreCase("ACTIVATED")) {
                                    cardbalance.add(Info.availableVirtualCardBalance);
                                } else {
                                    cardbalance.add("");
                                }
                                cardHolderName.add(Info.dashboardNameOnCardVirtual);


                                cardNumber.add(Info.dashboardCardNumberVirtual);
                            }

                        }

                        binding.lineChartViewPager.setAnimation(null);
                        // Only the card numbers and the selected position reach the adapter. The
                        // balance, name and image lists are filled here but not passed in this
                        // call.
                        adapter.refreshListCard(cardChangedPostion, cardNumber);
                    }

                }
            });

        } else {
            // With no balance yet, the card shows a masked number. The name slot shows a status or
            // the stored holder name instead.
            Info.dashboardCardNumberPhysical = "XXXX XXXX XXXX XXXX";
            Info.dashboardNameOnCardPhysical = Info.physicalCardStatus;


            // An empty status falls back to the "CardHolderName" preference, upper-cased with
            // Locale.ROOT so the result does not depend on the device locale.
            if (Info.dashboardNameOnCardPhysical.length() == 0) {
                if (Info.getPreferenceItem(activity, "CardHolderName", "").equalsIgnoreCase("")) {
                    Info.dashboardNameOnCardPhysical = "";
                }

                Info.dashboardNameOnCardPhysical = Info.getPreferenceItem(activity, "CardHolderName", "").toUpperCase(Locale.ROOT);

            } else {
                // Status words are mapped for display: STAGED becomes PROCESSING and QUEUED
                // becomes PRINTING. Any other status is replaced by the stored holder name.
                if (Info.dashboardNameOnCardPhysical.equalsIgnoreCase("STAGED")) {
                    Info.dashboardNameOnCardPhysical = "PROCESSING";
                } else if (Info.dashboardNameOnCardPhysical.equalsIgnoreCase("QUEUED")) {
                    Info.dashboardNameOnCardPhysical = "PRINTING";
                } else {
                    Info.dashboardNameOnCardPhysical = Info.getPreferenceItem(activity, "CardHolderName", "").toUpperCase(Locale.ROOT);
                }
            }


            DebitCardUIAdapter adapter = (DebitCardUIAdapter)binding.lineChartViewPager.getAdapter();
            binding.lineChartViewPager.post(new Runnable() {
                @Override
                public void run() {
                    if (adapter!=null) {

                        cardNumber.clear();
                        cardHolderName.clear();
                        cardbalance.clear();
                        array_image.clear();
                        if (webURLs!=null)

                        for (int i = 0; i < webURLs.size(); i++){
                            if (webURLs.get(i).contains("isPhysical")) {
                                physicalFile = new File(activity.getExternalFilesDir(Environment.DIRECTORY_PICTURES + "/mwallet"), "Physical");

                                if (physicalFile.length() > 0) {
                                    array_image.add(String.valueOf(physicalFile));
                                }

                                if (Info.physicalCardStatus.equalsIgnoreCase("ACTIVATED")) {
                                    cardbalance.add(Info.availablePhysicalCardBalance);
                                } else {
                                    cardbalance.add("");
                                }
                                cardHolderName.add(Info.dashboardNameOnCardPhysical);
                                cardNumber.add(Info.dashboardCardNumberPhysical);
                            }

                             if (webURLs.get(i).contains("isFrontImage") && !Info.getPreferenceItem(activity, "debitCardSupplierId", "").equalsIgnoreCase("5"))
                            {
                                virtualFile = new File(activity.getExternalFilesDir(Environment.DIRECTORY_PICTURES + "/mwallet"), "virtual");

                                if (virtualFile.length() > 0) {
                                    array_image.add(String.valueOf(virtualFile));
                                }

                                if (Info.virtualCardStatus.equalsIgnoreCase("ACTIVATED")) {
                                    cardbalance.add(Info.availableVirtualCardBalance);
                                } else {
                                    cardbalance.add("");
                                }
                                cardHolderName.add(Info.dashboardNameOnCardVirtual);
                                cardNumber.add(Info.dashboardCardNumberVirtual);
                            }

                        }
                        binding.lineChartViewPager.setAnimation(null);
                        adapter.refreshListCard(cardChangedPostion, cardNumber);
                    }
                }
            });
        }
    }

    /**
     * Mirrors setPhysicalCardValue. Here the virtual balance decides whether placeholders are
     * written, and they go into the virtual card's number and name fields.
     */
    public void setVirtualCardValue() {
        Utils.dismissLoading(activity);

        if (Info.availableVirtualCardBalance != null && Info.availableVirtualCardBalance.length() > 0) {

            DebitCardUIAdapter adapter = (DebitCardUIAdapter) binding.lineChartViewPager.getAdapter();
            binding.lineChartViewPager.post(new Runnable() {
                @Override
                public void run() {

                    if (adapter!=null) {

                        array_image.clear();
                        cardNumber.clear();
                        cardHolderName.clear();
                        cardbalance.clear();

                        if (webURLs!=null)
                        for (int i = 0; i < webURLs.size(); i++){

                            if (webURLs.get(i).contains("isPhysical")) {
                                physicalFile = new File(activity.getExternalFilesDir(Environment.DIRECTORY_PICTURES + "/mwallet"), "Physical");

                                if (physicalFile.length() > 0) {
                                    array_image.add(String.valueOf(physicalFile));
                                }

                                if (Info.physicalCardStatus.equalsIgnoreCase("ACTIVATED")) {
                                    cardbalance.add(Info.availablePhysicalCardBalance);
                                } else {
                                    cardbalance.add("");
                                }
                                cardHolderName.add(Info.dashboardNameOnCardPhysical);
                                cardNumber.add(Info.dashboardCardNumberPhysical);
                            }

                             if (webURLs.get(i).contains("isFrontImage") && !Info.getPreferenceItem(activity, "debitCardSupplierId", "").equalsIgnoreCase("5"))
                            {
                                virtualFile = new File(activity.getExternalFilesDir(Environment.DIRECTORY_PICTURES + "/mwallet"), "virtual");

                                if (virtualFile.length() > 0) {
                                    array_image.add(String.valueOf(virtualFile));
                                }

                                if (Info.virtualCardStatus.equalsIgnoreCase("ACTIVATED")) {
                                    cardbalance.add(Info.availableVirtualCardBalance);
                                } else {
                                    cardbalance.add("");
                                }
                                cardHolderName.add(Info.dashboardNameOnCardVirtual);
                                cardNumber.add(Info.dashboardCardNumberVirtual);
                            }

                        }

                        binding.lineChartViewPager.setAnimation(null);
                        adapter.refreshListCard(cardChangedPostion, cardNumber);
                    }

                }
            });

        } else {
            // Same masked number and status mapping as the physical card, applied to the virtual
            // card's fields.
            Info.dashboardCardNumberVirtual = "XXXX XXXX XXXX XXXX";
            Info.dashboardNameOnCardVirtual = Info.virtualCardStatus;


            if (Info.dashboardNameOnCardVirtual.length() == 0) {
                if (Info.getPreferenceItem(activity, "CardHolderName", "").equalsIgnoreCase("")) {
                    Info.dashboardNameOnCardVirtual = "";
                }

                Info.dashboardNameOnCardVirtual = Info.getPreferenceItem(activity, "CardHolderName", "").toUpperCase(Locale.ROOT);

            } else {
                if (Info.dashboardNameOnCardVirtual.equalsIgnoreCase("STAGED")) {
                    Info.dashboardNameOnCardVirtual = "PROCESSING";
                } else if (Info.dashboardNameOnCardVirtual.equalsIgnoreCase("QUEUED")) {
                    Info.dashboardNameOnCardVirtual = "PRINTING";
                } else {
                    Info.dashboardNameOnCardVirtual = Info.getPreferenceItem(activity, "CardHolderName", "").toUpperCase(Locale.ROOT);
                }
            }


            DebitCardUIAdapter adapter = (DebitCardUIAdapter) binding.lineChartViewPager.getAdapter();
            binding.lineChartViewPager.post(new Runnable() {
                @Override
                public void run() {

                    if (adapter!=null) {

                        cardNumber.clear();
                        cardHolderName.clear();
                        cardbalance.clear();
                        array_image.clear();
                        if (webURLs!=null)
                        for (int i = 0; i < webURLs.size(); i++){

                            if (webURLs.get(i).contains("isPhysical")) {
                                physicalFile = new File(activity.getExternalFilesDir(Environment.DIRECTORY_PICTURES + "/mwallet"), "Physical");

                                if (physicalFile.length() > 0) {
                                    array_image.add(String.valueOf(physicalFile));
                                }

                                if (Info.physicalCardStatus.equalsIgnoreCase("ACTIVATED")) {
                                    cardbalance.add(Info.availablePhysicalCardBalance);
                                } else {
                                    cardbalance.add("");
                                }
                                cardHolderName.add(Info.dashboardNameOnCardPhysical);
                                cardNumber.add(Info.dashboardCardNumberPhysical);
                            }

                             if (webURLs.get(i).contains("isFrontImage") && !Info.getPreferenceItem(activity, "debitCardSupplierId", "").equalsIgnoreCase("5"))
                            {

                                virtualFile = new File(activity.getExternalFilesDir(Environment.DIRECTORY_PICTURES + "/mwallet"), "virtual");

                                if (virtualFile.length() > 0) {
                                    array_image.add(String.valueOf(virtualFile));
                                }

                                if (Info.virtualCardStatus.equalsIgnoreCase("ACTIVATED")) {
                                    cardbalance.add(Info.availableVirtualCardBalance);
                                } else {
                                    cardbalance.add("");
                                }
                                cardHolderName.add(Info.dashboardNameOnCardVirtual);
                                cardNumber.add(Info.dashboardCardNumberVirtual);
                            }

                        }
                        binding.lineChartViewPager.setAnimation(null);
                        adapter.refreshListCard(cardChangedPostion, cardNumber);
                    }

                }
            });
        }
    }

    /**
     * Any value other than "V" (case ignored) is treated as the physical card. A request goes out
     * only while the matching Info flag equals "0".
     */
    public void DebitCardsTokenInfo(String isPhysical) {
        Utils.dismissLoading(activity);

        final String url = UrlBuilder.getDebitCardToken(isPhysical);

        if (isPhysical.equalsIgnoreCase("V")) {
            if (Info.twiceCallVirtualCard.equalsIgnoreCase("0")) {
                Info.twiceCallVirtualCard = "0";
                // The virtual token request is sent 5000 ms later on the calling thread's Handler.
                // The physical request below is sent at once.
                new Handler().postDelayed(new Runnable() {
                    @Override
                    public void run() {
                        // method 0: GET
                        ModelManager.getInstance().getCommonServiceCallManager().serviceCallJsonObjectWithHeader(activity, 0, url, null, "DEBIT_CARDS_TOKEN_INFO_VIRTUAL");

                    }
                }, 5000);

            }

        } else {
            if (Info.twiceCallPhysicalCard.equalsIgnoreCase("0")) {
                Info.twiceCallPhysicalCard = "0";

                ModelManager.getInstance().getCommonServiceCallManager().serviceCallJsonObjectWithHeader(activity, 0, url, null, "DEBIT_CARDS_TOKEN_INFO_PHYSICAL");

            }
        }
    }

    /**
     * Any exception, including one from a null token info, is printed and the request is skipped.
     */
    private void callCardInfoDataURL(DebitcardTokenInfo debitcardTokenInfo) {
        Utils.dismissLoading(activity);
        try {
            String url = UrlBuilder.getCardInfoDataURL(debitcardTokenInfo.getUserToken());


            // method 1: POST
            ModelManager.getInstance().getCommonServiceCallManager().serviceCallJsonObject(getActivity(), 1, url, null, "CARD_INFO_DATA_VIRTUAL");
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    private void callCardInfoDataURLP(DebitcardTokenInfo debitcardTokenInfoPhysical) {
        Utils.dismissLoading(activity);
        try {
            String url = UrlBuilder.getCardInfoDataURL(debitcardTokenInfoPhysical.getUserToken());


            ModelManager.getInstance().getCommonServiceCallManager().serviceCallJsonObject(getActivity(), 1, url, null, "CARD_INFO_DATA_PHYSICAL");
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Reads the token fields of debitcardTokenInfo, so that field must be set first. If it is
     * null, the exception is caught and no request is made.
     */
    private void callPciDataURL() {
        Utils.dismissLoading(activity);


        try {
            String url = UrlBuilder.getReqPciDataURL("pci", this.debitcardTokenInfo.getUserToken(), this.debitcardTokenInfo.getDestToken());
            ModelManager.getInstance().getCommonServiceCallManager().serviceCallJsonObject(getActivity(), 1, url, null, "PCI_INFO_DATA_VIRTUAL");
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Physical counterpart of callPciDataURL. It depends on debitcardTokenInfoPhysical in the same
     * way.
     */
    private void callPciDataURLP() {
        Utils.dismissLoading(activity);


        try {
            String url = UrlBuilder.getReqPciDataURL("pci", this.debitcardTokenInfoPhysical.getUserToken(), this.debitcardTokenInfoPhysical.getDestToken());
            ModelManager.getInstance().getCommonServiceCallManager().serviceCallJsonObject(getActivity(), 1, url, null, "PCI_INFO_DATA_PHYSICAL");
        } catch (Exception e) {
            e.printStackTrace();
        }
    }
}
