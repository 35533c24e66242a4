/*
 * Binds the views of the marketplaceorderplace layout to typed fields, so callers reach them
 * without repeated lookups. A caller either inflates the layout through one of the inflate
 * overloads, which both end in bind, or passes an already inflated root to bind directly. bind
 * looks up each required child by id in a fixed order. It stops at the first one that is absent
 * and throws with that id's resource name. Otherwise it builds one instance whose final fields all
 * point into the same view tree, whose root must be a RelativeLayout.
 */
package com.brimevik.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.brimevik.R;
import com.brimevik.customui.MyTextView;

public final class MarketplaceorderplaceBinding implements ViewBinding {
  /**
   * Kept private and handed out through getRoot, which narrows the ViewBinding return type to
   * RelativeLayout.
   */
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final LinearLayout availableBalanceLayout;

  /**
   * Nested binding over the included header, built from the view found under R.id.header rather
   * than held as a plain widget.
   */
  @NonNull
  public final HeaderLayoutFragmentBinding header;

  @NonNull
  public final RelativeLayout rlHomecapture;

  @NonNull
  public final MyTextView tvAmount;

  /**
   * Bound from R.id.tv_amount, a separate view from tvAmount, which is bound from R.id.tvAmount.
   */
  @NonNull
  public final MyTextView tvAmount1;

  @NonNull
  public final MyTextView tvDashboard;

  @NonNull
  public final MyTextView tvOrderDate;

  @NonNull
  public final MyTextView tvOrderFor;

  /**
   * Looked up as a plain TextView, while the other text fields here are MyTextView.
   */
  @NonNull
  public final TextView tvOrderNo;

  @NonNull
  public final MyTextView tvPaidto;

  /**
   * Private, so instances come only from bind, which has already checked every looked-up view for
   * null.
   */
  private MarketplaceorderplaceBinding(@NonNull RelativeLayout rootView,
      @NonNull LinearLayout availableBalanceLayout, @NonNull HeaderLayoutFragmentBinding header,
      @NonNull RelativeLayout rlHomecapture, @NonNull MyTextView tvAmount,
      @NonNull MyTextView tvAmount1, @NonNull MyTextView tvDashboard,
      @NonNull MyTextView tvOrderDate, @NonNull MyTextView tvOrderFor, @NonNull TextView tvOrderNo,
      @NonNull MyTextView tvPaidto) {
    this.rootView = rootView;
    this.availableBalanceLayout = availableBalanceLayout;
    this.header = header;
    this.rlHomecapture = rlHomecapture;
    this.tvAmount = tvAmount;
    this.tvAmount1 = tvAmount1;
    this.tvDashboard = tvDashboard;
    this.tvOrderDate = tvOrderDate;
    this.tvOrderFor = tvOrderFor;
    this.tvOrderNo = tvOrderNo;
    this.tvPaidto = tvPaidto;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static MarketplaceorderplaceBinding inflate(@NonNull LayoutInflater inflater) {
    // Passes a null parent, so no parent layout params are applied and the root is left detached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static MarketplaceorderplaceBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is always false here and attaching is done by hand below, so bind receives the
    // layout's own root rather than the parent. When attachToParent is true, parent must be
    // non-null, or addView throws a NullPointerException.
    View root = inflater.inflate(R.layout.marketplaceorderplace, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static MarketplaceorderplaceBinding bind(@NonNull View rootView) {
    // Set before each lookup so that after a break it still holds the id that failed; a missing
    // tv_paidto, for example, leaves id equal to R.id.tv_paidto.
    int id;
    // Breaking out of this labeled block is the only way to reach the failure path, because the
    // block otherwise ends in a return.
    missingId: {
      id = R.id.availableBalanceLayout;
      LinearLayout availableBalanceLayout = rootView.findViewById(id);
      if (availableBalanceLayout == null) {
        break missingId;
      }

      id = R.id.header;
      View header = rootView.findViewById(id);
      if (header == null) {
        break missingId;
      }
      // The header is checked as a plain View first and only then handed to
      // HeaderLayoutFragmentBinding.bind for the nested binding.
      HeaderLayoutFragmentBinding binding_header = HeaderLayoutFragmentBinding.bind(header);

      id = R.id.rl_homecapture;
      RelativeLayout rlHomecapture = rootView.findViewById(id);
      if (rlHomecapture == null) {
        break missingId;
      }

      id = R.id.tvAmount;
      MyTextView tvAmount = rootView.findViewById(id);
      if (tvAmount == null) {
        break missingId;
      }

      id = R.id.tv_amount;
      MyTextView tvAmount1 = rootView.findViewById(id);
      if (tvAmount1 == null) {
        break missingId;
      }

      id = R.id.tvDashboard;
      MyTextView tvDashboard = rootView.findViewById(id);
      if (tvDashboard == null) {
        break missingId;
      }

      id = R.id.tv_orderDate;
      MyTextView tvOrderDate = rootView.findViewById(id);
      if (tvOrderDate == null) {
        break missingId;
      }

      id = R.id.tv_orderFor;
      MyTextView tvOrderFor = rootView.findViewById(id);
      if (tvOrderFor == null) {
        break missingId;
      }

      id = R.id.tv_order_no;
      TextView tvOrderNo = rootView.findViewById(id);
      if (tvOrderNo == null) {
        break missingId;
      }

      id = R.id.tv_paidto;
      MyTextView tvPaidto = rootView.findViewById(id);
      if (tvPaidto == null) {
        break missingId;
      }

      // The cast succeeds only when the layout root is a RelativeLayout; any other type throws
      // ClassCastException here, after all lookups passed.
      return new MarketplaceorderplaceBinding((RelativeLayout) rootView, availableBalanceLayout,
          binding_header, rlHomecapture, tvAmount, tvAmount1, tvDashboard, tvOrderDate, tvOrderFor,
          tvOrderNo, tvPaidto);
    }
    // Turns the numeric id back into its resource name, such as "com.brimevik:id/tv_paidto", for
    // the exception message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
