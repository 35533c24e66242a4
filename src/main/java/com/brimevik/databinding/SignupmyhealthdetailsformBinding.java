/*
 * Binds the signupmyhealthdetailsform layout, whose root must be a RelativeLayout, into typed
 * final fields. bind first finds the header view and hands it to
 * SignupMultiScreenHeaderBinding.bind, then checks the remaining required ids in order. It throws
 * NullPointerException naming the first one it cannot find, and passes every reference to the
 * private constructor. inflate creates the layout and calls bind.
 */
package com.brimevik.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.brimevik.R;
import com.brimevik.customui.MyTextView;

public final class SignupmyhealthdetailsformBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  /**
   * A nested binding over the view with id header. That view must itself be a LinearLayout holding
   * heading_name, img_chat, logo_view, logo_viewImage and rv_logo, or the nested bind throws.
   */
  @NonNull
  public final SignupMultiScreenHeaderBinding header;

  /**
   * Not looked up by id: bind stores the root itself here, so llBackground and getRoot() return
   * the same RelativeLayout.
   */
  @NonNull
  public final RelativeLayout llBackground;

  @NonNull
  public final LinearLayout lvAllData;

  @NonNull
  public final LinearLayout lvLogo;

  @NonNull
  public final ImageView transactionTypeIcon;

  @NonNull
  public final MyTextView tvGoBackDown;

  @NonNull
  public final MyTextView tvGoBackUp;

  private SignupmyhealthdetailsformBinding(@NonNull RelativeLayout rootView,
      @NonNull SignupMultiScreenHeaderBinding header, @NonNull RelativeLayout llBackground,
      @NonNull LinearLayout lvAllData, @NonNull LinearLayout lvLogo,
      @NonNull ImageView transactionTypeIcon, @NonNull MyTextView tvGoBackDown,
      @NonNull MyTextView tvGoBackUp) {
    this.rootView = rootView;
    this.header = header;
    this.llBackground = llBackground;
    this.lvAllData = lvAllData;
    this.lvLogo = lvLogo;
    this.transactionTypeIcon = transactionTypeIcon;
    this.tvGoBackDown = tvGoBackDown;
    this.tvGoBackUp = tvGoBackUp;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static SignupmyhealthdetailsformBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * With attachToParent true, parent must be non-null, since addView is called on it. The view is
   * added before bind runs, so a bind failure leaves it attached.
   */
  @NonNull
  public static SignupmyhealthdetailsformBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.signupmyhealthdetailsform, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static SignupmyhealthdetailsformBinding bind(@NonNull View rootView) {
    // Any missing required view breaks out to the exception below with its id.
    int id;
    missingId: {
      id = R.id.header;
      View header = rootView.findViewById(id);
      if (header == null) {
        break missingId;
      }
      // An exception from the nested bind, such as a missing heading_name, propagates straight out
      // of this method, with the nested id in the message. It happens before lvAllData and the
      // later ids are checked.
      SignupMultiScreenHeaderBinding binding_header = SignupMultiScreenHeaderBinding.bind(header);

      // The root is cast with no lookup, so a root that is not a RelativeLayout throws
      // ClassCastException here, after the header has been bound. This local variable becomes the
      // llBackground field.
      RelativeLayout rlBackground = (RelativeLayout) rootView;

      id = R.id.lvAllData;
      LinearLayout lvAllData = rootView.findViewById(id);
      if (lvAllData == null) {
        break missingId;
      }

      id = R.id.lv_logo;
      LinearLayout lvLogo = rootView.findViewById(id);
      if (lvLogo == null) {
        break missingId;
      }

      id = R.id.transaction_type_icon;
      ImageView transactionTypeIcon = rootView.findViewById(id);
      if (transactionTypeIcon == null) {
        break missingId;
      }

      id = R.id.tvGoBackDown;
      MyTextView tvGoBackDown = rootView.findViewById(id);
      if (tvGoBackDown == null) {
        break missingId;
      }

      id = R.id.tvGoBackUp;
      MyTextView tvGoBackUp = rootView.findViewById(id);
      if (tvGoBackUp == null) {
        break missingId;
      }

      // The root is cast again for the rootView parameter, so rootView and llBackground end up
      // holding the same object.
      return new SignupmyhealthdetailsformBinding((RelativeLayout) rootView, binding_header,
          rlBackground, lvAllData, lvLogo, transactionTypeIcon, tvGoBackDown, tvGoBackUp);
    }
    // Only the ids checked in this method reach this point. id holds the one that failed, turned
    // into its full name for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
