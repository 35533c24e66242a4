/*
 * Binds the informational screen layout: a header wrapped as an InflateHeaderForDebitCardBinding,
 * a LinearLayout and a ListView. inflate builds R.layout.fragment_informational_screen and passes
 * its root to bind. bind throws, naming the ID, if any of the three views is absent, and otherwise
 * returns a binding with all fields set.
 */
package com.brimevik.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.ListView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.brimevik.R;

public final class FragmentInformationalScreenBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  /**
   * Uses the debit-card header binding rather than the title header, so the header's fields come
   * from InflateHeaderForDebitCardBinding.
   */
  @NonNull
  public final InflateHeaderForDebitCardBinding header;

  @NonNull
  public final LinearLayout lvInfoScreen;

  @NonNull
  public final ListView optionList;

  private FragmentInformationalScreenBinding(@NonNull LinearLayout rootView,
      @NonNull InflateHeaderForDebitCardBinding header, @NonNull LinearLayout lvInfoScreen,
      @NonNull ListView optionList) {
    this.rootView = rootView;
    this.header = header;
    this.lvInfoScreen = lvInfoScreen;
    this.optionList = optionList;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentInformationalScreenBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentInformationalScreenBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflates without attaching; when attachToParent is true, a null parent fails on the addView
    // call below.
    View root = inflater.inflate(R.layout.fragment_informational_screen, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentInformationalScreenBinding bind(@NonNull View rootView) {
    // Leaves the block at the first missing view; id then names that view.
    int id;
    missingId: {
      id = R.id.header;
      View header = rootView.findViewById(id);
      if (header == null) {
        break missingId;
      }
      // The nested bind runs its own lookups and can throw for views missing inside the header.
      InflateHeaderForDebitCardBinding binding_header = InflateHeaderForDebitCardBinding.bind(header);

      id = R.id.lv_infoScreen;
      LinearLayout lvInfoScreen = rootView.findViewById(id);
      if (lvInfoScreen == null) {
        break missingId;
      }

      id = R.id.option_list;
      ListView optionList = rootView.findViewById(id);
      if (optionList == null) {
        break missingId;
      }

      // A root that is not a LinearLayout throws ClassCastException here, after all three lookups
      // pass.
      return new FragmentInformationalScreenBinding((LinearLayout) rootView, binding_header,
          lvInfoScreen, optionList);
    }
    // Reached only when a lookup failed; the message names that ID in package:type/entry form.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
