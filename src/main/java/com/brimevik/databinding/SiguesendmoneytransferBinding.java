/*
 * Binds the views of the siguesendmoneytransfer layout to typed final fields so callers can reach
 * them without repeated lookups. Both inflate methods inflate the layout and finish in bind, and
 * callers can also pass an already inflated root to bind directly. bind looks up each required
 * child by ID in a fixed order and wraps the included header in its own binding. It builds the
 * object only when every lookup succeeds; otherwise it throws, naming the first ID not found.
 * Every field is set once in the private constructor, so a binding always refers to the view tree
 * it was created from.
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
import androidx.appcompat.widget.AppCompatAutoCompleteTextView;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

import com.brimevik.R;
import com.brimevik.customui.MyButton;
import com.brimevik.customui.MyEditText;
import com.brimevik.customui.MyTextView;

/**
 * Instances come only from bind, because the constructor is private; each public field is a direct
 * reference into the inflated tree.
 */
public final class SiguesendmoneytransferBinding implements ViewBinding {
  /**
   * The root of the inflated tree, the same object handed to bind; getRoot returns it, and lvDebit
   * refers to it as well.
   */
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final LinearLayout btnFour;

  @NonNull
  public final MyButton btnMW;

  @NonNull
  public final MyButton btnMytime;

  @NonNull
  public final MyButton btnOutsideUS;

  @NonNull
  public final MyButton btnSearchPayment;

  @NonNull
  public final MyButton btnUSAcc;

  @NonNull
  public final MyTextView currency;

  @NonNull
  public final AppCompatAutoCompleteTextView etCity;

  @NonNull
  public final MyEditText etState;

  /**
   * A nested binding over the included header view, not a View itself; the header's children are
   * reached through this object.
   */
  @NonNull
  public final InflateHeaderWithTitleBinding header;

  @NonNull
  public final RelativeLayout logo;

  @NonNull
  public final LinearLayout lvCity;

  /**
   * Not found by ID: bind assigns the root view itself here, so this is the same RelativeLayout
   * that getRoot returns.
   */
  @NonNull
  public final RelativeLayout lvDebit;

  @NonNull
  public final RelativeLayout lvLogo;

  @NonNull
  public final LinearLayout lvPaymentDetails;

  @NonNull
  public final LinearLayout lvState;

  @NonNull
  public final LinearLayout lvcurrency;

  @NonNull
  public final RecyclerView rvSupplierList;

  @NonNull
  public final MyEditText sendingAmt;

  @NonNull
  public final MyTextView symbolSign;

  @NonNull
  public final MyTextView tvCountry;

  @NonNull
  public final MyButton tvExistingCustomer;

  @NonNull
  public final MyTextView tvSigueDesc;

  @NonNull
  public final TextView txtCurrentBal;

  /**
   * Only stores references and checks nothing, relying on bind to pass views that were each tested
   * for null.
   */
  private SiguesendmoneytransferBinding(@NonNull RelativeLayout rootView, @NonNull LinearLayout btnFour,
      @NonNull MyButton btnMW, @NonNull MyButton btnMytime, @NonNull MyButton btnOutsideUS,
      @NonNull MyButton btnSearchPayment, @NonNull MyButton btnUSAcc, @NonNull MyTextView currency,
      @NonNull AppCompatAutoCompleteTextView etCity, @NonNull MyEditText etState,
      @NonNull InflateHeaderWithTitleBinding header, @NonNull RelativeLayout logo,
      @NonNull LinearLayout lvCity, @NonNull RelativeLayout lvDebit, @NonNull RelativeLayout lvLogo,
      @NonNull LinearLayout lvPaymentDetails, @NonNull LinearLayout lvState,
      @NonNull LinearLayout lvcurrency, @NonNull RecyclerView rvSupplierList,
      @NonNull MyEditText sendingAmt, @NonNull MyTextView symbolSign, @NonNull MyTextView tvCountry,
      @NonNull MyButton tvExistingCustomer, @NonNull MyTextView tvSigueDesc,
      @NonNull TextView txtCurrentBal) {
    this.rootView = rootView;
    this.btnFour = btnFour;
    this.btnMW = btnMW;
    this.btnMytime = btnMytime;
    this.btnOutsideUS = btnOutsideUS;
    this.btnSearchPayment = btnSearchPayment;
    this.btnUSAcc = btnUSAcc;
    this.currency = currency;
    this.etCity = etCity;
    this.etState = etState;
    this.header = header;
    this.logo = logo;
    this.lvCity = lvCity;
    this.lvDebit = lvDebit;
    this.lvLogo = lvLogo;
    this.lvPaymentDetails = lvPaymentDetails;
    this.lvState = lvState;
    this.lvcurrency = lvcurrency;
    this.rvSupplierList = rvSupplierList;
    this.sendingAmt = sendingAmt;
    this.symbolSign = symbolSign;
    this.tvCountry = tvCountry;
    this.tvExistingCustomer = tvExistingCustomer;
    this.tvSigueDesc = tvSigueDesc;
    this.txtCurrentBal = txtCurrentBal;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    // Returns exactly the view bind received; the RelativeLayout return type spares callers a
    // cast.
    return rootView;
  }

  @NonNull
  public static SiguesendmoneytransferBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent, the root is not attached, and its layout_* attributes get no parent to
    // produce layout params from.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static SiguesendmoneytransferBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater is never asked to attach, because attaching makes it return the parent instead
    // of the layout root that bind needs. A non-null parent still supplies layout params for the
    // root.
    View root = inflater.inflate(R.layout.siguesendmoneytransfer, parent, false);
    // parent must be non-null whenever attachToParent is true, since addView is called on it
    // directly.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static SiguesendmoneytransferBinding bind(@NonNull View rootView) {
    // Keeps the ID of the latest lookup, so after a break the error can name the view that was not
    // found.
    int id;
    // Each failed lookup breaks out of this labelled block, skipping the constructor call and
    // falling through to the throw after it. Because the lookups run in a fixed order, only the
    // first view not found is reported.
    missingId: {
      id = R.id.btnFour;
      // The cast expects a LinearLayout under this ID; a view of another class would fail with
      // ClassCastException instead of the missing-view error.
      LinearLayout btnFour = (LinearLayout) rootView.findViewById(id);
      if (btnFour == null) {
        break missingId;
      }

      id = R.id.btnMW;
      MyButton btnMW = (MyButton) rootView.findViewById(id);
      if (btnMW == null) {
        break missingId;
      }

      id = R.id.btnMytime;
      MyButton btnMytime = (MyButton) rootView.findViewById(id);
      if (btnMytime == null) {
        break missingId;
      }

      id = R.id.btnOutsideUS;
      MyButton btnOutsideUS = (MyButton) rootView.findViewById(id);
      if (btnOutsideUS == null) {
        break missingId;
      }

      id = R.id.btnSearchPayment;
      MyButton btnSearchPayment = (MyButton) rootView.findViewById(id);
      if (btnSearchPayment == null) {
        break missingId;
      }

      // Some resource IDs use underscores, such as btn_USAcc, while the field names are camelCase.
      id = R.id.btn_USAcc;
      MyButton btnUSAcc = (MyButton) rootView.findViewById(id);
      if (btnUSAcc == null) {
        break missingId;
      }

      id = R.id.currency;
      MyTextView currency = (MyTextView) rootView.findViewById(id);
      if (currency == null) {
        break missingId;
      }

      id = R.id.et_city;
      AppCompatAutoCompleteTextView etCity = (AppCompatAutoCompleteTextView) rootView.findViewById(id);
      if (etCity == null) {
        break missingId;
      }

      id = R.id.et_state;
      MyEditText etState = (MyEditText) rootView.findViewById(id);
      if (etState == null) {
        break missingId;
      }

      id = R.id.header;
      // Looked up as a plain View because it is the root of an included layout; its children are
      // bound by the nested binding.
      View header = rootView.findViewById(id);
      if (header == null) {
        break missingId;
      }
      // Runs only after the null check, so the nested bind never receives null.
      InflateHeaderWithTitleBinding headerBinding = InflateHeaderWithTitleBinding.bind(header);

      id = R.id.logo;
      RelativeLayout logo = (RelativeLayout) rootView.findViewById(id);
      if (logo == null) {
        break missingId;
      }

      id = R.id.lvCity;
      LinearLayout lvCity = (LinearLayout) rootView.findViewById(id);
      if (lvCity == null) {
        break missingId;
      }

      // No lookup or null check is needed here: the layout root doubles as lvDebit, so this cast
      // succeeds whenever the later cast of the root succeeds.
      RelativeLayout lvDebit = (RelativeLayout) rootView;

      id = R.id.lv_logo;
      RelativeLayout lvLogo = (RelativeLayout) rootView.findViewById(id);
      if (lvLogo == null) {
        break missingId;
      }

      id = R.id.lvPaymentDetails;
      LinearLayout lvPaymentDetails = (LinearLayout) rootView.findViewById(id);
      if (lvPaymentDetails == null) {
        break missingId;
      }

      id = R.id.lvState;
      LinearLayout lvState = (LinearLayout) rootView.findViewById(id);
      if (lvState == null) {
        break missingId;
      }

      id = R.id.lvcurrency;
      LinearLayout lvcurrency = (LinearLayout) rootView.findViewById(id);
      if (lvcurrency == null) {
        break missingId;
      }

      id = R.id.rv_supplier_list;
      RecyclerView rvSupplierList = (RecyclerView) rootView.findViewById(id);
      if (rvSupplierList == null) {
        break missingId;
      }

      id = R.id.sending_amt;
      MyEditText sendingAmt = (MyEditText) rootView.findViewById(id);
      if (sendingAmt == null) {
        break missingId;
      }

      id = R.id.symbolSign;
      MyTextView symbolSign = (MyTextView) rootView.findViewById(id);
      if (symbolSign == null) {
        break missingId;
      }

      id = R.id.tv_country;
      MyTextView tvCountry = (MyTextView) rootView.findViewById(id);
      if (tvCountry == null) {
        break missingId;
      }

      id = R.id.tv_existing_customer;
      MyButton tvExistingCustomer = (MyButton) rootView.findViewById(id);
      if (tvExistingCustomer == null) {
        break missingId;
      }

      id = R.id.tvSigueDesc;
      MyTextView tvSigueDesc = (MyTextView) rootView.findViewById(id);
      if (tvSigueDesc == null) {
        break missingId;
      }

      id = R.id.txt_currentBal;
      TextView txtCurrentBal = (TextView) rootView.findViewById(id);
      if (txtCurrentBal == null) {
        break missingId;
      }

      // Reached only when every lookup found its view; a root that is not a RelativeLayout fails
      // here with ClassCastException.
      return new SiguesendmoneytransferBinding((RelativeLayout) rootView, btnFour, btnMW, btnMytime,
          btnOutsideUS, btnSearchPayment, btnUSAcc, currency, etCity, etState, headerBinding, logo,
          lvCity, lvDebit, lvLogo, lvPaymentDetails, lvState, lvcurrency, rvSupplierList,
          sendingAmt, symbolSign, tvCountry, tvExistingCustomer, tvSigueDesc, txtCurrentBal);
    }
    // Example: if btnMW is absent, id still equals R.id.btnMW, so the message ends with that
    // view's full resource name, of the form package:id/btnMW.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
