/*
 * Binds the views of the fragment_transfer_to_outside_supplier_list_wireless_only layout to final
 * typed fields. inflate builds the layout and passes its root to bind. bind looks up each required
 * id in a fixed order, throws with the name of the first id it cannot find, and otherwise hands
 * every view to the private constructor. lvMcn is not looked up but set to the root itself, so
 * lvMcn and getRoot refer to one object. The nested header binding is created during bind as soon
 * as its view is found.
 */
package com.brimevik.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

import com.brimevik.R;
import com.brimevik.customui.MyButton;
import com.brimevik.customui.MyEditText;
import com.brimevik.customui.MyTextView;

public final class FragmentTransferToOutsideSupplierListWirelessOnlyBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final MyButton buttonProceedOption;

  @NonNull
  public final MyEditText etAmount;

  @NonNull
  public final InflateHeaderWithTitleBinding header;

  @NonNull
  public final LinearLayout layoutAvailableBalance;

  /**
   * Same object as rootView, taken from the cast root rather than found by id.
   */
  @NonNull
  public final LinearLayout lvMcn;

  @NonNull
  public final ImageView mcn;

  @NonNull
  public final MyTextView myTextView2;

  @NonNull
  public final MyTextView pendingBalance;

  @NonNull
  public final RecyclerView recyclerView;

  /**
   * rlImg and rvAmt share the RelativeLayout type, so a swap of their positions in the constructor
   * call would compile and bind each to the other's view.
   */
  @NonNull
  public final RelativeLayout rlImg;

  @NonNull
  public final RelativeLayout rvAmt;

  @NonNull
  public final MyTextView txtCountryName;

  @NonNull
  public final MyTextView txtCurrentBal;

  /**
   * Only stores its arguments. bind has already checked each one for null before calling this, in
   * the same order as this parameter list.
   */
  private FragmentTransferToOutsideSupplierListWirelessOnlyBinding(@NonNull LinearLayout rootView,
      @NonNull MyButton buttonProceedOption, @NonNull MyEditText etAmount,
      @NonNull InflateHeaderWithTitleBinding header, @NonNull LinearLayout layoutAvailableBalance,
      @NonNull LinearLayout lvMcn, @NonNull ImageView mcn, @NonNull MyTextView myTextView2,
      @NonNull MyTextView pendingBalance, @NonNull RecyclerView recyclerView,
      @NonNull RelativeLayout rlImg, @NonNull RelativeLayout rvAmt,
      @NonNull MyTextView txtCountryName, @NonNull MyTextView txtCurrentBal) {
    this.rootView = rootView;
    this.buttonProceedOption = buttonProceedOption;
    this.etAmount = etAmount;
    this.header = header;
    this.layoutAvailableBalance = layoutAvailableBalance;
    this.lvMcn = lvMcn;
    this.mcn = mcn;
    this.myTextView2 = myTextView2;
    this.pendingBalance = pendingBalance;
    this.recyclerView = recyclerView;
    this.rlImg = rlImg;
    this.rvAmt = rvAmt;
    this.txtCountryName = txtCountryName;
    this.txtCurrentBal = txtCurrentBal;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentTransferToOutsideSupplierListWirelessOnlyBinding inflate(
      @NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentTransferToOutsideSupplierListWirelessOnlyBinding inflate(
      @NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflates without attaching so the returned view is the layout root. parent is used only for
    // the root's layout params.
    View root = inflater.inflate(R.layout.fragment_transfer_to_outside_supplier_list_wireless_only, parent, false);
    if (attachToParent) {
      // parent must be non-null when attachToParent is true, because addView is called on it
      // directly.
      parent.addView(root);
    }
    // Binding runs after attaching, so a missing id throws only after the root has already been
    // added to parent.
    return bind(root);
  }

  @NonNull
  public static FragmentTransferToOutsideSupplierListWirelessOnlyBinding bind(
      @NonNull View rootView) {
    // On the first missing view, leave the block with its id and report it below.
    int id;
    missingId: {
      id = R.id.buttonProceedOption;
      // findViewById casts its result to the local's type. A view of another class under this id
      // fails with ClassCastException, not with the missing-view error below.
      MyButton buttonProceedOption = rootView.findViewById(id);
      if (buttonProceedOption == null) {
        break missingId;
      }

      id = R.id.et_amount;
      MyEditText etAmount = rootView.findViewById(id);
      if (etAmount == null) {
        break missingId;
      }

      id = R.id.header;
      View header = rootView.findViewById(id);
      if (header == null) {
        break missingId;
      }
      // Anything InflateHeaderWithTitleBinding.bind requires of the header's contents applies
      // here, before the ids after header are checked.
      InflateHeaderWithTitleBinding binding_header = InflateHeaderWithTitleBinding.bind(header);

      id = R.id.layout_available_balance;
      LinearLayout layoutAvailableBalance = rootView.findViewById(id);
      if (layoutAvailableBalance == null) {
        break missingId;
      }

      // A root that is not a LinearLayout throws ClassCastException here, before mcn and the later
      // ids are looked up.
      LinearLayout lvMcn = (LinearLayout) rootView;

      id = R.id.mcn;
      ImageView mcn = rootView.findViewById(id);
      if (mcn == null) {
        break missingId;
      }

      id = R.id.myTextView2;
      MyTextView myTextView2 = rootView.findViewById(id);
      if (myTextView2 == null) {
        break missingId;
      }

      id = R.id.pending_balance;
      MyTextView pendingBalance = rootView.findViewById(id);
      if (pendingBalance == null) {
        break missingId;
      }

      id = R.id.recycler_view;
      RecyclerView recyclerView = rootView.findViewById(id);
      if (recyclerView == null) {
        break missingId;
      }

      id = R.id.rl_img;
      RelativeLayout rlImg = rootView.findViewById(id);
      if (rlImg == null) {
        break missingId;
      }

      id = R.id.rv_amt;
      RelativeLayout rvAmt = rootView.findViewById(id);
      if (rvAmt == null) {
        break missingId;
      }

      id = R.id.txt_Country_Name;
      MyTextView txtCountryName = rootView.findViewById(id);
      if (txtCountryName == null) {
        break missingId;
      }

      id = R.id.txt_currentBal;
      MyTextView txtCurrentBal = rootView.findViewById(id);
      if (txtCurrentBal == null) {
        break missingId;
      }

      // Reached only when every lookup above found its view. rootView is cast again for the root
      // field and is the same object as lvMcn.
      return new FragmentTransferToOutsideSupplierListWirelessOnlyBinding((LinearLayout) rootView,
          buttonProceedOption, etAmount, binding_header, layoutAvailableBalance, lvMcn, mcn,
          myTextView2, pendingBalance, recyclerView, rlImg, rvAmt, txtCountryName, txtCurrentBal);
    }
    // id holds the last id tried, which is the one missing. For example, if only txt_currentBal is
    // absent, every earlier lookup succeeds and the message names that id.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
