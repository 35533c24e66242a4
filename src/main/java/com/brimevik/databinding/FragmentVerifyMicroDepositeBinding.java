/*
 * Binds the views of the fragment_verify_micro_deposite layout into fifteen typed final fields
 * under a LinearLayout root. Ten of them form five pairs, one plain and one with a Cc suffix, for
 * the button, dropdown text, first and second deposit fields and error text. The rest are a nested
 * header binding, three LinearLayouts and one more text view. inflate builds the tree and passes
 * its root to bind, which checks every id in order and throws naming the first one absent;
 * otherwise it returns an instance whose references never change.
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

public final class FragmentVerifyMicroDepositeBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final MyButton btnVerify;

  /**
   * Each Cc field is bound from the id with a _cc suffix and is a separate view from its
   * unsuffixed twin; both have to exist in the layout or bind throws.
   */
  @NonNull
  public final MyButton btnVerifyCc;

  @NonNull
  public final MyTextView dropdownAccount;

  @NonNull
  public final MyTextView dropdownAccountCc;

  @NonNull
  public final MyEditText etFirstDeposit;

  @NonNull
  public final MyEditText etFirstDepositCc;

  @NonNull
  public final MyEditText etSecondDeposit;

  @NonNull
  public final MyEditText etSecondDepositCc;

  /**
   * Typed as the header's own binding class; bind builds it from the view found under id header.
   */
  @NonNull
  public final InflateHeaderWithTitleBinding header;

  @NonNull
  public final LinearLayout layoutChecking;

  @NonNull
  public final LinearLayout lvCreditcard;

  @NonNull
  public final LinearLayout lvMicroTransaction;

  @NonNull
  public final MyTextView tvVerifyCredit;

  @NonNull
  public final MyTextView txtErrorMessage;

  @NonNull
  public final MyTextView txtErrorMessageCc;

  /**
   * Private: bind is the sole caller and passes the views in the same order as its lookups.
   */
  private FragmentVerifyMicroDepositeBinding(@NonNull LinearLayout rootView,
      @NonNull MyButton btnVerify, @NonNull MyButton btnVerifyCc,
      @NonNull MyTextView dropdownAccount, @NonNull MyTextView dropdownAccountCc,
      @NonNull MyEditText etFirstDeposit, @NonNull MyEditText etFirstDepositCc,
      @NonNull MyEditText etSecondDeposit, @NonNull MyEditText etSecondDepositCc,
      @NonNull InflateHeaderWithTitleBinding header, @NonNull LinearLayout layoutChecking,
      @NonNull LinearLayout lvCreditcard, @NonNull LinearLayout lvMicroTransaction,
      @NonNull MyTextView tvVerifyCredit, @NonNull MyTextView txtErrorMessage,
      @NonNull MyTextView txtErrorMessageCc) {
    this.rootView = rootView;
    this.btnVerify = btnVerify;
    this.btnVerifyCc = btnVerifyCc;
    this.dropdownAccount = dropdownAccount;
    this.dropdownAccountCc = dropdownAccountCc;
    this.etFirstDeposit = etFirstDeposit;
    this.etFirstDepositCc = etFirstDepositCc;
    this.etSecondDeposit = etSecondDeposit;
    this.etSecondDepositCc = etSecondDepositCc;
    this.header = header;
    this.layoutChecking = layoutChecking;
    this.lvCreditcard = lvCreditcard;
    this.lvMicroTransaction = lvMicroTransaction;
    this.tvVerifyCredit = tvVerifyCredit;
    this.txtErrorMessage = txtErrorMessage;
    this.txtErrorMessageCc = txtErrorMessageCc;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentVerifyMicroDepositeBinding inflate(@NonNull LayoutInflater inflater) {
    // A null parent with no attach: the root is inflated without parent layout params and stays
    // detached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentVerifyMicroDepositeBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is false even when attaching, so inflate returns the layout's root rather than
    // the parent, which is what bind expects; addView attaches it afterwards.
    View root = inflater.inflate(R.layout.fragment_verify_micro_deposite, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentVerifyMicroDepositeBinding bind(@NonNull View rootView) {
    // Each lookup records its id so that a missing view can be reported by name.
    int id;
    // Each break leaves id at the lookup that returned null and skips the return. For example, if
    // only et_second_deposit_cc is missing, the seven earlier lookups succeed, header and the
    // later ids are never looked up, and that id is reported.
    missingId: {
      id = R.id.btn_verify;
      MyButton btnVerify = rootView.findViewById(id);
      if (btnVerify == null) {
        break missingId;
      }

      id = R.id.btn_verify_cc;
      MyButton btnVerifyCc = rootView.findViewById(id);
      if (btnVerifyCc == null) {
        break missingId;
      }

      id = R.id.dropdown_account;
      MyTextView dropdownAccount = rootView.findViewById(id);
      if (dropdownAccount == null) {
        break missingId;
      }

      id = R.id.dropdown_account_cc;
      MyTextView dropdownAccountCc = rootView.findViewById(id);
      if (dropdownAccountCc == null) {
        break missingId;
      }

      id = R.id.et_first_deposit;
      MyEditText etFirstDeposit = rootView.findViewById(id);
      if (etFirstDeposit == null) {
        break missingId;
      }

      id = R.id.et_first_deposit_cc;
      MyEditText etFirstDepositCc = rootView.findViewById(id);
      if (etFirstDepositCc == null) {
        break missingId;
      }

      id = R.id.et_second_deposit;
      MyEditText etSecondDeposit = rootView.findViewById(id);
      if (etSecondDeposit == null) {
        break missingId;
      }

      id = R.id.et_second_deposit_cc;
      MyEditText etSecondDepositCc = rootView.findViewById(id);
      if (etSecondDepositCc == null) {
        break missingId;
      }

      id = R.id.header;
      View header = rootView.findViewById(id);
      if (header == null) {
        break missingId;
      }
      // Built before layout_checking is looked up, so an exception from the nested bind surfaces
      // before any later id is checked.
      InflateHeaderWithTitleBinding binding_header = InflateHeaderWithTitleBinding.bind(header);

      id = R.id.layout_checking;
      LinearLayout layoutChecking = rootView.findViewById(id);
      if (layoutChecking == null) {
        break missingId;
      }

      id = R.id.lv_creditcard;
      LinearLayout lvCreditcard = rootView.findViewById(id);
      if (lvCreditcard == null) {
        break missingId;
      }

      id = R.id.lv_microTransaction;
      LinearLayout lvMicroTransaction = rootView.findViewById(id);
      if (lvMicroTransaction == null) {
        break missingId;
      }

      id = R.id.tv_verify_credit;
      MyTextView tvVerifyCredit = rootView.findViewById(id);
      if (tvVerifyCredit == null) {
        break missingId;
      }

      id = R.id.txt_error_message;
      MyTextView txtErrorMessage = rootView.findViewById(id);
      if (txtErrorMessage == null) {
        break missingId;
      }

      id = R.id.txt_error_message_cc;
      MyTextView txtErrorMessageCc = rootView.findViewById(id);
      if (txtErrorMessageCc == null) {
        break missingId;
      }

      // All fifteen references are non-null here; the cast still requires the layout root to be a
      // LinearLayout.
      return new FragmentVerifyMicroDepositeBinding((LinearLayout) rootView, btnVerify, btnVerifyCc,
          dropdownAccount, dropdownAccountCc, etFirstDeposit, etFirstDepositCc, etSecondDeposit,
          etSecondDepositCc, binding_header, layoutChecking, lvCreditcard, lvMicroTransaction,
          tvVerifyCredit, txtErrorMessage, txtErrorMessageCc);
    }
    // Only the first missing id is reported; its full resource name, ending in :id/ plus the id,
    // is appended to the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
