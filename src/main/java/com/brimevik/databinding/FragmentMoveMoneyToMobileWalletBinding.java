/*
 * Binds the views of the fragment_move_money_to_mobile_wallet layout to typed final fields, a
 * smaller set than the debit-card binding holds. Both inflate methods funnel into bind, which
 * looks up each required id under the root in a fixed order, wraps the header view in an
 * InflateHeaderForDebitCardBinding, and passes everything to the private constructor. A missing
 * view ends the lookup at once and throws a NullPointerException carrying that view's resource
 * name.
 */
package com.brimevik.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.brimevik.R;
import com.brimevik.customui.ActionEditText;
import com.brimevik.customui.MyButton;
import com.brimevik.customui.MyEditText;
import com.brimevik.customui.MyTextView;

public final class FragmentMoveMoneyToMobileWalletBinding implements ViewBinding {
  /**
   * Exposed only via getRoot; bind casts the root it receives to LinearLayout, so the layout's top
   * element must be one or binding fails with ClassCastException.
   */
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final LinearLayout debitCardLayout;

  @NonNull
  public final ImageView dropDownView;

  /**
   * An edit field here, though the debit-card binding types the view with the same id as
   * MyTextView.
   */
  @NonNull
  public final MyEditText etAccMobile;

  @NonNull
  public final MyEditText etAmount;

  @NonNull
  public final ActionEditText etDescription;

  @NonNull
  public final MyEditText etPin;

  /**
   * A nested binding over the header view, typed differently from the debit-card binding's header
   * even though both look up the same id header.
   */
  @NonNull
  public final InflateHeaderForDebitCardBinding header;

  @NonNull
  public final ImageView imgPin;

  @NonNull
  public final LinearLayout lvMoveMoneyWallet;

  @NonNull
  public final MyButton requestFundsBtn;

  @NonNull
  public final MyTextView txtAvailableBalance;

  @NonNull
  public final View viewAmount;

  @NonNull
  public final View viewDescription;

  @NonNull
  public final View viewMobile;

  @NonNull
  public final View viewPin;

  /**
   * Reachable only from bind, which guarantees non-null arguments; each field is assigned once
   * here and never reassigned.
   */
  private FragmentMoveMoneyToMobileWalletBinding(@NonNull LinearLayout rootView,
      @NonNull LinearLayout debitCardLayout, @NonNull ImageView dropDownView,
      @NonNull MyEditText etAccMobile, @NonNull MyEditText etAmount,
      @NonNull ActionEditText etDescription, @NonNull MyEditText etPin,
      @NonNull InflateHeaderForDebitCardBinding header, @NonNull ImageView imgPin,
      @NonNull LinearLayout lvMoveMoneyWallet, @NonNull MyButton requestFundsBtn,
      @NonNull MyTextView txtAvailableBalance, @NonNull View viewAmount,
      @NonNull View viewDescription, @NonNull View viewMobile, @NonNull View viewPin) {
    this.rootView = rootView;
    this.debitCardLayout = debitCardLayout;
    this.dropDownView = dropDownView;
    this.etAccMobile = etAccMobile;
    this.etAmount = etAmount;
    this.etDescription = etDescription;
    this.etPin = etPin;
    this.header = header;
    this.imgPin = imgPin;
    this.lvMoveMoneyWallet = lvMoveMoneyWallet;
    this.requestFundsBtn = requestFundsBtn;
    this.txtAvailableBalance = txtAvailableBalance;
    this.viewAmount = viewAmount;
    this.viewDescription = viewDescription;
    this.viewMobile = viewMobile;
    this.viewPin = viewPin;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentMoveMoneyToMobileWalletBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentMoveMoneyToMobileWalletBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is always false here; the parent, when given, only supplies layout parameters,
    // and attaching is done below by hand, which needs a non-null parent whenever attachToParent
    // is true.
    View root = inflater.inflate(R.layout.fragment_move_money_to_mobile_wallet, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * The first match of each id in rootView's subtree wins, and lookups stop at the first missing
   * id, so one call reports at most one missing view. For example, with lv_moveMoneyWallet absent,
   * id holds R.id.lv_moveMoneyWallet at the break and request_funds_btn onward are never checked.
   */
  @NonNull
  public static FragmentMoveMoneyToMobileWalletBinding bind(@NonNull View rootView) {
    // Each lookup records its id first, so a missing view can be reported by name.
    int id;
    missingId: {
      id = R.id.debit_card_layout;
      LinearLayout debitCardLayout = rootView.findViewById(id);
      if (debitCardLayout == null) {
        break missingId;
      }

      id = R.id.dropDownView;
      ImageView dropDownView = rootView.findViewById(id);
      if (dropDownView == null) {
        break missingId;
      }

      id = R.id.et_acc_mobile;
      MyEditText etAccMobile = rootView.findViewById(id);
      if (etAccMobile == null) {
        break missingId;
      }

      id = R.id.et_amount;
      MyEditText etAmount = rootView.findViewById(id);
      if (etAmount == null) {
        break missingId;
      }

      id = R.id.et_description;
      ActionEditText etDescription = rootView.findViewById(id);
      if (etDescription == null) {
        break missingId;
      }

      id = R.id.et_pin;
      MyEditText etPin = rootView.findViewById(id);
      if (etPin == null) {
        break missingId;
      }

      id = R.id.header;
      View header = rootView.findViewById(id);
      if (header == null) {
        break missingId;
      }
      // The header is only checked for presence here; resolving its children is left to
      // InflateHeaderForDebitCardBinding.bind, with the header view as its root.
      InflateHeaderForDebitCardBinding binding_header = InflateHeaderForDebitCardBinding.bind(header);

      id = R.id.img_pin;
      ImageView imgPin = rootView.findViewById(id);
      if (imgPin == null) {
        break missingId;
      }

      id = R.id.lv_moveMoneyWallet;
      LinearLayout lvMoveMoneyWallet = rootView.findViewById(id);
      if (lvMoveMoneyWallet == null) {
        break missingId;
      }

      id = R.id.request_funds_btn;
      MyButton requestFundsBtn = rootView.findViewById(id);
      if (requestFundsBtn == null) {
        break missingId;
      }

      id = R.id.txt_available_balance;
      MyTextView txtAvailableBalance = rootView.findViewById(id);
      if (txtAvailableBalance == null) {
        break missingId;
      }

      id = R.id.view_amount;
      View viewAmount = rootView.findViewById(id);
      if (viewAmount == null) {
        break missingId;
      }

      id = R.id.view_description;
      View viewDescription = rootView.findViewById(id);
      if (viewDescription == null) {
        break missingId;
      }

      id = R.id.view_mobile;
      View viewMobile = rootView.findViewById(id);
      if (viewMobile == null) {
        break missingId;
      }

      id = R.id.view_pin;
      View viewPin = rootView.findViewById(id);
      if (viewPin == null) {
        break missingId;
      }

      // Arguments must follow the constructor's order; many share a type such as View or
      // MyEditText, so a swap would compile and bind the wrong view without any error.
      return new FragmentMoveMoneyToMobileWalletBinding((LinearLayout) rootView, debitCardLayout,
          dropDownView, etAccMobile, etAmount, etDescription, etPin, binding_header, imgPin,
          lvMoveMoneyWallet, requestFundsBtn, txtAvailableBalance, viewAmount, viewDescription,
          viewMobile, viewPin);
    }
    // Reached only through a break, so id names the view that was not found; getResourceName gives
    // its full package:type/entry form for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
