/*
 * Gives typed access to the views of the add-card form layout by looking each one up by id once
 * and keeping it in a public final field. Control runs from either inflate overload, which
 * inflates the layout and hands its root to bind, through bind, which resolves the views in a
 * fixed order, to the private constructor, which only stores them. Callers then read the fields
 * directly, with no further lookups. If any required view is absent, bind throws before an
 * instance exists, so every view a binding stores has passed a null check.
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
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import com.google.android.material.switchmaterial.SwitchMaterial;
import com.brimevik.R;
import com.brimevik.customui.MyButton;
import com.brimevik.customui.MyEditText;
import com.brimevik.customui.MyTextView;

/**
 * Holds no logic beyond storage, and instances come only from bind because the constructor is
 * private.
 */
public final class FragmentWirelessAddCardsBinding implements ViewBinding {
  /**
   * The layout's top-level view, exposed through getRoot; bind casts it to LinearLayout, so the
   * layout's root must be one.
   */
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final MyButton btnSubmit;

  @NonNull
  public final ConstraintLayout clMagenticCard;

  @NonNull
  public final MyEditText etAddress1;

  @NonNull
  public final MyEditText etAddress2;

  @NonNull
  public final MyEditText etCardNumber;

  @NonNull
  public final MyEditText etCity;

  @NonNull
  public final MyEditText etCvv;

  @NonNull
  public final MyEditText etEmailID;

  @NonNull
  public final MyEditText etFirstname;

  @NonNull
  public final MyEditText etInitialLoad;

  @NonNull
  public final MyEditText etLastname;

  @NonNull
  public final MyEditText etName;

  @NonNull
  public final MyEditText etNickname;

  @NonNull
  public final MyEditText etPhoneNumber;

  @NonNull
  public final MyEditText etState;

  @NonNull
  public final MyEditText etZip;

  /**
   * Binding for the included header layout rather than a raw view, so the header's own child views
   * are reached through this field's fields.
   */
  @NonNull
  public final HeaderLayoutFragmentBinding header;

  @NonNull
  public final ImageView imgCamera;

  @NonNull
  public final LinearLayout initialLoadLayout;

  @NonNull
  public final LinearLayout layoutDos;

  @NonNull
  public final LinearLayout lvAddcreditCard;

  @NonNull
  public final RelativeLayout rvCardDetails;

  @NonNull
  public final SwitchMaterial switchSuspend;

  @NonNull
  public final MyTextView tvByAgreeMessage;

  @NonNull
  public final MyTextView tvInitialLoadAmount;

  @NonNull
  public final MyTextView tvInitialLoadMessage;

  @NonNull
  public final MyTextView tvReadersData;

  @NonNull
  public final MyTextView tvSuspend;

  @NonNull
  public final MyTextView tvTitle;

  @NonNull
  public final MyTextView txtCardType;

  @NonNull
  public final MyTextView txtCountry;

  @NonNull
  public final MyTextView txtMonth;

  @NonNull
  public final MyTextView txtState;

  @NonNull
  public final MyTextView txtYear;

  /**
   * Plain View fields like this one have no narrower type here, so only generic View calls such as
   * visibility changes are available without a cast.
   */
  @NonNull
  public final View viewAddress1;

  @NonNull
  public final View viewAddress2;

  @NonNull
  public final View viewCardNumber;

  @NonNull
  public final View viewCity;

  @NonNull
  public final View viewEtInitialLoad;

  @NonNull
  public final View viewFirstname;

  @NonNull
  public final View viewLastname;

  @NonNull
  public final View viewName;

  @NonNull
  public final View viewNickname;

  @NonNull
  public final View viewZip;

  @NonNull
  public final View vwTitle;

  /**
   * Only stores each argument; all null checks happen in bind before this runs. The argument order
   * must match the call in bind, since many parameters share a type and a swap would still
   * compile.
   */
  private FragmentWirelessAddCardsBinding(@NonNull LinearLayout rootView,
      @NonNull MyButton btnSubmit, @NonNull ConstraintLayout clMagenticCard,
      @NonNull MyEditText etAddress1, @NonNull MyEditText etAddress2,
      @NonNull MyEditText etCardNumber, @NonNull MyEditText etCity, @NonNull MyEditText etCvv,
      @NonNull MyEditText etEmailID, @NonNull MyEditText etFirstname,
      @NonNull MyEditText etInitialLoad, @NonNull MyEditText etLastname, @NonNull MyEditText etName,
      @NonNull MyEditText etNickname, @NonNull MyEditText etPhoneNumber, @NonNull MyEditText etState,
      @NonNull MyEditText etZip, @NonNull HeaderLayoutFragmentBinding header,
      @NonNull ImageView imgCamera, @NonNull LinearLayout initialLoadLayout,
      @NonNull LinearLayout layoutDos, @NonNull LinearLayout lvAddcreditCard,
      @NonNull RelativeLayout rvCardDetails, @NonNull SwitchMaterial switchSuspend,
      @NonNull MyTextView tvByAgreeMessage, @NonNull MyTextView tvInitialLoadAmount,
      @NonNull MyTextView tvInitialLoadMessage, @NonNull MyTextView tvReadersData,
      @NonNull MyTextView tvSuspend, @NonNull MyTextView tvTitle, @NonNull MyTextView txtCardType,
      @NonNull MyTextView txtCountry, @NonNull MyTextView txtMonth, @NonNull MyTextView txtState,
      @NonNull MyTextView txtYear, @NonNull View viewAddress1, @NonNull View viewAddress2,
      @NonNull View viewCardNumber, @NonNull View viewCity, @NonNull View viewEtInitialLoad,
      @NonNull View viewFirstname, @NonNull View viewLastname, @NonNull View viewName,
      @NonNull View viewNickname, @NonNull View viewZip, @NonNull View vwTitle) {
    // Fields are final, so they cannot be pointed at other views later, though the views
    // themselves stay mutable.
    this.rootView = rootView;
    this.btnSubmit = btnSubmit;
    this.clMagenticCard = clMagenticCard;
    this.etAddress1 = etAddress1;
    this.etAddress2 = etAddress2;
    this.etCardNumber = etCardNumber;
    this.etCity = etCity;
    this.etCvv = etCvv;
    this.etEmailID = etEmailID;
    this.etFirstname = etFirstname;
    this.etInitialLoad = etInitialLoad;
    this.etLastname = etLastname;
    this.etName = etName;
    this.etNickname = etNickname;
    this.etPhoneNumber = etPhoneNumber;
    this.etState = etState;
    this.etZip = etZip;
    this.header = header;
    this.imgCamera = imgCamera;
    this.initialLoadLayout = initialLoadLayout;
    this.layoutDos = layoutDos;
    this.lvAddcreditCard = lvAddcreditCard;
    this.rvCardDetails = rvCardDetails;
    this.switchSuspend = switchSuspend;
    this.tvByAgreeMessage = tvByAgreeMessage;
    this.tvInitialLoadAmount = tvInitialLoadAmount;
    this.tvInitialLoadMessage = tvInitialLoadMessage;
    this.tvReadersData = tvReadersData;
    this.tvSuspend = tvSuspend;
    this.tvTitle = tvTitle;
    this.txtCardType = txtCardType;
    this.txtCountry = txtCountry;
    this.txtMonth = txtMonth;
    this.txtState = txtState;
    this.txtYear = txtYear;
    this.viewAddress1 = viewAddress1;
    this.viewAddress2 = viewAddress2;
    this.viewCardNumber = viewCardNumber;
    this.viewCity = viewCity;
    this.viewEtInitialLoad = viewEtInitialLoad;
    this.viewFirstname = viewFirstname;
    this.viewLastname = viewLastname;
    this.viewName = viewName;
    this.viewNickname = viewNickname;
    this.viewZip = viewZip;
    this.vwTitle = vwTitle;
  }

  /**
   * Narrows the ViewBinding return type to LinearLayout; the object is the same one that was
   * passed to bind.
   */
  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  /**
   * Inflates with no parent, so the root gets no layout parameters from a container and is not
   * attached anywhere; the caller must add it to a view tree itself.
   */
  @NonNull
  public static FragmentWirelessAddCardsBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * Passing parent lets the inflater build layout parameters for the root, while attaching is done
   * separately below. A true attachToParent needs a non-null parent, since addView is called on
   * it.
   */
  @NonNull
  public static FragmentWirelessAddCardsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // False is passed here even when attaching, so inflate returns the layout's own root rather
    // than the parent, which is what bind expects.
    View root = inflater.inflate(R.layout.fragment_wireless_add_cards, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    // Lookups run after attaching, so a missing view throws with the root already added to parent.
    return bind(root);
  }

  /**
   * Resolves every required view under rootView. The first one not found ends the search, so only
   * that id is named even if others are also missing. A root that is not a LinearLayout fails at
   * the cast only after all lookups succeed.
   */
  @NonNull
  public static FragmentWirelessAddCardsBinding bind(@NonNull View rootView) {
    // Each lookup records its id so a missing view can be named in the exception.
    int id;
    // Each break jumps past the return to the error path below, with id still holding the id that
    // failed; finishing this block without a break always means returning a binding.
    missingId: {
      // For example, if btn_submit were absent, id stays R.id.btn_submit, the break fires at once
      // and none of the later views are looked up.
      id = R.id.btn_submit;
      MyButton btnSubmit = rootView.findViewById(id);
      if (btnSubmit == null) {
        break missingId;
      }

      id = R.id.cl_MagenticCard;
      ConstraintLayout clMagenticCard = rootView.findViewById(id);
      if (clMagenticCard == null) {
        break missingId;
      }

      id = R.id.et_address_1;
      MyEditText etAddress1 = rootView.findViewById(id);
      if (etAddress1 == null) {
        break missingId;
      }

      id = R.id.et_address_2;
      MyEditText etAddress2 = rootView.findViewById(id);
      if (etAddress2 == null) {
        break missingId;
      }

      id = R.id.et_card_number;
      MyEditText etCardNumber = rootView.findViewById(id);
      if (etCardNumber == null) {
        break missingId;
      }

      id = R.id.et_city;
      MyEditText etCity = rootView.findViewById(id);
      if (etCity == null) {
        break missingId;
      }

      id = R.id.et_cvv;
      MyEditText etCvv = rootView.findViewById(id);
      if (etCvv == null) {
        break missingId;
      }

      id = R.id.et_emailID;
      MyEditText etEmailID = rootView.findViewById(id);
      if (etEmailID == null) {
        break missingId;
      }

      id = R.id.et_firstname;
      MyEditText etFirstname = rootView.findViewById(id);
      if (etFirstname == null) {
        break missingId;
      }

      id = R.id.et_initial_load;
      MyEditText etInitialLoad = rootView.findViewById(id);
      if (etInitialLoad == null) {
        break missingId;
      }

      id = R.id.et_lastname;
      MyEditText etLastname = rootView.findViewById(id);
      if (etLastname == null) {
        break missingId;
      }

      id = R.id.et_name;
      MyEditText etName = rootView.findViewById(id);
      if (etName == null) {
        break missingId;
      }

      id = R.id.et_nickname;
      MyEditText etNickname = rootView.findViewById(id);
      if (etNickname == null) {
        break missingId;
      }

      id = R.id.et_phoneNumber;
      MyEditText etPhoneNumber = rootView.findViewById(id);
      if (etPhoneNumber == null) {
        break missingId;
      }

      id = R.id.et_state;
      MyEditText etState = rootView.findViewById(id);
      if (etState == null) {
        break missingId;
      }

      id = R.id.et_zip;
      MyEditText etZip = rootView.findViewById(id);
      if (etZip == null) {
        break missingId;
      }

      // Looked up as a plain View because it is handed straight to the nested binding's bind
      // rather than stored itself.
      id = R.id.header;
      View header = rootView.findViewById(id);
      if (header == null) {
        break missingId;
      }
      // Built before the remaining lookups, so the header's children are resolved even if a later
      // view here turns out to be missing and the whole bind fails.
      HeaderLayoutFragmentBinding binding_header = HeaderLayoutFragmentBinding.bind(header);

      id = R.id.img_camera;
      ImageView imgCamera = rootView.findViewById(id);
      if (imgCamera == null) {
        break missingId;
      }

      id = R.id.initialLoadLayout;
      LinearLayout initialLoadLayout = rootView.findViewById(id);
      if (initialLoadLayout == null) {
        break missingId;
      }

      id = R.id.layoutDos;
      LinearLayout layoutDos = rootView.findViewById(id);
      if (layoutDos == null) {
        break missingId;
      }

      id = R.id.lv_addcreditCard;
      LinearLayout lvAddcreditCard = rootView.findViewById(id);
      if (lvAddcreditCard == null) {
        break missingId;
      }

      id = R.id.rv_cardDetails;
      RelativeLayout rvCardDetails = rootView.findViewById(id);
      if (rvCardDetails == null) {
        break missingId;
      }

      id = R.id.switch_suspend;
      SwitchMaterial switchSuspend = rootView.findViewById(id);
      if (switchSuspend == null) {
        break missingId;
      }

      id = R.id.tv_ByAgreeMessage;
      MyTextView tvByAgreeMessage = rootView.findViewById(id);
      if (tvByAgreeMessage == null) {
        break missingId;
      }

      id = R.id.tv_InitialLoadAmount;
      MyTextView tvInitialLoadAmount = rootView.findViewById(id);
      if (tvInitialLoadAmount == null) {
        break missingId;
      }

      id = R.id.tv_InitialLoadMessage;
      MyTextView tvInitialLoadMessage = rootView.findViewById(id);
      if (tvInitialLoadMessage == null) {
        break missingId;
      }

      id = R.id.tv_ReadersData;
      MyTextView tvReadersData = rootView.findViewById(id);
      if (tvReadersData == null) {
        break missingId;
      }

      id = R.id.tv_suspend;
      MyTextView tvSuspend = rootView.findViewById(id);
      if (tvSuspend == null) {
        break missingId;
      }

      id = R.id.tvTitle;
      MyTextView tvTitle = rootView.findViewById(id);
      if (tvTitle == null) {
        break missingId;
      }

      id = R.id.txt_card_type;
      MyTextView txtCardType = rootView.findViewById(id);
      if (txtCardType == null) {
        break missingId;
      }

      id = R.id.txt_country;
      MyTextView txtCountry = rootView.findViewById(id);
      if (txtCountry == null) {
        break missingId;
      }

      id = R.id.txt_month;
      MyTextView txtMonth = rootView.findViewById(id);
      if (txtMonth == null) {
        break missingId;
      }

      id = R.id.txt_state;
      MyTextView txtState = rootView.findViewById(id);
      if (txtState == null) {
        break missingId;
      }

      id = R.id.txt_year;
      MyTextView txtYear = rootView.findViewById(id);
      if (txtYear == null) {
        break missingId;
      }

      id = R.id.view_address_1;
      View viewAddress1 = rootView.findViewById(id);
      if (viewAddress1 == null) {
        break missingId;
      }

      id = R.id.view_address_2;
      View viewAddress2 = rootView.findViewById(id);
      if (viewAddress2 == null) {
        break missingId;
      }

      id = R.id.view_card_number;
      View viewCardNumber = rootView.findViewById(id);
      if (viewCardNumber == null) {
        break missingId;
      }

      id = R.id.view_city;
      View viewCity = rootView.findViewById(id);
      if (viewCity == null) {
        break missingId;
      }

      id = R.id.view_et_initial_load;
      View viewEtInitialLoad = rootView.findViewById(id);
      if (viewEtInitialLoad == null) {
        break missingId;
      }

      id = R.id.view_firstname;
      View viewFirstname = rootView.findViewById(id);
      if (viewFirstname == null) {
        break missingId;
      }

      id = R.id.view_lastname;
      View viewLastname = rootView.findViewById(id);
      if (viewLastname == null) {
        break missingId;
      }

      id = R.id.view_name;
      View viewName = rootView.findViewById(id);
      if (viewName == null) {
        break missingId;
      }

      id = R.id.view_nickname;
      View viewNickname = rootView.findViewById(id);
      if (viewNickname == null) {
        break missingId;
      }

      id = R.id.view_zip;
      View viewZip = rootView.findViewById(id);
      if (viewZip == null) {
        break missingId;
      }

      // Last lookup. A new required view in the layout needs its own id step, field and
      // constructor argument, kept in the same order as the others.
      id = R.id.vwTitle;
      View vwTitle = rootView.findViewById(id);
      if (vwTitle == null) {
        break missingId;
      }

      // Reached only when every lookup above found its view.
      return new FragmentWirelessAddCardsBinding((LinearLayout) rootView, btnSubmit,
          clMagenticCard, etAddress1, etAddress2, etCardNumber, etCity, etCvv, etEmailID,
          etFirstname, etInitialLoad, etLastname, etName, etNickname, etPhoneNumber, etState, etZip,
          binding_header, imgCamera, initialLoadLayout, layoutDos, lvAddcreditCard, rvCardDetails,
          switchSuspend, tvByAgreeMessage, tvInitialLoadAmount, tvInitialLoadMessage, tvReadersData,
          tvSuspend, tvTitle, txtCardType, txtCountry, txtMonth, txtState, txtYear, viewAddress1,
          viewAddress2, viewCardNumber, viewCity, viewEtInitialLoad, viewFirstname, viewLastname,
          viewName, viewNickname, viewZip, vwTitle);
    }
    // getResourceName turns the numeric id into its resource name, in the form package:type/entry,
    // so the message names the view as written in the layout.
    String missingId = rootView.getResources().getResourceName(id);
    // Nothing here catches this NullPointerException, so it reaches the caller of bind or inflate
    // and signals a layout lacking a view this binding requires.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
