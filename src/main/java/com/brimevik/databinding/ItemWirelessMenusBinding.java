/*
 * Binds the item_wireless_menus layout to four final references: the LinearLayout root, the same
 * root again as rlMenu, an image img_menu and a title text tv_title. inflate builds the tree and
 * delegates to bind, which searches img_menu, casts the root, then searches tv_title. The first id
 * that findViewById cannot resolve is turned into its resource name and thrown in a
 * NullPointerException.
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
import com.brimevik.customui.MyTextView;

public final class ItemWirelessMenusBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ImageView imgMenu;

  @NonNull
  public final LinearLayout rlMenu;

  @NonNull
  public final MyTextView tvTitle;

  private ItemWirelessMenusBinding(@NonNull LinearLayout rootView, @NonNull ImageView imgMenu,
      @NonNull LinearLayout rlMenu, @NonNull MyTextView tvTitle) {
    this.rootView = rootView;
    this.imgMenu = imgMenu;
    this.rlMenu = rlMenu;
    this.tvTitle = tvTitle;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  /**
   * No parent is supplied, so layout parameters declared on the root in XML are not applied until
   * the view is placed in a container.
   */
  @NonNull
  public static ItemWirelessMenusBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * parent must be non-null when attachToParent is true. Attaching by addView after inflating,
   * instead of inside inflate, keeps the returned view the new root.
   */
  @NonNull
  public static ItemWirelessMenusBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.item_wireless_menus, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemWirelessMenusBinding bind(@NonNull View rootView) {
    // Each required view is looked up in turn; a missing one breaks out with its id.
    int id;
    missingId: {
      id = R.id.img_menu;
      ImageView imgMenu = (ImageView) rootView.findViewById(id);
      if (imgMenu == null) {
        break missingId;
      }

      // rlMenu is the root itself, so no lookup is needed. A root of another class throws
      // ClassCastException here.
      LinearLayout rlMenu = (LinearLayout) rootView;

      id = R.id.tv_title;
      MyTextView tvTitle = (MyTextView) rootView.findViewById(id);
      if (tvTitle == null) {
        break missingId;
      }

      return new ItemWirelessMenusBinding((LinearLayout) rootView, imgMenu, rlMenu, tvTitle);
    }
    // Example: if img_menu is found but tv_title is not, id holds R.id.tv_title, and that name
    // appears in the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
