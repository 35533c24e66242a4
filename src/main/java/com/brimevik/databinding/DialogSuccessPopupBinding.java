/*
 * Binds the success popup layout, which has a RelativeLayout root and two text views, through the
 * same inflate-then-bind path as the other bindings. bind finds msg_tv and then ok_tv, builds the
 * binding only if both exist, and otherwise throws a NullPointerException naming the first id it
 * did not find.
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

public final class DialogSuccessPopupBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final MyTextView msgTv;

  @NonNull
  public final MyTextView okTv;

  private DialogSuccessPopupBinding(@NonNull RelativeLayout rootView, @NonNull MyTextView msgTv,
      @NonNull MyTextView okTv) {
    this.rootView = rootView;
    this.msgTv = msgTv;
    this.okTv = okTv;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogSuccessPopupBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogSuccessPopupBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot stays false so the popup's own root is returned for bind. A given parent only
    // supplies layout params, and attachToParent true requires a non-null parent.
    View root = inflater.inflate(R.layout.dialog_success_popup, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogSuccessPopupBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    missingId: {
      id = R.id.msg_tv;
      MyTextView msgTv = rootView.findViewById(id);
      if (msgTv == null) {
        break missingId;
      }

      // Reached only when msg_tv was found. If ok_tv alone is missing, id now holds R.id.ok_tv and
      // the exception names it.
      id = R.id.ok_tv;
      MyTextView okTv = rootView.findViewById(id);
      if (okTv == null) {
        break missingId;
      }

      return new DialogSuccessPopupBinding((RelativeLayout) rootView, msgTv, okTv);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
