/*
 * Binds the views of the fragment_add_checking_acc layout to typed public fields, so callers reach
 * each button, text field and label without their own lookups. Callers either inflate the layout
 * through one of the two inflate methods or pass an already inflated root to bind. Both paths end
 * in bind, which looks up every required id under the root and hands the results to the private
 * constructor. Because only bind reaches the constructor, an instance exists only when all views
 * were found. A missing id instead ends in a NullPointerException naming that id, and the header
 * is held as its own nested binding built from the view under R.id.header.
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

public final class FragmentAddCheckingAccBinding implements ViewBinding {
  /**
   * Root of the inflated layout, kept private and exposed through getRoot; bind fills it by
   * casting the view it is given to LinearLayout.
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
   * Held as the header's own binding type rather than as the bare view found under R.id.header.
   */
  @NonNull
  public final InflateHeaderWithTitleBinding header;

  @NonNull
  public final LinearLayout lvAddChecking;

  @NonNull
  public final MyTextView tvAccName;

  @NonNull
  public final MyTextView tvAccNumber;

  @NonNull
  public final MyTextView tvAccType;

  @NonNull
  public final MyTextView tvConfirmAccNumber;

  @NonNull
  public final MyTextView tvInitialAmount;

  @NonNull
  public final MyTextView tvNickname;

  @NonNull
  public final MyTextView tvRoutingNumber;

  @NonNull
  public final MyTextView txtAccType;

  /**
   * The view_ fields are typed only as View, the type bind looks them up as, so no narrower class
   * is checked for them.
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
   * Private, so instances come only from bind, which passes a view for every parameter after
   * checking each for null; every field is therefore set once and is never null.
   */
  private FragmentAddCheckingAccBinding(@NonNull LinearLayout rootView,
      @NonNull MyButton btnCancel, @NonNull MyButton btnProcess, @NonNull MyEditText etAccName,
      @NonNull MyEditText etAccNumber, @NonNull MyEditText etConfirmAccNumber,
      @NonNull MyEditText etConfirmRoutingNumber, @NonNull MyEditText etInitialAmount,
      @NonNull MyEditText etNickname, @NonNull MyEditText etRoutingNumber,
      @NonNull InflateHeaderWithTitleBinding header, @NonNull LinearLayout lvAddChecking,
      @NonNull MyTextView tvAccName, @NonNull MyTextView tvAccNumber, @NonNull MyTextView tvAccType,
      @NonNull MyTextView tvConfirmAccNumber, @NonNull MyTextView tvInitialAmount,
      @NonNull MyTextView tvNickname, @NonNull MyTextView tvRoutingNumber,
      @NonNull MyTextView txtAccType, @NonNull View viewAccName, @NonNull View viewAccNumber,
      @NonNull View viewConfirmAccNumber, @NonNull View viewConfirmRouting,
      @NonNull View viewInitialAmount, @NonNull View viewNickname, @NonNull View viewRouting) {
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
    this.lvAddChecking = lvAddChecking;
    this.tvAccName = tvAccName;
    this.tvAccNumber = tvAccNumber;
    this.tvAccType = tvAccType;
    this.tvConfirmAccNumber = tvConfirmAccNumber;
    this.tvInitialAmount = tvInitialAmount;
    this.tvNickname = tvNickname;
    this.tvRoutingNumber = tvRoutingNumber;
    this.txtAccType = txtAccType;
    this.viewAccName = viewAccName;
    this.viewAccNumber = viewAccNumber;
    this.viewConfirmAccNumber = viewConfirmAccNumber;
    this.viewConfirmRouting = viewConfirmRouting;
    this.viewInitialAmount = viewInitialAmount;
    this.viewNickname = viewNickname;
    this.viewRouting = viewRouting;
  }

  /**
   * Returns the same view that was passed to bind, the top of the bound hierarchy; every field
   * refers to a view at or beneath it.
   */
  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentAddCheckingAccBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates without a parent, so the root gets no layout params from a container and is not
    // attached anywhere.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentAddCheckingAccBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The third argument is always false, so the inflater returns the layout's own root rather
    // than the parent; a given parent still supplies layout params for that root.
    View root = inflater.inflate(R.layout.fragment_add_checking_acc, parent, false);
    // Attaching is done by hand after inflation; passing true needs a non-null parent, because
    // addView is called on it.
    if (attachToParent) {
      parent.addView(root);
    }
    // The new view goes through the same lookups as any other root, so a layout lacking a required
    // id fails here.
    return bind(root);
  }

  @NonNull
  public static FragmentAddCheckingAccBinding bind(@NonNull View rootView) {
    // A missing view breaks out of the block with its id kept for the error below.
    int id;
    missingId: {
      // Lookups run in this fixed order and stop at the first null, so only the earliest missing
      // id is reported; for example, if et_nickname is absent the break happens with id set to
      // R.id.et_nickname and none of the later views are searched.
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
      // The header is looked up as a plain View and null-checked here before it is handed to the
      // header binding's own bind.
      View header = rootView.findViewById(id);
      if (header == null) {
        break missingId;
      }
      InflateHeaderWithTitleBinding binding_header = InflateHeaderWithTitleBinding.bind(header);

      id = R.id.lv_addChecking;
      LinearLayout lvAddChecking = rootView.findViewById(id);
      if (lvAddChecking == null) {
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

      id = R.id.tv_confirm_acc_number;
      MyTextView tvConfirmAccNumber = rootView.findViewById(id);
      if (tvConfirmAccNumber == null) {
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

      id = R.id.txt_acc_type;
      MyTextView txtAccType = rootView.findViewById(id);
      if (txtAccType == null) {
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

      // Reached only when every lookup succeeded; the cast assumes the root itself is a
      // LinearLayout, and any other type throws ClassCastException here.
      return new FragmentAddCheckingAccBinding((LinearLayout) rootView, btnCancel, btnProcess,
          etAccName, etAccNumber, etConfirmAccNumber, etConfirmRoutingNumber, etInitialAmount,
          etNickname, etRoutingNumber, binding_header, lvAddChecking, tvAccName, tvAccNumber,
          tvAccType, tvConfirmAccNumber, tvInitialAmount, tvNickname, tvRoutingNumber, txtAccType,
          viewAccName, viewAccNumber, viewConfirmAccNumber, viewConfirmRouting, viewInitialAmount,
          viewNickname, viewRouting);
    }
    // Reached only by a break, with id still holding the failed lookup; getResourceName turns it
    // into a readable name of the form package:id/entry for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
