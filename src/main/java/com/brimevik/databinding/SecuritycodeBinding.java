/*
 * Binds the securitycode layout, whose root is a RelativeLayout, exposing six LinearLayouts, six
 * EditTexts and one further LinearLayout by id. inflate creates the tree and calls bind, which
 * resolves all thirteen child ids one by one. It returns a binding only when every one is present
 * and otherwise throws naming the first missing id. The six EditTexts are reached through otpOne
 * to otpSix and the matching LinearLayouts through lvOtpOne to lvOtpSix.
 */
package com.brimevik.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.brimevik.R;

public final class SecuritycodeBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final LinearLayout lvOtpFive;

  @NonNull
  public final LinearLayout lvOtpFour;

  @NonNull
  public final LinearLayout lvOtpOne;

  @NonNull
  public final LinearLayout lvOtpSix;

  @NonNull
  public final LinearLayout lvOtpThree;

  @NonNull
  public final LinearLayout lvOtpTwo;

  @NonNull
  public final EditText otpFive;

  @NonNull
  public final EditText otpFour;

  @NonNull
  public final EditText otpOne;

  @NonNull
  public final EditText otpSix;

  @NonNull
  public final EditText otpThree;

  @NonNull
  public final EditText otpTwo;

  /**
   * Found by its own id under the root, so it is a child view, not the RelativeLayout that getRoot
   * returns.
   */
  @NonNull
  public final LinearLayout rootOtpLayout;

  /**
   * Parameters follow alphabetical field order rather than One to Six, so positions must match
   * exactly: lvOtpFive comes first, and otpTwo is the last before rootOtpLayout; swapping two
   * same-typed arguments would still compile.
   */
  private SecuritycodeBinding(@NonNull RelativeLayout rootView, @NonNull LinearLayout lvOtpFive,
      @NonNull LinearLayout lvOtpFour, @NonNull LinearLayout lvOtpOne,
      @NonNull LinearLayout lvOtpSix, @NonNull LinearLayout lvOtpThree,
      @NonNull LinearLayout lvOtpTwo, @NonNull EditText otpFive, @NonNull EditText otpFour,
      @NonNull EditText otpOne, @NonNull EditText otpSix, @NonNull EditText otpThree,
      @NonNull EditText otpTwo, @NonNull LinearLayout rootOtpLayout) {
    this.rootView = rootView;
    this.lvOtpFive = lvOtpFive;
    this.lvOtpFour = lvOtpFour;
    this.lvOtpOne = lvOtpOne;
    this.lvOtpSix = lvOtpSix;
    this.lvOtpThree = lvOtpThree;
    this.lvOtpTwo = lvOtpTwo;
    this.otpFive = otpFive;
    this.otpFour = otpFour;
    this.otpOne = otpOne;
    this.otpSix = otpSix;
    this.otpThree = otpThree;
    this.otpTwo = otpTwo;
    this.rootOtpLayout = rootOtpLayout;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static SecuritycodeBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static SecuritycodeBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflation is always detached; a non-null parent only supplies layout params, and attaching
    // is done afterwards by addView.
    View root = inflater.inflate(R.layout.securitycode, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static SecuritycodeBinding bind(@NonNull View rootView) {
    // Each lookup records its id so that a missing view can be reported by name.
    int id;
    // Both groups are checked in the order five, four, one, six, three, two; if lv_Otp_Four and
    // otp_One are both absent, the exception names lv_Otp_Four because it is checked first.
    missingId: {
      id = R.id.lv_Otp_Five;
      LinearLayout lvOtpFive = rootView.findViewById(id);
      if (lvOtpFive == null) {
        break missingId;
      }

      id = R.id.lv_Otp_Four;
      LinearLayout lvOtpFour = rootView.findViewById(id);
      if (lvOtpFour == null) {
        break missingId;
      }

      id = R.id.lv_Otp_One;
      LinearLayout lvOtpOne = rootView.findViewById(id);
      if (lvOtpOne == null) {
        break missingId;
      }

      id = R.id.lv_Otp_Six;
      LinearLayout lvOtpSix = rootView.findViewById(id);
      if (lvOtpSix == null) {
        break missingId;
      }

      id = R.id.lv_Otp_Three;
      LinearLayout lvOtpThree = rootView.findViewById(id);
      if (lvOtpThree == null) {
        break missingId;
      }

      id = R.id.lv_Otp_Two;
      LinearLayout lvOtpTwo = rootView.findViewById(id);
      if (lvOtpTwo == null) {
        break missingId;
      }

      id = R.id.otp_five;
      EditText otpFive = rootView.findViewById(id);
      if (otpFive == null) {
        break missingId;
      }

      id = R.id.otp_four;
      EditText otpFour = rootView.findViewById(id);
      if (otpFour == null) {
        break missingId;
      }

      // This id is spelled with a capital O, unlike the other otp_ ids, and must match the
      // layout's spelling exactly to resolve.
      id = R.id.otp_One;
      EditText otpOne = rootView.findViewById(id);
      if (otpOne == null) {
        break missingId;
      }

      id = R.id.otp_six;
      EditText otpSix = rootView.findViewById(id);
      if (otpSix == null) {
        break missingId;
      }

      id = R.id.otp_three;
      EditText otpThree = rootView.findViewById(id);
      if (otpThree == null) {
        break missingId;
      }

      id = R.id.otp_two;
      EditText otpTwo = rootView.findViewById(id);
      if (otpTwo == null) {
        break missingId;
      }

      id = R.id.root_otp_layout;
      LinearLayout rootOtpLayout = rootView.findViewById(id);
      if (rootOtpLayout == null) {
        break missingId;
      }

      // The root is cast to RelativeLayout only after all thirteen lookups succeed, so a missing
      // child is reported ahead of a wrong root type.
      return new SecuritycodeBinding((RelativeLayout) rootView, lvOtpFive, lvOtpFour, lvOtpOne,
          lvOtpSix, lvOtpThree, lvOtpTwo, otpFive, otpFour, otpOne, otpSix, otpThree, otpTwo,
          rootOtpLayout);
    }
    // id holds the lookup that broke out of the block; getResourceName gives its package:type/name
    // form for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
