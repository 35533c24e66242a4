/*
 * Binds the recipientadapter layout, whose RelativeLayout root is also exposed as contactlist.
 * bind looks up four children by id, takes contactlist straight from the root, and passes
 * everything to the private constructor. A missing child throws a NullPointerException naming its
 * id.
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
import com.brimevik.customui.MyTextView;

public final class RecipientadapterBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final LinearLayout btnaddRecipient;

  /**
   * This is the same object as the root view, not a separate child.
   */
  @NonNull
  public final RelativeLayout contactlist;

  @NonNull
  public final LinearLayout lvRecipientsInfo;

  @NonNull
  public final MyTextView recipientName;

  @NonNull
  public final MyTextView tvpastTransaction;

  private RecipientadapterBinding(@NonNull RelativeLayout rootView,
      @NonNull LinearLayout btnaddRecipient, @NonNull RelativeLayout contactlist,
      @NonNull LinearLayout lvRecipientsInfo, @NonNull MyTextView recipientName,
      @NonNull MyTextView tvpastTransaction) {
    this.rootView = rootView;
    this.btnaddRecipient = btnaddRecipient;
    this.contactlist = contactlist;
    this.lvRecipientsInfo = lvRecipientsInfo;
    this.recipientName = recipientName;
    this.tvpastTransaction = tvpastTransaction;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static RecipientadapterBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static RecipientadapterBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing false returns the inflated root itself, while a non-null parent still supplies its
    // layout params. Attaching, if requested, follows as a separate step.
    View root = inflater.inflate(R.layout.recipientadapter, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static RecipientadapterBinding bind(@NonNull View rootView) {
    // Each lookup records its id so a missing view can be reported by name.
    int id;
    missingId: {
      id = R.id.btnaddRecipient;
      LinearLayout btnaddRecipient = rootView.findViewById(id);
      if (btnaddRecipient == null) {
        break missingId;
      }

      // contactlist is taken from the root by a cast instead of a lookup, so no id is recorded for
      // it and it never triggers the missing-view error. A root that is not a RelativeLayout fails
      // here with ClassCastException.
      RelativeLayout contactlist = (RelativeLayout) rootView;

      // If this lookup fails, id has already moved on from btnaddRecipient to lv_recipientsInfo,
      // so the message reports lv_recipientsInfo.
      id = R.id.lv_recipientsInfo;
      LinearLayout lvRecipientsInfo = rootView.findViewById(id);
      if (lvRecipientsInfo == null) {
        break missingId;
      }

      id = R.id.recipientName;
      MyTextView recipientName = rootView.findViewById(id);
      if (recipientName == null) {
        break missingId;
      }

      id = R.id.tvpastTransaction;
      MyTextView tvpastTransaction = rootView.findViewById(id);
      if (tvpastTransaction == null) {
        break missingId;
      }

      return new RecipientadapterBinding((RelativeLayout) rootView, btnaddRecipient, contactlist,
          lvRecipientsInfo, recipientName, tvpastTransaction);
    }
    // getResourceName maps the stored id back to its resource name. When recipientName is absent,
    // for example, the message is the fixed prefix followed by that entry's package:type/entry
    // name.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
