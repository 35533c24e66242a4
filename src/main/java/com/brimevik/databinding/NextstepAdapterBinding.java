/*
 * Binds the nextstep_adapter layout to typed fields. Its LinearLayout root holds an item name
 * container, a badge image and a name text. bind resolves three ids and throws a
 * NullPointerException naming the first absent one. The coordinatorLayout field is not looked up
 * by id but is the root itself.
 */
package com.brimevik.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.brimevik.R;

public final class NextstepAdapterBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final LinearLayout ItemName;

  /**
   * Same object as rootView: bind stores the cast root here instead of searching for a child.
   */
  @NonNull
  public final LinearLayout coordinatorLayout;

  @NonNull
  public final ImageView imgBadges;

  @NonNull
  public final TextView txtItemName;

  private NextstepAdapterBinding(@NonNull LinearLayout rootView,
      @NonNull LinearLayout ItemName, @NonNull LinearLayout coordinatorLayout,
      @NonNull ImageView imgBadges, @NonNull TextView txtItemName) {
    this.rootView = rootView;
    this.ItemName = ItemName;
    this.coordinatorLayout = coordinatorLayout;
    this.imgBadges = imgBadges;
    this.txtItemName = txtItemName;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static NextstepAdapterBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static NextstepAdapterBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot stays false, and a true attachToParent adds the root afterwards, which needs a
    // non-null parent.
    View root = inflater.inflate(R.layout.nextstep_adapter, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static NextstepAdapterBinding bind(@NonNull View rootView) {
    // Set before each lookup so the failure path can report it; a missing imgBadges, for example,
    // reports the name of R.id.imgBadges.
    int id;
    missingId: {
      id = R.id.ItemName;
      LinearLayout ItemName = rootView.findViewById(id);
      if (ItemName == null) {
        break missingId;
      }

      // No id is set or checked for this step, so it never takes the missing-id path. A root that
      // is not a LinearLayout fails here with ClassCastException, before imgBadges is looked up.
      LinearLayout coordinatorLayout2 = (LinearLayout) rootView;

      id = R.id.imgBadges;
      ImageView imgBadges = rootView.findViewById(id);
      if (imgBadges == null) {
        break missingId;
      }

      id = R.id.txtItemName;
      TextView txtItemName = rootView.findViewById(id);
      if (txtItemName == null) {
        break missingId;
      }

      // The same root view fills both the rootView and coordinatorLayout slots.
      return new NextstepAdapterBinding((LinearLayout) rootView, ItemName, coordinatorLayout2,
          imgBadges, txtItemName);
    }
    // getResourceName maps the failing id to its resource name for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
