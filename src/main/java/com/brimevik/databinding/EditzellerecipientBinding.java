/*
 * Binds the recipient edit screen: a LinearLayout root holding a submit button, two MyEditText
 * inputs and an included header that gets its own nested binding. bind finds the three direct
 * views, then finds the header view and passes it as the root to
 * InflateHeaderWithTitleBinding.bind. If any of these ids is missing, bind throws a
 * NullPointerException naming that id.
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
import com.brimevik.customui.MyButton;
import com.brimevik.customui.MyEditText;

public final class EditzellerecipientBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final MyButton btnSubmit;

  @NonNull
  public final MyEditText etRecipientCardNumber;

  @NonNull
  public final MyEditText etRecipientName;

  /**
   * Holds a nested binding instead of a plain view, so the header's children are reached through
   * that binding's own fields.
   */
  @NonNull
  public final InflateHeaderWithTitleBinding header;

  private EditzellerecipientBinding(@NonNull LinearLayout rootView, @NonNull MyButton btnSubmit,
      @NonNull MyEditText etRecipientCardNumber, @NonNull MyEditText etRecipientName,
      @NonNull InflateHeaderWithTitleBinding header) {
    this.rootView = rootView;
    this.btnSubmit = btnSubmit;
    this.etRecipientCardNumber = etRecipientCardNumber;
    this.etRecipientName = etRecipientName;
    this.header = header;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static EditzellerecipientBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static EditzellerecipientBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflated without attaching, so bind receives the LinearLayout root and not the parent.
    View root = inflater.inflate(R.layout.editzellerecipient, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static EditzellerecipientBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    missingId: {
      id = R.id.btn_submit;
      MyButton btnSubmit = rootView.findViewById(id);
      if (btnSubmit == null) {
        break missingId;
      }

      id = R.id.et_recipientCardNumber;
      MyEditText etRecipientCardNumber = rootView.findViewById(id);
      if (etRecipientCardNumber == null) {
        break missingId;
      }

      id = R.id.et_recipientName;
      MyEditText etRecipientName = rootView.findViewById(id);
      if (etRecipientName == null) {
        break missingId;
      }

      // The view found under R.id.header becomes the root passed to the nested bind, so that
      // binding's lookups start from this view.
      id = R.id.header;
      View header = rootView.findViewById(id);
      if (header == null) {
        break missingId;
      }
      // Runs only after the header view was found. An exception thrown inside the nested bind
      // propagates directly and skips the error path below.
      InflateHeaderWithTitleBinding binding_header = InflateHeaderWithTitleBinding.bind(header);

      // The cast requires the root to be a LinearLayout; any other root type throws a
      // ClassCastException.
      return new EditzellerecipientBinding((LinearLayout) rootView, btnSubmit, etRecipientCardNumber,
          etRecipientName, binding_header);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
