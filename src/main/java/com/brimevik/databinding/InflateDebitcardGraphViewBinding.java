/*
 * Binds a layout rooted at a RelativeLayout that holds six text views and an AdvancedWebView from
 * the im.delight library. The inflate overloads create the tree and pass it to bind. bind finds
 * each child by ID and builds the binding only when all seven exist; otherwise it throws a
 * NullPointerException naming the first ID not found.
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
import com.brimevik.customui.MyTextView;

import im.delight.android.webview.AdvancedWebView;

public final class InflateDebitcardGraphViewBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final MyTextView tvCardName;

  @NonNull
  public final MyTextView tvCardNumber;

  @NonNull
  public final MyTextView tvCardbalance;

  @NonNull
  public final MyTextView tvCardbalanceLeft;

  @NonNull
  public final MyTextView tvCardbalanceText;

  @NonNull
  public final MyTextView tvCardbalanceTextLeft;

  /**
   * AdvancedWebView extends WebView, so inflating this layout constructs a WebView, and calls on
   * it must stay on the thread that inflated it.
   */
  @NonNull
  public final AdvancedWebView webWallet;

  private InflateDebitcardGraphViewBinding(@NonNull RelativeLayout rootView,
      @NonNull MyTextView tvCardName, @NonNull MyTextView tvCardNumber,
      @NonNull MyTextView tvCardbalance, @NonNull MyTextView tvCardbalanceLeft,
      @NonNull MyTextView tvCardbalanceText, @NonNull MyTextView tvCardbalanceTextLeft,
      @NonNull AdvancedWebView webWallet) {
    this.rootView = rootView;
    this.tvCardName = tvCardName;
    this.tvCardNumber = tvCardNumber;
    this.tvCardbalance = tvCardbalance;
    this.tvCardbalanceLeft = tvCardbalanceLeft;
    this.tvCardbalanceText = tvCardbalanceText;
    this.tvCardbalanceTextLeft = tvCardbalanceTextLeft;
    this.webWallet = webWallet;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static InflateDebitcardGraphViewBinding inflate(@NonNull LayoutInflater inflater) {
    // Returns a detached root with no layout params from a parent; the caller attaches it.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static InflateDebitcardGraphViewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // parent only informs layout params here; when attachToParent is true it must be non-null
    // because addView is called on it.
    View root = inflater.inflate(R.layout.inflate_debitcard_graph_view, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static InflateDebitcardGraphViewBinding bind(@NonNull View rootView) {
    // Looks up each required child; the first missing one breaks out to report its ID.
    int id;
    missingId: {
      // Checked first, so if every child is absent the error names tvCardName.
      id = R.id.tvCardName;
      MyTextView tvCardName = rootView.findViewById(id);
      if (tvCardName == null) {
        break missingId;
      }

      id = R.id.tvCardNumber;
      MyTextView tvCardNumber = rootView.findViewById(id);
      if (tvCardNumber == null) {
        break missingId;
      }

      id = R.id.tvCardbalance;
      MyTextView tvCardbalance = rootView.findViewById(id);
      if (tvCardbalance == null) {
        break missingId;
      }

      id = R.id.tvCardbalanceLeft;
      MyTextView tvCardbalanceLeft = rootView.findViewById(id);
      if (tvCardbalanceLeft == null) {
        break missingId;
      }

      id = R.id.tvCardbalanceText;
      MyTextView tvCardbalanceText = rootView.findViewById(id);
      if (tvCardbalanceText == null) {
        break missingId;
      }

      id = R.id.tvCardbalanceTextLeft;
      MyTextView tvCardbalanceTextLeft = rootView.findViewById(id);
      if (tvCardbalanceTextLeft == null) {
        break missingId;
      }

      // Looked up last, so a layout missing only web_wallet still runs all six text-view lookups
      // before failing.
      id = R.id.web_wallet;
      AdvancedWebView webWallet = rootView.findViewById(id);
      if (webWallet == null) {
        break missingId;
      }

      // Requires the root to be a RelativeLayout; another root type throws ClassCastException at
      // this cast.
      return new InflateDebitcardGraphViewBinding((RelativeLayout) rootView, tvCardName,
          tvCardNumber, tvCardbalance, tvCardbalanceLeft, tvCardbalanceText, tvCardbalanceTextLeft,
          webWallet);
    }
    // id still holds the failed lookup's ID because each step assigns it before calling
    // findViewById.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
