/*
 * Gives typed access to the views of one row layout: a radio button, two MyTextView views, three
 * images and an inner LinearLayout. Both inflate overloads end in bind, and bind also accepts a
 * view inflated elsewhere. bind finds each child by id in a fixed order and calls the private
 * constructor only after all seven were found, so every field of an instance is non-null. The root
 * must be a LinearLayout, because bind casts it and getRoot returns it as one.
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

public final class SignuprowHealthSubscriptionPlanBinding implements ViewBinding {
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

  @NonNull
  public final MyTextView rdPlanDescription;

  @NonNull
  public final AppCompatRadioButton rdUrgentCarePlan;

  @NonNull
  public final MyTextView tvUrgentEnrollMe;

  private SignuprowHealthSubscriptionPlanBinding(@NonNull LinearLayout rootView,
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
  public static SignuprowHealthSubscriptionPlanBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent, the layout params written on the root in XML are not applied, and the
    // returned root stays detached until the caller adds it somewhere.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static SignuprowHealthSubscriptionPlanBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing the parent only lets the root's layout params be built for that container; attaching
    // is done by hand just below, after inflation has finished.
    View root = inflater.inflate(R.layout.signuprow_health_subscription_plan, parent, false);
    // When attachToParent is true the parent must be non-null, since addView on a null parent
    // throws a NullPointerException.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static SignuprowHealthSubscriptionPlanBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first required view that is missing.
    int id;
    missingId: {
      // Each id is stored before its search, and the order of the searches decides what gets
      // reported: if both img_plus and tv_urgent_enroll_me are absent, the break at img_plus fires
      // first and only that id is named.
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

      // Reached only after all seven lookups succeeded; the cast throws ClassCastException if the
      // view given to bind is not a LinearLayout.
      return new SignuprowHealthSubscriptionPlanBinding((LinearLayout) rootView,
          imgBehavioralHealth, imgPlus, imgUrgentCare, llUrgentAndBehavioral, rdPlanDescription,
          rdUrgentCarePlan, tvUrgentEnrollMe);
    }
    // Runs only after a break, and turns the numeric id into its resource name for the exception
    // message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
