/*
 * Binds the recent_trans_adapter layout, a LinearLayout with amount, date and description texts,
 * two images and an inner LinearLayout. bind resolves all six children by id in a fixed order. It
 * either returns a binding with every field set or throws a NullPointerException naming the first
 * id not found. inflate creates the tree first, while bind can be called on a matching view that
 * already exists.
 */
package com.brimevik.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.brimevik.R;

public final class RecentTransAdapterBinding implements ViewBinding {
  /**
   * The root is kept private, and callers reach it through getRoot, which returns it typed as a
   * LinearLayout rather than a plain View.
   */
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView amount;

  @NonNull
  public final TextView date;

  @NonNull
  public final LinearLayout lvTransation;

  @NonNull
  public final ImageView rightArrow;

  @NonNull
  public final TextView transactionDesc;

  @NonNull
  public final ImageView transactionTypeIcon;

  private RecentTransAdapterBinding(@NonNull LinearLayout rootView, @NonNull TextView amount,
      @NonNull TextView date, @NonNull LinearLayout lvTransation,
      @NonNull ImageView rightArrow, @NonNull TextView transactionDesc,
      @NonNull ImageView transactionTypeIcon) {
    this.rootView = rootView;
    this.amount = amount;
    this.date = date;
    this.lvTransation = lvTransation;
    this.rightArrow = rightArrow;
    this.transactionDesc = transactionDesc;
    this.transactionTypeIcon = transactionTypeIcon;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static RecentTransAdapterBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static RecentTransAdapterBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating against the parent gives the root that parent's layout params. Passing false keeps
    // the returned view as the layout root rather than the parent.
    View root = inflater.inflate(R.layout.recent_trans_adapter, parent, false);
    if (attachToParent) {
      // When attachToParent is false, the root is left unattached and the caller decides where it
      // goes.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static RecentTransAdapterBinding bind(@NonNull View rootView) {
    // Each lookup records its id so a missing view can be reported by name.
    int id;
    missingId: {
      id = R.id.amount;
      // findViewById searches the root and all its descendants, so these children may sit at any
      // depth in the layout.
      TextView amount = rootView.findViewById(id);
      if (amount == null) {
        break missingId;
      }

      id = R.id.date;
      TextView date = rootView.findViewById(id);
      if (date == null) {
        break missingId;
      }

      id = R.id.lv_transation;
      LinearLayout lvTransation = rootView.findViewById(id);
      if (lvTransation == null) {
        break missingId;
      }

      id = R.id.right_arrow;
      ImageView rightArrow = rootView.findViewById(id);
      if (rightArrow == null) {
        break missingId;
      }

      id = R.id.transactionDesc;
      TextView transactionDesc = rootView.findViewById(id);
      if (transactionDesc == null) {
        break missingId;
      }

      id = R.id.transaction_type_icon;
      ImageView transactionTypeIcon = rootView.findViewById(id);
      if (transactionTypeIcon == null) {
        break missingId;
      }

      // This cast succeeds only when the layout root is a LinearLayout.
      return new RecentTransAdapterBinding((LinearLayout) rootView, amount, date, lvTransation,
          rightArrow, transactionDesc, transactionTypeIcon);
    }
    // After a break, id names the failed lookup, and the later checks never ran. A missing
    // right_arrow, for example, leaves id at R.id.right_arrow even if transactionDesc is also
    // missing.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
