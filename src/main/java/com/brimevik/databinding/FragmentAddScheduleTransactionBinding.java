/*
 * Binds the fragment_add_schedule_transaction layout to typed view references. Either inflate
 * overload builds the view tree from that layout resource and passes its root to bind. bind
 * searches the tree for each required id in turn and stops at the first one that is missing,
 * throwing a NullPointerException that names it. Otherwise it hands every found view, plus a
 * nested binding for the header, to the private constructor. Each child field is public, final and
 * set once there, so after a successful bind callers read views from this object instead of
 * calling findViewById; the root is reached through getRoot.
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

public final class FragmentAddScheduleTransactionBinding implements ViewBinding {
  /**
   * Kept private and exposed only through getRoot, whose LinearLayout return type narrows the View
   * required by ViewBinding, so callers need no cast.
   */
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final LinearLayout accDropdownLayout;

  @NonNull
  public final MyButton btnSubmit;

  @NonNull
  public final LinearLayout cvvLayout;

  @NonNull
  public final LinearLayout dailyButtonRadio;

  @NonNull
  public final ImageView dailyButtonRadioImage;

  /**
   * This is the LinearLayout with id dailyRadio. The RadioButton with the separate id daily_radio
   * is held in dailyRadio1, and the monthly and weekly groups pair their LinearLayout, RadioButton
   * and ImageView fields the same way.
   */
  @NonNull
  public final LinearLayout dailyRadio;

  @NonNull
  public final RadioButton dailyRadio1;

  @NonNull
  public final ImageView dailyRadioImage;

  @NonNull
  public final ImageView dropDownView;

  @NonNull
  public final MyEditText etAccMobile;

  @NonNull
  public final MyEditText etAccName;

  @NonNull
  public final MyEditText etAccNumber;

  @NonNull
  public final MyEditText etAmount;

  @NonNull
  public final MyEditText etCvv;

  @NonNull
  public final MyEditText etPin;

  @NonNull
  public final MyEditText etRoutingNumber;

  /**
   * Holds the nested binding that bind builds from the view with id header, not that View itself.
   */
  @NonNull
  public final InflateHeaderWithTitleBinding header;

  @NonNull
  public final ImageView imgPin;

  @NonNull
  public final LinearLayout lvAccName;

  @NonNull
  public final LinearLayout lvAccNumber;

  @NonNull
  public final LinearLayout lvAccType;

  @NonNull
  public final LinearLayout lvAddSchedule;

  @NonNull
  public final LinearLayout lvMonthlyOn;

  @NonNull
  public final LinearLayout lvRoutingNumber;

  @NonNull
  public final LinearLayout mobileLayout;

  @NonNull
  public final LinearLayout monthlyRadio;

  @NonNull
  public final RadioButton monthlyRadio1;

  @NonNull
  public final ImageView monthlyRadioImage;

  @NonNull
  public final MyTextView oneTimeTxt;

  @NonNull
  public final LinearLayout otherAccountRadio;

  @NonNull
  public final ImageView otherAccountRadioImage;

  /**
   * The RadioGroup itself; radioGroupLayout further down is a separate LinearLayout with its own
   * id.
   */
  @NonNull
  public final RadioGroup radioGroup;

  @NonNull
  public final LinearLayout radioGroupLayout;

  @NonNull
  public final RadioButton radioOtherAccount;

  @NonNull
  public final RadioButton radioSavedAccount;

  @NonNull
  public final MyTextView reoccurringTxt;

  @NonNull
  public final LinearLayout repeatPatternLayout;

  @NonNull
  public final LinearLayout savedAccountRadio;

  @NonNull
  public final ImageView savedAccountRadioImage;

  @NonNull
  public final LinearLayout transDateLayout;

  @NonNull
  public final MyTextView tvLoadLimit;

  @NonNull
  public final MyTextView txtAccDropdown;

  @NonNull
  public final MyTextView txtAccType;

  @NonNull
  public final MyTextView txtDays;

  @NonNull
  public final MyTextView txtEndOn;

  @NonNull
  public final MyTextView txtMonthDays;

  @NonNull
  public final MyTextView txtStartOn;

  @NonNull
  public final MyTextView txtTransactionDate;

  @NonNull
  public final MyTextView txtTransactionType;

  @NonNull
  public final MyTextView txtWeekDays;

  @NonNull
  public final MyTextView txtWeekNo;

  @NonNull
  public final LinearLayout usBankAccountLayout;

  @NonNull
  public final LinearLayout weeklyRadio;

  @NonNull
  public final RadioButton weeklyRadio1;

  @NonNull
  public final ImageView weeklyRadioImage;

  private FragmentAddScheduleTransactionBinding(@NonNull LinearLayout rootView,
      @NonNull LinearLayout accDropdownLayout, @NonNull MyButton btnSubmit,
      @NonNull LinearLayout cvvLayout, @NonNull LinearLayout dailyButtonRadio,
      @NonNull ImageView dailyButtonRadioImage, @NonNull LinearLayout dailyRadio,
      @NonNull RadioButton dailyRadio1, @NonNull ImageView dailyRadioImage,
      @NonNull ImageView dropDownView, @NonNull MyEditText etAccMobile,
      @NonNull MyEditText etAccName, @NonNull MyEditText etAccNumber, @NonNull MyEditText etAmount,
      @NonNull MyEditText etCvv, @NonNull MyEditText etPin, @NonNull MyEditText etRoutingNumber,
      @NonNull InflateHeaderWithTitleBinding header, @NonNull ImageView imgPin,
      @NonNull LinearLayout lvAccName, @NonNull LinearLayout lvAccNumber,
      @NonNull LinearLayout lvAccType, @NonNull LinearLayout lvAddSchedule,
      @NonNull LinearLayout lvMonthlyOn, @NonNull LinearLayout lvRoutingNumber,
      @NonNull LinearLayout mobileLayout, @NonNull LinearLayout monthlyRadio,
      @NonNull RadioButton monthlyRadio1, @NonNull ImageView monthlyRadioImage,
      @NonNull MyTextView oneTimeTxt, @NonNull LinearLayout otherAccountRadio,
      @NonNull ImageView otherAccountRadioImage, @NonNull RadioGroup radioGroup,
      @NonNull LinearLayout radioGroupLayout, @NonNull RadioButton radioOtherAccount,
      @NonNull RadioButton radioSavedAccount, @NonNull MyTextView reoccurringTxt,
      @NonNull LinearLayout repeatPatternLayout, @NonNull LinearLayout savedAccountRadio,
      @NonNull ImageView savedAccountRadioImage, @NonNull LinearLayout transDateLayout,
      @NonNull MyTextView tvLoadLimit, @NonNull MyTextView txtAccDropdown,
      @NonNull MyTextView txtAccType, @NonNull MyTextView txtDays, @NonNull MyTextView txtEndOn,
      @NonNull MyTextView txtMonthDays, @NonNull MyTextView txtStartOn,
      @NonNull MyTextView txtTransactionDate, @NonNull MyTextView txtTransactionType,
      @NonNull MyTextView txtWeekDays, @NonNull MyTextView txtWeekNo,
      @NonNull LinearLayout usBankAccountLayout, @NonNull LinearLayout weeklyRadio,
      @NonNull RadioButton weeklyRadio1, @NonNull ImageView weeklyRadioImage) {
    // Each assignment stores a reference to a view inside the tree under rootView; no view is
    // detached from that tree.
    this.rootView = rootView;
    this.accDropdownLayout = accDropdownLayout;
    this.btnSubmit = btnSubmit;
    this.cvvLayout = cvvLayout;
    this.dailyButtonRadio = dailyButtonRadio;
    this.dailyButtonRadioImage = dailyButtonRadioImage;
    this.dailyRadio = dailyRadio;
    this.dailyRadio1 = dailyRadio1;
    this.dailyRadioImage = dailyRadioImage;
    this.dropDownView = dropDownView;
    this.etAccMobile = etAccMobile;
    this.etAccName = etAccName;
    this.etAccNumber = etAccNumber;
    this.etAmount = etAmount;
    this.etCvv = etCvv;
    this.etPin = etPin;
    this.etRoutingNumber = etRoutingNumber;
    this.header = header;
    this.imgPin = imgPin;
    this.lvAccName = lvAccName;
    this.lvAccNumber = lvAccNumber;
    this.lvAccType = lvAccType;
    this.lvAddSchedule = lvAddSchedule;
    this.lvMonthlyOn = lvMonthlyOn;
    this.lvRoutingNumber = lvRoutingNumber;
    this.mobileLayout = mobileLayout;
    this.monthlyRadio = monthlyRadio;
    this.monthlyRadio1 = monthlyRadio1;
    this.monthlyRadioImage = monthlyRadioImage;
    this.oneTimeTxt = oneTimeTxt;
    this.otherAccountRadio = otherAccountRadio;
    this.otherAccountRadioImage = otherAccountRadioImage;
    this.radioGroup = radioGroup;
    this.radioGroupLayout = radioGroupLayout;
    this.radioOtherAccount = radioOtherAccount;
    this.radioSavedAccount = radioSavedAccount;
    this.reoccurringTxt = reoccurringTxt;
    this.repeatPatternLayout = repeatPatternLayout;
    this.savedAccountRadio = savedAccountRadio;
    this.savedAccountRadioImage = savedAccountRadioImage;
    this.transDateLayout = transDateLayout;
    this.tvLoadLimit = tvLoadLimit;
    this.txtAccDropdown = txtAccDropdown;
    this.txtAccType = txtAccType;
    this.txtDays = txtDays;
    this.txtEndOn = txtEndOn;
    this.txtMonthDays = txtMonthDays;
    this.txtStartOn = txtStartOn;
    this.txtTransactionDate = txtTransactionDate;
    this.txtTransactionType = txtTransactionType;
    this.txtWeekDays = txtWeekDays;
    this.txtWeekNo = txtWeekNo;
    this.usBankAccountLayout = usBankAccountLayout;
    this.weeklyRadio = weeklyRadio;
    this.weeklyRadio1 = weeklyRadio1;
    this.weeklyRadioImage = weeklyRadioImage;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    // Returns the same LinearLayout that bind received, so searching from it reaches the same
    // views held in the fields.
    return rootView;
  }

  @NonNull
  public static FragmentAddScheduleTransactionBinding inflate(@NonNull LayoutInflater inflater) {
    // A null parent with attachToParent false returns the new tree unattached, leaving the caller
    // to place it.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentAddScheduleTransactionBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is always false here so that inflate returns the layout's own root, which bind
    // needs, rather than parent. parent is still passed so the root's layout parameters can be
    // built for that container type.
    View root = inflater.inflate(R.layout.fragment_add_schedule_transaction, parent, false);
    // When attachToParent is true, parent must be non-null; otherwise addView is called on null
    // and throws NullPointerException before bind runs.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentAddScheduleTransactionBinding bind(@NonNull View rootView) {
    // Declared outside the labeled block so the code after it can still read the id of the lookup
    // that failed.
    int id;
    // A break from this labeled block skips the constructor call and lands on the error path
    // below. For example, if acc_dropdown_layout and btn_submit are present but cvv_layout is
    // absent, the third check breaks with id still equal to R.id.cvv_layout.
    missingId: {
      // Lookups follow the alphabetical order of the field names, so when several views are absent
      // only the first in this order is reported.
      id = R.id.acc_dropdown_layout;
      LinearLayout accDropdownLayout = rootView.findViewById(id);
      if (accDropdownLayout == null) {
        break missingId;
      }

      id = R.id.btn_submit;
      // findViewById is generic, so its result is cast to MyButton on this assignment. A view with
      // this id of a different type throws ClassCastException rather than reaching the null check.
      MyButton btnSubmit = rootView.findViewById(id);
      if (btnSubmit == null) {
        break missingId;
      }

      id = R.id.cvv_layout;
      LinearLayout cvvLayout = rootView.findViewById(id);
      if (cvvLayout == null) {
        break missingId;
      }

      // dailyButtonRadio and its image are separate ids from dailyRadio and dailyRadioImage; all
      // four are required.
      id = R.id.dailyButtonRadio;
      LinearLayout dailyButtonRadio = rootView.findViewById(id);
      if (dailyButtonRadio == null) {
        break missingId;
      }

      id = R.id.dailyButtonRadioImage;
      ImageView dailyButtonRadioImage = rootView.findViewById(id);
      if (dailyButtonRadioImage == null) {
        break missingId;
      }

      id = R.id.dailyRadio;
      LinearLayout dailyRadio = rootView.findViewById(id);
      if (dailyRadio == null) {
        break missingId;
      }

      // daily_radio and dailyRadio are distinct resource ids and both must be present; this one
      // must resolve to a RadioButton.
      id = R.id.daily_radio;
      RadioButton dailyRadio1 = rootView.findViewById(id);
      if (dailyRadio1 == null) {
        break missingId;
      }

      id = R.id.dailyRadioImage;
      ImageView dailyRadioImage = rootView.findViewById(id);
      if (dailyRadioImage == null) {
        break missingId;
      }

      id = R.id.dropDownView;
      ImageView dropDownView = rootView.findViewById(id);
      if (dropDownView == null) {
        break missingId;
      }

      // The account, amount, CVV, PIN and routing number inputs are all checked in this sequence,
      // so the layout must declare each of them; none is optional.
      id = R.id.et_acc_mobile;
      MyEditText etAccMobile = rootView.findViewById(id);
      if (etAccMobile == null) {
        break missingId;
      }

      id = R.id.et_acc_name;
      MyEditText etAccName = rootView.findViewById(id);
      if (etAccName == null) {
        break missingId;
      }

      id = R.id.et_acc_number;
      MyEditText etAccNumber = rootView.findViewById(id);
      if (etAccNumber == null) {
        break missingId;
      }

      id = R.id.et_amount;
      MyEditText etAmount = rootView.findViewById(id);
      if (etAmount == null) {
        break missingId;
      }

      id = R.id.et_cvv;
      MyEditText etCvv = rootView.findViewById(id);
      if (etCvv == null) {
        break missingId;
      }

      id = R.id.et_pin;
      MyEditText etPin = rootView.findViewById(id);
      if (etPin == null) {
        break missingId;
      }

      id = R.id.et_routing_number;
      MyEditText etRoutingNumber = rootView.findViewById(id);
      if (etRoutingNumber == null) {
        break missingId;
      }

      id = R.id.header;
      // The header is fetched as a plain View because the next step wraps it in a binding of its
      // own rather than storing it directly.
      View header = rootView.findViewById(id);
      if (header == null) {
        break missingId;
      }
      // Runs only after the null check, so InflateHeaderWithTitleBinding.bind always receives a
      // view that exists.
      InflateHeaderWithTitleBinding binding_header = InflateHeaderWithTitleBinding.bind(header);

      id = R.id.img_pin;
      ImageView imgPin = rootView.findViewById(id);
      if (imgPin == null) {
        break missingId;
      }

      id = R.id.lv_acc_name;
      LinearLayout lvAccName = rootView.findViewById(id);
      if (lvAccName == null) {
        break missingId;
      }

      id = R.id.lv_acc_number;
      LinearLayout lvAccNumber = rootView.findViewById(id);
      if (lvAccNumber == null) {
        break missingId;
      }

      // Ids are used exactly as declared, including mixed forms such as lv_acc_Type,
      // lv_addSchedule and lv_MonthlyOn. Renaming one in the layout without renaming it here makes
      // this R.id reference fail to compile.
      id = R.id.lv_acc_Type;
      LinearLayout lvAccType = rootView.findViewById(id);
      if (lvAccType == null) {
        break missingId;
      }

      id = R.id.lv_addSchedule;
      LinearLayout lvAddSchedule = rootView.findViewById(id);
      if (lvAddSchedule == null) {
        break missingId;
      }

      id = R.id.lv_MonthlyOn;
      LinearLayout lvMonthlyOn = rootView.findViewById(id);
      if (lvMonthlyOn == null) {
        break missingId;
      }

      id = R.id.lv_routing_number;
      LinearLayout lvRoutingNumber = rootView.findViewById(id);
      if (lvRoutingNumber == null) {
        break missingId;
      }

      id = R.id.mobile_layout;
      LinearLayout mobileLayout = rootView.findViewById(id);
      if (mobileLayout == null) {
        break missingId;
      }

      id = R.id.monthlyRadio;
      LinearLayout monthlyRadio = rootView.findViewById(id);
      if (monthlyRadio == null) {
        break missingId;
      }

      id = R.id.monthly_radio;
      RadioButton monthlyRadio1 = rootView.findViewById(id);
      if (monthlyRadio1 == null) {
        break missingId;
      }

      id = R.id.monthlyRadioImage;
      ImageView monthlyRadioImage = rootView.findViewById(id);
      if (monthlyRadioImage == null) {
        break missingId;
      }

      id = R.id.one_time_txt;
      MyTextView oneTimeTxt = rootView.findViewById(id);
      if (oneTimeTxt == null) {
        break missingId;
      }

      id = R.id.otherAccountRadio;
      LinearLayout otherAccountRadio = rootView.findViewById(id);
      if (otherAccountRadio == null) {
        break missingId;
      }

      id = R.id.otherAccountRadioImage;
      ImageView otherAccountRadioImage = rootView.findViewById(id);
      if (otherAccountRadioImage == null) {
        break missingId;
      }

      // The radio buttons below are searched from rootView, and findViewById searches the whole
      // tree, so they are found whether or not they sit inside this group.
      id = R.id.radio_group;
      RadioGroup radioGroup = rootView.findViewById(id);
      if (radioGroup == null) {
        break missingId;
      }

      id = R.id.radioGroupLayout;
      LinearLayout radioGroupLayout = rootView.findViewById(id);
      if (radioGroupLayout == null) {
        break missingId;
      }

      id = R.id.radio_other_account;
      RadioButton radioOtherAccount = rootView.findViewById(id);
      if (radioOtherAccount == null) {
        break missingId;
      }

      id = R.id.radio_saved_account;
      RadioButton radioSavedAccount = rootView.findViewById(id);
      if (radioSavedAccount == null) {
        break missingId;
      }

      id = R.id.reoccurring_txt;
      MyTextView reoccurringTxt = rootView.findViewById(id);
      if (reoccurringTxt == null) {
        break missingId;
      }

      id = R.id.repeat_pattern_layout;
      LinearLayout repeatPatternLayout = rootView.findViewById(id);
      if (repeatPatternLayout == null) {
        break missingId;
      }

      id = R.id.savedAccountRadio;
      LinearLayout savedAccountRadio = rootView.findViewById(id);
      if (savedAccountRadio == null) {
        break missingId;
      }

      id = R.id.savedAccountRadioImage;
      ImageView savedAccountRadioImage = rootView.findViewById(id);
      if (savedAccountRadioImage == null) {
        break missingId;
      }

      id = R.id.trans_date_layout;
      LinearLayout transDateLayout = rootView.findViewById(id);
      if (transDateLayout == null) {
        break missingId;
      }

      id = R.id.tvLoadLimit;
      MyTextView tvLoadLimit = rootView.findViewById(id);
      if (tvLoadLimit == null) {
        break missingId;
      }

      id = R.id.txt_acc_dropdown;
      MyTextView txtAccDropdown = rootView.findViewById(id);
      if (txtAccDropdown == null) {
        break missingId;
      }

      id = R.id.txt_acc_type;
      MyTextView txtAccType = rootView.findViewById(id);
      if (txtAccType == null) {
        break missingId;
      }

      // The schedule text views from txt_days through txt_week_no are required together; a layout
      // missing any one of them fails to bind.
      id = R.id.txt_days;
      MyTextView txtDays = rootView.findViewById(id);
      if (txtDays == null) {
        break missingId;
      }

      id = R.id.txt_end_on;
      MyTextView txtEndOn = rootView.findViewById(id);
      if (txtEndOn == null) {
        break missingId;
      }

      id = R.id.txt_month_days;
      MyTextView txtMonthDays = rootView.findViewById(id);
      if (txtMonthDays == null) {
        break missingId;
      }

      id = R.id.txt_start_on;
      MyTextView txtStartOn = rootView.findViewById(id);
      if (txtStartOn == null) {
        break missingId;
      }

      id = R.id.txt_transaction_date;
      MyTextView txtTransactionDate = rootView.findViewById(id);
      if (txtTransactionDate == null) {
        break missingId;
      }

      id = R.id.txt_transaction_type;
      MyTextView txtTransactionType = rootView.findViewById(id);
      if (txtTransactionType == null) {
        break missingId;
      }

      id = R.id.txt_week_days;
      MyTextView txtWeekDays = rootView.findViewById(id);
      if (txtWeekDays == null) {
        break missingId;
      }

      id = R.id.txt_week_no;
      MyTextView txtWeekNo = rootView.findViewById(id);
      if (txtWeekNo == null) {
        break missingId;
      }

      // The remaining lookups follow the same pattern; a missing view still reports its own id
      // because id is reassigned before each search.
      id = R.id.us_bank_account_layout;
      LinearLayout usBankAccountLayout = rootView.findViewById(id);
      if (usBankAccountLayout == null) {
        break missingId;
      }

      id = R.id.weeklyRadio;
      LinearLayout weeklyRadio = rootView.findViewById(id);
      if (weeklyRadio == null) {
        break missingId;
      }

      id = R.id.weekly_radio;
      RadioButton weeklyRadio1 = rootView.findViewById(id);
      if (weeklyRadio1 == null) {
        break missingId;
      }

      // This is the last lookup; only when it too returns non-null does control fall through to
      // the constructor call.
      id = R.id.weeklyRadioImage;
      ImageView weeklyRadioImage = rootView.findViewById(id);
      if (weeklyRadioImage == null) {
        break missingId;
      }

      // The cast requires bind's argument to be a LinearLayout; another root type throws
      // ClassCastException here, after all child lookups have passed. The header argument is the
      // nested binding built above, not the View.
      return new FragmentAddScheduleTransactionBinding((LinearLayout) rootView, accDropdownLayout,
          btnSubmit, cvvLayout, dailyButtonRadio, dailyButtonRadioImage, dailyRadio, dailyRadio1,
          dailyRadioImage, dropDownView, etAccMobile, etAccName, etAccNumber, etAmount, etCvv,
          etPin, etRoutingNumber, binding_header, imgPin, lvAccName, lvAccNumber, lvAccType,
          lvAddSchedule, lvMonthlyOn, lvRoutingNumber, mobileLayout, monthlyRadio, monthlyRadio1,
          monthlyRadioImage, oneTimeTxt, otherAccountRadio, otherAccountRadioImage, radioGroup,
          radioGroupLayout, radioOtherAccount, radioSavedAccount, reoccurringTxt,
          repeatPatternLayout, savedAccountRadio, savedAccountRadioImage, transDateLayout,
          tvLoadLimit, txtAccDropdown, txtAccType, txtDays, txtEndOn, txtMonthDays, txtStartOn,
          txtTransactionDate, txtTransactionType, txtWeekDays, txtWeekNo, usBankAccountLayout,
          weeklyRadio, weeklyRadio1, weeklyRadioImage);
    }
    // Reached only through a break; getResourceName turns the stored numeric id into its full
    // package:id/name form for the message.
    String missingId = rootView.getResources().getResourceName(id);
    // For example, a layout without et_pin fails with a message ending in id/et_pin, so the absent
    // view is identified by name rather than by number.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
