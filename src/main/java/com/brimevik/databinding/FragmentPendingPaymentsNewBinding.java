/*
 * Binds the pending-payments layout: a header sub-layout, a ListView, a LinearLayout, a MyTextView
 * and a plain View, all exposed as final non-null fields. The inflate overloads inflate the layout
 * and hand the root to bind. bind looks up the five children in a fixed order and builds the
 * object only once every one is found. The header is not kept as a raw View: its view is passed to
 * InflateHeaderWithTitleBinding.bind, and the result is stored instead.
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
import com.brimevik.customui.MyTextView;

public final class FragmentPendingPaymentsNewBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final InflateHeaderWithTitleBinding header;

  @NonNull
  public final ListView listItems;

  @NonNull
  public final LinearLayout lvPending;

  @NonNull
  public final MyTextView tvnoData;

  @NonNull
  public final View viewMwBack;

  private FragmentPendingPaymentsNewBinding(@NonNull LinearLayout rootView,
      @NonNull InflateHeaderWithTitleBinding header, @NonNull ListView listItems,
      @NonNull LinearLayout lvPending, @NonNull MyTextView tvnoData, @NonNull View viewMwBack) {
    this.rootView = rootView;
    this.header = header;
    this.listItems = listItems;
    this.lvPending = lvPending;
    this.tvnoData = tvnoData;
    this.viewMwBack = viewMwBack;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentPendingPaymentsNewBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflating with no parent and no attaching yields a detached root, which the caller must
    // place in a hierarchy itself.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentPendingPaymentsNewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.fragment_pending_payments_new, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentPendingPaymentsNewBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = R.id.header;
      View header = rootView.findViewById(id);
      if (header == null) {
        break missingId;
      }
      // Reached only after header is known to be non-null, so the nested bind never receives a
      // missing view.
      InflateHeaderWithTitleBinding binding_header = InflateHeaderWithTitleBinding.bind(header);

      id = R.id.listItems;
      ListView listItems = rootView.findViewById(id);
      if (listItems == null) {
        break missingId;
      }

      id = R.id.lv_pending;
      LinearLayout lvPending = rootView.findViewById(id);
      if (lvPending == null) {
        break missingId;
      }

      id = R.id.tvnoData;
      MyTextView tvnoData = rootView.findViewById(id);
      if (tvnoData == null) {
        break missingId;
      }

      id = R.id.view_mwBack;
      View viewMwBack = rootView.findViewById(id);
      if (viewMwBack == null) {
        break missingId;
      }

      return new FragmentPendingPaymentsNewBinding((LinearLayout) rootView, binding_header,
          listItems, lvPending, tvnoData, viewMwBack);
    }
    // Example: if header and listItems are found but lv_pending is not, id still holds
    // R.id.lv_pending. The message names that resource, and the last two lookups never run.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
