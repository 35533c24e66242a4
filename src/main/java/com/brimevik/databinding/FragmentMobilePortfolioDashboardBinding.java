/*
 * Holds typed references to the views of the portfolio dashboard layout, so callers reach them
 * without repeated lookups. An instance comes from one of the inflate methods, which inflate the
 * layout and pass its root to bind, or from calling bind on a view tree that is already inflated.
 * bind resolves every view by ID and wraps the header view in its own nested binding before it
 * calls the private constructor, so each public field is set once and is never null. A missing
 * view stops binding with an exception that names the absent ID.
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

public final class FragmentMobilePortfolioDashboardBinding implements ViewBinding {
  /**
   * Top view of the bound layout, returned by getRoot; bind also stores the same object in
   * lvDebit.
   */
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final MyTextView availableBalance;

  /**
   * Nested binding for the header view, so views inside the header are reached through this field.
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
   * Not looked up by ID: bind stores the root view itself here, so lvDebit and getRoot return the
   * same LinearLayout.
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
   * Private, so an instance can only be built by bind after it has found every view.
   */
  private FragmentMobilePortfolioDashboardBinding(@NonNull LinearLayout rootView,
      @NonNull MyTextView availableBalance, @NonNull InflateHeaderWithTitleBinding header,
      @NonNull LinearLayout layoutAvailableBalance, @NonNull LinearLayout layoutDots,
      @NonNull ViewPager2 lineChartViewPager, @NonNull RecyclerView listChart,
      @NonNull RecyclerView listMenu, @NonNull LinearLayout lvDebit, @NonNull LinearLayout lvLogo,
      @NonNull SwitchMaterial switchSuspend, @NonNull MyTextView tvCurrentMenu,
      @NonNull MyTextView tvHeading, @NonNull MyTextView tvSuspend, @NonNull View viewLineBal,
      @NonNull View viewLineBaldown) {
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
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentMobilePortfolioDashboardBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent, the root gets no layout parameters from a container and is not attached to
    // one.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentMobilePortfolioDashboardBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflates with attachToRoot false even when a parent is given, because LayoutInflater would
    // otherwise return the parent instead of the new root; the parent still supplies the root's
    // layout parameters.
    View root = inflater.inflate(R.layout.fragment_mobile_portfolio_dashboard, parent, false);
    // When attachToParent is true, parent must be non-null, because the root is added to it here.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentMobilePortfolioDashboardBinding bind(@NonNull View rootView) {
    // Looks up each required view in turn; the first missing one ends the search.
    int id;
    // Breaking out of this labeled block skips the constructor and falls through to the exception
    // while id still holds the ID that was not found; if the header lookup fails, for example, id
    // equals R.id.header.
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

      // Assumes the root is a LinearLayout; any other root type fails here with ClassCastException
      // before the later lookups run.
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

      // Reached only when every lookup succeeded, so every argument is non-null.
      return new FragmentMobilePortfolioDashboardBinding((LinearLayout) rootView, availableBalance,
          binding_header, layoutAvailableBalance, layoutDots, lineChartViewPager, listChart,
          listMenu, lvDebit, lvLogo, switchSuspend, tvCurrentMenu, tvHeading, tvSuspend,
          viewLineBal, viewLineBaldown);
    }
    // Converts the numeric ID that failed into its resource name, so the message shows the
    // layout's ID and not an integer.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
