/*
 * Binds the views of the fragment_transfer_to_outside_wireless layout to typed final fields, so
 * callers reach each one without repeated lookups. A caller either inflates the layout through one
 * of the inflate methods or passes an already inflated root to bind. Both paths end in bind, which
 * looks up every required ID under the root, wraps the nested header in its own binding and hands
 * everything to the private constructor. If any lookup returns null, bind throws instead of
 * returning a partly filled object, so every field of a returned instance is non-null.
 */
package com.brimevik.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.ProgressBar;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.brimevik.R;
import com.brimevik.customui.MyButton;
import com.brimevik.customui.MyEditText;
import com.brimevik.customui.MyTextView;

/**
 * Instances are immutable holders. All fields are final and set once in the constructor, and they
 * refer to the View objects inside the inflated hierarchy, so changes made through a field show on
 * screen.
 */
public final class FragmentTransferToOutsideWirelessBinding implements ViewBinding {
  /**
   * Root of the bound hierarchy, exposed only through getRoot. bind casts the root it receives to
   * LinearLayout, so the layout's top element must be one.
   */
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final MyTextView availableBalance;

  @NonNull
  public final LinearLayout availableBalanceLayout;

  @NonNull
  public final MyButton buttonSendMoney;

  @NonNull
  public final MyButton buttonverify;

  @NonNull
  public final MyEditText edtNameOnAccount;

  @NonNull
  public final MyEditText edtOtherDescription;

  @NonNull
  public final MyEditText etPin;

  /**
   * This is not a raw view but a nested binding built by InflateHeaderWithTitleBinding.bind from
   * the view with ID header, so the header's children are reached through this object.
   */
  @NonNull
  public final InflateHeaderWithTitleBinding header;

  @NonNull
  public final LinearLayout layoutAvailableBalance;

  @NonNull
  public final LinearLayout layoutPendingBalance;

  @NonNull
  public final LinearLayout lvWireless;

  @NonNull
  public final ProgressBar pbBar;

  @NonNull
  public final MyTextView pendingBalance;

  @NonNull
  public final MyTextView pendingText;

  @NonNull
  public final MyTextView txtAvailableBalance;

  @NonNull
  public final MyTextView txtCountryName;

  @NonNull
  public final MyTextView txtHeadingDsc;

  @NonNull
  public final MyTextView txtProductName;

  @NonNull
  public final MyTextView txtProviderName;

  @NonNull
  public final MyTextView txtSendValue;

  @NonNull
  public final MyTextView txtWirelesstitle;

  /**
   * These fields and the ones below are held as plain View, so only View methods, such as changing
   * visibility, are available without a cast.
   */
  @NonNull
  public final View viewOtherDescription;

  @NonNull
  public final View viewPending;

  @NonNull
  public final View viewPin;

  @NonNull
  public final View viewPostalCode;

  @NonNull
  public final View viewProduct;

  @NonNull
  public final View viewProvider;

  @NonNull
  public final View viewSendValue;

  /**
   * The constructor is private, so instances come only from bind, which has already checked every
   * argument for null. It only stores the references.
   */
  private FragmentTransferToOutsideWirelessBinding(@NonNull LinearLayout rootView,
      @NonNull MyTextView availableBalance, @NonNull LinearLayout availableBalanceLayout,
      @NonNull MyButton buttonSendMoney, @NonNull MyButton buttonverify,
      @NonNull MyEditText edtNameOnAccount, @NonNull MyEditText edtOtherDescription,
      @NonNull MyEditText etPin, @NonNull InflateHeaderWithTitleBinding header,
      @NonNull LinearLayout layoutAvailableBalance, @NonNull LinearLayout layoutPendingBalance,
      @NonNull LinearLayout lvWireless, @NonNull ProgressBar pbBar,
      @NonNull MyTextView pendingBalance, @NonNull MyTextView pendingText,
      @NonNull MyTextView txtAvailableBalance, @NonNull MyTextView txtCountryName,
      @NonNull MyTextView txtHeadingDsc, @NonNull MyTextView txtProductName,
      @NonNull MyTextView txtProviderName, @NonNull MyTextView txtSendValue,
      @NonNull MyTextView txtWirelesstitle, @NonNull View viewOtherDescription,
      @NonNull View viewPending, @NonNull View viewPin, @NonNull View viewPostalCode,
      @NonNull View viewProduct, @NonNull View viewProvider, @NonNull View viewSendValue) {
    this.rootView = rootView;
    this.availableBalance = availableBalance;
    this.availableBalanceLayout = availableBalanceLayout;
    this.buttonSendMoney = buttonSendMoney;
    this.buttonverify = buttonverify;
    this.edtNameOnAccount = edtNameOnAccount;
    this.edtOtherDescription = edtOtherDescription;
    this.etPin = etPin;
    this.header = header;
    this.layoutAvailableBalance = layoutAvailableBalance;
    this.layoutPendingBalance = layoutPendingBalance;
    this.lvWireless = lvWireless;
    this.pbBar = pbBar;
    this.pendingBalance = pendingBalance;
    this.pendingText = pendingText;
    this.txtAvailableBalance = txtAvailableBalance;
    this.txtCountryName = txtCountryName;
    this.txtHeadingDsc = txtHeadingDsc;
    this.txtProductName = txtProductName;
    this.txtProviderName = txtProviderName;
    this.txtSendValue = txtSendValue;
    this.txtWirelesstitle = txtWirelesstitle;
    this.viewOtherDescription = viewOtherDescription;
    this.viewPending = viewPending;
    this.viewPin = viewPin;
    this.viewPostalCode = viewPostalCode;
    this.viewProduct = viewProduct;
    this.viewProvider = viewProvider;
    this.viewSendValue = viewSendValue;
  }

  /**
   * Returns the same LinearLayout that bind received, the top of the hierarchy that every other
   * field lives under.
   */
  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  /**
   * Same as inflate(inflater, null, false). With no parent, the root's layout parameters are not
   * resolved against any container, and nothing is attached.
   */
  @NonNull
  public static FragmentTransferToOutsideWirelessBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentTransferToOutsideWirelessBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // This always inflates with attachToRoot false, even when attachToParent is true, so
    // inflater.inflate returns the layout's own root rather than the parent. Attaching is done by
    // hand on the next lines.
    View root = inflater.inflate(R.layout.fragment_transfer_to_outside_wireless, parent, false);
    // When attachToParent is true, parent must be non-null, because addView is then called on it.
    // The root is added as the parent's last child.
    if (attachToParent) {
      parent.addView(root);
    }
    // bind runs after any attaching, so it searches the same root in either case.
    return bind(root);
  }

  /**
   * rootView must be a LinearLayout, and it or its descendants must hold all 28 IDs below.
   * findViewById is generic, so a view found under an ID but of a different class than the local
   * it is assigned to raises ClassCastException at that assignment.
   */
  @NonNull
  public static FragmentTransferToOutsideWirelessBinding bind(@NonNull View rootView) {
    // id holds the ID most recently tried. After a break it names exactly the view that was not
    // found, which the error message then reports.
    int id;
    // Each failed lookup breaks out to the error code after this labeled block. Only the path
    // where every lookup succeeds reaches the return inside it.
    missingId: {
      id = R.id.available_balance;
      MyTextView availableBalance = rootView.findViewById(id);
      if (availableBalance == null) {
        break missingId;
      }

      id = R.id.availableBalanceLayout;
      LinearLayout availableBalanceLayout = rootView.findViewById(id);
      if (availableBalanceLayout == null) {
        break missingId;
      }

      id = R.id.buttonSendMoney;
      MyButton buttonSendMoney = rootView.findViewById(id);
      if (buttonSendMoney == null) {
        break missingId;
      }

      id = R.id.buttonverify;
      MyButton buttonverify = rootView.findViewById(id);
      if (buttonverify == null) {
        break missingId;
      }

      id = R.id.edtNameOnAccount;
      MyEditText edtNameOnAccount = rootView.findViewById(id);
      if (edtNameOnAccount == null) {
        break missingId;
      }

      id = R.id.edtOtherDescription;
      MyEditText edtOtherDescription = rootView.findViewById(id);
      if (edtOtherDescription == null) {
        break missingId;
      }

      id = R.id.et_pin;
      MyEditText etPin = rootView.findViewById(id);
      if (etPin == null) {
        break missingId;
      }

      // The header is looked up as a plain View and then passed to
      // InflateHeaderWithTitleBinding.bind, which checks that subtree itself. Any exception it
      // throws propagates directly rather than through the missingId path.
      id = R.id.header;
      View header = rootView.findViewById(id);
      if (header == null) {
        break missingId;
      }
      InflateHeaderWithTitleBinding binding_header = InflateHeaderWithTitleBinding.bind(header);

      id = R.id.layout_available_balance;
      LinearLayout layoutAvailableBalance = rootView.findViewById(id);
      if (layoutAvailableBalance == null) {
        break missingId;
      }

      id = R.id.layout_pending_balance;
      LinearLayout layoutPendingBalance = rootView.findViewById(id);
      if (layoutPendingBalance == null) {
        break missingId;
      }

      id = R.id.lv_wireless;
      LinearLayout lvWireless = rootView.findViewById(id);
      if (lvWireless == null) {
        break missingId;
      }

      id = R.id.pb_bar;
      ProgressBar pbBar = rootView.findViewById(id);
      if (pbBar == null) {
        break missingId;
      }

      id = R.id.pending_balance;
      MyTextView pendingBalance = rootView.findViewById(id);
      if (pendingBalance == null) {
        break missingId;
      }

      id = R.id.pending_text;
      MyTextView pendingText = rootView.findViewById(id);
      if (pendingText == null) {
        break missingId;
      }

      id = R.id.txtAvailableBalance;
      MyTextView txtAvailableBalance = rootView.findViewById(id);
      if (txtAvailableBalance == null) {
        break missingId;
      }

      id = R.id.txt_Country_Name;
      MyTextView txtCountryName = rootView.findViewById(id);
      if (txtCountryName == null) {
        break missingId;
      }

      id = R.id.txtHeadingDsc;
      MyTextView txtHeadingDsc = rootView.findViewById(id);
      if (txtHeadingDsc == null) {
        break missingId;
      }

      id = R.id.txt_productName;
      MyTextView txtProductName = rootView.findViewById(id);
      if (txtProductName == null) {
        break missingId;
      }

      id = R.id.txt_providerName;
      MyTextView txtProviderName = rootView.findViewById(id);
      if (txtProviderName == null) {
        break missingId;
      }

      id = R.id.txt_sendValue;
      MyTextView txtSendValue = rootView.findViewById(id);
      if (txtSendValue == null) {
        break missingId;
      }

      id = R.id.txt_wirelesstitle;
      MyTextView txtWirelesstitle = rootView.findViewById(id);
      if (txtWirelesstitle == null) {
        break missingId;
      }

      id = R.id.viewOtherDescription;
      View viewOtherDescription = rootView.findViewById(id);
      if (viewOtherDescription == null) {
        break missingId;
      }

      id = R.id.view_pending;
      View viewPending = rootView.findViewById(id);
      if (viewPending == null) {
        break missingId;
      }

      id = R.id.view_pin;
      View viewPin = rootView.findViewById(id);
      if (viewPin == null) {
        break missingId;
      }

      id = R.id.viewPostalCode;
      View viewPostalCode = rootView.findViewById(id);
      if (viewPostalCode == null) {
        break missingId;
      }

      id = R.id.view_Product;
      View viewProduct = rootView.findViewById(id);
      if (viewProduct == null) {
        break missingId;
      }

      id = R.id.viewProvider;
      View viewProvider = rootView.findViewById(id);
      if (viewProvider == null) {
        break missingId;
      }

      id = R.id.view_sendValue;
      View viewSendValue = rootView.findViewById(id);
      if (viewSendValue == null) {
        break missingId;
      }

      // The cast assumes the root is a LinearLayout. Any other root type raises ClassCastException
      // here, after all lookups have passed.
      return new FragmentTransferToOutsideWirelessBinding((LinearLayout) rootView,
          availableBalance, availableBalanceLayout, buttonSendMoney, buttonverify,
          edtNameOnAccount, edtOtherDescription, etPin, binding_header, layoutAvailableBalance,
          layoutPendingBalance, lvWireless, pbBar, pendingBalance, pendingText, txtAvailableBalance,
          txtCountryName, txtHeadingDsc, txtProductName, txtProviderName, txtSendValue,
          txtWirelesstitle, viewOtherDescription, viewPending, viewPin, viewPostalCode, viewProduct,
          viewProvider, viewSendValue);
    }
    // Reached only through a break. getResourceName turns the numeric ID into its full resource
    // name of the form package:id/entry, so a missing progress bar yields a name ending in
    // id/pb_bar.
    String missingId = rootView.getResources().getResourceName(id);
    // The NullPointerException carries that resource name. A layout that lacks a required view
    // therefore fails at bind time, not later when a null field would be used.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
