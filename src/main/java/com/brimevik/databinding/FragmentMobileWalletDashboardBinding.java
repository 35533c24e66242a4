/*
 * Binds the wallet dashboard layout to typed fields, so code that shows the wallet screen works
 * with resolved views and not with repeated ID lookups. The inflate overloads inflate the layout
 * and hand its root to bind, and bind can also be used alone on a tree that is already inflated.
 * bind checks each required ID, builds a nested binding for the header, and calls the private
 * constructor only after every view is found, so all fields are non-null from then on. The view
 * set matches the portfolio dashboard's, plus one more view, viewMwBack.
 */
package com.brimevik.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewpager2.widget.ViewPager2;

import com.google.android.material.switchmaterial.SwitchMaterial;
import com.brimevik.R;
import com.brimevik.customui.MyTextView;

public final class FragmentMobileWalletDashboardBinding implements ViewBinding {
  /**
   * Root of the inflated layout and the value getRoot returns; lvDebit refers to the same object.
   */
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final MyTextView availableBalance;

  /**
   * Nested binding built from the header view, through which views inside the header are reached.
   */
  @NonNull
  public final InflateHeaderWithTitleBinding header;

  @NonNull
  public final LinearLayout layoutAvailableBalance;

  @NonNull
  public final LinearLayout layoutDots;

  @NonNull
  public final ViewPager2 lineChartViewPager;

  @NonNull
  public final RecyclerView listChart;

  @NonNull
  public final RecyclerView listMenu;

  /**
   * Taken from the root view and not found by an ID lookup, so it is the same LinearLayout as
   * rootView.
   */
  @NonNull
  public final LinearLayout lvDebit;

  @NonNull
  public final LinearLayout lvLogo;

  @NonNull
  public final SwitchMaterial switchSuspend;

  @NonNull
  public final MyTextView tvCurrentMenu;

  @NonNull
  public final MyTextView tvHeading;

  @NonNull
  public final MyTextView tvSuspend;

  @NonNull
  public final View viewLineBal;

  @NonNull
  public final View viewLineBaldown;

  /**
   * The only view here that the portfolio dashboard binding lacks; bind looks it up last.
   */
  @NonNull
  public final View viewMwBack;

  /**
   * Reachable only through bind, which passes a view for every parameter only after confirming
   * each one exists.
   */
  private FragmentMobileWalletDashboardBinding(@NonNull LinearLayout rootView,
      @NonNull MyTextView availableBalance, @NonNull InflateHeaderWithTitleBinding header,
      @NonNull LinearLayout layoutAvailableBalance, @NonNull LinearLayout layoutDots,
      @NonNull ViewPager2 lineChartViewPager, @NonNull RecyclerView listChart,
      @NonNull RecyclerView listMenu, @NonNull LinearLayout lvDebit, @NonNull LinearLayout lvLogo,
      @NonNull SwitchMaterial switchSuspend, @NonNull MyTextView tvCurrentMenu,
      @NonNull MyTextView tvHeading, @NonNull MyTextView tvSuspend, @NonNull View viewLineBal,
      @NonNull View viewLineBaldown, @NonNull View viewMwBack) {
    this.rootView = rootView;
    this.availableBalance = availableBalance;
    this.header = header;
    this.layoutAvailableBalance = layoutAvailableBalance;
    this.layoutDots = layoutDots;
    this.lineChartViewPager = lineChartViewPager;
    this.listChart = listChart;
    this.listMenu = listMenu;
    this.lvDebit = lvDebit;
    this.lvLogo = lvLogo;
    this.switchSuspend = switchSuspend;
    this.tvCurrentMenu = tvCurrentMenu;
    this.tvHeading = tvHeading;
    this.tvSuspend = tvSuspend;
    this.viewLineBal = viewLineBal;
    this.viewLineBaldown = viewLineBaldown;
    this.viewMwBack = viewMwBack;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentMobileWalletDashboardBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent and leaves the root detached, so the caller must add it to a
    // container.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentMobileWalletDashboardBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot stays false so the call returns the new root; attaching through the inflater
    // would return the parent instead, and bind needs the root.
    View root = inflater.inflate(R.layout.fragment_mobile_wallet_dashboard, parent, false);
    // attachToParent true requires a non-null parent, since addView is called on it here.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentMobileWalletDashboardBinding bind(@NonNull View rootView) {
    // Looks up each required view in turn; the first missing one ends the search.
    int id;
    // Each failed lookup breaks out of this block with id set to the ID just tried, and the code
    // after the block uses id to name the absent view.
    missingId: {
      id = R.id.available_balance;
      MyTextView availableBalance = rootView.findViewById(id);
      if (availableBalance == null) {
        break missingId;
      }

      id = R.id.header;
      View header = rootView.findViewById(id);
      if (header == null) {
        break missingId;
      }
      // Runs only once the header view is known to exist, so the nested bind receives a non-null
      // view.
      InflateHeaderWithTitleBinding binding_header = InflateHeaderWithTitleBinding.bind(header);

      id = R.id.layout_available_balance;
      LinearLayout layoutAvailableBalance = rootView.findViewById(id);
      if (layoutAvailableBalance == null) {
        break missingId;
      }

      id = R.id.layoutDots;
      LinearLayout layoutDots = rootView.findViewById(id);
      if (layoutDots == null) {
        break missingId;
      }

      id = R.id.lineChartViewPager;
      ViewPager2 lineChartViewPager = rootView.findViewById(id);
      if (lineChartViewPager == null) {
        break missingId;
      }

      id = R.id.list_chart;
      RecyclerView listChart = rootView.findViewById(id);
      if (listChart == null) {
        break missingId;
      }

      id = R.id.list_menu;
      RecyclerView listMenu = rootView.findViewById(id);
      if (listMenu == null) {
        break missingId;
      }

      // Casts the root directly; if the layout's root is not a LinearLayout, binding fails here
      // with ClassCastException and not with the missing-view exception.
      LinearLayout lvDebit = (LinearLayout) rootView;

      id = R.id.lv_logo;
      LinearLayout lvLogo = rootView.findViewById(id);
      if (lvLogo == null) {
        break missingId;
      }

      id = R.id.switch_suspend;
      SwitchMaterial switchSuspend = rootView.findViewById(id);
      if (switchSuspend == null) {
        break missingId;
      }

      id = R.id.tv_current_menu;
      MyTextView tvCurrentMenu = rootView.findViewById(id);
      if (tvCurrentMenu == null) {
        break missingId;
      }

      id = R.id.tv_heading;
      MyTextView tvHeading = rootView.findViewById(id);
      if (tvHeading == null) {
        break missingId;
      }

      id = R.id.tv_suspend;
      MyTextView tvSuspend = rootView.findViewById(id);
      if (tvSuspend == null) {
        break missingId;
      }

      id = R.id.view_line_bal;
      View viewLineBal = rootView.findViewById(id);
      if (viewLineBal == null) {
        break missingId;
      }

      id = R.id.view_line_baldown;
      View viewLineBaldown = rootView.findViewById(id);
      if (viewLineBaldown == null) {
        break missingId;
      }

      // A layout that has every other view but lacks this one still fails, and the message then
      // names view_mwBack.
      id = R.id.view_mwBack;
      View viewMwBack = rootView.findViewById(id);
      if (viewMwBack == null) {
        break missingId;
      }

      return new FragmentMobileWalletDashboardBinding((LinearLayout) rootView, availableBalance,
          binding_header, layoutAvailableBalance, layoutDots, lineChartViewPager, listChart,
          listMenu, lvDebit, lvLogo, switchSuspend, tvCurrentMenu, tvHeading, tvSuspend,
          viewLineBal, viewLineBaldown, viewMwBack);
    }
    // Looks up the resource name for the last ID tried, which is the one that was not found.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
