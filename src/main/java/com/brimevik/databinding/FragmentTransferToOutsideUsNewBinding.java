/*
 * Gives typed references to the views of another inflated layout whose root is a LinearLayout.
 * inflate inflates the layout and calls bind; bind finds each required child by id in order, wraps
 * the header subtree in a nested binding and passes everything to the private constructor. Unlike
 * the other fields, lvDebit is not found by id but taken from the root view, so lvDebit and
 * getRoot return the same object. A missing id ends bind with a NullPointerException naming that
 * resource, so no instance is made with a null field.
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

public final class FragmentTransferToOutsideUsNewBinding implements ViewBinding {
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

  /**
   * A nested binding over the header subtree, so the header's children are reached through it and
   * not through fields here.
   */
  @NonNull
  public final InflateHeaderWithTitleBinding header;

  @NonNull
  public final ImageView imgMcn;

  @NonNull
  public final LinearLayout layoutAvailableBalance;

  /**
   * Same LinearLayout instance as rootView, set from the root rather than by an id lookup.
   */
  @NonNull
  public final LinearLayout lvDebit;

  @NonNull
  public final LinearLayout lvOutsideUS;

  @NonNull
  public final LinearLayout lvSms;

  @NonNull
  public final MyTextView myTextView2;

  @NonNull
  public final MyTextView pendingBalance;

  /**
   * Only located here; this class sets no adapter or layout manager on it.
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
   * Private, so only bind creates instances, and only after all lookups have succeeded.
   */
  private FragmentTransferToOutsideUsNewBinding(@NonNull LinearLayout rootView,
      @NonNull MyTextView charityInfo, @NonNull ImageView checkImage,
      @NonNull LinearLayout checkImageLayout, @NonNull MyEditText etAmount,
      @NonNull InflateHeaderWithTitleBinding header, @NonNull ImageView imgMcn,
      @NonNull LinearLayout layoutAvailableBalance, @NonNull LinearLayout lvDebit,
      @NonNull LinearLayout lvOutsideUS, @NonNull LinearLayout lvSms, @NonNull MyTextView myTextView2,
      @NonNull MyTextView pendingBalance, @NonNull RecyclerView recyclerView,
      @NonNull MyButton requestFundsBtn, @NonNull RelativeLayout rlImg,
      @NonNull RelativeLayout rvAmt, @NonNull MyTextView txtCountryName,
      @NonNull MyTextView txtCurrentBal) {
    this.rootView = rootView;
    this.charityInfo = charityInfo;
    this.checkImage = checkImage;
    this.checkImageLayout = checkImageLayout;
    this.etAmount = etAmount;
    this.header = header;
    this.imgMcn = imgMcn;
    this.layoutAvailableBalance = layoutAvailableBalance;
    this.lvDebit = lvDebit;
    this.lvOutsideUS = lvOutsideUS;
    this.lvSms = lvSms;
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

  @NonNull
  public static FragmentTransferToOutsideUsNewBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentTransferToOutsideUsNewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is always false here, so the result stays the inflated layout root and the
    // parent only supplies layout params.
    View root = inflater.inflate(R.layout.fragment_transfer_to_outside_us_new, parent, false);
    // parent is used only when attaching, so null is allowed only when attachToParent is false.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentTransferToOutsideUsNewBinding bind(@NonNull View rootView) {
    // Each lookup leaves the block with the id of the first missing view.
    int id;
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
      View header = rootView.findViewById(id);
      if (header == null) {
        break missingId;
      }
      // Built before the remaining lookups, so an exception from the nested bind ends this method
      // before later ids are checked.
      InflateHeaderWithTitleBinding binding_header = InflateHeaderWithTitleBinding.bind(header);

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

      // The debit layout is the root view itself.
      LinearLayout lvDebit = (LinearLayout) rootView;

      // lvDebit needs no id check, so the cast just above is where a root that is not a
      // LinearLayout fails with ClassCastException, before any later id is looked up.
      id = R.id.lv_outsideUS;
      LinearLayout lvOutsideUS = rootView.findViewById(id);
      if (lvOutsideUS == null) {
        break missingId;
      }

      id = R.id.lv_sms;
      LinearLayout lvSms = rootView.findViewById(id);
      if (lvSms == null) {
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

      // This root cast is the same one made for lvDebit, so lvDebit, rootView and getRoot share
      // one object.
      return new FragmentTransferToOutsideUsNewBinding((LinearLayout) rootView, charityInfo,
          checkImage, checkImageLayout, etAmount, binding_header, imgMcn, layoutAvailableBalance,
          lvDebit, lvOutsideUS, lvSms, myTextView2, pendingBalance, recyclerView, requestFundsBtn,
          rlImg, rvAmt, txtCountryName, txtCurrentBal);
    }
    // Reached only through a break, with id naming the first missing view, whose full resource
    // name goes into the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
