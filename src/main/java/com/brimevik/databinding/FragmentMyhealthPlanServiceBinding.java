/*
 * Wraps the fragment_myhealth_plan_service layout so callers get each required child view as a
 * typed final field instead of repeated findViewById calls. Callers use one of the two inflate
 * methods, or call bind on a view that is already inflated; both inflate overloads end in bind.
 * bind looks up every view in a fixed order and builds the instance through the private
 * constructor. The header child is wrapped by InflateHeaderWithTitleBinding, so its inner views
 * are reached through the header field.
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
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

import com.brimevik.R;
import com.brimevik.customui.MyTextView;

public final class FragmentMyhealthPlanServiceBinding implements ViewBinding {
  /**
   * Kept private and exposed only through getRoot, which returns it typed as LinearLayout to meet
   * the ViewBinding contract.
   */
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final InflateHeaderWithTitleBinding header;

  @NonNull
  public final LinearLayout llUrgentAndBehavioral;

  @NonNull
  public final LinearLayout lvAllData;

  @NonNull
  public final LinearLayout lvDebit;

  @NonNull
  public final LinearLayout lvLogo;

  @NonNull
  public final AppCompatRadioButton rdUrgentPlusBehavioral;

  @NonNull
  public final RecyclerView recyclerViewPlan;

  @NonNull
  public final ImageView transactionTypeIcon;

  @NonNull
  public final MyTextView tvPlanService;

  @NonNull
  public final MyTextView tvUrgentPlusBehavioralEnrollMe;

  @NonNull
  public final View vwMyHeath;

  /**
   * Private so that instances come only from bind, which has already found every argument; the
   * constructor itself checks nothing.
   */
  private FragmentMyhealthPlanServiceBinding(@NonNull LinearLayout rootView,
      @NonNull InflateHeaderWithTitleBinding header,
      @NonNull LinearLayout llUrgentAndBehavioral, @NonNull LinearLayout lvAllData,
      @NonNull LinearLayout lvDebit, @NonNull LinearLayout lvLogo,
      @NonNull AppCompatRadioButton rdUrgentPlusBehavioral, @NonNull RecyclerView recyclerViewPlan,
      @NonNull ImageView transactionTypeIcon, @NonNull MyTextView tvPlanService,
      @NonNull MyTextView tvUrgentPlusBehavioralEnrollMe, @NonNull View vwMyHeath) {
    this.rootView = rootView;
    this.header = header;
    this.llUrgentAndBehavioral = llUrgentAndBehavioral;
    this.lvAllData = lvAllData;
    this.lvDebit = lvDebit;
    this.lvLogo = lvLogo;
    this.rdUrgentPlusBehavioral = rdUrgentPlusBehavioral;
    this.recyclerViewPlan = recyclerViewPlan;
    this.transactionTypeIcon = transactionTypeIcon;
    this.tvPlanService = tvPlanService;
    this.tvUrgentPlusBehavioralEnrollMe = tvUrgentPlusBehavioralEnrollMe;
    this.vwMyHeath = vwMyHeath;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentMyhealthPlanServiceBinding inflate(@NonNull LayoutInflater inflater) {
    // Passes no parent, so the layout_ attributes on the XML root are not turned into layout
    // params and nothing is attached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentMyhealthPlanServiceBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflates against parent with attach set to false so the root gets layout params built for
    // that parent, while inflate still returns the layout's own root rather than the parent; any
    // attach is done by hand below.
    View root = inflater.inflate(R.layout.fragment_myhealth_plan_service, parent, false);
    // When attachToParent is true, parent must be non-null, since addView is called on it
    // directly.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentMyhealthPlanServiceBinding bind(@NonNull View rootView) {
    // Holds the id of the lookup in progress, so after a break it still names the first view not
    // found, in lookup order.
    int id;
    // Labeled block used as an early exit: any failed lookup breaks out to the throw, and only a
    // full set of views reaches the return inside.
    missingId: {
      id = R.id.header;
      View header = rootView.findViewById(id);
      if (header == null) {
        break missingId;
      }
      // The found header view is handed to InflateHeaderWithTitleBinding.bind so that its own
      // children are bound through that class.
      InflateHeaderWithTitleBinding binding_header = InflateHeaderWithTitleBinding.bind(header);

      id = R.id.ll_urgent_and_behavioral;
      LinearLayout llUrgentAndBehavioral = rootView.findViewById(id);
      if (llUrgentAndBehavioral == null) {
        break missingId;
      }

      id = R.id.lvAllData;
      LinearLayout lvAllData = rootView.findViewById(id);
      if (lvAllData == null) {
        break missingId;
      }

      // The root layout itself serves as lvDebit
      LinearLayout lvDebit = (LinearLayout) rootView;

      id = R.id.lv_logo;
      LinearLayout lvLogo = rootView.findViewById(id);
      if (lvLogo == null) {
        break missingId;
      }

      id = R.id.rd_urgent_plus_behavioral;
      AppCompatRadioButton rdUrgentPlusBehavioral = rootView.findViewById(id);
      if (rdUrgentPlusBehavioral == null) {
        break missingId;
      }

      id = R.id.recycler_view_plan;
      RecyclerView recyclerViewPlan = rootView.findViewById(id);
      if (recyclerViewPlan == null) {
        break missingId;
      }

      id = R.id.transaction_type_icon;
      ImageView transactionTypeIcon = rootView.findViewById(id);
      if (transactionTypeIcon == null) {
        break missingId;
      }

      id = R.id.tvPlanService;
      MyTextView tvPlanService = rootView.findViewById(id);
      if (tvPlanService == null) {
        break missingId;
      }

      id = R.id.tv_urgent_plus_behavioral_enroll_me;
      MyTextView tvUrgentPlusBehavioralEnrollMe = rootView.findViewById(id);
      if (tvUrgentPlusBehavioralEnrollMe == null) {
        break missingId;
      }

      id = R.id.vwMyHeath;
      View vwMyHeath = rootView.findViewById(id);
      if (vwMyHeath == null) {
        break missingId;
      }

      // rootView is cast to LinearLayout only here, after every lookup has passed; a root of
      // another type fails with ClassCastException.
      return new FragmentMyhealthPlanServiceBinding((LinearLayout) rootView, binding_header,
          llUrgentAndBehavioral, lvAllData, lvDebit, lvLogo, rdUrgentPlusBehavioral,
          recyclerViewPlan, transactionTypeIcon, tvPlanService, tvUrgentPlusBehavioralEnrollMe,
          vwMyHeath);
    }
    // Turns the numeric id into its full resource name, e.g. "com.brimevik:id/lv_logo", so the
    // message names the view instead of a number.
    String missingId = rootView.getResources().getResourceName(id);
    // Thrown instead of returning null, so every caller of bind or inflate gets either a fully
    // populated binding or this exception.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
