/*
 * Binds the readcarddeeplink layout to typed fields. inflate turns the layout resource into a view
 * tree, and bind walks that tree by id, collecting each required view before the private
 * constructor stores them. Lookups run in a fixed order inside a labeled block, and the first one
 * that finds nothing breaks out, so the thrown message names only that first absent id. The root
 * itself must be a RelativeLayout, and it fills both the root slot and the rvBackground slot.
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

import com.airbnb.lottie.LottieAnimationView;
import com.google.android.material.switchmaterial.SwitchMaterial;
import com.brimevik.R;
import com.brimevik.customui.MyTextView;

public final class ReadcarddeeplinkBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final LottieAnimationView animationViews;

  @NonNull
  public final SignupMultiScreenHeaderBinding header;

  @NonNull
  public final LinearLayout layoutDos;

  @NonNull
  public final LinearLayout lvAddcreditCard;

  @NonNull
  public final MyTextView readerData;

  /**
   * Holds the same object as the root, because bind takes it from the root view rather than from a
   * lookup.
   */
  @NonNull
  public final RelativeLayout rvBackground;

  @NonNull
  public final SwitchMaterial switchSuspend;

  @NonNull
  public final MyTextView tvSuspend;

  private ReadcarddeeplinkBinding(@NonNull RelativeLayout rootView,
      @NonNull LottieAnimationView animationViews, @NonNull SignupMultiScreenHeaderBinding header,
      @NonNull LinearLayout layoutDos, @NonNull LinearLayout lvAddcreditCard,
      @NonNull MyTextView readerData, @NonNull RelativeLayout rvBackground,
      @NonNull SwitchMaterial switchSuspend, @NonNull MyTextView tvSuspend) {
    this.rootView = rootView;
    this.animationViews = animationViews;
    this.header = header;
    this.layoutDos = layoutDos;
    this.lvAddcreditCard = lvAddcreditCard;
    this.readerData = readerData;
    this.rvBackground = rvBackground;
    this.switchSuspend = switchSuspend;
    this.tvSuspend = tvSuspend;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ReadcarddeeplinkBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ReadcarddeeplinkBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing false keeps the return value as the inflated root. With true, LayoutInflater would
    // return the parent, which bind could not use. A parent that is given still supplies layout
    // params.
    View root = inflater.inflate(R.layout.readcarddeeplink, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ReadcarddeeplinkBinding bind(@NonNull View rootView) {
    // Each lookup records its id so a missing view can be reported by name.
    int id;
    missingId: {
      id = R.id.animation_views;
      LottieAnimationView animationViews = rootView.findViewById(id);
      if (animationViews == null) {
        break missingId;
      }

      id = R.id.header;
      View header = rootView.findViewById(id);
      if (header == null) {
        break missingId;
      }
      // The found header view is handed to SignupMultiScreenHeaderBinding.bind, so its inner views
      // are resolved by that class, and any exception thrown there propagates out of this call
      // before the remaining lookups run.
      SignupMultiScreenHeaderBinding binding_header = SignupMultiScreenHeaderBinding.bind(header);

      id = R.id.layoutDos;
      LinearLayout layoutDos = rootView.findViewById(id);
      if (layoutDos == null) {
        break missingId;
      }

      id = R.id.lv_addcreditCard;
      LinearLayout lvAddcreditCard = rootView.findViewById(id);
      if (lvAddcreditCard == null) {
        break missingId;
      }

      id = R.id.readerData;
      MyTextView readerData = rootView.findViewById(id);
      if (readerData == null) {
        break missingId;
      }

      // There is no lookup here: the root is cast directly. A root that is not a RelativeLayout
      // therefore throws ClassCastException at this point instead of the missing-view error.
      RelativeLayout rvBackground = (RelativeLayout) rootView;

      id = R.id.switch_suspend;
      SwitchMaterial switchSuspend = rootView.findViewById(id);
      if (switchSuspend == null) {
        break missingId;
      }

      id = R.id.tv_suspend;
      MyTextView tvSuspend = rootView.findViewById(id);
      if (tvSuspend == null) {
        break missingId;
      }

      return new ReadcarddeeplinkBinding((RelativeLayout) rootView, animationViews,
          binding_header, layoutDos, lvAddcreditCard, readerData, rvBackground, switchSuspend,
          tvSuspend);
    }
    // This point is reached only through a break, so id still holds the last id tried. If
    // readerData is absent, for example, id is R.id.readerData, and the message names that entry
    // in the package:type/entry form that getResourceName returns.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
