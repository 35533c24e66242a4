/*
 * Wraps the view tree of the atmcashinfeeadapter layout so callers reach its child views through
 * typed final fields instead of repeated lookups. Either inflate method builds the tree and hands
 * it to bind. bind resolves each required child by id and fails with a NullPointerException naming
 * the first absent one. Once built, the binding's references cannot be reassigned.
 */
package com.brimevik.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.brimevik.R;
import com.brimevik.customui.MyTextView;

public final class AtmcashinfeeadapterBinding implements ViewBinding {
  /**
   * Kept private and exposed only through getRoot, which narrows the ViewBinding return type to
   * LinearLayout.
   */
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final LinearLayout lvNextStep;

  @NonNull
  public final MyTextView tvAmountRange;

  @NonNull
  public final MyTextView tvFees;

  @NonNull
  public final View view1;

  private AtmcashinfeeadapterBinding(@NonNull LinearLayout rootView,
      @NonNull LinearLayout lvNextStep, @NonNull MyTextView tvAmountRange,
      @NonNull MyTextView tvFees, @NonNull View view1) {
    this.rootView = rootView;
    this.lvNextStep = lvNextStep;
    this.tvAmountRange = tvAmountRange;
    this.tvFees = tvFees;
    this.view1 = view1;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static AtmcashinfeeadapterBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static AtmcashinfeeadapterBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing parent with attachToParent false lets the inflater derive layout params from parent
    // without adding the view; attaching, when asked, happens on the next line, which needs a
    // non-null parent.
    View root = inflater.inflate(R.layout.atmcashinfeeadapter, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static AtmcashinfeeadapterBinding bind(@NonNull View rootView) {
    // Stops at the first missing view and reports its resource name.
    int id;
    // Each failed lookup breaks out of this block with id still holding the id just searched, so
    // the throw below names that view; for example, if tv_fees and view_1 are both absent, only
    // tv_fees is reported.
    missingId: {
      id = R.id.lv_nextStep;
      LinearLayout lvNextStep = (LinearLayout) rootView.findViewById(id);
      if (lvNextStep == null) {
        break missingId;
      }

      id = R.id.tv_amountRange;
      MyTextView tvAmountRange = (MyTextView) rootView.findViewById(id);
      if (tvAmountRange == null) {
        break missingId;
      }

      id = R.id.tv_fees;
      MyTextView tvFees = (MyTextView) rootView.findViewById(id);
      if (tvFees == null) {
        break missingId;
      }

      id = R.id.view_1;
      View view1 = rootView.findViewById(id);
      if (view1 == null) {
        break missingId;
      }

      return new AtmcashinfeeadapterBinding((LinearLayout) rootView, lvNextStep, tvAmountRange,
          tvFees, view1);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
