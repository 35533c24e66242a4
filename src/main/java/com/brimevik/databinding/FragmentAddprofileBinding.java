/*
 * Binds the fragment_addprofile layout to typed fields for its circular image view, header
 * binding, two RelativeLayouts, a LinearLayout and four text views. Either inflate overload
 * inflates the layout and passes its root to bind, which finds each required id in order. At the
 * first absent id it leaves its labeled block and throws a NullPointerException naming that id;
 * otherwise it builds the instance whose getRoot returns the LinearLayout root.
 */
package com.brimevik.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.brimevik.R;
import com.brimevik.customui.MyTextView;

import de.hdodenhof.circleimageview.CircleImageView;

public final class FragmentAddprofileBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  /**
   * Typed as CircleImageView from the circleimageview library, so the view under
   * R.id.captureCircleImage must be of that class or a subclass, or its lookup throws
   * ClassCastException.
   */
  @NonNull
  public final CircleImageView captureCircleImage;

  @NonNull
  public final InflateHeaderWithTitleBinding header;

  @NonNull
  public final LinearLayout lvProfile;

  @NonNull
  public final RelativeLayout rvCancel;

  @NonNull
  public final RelativeLayout rvDetailsPhoto;

  /**
   * tvCancel, tvChoosePic and tvTakepic are plain TextView fields while uploadPics is a
   * MyTextView; bind enforces each type at its lookup.
   */
  @NonNull
  public final TextView tvCancel;

  @NonNull
  public final TextView tvChoosePic;

  @NonNull
  public final TextView tvTakepic;

  @NonNull
  public final MyTextView uploadPics;

  private FragmentAddprofileBinding(@NonNull LinearLayout rootView,
      @NonNull CircleImageView captureCircleImage, @NonNull InflateHeaderWithTitleBinding header,
      @NonNull LinearLayout lvProfile, @NonNull RelativeLayout rvCancel,
      @NonNull RelativeLayout rvDetailsPhoto, @NonNull TextView tvCancel,
      @NonNull TextView tvChoosePic, @NonNull TextView tvTakepic, @NonNull MyTextView uploadPics) {
    this.rootView = rootView;
    this.captureCircleImage = captureCircleImage;
    this.header = header;
    this.lvProfile = lvProfile;
    this.rvCancel = rvCancel;
    this.rvDetailsPhoto = rvDetailsPhoto;
    this.tvCancel = tvCancel;
    this.tvChoosePic = tvChoosePic;
    this.tvTakepic = tvTakepic;
    this.uploadPics = uploadPics;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentAddprofileBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentAddprofileBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflates without attaching so the layout root, not the parent, is returned and handed to
    // bind; the parent only supplies layout parameters.
    View root = inflater.inflate(R.layout.fragment_addprofile, parent, false);
    // Passing true with a null parent throws NullPointerException at addView.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentAddprofileBinding bind(@NonNull View rootView) {
    // Each lookup records its id so the first missing view can be reported by name.
    int id;
    // Lookup order decides which id is reported when several are absent: with both tv_cancel and
    // upload_pics missing, only tv_cancel is named, because the block exits at the first null.
    missingId: {
      id = R.id.captureCircleImage;
      CircleImageView captureCircleImage = rootView.findViewById(id);
      if (captureCircleImage == null) {
        break missingId;
      }

      id = R.id.header;
      View header = rootView.findViewById(id);
      if (header == null) {
        break missingId;
      }
      // The header binding is built before lvProfile and the later ids are checked, so an error
      // while building it surfaces ahead of any later missing id.
      InflateHeaderWithTitleBinding binding_header = InflateHeaderWithTitleBinding.bind(header);

      id = R.id.lvProfile;
      LinearLayout lvProfile = rootView.findViewById(id);
      if (lvProfile == null) {
        break missingId;
      }

      id = R.id.rv_cancel;
      RelativeLayout rvCancel = rootView.findViewById(id);
      if (rvCancel == null) {
        break missingId;
      }

      id = R.id.rv_details_photo;
      RelativeLayout rvDetailsPhoto = rootView.findViewById(id);
      if (rvDetailsPhoto == null) {
        break missingId;
      }

      id = R.id.tv_cancel;
      TextView tvCancel = rootView.findViewById(id);
      if (tvCancel == null) {
        break missingId;
      }

      id = R.id.tv_choosePic;
      TextView tvChoosePic = rootView.findViewById(id);
      if (tvChoosePic == null) {
        break missingId;
      }

      id = R.id.tv_takepic;
      TextView tvTakepic = rootView.findViewById(id);
      if (tvTakepic == null) {
        break missingId;
      }

      id = R.id.upload_pics;
      MyTextView uploadPics = rootView.findViewById(id);
      if (uploadPics == null) {
        break missingId;
      }

      // Throws ClassCastException if the root is not a LinearLayout, even when every lookup
      // succeeded.
      return new FragmentAddprofileBinding((LinearLayout) rootView, captureCircleImage,
          binding_header, lvProfile, rvCancel, rvDetailsPhoto, tvCancel, tvChoosePic, tvTakepic,
          uploadPics);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
