/*
 * Gives typed access to the views of the schedulecharityuiframent layout: several text and icon
 * views, two entry fields, three RecyclerViews, a few LinearLayouts and a nested header binding.
 * inflate builds the tree and passes its root to bind, which looks up each child in a fixed order
 * and wraps the header view in its own binding. It returns an instance with all twenty public
 * fields set, or throws naming the first id it could not find. Fields are final, so a binding
 * holds the views found at bind time and a re-inflated tree needs a new binding.
 */
package com.brimevik.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

import com.brimevik.R;
import com.brimevik.customui.MyEditText;
import com.brimevik.customui.MyTextView;

public final class SchedulecharityuiframentBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final MyTextView disclaimerInfoTv;

  @NonNull
  public final MyTextView disclaimerTv;

  @NonNull
  public final MyTextView donateFrom;

  /**
   * Holds a nested binding rather than a view, built by passing the view found under R.id.header
   * to InflateHeaderWithTitleBinding.bind; the header's own children are reached through that
   * object.
   */
  @NonNull
  public final InflateHeaderWithTitleBinding header;

  @NonNull
  public final ImageView imgPassword;

  @NonNull
  public final ImageView imgSelection;

  @NonNull
  public final ImageView imgSelectionOther;

  /**
   * Refers to the same object as rootView and getRoot, so anything set through lvDebit, such as
   * visibility or padding, applies to the whole layout.
   */
  @NonNull
  public final LinearLayout lvDebit;

  @NonNull
  public final LinearLayout lvLogo;

  @NonNull
  public final MyEditText otherAmount;

  @NonNull
  public final LinearLayout passwordLayout;

  @NonNull
  public final MyEditText pin;

  @NonNull
  public final RecyclerView rvCharity;

  @NonNull
  public final RecyclerView rvDonate;

  @NonNull
  public final RecyclerView rvRepeatAmount;

  @NonNull
  public final MyTextView tvCurrencySymbol;

  @NonNull
  public final MyTextView tvDonate;

  @NonNull
  public final MyTextView tvPin;

  @NonNull
  public final MyTextView tvPreviousCard;

  @NonNull
  public final MyTextView usd;

  /**
   * Only bind calls this, passing the root twice, once as rootView and again as lvDebit.
   */
  private SchedulecharityuiframentBinding(@NonNull LinearLayout rootView,
      @NonNull MyTextView disclaimerInfoTv, @NonNull MyTextView disclaimerTv,
      @NonNull MyTextView donateFrom, @NonNull InflateHeaderWithTitleBinding header,
      @NonNull ImageView imgPassword, @NonNull ImageView imgSelection,
      @NonNull ImageView imgSelectionOther, @NonNull LinearLayout lvDebit,
      @NonNull LinearLayout lvLogo, @NonNull MyEditText otherAmount,
      @NonNull LinearLayout passwordLayout, @NonNull MyEditText pin,
      @NonNull RecyclerView rvCharity, @NonNull RecyclerView rvDonate,
      @NonNull RecyclerView rvRepeatAmount, @NonNull MyTextView tvCurrencySymbol,
      @NonNull MyTextView tvDonate, @NonNull MyTextView tvPin, @NonNull MyTextView tvPreviousCard,
      @NonNull MyTextView usd) {
    this.rootView = rootView;
    this.disclaimerInfoTv = disclaimerInfoTv;
    this.disclaimerTv = disclaimerTv;
    this.donateFrom = donateFrom;
    this.header = header;
    this.imgPassword = imgPassword;
    this.imgSelection = imgSelection;
    this.imgSelectionOther = imgSelectionOther;
    this.lvDebit = lvDebit;
    this.lvLogo = lvLogo;
    this.otherAmount = otherAmount;
    this.passwordLayout = passwordLayout;
    this.pin = pin;
    this.rvCharity = rvCharity;
    this.rvDonate = rvDonate;
    this.rvRepeatAmount = rvRepeatAmount;
    this.tvCurrencySymbol = tvCurrencySymbol;
    this.tvDonate = tvDonate;
    this.tvPin = tvPin;
    this.tvPreviousCard = tvPreviousCard;
    this.usd = usd;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static SchedulecharityuiframentBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static SchedulecharityuiframentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflation is always detached; when a parent is given it only supplies layout params, and
    // attaching happens afterwards through addView.
    View root = inflater.inflate(R.layout.schedulecharityuiframent, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static SchedulecharityuiframentBinding bind(@NonNull View rootView) {
    // Each lookup records its id so that a missing view can be reported by name.
    int id;
    // Lookups run in the order below and stop at the first absent view, so a layout missing
    // several ids yields one exception naming the earliest; with both disclaimer_tv and usd gone,
    // the message names disclaimer_tv.
    missingId: {
      id = R.id.disclaimer_info_tv;
      MyTextView disclaimerInfoTv = rootView.findViewById(id);
      if (disclaimerInfoTv == null) {
        break missingId;
      }

      id = R.id.disclaimer_tv;
      MyTextView disclaimerTv = rootView.findViewById(id);
      if (disclaimerTv == null) {
        break missingId;
      }

      id = R.id.donateFrom;
      MyTextView donateFrom = rootView.findViewById(id);
      if (donateFrom == null) {
        break missingId;
      }

      // Found as a plain View and handed to the nested binding, which resolves the header's own
      // children.
      id = R.id.header;
      View header = rootView.findViewById(id);
      if (header == null) {
        break missingId;
      }
      // The nested binding is built before the remaining lookups, so anything thrown inside that
      // bind surfaces ahead of a missing img_password or any later id.
      InflateHeaderWithTitleBinding binding_header = InflateHeaderWithTitleBinding.bind(header);

      id = R.id.img_password;
      ImageView imgPassword = rootView.findViewById(id);
      if (imgPassword == null) {
        break missingId;
      }

      id = R.id.img_selection;
      ImageView imgSelection = rootView.findViewById(id);
      if (imgSelection == null) {
        break missingId;
      }

      id = R.id.img_selection_other;
      ImageView imgSelectionOther = rootView.findViewById(id);
      if (imgSelectionOther == null) {
        break missingId;
      }

      // No lookup here, and id is left unchanged: lvDebit takes the root itself, cast to
      // LinearLayout, so a root of another type throws ClassCastException at this point, before
      // the later lookups run.
      LinearLayout lvDebit = (LinearLayout) rootView;

      id = R.id.lv_logo;
      LinearLayout lvLogo = rootView.findViewById(id);
      if (lvLogo == null) {
        break missingId;
      }

      id = R.id.otherAmount;
      MyEditText otherAmount = rootView.findViewById(id);
      if (otherAmount == null) {
        break missingId;
      }

      id = R.id.password_layout;
      LinearLayout passwordLayout = rootView.findViewById(id);
      if (passwordLayout == null) {
        break missingId;
      }

      id = R.id.pin;
      MyEditText pin = rootView.findViewById(id);
      if (pin == null) {
        break missingId;
      }

      id = R.id.rvCharity;
      RecyclerView rvCharity = rootView.findViewById(id);
      if (rvCharity == null) {
        break missingId;
      }

      id = R.id.rvDonate;
      RecyclerView rvDonate = rootView.findViewById(id);
      if (rvDonate == null) {
        break missingId;
      }

      id = R.id.rvRepeatAmount;
      RecyclerView rvRepeatAmount = rootView.findViewById(id);
      if (rvRepeatAmount == null) {
        break missingId;
      }

      id = R.id.tv_currencySymbol;
      MyTextView tvCurrencySymbol = rootView.findViewById(id);
      if (tvCurrencySymbol == null) {
        break missingId;
      }

      id = R.id.tv_donate;
      MyTextView tvDonate = rootView.findViewById(id);
      if (tvDonate == null) {
        break missingId;
      }

      id = R.id.tv_pin;
      MyTextView tvPin = rootView.findViewById(id);
      if (tvPin == null) {
        break missingId;
      }

      id = R.id.tv_previous_card;
      MyTextView tvPreviousCard = rootView.findViewById(id);
      if (tvPreviousCard == null) {
        break missingId;
      }

      id = R.id.usd;
      MyTextView usd = rootView.findViewById(id);
      if (usd == null) {
        break missingId;
      }

      // rootView passes through the same cast that lvDebit already survived, so this cast cannot
      // fail.
      return new SchedulecharityuiframentBinding((LinearLayout) rootView, disclaimerInfoTv,
          disclaimerTv, donateFrom, binding_header, imgPassword, imgSelection, imgSelectionOther,
          lvDebit, lvLogo, otherAmount, passwordLayout, pin, rvCharity, rvDonate, rvRepeatAmount,
          tvCurrencySymbol, tvDonate, tvPin, tvPreviousCard, usd);
    }
    // id holds whichever lookup broke out of the block; getResourceName turns it into the
    // package:type/name form used in the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
