package com.brimevik.view.fragments.wallet;

import android.app.Activity;
import android.graphics.Color;
import android.os.Environment;
import android.util.Log;
import android.util.TypedValue;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;
import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewpager2.widget.CompositePageTransformer;
import androidx.viewpager2.widget.MarginPageTransformer;
import androidx.viewpager2.widget.ViewPager2;
import com.brimevik.R;
import com.brimevik.appdata.AppData;
import com.brimevik.callback.OnWebViewLoadingFinished;
import com.brimevik.customui.MyTextView;
import com.brimevik.model.AppDashboardItem;
import com.brimevik.model.NextStepsList;
import com.brimevik.util.Constants;
import com.brimevik.util.Utils;
import com.brimevik.view.activity.Info;
import com.brimevik.view.adapters.dashboard.Dashboard_Debitcard;
import com.brimevik.view.adapters.dashboard.QuickLinkAdapter;
import com.brimevik.view.dashboard.OnItemSelection;
import com.brimevik.view.dashboard.OnItemSelectionTicket;
import com.yarolegovich.discretescrollview.DiscreteScrollView;

import java.io.File;
import java.util.ArrayList;
import java.util.List;
import java.util.Map;

/**
 * Dashboard screen. It shows the quick-link menu and a pager of the customer's cards, either as
 * card-detail web pages or as locally stored card images, with dot indicators under the pager and
 * under the next-steps badges.
 */
public class Fragment_DashBoard extends Fragment implements OnItemSelection, View.OnClickListener, OnWebViewLoadingFinished, OnItemSelectionTicket {
    private LinearLayout lvdiscrete;
    Activity activity;
    QuickLinkAdapter quickLinkAdapter;
    String customerID;

    DiscreteScrollView discreteScrollView;
    private ImageView[] dots;
    ArrayList<String> webURLs;
    private Integer dotscount;
    ViewPager2 availableCardsViewPager;
    ImageView[] dotsBadges;

    private int cardSelectedPosition;
    private int cardChangedPostion;

    ArrayList<String> array_image;
    ArrayList<String> cardbalance;
    ArrayList<String> cardFontColor;
    ArrayList<String> cardHolderName;
    ArrayList<String> cardNumber;


    int indexFlag;
    int index;
    int indexVirtual;
    private Integer dotscountBadges;

    File physicalFile;
    File virtualFile;

    private List<Map<String, Object>> list;
    private LinearLayout layoutDots;
    TextView tv_cards;
    TextView tv_pcards;

    MyTextView tv_cardVirtualBalnace;
    MyTextView btn_physical;
    MyTextView btn_virtical;






    private enum MenuScreen {
        DEFAULT,
        GOLDEN_SCREEN
    }

    private MenuScreen currentScreen;

    private enum GoldenMenuItems {
        DEFAULT,

        IDS_LOAD_FUNDS_TITLE,
        IDS_CRYPTO_ASSETS,

        IDS_LOAD_MONEY_VIRTUAL_CARD,
        IDS_SEND_MONEY_VIRTUAL_CARD,


        IDS_SEND_MONEY_OTIONS,
        IDS_MOVE_MONEY_GLOBALLY,
        IDS_MANAGE_ACCOUNT_CONTACTS,
        IDS_INVITE_FRIEND,
        IDS_REQUEST_FUNDS,

        IDS_LONG_DISTANCE,
        IDS_ACCOUNT_ADDRESS,
        IDS_TRANSACTION_HISTORY,


    }


    /**
     * Rebuilds the quick-link grid from the stored feature flags. currentScreen must be set before
     * this runs, because every item reads currentScreen.ordinal().
     */
    private void goldenWalletView() {
        ArrayList<AppDashboardItem> list = new ArrayList<>();


        // Each item carries the screen ordinal and a GoldenMenuItems ordinal. Reordering or
        // inserting enum constants changes the numbers stored in every item.
        list.add(new AppDashboardItem(getActivity().getString(R.string.IDS_LOAD_FUNDS_TITLE), R.drawable.addloadmoney_q, currentScreen.ordinal(), GoldenMenuItems.IDS_LOAD_FUNDS_TITLE.ordinal()));

        // The crypto entry appears when either flag contains "TRUE" in any case. A missing
        // preference defaults to "false" and hides it.
        if (Info.getPreferenceItem(activity,"CRYPTO_ENABLED","false").toUpperCase().contains("TRUE") || Info.getPreferenceItem(activity,"METALS_ENABLED","false").toUpperCase().contains("TRUE")) {
            list.add(new AppDashboardItem(getActivity().getString(R.string.IDS_CRYPTO_ASSETS), R.drawable.crypto_purchages_q, currentScreen.ordinal(), GoldenMenuItems.IDS_CRYPTO_ASSETS.ordinal()));
        }

        // Card entries need both the enabled flag set to "true" and a LinkedAcc value that
        // contains "DC".
        if (Info.getPreferenceItem(activity,"DEBITCARD_ENABLED","").equalsIgnoreCase("true") && (Info.getPreferenceItem(activity,"LinkedAcc","").contains("DC"))){

            // Supplier "4" and payroll-portal accounts get a different label only. The menu id
            // stays IDS_LOAD_MONEY_VIRTUAL_CARD either way.
            if (Info.getPreferenceItem(activity,"debitCardSupplierId","").equalsIgnoreCase("4") || (Info.getPreferenceItem(activity,"enableAsPayrollPortal","").equalsIgnoreCase("true"))){
                list.add(new AppDashboardItem(getActivity().getString(R.string.IDS_LOAD_MONEY_VIRTUAL_CARD_VISA), R.drawable.loadtovirtual_q, currentScreen.ordinal(), GoldenMenuItems.IDS_LOAD_MONEY_VIRTUAL_CARD.ordinal()));
            }else {
                list.add(new AppDashboardItem(getActivity().getString(R.string.IDS_LOAD_MONEY_VIRTUAL_CARD), R.drawable.loadtovirtual_q, currentScreen.ordinal(), GoldenMenuItems.IDS_LOAD_MONEY_VIRTUAL_CARD.ordinal()));
            }

            list.add(new AppDashboardItem(getActivity().getString(R.string.IDS_SEND_MONEY_VIRTUAL_CARD), R.drawable.sendmoneyto_virtuals_q, currentScreen.ordinal(), GoldenMenuItems.IDS_SEND_MONEY_VIRTUAL_CARD.ordinal()));
        }

        list.add(new AppDashboardItem(getActivity().getString(R.string.IDS_SEND_MONEY_OTIONS), R.drawable.send_options_q, currentScreen.ordinal(), GoldenMenuItems.IDS_SEND_MONEY_OTIONS.ordinal()));
        list.add(new AppDashboardItem(getActivity().getString(R.string.IDS_MOVE_MONEY_GLOBALLY), R.drawable.intl_move_money_q, currentScreen.ordinal(), GoldenMenuItems.IDS_MOVE_MONEY_GLOBALLY.ordinal()));
        list.add(new AppDashboardItem(getActivity().getString(R.string.IDS_MANAGE_ACCOUNT_CONTACTS), R.drawable.nickname_white, currentScreen.ordinal(), GoldenMenuItems.IDS_MANAGE_ACCOUNT_CONTACTS.ordinal()));
        list.add(new AppDashboardItem(getActivity().getString(R.string.IDS_INVITE_FRIEND), R.drawable.invitefriend_q, currentScreen.ordinal(), GoldenMenuItems.IDS_INVITE_FRIEND.ordinal()));
        list.add(new AppDashboardItem(getActivity().getString(R.string.IDS_REQUEST_FUNDS), R.drawable.requested_funds_q, currentScreen.ordinal(), GoldenMenuItems.IDS_REQUEST_FUNDS.ordinal()));
        // The long-distance entry is shown only when hideIld is literally "false", ignoring case.
        // An unset preference defaults to "", which hides it.
        if (Info.getPreferenceItem(activity,"hideIld","").equalsIgnoreCase("false")){
            list.add(new AppDashboardItem(getActivity().getString(R.string.IDS_LONG_DISTANCE), R.drawable.idscall_dash_q, currentScreen.ordinal(), GoldenMenuItems.IDS_LONG_DISTANCE.ordinal()));
        }

        list.add(new AppDashboardItem(getActivity().getString(R.string.IDS_ACCOUNT_ADDRESS), R.drawable.address_dashs_q, currentScreen.ordinal(), GoldenMenuItems.IDS_ACCOUNT_ADDRESS.ordinal()));
        list.add(new AppDashboardItem(getActivity().getString(R.string.IDS_TRANSACTION_HISTORY), R.drawable.transaction_dash_q, currentScreen.ordinal(), GoldenMenuItems.IDS_TRANSACTION_HISTORY.ordinal()));


        quickLinkAdapter.refreshList(list);
    }


    /**
     * Sets the screen before building the list, since goldenWalletView reads currentScreen.
     */
    private void setGridMenu() {
        currentScreen = MenuScreen.GOLDEN_SCREEN;
        goldenWalletView();
    }

    /**
     * Adds the physical card page when the marker is "p_visible". The pager is rebuilt whether or
     * not anything was added.
     */
    private void generateWalletGraphListP(String cardImageView) {
        Utils.dismissLoading(activity);
        if (cardImageView.equalsIgnoreCase("p_visible")) {
            physicalDownload();
            // A fully transparent colour hides the labels but keeps the space they take in the
            // layout.
            tv_pcards.setTextColor(Color.parseColor("#00000000"));
            tv_cards.setTextColor(Color.parseColor("#00000000"));

            // webURLs is a field and is never cleared here, so each call appends another URL to
            // the pager.
            webURLs.add(AppData.COMMON_BASE_URL_FOR_USE + "Pages/CardDetailsV2.aspx?captchaToken=" + Utils.customerDetailsId(customerID) + "&isPhysical=true");

        }
        setViewPagerWithAdapter(webURLs);
    }

    /**
     * Adds the virtual card front page when the marker is "v_visible". The labels are also shrunk
     * to 1sp so they take almost no space.
     */
    private void generateWalletGraphList(String cardImageView) {
        Utils.dismissLoading(activity);
        if (cardImageView.equalsIgnoreCase("v_visible")) {
            try {

                    tv_pcards.setTextColor(Color.parseColor("#00000000"));
                    tv_cards.setTextColor(Color.parseColor("#00000000"));

                tv_pcards.setTextSize(TypedValue.COMPLEX_UNIT_SP, 1);
                tv_cards.setTextSize(TypedValue.COMPLEX_UNIT_SP, 1);

            } catch (Exception e) {
                e.printStackTrace();
            }
            // Supplier "5" gets no virtual card page. setViewPagerWithAdapter skips the dots for
            // the same supplier.
            if (!Info.getPreferenceItem(activity,"debitCardSupplierId","").equalsIgnoreCase("5")){
                webURLs.add(AppData.COMMON_BASE_URL_FOR_USE + "Pages/CardDetailsV2.aspx?captchaToken=" + Utils.customerDetailsId(customerID)
                        + "&isFrontImage=true");
                // the customer token is kept out of the log
                Log.e("msg","msg1"+AppData.COMMON_BASE_URL_FOR_USE + "Pages/CardDetailsV2.aspx"
                        + "&isFrontImage=true");}

        }
        setViewPagerWithAdapter(webURLs);
    }

    /**
     * Companion cards use the same front-image page as virtual cards.
     */
    private void generateWalletGraphListCompanion(String cardImageView) {
        Utils.dismissLoading(activity);
        if (cardImageView.equalsIgnoreCase("companion_visible")) {
            tv_pcards.setTextColor(Color.parseColor("#00000000"));
            tv_cards.setTextColor(Color.parseColor("#00000000"));

            webURLs.add(AppData.COMMON_BASE_URL_FOR_USE + "Pages/CardDetailsV2.aspx?captchaToken=" + Utils.customerDetailsId(customerID) + "&isFrontImage=true");
        }


        setViewPagerWithAdapter(webURLs);
    }

    /**
     * Attaches the card adapter. StorageAllowDeny "false" uses the web pages. Native view plus
     * StorageAllowDeny "true" uses local image files. Any other combination falls back to the web
     * pages.
     */
    private void setViewPagerWithAdapter(
            ArrayList<String> webURLs) {

        // The selection always goes back to the first card when the adapter is replaced.
        cardSelectedPosition = 0;
        if (Info.getPreferenceItem(activity, "StorageAllowDeny", "").equalsIgnoreCase("false")) {
            availableCardsViewPager.setAdapter(new Dashboard_Debitcard(activity, webURLs, cardbalance,
                    cardFontColor, cardHolderName, cardNumber, Info.getPreferenceItem(activity, "dislayNativeCardView", ""), Info.getPreferenceItem(activity, "StorageAllowDeny", ""), Info.getPreferenceItem(activity, "balanceAlignmet", ""),
                    Info.getPreferenceItem(activity, "virtualFontColor", ""), Info.getPreferenceItem(activity, "physicalFontColor", ""), this));

        } else {
            // Native mode: the adapter gets array_image instead of webURLs, with the balance,
            // font-colour, holder-name and card-number lists filled alongside it.
            if (Info.getPreferenceItem(activity, "dislayNativeCardView", "").equalsIgnoreCase("true") && Info.getPreferenceItem(activity, "StorageAllowDeny", "").equalsIgnoreCase("true")) {

                // Native card view: use locally stored card images instead of the web pages
                for (int p = 0; p < webURLs.size(); p++) {
                    // index and indexVirtual are fields. The physical and virtual entries are each
                    // added at most once, until those fields are reset elsewhere.
                    if (webURLs.get(p).contains("isPhysical") && !webURLs.get(p).contains("isFrontImage") && index == 0) {
                        btn_physical.setTextColor(Constants.setColor(activity, R.color.blue_strip));
                        btn_physical.setBackgroundDrawable(activity.getDrawable(R.drawable.bg_trade_button));
                        btn_physical.setBackgroundResource(R.drawable.bg_blue_transparent);
                        btn_virtical.setTextColor(Constants.setColor(activity, R.color.textColor));
                        btn_virtical.setBackgroundColor(Constants.setColor(activity, R.color.transparent));
                        try {
                            physicalFile = new File(activity.getExternalFilesDir(Environment.DIRECTORY_PICTURES + "/" + "mwallet"), "Physical");
                            // File.length() is 0 for a missing file, so a missing image triggers
                            // the download. The path is added to the list either way.
                            if (physicalFile.length() <= 0) {
                                physicalDownload();
                            }

                            // The physical image goes in at indexFlag, which is 0 the first time.
                            // This puts it ahead of a virtual image that is already in the list.
                            array_image.add(indexFlag, String.valueOf(physicalFile));
                            if (Info.physicalCardStatus.equalsIgnoreCase("ACTIVATED")) {
                                cardbalance.add(Info.availablePhysicalCardBalance);

                                if ((!Info.getPreferenceItem(activity,"debitCardSupplierId","").equalsIgnoreCase("4") &&
                                        !(Info.getPreferenceItem(activity,"enableAsPayrollPortal","").equalsIgnoreCase("true")) && !Info.isCompanionCardUser)){
                                }
                                tv_cardVirtualBalnace.setVisibility(View.GONE);
                            } else {
                                // An empty balance keeps this list the same length as the other
                                // per-card lists.
                                cardbalance.add("");
                            }
                            cardFontColor.add(Info.getPreferenceItem(activity, "physicalFontColor", ""));
                            cardHolderName.add(Info.dashboardNameOnCardPhysical);
                            cardNumber.add(Info.dashboardCardNumberPhysical);
                            // From here on the virtual image is inserted after the physical one.
                            indexFlag = 1;
                            index++;
                        } catch (Exception e) {
                            e.printStackTrace();
                        }
                    }
                    if (!Info.getPreferenceItem(activity,"debitCardSupplierId","").equalsIgnoreCase("5")){
                        if (webURLs.get(p).contains("isFrontImage") && indexVirtual == 0) {
                            try {
                                virtualFile = new File(activity.getExternalFilesDir(Environment.DIRECTORY_PICTURES + "/" + "mwallet"), "virtual");
                                if (virtualFile.length() <= 0) {
                                    virtualDownload();
                                }

                                // Example: with the physical card added first, indexFlag is 1 and
                                // the list becomes [physical, virtual]. If no physical entry was
                                // added, the virtual image goes in at 0.
                                array_image.add(indexFlag, String.valueOf(virtualFile));
                                indexVirtual++;
                                if (Info.virtualCardStatus.equalsIgnoreCase("ACTIVATED")) {
                                    cardbalance.add(Info.availableVirtualCardBalance);
                                    if ((!Info.getPreferenceItem(activity, "debitCardSupplierId", "").equalsIgnoreCase("4") && !(Info.getPreferenceItem(activity, "enableAsPayrollPortal", "").equalsIgnoreCase("true")))) {
                                    }
                                } else {
                                    cardbalance.add("");
                                }
                                cardFontColor.add(Info.getPreferenceItem(activity, "virtualFontColor", ""));
                                cardHolderName.add(Info.dashboardNameOnCardVirtual);
                                cardNumber.add(Info.dashboardCardNumberVirtual);

                            } catch (Exception e) {
                                e.printStackTrace();
                            }
                        }}
                }
                availableCardsViewPager.setAdapter(new Dashboard_Debitcard(activity, array_image, cardbalance,
                        cardFontColor, cardHolderName, cardNumber, Info.getPreferenceItem(activity, "dislayNativeCardView", ""), Info.getPreferenceItem(activity, "StorageAllowDeny", ""), Info.getPreferenceItem(activity, "balanceAlignmet", ""), Info.getPreferenceItem(activity, "virtualFontColor", ""),
                        Info.getPreferenceItem(activity, "physicalFontColor", ""), this));
            } else {

                availableCardsViewPager.setAdapter(new Dashboard_Debitcard(activity, webURLs, cardbalance,
                        cardFontColor, cardHolderName, cardNumber, Info.getPreferenceItem(activity, "dislayNativeCardView", ""), Info.getPreferenceItem(activity, "StorageAllowDeny", ""), Info.getPreferenceItem(activity, "balanceAlignmet", ""),
                        Info.getPreferenceItem(activity, "virtualFontColor", ""), Info.getPreferenceItem(activity
                        , "physicalFontColor", ""), this));

            }
        }
        // Switching off clipping, with one page kept offscreen, lets the neighbouring cards show
        // at the edges.
        availableCardsViewPager.setClipToPadding(false);
        availableCardsViewPager.setClipChildren(false);
        availableCardsViewPager.setOffscreenPageLimit(1);
        // Child 0 of a ViewPager2 is its internal RecyclerView. The overscroll glow is turned off
        // on that view.
        availableCardsViewPager.getChildAt(0).setOverScrollMode(View.OVER_SCROLL_NEVER);


        CompositePageTransformer compositePageTransformer = new CompositePageTransformer();
        compositePageTransformer.addTransformer(new MarginPageTransformer(0));
        compositePageTransformer.addTransformer((page, position) -> {
            // r is 1 for the centred card and 0 for one a full page away. The centred card scales
            // to 0.88 + 0.17 = 1.05, neighbours to 0.88, and a card half off-screen to 0.965.
            float r = 1 - Math.abs(position);
            page.setScaleY(0.88f + r * 0.17f);
        });


        availableCardsViewPager.setPageTransformer(compositePageTransformer);
        if (!Info.getPreferenceItem(activity,"debitCardSupplierId","").equalsIgnoreCase("5"))
        setDotsPoint(webURLs);
    }

    /**
     * Builds one dot per card URL. Images appear only with exactly two cards, and the current card
     * gets deactive_dot.
     */
    private void setDotsPoint(ArrayList<String> webURLs) {
        // Clearing first stops repeated calls from stacking dot rows.
        layoutDots.removeAllViews();
        if (webURLs.size() > 0) {
            dotscount = webURLs.size();
            dots = new ImageView[dotscount];
            for (int i = 0; i < dotscount; i++) {
                dots[i] = new ImageView(getActivity());
                    // dot images are only shown when there are exactly two cards
                    if (webURLs.size() == 2) {
                        dots[i].setImageDrawable(getActivity().getDrawable(R.drawable.active_dot));
                    }
                LinearLayout.LayoutParams params = new LinearLayout.LayoutParams(
                        LinearLayout.LayoutParams.WRAP_CONTENT,
                        LinearLayout.LayoutParams.WRAP_CONTENT
                );
                params.setMargins(8, 0, 8, 0);
                layoutDots.addView(dots[i], params);

            }
                // The first card starts selected, matching cardSelectedPosition being reset to 0.
                if (webURLs.size() == 2)
                dots[0].setImageDrawable(getActivity().getDrawable(R.drawable.deactive_dot));
            // Each call registers another page callback on the same pager. Earlier callbacks keep
            // the webURLs list they were given.
            availableCardsViewPager.registerOnPageChangeCallback(new ViewPager2.OnPageChangeCallback() {
                @Override
                public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {
                    super.onPageScrolled(position, positionOffset, positionOffsetPixels);
                }

                @Override
                public void onPageSelected(int position) {
                    super.onPageSelected(position);
                    cardChangedPostion = position;
                    if (!Info.getPreferenceItem(activity,"debitCardSupplierId","").equalsIgnoreCase("5")) {
                        // dotscount is a field, so this loop uses the count from the most recent
                        // setDotsPoint call.
                        for (int i = 0 ; i < dotscount; i++) {
                                if (webURLs.size() == 2) {
                                    dots[i].setImageDrawable(getActivity().getDrawable(R.drawable.active_dot));
                                }
                        }

                        if (webURLs.size() == 2) {
                            dots[position].setImageDrawable(getActivity().getDrawable(R.drawable.deactive_dot));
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

    /**
     * Builds one badge dot per next-steps item and moves the deactive_dot to the current item.
     */
    private void setDotsPoints(ArrayList<NextStepsList> list) {
        lvdiscrete.removeAllViews();
        // The size check guarantees that dotsBadges[0] exists below. An empty list clears the dots
        // and registers no listener.
        if (list.size() >= 1) {
            dotscountBadges = list.size();
            dotsBadges = new ImageView[dotscountBadges];
            for (int i = 0; i < dotscountBadges; i++) {
                dotsBadges[i] = new ImageView(getActivity());
                dotsBadges[i].setImageDrawable(getActivity().getDrawable(R.drawable.active_dot));
                LinearLayout.LayoutParams params = new LinearLayout.LayoutParams(
                        LinearLayout.LayoutParams.WRAP_CONTENT,
                        LinearLayout.LayoutParams.WRAP_CONTENT
                );
                params.setMargins(8, 0, 8, 0);
                lvdiscrete.addView(dotsBadges[i], params);

            }
            dotsBadges[0].setImageDrawable(getActivity().getDrawable(R.drawable.deactive_dot));

            discreteScrollView.addOnItemChangedListener(new DiscreteScrollView.OnItemChangedListener<RecyclerView.ViewHolder>() {
                @Override
                public void onCurrentItemChanged(RecyclerView.ViewHolder viewHolder, int adapterPosition) {

                    for (int i = 0; i < dotscountBadges; i++) {
                        dotsBadges[i].setImageDrawable(getActivity().getDrawable(R.drawable.active_dot));
                    }
                    // If the adapter position falls outside the dot array, the exception is
                    // caught. In that case every dot is left as active_dot.
                    try {
                        dotsBadges[adapterPosition].setImageDrawable(getActivity().getDrawable(R.drawable.deactive_dot));
                    } catch (Exception e) {
                        e.printStackTrace();
                    }

                }
            });
        }
    }




}
