/*
 * Holds typed references to the twenty-five required views of the fragment_verify_identity layout,
 * plus its LinearLayout root, so callers need no lookups of their own. inflate builds the tree
 * from that layout and hands the root to bind. bind looks up every child id in a fixed order and
 * turns the included header view into its own nested binding. It constructs the instance only once
 * all lookups succeed; if any id is absent it throws at once and returns no partial binding.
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

public final class FragmentVerifyIdentityBinding implements ViewBinding {
  /**
   * Kept private and exposed through getRoot; bind sets it by casting the view it receives, so the
   * layout's root has to be a LinearLayout.
   */
  @NonNull
  private final LinearLayout rootView;

  /**
   * Bound from the id btn_verfity_identity as spelled; it is the first lookup in bind, so a layout
   * lacking it reports this id even if other views are missing too.
   */
  @NonNull
  public final MyButton btnVerfityIdentity;

  @NonNull
  public final MyTextView checkBackText;

  @NonNull
  public final MyTextView checkFontText;

  /**
   * This and the next eight MyEditText fields are each bound from the et_ id of the same stem;
   * findViewById is generic, so a view of another class under one of these ids fails with
   * ClassCastException inside bind rather than at later use.
   */
  @NonNull
  public final MyEditText etAddressone;

  @NonNull
  public final MyEditText etAddresstwo;

  @NonNull
  public final MyEditText etCity;

  @NonNull
  public final MyEditText etDob;

  @NonNull
  public final MyEditText etFirstname;

  @NonNull
  public final MyEditText etLastname;

  @NonNull
  public final MyEditText etSsn;

  @NonNull
  public final MyEditText etState;

  @NonNull
  public final MyEditText etZipcode;

  /**
   * Not a View but the nested binding for the included layout, created in bind from the view found
   * under id header.
   */
  @NonNull
  public final InflateHeaderWithTitleBinding header;

  @NonNull
  public final ImageView imgBack;

  @NonNull
  public final ImageView imgBackTick;

  @NonNull
  public final ImageView imgFront;

  @NonNull
  public final ImageView imgFrontTick;

  /**
   * The five LinearLayout fields are containers inside the root, not the root itself; like every
   * field here they are final and set once in the constructor.
   */
  @NonNull
  public final LinearLayout llBackCamera;

  @NonNull
  public final LinearLayout llFrontCamera;

  @NonNull
  public final LinearLayout lvVerifyIdentity;

  @NonNull
  public final LinearLayout noneUsLayout;

  @NonNull
  public final LinearLayout ssnLayout;

  @NonNull
  public final MyTextView tvCountry;

  @NonNull
  public final MyTextView tvTypeGovId;

  @NonNull
  public final MyTextView txtState;

  /**
   * Private, so bind is the only way to build an instance; it just stores the references bind has
   * already checked for null, in the order bind passes them.
   */
  private FragmentVerifyIdentityBinding(@NonNull LinearLayout rootView,
      @NonNull MyButton btnVerfityIdentity, @NonNull MyTextView checkBackText,
      @NonNull MyTextView checkFontText, @NonNull MyEditText etAddressone,
      @NonNull MyEditText etAddresstwo, @NonNull MyEditText etCity, @NonNull MyEditText etDob,
      @NonNull MyEditText etFirstname, @NonNull MyEditText etLastname, @NonNull MyEditText etSsn,
      @NonNull MyEditText etState, @NonNull MyEditText etZipcode,
      @NonNull InflateHeaderWithTitleBinding header, @NonNull ImageView imgBack,
      @NonNull ImageView imgBackTick, @NonNull ImageView imgFront, @NonNull ImageView imgFrontTick,
      @NonNull LinearLayout llBackCamera, @NonNull LinearLayout llFrontCamera,
      @NonNull LinearLayout lvVerifyIdentity, @NonNull LinearLayout noneUsLayout,
      @NonNull LinearLayout ssnLayout, @NonNull MyTextView tvCountry,
      @NonNull MyTextView tvTypeGovId, @NonNull MyTextView txtState) {
    this.rootView = rootView;
    this.btnVerfityIdentity = btnVerfityIdentity;
    this.checkBackText = checkBackText;
    this.checkFontText = checkFontText;
    this.etAddressone = etAddressone;
    this.etAddresstwo = etAddresstwo;
    this.etCity = etCity;
    this.etDob = etDob;
    this.etFirstname = etFirstname;
    this.etLastname = etLastname;
    this.etSsn = etSsn;
    this.etState = etState;
    this.etZipcode = etZipcode;
    this.header = header;
    this.imgBack = imgBack;
    this.imgBackTick = imgBackTick;
    this.imgFront = imgFront;
    this.imgFrontTick = imgFrontTick;
    this.llBackCamera = llBackCamera;
    this.llFrontCamera = llFrontCamera;
    this.lvVerifyIdentity = lvVerifyIdentity;
    this.noneUsLayout = noneUsLayout;
    this.ssnLayout = ssnLayout;
    this.tvCountry = tvCountry;
    this.tvTypeGovId = tvTypeGovId;
    this.txtState = txtState;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentVerifyIdentityBinding inflate(@NonNull LayoutInflater inflater) {
    // A binding made this way has a detached root with no layout params from a parent; attaching
    // getRoot to a container is left to the caller.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentVerifyIdentityBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating with a parent but attachToRoot false still lets the inflater give the root layout
    // params from that parent. addView then attaches the root only when requested, so bind
    // receives the layout's own root rather than the parent.
    View root = inflater.inflate(R.layout.fragment_verify_identity, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentVerifyIdentityBinding bind(@NonNull View rootView) {
    // Each lookup records its id so that a missing view can be reported by name.
    int id;
    // Labelled block: any null lookup breaks to the code after it with id still holding that
    // lookup's id. All twenty-five lookups run in the order of the constructor's parameters. If,
    // say, et_city and txt_state are both missing, only et_city is named.
    missingId: {
      id = R.id.btn_verfity_identity;
      MyButton btnVerfityIdentity = rootView.findViewById(id);
      if (btnVerfityIdentity == null) {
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

      id = R.id.et_addressone;
      MyEditText etAddressone = rootView.findViewById(id);
      if (etAddressone == null) {
        break missingId;
      }

      id = R.id.et_addresstwo;
      MyEditText etAddresstwo = rootView.findViewById(id);
      if (etAddresstwo == null) {
        break missingId;
      }

      id = R.id.et_city;
      MyEditText etCity = rootView.findViewById(id);
      if (etCity == null) {
        break missingId;
      }

      id = R.id.et_dob;
      MyEditText etDob = rootView.findViewById(id);
      if (etDob == null) {
        break missingId;
      }

      id = R.id.et_firstname;
      MyEditText etFirstname = rootView.findViewById(id);
      if (etFirstname == null) {
        break missingId;
      }

      id = R.id.et_lastname;
      MyEditText etLastname = rootView.findViewById(id);
      if (etLastname == null) {
        break missingId;
      }

      id = R.id.et_ssn;
      MyEditText etSsn = rootView.findViewById(id);
      if (etSsn == null) {
        break missingId;
      }

      id = R.id.et_state;
      MyEditText etState = rootView.findViewById(id);
      if (etState == null) {
        break missingId;
      }

      id = R.id.et_zipcode;
      MyEditText etZipcode = rootView.findViewById(id);
      if (etZipcode == null) {
        break missingId;
      }

      // The included header is found as a plain View and only then wrapped by
      // InflateHeaderWithTitleBinding.bind; anything that call throws propagates out of bind
      // before img_back and the later ids are checked.
      id = R.id.header;
      View header = rootView.findViewById(id);
      if (header == null) {
        break missingId;
      }
      InflateHeaderWithTitleBinding binding_header = InflateHeaderWithTitleBinding.bind(header);

      id = R.id.img_back;
      ImageView imgBack = rootView.findViewById(id);
      if (imgBack == null) {
        break missingId;
      }

      id = R.id.img_back_tick;
      ImageView imgBackTick = rootView.findViewById(id);
      if (imgBackTick == null) {
        break missingId;
      }

      id = R.id.img_front;
      ImageView imgFront = rootView.findViewById(id);
      if (imgFront == null) {
        break missingId;
      }

      id = R.id.img_front_tick;
      ImageView imgFrontTick = rootView.findViewById(id);
      if (imgFrontTick == null) {
        break missingId;
      }

      id = R.id.ll_back_camera;
      LinearLayout llBackCamera = rootView.findViewById(id);
      if (llBackCamera == null) {
        break missingId;
      }

      id = R.id.ll_front_camera;
      LinearLayout llFrontCamera = rootView.findViewById(id);
      if (llFrontCamera == null) {
        break missingId;
      }

      id = R.id.lv_verifyIdentity;
      LinearLayout lvVerifyIdentity = rootView.findViewById(id);
      if (lvVerifyIdentity == null) {
        break missingId;
      }

      id = R.id.none_us_layout;
      LinearLayout noneUsLayout = rootView.findViewById(id);
      if (noneUsLayout == null) {
        break missingId;
      }

      id = R.id.ssn_layout;
      LinearLayout ssnLayout = rootView.findViewById(id);
      if (ssnLayout == null) {
        break missingId;
      }

      id = R.id.tv_country;
      MyTextView tvCountry = rootView.findViewById(id);
      if (tvCountry == null) {
        break missingId;
      }

      id = R.id.tv_type_gov_id;
      MyTextView tvTypeGovId = rootView.findViewById(id);
      if (tvTypeGovId == null) {
        break missingId;
      }

      id = R.id.txt_state;
      MyTextView txtState = rootView.findViewById(id);
      if (txtState == null) {
        break missingId;
      }

      // Reached only when every lookup returned a view; the cast of rootView is the last check and
      // fails if the root is not a LinearLayout.
      return new FragmentVerifyIdentityBinding((LinearLayout) rootView, btnVerfityIdentity,
          checkBackText, checkFontText, etAddressone, etAddresstwo, etCity, etDob, etFirstname,
          etLastname, etSsn, etState, etZipcode, binding_header, imgBack, imgBackTick, imgFront,
          imgFrontTick, llBackCamera, llFrontCamera, lvVerifyIdentity, noneUsLayout, ssnLayout,
          tvCountry, tvTypeGovId, txtState);
    }
    // Resolves the failed id to its full resource name, e.g. a missing et_zipcode is reported as
    // the app package followed by :id/et_zipcode.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
