/*
 * Binds the row_health_subscription_plan layout to typed fields for its seven required children:
 * three ImageViews, a LinearLayout, two MyTextViews and an AppCompatRadioButton. Both inflate
 * overloads create the tree and delegate to bind. bind resolves each child by id and only then
 * calls the private constructor, so a returned binding never holds a null field. A missing child
 * ends bind with a NullPointerException that names the child's resource.
 */
package com.brimevik.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatRadioButton;
import androidx.viewbinding.ViewBinding;

import com.brimevik.R;
import com.brimevik.customui.MyTextView;

public final class RowHealthSubscriptionPlanBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ImageView imgBehavioralHealth;

  @NonNull
  public final ImageView imgPlus;

  @NonNull
  public final ImageView imgUrgentCare;

  @NonNull
  public final LinearLayout llUrgentAndBehavioral;

  /**
   * Bound as a MyTextView, not a button; bind casts the view found under rd_plan_description to
   * MyTextView.
   */
  @NonNull
  public final MyTextView rdPlanDescription;

  /**
   * The view under rd_urgent_care_plan must be an AppCompatRadioButton or a subclass for the
   * assignment in bind to succeed.
   */
  @NonNull
  public final AppCompatRadioButton rdUrgentCarePlan;

  @NonNull
  public final MyTextView tvUrgentEnrollMe;

  /**
   * Only bind calls this, after every lookup has passed. The argument order must match the call at
   * the end of bind, where two MyTextView parameters could be swapped without a compile error.
   */
  private RowHealthSubscriptionPlanBinding(@NonNull LinearLayout rootView,
      @NonNull ImageView imgBehavioralHealth, @NonNull ImageView imgPlus,
      @NonNull ImageView imgUrgentCare, @NonNull LinearLayout llUrgentAndBehavioral,
      @NonNull MyTextView rdPlanDescription, @NonNull AppCompatRadioButton rdUrgentCarePlan,
      @NonNull MyTextView tvUrgentEnrollMe) {
    this.rootView = rootView;
    this.imgBehavioralHealth = imgBehavioralHealth;
    this.imgPlus = imgPlus;
    this.imgUrgentCare = imgUrgentCare;
    this.llUrgentAndBehavioral = llUrgentAndBehavioral;
    this.rdPlanDescription = rdPlanDescription;
    this.rdUrgentCarePlan = rdUrgentCarePlan;
    this.tvUrgentEnrollMe = tvUrgentEnrollMe;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static RowHealthSubscriptionPlanBinding inflate(@NonNull LayoutInflater inflater) {
    // Without a parent, the root is created detached, and layout attributes on its top element get
    // no LayoutParams until the view is added to a container.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static RowHealthSubscriptionPlanBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // false defers attaching, while a non-null parent still shapes the root's LayoutParams.
    View root = inflater.inflate(R.layout.row_health_subscription_plan, parent, false);
    if (attachToParent) {
      // Requires a non-null parent whenever attachToParent is true.
      parent.addView(root);
    }
    // Every path to an instance runs through bind's checks.
    return bind(root);
  }

  @NonNull
  public static RowHealthSubscriptionPlanBinding bind(@NonNull View rootView) {
    // Looks up each required child; the first missing one is reported by its resource name.
    int id;
    missingId: {
      // id is set before each lookup, so the code after the labeled block knows which view was
      // missing.
      id = R.id.img_behavioral_health;
      ImageView imgBehavioralHealth = rootView.findViewById(id);
      if (imgBehavioralHealth == null) {
        break missingId;
      }

      id = R.id.img_plus;
      ImageView imgPlus = rootView.findViewById(id);
      if (imgPlus == null) {
        break missingId;
      }

      id = R.id.img_urgent_care;
      ImageView imgUrgentCare = rootView.findViewById(id);
      if (imgUrgentCare == null) {
        break missingId;
      }

      id = R.id.ll_urgent_and_behavioral;
      LinearLayout llUrgentAndBehavioral = rootView.findViewById(id);
      if (llUrgentAndBehavioral == null) {
        break missingId;
      }

      id = R.id.rd_plan_description;
      MyTextView rdPlanDescription = rootView.findViewById(id);
      if (rdPlanDescription == null) {
        break missingId;
      }

      id = R.id.rd_urgent_care_plan;
      AppCompatRadioButton rdUrgentCarePlan = rootView.findViewById(id);
      if (rdUrgentCarePlan == null) {
        break missingId;
      }

      id = R.id.tv_urgent_enroll_me;
      MyTextView tvUrgentEnrollMe = rootView.findViewById(id);
      if (tvUrgentEnrollMe == null) {
        break missingId;
      }

      // Runs only after all seven checks pass. The cast assumes the layout's top element is a
      // LinearLayout, and throws ClassCastException otherwise.
      return new RowHealthSubscriptionPlanBinding((LinearLayout) rootView, imgBehavioralHealth,
          imgPlus, imgUrgentCare, llUrgentAndBehavioral, rdPlanDescription, rdUrgentCarePlan,
          tvUrgentEnrollMe);
    }
    // Converts the numeric id into its resource name for the message; if img_plus is absent, the
    // text ends in id/img_plus.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
