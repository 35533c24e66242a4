/*
 * Holds typed references to the views of the surfacecameraview layout, so callers reach them as
 * fields instead of looking them up each time. Either inflate method builds the layout and passes
 * its root to bind. bind looks up each id in a fixed order and stops at the first one that is
 * absent, throwing an error that names it; when all are found, it hands every view to the private
 * constructor, which only stores them. The root must be a RelativeLayout and is kept twice, as
 * rootView and as lvSurface, while the header include is wrapped in its own
 * InflateHeaderWithTitleBinding.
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

import com.airbnb.lottie.LottieAnimationView;
import com.brimevik.R;
import com.brimevik.customui.MyEditText;
import com.brimevik.customui.MyTextView;

public final class SurfacecameraviewBinding implements ViewBinding {
  /**
   * This is the root of the inflated layout, returned by getRoot, and it is the same object bind
   * also stores in lvSurface.
   */
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final LottieAnimationView animationView;

  @NonNull
  public final MyTextView backImageCaptured;

  @NonNull
  public final com.brimevik.customui.MyButton btnStartOver;

  @NonNull
  public final com.brimevik.customui.MyButton btnSubmit;

  @NonNull
  public final MyTextView checkBackText;

  @NonNull
  public final MyTextView checkFontText;

  @NonNull
  public final MyEditText etAmount;

  @NonNull
  public final MyTextView frontImageCaptured;

  /**
   * This is a nested binding built from the view with id header, so the header's children are
   * reached through this object rather than as fields here.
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

  /**
   * bind does not look this up by id; it casts the root view itself into this field.
   */
  @NonNull
  public final RelativeLayout lvSurface;

  @NonNull
  public final LinearLayout lvSurfaceCamera;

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
   * Only bind calls this, and only after every lookup has succeeded, so each argument is already
   * non-null.
   */
  private SurfacecameraviewBinding(@NonNull RelativeLayout rootView,
      @NonNull LottieAnimationView animationView, @NonNull MyTextView backImageCaptured,
      @NonNull com.brimevik.customui.MyButton btnStartOver, @NonNull com.brimevik.customui.MyButton btnSubmit,
      @NonNull MyTextView checkBackText, @NonNull MyTextView checkFontText,
      @NonNull MyEditText etAmount, @NonNull MyTextView frontImageCaptured,
      @NonNull InflateHeaderWithTitleBinding header, @NonNull ImageView imgBackImage,
      @NonNull ImageView imgBackTick, @NonNull ImageView imgFrontImage,
      @NonNull ImageView imgFrontTick, @NonNull LinearLayout llCameraUI,
      @NonNull RelativeLayout lvSurface, @NonNull LinearLayout lvSurfaceCamera,
      @NonNull RelativeLayout rlBackCamera, @NonNull RelativeLayout rlFrontCamera,
      @NonNull LinearLayout transDateLayout, @NonNull MyTextView tvCheckDepositTitle,
      @NonNull MyTextView tvCheckImageMatch, @NonNull MyTextView tvDepositMDN,
      @NonNull MyTextView tvErroMessage) {
    this.rootView = rootView;
    this.animationView = animationView;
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
    this.lvSurface = lvSurface;
    this.lvSurfaceCamera = lvSurfaceCamera;
    this.rlBackCamera = rlBackCamera;
    this.rlFrontCamera = rlFrontCamera;
    this.transDateLayout = transDateLayout;
    this.tvCheckDepositTitle = tvCheckDepositTitle;
    this.tvCheckImageMatch = tvCheckImageMatch;
    this.tvDepositMDN = tvDepositMDN;
    this.tvErroMessage = tvErroMessage;
  }

  /**
   * Returns the outer RelativeLayout, which is the view to display or attach, not any inner
   * container.
   */
  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  /**
   * Inflates with no parent, so the root's layout_ attributes get no parent-derived layout params
   * and the view is left detached.
   */
  @NonNull
  public static SurfacecameraviewBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * When attachToParent is true, parent must be non-null, because the view is then passed to
   * parent.addView.
   */
  @NonNull
  public static SurfacecameraviewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating with attach set to false returns the layout's own root instead of the parent,
    // while a non-null parent still supplies matching layout params; attaching is done separately
    // below.
    View root = inflater.inflate(R.layout.surfacecameraview, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    // Both inflate paths end in the same bind, so every required id is checked whichever path
    // built the view.
    return bind(root);
  }

  /**
   * On success every field is non-null; otherwise this throws NullPointerException at the first
   * required id that is absent under rootView.
   */
  @NonNull
  public static SurfacecameraviewBinding bind(@NonNull View rootView) {
    // A missing view breaks out of the block and is reported by its id.
    int id;
    // id is set before each lookup, so on a break it holds the id that failed. For example, if
    // btn_submit is absent, the three earlier lookups pass, id is left as R.id.btn_submit and the
    // message names it. Only the first missing view is ever reported.
    missingId: {
      id = R.id.animation_view;
      // findViewById searches rootView and its descendants, and the result is cast to the local
      // variable's type, so a view of another class with this id throws ClassCastException instead
      // of the missing-id error.
      LottieAnimationView animationView = rootView.findViewById(R.id.animation_view);
      if (animationView == null) {
        break missingId;
      }

      id = R.id.backImageCaptured;
      MyTextView backImageCaptured = rootView.findViewById(R.id.backImageCaptured);
      if (backImageCaptured == null) {
        break missingId;
      }

      id = R.id.btn_start_over;
      com.brimevik.customui.MyButton btnStartOver = rootView.findViewById(R.id.btn_start_over);
      if (btnStartOver == null) {
        break missingId;
      }

      id = R.id.btn_submit;
      com.brimevik.customui.MyButton btnSubmit = rootView.findViewById(R.id.btn_submit);
      if (btnSubmit == null) {
        break missingId;
      }

      id = R.id.checkBackText;
      MyTextView checkBackText = rootView.findViewById(R.id.checkBackText);
      if (checkBackText == null) {
        break missingId;
      }

      id = R.id.checkFontText;
      MyTextView checkFontText = rootView.findViewById(R.id.checkFontText);
      if (checkFontText == null) {
        break missingId;
      }

      id = R.id.et_amount;
      MyEditText etAmount = rootView.findViewById(R.id.et_amount);
      if (etAmount == null) {
        break missingId;
      }

      id = R.id.frontImageCaptured;
      MyTextView frontImageCaptured = rootView.findViewById(R.id.frontImageCaptured);
      if (frontImageCaptured == null) {
        break missingId;
      }

      id = R.id.header;
      View header = rootView.findViewById(R.id.header);
      if (header == null) {
        break missingId;
      }
      // This runs only after the header view was found, so InflateHeaderWithTitleBinding.bind
      // always receives a non-null view, and its result becomes the header field.
      InflateHeaderWithTitleBinding binding_header = InflateHeaderWithTitleBinding.bind(header);

      id = R.id.img_back_image;
      ImageView imgBackImage = rootView.findViewById(R.id.img_back_image);
      if (imgBackImage == null) {
        break missingId;
      }

      id = R.id.img_back_tick;
      ImageView imgBackTick = rootView.findViewById(R.id.img_back_tick);
      if (imgBackTick == null) {
        break missingId;
      }

      id = R.id.img_front_image;
      ImageView imgFrontImage = rootView.findViewById(R.id.img_front_image);
      if (imgFrontImage == null) {
        break missingId;
      }

      id = R.id.img_front_tick;
      ImageView imgFrontTick = rootView.findViewById(R.id.img_front_tick);
      if (imgFrontTick == null) {
        break missingId;
      }

      id = R.id.ll_CameraUI;
      LinearLayout llCameraUI = rootView.findViewById(R.id.ll_CameraUI);
      if (llCameraUI == null) {
        break missingId;
      }

      // There is no lookup or null check here: the root itself is cast, so a root that is not a
      // RelativeLayout throws ClassCastException at this line.
      RelativeLayout lvSurface = (RelativeLayout) rootView;

      id = R.id.lv_surfaceCamera;
      LinearLayout lvSurfaceCamera = rootView.findViewById(R.id.lv_surfaceCamera);
      if (lvSurfaceCamera == null) {
        break missingId;
      }

      id = R.id.rl_back_camera;
      RelativeLayout rlBackCamera = rootView.findViewById(R.id.rl_back_camera);
      if (rlBackCamera == null) {
        break missingId;
      }

      id = R.id.rl_front_camera;
      RelativeLayout rlFrontCamera = rootView.findViewById(R.id.rl_front_camera);
      if (rlFrontCamera == null) {
        break missingId;
      }

      id = R.id.trans_date_layout;
      LinearLayout transDateLayout = rootView.findViewById(R.id.trans_date_layout);
      if (transDateLayout == null) {
        break missingId;
      }

      id = R.id.tv_check_deposit_title;
      MyTextView tvCheckDepositTitle = rootView.findViewById(R.id.tv_check_deposit_title);
      if (tvCheckDepositTitle == null) {
        break missingId;
      }

      id = R.id.tv_check_image_match;
      MyTextView tvCheckImageMatch = rootView.findViewById(R.id.tv_check_image_match);
      if (tvCheckImageMatch == null) {
        break missingId;
      }

      id = R.id.tv_depositMDN;
      MyTextView tvDepositMDN = rootView.findViewById(R.id.tv_depositMDN);
      if (tvDepositMDN == null) {
        break missingId;
      }

      id = R.id.tv_erroMessage;
      MyTextView tvErroMessage = rootView.findViewById(R.id.tv_erroMessage);
      if (tvErroMessage == null) {
        break missingId;
      }

      // This is reached only when every lookup returned a view, and the root is cast again for the
      // rootView field.
      return new SurfacecameraviewBinding((RelativeLayout) rootView, animationView, backImageCaptured,
          btnStartOver, btnSubmit, checkBackText, checkFontText, etAmount, frontImageCaptured,
          binding_header, imgBackImage, imgBackTick, imgFrontImage, imgFrontTick, llCameraUI,
          lvSurface, lvSurfaceCamera, rlBackCamera, rlFrontCamera, transDateLayout,
          tvCheckDepositTitle, tvCheckImageMatch, tvDepositMDN, tvErroMessage);
    }
    // getResourceName turns the numeric id into its package:type/entry name to make the message
    // readable; it throws Resources.NotFoundException for an id that rootView's resources do not
    // know.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
