/*
 * Binds the fragment_my_portfolio layout, whose root is a FrameLayout, to typed references for its
 * lists, button, text fields and containers. inflate builds the view tree, optionally with layout
 * params from a parent, and passes the root to bind. bind resolves all fifteen required ids in
 * sequence and either returns a complete object or throws, naming the first id it could not find.
 * Beyond holding the views, the object does nothing with them.
 */
package com.brimevik.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

import com.brimevik.R;
import com.brimevik.customui.MyButton;
import com.brimevik.customui.MyTextView;

public final class FragmentMyPortfolioBinding implements ViewBinding {
  /**
   * Root returned by getRoot; bind requires the passed view to be a FrameLayout.
   */
  @NonNull
  private final FrameLayout rootView;

  /**
   * activityList, pendingOrderList and portfolioList are three independent RecyclerViews, each
   * resolved from its own id.
   */
  @NonNull
  public final RecyclerView activityList;

  /**
   * Typed as MyButton, so the view under R.id.buyNowButton must be that class or a subclass;
   * otherwise the assignment from the generic findViewById throws ClassCastException.
   */
  @NonNull
  public final MyButton buyNowButton;

  @NonNull
  public final MyTextView cryptoName;

  @NonNull
  public final MyTextView cryptoTotalvalue;

  @NonNull
  public final MyTextView cryptoValue;

  @NonNull
  public final LinearLayout layout;

  @NonNull
  public final LinearLayout llCrypto;

  @NonNull
  public final LinearLayout llTotalPortfolio;

  @NonNull
  public final LinearLayout lvTotalValue;

  @NonNull
  public final RelativeLayout pendingOrderLayout;

  @NonNull
  public final RecyclerView pendingOrderList;

  @NonNull
  public final RecyclerView portfolioList;

  @NonNull
  public final RelativeLayout recentActivityTitle;

  @NonNull
  public final MyTextView viewPendingOrder;

  @NonNull
  public final MyTextView viewyourac;

  /**
   * Private; bind is the only caller, and only after every reference has been checked non-null.
   */
  private FragmentMyPortfolioBinding(@NonNull FrameLayout rootView,
      @NonNull RecyclerView activityList, @NonNull MyButton buyNowButton,
      @NonNull MyTextView cryptoName, @NonNull MyTextView cryptoTotalvalue,
      @NonNull MyTextView cryptoValue, @NonNull LinearLayout layout, @NonNull LinearLayout llCrypto,
      @NonNull LinearLayout llTotalPortfolio, @NonNull LinearLayout lvTotalValue,
      @NonNull RelativeLayout pendingOrderLayout, @NonNull RecyclerView pendingOrderList,
      @NonNull RecyclerView portfolioList, @NonNull RelativeLayout recentActivityTitle,
      @NonNull MyTextView viewPendingOrder, @NonNull MyTextView viewyourac) {
    this.rootView = rootView;
    this.activityList = activityList;
    this.buyNowButton = buyNowButton;
    this.cryptoName = cryptoName;
    this.cryptoTotalvalue = cryptoTotalvalue;
    this.cryptoValue = cryptoValue;
    this.layout = layout;
    this.llCrypto = llCrypto;
    this.llTotalPortfolio = llTotalPortfolio;
    this.lvTotalValue = lvTotalValue;
    this.pendingOrderLayout = pendingOrderLayout;
    this.pendingOrderList = pendingOrderList;
    this.portfolioList = portfolioList;
    this.recentActivityTitle = recentActivityTitle;
    this.viewPendingOrder = viewPendingOrder;
    this.viewyourac = viewyourac;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentMyPortfolioBinding inflate(@NonNull LayoutInflater inflater) {
    // Parentless inflate: the root gets no layout params from a container and is not attached
    // anywhere.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentMyPortfolioBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Never attaches through the inflater; when attachToParent is true, parent must be non-null
    // for the addView below.
    View root = inflater.inflate(R.layout.fragment_my_portfolio, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentMyPortfolioBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first view that is missing.
    int id;
    // Lookups run in the written order, from activity_list to viewyourac, and the first null
    // result ends the block; any views found before it are discarded.
    missingId: {
      id = R.id.activity_list;
      RecyclerView activityList = rootView.findViewById(id);
      if (activityList == null) {
        break missingId;
      }

      id = R.id.buyNowButton;
      MyButton buyNowButton = rootView.findViewById(id);
      if (buyNowButton == null) {
        break missingId;
      }

      id = R.id.crypto_name;
      MyTextView cryptoName = rootView.findViewById(id);
      if (cryptoName == null) {
        break missingId;
      }

      id = R.id.crypto_totalvalue;
      MyTextView cryptoTotalvalue = rootView.findViewById(id);
      if (cryptoTotalvalue == null) {
        break missingId;
      }

      id = R.id.crypto_value;
      MyTextView cryptoValue = rootView.findViewById(id);
      if (cryptoValue == null) {
        break missingId;
      }

      // Resolved like any other id; since it must be a LinearLayout, a match cannot be the
      // FrameLayout root, even if the root carried this id.
      id = R.id.layout;
      LinearLayout layout = rootView.findViewById(id);
      if (layout == null) {
        break missingId;
      }

      id = R.id.ll_crypto;
      LinearLayout llCrypto = rootView.findViewById(id);
      if (llCrypto == null) {
        break missingId;
      }

      id = R.id.ll_total_portfolio;
      LinearLayout llTotalPortfolio = rootView.findViewById(id);
      if (llTotalPortfolio == null) {
        break missingId;
      }

      id = R.id.lv_totalValue;
      LinearLayout lvTotalValue = rootView.findViewById(id);
      if (lvTotalValue == null) {
        break missingId;
      }

      id = R.id.pendingOrderLayout;
      RelativeLayout pendingOrderLayout = rootView.findViewById(id);
      if (pendingOrderLayout == null) {
        break missingId;
      }

      id = R.id.pending_order_list;
      RecyclerView pendingOrderList = rootView.findViewById(id);
      if (pendingOrderList == null) {
        break missingId;
      }

      id = R.id.portfolio_list;
      RecyclerView portfolioList = rootView.findViewById(id);
      if (portfolioList == null) {
        break missingId;
      }

      id = R.id.recentActivityTitle;
      RelativeLayout recentActivityTitle = rootView.findViewById(id);
      if (recentActivityTitle == null) {
        break missingId;
      }

      id = R.id.view_pending_order;
      MyTextView viewPendingOrder = rootView.findViewById(id);
      if (viewPendingOrder == null) {
        break missingId;
      }

      id = R.id.viewyourac;
      MyTextView viewyourac = rootView.findViewById(id);
      if (viewyourac == null) {
        break missingId;
      }

      // The root is cast to FrameLayout only after every lookup has succeeded, so a wrong root
      // type surfaces here as ClassCastException.
      return new FragmentMyPortfolioBinding((FrameLayout) rootView, activityList, buyNowButton,
          cryptoName, cryptoTotalvalue, cryptoValue, layout, llCrypto, llTotalPortfolio,
          lvTotalValue, pendingOrderLayout, pendingOrderList, portfolioList, recentActivityTitle,
          viewPendingOrder, viewyourac);
    }
    // For example, a missing portfolio_list gives a message ending in id/portfolio_list.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
