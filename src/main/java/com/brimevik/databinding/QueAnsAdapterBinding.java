/*
 * Binds the que_ans_adapter layout, a FrameLayout root with a RadioGroup and a text view, to typed
 * fields. inflate builds the tree, and bind resolves both children by ID before constructing the
 * binding.
 */
package com.brimevik.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.RadioGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.brimevik.R;
import com.brimevik.customui.MyTextView;

public final class QueAnsAdapterBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final RadioGroup rgAns;

  @NonNull
  public final MyTextView tvQue;

  private QueAnsAdapterBinding(@NonNull FrameLayout rootView, @NonNull RadioGroup rgAns,
      @NonNull MyTextView tvQue) {
    this.rootView = rootView;
    this.rgAns = rgAns;
    this.tvQue = tvQue;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static QueAnsAdapterBinding inflate(@NonNull LayoutInflater inflater) {
    // Equivalent to the three-argument inflate with a null parent and no attachment.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static QueAnsAdapterBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflated detached, then added to parent only when asked, so attachToParent true needs a
    // non-null parent.
    View root = inflater.inflate(R.layout.que_ans_adapter, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static QueAnsAdapterBinding bind(@NonNull View rootView) {
    int id;
    // rg_ans is checked before tv_que, so if both are missing the error names rg_ans.
    missingId: {
      id = R.id.rg_ans;
      RadioGroup rgAns = rootView.findViewById(id);
      if (rgAns == null) {
        break missingId;
      }

      id = R.id.tv_que;
      MyTextView tvQue = rootView.findViewById(id);
      if (tvQue == null) {
        break missingId;
      }

      // Casting the root to FrameLayout throws ClassCastException if the layout's top element is
      // of another type.
      return new QueAnsAdapterBinding((FrameLayout) rootView, rgAns, tvQue);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
