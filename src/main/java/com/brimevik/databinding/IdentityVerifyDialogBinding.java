/*
 * Holds the three text views of a layout whose root is a RelativeLayout, each found once by ID.
 * The inflate overloads build the view tree and hand it to bind, which checks each child before
 * constructing the binding. If one is absent, bind throws a NullPointerException naming that ID.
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

public final class IdentityVerifyDialogBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final MyTextView tvClose;

  @NonNull
  public final MyTextView tvDescription;

  @NonNull
  public final MyTextView tvVerifyIdentity;

  private IdentityVerifyDialogBinding(@NonNull RelativeLayout rootView,
      @NonNull MyTextView tvClose, @NonNull MyTextView tvDescription,
      @NonNull MyTextView tvVerifyIdentity) {
    this.rootView = rootView;
    this.tvClose = tvClose;
    this.tvDescription = tvDescription;
    this.tvVerifyIdentity = tvVerifyIdentity;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static IdentityVerifyDialogBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates detached and without a parent; the caller must add getRoot to a container itself.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static IdentityVerifyDialogBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflation never attaches here; a true attachToParent adds the root afterwards and needs a
    // non-null parent.
    View root = inflater.inflate(R.layout.identity_verify_dialog, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static IdentityVerifyDialogBinding bind(@NonNull View rootView) {
    // Looks up each required child; the first missing one breaks out to report its ID.
    int id;
    missingId: {
      // Lookup order decides which ID is reported when more than one is missing, and tv_close is
      // checked first.
      id = R.id.tv_close;
      MyTextView tvClose = rootView.findViewById(id);
      if (tvClose == null) {
        break missingId;
      }

      id = R.id.tv_description;
      MyTextView tvDescription = rootView.findViewById(id);
      if (tvDescription == null) {
        break missingId;
      }

      id = R.id.tv_verifyIdentity;
      MyTextView tvVerifyIdentity = rootView.findViewById(id);
      if (tvVerifyIdentity == null) {
        break missingId;
      }

      // The cast requires the bound root to be a RelativeLayout; any other type throws
      // ClassCastException here even when all three children exist.
      return new IdentityVerifyDialogBinding((RelativeLayout) rootView, tvClose, tvDescription,
          tvVerifyIdentity);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
