/*
 * Inflates the dialog_appupdate layout and keeps typed references to its RelativeLayout root, one
 * text view, a LinearLayout and two buttons. Both inflate overloads lead into bind, which looks up
 * all four views and builds the instance only when each is present. Otherwise it throws a
 * NullPointerException naming the first missing ID.
 */
package com.brimevik.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.brimevik.R;
import com.brimevik.customui.MyButton;
import com.brimevik.customui.MyTextView;

public final class DialogAppupdateBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final MyTextView btnOk;

  @NonNull
  public final LinearLayout lvBankMessage;

  @NonNull
  public final MyButton tvCancel;

  @NonNull
  public final MyButton tvOK;

  private DialogAppupdateBinding(@NonNull RelativeLayout rootView, @NonNull MyTextView btnOk,
      @NonNull LinearLayout lvBankMessage, @NonNull MyButton tvCancel, @NonNull MyButton tvOK) {
    this.rootView = rootView;
    this.btnOk = btnOk;
    this.lvBankMessage = lvBankMessage;
    this.tvCancel = tvCancel;
    this.tvOK = tvOK;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogAppupdateBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogAppupdateBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Parent only supplies layout params here; attaching happens below, and it needs a non-null
    // parent when attachToParent is true.
    View root = inflater.inflate(R.layout.dialog_appupdate, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogAppupdateBinding bind(@NonNull View rootView) {
    // Looks up each required view; the first missing one breaks out to report its ID.
    int id;
    missingId: {
      id = R.id.btn_Ok;
      MyTextView btnOk = rootView.findViewById(id);
      if (btnOk == null) {
        break missingId;
      }

      // The lookup is typed as LinearLayout, so a view of another class under this ID fails with a
      // ClassCastException on assignment instead of returning null.
      id = R.id.lv_bankMessage;
      LinearLayout lvBankMessage = rootView.findViewById(id);
      if (lvBankMessage == null) {
        break missingId;
      }

      id = R.id.tvCancel;
      MyButton tvCancel = rootView.findViewById(id);
      if (tvCancel == null) {
        break missingId;
      }

      id = R.id.tvOK;
      MyButton tvOK = rootView.findViewById(id);
      if (tvOK == null) {
        break missingId;
      }

      // Reached only when all four views were found; the root must be a RelativeLayout for this
      // cast to succeed.
      return new DialogAppupdateBinding((RelativeLayout) rootView, btnOk, lvBankMessage, tvCancel,
          tvOK);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
