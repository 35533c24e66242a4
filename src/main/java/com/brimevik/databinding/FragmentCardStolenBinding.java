/*
 * Holds direct references to every view of the card-stolen form layout, so callers can reach each
 * input without repeated lookups. Instances come only from bind, which both inflate methods call
 * after inflating R.layout.fragment_card_stolen. bind looks up each required id in a fixed order
 * beneath the given root and throws an exception naming the first id it cannot find. The header is
 * resolved as a nested binding of its own, and getRoot hands back the root LinearLayout that bind
 * received.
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

/**
 * Every field is final and set once by the private constructor, so a binding stays tied to the
 * view tree it was built from; a fresh tree needs a fresh inflate or bind.
 */
public final class FragmentCardStolenBinding implements ViewBinding {
  /**
   * Private and typed as LinearLayout because bind casts the root to that type; callers reach it
   * only through getRoot.
   */
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final MyTextView dropdownCardType;

  @NonNull
  public final MyTextView dropdownCountry;

  @NonNull
  public final MyTextView dropdownState;

  @NonNull
  public final MyEditText etAddress1;

  @NonNull
  public final MyEditText etAddress2;

  @NonNull
  public final MyEditText etCity;

  @NonNull
  public final MyEditText etDate;

  @NonNull
  public final MyEditText etPin;

  @NonNull
  public final MyEditText etState;

  @NonNull
  public final MyEditText etZipCode;

  /**
   * A nested binding rather than a plain View, so callers reach the header's own child views
   * through it.
   */
  @NonNull
  public final InflateHeaderForDebitCardBinding header;

  @NonNull
  public final ImageView imgPin;

  @NonNull
  public final LinearLayout lvCardStolen;

  @NonNull
  public final MyButton submitBtn;

  /**
   * The view* fields are typed only as View, so calling methods of a subclass on them would need a
   * cast.
   */
  @NonNull
  public final View viewAddress1;

  @NonNull
  public final View viewAddress2;

  @NonNull
  public final View viewCity;

  @NonNull
  public final View viewDate;

  @NonNull
  public final View viewPaymentMode;

  @NonNull
  public final View viewPin;

  @NonNull
  public final View viewSelectCountry;

  @NonNull
  public final View viewSelectState;

  @NonNull
  public final View viewZipCode;

  /**
   * Private, so bind is the only way to build an instance and its null checks cannot be bypassed;
   * the references are stored as given.
   */
  private FragmentCardStolenBinding(@NonNull LinearLayout rootView,
      @NonNull MyTextView dropdownCardType, @NonNull MyTextView dropdownCountry,
      @NonNull MyTextView dropdownState, @NonNull MyEditText etAddress1,
      @NonNull MyEditText etAddress2, @NonNull MyEditText etCity, @NonNull MyEditText etDate,
      @NonNull MyEditText etPin, @NonNull MyEditText etState, @NonNull MyEditText etZipCode,
      @NonNull InflateHeaderForDebitCardBinding header, @NonNull ImageView imgPin,
      @NonNull LinearLayout lvCardStolen, @NonNull MyButton submitBtn, @NonNull View viewAddress1,
      @NonNull View viewAddress2, @NonNull View viewCity, @NonNull View viewDate,
      @NonNull View viewPaymentMode, @NonNull View viewPin, @NonNull View viewSelectCountry,
      @NonNull View viewSelectState, @NonNull View viewZipCode) {
    this.rootView = rootView;
    this.dropdownCardType = dropdownCardType;
    this.dropdownCountry = dropdownCountry;
    this.dropdownState = dropdownState;
    this.etAddress1 = etAddress1;
    this.etAddress2 = etAddress2;
    this.etCity = etCity;
    this.etDate = etDate;
    this.etPin = etPin;
    this.etState = etState;
    this.etZipCode = etZipCode;
    this.header = header;
    this.imgPin = imgPin;
    this.lvCardStolen = lvCardStolen;
    this.submitBtn = submitBtn;
    this.viewAddress1 = viewAddress1;
    this.viewAddress2 = viewAddress2;
    this.viewCity = viewCity;
    this.viewDate = viewDate;
    this.viewPaymentMode = viewPaymentMode;
    this.viewPin = viewPin;
    this.viewSelectCountry = viewSelectCountry;
    this.viewSelectState = viewSelectState;
    this.viewZipCode = viewZipCode;
  }

  /**
   * Returns exactly the LinearLayout that was passed to bind, meeting the ViewBinding contract for
   * the top of this view tree.
   */
  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  /**
   * With no parent, the root gets no layout params from a container and is not attached anywhere.
   */
  @NonNull
  public static FragmentCardStolenBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * When attachToParent is true, parent must be non-null, because it is dereferenced for addView.
   */
  @NonNull
  public static FragmentCardStolenBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Always passes false and attaches by hand afterwards: with true, LayoutInflater returns the
    // parent instead of the inflated root, and bind would then search and cast the wrong view.
    // Passing parent still lets the root's layout params be built for that container.
    View root = inflater.inflate(R.layout.fragment_card_stolen, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Accepts any view whose subtree holds these ids, not only one inflated here, but the root
   * itself must be a LinearLayout or the cast in the return throws ClassCastException.
   */
  @NonNull
  public static FragmentCardStolenBinding bind(@NonNull View rootView) {
    // Any missing view breaks out to the exception naming its id.
    int id;
    // The labeled block lets each failed lookup skip the constructor call and fall through to the
    // throw, with id still holding the id being looked up. Because lookups run in this order, only
    // the first missing view is reported: if et_city and view_zip_code are both absent, the
    // message names et_city.
    missingId: {
      id = R.id.dropdown_card_type;
      // findViewById checks the root and its descendants and returns the first match, so a
      // duplicated id binds whichever occurrence is found first.
      MyTextView dropdownCardType = rootView.findViewById(id);
      if (dropdownCardType == null) {
        break missingId;
      }

      id = R.id.dropdown_country;
      MyTextView dropdownCountry = rootView.findViewById(id);
      if (dropdownCountry == null) {
        break missingId;
      }

      id = R.id.dropdown_state;
      MyTextView dropdownState = rootView.findViewById(id);
      if (dropdownState == null) {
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

      id = R.id.et_city;
      MyEditText etCity = rootView.findViewById(id);
      if (etCity == null) {
        break missingId;
      }

      id = R.id.et_date;
      MyEditText etDate = rootView.findViewById(id);
      if (etDate == null) {
        break missingId;
      }

      id = R.id.et_pin;
      MyEditText etPin = rootView.findViewById(id);
      if (etPin == null) {
        break missingId;
      }

      id = R.id.et_state;
      MyEditText etState = rootView.findViewById(id);
      if (etState == null) {
        break missingId;
      }

      id = R.id.et_zip_code;
      MyEditText etZipCode = rootView.findViewById(id);
      if (etZipCode == null) {
        break missingId;
      }

      id = R.id.header;
      View header = rootView.findViewById(id);
      if (header == null) {
        break missingId;
      }
      // The header's child views are looked up from the header view, not from the root, so ids
      // inside it resolve within that subtree only.
      InflateHeaderForDebitCardBinding binding_header = InflateHeaderForDebitCardBinding.bind(header);

      id = R.id.img_pin;
      ImageView imgPin = rootView.findViewById(id);
      if (imgPin == null) {
        break missingId;
      }

      id = R.id.lv_cardStolen;
      LinearLayout lvCardStolen = rootView.findViewById(id);
      if (lvCardStolen == null) {
        break missingId;
      }

      id = R.id.submit_btn;
      MyButton submitBtn = rootView.findViewById(id);
      if (submitBtn == null) {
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

      id = R.id.view_city;
      View viewCity = rootView.findViewById(id);
      if (viewCity == null) {
        break missingId;
      }

      id = R.id.view_date;
      View viewDate = rootView.findViewById(id);
      if (viewDate == null) {
        break missingId;
      }

      id = R.id.view_payment_mode;
      View viewPaymentMode = rootView.findViewById(id);
      if (viewPaymentMode == null) {
        break missingId;
      }

      id = R.id.view_pin;
      View viewPin = rootView.findViewById(id);
      if (viewPin == null) {
        break missingId;
      }

      id = R.id.view_select_country;
      View viewSelectCountry = rootView.findViewById(id);
      if (viewSelectCountry == null) {
        break missingId;
      }

      id = R.id.view_select_state;
      View viewSelectState = rootView.findViewById(id);
      if (viewSelectState == null) {
        break missingId;
      }

      id = R.id.view_zip_code;
      View viewZipCode = rootView.findViewById(id);
      if (viewZipCode == null) {
        break missingId;
      }

      // Reached only when all lookups succeed; the arguments must follow the constructor's
      // parameter order, since many share a type and a swap would still compile.
      return new FragmentCardStolenBinding((LinearLayout) rootView, dropdownCardType,
          dropdownCountry, dropdownState, etAddress1, etAddress2, etCity, etDate, etPin, etState,
          etZipCode, binding_header, imgPin, lvCardStolen, submitBtn, viewAddress1, viewAddress2,
          viewCity, viewDate, viewPaymentMode, viewPin, viewSelectCountry, viewSelectState,
          viewZipCode);
    }
    // getResourceName turns the numeric id into its full name in the form package:id/entry, so the
    // message points at the layout id rather than a bare integer.
    String missingId = rootView.getResources().getResourceName(id);
    // The failure surfaces here at bind time instead of later, at the first use of an absent view.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
