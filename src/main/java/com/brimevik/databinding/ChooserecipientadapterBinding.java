/*
 * Gives typed, non-null access to the single text view of the chooserecipientadapter layout. An
 * inflate overload builds the layout or bind wraps an existing tree. Either way, bind returns the
 * binding or throws an exception naming dropdown_text if it is absent.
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
import com.brimevik.customui.MyTextView;

public final class ChooserecipientadapterBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final MyTextView dropdownText;

  /**
   * Private, so instances come only from bind once dropdown_text has been found.
   */
  private ChooserecipientadapterBinding(@NonNull LinearLayout rootView,
      @NonNull MyTextView dropdownText) {
    this.rootView = rootView;
    this.dropdownText = dropdownText;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ChooserecipientadapterBinding inflate(@NonNull LayoutInflater inflater) {
    // Passes no parent, so the root receives no layout params and is not attached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ChooserecipientadapterBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attachment happens by hand below; a true attachToParent with a null parent throws a
    // NullPointerException at addView.
    View root = inflater.inflate(R.layout.chooserecipientadapter, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ChooserecipientadapterBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first required view that is missing.
    int id;
    // With only one lookup, a break here always means dropdown_text is missing.
    missingId: {
      id = R.id.dropdown_text;
      MyTextView dropdownText = rootView.findViewById(id);
      if (dropdownText == null) {
        break missingId;
      }

      // Throws ClassCastException if the root is not a LinearLayout, even though dropdown_text was
      // found.
      return new ChooserecipientadapterBinding((LinearLayout) rootView, dropdownText);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
