/*
 * Inflates the portfolio metals layout, or wraps one already inflated, and keeps its LinearLayout
 * root plus six child views in final fields. Both inflate overloads end in bind. bind looks up
 * every child by id and either builds the instance through the private constructor or throws, so
 * callers read views from the fields instead of searching the hierarchy again.
 */
package com.brimevik.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.brimevik.R;
import com.brimevik.customui.CircularImageView;
import com.brimevik.customui.MyTextView;

public final class InflatePortfolioMetalsBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final CircularImageView imgMetal;

  @NonNull
  public final LinearLayout llCurrency;

  @NonNull
  public final MyTextView metalCurrentQuantity;

  @NonNull
  public final MyTextView metalName;

  @NonNull
  public final MyTextView metalTotalvalue;

  @NonNull
  public final MyTextView metalUnit;

  private InflatePortfolioMetalsBinding(@NonNull LinearLayout rootView,
      @NonNull CircularImageView imgMetal, @NonNull LinearLayout llCurrency,
      @NonNull MyTextView metalCurrentQuantity, @NonNull MyTextView metalName,
      @NonNull MyTextView metalTotalvalue, @NonNull MyTextView metalUnit) {
    this.rootView = rootView;
    this.imgMetal = imgMetal;
    this.llCurrency = llCurrency;
    this.metalCurrentQuantity = metalCurrentQuantity;
    this.metalName = metalName;
    this.metalTotalvalue = metalTotalvalue;
    this.metalUnit = metalUnit;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  /**
   * Passes a null parent, so the root gets no layout params from a container and comes back
   * detached from any view tree.
   */
  @NonNull
  public static InflatePortfolioMetalsBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static InflatePortfolioMetalsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating with attach false and then adding the view by hand keeps root as the layout's own
    // top view; with attach true, LayoutInflater would return the parent, and bind would search
    // under it. The parent still supplies layout params. A true attachToParent needs a non-null
    // parent, because addView is called on it.
    View root = inflater.inflate(R.layout.inflate_portfolio_metals, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static InflatePortfolioMetalsBinding bind(@NonNull View rootView) {
    // Look up each required child; break out with the id of the first one missing.
    int id;
    missingId: {
      id = R.id.img_metal;
      // The generic findViewById casts to the declared type, so a view of another class under
      // img_metal throws ClassCastException here rather than leaving a null.
      CircularImageView imgMetal = rootView.findViewById(id);
      if (imgMetal == null) {
        break missingId;
      }

      id = R.id.ll_currency;
      LinearLayout llCurrency = rootView.findViewById(id);
      if (llCurrency == null) {
        break missingId;
      }

      id = R.id.metal_currentQuantity;
      MyTextView metalCurrentQuantity = rootView.findViewById(id);
      if (metalCurrentQuantity == null) {
        break missingId;
      }

      id = R.id.metal_name;
      MyTextView metalName = rootView.findViewById(id);
      if (metalName == null) {
        break missingId;
      }

      id = R.id.metal_totalvalue;
      MyTextView metalTotalvalue = rootView.findViewById(id);
      if (metalTotalvalue == null) {
        break missingId;
      }

      id = R.id.metal_unit;
      MyTextView metalUnit = rootView.findViewById(id);
      if (metalUnit == null) {
        break missingId;
      }

      // Runs only after all six lookups return non-null; the cast needs the layout's top view to
      // be a LinearLayout.
      return new InflatePortfolioMetalsBinding((LinearLayout) rootView, imgMetal, llCurrency,
          metalCurrentQuantity, metalName, metalTotalvalue, metalUnit);
    }
    // Reached only through a break, so id still holds the failed lookup. For example, if
    // metal_unit is missing, the five earlier lookups passed and getResourceName gives its full
    // package:type/name form for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
