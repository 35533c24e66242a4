/*
 * Inflates a small dialog layout, or wraps one already inflated, keeping its LinearLayout root,
 * three text views and one plain View in final fields. Both inflate overloads pass through bind.
 * bind resolves the four ids in order and throws on the first that is absent, so a returned
 * instance always has every field set.
 */
package com.brimevik.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.brimevik.R;

public final class InstanceMannualDialogBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView tvCancel;

  @NonNull
  public final TextView tvInstanceVerification;

  @NonNull
  public final TextView tvManualVerification;

  /**
   * Typed as plain View, so whatever class the layout uses under vw_manualVerification is accepted
   * without a cast failure.
   */
  @NonNull
  public final View vwManualVerification;

  private InstanceMannualDialogBinding(@NonNull LinearLayout rootView, @NonNull TextView tvCancel,
      @NonNull TextView tvInstanceVerification, @NonNull TextView tvManualVerification,
      @NonNull View vwManualVerification) {
    this.rootView = rootView;
    this.tvCancel = tvCancel;
    this.tvInstanceVerification = tvInstanceVerification;
    this.tvManualVerification = tvManualVerification;
    this.vwManualVerification = vwManualVerification;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static InstanceMannualDialogBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static InstanceMannualDialogBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is used only for layout params; attachment, if requested, is done by addView
    // below and needs a non-null parent.
    View root = inflater.inflate(R.layout.instance_mannual_dialog, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static InstanceMannualDialogBinding bind(@NonNull View rootView) {
    // Look up each required child; break out with the id of the first one missing.
    int id;
    missingId: {
      id = R.id.tv_cancel;
      TextView tvCancel = rootView.findViewById(id);
      if (tvCancel == null) {
        break missingId;
      }

      id = R.id.tv_instanceVerification;
      TextView tvInstanceVerification = rootView.findViewById(id);
      if (tvInstanceVerification == null) {
        break missingId;
      }

      id = R.id.tv_manualVerification;
      TextView tvManualVerification = rootView.findViewById(id);
      if (tvManualVerification == null) {
        break missingId;
      }

      id = R.id.vw_manualVerification;
      // Unlike the text views above, this lookup cannot fail on type, only on absence.
      View vwManualVerification = rootView.findViewById(id);
      if (vwManualVerification == null) {
        break missingId;
      }

      // Built only after tv_cancel, tv_instanceVerification, tv_manualVerification and
      // vw_manualVerification all resolved.
      return new InstanceMannualDialogBinding((LinearLayout) rootView, tvCancel,
          tvInstanceVerification, tvManualVerification, vwManualVerification);
    }
    // The break leaves id at the failed lookup. For example, if only tv_manualVerification is
    // missing, the first two lookups succeeded and its full resource name goes into the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
