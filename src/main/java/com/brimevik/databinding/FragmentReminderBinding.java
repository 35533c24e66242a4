/*
 * Binds the reminder settings layout, exposing twenty-six child references plus the root. These
 * are checkboxes, MyEditText inputs for a mobile number, four thresholds and three email
 * addresses, MyTextView labels, a submit button, a nested header binding and eight plain Views.
 * Callers reach bind through either inflate overload or by passing an existing root. bind resolves
 * the children one by one in a fixed order and constructs the object only when every lookup
 * succeeds. The first miss aborts with a NullPointerException naming that id.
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

public final class FragmentReminderBinding implements ViewBinding {
  /**
   * Returned by getRoot; it is the view bind searched, so every field below was found within its
   * subtree.
   */
  @NonNull
  private final LinearLayout rootView;

  /**
   * Resolved first in bind, so a layout lacking it fails on this id before any other view is
   * checked.
   */
  @NonNull
  public final View VwCommunication;

  @NonNull
  public final CheckBox accountSummaryCheckbox;

  @NonNull
  public final MyButton btnSubmit;

  @NonNull
  public final CheckBox checkboxData;

  @NonNull
  public final CheckBox checkboxMinute;

  @NonNull
  public final CheckBox checkboxSms;

  /**
   * All eight MyEditText fields are resolved by exact id. bind checks only presence and type, not
   * meaning, so swapping two ids in the layout would bind the wrong input without any error.
   */
  @NonNull
  public final MyEditText etAccMobile;

  @NonNull
  public final MyEditText etCashThreshold;

  @NonNull
  public final MyEditText etDataThreshold;

  @NonNull
  public final MyEditText etEmailAddress1;

  @NonNull
  public final MyEditText etEmailAddress2;

  @NonNull
  public final MyEditText etEmailAddress3;

  @NonNull
  public final MyEditText etMinuteThreshold;

  @NonNull
  public final MyEditText etSmsThreshold;

  /**
   * Holds the nested binding built from the header view, not the View found under R.id.header.
   */
  @NonNull
  public final HeaderLayoutFragmentBinding header;

  @NonNull
  public final MyTextView tvCommunication;

  @NonNull
  public final MyTextView txtCarrierType;

  @NonNull
  public final MyTextView txtReminderType;

  /**
   * The eight view fields are typed as plain View, so bind accepts a widget of any class under
   * those ids.
   */
  @NonNull
  public final View viewCashThreshold;

  @NonNull
  public final View viewDataThreshold;

  @NonNull
  public final View viewEmailAddress1;

  @NonNull
  public final View viewEmailAddress2;

  @NonNull
  public final View viewEmailAddress3;

  @NonNull
  public final View viewMinuteThreshold;

  @NonNull
  public final View viewMobile;

  @NonNull
  public final View viewSmsThreshold;

  /**
   * Private, so instances come only from bind, which has already checked every argument. The
   * arguments are stored unchanged.
   */
  private FragmentReminderBinding(@NonNull LinearLayout rootView, @NonNull View VwCommunication,
      @NonNull CheckBox accountSummaryCheckbox, @NonNull MyButton btnSubmit,
      @NonNull CheckBox checkboxData, @NonNull CheckBox checkboxMinute,
      @NonNull CheckBox checkboxSms, @NonNull MyEditText etAccMobile,
      @NonNull MyEditText etCashThreshold, @NonNull MyEditText etDataThreshold,
      @NonNull MyEditText etEmailAddress1, @NonNull MyEditText etEmailAddress2,
      @NonNull MyEditText etEmailAddress3, @NonNull MyEditText etMinuteThreshold,
      @NonNull MyEditText etSmsThreshold, @NonNull HeaderLayoutFragmentBinding header,
      @NonNull MyTextView tvCommunication, @NonNull MyTextView txtCarrierType,
      @NonNull MyTextView txtReminderType, @NonNull View viewCashThreshold,
      @NonNull View viewDataThreshold, @NonNull View viewEmailAddress1,
      @NonNull View viewEmailAddress2, @NonNull View viewEmailAddress3,
      @NonNull View viewMinuteThreshold, @NonNull View viewMobile,
      @NonNull View viewSmsThreshold) {
    this.rootView = rootView;
    this.VwCommunication = VwCommunication;
    this.accountSummaryCheckbox = accountSummaryCheckbox;
    this.btnSubmit = btnSubmit;
    this.checkboxData = checkboxData;
    this.checkboxMinute = checkboxMinute;
    this.checkboxSms = checkboxSms;
    this.etAccMobile = etAccMobile;
    this.etCashThreshold = etCashThreshold;
    this.etDataThreshold = etDataThreshold;
    this.etEmailAddress1 = etEmailAddress1;
    this.etEmailAddress2 = etEmailAddress2;
    this.etEmailAddress3 = etEmailAddress3;
    this.etMinuteThreshold = etMinuteThreshold;
    this.etSmsThreshold = etSmsThreshold;
    this.header = header;
    this.tvCommunication = tvCommunication;
    this.txtCarrierType = txtCarrierType;
    this.txtReminderType = txtReminderType;
    this.viewCashThreshold = viewCashThreshold;
    this.viewDataThreshold = viewDataThreshold;
    this.viewEmailAddress1 = viewEmailAddress1;
    this.viewEmailAddress2 = viewEmailAddress2;
    this.viewEmailAddress3 = viewEmailAddress3;
    this.viewMinuteThreshold = viewMinuteThreshold;
    this.viewMobile = viewMobile;
    this.viewSmsThreshold = viewSmsThreshold;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentReminderBinding inflate(@NonNull LayoutInflater inflater) {
    // Convenience overload for a detached root. With no parent, nothing supplies the root's layout
    // parameters and nothing is attached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentReminderBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The false here is independent of attachToParent. Inflating attached would make inflate
    // return parent instead of the new root, and bind would then search parent.
    View root = inflater.inflate(R.layout.fragment_reminder, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentReminderBinding bind(@NonNull View rootView) {
    int id;
    // The labeled block gives one exit for every failed lookup. id is reassigned before each
    // lookup, so after a break it still names the view that was missing.
    missingId: {
      id = R.id.VwCommunication;
      View VwCommunication = rootView.findViewById(id);
      if (VwCommunication == null) {
        break missingId;
      }

      // Each lookup relies on findViewById's inferred return type, so a view of another class
      // under this id throws ClassCastException at this assignment.
      id = R.id.account_summary_checkbox;
      CheckBox accountSummaryCheckbox = rootView.findViewById(id);
      if (accountSummaryCheckbox == null) {
        break missingId;
      }

      id = R.id.btn_submit;
      MyButton btnSubmit = rootView.findViewById(id);
      if (btnSubmit == null) {
        break missingId;
      }

      id = R.id.checkbox_data;
      CheckBox checkboxData = rootView.findViewById(id);
      if (checkboxData == null) {
        break missingId;
      }

      id = R.id.checkbox_minute;
      CheckBox checkboxMinute = rootView.findViewById(id);
      if (checkboxMinute == null) {
        break missingId;
      }

      id = R.id.checkbox_sms;
      CheckBox checkboxSms = rootView.findViewById(id);
      if (checkboxSms == null) {
        break missingId;
      }

      id = R.id.et_acc_mobile;
      MyEditText etAccMobile = rootView.findViewById(id);
      if (etAccMobile == null) {
        break missingId;
      }

      id = R.id.et_cash_threshold;
      MyEditText etCashThreshold = rootView.findViewById(id);
      if (etCashThreshold == null) {
        break missingId;
      }

      id = R.id.et_data_threshold;
      MyEditText etDataThreshold = rootView.findViewById(id);
      if (etDataThreshold == null) {
        break missingId;
      }

      id = R.id.et_email_address_1;
      MyEditText etEmailAddress1 = rootView.findViewById(id);
      if (etEmailAddress1 == null) {
        break missingId;
      }

      id = R.id.et_email_address_2;
      MyEditText etEmailAddress2 = rootView.findViewById(id);
      if (etEmailAddress2 == null) {
        break missingId;
      }

      id = R.id.et_email_address_3;
      MyEditText etEmailAddress3 = rootView.findViewById(id);
      if (etEmailAddress3 == null) {
        break missingId;
      }

      id = R.id.et_minute_threshold;
      MyEditText etMinuteThreshold = rootView.findViewById(id);
      if (etMinuteThreshold == null) {
        break missingId;
      }

      id = R.id.et_sms_threshold;
      MyEditText etSmsThreshold = rootView.findViewById(id);
      if (etSmsThreshold == null) {
        break missingId;
      }

      // Example: every view up to et_sms_threshold is present but header is not. The break leaves
      // id equal to R.id.header, HeaderLayoutFragmentBinding.bind is never called, and none of the
      // eleven later lookups run.
      id = R.id.header;
      View header = rootView.findViewById(id);
      if (header == null) {
        break missingId;
      }
      // Runs only after the null check above and before the remaining lookups. If a later view
      // turns out to be missing, this nested binding is discarded.
      HeaderLayoutFragmentBinding binding_header = HeaderLayoutFragmentBinding.bind(header);

      id = R.id.tvCommunication;
      MyTextView tvCommunication = rootView.findViewById(id);
      if (tvCommunication == null) {
        break missingId;
      }

      id = R.id.txt_carrier_type;
      MyTextView txtCarrierType = rootView.findViewById(id);
      if (txtCarrierType == null) {
        break missingId;
      }

      id = R.id.txt_reminder_type;
      MyTextView txtReminderType = rootView.findViewById(id);
      if (txtReminderType == null) {
        break missingId;
      }

      id = R.id.view_cash_threshold;
      View viewCashThreshold = rootView.findViewById(id);
      if (viewCashThreshold == null) {
        break missingId;
      }

      id = R.id.view_data_threshold;
      View viewDataThreshold = rootView.findViewById(id);
      if (viewDataThreshold == null) {
        break missingId;
      }

      id = R.id.view_email_address_1;
      View viewEmailAddress1 = rootView.findViewById(id);
      if (viewEmailAddress1 == null) {
        break missingId;
      }

      id = R.id.view_email_address_2;
      View viewEmailAddress2 = rootView.findViewById(id);
      if (viewEmailAddress2 == null) {
        break missingId;
      }

      id = R.id.view_email_address_3;
      View viewEmailAddress3 = rootView.findViewById(id);
      if (viewEmailAddress3 == null) {
        break missingId;
      }

      id = R.id.view_minute_threshold;
      View viewMinuteThreshold = rootView.findViewById(id);
      if (viewMinuteThreshold == null) {
        break missingId;
      }

      id = R.id.view_mobile;
      View viewMobile = rootView.findViewById(id);
      if (viewMobile == null) {
        break missingId;
      }

      id = R.id.view_sms_threshold;
      View viewSmsThreshold = rootView.findViewById(id);
      if (viewSmsThreshold == null) {
        break missingId;
      }

      // The root is cast to LinearLayout only here, after all lookups. A root of another type
      // passes every check and then throws ClassCastException.
      return new FragmentReminderBinding((LinearLayout) rootView, VwCommunication,
          accountSummaryCheckbox, btnSubmit, checkboxData, checkboxMinute, checkboxSms, etAccMobile,
          etCashThreshold, etDataThreshold, etEmailAddress1, etEmailAddress2, etEmailAddress3,
          etMinuteThreshold, etSmsThreshold, binding_header, tvCommunication, txtCarrierType,
          txtReminderType, viewCashThreshold, viewDataThreshold, viewEmailAddress1,
          viewEmailAddress2, viewEmailAddress3, viewMinuteThreshold, viewMobile, viewSmsThreshold);
    }
    // getResourceName maps the numeric id back to its resource name for the message. Code that
    // handles missing views must catch NullPointerException, the type thrown here.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
