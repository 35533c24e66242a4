/*
 * Binds the confirm_username layout, a LinearLayout root with an included header, an edit field,
 * two inner LinearLayouts and a MyTextView. inflate creates the tree, and bind fills the fields in
 * a fixed order, handing the header subtree to InflateHeaderWithTitleBinding.bind. The constructor
 * runs only when every looked-up view exists.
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
import com.brimevik.customui.MyEditText;
import com.brimevik.customui.MyTextView;

public final class ConfirmUsernameBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final MyEditText etUsername;

  @NonNull
  public final InflateHeaderWithTitleBinding header;

  /**
   * Same object as rootView: bind takes it from the root with no lookup, so it can never be the
   * view reported missing.
   */
  @NonNull
  public final LinearLayout lvDebit;

  @NonNull
  public final LinearLayout lvLogo;

  @NonNull
  public final LinearLayout lvUsername;

  @NonNull
  public final MyTextView tvContinue;

  private ConfirmUsernameBinding(@NonNull LinearLayout rootView, @NonNull MyEditText etUsername,
      @NonNull InflateHeaderWithTitleBinding header, @NonNull LinearLayout lvDebit,
      @NonNull LinearLayout lvLogo, @NonNull LinearLayout lvUsername,
      @NonNull MyTextView tvContinue) {
    this.rootView = rootView;
    this.etUsername = etUsername;
    this.header = header;
    this.lvDebit = lvDebit;
    this.lvLogo = lvLogo;
    this.lvUsername = lvUsername;
    this.tvContinue = tvContinue;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ConfirmUsernameBinding inflate(@NonNull LayoutInflater inflater) {
    // No parent is given, so the returned root is detached and has no parent-derived layout
    // params.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ConfirmUsernameBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attach is false here; addView below attaches when asked, and then parent must be non-null.
    View root = inflater.inflate(R.layout.confirm_username, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ConfirmUsernameBinding bind(@NonNull View rootView) {
    // Breaks out with the id of the first missing view, which is reported below.
    int id;
    missingId: {
      id = R.id.et_username;
      MyEditText etUsername = rootView.findViewById(id);
      if (etUsername == null) {
        break missingId;
      }

      id = R.id.header;
      View header = rootView.findViewById(id);
      if (header == null) {
        break missingId;
      }
      // Binding the header before the remaining lookups means a failure among the header's own
      // views surfaces from that class before lv_logo, lv_username or tv_continue are checked.
      InflateHeaderWithTitleBinding binding_header = InflateHeaderWithTitleBinding.bind(header);

      // The cast throws ClassCastException if the root is not a LinearLayout, before any later
      // lookup runs.
      LinearLayout lvDebit = (LinearLayout) rootView;

      id = R.id.lv_logo;
      LinearLayout lvLogo = rootView.findViewById(id);
      if (lvLogo == null) {
        break missingId;
      }

      id = R.id.lv_username;
      LinearLayout lvUsername = rootView.findViewById(id);
      if (lvUsername == null) {
        break missingId;
      }

      id = R.id.tv_continue;
      MyTextView tvContinue = rootView.findViewById(id);
      if (tvContinue == null) {
        break missingId;
      }

      return new ConfirmUsernameBinding((LinearLayout) rootView, etUsername, binding_header,
          lvDebit, lvLogo, lvUsername, tvContinue);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
