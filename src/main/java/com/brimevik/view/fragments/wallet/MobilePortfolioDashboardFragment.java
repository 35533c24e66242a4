/*
 * Builds a portfolio dashboard with a four-column menu whose entries depend on stored preferences,
 * a balance label, a swipeable pager of two chart pages with a dot indicator, and a heading tinted
 * from a colour preference. Setup runs from onActivityCreated through initView once the inflated
 * view exists. The balance label has two writers: a local "Balance" broadcast re-reads
 * Info.availableBalance, and an EventBus reply to the "CryptoBal" request writes the crypto total,
 * so whichever arrives last is shown. Tapping a menu entry swaps this screen in frame_container
 * for the matching portfolio fragment and pushes that change on the back stack.
 */
package com.brimevik.view.fragments.wallet;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.graphics.Color;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentTransaction;
import androidx.localbroadcastmanager.content.LocalBroadcastManager;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewpager2.widget.CompositePageTransformer;
import androidx.viewpager2.widget.MarginPageTransformer;
import androidx.viewpager2.widget.ViewPager2;

import com.android.volley.Request;
import com.android.volley.toolbox.NetworkImageView;
import com.bumptech.glide.Glide;
import com.brimevik.R;
import com.brimevik.appdata.AppData;
import com.brimevik.customui.MyTextView;
import com.brimevik.model.AppMenuItem;
import com.brimevik.model.CustomEvent;
import com.brimevik.model.ModelManager;
import com.brimevik.network.UrlBuilder;
import com.brimevik.util.Constants;
import com.brimevik.util.LogFile;
import com.brimevik.view.activity.ChannelID;
import com.brimevik.view.activity.Info;
import com.brimevik.view.adapters.PortfolioMenuAdapter;
import com.brimevik.view.adapters.WalletMonetInOutAdapter;
import com.brimevik.view.dashboard.OnItemSelection;
import com.brimevik.view.fragments.crypto.latest.CryptoPortfolioFragment;
import com.brimevik.view.fragments.crypto.latest.EquityPortfolioFragmentWV;
import com.brimevik.view.fragments.crypto.latest.EquitySetPortfolioFragmentWV;

import de.greenrobot.event.EventBus;

import java.util.ArrayList;

import org.json.JSONException;

/**
 * The menu adapter receives this fragment as its OnItemSelection listener and reports taps through
 * getItem.
 */
public class MobilePortfolioDashboardFragment extends Fragment implements OnItemSelection {
    private WalletMonetInOutAdapter monetInOutAdapter;
    private ViewPager2 lineChartViewPager;
    LinearLayout strip_layout;
    LinearLayout lv_logo;
    LinearLayout lv_debit;
    private MyTextView tv_CurrentMenu;
    private final int REQUEST_CODE = 7;
    private PortfolioMenuAdapter menuAdapter;
    private MyTextView pageTitle;
    private RecyclerView listMenu;
    private boolean isFirstTime = true;
    NetworkImageView logo_view;
    ImageView logo_viewImage;
    private LinearLayout layoutDots;
    private ImageView[] dots;
    private Integer dotscount = 0;
    private MyTextView tv_heading;
    View view_line_bal, view_line_baldown;
    String suspendFlag = "";

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {

        // Sent every time the view is created, with "portfolio-" as the message for any "Header"
        // receiver.
        Intent intent = new Intent("Header");
        intent.putExtra("message", "portfolio-");
        LocalBroadcastManager.getInstance(getActivity()).sendBroadcast(intent);

        // Registered here and unregistered in onDestroyView, so balance updates are only handled
        // while this view exists.
        LocalBroadcastManager.getInstance(getActivity()).registerReceiver(mBalanceReceiver,
                new IntentFilter("Balance"));

        return inflater.inflate(R.layout.fragment_mobile_portfolio_dashboard, container, false);
    }

    @Override
    public void onActivityCreated(@Nullable Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
        // initView needs getView(), which is only set after onCreateView has returned the inflated
        // layout.
        initView();
    }

    @Override
    public void onStart() {
        super.onStart();
        // Paired with the unregister in onStop, so the balance reply is only delivered while the
        // fragment is started; a reply posted while it is stopped is not seen here.
        EventBus.getDefault().register(this);
    }

    @Override
    public void onStop() {
        super.onStop();
        EventBus.getDefault().unregister(this);
    }

    private void initView() {

        // Without an inflated view there is nothing to bind, so setup is skipped.
        if (getView() == null)
            return;

        isFirstTime = true;

        Constants.setHeaderContent(getActivity(), getView(), 9);
        view_line_baldown = getView().findViewById(R.id.view_line_baldown);
        view_line_bal = getView().findViewById(R.id.view_line_bal);

        strip_layout = getView().findViewById(R.id.strip_layout);
        lv_logo = getView().findViewById(R.id.lv_logo);
        lv_debit = getView().findViewById(R.id.lv_debit);
        tv_heading = getView().findViewById(R.id.tv_heading);
        lineChartViewPager = getView().findViewById(R.id.lineChartViewPager);
        layoutDots = (LinearLayout)getView().findViewById(R.id.layoutDots);
        pageTitle = getView().findViewById(R.id.pageTitle);
        pageTitle.setVisibility(View.VISIBLE);
        pageTitle.setText(getActivity().getString(R.string.IDS_CRYPTO));
        logo_view = getView().findViewById(R.id.logo_view);
        logo_viewImage = getView().findViewById(R.id.logo_viewImage);

        // Starts with an empty list that setGridMenu fills; taps come back to this fragment
        // through getItem.
        menuAdapter = new PortfolioMenuAdapter(getContext(), new ArrayList<>(), this);
        listMenu = getView().findViewById(R.id.list_menu);
        // Four columns per row, so three menu entries fit in one row and a fifth would start a
        // second row.
        listMenu.setLayoutManager(new GridLayoutManager(getActivity(), 4));
        listMenu.setHasFixedSize(true);
        listMenu.setNestedScrollingEnabled(false);
        listMenu.setAdapter(menuAdapter);

        tv_CurrentMenu = getView().findViewById(R.id.tv_current_menu);
        // Must follow the lookups above, because makeMobileWalletItemList writes to tv_CurrentMenu
        // and both view_line views.
        setGridMenu();
        dynamicColorChanges();
        setWalletValues();
        generateWalletGraphList();
        // Runs after setWalletValues, so a successful reply replaces the stored available balance
        // with the crypto total.
        getCryptoBalance();
    }

    private void setGridMenu() {


        // Has to be set before makeMobileWalletItemList, which calls currentScreen.ordinal();
        // while the field is still null that call would throw.
        currentScreen = MenuScreen.PORTFOLIO;
        makeMobileWalletItemList();
    }

    /**
     * Stays null until setGridMenu runs.
     */
    private MenuScreen currentScreen;

    private void setWalletValues() {

        if (getView() == null)
            return;

        // A null or empty stored balance is shown as "0.00".
        if (TextUtils.isEmpty(Info.availableBalance)) {
            ((MyTextView) getView().findViewById(R.id.available_balance)).setText("0.00");
        } else {
            ((MyTextView) getView().findViewById(R.id.available_balance)).setText(Info.availableBalance);
        }
    }

    /**
     * Ignores the broadcast's contents apart from logging its message; each broadcast just
     * triggers a re-read of Info.availableBalance.
     */
    private final BroadcastReceiver mBalanceReceiver = new BroadcastReceiver() {
        @Override
        public void onReceive(Context context, Intent intent) {
            // Get extra data included in the Intent
            String message = intent.getStringExtra("message");
            setWalletValues();
            LogFile.d("receiver", "Got message: " + message);
        }
    };

    private void makeMobileWalletItemList() {

        tv_CurrentMenu.setVisibility(View.GONE);
        view_line_bal.setVisibility(View.VISIBLE);
        view_line_baldown.setVisibility(View.VISIBLE);
        tv_CurrentMenu.setText("");
        ArrayList<AppMenuItem> wallteItemsList = new ArrayList<>();
        // All three checks must pass. A missing forceCryptoDisable defaults to "" and fails the
        // first check, so the crypto entry is hidden. CRYPTO_ENABLED passes whenever its
        // upper-cased value contains "TRUE", for example "true". cryptoShow must be exactly "1".
        if (Info.getPreferenceItem(getContext(), "forceCryptoDisable", "").equalsIgnoreCase("false") &&
                Info.getPreferenceItem(getContext(), "CRYPTO_ENABLED", "false")
                        .toUpperCase().contains("TRUE") &&
                Info.getPreferenceItem(getContext(), "cryptoShow", "").equalsIgnoreCase("1")) {
            // Each entry stores the ordinal of the current screen (PORTFOLIO, 1) and of its own
            // menu constant, for example CRYPTO_ASSETS, 1.
            wallteItemsList.add(new AppMenuItem(getActivity().getString(R.string.CRYPTO_DIGITAL_ASSETS), R.drawable.crypto_dark_icon,
                    currentScreen.ordinal(), PortfolioMenuItems.CRYPTO_ASSETS.ordinal()));
        }

        if (Info.getPreferenceItem(getContext(), "METALS_ENABLED", "false")
                .toUpperCase().contains("TRUE")) {
            wallteItemsList.add(new AppMenuItem(getActivity().getString(R.string.BUY_SELL_GOLD_SILVER), R.drawable.gold_dark_icon,
                    currentScreen.ordinal(), PortfolioMenuItems.BUY_SELL.ordinal()));
        }

        // Unlike the two entries above, this one uses an exact case-insensitive match on "true"
        // rather than a contains check.
        if (Info.getPreferenceItem(getContext(), "enableInvestmentEquity", "").equalsIgnoreCase("true")) {
            wallteItemsList.add(new AppMenuItem(getActivity().getString(R.string.IDS_STOCK_MARKET_EQUITIES), R.drawable.stock_dark_icon,
                    currentScreen.ordinal(), PortfolioMenuItems.EQUITY_SET.ordinal()));
        }

        Info.getPreferenceItem(getContext(), "enabledEquity", "").equalsIgnoreCase("true");

        // When no preference passes, the adapter gets an empty list and the grid shows no entries.
        menuAdapter.refreshList(wallteItemsList);

    }

    @Override
    public <T> void getItem(T item) {
        // Any other item type is ignored.
        if (item instanceof AppMenuItem) {
            AppMenuItem menuItem = (AppMenuItem) item;
            // The value is compared against PortfolioMenuItems ordinals in walletMenuClick, so it
            // must be one of the ordinals given when the items were built.
            int currentSelectedMenu = menuItem.getCurrentMenu();
            walletMenuClick(currentSelectedMenu);
        }
    }


    private void walletMenuClick(int currentSelectedMenu) {
        // Ordinals are CRYPTO_ASSETS 1, BUY_SELL 2, STOCK_EQUITY 3 and EQUITY_SET 4; any other
        // value opens nothing.
        if (currentSelectedMenu == PortfolioMenuItems.CRYPTO_ASSETS.ordinal()) {

            menuActon(new CryptoPortfolioFragment());
            // Clears the flag that the BUY_SELL branch sets to true, and leaves Info.showBuySell
            // unchanged. commit() only schedules the transaction, so this line still runs before
            // the new fragment is created.
            Info.showBuySellProfitLossUIChnages = false;

        } else if (currentSelectedMenu == PortfolioMenuItems.BUY_SELL.ordinal()) {
            // Both flags are set before the same CryptoPortfolioFragment class is opened, which is
            // the only difference from the crypto entry.
            Info.showBuySell = true;
            Info.showBuySellProfitLossUIChnages = true;
            menuActon(new CryptoPortfolioFragment());
        }
        else if (currentSelectedMenu == PortfolioMenuItems.STOCK_EQUITY.ordinal()) {

            menuActon(new EquityPortfolioFragmentWV());
        } else if (currentSelectedMenu == PortfolioMenuItems.EQUITY_SET.ordinal()) {

            menuActon(new EquitySetPortfolioFragmentWV());
        }
    }

    private void menuActon(Fragment fragment) {
        if (fragment == null)
            return;
        FragmentManager fragmentManager = getActivity().getSupportFragmentManager();
        FragmentTransaction transaction = fragmentManager.beginTransaction();
        // The fragment's simple class name is used both as its tag and as the back stack entry
        // name, so pressing back pops the entry and restores this dashboard.
        transaction.replace(R.id.frame_container, fragment, fragment.getClass().getSimpleName());
        transaction.addToBackStack(fragment.getClass().getSimpleName());
        transaction.commit();
    }

    /**
     * The ordinal of these constants is stored in every menu item, so reordering them changes the
     * stored numbers.
     */
    private enum MenuScreen {
        DEFAULT,
        PORTFOLIO,
        ASSESTS,
        BUY_SELL,
        STOCK_EQUITY,
        EQUITY_SET
    }

    /**
     * walletMenuClick matches on these ordinals, so adding or reordering constants shifts the
     * numbers that the built menu items carry.
     */
    private enum PortfolioMenuItems {
        DEFAULT,
        CRYPTO_ASSETS,
        BUY_SELL,
        STOCK_EQUITY,
        EQUITY_SET
    }

    /**
     * Sends the request tagged "CryptoBal"; onEventMainThread shows the reply's currentTotalBalance.
     */
    public void getCryptoBalance() {

        // A GET request with no body; the reply comes back as a CustomEvent to onEventMainThread.
        String url = UrlBuilder.getInvestmentTotalBalance();
        ModelManager.getInstance().getCommonServiceCallManager()
                .serviceCallJsonObjectWithHeader(getActivity(), Request.Method.GET, url, null, "CryptoBal");
    }

    public void onEventMainThread(CustomEvent event) {
        // Only the "CryptoBal True" token is handled, compared case-insensitively. The getView()
        // check skips replies that arrive after the view is gone.
        if (event.getToken().equalsIgnoreCase("CryptoBal True") && getView() != null) {
            try {
                // When success is false, the label keeps whatever value it last showed.
                if (event.getJsonObject().getBoolean("success")) {
                    // Expects the reply shape data.currentTotalBalance. A missing key raises a
                    // JSONException, which is caught, so neither Info.cryptoBalance nor the label
                    // changes.
                    Info.cryptoBalance = event.getJsonObject().getJSONObject("data").getString("currentTotalBalance");
                    ((MyTextView) getView().findViewById(R.id.available_balance)).setText(Info.cryptoBalance);
                }
            } catch (JSONException e) {
            }
        }
    }

    @Override
    public void onDestroyView() {
        // Removes the receiver that was registered in onCreateView, so a later "Balance" broadcast
        // cannot touch a destroyed view.
        LocalBroadcastManager.getInstance(getActivity()).unregisterReceiver(mBalanceReceiver);
        super.onDestroyView();
    }

    @Override
    public void onDestroy() {
        super.onDestroy();

    }

    private void generateWalletGraphList() {
        // One timestamp is shared by both URLs, and each call of this method produces new ts
        // values.
        String time = String.valueOf(System.currentTimeMillis());

        // A missing mobile number leaves mdn empty in both URLs.
        String mobileno = Info.getPreferenceItem(getActivity(), "MobileNo", "");
        ArrayList<String> list = new ArrayList<>();
        list.add(AppData.COMMON_BASE_URL_FOR_USE + "Pages/TransactionInOutChart.aspx?mdn=" + mobileno + "&ts=" + time);
        list.add(AppData.COMMON_BASE_URL_FOR_USE + "Pages/TransactionChart.aspx?mdn=" + mobileno + "&ts=" + time);
        setViewPagerWithAdapter(list);
    }

    private void setViewPagerWithAdapter(ArrayList<String> list) {

        WalletMonetInOutAdapter monetInOutAdapter = new WalletMonetInOutAdapter(getContext(), list);
        lineChartViewPager.setAdapter(monetInOutAdapter);
        lineChartViewPager.setClipToPadding(false);
        lineChartViewPager.setClipChildren(false);
        // Keeps one neighbouring page laid out on each side, so a scaled neighbour stays ready
        // while swiping.
        lineChartViewPager.setOffscreenPageLimit(1);
        // The first child of a ViewPager2 is its internal RecyclerView; turning off its
        // over-scroll removes the edge glow at the first and last page.
        lineChartViewPager.getChildAt(0).setOverScrollMode(View.OVER_SCROLL_NEVER);
        CompositePageTransformer transformation = new CompositePageTransformer();
        transformation.addTransformer(new MarginPageTransformer(0));
        // Pages away from the centre shrink vertically down to 85 %
        transformation.addTransformer((page, position) -> {
            // Worked values: position 0 gives scale 1.0, position ±0.5 gives 0.925, and position
            // ±1 gives 0.85.
            float r = 1 - Math.abs(position);
            page.setScaleY(0.85f + r * 0.15f);
        });
        lineChartViewPager.setPageTransformer(transformation);

        setDotsAboveViewPager(list);
    }

    private void setDotsAboveViewPager(ArrayList<String> list) {
        // With an empty list no dots are created and no page callback is registered.
        if (list.size() > 0) {

            dotscount = list.size();
            dots = new ImageView[dotscount];

            for (int i = 0; i < dotscount; i++) {

                dots[i] = new ImageView(getActivity());
                dots[i].setImageDrawable(getActivity().getDrawable(R.drawable.active_dot));

                LinearLayout.LayoutParams params = new LinearLayout.LayoutParams(
                        LinearLayout.LayoutParams.WRAP_CONTENT,
                        LinearLayout.LayoutParams.WRAP_CONTENT
                );
                // The margins are raw pixels, not dp, so the gap between dots varies with screen
                // density.
                params.setMargins(8, 0, 8, 0);
                layoutDots.addView(dots[i], params);

            }

            // The first page starts as the selected one and gets the deactive_dot drawable.
            dots[0].setImageDrawable(getActivity().getDrawable(R.drawable.deactive_dot));

            lineChartViewPager.registerOnPageChangeCallback(new ViewPager2.OnPageChangeCallback() {
                @Override
                public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {
                    super.onPageScrolled(position, positionOffset, positionOffsetPixels);
                }
                @Override
                public void onPageSelected(int position) {
                    super.onPageSelected(position);

                    // Every dot is first reset to active_dot, so only the newly selected page
                    // keeps the other drawable.
                    for(int i = 0; i< dotscount; i++){
                        dots[i].setImageDrawable(getActivity().getDrawable(R.drawable.active_dot));
                    }
                    // With two pages, selecting position 1 leaves dots[0] as active_dot and sets
                    // dots[1] to deactive_dot.
                    dots[position].setImageDrawable(getActivity().getDrawable(R.drawable.deactive_dot));
                }

                @Override
                public void onPageScrollStateChanged(int state) {
                    super.onPageScrollStateChanged(state);
                }
            });
        }
    }


    public void dynamicColorChanges() {
        // The BGColor preference is compared case-insensitively against each name in turn; a
        // missing or unrecognised value falls through to the final branch.
        if (Info.getPreferenceItem(getContext(), "BGColor", "").equalsIgnoreCase("Black")) {
            String color = "#000000";
            dynamicCheck(color);
            LogFile.e("Color : ", "Black");
        } else if (Info.getPreferenceItem(getContext(), "BGColor", "").equalsIgnoreCase("Red")) {
            String color = "#FF0000";
            dynamicCheck(color);
            LogFile.e("Color : ", "Red");

        } else if (Info.getPreferenceItem(getContext(), "BGColor", "").equalsIgnoreCase("Green")) {
            String color = "#008000";
            dynamicCheck(color);
            LogFile.e("Color : ", "Green");

        } else if (Info.getPreferenceItem(getContext(), "BGColor", "").equalsIgnoreCase("Lime")) {
            String color = "#1ad800";
            dynamicCheck(color);
            LogFile.e("Color : ", "Lime");

        } else if (Info.getPreferenceItem(getContext(), "BGColor", "").equalsIgnoreCase("Purple")) {
            String color = "#374185";
            dynamicCheck(color);
            LogFile.e("Color : ", "Purple");

        } else if (Info.getPreferenceItem(getContext(), "BGColor", "").equalsIgnoreCase("KinesisBlue")) {
            String color = "#283655";
            dynamicCheck(color);
        } else {
            // Fallback colour, used whenever none of the names above matched.
            String color = "#0000FF";
            dynamicCheck(color);
            LogFile.e("Color : ", "Blue");
        }
    }

    public void dynamicCheck(String color) {

        // Color.parseColor accepts the "#RRGGBB" strings built above; a string in any other form
        // would throw IllegalArgumentException.
        tv_heading.setTextColor(Color.parseColor(color));
    }



    /**
     * The logo source is chosen in priority order: a stored ChannelID preference, then, when
     * logoLocal is empty, the ChannelID singleton's value, and otherwise the logoLocal string
     * itself. Each branch hides logo_view and shows logo_viewImage.
     */
    private void setAppLogo() {

        if (!Info.getPreferenceItem(getActivity(), "ChannelID", "").equalsIgnoreCase("")) {
            // Integer.parseInt throws NumberFormatException when the stored ChannelID is not a
            // whole number.
            String url = UrlBuilder.getMobileWalletLogo(Integer.parseInt(Info.getPreferenceItem(getActivity(), "ChannelID", "")));
            logo_view.setVisibility(View.GONE);
            logo_viewImage.setVisibility(View.VISIBLE);
            Glide.with(getActivity()).load(url).into(logo_viewImage);
        } else {
            if (Info.getPreferenceItem(getActivity(), "logoLocal", "").equalsIgnoreCase("")) {
                String url = UrlBuilder.getMobileWalletLogo(ChannelID.getValue().getchannelID());
                logo_view.setVisibility(View.GONE);
                logo_viewImage.setVisibility(View.VISIBLE);
                Glide.with(getActivity()).load(url).into(logo_viewImage);
            } else {
                logo_view.setVisibility(View.GONE);
                logo_viewImage.setVisibility(View.VISIBLE);
                // The stored logoLocal string is passed to Glide as-is as the image source.
                Glide.with(getActivity()).load(Info.getPreferenceItem(getActivity(), "logoLocal", "")).into(logo_viewImage);
            }
        }

    }


    /**
     * Always returns true, whatever the state of the screen.
     */
    public boolean backMenuHandle() {
        return true;
    }
}
