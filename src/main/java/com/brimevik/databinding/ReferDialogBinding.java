/*
 * Binds the refer_dialog layout, a LinearLayout root with two ListViews, a MyEditText, an
 * ImageView, a LinearLayout and a MyTextView. bind checks them in the order credit_card_list,
 * et_search, fav_list, img_pin, lv_search, title_name. It throws on the first absent one;
 * otherwise it builds the binding with all six.
 */
package com.brimevik.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ListView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.brimevik.R;
import com.brimevik.customui.MyEditText;
import com.brimevik.customui.MyTextView;

public final class ReferDialogBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ListView creditCardList;

  @NonNull
  public final MyEditText etSearch;

  @NonNull
  public final ListView favList;

  @NonNull
  public final ImageView imgPin;

  @NonNull
  public final LinearLayout lvSearch;

  @NonNull
  public final MyTextView titleName;

  private ReferDialogBinding(@NonNull LinearLayout rootView, @NonNull ListView creditCardList,
      @NonNull MyEditText etSearch, @NonNull ListView favList, @NonNull ImageView imgPin,
      @NonNull LinearLayout lvSearch, @NonNull MyTextView titleName) {
    this.rootView = rootView;
    this.creditCardList = creditCardList;
    this.etSearch = etSearch;
    this.favList = favList;
    this.imgPin = imgPin;
    this.lvSearch = lvSearch;
    this.titleName = titleName;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ReferDialogBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent, so the root gets no parent layout params and stays detached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ReferDialogBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The layout root is returned rather than a parent because attaching is never delegated to the
    // inflater.
    View root = inflater.inflate(R.layout.refer_dialog, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ReferDialogBinding bind(@NonNull View rootView) {
    // Each lookup records its id so a missing view can be reported by name.
    int id;
    missingId: {
      id = R.id.credit_card_list;
      // Lookups are scoped to the given root, so ids such as et_search, lv_search and title_name,
      // which other layouts also use, resolve only within this tree.
      ListView creditCardList = rootView.findViewById(id);
      if (creditCardList == null) {
        break missingId;
      }

      id = R.id.et_search;
      MyEditText etSearch = rootView.findViewById(id);
      if (etSearch == null) {
        break missingId;
      }

      id = R.id.fav_list;
      ListView favList = rootView.findViewById(id);
      if (favList == null) {
        break missingId;
      }

      id = R.id.img_pin;
      ImageView imgPin = rootView.findViewById(id);
      if (imgPin == null) {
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

      // The root cast requires the layout's top view to be a LinearLayout; otherwise
      // ClassCastException is thrown here.
      return new ReferDialogBinding((LinearLayout) rootView, creditCardList, etSearch, favList,
          imgPin, lvSearch, titleName);
    }
    // Reached only by a break, with id left at the failed lookup; for example, if only img_pin is
    // missing, the message names img_pin.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
