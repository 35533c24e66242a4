/*
 * Gives typed, direct access to the views of the fragment_main_companion_card layout, including
 * two balance text views, two buttons, an option ListView and an included header. Either inflate
 * overload creates the layout and passes its root to bind, and bind can also be called on a root
 * inflated elsewhere. bind looks up each child by id in a fixed order and wraps the header in its
 * own binding. It calls the private constructor only when every lookup succeeds. A missing child
 * stops the lookups and raises a NullPointerException naming its id.
 */
package com.brimevik.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.ListView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.brimevik.R;
import com.brimevik.customui.MyButton;
import com.brimevik.customui.MyTextView;

public final class FragmentMainCompanionCardBinding implements ViewBinding {
  /**
   * The layout's top-level view, returned by getRoot; bind requires it to be a LinearLayout and
   * casts it when building the instance.
   */
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final MyTextView availableBalance;

  @NonNull
  public final MyButton btnAddCompanionCard;

  /**
   * Holds the nested binding made from the included header view, so header children are reached
   * through that binding rather than through fields here.
   */
  @NonNull
  public final InflateHeaderWithTitleBinding header;

  @NonNull
  public final LinearLayout layoutAvailableBalance;

  @NonNull
  public final LinearLayout layoutPendingBalance;

  @NonNull
  public final MyButton loadFundsBtn;

  @NonNull
  public final LinearLayout lvCompanion;

  @NonNull
  public final ListView optionList;

  @NonNull
  public final MyTextView pendingBalance;

  @NonNull
  public final MyTextView pendingText;

  @NonNull
  public final LinearLayout sendMoneyLayout;

  /**
   * Declared as plain View, so any view class carrying this id satisfies the lookup.
   */
  @NonNull
  public final View viewPending;

  /**
   * Private: instances come only from bind, so every field is non-null once the object exists.
   */
  private FragmentMainCompanionCardBinding(@NonNull LinearLayout rootView,
      @NonNull MyTextView availableBalance, @NonNull MyButton btnAddCompanionCard,
      @NonNull InflateHeaderWithTitleBinding header, @NonNull LinearLayout layoutAvailableBalance,
      @NonNull LinearLayout layoutPendingBalance, @NonNull MyButton loadFundsBtn,
      @NonNull LinearLayout lvCompanion, @NonNull ListView optionList,
      @NonNull MyTextView pendingBalance, @NonNull MyTextView pendingText,
      @NonNull LinearLayout sendMoneyLayout, @NonNull View viewPending) {
    this.rootView = rootView;
    this.availableBalance = availableBalance;
    this.btnAddCompanionCard = btnAddCompanionCard;
    this.header = header;
    this.layoutAvailableBalance = layoutAvailableBalance;
    this.layoutPendingBalance = layoutPendingBalance;
    this.loadFundsBtn = loadFundsBtn;
    this.lvCompanion = lvCompanion;
    this.optionList = optionList;
    this.pendingBalance = pendingBalance;
    this.pendingText = pendingText;
    this.sendMoneyLayout = sendMoneyLayout;
    this.viewPending = viewPending;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentMainCompanionCardBinding inflate(@NonNull LayoutInflater inflater) {
    // Equivalent to passing no parent and no attach, leaving the returned root detached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentMainCompanionCardBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attach is always false here, so the inflater never adds the root itself, though a non-null
    // parent still shapes its layout params; addView below attaches it only when requested and
    // then needs a non-null parent.
    View root = inflater.inflate(R.layout.fragment_main_companion_card, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentMainCompanionCardBinding bind(@NonNull View rootView) {
    // The first missing view breaks out to the error below with its id.
    int id;
    missingId: {
      id = R.id.available_balance;
      // The generic findViewById casts to MyTextView at this assignment, so a view with this id
      // but another class throws ClassCastException rather than breaking out to the missing-view
      // error.
      MyTextView availableBalance = rootView.findViewById(id);
      if (availableBalance == null) {
        break missingId;
      }

      id = R.id.btn_add_companionCard;
      MyButton btnAddCompanionCard = rootView.findViewById(id);
      if (btnAddCompanionCard == null) {
        break missingId;
      }

      id = R.id.header;
      View header = rootView.findViewById(id);
      if (header == null) {
        break missingId;
      }
      // Runs only after the header view itself was found; the header field keeps this wrapped
      // binding, not the raw view.
      InflateHeaderWithTitleBinding binding_header = InflateHeaderWithTitleBinding.bind(header);

      id = R.id.layout_available_balance;
      LinearLayout layoutAvailableBalance = rootView.findViewById(id);
      if (layoutAvailableBalance == null) {
        break missingId;
      }

      id = R.id.layout_pending_balance;
      LinearLayout layoutPendingBalance = rootView.findViewById(id);
      if (layoutPendingBalance == null) {
        break missingId;
      }

      id = R.id.load_funds_btn;
      MyButton loadFundsBtn = rootView.findViewById(id);
      if (loadFundsBtn == null) {
        break missingId;
      }

      id = R.id.lv_companion;
      LinearLayout lvCompanion = rootView.findViewById(id);
      if (lvCompanion == null) {
        break missingId;
      }

      id = R.id.option_list;
      ListView optionList = rootView.findViewById(id);
      if (optionList == null) {
        break missingId;
      }

      id = R.id.pending_balance;
      MyTextView pendingBalance = rootView.findViewById(id);
      if (pendingBalance == null) {
        break missingId;
      }

      id = R.id.pending_text;
      MyTextView pendingText = rootView.findViewById(id);
      if (pendingText == null) {
        break missingId;
      }

      id = R.id.sendMoneyLayout;
      LinearLayout sendMoneyLayout = rootView.findViewById(id);
      if (sendMoneyLayout == null) {
        break missingId;
      }

      id = R.id.view_pending;
      View viewPending = rootView.findViewById(id);
      if (viewPending == null) {
        break missingId;
      }

      // Casting the root here means a root that isn't a LinearLayout fails only after every child
      // lookup has passed.
      return new FragmentMainCompanionCardBinding((LinearLayout) rootView, availableBalance,
          btnAddCompanionCard, binding_header, layoutAvailableBalance, layoutPendingBalance,
          loadFundsBtn, lvCompanion, optionList, pendingBalance, pendingText, sendMoneyLayout,
          viewPending);
    }
    // id is the last one assigned, which is the failed lookup: a missing ListView, for example,
    // leaves the option_list id here. getResourceName turns it into a readable full name for the
    // message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
