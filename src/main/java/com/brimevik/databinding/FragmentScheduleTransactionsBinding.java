/*
 * Binds the fragment_schedule_transactions layout, a LinearLayout root holding an add image, a
 * header, a ListView and an inner layout, to typed public fields plus the private root. Either
 * inflate overload inflates the layout and calls bind. bind checks each id in turn, wraps the
 * header in an InflateHeaderWithTitleBinding, and either builds the binding or throws a
 * NullPointerException naming the first missing id.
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

@SuppressWarnings("ALL")
public final class FragmentScheduleTransactionsBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ImageView addScheduleTransaction;

  @NonNull
  public final InflateHeaderWithTitleBinding header;

  @NonNull
  public final ListView listItems;

  @NonNull
  public final LinearLayout lvSchedule;

  /**
   * Private; reached only from bind once all four children were found.
   */
  private FragmentScheduleTransactionsBinding(@NonNull LinearLayout rootView,
      @NonNull ImageView addScheduleTransaction, @NonNull InflateHeaderWithTitleBinding header,
      @NonNull ListView listItems, @NonNull LinearLayout lvSchedule) {
    this.rootView = rootView;
    this.addScheduleTransaction = addScheduleTransaction;
    this.header = header;
    this.listItems = listItems;
    this.lvSchedule = lvSchedule;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentScheduleTransactionsBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentScheduleTransactionsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attach is kept false so the call returns the inflated root itself; attaching, when asked, is
    // done by addView below and needs a non-null parent.
    View root = inflater.inflate(R.layout.fragment_schedule_transactions, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentScheduleTransactionsBinding bind(@NonNull View rootView) {
    // Leaves the block at the first missing view and reports its id.
    int id;
    missingId: {
      // For example, if listItems is absent, id holds R.id.listItems when the break fires and the
      // exception message names it, since the add-image and header checks before it already
      // passed.
      id = R.id.add_schedule_transaction;
      ImageView addScheduleTransaction = rootView.findViewById(id);
      if (addScheduleTransaction == null) {
        break missingId;
      }

      id = R.id.header;
      View header = rootView.findViewById(id);
      if (header == null) {
        break missingId;
      }
      InflateHeaderWithTitleBinding binding_header = InflateHeaderWithTitleBinding.bind(header);

      id = R.id.listItems;
      ListView listItems = rootView.findViewById(id);
      if (listItems == null) {
        break missingId;
      }

      id = R.id.lv_schedule;
      LinearLayout lvSchedule = rootView.findViewById(id);
      if (lvSchedule == null) {
        break missingId;
      }

      // Throws ClassCastException here if bind is given a root that is not a LinearLayout.
      return new FragmentScheduleTransactionsBinding((LinearLayout) rootView,
          addScheduleTransaction, binding_header, listItems, lvSchedule);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
