/*
 * Binds the views of the fragment_loadfundatm layout to typed, final fields, with a RelativeLayout
 * as the root. Inflation through either inflate method, or a direct call with an existing root,
 * funnels into bind. Bind looks up all twenty-four required ids in order and constructs the
 * binding only if each one is present. A missing id aborts construction with an exception that
 * names it. No nested bindings are built here: every field holds a view found directly under the
 * root.
 */
package com.brimevik.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.core.widget.NestedScrollView;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

import com.google.android.material.checkbox.MaterialCheckBox;
import com.brimevik.R;
import com.brimevik.customui.MyButton;
import com.brimevik.customui.MyEditText;
import com.brimevik.customui.MyTextView;
import com.brimevik.customui.otp.OtpEditText;

/**
 * Built only by bind through the private constructor, so a binding either has all of its views set
 * or does not exist.
 */
public final class FragmentLoadfundatmBinding implements ViewBinding {
  /**
   * Private and returned by getRoot as a RelativeLayout, which is the type bind casts the given
   * root to.
   */
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final LinearLayout atmLayout;

  @NonNull
  public final RecyclerView atmList;

  @NonNull
  public final NestedScrollView atmTransactionsScrollView;

  @NonNull
  public final Button btnLearnatm;

  @NonNull
  public final MyButton cancelRequestcode;

  @NonNull
  public final ImageView closeIcon;

  @NonNull
  public final MaterialCheckBox currentLocationCheckbox;

  @NonNull
  public final MyEditText etAddressDescription;

  @NonNull
  public final OtpEditText etOtpText;

  @NonNull
  public final LinearLayout howToUseLayout;

  @NonNull
  public final MyTextView howToUseText;

  @NonNull
  public final MyButton locateATMButton;

  @NonNull
  public final LinearLayout lvATMCashIn;

  @NonNull
  public final LinearLayout lvOtherDb;

  @NonNull
  public final LinearLayout lvRequestCode;

  @NonNull
  public final MyButton submitRequestcode;

  @NonNull
  public final MyTextView tvMarkupFeeCashIn;

  @NonNull
  public final MyTextView tvMaxperLimit;

  @NonNull
  public final MyTextView tvMinimumTransLimit;

  @NonNull
  public final MyTextView tvViewLoadfee;

  @NonNull
  public final MyTextView tvtitleATm;

  @NonNull
  public final MaterialCheckBox zipCodeCheckbox;

  @NonNull
  public final MyEditText zipCodeEditText;

  @NonNull
  public final LinearLayout zipCodeLayout;

  /**
   * Arguments are matched by position only. Six LinearLayout, seven MyTextView, three MyButton and
   * two MaterialCheckBox parameters share types, so the order here and in the call inside bind
   * must stay identical to keep each view on its own field.
   */
  private FragmentLoadfundatmBinding(@NonNull RelativeLayout rootView,
      @NonNull LinearLayout atmLayout, @NonNull RecyclerView atmList,
      @NonNull NestedScrollView atmTransactionsScrollView, @NonNull Button btnLearnatm,
      @NonNull MyButton cancelRequestcode, @NonNull ImageView closeIcon,
      @NonNull MaterialCheckBox currentLocationCheckbox,
      @NonNull MyEditText etAddressDescription, @NonNull OtpEditText etOtpText,
      @NonNull LinearLayout howToUseLayout, @NonNull MyTextView howToUseText,
      @NonNull MyButton locateATMButton, @NonNull LinearLayout lvATMCashIn,
      @NonNull LinearLayout lvOtherDb, @NonNull LinearLayout lvRequestCode,
      @NonNull MyButton submitRequestcode, @NonNull MyTextView tvMarkupFeeCashIn,
      @NonNull MyTextView tvMaxperLimit, @NonNull MyTextView tvMinimumTransLimit,
      @NonNull MyTextView tvViewLoadfee, @NonNull MyTextView tvtitleATm,
      @NonNull MaterialCheckBox zipCodeCheckbox, @NonNull MyEditText zipCodeEditText,
      @NonNull LinearLayout zipCodeLayout) {
    this.rootView = rootView;
    this.atmLayout = atmLayout;
    this.atmList = atmList;
    this.atmTransactionsScrollView = atmTransactionsScrollView;
    this.btnLearnatm = btnLearnatm;
    this.cancelRequestcode = cancelRequestcode;
    this.closeIcon = closeIcon;
    this.currentLocationCheckbox = currentLocationCheckbox;
    this.etAddressDescription = etAddressDescription;
    this.etOtpText = etOtpText;
    this.howToUseLayout = howToUseLayout;
    this.howToUseText = howToUseText;
    this.locateATMButton = locateATMButton;
    this.lvATMCashIn = lvATMCashIn;
    this.lvOtherDb = lvOtherDb;
    this.lvRequestCode = lvRequestCode;
    this.submitRequestcode = submitRequestcode;
    this.tvMarkupFeeCashIn = tvMarkupFeeCashIn;
    this.tvMaxperLimit = tvMaxperLimit;
    this.tvMinimumTransLimit = tvMinimumTransLimit;
    this.tvViewLoadfee = tvViewLoadfee;
    this.tvtitleATm = tvtitleATm;
    this.zipCodeCheckbox = zipCodeCheckbox;
    this.zipCodeEditText = zipCodeEditText;
    this.zipCodeLayout = zipCodeLayout;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  /**
   * Delegates with no parent and no attaching, so the returned root is detached and its layout_
   * attributes are not resolved against any container.
   */
  @NonNull
  public static FragmentLoadfundatmBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentLoadfundatmBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater is never asked to attach, whatever the caller passed; a given parent only
    // supplies LayoutParams for the root here.
    View root = inflater.inflate(R.layout.fragment_loadfundatm, parent, false);
    // Attaching is done by hand, so a true flag with a null parent fails on this call rather than
    // in the inflater.
    if (attachToParent) {
      parent.addView(root);
    }
    // Bind runs after any attaching, but its lookups depend only on this root's own subtree.
    return bind(root);
  }

  /**
   * Same scheme as the other bindings: each required id is looked up in turn, the first null
   * result breaks out to the error path, and reaching the end means every field can be filled.
   */
  @NonNull
  public static FragmentLoadfundatmBinding bind(@NonNull View rootView) {
    // After a break this still carries the id whose lookup just failed, which the error message
    // then reports.
    int id;
    missingId: {
      id = R.id.atmLayout;
      LinearLayout atmLayout = rootView.findViewById(id);
      if (atmLayout == null) {
        break missingId;
      }

      id = R.id.atmList;
      // The list and scroll container are only located here, with no adapter or layout manager
      // attached, so callers must set those themselves before the list shows anything.
      RecyclerView atmList = rootView.findViewById(id);
      if (atmList == null) {
        break missingId;
      }

      id = R.id.atmTransactionsScrollView;
      NestedScrollView atmTransactionsScrollView = rootView.findViewById(id);
      if (atmTransactionsScrollView == null) {
        break missingId;
      }

      id = R.id.btn_learnatm;
      Button btnLearnatm = rootView.findViewById(id);
      if (btnLearnatm == null) {
        break missingId;
      }

      id = R.id.cancel_requestcode;
      MyButton cancelRequestcode = rootView.findViewById(id);
      if (cancelRequestcode == null) {
        break missingId;
      }

      id = R.id.closeIcon;
      ImageView closeIcon = rootView.findViewById(id);
      if (closeIcon == null) {
        break missingId;
      }

      id = R.id.currentLocationCheckbox;
      MaterialCheckBox currentLocationCheckbox = rootView.findViewById(id);
      if (currentLocationCheckbox == null) {
        break missingId;
      }

      id = R.id.et_address_description;
      MyEditText etAddressDescription = rootView.findViewById(id);
      if (etAddressDescription == null) {
        break missingId;
      }

      id = R.id.etOtpText;
      OtpEditText etOtpText = rootView.findViewById(id);
      if (etOtpText == null) {
        break missingId;
      }

      id = R.id.howToUseLayout;
      LinearLayout howToUseLayout = rootView.findViewById(id);
      if (howToUseLayout == null) {
        break missingId;
      }

      id = R.id.howToUseText;
      MyTextView howToUseText = rootView.findViewById(id);
      if (howToUseText == null) {
        break missingId;
      }

      id = R.id.locateATMButton;
      MyButton locateATMButton = rootView.findViewById(id);
      if (locateATMButton == null) {
        break missingId;
      }

      id = R.id.lv_ATMCashIn;
      LinearLayout lvATMCashIn = rootView.findViewById(id);
      if (lvATMCashIn == null) {
        break missingId;
      }

      id = R.id.lv_other_Db;
      LinearLayout lvOtherDb = rootView.findViewById(id);
      if (lvOtherDb == null) {
        break missingId;
      }

      id = R.id.lvRequestCode;
      LinearLayout lvRequestCode = rootView.findViewById(id);
      if (lvRequestCode == null) {
        break missingId;
      }

      id = R.id.submit_requestcode;
      MyButton submitRequestcode = rootView.findViewById(id);
      if (submitRequestcode == null) {
        break missingId;
      }

      id = R.id.tv_markupFeeCashIn;
      MyTextView tvMarkupFeeCashIn = rootView.findViewById(id);
      if (tvMarkupFeeCashIn == null) {
        break missingId;
      }

      id = R.id.tv_maxperLimit;
      MyTextView tvMaxperLimit = rootView.findViewById(id);
      if (tvMaxperLimit == null) {
        break missingId;
      }

      id = R.id.tv_minimumTransLimit;
      MyTextView tvMinimumTransLimit = rootView.findViewById(id);
      if (tvMinimumTransLimit == null) {
        break missingId;
      }

      id = R.id.tvViewLoadfee;
      MyTextView tvViewLoadfee = rootView.findViewById(id);
      if (tvViewLoadfee == null) {
        break missingId;
      }

      id = R.id.tvtitleATm;
      MyTextView tvtitleATm = rootView.findViewById(id);
      if (tvtitleATm == null) {
        break missingId;
      }

      id = R.id.zipCodeCheckbox;
      MaterialCheckBox zipCodeCheckbox = rootView.findViewById(id);
      if (zipCodeCheckbox == null) {
        break missingId;
      }

      id = R.id.zipCodeEditText;
      MyEditText zipCodeEditText = rootView.findViewById(id);
      if (zipCodeEditText == null) {
        break missingId;
      }

      // As the last lookup, this is reached only when all twenty-three earlier views were found;
      // if only this one is missing, the message names zipCodeLayout.
      id = R.id.zipCodeLayout;
      LinearLayout zipCodeLayout = rootView.findViewById(id);
      if (zipCodeLayout == null) {
        break missingId;
      }

      // Casting assumes the root is a RelativeLayout; any other root type throws
      // ClassCastException even though every lookup succeeded.
      return new FragmentLoadfundatmBinding((RelativeLayout) rootView, atmLayout, atmList,
          atmTransactionsScrollView, btnLearnatm, cancelRequestcode, closeIcon,
          currentLocationCheckbox, etAddressDescription, etOtpText, howToUseLayout, howToUseText,
          locateATMButton, lvATMCashIn, lvOtherDb, lvRequestCode, submitRequestcode,
          tvMarkupFeeCashIn, tvMaxperLimit, tvMinimumTransLimit, tvViewLoadfee, tvtitleATm,
          zipCodeCheckbox, zipCodeEditText, zipCodeLayout);
    }
    // Resolves the failed id to its "package:id/name" form so the message shows the layout entry
    // rather than a bare integer.
    String missingId = rootView.getResources().getResourceName(id);
    // Thrown at bind time, before any field could be left null, so code holding a binding can use
    // every field without null checks.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
