/*
 * Binds the refersections layout: a LinearLayout root with a MyEditText, a ListView, a
 * LinearLayout and a MyTextView. inflate builds the tree, and bind resolves the four views by id,
 * throwing a NullPointerException that names the first missing one.
 */
package com.brimevik.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.ListView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.brimevik.R;
import com.brimevik.customui.MyEditText;
import com.brimevik.customui.MyTextView;

public final class RefersectionsBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final MyEditText etSearch;

  @NonNull
  public final ListView lvContact;

  @NonNull
  public final LinearLayout lvSearch;

  @NonNull
  public final MyTextView titleName;

  private RefersectionsBinding(@NonNull LinearLayout rootView, @NonNull MyEditText etSearch,
      @NonNull ListView lvContact, @NonNull LinearLayout lvSearch, @NonNull MyTextView titleName) {
    this.rootView = rootView;
    this.etSearch = etSearch;
    this.lvContact = lvContact;
    this.lvSearch = lvSearch;
    this.titleName = titleName;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static RefersectionsBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static RefersectionsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // false returns the layout root itself rather than the parent, so bind always receives this
    // layout's top view.
    View root = inflater.inflate(R.layout.refersections, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static RefersectionsBinding bind(@NonNull View rootView) {
    // Each lookup records its id so a missing view can be reported by name.
    int id;
    missingId: {
      id = R.id.et_search;
      MyEditText etSearch = rootView.findViewById(id);
      if (etSearch == null) {
        break missingId;
      }

      // The ListView id here is lvContact, so a layout that uses a different id for its list fails
      // this lookup and is reported under lvContact.
      id = R.id.lvContact;
      ListView lvContact = rootView.findViewById(id);
      if (lvContact == null) {
        break missingId;
      }

      id = R.id.lv_search;
      LinearLayout lvSearch = rootView.findViewById(id);
      if (lvSearch == null) {
        break missingId;
      }

      id = R.id.title_name;
      MyTextView titleName = rootView.findViewById(id);
      if (titleName == null) {
        break missingId;
      }

      // The cast requires the root to be a LinearLayout, even after all four lookups have passed.
      return new RefersectionsBinding((LinearLayout) rootView, etSearch, lvContact, lvSearch,
          titleName);
    }
    // Only the first missing id is reported; for example, if et_search and title_name are both
    // absent, the message names et_search.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
