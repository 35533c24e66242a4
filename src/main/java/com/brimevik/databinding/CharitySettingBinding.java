/*
 * Binds the charity_setting layout to typed fields: inflate builds the view tree and hands its
 * root to bind. bind looks up 24 required children by id in a fixed order, wraps the header child
 * in its own InflateHeaderWithTitleBinding, and stores everything with the root in a new instance.
 * The root must be a LinearLayout and doubles as lvDebit. Binding stops at the first child that is
 * not found with a NullPointerException naming its id, and in that case no instance is created.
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

public final class CharitySettingBinding implements ViewBinding {
  /**
   * The view passed to bind and returned by getRoot; lvDebit refers to this same object.
   */
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final MyTextView charityHistory;

  @NonNull
  public final ImageView checkImage;

  @NonNull
  public final LinearLayout checkImageLayout;

  @NonNull
  public final MyTextView disclaimerInfoTv;

  @NonNull
  public final MyTextView disclaimerTv;

  @NonNull
  public final MyTextView donateFrom;

  /**
   * A binding object built from the header view, not the view itself.
   */
  @NonNull
  public final InflateHeaderWithTitleBinding header;

  @NonNull
  public final ImageView imgPassword;

  @NonNull
  public final ImageView imgSelection;

  @NonNull
  public final ImageView imgSelectionOther;

  @NonNull
  public final LinearLayout lvCharityDetails;

  /**
   * Set to the root view rather than found by id, so it is the same object getRoot returns.
   */
  @NonNull
  public final LinearLayout lvDebit;

  @NonNull
  public final LinearLayout lvSms;

  @NonNull
  public final MyEditText otherAmount;

  @NonNull
  public final LinearLayout passwordLayout;

  @NonNull
  public final MyEditText pin;

  /**
   * rvCharity, rvDonate and rvRepeatAmount are only located here; nothing in this class configures
   * them.
   */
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
  public final MyTextView tvNextCard;

  @NonNull
  public final MyTextView tvPin;

  @NonNull
  public final MyTextView tvPreviousCard;

  @NonNull
  public final MyTextView usd;

  /**
   * Private, so instances come only from bind after every view has been found, which keeps every
   * field non-null.
   */
  private CharitySettingBinding(@NonNull LinearLayout rootView,
      @NonNull MyTextView charityHistory, @NonNull ImageView checkImage,
      @NonNull LinearLayout checkImageLayout, @NonNull MyTextView disclaimerInfoTv,
      @NonNull MyTextView disclaimerTv, @NonNull MyTextView donateFrom,
      @NonNull InflateHeaderWithTitleBinding header, @NonNull ImageView imgPassword,
      @NonNull ImageView imgSelection, @NonNull ImageView imgSelectionOther,
      @NonNull LinearLayout lvCharityDetails, @NonNull LinearLayout lvDebit,
      @NonNull LinearLayout lvSms, @NonNull MyEditText otherAmount,
      @NonNull LinearLayout passwordLayout, @NonNull MyEditText pin, @NonNull RecyclerView rvCharity,
      @NonNull RecyclerView rvDonate, @NonNull RecyclerView rvRepeatAmount,
      @NonNull MyTextView tvCurrencySymbol, @NonNull MyTextView tvDonate,
      @NonNull MyTextView tvNextCard, @NonNull MyTextView tvPin, @NonNull MyTextView tvPreviousCard,
      @NonNull MyTextView usd) {
    this.rootView = rootView;
    this.charityHistory = charityHistory;
    this.checkImage = checkImage;
    this.checkImageLayout = checkImageLayout;
    this.disclaimerInfoTv = disclaimerInfoTv;
    this.disclaimerTv = disclaimerTv;
    this.donateFrom = donateFrom;
    this.header = header;
    this.imgPassword = imgPassword;
    this.imgSelection = imgSelection;
    this.imgSelectionOther = imgSelectionOther;
    this.lvCharityDetails = lvCharityDetails;
    this.lvDebit = lvDebit;
    this.lvSms = lvSms;
    this.otherAmount = otherAmount;
    this.passwordLayout = passwordLayout;
    this.pin = pin;
    this.rvCharity = rvCharity;
    this.rvDonate = rvDonate;
    this.rvRepeatAmount = rvRepeatAmount;
    this.tvCurrencySymbol = tvCurrencySymbol;
    this.tvDonate = tvDonate;
    this.tvNextCard = tvNextCard;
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
  public static CharitySettingBinding inflate(@NonNull LayoutInflater inflater) {
    // Passes no parent, so layout params on the layout's root element are not applied and nothing
    // is attached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static CharitySettingBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflates without attaching so the root view is returned and parent only supplies layout
    // params. attachToParent then adds it by hand, which needs a non-null parent.
    View root = inflater.inflate(R.layout.charity_setting, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static CharitySettingBinding bind(@NonNull View rootView) {
    int id;
    // Every lookup stores its id before calling findViewById, so a break leaves id on the failing
    // child and the message names the first one missing in this order.
    missingId: {
      id = R.id.charityHistory;
      MyTextView charityHistory = rootView.findViewById(id);
      if (charityHistory == null) {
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

      id = R.id.header;
      // Looked up as a plain View because it is only passed on to
      // InflateHeaderWithTitleBinding.bind. An error raised inside that call propagates as is
      // instead of going through the message below.
      View header = rootView.findViewById(id);
      if (header == null) {
        break missingId;
      }
      // Created only once the header view exists. The next lookups reuse id, so failures after
      // this point name later children.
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

      id = R.id.lv_charityDetails;
      LinearLayout lvCharityDetails = rootView.findViewById(id);
      if (lvCharityDetails == null) {
        break missingId;
      }

      // No id lookup: lvDebit is the root itself, so this cast fails with ClassCastException
      // before the later lookups run if the root is not a LinearLayout.
      LinearLayout lvDebit = (LinearLayout) rootView;

      id = R.id.lv_sms;
      LinearLayout lvSms = rootView.findViewById(id);
      if (lvSms == null) {
        break missingId;
      }

      // otherAmount and usd share id names with the charity_donate_adapter layout, but
      // findViewById searches only this root's tree, so the two layouts do not clash.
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

      id = R.id.tv_next_card;
      MyTextView tvNextCard = rootView.findViewById(id);
      if (tvNextCard == null) {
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

      // Reached only when all lookups succeeded. The root is cast again, which cannot fail now
      // because the same cast already passed for lvDebit.
      return new CharitySettingBinding((LinearLayout) rootView, charityHistory, checkImage,
          checkImageLayout, disclaimerInfoTv, disclaimerTv, donateFrom, binding_header, imgPassword,
          imgSelection, imgSelectionOther, lvCharityDetails, lvDebit, lvSms, otherAmount,
          passwordLayout, pin, rvCharity, rvDonate, rvRepeatAmount, tvCurrencySymbol, tvDonate,
          tvNextCard, tvPin, tvPreviousCard, usd);
    }
    // Reached only via a break; getResourceName turns the id into its full package:type/entry name
    // for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
