/*
 * Binds the views of the inflate_header_crypto layout to typed fields, including a LineChart from
 * the MPAndroidChart library. Both inflate overloads end in bind, which can also be called on a
 * root inflated elsewhere. bind looks up twelve required child views one after another and builds
 * the binding only if all are found, so every public field is non-null afterwards. Otherwise it
 * throws, naming the first missing id. The root must be a LinearLayout and is what getRoot
 * returns.
 */
package com.brimevik.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.android.volley.toolbox.NetworkImageView;
import com.github.mikephil.charting.charts.LineChart;
import com.brimevik.R;
import com.brimevik.customui.MyTextView;

public final class InflateHeaderCryptoBinding implements ViewBinding {
  /**
   * Private and reachable only through getRoot; it is the same view object that bind received.
   */
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ImageView accountIcon;

  @NonNull
  public final LineChart chartPortfolio;

  @NonNull
  public final ImageView dropdownIcon;

  @NonNull
  public final ImageView imgArrow;

  @NonNull
  public final LinearLayout llMyPortfolio;

  @NonNull
  public final NetworkImageView logoView;

  @NonNull
  public final ImageView logoViewImage;

  @NonNull
  public final LinearLayout stripLayout;

  @NonNull
  public final MyTextView tvChangeTxt;

  @NonNull
  public final MyTextView tvPercentage;

  @NonNull
  public final MyTextView tvPortfolioBalance;

  @NonNull
  public final MyTextView walletNoText;

  /**
   * Private so that instances come only from bind, after every argument has been checked for null.
   */
  private InflateHeaderCryptoBinding(@NonNull LinearLayout rootView,
      @NonNull ImageView accountIcon, @NonNull LineChart chartPortfolio,
      @NonNull ImageView dropdownIcon, @NonNull ImageView imgArrow,
      @NonNull LinearLayout llMyPortfolio, @NonNull NetworkImageView logoView,
      @NonNull ImageView logoViewImage, @NonNull LinearLayout stripLayout,
      @NonNull MyTextView tvChangeTxt, @NonNull MyTextView tvPercentage,
      @NonNull MyTextView tvPortfolioBalance, @NonNull MyTextView walletNoText) {
    this.rootView = rootView;
    this.accountIcon = accountIcon;
    this.chartPortfolio = chartPortfolio;
    this.dropdownIcon = dropdownIcon;
    this.imgArrow = imgArrow;
    this.llMyPortfolio = llMyPortfolio;
    this.logoView = logoView;
    this.logoViewImage = logoViewImage;
    this.stripLayout = stripLayout;
    this.tvChangeTxt = tvChangeTxt;
    this.tvPercentage = tvPercentage;
    this.tvPortfolioBalance = tvPortfolioBalance;
    this.walletNoText = walletNoText;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static InflateHeaderCryptoBinding inflate(@NonNull LayoutInflater inflater) {
    // No parent is given, so the inflater has no layout parameters to apply to the root until the
    // caller adds it somewhere.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static InflateHeaderCryptoBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Parent is used here only for layout parameters. Attaching happens afterwards through
    // addView, so attachToParent true needs a non-null parent.
    View root = inflater.inflate(R.layout.inflate_header_crypto, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static InflateHeaderCryptoBinding bind(@NonNull View rootView) {
    // Each lookup records its ID first so a missing view can be reported by name.
    int id;
    // Leaving this labeled block skips the constructor call, and id then holds the lookup that
    // failed. If img_arrow and tv_percentage are both absent, only img_arrow is reported, because
    // the block exits at the first miss.
    missingId: {
      id = R.id.account_icon;
      ImageView accountIcon = rootView.findViewById(id);
      if (accountIcon == null) {
        break missingId;
      }

      id = R.id.chart_portfolio;
      // The LineChart type is inferred from the variable, so a view of another class under this id
      // throws ClassCastException instead of taking the missing-view path.
      LineChart chartPortfolio = rootView.findViewById(id);
      if (chartPortfolio == null) {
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

      id = R.id.strip_layout;
      LinearLayout stripLayout = rootView.findViewById(id);
      if (stripLayout == null) {
        break missingId;
      }

      id = R.id.tv_change_txt;
      MyTextView tvChangeTxt = rootView.findViewById(id);
      if (tvChangeTxt == null) {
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

      id = R.id.wallet_no_text;
      MyTextView walletNoText = rootView.findViewById(id);
      if (walletNoText == null) {
        break missingId;
      }

      // The cast requires the root to be a LinearLayout.
      return new InflateHeaderCryptoBinding((LinearLayout) rootView, accountIcon, chartPortfolio,
          dropdownIcon, imgArrow, llMyPortfolio, logoView, logoViewImage, stripLayout, tvChangeTxt,
          tvPercentage, tvPortfolioBalance, walletNoText);
    }
    // Builds the message from the full resource name, in package:id/name form, of the id that
    // failed.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
