/*
 * Gives typed access to the views of the payment_location_sigue layout. inflate builds the view
 * tree and hands it to bind, which finds each required child by ID, wraps the included header in
 * its own binding, and passes everything to the private constructor. bind can also be called
 * directly on a tree that was inflated elsewhere. All references are final and set once, so they
 * stay tied to the tree they were built from.
 */
package com.brimevik.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

import com.brimevik.R;
import com.brimevik.customui.MyButton;
import com.brimevik.customui.MyEditText;
import com.brimevik.customui.MyTextView;

public final class PaymentLocationSigueBinding implements ViewBinding {
  /**
   * Returned by getRoot. bind casts the view it is given to LinearLayout, so the layout's top
   * element must be one.
   */
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final MyTextView btnBankDeposit;

  @NonNull
  public final MyTextView btnCashpickup;

  @NonNull
  public final MyButton btnSave;

  @NonNull
  public final MyEditText etAccountNumber;

  @NonNull
  public final MyEditText etConfirmAccNumber;

  @NonNull
  public final MyEditText etSearchLocation;

  @NonNull
  public final MyTextView exchangeRate;

  /**
   * This is a nested binding for the included header rather than a raw view. It is built by
   * InflateHeaderWithTitleBinding.bind on the view found under R.id.header.
   */
  @NonNull
  public final InflateHeaderWithTitleBinding header;

  @NonNull
  public final ImageView imgClose;

  @NonNull
  public final LinearLayout lvBankAccountSave;

  @NonNull
  public final LinearLayout lvCitiestitle;

  @NonNull
  public final LinearLayout lvCity;

  @NonNull
  public final LinearLayout lvDebit;

  @NonNull
  public final LinearLayout lvExchange;

  @NonNull
  public final LinearLayout lvLogo;

  @NonNull
  public final ImageView mcnLogo;

  @NonNull
  public final RecyclerView rvLocation;

  @NonNull
  public final ImageView sigueLogo;

  @NonNull
  public final MyTextView tvBankName;

  @NonNull
  public final MyTextView tvtitle;

  @NonNull
  public final TextView txtCurrentBal;

  @NonNull
  public final View viewLineBaldown;

  /**
   * Private, so instances come only from bind. It stores the references as given and checks
   * nothing, relying on bind to have rejected nulls first.
   */
  private PaymentLocationSigueBinding(@NonNull LinearLayout rootView, @NonNull MyTextView btnBankDeposit,
      @NonNull MyTextView btnCashpickup, @NonNull MyButton btnSave,
      @NonNull MyEditText etAccountNumber, @NonNull MyEditText etConfirmAccNumber,
      @NonNull MyEditText etSearchLocation, @NonNull MyTextView exchangeRate,
      @NonNull InflateHeaderWithTitleBinding header, @NonNull ImageView imgClose,
      @NonNull LinearLayout lvBankAccountSave, @NonNull LinearLayout lvCitiestitle,
      @NonNull LinearLayout lvCity, @NonNull LinearLayout lvDebit,
      @NonNull LinearLayout lvExchange, @NonNull LinearLayout lvLogo, @NonNull ImageView mcnLogo,
      @NonNull RecyclerView rvLocation, @NonNull ImageView sigueLogo,
      @NonNull MyTextView tvBankName, @NonNull MyTextView tvtitle, @NonNull TextView txtCurrentBal,
      @NonNull View viewLineBaldown) {
    this.rootView = rootView;
    this.btnBankDeposit = btnBankDeposit;
    this.btnCashpickup = btnCashpickup;
    this.btnSave = btnSave;
    this.etAccountNumber = etAccountNumber;
    this.etConfirmAccNumber = etConfirmAccNumber;
    this.etSearchLocation = etSearchLocation;
    this.exchangeRate = exchangeRate;
    this.header = header;
    this.imgClose = imgClose;
    this.lvBankAccountSave = lvBankAccountSave;
    this.lvCitiestitle = lvCitiestitle;
    this.lvCity = lvCity;
    this.lvDebit = lvDebit;
    this.lvExchange = lvExchange;
    this.lvLogo = lvLogo;
    this.mcnLogo = mcnLogo;
    this.rvLocation = rvLocation;
    this.sigueLogo = sigueLogo;
    this.tvBankName = tvBankName;
    this.tvtitle = tvtitle;
    this.txtCurrentBal = txtCurrentBal;
    this.viewLineBaldown = viewLineBaldown;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static PaymentLocationSigueBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflating with no parent means the root's layout_ attributes get no parent to build
    // LayoutParams from, so sizing falls to whatever container later receives the view.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static PaymentLocationSigueBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is passed only so the inflater can build matching LayoutParams. Attachment is
    // always false here and is done explicitly below, so bind receives the layout's own root
    // rather than the parent.
    View root = inflater.inflate(R.layout.payment_location_sigue, parent, false);
    // When attachToParent is true the caller must supply a parent; otherwise addView is called on
    // null and throws NullPointerException.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static PaymentLocationSigueBinding bind(@NonNull View rootView) {
    // Declared outside the labeled block so that, after a break, it still holds the ID of the
    // lookup that came back null.
    int id;
    // Each failed lookup breaks out of this block, skipping the constructor call and falling
    // through to the throw below. Lookups run in the listed order, so when several views are
    // missing only the first one, starting with btn_bankDeposit, is reported.
    missingId: {
      id = R.id.btn_bankDeposit;
      MyTextView btnBankDeposit = rootView.findViewById(id);
      if (btnBankDeposit == null) {
        break missingId;
      }

      id = R.id.btn_cashpickup;
      MyTextView btnCashpickup = rootView.findViewById(id);
      if (btnCashpickup == null) {
        break missingId;
      }

      id = R.id.btn_save;
      MyButton btnSave = rootView.findViewById(id);
      if (btnSave == null) {
        break missingId;
      }

      id = R.id.et_accountNumber;
      MyEditText etAccountNumber = rootView.findViewById(id);
      if (etAccountNumber == null) {
        break missingId;
      }

      id = R.id.et_confirm_acc_number;
      MyEditText etConfirmAccNumber = rootView.findViewById(id);
      if (etConfirmAccNumber == null) {
        break missingId;
      }

      id = R.id.et_searchLocation;
      MyEditText etSearchLocation = rootView.findViewById(id);
      if (etSearchLocation == null) {
        break missingId;
      }

      id = R.id.exchangeRate;
      MyTextView exchangeRate = rootView.findViewById(id);
      if (exchangeRate == null) {
        break missingId;
      }

      id = R.id.header;
      View header = rootView.findViewById(id);
      if (header == null) {
        break missingId;
      }
      // The header is first located as a plain View and null-checked, then handed to its own
      // binding class, which resolves the header's inner views.
      InflateHeaderWithTitleBinding headerBinding = InflateHeaderWithTitleBinding.bind(header);

      id = R.id.img_close;
      ImageView imgClose = rootView.findViewById(id);
      if (imgClose == null) {
        break missingId;
      }

      id = R.id.lv_bankAccountSave;
      LinearLayout lvBankAccountSave = rootView.findViewById(id);
      if (lvBankAccountSave == null) {
        break missingId;
      }

      id = R.id.lv_citiestitle;
      LinearLayout lvCitiestitle = rootView.findViewById(id);
      if (lvCitiestitle == null) {
        break missingId;
      }

      id = R.id.lv_city;
      LinearLayout lvCity = rootView.findViewById(id);
      if (lvCity == null) {
        break missingId;
      }

      // No lookup is made for lvDebit: the root itself is cast and used. So lvDebit and rootView
      // are the same object, and a root of another type fails here with ClassCastException before
      // lvExchange or any later ID is checked.
      LinearLayout lvDebit = (LinearLayout) rootView;

      id = R.id.lvExchange;
      LinearLayout lvExchange = rootView.findViewById(id);
      if (lvExchange == null) {
        break missingId;
      }

      id = R.id.lv_logo;
      LinearLayout lvLogo = rootView.findViewById(id);
      if (lvLogo == null) {
        break missingId;
      }

      id = R.id.mcn_logo;
      ImageView mcnLogo = rootView.findViewById(id);
      if (mcnLogo == null) {
        break missingId;
      }

      id = R.id.rv_location;
      RecyclerView rvLocation = rootView.findViewById(id);
      if (rvLocation == null) {
        break missingId;
      }

      id = R.id.sigue_logo;
      ImageView sigueLogo = rootView.findViewById(id);
      if (sigueLogo == null) {
        break missingId;
      }

      id = R.id.tv_bankName;
      MyTextView tvBankName = rootView.findViewById(id);
      if (tvBankName == null) {
        break missingId;
      }

      id = R.id.tvtitle;
      MyTextView tvtitle = rootView.findViewById(id);
      if (tvtitle == null) {
        break missingId;
      }

      id = R.id.txt_currentBal;
      TextView txtCurrentBal = rootView.findViewById(id);
      if (txtCurrentBal == null) {
        break missingId;
      }

      id = R.id.view_line_baldown;
      View viewLineBaldown = rootView.findViewById(id);
      if (viewLineBaldown == null) {
        break missingId;
      }

      // Reached only when every lookup succeeded, so all arguments are non-null, matching the
      // constructor's @NonNull contract.
      return new PaymentLocationSigueBinding((LinearLayout) rootView, btnBankDeposit,
          btnCashpickup, btnSave, etAccountNumber, etConfirmAccNumber, etSearchLocation,
          exchangeRate, headerBinding, imgClose, lvBankAccountSave, lvCitiestitle, lvCity, lvDebit,
          lvExchange, lvLogo, mcnLogo, rvLocation, sigueLogo, tvBankName, tvtitle, txtCurrentBal,
          viewLineBaldown);
    }
    // getResourceName turns the stored int into the resource's full name in package:type/entry
    // form. For example, a missing et_accountNumber is reported by that entry name rather than as
    // a bare number.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
