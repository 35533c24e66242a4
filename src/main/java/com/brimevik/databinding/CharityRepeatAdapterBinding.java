/*
 * Binds the charity_repeat_adapter layout, whose LinearLayout root must hold one required text
 * view, repeat_weekly. inflate builds the tree, and bind looks that child up and wraps it with the
 * root, throwing a NullPointerException with the id's resource name when it is absent.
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

public final class CharityRepeatAdapterBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final MyTextView repeatWeekly;

  private CharityRepeatAdapterBinding(@NonNull LinearLayout rootView,
      @NonNull MyTextView repeatWeekly) {
    this.rootView = rootView;
    this.repeatWeekly = repeatWeekly;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static CharityRepeatAdapterBinding inflate(@NonNull LayoutInflater inflater) {
    // Without a parent, layout params declared on the layout's root element are not applied.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static CharityRepeatAdapterBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Parent is used only for layout params here. When attachToParent is true the root is added
    // afterwards, so parent must then be non-null.
    View root = inflater.inflate(R.layout.charity_repeat_adapter, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static CharityRepeatAdapterBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = R.id.repeat_weekly;
      MyTextView repeatWeekly = rootView.findViewById(id);
      if (repeatWeekly == null) {
        break missingId;
      }

      // The root is cast, so a view that is not a LinearLayout fails here with ClassCastException.
      return new CharityRepeatAdapterBinding((LinearLayout) rootView, repeatWeekly);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
