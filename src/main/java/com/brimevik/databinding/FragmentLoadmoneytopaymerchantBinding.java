/*
 * Gives typed, direct access to the views of the fragment_loadmoneytopaymerchant layout. Both
 * inflate overloads create the layout and hand its root to bind. bind finds each required child by
 * id, wraps the included header view in its own binding, and only then calls the private
 * constructor. If any child is absent, bind throws a NullPointerException naming that id instead
 * of returning a partial binding. Each call builds a new instance with final fields, so instances
 * share no state.
 */
package com.brimevik.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.core.widget.NestedScrollView;
import androidx.viewbinding.ViewBinding;

import com.brimevik.R;
import com.brimevik.customui.MyButton;

public final class FragmentLoadmoneytopaymerchantBinding implements ViewBinding {
  /**
   * Top-level view returned by getRoot; bind casts the root it is given to LinearLayout, so a
   * layout with another root type fails with ClassCastException.
   */
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final MyButton btnGenerate;

  /**
   * Holds the binding built from the included header view, not the raw header view itself.
   */
  @NonNull
  public final InflateHeaderWithTitleBinding header;

  @NonNull
  public final ImageView imageViewResult;

  @NonNull
  public final LinearLayout lvLoadPayMerchant;

  @NonNull
  public final NestedScrollView scrollview;

  /**
   * Reached only from bind, after every lookup has returned a non-null view.
   */
  private FragmentLoadmoneytopaymerchantBinding(@NonNull LinearLayout rootView,
      @NonNull MyButton btnGenerate, @NonNull InflateHeaderWithTitleBinding header,
      @NonNull ImageView imageViewResult, @NonNull LinearLayout lvLoadPayMerchant,
      @NonNull NestedScrollView scrollview) {
    this.rootView = rootView;
    this.btnGenerate = btnGenerate;
    this.header = header;
    this.imageViewResult = imageViewResult;
    this.lvLoadPayMerchant = lvLoadPayMerchant;
    this.scrollview = scrollview;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentLoadmoneytopaymerchantBinding inflate(@NonNull LayoutInflater inflater) {
    // Same as passing a null parent with attachToParent false, so the returned root is not
    // attached to anything.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentLoadmoneytopaymerchantBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attach is false here, so a given parent only supplies the root's layout params; attaching
    // happens below through addView, and attachToParent true with a null parent fails there.
    View root = inflater.inflate(R.layout.fragment_loadmoneytopaymerchant, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentLoadmoneytopaymerchantBinding bind(@NonNull View rootView) {
    // The first missing view breaks out to the error below with its id.
    int id;
    // The checks run in a fixed order, so if both header and imageViewResult are absent the
    // message names header.
    missingId: {
      id = R.id.btn_generate;
      // The generic findViewById casts at this assignment, so a view with this id but another
      // class throws ClassCastException instead of breaking out.
      MyButton btnGenerate = rootView.findViewById(id);
      if (btnGenerate == null) {
        break missingId;
      }

      id = R.id.header;
      View header = rootView.findViewById(id);
      if (header == null) {
        break missingId;
      }
      InflateHeaderWithTitleBinding binding_header = InflateHeaderWithTitleBinding.bind(header);

      id = R.id.imageViewResult;
      ImageView imageViewResult = rootView.findViewById(id);
      if (imageViewResult == null) {
        break missingId;
      }

      id = R.id.lv_loadPayMerchant;
      LinearLayout lvLoadPayMerchant = rootView.findViewById(id);
      if (lvLoadPayMerchant == null) {
        break missingId;
      }

      id = R.id.scrollview;
      NestedScrollView scrollview = rootView.findViewById(id);
      if (scrollview == null) {
        break missingId;
      }

      return new FragmentLoadmoneytopaymerchantBinding((LinearLayout) rootView, btnGenerate,
          binding_header, imageViewResult, lvLoadPayMerchant, scrollview);
    }
    // id still holds the id whose lookup failed; getResourceName expands it to the
    // package:type/entry form used in the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
