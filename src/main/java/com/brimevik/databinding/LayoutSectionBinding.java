/*
 * Binds the layout_section layout: a LinearLayout root holding one TextView, tvSectionTitle, which
 * bind finds once by id. A missing title ends in a NullPointerException carrying its resource
 * name. Otherwise both views go into the holder of final references returned by inflate or bind.
 */
package com.brimevik.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.brimevik.R;

public final class LayoutSectionBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  /**
   * Typed as the platform TextView, so any TextView subclass carrying this id passes the cast in
   * bind.
   */
  @NonNull
  public final TextView tvSectionTitle;

  private LayoutSectionBinding(@NonNull LinearLayout rootView, @NonNull TextView tvSectionTitle) {
    this.rootView = rootView;
    this.tvSectionTitle = tvSectionTitle;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LayoutSectionBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LayoutSectionBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.layout_section, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LayoutSectionBinding bind(@NonNull View rootView) {
    // Each required view is looked up in turn; a missing one breaks out with its id.
    int id;
    missingId: {
      id = R.id.tvSectionTitle;
      TextView tvSectionTitle = (TextView) rootView.findViewById(id);
      if (tvSectionTitle == null) {
        break missingId;
      }

      // The root cast comes only after the title was found. A non-LinearLayout root then fails
      // with ClassCastException.
      return new LayoutSectionBinding((LinearLayout) rootView, tvSectionTitle);
    }
    String missingId = rootView.getResources().getResourceName(id);
    // With a single lookup, reaching this line always means tvSectionTitle was not under the root.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
