/*
 * Binds the fragment_existing_transation layout: inflate builds the view tree, and bind looks up
 * each required child by id, wraps the header view in its own binding and passes everything to the
 * private constructor. A missing id stops bind at the first absent view, with an exception naming
 * it.
 */
package com.brimevik.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

import com.brimevik.R;
import com.brimevik.customui.MyButton;
import com.brimevik.customui.MyTextView;

public final class FragmentExistingTransationBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final MyButton btnAddReciepient;

  @NonNull
  public final MyButton btnCancelTransaction;

  @NonNull
  public final InflateHeaderWithTitleBinding header;

  /**
   * Not found by id: bind stores the root itself here, so this is the same LinearLayout that
   * getRoot returns.
   */
  @NonNull
  public final LinearLayout lvExistingFragment;

  @NonNull
  public final LinearLayout lvLogo;

  @NonNull
  public final RecyclerView rvExistingTransaction;

  @NonNull
  public final MyTextView tvnoData;

  @NonNull
  public final MyTextView tvtitle;

  @NonNull
  public final TextView txtCurrentBal;

  private FragmentExistingTransationBinding(@NonNull LinearLayout rootView,
      @NonNull MyButton btnAddReciepient, @NonNull MyButton btnCancelTransaction,
      @NonNull InflateHeaderWithTitleBinding header, @NonNull LinearLayout lvExistingFragment,
      @NonNull LinearLayout lvLogo, @NonNull RecyclerView rvExistingTransaction,
      @NonNull MyTextView tvnoData, @NonNull MyTextView tvtitle, @NonNull TextView txtCurrentBal) {
    this.rootView = rootView;
    this.btnAddReciepient = btnAddReciepient;
    this.btnCancelTransaction = btnCancelTransaction;
    this.header = header;
    this.lvExistingFragment = lvExistingFragment;
    this.lvLogo = lvLogo;
    this.rvExistingTransaction = rvExistingTransaction;
    this.tvnoData = tvnoData;
    this.tvtitle = tvtitle;
    this.txtCurrentBal = txtCurrentBal;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentExistingTransationBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentExistingTransationBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater only borrows parent to build layout params; attaching is done below, so the
    // root, not parent, is what bind receives. parent must be non-null when attachToParent is
    // true.
    View root = inflater.inflate(R.layout.fragment_existing_transation, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentExistingTransationBinding bind(@NonNull View rootView) {
    int id;
    // Lookups run in the listed order and break out on the first null, leaving id at that view so
    // the code after the block can report it. For example, with no R.id.lv_logo in the tree, the
    // header binding is already built, but the RecyclerView and text lookups never run.
    missingId: {
      id = R.id.btn_add_reciepient;
      MyButton btnAddReciepient = rootView.findViewById(id);
      if (btnAddReciepient == null) {
        break missingId;
      }

      id = R.id.btn_cancel_transaction;
      MyButton btnCancelTransaction = rootView.findViewById(id);
      if (btnCancelTransaction == null) {
        break missingId;
      }

      id = R.id.header;
      View header = rootView.findViewById(id);
      if (header == null) {
        break missingId;
      }
      InflateHeaderWithTitleBinding binding_header = InflateHeaderWithTitleBinding.bind(header);

      // A direct cast with no null check, so a root that is not a LinearLayout throws
      // ClassCastException here rather than the missing-view exception.
      LinearLayout lvExistingFragment = (LinearLayout) rootView;

      id = R.id.lv_logo;
      LinearLayout lvLogo = rootView.findViewById(id);
      if (lvLogo == null) {
        break missingId;
      }

      id = R.id.rv_existing_transaction;
      RecyclerView rvExistingTransaction = rootView.findViewById(id);
      if (rvExistingTransaction == null) {
        break missingId;
      }

      id = R.id.tvnoData;
      MyTextView tvnoData = rootView.findViewById(id);
      if (tvnoData == null) {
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

      // Only reached after all lookups succeed; the root appears both as rootView and as
      // lvExistingFragment.
      return new FragmentExistingTransationBinding((LinearLayout) rootView, btnAddReciepient,
          btnCancelTransaction, binding_header, lvExistingFragment, lvLogo, rvExistingTransaction,
          tvnoData, tvtitle, txtCurrentBal);
    }
    // Converts the id of the failed lookup into its resource name so the message identifies the
    // view, for example the lv_logo id when that lookup returned null.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
