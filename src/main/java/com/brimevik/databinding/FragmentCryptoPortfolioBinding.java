/*
 * Binds the crypto portfolio fragment layout, a LinearLayout root holding a card, a line chart,
 * tabs, image views and text views. Either inflate overload inflates the layout resource and
 * passes the root to bind. bind resolves each required child by id and stops at the first one
 * missing; otherwise it builds the binding through the private constructor. The public final
 * fields are set once and give callers direct access to every bound view, while getRoot returns
 * the inflated top view. No instance can exist with a missing view, because bind throws first.
 */
package com.brimevik.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.cardview.widget.CardView;
import androidx.viewbinding.ViewBinding;

import com.android.volley.toolbox.NetworkImageView;
import com.github.mikephil.charting.charts.LineChart;
import com.google.android.material.tabs.TabLayout;
import com.brimevik.R;
import com.brimevik.customui.MyTextView;

public final class FragmentCryptoPortfolioBinding implements ViewBinding {
  /**
   * Kept private and returned by getRoot. bind's cast requires the layout root to be a
   * LinearLayout.
   */
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ImageView accountIcon;

  @NonNull
  public final CardView cardCryptoHeader;

  /**
   * Typed as the chart library's LineChart, so the layout must declare that class at
   * chart_portfolio, or the assignment from findViewById fails with a ClassCastException.
   */
  @NonNull
  public final LineChart chartPortfolio;

  @NonNull
  public final RelativeLayout cryptoframeContainer;

  @NonNull
  public final ImageView dropdownIcon;

  @NonNull
  public final ImageView imgArrow;

  @NonNull
  public final LinearLayout layout;

  @NonNull
  public final LinearLayout llMyPortfolio;

  /**
   * A Volley NetworkImageView, separate from logoViewImage below, which is a plain ImageView. bind
   * checks each one, so both must exist in the layout.
   */
  @NonNull
  public final NetworkImageView logoView;

  @NonNull
  public final ImageView logoViewImage;

  @NonNull
  public final LinearLayout lvCryptoPortfolio;

  @NonNull
  public final LinearLayout stripLayout;

  /**
   * A Material TabLayout. Because findViewById's result is cast to the field type, a different
   * widget at tab_portfolio fails at assignment instead of producing null.
   */
  @NonNull
  public final TabLayout tabPortfolio;

  @NonNull
  public final MyTextView tvBuySellGold;

  @NonNull
  public final MyTextView tvChangeTxt;

  @NonNull
  public final MyTextView tvCrypto;

  @NonNull
  public final MyTextView tvPercentage;

  @NonNull
  public final MyTextView tvPortfolioBalance;

  @NonNull
  public final MyTextView tvPortfolioValue;

  /**
   * Declared as plain View, so any widget type at view_tab or view_tabs satisfies the lookup; only
   * their presence is checked.
   */
  @NonNull
  public final View viewTab;

  @NonNull
  public final View viewTabs;

  @NonNull
  public final MyTextView walletNoText;

  private FragmentCryptoPortfolioBinding(@NonNull LinearLayout rootView,
      @NonNull ImageView accountIcon, @NonNull CardView cardCryptoHeader,
      @NonNull LineChart chartPortfolio, @NonNull RelativeLayout cryptoframeContainer,
      @NonNull ImageView dropdownIcon, @NonNull ImageView imgArrow, @NonNull LinearLayout layout,
      @NonNull LinearLayout llMyPortfolio, @NonNull NetworkImageView logoView,
      @NonNull ImageView logoViewImage, @NonNull LinearLayout lvCryptoPortfolio,
      @NonNull LinearLayout stripLayout, @NonNull TabLayout tabPortfolio,
      @NonNull MyTextView tvBuySellGold, @NonNull MyTextView tvChangeTxt,
      @NonNull MyTextView tvCrypto, @NonNull MyTextView tvPercentage,
      @NonNull MyTextView tvPortfolioBalance, @NonNull MyTextView tvPortfolioValue,
      @NonNull View viewTab, @NonNull View viewTabs, @NonNull MyTextView walletNoText) {
    this.rootView = rootView;
    this.accountIcon = accountIcon;
    this.cardCryptoHeader = cardCryptoHeader;
    this.chartPortfolio = chartPortfolio;
    this.cryptoframeContainer = cryptoframeContainer;
    this.dropdownIcon = dropdownIcon;
    this.imgArrow = imgArrow;
    this.layout = layout;
    this.llMyPortfolio = llMyPortfolio;
    this.logoView = logoView;
    this.logoViewImage = logoViewImage;
    this.lvCryptoPortfolio = lvCryptoPortfolio;
    this.stripLayout = stripLayout;
    this.tabPortfolio = tabPortfolio;
    this.tvBuySellGold = tvBuySellGold;
    this.tvChangeTxt = tvChangeTxt;
    this.tvCrypto = tvCrypto;
    this.tvPercentage = tvPercentage;
    this.tvPortfolioBalance = tvPortfolioBalance;
    this.tvPortfolioValue = tvPortfolioValue;
    this.viewTab = viewTab;
    this.viewTabs = viewTabs;
    this.walletNoText = walletNoText;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentCryptoPortfolioBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent and without attaching, so the caller must add getRoot to a container
    // itself.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentCryptoPortfolioBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing parent while keeping attachment false lets the inflater build LayoutParams from the
    // root's layout attributes. It also returns the inflated root itself, which bind needs as its
    // search origin.
    View root = inflater.inflate(R.layout.fragment_crypto_portfolio, parent, false);
    // Attaching afterwards requires a non-null parent, because addView is called on it directly.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentCryptoPortfolioBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first missing view.
    int id;
    // Each step sets id first, then searches the root and its subtree with findViewById. A null
    // result breaks out with id still naming the view that was not found. Checks follow the order
    // below, so if both tab_portfolio and wallet_no_text are missing, only tab_portfolio is
    // reported.
    missingId: {
      id = R.id.account_icon;
      ImageView accountIcon = rootView.findViewById(id);
      if (accountIcon == null) {
        break missingId;
      }

      id = R.id.card_crypto_header;
      CardView cardCryptoHeader = rootView.findViewById(id);
      if (cardCryptoHeader == null) {
        break missingId;
      }

      id = R.id.chart_portfolio;
      LineChart chartPortfolio = rootView.findViewById(id);
      if (chartPortfolio == null) {
        break missingId;
      }

      id = R.id.cryptoframe_container;
      RelativeLayout cryptoframeContainer = rootView.findViewById(id);
      if (cryptoframeContainer == null) {
        break missingId;
      }

      id = R.id.dropdown_icon;
      ImageView dropdownIcon = rootView.findViewById(id);
      if (dropdownIcon == null) {
        break missingId;
      }

      id = R.id.img_arrow;
      ImageView imgArrow = rootView.findViewById(id);
      if (imgArrow == null) {
        break missingId;
      }

      id = R.id.layout;
      LinearLayout layout = rootView.findViewById(id);
      if (layout == null) {
        break missingId;
      }

      id = R.id.ll_my_portfolio;
      LinearLayout llMyPortfolio = rootView.findViewById(id);
      if (llMyPortfolio == null) {
        break missingId;
      }

      id = R.id.logo_view;
      NetworkImageView logoView = rootView.findViewById(id);
      if (logoView == null) {
        break missingId;
      }

      id = R.id.logo_viewImage;
      ImageView logoViewImage = rootView.findViewById(id);
      if (logoViewImage == null) {
        break missingId;
      }

      id = R.id.lv_cryptoPortfolio;
      LinearLayout lvCryptoPortfolio = rootView.findViewById(id);
      if (lvCryptoPortfolio == null) {
        break missingId;
      }

      id = R.id.strip_layout;
      LinearLayout stripLayout = rootView.findViewById(id);
      if (stripLayout == null) {
        break missingId;
      }

      id = R.id.tab_portfolio;
      TabLayout tabPortfolio = rootView.findViewById(id);
      if (tabPortfolio == null) {
        break missingId;
      }

      id = R.id.tv_buy_sell_gold;
      MyTextView tvBuySellGold = rootView.findViewById(id);
      if (tvBuySellGold == null) {
        break missingId;
      }

      id = R.id.tv_change_txt;
      MyTextView tvChangeTxt = rootView.findViewById(id);
      if (tvChangeTxt == null) {
        break missingId;
      }

      id = R.id.tv_crypto;
      MyTextView tvCrypto = rootView.findViewById(id);
      if (tvCrypto == null) {
        break missingId;
      }

      id = R.id.tv_percentage;
      MyTextView tvPercentage = rootView.findViewById(id);
      if (tvPercentage == null) {
        break missingId;
      }

      id = R.id.tv_portfolio_balance;
      MyTextView tvPortfolioBalance = rootView.findViewById(id);
      if (tvPortfolioBalance == null) {
        break missingId;
      }

      id = R.id.tvPortfolioValue;
      MyTextView tvPortfolioValue = rootView.findViewById(id);
      if (tvPortfolioValue == null) {
        break missingId;
      }

      id = R.id.view_tab;
      View viewTab = rootView.findViewById(id);
      if (viewTab == null) {
        break missingId;
      }

      id = R.id.view_tabs;
      View viewTabs = rootView.findViewById(id);
      if (viewTabs == null) {
        break missingId;
      }

      id = R.id.wallet_no_text;
      MyTextView walletNoText = rootView.findViewById(id);
      if (walletNoText == null) {
        break missingId;
      }

      // Reached only when all lookups succeeded. Argument order must match the constructor's
      // parameters: many share a type such as MyTextView or ImageView, so a swap would compile and
      // still store the wrong view in a field.
      return new FragmentCryptoPortfolioBinding((LinearLayout) rootView, accountIcon,
          cardCryptoHeader, chartPortfolio, cryptoframeContainer, dropdownIcon, imgArrow, layout,
          llMyPortfolio, logoView, logoViewImage, lvCryptoPortfolio, stripLayout, tabPortfolio,
          tvBuySellGold, tvChangeTxt, tvCrypto, tvPercentage, tvPortfolioBalance, tvPortfolioValue,
          viewTab, viewTabs, walletNoText);
    }
    // getResourceName turns the numeric id into a readable package:id/name form, so the message
    // names the view. For example, it ends in id/tv_crypto when that lookup failed.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
