/*
 * Collects the views of the bank-account form layout into typed, final fields, so callers can
 * reach them without doing their own lookups. Both inflate overloads end in bind. The one-argument
 * form passes a null parent and false. The three-argument form inflates the layout detached, adds
 * it to the parent only when asked, then binds. bind searches the root for each required id in a
 * fixed order and throws on the first one it cannot find, so a returned binding always has every
 * field set. The header field is itself a binding, built by InflateHeaderWithTitleBinding.bind
 * from the view found under the header id.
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
 * Instances come only from bind, because the constructor is private; each public field is final
 * and refers into the tree returned by getRoot.
 */
public final class FragmentAuthBankAccountPlaidBinding implements ViewBinding {
  /**
   * This is the same object bind received, cast to LinearLayout, so the layout's top element must
   * be a LinearLayout; getRoot returns it.
   */
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final MyButton btnCancel;

  @NonNull
  public final MyButton btnProcess;

  @NonNull
  public final MyEditText etAccName;

  @NonNull
  public final MyEditText etAccNumber;

  @NonNull
  public final MyEditText etConfirmAccNumber;

  @NonNull
  public final MyEditText etConfirmRoutingNumber;

  @NonNull
  public final MyEditText etInitialAmount;

  @NonNull
  public final MyEditText etNickname;

  @NonNull
  public final MyEditText etRoutingNumber;

  /**
   * A nested binding rather than a view: its own fields are looked up inside the view carrying the
   * header id, not across the whole root.
   */
  @NonNull
  public final InflateHeaderWithTitleBinding header;

  @NonNull
  public final LinearLayout lvPlaid;

  @NonNull
  public final MyTextView tvAccName;

  @NonNull
  public final MyTextView tvAccNumber;

  @NonNull
  public final MyTextView tvAccType;

  @NonNull
  public final MyTextView tvAddBankInfo;

  @NonNull
  public final MyTextView tvAmountMessage;

  @NonNull
  public final MyTextView tvConfirmAccNumber;

  @NonNull
  public final MyTextView tvDisclaimerMessage;

  @NonNull
  public final MyTextView tvInitialAmount;

  @NonNull
  public final MyTextView tvNickname;

  @NonNull
  public final MyTextView tvRoutingNumber;

  @NonNull
  public final MyTextView tvSelectAcc;

  @NonNull
  public final MyTextView txtAccType;

  @NonNull
  public final MyTextView txtSelectAcc;

  /**
   * The view* fields are typed as plain View, so bind accepts any view class the layout uses for
   * these ids and only checks that they exist.
   */
  @NonNull
  public final View viewAccName;

  @NonNull
  public final View viewAccNumber;

  @NonNull
  public final View viewConfirmAccNumber;

  @NonNull
  public final View viewConfirmRouting;

  @NonNull
  public final View viewInitialAmount;

  @NonNull
  public final View viewNickname;

  @NonNull
  public final View viewRouting;

  /**
   * Stores the references as given with no checks of its own; the non-null guarantee rests on bind
   * having tested each one before calling.
   */
  private FragmentAuthBankAccountPlaidBinding(@NonNull LinearLayout rootView,
      @NonNull MyButton btnCancel, @NonNull MyButton btnProcess, @NonNull MyEditText etAccName,
      @NonNull MyEditText etAccNumber, @NonNull MyEditText etConfirmAccNumber,
      @NonNull MyEditText etConfirmRoutingNumber, @NonNull MyEditText etInitialAmount,
      @NonNull MyEditText etNickname, @NonNull MyEditText etRoutingNumber,
      @NonNull InflateHeaderWithTitleBinding header, @NonNull LinearLayout lvPlaid,
      @NonNull MyTextView tvAccName, @NonNull MyTextView tvAccNumber, @NonNull MyTextView tvAccType,
      @NonNull MyTextView tvAddBankInfo, @NonNull MyTextView tvAmountMessage,
      @NonNull MyTextView tvConfirmAccNumber, @NonNull MyTextView tvDisclaimerMessage,
      @NonNull MyTextView tvInitialAmount, @NonNull MyTextView tvNickname,
      @NonNull MyTextView tvRoutingNumber, @NonNull MyTextView tvSelectAcc,
      @NonNull MyTextView txtAccType, @NonNull MyTextView txtSelectAcc, @NonNull View viewAccName,
      @NonNull View viewAccNumber, @NonNull View viewConfirmAccNumber,
      @NonNull View viewConfirmRouting, @NonNull View viewInitialAmount, @NonNull View viewNickname,
      @NonNull View viewRouting) {
    this.rootView = rootView;
    this.btnCancel = btnCancel;
    this.btnProcess = btnProcess;
    this.etAccName = etAccName;
    this.etAccNumber = etAccNumber;
    this.etConfirmAccNumber = etConfirmAccNumber;
    this.etConfirmRoutingNumber = etConfirmRoutingNumber;
    this.etInitialAmount = etInitialAmount;
    this.etNickname = etNickname;
    this.etRoutingNumber = etRoutingNumber;
    this.header = header;
    this.lvPlaid = lvPlaid;
    this.tvAccName = tvAccName;
    this.tvAccNumber = tvAccNumber;
    this.tvAccType = tvAccType;
    this.tvAddBankInfo = tvAddBankInfo;
    this.tvAmountMessage = tvAmountMessage;
    this.tvConfirmAccNumber = tvConfirmAccNumber;
    this.tvDisclaimerMessage = tvDisclaimerMessage;
    this.tvInitialAmount = tvInitialAmount;
    this.tvNickname = tvNickname;
    this.tvRoutingNumber = tvRoutingNumber;
    this.tvSelectAcc = tvSelectAcc;
    this.txtAccType = txtAccType;
    this.txtSelectAcc = txtSelectAcc;
    this.viewAccName = viewAccName;
    this.viewAccNumber = viewAccNumber;
    this.viewConfirmAccNumber = viewConfirmAccNumber;
    this.viewConfirmRouting = viewConfirmRouting;
    this.viewInitialAmount = viewInitialAmount;
    this.viewNickname = viewNickname;
    this.viewRouting = viewRouting;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  /**
   * With a null parent, LayoutInflater has no parent to generate layout params from, so the root
   * element's own layout size attributes in the XML are ignored.
   */
  @NonNull
  public static FragmentAuthBankAccountPlaidBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentAuthBankAccountPlaidBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is passed only so the root gets layout params that match it. Attaching is always
    // left to the explicit addView below, so attachToParent true requires a non-null parent.
    View root = inflater.inflate(R.layout.fragment_auth_bank_account_plaid, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    // Binding happens after the optional attach, so if bind throws, the root has already been
    // added to the parent.
    return bind(root);
  }

  /**
   * Walks the ids one by one, each time calling findViewById on rootView, which searches rootView
   * and its descendants. The returned type is inferred from the local variable, so a view under a
   * listed id with an incompatible class fails with ClassCastException rather than the
   * missing-view error.
   */
  @NonNull
  public static FragmentAuthBankAccountPlaidBinding bind(@NonNull View rootView) {
    // Each lookup records its id first, so the first missing view can be named in the error.
    int id;
    // Any break leaves this block with id still set to the failing lookup. For example, if
    // et_acc_number is absent, btn_cancel through et_acc_name have already been found, id holds
    // R.id.et_acc_number, the remaining twenty-seven lookups are skipped and the error names that
    // id.
    missingId: {
      id = R.id.btn_cancel;
      MyButton btnCancel = rootView.findViewById(id);
      if (btnCancel == null) {
        break missingId;
      }

      id = R.id.btn_process;
      MyButton btnProcess = rootView.findViewById(id);
      if (btnProcess == null) {
        break missingId;
      }

      id = R.id.et_acc_name;
      MyEditText etAccName = rootView.findViewById(id);
      if (etAccName == null) {
        break missingId;
      }

      id = R.id.et_acc_number;
      MyEditText etAccNumber = rootView.findViewById(id);
      if (etAccNumber == null) {
        break missingId;
      }

      id = R.id.et_confirm_acc_number;
      MyEditText etConfirmAccNumber = rootView.findViewById(id);
      if (etConfirmAccNumber == null) {
        break missingId;
      }

      id = R.id.et_confirm_routing_number;
      MyEditText etConfirmRoutingNumber = rootView.findViewById(id);
      if (etConfirmRoutingNumber == null) {
        break missingId;
      }

      id = R.id.et_initial_amount;
      MyEditText etInitialAmount = rootView.findViewById(id);
      if (etInitialAmount == null) {
        break missingId;
      }

      id = R.id.et_nickname;
      MyEditText etNickname = rootView.findViewById(id);
      if (etNickname == null) {
        break missingId;
      }

      id = R.id.et_routing_number;
      MyEditText etRoutingNumber = rootView.findViewById(id);
      if (etRoutingNumber == null) {
        break missingId;
      }

      id = R.id.header;
      View header = rootView.findViewById(id);
      if (header == null) {
        break missingId;
      }
      // Only the header view's existence is checked above; whatever
      // InflateHeaderWithTitleBinding.bind does with it runs before lv_plaid or any later id is
      // examined.
      InflateHeaderWithTitleBinding binding_header = InflateHeaderWithTitleBinding.bind(header);

      id = R.id.lv_plaid;
      LinearLayout lvPlaid = rootView.findViewById(id);
      if (lvPlaid == null) {
        break missingId;
      }

      id = R.id.tv_acc_name;
      MyTextView tvAccName = rootView.findViewById(id);
      if (tvAccName == null) {
        break missingId;
      }

      id = R.id.tv_acc_number;
      MyTextView tvAccNumber = rootView.findViewById(id);
      if (tvAccNumber == null) {
        break missingId;
      }

      id = R.id.tv_acc_type;
      MyTextView tvAccType = rootView.findViewById(id);
      if (tvAccType == null) {
        break missingId;
      }

      id = R.id.tv_add_bank_info;
      MyTextView tvAddBankInfo = rootView.findViewById(id);
      if (tvAddBankInfo == null) {
        break missingId;
      }

      id = R.id.tvAmountMessage;
      MyTextView tvAmountMessage = rootView.findViewById(id);
      if (tvAmountMessage == null) {
        break missingId;
      }

      id = R.id.tv_confirm_acc_number;
      MyTextView tvConfirmAccNumber = rootView.findViewById(id);
      if (tvConfirmAccNumber == null) {
        break missingId;
      }

      id = R.id.tv_disclaimerMessage;
      MyTextView tvDisclaimerMessage = rootView.findViewById(id);
      if (tvDisclaimerMessage == null) {
        break missingId;
      }

      id = R.id.tv_initial_amount;
      MyTextView tvInitialAmount = rootView.findViewById(id);
      if (tvInitialAmount == null) {
        break missingId;
      }

      id = R.id.tv_nickname;
      MyTextView tvNickname = rootView.findViewById(id);
      if (tvNickname == null) {
        break missingId;
      }

      id = R.id.tv_routing_number;
      MyTextView tvRoutingNumber = rootView.findViewById(id);
      if (tvRoutingNumber == null) {
        break missingId;
      }

      id = R.id.tv_select_acc;
      MyTextView tvSelectAcc = rootView.findViewById(id);
      if (tvSelectAcc == null) {
        break missingId;
      }

      id = R.id.txt_acc_type;
      MyTextView txtAccType = rootView.findViewById(id);
      if (txtAccType == null) {
        break missingId;
      }

      id = R.id.txt_select_acc;
      MyTextView txtSelectAcc = rootView.findViewById(id);
      if (txtSelectAcc == null) {
        break missingId;
      }

      id = R.id.view_acc_name;
      View viewAccName = rootView.findViewById(id);
      if (viewAccName == null) {
        break missingId;
      }

      id = R.id.view_acc_number;
      View viewAccNumber = rootView.findViewById(id);
      if (viewAccNumber == null) {
        break missingId;
      }

      id = R.id.view_confirm_acc_number;
      View viewConfirmAccNumber = rootView.findViewById(id);
      if (viewConfirmAccNumber == null) {
        break missingId;
      }

      id = R.id.view_confirm_routing;
      View viewConfirmRouting = rootView.findViewById(id);
      if (viewConfirmRouting == null) {
        break missingId;
      }

      id = R.id.view_initial_amount;
      View viewInitialAmount = rootView.findViewById(id);
      if (viewInitialAmount == null) {
        break missingId;
      }

      id = R.id.view_nickname;
      View viewNickname = rootView.findViewById(id);
      if (viewNickname == null) {
        break missingId;
      }

      id = R.id.view_routing;
      View viewRouting = rootView.findViewById(id);
      if (viewRouting == null) {
        break missingId;
      }

      // The cast to LinearLayout happens only once all thirty-one lookups succeed, so a missing
      // view is reported in preference to a wrong root type.
      return new FragmentAuthBankAccountPlaidBinding((LinearLayout) rootView, btnCancel, btnProcess,
          etAccName, etAccNumber, etConfirmAccNumber, etConfirmRoutingNumber, etInitialAmount,
          etNickname, etRoutingNumber, binding_header, lvPlaid, tvAccName, tvAccNumber, tvAccType,
          tvAddBankInfo, tvAmountMessage, tvConfirmAccNumber, tvDisclaimerMessage, tvInitialAmount,
          tvNickname, tvRoutingNumber, tvSelectAcc, txtAccType, txtSelectAcc, viewAccName,
          viewAccNumber, viewConfirmAccNumber, viewConfirmRouting, viewInitialAmount, viewNickname,
          viewRouting);
    }
    // Reached only through a break. getResourceName turns the numeric id held in id into its full
    // resource name, so the message shows a readable entry name rather than a number.
    String missingId = rootView.getResources().getResourceName(id);
    // The failure is a NullPointerException, so code guarding bind must catch that type or a
    // supertype to recover.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
