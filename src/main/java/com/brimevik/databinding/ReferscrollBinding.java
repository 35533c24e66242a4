/*
 * Binds the referscroll layout, a LinearLayout root holding two RecyclerViews, a TextView, a
 * MyEditText, a LinearLayout and three MyTextView labels. bind collects the eight views by id in
 * order and builds the binding only if all are present. The first missing view ends the walk and
 * is named in a NullPointerException. inflate creates the tree, and bind can also be called on one
 * that already exists.
 */
package com.brimevik.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

import com.brimevik.R;
import com.brimevik.customui.MyEditText;
import com.brimevik.customui.MyTextView;

public final class ReferscrollBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView emptyView;

  @NonNull
  public final MyEditText etSearch;

  @NonNull
  public final LinearLayout lvSearch;

  /**
   * myRecyclerView and myRecyclerViews differ only by a trailing s, but they come from the
   * separate ids my_recycler_view and my_recycler_views. Swapping them would bind the wrong list.
   */
  @NonNull
  public final RecyclerView myRecyclerView;

  @NonNull
  public final RecyclerView myRecyclerViews;

  @NonNull
  public final MyTextView titleName;

  @NonNull
  public final MyTextView tvContact;

  @NonNull
  public final MyTextView tvFavouriteContact;

  private ReferscrollBinding(@NonNull LinearLayout rootView, @NonNull TextView emptyView,
      @NonNull MyEditText etSearch, @NonNull LinearLayout lvSearch,
      @NonNull RecyclerView myRecyclerView, @NonNull RecyclerView myRecyclerViews,
      @NonNull MyTextView titleName, @NonNull MyTextView tvContact,
      @NonNull MyTextView tvFavouriteContact) {
    this.rootView = rootView;
    this.emptyView = emptyView;
    this.etSearch = etSearch;
    this.lvSearch = lvSearch;
    this.myRecyclerView = myRecyclerView;
    this.myRecyclerViews = myRecyclerViews;
    this.titleName = titleName;
    this.tvContact = tvContact;
    this.tvFavouriteContact = tvFavouriteContact;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ReferscrollBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent, so the root gets no parent layout params and is not attached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ReferscrollBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing false keeps the inflated root as the return value, while a given parent still shapes
    // its layout params.
    View root = inflater.inflate(R.layout.referscroll, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ReferscrollBinding bind(@NonNull View rootView) {
    // Each lookup records its id so a missing view can be reported by name.
    int id;
    missingId: {
      id = R.id.empty_view;
      TextView emptyView = rootView.findViewById(id);
      if (emptyView == null) {
        break missingId;
      }

      id = R.id.et_search;
      MyEditText etSearch = rootView.findViewById(id);
      if (etSearch == null) {
        break missingId;
      }

      id = R.id.lv_search;
      LinearLayout lvSearch = rootView.findViewById(id);
      if (lvSearch == null) {
        break missingId;
      }

      id = R.id.my_recycler_view;
      // The RecyclerView type is fixed by this assignment; a view under this id of another type
      // throws ClassCastException instead of the missing-view error.
      RecyclerView myRecyclerView = rootView.findViewById(id);
      if (myRecyclerView == null) {
        break missingId;
      }

      // This lookup comes after my_recycler_view, so when both are missing, only my_recycler_view
      // is reported.
      id = R.id.my_recycler_views;
      RecyclerView myRecyclerViews = rootView.findViewById(id);
      if (myRecyclerViews == null) {
        break missingId;
      }

      id = R.id.title_name;
      MyTextView titleName = rootView.findViewById(id);
      if (titleName == null) {
        break missingId;
      }

      id = R.id.tv_contact;
      MyTextView tvContact = rootView.findViewById(id);
      if (tvContact == null) {
        break missingId;
      }

      id = R.id.tv_favourite_contact;
      MyTextView tvFavouriteContact = rootView.findViewById(id);
      if (tvFavouriteContact == null) {
        break missingId;
      }

      // All eight lookups succeeded; the cast then requires the root to be a LinearLayout.
      return new ReferscrollBinding((LinearLayout) rootView, emptyView, etSearch, lvSearch,
          myRecyclerView, myRecyclerViews, titleName, tvContact, tvFavouriteContact);
    }
    // id still holds the last id assigned before the break; for example, a missing
    // tv_favourite_contact leaves R.id.tv_favourite_contact, which is converted to its resource
    // name here.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
