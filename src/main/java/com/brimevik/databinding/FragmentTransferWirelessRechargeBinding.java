/*
 * Binds the views of a second layout to typed fields through the same path: the inflate overloads
 * create the hierarchy, bind looks up each required view by ID and wraps the header in its own
 * binding, and the private constructor stores the results. The lvDebit field is not looked up;
 * bind reuses the root view for it, so getRoot and lvDebit refer to one object.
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
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

import com.brimevik.R;
import com.brimevik.customui.MyButton;
import com.brimevik.customui.MyEditText;
import com.brimevik.customui.MyTextView;

public final class FragmentTransferWirelessRechargeBinding implements ViewBinding {
  /**
   * Same object as lvDebit, so changes made through either reference, such as visibility or
   * padding, apply to the whole layout.
   */
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final MyTextView charityInfo;

  @NonNull
  public final ImageView checkImage;

  @NonNull
  public final LinearLayout checkImageLayout;

  @NonNull
  public final MyEditText etAmount;

  @NonNull
  public final InflateHeaderWithTitleBinding header;

  @NonNull
  public final ImageView imgMcn;

  @NonNull
  public final LinearLayout layoutAvailableBalance;

  /**
   * Not a separate child: bind passes the root here, so hiding this view hides everything the
   * binding holds.
   */
  @NonNull
  public final LinearLayout lvDebit;

  @NonNull
  public final LinearLayout lvSms;

  @NonNull
  public final LinearLayout lvWireless;

  @NonNull
  public final MyTextView myTextView2;

  @NonNull
  public final MyTextView pendingBalance;

  /**
   * Looked up by ID like the others. bind sets no adapter or layout manager, so the caller must
   * configure both before any items appear.
   */
  @NonNull
  public final RecyclerView recyclerView;

  @NonNull
  public final MyButton requestFundsBtn;

  @NonNull
  public final RelativeLayout rlImg;

  @NonNull
  public final RelativeLayout rvAmt;

  @NonNull
  public final MyTextView txtCountryName;

  @NonNull
  public final MyTextView txtCurrentBal;

  /**
   * Stores references only. bind has null-checked each of them except the root, which arrives by
   * cast rather than by lookup.
   */
  private FragmentTransferWirelessRechargeBinding(@NonNull LinearLayout rootView,
      @NonNull MyTextView charityInfo, @NonNull ImageView checkImage,
      @NonNull LinearLayout checkImageLayout, @NonNull MyEditText etAmount,
      @NonNull InflateHeaderWithTitleBinding header, @NonNull ImageView imgMcn,
      @NonNull LinearLayout layoutAvailableBalance, @NonNull LinearLayout lvDebit,
      @NonNull LinearLayout lvSms, @NonNull LinearLayout lvWireless,
      @NonNull MyTextView myTextView2, @NonNull MyTextView pendingBalance,
      @NonNull RecyclerView recyclerView, @NonNull MyButton requestFundsBtn,
      @NonNull RelativeLayout rlImg, @NonNull RelativeLayout rvAmt,
      @NonNull MyTextView txtCountryName, @NonNull MyTextView txtCurrentBal) {
    this.rootView = rootView;
    this.charityInfo = charityInfo;
    this.checkImage = checkImage;
    this.checkImageLayout = checkImageLayout;
    this.etAmount = etAmount;
    this.header = header;
    this.imgMcn = imgMcn;
    this.layoutAvailableBalance = layoutAvailableBalance;
    this.lvDebit = lvDebit;
    this.lvSms = lvSms;
    this.lvWireless = lvWireless;
    this.myTextView2 = myTextView2;
    this.pendingBalance = pendingBalance;
    this.recyclerView = recyclerView;
    this.requestFundsBtn = requestFundsBtn;
    this.rlImg = rlImg;
    this.rvAmt = rvAmt;
    this.txtCountryName = txtCountryName;
    this.txtCurrentBal = txtCurrentBal;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  /**
   * Inflates without a parent and without attaching, so the root carries no LayoutParams from a
   * container until the caller adds it.
   */
  @NonNull
  public static FragmentTransferWirelessRechargeBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * attachToParent true requires a non-null parent, since addView is called on it.
   */
  @NonNull
  public static FragmentTransferWirelessRechargeBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is false here so the returned view is the inflated root, which bind needs,
    // rather than parent.
    View root = inflater.inflate(R.layout.fragment_transfer_wireless_recharge, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Fails on the first missing ID in the order below. The root is cast to LinearLayout partway
   * through, after layoutAvailableBalance is found, so a root of another type throws
   * ClassCastException only if the earlier lookups succeed.
   */
  @NonNull
  public static FragmentTransferWirelessRechargeBinding bind(@NonNull View rootView) {
    int id;
    // Success returns from inside this block; leaving it by break means id holds the ID that was
    // not found.
    missingId: {
      id = R.id.charityInfo;
      MyTextView charityInfo = rootView.findViewById(id);
      if (charityInfo == null) {
        break missingId;
      }

      id = R.id.checkImage;
      ImageView checkImage = rootView.findViewById(id);
      if (checkImage == null) {
        break missingId;
      }

      id = R.id.checkImageLayout;
      LinearLayout checkImageLayout = rootView.findViewById(id);
      if (checkImageLayout == null) {
        break missingId;
      }

      id = R.id.et_amount;
      MyEditText etAmount = rootView.findViewById(id);
      if (etAmount == null) {
        break missingId;
      }

      id = R.id.header;
      View headerView = rootView.findViewById(id);
      if (headerView == null) {
        break missingId;
      }
      // Built only after the header view was found, so it never receives null from here.
      InflateHeaderWithTitleBinding header = InflateHeaderWithTitleBinding.bind(headerView);

      id = R.id.imgMcn;
      ImageView imgMcn = rootView.findViewById(id);
      if (imgMcn == null) {
        break missingId;
      }

      id = R.id.layout_available_balance;
      LinearLayout layoutAvailableBalance = rootView.findViewById(id);
      if (layoutAvailableBalance == null) {
        break missingId;
      }

      // The root layout itself is the debit container.
      LinearLayout lvDebit = (LinearLayout) rootView;

      // id still holds R.id.layout_available_balance across the root assignment until this line
      // resets it, which has no effect because no break occurs in between.
      id = R.id.lv_sms;
      LinearLayout lvSms = rootView.findViewById(id);
      if (lvSms == null) {
        break missingId;
      }

      id = R.id.lv_wireless;
      LinearLayout lvWireless = rootView.findViewById(id);
      if (lvWireless == null) {
        break missingId;
      }

      id = R.id.myTextView2;
      MyTextView myTextView2 = rootView.findViewById(id);
      if (myTextView2 == null) {
        break missingId;
      }

      id = R.id.pending_balance;
      MyTextView pendingBalance = rootView.findViewById(id);
      if (pendingBalance == null) {
        break missingId;
      }

      // Example: if recycler_view is absent, every lookup before it succeeds, this one returns
      // null, and the thrown message names recycler_view.
      id = R.id.recycler_view;
      RecyclerView recyclerView = rootView.findViewById(id);
      if (recyclerView == null) {
        break missingId;
      }

      id = R.id.request_funds_btn;
      MyButton requestFundsBtn = rootView.findViewById(id);
      if (requestFundsBtn == null) {
        break missingId;
      }

      id = R.id.rl_img;
      RelativeLayout rlImg = rootView.findViewById(id);
      if (rlImg == null) {
        break missingId;
      }

      id = R.id.rv_amt;
      RelativeLayout rvAmt = rootView.findViewById(id);
      if (rvAmt == null) {
        break missingId;
      }

      id = R.id.txt_Country_Name;
      MyTextView txtCountryName = rootView.findViewById(id);
      if (txtCountryName == null) {
        break missingId;
      }

      id = R.id.txt_currentBal;
      MyTextView txtCurrentBal = rootView.findViewById(id);
      if (txtCurrentBal == null) {
        break missingId;
      }

      // The first and ninth arguments are the same root view, so the constructor stores it in both
      // rootView and lvDebit.
      return new FragmentTransferWirelessRechargeBinding(lvDebit, charityInfo,
          checkImage, checkImageLayout, etAmount, header, imgMcn, layoutAvailableBalance, lvDebit,
          lvSms, lvWireless, myTextView2, pendingBalance, recyclerView, requestFundsBtn, rlImg,
          rvAmt, txtCountryName, txtCurrentBal);
    }
    // Converts the failing numeric ID to its resource name for the message. An ID unknown to these
    // resources would make getResourceName throw Resources.NotFoundException instead.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
