/*
 * Gives typed, direct access to the views of the fragment_main_wireless layout: a balance text, a
 * pending-balance row and text, an option ListView and an included header. The inflate overloads
 * create the layout and pass its root to bind. bind finds each child by id, wraps the header in
 * its own binding, and builds the instance only if all children are present. Otherwise it throws a
 * NullPointerException naming the missing id.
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

public final class FragmentMainWirelessBinding implements ViewBinding {
  /**
   * Returned by getRoot; bind casts the given root to LinearLayout when it builds the instance.
   */
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final MyTextView availableBalance;

  @NonNull
  public final InflateHeaderWithTitleBinding header;

  @NonNull
  public final LinearLayout layoutPendingBalance;

  @NonNull
  public final ListView optionList;

  /**
   * Private constructor reached only from bind, so each field is non-null once built.
   */
  @NonNull
  public final MyTextView pendingBalance;

  private FragmentMainWirelessBinding(@NonNull LinearLayout rootView,
      @NonNull MyTextView availableBalance, @NonNull InflateHeaderWithTitleBinding header,
      @NonNull LinearLayout layoutPendingBalance, @NonNull ListView optionList,
      @NonNull MyTextView pendingBalance) {
    this.rootView = rootView;
    this.availableBalance = availableBalance;
    this.header = header;
    this.layoutPendingBalance = layoutPendingBalance;
    this.optionList = optionList;
    this.pendingBalance = pendingBalance;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentMainWirelessBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentMainWirelessBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater never attaches the root, and a non-null parent only sets its layout params;
    // addView below attaches it when attachToParent is true, which needs a non-null parent.
    View root = inflater.inflate(R.layout.fragment_main_wireless, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentMainWirelessBinding bind(@NonNull View rootView) {
    // The first missing view breaks out to the error below with its id.
    int id;
    // Lookup order is available_balance, header, layout_pending_balance, option_list,
    // pending_balance; the first absent one is the one reported.
    missingId: {
      id = R.id.available_balance;
      MyTextView availableBalance = rootView.findViewById(id);
      if (availableBalance == null) {
        break missingId;
      }

      id = R.id.header;
      View header = rootView.findViewById(id);
      if (header == null) {
        break missingId;
      }
      InflateHeaderWithTitleBinding binding_header = InflateHeaderWithTitleBinding.bind(header);

      id = R.id.layout_pending_balance;
      LinearLayout layoutPendingBalance = rootView.findViewById(id);
      if (layoutPendingBalance == null) {
        break missingId;
      }

      id = R.id.option_list;
      // A view with this id that is not a ListView fails with ClassCastException at this
      // assignment, not with the missing-view error.
      ListView optionList = rootView.findViewById(id);
      if (optionList == null) {
        break missingId;
      }

      id = R.id.pending_balance;
      MyTextView pendingBalance = rootView.findViewById(id);
      if (pendingBalance == null) {
        break missingId;
      }

      return new FragmentMainWirelessBinding((LinearLayout) rootView, availableBalance,
          binding_header, layoutPendingBalance, optionList, pendingBalance);
    }
    // id is still the failed lookup's id, which getResourceName expands into a full resource name
    // for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
