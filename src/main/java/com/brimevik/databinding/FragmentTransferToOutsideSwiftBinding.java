/*
 * Gives typed, final references to the views of one inflated layout whose root is a LinearLayout,
 * so callers use fields instead of repeated lookups. Either inflate overload inflates the layout
 * resource and hands the root to bind. bind looks up every required child by id in a fixed order,
 * wraps the header subtree in its own nested binding, and passes all references to the private
 * constructor. If any lookup returns null, bind stops at that view and throws a
 * NullPointerException naming its resource id, so a returned instance always has every field set.
 * An instance holds only these final references and keeps no other state.
 */
package com.brimevik.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.brimevik.R;
import com.brimevik.customui.MyButton;
import com.brimevik.customui.MyEditText;
import com.brimevik.customui.MyTextView;

/**
 * Implementing ViewBinding lets code that knows only the interface still reach the root through
 * getRoot.
 */
public final class FragmentTransferToOutsideSwiftBinding implements ViewBinding {
  /**
   * Root of the bound hierarchy, kept private and exposed through getRoot; bind casts the given
   * view to LinearLayout to fill it, so a root of any other type fails there with
   * ClassCastException.
   */
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final LinearLayout accountTypeLayout;

  @NonNull
  public final MyTextView availableBalance;

  @NonNull
  public final LinearLayout availableBalanceLayout;

  @NonNull
  public final MyButton buttonSendMoney;

  @NonNull
  public final MyTextView cryptoBalance;

  @NonNull
  public final MyEditText edtAccountNumber;

  @NonNull
  public final MyEditText edtAddressOne;

  @NonNull
  public final MyEditText edtAddressTwo;

  @NonNull
  public final MyEditText edtAmount;

  @NonNull
  public final MyEditText edtCity;

  @NonNull
  public final MyEditText edtDescription;

  @NonNull
  public final MyEditText edtNameOnAccount;

  @NonNull
  public final MyEditText edtOtherDescription;

  @NonNull
  public final MyEditText edtPin;

  @NonNull
  public final MyEditText edtPostalCode;

  @NonNull
  public final MyEditText edtShortCode;

  @NonNull
  public final MyEditText edtSwiftNumber;

  /**
   * A nested binding over the header subtree rather than a view, so the header's own children are
   * reached through this object and not through fields of this class.
   */
  @NonNull
  public final InflateHeaderWithTitleBinding header;

  @NonNull
  public final LinearLayout layoutAvailableBalance;

  @NonNull
  public final LinearLayout layoutCryptoBalance;

  @NonNull
  public final LinearLayout layoutPendingBalance;

  @NonNull
  public final LinearLayout lvSwift;

  @NonNull
  public final MyTextView myTextView3;

  @NonNull
  public final MyTextView pendingBalance;

  @NonNull
  public final MyTextView pendingText;

  @NonNull
  public final LinearLayout selectCountryLayout;

  @NonNull
  public final LinearLayout selectCurrencyLayout;

  @NonNull
  public final MyTextView txtAccountType;

  @NonNull
  public final MyTextView txtAvailableBalance;

  @NonNull
  public final MyTextView txtCurrency;

  @NonNull
  public final MyTextView txtHeadingDsc;

  @NonNull
  public final MyTextView txtSelectCountry;

  /**
   * This field and the view-prefixed fields after it are typed only as View, so a caller needs a
   * cast before using any subclass behavior on them.
   */
  @NonNull
  public final View viewAccountNumber;

  @NonNull
  public final View viewAccountType;

  @NonNull
  public final View viewAddressOne;

  @NonNull
  public final View viewAddressTwo;

  @NonNull
  public final View viewAmount;

  @NonNull
  public final View viewCity;

  @NonNull
  public final View viewCurrency;

  @NonNull
  public final View viewDescription;

  @NonNull
  public final View viewNameOnAccount;

  @NonNull
  public final View viewOtherDescription;

  @NonNull
  public final View viewPending;

  @NonNull
  public final View viewPin;

  @NonNull
  public final View viewPostalCode;

  @NonNull
  public final View viewSelectCountry;

  @NonNull
  public final View viewShortCode;

  @NonNull
  public final View viewSwiftNumber;

  /**
   * Private, so instances come only from bind after every lookup has succeeded; it stores the
   * references without checking them, and the non-null guarantee comes from bind.
   */
  private FragmentTransferToOutsideSwiftBinding(@NonNull LinearLayout rootView,
      @NonNull LinearLayout accountTypeLayout, @NonNull MyTextView availableBalance,
      @NonNull LinearLayout availableBalanceLayout, @NonNull MyButton buttonSendMoney,
      @NonNull MyTextView cryptoBalance, @NonNull MyEditText edtAccountNumber,
      @NonNull MyEditText edtAddressOne, @NonNull MyEditText edtAddressTwo,
      @NonNull MyEditText edtAmount, @NonNull MyEditText edtCity, @NonNull MyEditText edtDescription,
      @NonNull MyEditText edtNameOnAccount, @NonNull MyEditText edtOtherDescription,
      @NonNull MyEditText edtPin, @NonNull MyEditText edtPostalCode,
      @NonNull MyEditText edtShortCode, @NonNull MyEditText edtSwiftNumber,
      @NonNull InflateHeaderWithTitleBinding header, @NonNull LinearLayout layoutAvailableBalance,
      @NonNull LinearLayout layoutCryptoBalance, @NonNull LinearLayout layoutPendingBalance,
      @NonNull LinearLayout lvSwift, @NonNull MyTextView myTextView3,
      @NonNull MyTextView pendingBalance, @NonNull MyTextView pendingText,
      @NonNull LinearLayout selectCountryLayout, @NonNull LinearLayout selectCurrencyLayout,
      @NonNull MyTextView txtAccountType, @NonNull MyTextView txtAvailableBalance,
      @NonNull MyTextView txtCurrency, @NonNull MyTextView txtHeadingDsc,
      @NonNull MyTextView txtSelectCountry, @NonNull View viewAccountNumber,
      @NonNull View viewAccountType, @NonNull View viewAddressOne, @NonNull View viewAddressTwo,
      @NonNull View viewAmount, @NonNull View viewCity, @NonNull View viewCurrency,
      @NonNull View viewDescription, @NonNull View viewNameOnAccount,
      @NonNull View viewOtherDescription, @NonNull View viewPending, @NonNull View viewPin,
      @NonNull View viewPostalCode, @NonNull View viewSelectCountry, @NonNull View viewShortCode,
      @NonNull View viewSwiftNumber) {
    // Plain reference copies: no view is re-parented, changed or given a listener here, so
    // building the binding has no side effect on the hierarchy.
    this.rootView = rootView;
    this.accountTypeLayout = accountTypeLayout;
    this.availableBalance = availableBalance;
    this.availableBalanceLayout = availableBalanceLayout;
    this.buttonSendMoney = buttonSendMoney;
    this.cryptoBalance = cryptoBalance;
    this.edtAccountNumber = edtAccountNumber;
    this.edtAddressOne = edtAddressOne;
    this.edtAddressTwo = edtAddressTwo;
    this.edtAmount = edtAmount;
    this.edtCity = edtCity;
    this.edtDescription = edtDescription;
    this.edtNameOnAccount = edtNameOnAccount;
    this.edtOtherDescription = edtOtherDescription;
    this.edtPin = edtPin;
    this.edtPostalCode = edtPostalCode;
    this.edtShortCode = edtShortCode;
    this.edtSwiftNumber = edtSwiftNumber;
    // Stores the nested header binding that bind built, not the raw header view.
    this.header = header;
    this.layoutAvailableBalance = layoutAvailableBalance;
    this.layoutCryptoBalance = layoutCryptoBalance;
    this.layoutPendingBalance = layoutPendingBalance;
    this.lvSwift = lvSwift;
    this.myTextView3 = myTextView3;
    this.pendingBalance = pendingBalance;
    this.pendingText = pendingText;
    this.selectCountryLayout = selectCountryLayout;
    this.selectCurrencyLayout = selectCurrencyLayout;
    this.txtAccountType = txtAccountType;
    this.txtAvailableBalance = txtAvailableBalance;
    this.txtCurrency = txtCurrency;
    this.txtHeadingDsc = txtHeadingDsc;
    this.txtSelectCountry = txtSelectCountry;
    this.viewAccountNumber = viewAccountNumber;
    this.viewAccountType = viewAccountType;
    this.viewAddressOne = viewAddressOne;
    this.viewAddressTwo = viewAddressTwo;
    this.viewAmount = viewAmount;
    this.viewCity = viewCity;
    this.viewCurrency = viewCurrency;
    this.viewDescription = viewDescription;
    this.viewNameOnAccount = viewNameOnAccount;
    this.viewOtherDescription = viewOtherDescription;
    this.viewPending = viewPending;
    this.viewPin = viewPin;
    this.viewPostalCode = viewPostalCode;
    this.viewSelectCountry = viewSelectCountry;
    this.viewShortCode = viewShortCode;
    this.viewSwiftNumber = viewSwiftNumber;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    // Returns the same LinearLayout instance on every call, with no further lookup.
    return rootView;
  }

  @NonNull
  public static FragmentTransferToOutsideSwiftBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent and no attachment, so the root gets no layout params from a
    // container.
    return inflate(inflater, null, false);
  }

  /**
   * Always inflates with attachToRoot false and attaches by hand if asked, so the binding's root
   * is the inflated layout itself and not the parent that LayoutInflater would return when it
   * attaches.
   */
  @NonNull
  public static FragmentTransferToOutsideSwiftBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing parent lets the inflater build layout params from it even though the view is not
    // attached yet.
    View root = inflater.inflate(R.layout.fragment_transfer_to_outside_swift, parent, false);
    // parent is dereferenced only here, so it may be null when attachToParent is false; a caller
    // passing true has to supply a parent.
    if (attachToParent) {
      parent.addView(root);
    }
    // Lookups run after any attachment, and findViewById searches only the inflated subtree, so
    // bind sees the same views either way.
    return bind(root);
  }

  /**
   * Works on any already inflated view whose subtree holds every required id, not only one
   * produced by inflate here. Lookups run in declaration order and stop at the first null, so when
   * two views are missing only the earlier one is reported.
   */
  @NonNull
  public static FragmentTransferToOutsideSwiftBinding bind(@NonNull View rootView) {
    // Each lookup leaves the block with the id of the first missing view.
    int id;
    // A labeled block instead of a helper method: break jumps to the error path with id still set,
    // while the success path returns from inside the block.
    missingId: {
      id = R.id.accountTypeLayout;
      // findViewById checks the view itself and then its descendants, so an id carried by the root
      // view would also match.
      LinearLayout accountTypeLayout = rootView.findViewById(id);
      if (accountTypeLayout == null) {
        break missingId;
      }

      id = R.id.available_balance;
      MyTextView availableBalance = rootView.findViewById(id);
      if (availableBalance == null) {
        break missingId;
      }

      id = R.id.availableBalanceLayout;
      LinearLayout availableBalanceLayout = rootView.findViewById(id);
      if (availableBalanceLayout == null) {
        break missingId;
      }

      id = R.id.buttonSendMoney;
      MyButton buttonSendMoney = rootView.findViewById(id);
      if (buttonSendMoney == null) {
        break missingId;
      }

      id = R.id.crypto_balance;
      MyTextView cryptoBalance = rootView.findViewById(id);
      if (cryptoBalance == null) {
        break missingId;
      }

      id = R.id.edtAccountNumber;
      MyEditText edtAccountNumber = rootView.findViewById(id);
      if (edtAccountNumber == null) {
        break missingId;
      }

      id = R.id.edtAddressOne;
      MyEditText edtAddressOne = rootView.findViewById(id);
      if (edtAddressOne == null) {
        break missingId;
      }

      id = R.id.edtAddressTwo;
      MyEditText edtAddressTwo = rootView.findViewById(id);
      if (edtAddressTwo == null) {
        break missingId;
      }

      id = R.id.edtAmount;
      MyEditText edtAmount = rootView.findViewById(id);
      if (edtAmount == null) {
        break missingId;
      }

      id = R.id.edtCity;
      MyEditText edtCity = rootView.findViewById(id);
      if (edtCity == null) {
        break missingId;
      }

      id = R.id.edtDescription;
      MyEditText edtDescription = rootView.findViewById(id);
      if (edtDescription == null) {
        break missingId;
      }

      id = R.id.edtNameOnAccount;
      MyEditText edtNameOnAccount = rootView.findViewById(id);
      if (edtNameOnAccount == null) {
        break missingId;
      }

      id = R.id.edtOtherDescription;
      MyEditText edtOtherDescription = rootView.findViewById(id);
      if (edtOtherDescription == null) {
        break missingId;
      }

      id = R.id.edtPin;
      MyEditText edtPin = rootView.findViewById(id);
      if (edtPin == null) {
        break missingId;
      }

      id = R.id.edtPostalCode;
      MyEditText edtPostalCode = rootView.findViewById(id);
      if (edtPostalCode == null) {
        break missingId;
      }

      id = R.id.edtShortCode;
      MyEditText edtShortCode = rootView.findViewById(id);
      if (edtShortCode == null) {
        break missingId;
      }

      id = R.id.edtSwiftNumber;
      MyEditText edtSwiftNumber = rootView.findViewById(id);
      if (edtSwiftNumber == null) {
        break missingId;
      }

      id = R.id.header;
      // Fetched as a plain View because it is handed to its own binding instead of being stored
      // directly.
      View header = rootView.findViewById(id);
      if (header == null) {
        break missingId;
      }
      // Built before the remaining lookups, so an exception from the nested bind leaves this
      // method before any later id is checked.
      InflateHeaderWithTitleBinding binding_header = InflateHeaderWithTitleBinding.bind(header);

      id = R.id.layout_available_balance;
      LinearLayout layoutAvailableBalance = rootView.findViewById(id);
      if (layoutAvailableBalance == null) {
        break missingId;
      }

      id = R.id.layout_crypto_balance;
      LinearLayout layoutCryptoBalance = rootView.findViewById(id);
      if (layoutCryptoBalance == null) {
        break missingId;
      }

      id = R.id.layout_pending_balance;
      LinearLayout layoutPendingBalance = rootView.findViewById(id);
      if (layoutPendingBalance == null) {
        break missingId;
      }

      id = R.id.lv_swift;
      LinearLayout lvSwift = rootView.findViewById(id);
      if (lvSwift == null) {
        break missingId;
      }

      id = R.id.myTextView3;
      MyTextView myTextView3 = rootView.findViewById(id);
      if (myTextView3 == null) {
        break missingId;
      }

      id = R.id.pending_balance;
      MyTextView pendingBalance = rootView.findViewById(id);
      if (pendingBalance == null) {
        break missingId;
      }

      id = R.id.pending_text;
      MyTextView pendingText = rootView.findViewById(id);
      if (pendingText == null) {
        break missingId;
      }

      id = R.id.selectCountryLayout;
      LinearLayout selectCountryLayout = rootView.findViewById(id);
      if (selectCountryLayout == null) {
        break missingId;
      }

      id = R.id.selectCurrencyLayout;
      LinearLayout selectCurrencyLayout = rootView.findViewById(id);
      if (selectCurrencyLayout == null) {
        break missingId;
      }

      id = R.id.txtAccountType;
      MyTextView txtAccountType = rootView.findViewById(id);
      if (txtAccountType == null) {
        break missingId;
      }

      id = R.id.txtAvailableBalance;
      MyTextView txtAvailableBalance = rootView.findViewById(id);
      if (txtAvailableBalance == null) {
        break missingId;
      }

      id = R.id.txtCurrency;
      MyTextView txtCurrency = rootView.findViewById(id);
      if (txtCurrency == null) {
        break missingId;
      }

      id = R.id.txtHeadingDsc;
      MyTextView txtHeadingDsc = rootView.findViewById(id);
      if (txtHeadingDsc == null) {
        break missingId;
      }

      id = R.id.txtSelectCountry;
      MyTextView txtSelectCountry = rootView.findViewById(id);
      if (txtSelectCountry == null) {
        break missingId;
      }

      id = R.id.viewAccountNumber;
      View viewAccountNumber = rootView.findViewById(id);
      if (viewAccountNumber == null) {
        break missingId;
      }

      id = R.id.viewAccountType;
      View viewAccountType = rootView.findViewById(id);
      if (viewAccountType == null) {
        break missingId;
      }

      id = R.id.viewAddressOne;
      View viewAddressOne = rootView.findViewById(id);
      if (viewAddressOne == null) {
        break missingId;
      }

      id = R.id.viewAddressTwo;
      View viewAddressTwo = rootView.findViewById(id);
      if (viewAddressTwo == null) {
        break missingId;
      }

      id = R.id.viewAmount;
      View viewAmount = rootView.findViewById(id);
      if (viewAmount == null) {
        break missingId;
      }

      id = R.id.viewCity;
      View viewCity = rootView.findViewById(id);
      if (viewCity == null) {
        break missingId;
      }

      id = R.id.viewCurrency;
      View viewCurrency = rootView.findViewById(id);
      if (viewCurrency == null) {
        break missingId;
      }

      id = R.id.viewDescription;
      View viewDescription = rootView.findViewById(id);
      if (viewDescription == null) {
        break missingId;
      }

      id = R.id.viewNameOnAccount;
      View viewNameOnAccount = rootView.findViewById(id);
      if (viewNameOnAccount == null) {
        break missingId;
      }

      id = R.id.viewOtherDescription;
      View viewOtherDescription = rootView.findViewById(id);
      if (viewOtherDescription == null) {
        break missingId;
      }

      id = R.id.view_pending;
      View viewPending = rootView.findViewById(id);
      if (viewPending == null) {
        break missingId;
      }

      id = R.id.viewPin;
      View viewPin = rootView.findViewById(id);
      if (viewPin == null) {
        break missingId;
      }

      id = R.id.viewPostalCode;
      View viewPostalCode = rootView.findViewById(id);
      if (viewPostalCode == null) {
        break missingId;
      }

      id = R.id.viewSelectCountry;
      View viewSelectCountry = rootView.findViewById(id);
      if (viewSelectCountry == null) {
        break missingId;
      }

      id = R.id.viewShortCode;
      View viewShortCode = rootView.findViewById(id);
      if (viewShortCode == null) {
        break missingId;
      }

      id = R.id.viewSwiftNumber;
      View viewSwiftNumber = rootView.findViewById(id);
      if (viewSwiftNumber == null) {
        break missingId;
      }

      // The cast requires the root itself to be a LinearLayout. Argument order must match the
      // constructor's parameter order; many arguments share a type, so swapping two would still
      // compile and bind the wrong widget to a field.
      return new FragmentTransferToOutsideSwiftBinding((LinearLayout) rootView, accountTypeLayout,
          availableBalance, availableBalanceLayout, buttonSendMoney, cryptoBalance, edtAccountNumber,
          edtAddressOne, edtAddressTwo, edtAmount, edtCity, edtDescription, edtNameOnAccount,
          edtOtherDescription, edtPin, edtPostalCode, edtShortCode, edtSwiftNumber, binding_header,
          layoutAvailableBalance, layoutCryptoBalance, layoutPendingBalance, lvSwift, myTextView3,
          pendingBalance, pendingText, selectCountryLayout, selectCurrencyLayout, txtAccountType,
          txtAvailableBalance, txtCurrency, txtHeadingDsc, txtSelectCountry, viewAccountNumber,
          viewAccountType, viewAddressOne, viewAddressTwo, viewAmount, viewCity, viewCurrency,
          viewDescription, viewNameOnAccount, viewOtherDescription, viewPending, viewPin,
          viewPostalCode, viewSelectCountry, viewShortCode, viewSwiftNumber);
    }
    // Reached only through a break, so id holds the first missing view's id; getResourceName turns
    // it into the package:type/entry form for the message, so a missing edtPin is reported by its
    // full resource name instead of a raw integer.
    String missingId = rootView.getResources().getResourceName(id);
    // The failure surfaces when binding, rather than later as a null field in code that uses the
    // binding.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
