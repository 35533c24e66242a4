/*
 * Gives typed access to the required views of the check-deposit fragment layout, whose root is a
 * RelativeLayout. The inflate methods build the tree from R.layout.fragment_check_deposit and pass
 * it to bind, which is also callable on an existing tree. bind looks up 20 IDs in sequence plus
 * the header's nested binding, and either builds an instance with every final field non-null or
 * throws naming the first ID it could not find.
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
import com.brimevik.customui.MyButton;
import com.brimevik.customui.MyEditText;
import com.brimevik.customui.MyTextView;

public final class FragmentCheckDepositBinding implements ViewBinding {
  /**
   * Typed as RelativeLayout to match the cast in bind. getRoot returns it unchanged.
   */
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final MyTextView backImageCaptured;

  @NonNull
  public final MyButton btnStartOver;

  @NonNull
  public final MyButton btnSubmit;

  @NonNull
  public final MyTextView checkBackText;

  @NonNull
  public final MyTextView checkFontText;

  @NonNull
  public final MyEditText etAmount;

  @NonNull
  public final MyTextView frontImageCaptured;

  /**
   * Nested binding built from the included header view. Its children are resolved by
   * InflateHeaderWithTitleBinding.bind, not looked up here.
   */
  @NonNull
  public final InflateHeaderWithTitleBinding header;

  @NonNull
  public final ImageView imgBackImage;

  @NonNull
  public final ImageView imgBackTick;

  @NonNull
  public final ImageView imgFrontImage;

  @NonNull
  public final ImageView imgFrontTick;

  @NonNull
  public final LinearLayout llCameraUI;

  @NonNull
  public final RelativeLayout rlBackCamera;

  @NonNull
  public final RelativeLayout rlFrontCamera;

  @NonNull
  public final LinearLayout transDateLayout;

  @NonNull
  public final MyTextView tvCheckDepositTitle;

  @NonNull
  public final MyTextView tvCheckImageMatch;

  @NonNull
  public final MyTextView tvDepositMDN;

  @NonNull
  public final MyTextView tvErroMessage;

  /**
   * Only bind calls this constructor, after every view has been found, so no argument is ever
   * null.
   */
  private FragmentCheckDepositBinding(@NonNull RelativeLayout rootView,
      @NonNull MyTextView backImageCaptured, @NonNull MyButton btnStartOver,
      @NonNull MyButton btnSubmit, @NonNull MyTextView checkBackText,
      @NonNull MyTextView checkFontText, @NonNull MyEditText etAmount,
      @NonNull MyTextView frontImageCaptured, @NonNull InflateHeaderWithTitleBinding header,
      @NonNull ImageView imgBackImage, @NonNull ImageView imgBackTick,
      @NonNull ImageView imgFrontImage, @NonNull ImageView imgFrontTick,
      @NonNull LinearLayout llCameraUI, @NonNull RelativeLayout rlBackCamera,
      @NonNull RelativeLayout rlFrontCamera, @NonNull LinearLayout transDateLayout,
      @NonNull MyTextView tvCheckDepositTitle, @NonNull MyTextView tvCheckImageMatch,
      @NonNull MyTextView tvDepositMDN, @NonNull MyTextView tvErroMessage) {
    this.rootView = rootView;
    this.backImageCaptured = backImageCaptured;
    this.btnStartOver = btnStartOver;
    this.btnSubmit = btnSubmit;
    this.checkBackText = checkBackText;
    this.checkFontText = checkFontText;
    this.etAmount = etAmount;
    this.frontImageCaptured = frontImageCaptured;
    this.header = header;
    this.imgBackImage = imgBackImage;
    this.imgBackTick = imgBackTick;
    this.imgFrontImage = imgFrontImage;
    this.imgFrontTick = imgFrontTick;
    this.llCameraUI = llCameraUI;
    this.rlBackCamera = rlBackCamera;
    this.rlFrontCamera = rlFrontCamera;
    this.transDateLayout = transDateLayout;
    this.tvCheckDepositTitle = tvCheckDepositTitle;
    this.tvCheckImageMatch = tvCheckImageMatch;
    this.tvDepositMDN = tvDepositMDN;
    this.tvErroMessage = tvErroMessage;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentCheckDepositBinding inflate(@NonNull LayoutInflater inflater) {
    // Uses no parent and never attaches, so the root has no parent-derived layout parameters.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentCheckDepositBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attachment is never delegated to the inflater. The parent only supplies layout parameters,
    // and attaching happens separately below.
    View root = inflater.inflate(R.layout.fragment_check_deposit, parent, false);
    // A true attachToParent combined with a null parent ends in a NullPointerException from
    // addView.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentCheckDepositBinding bind(@NonNull View rootView) {
    // Kept outside the labeled block so the failing ID survives the break and can be reported.
    int id;
    // The order of the steps decides which ID is reported when several are missing. Example: if
    // backImageCaptured and btn_start_over resolve but btn_submit does not, the third step breaks
    // with id equal to R.id.btn_submit, and no later view is searched.
    missingId: {
      id = R.id.backImageCaptured;
      MyTextView backImageCaptured = rootView.findViewById(id);
      if (backImageCaptured == null) {
        break missingId;
      }

      id = R.id.btn_start_over;
      MyButton btnStartOver = rootView.findViewById(id);
      if (btnStartOver == null) {
        break missingId;
      }

      id = R.id.btn_submit;
      MyButton btnSubmit = rootView.findViewById(id);
      if (btnSubmit == null) {
        break missingId;
      }

      id = R.id.checkBackText;
      MyTextView checkBackText = rootView.findViewById(id);
      if (checkBackText == null) {
        break missingId;
      }

      id = R.id.checkFontText;
      MyTextView checkFontText = rootView.findViewById(id);
      if (checkFontText == null) {
        break missingId;
      }

      id = R.id.et_amount;
      MyEditText etAmount = rootView.findViewById(id);
      if (etAmount == null) {
        break missingId;
      }

      id = R.id.frontImageCaptured;
      MyTextView frontImageCaptured = rootView.findViewById(id);
      if (frontImageCaptured == null) {
        break missingId;
      }

      // Only the header's presence is checked. The nested bind call handles its children.
      id = R.id.header;
      View header = rootView.findViewById(id);
      if (header == null) {
        break missingId;
      }
      InflateHeaderWithTitleBinding binding_header = InflateHeaderWithTitleBinding.bind(header);

      id = R.id.img_back_image;
      ImageView imgBackImage = rootView.findViewById(id);
      if (imgBackImage == null) {
        break missingId;
      }

      id = R.id.img_back_tick;
      ImageView imgBackTick = rootView.findViewById(id);
      if (imgBackTick == null) {
        break missingId;
      }

      id = R.id.img_front_image;
      ImageView imgFrontImage = rootView.findViewById(id);
      if (imgFrontImage == null) {
        break missingId;
      }

      id = R.id.img_front_tick;
      ImageView imgFrontTick = rootView.findViewById(id);
      if (imgFrontTick == null) {
        break missingId;
      }

      id = R.id.ll_CameraUI;
      LinearLayout llCameraUI = rootView.findViewById(id);
      if (llCameraUI == null) {
        break missingId;
      }

      id = R.id.rl_back_camera;
      RelativeLayout rlBackCamera = rootView.findViewById(id);
      if (rlBackCamera == null) {
        break missingId;
      }

      id = R.id.rl_front_camera;
      RelativeLayout rlFrontCamera = rootView.findViewById(id);
      if (rlFrontCamera == null) {
        break missingId;
      }

      id = R.id.trans_date_layout;
      LinearLayout transDateLayout = rootView.findViewById(id);
      if (transDateLayout == null) {
        break missingId;
      }

      id = R.id.tv_check_deposit_title;
      MyTextView tvCheckDepositTitle = rootView.findViewById(id);
      if (tvCheckDepositTitle == null) {
        break missingId;
      }

      id = R.id.tv_check_image_match;
      MyTextView tvCheckImageMatch = rootView.findViewById(id);
      if (tvCheckImageMatch == null) {
        break missingId;
      }

      id = R.id.tv_depositMDN;
      MyTextView tvDepositMDN = rootView.findViewById(id);
      if (tvDepositMDN == null) {
        break missingId;
      }

      id = R.id.tv_erroMessage;
      MyTextView tvErroMessage = rootView.findViewById(id);
      if (tvErroMessage == null) {
        break missingId;
      }

      // Runs only after every lookup succeeded. The cast requires the root to be a RelativeLayout,
      // otherwise a ClassCastException is thrown.
      return new FragmentCheckDepositBinding((RelativeLayout) rootView, backImageCaptured,
          btnStartOver, btnSubmit, checkBackText, checkFontText, etAmount, frontImageCaptured,
          binding_header, imgBackImage, imgBackTick, imgFrontImage, imgFrontTick, llCameraUI,
          rlBackCamera, rlFrontCamera, transDateLayout, tvCheckDepositTitle, tvCheckImageMatch,
          tvDepositMDN, tvErroMessage);
    }
    // Converts the failing numeric ID into a name like package:id/btn_submit for the exception
    // message, so the missing view is identified by name.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
