/*
 * Binds the openticketlist layout to typed fields. Its RelativeLayout root holds a header, a
 * LinearLayout container, a RecyclerView and a MyTextView. Both inflate overloads delegate to
 * bind. bind checks the four required ids in the order header, lvOpenList, rvOpenTicket,
 * tvNoRecoed and throws a NullPointerException with the resource name of the first missing one. On
 * success the instance holds the nested header binding and the three views in final fields.
 */
package com.brimevik.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

import com.brimevik.R;
import com.brimevik.customui.MyTextView;

public final class OpenticketlistBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  /**
   * Nested binding over the included header, created from the view under R.id.header.
   */
  @NonNull
  public final InflateHeaderWithTitleBinding header;

  @NonNull
  public final LinearLayout lvOpenList;

  /**
   * Only located here; the caller must supply a layout manager and an adapter before it shows any
   * rows.
   */
  @NonNull
  public final RecyclerView rvOpenTicket;

  @NonNull
  public final MyTextView tvNoRecoed;

  private OpenticketlistBinding(@NonNull RelativeLayout rootView,
      @NonNull InflateHeaderWithTitleBinding header, @NonNull LinearLayout lvOpenList,
      @NonNull RecyclerView rvOpenTicket, @NonNull MyTextView tvNoRecoed) {
    this.rootView = rootView;
    this.header = header;
    this.lvOpenList = lvOpenList;
    this.rvOpenTicket = rvOpenTicket;
    this.tvNoRecoed = tvNoRecoed;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static OpenticketlistBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static OpenticketlistBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is always false, so bind gets the layout root. A true attachToParent then adds
    // it by hand and needs a non-null parent.
    View root = inflater.inflate(R.layout.openticketlist, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static OpenticketlistBinding bind(@NonNull View rootView) {
    // Tracks the id being looked up so that, after a break, the message names it; a missing
    // rvOpenTicket, for example, reports R.id.rvOpenTicket.
    int id;
    missingId: {
      id = R.id.header;
      View header = rootView.findViewById(id);
      if (header == null) {
        break missingId;
      }
      // Wrapping happens only after the header view is known to exist.
      InflateHeaderWithTitleBinding binding_header = InflateHeaderWithTitleBinding.bind(header);

      id = R.id.lvOpenList;
      LinearLayout lvOpenList = rootView.findViewById(id);
      if (lvOpenList == null) {
        break missingId;
      }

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

      // The layout root must be a RelativeLayout for this cast, or ClassCastException is thrown
      // after all lookups have passed.
      return new OpenticketlistBinding((RelativeLayout) rootView, binding_header, lvOpenList,
          rvOpenTicket, tvNoRecoed);
    }
    // Converts the failing numeric id to its resource name for the exception text.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
