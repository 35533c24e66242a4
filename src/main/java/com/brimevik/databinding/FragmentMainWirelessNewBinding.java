/*
 * Wraps the inflated fragment_main_wireless_new layout in a typed holder, so callers reach its
 * buttons, text views, progress bars, list and nested header without repeated lookups. Both
 * inflate overloads end in bind, and only bind calls the private constructor, so each instance
 * holds views that were all found. A missing id aborts binding with a NullPointerException naming
 * that id's resource. The root must be a LinearLayout because bind casts it, and that same object
 * is returned by getRoot and stored as lvWireChanges.
 */
package com.brimevik.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.ProgressBar;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

import com.brimevik.R;
import com.brimevik.customui.MyButton;
import com.brimevik.customui.MyTextView;

/**
 * Holds final references into one inflated hierarchy, so keeping this object also keeps that whole
 * hierarchy in memory.
 */
public final class FragmentMainWirelessNewBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final MyButton addCashBtn;

  @NonNull
  public final MyTextView availableBalance;

  @NonNull
  public final MyTextView availableDays;

  @NonNull
  public final ProgressBar dataProgressBar;

  @NonNull
  public final MyTextView dataText;

  /**
   * Nested binding for the included header, built by HeaderLayoutFragmentBinding.bind from the
   * view found under R.id.header; the header's own children are reached through it.
   */
  @NonNull
  public final HeaderLayoutFragmentBinding header;

  @NonNull
  public final LinearLayout layoutDaysCount;

  @NonNull
  public final LinearLayout layoutPendingBalance;

  /**
   * Not looked up by id: bind stores the root view itself here, so this field and getRoot return
   * the same object.
   */
  @NonNull
  public final LinearLayout lvWireChanges;

  @NonNull
  public final LinearLayout lvWirelessMain;

  @NonNull
  public final ProgressBar messageProgressBar;

  @NonNull
  public final MyTextView messageText;

  @NonNull
  public final ProgressBar minutesProgressBar;

  @NonNull
  public final MyTextView minutesText;

  @NonNull
  public final RecyclerView optionList;

  @NonNull
  public final MyButton payBillBtn;

  @NonNull
  public final MyTextView pendingBalance;

  /**
   * Only bind calls this, after every argument has been checked for null. Several parameters share
   * a type, so the argument order in bind must match this list exactly, because a swap would still
   * compile.
   */
  private FragmentMainWirelessNewBinding(@NonNull LinearLayout rootView,
      @NonNull MyButton addCashBtn, @NonNull MyTextView availableBalance,
      @NonNull MyTextView availableDays, @NonNull ProgressBar dataProgressBar,
      @NonNull MyTextView dataText, @NonNull HeaderLayoutFragmentBinding header,
      @NonNull LinearLayout layoutDaysCount, @NonNull LinearLayout layoutPendingBalance,
      @NonNull LinearLayout lvWireChanges, @NonNull LinearLayout lvWirelessMain,
      @NonNull ProgressBar messageProgressBar, @NonNull MyTextView messageText,
      @NonNull ProgressBar minutesProgressBar, @NonNull MyTextView minutesText,
      @NonNull RecyclerView optionList, @NonNull MyButton payBillBtn,
      @NonNull MyTextView pendingBalance) {
    this.rootView = rootView;
    this.addCashBtn = addCashBtn;
    this.availableBalance = availableBalance;
    this.availableDays = availableDays;
    this.dataProgressBar = dataProgressBar;
    this.dataText = dataText;
    this.header = header;
    this.layoutDaysCount = layoutDaysCount;
    this.layoutPendingBalance = layoutPendingBalance;
    this.lvWireChanges = lvWireChanges;
    this.lvWirelessMain = lvWirelessMain;
    this.messageProgressBar = messageProgressBar;
    this.messageText = messageText;
    this.minutesProgressBar = minutesProgressBar;
    this.minutesText = minutesText;
    this.optionList = optionList;
    this.payBillBtn = payBillBtn;
    this.pendingBalance = pendingBalance;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  /**
   * Inflates with no parent, so the root's layout_* attributes get no parent to generate layout
   * params from.
   */
  @NonNull
  public static FragmentMainWirelessNewBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentMainWirelessNewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing parent lets its layout params apply, but attaching stays false because inflate would
    // otherwise return the parent instead of the inflated root; attaching is done by addView
    // below.
    View root = inflater.inflate(R.layout.fragment_main_wireless_new, parent, false);
    // attachToParent set to true with a null parent throws a NullPointerException at addView.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentMainWirelessNewBinding bind(@NonNull View rootView) {
    // Set before each lookup, so when a lookup fails and control leaves the labeled block, it
    // still holds the id that was missing.
    int id;
    // Breaking out skips the return, so only a complete set of views reaches the constructor; the
    // first missing id in this order is the one reported.
    missingId: {
      id = R.id.addCashBtn;
      MyButton addCashBtn = rootView.findViewById(id);
      if (addCashBtn == null) {
        break missingId;
      }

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

      id = R.id.header;
      // Fetched as a plain View because only its subtree is needed; the nested bind resolves the
      // header's own children from it.
      View header = rootView.findViewById(id);
      if (header == null) {
        break missingId;
      }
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

      // Reuses the root with no lookup; the cast throws ClassCastException if rootView is not a
      // LinearLayout.
      LinearLayout lvWireChanges = (LinearLayout) rootView;

      id = R.id.lvWirelessMain;
      LinearLayout lvWirelessMain = rootView.findViewById(id);
      if (lvWirelessMain == null) {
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

      id = R.id.option_list;
      RecyclerView optionList = rootView.findViewById(id);
      if (optionList == null) {
        break missingId;
      }

      id = R.id.payBillBtn;
      MyButton payBillBtn = rootView.findViewById(id);
      if (payBillBtn == null) {
        break missingId;
      }

      id = R.id.pending_balance;
      MyTextView pendingBalance = rootView.findViewById(id);
      if (pendingBalance == null) {
        break missingId;
      }

      return new FragmentMainWirelessNewBinding((LinearLayout) rootView, addCashBtn,
          availableBalance, availableDays, dataProgressBar, dataText, binding_header,
          layoutDaysCount, layoutPendingBalance, lvWireChanges, lvWirelessMain,
          messageProgressBar, messageText, minutesProgressBar, minutesText, optionList, payBillBtn,
          pendingBalance);
    }
    // getResourceName turns the int id into a readable resource name for the message; the local
    // variable may share the label's spelling because Java keeps labels and variables apart.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
