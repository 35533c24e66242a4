/*
 * Holds typed references to the views of one inflated layout so callers reach them as fields
 * instead of looking them up by ID. A caller either inflates the layout resource through one of
 * the inflate overloads or passes an existing root to bind, and both paths end in bind. bind looks
 * up each required view by ID, wraps the header subtree in its own binding, and hands everything
 * to the private constructor. Once built, the object only stores the references, and getRoot
 * returns the top LinearLayout for the caller to attach or return as displayed content.
 */
package com.brimevik.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.brimevik.R;
import com.brimevik.customui.MyButton;
import com.brimevik.customui.MyEditText;
import com.brimevik.customui.MyTextView;

public final class FragmentTransferWirelessGmTopupBinding implements ViewBinding {
  /**
   * Top of the bound hierarchy. bind casts the view it was given to LinearLayout, so a root of
   * another type fails with a ClassCastException rather than being stored, but only after every
   * lookup has succeeded.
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

  @NonNull
  public final MyEditText etTopupAmount;

  /**
   * Nested binding for the header subtree. Its own fields come from
   * InflateHeaderWithTitleBinding.bind run on the view with ID header, not from lookups in this
   * class.
   */
  @NonNull
  public final InflateHeaderWithTitleBinding header;

  @NonNull
  public final ImageView imgPin;

  @NonNull
  public final LinearLayout layoutAvailableBalance;

  @NonNull
  public final LinearLayout layoutPendingBalance;

  @NonNull
  public final LinearLayout lvPin;

  @NonNull
  public final LinearLayout lvWireless;

  @NonNull
  public final ProgressBar pbBar;

  @NonNull
  public final MyTextView pendingBalance;

  @NonNull
  public final MyTextView pendingText;

  @NonNull
  public final MyTextView tvAvailableBalance;

  @NonNull
  public final MyTextView tvExchangeTopUp;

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
   * Declared as plain View, so callers get only base View methods, such as visibility changes,
   * without a cast.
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
   * Only bind calls this, and only after every lookup has returned a non-null view, so each field
   * is non-null for the life of the binding. The constructor itself does no checks and only copies
   * references.
   */
  private FragmentTransferWirelessGmTopupBinding(@NonNull LinearLayout rootView,
      @NonNull MyTextView availableBalance, @NonNull LinearLayout availableBalanceLayout,
      @NonNull MyButton buttonSendMoney, @NonNull MyButton buttonverify,
      @NonNull MyEditText edtNameOnAccount, @NonNull MyEditText edtOtherDescription,
      @NonNull MyEditText etPin, @NonNull MyEditText etTopupAmount,
      @NonNull InflateHeaderWithTitleBinding header, @NonNull ImageView imgPin,
      @NonNull LinearLayout layoutAvailableBalance, @NonNull LinearLayout layoutPendingBalance,
      @NonNull LinearLayout lvPin, @NonNull LinearLayout lvWireless, @NonNull ProgressBar pbBar,
      @NonNull MyTextView pendingBalance, @NonNull MyTextView pendingText,
      @NonNull MyTextView tvAvailableBalance, @NonNull MyTextView tvExchangeTopUp,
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
    this.etTopupAmount = etTopupAmount;
    this.header = header;
    this.imgPin = imgPin;
    this.layoutAvailableBalance = layoutAvailableBalance;
    this.layoutPendingBalance = layoutPendingBalance;
    this.lvPin = lvPin;
    this.lvWireless = lvWireless;
    this.pbBar = pbBar;
    this.pendingBalance = pendingBalance;
    this.pendingText = pendingText;
    this.tvAvailableBalance = tvAvailableBalance;
    this.tvExchangeTopUp = tvExchangeTopUp;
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
   * Returns the same LinearLayout that was passed to bind, which is the view a caller attaches or
   * returns to display this layout.
   */
  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  /**
   * Shortcut with no parent: the root gets no LayoutParams from a container and is not attached,
   * so the caller must add it somewhere before it is shown.
   */
  @NonNull
  public static FragmentTransferWirelessGmTopupBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * Precondition: parent must be non-null when attachToParent is true, because the attach step
   * calls addView on it directly.
   */
  @NonNull
  public static FragmentTransferWirelessGmTopupBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflates with attachToRoot false even when attaching is requested. parent is then used only
    // to build the root's LayoutParams, and the returned view is the layout root itself rather
    // than parent. The add happens separately below.
    View root = inflater.inflate(R.layout.fragment_transfer_wireless_gm_topup, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    // Binding runs after attaching, so a failed lookup throws while the inflated view is already a
    // child of parent.
    return bind(root);
  }

  /**
   * Accepts any view whose subtree holds the expected IDs, such as one inflated elsewhere.
   * findViewById searches the view and all its descendants, so nesting depth does not matter.
   */
  @NonNull
  public static FragmentTransferWirelessGmTopupBinding bind(@NonNull View rootView) {
    // Holds the ID currently being looked up. It is set before each lookup so that, when the block
    // is left early, it still names the view that was not found.
    int id;
    // Labeled block used as a single exit for failures: any null lookup breaks out to the throw
    // below, while full success returns from inside, so the code after the block runs only when a
    // view is missing. Lookups run in the fixed order written here and stop at the first miss, so
    // later IDs are not checked.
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
      // Example: if the layout lacks buttonverify, the first three lookups succeed and the fourth
      // returns null, so this break leaves id equal to R.id.buttonverify when the error message is
      // built.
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

      id = R.id.et_topupAmount;
      MyEditText etTopupAmount = rootView.findViewById(id);
      if (etTopupAmount == null) {
        break missingId;
      }

      // The header is found as a plain View first, so the null check covers the header view itself
      // before its inner binding is built.
      id = R.id.header;
      View headerView = rootView.findViewById(id);
      if (headerView == null) {
        break missingId;
      }
      // Runs only after the null check above, so InflateHeaderWithTitleBinding.bind never receives
      // null from this method.
      InflateHeaderWithTitleBinding header = InflateHeaderWithTitleBinding.bind(headerView);

      id = R.id.img_pin;
      ImageView imgPin = rootView.findViewById(id);
      if (imgPin == null) {
        break missingId;
      }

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

      id = R.id.lvPin;
      LinearLayout lvPin = rootView.findViewById(id);
      if (lvPin == null) {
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

      id = R.id.tvAvailableBalance;
      MyTextView tvAvailableBalance = rootView.findViewById(id);
      if (tvAvailableBalance == null) {
        break missingId;
      }

      id = R.id.tvExchangeTopUp;
      MyTextView tvExchangeTopUp = rootView.findViewById(id);
      if (tvExchangeTopUp == null) {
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

      // Reached only when every lookup has succeeded. The cast of the root to LinearLayout happens
      // here, after the lookups, so a missing view is reported before a wrong root type.
      return new FragmentTransferWirelessGmTopupBinding((LinearLayout) rootView, availableBalance,
          availableBalanceLayout, buttonSendMoney, buttonverify, edtNameOnAccount,
          edtOtherDescription, etPin, etTopupAmount, header, imgPin, layoutAvailableBalance,
          layoutPendingBalance, lvPin, lvWireless, pbBar, pendingBalance, pendingText,
          tvAvailableBalance, tvExchangeTopUp, txtAvailableBalance, txtCountryName, txtHeadingDsc,
          txtProductName, txtProviderName, txtSendValue, txtWirelesstitle, viewOtherDescription,
          viewPending, viewPin, viewPostalCode, viewProduct, viewProvider, viewSendValue);
    }
    // Turns the numeric ID left by the failed lookup into its resource name, so the message
    // identifies the view by name. getResourceName throws Resources.NotFoundException if the ID is
    // unknown to these resources.
    String missingId = rootView.getResources().getResourceName(id);
    // Thrown as a NullPointerException with the resource name appended; in the buttonverify case
    // above, the message ends in that ID's full resource name.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
