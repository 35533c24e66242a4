/*
 * Binds the views of the fragment_load_money_new layout to typed, final fields so that callers
 * reach each view without their own lookups. A caller either inflates the layout through one of
 * the two inflate methods or passes an already inflated root to bind. Both paths end in bind,
 * which looks up every required id in a fixed order. It builds the binding only when all of them
 * are found, and otherwise it stops at the first absent id and throws. Once built, the instance
 * only hands out the references it was given, and getRoot returns the layout's top-level
 * LinearLayout.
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
import androidx.viewbinding.ViewBinding;

import com.brimevik.R;
import com.brimevik.customui.MyButton;
import com.brimevik.customui.MyEditText;
import com.brimevik.customui.MyTextView;
import com.brimevik.util.signaturepad.views.SignaturePad;

/**
 * Instances come only from bind, because the constructor is private, so every field of a built
 * binding points at a view that bind found under the same root.
 */
public final class FragmentLoadMoneyNewBinding implements ViewBinding {
  /**
   * Kept private and exposed through getRoot, which narrows the ViewBinding return type to
   * LinearLayout so callers can use it without a cast.
   */
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final LinearLayout accDropdownLayout;

  @NonNull
  public final MyTextView charityInfo;

  @NonNull
  public final ImageView checkImage;

  @NonNull
  public final LinearLayout checkImageLayout;

  @NonNull
  public final LinearLayout cvvLayout;

  @NonNull
  public final MyEditText entrCvv;

  @NonNull
  public final MyEditText entrDescription;

  @NonNull
  public final MyEditText entrPin;

  @NonNull
  public final MyEditText etAmount;

  /**
   * Unlike the other fields, this holds a nested binding for the header subtree rather than a
   * view, so the header's own children are reached through it.
   */
  @NonNull
  public final InflateHeaderWithTitleBinding header;

  @NonNull
  public final ImageView imgPin;

  @NonNull
  public final LinearLayout layoutOneTouch;

  @NonNull
  public final LinearLayout layoutOther;

  @NonNull
  public final LinearLayout layoutPendingBalance;

  @NonNull
  public final LinearLayout llSignaturePanel;

  @NonNull
  public final MyButton loadFundsBtn;

  @NonNull
  public final LinearLayout lvLoadMoney;

  @NonNull
  public final LinearLayout lvSms;

  @NonNull
  public final MyTextView oneTouchTxt;

  @NonNull
  public final MyTextView otherTxt;

  @NonNull
  public final RelativeLayout rlRefresh;

  @NonNull
  public final MyTextView signHereTv;

  @NonNull
  public final SignaturePad signatureView;

  @NonNull
  public final MyTextView tvCost;

  @NonNull
  public final MyTextView tvDelivery;

  @NonNull
  public final MyTextView tvLoadLimit;

  @NonNull
  public final MyTextView txtAccDropdown;

  @NonNull
  public final MyTextView txtLoadFrom;

  @NonNull
  public final MyEditText txtLoadFromNumber;

  @NonNull
  public final MyTextView txtTransactionType;

  @NonNull
  public final View viewAmount;

  @NonNull
  public final View viewCvv;

  @NonNull
  public final View viewDescription;

  @NonNull
  public final View viewMwBack;

  @NonNull
  public final View viewPin;

  /**
   * Only bind calls this, and its arguments must line up with this parameter order. Many
   * parameters share a type (eleven are LinearLayout, thirteen MyTextView, five plain View), so a
   * swapped pair would still compile but would wire the wrong view to a field.
   */
  private FragmentLoadMoneyNewBinding(@NonNull LinearLayout rootView,
      @NonNull LinearLayout accDropdownLayout, @NonNull MyTextView charityInfo,
      @NonNull ImageView checkImage, @NonNull LinearLayout checkImageLayout,
      @NonNull LinearLayout cvvLayout, @NonNull MyEditText entrCvv,
      @NonNull MyEditText entrDescription, @NonNull MyEditText entrPin, @NonNull MyEditText etAmount,
      @NonNull InflateHeaderWithTitleBinding header, @NonNull ImageView imgPin,
      @NonNull LinearLayout layoutOneTouch, @NonNull LinearLayout layoutOther,
      @NonNull LinearLayout layoutPendingBalance, @NonNull LinearLayout llSignaturePanel,
      @NonNull MyButton loadFundsBtn, @NonNull LinearLayout lvLoadMoney,
      @NonNull LinearLayout lvSms, @NonNull MyTextView oneTouchTxt, @NonNull MyTextView otherTxt,
      @NonNull RelativeLayout rlRefresh, @NonNull MyTextView signHereTv,
      @NonNull SignaturePad signatureView, @NonNull MyTextView tvCost,
      @NonNull MyTextView tvDelivery, @NonNull MyTextView tvLoadLimit,
      @NonNull MyTextView txtAccDropdown, @NonNull MyTextView txtLoadFrom,
      @NonNull MyEditText txtLoadFromNumber, @NonNull MyTextView txtTransactionType,
      @NonNull View viewAmount, @NonNull View viewCvv, @NonNull View viewDescription,
      @NonNull View viewMwBack, @NonNull View viewPin) {
    this.rootView = rootView;
    this.accDropdownLayout = accDropdownLayout;
    this.charityInfo = charityInfo;
    this.checkImage = checkImage;
    this.checkImageLayout = checkImageLayout;
    this.cvvLayout = cvvLayout;
    this.entrCvv = entrCvv;
    this.entrDescription = entrDescription;
    this.entrPin = entrPin;
    this.etAmount = etAmount;
    this.header = header;
    this.imgPin = imgPin;
    this.layoutOneTouch = layoutOneTouch;
    this.layoutOther = layoutOther;
    this.layoutPendingBalance = layoutPendingBalance;
    this.llSignaturePanel = llSignaturePanel;
    this.loadFundsBtn = loadFundsBtn;
    this.lvLoadMoney = lvLoadMoney;
    this.lvSms = lvSms;
    this.oneTouchTxt = oneTouchTxt;
    this.otherTxt = otherTxt;
    this.rlRefresh = rlRefresh;
    this.signHereTv = signHereTv;
    this.signatureView = signatureView;
    this.tvCost = tvCost;
    this.tvDelivery = tvDelivery;
    this.tvLoadLimit = tvLoadLimit;
    this.txtAccDropdown = txtAccDropdown;
    this.txtLoadFrom = txtLoadFrom;
    this.txtLoadFromNumber = txtLoadFromNumber;
    this.txtTransactionType = txtTransactionType;
    this.viewAmount = viewAmount;
    this.viewCvv = viewCvv;
    this.viewDescription = viewDescription;
    this.viewMwBack = viewMwBack;
    this.viewPin = viewPin;
  }

  /**
   * Returns the same root instance that bind received, which is what a fragment hands back as its
   * content view.
   */
  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  /**
   * Inflates without a parent, so the layout_ attributes on the XML root have no parent to resolve
   * against and the view is returned detached.
   */
  @NonNull
  public static FragmentLoadMoneyNewBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentLoadMoneyNewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing false keeps the inflater from attaching the view itself, while a non-null parent
    // still lets it build matching LayoutParams for the root; attaching, if wanted, happens in the
    // next step.
    View root = inflater.inflate(R.layout.fragment_load_money_new, parent, false);
    // With attachToParent true the parent must not be null, since addView is then called on it
    // directly.
    if (attachToParent) {
      parent.addView(root);
    }
    // Running bind on the detached or newly added root gives the same result either way, because
    // lookups search only this root and its descendants.
    return bind(root);
  }

  /**
   * Walks a fixed list of ids with findViewById, which searches the root and its descendants. It
   * returns a new binding only when every lookup succeeds, and a failed lookup leaves the labeled
   * block at once, so later ids are never tried.
   */
  @NonNull
  public static FragmentLoadMoneyNewBinding bind(@NonNull View rootView) {
    // Holds the id of the lookup in progress, so after a break it names exactly the view that was
    // not found.
    int id;
    // The labeled block lets any failed lookup jump straight past the return to the error code
    // below with a plain break.
    missingId: {
      id = R.id.acc_dropdown_layout;
      LinearLayout accDropdownLayout = rootView.findViewById(id);
      if (accDropdownLayout == null) {
        break missingId;
      }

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

      id = R.id.cvv_layout;
      LinearLayout cvvLayout = rootView.findViewById(id);
      if (cvvLayout == null) {
        break missingId;
      }

      id = R.id.entr_cvv;
      MyEditText entrCvv = rootView.findViewById(id);
      if (entrCvv == null) {
        break missingId;
      }

      id = R.id.entr_description;
      MyEditText entrDescription = rootView.findViewById(id);
      if (entrDescription == null) {
        break missingId;
      }

      id = R.id.entr_pin;
      MyEditText entrPin = rootView.findViewById(id);
      if (entrPin == null) {
        break missingId;
      }

      id = R.id.et_amount;
      MyEditText etAmount = rootView.findViewById(id);
      if (etAmount == null) {
        break missingId;
      }

      // The header is fetched as a plain View because its binding, not the view, is what gets
      // stored; it still has to exist, like every other entry.
      id = R.id.header;
      View header = rootView.findViewById(id);
      if (header == null) {
        break missingId;
      }
      // Wraps the found header view in its own binding, and that binding object is what the
      // constructor receives in place of the raw view.
      InflateHeaderWithTitleBinding binding_header = InflateHeaderWithTitleBinding.bind(header);

      id = R.id.img_pin;
      ImageView imgPin = rootView.findViewById(id);
      if (imgPin == null) {
        break missingId;
      }

      id = R.id.layout_oneTouch;
      LinearLayout layoutOneTouch = rootView.findViewById(id);
      if (layoutOneTouch == null) {
        break missingId;
      }

      id = R.id.layout_other;
      LinearLayout layoutOther = rootView.findViewById(id);
      if (layoutOther == null) {
        break missingId;
      }

      id = R.id.layout_pending_balance;
      LinearLayout layoutPendingBalance = rootView.findViewById(id);
      if (layoutPendingBalance == null) {
        break missingId;
      }

      id = R.id.ll_signature_panel;
      LinearLayout llSignaturePanel = rootView.findViewById(id);
      if (llSignaturePanel == null) {
        break missingId;
      }

      id = R.id.load_funds_btn;
      MyButton loadFundsBtn = rootView.findViewById(id);
      if (loadFundsBtn == null) {
        break missingId;
      }

      id = R.id.lv_loadMoney;
      LinearLayout lvLoadMoney = rootView.findViewById(id);
      if (lvLoadMoney == null) {
        break missingId;
      }

      id = R.id.lv_sms;
      LinearLayout lvSms = rootView.findViewById(id);
      if (lvSms == null) {
        break missingId;
      }

      id = R.id.one_touch_txt;
      MyTextView oneTouchTxt = rootView.findViewById(id);
      if (oneTouchTxt == null) {
        break missingId;
      }

      id = R.id.other_txt;
      MyTextView otherTxt = rootView.findViewById(id);
      if (otherTxt == null) {
        break missingId;
      }

      id = R.id.rl_refresh;
      RelativeLayout rlRefresh = rootView.findViewById(id);
      if (rlRefresh == null) {
        break missingId;
      }

      id = R.id.sign_here_tv;
      MyTextView signHereTv = rootView.findViewById(id);
      if (signHereTv == null) {
        break missingId;
      }

      id = R.id.signature_view;
      SignaturePad signatureView = rootView.findViewById(id);
      if (signatureView == null) {
        break missingId;
      }

      id = R.id.tvCost;
      MyTextView tvCost = rootView.findViewById(id);
      if (tvCost == null) {
        break missingId;
      }

      id = R.id.tvDelivery;
      MyTextView tvDelivery = rootView.findViewById(id);
      if (tvDelivery == null) {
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

      id = R.id.txt_loadFrom;
      MyTextView txtLoadFrom = rootView.findViewById(id);
      if (txtLoadFrom == null) {
        break missingId;
      }

      id = R.id.txt_loadFromNumber;
      MyEditText txtLoadFromNumber = rootView.findViewById(id);
      if (txtLoadFromNumber == null) {
        break missingId;
      }

      id = R.id.txt_transaction_type;
      MyTextView txtTransactionType = rootView.findViewById(id);
      if (txtTransactionType == null) {
        break missingId;
      }

      id = R.id.view_amount;
      View viewAmount = rootView.findViewById(id);
      if (viewAmount == null) {
        break missingId;
      }

      id = R.id.view_cvv;
      View viewCvv = rootView.findViewById(id);
      if (viewCvv == null) {
        break missingId;
      }

      id = R.id.view_description;
      View viewDescription = rootView.findViewById(id);
      if (viewDescription == null) {
        break missingId;
      }

      id = R.id.view_mwBack;
      View viewMwBack = rootView.findViewById(id);
      if (viewMwBack == null) {
        break missingId;
      }

      id = R.id.view_pin;
      View viewPin = rootView.findViewById(id);
      if (viewPin == null) {
        break missingId;
      }

      // The root must itself be a LinearLayout; a root of another type passes every lookup above
      // but fails this cast with a ClassCastException.
      return new FragmentLoadMoneyNewBinding((LinearLayout) rootView, accDropdownLayout,
          charityInfo, checkImage, checkImageLayout, cvvLayout, entrCvv, entrDescription, entrPin,
          etAmount, binding_header, imgPin, layoutOneTouch, layoutOther, layoutPendingBalance,
          llSignaturePanel, loadFundsBtn, lvLoadMoney, lvSms, oneTouchTxt, otherTxt, rlRefresh,
          signHereTv, signatureView, tvCost, tvDelivery, tvLoadLimit, txtAccDropdown, txtLoadFrom,
          txtLoadFromNumber, txtTransactionType, viewAmount, viewCvv, viewDescription, viewMwBack,
          viewPin);
    }
    // Turns the numeric id into its resource name. For example, if every view up to et_amount is
    // found but et_amount is not, id still equals R.id.et_amount and the message ends with the app
    // package followed by ":id/et_amount".
    String missingId = rootView.getResources().getResourceName(id);
    // Reports the absent view as a NullPointerException so that the failure names the layout entry
    // instead of surfacing later as a null field.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
