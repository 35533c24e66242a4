/*
 * Binds the changeusername layout: three MyEditText fields, a MyButton, an ImageView, two
 * LinearLayout containers, a MyTextView and a nested header binding become typed final fields.
 * inflate builds the tree and hands it to bind. bind looks up each child by id in a fixed order
 * and throws a NullPointerException naming the first missing id. The header is the only child
 * wrapped in a further binding instead of being held as a raw view.
 */
package com.brimevik.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.brimevik.R;
import com.brimevik.customui.MyButton;
import com.brimevik.customui.MyEditText;
import com.brimevik.customui.MyTextView;

public final class ChangeusernameBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final MyButton btnSubmit;

  @NonNull
  public final MyEditText etNewUsername;

  @NonNull
  public final MyEditText etOldUsername;

  @NonNull
  public final MyEditText etPin;

  /**
   * Nested binding; its own children are resolved by InflateHeaderWithTitleBinding.bind during
   * this class's bind.
   */
  @NonNull
  public final InflateHeaderWithTitleBinding header;

  @NonNull
  public final ImageView imgPin;

  @NonNull
  public final LinearLayout lvPinChange;

  @NonNull
  public final LinearLayout lvUsername;

  @NonNull
  public final MyTextView tvOldUsername;

  /**
   * Parameter order must match the argument order in bind, since several parameters share the
   * MyEditText type and a swap would still compile.
   */
  private ChangeusernameBinding(@NonNull LinearLayout rootView, @NonNull MyButton btnSubmit,
      @NonNull MyEditText etNewUsername, @NonNull MyEditText etOldUsername,
      @NonNull MyEditText etPin, @NonNull InflateHeaderWithTitleBinding header,
      @NonNull ImageView imgPin, @NonNull LinearLayout lvPinChange,
      @NonNull LinearLayout lvUsername, @NonNull MyTextView tvOldUsername) {
    this.rootView = rootView;
    this.btnSubmit = btnSubmit;
    this.etNewUsername = etNewUsername;
    this.etOldUsername = etOldUsername;
    this.etPin = etPin;
    this.header = header;
    this.imgPin = imgPin;
    this.lvPinChange = lvPinChange;
    this.lvUsername = lvUsername;
    this.tvOldUsername = tvOldUsername;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ChangeusernameBinding inflate(@NonNull LayoutInflater inflater) {
    // Equivalent to inflating with a null parent and no attach; the root's XML layout params are
    // then not applied.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ChangeusernameBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.changeusername, parent, false);
    // A non-null parent is required when attachToParent is true, because addView is called on it
    // directly.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ChangeusernameBinding bind(@NonNull View rootView) {
    // Stops at the first missing view and reports its resource name.
    int id;
    missingId: {
      id = R.id.btn_submit;
      MyButton btnSubmit = (MyButton) rootView.findViewById(id);
      if (btnSubmit == null) {
        break missingId;
      }

      id = R.id.et_new_username;
      MyEditText etNewUsername = (MyEditText) rootView.findViewById(id);
      if (etNewUsername == null) {
        break missingId;
      }

      id = R.id.et_old_username;
      MyEditText etOldUsername = (MyEditText) rootView.findViewById(id);
      if (etOldUsername == null) {
        break missingId;
      }

      id = R.id.et_pin;
      MyEditText etPin = (MyEditText) rootView.findViewById(id);
      if (etPin == null) {
        break missingId;
      }

      id = R.id.header;
      // Looked up as a plain View because it is handed to the header binding rather than stored.
      View header = rootView.findViewById(id);
      if (header == null) {
        break missingId;
      }
      // Runs before the remaining lookups, so an exception inside the header binding surfaces even
      // if img_pin or later views are also missing.
      InflateHeaderWithTitleBinding binding_header = InflateHeaderWithTitleBinding.bind(header);

      id = R.id.img_pin;
      ImageView imgPin = (ImageView) rootView.findViewById(id);
      if (imgPin == null) {
        break missingId;
      }

      id = R.id.lvPinChange;
      LinearLayout lvPinChange = (LinearLayout) rootView.findViewById(id);
      if (lvPinChange == null) {
        break missingId;
      }

      id = R.id.lv_username;
      LinearLayout lvUsername = (LinearLayout) rootView.findViewById(id);
      if (lvUsername == null) {
        break missingId;
      }

      id = R.id.tv_oldUsername;
      MyTextView tvOldUsername = (MyTextView) rootView.findViewById(id);
      if (tvOldUsername == null) {
        break missingId;
      }

      // Reached only after all nine children resolved; the root must be a LinearLayout.
      return new ChangeusernameBinding((LinearLayout) rootView, btnSubmit, etNewUsername,
          etOldUsername, etPin, binding_header, imgPin, lvPinChange, lvUsername, tvOldUsername);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
