/*
 * Wraps the item_supplier_name layout: a RelativeLayout root, also exposed as banklist, that
 * contains one required button, btn_title. inflate creates the tree and bind resolves the button
 * once. A missing button ends in a NullPointerException naming btn_title; otherwise the holder
 * keeps the root, banklist and the button.
 */
package com.brimevik.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.brimevik.R;
import com.brimevik.customui.MyButton;

public final class ItemSupplierNameBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final RelativeLayout banklist;

  @NonNull
  public final MyButton btnTitle;

  private ItemSupplierNameBinding(@NonNull RelativeLayout rootView,
      @NonNull RelativeLayout banklist, @NonNull MyButton btnTitle) {
    this.rootView = rootView;
    this.banklist = banklist;
    this.btnTitle = btnTitle;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemSupplierNameBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * attachToParent true needs a non-null parent. The inflater is told not to attach, so it returns
   * the new root, and addView attaches it afterwards.
   */
  @NonNull
  public static ItemSupplierNameBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.item_supplier_name, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * The root is cast to RelativeLayout before the labeled block. A root of another type therefore
   * fails with ClassCastException before btn_title is searched. Only the button can produce the
   * missing-view exception.
   */
  @NonNull
  public static ItemSupplierNameBinding bind(@NonNull View rootView) {
    // Each required view is looked up in turn; a missing one breaks out with its id.
    RelativeLayout banklist = (RelativeLayout) rootView;

    int id;
    missingId: {
      id = R.id.btn_title;
      MyButton btnTitle = (MyButton) rootView.findViewById(id);
      if (btnTitle == null) {
        break missingId;
      }

      return new ItemSupplierNameBinding((RelativeLayout) rootView, banklist, btnTitle);
    }
    // With a single lookup, reaching this line always means btn_title was not found anywhere under
    // the root.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
