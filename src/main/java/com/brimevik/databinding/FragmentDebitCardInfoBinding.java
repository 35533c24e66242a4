/*
 * Gives typed access to the views of the fragment_debit_card_info layout. The inflate overloads
 * turn the layout resource into a view tree and pass its root to bind. bind looks up each required
 * child by id, wraps the header child in its own InflateHeaderForDebitCardBinding, and hands
 * everything to the private constructor. The resulting object holds only final references fixed at
 * construction, so it mirrors the tree as it was when bound. If a child is missing from the tree,
 * bind stops at the first failed lookup and throws a NullPointerException naming that id's
 * resource.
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
import com.brimevik.customui.MyTextView;

/**
 * Instances come only from bind, because the constructor is private. Every public field is
 * non-null once bind returns, since each lookup result is checked before the constructor runs.
 */
public final class FragmentDebitCardInfoBinding implements ViewBinding {
  /**
   * Root of the bound layout, kept private and exposed through getRoot as the ViewBinding
   * interface requires.
   */
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final LinearLayout cardNumber;

  @NonNull
  public final LinearLayout cardType;

  @NonNull
  public final LinearLayout debitCardDetailsLayout;

  /**
   * This is a nested binding over the header child rather than a view, so callers reach the
   * header's own views through header instead of through fields here.
   */
  @NonNull
  public final InflateHeaderForDebitCardBinding header;

  @NonNull
  public final LinearLayout layoutBalance;

  @NonNull
  public final LinearLayout layoutNicName;

  @NonNull
  public final LinearLayout lvAccountNumber;

  @NonNull
  public final LinearLayout lvAccountNumberLevel;

  @NonNull
  public final LinearLayout lvBankAddress;

  @NonNull
  public final LinearLayout lvBankAddressLevel;

  @NonNull
  public final LinearLayout lvBankname;

  @NonNull
  public final LinearLayout lvBanknameLevel;

  @NonNull
  public final LinearLayout lvCardInfo;

  @NonNull
  public final LinearLayout lvRoutingNumber;

  @NonNull
  public final LinearLayout lvprn;

  @NonNull
  public final MyTextView nickName;

  @NonNull
  public final MyTextView tvCardNumber;

  @NonNull
  public final MyTextView tvDebitCardInfo;

  @NonNull
  public final MyTextView tvRoutingNumber;

  @NonNull
  public final MyTextView txtAccountNumber;

  @NonNull
  public final MyTextView txtCardNumber;

  @NonNull
  public final MyTextView txtCardType;

  @NonNull
  public final MyTextView txtDebitCardBalance;

  @NonNull
  public final MyTextView txtDebitCardType;

  @NonNull
  public final MyTextView txtNicName;

  @NonNull
  public final MyTextView txtPRN;

  @NonNull
  public final MyTextView txtRoutingNumber;

  @NonNull
  public final MyTextView txtbankAddress;

  @NonNull
  public final MyTextView txtbankname;

  @NonNull
  public final MyTextView visaCardAccount;

  /**
   * Stores the arguments as given; bind is the only caller and supplies views it has already
   * null-checked.
   */
  private FragmentDebitCardInfoBinding(@NonNull LinearLayout rootView,
      @NonNull LinearLayout cardNumber, @NonNull LinearLayout cardType,
      @NonNull LinearLayout debitCardDetailsLayout, @NonNull InflateHeaderForDebitCardBinding header,
      @NonNull LinearLayout layoutBalance, @NonNull LinearLayout layoutNicName,
      @NonNull LinearLayout lvAccountNumber, @NonNull LinearLayout lvAccountNumberLevel,
      @NonNull LinearLayout lvBankAddress, @NonNull LinearLayout lvBankAddressLevel,
      @NonNull LinearLayout lvBankname, @NonNull LinearLayout lvBanknameLevel,
      @NonNull LinearLayout lvCardInfo, @NonNull LinearLayout lvRoutingNumber,
      @NonNull LinearLayout lvprn, @NonNull MyTextView nickName, @NonNull MyTextView tvCardNumber,
      @NonNull MyTextView tvDebitCardInfo, @NonNull MyTextView tvRoutingNumber,
      @NonNull MyTextView txtAccountNumber, @NonNull MyTextView txtCardNumber,
      @NonNull MyTextView txtCardType, @NonNull MyTextView txtDebitCardBalance,
      @NonNull MyTextView txtDebitCardType, @NonNull MyTextView txtNicName,
      @NonNull MyTextView txtPRN, @NonNull MyTextView txtRoutingNumber,
      @NonNull MyTextView txtbankAddress, @NonNull MyTextView txtbankname,
      @NonNull MyTextView visaCardAccount) {
    this.rootView = rootView;
    this.cardNumber = cardNumber;
    this.cardType = cardType;
    this.debitCardDetailsLayout = debitCardDetailsLayout;
    this.header = header;
    this.layoutBalance = layoutBalance;
    this.layoutNicName = layoutNicName;
    this.lvAccountNumber = lvAccountNumber;
    this.lvAccountNumberLevel = lvAccountNumberLevel;
    this.lvBankAddress = lvBankAddress;
    this.lvBankAddressLevel = lvBankAddressLevel;
    this.lvBankname = lvBankname;
    this.lvBanknameLevel = lvBanknameLevel;
    this.lvCardInfo = lvCardInfo;
    this.lvRoutingNumber = lvRoutingNumber;
    this.lvprn = lvprn;
    this.nickName = nickName;
    this.tvCardNumber = tvCardNumber;
    this.tvDebitCardInfo = tvDebitCardInfo;
    this.tvRoutingNumber = tvRoutingNumber;
    this.txtAccountNumber = txtAccountNumber;
    this.txtCardNumber = txtCardNumber;
    this.txtCardType = txtCardType;
    this.txtDebitCardBalance = txtDebitCardBalance;
    this.txtDebitCardType = txtDebitCardType;
    this.txtNicName = txtNicName;
    this.txtPRN = txtPRN;
    this.txtRoutingNumber = txtRoutingNumber;
    this.txtbankAddress = txtbankAddress;
    this.txtbankname = txtbankname;
    this.visaCardAccount = visaCardAccount;
  }

  /**
   * Returns the same LinearLayout instance that bind received and cast, so it is the top of this
   * layout rather than any parent it was attached to.
   */
  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  /**
   * Inflates with no parent and without attaching. With no parent, LayoutInflater has nothing to
   * build layout parameters from, so the root's layout_ attributes do not take effect as written
   * until the caller adds the view somewhere.
   */
  @NonNull
  public static FragmentDebitCardInfoBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentDebitCardInfoBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is always false here so that inflate returns the layout's own root rather than
    // parent. When parent is given, it still supplies layout parameters for that root.
    View root = inflater.inflate(R.layout.fragment_debit_card_info, parent, false);
    // Attaching is done by hand after inflation. Passing attachToParent true with a null parent
    // fails with NullPointerException on addView, so callers must supply a parent whenever they
    // ask to attach.
    if (attachToParent) {
      parent.addView(root);
    }
    // bind runs after any attach, so a missing view is reported even though the root may already
    // have been added to parent.
    return bind(root);
  }

  @NonNull
  public static FragmentDebitCardInfoBinding bind(@NonNull View rootView) {
    // id holds the last looked-up view id, reported if that view is missing.
    int id;
    // Each lookup sets id before searching, so on a break id names exactly the view that came back
    // null. Lookups run in a fixed order and stop at the first failure: if card_Number is found
    // but card_Type is not, the block exits with id equal to R.id.card_Type, and none of the later
    // ids are checked.
    missingId: {
      id = R.id.card_Number;
      // findViewById searches rootView and all its descendants, so the view may sit at any depth
      // in the layout.
      LinearLayout cardNumber = rootView.findViewById(R.id.card_Number);
      if (cardNumber == null) {
        break missingId;
      }

      id = R.id.card_Type;
      LinearLayout cardType = rootView.findViewById(R.id.card_Type);
      if (cardType == null) {
        break missingId;
      }

      id = R.id.debitCardDetailsLayout;
      LinearLayout debitCardDetailsLayout = rootView.findViewById(R.id.debitCardDetailsLayout);
      if (debitCardDetailsLayout == null) {
        break missingId;
      }

      id = R.id.header;
      // The header is fetched as a plain View and given to its own binding's bind. The null check
      // here covers only the header itself; checking the header's children is left to that bind.
      View header = rootView.findViewById(R.id.header);
      if (header == null) {
        break missingId;
      }
      InflateHeaderForDebitCardBinding binding_header = InflateHeaderForDebitCardBinding.bind(header);

      id = R.id.layout_balance;
      LinearLayout layoutBalance = rootView.findViewById(R.id.layout_balance);
      if (layoutBalance == null) {
        break missingId;
      }

      id = R.id.layout_nicName;
      LinearLayout layoutNicName = rootView.findViewById(R.id.layout_nicName);
      if (layoutNicName == null) {
        break missingId;
      }

      id = R.id.lvAccountNumber;
      LinearLayout lvAccountNumber = rootView.findViewById(R.id.lvAccountNumber);
      if (lvAccountNumber == null) {
        break missingId;
      }

      id = R.id.lv_accountNumberLevel;
      LinearLayout lvAccountNumberLevel = rootView.findViewById(R.id.lv_accountNumberLevel);
      if (lvAccountNumberLevel == null) {
        break missingId;
      }

      id = R.id.lv_bankAddress;
      LinearLayout lvBankAddress = rootView.findViewById(R.id.lv_bankAddress);
      if (lvBankAddress == null) {
        break missingId;
      }

      id = R.id.lv_bankAddressLevel;
      LinearLayout lvBankAddressLevel = rootView.findViewById(R.id.lv_bankAddressLevel);
      if (lvBankAddressLevel == null) {
        break missingId;
      }

      id = R.id.lv_bankname;
      LinearLayout lvBankname = rootView.findViewById(R.id.lv_bankname);
      if (lvBankname == null) {
        break missingId;
      }

      id = R.id.lv_banknameLevel;
      LinearLayout lvBanknameLevel = rootView.findViewById(R.id.lv_banknameLevel);
      if (lvBanknameLevel == null) {
        break missingId;
      }

      id = R.id.lvCardInfo;
      LinearLayout lvCardInfo = rootView.findViewById(R.id.lvCardInfo);
      if (lvCardInfo == null) {
        break missingId;
      }

      id = R.id.lv_RoutingNumber;
      LinearLayout lvRoutingNumber = rootView.findViewById(R.id.lv_RoutingNumber);
      if (lvRoutingNumber == null) {
        break missingId;
      }

      id = R.id.lvprn;
      LinearLayout lvprn = rootView.findViewById(R.id.lvprn);
      if (lvprn == null) {
        break missingId;
      }

      id = R.id.nickName;
      MyTextView nickName = rootView.findViewById(R.id.nickName);
      if (nickName == null) {
        break missingId;
      }

      id = R.id.tv_cardNumber;
      MyTextView tvCardNumber = rootView.findViewById(R.id.tv_cardNumber);
      if (tvCardNumber == null) {
        break missingId;
      }

      id = R.id.tv_DebitCard_Info;
      MyTextView tvDebitCardInfo = rootView.findViewById(R.id.tv_DebitCard_Info);
      if (tvDebitCardInfo == null) {
        break missingId;
      }

      id = R.id.tv_RoutingNumber;
      MyTextView tvRoutingNumber = rootView.findViewById(R.id.tv_RoutingNumber);
      if (tvRoutingNumber == null) {
        break missingId;
      }

      id = R.id.txtAccountNumber;
      MyTextView txtAccountNumber = rootView.findViewById(R.id.txtAccountNumber);
      if (txtAccountNumber == null) {
        break missingId;
      }

      id = R.id.txtCardNumber;
      MyTextView txtCardNumber = rootView.findViewById(R.id.txtCardNumber);
      if (txtCardNumber == null) {
        break missingId;
      }

      id = R.id.txtCardType;
      MyTextView txtCardType = rootView.findViewById(R.id.txtCardType);
      if (txtCardType == null) {
        break missingId;
      }

      id = R.id.txtDebitCardBalance;
      MyTextView txtDebitCardBalance = rootView.findViewById(R.id.txtDebitCardBalance);
      if (txtDebitCardBalance == null) {
        break missingId;
      }

      id = R.id.txtDebitCardType;
      MyTextView txtDebitCardType = rootView.findViewById(R.id.txtDebitCardType);
      if (txtDebitCardType == null) {
        break missingId;
      }

      id = R.id.txtNicName;
      MyTextView txtNicName = rootView.findViewById(R.id.txtNicName);
      if (txtNicName == null) {
        break missingId;
      }

      id = R.id.txtPRN;
      MyTextView txtPRN = rootView.findViewById(R.id.txtPRN);
      if (txtPRN == null) {
        break missingId;
      }

      id = R.id.txtRoutingNumber;
      MyTextView txtRoutingNumber = rootView.findViewById(R.id.txtRoutingNumber);
      if (txtRoutingNumber == null) {
        break missingId;
      }

      id = R.id.txtbankAddress;
      MyTextView txtbankAddress = rootView.findViewById(R.id.txtbankAddress);
      if (txtbankAddress == null) {
        break missingId;
      }

      id = R.id.txtbankname;
      MyTextView txtbankname = rootView.findViewById(R.id.txtbankname);
      if (txtbankname == null) {
        break missingId;
      }

      id = R.id.visaCardAccount;
      MyTextView visaCardAccount = rootView.findViewById(R.id.visaCardAccount);
      if (visaCardAccount == null) {
        break missingId;
      }

      // The cast to LinearLayout happens only after every lookup has succeeded, so a root of
      // another type throws ClassCastException rather than the missing-view error.
      return new FragmentDebitCardInfoBinding((LinearLayout) rootView, cardNumber, cardType,
          debitCardDetailsLayout, binding_header, layoutBalance, layoutNicName, lvAccountNumber,
          lvAccountNumberLevel, lvBankAddress, lvBankAddressLevel, lvBankname, lvBanknameLevel,
          lvCardInfo, lvRoutingNumber, lvprn, nickName, tvCardNumber, tvDebitCardInfo,
          tvRoutingNumber, txtAccountNumber, txtCardNumber, txtCardType, txtDebitCardBalance,
          txtDebitCardType, txtNicName, txtPRN, txtRoutingNumber, txtbankAddress, txtbankname,
          visaCardAccount);
    }
    // Reached only through a break. The message names the resource, e.g.
    // "com.brimevik:id/card_Number", rather than the raw integer id.
    String missingId = rootView.getResources().getResourceName(id);
    // Throwing instead of returning null means a caller never receives a partly bound object.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
