/*
 * Binds the fragment_security_items layout, a RelativeLayout root holding a header, an inner
 * LinearLayout, a placeholder text view and a RecyclerView, to typed public fields plus the
 * private root. inflate produces the root and calls bind. bind looks up each child by id, wraps
 * the header in an InflateHeaderWithTitleBinding, and builds the binding only if all are present;
 * otherwise it throws a NullPointerException with the missing id's resource name.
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

@SuppressWarnings("ALL")
public final class FragmentSecurityItemsBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final InflateHeaderWithTitleBinding header;

  @NonNull
  public final LinearLayout lvSecurity;

  @NonNull
  public final MyTextView placeHolder;

  @NonNull
  public final RecyclerView rvSecurityItems;

  /**
   * Private; bind calls it only after every lookup returned a view.
   */
  private FragmentSecurityItemsBinding(@NonNull RelativeLayout rootView,
      @NonNull InflateHeaderWithTitleBinding header, @NonNull LinearLayout lvSecurity,
      @NonNull MyTextView placeHolder, @NonNull RecyclerView rvSecurityItems) {
    this.rootView = rootView;
    this.header = header;
    this.lvSecurity = lvSecurity;
    this.placeHolder = placeHolder;
    this.rvSecurityItems = rvSecurityItems;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentSecurityItemsBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentSecurityItemsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attach is left false so bind receives the inflated root, not the parent; a requested attach
    // goes through addView and fails with a NullPointerException if parent is null.
    View root = inflater.inflate(R.layout.fragment_security_items, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentSecurityItemsBinding bind(@NonNull View rootView) {
    // Leaves the block at the first missing view and reports its id.
    int id;
    missingId: {
      // The header is checked first, so a layout lacking it reports header even if other views are
      // missing too; the nested bind then runs before lv_security is looked up.
      id = R.id.header;
      View header = rootView.findViewById(id);
      if (header == null) {
        break missingId;
      }
      InflateHeaderWithTitleBinding binding_header = InflateHeaderWithTitleBinding.bind(header);

      id = R.id.lv_security;
      LinearLayout lvSecurity = rootView.findViewById(id);
      if (lvSecurity == null) {
        break missingId;
      }

      id = R.id.placeHolder;
      MyTextView placeHolder = rootView.findViewById(id);
      if (placeHolder == null) {
        break missingId;
      }

      id = R.id.rv_security_items;
      // The RecyclerView is only located here; this binding sets no adapter or layout manager on
      // it.
      RecyclerView rvSecurityItems = rootView.findViewById(id);
      if (rvSecurityItems == null) {
        break missingId;
      }

      return new FragmentSecurityItemsBinding((RelativeLayout) rootView, binding_header,
          lvSecurity, placeHolder, rvSecurityItems);
    }
    // For a missing placeHolder, id is R.id.placeHolder here and the message ends in
    // <package>:id/placeHolder.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
