/*
 * Inflates the dialog_replacement_card_request layout and keeps typed references to its
 * RelativeLayout root and four text views. inflate hands the root to bind, which looks up all four
 * views by ID and builds an instance only when every one is present. A missing view raises a
 * NullPointerException with its resource name, so a mismatch between the layout and the fields
 * shows up at bind time rather than on first use of a field.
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

public final class DialogReplacementCardRequestBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final MyTextView cancelTv;

  @NonNull
  public final MyTextView doNotShowTv;

  @NonNull
  public final MyTextView replacementCardTv;

  @NonNull
  public final MyTextView tvDialogReplacement;

  /**
   * Private, so bind is the only path that creates instances, and it runs only after every
   * argument has been checked for null.
   */
  private DialogReplacementCardRequestBinding(@NonNull RelativeLayout rootView,
      @NonNull MyTextView cancelTv, @NonNull MyTextView doNotShowTv,
      @NonNull MyTextView replacementCardTv, @NonNull MyTextView tvDialogReplacement) {
    this.rootView = rootView;
    this.cancelTv = cancelTv;
    this.doNotShowTv = doNotShowTv;
    this.replacementCardTv = replacementCardTv;
    this.tvDialogReplacement = tvDialogReplacement;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogReplacementCardRequestBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogReplacementCardRequestBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Parent is passed only so the inflater can build the root's layout params; false leaves
    // attaching to the check below, which needs a non-null parent when attachToParent is true.
    View root = inflater.inflate(R.layout.dialog_replacement_card_request, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogReplacementCardRequestBinding bind(@NonNull View rootView) {
    // Looks up each required view; the first missing one breaks out to report its ID.
    int id;
    missingId: {
      // IDs in the layout use underscores, such as cancel_tv, while the fields use camel case,
      // such as cancelTv.
      id = R.id.cancel_tv;
      MyTextView cancelTv = rootView.findViewById(id);
      if (cancelTv == null) {
        break missingId;
      }

      id = R.id.do_not_show_tv;
      MyTextView doNotShowTv = rootView.findViewById(id);
      if (doNotShowTv == null) {
        break missingId;
      }

      id = R.id.replacement_card_tv;
      MyTextView replacementCardTv = rootView.findViewById(id);
      if (replacementCardTv == null) {
        break missingId;
      }

      id = R.id.tv_Dialog_replacement;
      MyTextView tvDialogReplacement = rootView.findViewById(id);
      if (tvDialogReplacement == null) {
        break missingId;
      }

      // Reached only when all four lookups succeeded; a root that is not a RelativeLayout makes
      // this cast throw a ClassCastException.
      return new DialogReplacementCardRequestBinding((RelativeLayout) rootView, cancelTv,
          doNotShowTv, replacementCardTv, tvDialogReplacement);
    }
    // Reached only through a break, with id holding the ID of the first view that was not found.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
