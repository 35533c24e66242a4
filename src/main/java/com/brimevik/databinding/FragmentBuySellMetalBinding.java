/*
 * Holds typed references to the views of the fragment_buy_sell_metal layout, whose root is a
 * FrameLayout. Callers get an instance either from inflate, which inflates the layout and hands
 * its root to bind, or by calling bind on a view that is already inflated. bind looks up 42 views
 * by id in a fixed order and stops at the first one that is absent, throwing a
 * NullPointerException that names that id. Only when every lookup succeeds does it call the
 * private constructor, which copies each view into a public final field; after that the instance
 * keeps no other state.
 */
package com.brimevik.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ScrollView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

import com.brimevik.R;
import com.brimevik.customui.MyButton;
import com.brimevik.customui.MyEditText;
import com.brimevik.customui.MyTextView;

/**
 * Implements ViewBinding, whose contract is only getRoot; callers do their real work through the
 * public final fields, which they read directly once the instance exists.
 */
public final class FragmentBuySellMetalBinding implements ViewBinding {
  /**
   * Kept private and exposed through getRoot; it is the same object bind received, cast to
   * FrameLayout.
   */
  @NonNull
  private final FrameLayout rootView;

  /**
   * Each public field below is assigned once in the constructor from a lookup that bind has
   * already checked, so none of them is null on a constructed instance.
   */
  @NonNull
  public final MyButton btnSubmit;

  @NonNull
  public final MyTextView buySell;

  @NonNull
  public final MyTextView cryptoSymbol;

  @NonNull
  public final MyTextView custCurrency;

  @NonNull
  public final LinearLayout debitCardLayout;

  @NonNull
  public final ImageView dropDownView;

  /**
   * etAmount, etMetalQty and etPin come from three separate ids, and bind requires all three;
   * findViewById finds views whatever their visibility, so hiding one in the layout does not make
   * it optional.
   */
  @NonNull
  public final MyEditText etAmount;

  @NonNull
  public final MyEditText etMetalQty;

  @NonNull
  public final MyEditText etPin;

  @NonNull
  public final LinearLayout expiryDateLayout;

  @NonNull
  public final MyTextView loadmths;

  /**
   * metalList and metalListSell come from separate ids, metal_list and metal_listSell, and bind
   * requires both.
   */
  @NonNull
  public final RecyclerView metalList;

  @NonNull
  public final RecyclerView metalListSell;

  @NonNull
  public final MyTextView metalPrice;

  @NonNull
  public final MyTextView receiptHeaderText;

  @NonNull
  public final MyTextView receiptTitlePrice;

  @NonNull
  public final MyTextView receiptTitleUnit;

  @NonNull
  public final MyTextView repeatBiweekly;

  @NonNull
  public final ImageView repeatCheckboxImage;

  @NonNull
  public final LinearLayout repeatCheckboxLayout;

  @NonNull
  public final MyTextView repeatDaily;

  @NonNull
  public final MyTextView repeatMonthly;

  @NonNull
  public final MyTextView repeatWeekly;

  /**
   * Typed as the platform ScrollView, so the view at R.id.scrollView must be a ScrollView or a
   * subclass of it.
   */
  @NonNull
  public final ScrollView scrollView;

  @NonNull
  public final MyTextView selectedCryptoPrice;

  @NonNull
  public final MyTextView selectedCryptoSymbol;

  @NonNull
  public final MyTextView selectedPaymentmenthod;

  @NonNull
  public final LinearLayout transDateLayout;

  @NonNull
  public final LinearLayout transTimeLayout;

  @NonNull
  public final MyTextView tvBuy;

  @NonNull
  public final MyTextView tvMobileBalance;

  @NonNull
  public final MyTextView tvPaymentMethod;

  @NonNull
  public final MyTextView tvRepeatBuySell;

  @NonNull
  public final MyTextView tvSelectedMetalsName;

  @NonNull
  public final MyTextView tvSelectedMetalsUnit;

  @NonNull
  public final MyTextView tvSell;

  @NonNull
  public final MyTextView tvSellValue;

  @NonNull
  public final MyTextView tvTotal;

  @NonNull
  public final MyTextView tvTransactionFee;

  @NonNull
  public final MyTextView txtLoadto;

  @NonNull
  public final MyTextView txtTransactionDate;

  @NonNull
  public final MyTextView txtTransactionTime;

  /**
   * Private, so bind is the only way to build an instance, and bind has already rejected every
   * null argument; the constructor itself checks nothing.
   */
  private FragmentBuySellMetalBinding(@NonNull FrameLayout rootView,
      @NonNull MyButton btnSubmit, @NonNull MyTextView buySell, @NonNull MyTextView cryptoSymbol,
      @NonNull MyTextView custCurrency, @NonNull LinearLayout debitCardLayout,
      @NonNull ImageView dropDownView, @NonNull MyEditText etAmount, @NonNull MyEditText etMetalQty,
      @NonNull MyEditText etPin, @NonNull LinearLayout expiryDateLayout,
      @NonNull MyTextView loadmths, @NonNull RecyclerView metalList,
      @NonNull RecyclerView metalListSell, @NonNull MyTextView metalPrice,
      @NonNull MyTextView receiptHeaderText, @NonNull MyTextView receiptTitlePrice,
      @NonNull MyTextView receiptTitleUnit, @NonNull MyTextView repeatBiweekly,
      @NonNull ImageView repeatCheckboxImage, @NonNull LinearLayout repeatCheckboxLayout,
      @NonNull MyTextView repeatDaily, @NonNull MyTextView repeatMonthly,
      @NonNull MyTextView repeatWeekly, @NonNull ScrollView scrollView,
      @NonNull MyTextView selectedCryptoPrice, @NonNull MyTextView selectedCryptoSymbol,
      @NonNull MyTextView selectedPaymentmenthod, @NonNull LinearLayout transDateLayout,
      @NonNull LinearLayout transTimeLayout, @NonNull MyTextView tvBuy,
      @NonNull MyTextView tvMobileBalance, @NonNull MyTextView tvPaymentMethod,
      @NonNull MyTextView tvRepeatBuySell, @NonNull MyTextView tvSelectedMetalsName,
      @NonNull MyTextView tvSelectedMetalsUnit, @NonNull MyTextView tvSell,
      @NonNull MyTextView tvSellValue, @NonNull MyTextView tvTotal,
      @NonNull MyTextView tvTransactionFee, @NonNull MyTextView txtLoadto,
      @NonNull MyTextView txtTransactionDate, @NonNull MyTextView txtTransactionTime) {
    // These are plain assignments in parameter order. Adding a view means adding a field, a
    // constructor parameter, an assignment here, a lookup in bind and an argument in bind's final
    // constructor call, and the last two must line up position by position.
    this.rootView = rootView;
    this.btnSubmit = btnSubmit;
    this.buySell = buySell;
    this.cryptoSymbol = cryptoSymbol;
    this.custCurrency = custCurrency;
    this.debitCardLayout = debitCardLayout;
    this.dropDownView = dropDownView;
    this.etAmount = etAmount;
    this.etMetalQty = etMetalQty;
    this.etPin = etPin;
    this.expiryDateLayout = expiryDateLayout;
    this.loadmths = loadmths;
    this.metalList = metalList;
    this.metalListSell = metalListSell;
    this.metalPrice = metalPrice;
    this.receiptHeaderText = receiptHeaderText;
    this.receiptTitlePrice = receiptTitlePrice;
    this.receiptTitleUnit = receiptTitleUnit;
    this.repeatBiweekly = repeatBiweekly;
    this.repeatCheckboxImage = repeatCheckboxImage;
    this.repeatCheckboxLayout = repeatCheckboxLayout;
    this.repeatDaily = repeatDaily;
    this.repeatMonthly = repeatMonthly;
    this.repeatWeekly = repeatWeekly;
    this.scrollView = scrollView;
    this.selectedCryptoPrice = selectedCryptoPrice;
    this.selectedCryptoSymbol = selectedCryptoSymbol;
    this.selectedPaymentmenthod = selectedPaymentmenthod;
    this.transDateLayout = transDateLayout;
    this.transTimeLayout = transTimeLayout;
    this.tvBuy = tvBuy;
    this.tvMobileBalance = tvMobileBalance;
    this.tvPaymentMethod = tvPaymentMethod;
    this.tvRepeatBuySell = tvRepeatBuySell;
    this.tvSelectedMetalsName = tvSelectedMetalsName;
    this.tvSelectedMetalsUnit = tvSelectedMetalsUnit;
    this.tvSell = tvSell;
    this.tvSellValue = tvSellValue;
    this.tvTotal = tvTotal;
    this.tvTransactionFee = tvTransactionFee;
    this.txtLoadto = txtLoadto;
    this.txtTransactionDate = txtTransactionDate;
    this.txtTransactionTime = txtTransactionTime;
  }

  /**
   * Returns the FrameLayout that bind received. The return type is narrower than the View in
   * ViewBinding, so callers need no cast to use it as a FrameLayout.
   */
  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  /**
   * Convenience overload that passes a null parent and no attaching. With no parent, the root
   * element's layout_ attributes have nothing to build LayoutParams from, so the caller must lay
   * the root out itself.
   */
  @NonNull
  public static FragmentBuySellMetalBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * Inflates fragment_buy_sell_metal and binds it. parent may be null only when attachToParent is
   * false, because the attach step calls addView on it.
   */
  @NonNull
  public static FragmentBuySellMetalBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passes false as the attach flag, so inflate returns the layout's own root and not parent.
    // parent is still passed so that the root gets LayoutParams suited to it.
    View root = inflater.inflate(R.layout.fragment_buy_sell_metal, parent, false);
    // Attaching is done by hand after inflation, so root still points at the layout's own top view
    // when bind receives it.
    if (attachToParent) {
      parent.addView(root);
    }
    // bind can still throw if the layout lacks a required id; when attachToParent is true, the
    // view has already been added to parent by the time that happens.
    return bind(root);
  }

  /**
   * Accepts any inflated view whose root is a FrameLayout and that contains every required id.
   * findViewById searches the root and all its descendants, so the views need not be direct
   * children.
   */
  @NonNull
  public static FragmentBuySellMetalBinding bind(@NonNull View rootView) {
    // Each lookup records its id first so a missing view can be named in the exception.
    int id;
    // The labeled block is the single failure exit: each break jumps past the return to the
    // exception code after the block, so no half-filled binding is ever built.
    missingId: {
      id = R.id.btn_submit;
      // findViewById is generic, so the result is assigned to MyButton without a visible cast. A
      // view with this id but of another class throws ClassCastException here instead of breaking
      // out.
      MyButton btnSubmit = rootView.findViewById(id);
      if (btnSubmit == null) {
        break missingId;
      }

      id = R.id.buy_sell;
      MyTextView buySell = rootView.findViewById(id);
      if (buySell == null) {
        break missingId;
      }

      // For example, if the layout has btn_submit and buy_sell but not crypto_symbol, the break
      // runs with id holding R.id.crypto_symbol, and the exception message ends with that
      // resource's name.
      id = R.id.crypto_symbol;
      MyTextView cryptoSymbol = rootView.findViewById(id);
      if (cryptoSymbol == null) {
        break missingId;
      }

      id = R.id.cust_currency;
      MyTextView custCurrency = rootView.findViewById(id);
      if (custCurrency == null) {
        break missingId;
      }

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

      id = R.id.et_amount;
      MyEditText etAmount = rootView.findViewById(id);
      if (etAmount == null) {
        break missingId;
      }

      id = R.id.et_metal_qty;
      MyEditText etMetalQty = rootView.findViewById(id);
      if (etMetalQty == null) {
        break missingId;
      }

      id = R.id.et_pin;
      MyEditText etPin = rootView.findViewById(id);
      if (etPin == null) {
        break missingId;
      }

      id = R.id.expiry_date_layout;
      LinearLayout expiryDateLayout = rootView.findViewById(id);
      if (expiryDateLayout == null) {
        break missingId;
      }

      id = R.id.loadmths;
      MyTextView loadmths = rootView.findViewById(id);
      if (loadmths == null) {
        break missingId;
      }

      id = R.id.metal_list;
      // These lookups only check that the view is present. This class sets no adapter or layout
      // manager on either list.
      RecyclerView metalList = rootView.findViewById(id);
      if (metalList == null) {
        break missingId;
      }

      id = R.id.metal_listSell;
      RecyclerView metalListSell = rootView.findViewById(id);
      if (metalListSell == null) {
        break missingId;
      }

      id = R.id.metal_price;
      MyTextView metalPrice = rootView.findViewById(id);
      if (metalPrice == null) {
        break missingId;
      }

      id = R.id.receipt_header_text;
      MyTextView receiptHeaderText = rootView.findViewById(id);
      if (receiptHeaderText == null) {
        break missingId;
      }

      id = R.id.receipt_title_price;
      MyTextView receiptTitlePrice = rootView.findViewById(id);
      if (receiptTitlePrice == null) {
        break missingId;
      }

      id = R.id.receipt_title_unit;
      MyTextView receiptTitleUnit = rootView.findViewById(id);
      if (receiptTitleUnit == null) {
        break missingId;
      }

      id = R.id.repeat_biweekly;
      MyTextView repeatBiweekly = rootView.findViewById(id);
      if (repeatBiweekly == null) {
        break missingId;
      }

      id = R.id.repeatCheckboxImage;
      ImageView repeatCheckboxImage = rootView.findViewById(id);
      if (repeatCheckboxImage == null) {
        break missingId;
      }

      id = R.id.repeatCheckboxLayout;
      LinearLayout repeatCheckboxLayout = rootView.findViewById(id);
      if (repeatCheckboxLayout == null) {
        break missingId;
      }

      id = R.id.repeat_daily;
      MyTextView repeatDaily = rootView.findViewById(id);
      if (repeatDaily == null) {
        break missingId;
      }

      id = R.id.repeat_monthly;
      MyTextView repeatMonthly = rootView.findViewById(id);
      if (repeatMonthly == null) {
        break missingId;
      }

      id = R.id.repeat_weekly;
      MyTextView repeatWeekly = rootView.findViewById(id);
      if (repeatWeekly == null) {
        break missingId;
      }

      id = R.id.scrollView;
      ScrollView scrollView = rootView.findViewById(id);
      if (scrollView == null) {
        break missingId;
      }

      id = R.id.selected_crypto_price;
      MyTextView selectedCryptoPrice = rootView.findViewById(id);
      if (selectedCryptoPrice == null) {
        break missingId;
      }

      id = R.id.selected_crypto_symbol;
      MyTextView selectedCryptoSymbol = rootView.findViewById(id);
      if (selectedCryptoSymbol == null) {
        break missingId;
      }

      id = R.id.selected_paymentmenthod;
      MyTextView selectedPaymentmenthod = rootView.findViewById(id);
      if (selectedPaymentmenthod == null) {
        break missingId;
      }

      id = R.id.trans_date_layout;
      LinearLayout transDateLayout = rootView.findViewById(id);
      if (transDateLayout == null) {
        break missingId;
      }

      id = R.id.trans_time_layout;
      LinearLayout transTimeLayout = rootView.findViewById(id);
      if (transTimeLayout == null) {
        break missingId;
      }

      id = R.id.tv_buy;
      MyTextView tvBuy = rootView.findViewById(id);
      if (tvBuy == null) {
        break missingId;
      }

      id = R.id.tv_MobileBalance;
      MyTextView tvMobileBalance = rootView.findViewById(id);
      if (tvMobileBalance == null) {
        break missingId;
      }

      id = R.id.tv_payment_method;
      MyTextView tvPaymentMethod = rootView.findViewById(id);
      if (tvPaymentMethod == null) {
        break missingId;
      }

      id = R.id.tvRepeatBuySell;
      MyTextView tvRepeatBuySell = rootView.findViewById(id);
      if (tvRepeatBuySell == null) {
        break missingId;
      }

      id = R.id.tv_selected_metals_name;
      MyTextView tvSelectedMetalsName = rootView.findViewById(id);
      if (tvSelectedMetalsName == null) {
        break missingId;
      }

      id = R.id.tv_selected_metals_unit;
      MyTextView tvSelectedMetalsUnit = rootView.findViewById(id);
      if (tvSelectedMetalsUnit == null) {
        break missingId;
      }

      id = R.id.tv_sell;
      MyTextView tvSell = rootView.findViewById(id);
      if (tvSell == null) {
        break missingId;
      }

      id = R.id.tv_sellValue;
      MyTextView tvSellValue = rootView.findViewById(id);
      if (tvSellValue == null) {
        break missingId;
      }

      id = R.id.tv_total;
      MyTextView tvTotal = rootView.findViewById(id);
      if (tvTotal == null) {
        break missingId;
      }

      id = R.id.tv_transaction_fee;
      MyTextView tvTransactionFee = rootView.findViewById(id);
      if (tvTransactionFee == null) {
        break missingId;
      }

      id = R.id.txt_loadto;
      MyTextView txtLoadto = rootView.findViewById(id);
      if (txtLoadto == null) {
        break missingId;
      }

      id = R.id.txt_transaction_date;
      MyTextView txtTransactionDate = rootView.findViewById(id);
      if (txtTransactionDate == null) {
        break missingId;
      }

      id = R.id.txt_transaction_time;
      MyTextView txtTransactionTime = rootView.findViewById(id);
      if (txtTransactionTime == null) {
        break missingId;
      }

      // The cast to FrameLayout is reached only after all 42 lookups succeed; a root of another
      // type fails here with ClassCastException, not with the missing-id exception.
      return new FragmentBuySellMetalBinding((FrameLayout) rootView, btnSubmit, buySell,
          cryptoSymbol, custCurrency, debitCardLayout, dropDownView, etAmount, etMetalQty, etPin,
          expiryDateLayout, loadmths, metalList, metalListSell, metalPrice, receiptHeaderText,
          receiptTitlePrice, receiptTitleUnit, repeatBiweekly, repeatCheckboxImage,
          repeatCheckboxLayout, repeatDaily, repeatMonthly, repeatWeekly, scrollView,
          selectedCryptoPrice, selectedCryptoSymbol, selectedPaymentmenthod, transDateLayout,
          transTimeLayout, tvBuy, tvMobileBalance, tvPaymentMethod, tvRepeatBuySell,
          tvSelectedMetalsName, tvSelectedMetalsUnit, tvSell, tvSellValue, tvTotal,
          tvTransactionFee, txtLoadto, txtTransactionDate, txtTransactionTime);
    }
    // getResourceName returns the package-qualified name in the form package:id/entry, so the
    // message names the exact id and not a raw integer.
    String missingId = rootView.getResources().getResourceName(id);
    // Throwing instead of returning null means callers never receive a binding with absent views;
    // the message is the fixed prefix joined to the resource name.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
