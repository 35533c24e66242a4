/*
 * Gives typed access to the views of the makeildratesfragment layout, including a header that is
 * itself wrapped in an InflateHeaderWithTitleBinding. bind finds the header view and passes it to
 * that class's bind to build the nested binding. It then reuses the root LinearLayout as lvDebit
 * and finds the remaining views. inflate produces the root and calls bind. A missing view ends
 * bind with a NullPointerException naming its id.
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

public final class MakeildratesfragmentBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  /**
   * A nested binding rather than a view, built by InflateHeaderWithTitleBinding.bind from the view
   * whose id is header.
   */
  @NonNull
  public final InflateHeaderWithTitleBinding header;

  /**
   * Same object as rootView; bind takes it from the root, not from a lookup.
   */
  @NonNull
  public final LinearLayout lvDebit;

  @NonNull
  public final LinearLayout lvLogo;

  @NonNull
  public final MyTextView nodataFound;

  @NonNull
  public final RecyclerView rvRatesHistory;

  private MakeildratesfragmentBinding(@NonNull LinearLayout rootView,
      @NonNull InflateHeaderWithTitleBinding header, @NonNull LinearLayout lvDebit,
      @NonNull LinearLayout lvLogo, @NonNull MyTextView nodataFound,
      @NonNull RecyclerView rvRatesHistory) {
    this.rootView = rootView;
    this.header = header;
    this.lvDebit = lvDebit;
    this.lvLogo = lvLogo;
    this.nodataFound = nodataFound;
    this.rvRatesHistory = rvRatesHistory;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static MakeildratesfragmentBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static MakeildratesfragmentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent only supplies layout params; attachToRoot stays false so inflate returns the
    // layout's own root for bind, not the parent.
    View root = inflater.inflate(R.layout.makeildratesfragment, parent, false);
    // attachToParent true requires a non-null parent, or addView is called on null.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static MakeildratesfragmentBinding bind(@NonNull View rootView) {
    // Each lookup breaks out with the id of the first missing view.
    int id;
    missingId: {
      id = R.id.header;
      View header = rootView.findViewById(id);
      if (header == null) {
        break missingId;
      }
      // Runs before the remaining lookups, so anything the nested bind throws leaves this method
      // before lv_logo, nodataFound and rvRatesHistory are checked.
      InflateHeaderWithTitleBinding binding_header = InflateHeaderWithTitleBinding.bind(header);

      // A cast of the root rather than a lookup; a root that is not a LinearLayout throws
      // ClassCastException here, after the header has bound.
      LinearLayout lvDebit = (LinearLayout) rootView;

      id = R.id.lv_logo;
      LinearLayout lvLogo = rootView.findViewById(id);
      if (lvLogo == null) {
        break missingId;
      }

      id = R.id.nodataFound;
      MyTextView nodataFound = rootView.findViewById(id);
      if (nodataFound == null) {
        break missingId;
      }

      id = R.id.rvRatesHistory;
      RecyclerView rvRatesHistory = rootView.findViewById(id);
      if (rvRatesHistory == null) {
        break missingId;
      }

      return new MakeildratesfragmentBinding((LinearLayout) rootView, binding_header, lvDebit,
          lvLogo, nodataFound, rvRatesHistory);
    }
    // If the header binds but rvRatesHistory is missing, id holds R.id.rvRatesHistory and the
    // message names it in the form package:id/rvRatesHistory.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
