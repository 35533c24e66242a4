/*
 * Binds the views of the wallet-number management layout, holding each widget in a public final
 * field so calling code reaches them without searching the view tree again. inflate builds the
 * layout and hands its root to bind, and bind can also be used on a tree inflated elsewhere. bind
 * checks the required views in a fixed order and throws, naming the first one it cannot find.
 * lvwalletNum alone is looked up without a check, so it can be null in an otherwise complete
 * binding. The header is wrapped in its own binding, and the four radio buttons and the radio
 * group are separate fields, none taken from another.
 */
package com.brimevik.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RadioButton;
import android.widget.RadioGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.brimevik.R;
import com.brimevik.customui.MyButton;
import com.brimevik.customui.MyEditText;
import com.brimevik.customui.MyTextView;

public final class FragmentManagingWalletNumberBinding implements ViewBinding {
  /**
   * Root of the layout; it is the view bind received, cast to LinearLayout, and getRoot returns
   * it.
   */
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final MyTextView alternateidOptionstext;

  @NonNull
  public final LinearLayout alterneteidLayout;

  @NonNull
  public final MyButton btnAltid;

  @NonNull
  public final MyButton btnVerify;

  @NonNull
  public final MyTextView dropdownCarrier;

  @NonNull
  public final MyEditText etAlternateId;

  @NonNull
  public final MyEditText etPin;

  @NonNull
  public final MyEditText etWalletNumber;

  /**
   * Nested binding for the titled header; the header's child views are reached through it rather
   * than through this class.
   */
  @NonNull
  public final InflateHeaderWithTitleBinding header;

  @NonNull
  public final ImageView imgPin;

  @NonNull
  public final LinearLayout layoutAidmsg;

  @NonNull
  public final LinearLayout lvCurrentAlternateID;

  /**
   * The only field that may be null: bind stores whatever the lookup returns, so any code that
   * uses it must check for null first.
   */
  @Nullable
  public final LinearLayout lvwalletNum;

  @NonNull
  public final LinearLayout mwLayout;

  @NonNull
  public final MyTextView myTextView2;

  @NonNull
  public final RadioButton option1;

  @NonNull
  public final RadioButton option2;

  @NonNull
  public final RadioButton option3;

  @NonNull
  public final RadioButton option4;

  @NonNull
  public final RadioGroup rbtngroup;

  @NonNull
  public final MyTextView tvWalletNumber;

  @NonNull
  public final MyTextView tvWalletNumberAlternate;

  @NonNull
  public final MyTextView txtCountryCode;

  @NonNull
  public final View viewPin;

  @NonNull
  public final View viewWalletNumber;

  @NonNull
  public final View viewWalletNumber1;

  /**
   * Accepts a null lvwalletNum, matching its Nullable field; every other argument arrives from
   * bind already checked.
   */
  private FragmentManagingWalletNumberBinding(@NonNull LinearLayout rootView,
      @NonNull MyTextView alternateidOptionstext, @NonNull LinearLayout alterneteidLayout,
      @NonNull MyButton btnAltid, @NonNull MyButton btnVerify, @NonNull MyTextView dropdownCarrier,
      @NonNull MyEditText etAlternateId, @NonNull MyEditText etPin, @NonNull MyEditText etWalletNumber,
      @NonNull InflateHeaderWithTitleBinding header, @NonNull ImageView imgPin,
      @NonNull LinearLayout layoutAidmsg, @NonNull LinearLayout lvCurrentAlternateID,
      @Nullable LinearLayout lvwalletNum, @NonNull LinearLayout mwLayout,
      @NonNull MyTextView myTextView2, @NonNull RadioButton option1, @NonNull RadioButton option2,
      @NonNull RadioButton option3, @NonNull RadioButton option4, @NonNull RadioGroup rbtngroup,
      @NonNull MyTextView tvWalletNumber, @NonNull MyTextView tvWalletNumberAlternate,
      @NonNull MyTextView txtCountryCode, @NonNull View viewPin, @NonNull View viewWalletNumber,
      @NonNull View viewWalletNumber1) {
    this.rootView = rootView;
    this.alternateidOptionstext = alternateidOptionstext;
    this.alterneteidLayout = alterneteidLayout;
    this.btnAltid = btnAltid;
    this.btnVerify = btnVerify;
    this.dropdownCarrier = dropdownCarrier;
    this.etAlternateId = etAlternateId;
    this.etPin = etPin;
    this.etWalletNumber = etWalletNumber;
    this.header = header;
    this.imgPin = imgPin;
    this.layoutAidmsg = layoutAidmsg;
    this.lvCurrentAlternateID = lvCurrentAlternateID;
    this.lvwalletNum = lvwalletNum;
    this.mwLayout = mwLayout;
    this.myTextView2 = myTextView2;
    this.option1 = option1;
    this.option2 = option2;
    this.option3 = option3;
    this.option4 = option4;
    this.rbtngroup = rbtngroup;
    this.tvWalletNumber = tvWalletNumber;
    this.tvWalletNumberAlternate = tvWalletNumberAlternate;
    this.txtCountryCode = txtCountryCode;
    this.viewPin = viewPin;
    this.viewWalletNumber = viewWalletNumber;
    this.viewWalletNumber1 = viewWalletNumber1;
  }

  /**
   * Narrows the View return type of the ViewBinding interface to LinearLayout.
   */
  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentManagingWalletNumberBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent and no attachment, so the caller must add getRoot to a container
    // itself.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentManagingWalletNumberBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing parent with false lets it supply layout params for the root, while any attaching is
    // left to the explicit addView below.
    View root = inflater.inflate(R.layout.fragment_managing_wallet_number, parent, false);
    // When attachToParent is true, the root is added as the parent's last child before binding, so
    // parent must be non-null then.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Works on any tree inflated from this layout; the root must be a LinearLayout, or the cast at
   * the end throws ClassCastException.
   */
  @NonNull
  public static FragmentManagingWalletNumberBinding bind(@NonNull View rootView) {
    // Any missing required view breaks out to the error below with its id.
    int id;
    // Lookups run in the order below and the first null breaks out, so only the first missing view
    // is reported even when several are absent; for example, with both et_pin and img_pin missing,
    // the message names et_pin.
    missingId: {
      id = R.id.alternateid_optionstext;
      MyTextView alternateidOptionstext = rootView.findViewById(id);
      if (alternateidOptionstext == null) {
        break missingId;
      }

      id = R.id.alterneteid_layout;
      LinearLayout alterneteidLayout = rootView.findViewById(id);
      if (alterneteidLayout == null) {
        break missingId;
      }

      id = R.id.btn_altid;
      MyButton btnAltid = rootView.findViewById(id);
      if (btnAltid == null) {
        break missingId;
      }

      id = R.id.btn_verify;
      MyButton btnVerify = rootView.findViewById(id);
      if (btnVerify == null) {
        break missingId;
      }

      id = R.id.dropdown_carrier;
      MyTextView dropdownCarrier = rootView.findViewById(id);
      if (dropdownCarrier == null) {
        break missingId;
      }

      id = R.id.et_alternateId;
      MyEditText etAlternateId = rootView.findViewById(id);
      if (etAlternateId == null) {
        break missingId;
      }

      id = R.id.et_pin;
      MyEditText etPin = rootView.findViewById(id);
      if (etPin == null) {
        break missingId;
      }

      id = R.id.et_wallet_number;
      MyEditText etWalletNumber = rootView.findViewById(id);
      if (etWalletNumber == null) {
        break missingId;
      }

      // The header is first checked as a plain View, so a missing header is reported here by its
      // own id before the nested binding inspects its children.
      id = R.id.header;
      View header = rootView.findViewById(id);
      if (header == null) {
        break missingId;
      }
      InflateHeaderWithTitleBinding binding_header = InflateHeaderWithTitleBinding.bind(header);

      id = R.id.img_pin;
      ImageView imgPin = rootView.findViewById(id);
      if (imgPin == null) {
        break missingId;
      }

      id = R.id.layout_aidmsg;
      LinearLayout layoutAidmsg = rootView.findViewById(id);
      if (layoutAidmsg == null) {
        break missingId;
      }

      id = R.id.lv_currentAlternateID;
      LinearLayout lvCurrentAlternateID = rootView.findViewById(id);
      if (lvCurrentAlternateID == null) {
        break missingId;
      }

      // Optional view: may be absent in some layout variants.
      LinearLayout lvwalletNum = rootView.findViewById(R.id.lvwalletNum);

      // id is not reassigned for the unchecked lookup just above, so it still holds
      // lv_currentAlternateID until this line sets it; a failure can never report lvwalletNum.
      id = R.id.mw_layout;
      LinearLayout mwLayout = rootView.findViewById(id);
      if (mwLayout == null) {
        break missingId;
      }

      id = R.id.myTextView2;
      MyTextView myTextView2 = rootView.findViewById(id);
      if (myTextView2 == null) {
        break missingId;
      }

      // Each of the four radio buttons is required on its own, so a layout without any one of them
      // fails binding even though the group is looked up afterwards.
      id = R.id.option1;
      RadioButton option1 = rootView.findViewById(id);
      if (option1 == null) {
        break missingId;
      }

      id = R.id.option2;
      RadioButton option2 = rootView.findViewById(id);
      if (option2 == null) {
        break missingId;
      }

      id = R.id.option3;
      RadioButton option3 = rootView.findViewById(id);
      if (option3 == null) {
        break missingId;
      }

      id = R.id.option4;
      RadioButton option4 = rootView.findViewById(id);
      if (option4 == null) {
        break missingId;
      }

      id = R.id.rbtngroup;
      RadioGroup rbtngroup = rootView.findViewById(id);
      if (rbtngroup == null) {
        break missingId;
      }

      id = R.id.tv_walletNumber;
      MyTextView tvWalletNumber = rootView.findViewById(id);
      if (tvWalletNumber == null) {
        break missingId;
      }

      id = R.id.tv_walletNumberAlternate;
      MyTextView tvWalletNumberAlternate = rootView.findViewById(id);
      if (tvWalletNumberAlternate == null) {
        break missingId;
      }

      id = R.id.txt_Country_Code;
      MyTextView txtCountryCode = rootView.findViewById(id);
      if (txtCountryCode == null) {
        break missingId;
      }

      id = R.id.view_pin;
      View viewPin = rootView.findViewById(id);
      if (viewPin == null) {
        break missingId;
      }

      id = R.id.view_wallet_number;
      View viewWalletNumber = rootView.findViewById(id);
      if (viewWalletNumber == null) {
        break missingId;
      }

      id = R.id.view_wallet_number1;
      View viewWalletNumber1 = rootView.findViewById(id);
      if (viewWalletNumber1 == null) {
        break missingId;
      }

      // Reached only after every checked lookup succeeded; lvwalletNum is passed through as found,
      // possibly null.
      return new FragmentManagingWalletNumberBinding((LinearLayout) rootView,
          alternateidOptionstext, alterneteidLayout, btnAltid, btnVerify, dropdownCarrier,
          etAlternateId, etPin, etWalletNumber, binding_header, imgPin, layoutAidmsg,
          lvCurrentAlternateID, lvwalletNum, mwLayout, myTextView2, option1, option2, option3,
          option4, rbtngroup, tvWalletNumber, tvWalletNumberAlternate, txtCountryCode, viewPin,
          viewWalletNumber, viewWalletNumber1);
    }
    // getResourceName gives the full package:type/entry name, so the message identifies the
    // missing view.
    String missingId = rootView.getResources().getResourceName(id);
    // A layout missing a required view fails as soon as it is bound, rather than later when a null
    // field is used.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
