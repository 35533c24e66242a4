/*
 * Binds a row layout rooted at a RelativeLayout, holding four text views and one plain View found
 * by ID. The inflate overloads create the tree and hand it to bind. bind constructs the binding
 * only when all five lookups succeed, and otherwise throws a NullPointerException naming the first
 * missing ID.
 */
package com.brimevik.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.brimevik.R;
import com.brimevik.customui.MyTextView;

public final class InflateExDependantRowBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final MyTextView tvAssignPolicy;

  @NonNull
  public final MyTextView tvDependantName;

  @NonNull
  public final MyTextView tvDependentRelation;

  @NonNull
  public final MyTextView tvModifyDependant;

  /**
   * Typed as plain View, so any view class with this ID satisfies the lookup.
   */
  @NonNull
  public final View viewLineBaldown;

  private InflateExDependantRowBinding(@NonNull RelativeLayout rootView,
      @NonNull MyTextView tvAssignPolicy, @NonNull MyTextView tvDependantName,
      @NonNull MyTextView tvDependentRelation, @NonNull MyTextView tvModifyDependant,
      @NonNull View viewLineBaldown) {
    this.rootView = rootView;
    this.tvAssignPolicy = tvAssignPolicy;
    this.tvDependantName = tvDependantName;
    this.tvDependentRelation = tvDependentRelation;
    this.tvModifyDependant = tvModifyDependant;
    this.viewLineBaldown = viewLineBaldown;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static InflateExDependantRowBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static InflateExDependantRowBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating against parent without attaching gives the root layout params from the parent's
    // type. If attachToParent is true, parent must be non-null for addView.
    View root = inflater.inflate(R.layout.inflate_ex_dependant_row, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    // Binding after addView means a failed bind leaves the row already attached to parent.
    return bind(root);
  }

  @NonNull
  public static InflateExDependantRowBinding bind(@NonNull View rootView) {
    // Looks up each required child; the first missing one breaks out to report its ID.
    int id;
    missingId: {
      // If tv_assign_policy and view_line_baldown are both missing, only tv_assign_policy is
      // reported, because the block exits at the first null.
      id = R.id.tv_assign_policy;
      MyTextView tvAssignPolicy = rootView.findViewById(id);
      if (tvAssignPolicy == null) {
        break missingId;
      }

      id = R.id.tv_dependant_name;
      MyTextView tvDependantName = rootView.findViewById(id);
      if (tvDependantName == null) {
        break missingId;
      }

      id = R.id.tv_dependent_relation;
      MyTextView tvDependentRelation = rootView.findViewById(id);
      if (tvDependentRelation == null) {
        break missingId;
      }

      id = R.id.tv_modify_dependant;
      MyTextView tvModifyDependant = rootView.findViewById(id);
      if (tvModifyDependant == null) {
        break missingId;
      }

      id = R.id.view_line_baldown;
      View viewLineBaldown = rootView.findViewById(id);
      if (viewLineBaldown == null) {
        break missingId;
      }

      // The cast demands a RelativeLayout root; a different root type throws ClassCastException
      // even when all five children are present.
      return new InflateExDependantRowBinding((RelativeLayout) rootView, tvAssignPolicy,
          tvDependantName, tvDependentRelation, tvModifyDependant, viewLineBaldown);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
