/*
 * Binds the alert_dialog_with_both_btns layout, a RelativeLayout with header and message
 * TextViews, a button row and positive and negative MyTextView buttons. bind finds all six views
 * by ID in order and stores them in public final fields. The first absent view stops binding with
 * a NullPointerException naming its ID. inflate creates the tree, optionally attaches it, then
 * calls bind.
 */
package com.brimevik.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.brimevik.R;
import com.brimevik.customui.MyTextView;

public final class AlertDialogWithBothBtnsBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final LinearLayout bothBtn;

  /**
   * header is a plain TextView here, not a nested binding, so it is looked up directly by ID.
   */
  @NonNull
  public final TextView header;

  @NonNull
  public final TextView message;

  @NonNull
  public final MyTextView negativeBtn;

  @NonNull
  public final MyTextView positiveBtn;

  /**
   * view is an untyped View found by the ID view; no cast beyond View is needed.
   */
  @NonNull
  public final View view;

  private AlertDialogWithBothBtnsBinding(@NonNull RelativeLayout rootView,
      @NonNull LinearLayout bothBtn, @NonNull TextView header, @NonNull TextView message,
      @NonNull MyTextView negativeBtn, @NonNull MyTextView positiveBtn, @NonNull View view) {
    this.rootView = rootView;
    this.bothBtn = bothBtn;
    this.header = header;
    this.message = message;
    this.negativeBtn = negativeBtn;
    this.positiveBtn = positiveBtn;
    this.view = view;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static AlertDialogWithBothBtnsBinding inflate(@NonNull LayoutInflater inflater) {
    // The root is inflated without a parent and left detached, so the caller decides where to
    // attach it.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static AlertDialogWithBothBtnsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing false leaves attaching to the addView below; the parent, when present, only supplies
    // layout params. attachToParent true with a null parent throws at addView.
    View root = inflater.inflate(R.layout.alert_dialog_with_both_btns, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static AlertDialogWithBothBtnsBinding bind(@NonNull View rootView) {
    int id;
    // A break exits this block to the throw, so the constructor runs only when all six views
    // exist.
    missingId: {
      id = R.id.both_btn;
      LinearLayout bothBtn = rootView.findViewById(id);
      if (bothBtn == null) {
        break missingId;
      }

      id = R.id.header;
      TextView header = rootView.findViewById(id);
      if (header == null) {
        break missingId;
      }

      id = R.id.message;
      TextView message = rootView.findViewById(id);
      if (message == null) {
        break missingId;
      }

      id = R.id.negative_btn;
      MyTextView negativeBtn = rootView.findViewById(id);
      if (negativeBtn == null) {
        break missingId;
      }

      id = R.id.positive_btn;
      MyTextView positiveBtn = rootView.findViewById(id);
      if (positiveBtn == null) {
        break missingId;
      }

      id = R.id.view;
      View view = rootView.findViewById(id);
      if (view == null) {
        break missingId;
      }

      return new AlertDialogWithBothBtnsBinding((RelativeLayout) rootView, bothBtn, header, message,
          negativeBtn, positiveBtn, view);
    }
    // Example: if negative_btn is missing, id holds R.id.negative_btn and the message ends with
    // "id/negative_btn"; positive_btn and view are not checked.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
