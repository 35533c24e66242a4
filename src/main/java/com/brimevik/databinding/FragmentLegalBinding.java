/*
 * Binds the legal fragment layout: a header wrapped as an InflateHeaderWithTitleBinding, a details
 * LinearLayout, a RecyclerView list and a text view. inflate builds R.layout.fragment_legal and
 * passes its root to bind. bind looks up each view by ID in that order and either returns a fully
 * populated binding or throws, naming the first missing ID.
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

public final class FragmentLegalBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final InflateHeaderWithTitleBinding header;

  @NonNull
  public final LinearLayout lvLegalDetails;

  @NonNull
  public final RecyclerView rvlegalList;

  /**
   * Required alongside rvlegalList, so bind fails if either is absent, whatever their visibility
   * in the layout.
   */
  @NonNull
  public final MyTextView tvNoRecoed;

  private FragmentLegalBinding(@NonNull LinearLayout rootView,
      @NonNull InflateHeaderWithTitleBinding header, @NonNull LinearLayout lvLegalDetails,
      @NonNull RecyclerView rvlegalList, @NonNull MyTextView tvNoRecoed) {
    this.rootView = rootView;
    this.header = header;
    this.lvLegalDetails = lvLegalDetails;
    this.rvlegalList = rvlegalList;
    this.tvNoRecoed = tvNoRecoed;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentLegalBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentLegalBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Always inflates without attaching, so the returned root is the layout's LinearLayout; parent
    // only supplies layout params.
    View root = inflater.inflate(R.layout.fragment_legal, parent, false);
    // Attaching with a null parent throws a NullPointerException, so true requires a parent.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentLegalBinding bind(@NonNull View rootView) {
    // Leaves the block at the first missing view; id then names that view.
    int id;
    missingId: {
      id = R.id.header;
      View header = rootView.findViewById(id);
      if (header == null) {
        break missingId;
      }
      // The header view is checked for presence first, then handed to the nested binding, which
      // may throw for its own missing children.
      InflateHeaderWithTitleBinding binding_header = InflateHeaderWithTitleBinding.bind(header);

      id = R.id.lv_legalDetails;
      LinearLayout lvLegalDetails = rootView.findViewById(id);
      if (lvLegalDetails == null) {
        break missingId;
      }

      id = R.id.rvlegalList;
      RecyclerView rvlegalList = rootView.findViewById(id);
      if (rvlegalList == null) {
        break missingId;
      }

      id = R.id.tvNoRecoed;
      MyTextView tvNoRecoed = rootView.findViewById(id);
      if (tvNoRecoed == null) {
        break missingId;
      }

      // Casting here means a root that is not a LinearLayout fails with ClassCastException only
      // after every lookup has passed.
      return new FragmentLegalBinding((LinearLayout) rootView, binding_header, lvLegalDetails,
          rvlegalList, tvNoRecoed);
    }
    // getResourceName maps the failing id to its package:type/entry name, so the message
    // identifies the missing layout ID rather than a number.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
