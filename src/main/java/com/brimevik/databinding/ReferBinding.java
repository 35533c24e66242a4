/*
 * Binds the refer layout: a LinearLayout root holding a nested titled header, two MyEditText
 * inputs, a MyButton, an ImageView and several MyTextView labels. bind looks up the ten views in a
 * fixed order; the header is bound through InflateHeaderWithTitleBinding and the others are stored
 * directly. The first absent id stops the walk and is reported by name in a NullPointerException.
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
import com.brimevik.customui.MyButton;
import com.brimevik.customui.MyEditText;
import com.brimevik.customui.MyTextView;

public final class ReferBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ImageView dropDownView;

  /**
   * This holds a binding object for the header subtree, not the header View itself.
   */
  @NonNull
  public final InflateHeaderWithTitleBinding header;

  @NonNull
  public final LinearLayout lvReferFriend;

  @NonNull
  public final MyEditText mobNoEdt;

  @NonNull
  public final MyButton referBtnrefer;

  @NonNull
  public final MyEditText referEdtemail;

  @NonNull
  public final MyTextView referPrivacyPolicy;

  @NonNull
  public final MyTextView referTxtintro;

  @NonNull
  public final MyTextView referTxtor;

  @NonNull
  public final MyTextView txtCountryName;

  private ReferBinding(@NonNull LinearLayout rootView, @NonNull ImageView dropDownView,
      @NonNull InflateHeaderWithTitleBinding header, @NonNull LinearLayout lvReferFriend,
      @NonNull MyEditText mobNoEdt, @NonNull MyButton referBtnrefer,
      @NonNull MyEditText referEdtemail, @NonNull MyTextView referPrivacyPolicy,
      @NonNull MyTextView referTxtintro, @NonNull MyTextView referTxtor,
      @NonNull MyTextView txtCountryName) {
    this.rootView = rootView;
    this.dropDownView = dropDownView;
    this.header = header;
    this.lvReferFriend = lvReferFriend;
    this.mobNoEdt = mobNoEdt;
    this.referBtnrefer = referBtnrefer;
    this.referEdtemail = referEdtemail;
    this.referPrivacyPolicy = referPrivacyPolicy;
    this.referTxtintro = referTxtintro;
    this.referTxtor = referTxtor;
    this.txtCountryName = txtCountryName;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ReferBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent, the root receives no layout params from one and is not attached anywhere.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ReferBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
      boolean attachToParent) {
    // false makes the inflater return the layout root rather than the parent, which is what bind
    // needs. The optional attach is done by hand afterwards.
    View root = inflater.inflate(R.layout.refer, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ReferBinding bind(@NonNull View rootView) {
    // Each lookup records its id so a missing view can be reported by name.
    int id;
    missingId: {
      id = R.id.dropDownView;
      ImageView dropDownView = rootView.findViewById(id);
      if (dropDownView == null) {
        break missingId;
      }

      id = R.id.header;
      View header = rootView.findViewById(id);
      if (header == null) {
        break missingId;
      }
      // The nested bind runs before the remaining eight lookups, so an exception from the header
      // layout hides any later missing views.
      InflateHeaderWithTitleBinding binding_header = InflateHeaderWithTitleBinding.bind(header);

      id = R.id.lv_referFriend;
      LinearLayout lvReferFriend = rootView.findViewById(id);
      if (lvReferFriend == null) {
        break missingId;
      }

      id = R.id.mob_no_edt;
      MyEditText mobNoEdt = rootView.findViewById(id);
      if (mobNoEdt == null) {
        break missingId;
      }

      id = R.id.refer_btnrefer;
      // The declared type of the variable decides the cast. If refer_btnrefer names a view that is
      // not a MyButton, the assignment throws ClassCastException rather than the missing-view
      // error.
      MyButton referBtnrefer = rootView.findViewById(id);
      if (referBtnrefer == null) {
        break missingId;
      }

      id = R.id.refer_edtemail;
      MyEditText referEdtemail = rootView.findViewById(id);
      if (referEdtemail == null) {
        break missingId;
      }

      id = R.id.referPrivacyPolicy;
      MyTextView referPrivacyPolicy = rootView.findViewById(id);
      if (referPrivacyPolicy == null) {
        break missingId;
      }

      id = R.id.refer_txtintro;
      MyTextView referTxtintro = rootView.findViewById(id);
      if (referTxtintro == null) {
        break missingId;
      }

      id = R.id.refer_txtor;
      MyTextView referTxtor = rootView.findViewById(id);
      if (referTxtor == null) {
        break missingId;
      }

      id = R.id.txt_Country_Name;
      MyTextView txtCountryName = rootView.findViewById(id);
      if (txtCountryName == null) {
        break missingId;
      }

      // Every lookup above has succeeded by this point, so all constructor arguments are non-null.
      // The root cast still requires a LinearLayout.
      return new ReferBinding((LinearLayout) rootView, dropDownView, binding_header, lvReferFriend,
          mobNoEdt, referBtnrefer, referEdtemail, referPrivacyPolicy, referTxtintro, referTxtor,
          txtCountryName);
    }
    // id holds the lookup that failed; for example, a missing txt_Country_Name is the only one
    // reported, since it is checked last.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
