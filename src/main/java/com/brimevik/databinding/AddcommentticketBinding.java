/*
 * Binds the addcommentticket layout, a LinearLayout tree holding a header include, two MyEditText
 * inputs, an add button and several file-choice views. Either inflate overload creates the tree
 * and hands it to bind, which finds all twelve child views by ID in a fixed order and stores them
 * in public final fields. getRoot returns the root. A single missing view aborts binding with a
 * NullPointerException that names it, so a partly filled binding is never returned.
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

public final class AddcommentticketBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final MyButton btnAddComment;

  @NonNull
  public final MyEditText etAddComment;

  @NonNull
  public final MyEditText etDescription;

  /**
   * Holds the binding of the included header, built from the view with ID header, rather than the
   * raw View.
   */
  @NonNull
  public final InflateHeaderWithTitleBinding header;

  @NonNull
  public final ImageView imgChooseFile;

  @NonNull
  public final LinearLayout lvAddComment;

  @NonNull
  public final LinearLayout lvChooseFile;

  @NonNull
  public final LinearLayout lvattach;

  @NonNull
  public final MyTextView tvChooseFile;

  @NonNull
  public final MyTextView tvNofileChose;

  @NonNull
  public final MyTextView tvSubject;

  @NonNull
  public final MyTextView tvattachFile;

  private AddcommentticketBinding(@NonNull LinearLayout rootView, @NonNull MyButton btnAddComment,
      @NonNull MyEditText etAddComment, @NonNull MyEditText etDescription,
      @NonNull InflateHeaderWithTitleBinding header, @NonNull ImageView imgChooseFile,
      @NonNull LinearLayout lvAddComment, @NonNull LinearLayout lvChooseFile,
      @NonNull LinearLayout lvattach, @NonNull MyTextView tvChooseFile,
      @NonNull MyTextView tvNofileChose, @NonNull MyTextView tvSubject,
      @NonNull MyTextView tvattachFile) {
    this.rootView = rootView;
    this.btnAddComment = btnAddComment;
    this.etAddComment = etAddComment;
    this.etDescription = etDescription;
    this.header = header;
    this.imgChooseFile = imgChooseFile;
    this.lvAddComment = lvAddComment;
    this.lvChooseFile = lvChooseFile;
    this.lvattach = lvattach;
    this.tvChooseFile = tvChooseFile;
    this.tvNofileChose = tvNofileChose;
    this.tvSubject = tvSubject;
    this.tvattachFile = tvattachFile;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static AddcommentticketBinding inflate(@NonNull LayoutInflater inflater) {
    // The returned root has no parent, so the caller must add getRoot to a hierarchy itself.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static AddcommentticketBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // false keeps the inflater from attaching the root itself. The parent still supplies layout
    // params for the root, and attaching happens only through the addView below.
    View root = inflater.inflate(R.layout.addcommentticket, parent, false);
    // addView appends the root as the parent's last child. The parent must be non-null whenever
    // attachToParent is true.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static AddcommentticketBinding bind(@NonNull View rootView) {
    int id;
    // Any break jumps past the return to the throw below, so the return is reached only when every
    // lookup succeeded.
    missingId: {
      id = R.id.btn_addComment;
      MyButton btnAddComment = rootView.findViewById(id);
      if (btnAddComment == null) {
        break missingId;
      }

      id = R.id.et_addComment;
      MyEditText etAddComment = rootView.findViewById(id);
      if (etAddComment == null) {
        break missingId;
      }

      id = R.id.et_description;
      MyEditText etDescription = rootView.findViewById(id);
      if (etDescription == null) {
        break missingId;
      }

      id = R.id.header;
      View header = rootView.findViewById(id);
      if (header == null) {
        break missingId;
      }
      // The header is found as a plain View because InflateHeaderWithTitleBinding.bind receives
      // that view as its own root and resolves the include's children from it.
      InflateHeaderWithTitleBinding binding_header = InflateHeaderWithTitleBinding.bind(header);

      id = R.id.img_chooseFile;
      ImageView imgChooseFile = rootView.findViewById(id);
      if (imgChooseFile == null) {
        break missingId;
      }

      id = R.id.lvAddComment;
      LinearLayout lvAddComment = rootView.findViewById(id);
      if (lvAddComment == null) {
        break missingId;
      }

      id = R.id.lvChooseFile;
      LinearLayout lvChooseFile = rootView.findViewById(id);
      if (lvChooseFile == null) {
        break missingId;
      }

      id = R.id.lvattach;
      LinearLayout lvattach = rootView.findViewById(id);
      if (lvattach == null) {
        break missingId;
      }

      id = R.id.tv_chooseFile;
      MyTextView tvChooseFile = rootView.findViewById(id);
      if (tvChooseFile == null) {
        break missingId;
      }

      id = R.id.tvNofileChose;
      MyTextView tvNofileChose = rootView.findViewById(id);
      if (tvNofileChose == null) {
        break missingId;
      }

      id = R.id.tvSubject;
      MyTextView tvSubject = rootView.findViewById(id);
      if (tvSubject == null) {
        break missingId;
      }

      id = R.id.tvattachFile;
      MyTextView tvattachFile = rootView.findViewById(id);
      if (tvattachFile == null) {
        break missingId;
      }

      // The root is cast to LinearLayout here. Calling bind on a view of another type throws
      // ClassCastException even when every ID was found.
      return new AddcommentticketBinding((LinearLayout) rootView, btnAddComment, etAddComment,
          etDescription, binding_header, imgChooseFile, lvAddComment, lvChooseFile, lvattach,
          tvChooseFile, tvNofileChose, tvSubject, tvattachFile);
    }
    // Example: if tvSubject is absent, the ten lookups before it succeed, id still holds
    // R.id.tvSubject, and the message ends with "id/tvSubject". tvattachFile is never looked up.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
