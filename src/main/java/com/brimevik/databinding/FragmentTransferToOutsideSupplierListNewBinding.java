/*
 * Binds the views of the fragment_transfer_to_outside_supplier_list_new layout to final typed
 * fields. inflate builds the layout and passes its root to bind. bind checks each required id in
 * order, throws naming the first one absent, and otherwise hands all the views to the private
 * constructor. The lvMcn field is not looked up at all: it is the root view itself, so lvMcn and
 * getRoot return one object.
 */
package com.brimevik.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

import com.brimevik.R;
import com.brimevik.customui.MyButton;
import com.brimevik.customui.MyTextView;

public final class FragmentTransferToOutsideSupplierListNewBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final MyButton buttonProceedOption;

  @NonNull
  public final InflateHeaderWithTitleBinding header;

  @NonNull
  public final ImageView imgMcn;

  @NonNull
  public final LinearLayout layoutAvailableBalance;

  /**
   * Same object as rootView, because bind assigns the cast root here without any lookup.
   */
  @NonNull
  public final LinearLayout lvMcn;

  @NonNull
  public final LinearLayout lvsupplierList;

  @NonNull
  public final MyTextView pendingBalance;

  @NonNull
  public final RecyclerView recyclerView;

  @NonNull
  public final MyTextView txtCurrentBal;

  /**
   * bind fills these parameters positionally, so their order must match the argument list in bind.
   */
  private FragmentTransferToOutsideSupplierListNewBinding(@NonNull LinearLayout rootView,
      @NonNull MyButton buttonProceedOption, @NonNull InflateHeaderWithTitleBinding header,
      @NonNull ImageView imgMcn, @NonNull LinearLayout layoutAvailableBalance,
      @NonNull LinearLayout lvMcn, @NonNull LinearLayout lvsupplierList,
      @NonNull MyTextView pendingBalance, @NonNull RecyclerView recyclerView,
      @NonNull MyTextView txtCurrentBal) {
    this.rootView = rootView;
    this.buttonProceedOption = buttonProceedOption;
    this.header = header;
    this.imgMcn = imgMcn;
    this.layoutAvailableBalance = layoutAvailableBalance;
    this.lvMcn = lvMcn;
    this.lvsupplierList = lvsupplierList;
    this.pendingBalance = pendingBalance;
    this.recyclerView = recyclerView;
    this.txtCurrentBal = txtCurrentBal;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentTransferToOutsideSupplierListNewBinding inflate(
      @NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentTransferToOutsideSupplierListNewBinding inflate(
      @NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflates without attaching so that the returned view is the layout root, which bind needs.
    // parent still supplies the root's layout params.
    View root = inflater.inflate(R.layout.fragment_transfer_to_outside_supplier_list_new, parent, false);
    if (attachToParent) {
      // parent must be non-null whenever attachToParent is true.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentTransferToOutsideSupplierListNewBinding bind(@NonNull View rootView) {
    // On the first missing view, leave the block with its id and report it below.
    int id;
    missingId: {
      id = R.id.buttonProceedOption;
      MyButton buttonProceedOption = rootView.findViewById(id);
      if (buttonProceedOption == null) {
        break missingId;
      }

      id = R.id.header;
      View header = rootView.findViewById(id);
      if (header == null) {
        break missingId;
      }
      // The nested binding is built as soon as the header is found, before the later ids here are
      // checked.
      InflateHeaderWithTitleBinding binding_header = InflateHeaderWithTitleBinding.bind(header);

      id = R.id.imgMcn;
      ImageView imgMcn = rootView.findViewById(id);
      if (imgMcn == null) {
        break missingId;
      }

      id = R.id.layout_available_balance;
      LinearLayout layoutAvailableBalance = rootView.findViewById(id);
      if (layoutAvailableBalance == null) {
        break missingId;
      }

      // There is no findViewById and no null check here. The root is cast and reused, so a root
      // that is not a LinearLayout throws ClassCastException at this point, ahead of the remaining
      // lookups, rather than the missing-view error.
      LinearLayout lvMcn = (LinearLayout) rootView;

      id = R.id.lvsupplierList;
      LinearLayout lvsupplierList = rootView.findViewById(id);
      if (lvsupplierList == null) {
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

      id = R.id.txt_currentBal;
      MyTextView txtCurrentBal = rootView.findViewById(id);
      if (txtCurrentBal == null) {
        break missingId;
      }

      // The first constructor argument and lvMcn are the same root object.
      return new FragmentTransferToOutsideSupplierListNewBinding((LinearLayout) rootView,
          buttonProceedOption, binding_header, imgMcn, layoutAvailableBalance, lvMcn, lvsupplierList,
          pendingBalance, recyclerView, txtCurrentBal);
    }
    // Reached only through a break, with id holding the lookup that failed. For example, id is
    // R.id.recycler_view when every earlier view exists but the RecyclerView does not.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
