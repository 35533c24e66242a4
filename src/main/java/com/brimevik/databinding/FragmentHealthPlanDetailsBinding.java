/*
 * Binds the health-plan details fragment layout to typed fields. inflate builds the tree from
 * R.layout.fragment_health_plan_details and passes its root to bind. bind looks up each required
 * view by ID and wraps the header view in an InflateHeaderWithTitleBinding. Most fields are
 * children found by ID, but lvDebit is the root itself and is never looked up. A missing ID stops
 * bind with an exception naming it, so a returned binding always has every field set.
 */
package com.brimevik.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.brimevik.R;
import com.brimevik.customui.MyTextView;

public final class FragmentHealthPlanDetailsBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final MyTextView behaviralHealthVisit;

  @NonNull
  public final MyTextView cancelPolicy;

  @NonNull
  public final MyTextView disableEnable;

  @NonNull
  public final MyTextView editPolicyDetails;

  @NonNull
  public final MyTextView firstNameText;

  @NonNull
  public final InflateHeaderWithTitleBinding header;

  @NonNull
  public final ImageView imgUrgentCare;

  @NonNull
  public final LinearLayout llUrgentAndBehavioral;

  /**
   * The same object as rootView and getRoot(), so changes made through it, such as visibility or
   * padding, apply to the whole screen.
   */
  @NonNull
  public final LinearLayout lvDebit;

  @NonNull
  public final LinearLayout lvLogo;

  @NonNull
  public final MyTextView manageDependants;

  @NonNull
  public final MyTextView planYearCost;

  @NonNull
  public final MyTextView renewPolicy;

  @NonNull
  public final MyTextView renewalDate;

  @NonNull
  public final MyTextView urgentHealthVisit;

  /**
   * bind passes rootView and lvDebit as the same LinearLayout; the constructor stores both without
   * comparing them.
   */
  private FragmentHealthPlanDetailsBinding(@NonNull LinearLayout rootView,
      @NonNull MyTextView behaviralHealthVisit, @NonNull MyTextView cancelPolicy,
      @NonNull MyTextView disableEnable, @NonNull MyTextView editPolicyDetails,
      @NonNull MyTextView firstNameText, @NonNull InflateHeaderWithTitleBinding header,
      @NonNull ImageView imgUrgentCare, @NonNull LinearLayout llUrgentAndBehavioral,
      @NonNull LinearLayout lvDebit, @NonNull LinearLayout lvLogo,
      @NonNull MyTextView manageDependants, @NonNull MyTextView planYearCost,
      @NonNull MyTextView renewPolicy, @NonNull MyTextView renewalDate,
      @NonNull MyTextView urgentHealthVisit) {
    this.rootView = rootView;
    this.behaviralHealthVisit = behaviralHealthVisit;
    this.cancelPolicy = cancelPolicy;
    this.disableEnable = disableEnable;
    this.editPolicyDetails = editPolicyDetails;
    this.firstNameText = firstNameText;
    this.header = header;
    this.imgUrgentCare = imgUrgentCare;
    this.llUrgentAndBehavioral = llUrgentAndBehavioral;
    this.lvDebit = lvDebit;
    this.lvLogo = lvLogo;
    this.manageDependants = manageDependants;
    this.planYearCost = planYearCost;
    this.renewPolicy = renewPolicy;
    this.renewalDate = renewalDate;
    this.urgentHealthVisit = urgentHealthVisit;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentHealthPlanDetailsBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentHealthPlanDetailsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The root is inflated without attaching; a given parent only supplies its layout params.
    View root = inflater.inflate(R.layout.fragment_health_plan_details, parent, false);
    // Passing true with a null parent throws a NullPointerException here, so attaching requires a
    // parent.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentHealthPlanDetailsBinding bind(@NonNull View rootView) {
    // Leaves the block at the first missing view; id then names that view.
    int id;
    missingId: {
      id = R.id.behaviralHealthVisit;
      MyTextView behaviralHealthVisit = rootView.findViewById(id);
      if (behaviralHealthVisit == null) {
        break missingId;
      }

      id = R.id.cancelPolicy;
      MyTextView cancelPolicy = rootView.findViewById(id);
      if (cancelPolicy == null) {
        break missingId;
      }

      id = R.id.disable_enable;
      MyTextView disableEnable = rootView.findViewById(id);
      if (disableEnable == null) {
        break missingId;
      }

      id = R.id.edit_policy_details;
      MyTextView editPolicyDetails = rootView.findViewById(id);
      if (editPolicyDetails == null) {
        break missingId;
      }

      id = R.id.firstNameText;
      MyTextView firstNameText = rootView.findViewById(id);
      if (firstNameText == null) {
        break missingId;
      }

      id = R.id.header;
      View header = rootView.findViewById(id);
      if (header == null) {
        break missingId;
      }
      // The nested bind can itself throw if a view inside the header is missing.
      InflateHeaderWithTitleBinding binding_header = InflateHeaderWithTitleBinding.bind(header);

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

      // Taken from the root by cast rather than by ID, so this field never triggers the
      // missing-view exception; a root that is not a LinearLayout throws ClassCastException here,
      // before lv_logo and the later IDs are checked.
      LinearLayout lvDebit = (LinearLayout) rootView;

      id = R.id.lv_logo;
      LinearLayout lvLogo = rootView.findViewById(id);
      if (lvLogo == null) {
        break missingId;
      }

      id = R.id.manage_dependants;
      MyTextView manageDependants = rootView.findViewById(id);
      if (manageDependants == null) {
        break missingId;
      }

      id = R.id.planYearCost;
      MyTextView planYearCost = rootView.findViewById(id);
      if (planYearCost == null) {
        break missingId;
      }

      id = R.id.renewPolicy;
      MyTextView renewPolicy = rootView.findViewById(id);
      if (renewPolicy == null) {
        break missingId;
      }

      id = R.id.renewalDate;
      MyTextView renewalDate = rootView.findViewById(id);
      if (renewalDate == null) {
        break missingId;
      }

      id = R.id.urgentHealthVisit;
      MyTextView urgentHealthVisit = rootView.findViewById(id);
      if (urgentHealthVisit == null) {
        break missingId;
      }

      // This cast repeats the one for lvDebit on the same object, so it cannot fail once that one
      // has passed.
      return new FragmentHealthPlanDetailsBinding((LinearLayout) rootView, behaviralHealthVisit,
          cancelPolicy, disableEnable, editPolicyDetails, firstNameText, binding_header, imgUrgentCare,
          llUrgentAndBehavioral, lvDebit, lvLogo, manageDependants, planYearCost, renewPolicy,
          renewalDate, urgentHealthVisit);
    }
    // Converts the numeric id to its package:type/entry name so the message identifies the layout
    // ID.
    String missingId = rootView.getResources().getResourceName(id);
    // Reached only when a lookup failed, so the constructor never runs with a null argument.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
