/*
 * Binds the fragmentopenticket layout, a RelativeLayout holding a RecyclerView and a MyTextView,
 * to two typed fields. inflate inflates the layout and calls bind. bind requires both ids under
 * the root, checks rvOpenTicket before tvNoRecoed, and throws naming whichever is missing first.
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

public final class FragmentopenticketBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final RecyclerView rvOpenTicket;

  @NonNull
  public final MyTextView tvNoRecoed;

  private FragmentopenticketBinding(@NonNull RelativeLayout rootView,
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
  public static FragmentopenticketBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentopenticketBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.fragmentopenticket, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentopenticketBinding bind(@NonNull View rootView) {
    // Looks up each required view in turn; the first missing one breaks out with its id.
    int id;
    // With only two lookups, a failure leaves id at R.id.rvOpenTicket if the list is missing,
    // otherwise at R.id.tvNoRecoed.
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

      // The root is cast to RelativeLayout here, unlike FragmentZeleBinding, so binding a tree
      // with a LinearLayout root fails with ClassCastException even when both ids are present.
      return new FragmentopenticketBinding((RelativeLayout) rootView, rvOpenTicket, tvNoRecoed);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
