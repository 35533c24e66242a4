/*
 * Binds the billtransactionhistory layout, exposing a list, a nested header binding, two
 * LinearLayout containers and a WebView as typed fields. inflate builds the tree and calls bind,
 * which checks each child by id in a fixed order and throws naming the first one absent. The
 * header is wrapped in its own binding only after its view is found.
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

public final class BilltransactionhistoryBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final RecyclerView cancelTransactionList;

  @NonNull
  public final InflateHeaderWithTitleBinding header;

  @NonNull
  public final LinearLayout lvTransactionHistory;

  @NonNull
  public final LinearLayout viewReceiptLayout;

  @NonNull
  public final WebView webView;

  private BilltransactionhistoryBinding(@NonNull LinearLayout rootView,
      @NonNull RecyclerView cancelTransactionList, @NonNull InflateHeaderWithTitleBinding header,
      @NonNull LinearLayout lvTransactionHistory, @NonNull LinearLayout viewReceiptLayout,
      @NonNull WebView webView) {
    this.rootView = rootView;
    this.cancelTransactionList = cancelTransactionList;
    this.header = header;
    this.lvTransactionHistory = lvTransactionHistory;
    this.viewReceiptLayout = viewReceiptLayout;
    this.webView = webView;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static BilltransactionhistoryBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static BilltransactionhistoryBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.billtransactionhistory, parent, false);
    // attachToParent true requires a non-null parent, since addView is called on it; the returned
    // binding's root is the inflated view in both cases.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static BilltransactionhistoryBinding bind(@NonNull View rootView) {
    // Stops at the first missing view and reports its resource name.
    int id;
    missingId: {
      id = R.id.cancelTransactionList;
      RecyclerView cancelTransactionList = (RecyclerView) rootView.findViewById(id);
      if (cancelTransactionList == null) {
        break missingId;
      }

      id = R.id.header;
      View header = rootView.findViewById(id);
      if (header == null) {
        break missingId;
      }
      // Delegates the header's own child lookups to its binding class; its exceptions propagate
      // from here unchanged.
      InflateHeaderWithTitleBinding binding_header = InflateHeaderWithTitleBinding.bind(header);

      id = R.id.lvTransactionHistory;
      LinearLayout lvTransactionHistory = (LinearLayout) rootView.findViewById(id);
      if (lvTransactionHistory == null) {
        break missingId;
      }

      id = R.id.viewReceiptLayout;
      LinearLayout viewReceiptLayout = (LinearLayout) rootView.findViewById(id);
      if (viewReceiptLayout == null) {
        break missingId;
      }

      id = R.id.webView;
      // Last lookup; a view with id webView of another type fails with ClassCastException, not the
      // missing-view message.
      WebView webView = (WebView) rootView.findViewById(id);
      if (webView == null) {
        break missingId;
      }

      // The root must be a LinearLayout; each other argument has been checked non-null above.
      return new BilltransactionhistoryBinding((LinearLayout) rootView, cancelTransactionList,
          binding_header, lvTransactionHistory, viewReceiptLayout, webView);
    }
    // Worked case: if viewReceiptLayout is absent, lookups stop there, webView is never searched,
    // and the message names viewReceiptLayout.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
