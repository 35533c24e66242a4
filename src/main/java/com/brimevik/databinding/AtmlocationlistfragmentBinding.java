/*
 * Binds the atmlocationlistfragment layout, whose root is a RelativeLayout, to typed fields for
 * its list, header, container and text view. inflate creates the tree and defers to bind. bind
 * looks up each child by id in a fixed order and throws on the first one that is missing. The
 * header is held not as a raw view but as a nested binding built from the included header view.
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

public final class AtmlocationlistfragmentBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final RecyclerView atmList;

  /**
   * Nested binding rather than a View: callers reach the header's own children through it.
   */
  @NonNull
  public final InflateHeaderWithTitleBinding header;

  @NonNull
  public final LinearLayout lvOpenList;

  @NonNull
  public final MyTextView tvNoRecoed;

  private AtmlocationlistfragmentBinding(@NonNull RelativeLayout rootView,
      @NonNull RecyclerView atmList, @NonNull InflateHeaderWithTitleBinding header,
      @NonNull LinearLayout lvOpenList, @NonNull MyTextView tvNoRecoed) {
    this.rootView = rootView;
    this.atmList = atmList;
    this.header = header;
    this.lvOpenList = lvOpenList;
    this.tvNoRecoed = tvNoRecoed;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static AtmlocationlistfragmentBinding inflate(@NonNull LayoutInflater inflater) {
    // With a null parent the root's layout params from the XML are not applied, and the returned
    // tree is detached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static AtmlocationlistfragmentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.atmlocationlistfragment, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static AtmlocationlistfragmentBinding bind(@NonNull View rootView) {
    // Stops at the first missing view and reports its resource name.
    int id;
    missingId: {
      id = R.id.atmList;
      RecyclerView atmList = (RecyclerView) rootView.findViewById(id);
      if (atmList == null) {
        break missingId;
      }

      id = R.id.header;
      View header = rootView.findViewById(id);
      if (header == null) {
        break missingId;
      }
      // Built only after the header view is confirmed present; any exception from the nested bind
      // propagates unchanged instead of being turned into the missing-view message.
      InflateHeaderWithTitleBinding binding_header = InflateHeaderWithTitleBinding.bind(header);

      id = R.id.lvOpenList;
      LinearLayout lvOpenList = (LinearLayout) rootView.findViewById(id);
      if (lvOpenList == null) {
        break missingId;
      }

      id = R.id.tvNoRecoed;
      MyTextView tvNoRecoed = (MyTextView) rootView.findViewById(id);
      if (tvNoRecoed == null) {
        break missingId;
      }

      // The cast requires the root to be a RelativeLayout; any other root type fails with
      // ClassCastException.
      return new AtmlocationlistfragmentBinding((RelativeLayout) rootView, atmList, binding_header,
          lvOpenList, tvNoRecoed);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
