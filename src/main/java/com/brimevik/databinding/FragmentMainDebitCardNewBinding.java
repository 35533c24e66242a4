/*
 * Gives typed, direct access to the views of the fragment_main_debit_card_new layout. These
 * include balance texts, three selector text views, a dots row, a chart ViewPager2, two
 * RecyclerViews, a suspend switch, a WebView, and an included header bound through
 * HeaderLayoutDebitFragmentBinding. Either inflate overload creates the layout and forwards its
 * root to bind, which looks up each child by id in a fixed order. bind builds the instance only
 * when every child is found; otherwise it throws a NullPointerException naming the missing id.
 * Unlike every other field, lvDebit comes from the root view itself, so it and getRoot return the
 * same object.
 */
package com.brimevik.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.WebView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewpager2.widget.ViewPager2;

import com.google.android.material.switchmaterial.SwitchMaterial;
import com.brimevik.R;
import com.brimevik.customui.MyButton;
import com.brimevik.customui.MyTextView;

public final class FragmentMainDebitCardNewBinding implements ViewBinding {
  /**
   * Returned by getRoot and also stored as lvDebit; both refer to the same LinearLayout.
   */
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final MyTextView availableBalance;

  @NonNull
  public final MyTextView btnCompanion;

  @NonNull
  public final MyTextView btnPhysical;

  @NonNull
  public final MyTextView btnVirtical;

  @NonNull
  public final LinearLayout cardDots;

  /**
   * Holds the nested HeaderLayoutDebitFragmentBinding built from the included header view rather
   * than the raw view.
   */
  @NonNull
  public final HeaderLayoutDebitFragmentBinding header;

  @NonNull
  public final LinearLayout layoutAvailableBalance;

  /**
   * Only the found view is stored; this class sets no adapter or pages on it, nor on the two
   * RecyclerViews.
   */
  @NonNull
  public final ViewPager2 lineChartViewPager;

  @NonNull
  public final RecyclerView listChart;

  @NonNull
  public final RecyclerView listVirtualMenu;

  /**
   * Not found by id: bind assigns the root view itself, so this field and rootView are one object.
   */
  @NonNull
  public final LinearLayout lvDebit;

  @NonNull
  public final LinearLayout lvMainDebitCard;

  @NonNull
  public final LinearLayout lvRecyclerViewdetails;

  @NonNull
  public final LinearLayout lvWebview;

  @NonNull
  public final SwitchMaterial switchSuspend;

  @NonNull
  public final MyTextView tvCardPhysicalBalnace;

  @NonNull
  public final MyTextView tvCardVirtualBalnace;

  @NonNull
  public final MyButton tvOrderDebitCard;

  @NonNull
  public final MyTextView tvSuspend;

  @NonNull
  public final TextView tvTitle;

  /**
   * Typed as plain View, so any view class with this id passes the lookup.
   */
  @NonNull
  public final View vwDebitIconDetails;

  @NonNull
  public final WebView webView;

  /**
   * Private and called only from bind once all lookups succeed; lvDebit and rootView arrive as the
   * same view.
   */
  private FragmentMainDebitCardNewBinding(@NonNull LinearLayout rootView,
      @NonNull MyTextView availableBalance, @NonNull MyTextView btnCompanion,
      @NonNull MyTextView btnPhysical, @NonNull MyTextView btnVirtical,
      @NonNull LinearLayout cardDots, @NonNull HeaderLayoutDebitFragmentBinding header,
      @NonNull LinearLayout layoutAvailableBalance, @NonNull ViewPager2 lineChartViewPager,
      @NonNull RecyclerView listChart, @NonNull RecyclerView listVirtualMenu,
      @NonNull LinearLayout lvDebit, @NonNull LinearLayout lvMainDebitCard,
      @NonNull LinearLayout lvRecyclerViewdetails, @NonNull LinearLayout lvWebview,
      @NonNull SwitchMaterial switchSuspend, @NonNull MyTextView tvCardPhysicalBalnace,
      @NonNull MyTextView tvCardVirtualBalnace, @NonNull MyButton tvOrderDebitCard,
      @NonNull MyTextView tvSuspend, @NonNull TextView tvTitle, @NonNull View vwDebitIconDetails,
      @NonNull WebView webView) {
    this.rootView = rootView;
    this.availableBalance = availableBalance;
    this.btnCompanion = btnCompanion;
    this.btnPhysical = btnPhysical;
    this.btnVirtical = btnVirtical;
    this.cardDots = cardDots;
    this.header = header;
    this.layoutAvailableBalance = layoutAvailableBalance;
    this.lineChartViewPager = lineChartViewPager;
    this.listChart = listChart;
    this.listVirtualMenu = listVirtualMenu;
    this.lvDebit = lvDebit;
    this.lvMainDebitCard = lvMainDebitCard;
    this.lvRecyclerViewdetails = lvRecyclerViewdetails;
    this.lvWebview = lvWebview;
    this.switchSuspend = switchSuspend;
    this.tvCardPhysicalBalnace = tvCardPhysicalBalnace;
    this.tvCardVirtualBalnace = tvCardVirtualBalnace;
    this.tvOrderDebitCard = tvOrderDebitCard;
    this.tvSuspend = tvSuspend;
    this.tvTitle = tvTitle;
    this.vwDebitIconDetails = vwDebitIconDetails;
    this.webView = webView;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentMainDebitCardNewBinding inflate(@NonNull LayoutInflater inflater) {
    // Same as inflate with a null parent and attachToParent false, so the root is returned
    // unattached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentMainDebitCardNewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attach stays false so the inflater never adds the root, and a non-null parent only supplies
    // layout params; when attachToParent is true, addView below attaches it and needs parent to be
    // non-null.
    View root = inflater.inflate(R.layout.fragment_main_debit_card_new, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentMainDebitCardNewBinding bind(@NonNull View rootView) {
    // The first missing view breaks out to the error below with its id.
    int id;
    // Checks run top to bottom and stop at the first null, so if both cardDots and webView are
    // absent only cardDots is reported.
    missingId: {
      id = R.id.available_balance;
      // findViewById is generic and casts at this assignment, so a view with this id but another
      // class throws ClassCastException instead of breaking out.
      MyTextView availableBalance = rootView.findViewById(id);
      if (availableBalance == null) {
        break missingId;
      }

      id = R.id.btn_companion;
      MyTextView btnCompanion = rootView.findViewById(id);
      if (btnCompanion == null) {
        break missingId;
      }

      id = R.id.btn_physical;
      MyTextView btnPhysical = rootView.findViewById(id);
      if (btnPhysical == null) {
        break missingId;
      }

      id = R.id.btn_virtical;
      MyTextView btnVirtical = rootView.findViewById(id);
      if (btnVirtical == null) {
        break missingId;
      }

      id = R.id.cardDots;
      LinearLayout cardDots = rootView.findViewById(id);
      if (cardDots == null) {
        break missingId;
      }

      id = R.id.header;
      View header = rootView.findViewById(id);
      if (header == null) {
        break missingId;
      }
      // Runs only after the header view was found; the header field keeps this wrapped binding.
      HeaderLayoutDebitFragmentBinding binding_header = HeaderLayoutDebitFragmentBinding.bind(header);

      id = R.id.layout_available_balance;
      LinearLayout layoutAvailableBalance = rootView.findViewById(id);
      if (layoutAvailableBalance == null) {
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

      id = R.id.list_virtual_menu;
      RecyclerView listVirtualMenu = rootView.findViewById(id);
      if (listVirtualMenu == null) {
        break missingId;
      }

      // No lookup and no null check: the root itself is cast here. A root that isn't a
      // LinearLayout therefore throws ClassCastException at this point, before the later lookups
      // run, even if some of those views are also missing.
      LinearLayout lvDebit = (LinearLayout) rootView;

      id = R.id.lv_mainDebitCard;
      LinearLayout lvMainDebitCard = rootView.findViewById(id);
      if (lvMainDebitCard == null) {
        break missingId;
      }

      id = R.id.lvRecyclerViewdetails;
      LinearLayout lvRecyclerViewdetails = rootView.findViewById(id);
      if (lvRecyclerViewdetails == null) {
        break missingId;
      }

      id = R.id.lv_webview;
      LinearLayout lvWebview = rootView.findViewById(id);
      if (lvWebview == null) {
        break missingId;
      }

      id = R.id.switch_suspend;
      SwitchMaterial switchSuspend = rootView.findViewById(id);
      if (switchSuspend == null) {
        break missingId;
      }

      id = R.id.tv_cardPhysicalBalnace;
      MyTextView tvCardPhysicalBalnace = rootView.findViewById(id);
      if (tvCardPhysicalBalnace == null) {
        break missingId;
      }

      id = R.id.tv_cardVirtualBalnace;
      MyTextView tvCardVirtualBalnace = rootView.findViewById(id);
      if (tvCardVirtualBalnace == null) {
        break missingId;
      }

      id = R.id.tvOrderDebitCard;
      MyButton tvOrderDebitCard = rootView.findViewById(id);
      if (tvOrderDebitCard == null) {
        break missingId;
      }

      id = R.id.tv_suspend;
      MyTextView tvSuspend = rootView.findViewById(id);
      if (tvSuspend == null) {
        break missingId;
      }

      id = R.id.tv_title;
      TextView tvTitle = rootView.findViewById(id);
      if (tvTitle == null) {
        break missingId;
      }

      id = R.id.vw_debitIconDetails;
      View vwDebitIconDetails = rootView.findViewById(id);
      if (vwDebitIconDetails == null) {
        break missingId;
      }

      id = R.id.webView;
      WebView webView = rootView.findViewById(id);
      if (webView == null) {
        break missingId;
      }

      // The root was already cast successfully for lvDebit, so this second cast cannot fail.
      return new FragmentMainDebitCardNewBinding((LinearLayout) rootView, availableBalance,
          btnCompanion, btnPhysical, btnVirtical, cardDots, binding_header, layoutAvailableBalance,
          lineChartViewPager, listChart, listVirtualMenu, lvDebit, lvMainDebitCard,
          lvRecyclerViewdetails, lvWebview, switchSuspend, tvCardPhysicalBalnace,
          tvCardVirtualBalnace, tvOrderDebitCard, tvSuspend, tvTitle, vwDebitIconDetails, webView);
    }
    // id holds the last id assigned before the break, which is the failed one. A missing WebView,
    // for example, leaves R.id.webView here, which getResourceName expands to its
    // package:type/entry name.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
