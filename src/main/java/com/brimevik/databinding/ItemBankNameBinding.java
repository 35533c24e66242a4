/*
 * Inflates a list-row layout with a RelativeLayout root and two text views, or wraps one already
 * inflated, keeping them in final fields. bind finds both text views by id and uses the root
 * itself for banklist, so that field and getRoot return the same object.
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

public final class ItemBankNameBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final MyTextView bankName;

  /**
   * The same object as rootView, not a separate child.
   */
  @NonNull
  public final RelativeLayout banklist;

  @NonNull
  public final MyTextView values;

  private ItemBankNameBinding(@NonNull RelativeLayout rootView, @NonNull MyTextView bankName,
      @NonNull RelativeLayout banklist, @NonNull MyTextView values) {
    this.rootView = rootView;
    this.bankName = bankName;
    this.banklist = banklist;
    this.values = values;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemBankNameBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemBankNameBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.item_bank_name, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemBankNameBinding bind(@NonNull View rootView) {
    // Look up each required child; break out with the id of the first one missing.
    int id;
    missingId: {
      id = R.id.bankName;
      MyTextView bankName = rootView.findViewById(id);
      if (bankName == null) {
        break missingId;
      }

      // No lookup is done for banklist, so id is not reassigned here and this step cannot trigger
      // the missing-view error. Only the cast can fail, if the root is not a RelativeLayout.
      RelativeLayout banklist = (RelativeLayout) rootView;

      id = R.id.values;
      MyTextView values = rootView.findViewById(id);
      if (values == null) {
        break missingId;
      }

      // The root is cast a second time for the rootView parameter. If values is missing instead,
      // id is R.id.values when control jumps past this return.
      return new ItemBankNameBinding((RelativeLayout) rootView, bankName, banklist, values);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
