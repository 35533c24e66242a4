/*
 * Binds the views of the rate-plan management layout into one object whose public final fields
 * hold each widget, so calling code reaches them without searching the view tree again. Callers
 * get an instance either from inflate, which builds the layout and then calls bind, or from bind
 * on a view tree that was inflated elsewhere. bind looks up every view in a fixed order and stops
 * at the first one it cannot find, throwing with that view's resource name. Only when all lookups
 * succeed does it call the private constructor. The header is wrapped in its own binding type, so
 * its inner views are reached through the header field.
 */
package com.brimevik.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckBox;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.brimevik.R;
import com.brimevik.customui.MyButton;
import com.brimevik.customui.MyEditText;
import com.brimevik.customui.MyTextView;

public final class FragmentManageRateplanBinding implements ViewBinding {
  /**
   * Root of the layout; it is the view bind received, cast to LinearLayout, and getRoot returns
   * it.
   */
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final LinearLayout amountPayLayout;

  @NonNull
  public final MyEditText amountToPayTxt;

  @NonNull
  public final MyEditText dropdownCashPlan;

  @NonNull
  public final MyTextView dropdownPaymentMode;

  @NonNull
  public final MyTextView dropdownPlanOptions;

  @NonNull
  public final MyEditText dropdownRateplan;

  @NonNull
  public final MyEditText etMakePhone;

  @NonNull
  public final MyEditText etPhoneModel;

  @NonNull
  public final MyEditText etSimAmount;

  /**
   * Binding for the included header, built by HeaderLayoutFragmentBinding.bind from the view with
   * id header, rather than that view itself.
   */
  @NonNull
  public final HeaderLayoutFragmentBinding header;

  @NonNull
  public final LinearLayout lvCarrier;

  @NonNull
  public final LinearLayout lvCarrierName;

  @NonNull
  public final LinearLayout lvSIMCardPlan;

  @NonNull
  public final MyTextView resetDescriptionText;

  @NonNull
  public final CheckBox resetPlan;

  @NonNull
  public final MyButton submitBtn;

  @NonNull
  public final MyEditText tvCarrier;

  @NonNull
  public final MyEditText tvCarrierName;

  @NonNull
  public final MyTextView tvManagePlan;

  @NonNull
  public final View viewAmountToPay;

  @NonNull
  public final View viewPaymentMode;

  @NonNull
  public final View viewRateplan;

  @NonNull
  public final View vwLine;

  /**
   * Private, so instances come only from bind, which passes views already checked for null; it
   * only stores each argument in the field of the same name.
   */
  private FragmentManageRateplanBinding(@NonNull LinearLayout rootView,
      @NonNull LinearLayout amountPayLayout, @NonNull MyEditText amountToPayTxt,
      @NonNull MyEditText dropdownCashPlan, @NonNull MyTextView dropdownPaymentMode,
      @NonNull MyTextView dropdownPlanOptions, @NonNull MyEditText dropdownRateplan,
      @NonNull MyEditText etMakePhone, @NonNull MyEditText etPhoneModel,
      @NonNull MyEditText etSimAmount, @NonNull HeaderLayoutFragmentBinding header,
      @NonNull LinearLayout lvCarrier, @NonNull LinearLayout lvCarrierName,
      @NonNull LinearLayout lvSIMCardPlan, @NonNull MyTextView resetDescriptionText,
      @NonNull CheckBox resetPlan, @NonNull MyButton submitBtn, @NonNull MyEditText tvCarrier,
      @NonNull MyEditText tvCarrierName, @NonNull MyTextView tvManagePlan,
      @NonNull View viewAmountToPay, @NonNull View viewPaymentMode, @NonNull View viewRateplan,
      @NonNull View vwLine) {
    this.rootView = rootView;
    this.amountPayLayout = amountPayLayout;
    this.amountToPayTxt = amountToPayTxt;
    this.dropdownCashPlan = dropdownCashPlan;
    this.dropdownPaymentMode = dropdownPaymentMode;
    this.dropdownPlanOptions = dropdownPlanOptions;
    this.dropdownRateplan = dropdownRateplan;
    this.etMakePhone = etMakePhone;
    this.etPhoneModel = etPhoneModel;
    this.etSimAmount = etSimAmount;
    this.header = header;
    this.lvCarrier = lvCarrier;
    this.lvCarrierName = lvCarrierName;
    this.lvSIMCardPlan = lvSIMCardPlan;
    this.resetDescriptionText = resetDescriptionText;
    this.resetPlan = resetPlan;
    this.submitBtn = submitBtn;
    this.tvCarrier = tvCarrier;
    this.tvCarrierName = tvCarrierName;
    this.tvManagePlan = tvManagePlan;
    this.viewAmountToPay = viewAmountToPay;
    this.viewPaymentMode = viewPaymentMode;
    this.viewRateplan = viewRateplan;
    this.vwLine = vwLine;
  }

  /**
   * Narrows the View return type of the ViewBinding interface to LinearLayout, so callers need no
   * cast.
   */
  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  /**
   * Inflates with no parent and no attachment, so the caller must add getRoot to a container
   * itself.
   */
  @NonNull
  public static FragmentManageRateplanBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentManageRateplanBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing parent with false lets the parent supply layout params for the root, while any
    // attaching is done by the explicit addView below.
    View root = inflater.inflate(R.layout.fragment_manage_rateplan, parent, false);
    // When attachToParent is true, the root is added as the parent's last child before binding, so
    // parent must be non-null in that case.
    if (attachToParent) {
      parent.addView(root);
    }
    // Binding works the same whether or not the root was attached, since bind searches only the
    // root's own subtree.
    return bind(root);
  }

  /**
   * Works on any tree inflated from this layout; the root itself must be a LinearLayout, or the
   * cast at the end throws ClassCastException.
   */
  @NonNull
  public static FragmentManageRateplanBinding bind(@NonNull View rootView) {
    // Any missing required view breaks out to the error below with its id.
    int id;
    // A break skips the return and falls through to the throw, with id still holding the id of the
    // view that was not found; for example, if only the submit button is missing, every earlier
    // lookup succeeded and id equals R.id.submit_btn.
    missingId: {
      id = R.id.amount_pay_layout;
      LinearLayout amountPayLayout = rootView.findViewById(id);
      if (amountPayLayout == null) {
        break missingId;
      }

      id = R.id.amount_to_pay_txt;
      MyEditText amountToPayTxt = rootView.findViewById(id);
      if (amountToPayTxt == null) {
        break missingId;
      }

      id = R.id.dropdown_CashPlan;
      MyEditText dropdownCashPlan = rootView.findViewById(id);
      if (dropdownCashPlan == null) {
        break missingId;
      }

      id = R.id.dropdown_payment_mode;
      MyTextView dropdownPaymentMode = rootView.findViewById(id);
      if (dropdownPaymentMode == null) {
        break missingId;
      }

      id = R.id.dropdown_planOptions;
      MyTextView dropdownPlanOptions = rootView.findViewById(id);
      if (dropdownPlanOptions == null) {
        break missingId;
      }

      id = R.id.dropdown_rateplan;
      MyEditText dropdownRateplan = rootView.findViewById(id);
      if (dropdownRateplan == null) {
        break missingId;
      }

      id = R.id.et_makePhone;
      MyEditText etMakePhone = rootView.findViewById(id);
      if (etMakePhone == null) {
        break missingId;
      }

      id = R.id.et_phoneModel;
      MyEditText etPhoneModel = rootView.findViewById(id);
      if (etPhoneModel == null) {
        break missingId;
      }

      id = R.id.et_SimAmount;
      MyEditText etSimAmount = rootView.findViewById(id);
      if (etSimAmount == null) {
        break missingId;
      }

      // The header is first found as a plain View, so a missing header is reported here by its own
      // id before the nested binding looks up its children.
      id = R.id.header;
      View header = rootView.findViewById(id);
      if (header == null) {
        break missingId;
      }
      HeaderLayoutFragmentBinding binding_header = HeaderLayoutFragmentBinding.bind(header);

      id = R.id.lvCarrier;
      LinearLayout lvCarrier = rootView.findViewById(id);
      if (lvCarrier == null) {
        break missingId;
      }

      id = R.id.lvCarrierName;
      LinearLayout lvCarrierName = rootView.findViewById(id);
      if (lvCarrierName == null) {
        break missingId;
      }

      id = R.id.lvSIMCardPlan;
      LinearLayout lvSIMCardPlan = rootView.findViewById(id);
      if (lvSIMCardPlan == null) {
        break missingId;
      }

      id = R.id.reset_description_text;
      MyTextView resetDescriptionText = rootView.findViewById(id);
      if (resetDescriptionText == null) {
        break missingId;
      }

      id = R.id.reset_plan;
      CheckBox resetPlan = rootView.findViewById(id);
      if (resetPlan == null) {
        break missingId;
      }

      id = R.id.submit_btn;
      MyButton submitBtn = rootView.findViewById(id);
      if (submitBtn == null) {
        break missingId;
      }

      id = R.id.tvCarrier;
      MyEditText tvCarrier = rootView.findViewById(id);
      if (tvCarrier == null) {
        break missingId;
      }

      id = R.id.tvCarrierName;
      MyEditText tvCarrierName = rootView.findViewById(id);
      if (tvCarrierName == null) {
        break missingId;
      }

      id = R.id.tvManagePlan;
      MyTextView tvManagePlan = rootView.findViewById(id);
      if (tvManagePlan == null) {
        break missingId;
      }

      id = R.id.view_amount_to_pay;
      View viewAmountToPay = rootView.findViewById(id);
      if (viewAmountToPay == null) {
        break missingId;
      }

      id = R.id.view_payment_mode;
      View viewPaymentMode = rootView.findViewById(id);
      if (viewPaymentMode == null) {
        break missingId;
      }

      id = R.id.view_rateplan;
      View viewRateplan = rootView.findViewById(id);
      if (viewRateplan == null) {
        break missingId;
      }

      id = R.id.vwLine;
      View vwLine = rootView.findViewById(id);
      if (vwLine == null) {
        break missingId;
      }

      // Reached only after every lookup above succeeded, so each argument is non-null, as the
      // NonNull fields require.
      return new FragmentManageRateplanBinding((LinearLayout) rootView, amountPayLayout,
          amountToPayTxt, dropdownCashPlan, dropdownPaymentMode, dropdownPlanOptions,
          dropdownRateplan, etMakePhone, etPhoneModel, etSimAmount, binding_header, lvCarrier,
          lvCarrierName, lvSIMCardPlan, resetDescriptionText, resetPlan, submitBtn, tvCarrier,
          tvCarrierName, tvManagePlan, viewAmountToPay, viewPaymentMode, viewRateplan, vwLine);
    }
    // getResourceName gives the full name in package:type/entry form, so the message identifies
    // exactly which view is missing.
    String missingId = rootView.getResources().getResourceName(id);
    // Failing here means a layout missing a view fails as soon as it is bound, rather than later
    // when a null field is used.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
