/*
 * Binds the question-and-answer form layout, exposing a submit MyButton, a nested header binding
 * and a RecyclerView as final non-null fields. Both inflate overloads end in bind, which checks
 * the three children in the order button, header, list. It then either constructs the binding or
 * throws a NullPointerException naming the first id not found. The root must be a RelativeLayout,
 * because bind casts it to that type for getRoot.
 */
package com.brimevik.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

import com.brimevik.R;
import com.brimevik.customui.MyButton;

public final class FragmentQueAnsFormBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final MyButton btnSubmit;

  @NonNull
  public final HeaderLayoutFragmentBinding header;

  @NonNull
  public final RecyclerView rvQueAns;

  private FragmentQueAnsFormBinding(@NonNull RelativeLayout rootView,
      @NonNull MyButton btnSubmit, @NonNull HeaderLayoutFragmentBinding header,
      @NonNull RecyclerView rvQueAns) {
    this.rootView = rootView;
    this.btnSubmit = btnSubmit;
    this.header = header;
    this.rvQueAns = rvQueAns;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentQueAnsFormBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentQueAnsFormBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.fragment_que_ans_form, parent, false);
    if (attachToParent) {
      // Reached only when attachToParent is true; parent is dereferenced here, so it must be
      // non-null in that case.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentQueAnsFormBinding bind(@NonNull View rootView) {
    int id;
    // Each failed lookup breaks out with id unchanged, so the error path reports exactly the view
    // that was missing.
    missingId: {
      id = R.id.btn_submit;
      MyButton btnSubmit = rootView.findViewById(id);
      if (btnSubmit == null) {
        break missingId;
      }

      id = R.id.header;
      View header = rootView.findViewById(id);
      if (header == null) {
        break missingId;
      }
      // The raw header view goes to HeaderLayoutFragmentBinding.bind, and only the resulting
      // binding is kept in the header field.
      HeaderLayoutFragmentBinding binding_header = HeaderLayoutFragmentBinding.bind(header);

      id = R.id.rv_que_ans;
      RecyclerView rvQueAns = rootView.findViewById(id);
      if (rvQueAns == null) {
        break missingId;
      }

      return new FragmentQueAnsFormBinding((RelativeLayout) rootView, btnSubmit, binding_header,
          rvQueAns);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
