/*
 * Binds the contactlistadapter layout, a RelativeLayout root with two MyTextViews and two
 * LinearLayouts found by id. The root itself is exposed twice: as rootView for getRoot and as
 * contactList. Both come from the same cast in bind with no lookup. bind constructs the object
 * only after the four lookups succeed.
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

public final class ContactlistadapterBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  /**
   * Same instance as rootView; it is never searched for by id, so its presence is not checked the
   * way the other views are.
   */
  @NonNull
  public final RelativeLayout contactList;

  @NonNull
  public final MyTextView contactName;

  @NonNull
  public final MyTextView contactNumber;

  @NonNull
  public final LinearLayout infoContact;

  @NonNull
  public final LinearLayout layoutContact;

  private ContactlistadapterBinding(@NonNull RelativeLayout rootView,
      @NonNull RelativeLayout contactList, @NonNull MyTextView contactName,
      @NonNull MyTextView contactNumber, @NonNull LinearLayout infoContact,
      @NonNull LinearLayout layoutContact) {
    this.rootView = rootView;
    this.contactList = contactList;
    this.contactName = contactName;
    this.contactNumber = contactNumber;
    this.infoContact = infoContact;
    this.layoutContact = layoutContact;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ContactlistadapterBinding inflate(@NonNull LayoutInflater inflater) {
    // Detached form: null parent and no attach, so the root is returned without parent-derived
    // layout params.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ContactlistadapterBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater is told not to attach; addView below does it on request, which needs a non-null
    // parent when attachToParent is true.
    View root = inflater.inflate(R.layout.contactlistadapter, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ContactlistadapterBinding bind(@NonNull View rootView) {
    // Breaks out with the id of the first missing view, which is reported below.
    int id;
    missingId: {
      // This cast is the first step, so a root that is not a RelativeLayout fails with
      // ClassCastException before any missing view can be reported.
      RelativeLayout contactList = (RelativeLayout) rootView;

      id = R.id.contactName;
      // Checks run in the order contactName, contactNumber, info_contact, layout_contact; with
      // info_contact and layout_contact both absent, the message names info_contact.
      MyTextView contactName = rootView.findViewById(id);
      if (contactName == null) {
        break missingId;
      }

      id = R.id.contactNumber;
      MyTextView contactNumber = rootView.findViewById(id);
      if (contactNumber == null) {
        break missingId;
      }

      id = R.id.info_contact;
      LinearLayout infoContact = rootView.findViewById(id);
      if (infoContact == null) {
        break missingId;
      }

      id = R.id.layout_contact;
      LinearLayout layoutContact = rootView.findViewById(id);
      if (layoutContact == null) {
        break missingId;
      }

      return new ContactlistadapterBinding((RelativeLayout) rootView, contactList, contactName,
          contactNumber, infoContact, layoutContact);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
