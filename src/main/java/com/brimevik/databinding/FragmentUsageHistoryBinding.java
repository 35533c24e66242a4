/*
 * Exposes the views of the fragment_usage_history layout as typed final fields, so callers skip
 * their own lookups. Both inflate overloads build the tree from that layout and pass its root to
 * bind. bind finds each required child by id and either constructs the binding or throws, naming
 * the first id it could not find. The constructor is private, so instances only come from bind.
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

public final class FragmentUsageHistoryBinding implements ViewBinding {
  /**
   * bind casts the view it is given to LinearLayout, so a layout whose root is another class fails
   * there with ClassCastException.
   */
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final MyTextView billCycleText;

  @NonNull
  public final HeaderLayoutFragmentBinding header;

  @NonNull
  public final MyTextView placeHolder;

  @NonNull
  public final MyTextView planTypeText;

  @NonNull
  public final ListView transList;

  private FragmentUsageHistoryBinding(@NonNull LinearLayout rootView,
      @NonNull MyTextView billCycleText, @NonNull HeaderLayoutFragmentBinding header,
      @NonNull MyTextView placeHolder, @NonNull MyTextView planTypeText,
      @NonNull ListView transList) {
    this.rootView = rootView;
    this.billCycleText = billCycleText;
    this.header = header;
    this.placeHolder = placeHolder;
    this.planTypeText = planTypeText;
    this.transList = transList;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentUsageHistoryBinding inflate(@NonNull LayoutInflater inflater) {
    // Delegates with no parent and no attach, so the root gets no layout params from a parent and
    // stays detached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentUsageHistoryBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent only supplies layout params for the root here; attaching is done separately by
    // addView below, so inflate returns the layout's own root for bind.
    View root = inflater.inflate(R.layout.fragment_usage_history, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentUsageHistoryBinding bind(@NonNull View rootView) {
    // Each lookup records its id so that a missing view can be reported by name.
    int id;
    // Each failed lookup breaks out of this labelled block past the return, leaving id set to the
    // id that failed; with several views missing, only the first in this order is reported, e.g.
    // bill_cycle_text before trans_list.
    missingId: {
      id = R.id.bill_cycle_text;
      MyTextView billCycleText = rootView.findViewById(id);
      if (billCycleText == null) {
        break missingId;
      }

      id = R.id.header;
      View header = rootView.findViewById(id);
      if (header == null) {
        break missingId;
      }
      HeaderLayoutFragmentBinding binding_header = HeaderLayoutFragmentBinding.bind(header);

      id = R.id.placeHolder;
      MyTextView placeHolder = rootView.findViewById(id);
      if (placeHolder == null) {
        break missingId;
      }

      id = R.id.plan_type_text;
      MyTextView planTypeText = rootView.findViewById(id);
      if (planTypeText == null) {
        break missingId;
      }

      id = R.id.trans_list;
      ListView transList = rootView.findViewById(id);
      if (transList == null) {
        break missingId;
      }

      return new FragmentUsageHistoryBinding((LinearLayout) rootView, billCycleText,
          binding_header, placeHolder, planTypeText, transList);
    }
    // getResourceName gives the package:type/entry form, so a missing trans_list yields a message
    // ending in :id/trans_list.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
