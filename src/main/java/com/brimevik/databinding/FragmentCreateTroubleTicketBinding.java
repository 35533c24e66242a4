/*
 * Binds the create-ticket fragment layout. Either inflate overload builds the view tree from the
 * layout resource and passes its root to bind. bind looks up each required child by id and hands
 * them, with the root, to the private constructor, which stores them in public final fields. The
 * nested header is wrapped in its own binding instead of being stored as a raw view. bind throws
 * before any instance exists if a required view is absent, so a constructed binding holds only
 * non-null references.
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
import com.brimevik.customui.ActionEditText;
import com.brimevik.customui.MyButton;
import com.brimevik.customui.MyEditText;
import com.brimevik.customui.MyTextView;

public final class FragmentCreateTroubleTicketBinding implements ViewBinding {
  /**
   * Kept private and exposed through getRoot. bind casts the view it receives to LinearLayout, so
   * the layout's root must be one.
   */
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final MyTextView dropdownRateplan;

  @NonNull
  public final MyTextView dropdownSelectAcc;

  @NonNull
  public final ActionEditText etDescription;

  @NonNull
  public final MyEditText etSubject;

  /**
   * Holds the nested binding for the header view, so callers reach that view's children through
   * this object rather than through a raw View.
   */
  @NonNull
  public final HeaderLayoutFragmentBinding header;

  @NonNull
  public final ImageView imgChooseFile;

  @NonNull
  public final LinearLayout lvChooseFile;

  @NonNull
  public final LinearLayout lvTroble;

  @NonNull
  public final LinearLayout lvattach;

  @NonNull
  public final MyTextView pageTitle;

  @NonNull
  public final MyButton submitBtn;

  @NonNull
  public final MyTextView tvChooseFile;

  @NonNull
  public final MyTextView tvNofileChose;

  @NonNull
  public final MyTextView tvattachFile;

  private FragmentCreateTroubleTicketBinding(@NonNull LinearLayout rootView,
      @NonNull MyTextView dropdownRateplan, @NonNull MyTextView dropdownSelectAcc,
      @NonNull ActionEditText etDescription, @NonNull MyEditText etSubject,
      @NonNull HeaderLayoutFragmentBinding header, @NonNull ImageView imgChooseFile,
      @NonNull LinearLayout lvChooseFile, @NonNull LinearLayout lvTroble,
      @NonNull LinearLayout lvattach, @NonNull MyTextView pageTitle, @NonNull MyButton submitBtn,
      @NonNull MyTextView tvChooseFile, @NonNull MyTextView tvNofileChose,
      @NonNull MyTextView tvattachFile) {
    this.rootView = rootView;
    this.dropdownRateplan = dropdownRateplan;
    this.dropdownSelectAcc = dropdownSelectAcc;
    this.etDescription = etDescription;
    this.etSubject = etSubject;
    this.header = header;
    this.imgChooseFile = imgChooseFile;
    this.lvChooseFile = lvChooseFile;
    this.lvTroble = lvTroble;
    this.lvattach = lvattach;
    this.pageTitle = pageTitle;
    this.submitBtn = submitBtn;
    this.tvChooseFile = tvChooseFile;
    this.tvNofileChose = tvNofileChose;
    this.tvattachFile = tvattachFile;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentCreateTroubleTicketBinding inflate(@NonNull LayoutInflater inflater) {
    // Uses no parent, so the root gets no LayoutParams from its layout attributes and is left
    // detached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentCreateTroubleTicketBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing parent lets the inflater turn the root's layout attributes into LayoutParams.
    // Attaching is kept false here and done by hand below, so the returned view is the inflated
    // root rather than the parent.
    View root = inflater.inflate(R.layout.fragment_create_trouble_ticket, parent, false);
    // When attachToParent is true, parent must be non-null, since addView is called on it.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentCreateTroubleTicketBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first missing view.
    int id;
    // Lookups run in a fixed order, and id is set before each one. If several views are missing,
    // only the first in this order is reported.
    missingId: {
      id = R.id.dropdown_rateplan;
      MyTextView dropdownRateplan = rootView.findViewById(id);
      if (dropdownRateplan == null) {
        break missingId;
      }

      id = R.id.dropdown_select_acc;
      MyTextView dropdownSelectAcc = rootView.findViewById(id);
      if (dropdownSelectAcc == null) {
        break missingId;
      }

      id = R.id.et_description;
      ActionEditText etDescription = rootView.findViewById(id);
      if (etDescription == null) {
        break missingId;
      }

      id = R.id.et_subject;
      MyEditText etSubject = rootView.findViewById(id);
      if (etSubject == null) {
        break missingId;
      }

      id = R.id.header;
      // Looked up as a plain View because its children are bound through
      // HeaderLayoutFragmentBinding.bind, which receives it only after the null check.
      View header = rootView.findViewById(id);
      if (header == null) {
        break missingId;
      }
      HeaderLayoutFragmentBinding binding_header = HeaderLayoutFragmentBinding.bind(header);

      id = R.id.img_chooseFile;
      ImageView imgChooseFile = rootView.findViewById(id);
      if (imgChooseFile == null) {
        break missingId;
      }

      id = R.id.lvChooseFile;
      LinearLayout lvChooseFile = rootView.findViewById(id);
      if (lvChooseFile == null) {
        break missingId;
      }

      id = R.id.lv_troble;
      LinearLayout lvTroble = rootView.findViewById(id);
      if (lvTroble == null) {
        break missingId;
      }

      id = R.id.lvattach;
      LinearLayout lvattach = rootView.findViewById(id);
      if (lvattach == null) {
        break missingId;
      }

      id = R.id.pageTitle;
      MyTextView pageTitle = rootView.findViewById(id);
      if (pageTitle == null) {
        break missingId;
      }

      id = R.id.submit_btn;
      MyButton submitBtn = rootView.findViewById(id);
      if (submitBtn == null) {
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

      id = R.id.tvattachFile;
      MyTextView tvattachFile = rootView.findViewById(id);
      if (tvattachFile == null) {
        break missingId;
      }

      // Reached only when every lookup succeeded. A root that is not a LinearLayout fails this
      // cast with a ClassCastException.
      return new FragmentCreateTroubleTicketBinding((LinearLayout) rootView, dropdownRateplan,
          dropdownSelectAcc, etDescription, etSubject, binding_header, imgChooseFile, lvChooseFile,
          lvTroble, lvattach, pageTitle, submitBtn, tvChooseFile, tvNofileChose, tvattachFile);
    }
    // For example, if et_subject is absent, id still holds R.id.et_subject here, and
    // getResourceName gives its full package:id/et_subject name for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
