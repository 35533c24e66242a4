/*
 * Inflates or wraps the fortestingxml layout and, once bind has found both by ID, exposes its two
 * TextViews as final fields under a RelativeLayout root.
 */
package com.brimevik.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.brimevik.R;

public final class FortestingxmlBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final TextView editFirstName;

  @NonNull
  public final TextView firstName;

  private FortestingxmlBinding(@NonNull RelativeLayout rootView, @NonNull TextView editFirstName,
      @NonNull TextView firstName) {
    this.rootView = rootView;
    this.editFirstName = editFirstName;
    this.firstName = firstName;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FortestingxmlBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FortestingxmlBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent only lends layout params, so attachToParent true with a null parent fails at
    // addView.
    View root = inflater.inflate(R.layout.fortestingxml, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FortestingxmlBinding bind(@NonNull View rootView) {
    int id;
    // Lookups run editFirstName then firstName, and the first null breaks out with its ID left in
    // id.
    missingId: {
      id = R.id.editFirstName;
      TextView editFirstName = rootView.findViewById(id);
      if (editFirstName == null) {
        break missingId;
      }

      id = R.id.firstName;
      TextView firstName = rootView.findViewById(id);
      if (firstName == null) {
        break missingId;
      }

      // Throws ClassCastException unless the root is a RelativeLayout.
      return new FortestingxmlBinding((RelativeLayout) rootView, editFirstName, firstName);
    }
    // If only firstName is absent, editFirstName passes, id holds R.id.firstName, and the message
    // ends with a name of the form package:id/firstName.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
