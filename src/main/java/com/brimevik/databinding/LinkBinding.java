/*
 * Holds typed references to the views of the link layout so callers reach them without their own
 * lookups. Either inflate overload inflates the layout and passes the new root to bind. Callers
 * can also call bind directly on a root that was already inflated. bind finds each required view
 * by id and only then builds the instance. A missing view ends bind with a NullPointerException
 * naming its id, and a root that is not a RelativeLayout fails the cast in bind.
 */
package com.brimevik.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.brimevik.R;
import com.brimevik.customui.MyTextView;

public final class LinkBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final LinearLayout LinearLayout1;

  @NonNull
  public final RelativeLayout header;

  @NonNull
  public final MyTextView linkTxtintro;

  @NonNull
  public final ListView lv;

  @NonNull
  public final LinearLayout lvLink;

  /**
   * Private so that instances come only from bind, after every view has been found; each argument
   * is stored once in its final field.
   */
  private LinkBinding(@NonNull RelativeLayout rootView, @NonNull LinearLayout LinearLayout1,
      @NonNull RelativeLayout header, @NonNull MyTextView linkTxtintro, @NonNull ListView lv,
      @NonNull LinearLayout lvLink) {
    this.rootView = rootView;
    this.LinearLayout1 = LinearLayout1;
    this.header = header;
    this.linkTxtintro = linkTxtintro;
    this.lv = lv;
    this.lvLink = lvLink;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LinkBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent, the root is neither attached nor given layout params from a container.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LinkBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
      boolean attachToParent) {
    // Passing parent with attachToRoot false lets the inflater build layout params for the root
    // without adding it, and makes inflate return the layout's own root, which bind needs, instead
    // of the parent.
    View root = inflater.inflate(R.layout.link, parent, false);
    // A caller that asks to attach must also pass a non-null parent, or addView is called on null.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LinkBinding bind(@NonNull View rootView) {
    // Each lookup breaks out with the id of the first missing view.
    int id;
    missingId: {
      id = R.id.LinearLayout1;
      LinearLayout LinearLayout1 = rootView.findViewById(id);
      if (LinearLayout1 == null) {
        break missingId;
      }

      id = R.id.header;
      RelativeLayout header = rootView.findViewById(id);
      if (header == null) {
        break missingId;
      }

      id = R.id.link_txtintro;
      MyTextView linkTxtintro = rootView.findViewById(id);
      if (linkTxtintro == null) {
        break missingId;
      }

      id = R.id.lv;
      ListView lv = rootView.findViewById(id);
      if (lv == null) {
        break missingId;
      }

      id = R.id.lv_link;
      LinearLayout lvLink = rootView.findViewById(id);
      if (lvLink == null) {
        break missingId;
      }

      // The cast assumes the layout's top-level view is a RelativeLayout; any other root throws
      // ClassCastException here rather than the missing-view exception.
      return new LinkBinding((RelativeLayout) rootView, LinearLayout1, header, linkTxtintro, lv,
          lvLink);
    }
    // id still holds the lookup that failed: if lv is absent, lv_link is never tried and the
    // message ends with a name of the form package:id/lv.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
