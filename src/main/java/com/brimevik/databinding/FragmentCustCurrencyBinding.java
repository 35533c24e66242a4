/*
 * Binds the currency fragment layout, whose root is a RelativeLayout. inflate creates the view
 * tree, and bind finds each required child by id, then stores them in public final fields through
 * the private constructor. If a child is missing, bind throws a NullPointerException naming the
 * first one instead.
 */
package com.brimevik.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.brimevik.R;
import com.brimevik.customui.MyButton;
import com.brimevik.customui.MyTextView;

public final class FragmentCustCurrencyBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final LinearLayout LinearLayout1;

  @NonNull
  public final MyTextView currency;

  /**
   * Here header is a plain RelativeLayout found directly, not a nested binding, so its children
   * are not bound by this class.
   */
  @NonNull
  public final RelativeLayout header;

  @NonNull
  public final LinearLayout lvCurrency;

  @NonNull
  public final MyButton submitCurrency;

  private FragmentCustCurrencyBinding(@NonNull RelativeLayout rootView,
      @NonNull LinearLayout LinearLayout1, @NonNull MyTextView currency,
      @NonNull RelativeLayout header, @NonNull LinearLayout lvCurrency,
      @NonNull MyButton submitCurrency) {
    this.rootView = rootView;
    this.LinearLayout1 = LinearLayout1;
    this.currency = currency;
    this.header = header;
    this.lvCurrency = lvCurrency;
    this.submitCurrency = submitCurrency;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentCustCurrencyBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentCustCurrencyBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attaching is done by hand below, so bind receives the inflated root rather than the parent.
    // Setting attachToParent to true needs a non-null parent.
    View root = inflater.inflate(R.layout.fragment_cust_currency, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentCustCurrencyBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first missing view.
    int id;
    // id is set before each lookup, so a break leaves the first missing id. The checks run in this
    // order: LinearLayout1, currency, header, lv_currency, submit_currency.
    missingId: {
      id = R.id.LinearLayout1;
      LinearLayout LinearLayout1 = rootView.findViewById(id);
      if (LinearLayout1 == null) {
        break missingId;
      }

      id = R.id.currency;
      MyTextView currency = rootView.findViewById(id);
      if (currency == null) {
        break missingId;
      }

      id = R.id.header;
      RelativeLayout header = rootView.findViewById(id);
      if (header == null) {
        break missingId;
      }

      id = R.id.lv_currency;
      LinearLayout lvCurrency = rootView.findViewById(id);
      if (lvCurrency == null) {
        break missingId;
      }

      id = R.id.submit_currency;
      MyButton submitCurrency = rootView.findViewById(id);
      if (submitCurrency == null) {
        break missingId;
      }

      // The cast requires the layout root to be a RelativeLayout, matching getRoot's return type.
      return new FragmentCustCurrencyBinding((RelativeLayout) rootView, LinearLayout1, currency,
          header, lvCurrency, submitCurrency);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
