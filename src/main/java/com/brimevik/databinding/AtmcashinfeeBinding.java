/*
 * Binds the atmcashinfee layout, a LinearLayout holding a container, a RecyclerView and a
 * MyTextView. bind looks up three IDs in order and throws a NullPointerException naming the first
 * one it cannot find. Both inflate overloads create the tree and pass it to bind.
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

public final class AtmcashinfeeBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final LinearLayout lvLoadFund;

  @NonNull
  public final RecyclerView rvAtmFee;

  @NonNull
  public final MyTextView tvChannelFee;

  private AtmcashinfeeBinding(@NonNull LinearLayout rootView, @NonNull LinearLayout lvLoadFund,
      @NonNull RecyclerView rvAtmFee, @NonNull MyTextView tvChannelFee) {
    this.rootView = rootView;
    this.lvLoadFund = lvLoadFund;
    this.rvAtmFee = rvAtmFee;
    this.tvChannelFee = tvChannelFee;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static AtmcashinfeeBinding inflate(@NonNull LayoutInflater inflater) {
    // No parent is given, so the root gets no layout params from one and stays detached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static AtmcashinfeeBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent only provides layout params; attaching happens below, and requires a non-null
    // parent when the flag is true.
    View root = inflater.inflate(R.layout.atmcashinfee, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static AtmcashinfeeBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      // id changes before each lookup, so the throw below reports exactly the ID that came back
      // null.
      id = R.id.lvLoadFund;
      LinearLayout lvLoadFund = rootView.findViewById(id);
      if (lvLoadFund == null) {
        break missingId;
      }

      id = R.id.rvAtmFee;
      RecyclerView rvAtmFee = rootView.findViewById(id);
      if (rvAtmFee == null) {
        break missingId;
      }

      id = R.id.tvChannelFee;
      MyTextView tvChannelFee = rootView.findViewById(id);
      if (tvChannelFee == null) {
        break missingId;
      }

      // The cast requires the layout's root to be a LinearLayout.
      return new AtmcashinfeeBinding((LinearLayout) rootView, lvLoadFund, rvAtmFee, tvChannelFee);
    }
    // Example: if rvAtmFee is missing, id holds R.id.rvAtmFee and the message ends with
    // "id/rvAtmFee"; tvChannelFee is not checked.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
