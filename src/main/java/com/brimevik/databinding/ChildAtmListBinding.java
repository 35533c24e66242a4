/*
 * Gives typed, non-null access to the six views of the child_atm_list layout. Each view is checked
 * by id in a fixed order. An instance is made by inflating the layout or by calling bind on an
 * existing tree. If a required view is absent, bind throws an exception naming the first one
 * missing.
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

public final class ChildAtmListBinding implements ViewBinding {
  /**
   * The layout's root view, returned by getRoot.
   */
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final MyTextView address;

  @NonNull
  public final MyTextView bankName;

  @NonNull
  public final ImageView closeIcon;

  @NonNull
  public final MyTextView distance;

  @NonNull
  public final LinearLayout listATM;

  @NonNull
  public final MyTextView locationMap;

  /**
   * Private, so every instance comes from bind with all six views already found.
   */
  private ChildAtmListBinding(@NonNull LinearLayout rootView, @NonNull MyTextView address,
      @NonNull MyTextView bankName, @NonNull ImageView closeIcon, @NonNull MyTextView distance,
      @NonNull LinearLayout listATM, @NonNull MyTextView locationMap) {
    this.rootView = rootView;
    this.address = address;
    this.bankName = bankName;
    this.closeIcon = closeIcon;
    this.distance = distance;
    this.listATM = listATM;
    this.locationMap = locationMap;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ChildAtmListBinding inflate(@NonNull LayoutInflater inflater) {
    // Without a parent, the root's layout_ attributes are ignored and the view stays unattached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ChildAtmListBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is used only for layout params during inflation; attachToParent set to true
    // requires a non-null parent, or addView throws a NullPointerException.
    View root = inflater.inflate(R.layout.child_atm_list, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ChildAtmListBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first required view that is missing.
    int id;
    // The lookups run in the order listed, and the first null stops the block with id still set to
    // the view that failed.
    missingId: {
      id = R.id.address;
      // findViewById searches the root and all of its descendants, so a matching id anywhere in
      // the tree satisfies the check.
      MyTextView address = rootView.findViewById(id);
      if (address == null) {
        break missingId;
      }

      id = R.id.bankName;
      MyTextView bankName = rootView.findViewById(id);
      if (bankName == null) {
        break missingId;
      }

      id = R.id.closeIcon;
      ImageView closeIcon = rootView.findViewById(id);
      if (closeIcon == null) {
        break missingId;
      }

      id = R.id.distance;
      MyTextView distance = rootView.findViewById(id);
      if (distance == null) {
        break missingId;
      }

      id = R.id.list_ATM;
      LinearLayout listATM = rootView.findViewById(id);
      if (listATM == null) {
        break missingId;
      }

      id = R.id.locationMap;
      MyTextView locationMap = rootView.findViewById(id);
      if (locationMap == null) {
        break missingId;
      }

      // Casting here throws ClassCastException if the root is not a LinearLayout, even when all
      // six views exist.
      return new ChildAtmListBinding((LinearLayout) rootView, address, bankName, closeIcon,
          distance, listATM, locationMap);
    }
    // Example: if distance is absent, address, bankName and closeIcon are found first, and the
    // message then names distance's id.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
