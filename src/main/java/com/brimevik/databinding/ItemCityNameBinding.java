/*
 * Inflates a list-row layout with a RelativeLayout root and two text views, or wraps one already
 * inflated, keeping them in final fields. bind resolves the two ids and uses the root itself for
 * contactlist, so that field and getRoot return one object.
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

public final class ItemCityNameBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final MyTextView cityName;

  /**
   * The same object as rootView; no child under this name is looked up.
   */
  @NonNull
  public final RelativeLayout contactlist;

  @NonNull
  public final MyTextView state;

  private ItemCityNameBinding(@NonNull RelativeLayout rootView, @NonNull MyTextView cityName,
      @NonNull RelativeLayout contactlist, @NonNull MyTextView state) {
    this.rootView = rootView;
    this.cityName = cityName;
    this.contactlist = contactlist;
    this.state = state;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemCityNameBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemCityNameBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // With attach false, root is the row's own top view; a true attachToParent then adds it to
    // parent, which must not be null.
    View root = inflater.inflate(R.layout.item_city_name, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemCityNameBinding bind(@NonNull View rootView) {
    // Look up each required child; break out with the id of the first one missing.
    int id;
    missingId: {
      id = R.id.cityName;
      MyTextView cityName = rootView.findViewById(id);
      if (cityName == null) {
        break missingId;
      }

      // No id is assigned here, so this step never produces the missing-view error. The cast fails
      // if the root is not a RelativeLayout.
      RelativeLayout contactlist = (RelativeLayout) rootView;

      id = R.id.state;
      MyTextView state = rootView.findViewById(id);
      if (state == null) {
        break missingId;
      }

      // Reached when cityName and state were both found. The root is passed twice, as rootView and
      // as contactlist.
      return new ItemCityNameBinding((RelativeLayout) rootView, cityName, contactlist, state);
    }
    // id is left at the failed lookup. For example, if cityName resolves but state does not, id is
    // R.id.state and the message carries its full resource name.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
