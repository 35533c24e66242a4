/*
 * Binds the item_location_name layout. Its RelativeLayout root is exposed twice, as rootView and
 * as banklist, alongside two text views found by id. inflate builds the tree and passes the root
 * to bind. bind looks up locationName and then values, throwing for the first one absent;
 * otherwise it builds the holder of final references.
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
import com.brimevik.customui.MyTextView;

public final class ItemLocationNameBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  /**
   * Refers to the root itself, not to a child, so it is the same view that getRoot returns.
   */
  @NonNull
  public final RelativeLayout banklist;

  @NonNull
  public final MyTextView locationName;

  @NonNull
  public final MyTextView values;

  private ItemLocationNameBinding(@NonNull RelativeLayout rootView,
      @NonNull RelativeLayout banklist, @NonNull MyTextView locationName,
      @NonNull MyTextView values) {
    this.rootView = rootView;
    this.banklist = banklist;
    this.locationName = locationName;
    this.values = values;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemLocationNameBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemLocationNameBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.item_location_name, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemLocationNameBinding bind(@NonNull View rootView) {
    // Each required view is looked up in turn; a missing one breaks out with its id.
    int id;
    missingId: {
      // Taken by cast with no null check. A root of another type throws ClassCastException before
      // either lookup runs.
      RelativeLayout banklist = (RelativeLayout) rootView;

      id = R.id.locationName;
      MyTextView locationName = (MyTextView) rootView.findViewById(id);
      if (locationName == null) {
        break missingId;
      }

      id = R.id.values;
      MyTextView values = (MyTextView) rootView.findViewById(id);
      if (values == null) {
        break missingId;
      }

      return new ItemLocationNameBinding((RelativeLayout) rootView, banklist, locationName, values);
    }
    // id holds whichever lookup failed first. If locationName is missing, the message names it
    // even when values is missing too, because values is never searched.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
