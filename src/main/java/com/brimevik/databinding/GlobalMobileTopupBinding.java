/*
 * Wraps an inflated global mobile top-up screen so callers reach its views through typed fields
 * instead of repeated id lookups. Either inflate method builds the view tree and passes its root
 * to bind. bind finds each required view by id in a fixed order, binds the nested header subtree
 * through its own binding class, and hands everything to the private constructor. A binding is
 * built only once every required view has been found; the first absent id stops the work and is
 * reported by name.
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

/**
 * Implementing ViewBinding lets generic code fetch the root through getRoot without knowing which
 * layout it holds.
 */
public final class GlobalMobileTopupBinding implements ViewBinding {
  /**
   * Top of the inflated tree; bind casts it to LinearLayout, so the layout's root must be a
   * LinearLayout or binding fails with a ClassCastException.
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

  /**
   * Holds a child binding rather than a raw view; the views inside the included header are reached
   * through that binding's own fields.
   */
  @NonNull
  public final InflateHeaderWithTitleBinding header;

  @NonNull
  public final ImageView imgMcn;

  @NonNull
  public final LinearLayout layoutAvailableBalance;

  /**
   * Unlike the other fields this is not found by id: bind stores the root view itself here, so
   * lvDebit and getRoot return the same object.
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

  @NonNull
  public final RecyclerView recyclerView;

  @NonNull
  public final MyButton requestFundsBtn;

  @NonNull
  public final RelativeLayout rlImg;

  @NonNull
  public final RelativeLayout rvAmt;

  @NonNull
  public final MyTextView tvGlobalDesc;

  @NonNull
  public final MyTextView txtCountryName;

  @NonNull
  public final MyTextView txtCurrentBal;

  private GlobalMobileTopupBinding(@NonNull LinearLayout rootView, @NonNull MyTextView charityInfo,
      @NonNull ImageView checkImage, @NonNull LinearLayout checkImageLayout,
      @NonNull MyEditText etAmount, @NonNull InflateHeaderWithTitleBinding header,
      @NonNull ImageView imgMcn, @NonNull LinearLayout layoutAvailableBalance,
      @NonNull LinearLayout lvDebit, @NonNull LinearLayout lvSms, @NonNull LinearLayout lvWireless,
      @NonNull MyTextView myTextView2, @NonNull MyTextView pendingBalance,
      @NonNull RecyclerView recyclerView, @NonNull MyButton requestFundsBtn,
      @NonNull RelativeLayout rlImg, @NonNull RelativeLayout rvAmt, @NonNull MyTextView tvGlobalDesc,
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
    this.tvGlobalDesc = tvGlobalDesc;
    this.txtCountryName = txtCountryName;
    this.txtCurrentBal = txtCurrentBal;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  /**
   * Inflates with no parent, so the result is detached and layout attributes on the root tag are
   * not turned into parameters for any container.
   */
  @NonNull
  public static GlobalMobileTopupBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static GlobalMobileTopupBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing parent with attach set to false lets the inflater build layout params that suit
    // parent while leaving attachment to the step below, so the returned root is always the
    // inflated view and never the parent.
    View root = inflater.inflate(R.layout.global_mobile_topup, parent, false);
    // When attachToParent is true, parent must be non-null, or the addView call throws a
    // NullPointerException.
    if (attachToParent) {
      parent.addView(root);
    }
    // Binding runs after attachment, so if a view is missing the root has already been added to
    // parent when the exception is thrown.
    return bind(root);
  }

  @NonNull
  public static GlobalMobileTopupBinding bind(@NonNull View rootView) {
    // Each lookup breaks out with the id of the first missing view.
    int id;
    // A successful pass returns from inside this block, so control only falls out of it through a
    // break, and id then holds the lookup that came back null. For example, if charityInfo is
    // found but checkImage is not, id equals R.id.checkImage at the throw.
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
      // Only the header's own root is checked here; the views inside it are looked up by
      // InflateHeaderWithTitleBinding.bind before the remaining lookups below run.
      InflateHeaderWithTitleBinding bindingHeader = InflateHeaderWithTitleBinding.bind(header);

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

      // No lookup and no null check happen for this field; the cast fails first if the root is not
      // a LinearLayout.
      LinearLayout lvDebit = (LinearLayout) rootView;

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

      id = R.id.tvGlobalDesc;
      MyTextView tvGlobalDesc = rootView.findViewById(id);
      if (tvGlobalDesc == null) {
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

      // Reached only when every lookup above returned non-null, so no field of the returned
      // binding is null.
      return new GlobalMobileTopupBinding((LinearLayout) rootView, charityInfo, checkImage,
          checkImageLayout, etAmount, bindingHeader, imgMcn, layoutAvailableBalance, lvDebit,
          lvSms, lvWireless, myTextView2, pendingBalance, recyclerView, requestFundsBtn, rlImg,
          rvAmt, tvGlobalDesc, txtCountryName, txtCurrentBal);
    }
    // getResourceName turns the numeric id into its package-qualified resource name, so the
    // message names the view rather than a bare number.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
