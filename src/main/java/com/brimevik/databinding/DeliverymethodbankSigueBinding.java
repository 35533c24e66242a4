/*
 * Gives typed access to the views of the layout loaded by inflate, held in final public fields
 * that are set once. inflate builds the tree, adds it to a parent only when asked, and then calls
 * bind, which can also be used on a tree built elsewhere. bind checks ten ids in a fixed order and
 * throws a NullPointerException naming the first one that is absent, so it returns a binding only
 * when all of them are present. The root LinearLayout is reused as lvDebit, and the header view is
 * wrapped in a nested InflateHeaderWithTitleBinding.
 */
package com.brimevik.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.brimevik.R;
import com.brimevik.customui.MyButton;
import com.brimevik.customui.MyEditText;
import com.brimevik.customui.MyTextView;

public final class DeliverymethodbankSigueBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final MyTextView btnBankDeposit;

  @NonNull
  public final MyTextView btnCashpickup;

  @NonNull
  public final MyButton btnSave;

  @NonNull
  public final MyEditText etAccountNumber;

  @NonNull
  public final MyEditText etConfirmAccountNumber;

  /**
   * Stores the nested binding made from the header view, not the view itself.
   */
  @NonNull
  public final InflateHeaderWithTitleBinding header;

  /**
   * Refers to the root itself, not to a child, so it is the same object that getRoot returns.
   */
  @NonNull
  public final LinearLayout lvDebit;

  @NonNull
  public final LinearLayout lvLogo;

  @NonNull
  public final MyTextView tvBank;

  @NonNull
  public final MyTextView tvtitle;

  @NonNull
  public final TextView txtCurrentBal;

  private DeliverymethodbankSigueBinding(@NonNull LinearLayout rootView,
      @NonNull MyTextView btnBankDeposit, @NonNull MyTextView btnCashpickup,
      @NonNull MyButton btnSave, @NonNull MyEditText etAccountNumber,
      @NonNull MyEditText etConfirmAccountNumber, @NonNull InflateHeaderWithTitleBinding header,
      @NonNull LinearLayout lvDebit, @NonNull LinearLayout lvLogo, @NonNull MyTextView tvBank,
      @NonNull MyTextView tvtitle, @NonNull TextView txtCurrentBal) {
    this.rootView = rootView;
    this.btnBankDeposit = btnBankDeposit;
    this.btnCashpickup = btnCashpickup;
    this.btnSave = btnSave;
    this.etAccountNumber = etAccountNumber;
    this.etConfirmAccountNumber = etConfirmAccountNumber;
    this.header = header;
    this.lvDebit = lvDebit;
    this.lvLogo = lvLogo;
    this.tvBank = tvBank;
    this.tvtitle = tvtitle;
    this.txtCurrentBal = txtCurrentBal;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DeliverymethodbankSigueBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DeliverymethodbankSigueBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attachment is left false in the inflater call and is done by addView below instead, while
    // passing the parent still lets layout params fit it; attachToParent true requires a non-null
    // parent.
    View root = inflater.inflate(R.layout.deliverymethodbank_sigue, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DeliverymethodbankSigueBinding bind(@NonNull View rootView) {
    // Any missing view breaks out of the block, leaving its id for the error message.
    int id;
    // id is reassigned before each lookup, so after a break it names exactly the view that failed.
    // For example, if et_accountNumber is absent, the first three lookups pass, the block exits
    // there and the later ids are never tried.
    missingId: {
      id = R.id.btn_bankDeposit;
      MyTextView btnBankDeposit = rootView.findViewById(id);
      if (btnBankDeposit == null) {
        break missingId;
      }

      id = R.id.btn_cashpickup;
      MyTextView btnCashpickup = rootView.findViewById(id);
      if (btnCashpickup == null) {
        break missingId;
      }

      id = R.id.btn_save;
      MyButton btnSave = rootView.findViewById(id);
      if (btnSave == null) {
        break missingId;
      }

      id = R.id.et_accountNumber;
      MyEditText etAccountNumber = rootView.findViewById(id);
      if (etAccountNumber == null) {
        break missingId;
      }

      id = R.id.et_confirm_accountNumber;
      MyEditText etConfirmAccountNumber = rootView.findViewById(id);
      if (etConfirmAccountNumber == null) {
        break missingId;
      }

      id = R.id.header;
      View header = rootView.findViewById(id);
      if (header == null) {
        break missingId;
      }
      InflateHeaderWithTitleBinding binding_header = InflateHeaderWithTitleBinding.bind(header);

      // Cast from the root without a lookup, so it cannot be reported as missing; a root of
      // another type throws ClassCastException here, before lv_logo and the later ids are checked.
      LinearLayout lvDebit = (LinearLayout) rootView;

      id = R.id.lv_logo;
      LinearLayout lvLogo = rootView.findViewById(id);
      if (lvLogo == null) {
        break missingId;
      }

      id = R.id.tv_bank;
      MyTextView tvBank = rootView.findViewById(id);
      if (tvBank == null) {
        break missingId;
      }

      id = R.id.tvtitle;
      MyTextView tvtitle = rootView.findViewById(id);
      if (tvtitle == null) {
        break missingId;
      }

      id = R.id.txt_currentBal;
      TextView txtCurrentBal = rootView.findViewById(id);
      if (txtCurrentBal == null) {
        break missingId;
      }

      return new DeliverymethodbankSigueBinding((LinearLayout) rootView, btnBankDeposit,
          btnCashpickup, btnSave, etAccountNumber, etConfirmAccountNumber, binding_header, lvDebit,
          lvLogo, tvBank, tvtitle, txtCurrentBal);
    }
    // The resource name of the failing id, not its integer value, goes into the exception message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
