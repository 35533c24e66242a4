/*
 * Binds the closedtickethistory layout to typed view references. Either inflate overload builds
 * the tree and passes its root to bind. bind finds the RecyclerView and the MyTextView by id and
 * only then calls the private constructor, so a constructed instance never holds a null field.
 */
package com.brimevik.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

import com.brimevik.R;
import com.brimevik.customui.MyTextView;

public final class ClosedtickethistoryBinding implements ViewBinding {
  /**
   * Root that the other views were found under; the cast in bind makes a root that is not a
   * RelativeLayout fail with ClassCastException.
   */
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final RecyclerView rvOpenTicket;

  @NonNull
  public final MyTextView tvNoRecoed;

  private ClosedtickethistoryBinding(@NonNull RelativeLayout rootView,
      @NonNull RecyclerView rvOpenTicket, @NonNull MyTextView tvNoRecoed) {
    this.rootView = rootView;
    this.rvOpenTicket = rvOpenTicket;
    this.tvNoRecoed = tvNoRecoed;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ClosedtickethistoryBinding inflate(@NonNull LayoutInflater inflater) {
    // Builds a detached tree: with a null parent the inflater applies no parent layout params to
    // the root.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ClosedtickethistoryBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating with attach false and adding the root below lets parent's layout params apply
    // while attaching only on request, so attachToParent true needs a non-null parent.
    View root = inflater.inflate(R.layout.closedtickethistory, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ClosedtickethistoryBinding bind(@NonNull View rootView) {
    // Breaks out with the id of the first missing view, which is reported below.
    int id;
    missingId: {
      id = R.id.rvOpenTicket;
      RecyclerView rvOpenTicket = rootView.findViewById(id);
      if (rvOpenTicket == null) {
        break missingId;
      }

      id = R.id.tvNoRecoed;
      MyTextView tvNoRecoed = rootView.findViewById(id);
      if (tvNoRecoed == null) {
        break missingId;
      }

      return new ClosedtickethistoryBinding((RelativeLayout) rootView, rvOpenTicket, tvNoRecoed);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
