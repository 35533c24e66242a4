/*
 * Wraps the pending-order layout so callers get its RecyclerView and MyTextView children as typed,
 * non-null fields. Both inflate overloads inflate the layout and pass the root to bind. bind looks
 * up each child by id and either returns a fully populated instance or throws, so a partly filled
 * binding is never returned.
 */
package com.brimevik.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

import com.brimevik.R;
import com.brimevik.customui.MyTextView;

public final class FragmentPendingOrderBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final RecyclerView activityList;

  @NonNull
  public final MyTextView nodata;

  private FragmentPendingOrderBinding(@NonNull FrameLayout rootView,
      @NonNull RecyclerView activityList, @NonNull MyTextView nodata) {
    this.rootView = rootView;
    this.activityList = activityList;
    this.nodata = nodata;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentPendingOrderBinding inflate(@NonNull LayoutInflater inflater) {
    // The root comes back detached, with no parent to supply its layout parameters, so the caller
    // must add it to a hierarchy.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentPendingOrderBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing false keeps the inflater from attaching; a given parent only supplies layout
    // parameters, and the addView below does the attaching.
    View root = inflater.inflate(R.layout.fragment_pending_order, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentPendingOrderBinding bind(@NonNull View rootView) {
    int id;
    // A failed lookup breaks out of this labeled block with id still holding the id that failed,
    // which the error path then reports.
    missingId: {
      id = R.id.activity_list;
      RecyclerView activityList = rootView.findViewById(id);
      if (activityList == null) {
        break missingId;
      }

      id = R.id.nodata;
      MyTextView nodata = rootView.findViewById(id);
      if (nodata == null) {
        break missingId;
      }

      return new FragmentPendingOrderBinding((FrameLayout) rootView, activityList, nodata);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
