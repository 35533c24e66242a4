/*
 * Gives typed access to the views of the wireless dashboard layout: balance and days labels, three
 * usage progress bars with their texts, device detail labels, two lists, a chart web view and a
 * nested header binding. There are two ways in. inflate builds the tree from
 * R.layout.fragment_wireless_dashboard and passes its root to bind, or bind can be called directly
 * on an existing tree. bind looks up each required ID in a fixed order. It either builds the
 * binding from all of them or throws, naming the first ID it could not find. Every field is final
 * and set once by the private constructor.
 */
package com.brimevik.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.WebView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.core.widget.NestedScrollView;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

import com.brimevik.R;
import com.brimevik.customui.MyTextView;

/**
 * Implements ViewBinding so generic code can reach the root through getRoot; instances come only
 * from bind, because the constructor is private.
 */
public final class FragmentWirelessDashboardBinding implements ViewBinding {
  /**
   * The top of the bound tree; bind casts the view it receives to LinearLayout, so the layout root
   * must be one.
   */
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final MyTextView availableBalance;

  @NonNull
  public final MyTextView availableDays;

  @NonNull
  public final ProgressBar dataProgressBar;

  @NonNull
  public final MyTextView dataText;

  /**
   * Not a view but a child binding, built from the view with ID header, that exposes the included
   * header layout's own views.
   */
  @NonNull
  public final HeaderLayoutFragmentBinding header;

  @NonNull
  public final LinearLayout layoutDaysCount;

  @NonNull
  public final LinearLayout layoutPendingBalance;

  @NonNull
  public final LinearLayout lvAllDetails;

  @NonNull
  public final LinearLayout lvDeviceInfo;

  @NonNull
  public final LinearLayout lvPaymentDetails;

  @NonNull
  public final LinearLayout lvQuickLink;

  @NonNull
  public final LinearLayout lvRecentTransation;

  @NonNull
  public final LinearLayout lvUsageDetails;

  @NonNull
  public final LinearLayout lvUsageHistory;

  @NonNull
  public final LinearLayout lvdashboardDetails;

  @NonNull
  public final NestedScrollView mainScrollView;

  @NonNull
  public final ProgressBar messageProgressBar;

  @NonNull
  public final MyTextView messageText;

  @NonNull
  public final ProgressBar minutesProgressBar;

  @NonNull
  public final MyTextView minutesText;

  @NonNull
  public final MyTextView pendingBalance;

  /**
   * Neither RecyclerView gets an adapter or layout manager here, so callers must supply both
   * before any rows appear.
   */
  @NonNull
  public final RecyclerView rvPaymentHistory;

  @NonNull
  public final RecyclerView rvWirelessQuickLink;

  @NonNull
  public final MyTextView tvAccountInfo;

  @NonNull
  public final MyTextView tvCarrierPlan;

  @NonNull
  public final MyTextView tvPhoneESN;

  @NonNull
  public final MyTextView tvPhoneMSID;

  @NonNull
  public final MyTextView tvPhoneMSL;

  @NonNull
  public final MyTextView tvPhoneModel;

  @NonNull
  public final MyTextView tvPhoneOS;

  @NonNull
  public final MyTextView tvPhoneSIM;

  @NonNull
  public final MyTextView tvRecentTrans;

  @NonNull
  public final MyTextView tvUsageHistory;

  /**
   * Held like any other view; this binding loads no content into the WebView.
   */
  @NonNull
  public final WebView webViewTransChart;

  /**
   * Stores each argument as given, in declaration order; all arrive non-null because bind checks
   * every lookup before calling.
   */
  private FragmentWirelessDashboardBinding(@NonNull LinearLayout rootView,
      @NonNull MyTextView availableBalance, @NonNull MyTextView availableDays,
      @NonNull ProgressBar dataProgressBar, @NonNull MyTextView dataText,
      @NonNull HeaderLayoutFragmentBinding header, @NonNull LinearLayout layoutDaysCount,
      @NonNull LinearLayout layoutPendingBalance, @NonNull LinearLayout lvAllDetails,
      @NonNull LinearLayout lvDeviceInfo, @NonNull LinearLayout lvPaymentDetails,
      @NonNull LinearLayout lvQuickLink, @NonNull LinearLayout lvRecentTransation,
      @NonNull LinearLayout lvUsageDetails, @NonNull LinearLayout lvUsageHistory,
      @NonNull LinearLayout lvdashboardDetails, @NonNull NestedScrollView mainScrollView,
      @NonNull ProgressBar messageProgressBar, @NonNull MyTextView messageText,
      @NonNull ProgressBar minutesProgressBar, @NonNull MyTextView minutesText,
      @NonNull MyTextView pendingBalance, @NonNull RecyclerView rvPaymentHistory,
      @NonNull RecyclerView rvWirelessQuickLink, @NonNull MyTextView tvAccountInfo,
      @NonNull MyTextView tvCarrierPlan, @NonNull MyTextView tvPhoneESN,
      @NonNull MyTextView tvPhoneMSID, @NonNull MyTextView tvPhoneMSL,
      @NonNull MyTextView tvPhoneModel, @NonNull MyTextView tvPhoneOS,
      @NonNull MyTextView tvPhoneSIM, @NonNull MyTextView tvRecentTrans,
      @NonNull MyTextView tvUsageHistory, @NonNull WebView webViewTransChart) {
    this.rootView = rootView;
    this.availableBalance = availableBalance;
    this.availableDays = availableDays;
    this.dataProgressBar = dataProgressBar;
    this.dataText = dataText;
    this.header = header;
    this.layoutDaysCount = layoutDaysCount;
    this.layoutPendingBalance = layoutPendingBalance;
    this.lvAllDetails = lvAllDetails;
    this.lvDeviceInfo = lvDeviceInfo;
    this.lvPaymentDetails = lvPaymentDetails;
    this.lvQuickLink = lvQuickLink;
    this.lvRecentTransation = lvRecentTransation;
    this.lvUsageDetails = lvUsageDetails;
    this.lvUsageHistory = lvUsageHistory;
    this.lvdashboardDetails = lvdashboardDetails;
    this.mainScrollView = mainScrollView;
    this.messageProgressBar = messageProgressBar;
    this.messageText = messageText;
    this.minutesProgressBar = minutesProgressBar;
    this.minutesText = minutesText;
    this.pendingBalance = pendingBalance;
    this.rvPaymentHistory = rvPaymentHistory;
    this.rvWirelessQuickLink = rvWirelessQuickLink;
    this.tvAccountInfo = tvAccountInfo;
    this.tvCarrierPlan = tvCarrierPlan;
    this.tvPhoneESN = tvPhoneESN;
    this.tvPhoneMSID = tvPhoneMSID;
    this.tvPhoneMSL = tvPhoneMSL;
    this.tvPhoneModel = tvPhoneModel;
    this.tvPhoneOS = tvPhoneOS;
    this.tvPhoneSIM = tvPhoneSIM;
    this.tvRecentTrans = tvRecentTrans;
    this.tvUsageHistory = tvUsageHistory;
    this.webViewTransChart = webViewTransChart;
  }

  /**
   * Returns the stored root itself, so adding the result to a container or removing it moves the
   * real view tree.
   */
  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  /**
   * Inflates with no parent, so the root's layout parameters are not resolved against any
   * container and the view stays unattached.
   */
  @NonNull
  public static FragmentWirelessDashboardBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * Inflates, optionally attaches, then binds; parent may be null only when attachToParent is
   * false, since attaching calls parent.addView.
   */
  @NonNull
  public static FragmentWirelessDashboardBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing false makes inflate return the layout root rather than the parent, while parent is
    // still used to build layout parameters for that root.
    View root = inflater.inflate(R.layout.fragment_wireless_dashboard, parent, false);
    // Attaching after inflation appends the root as the parent's last child, using the layout
    // parameters generated above.
    if (attachToParent) {
      parent.addView(root);
    }
    // bind runs even after attaching, so a missing ID still throws once the view is already inside
    // parent.
    return bind(root);
  }

  /**
   * Resolves a fixed set of IDs against rootView and its descendants and returns a complete
   * binding. Otherwise it throws NullPointerException naming the first ID not found; no view here
   * is optional.
   */
  @NonNull
  public static FragmentWirelessDashboardBinding bind(@NonNull View rootView) {
    // Each lookup records its ID first so a missing view can be reported by name.
    int id;
    // The labeled block gives failures one exit: any null lookup breaks to the code after the
    // block, while full success returns from inside it.
    missingId: {
      // findViewById searches rootView and its whole subtree and returns the first match, so if
      // two views share an ID only one is bound. A view of a different class under this ID throws
      // ClassCastException on assignment rather than reaching the null test.
      id = R.id.available_balance;
      MyTextView availableBalance = rootView.findViewById(id);
      if (availableBalance == null) {
        break missingId;
      }

      id = R.id.available_days;
      MyTextView availableDays = rootView.findViewById(id);
      if (availableDays == null) {
        break missingId;
      }

      id = R.id.data_progress_bar;
      ProgressBar dataProgressBar = rootView.findViewById(id);
      if (dataProgressBar == null) {
        break missingId;
      }

      id = R.id.data_text;
      MyTextView dataText = rootView.findViewById(id);
      if (dataText == null) {
        break missingId;
      }

      // Fetched as a plain View because only its subtree matters; it is then handed to the header
      // binding's own bind.
      id = R.id.header;
      View header = rootView.findViewById(id);
      if (header == null) {
        break missingId;
      }
      // Built before the remaining checks, so this child binding is simply dropped if a later ID
      // is missing.
      HeaderLayoutFragmentBinding binding_header = HeaderLayoutFragmentBinding.bind(header);

      id = R.id.layout_days_count;
      LinearLayout layoutDaysCount = rootView.findViewById(id);
      if (layoutDaysCount == null) {
        break missingId;
      }

      id = R.id.layout_pending_balance;
      LinearLayout layoutPendingBalance = rootView.findViewById(id);
      if (layoutPendingBalance == null) {
        break missingId;
      }

      id = R.id.lv_allDetails;
      LinearLayout lvAllDetails = rootView.findViewById(id);
      if (lvAllDetails == null) {
        break missingId;
      }

      id = R.id.lv_deviceInfo;
      LinearLayout lvDeviceInfo = rootView.findViewById(id);
      if (lvDeviceInfo == null) {
        break missingId;
      }

      id = R.id.lv_paymentDetails;
      LinearLayout lvPaymentDetails = rootView.findViewById(id);
      if (lvPaymentDetails == null) {
        break missingId;
      }

      id = R.id.lv_quickLink;
      LinearLayout lvQuickLink = rootView.findViewById(id);
      if (lvQuickLink == null) {
        break missingId;
      }

      id = R.id.lv_recentTransation;
      LinearLayout lvRecentTransation = rootView.findViewById(id);
      if (lvRecentTransation == null) {
        break missingId;
      }

      id = R.id.lv_usageDetails;
      LinearLayout lvUsageDetails = rootView.findViewById(id);
      if (lvUsageDetails == null) {
        break missingId;
      }

      id = R.id.lv_usageHistory;
      LinearLayout lvUsageHistory = rootView.findViewById(id);
      if (lvUsageHistory == null) {
        break missingId;
      }

      id = R.id.lvdashboardDetails;
      LinearLayout lvdashboardDetails = rootView.findViewById(id);
      if (lvdashboardDetails == null) {
        break missingId;
      }

      // The lookup order decides which ID the error names: if both mainScrollView and messageText
      // are absent, the scan stops here and reports mainScrollView.
      id = R.id.mainScrollView;
      NestedScrollView mainScrollView = rootView.findViewById(id);
      if (mainScrollView == null) {
        break missingId;
      }

      id = R.id.message_progress_bar;
      ProgressBar messageProgressBar = rootView.findViewById(id);
      if (messageProgressBar == null) {
        break missingId;
      }

      id = R.id.message_text;
      MyTextView messageText = rootView.findViewById(id);
      if (messageText == null) {
        break missingId;
      }

      id = R.id.minutes_progress_bar;
      ProgressBar minutesProgressBar = rootView.findViewById(id);
      if (minutesProgressBar == null) {
        break missingId;
      }

      id = R.id.minutes_text;
      MyTextView minutesText = rootView.findViewById(id);
      if (minutesText == null) {
        break missingId;
      }

      id = R.id.pending_balance;
      MyTextView pendingBalance = rootView.findViewById(id);
      if (pendingBalance == null) {
        break missingId;
      }

      id = R.id.rv_payment_history;
      RecyclerView rvPaymentHistory = rootView.findViewById(id);
      if (rvPaymentHistory == null) {
        break missingId;
      }

      id = R.id.rv_wirelessQuickLink;
      RecyclerView rvWirelessQuickLink = rootView.findViewById(id);
      if (rvWirelessQuickLink == null) {
        break missingId;
      }

      id = R.id.tvAccountInfo;
      MyTextView tvAccountInfo = rootView.findViewById(id);
      if (tvAccountInfo == null) {
        break missingId;
      }

      id = R.id.tvCarrierPlan;
      MyTextView tvCarrierPlan = rootView.findViewById(id);
      if (tvCarrierPlan == null) {
        break missingId;
      }

      id = R.id.tvPhoneESN;
      MyTextView tvPhoneESN = rootView.findViewById(id);
      if (tvPhoneESN == null) {
        break missingId;
      }

      id = R.id.tvPhoneMSID;
      MyTextView tvPhoneMSID = rootView.findViewById(id);
      if (tvPhoneMSID == null) {
        break missingId;
      }

      id = R.id.tvPhoneMSL;
      MyTextView tvPhoneMSL = rootView.findViewById(id);
      if (tvPhoneMSL == null) {
        break missingId;
      }

      id = R.id.tvPhoneModel;
      MyTextView tvPhoneModel = rootView.findViewById(id);
      if (tvPhoneModel == null) {
        break missingId;
      }

      id = R.id.tvPhoneOS;
      MyTextView tvPhoneOS = rootView.findViewById(id);
      if (tvPhoneOS == null) {
        break missingId;
      }

      id = R.id.tvPhoneSIM;
      MyTextView tvPhoneSIM = rootView.findViewById(id);
      if (tvPhoneSIM == null) {
        break missingId;
      }

      id = R.id.tv_recentTrans;
      MyTextView tvRecentTrans = rootView.findViewById(id);
      if (tvRecentTrans == null) {
        break missingId;
      }

      id = R.id.tv_usageHistory;
      MyTextView tvUsageHistory = rootView.findViewById(id);
      if (tvUsageHistory == null) {
        break missingId;
      }

      // Last required lookup; getting past it means every ID resolved and control reaches the
      // constructor.
      id = R.id.webViewTransChart;
      WebView webViewTransChart = rootView.findViewById(id);
      if (webViewTransChart == null) {
        break missingId;
      }

      // A root of any type other than LinearLayout throws ClassCastException here, even though
      // every lookup succeeded.
      return new FragmentWirelessDashboardBinding((LinearLayout) rootView, availableBalance,
          availableDays, dataProgressBar, dataText, binding_header, layoutDaysCount,
          layoutPendingBalance, lvAllDetails, lvDeviceInfo, lvPaymentDetails, lvQuickLink,
          lvRecentTransation, lvUsageDetails, lvUsageHistory, lvdashboardDetails, mainScrollView,
          messageProgressBar, messageText, minutesProgressBar, minutesText, pendingBalance,
          rvPaymentHistory, rvWirelessQuickLink, tvAccountInfo, tvCarrierPlan, tvPhoneESN,
          tvPhoneMSID, tvPhoneMSL, tvPhoneModel, tvPhoneOS, tvPhoneSIM, tvRecentTrans, tvUsageHistory,
          webViewTransChart);
    }
    // Reached only through break, so id still holds the ID whose lookup returned null. For
    // example, a missing tvPhoneMSL leaves id equal to R.id.tvPhoneMSL, which getResourceName
    // turns into its package:type/entry name.
    String missingId = rootView.getResources().getResourceName(id);
    // getResourceName itself throws Resources.NotFoundException if rootView's resources do not
    // know the ID.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
