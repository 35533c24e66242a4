/*
 * Binds the fragment_cancel_sigue_transation layout, whose root is a LinearLayout, to typed
 * fields. inflate inflates the layout and passes its root to bind. bind looks up thirteen views by
 * id in order, wraps the header view in an InflateHeaderWithTitleBinding, and throws a
 * NullPointerException naming the first missing id. The root view fills two roles: it is both the
 * private rootView returned by getRoot and the public lvCancelFragment field, so the two refer to
 * the same object.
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
import com.brimevik.customui.MyEditText;
import com.brimevik.customui.MyTextView;

public final class FragmentCancelSigueTransationBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final MyButton btnAddReciepient;

  @NonNull
  public final MyButton btnCancel;

  @NonNull
  public final MyButton btnCancelTransaction;

  @NonNull
  public final LinearLayout commentView;

  @NonNull
  public final MyEditText etComments;

  /**
   * Nested binding built from the view with id header; callers reach the header's children through
   * it.
   */
  @NonNull
  public final InflateHeaderWithTitleBinding header;

  /**
   * Same object as rootView. bind never looks it up by id, so it depends only on the root being a
   * LinearLayout.
   */
  @NonNull
  public final LinearLayout lvCancelFragment;

  @NonNull
  public final LinearLayout lvLogo;

  @NonNull
  public final RecyclerView rvCancelTransaction;

  @NonNull
  public final MyTextView tvReason;

  @NonNull
  public final MyTextView tvTransactionId;

  @NonNull
  public final MyTextView tvnoData;

  @NonNull
  public final MyTextView tvtitle;

  /**
   * Declared as a plain TextView, unlike the MyTextView fields, so the view at txt_currentBal may
   * be any TextView or subclass.
   */
  @NonNull
  public final TextView txtCurrentBal;

  /**
   * Receives the root twice, as rootView and as lvCancelFragment, and bind passes the same cast
   * reference for both.
   */
  private FragmentCancelSigueTransationBinding(@NonNull LinearLayout rootView,
      @NonNull MyButton btnAddReciepient, @NonNull MyButton btnCancel,
      @NonNull MyButton btnCancelTransaction, @NonNull LinearLayout commentView,
      @NonNull MyEditText etComments, @NonNull InflateHeaderWithTitleBinding header,
      @NonNull LinearLayout lvCancelFragment, @NonNull LinearLayout lvLogo,
      @NonNull RecyclerView rvCancelTransaction, @NonNull MyTextView tvReason,
      @NonNull MyTextView tvTransactionId, @NonNull MyTextView tvnoData,
      @NonNull MyTextView tvtitle, @NonNull TextView txtCurrentBal) {
    this.rootView = rootView;
    this.btnAddReciepient = btnAddReciepient;
    this.btnCancel = btnCancel;
    this.btnCancelTransaction = btnCancelTransaction;
    this.commentView = commentView;
    this.etComments = etComments;
    this.header = header;
    this.lvCancelFragment = lvCancelFragment;
    this.lvLogo = lvLogo;
    this.rvCancelTransaction = rvCancelTransaction;
    this.tvReason = tvReason;
    this.tvTransactionId = tvTransactionId;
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
  public static FragmentCancelSigueTransationBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentCancelSigueTransationBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passes false so the returned view is the layout root; a null parent is allowed only when
    // attachToParent is false, because the attach step calls addView on it.
    View root = inflater.inflate(R.layout.fragment_cancel_sigue_transation, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentCancelSigueTransationBinding bind(@NonNull View rootView) {
    // Each lookup records its id first so a missing view can be named in the exception.
    int id;
    missingId: {
      id = R.id.btn_add_reciepient;
      MyButton btnAddReciepient = rootView.findViewById(id);
      if (btnAddReciepient == null) {
        break missingId;
      }

      id = R.id.btn_cancel;
      MyButton btnCancel = rootView.findViewById(id);
      if (btnCancel == null) {
        break missingId;
      }

      id = R.id.btn_cancel_transaction;
      MyButton btnCancelTransaction = rootView.findViewById(id);
      if (btnCancelTransaction == null) {
        break missingId;
      }

      id = R.id.commentView;
      LinearLayout commentView = rootView.findViewById(id);
      if (commentView == null) {
        break missingId;
      }

      id = R.id.et_comments;
      MyEditText etComments = rootView.findViewById(id);
      if (etComments == null) {
        break missingId;
      }

      id = R.id.header;
      View header = rootView.findViewById(id);
      if (header == null) {
        break missingId;
      }
      // Runs only once the header view is found, so the nested bind never gets null; anything it
      // throws propagates unchanged.
      InflateHeaderWithTitleBinding binding_header = InflateHeaderWithTitleBinding.bind(header);

      // The root layout itself is the lvCancelFragment view.
      LinearLayout lvCancelFragment = (LinearLayout) rootView;

      // Lookups resume after the root cast above. A root that is not a LinearLayout has already
      // thrown ClassCastException before this point, even if later ids are also missing.
      id = R.id.lv_logo;
      LinearLayout lvLogo = rootView.findViewById(id);
      if (lvLogo == null) {
        break missingId;
      }

      id = R.id.rv_cancel_transaction;
      RecyclerView rvCancelTransaction = rootView.findViewById(id);
      if (rvCancelTransaction == null) {
        break missingId;
      }

      id = R.id.tv_reason;
      MyTextView tvReason = rootView.findViewById(id);
      if (tvReason == null) {
        break missingId;
      }

      id = R.id.tvTransactionId;
      MyTextView tvTransactionId = rootView.findViewById(id);
      if (tvTransactionId == null) {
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

      // Reached only when all thirteen lookups have succeeded.
      return new FragmentCancelSigueTransationBinding(lvCancelFragment, btnAddReciepient,
          btnCancel, btnCancelTransaction, commentView, etComments, binding_header,
          lvCancelFragment, lvLogo, rvCancelTransaction, tvReason, tvTransactionId, tvnoData,
          tvtitle, txtCurrentBal);
    }
    // For example, if only tvnoData is missing, the lookups up to tvTransactionId succeed and the
    // break runs with id holding R.id.tvnoData, so the message ends with that resource's name.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
