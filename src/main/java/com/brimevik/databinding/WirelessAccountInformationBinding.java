/*
 * Gathers typed references to the twenty-eight entries of the wireless_account_information layout
 * under a LinearLayout root, one of which, header, is a nested InflateHeaderWithTitleBinding
 * rather than a view. Both inflate methods create the view tree and pass it to bind; bind can also
 * be called directly on a tree inflated elsewhere. bind finds each entry by id in a fixed order,
 * wraps the header view in its own binding, and passes everything to the private constructor.
 * Fields are final and set once, so a binding stays tied to one view tree. If any required id is
 * absent, bind throws instead of returning a partial binding.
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

import com.google.android.material.switchmaterial.SwitchMaterial;
import com.brimevik.R;
import com.brimevik.customui.MyButton;
import com.brimevik.customui.MyEditText;
import com.brimevik.customui.MyTextView;

public final class WirelessAccountInformationBinding implements ViewBinding {
  /**
   * The root view bind started from, kept private and exposed only through getRoot as a
   * LinearLayout.
   */
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final MyButton btnUpdate;

  /**
   * Typed as MyTextView, not as a spinner or list widget, so callers treat it as a text view.
   */
  @NonNull
  public final MyTextView dropdownCarrier;

  @NonNull
  public final MyEditText etNickName;

  /**
   * A nested binding wrapping the header view, so the header's child views are reached through
   * this object instead of by separate lookups here.
   */
  @NonNull
  public final InflateHeaderWithTitleBinding header;

  @NonNull
  public final ImageView isDefaultCheckboxImage;

  @NonNull
  public final LinearLayout isDefaultCheckboxLayout;

  @NonNull
  public final LinearLayout lvAccountInfo;

  @NonNull
  public final LinearLayout lvwalletNum;

  @NonNull
  public final LinearLayout mwLayout;

  /**
   * Both switches are SwitchMaterial, so their checked state and listeners come from that material
   * component.
   */
  @NonNull
  public final SwitchMaterial switchSuspend;

  @NonNull
  public final SwitchMaterial switchSuspendCommunication;

  @NonNull
  public final MyTextView tvAccountInfo;

  @NonNull
  public final MyTextView tvAccountNumber;

  @NonNull
  public final MyTextView tvAccountStatus;

  @NonNull
  public final MyTextView tvCommunicationHolder;

  @NonNull
  public final MyTextView tvCurrentPlan;

  @NonNull
  public final MyTextView tvDataRemaining;

  @NonNull
  public final MyTextView tvDefaultLine;

  @NonNull
  public final MyTextView tvMinutesRemaining;

  @NonNull
  public final MyTextView tvMobileNumber;

  @NonNull
  public final MyTextView tvNickName;

  @NonNull
  public final MyTextView tvProductID;

  @NonNull
  public final MyTextView tvSmsAlertHolder;

  @NonNull
  public final MyTextView tvSmsMms;

  @NonNull
  public final MyTextView tvSupplierName;

  /**
   * A separate view from tvMobileNumber, looked up by its own id txtMobileNumber; the two must not
   * be confused when updating the screen.
   */
  @NonNull
  public final MyTextView txtMobileNumber;

  /**
   * Declared as plain View because bind looks it up with no narrower type, so only View methods
   * are available without a cast.
   */
  @NonNull
  public final View viewWalletNumber;

  /**
   * Also held as a plain View, like viewWalletNumber.
   */
  @NonNull
  public final View vwAccountinfo;

  /**
   * Private, so an instance can only come from bind after all twenty-eight lookups have succeeded.
   */
  private WirelessAccountInformationBinding(@NonNull LinearLayout rootView,
      @NonNull MyButton btnUpdate, @NonNull MyTextView dropdownCarrier,
      @NonNull MyEditText etNickName, @NonNull InflateHeaderWithTitleBinding header,
      @NonNull ImageView isDefaultCheckboxImage, @NonNull LinearLayout isDefaultCheckboxLayout,
      @NonNull LinearLayout lvAccountInfo, @NonNull LinearLayout lvwalletNum,
      @NonNull LinearLayout mwLayout, @NonNull SwitchMaterial switchSuspend,
      @NonNull SwitchMaterial switchSuspendCommunication, @NonNull MyTextView tvAccountInfo,
      @NonNull MyTextView tvAccountNumber, @NonNull MyTextView tvAccountStatus,
      @NonNull MyTextView tvCommunicationHolder, @NonNull MyTextView tvCurrentPlan,
      @NonNull MyTextView tvDataRemaining, @NonNull MyTextView tvDefaultLine,
      @NonNull MyTextView tvMinutesRemaining, @NonNull MyTextView tvMobileNumber,
      @NonNull MyTextView tvNickName, @NonNull MyTextView tvProductID,
      @NonNull MyTextView tvSmsAlertHolder, @NonNull MyTextView tvSmsMms,
      @NonNull MyTextView tvSupplierName, @NonNull MyTextView txtMobileNumber,
      @NonNull View viewWalletNumber, @NonNull View vwAccountinfo) {
    this.rootView = rootView;
    this.btnUpdate = btnUpdate;
    this.dropdownCarrier = dropdownCarrier;
    this.etNickName = etNickName;
    this.header = header;
    this.isDefaultCheckboxImage = isDefaultCheckboxImage;
    this.isDefaultCheckboxLayout = isDefaultCheckboxLayout;
    this.lvAccountInfo = lvAccountInfo;
    this.lvwalletNum = lvwalletNum;
    this.mwLayout = mwLayout;
    this.switchSuspend = switchSuspend;
    this.switchSuspendCommunication = switchSuspendCommunication;
    this.tvAccountInfo = tvAccountInfo;
    this.tvAccountNumber = tvAccountNumber;
    this.tvAccountStatus = tvAccountStatus;
    this.tvCommunicationHolder = tvCommunicationHolder;
    this.tvCurrentPlan = tvCurrentPlan;
    this.tvDataRemaining = tvDataRemaining;
    this.tvDefaultLine = tvDefaultLine;
    this.tvMinutesRemaining = tvMinutesRemaining;
    this.tvMobileNumber = tvMobileNumber;
    this.tvNickName = tvNickName;
    this.tvProductID = tvProductID;
    this.tvSmsAlertHolder = tvSmsAlertHolder;
    this.tvSmsMms = tvSmsMms;
    this.tvSupplierName = tvSupplierName;
    this.txtMobileNumber = txtMobileNumber;
    this.viewWalletNumber = viewWalletNumber;
    this.vwAccountinfo = vwAccountinfo;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    // Returns the same view bind received, cast to LinearLayout when the binding was built.
    return rootView;
  }

  @NonNull
  public static WirelessAccountInformationBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates without a parent, so the root gets no container layout params and stays unattached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static WirelessAccountInformationBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Uses attachToRoot false so the inflater returns this layout's root instead of the parent;
    // bind needs that root to search from and cast. Passing parent still gives the root its layout
    // params.
    View root = inflater.inflate(R.layout.wireless_account_information, parent, false);
    // parent must be non-null here, as addView is called on it whenever attachToParent is true.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static WirelessAccountInformationBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    // This is done to optimize the compiled bytecode for size and performance.
    int id;
    // Each lookup first writes its id to id, so breaking out leaves id naming the first view that
    // was not found; later ids are not checked after a miss. findViewById searches rootView and
    // all of its descendants.
    missingId: {
      id = R.id.btn_update;
      MyButton btnUpdate = rootView.findViewById(id);
      if (btnUpdate == null) {
        break missingId;
      }

      id = R.id.dropdown_carrier;
      MyTextView dropdownCarrier = rootView.findViewById(id);
      if (dropdownCarrier == null) {
        break missingId;
      }

      id = R.id.etNickName;
      MyEditText etNickName = rootView.findViewById(id);
      if (etNickName == null) {
        break missingId;
      }

      // The header is found as a plain View first, because the null check has to happen before it
      // can be wrapped.
      id = R.id.header;
      View header = rootView.findViewById(id);
      if (header == null) {
        break missingId;
      }
      // Wraps the header view in its own binding before the remaining lookups continue; the
      // constructor stores this binding, not the raw view.
      InflateHeaderWithTitleBinding binding_header = InflateHeaderWithTitleBinding.bind(header);

      id = R.id.isDefaultCheckboxImage;
      ImageView isDefaultCheckboxImage = rootView.findViewById(id);
      if (isDefaultCheckboxImage == null) {
        break missingId;
      }

      id = R.id.isDefaultCheckboxLayout;
      LinearLayout isDefaultCheckboxLayout = rootView.findViewById(id);
      if (isDefaultCheckboxLayout == null) {
        break missingId;
      }

      // Resource ids and field names differ in spelling here, lv_accountInfo becoming
      // lvAccountInfo, so searching the layout needs the id form.
      id = R.id.lv_accountInfo;
      LinearLayout lvAccountInfo = rootView.findViewById(id);
      if (lvAccountInfo == null) {
        break missingId;
      }

      id = R.id.lvwalletNum;
      LinearLayout lvwalletNum = rootView.findViewById(id);
      if (lvwalletNum == null) {
        break missingId;
      }

      id = R.id.mw_layout;
      LinearLayout mwLayout = rootView.findViewById(id);
      if (mwLayout == null) {
        break missingId;
      }

      id = R.id.switch_suspend;
      SwitchMaterial switchSuspend = rootView.findViewById(id);
      if (switchSuspend == null) {
        break missingId;
      }

      id = R.id.switch_suspend_communication;
      SwitchMaterial switchSuspendCommunication = rootView.findViewById(id);
      if (switchSuspendCommunication == null) {
        break missingId;
      }

      id = R.id.tvAccountInfo;
      MyTextView tvAccountInfo = rootView.findViewById(id);
      if (tvAccountInfo == null) {
        break missingId;
      }

      id = R.id.tvAccountNumber;
      MyTextView tvAccountNumber = rootView.findViewById(id);
      if (tvAccountNumber == null) {
        break missingId;
      }

      id = R.id.tvAccountStatus;
      MyTextView tvAccountStatus = rootView.findViewById(id);
      if (tvAccountStatus == null) {
        break missingId;
      }

      id = R.id.tvCommunicationHolder;
      MyTextView tvCommunicationHolder = rootView.findViewById(id);
      if (tvCommunicationHolder == null) {
        break missingId;
      }

      id = R.id.tvCurrentPlan;
      MyTextView tvCurrentPlan = rootView.findViewById(id);
      if (tvCurrentPlan == null) {
        break missingId;
      }

      id = R.id.tvDataRemaining;
      MyTextView tvDataRemaining = rootView.findViewById(id);
      if (tvDataRemaining == null) {
        break missingId;
      }

      // The id tv_DefaultLine maps to the field tvDefaultLine; the underscore is dropped in the
      // field name.
      id = R.id.tv_DefaultLine;
      MyTextView tvDefaultLine = rootView.findViewById(id);
      if (tvDefaultLine == null) {
        break missingId;
      }

      id = R.id.tvMinutesRemaining;
      MyTextView tvMinutesRemaining = rootView.findViewById(id);
      if (tvMinutesRemaining == null) {
        break missingId;
      }

      id = R.id.tvMobileNumber;
      MyTextView tvMobileNumber = rootView.findViewById(id);
      if (tvMobileNumber == null) {
        break missingId;
      }

      id = R.id.tvNickName;
      MyTextView tvNickName = rootView.findViewById(id);
      if (tvNickName == null) {
        break missingId;
      }

      id = R.id.tvProductID;
      MyTextView tvProductID = rootView.findViewById(id);
      if (tvProductID == null) {
        break missingId;
      }

      id = R.id.tvSmsAlertHolder;
      MyTextView tvSmsAlertHolder = rootView.findViewById(id);
      if (tvSmsAlertHolder == null) {
        break missingId;
      }

      id = R.id.tvSmsMms;
      MyTextView tvSmsMms = rootView.findViewById(id);
      if (tvSmsMms == null) {
        break missingId;
      }

      id = R.id.tvSupplierName;
      MyTextView tvSupplierName = rootView.findViewById(id);
      if (tvSupplierName == null) {
        break missingId;
      }

      id = R.id.txtMobileNumber;
      MyTextView txtMobileNumber = rootView.findViewById(id);
      if (txtMobileNumber == null) {
        break missingId;
      }

      // Looked up as a plain View, which is why the matching field has no narrower type.
      id = R.id.view_wallet_number;
      View viewWalletNumber = rootView.findViewById(id);
      if (viewWalletNumber == null) {
        break missingId;
      }

      id = R.id.vwAccountinfo;
      View vwAccountinfo = rootView.findViewById(id);
      if (vwAccountinfo == null) {
        break missingId;
      }

      // Reached only after all twenty-eight lookups succeed. The cast throws a ClassCastException
      // if the layout root is not a LinearLayout.
      return new WirelessAccountInformationBinding((LinearLayout) rootView, btnUpdate,
          dropdownCarrier, etNickName, binding_header, isDefaultCheckboxImage,
          isDefaultCheckboxLayout, lvAccountInfo, lvwalletNum, mwLayout, switchSuspend,
          switchSuspendCommunication, tvAccountInfo, tvAccountNumber, tvAccountStatus,
          tvCommunicationHolder, tvCurrentPlan, tvDataRemaining, tvDefaultLine, tvMinutesRemaining,
          tvMobileNumber, tvNickName, tvProductID, tvSmsAlertHolder, tvSmsMms, tvSupplierName,
          txtMobileNumber, viewWalletNumber, vwAccountinfo);
    }
    // Converts the id of the first missing view into its resource name, for example one ending in
    // id/btn_update, so the message points to the exact layout entry.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
