/*
 * Gives typed access to the views of the shared list-view fragment layout: a ListView, a header,
 * two text views and a separator view, under a LinearLayout root. The inflate methods build the
 * tree from R.layout.fragment_common_listview and call bind. bind checks each ID in turn and
 * throws naming the first one missing.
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
import com.brimevik.customui.MyTextView;

public final class FragmentCommonListviewBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ListView commonListview;

  /**
   * Unlike the other screens, the header here is wrapped by HeaderLayoutFragmentBinding, so the
   * included layout must match what that class expects.
   */
  @NonNull
  public final HeaderLayoutFragmentBinding header;

  @NonNull
  public final MyTextView tvManagePlan;

  @NonNull
  public final MyTextView tvManageRateNote;

  @NonNull
  public final View vwLine;

  private FragmentCommonListviewBinding(@NonNull LinearLayout rootView,
      @NonNull ListView commonListview, @NonNull HeaderLayoutFragmentBinding header,
      @NonNull MyTextView tvManagePlan, @NonNull MyTextView tvManageRateNote, @NonNull View vwLine) {
    this.rootView = rootView;
    this.commonListview = commonListview;
    this.header = header;
    this.tvManagePlan = tvManagePlan;
    this.tvManageRateNote = tvManageRateNote;
    this.vwLine = vwLine;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentCommonListviewBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentCommonListviewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent only supplies layout parameters. Attaching is done by the addView below, which
    // throws a NullPointerException if attachment is requested with a null parent.
    View root = inflater.inflate(R.layout.fragment_common_listview, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentCommonListviewBinding bind(@NonNull View rootView) {
    int id;
    // id is set before each lookup, so a break leaves the failing ID in it. Example: if only
    // tvManageRateNote is missing, the fourth step breaks with id equal to R.id.tvManageRateNote.
    missingId: {
      id = R.id.common_listview;
      ListView commonListview = rootView.findViewById(id);
      if (commonListview == null) {
        break missingId;
      }

      id = R.id.header;
      View header = rootView.findViewById(id);
      if (header == null) {
        break missingId;
      }
      HeaderLayoutFragmentBinding binding_header = HeaderLayoutFragmentBinding.bind(header);

      id = R.id.tvManagePlan;
      MyTextView tvManagePlan = rootView.findViewById(id);
      if (tvManagePlan == null) {
        break missingId;
      }

      id = R.id.tvManageRateNote;
      MyTextView tvManageRateNote = rootView.findViewById(id);
      if (tvManageRateNote == null) {
        break missingId;
      }

      id = R.id.vwLine;
      View vwLine = rootView.findViewById(id);
      if (vwLine == null) {
        break missingId;
      }

      // The root is cast to LinearLayout, so any other root type throws ClassCastException here.
      return new FragmentCommonListviewBinding((LinearLayout) rootView, commonListview,
          binding_header, tvManagePlan, tvManageRateNote, vwLine);
    }
    // The readable resource name of the failing ID goes into the exception, so the missing view is
    // named.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
