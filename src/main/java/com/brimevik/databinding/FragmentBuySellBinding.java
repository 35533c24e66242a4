/*
 * Ties the views of the fragment_buy_sell layout to typed, final fields, so callers can reach each
 * view without doing their own id lookups. Either inflate method builds the layout, can add it to
 * a parent, and hands the layout root to bind. bind finds each child view by id in a fixed order
 * and passes them, with the root, to the private constructor. If any lookup returns null, bind
 * throws instead of returning a partial object, so every field of a returned instance is non-null.
 * bind also casts the root to FrameLayout, so a root of any other type fails there.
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
 * Implements ViewBinding, which asks only for getRoot; an instance holds view references and no
 * listeners, state or logic of its own.
 */
public final class FragmentBuySellBinding implements ViewBinding {
  /**
   * The layout's top-level view, kept private and exposed through getRoot; unlike the public
   * fields, it is not found by id but is the view passed to bind, cast to FrameLayout.
   */
  @NonNull
  private final FrameLayout rootView;

  /**
   * Each public field below holds the view bind found under the matching R.id entry; all are
   * final, set once in the constructor, and non-null on any instance bind returns.
   */
  @NonNull
  public final MyTextView btnBuy;

  @NonNull
  public final MyTextView btnSell;

  @NonNull
  public final MyButton btnSubmit;

  @NonNull
  public final MyTextView buySell;

  /**
   * Found by id only; no adapter or layout manager is set here, so the caller has to supply both
   * before this list can show items.
   */
  @NonNull
  public final RecyclerView cryptoList;

  @NonNull
  public final MyTextView cryptoPaymentfee;

  /**
   * Typed as MyEditText rather than MyTextView, like etAmount, etPin, selectedOrderType and
   * selectedTimeInForce; the view under each id has to be an instance of the declared type, or
   * bind fails with ClassCastException.
   */
  @NonNull
  public final MyEditText cryptoPrice;

  @NonNull
  public final MyEditText cryptoQty;

  @NonNull
  public final MyTextView cryptoSymbol;

  @NonNull
  public final MyTextView cryptoTotal;

  @NonNull
  public final MyTextView cryptoTransactionfee;

  @NonNull
  public final MyTextView custCurrency;

  @NonNull
  public final LinearLayout debitCardLayout;

  @NonNull
  public final ImageView dropDownView;

  @NonNull
  public final MyTextView etAccMobile;

  @NonNull
  public final MyEditText etAmount;

  @NonNull
  public final MyEditText etPin;

  @NonNull
  public final LinearLayout expiryDateLayout;

  @NonNull
  public final MyTextView loadmths;

  @NonNull
  public final LinearLayout orderTypeLayOut;

  @NonNull
  public final MyTextView ordertypes;

  @NonNull
  public final MyTextView receiptHeaderText;

  @NonNull
  public final MyTextView receiptTitle1TextText;

  @NonNull
  public final MyTextView receiptTitleText;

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

  @NonNull
  public final ScrollView scrollView;

  @NonNull
  public final LinearLayout selectTimeInForceLayout;

  @NonNull
  public final MyTextView selectedCryptoName;

  @NonNull
  public final MyTextView selectedCryptoPrice;

  @NonNull
  public final MyTextView selectedCryptoSymbol;

  /**
   * An editable field bound next to selectedOrderTypeImage; the binding keeps the two as separate
   * references and links no behaviour between them.
   */
  @NonNull
  public final MyEditText selectedOrderType;

  @NonNull
  public final ImageView selectedOrderTypeImage;

  @NonNull
  public final MyTextView selectedPaymentmenthod;

  @NonNull
  public final MyEditText selectedTimeInForce;

  @NonNull
  public final ImageView selectedTimeInForceImage;

  @NonNull
  public final MyTextView timeinforcelbl;

  @NonNull
  public final LinearLayout transDateLayout;

  @NonNull
  public final LinearLayout transTimeLayout;

  @NonNull
  public final MyTextView tvRepeatBuySell;

  @NonNull
  public final MyTextView txtLoadto;

  @NonNull
  public final MyTextView txtTransactionDate;

  @NonNull
  public final MyTextView txtTransactionTime;

  /**
   * Private, so bind is the only way to obtain an instance. It stores the references it receives
   * without checking them, which is why bind tests every lookup for null first. The parameter
   * order has to match the argument list in bind exactly, because many neighbouring parameters
   * share a type and a swap would still compile.
   */
  private FragmentBuySellBinding(@NonNull FrameLayout rootView, @NonNull MyTextView btnBuy,
      @NonNull MyTextView btnSell, @NonNull MyButton btnSubmit, @NonNull MyTextView buySell,
      @NonNull RecyclerView cryptoList, @NonNull MyTextView cryptoPaymentfee,
      @NonNull MyEditText cryptoPrice, @NonNull MyEditText cryptoQty,
      @NonNull MyTextView cryptoSymbol, @NonNull MyTextView cryptoTotal,
      @NonNull MyTextView cryptoTransactionfee, @NonNull MyTextView custCurrency,
      @NonNull LinearLayout debitCardLayout, @NonNull ImageView dropDownView,
      @NonNull MyTextView etAccMobile, @NonNull MyEditText etAmount, @NonNull MyEditText etPin,
      @NonNull LinearLayout expiryDateLayout, @NonNull MyTextView loadmths,
      @NonNull LinearLayout orderTypeLayOut, @NonNull MyTextView ordertypes,
      @NonNull MyTextView receiptHeaderText, @NonNull MyTextView receiptTitle1TextText,
      @NonNull MyTextView receiptTitleText, @NonNull MyTextView repeatBiweekly,
      @NonNull ImageView repeatCheckboxImage, @NonNull LinearLayout repeatCheckboxLayout,
      @NonNull MyTextView repeatDaily, @NonNull MyTextView repeatMonthly,
      @NonNull MyTextView repeatWeekly, @NonNull ScrollView scrollView,
      @NonNull LinearLayout selectTimeInForceLayout, @NonNull MyTextView selectedCryptoName,
      @NonNull MyTextView selectedCryptoPrice, @NonNull MyTextView selectedCryptoSymbol,
      @NonNull MyEditText selectedOrderType, @NonNull ImageView selectedOrderTypeImage,
      @NonNull MyTextView selectedPaymentmenthod, @NonNull MyEditText selectedTimeInForce,
      @NonNull ImageView selectedTimeInForceImage, @NonNull MyTextView timeinforcelbl,
      @NonNull LinearLayout transDateLayout, @NonNull LinearLayout transTimeLayout,
      @NonNull MyTextView tvRepeatBuySell, @NonNull MyTextView txtLoadto,
      @NonNull MyTextView txtTransactionDate, @NonNull MyTextView txtTransactionTime) {
    this.rootView = rootView;
    this.btnBuy = btnBuy;
    this.btnSell = btnSell;
    this.btnSubmit = btnSubmit;
    this.buySell = buySell;
    this.cryptoList = cryptoList;
    this.cryptoPaymentfee = cryptoPaymentfee;
    this.cryptoPrice = cryptoPrice;
    this.cryptoQty = cryptoQty;
    this.cryptoSymbol = cryptoSymbol;
    this.cryptoTotal = cryptoTotal;
    this.cryptoTransactionfee = cryptoTransactionfee;
    this.custCurrency = custCurrency;
    this.debitCardLayout = debitCardLayout;
    this.dropDownView = dropDownView;
    this.etAccMobile = etAccMobile;
    this.etAmount = etAmount;
    this.etPin = etPin;
    this.expiryDateLayout = expiryDateLayout;
    this.loadmths = loadmths;
    this.orderTypeLayOut = orderTypeLayOut;
    this.ordertypes = ordertypes;
    this.receiptHeaderText = receiptHeaderText;
    this.receiptTitle1TextText = receiptTitle1TextText;
    this.receiptTitleText = receiptTitleText;
    this.repeatBiweekly = repeatBiweekly;
    this.repeatCheckboxImage = repeatCheckboxImage;
    this.repeatCheckboxLayout = repeatCheckboxLayout;
    this.repeatDaily = repeatDaily;
    this.repeatMonthly = repeatMonthly;
    this.repeatWeekly = repeatWeekly;
    this.scrollView = scrollView;
    this.selectTimeInForceLayout = selectTimeInForceLayout;
    this.selectedCryptoName = selectedCryptoName;
    this.selectedCryptoPrice = selectedCryptoPrice;
    this.selectedCryptoSymbol = selectedCryptoSymbol;
    this.selectedOrderType = selectedOrderType;
    this.selectedOrderTypeImage = selectedOrderTypeImage;
    this.selectedPaymentmenthod = selectedPaymentmenthod;
    this.selectedTimeInForce = selectedTimeInForce;
    this.selectedTimeInForceImage = selectedTimeInForceImage;
    this.timeinforcelbl = timeinforcelbl;
    this.transDateLayout = transDateLayout;
    this.transTimeLayout = transTimeLayout;
    this.tvRepeatBuySell = tvRepeatBuySell;
    this.txtLoadto = txtLoadto;
    this.txtTransactionDate = txtTransactionDate;
    this.txtTransactionTime = txtTransactionTime;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    // Returns the same FrameLayout that was passed to bind, narrowing ViewBinding's View return
    // type so callers need no cast.
    return rootView;
  }

  @NonNull
  public static FragmentBuySellBinding inflate(@NonNull LayoutInflater inflater) {
    // Passes no parent and false, so the inflated root gets no layout parameters from a container
    // and is not attached; the caller has to place it in a view hierarchy itself.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentBuySellBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Always inflates with attachToRoot false, even when attachToParent is true, because
    // LayoutInflater then returns the layout's own root instead of the parent, and that root is
    // the view bind needs. Passing parent still lets the inflater build layout parameters for the
    // root that suit the parent's type.
    View root = inflater.inflate(R.layout.fragment_buy_sell, parent, false);
    // Attaching is done by hand after inflation; when attachToParent is true, parent has to be
    // non-null, or addView throws NullPointerException.
    if (attachToParent) {
      parent.addView(root);
    }
    // Binding happens after any attach, so if a view is missing, this throws after the root has
    // already been added to parent.
    return bind(root);
  }

  @NonNull
  public static FragmentBuySellBinding bind(@NonNull View rootView) {
    // Stops at the first missing view; id then holds that view's id.
    int id;
    // A labelled block lets every failed lookup jump straight to the error code below with break,
    // skipping the constructor call; the return inside the block runs only when every lookup
    // succeeds.
    missingId: {
      // Lookups run in this fixed order, and the order decides which id the error reports: if
      // btn_sell and et_pin were both missing, the message would name btn_sell, because its check
      // comes first and ends the search.
      id = R.id.btn_buy;
      // findViewById is generic, so the target type comes from this assignment; if the view under
      // this id is not a MyTextView, a ClassCastException is thrown here and the null check is
      // never reached.
      MyTextView btnBuy = rootView.findViewById(id);
      if (btnBuy == null) {
        break missingId;
      }

      // Every following block repeats the same three steps: record the id, look it up, break out
      // on null. Assigning id before each lookup is what lets the error code name the view that
      // actually failed.
      id = R.id.btn_sell;
      MyTextView btnSell = rootView.findViewById(id);
      if (btnSell == null) {
        break missingId;
      }

      id = R.id.btn_submit;
      MyButton btnSubmit = rootView.findViewById(id);
      if (btnSubmit == null) {
        break missingId;
      }

      id = R.id.buy_sell;
      MyTextView buySell = rootView.findViewById(id);
      if (buySell == null) {
        break missingId;
      }

      id = R.id.crypto_list;
      RecyclerView cryptoList = rootView.findViewById(id);
      if (cryptoList == null) {
        break missingId;
      }

      id = R.id.crypto_paymentfee;
      MyTextView cryptoPaymentfee = rootView.findViewById(id);
      if (cryptoPaymentfee == null) {
        break missingId;
      }

      id = R.id.crypto_price;
      MyEditText cryptoPrice = rootView.findViewById(id);
      if (cryptoPrice == null) {
        break missingId;
      }

      id = R.id.crypto_qty;
      MyEditText cryptoQty = rootView.findViewById(id);
      if (cryptoQty == null) {
        break missingId;
      }

      id = R.id.crypto_symbol;
      MyTextView cryptoSymbol = rootView.findViewById(id);
      if (cryptoSymbol == null) {
        break missingId;
      }

      id = R.id.crypto_total;
      MyTextView cryptoTotal = rootView.findViewById(id);
      if (cryptoTotal == null) {
        break missingId;
      }

      id = R.id.crypto_transactionfee;
      MyTextView cryptoTransactionfee = rootView.findViewById(id);
      if (cryptoTransactionfee == null) {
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

      id = R.id.et_acc_mobile;
      MyTextView etAccMobile = rootView.findViewById(id);
      if (etAccMobile == null) {
        break missingId;
      }

      id = R.id.et_amount;
      MyEditText etAmount = rootView.findViewById(id);
      if (etAmount == null) {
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

      id = R.id.orderTypeLayOut;
      LinearLayout orderTypeLayOut = rootView.findViewById(id);
      if (orderTypeLayOut == null) {
        break missingId;
      }

      id = R.id.ordertypes;
      MyTextView ordertypes = rootView.findViewById(id);
      if (ordertypes == null) {
        break missingId;
      }

      id = R.id.receipt_header_text;
      MyTextView receiptHeaderText = rootView.findViewById(id);
      if (receiptHeaderText == null) {
        break missingId;
      }

      id = R.id.receipt_title1_text_text;
      MyTextView receiptTitle1TextText = rootView.findViewById(id);
      if (receiptTitle1TextText == null) {
        break missingId;
      }

      id = R.id.receipt_title_text;
      MyTextView receiptTitleText = rootView.findViewById(id);
      if (receiptTitleText == null) {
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

      id = R.id.selectTimeInForceLayout;
      LinearLayout selectTimeInForceLayout = rootView.findViewById(id);
      if (selectTimeInForceLayout == null) {
        break missingId;
      }

      id = R.id.selected_crypto_name;
      MyTextView selectedCryptoName = rootView.findViewById(id);
      if (selectedCryptoName == null) {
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

      id = R.id.selectedOrderType;
      MyEditText selectedOrderType = rootView.findViewById(id);
      if (selectedOrderType == null) {
        break missingId;
      }

      id = R.id.selectedOrderTypeImage;
      ImageView selectedOrderTypeImage = rootView.findViewById(id);
      if (selectedOrderTypeImage == null) {
        break missingId;
      }

      id = R.id.selected_paymentmenthod;
      MyTextView selectedPaymentmenthod = rootView.findViewById(id);
      if (selectedPaymentmenthod == null) {
        break missingId;
      }

      id = R.id.selectedTimeInForce;
      MyEditText selectedTimeInForce = rootView.findViewById(id);
      if (selectedTimeInForce == null) {
        break missingId;
      }

      id = R.id.selectedTimeInForceImage;
      ImageView selectedTimeInForceImage = rootView.findViewById(id);
      if (selectedTimeInForceImage == null) {
        break missingId;
      }

      id = R.id.timeinforcelbl;
      MyTextView timeinforcelbl = rootView.findViewById(id);
      if (timeinforcelbl == null) {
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

      id = R.id.tvRepeatBuySell;
      MyTextView tvRepeatBuySell = rootView.findViewById(id);
      if (tvRepeatBuySell == null) {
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

      // The cast to FrameLayout happens only after every child is found, so a hierarchy that has
      // all the ids but a different root type fails here with ClassCastException, not with the
      // missing-view error. The arguments follow the constructor's parameter order one for one.
      return new FragmentBuySellBinding((FrameLayout) rootView, btnBuy, btnSell, btnSubmit, buySell,
          cryptoList, cryptoPaymentfee, cryptoPrice, cryptoQty, cryptoSymbol, cryptoTotal,
          cryptoTransactionfee, custCurrency, debitCardLayout, dropDownView, etAccMobile, etAmount,
          etPin, expiryDateLayout, loadmths, orderTypeLayOut, ordertypes, receiptHeaderText,
          receiptTitle1TextText, receiptTitleText, repeatBiweekly, repeatCheckboxImage,
          repeatCheckboxLayout, repeatDaily, repeatMonthly, repeatWeekly, scrollView,
          selectTimeInForceLayout, selectedCryptoName, selectedCryptoPrice, selectedCryptoSymbol,
          selectedOrderType, selectedOrderTypeImage, selectedPaymentmenthod, selectedTimeInForce,
          selectedTimeInForceImage, timeinforcelbl, transDateLayout, transTimeLayout,
          tvRepeatBuySell, txtLoadto, txtTransactionDate, txtTransactionTime);
    }
    // This turns the numeric id into its full resource name, such as "com.brimevik:id/btn_buy" for
    // the first lookup. The message then names the view rather than showing a raw integer.
    String missingId = rootView.getResources().getResourceName(id);
    // Nothing is returned on failure, so a caller never holds a binding with a null field; the
    // message joins a fixed prefix to the resource name, giving "Missing required view with ID:
    // com.brimevik:id/btn_buy" when the first lookup fails.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
