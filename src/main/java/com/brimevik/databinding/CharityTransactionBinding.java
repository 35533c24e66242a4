/*
 * Binds the charity_transaction layout: inflate builds the tree and passes the root to bind. bind
 * binds the included header through InflateHeaderWithTitleBinding, then finds the logo container,
 * two text views, the history RecyclerView and a plain pending view, and keeps them with the root.
 * The root must be a LinearLayout and is also exposed as lvDebit. A missing child ends binding
 * with a NullPointerException naming its id.
 */
package com.brimevik.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

import com.brimevik.R;
import com.brimevik.customui.MyTextView;

public final class CharityTransactionBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  /**
   * A binding built from the header view, not the view itself.
   */
  @NonNull
  public final InflateHeaderWithTitleBinding header;

  /**
   * Same object as rootView; it is not looked up by id.
   */
  @NonNull
  public final LinearLayout lvDebit;

  @NonNull
  public final LinearLayout lvLogo;

  @NonNull
  public final MyTextView nodataFound;

  @NonNull
  public final MyTextView remainingAmount;

  @NonNull
  public final RecyclerView rvCharityHistory;

  /**
   * Typed only as View, so callers get no widget-specific methods without a cast.
   */
  @NonNull
  public final View viewPending;

  private CharityTransactionBinding(@NonNull LinearLayout rootView,
      @NonNull InflateHeaderWithTitleBinding header, @NonNull LinearLayout lvDebit,
      @NonNull LinearLayout lvLogo, @NonNull MyTextView nodataFound,
      @NonNull MyTextView remainingAmount, @NonNull RecyclerView rvCharityHistory,
      @NonNull View viewPending) {
    this.rootView = rootView;
    this.header = header;
    this.lvDebit = lvDebit;
    this.lvLogo = lvLogo;
    this.nodataFound = nodataFound;
    this.remainingAmount = remainingAmount;
    this.rvCharityHistory = rvCharityHistory;
    this.viewPending = viewPending;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static CharityTransactionBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static CharityTransactionBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflated unattached so this call returns the root and parent only supplies layout params.
    // Attaching happens afterwards and needs a non-null parent.
    View root = inflater.inflate(R.layout.charity_transaction, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static CharityTransactionBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = R.id.header;
      // The header is found first. Anything InflateHeaderWithTitleBinding.bind throws propagates
      // unchanged instead of reaching the message below.
      View header = rootView.findViewById(id);
      if (header == null) {
        break missingId;
      }
      InflateHeaderWithTitleBinding binding_header = InflateHeaderWithTitleBinding.bind(header);

      // Casting the root here means a root that is not a LinearLayout fails with
      // ClassCastException right after the header is bound.
      LinearLayout lvDebit = (LinearLayout) rootView;

      id = R.id.lv_logo;
      LinearLayout lvLogo = rootView.findViewById(id);
      if (lvLogo == null) {
        break missingId;
      }

      id = R.id.nodataFound;
      MyTextView nodataFound = rootView.findViewById(id);
      if (nodataFound == null) {
        break missingId;
      }

      id = R.id.remainingAmount;
      MyTextView remainingAmount = rootView.findViewById(id);
      if (remainingAmount == null) {
        break missingId;
      }

      id = R.id.rvCharityHistory;
      RecyclerView rvCharityHistory = rootView.findViewById(id);
      if (rvCharityHistory == null) {
        break missingId;
      }

      id = R.id.view_pending;
      View viewPending = rootView.findViewById(id);
      if (viewPending == null) {
        break missingId;
      }

      return new CharityTransactionBinding((LinearLayout) rootView, binding_header, lvDebit, lvLogo,
          nodataFound, remainingAmount, rvCharityHistory, viewPending);
    }
    // id still holds the lookup that failed; getResourceName expands it to the full
    // package:type/entry name.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
