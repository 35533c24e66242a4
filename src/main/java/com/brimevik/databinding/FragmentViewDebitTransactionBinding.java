/*
 * Gives typed access to the seven required views of the fragment_view_debit_transaction layout,
 * held under a LinearLayout root. inflate creates the tree and hands its root to bind. bind looks
 * up each id, turning the included header view into an InflateHeaderForDebitCardBinding first. It
 * then either returns a binding with every field set or throws naming the missing id.
 */
package com.brimevik.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ListView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.brimevik.R;
import com.brimevik.customui.MyTextView;

public final class FragmentViewDebitTransactionBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final InflateHeaderForDebitCardBinding header;

  @NonNull
  public final LinearLayout lvDebitTrasaction;

  @NonNull
  public final MyTextView pendingText;

  @NonNull
  public final ImageView showPendingIcon;

  @NonNull
  public final LinearLayout showPendingLayout;

  /**
   * A ListView bound from trans_list; this field fixes the lookup's type, so a different view
   * class under that id fails in bind with ClassCastException.
   */
  @NonNull
  public final ListView transList;

  @NonNull
  public final MyTextView tvVCTransaction;

  private FragmentViewDebitTransactionBinding(@NonNull LinearLayout rootView,
      @NonNull InflateHeaderForDebitCardBinding header, @NonNull LinearLayout lvDebitTrasaction,
      @NonNull MyTextView pendingText, @NonNull ImageView showPendingIcon,
      @NonNull LinearLayout showPendingLayout, @NonNull ListView transList,
      @NonNull MyTextView tvVCTransaction) {
    this.rootView = rootView;
    this.header = header;
    this.lvDebitTrasaction = lvDebitTrasaction;
    this.pendingText = pendingText;
    this.showPendingIcon = showPendingIcon;
    this.showPendingLayout = showPendingLayout;
    this.transList = transList;
    this.tvVCTransaction = tvVCTransaction;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentViewDebitTransactionBinding inflate(@NonNull LayoutInflater inflater) {
    // Same as the three-argument form with no parent and no attach.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentViewDebitTransactionBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing the parent with attachToRoot false lets the inflater derive the root's layout params
    // while still returning the root itself for bind.
    View root = inflater.inflate(R.layout.fragment_view_debit_transaction, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentViewDebitTransactionBinding bind(@NonNull View rootView) {
    // Each lookup records its id so that a missing view can be reported by name.
    int id;
    // Lookups run header first, then the remaining ids in field order; the first null breaks out
    // with id still set to it. For example, if pending_text is missing, header and
    // lv_debitTrasaction are found and the message names pending_text.
    missingId: {
      id = R.id.header;
      View header = rootView.findViewById(id);
      if (header == null) {
        break missingId;
      }
      InflateHeaderForDebitCardBinding binding_header = InflateHeaderForDebitCardBinding.bind(header);

      id = R.id.lv_debitTrasaction;
      LinearLayout lvDebitTrasaction = rootView.findViewById(id);
      if (lvDebitTrasaction == null) {
        break missingId;
      }

      id = R.id.pending_text;
      MyTextView pendingText = rootView.findViewById(id);
      if (pendingText == null) {
        break missingId;
      }

      id = R.id.show_pending_icon;
      ImageView showPendingIcon = rootView.findViewById(id);
      if (showPendingIcon == null) {
        break missingId;
      }

      id = R.id.show_pending_layout;
      LinearLayout showPendingLayout = rootView.findViewById(id);
      if (showPendingLayout == null) {
        break missingId;
      }

      id = R.id.trans_list;
      ListView transList = rootView.findViewById(id);
      if (transList == null) {
        break missingId;
      }

      id = R.id.tv_VCTransaction;
      MyTextView tvVCTransaction = rootView.findViewById(id);
      if (tvVCTransaction == null) {
        break missingId;
      }

      return new FragmentViewDebitTransactionBinding((LinearLayout) rootView, binding_header,
          lvDebitTrasaction, pendingText, showPendingIcon, showPendingLayout, transList,
          tvVCTransaction);
    }
    // Turns the failed id into its full package:id/name form for the exception message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
