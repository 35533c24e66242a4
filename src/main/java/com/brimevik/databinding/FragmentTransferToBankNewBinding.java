/*
 * Gives typed, non-null references to the views of the fragment_transfer_to_bank_new layout, so
 * callers need no lookups of their own. A caller either calls inflate, which builds the layout and
 * hands its root to bind, or calls bind on a root it already holds. bind looks up each required id
 * under that root in a fixed order and stops at the first one it cannot find, throwing with that
 * id's resource name. When every id is found, bind passes all the views to the private
 * constructor. The object keeps the root and every view in final fields, and getRoot returns that
 * same root.
 */
package com.brimevik.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.cardview.widget.CardView;
import androidx.viewbinding.ViewBinding;

import com.brimevik.R;
import com.brimevik.customui.ActionEditText;
import com.brimevik.customui.MyButton;
import com.brimevik.customui.MyEditText;
import com.brimevik.customui.MyTextView;

/**
 * Instances come only from bind, because the constructor is private, so every field refers to a
 * view that was present under the root when bind ran.
 */
public final class FragmentTransferToBankNewBinding implements ViewBinding {
  /**
   * This is the view passed to bind, cast to LinearLayout, not one of its children.
   */
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final MyTextView availableBalance;

  @NonNull
  public final CardView cdTransferBank;

  @NonNull
  public final MyTextView charityInfo;

  @NonNull
  public final ImageView checkImage;

  @NonNull
  public final LinearLayout checkImageLayout;

  @NonNull
  public final ImageView dropDownView;

  @NonNull
  public final MyEditText edtAccountNumber;

  @NonNull
  public final MyEditText edtConfirmAccountNumber;

  @NonNull
  public final MyEditText edtNameOnAccount;

  @NonNull
  public final MyEditText edtRoutingNumber;

  @NonNull
  public final MyEditText etAccMobile;

  @NonNull
  public final MyEditText etAmount;

  /**
   * Typed as ActionEditText while the other entry fields are MyEditText, so the view under
   * et_description must be of that class or bind fails with a cast error.
   */
  @NonNull
  public final ActionEditText etDescription;

  @NonNull
  public final MyEditText etPin;

  /**
   * Holds a nested binding rather than a view. bind finds the view with id header and wraps it
   * with InflateHeaderWithTitleBinding.bind, so the header's own children are reached through this
   * object.
   */
  @NonNull
  public final InflateHeaderWithTitleBinding header;

  @NonNull
  public final ImageView imgPin;

  @NonNull
  public final LinearLayout layAccountMobile;

  @NonNull
  public final LinearLayout layOtherTab;

  @NonNull
  public final LinearLayout layoutAvailableBalance;

  @NonNull
  public final LinearLayout layoutPendingBalance;

  @NonNull
  public final LinearLayout lvSms;

  @NonNull
  public final LinearLayout lvTranferBank;

  @NonNull
  public final MyTextView pendingBalance;

  @NonNull
  public final MyTextView pendingText;

  @NonNull
  public final MyButton requestFundsBtn;

  @NonNull
  public final MyTextView tabAccountOnFile;

  @NonNull
  public final MyTextView tabOther;

  @NonNull
  public final MyTextView tvCost;

  @NonNull
  public final MyTextView tvDelivery;

  @NonNull
  public final MyTextView txtAccountType;

  /**
   * This field and the other fields typed as plain View only prove that the id exists. Any view
   * class under those ids satisfies bind, and callers get only the View API on them.
   */
  @NonNull
  public final View viewAccountNumber;

  @NonNull
  public final View viewAccountType;

  @NonNull
  public final View viewAmount;

  @NonNull
  public final View viewConfirmAccountNumber;

  @NonNull
  public final View viewDescription;

  @NonNull
  public final View viewMobile;

  @NonNull
  public final View viewNameOnAccount;

  @NonNull
  public final View viewPending;

  @NonNull
  public final View viewPin;

  @NonNull
  public final View viewRoutingNumber;

  /**
   * Only stores its arguments. All lookups and null checks happen in bind before this is reached,
   * so it does no checks of its own.
   */
  private FragmentTransferToBankNewBinding(@NonNull LinearLayout rootView,
      @NonNull MyTextView availableBalance, @NonNull CardView cdTransferBank,
      @NonNull MyTextView charityInfo, @NonNull ImageView checkImage,
      @NonNull LinearLayout checkImageLayout, @NonNull ImageView dropDownView,
      @NonNull MyEditText edtAccountNumber, @NonNull MyEditText edtConfirmAccountNumber,
      @NonNull MyEditText edtNameOnAccount, @NonNull MyEditText edtRoutingNumber,
      @NonNull MyEditText etAccMobile, @NonNull MyEditText etAmount,
      @NonNull ActionEditText etDescription, @NonNull MyEditText etPin,
      @NonNull InflateHeaderWithTitleBinding header, @NonNull ImageView imgPin,
      @NonNull LinearLayout layAccountMobile, @NonNull LinearLayout layOtherTab,
      @NonNull LinearLayout layoutAvailableBalance, @NonNull LinearLayout layoutPendingBalance,
      @NonNull LinearLayout lvSms, @NonNull LinearLayout lvTranferBank,
      @NonNull MyTextView pendingBalance, @NonNull MyTextView pendingText,
      @NonNull MyButton requestFundsBtn, @NonNull MyTextView tabAccountOnFile,
      @NonNull MyTextView tabOther, @NonNull MyTextView tvCost, @NonNull MyTextView tvDelivery,
      @NonNull MyTextView txtAccountType, @NonNull View viewAccountNumber,
      @NonNull View viewAccountType, @NonNull View viewAmount,
      @NonNull View viewConfirmAccountNumber, @NonNull View viewDescription,
      @NonNull View viewMobile, @NonNull View viewNameOnAccount, @NonNull View viewPending,
      @NonNull View viewPin, @NonNull View viewRoutingNumber) {
    // Field order follows the parameter list, which bind fills positionally. Swapping two
    // arguments of the same type in that call would still compile but would bind the wrong views.
    this.rootView = rootView;
    this.availableBalance = availableBalance;
    this.cdTransferBank = cdTransferBank;
    this.charityInfo = charityInfo;
    this.checkImage = checkImage;
    this.checkImageLayout = checkImageLayout;
    this.dropDownView = dropDownView;
    this.edtAccountNumber = edtAccountNumber;
    this.edtConfirmAccountNumber = edtConfirmAccountNumber;
    this.edtNameOnAccount = edtNameOnAccount;
    this.edtRoutingNumber = edtRoutingNumber;
    this.etAccMobile = etAccMobile;
    this.etAmount = etAmount;
    this.etDescription = etDescription;
    this.etPin = etPin;
    this.header = header;
    this.imgPin = imgPin;
    this.layAccountMobile = layAccountMobile;
    this.layOtherTab = layOtherTab;
    this.layoutAvailableBalance = layoutAvailableBalance;
    this.layoutPendingBalance = layoutPendingBalance;
    this.lvSms = lvSms;
    this.lvTranferBank = lvTranferBank;
    this.pendingBalance = pendingBalance;
    this.pendingText = pendingText;
    this.requestFundsBtn = requestFundsBtn;
    this.tabAccountOnFile = tabAccountOnFile;
    this.tabOther = tabOther;
    this.tvCost = tvCost;
    this.tvDelivery = tvDelivery;
    this.txtAccountType = txtAccountType;
    this.viewAccountNumber = viewAccountNumber;
    this.viewAccountType = viewAccountType;
    this.viewAmount = viewAmount;
    this.viewConfirmAccountNumber = viewConfirmAccountNumber;
    this.viewDescription = viewDescription;
    this.viewMobile = viewMobile;
    this.viewNameOnAccount = viewNameOnAccount;
    this.viewPending = viewPending;
    this.viewPin = viewPin;
    this.viewRoutingNumber = viewRoutingNumber;
  }

  /**
   * Returns the same LinearLayout that bind received, so adding or showing this root also brings
   * in every bound view.
   */
  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  /**
   * Inflates with no parent. Without a parent, the layout root gets no layout params from a
   * container, so callers that need those should use the three-argument form.
   */
  @NonNull
  public static FragmentTransferToBankNewBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * When attachToParent is true, parent must be non-null, because addView is called on it
   * directly.
   */
  @NonNull
  public static FragmentTransferToBankNewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating with attachToRoot set would return the parent rather than the new root. So
    // attachment is done separately below, and parent is passed here only so the inflater can
    // build the root's layout params.
    View root = inflater.inflate(R.layout.fragment_transfer_to_bank_new, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    // Binding runs after attaching. If bind throws for a missing id, the root has already been
    // added to parent.
    return bind(root);
  }

  /**
   * Works on any view already holding this layout, whether it was inflated here or elsewhere. For
   * example, suppose every id up to dropDownView is found but edtAccountNumber is not. The block
   * is then left with id set to R.id.edtAccountNumber, no later ids are searched, and the
   * exception names that id.
   */
  @NonNull
  public static FragmentTransferToBankNewBinding bind(@NonNull View rootView) {
    // On the first missing view, leave the block with its id and report it below.
    int id;
    missingId: {
      id = R.id.available_balance;
      // findViewById searches rootView and its descendants. Its generic result is cast to the
      // local's type, so a view of another class under this id fails with ClassCastException
      // instead of the missing-view error.
      MyTextView availableBalance = rootView.findViewById(id);
      if (availableBalance == null) {
        break missingId;
      }

      id = R.id.cd_transferBank;
      CardView cdTransferBank = rootView.findViewById(id);
      if (cdTransferBank == null) {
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

      id = R.id.dropDownView;
      ImageView dropDownView = rootView.findViewById(id);
      if (dropDownView == null) {
        break missingId;
      }

      id = R.id.edtAccountNumber;
      MyEditText edtAccountNumber = rootView.findViewById(id);
      if (edtAccountNumber == null) {
        break missingId;
      }

      id = R.id.edtConfirmAccountNumber;
      MyEditText edtConfirmAccountNumber = rootView.findViewById(id);
      if (edtConfirmAccountNumber == null) {
        break missingId;
      }

      id = R.id.edtNameOnAccount;
      MyEditText edtNameOnAccount = rootView.findViewById(id);
      if (edtNameOnAccount == null) {
        break missingId;
      }

      id = R.id.edtRoutingNumber;
      MyEditText edtRoutingNumber = rootView.findViewById(id);
      if (edtRoutingNumber == null) {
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
      // Looked up as a plain View because it is only handed to the nested binding below.
      View header = rootView.findViewById(id);
      if (header == null) {
        break missingId;
      }
      // The nested binding is built as soon as the header is found. Whatever
      // InflateHeaderWithTitleBinding.bind requires of the header's contents therefore applies
      // before the remaining ids here are checked.
      InflateHeaderWithTitleBinding binding_header = InflateHeaderWithTitleBinding.bind(header);

      id = R.id.img_pin;
      ImageView imgPin = rootView.findViewById(id);
      if (imgPin == null) {
        break missingId;
      }

      id = R.id.layAccountMobile;
      LinearLayout layAccountMobile = rootView.findViewById(id);
      if (layAccountMobile == null) {
        break missingId;
      }

      id = R.id.layOtherTab;
      LinearLayout layOtherTab = rootView.findViewById(id);
      if (layOtherTab == null) {
        break missingId;
      }

      id = R.id.layout_available_balance;
      LinearLayout layoutAvailableBalance = rootView.findViewById(id);
      if (layoutAvailableBalance == null) {
        break missingId;
      }

      id = R.id.layout_pending_balance;
      LinearLayout layoutPendingBalance = rootView.findViewById(id);
      if (layoutPendingBalance == null) {
        break missingId;
      }

      id = R.id.lv_sms;
      LinearLayout lvSms = rootView.findViewById(id);
      if (lvSms == null) {
        break missingId;
      }

      id = R.id.lv_tranferBank;
      LinearLayout lvTranferBank = rootView.findViewById(id);
      if (lvTranferBank == null) {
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

      id = R.id.request_funds_btn;
      MyButton requestFundsBtn = rootView.findViewById(id);
      if (requestFundsBtn == null) {
        break missingId;
      }

      id = R.id.tabAccountOnFile;
      MyTextView tabAccountOnFile = rootView.findViewById(id);
      if (tabAccountOnFile == null) {
        break missingId;
      }

      id = R.id.tabOther;
      MyTextView tabOther = rootView.findViewById(id);
      if (tabOther == null) {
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

      id = R.id.txt_AccountType;
      MyTextView txtAccountType = rootView.findViewById(id);
      if (txtAccountType == null) {
        break missingId;
      }

      id = R.id.view_AccountNumber;
      // A lookup typed as View tests only presence; any view class under this id is accepted.
      View viewAccountNumber = rootView.findViewById(id);
      if (viewAccountNumber == null) {
        break missingId;
      }

      id = R.id.view_AccountType;
      View viewAccountType = rootView.findViewById(id);
      if (viewAccountType == null) {
        break missingId;
      }

      id = R.id.view_amount;
      View viewAmount = rootView.findViewById(id);
      if (viewAmount == null) {
        break missingId;
      }

      id = R.id.view_ConfirmAccountNumber;
      View viewConfirmAccountNumber = rootView.findViewById(id);
      if (viewConfirmAccountNumber == null) {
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

      id = R.id.view_NameOnAccount;
      View viewNameOnAccount = rootView.findViewById(id);
      if (viewNameOnAccount == null) {
        break missingId;
      }

      id = R.id.view_pending;
      View viewPending = rootView.findViewById(id);
      if (viewPending == null) {
        break missingId;
      }

      id = R.id.view_pin;
      View viewPin = rootView.findViewById(id);
      if (viewPin == null) {
        break missingId;
      }

      id = R.id.view_RoutingNumber;
      View viewRoutingNumber = rootView.findViewById(id);
      if (viewRoutingNumber == null) {
        break missingId;
      }

      // Reached only when every lookup succeeded. The root is cast to LinearLayout here, after all
      // the lookups, so a root of another type fails with ClassCastException only once every id
      // has been found.
      return new FragmentTransferToBankNewBinding((LinearLayout) rootView, availableBalance,
          cdTransferBank, charityInfo, checkImage, checkImageLayout, dropDownView, edtAccountNumber,
          edtConfirmAccountNumber, edtNameOnAccount, edtRoutingNumber, etAccMobile, etAmount,
          etDescription, etPin, binding_header, imgPin, layAccountMobile, layOtherTab,
          layoutAvailableBalance, layoutPendingBalance, lvSms, lvTranferBank, pendingBalance,
          pendingText, requestFundsBtn, tabAccountOnFile, tabOther, tvCost, tvDelivery,
          txtAccountType, viewAccountNumber, viewAccountType, viewAmount,
          viewConfirmAccountNumber, viewDescription, viewMobile, viewNameOnAccount, viewPending,
          viewPin, viewRoutingNumber);
    }
    // id is assigned before each lookup, so after a break it holds the id that failed.
    // getResourceName turns it into the package:type/entry form used in the message.
    String missingId = rootView.getResources().getResourceName(id);
    // No partly bound object is ever returned. A caller that wants to recover from a layout
    // lacking one of these ids must catch NullPointerException.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
