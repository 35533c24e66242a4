/*
 * Holds the item_setting_menu layout's root and its counter text, menu image and title text, each
 * found once by id. Inflating passes the new root into bind, which checks counter, img_menu and
 * tv_title in that order and reports the first absent id by resource name. rlMenu is not looked
 * up; it is the root itself, so getRoot and rlMenu return the same LinearLayout.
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

public final class ItemSettingMenuBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final MyTextView counter;

  @NonNull
  public final ImageView imgMenu;

  @NonNull
  public final LinearLayout rlMenu;

  @NonNull
  public final MyTextView tvTitle;

  private ItemSettingMenuBinding(@NonNull LinearLayout rootView, @NonNull MyTextView counter,
      @NonNull ImageView imgMenu, @NonNull LinearLayout rlMenu, @NonNull MyTextView tvTitle) {
    this.rootView = rootView;
    this.counter = counter;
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
   * No parent is given, so layout_ attributes declared on the root in XML get no layout parameters
   * until the caller attaches the view.
   */
  @NonNull
  public static ItemSettingMenuBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * attachToParent true requires a non-null parent. inflate is told not to attach so that it
   * returns the new root, which is then added to parent explicitly.
   */
  @NonNull
  public static ItemSettingMenuBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.item_setting_menu, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemSettingMenuBinding bind(@NonNull View rootView) {
    // Each required view is looked up in turn; a missing one breaks out with its id.
    int id;
    missingId: {
      id = R.id.counter;
      MyTextView counter = (MyTextView) rootView.findViewById(id);
      if (counter == null) {
        break missingId;
      }

      id = R.id.img_menu;
      ImageView imgMenu = (ImageView) rootView.findViewById(id);
      if (imgMenu == null) {
        break missingId;
      }

      // The root is cast between two lookups. A non-LinearLayout root raises ClassCastException
      // here, but only after counter and img_menu were both found.
      LinearLayout rlMenu = (LinearLayout) rootView;

      id = R.id.tv_title;
      MyTextView tvTitle = (MyTextView) rootView.findViewById(id);
      if (tvTitle == null) {
        break missingId;
      }

      return new ItemSettingMenuBinding((LinearLayout) rootView, counter, imgMenu, rlMenu,
          tvTitle);
    }
    // Example: if counter and img_menu are present but tv_title is absent, id is left at
    // R.id.tv_title, so the exception names tv_title.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
