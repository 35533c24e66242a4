package com.brimevik.view.fragments.debitcard;

import android.app.Activity;
import android.os.Environment;
import android.view.View;
import android.widget.CompoundButton;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.fragment.app.Fragment;
import androidx.viewpager2.widget.CompositePageTransformer;
import androidx.viewpager2.widget.MarginPageTransformer;
import androidx.viewpager2.widget.ViewPager2;
import com.brimevik.R;
import com.brimevik.appdata.AppData;
import com.brimevik.callback.OnWebViewLoadingFinished;
import com.brimevik.databinding.FragmentMainDebitCardNewBinding;
import com.brimevik.util.Utils;
import com.brimevik.view.activity.Info;
import com.brimevik.view.adapters.DebitCardUIAdapter;
import com.brimevik.view.dashboard.OnItemSelection;

import java.io.File;
import java.util.ArrayList;

/**
 * Fragment that shows the user's debit cards as pages of a ViewPager2, with dots, card-state
 * controls and the suspend switch.
 */
public class MainDebitCardFragment_New extends Fragment implements OnItemSelection, View.OnClickListener, CompoundButton.OnCheckedChangeListener, OnWebViewLoadingFinished {

    /**
     * These are string flags, not numbers: orderDebitCardGone sets checkDisableClickListner to
     * "2", and checkButtonClick is "1" after the physical page is selected and "2" after the
     * virtual one.
     */
    String checkDisableClickListner = "", checkButtonClick = "";

    public ImageView[] dots;
    public Integer dotscount = 0;
    public int cardSelectedPosition = 0;
    public int cardChangedPostion = 0;

    FragmentMainDebitCardNewBinding binding;

    ArrayList<String> webURLs = new ArrayList<>();

    ArrayList<String> array_image = new ArrayList<>();
    ArrayList<String> cardbalance = new ArrayList<>();
    ArrayList<String> cardFontColor = new ArrayList<>();
    ArrayList<String> cardHolderName = new ArrayList<>();

    ArrayList<String> cardNumber = new ArrayList<>();

    boolean physicalDocumentApproved;
    boolean physicalSoftFailure;
    boolean physicalDocumentWait;
    boolean virtualCardDocumentApproved;
    boolean virtualSoftFailure;
    boolean virtualDocRejected;
    boolean virtualDocumentWait;

    File physicalFile, virtualFile;
    int index = 0, indexFlag = 0, indexVirtual = 0;
    String positionPage = "";

    Activity activity;
    String customerID;

    /**
     * Switches the screen to the issued-card state: it hides the order prompt, shows the suspend
     * controls and re-enables the menus at full opacity.
     */
    public void orderDebitCardGone(String cardType) {
        binding.tvOrderDebitCard.setVisibility(View.GONE);
        binding.tvSuspend.setVisibility(View.VISIBLE);
        binding.switchSuspend.setVisibility(View.VISIBLE);
        binding.listVirtualMenu.setFocusable(true);
        binding.listVirtualMenu.setEnabled(true);
        binding.listVirtualMenu.setAlpha((float) 1.0);
        binding.lvRecyclerViewdetails.setVisibility(View.VISIBLE);
        binding.vwDebitIconDetails.setVisibility(View.VISIBLE);
        binding.lvRecyclerViewdetails.setFocusable(true);
        binding.lvRecyclerViewdetails.setEnabled(true);
        checkDisableClickListner = "2";
    }

    /**
     * Builds the card page URLs. When a physical card is present it is always at index 0 and the
     * virtual card follows it, because onPageSelected treats position 0 as physical and position 1
     * as virtual.
     */
    private void generateWebViewBoth() {
        webURLs = new ArrayList<>();
        webURLs.clear();

        // When neither link flag is set, the cards that may be applied for are offered instead.
        // Companion card users get an empty list here, so no pages and no dots are shown.
        if (!Info.showPhysicalCardLink && !Info.showVirtualCardLink) {
            if (Info.isCompanionCardUser) {
            } else {
                // A physical card is offered to domestic customers, or to international ones only
                // if the preference allows it. If isInternationalCustomer is missing, its ""
                // default is neither "true" nor "false", so nothing is added.
                if ((Info.getPreferenceItem(activity, "allowInternationalPhysicalCardToApply", "").equalsIgnoreCase("true") &&
                        Info.getPreferenceItem(activity, "isInternationalCustomer", "").equalsIgnoreCase("true")) ||
                        Info.getPreferenceItem(activity, "isInternationalCustomer", "").equalsIgnoreCase("false")) {
                    webURLs.add(0, AppData.COMMON_BASE_URL_FOR_USE + "Pages/CardDetailsV2.aspx?captchaToken=" + Utils.customerDetailsId(customerID) + "&isPhysical=true");
                }

                if ((Info.getPreferenceItem(activity, "enableInternationalVirtualCard", "").equalsIgnoreCase("true") && Info.getPreferenceItem(activity, "isInternationalCustomer", "").equalsIgnoreCase("true"))
                        || Info.getPreferenceItem(activity, "isInternationalCustomer", "").equalsIgnoreCase("false")) {
                    // Supplier "5" never gets a virtual card page, here or in any other branch
                    // below.
                    if (!Info.getPreferenceItem(activity, "debitCardSupplierId", "").equalsIgnoreCase("5")) {
                        webURLs.add(AppData.COMMON_BASE_URL_FOR_USE + "Pages/CardDetailsV2.aspx?captchaToken=" + Utils.customerDetailsId(customerID) + "&isFrontImage=true");
                    }
                }
            }
        } else {
            // Between this block and the companion block below, showPhysicalCardLink adds the
            // physical URL exactly once for either kind of user.
            if (Info.showPhysicalCardLink) {
                if (!Info.isCompanionCardUser) {
                    webURLs.add(AppData.COMMON_BASE_URL_FOR_USE + "Pages/CardDetailsV2.aspx?captchaToken=" + Utils.customerDetailsId(customerID) + "&isPhysical=true");
                }
            }

            if (Info.isCompanionCardUser) {
                if (Info.showPhysicalCardLink) {
                    webURLs.add(AppData.COMMON_BASE_URL_FOR_USE + "Pages/CardDetailsV2.aspx?captchaToken=" + Utils.customerDetailsId(customerID) + "&isPhysical=true");
                }
            }

            if (Info.showVirtualCardLink) {
                if (!Info.getPreferenceItem(activity, "debitCardSupplierId", "").equalsIgnoreCase("5")) {
                    webURLs.add(AppData.COMMON_BASE_URL_FOR_USE + "Pages/CardDetailsV2.aspx?captchaToken=" + Utils.customerDetailsId(customerID) + "&isFrontImage=true");
                }
            }

            // With only one card linked, the other card is offered for ordering, based on which
            // order button is visible.
            if (webURLs.size() == 1 && !Info.isCompanionCardUser) {
                if (binding.btnVirtical.getVisibility() == View.VISIBLE && ((Info.getPreferenceItem(activity, "allowInternationalPhysicalCardToApply", "").equalsIgnoreCase("true") &&
                        Info.getPreferenceItem(activity, "isInternationalCustomer", "").equalsIgnoreCase("true")) ||
                        Info.getPreferenceItem(activity, "isInternationalCustomer", "").equalsIgnoreCase("false"))) {
                    if (!Info.showVirtualCardLink) {
                        if (!Info.getPreferenceItem(activity, "debitCardSupplierId", "").equalsIgnoreCase("5")) {
                            webURLs.add(AppData.COMMON_BASE_URL_FOR_USE + "Pages/CardDetailsV2.aspx?captchaToken=" + Utils.customerDetailsId(customerID) + "&isFrontImage=true");

                        }
                    } else {
                        // The single URL is the virtual one here, so the physical URL is inserted
                        // in front to keep it at index 0.
                        webURLs.add(0, AppData.COMMON_BASE_URL_FOR_USE + "Pages/CardDetailsV2.aspx?captchaToken=" + Utils.customerDetailsId(customerID) + "&isPhysical=true");
                    }
                } else if (binding.btnPhysical.getVisibility() == View.VISIBLE && ((Info.getPreferenceItem(activity, "enableInternationalVirtualCard", "").equalsIgnoreCase("true") &&
                        Info.getPreferenceItem(activity, "isInternationalCustomer", "").equalsIgnoreCase("true")) ||
                        Info.getPreferenceItem(activity, "isInternationalCustomer", "").equalsIgnoreCase("false"))) {
                    if (!Info.getPreferenceItem(activity, "debitCardSupplierId", "").equalsIgnoreCase("5")) {
                        webURLs.add(AppData.COMMON_BASE_URL_FOR_USE + "Pages/CardDetailsV2.aspx?captchaToken=" + Utils.customerDetailsId(customerID) + "&isFrontImage=true");
                    }

                }
            }
        }

        Utils.dismissLoading(activity);
        setViewPagerWithAdapter(webURLs);
    }

    private void setViewPagerWithAdapter(ArrayList<String> webURLs) {
        // Preferences default to "", so a missing StorageAllowDeny falls through to the last
        // branch and web pages are used.
        if (Info.getPreferenceItem(activity, "StorageAllowDeny", "").equalsIgnoreCase("false")) {
            binding.lineChartViewPager.setAdapter(new DebitCardUIAdapter(activity, webURLs, cardbalance, cardFontColor, cardHolderName, cardNumber, Info.getPreferenceItem(activity, "dislayNativeCardView", ""), Info.getPreferenceItem(activity, "StorageAllowDeny", ""), Info.getPreferenceItem(activity, "balanceAlignmet", ""), Info.getPreferenceItem(activity, "virtualFontColor", ""), Info.getPreferenceItem(activity, "physicalFontColor", ""), this));
        } else if (Info.getPreferenceItem(activity, "dislayNativeCardView", "").equalsIgnoreCase("true") && Info.getPreferenceItem(activity, "StorageAllowDeny", "").equalsIgnoreCase("true")) {

            // Native card view: use the locally stored card images, downloading any that are missing
            for (int i = 0; i < webURLs.size(); i++) {
                // index, indexVirtual and the five lists are fields that are never reset here, so
                // each card's image is added only on the first call.
                if (webURLs.get(i).contains("isPhysical") && !webURLs.get(i).contains("isFrontImage") && index == 0) {
                    try {
                        final File path =
                                new File(activity.getExternalFilesDir(Environment.DIRECTORY_PICTURES + "/" + "mwallet"),
                                        "Physical");
                        physicalFile = path;

                        // File.length() is 0 for a missing file, which triggers the download. The
                        // path is still added at once, so the adapter may receive a path whose
                        // file is not there yet.
                        if (path.length() <= 0) {
                            physicalDownload();
                        }
                        // array_image, cardbalance, cardFontColor, cardHolderName and cardNumber
                        // are parallel lists. Each card branch adds exactly one entry to every
                        // list so their indexes stay aligned.
                        array_image.add(String.valueOf(path));
                        // A balance is shown only for an ACTIVATED card. The "" placeholder keeps
                        // the lists aligned.
                        if (Info.physicalCardStatus.equalsIgnoreCase("ACTIVATED")) {
                            cardbalance.add(Info.availablePhysicalCardBalance);
                        } else {
                            cardbalance.add("");
                        }
                        cardFontColor.add(Info.getPreferenceItem(activity, "physicalFontColor", ""));
                        cardHolderName.add(Info.dashboardNameOnCardPhysical);
                        cardNumber.add(Info.dashboardCardNumberPhysical);
                        indexFlag = 1;
                        index++;

                    } catch (Exception e) {
                        e.printStackTrace();
                    }
                }
                if (!Info.getPreferenceItem(activity, "debitCardSupplierId", "").equalsIgnoreCase("5")) {
                    if (webURLs.get(i).contains("isFrontImage") && indexVirtual == 0) {
                        try {
                            final File path =
                                    new File(activity.getExternalFilesDir(Environment.DIRECTORY_PICTURES + "/" + "mwallet"),
                                            "virtual");
                            virtualFile = path;
                            if (path.length() <= 0) {
                                virtualDownload();
                            }
                            array_image.add(String.valueOf(path));
                            indexVirtual++;
                            if (Info.virtualCardStatus.equalsIgnoreCase("ACTIVATED")) {
                                cardbalance.add(Info.availableVirtualCardBalance);
                            } else {
                                cardbalance.add("");
                            }
                            cardFontColor.add(Info.getPreferenceItem(activity, "virtualFontColor", ""));
                            cardHolderName.add(Info.dashboardNameOnCardVirtual);
                            cardNumber.add(Info.dashboardCardNumberVirtual);

                        } catch (Exception e) {
                            e.printStackTrace();
                        }
                    }
                }
            }

            // In native mode the adapter gets local file paths rather than URLs.
            binding.lineChartViewPager.setAdapter(new DebitCardUIAdapter(activity, array_image, cardbalance, cardFontColor, cardHolderName, cardNumber, Info.getPreferenceItem(activity, "dislayNativeCardView", ""), Info.getPreferenceItem(activity, "StorageAllowDeny", ""), Info.getPreferenceItem(activity, "balanceAlignmet", ""), Info.getPreferenceItem(activity, "virtualFontColor", ""), Info.getPreferenceItem(activity, "physicalFontColor", ""), this));
        } else {
            binding.lineChartViewPager.setAdapter(new DebitCardUIAdapter(activity, webURLs, cardbalance, cardFontColor, cardHolderName, cardNumber, Info.getPreferenceItem(activity, "dislayNativeCardView", ""), Info.getPreferenceItem(activity, "StorageAllowDeny", ""), Info.getPreferenceItem(activity, "balanceAlignmet", ""), Info.getPreferenceItem(activity, "virtualFontColor", ""), Info.getPreferenceItem(activity, "physicalFontColor", ""), this));
        }

        binding.lineChartViewPager.setAnimation(null);
        // Turning off clipping lets the neighbouring cards show at the edges while they are
        // scaled.
        binding.lineChartViewPager.setClipToPadding(false);
        binding.lineChartViewPager.setClipChildren(false);
        binding.lineChartViewPager.setOffscreenPageLimit(1);
        // Child 0 of a ViewPager2 is its internal RecyclerView. Overscroll is turned off there
        // because the pager itself does not expose it.
        binding.lineChartViewPager.getChildAt(0).setOverScrollMode(View.OVER_SCROLL_NEVER);

        CompositePageTransformer transformer = new CompositePageTransformer();
        transformer.addTransformer(new MarginPageTransformer(0));
        transformer.addTransformer(new ViewPager2.PageTransformer() {
            @Override
            public void transformPage(View page, float v) {
                // Scale pages down to 85% height as they move away from the centre
                float r = 1 - Math.abs(v);
                // Scale for an example offset: v=0 gives 1.0, v=±0.5 gives 0.925, and v=±1 gives
                // 0.85.
                page.setScaleY(1 - 0.15f + r * 0.15f);
            }
        });

        binding.lineChartViewPager.setPageTransformer(transformer);

        // The dot count follows webURLs, not array_image.
        setDotsAboveViewPager(webURLs);
    }

    private void setDotsAboveViewPager(ArrayList<String> webURLs) {
        binding.lineChartViewPager.setAnimation(null);
        // Clears the old dots so that repeated calls do not stack new ones.
        binding.cardDots.removeAllViews();

        // An empty list leaves dots unset and registers no page callback.
        if (webURLs.size() > 0) {
            dotscount = webURLs.size();
            dots = new ImageView[dotscount];
            if (!Info.getPreferenceItem(activity, "debitCardSupplierId", "").equalsIgnoreCase("5")) {
                for (int i = 0; i < dotscount; i++) {
                    dots[i] = new ImageView(getActivity());
                    // Dot images are set only when there are two cards. With one card the
                    // ImageViews are added but left empty.
                    if (webURLs.size() == 2) {
                        dots[i].setImageDrawable(getActivity().getDrawable(R.drawable.active_dot));
                    }

                    LinearLayout.LayoutParams params = new LinearLayout.LayoutParams(LinearLayout.LayoutParams.WRAP_CONTENT, LinearLayout.LayoutParams.WRAP_CONTENT);
                    params.setMargins(8, 0, 8, 0);

                    binding.cardDots.addView(dots[i], params);
                }

                if (webURLs.size() == 2) {
                    // deactive_dot marks the selected page and active_dot marks the others. Page 0
                    // is selected at start.
                    dots[0].setImageDrawable(getActivity().getDrawable(R.drawable.deactive_dot));
                }
            }

            // registerOnPageChangeCallback adds a callback each time it is called; earlier
            // callbacks stay registered and also run.
            binding.lineChartViewPager.registerOnPageChangeCallback(new ViewPager2.OnPageChangeCallback() {
                @Override
                public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {
                    super.onPageScrolled(position, positionOffset, positionOffsetPixels);
                }

                @Override
                public void onPageSelected(int position) {
                    super.onPageSelected(position);
                    cardChangedPostion = position;

                    if (!Info.getPreferenceItem(activity, "debitCardSupplierId", "").equalsIgnoreCase("5")) {
                        for (int ii = 0; ii < dotscount; ii++) {
                            if (webURLs.size() == 2) {
                                dots[ii].setImageDrawable(getActivity().getDrawable(R.drawable.active_dot));
                            }
                        }

                        if (webURLs.size() == 2) {
                            dots[position].setImageDrawable(getActivity().getDrawable(R.drawable.deactive_dot));
                        }
                    }

                    // Position 0 is handled as the physical card only when its URL says so.
                    // Position 1 is always handled as the virtual card.
                    if (position == 0 && webURLs.get(position).contains("isPhysical")) {
                        Info.physicalCashLoad = "1";
                        // The physical button is clicked automatically only when no document
                        // status flag is set.
                        if (!Info.virtualSoftFailure && !Info.physicalSoftFailure && !Info.virtualDocumentWait && !Info.virtualCardDocumentApproved && !Info.virtualDocRejected && !Info.physicalDocumentWait && !Info.physicalDocumentApproved && !Info.physicalDocumentApproved) {
                            binding.btnPhysical.performClick();
                        }
                        if (webURLs.get(position).contains("isPhysical")) {
                            binding.tvCardVirtualBalnace.setVisibility(View.GONE);
                            if (Info.physicalCardStatus.equalsIgnoreCase("ACTIVATED")) {
                                if (Info.getPreferenceItem(activity, "debitCardSupplierId", "").equalsIgnoreCase("4")
                                        || Info.getPreferenceItem(activity, "enableAsPayrollPortal", "").equalsIgnoreCase("true")
                                        || Info.isCompanionCardUser) {
                                } else {
                                }
                                binding.tvCardVirtualBalnace.setVisibility(View.GONE);
                                // An activated card shows the suspend controls, and any other
                                // state shows the order prompt. positionPage records which card is
                                // on screen.
                                orderDebitCardGone("P");
                                positionPage = "P";
                            } else {
                                orderDebitCardVisible("P");
                                positionPage = "P";
                            }
                            checkButtonClick = "1";
                        }

                        // Native card values are filled in only in the same mode that built
                        // array_image.
                        if (Info.getPreferenceItem(activity, "dislayNativeCardView", "").equalsIgnoreCase("true") && Info.getPreferenceItem(activity, "StorageAllowDeny", "").equalsIgnoreCase("true")) {
                            setPhysicalCardValue();
                        }
                    } else if (position == 1) {
                        // physicalCashLoad is reset even for supplier "5", which has no virtual
                        // page to update.
                        Info.physicalCashLoad = "0";
                        if (!Info.getPreferenceItem(activity, "debitCardSupplierId", "").equalsIgnoreCase("5")) {
                            binding.btnVirtical.performClick();
                            if (webURLs.get(position).contains("isFrontImage")) {
                                binding.tvCardPhysicalBalnace.setVisibility(View.GONE);
                                if (Info.virtualCardStatus.equalsIgnoreCase("ACTIVATED")) {
                                    if (Info.getPreferenceItem(activity, "debitCardSupplierId", "").equalsIgnoreCase("4")
                                            || Info.getPreferenceItem(activity, "enableAsPayrollPortal", "").equalsIgnoreCase("true")) {
                                    } else {
                                    }
                                    binding.tvCardPhysicalBalnace.setVisibility(View.GONE);
                                    orderDebitCardGone("V");
                                    positionPage = "V";
                                } else {
                                    orderDebitCardVisible("V");
                                    positionPage = "V";
                                }
                                checkButtonClick = "2";
                            }

                            if (Info.getPreferenceItem(activity, "dislayNativeCardView", "").equalsIgnoreCase("true") && Info.getPreferenceItem(activity, "StorageAllowDeny", "").equalsIgnoreCase("true")) {
                                setVirtualCardValue();
                            }
                        }
                    }
                }

                @Override
                public void onPageScrollStateChanged(int state) {
                    super.onPageScrollStateChanged(state);
                }
            });
        }
    }

    @Override
    public void onPageLoadingFinished(String url) {
        // The adapter calls this for each page that finishes loading, and every call registers one
        // more callback.
        registerScrollChangeListener();
    }

    /**
     * This tracks cardSelectedPosition separately from cardChangedPostion.
     */
    private void registerScrollChangeListener() {
        binding.lineChartViewPager.registerOnPageChangeCallback(new ViewPager2.OnPageChangeCallback() {
            @Override
            public void onPageSelected(int position) {
                super.onPageSelected(position);
                cardSelectedPosition = position;

                if (!Info.getPreferenceItem(activity, "debitCardSupplierId", "").equalsIgnoreCase("5")) {
                    // Unlike the callback above, this one sets dot images whatever the card count.
                    // It relies on dots having been built with at least position+1 entries.
                    for (int ii = 0; ii < dotscount; ii++) {
                        dots[ii].setImageDrawable(getActivity().getDrawable(R.drawable.active_dot));
                    }

                    dots[position].setImageDrawable(getActivity().getDrawable(R.drawable.deactive_dot));
                }
            }

            @Override
            public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {
            }

            @Override
            public void onPageScrollStateChanged(int state) {
            }
        });
    }

}
