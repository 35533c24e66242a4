/*
 * Wraps the view tree of the US bank account layout in an object whose public final fields point
 * at its required child views. These are mostly text views for bank, account, routing and debit
 * card details, plus the layouts that group them. inflate builds the tree from
 * R.layout.fragment_us_bank_account and passes its root to bind, which can also be used on a tree
 * built elsewhere. bind finds each view by ID in a fixed order and throws at the first one that is
 * absent; otherwise it hands them all to the private constructor. The header section is bound
 * through InflateHeaderForDebitCardBinding.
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
 * Instances come only from bind, so every field of an instance refers to a view found under the
 * root passed there.
 */
public final class FragmentUsBankAccountBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final LinearLayout debitCardDetailsLayout;

  /**
   * A nested binding rather than a view, built from the view with the header ID; its own fields
   * give access to the views inside the header.
   */
  @NonNull
  public final InflateHeaderForDebitCardBinding header;

  @NonNull
  public final LinearLayout layoutBalance;

  @NonNull
  public final LinearLayout lvBankDetails;

  @NonNull
  public final LinearLayout lvBankInfo;

  @NonNull
  public final LinearLayout lvUsBankAcc;

  @NonNull
  public final MyTextView tvBankName;

  @NonNull
  public final MyTextView tvBankNameDetails;

  @NonNull
  public final MyTextView tvUSBankTitle;

  @NonNull
  public final MyTextView txtAccountName;

  @NonNull
  public final MyTextView txtAccountNumber;

  @NonNull
  public final MyTextView txtAccountType;

  @NonNull
  public final MyTextView txtDebitCardBalance;

  @NonNull
  public final MyTextView txtDebitCardType;

  @NonNull
  public final MyTextView txtRoutingNumber;

  @NonNull
  public final MyTextView txtUsBankDescription;

  @NonNull
  public final MyTextView usDesc;

  /**
   * Only bind calls this, after every lookup has returned non-null; the arguments must follow the
   * field order, which the return statement in bind repeats.
   */
  private FragmentUsBankAccountBinding(@NonNull LinearLayout rootView,
      @NonNull LinearLayout debitCardDetailsLayout,
      @NonNull InflateHeaderForDebitCardBinding header, @NonNull LinearLayout layoutBalance,
      @NonNull LinearLayout lvBankDetails, @NonNull LinearLayout lvBankInfo,
      @NonNull LinearLayout lvUsBankAcc, @NonNull MyTextView tvBankName,
      @NonNull MyTextView tvBankNameDetails, @NonNull MyTextView tvUSBankTitle,
      @NonNull MyTextView txtAccountName, @NonNull MyTextView txtAccountNumber,
      @NonNull MyTextView txtAccountType, @NonNull MyTextView txtDebitCardBalance,
      @NonNull MyTextView txtDebitCardType, @NonNull MyTextView txtRoutingNumber,
      @NonNull MyTextView txtUsBankDescription, @NonNull MyTextView usDesc) {
    this.rootView = rootView;
    this.debitCardDetailsLayout = debitCardDetailsLayout;
    this.header = header;
    this.layoutBalance = layoutBalance;
    this.lvBankDetails = lvBankDetails;
    this.lvBankInfo = lvBankInfo;
    this.lvUsBankAcc = lvUsBankAcc;
    this.tvBankName = tvBankName;
    this.tvBankNameDetails = tvBankNameDetails;
    this.tvUSBankTitle = tvUSBankTitle;
    this.txtAccountName = txtAccountName;
    this.txtAccountNumber = txtAccountNumber;
    this.txtAccountType = txtAccountType;
    this.txtDebitCardBalance = txtDebitCardBalance;
    this.txtDebitCardType = txtDebitCardType;
    this.txtRoutingNumber = txtRoutingNumber;
    this.txtUsBankDescription = txtUsBankDescription;
    this.usDesc = usDesc;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentUsBankAccountBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentUsBankAccountBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToParent is never forwarded to the inflater. When a parent is given, it only supplies
    // layout params for the root, and attaching happens on the next line.
    View root = inflater.inflate(R.layout.fragment_us_bank_account, parent, false);
    if (attachToParent) {
      // Requires a non-null parent when attachToParent is true; a null parent here throws
      // NullPointerException.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentUsBankAccountBinding bind(@NonNull View rootView) {
    // Updated before each lookup so that, when a lookup fails and control breaks out of the
    // labeled block, it identifies the view that was absent.
    int id;
    // The first null lookup in the written order ends the search. For example, if both
    // lv_bankDetails and usDesc are missing, only lv_bankDetails is reported because it is checked
    // earlier.
    missingId: {
      id = R.id.debitCardDetailsLayout;
      LinearLayout debitCardDetailsLayout = rootView.findViewById(id);
      if (debitCardDetailsLayout == null) {
        break missingId;
      }

      id = R.id.header;
      View header = rootView.findViewById(id);
      if (header == null) {
        break missingId;
      }
      // Exceptions from the header's own bind pass straight out of this method and skip the
      // missing-ID message below.
      InflateHeaderForDebitCardBinding binding_header = InflateHeaderForDebitCardBinding.bind(header);

      id = R.id.layout_balance;
      LinearLayout layoutBalance = rootView.findViewById(id);
      if (layoutBalance == null) {
        break missingId;
      }

      id = R.id.lv_bankDetails;
      LinearLayout lvBankDetails = rootView.findViewById(id);
      if (lvBankDetails == null) {
        break missingId;
      }

      id = R.id.lv_Bank_info;
      LinearLayout lvBankInfo = rootView.findViewById(id);
      if (lvBankInfo == null) {
        break missingId;
      }

      id = R.id.lv_usBankAcc;
      LinearLayout lvUsBankAcc = rootView.findViewById(id);
      if (lvUsBankAcc == null) {
        break missingId;
      }

      id = R.id.tv_bankName;
      MyTextView tvBankName = rootView.findViewById(id);
      if (tvBankName == null) {
        break missingId;
      }

      id = R.id.tv_bankNameDetails;
      MyTextView tvBankNameDetails = rootView.findViewById(id);
      if (tvBankNameDetails == null) {
        break missingId;
      }

      id = R.id.tv_US_Bank_Title;
      MyTextView tvUSBankTitle = rootView.findViewById(id);
      if (tvUSBankTitle == null) {
        break missingId;
      }

      id = R.id.txtAccountName;
      MyTextView txtAccountName = rootView.findViewById(id);
      if (txtAccountName == null) {
        break missingId;
      }

      id = R.id.txtAccountNumber;
      MyTextView txtAccountNumber = rootView.findViewById(id);
      if (txtAccountNumber == null) {
        break missingId;
      }

      id = R.id.txtAccountType;
      MyTextView txtAccountType = rootView.findViewById(id);
      if (txtAccountType == null) {
        break missingId;
      }

      id = R.id.txtDebitCardBalance;
      MyTextView txtDebitCardBalance = rootView.findViewById(id);
      if (txtDebitCardBalance == null) {
        break missingId;
      }

      id = R.id.txtDebitCardType;
      MyTextView txtDebitCardType = rootView.findViewById(id);
      if (txtDebitCardType == null) {
        break missingId;
      }

      id = R.id.txtRoutingNumber;
      MyTextView txtRoutingNumber = rootView.findViewById(id);
      if (txtRoutingNumber == null) {
        break missingId;
      }

      id = R.id.txtUsBankDescription;
      MyTextView txtUsBankDescription = rootView.findViewById(id);
      if (txtUsBankDescription == null) {
        break missingId;
      }

      id = R.id.usDesc;
      MyTextView usDesc = rootView.findViewById(id);
      if (usDesc == null) {
        break missingId;
      }

      // The cast requires the layout root to be a LinearLayout and fails with ClassCastException
      // otherwise, even though every child view was found.
      return new FragmentUsBankAccountBinding((LinearLayout) rootView, debitCardDetailsLayout,
          binding_header, layoutBalance, lvBankDetails, lvBankInfo, lvUsBankAcc, tvBankName,
          tvBankNameDetails, tvUSBankTitle, txtAccountName, txtAccountNumber, txtAccountType,
          txtDebitCardBalance, txtDebitCardType, txtRoutingNumber, txtUsBankDescription, usDesc);
    }
    // Converts the failing numeric ID into its full resource name for the message; this path
    // always throws and never returns a partly filled binding.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
