/*
 * Binds the cancel-transaction layout: a RecyclerView list, two LinearLayout sections, a WebView
 * and the nested header binding become final fields reached through one object. inflate inflates
 * the layout detached, adds it to the parent only if attachToParent is true, and calls bind. bind
 * searches the root for the five ids in order and throws NullPointerException naming the first it
 * cannot find.
 */
package com.brimevik.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.WebView;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

import com.brimevik.R;

public final class FragmentBillPayCancelTransactionBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  /**
   * Only the RecyclerView itself is stored; this binding sets no adapter or layout manager, so
   * those must be supplied before it shows items.
   */
  @NonNull
  public final RecyclerView cancelTransactionList;

  @NonNull
  public final InflateHeaderWithTitleBinding header;

  @NonNull
  public final LinearLayout lvBillPayCancel;

  /**
   * Despite its name this is a LinearLayout, and bind requires the view under viewReceiptLayout to
   * be one.
   */
  @NonNull
  public final LinearLayout viewReceiptLayout;

  @NonNull
  public final WebView webView;

  private FragmentBillPayCancelTransactionBinding(@NonNull LinearLayout rootView,
      @NonNull RecyclerView cancelTransactionList, @NonNull InflateHeaderWithTitleBinding header,
      @NonNull LinearLayout lvBillPayCancel, @NonNull LinearLayout viewReceiptLayout,
      @NonNull WebView webView) {
    this.rootView = rootView;
    this.cancelTransactionList = cancelTransactionList;
    this.header = header;
    this.lvBillPayCancel = lvBillPayCancel;
    this.viewReceiptLayout = viewReceiptLayout;
    this.webView = webView;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentBillPayCancelTransactionBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentBillPayCancelTransactionBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.fragment_bill_pay_cancel_transaction, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentBillPayCancelTransactionBinding bind(@NonNull View rootView) {
    // Each lookup records its id first, so the first missing view can be named in the error.
    int id;
    // For example, if the list is present but lv_billPayCancel is absent, the header binding has
    // already been built, id holds R.id.lv_billPayCancel and the error names it; viewReceiptLayout
    // and webView are not searched.
    missingId: {
      id = R.id.cancelTransactionList;
      RecyclerView cancelTransactionList = rootView.findViewById(id);
      if (cancelTransactionList == null) {
        break missingId;
      }

      id = R.id.header;
      View header = rootView.findViewById(id);
      if (header == null) {
        break missingId;
      }
      InflateHeaderWithTitleBinding binding_header = InflateHeaderWithTitleBinding.bind(header);

      id = R.id.lv_billPayCancel;
      LinearLayout lvBillPayCancel = rootView.findViewById(id);
      if (lvBillPayCancel == null) {
        break missingId;
      }

      id = R.id.viewReceiptLayout;
      LinearLayout viewReceiptLayout = rootView.findViewById(id);
      if (viewReceiptLayout == null) {
        break missingId;
      }

      id = R.id.webView;
      WebView webView = rootView.findViewById(id);
      if (webView == null) {
        break missingId;
      }

      // rootView is cast only after the five lookups succeed, so the layout's top element must be
      // a LinearLayout.
      return new FragmentBillPayCancelTransactionBinding((LinearLayout) rootView,
          cancelTransactionList, binding_header, lvBillPayCancel, viewReceiptLayout, webView);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
