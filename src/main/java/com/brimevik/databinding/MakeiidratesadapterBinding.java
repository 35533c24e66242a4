/*
 * Gives typed access to the views of the makeiidratesadapter layout, whose root is a LinearLayout.
 * inflate passes the inflated root to bind, and bind can also be called on a root inflated
 * elsewhere. bind finds four views by id, reuses the root itself as rootLayout and then builds the
 * binding. A missing id ends bind with a NullPointerException naming that id.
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

import com.brimevik.R;
import com.brimevik.customui.MyTextView;

public final class MakeiidratesadapterBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final LinearLayout layoutPendingBalance;

  @NonNull
  public final ImageView rightArrow;

  /**
   * Same object as rootView; no separate lookup backs it.
   */
  @NonNull
  public final LinearLayout rootLayout;

  @NonNull
  public final MyTextView transactionName;

  @NonNull
  public final MyTextView transactionRates;

  private MakeiidratesadapterBinding(@NonNull LinearLayout rootView,
      @NonNull LinearLayout layoutPendingBalance, @NonNull ImageView rightArrow,
      @NonNull LinearLayout rootLayout, @NonNull MyTextView transactionName,
      @NonNull MyTextView transactionRates) {
    this.rootView = rootView;
    this.layoutPendingBalance = layoutPendingBalance;
    this.rightArrow = rightArrow;
    this.rootLayout = rootLayout;
    this.transactionName = transactionName;
    this.transactionRates = transactionRates;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static MakeiidratesadapterBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static MakeiidratesadapterBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent only supplies layout params; attachToRoot stays false so inflate returns the
    // item's own root for bind, not the parent.
    View root = inflater.inflate(R.layout.makeiidratesadapter, parent, false);
    // Callers that pass true must also pass a non-null parent, or addView is called on null.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static MakeiidratesadapterBinding bind(@NonNull View rootView) {
    // Each lookup breaks out with the id of the first missing view.
    int id;
    missingId: {
      id = R.id.layout_pending_balance;
      LinearLayout layoutPendingBalance = rootView.findViewById(id);
      if (layoutPendingBalance == null) {
        break missingId;
      }

      id = R.id.right_arrow;
      ImageView rightArrow = rootView.findViewById(id);
      if (rightArrow == null) {
        break missingId;
      }

      // The root is cast between lookups, so a non-LinearLayout root throws ClassCastException
      // only after layout_pending_balance and right_arrow have both been found; if either is
      // missing, that id is reported instead.
      LinearLayout rootLayout = (LinearLayout) rootView;

      id = R.id.transaction_name;
      MyTextView transactionName = rootView.findViewById(id);
      if (transactionName == null) {
        break missingId;
      }

      id = R.id.transaction_rates;
      MyTextView transactionRates = rootView.findViewById(id);
      if (transactionRates == null) {
        break missingId;
      }

      return new MakeiidratesadapterBinding((LinearLayout) rootView, layoutPendingBalance, rightArrow,
          rootLayout, transactionName, transactionRates);
    }
    // With transaction_rates missing after the other lookups succeed, id holds
    // R.id.transaction_rates and the message names it in the form package:id/transaction_rates.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
