/*
 * Gives typed access to the views of the deliverymethod layout, so callers need no lookups of
 * their own. An instance comes only from bind. bind can run directly on a view tree built
 * elsewhere, or through inflate, which builds the tree, adds it to a parent only when asked and
 * then calls bind. bind looks up each required id in a fixed order and throws a
 * NullPointerException naming the first id it cannot find, so it never returns a partly filled
 * binding. The root LinearLayout doubles as lvDebit, and the header view is wrapped in its own
 * nested binding instead of being stored raw.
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

/**
 * Every public field is final and set once in the private constructor, so the references stay tied
 * to the tree that was bound and cannot be swapped after bind returns.
 */
public final class DeliverymethodBinding implements ViewBinding {
  /**
   * Returned by getRoot and never looked up by id; bind passes this same root object in for
   * lvDebit too.
   */
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final MyEditText bankSearch;

  @NonNull
  public final MyTextView btnBankDeposit;

  @NonNull
  public final MyTextView btnCashpickup;

  @NonNull
  public final MyButton btnSave;

  @NonNull
  public final LinearLayout depositBank;

  @NonNull
  public final MyEditText etAccountNumber;

  @NonNull
  public final MyEditText etCity;

  @NonNull
  public final MyEditText etConfirmAccNumber;

  @NonNull
  public final MyTextView exchangeRate;

  /**
   * Holds a binding built from the view with id header rather than that view itself, so the
   * header's children are reached through this object.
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

  /**
   * Set to the root itself rather than to a child, so it refers to the same LinearLayout that
   * getRoot returns.
   */
  @NonNull
  public final LinearLayout lvDebit;

  @NonNull
  public final LinearLayout lvExchange;

  @NonNull
  public final LinearLayout lvLogo;

  @NonNull
  public final ImageView mcnLogo;

  @NonNull
  public final RecyclerView rvCities;

  @NonNull
  public final RecyclerView rvLocation;

  @NonNull
  public final RecyclerView rvSupplierList;

  @NonNull
  public final ImageView sigueLogo;

  @NonNull
  public final MyTextView title;

  @NonNull
  public final MyTextView tvAccountType;

  @NonNull
  public final MyTextView tvBankName;

  @NonNull
  public final MyTextView tvnoData;

  @NonNull
  public final MyTextView tvtitle;

  @NonNull
  public final TextView txtCurrentBal;

  @NonNull
  public final View viewLineBaldown;

  /**
   * Only stores its arguments; bind is its sole caller and calls it only after every lookup has
   * succeeded.
   */
  private DeliverymethodBinding(@NonNull LinearLayout rootView, @NonNull MyEditText bankSearch,
      @NonNull MyTextView btnBankDeposit, @NonNull MyTextView btnCashpickup,
      @NonNull MyButton btnSave, @NonNull LinearLayout depositBank,
      @NonNull MyEditText etAccountNumber, @NonNull MyEditText etCity,
      @NonNull MyEditText etConfirmAccNumber, @NonNull MyTextView exchangeRate,
      @NonNull InflateHeaderWithTitleBinding header, @NonNull ImageView imgClose,
      @NonNull LinearLayout lvBankAccountSave, @NonNull LinearLayout lvCitiestitle,
      @NonNull LinearLayout lvCity, @NonNull LinearLayout lvDebit,
      @NonNull LinearLayout lvExchange, @NonNull LinearLayout lvLogo, @NonNull ImageView mcnLogo,
      @NonNull RecyclerView rvCities, @NonNull RecyclerView rvLocation,
      @NonNull RecyclerView rvSupplierList, @NonNull ImageView sigueLogo,
      @NonNull MyTextView title, @NonNull MyTextView tvAccountType, @NonNull MyTextView tvBankName,
      @NonNull MyTextView tvnoData, @NonNull MyTextView tvtitle, @NonNull TextView txtCurrentBal,
      @NonNull View viewLineBaldown) {
    this.rootView = rootView;
    this.bankSearch = bankSearch;
    this.btnBankDeposit = btnBankDeposit;
    this.btnCashpickup = btnCashpickup;
    this.btnSave = btnSave;
    this.depositBank = depositBank;
    this.etAccountNumber = etAccountNumber;
    this.etCity = etCity;
    this.etConfirmAccNumber = etConfirmAccNumber;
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
    this.rvCities = rvCities;
    this.rvLocation = rvLocation;
    this.rvSupplierList = rvSupplierList;
    this.sigueLogo = sigueLogo;
    this.title = title;
    this.tvAccountType = tvAccountType;
    this.tvBankName = tvBankName;
    this.tvnoData = tvnoData;
    this.tvtitle = tvtitle;
    this.txtCurrentBal = txtCurrentBal;
    this.viewLineBaldown = viewLineBaldown;
  }

  /**
   * Narrows the View return of ViewBinding to LinearLayout, matching the cast bind applies to the
   * root.
   */
  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DeliverymethodBinding inflate(@NonNull LayoutInflater inflater) {
    // Delegates with a null parent and attachToParent false, so addView is never reached on this
    // path and the caller must place getRoot() in a container itself.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DeliverymethodBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is passed but attachment is always false here, which lets LayoutInflater build
    // layout params that fit that parent while the add is done explicitly below; parent must be
    // non-null whenever attachToParent is true, since addView is called on it.
    View root = inflater.inflate(R.layout.deliverymethod, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    // Binding runs after any add, so it sees the same tree either way.
    return bind(root);
  }

  @NonNull
  public static DeliverymethodBinding bind(@NonNull View rootView) {
    // Any missing view breaks out of the block, leaving its id for the error message.
    int id;
    // Lookups run in a fixed order, and id is overwritten before each one, so only the first
    // absent view is reported. If btn_save and et_city were both missing, the block would exit at
    // btn_save, which is checked first, and et_city would never be looked up.
    missingId: {
      id = R.id.bankSearch;
      MyEditText bankSearch = rootView.findViewById(id);
      if (bankSearch == null) {
        break missingId;
      }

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

      id = R.id.depositBank;
      LinearLayout depositBank = rootView.findViewById(id);
      if (depositBank == null) {
        break missingId;
      }

      id = R.id.et_accountNumber;
      MyEditText etAccountNumber = rootView.findViewById(id);
      if (etAccountNumber == null) {
        break missingId;
      }

      id = R.id.et_city;
      MyEditText etCity = rootView.findViewById(id);
      if (etCity == null) {
        break missingId;
      }

      id = R.id.et_confirm_acc_number;
      MyEditText etConfirmAccNumber = rootView.findViewById(id);
      if (etConfirmAccNumber == null) {
        break missingId;
      }

      id = R.id.exchangeRate;
      MyTextView exchangeRate = rootView.findViewById(id);
      if (exchangeRate == null) {
        break missingId;
      }

      id = R.id.header;
      // Fetched as a plain View rather than a specific widget type, because it is only passed on
      // to InflateHeaderWithTitleBinding.bind.
      View header = rootView.findViewById(id);
      if (header == null) {
        break missingId;
      }
      // This method checks only that the header container is present; the nested binding built
      // from it is what gets stored.
      InflateHeaderWithTitleBinding binding_header = InflateHeaderWithTitleBinding.bind(header);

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

      // Taken straight from the root without findViewById, so this field can never be the missing
      // one; a root that is not a LinearLayout fails this cast with a ClassCastException before
      // the later lookups run.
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

      id = R.id.rv_cities;
      RecyclerView rvCities = rootView.findViewById(id);
      if (rvCities == null) {
        break missingId;
      }

      id = R.id.rv_location;
      RecyclerView rvLocation = rootView.findViewById(id);
      if (rvLocation == null) {
        break missingId;
      }

      id = R.id.rv_supplier_list;
      RecyclerView rvSupplierList = rootView.findViewById(id);
      if (rvSupplierList == null) {
        break missingId;
      }

      id = R.id.sigue_logo;
      ImageView sigueLogo = rootView.findViewById(id);
      if (sigueLogo == null) {
        break missingId;
      }

      id = R.id.title;
      MyTextView title = rootView.findViewById(id);
      if (title == null) {
        break missingId;
      }

      id = R.id.tv_accountType;
      MyTextView tvAccountType = rootView.findViewById(id);
      if (tvAccountType == null) {
        break missingId;
      }

      id = R.id.tv_bankName;
      MyTextView tvBankName = rootView.findViewById(id);
      if (tvBankName == null) {
        break missingId;
      }

      id = R.id.tvnoData;
      MyTextView tvnoData = rootView.findViewById(id);
      if (tvnoData == null) {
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

      // The root is passed twice, as rootView and as lvDebit, so both fields name the same view.
      return new DeliverymethodBinding((LinearLayout) rootView, bankSearch, btnBankDeposit,
          btnCashpickup, btnSave, depositBank, etAccountNumber, etCity, etConfirmAccNumber,
          exchangeRate, binding_header, imgClose, lvBankAccountSave, lvCitiestitle, lvCity, lvDebit,
          lvExchange, lvLogo, mcnLogo, rvCities, rvLocation, rvSupplierList, sigueLogo, title,
          tvAccountType, tvBankName, tvnoData, tvtitle, txtCurrentBal, viewLineBaldown);
    }
    // getResourceName turns the numeric id left by the break into its package:type/entry name, so
    // the message says which view is absent instead of showing a bare integer.
    String missingId = rootView.getResources().getResourceName(id);
    // Throwing here instead of returning null means every returned binding is complete, so callers
    // never need to null-check its fields.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
