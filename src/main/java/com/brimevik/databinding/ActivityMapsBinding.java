/*
 * Wraps the activity_maps layout, whose only bound child is the header, exposed as an
 * InflateHeaderAtmTransactionsBinding. inflate builds the tree and passes its root to bind, which
 * resolves the header and wraps it. A missing header view raises a NullPointerException naming its
 * id instead of returning a binding.
 */
package com.brimevik.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.brimevik.R;

public final class ActivityMapsBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  /**
   * A nested binding; the header's own views are reached through its fields, not through a View
   * held here.
   */
  @NonNull
  public final InflateHeaderAtmTransactionsBinding header;

  private ActivityMapsBinding(@NonNull RelativeLayout rootView,
      @NonNull InflateHeaderAtmTransactionsBinding header) {
    this.rootView = rootView;
    this.header = header;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityMapsBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityMapsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // parent only supplies layout params here. Attaching happens below, and that step needs parent
    // to be non-null when attachToParent is true.
    View root = inflater.inflate(R.layout.activity_maps, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityMapsBinding bind(@NonNull View rootView) {
    // A missing view breaks out of the block with its id for the error below.
    int id;
    missingId: {
      id = R.id.header;
      View header = rootView.findViewById(id);
      if (header == null) {
        break missingId;
      }
      InflateHeaderAtmTransactionsBinding binding_header = InflateHeaderAtmTransactionsBinding.bind(header);

      // The root must be a RelativeLayout, or this cast throws a ClassCastException even though
      // the header lookup succeeded.
      return new ActivityMapsBinding((RelativeLayout) rootView, binding_header);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
