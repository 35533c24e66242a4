/*
 * Holds typed references to the views of the rough_bill layout, so callers reach each view as a
 * field instead of looking it up again. Control enters through either inflate overload, which
 * inflates the layout and hands the root to bind, or through bind directly with a tree that is
 * already inflated. bind resolves each required id against that tree and wraps the included header
 * view in its own binding. It constructs the object only after every lookup has succeeded, and
 * otherwise throws an error that names the first absent id. All fields are final and set once, so
 * an instance stays tied to the one view tree it was built from.
 */
package com.brimevik.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.WebView;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.core.widget.NestedScrollView;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

import com.brimevik.R;
import com.brimevik.customui.MyButton;
import com.brimevik.customui.MyTextView;

/**
 * Instances come only from bind, because the constructor is private, and every public field is
 * non-null once construction succeeds, since bind refuses to build the object when any lookup
 * returns null.
 */
public final class RoughBillBinding implements ViewBinding {
  /**
   * This is the root of the inflated tree, returned by getRoot; bind fills it by casting the
   * passed view, so the outermost element of the layout must be a LinearLayout.
   */
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final MyTextView accountNumber;

  @NonNull
  public final MyTextView address;

  @NonNull
  public final MyTextView availableBalance;

  @NonNull
  public final MyTextView billPaymentText;

  @NonNull
  public final MyTextView billerName;

  @NonNull
  public final MyButton btnPrevious;

  @NonNull
  public final MyButton btnPrintReceipt;

  @NonNull
  public final MyButton btnSendMoney;

  @NonNull
  public final MyButton btnViewTransactionHistory;

  @NonNull
  public final MyTextView city;

  @NonNull
  public final LinearLayout confirmationLayout;

  @NonNull
  public final LinearLayout defaultLayout;

  @NonNull
  public final MyTextView deliveryOption;

  @NonNull
  public final MyTextView destinationAmount;

  /**
   * This is a nested binding rather than a raw view; it is built from the view found under
   * R.id.header, so the header's children are reached through this object.
   */
  @NonNull
  public final InflateHeaderWithTitleBinding header;

  @NonNull
  public final LinearLayout layoutAvailableBalance;

  @NonNull
  public final MyTextView messageTitle;

  @NonNull
  public final MyTextView name;

  @NonNull
  public final MyTextView originAmount;

  @NonNull
  public final MyTextView paymentFee;

  @NonNull
  public final LinearLayout paymentSuccessLayout;

  @NonNull
  public final LinearLayout printReceipt;

  @NonNull
  public final RecyclerView ruleList;

  @NonNull
  public final NestedScrollView scrollview;

  @NonNull
  public final MyTextView selectCategory;

  @NonNull
  public final ImageView selectCategoryImage;

  @NonNull
  public final LinearLayout selectCategoryLayout;

  @NonNull
  public final MyTextView selectSubCategory;

  @NonNull
  public final ImageView selectSubCategoryImage;

  @NonNull
  public final LinearLayout selectSubCategoryLayout;

  @NonNull
  public final MyTextView spaceView;

  @NonNull
  public final MyTextView state;

  @NonNull
  public final MyTextView total;

  @NonNull
  public final WebView webView;

  @NonNull
  public final MyTextView zip;

  /**
   * Stores each argument as given, without checks of its own, because bind has already confirmed
   * that every view is present before it calls this.
   */
  private RoughBillBinding(@NonNull LinearLayout rootView, @NonNull MyTextView accountNumber,
      @NonNull MyTextView address, @NonNull MyTextView availableBalance,
      @NonNull MyTextView billPaymentText, @NonNull MyTextView billerName,
      @NonNull MyButton btnPrevious, @NonNull MyButton btnPrintReceipt,
      @NonNull MyButton btnSendMoney, @NonNull MyButton btnViewTransactionHistory,
      @NonNull MyTextView city, @NonNull LinearLayout confirmationLayout,
      @NonNull LinearLayout defaultLayout, @NonNull MyTextView deliveryOption,
      @NonNull MyTextView destinationAmount, @NonNull InflateHeaderWithTitleBinding header,
      @NonNull LinearLayout layoutAvailableBalance, @NonNull MyTextView messageTitle,
      @NonNull MyTextView name, @NonNull MyTextView originAmount, @NonNull MyTextView paymentFee,
      @NonNull LinearLayout paymentSuccessLayout, @NonNull LinearLayout printReceipt,
      @NonNull RecyclerView ruleList, @NonNull NestedScrollView scrollview,
      @NonNull MyTextView selectCategory, @NonNull ImageView selectCategoryImage,
      @NonNull LinearLayout selectCategoryLayout, @NonNull MyTextView selectSubCategory,
      @NonNull ImageView selectSubCategoryImage, @NonNull LinearLayout selectSubCategoryLayout,
      @NonNull MyTextView spaceView, @NonNull MyTextView state, @NonNull MyTextView total,
      @NonNull WebView webView, @NonNull MyTextView zip) {
    this.rootView = rootView;
    this.accountNumber = accountNumber;
    this.address = address;
    this.availableBalance = availableBalance;
    this.billPaymentText = billPaymentText;
    this.billerName = billerName;
    this.btnPrevious = btnPrevious;
    this.btnPrintReceipt = btnPrintReceipt;
    this.btnSendMoney = btnSendMoney;
    this.btnViewTransactionHistory = btnViewTransactionHistory;
    this.city = city;
    this.confirmationLayout = confirmationLayout;
    this.defaultLayout = defaultLayout;
    this.deliveryOption = deliveryOption;
    this.destinationAmount = destinationAmount;
    this.header = header;
    this.layoutAvailableBalance = layoutAvailableBalance;
    this.messageTitle = messageTitle;
    this.name = name;
    this.originAmount = originAmount;
    this.paymentFee = paymentFee;
    this.paymentSuccessLayout = paymentSuccessLayout;
    this.printReceipt = printReceipt;
    this.ruleList = ruleList;
    this.scrollview = scrollview;
    this.selectCategory = selectCategory;
    this.selectCategoryImage = selectCategoryImage;
    this.selectCategoryLayout = selectCategoryLayout;
    this.selectSubCategory = selectSubCategory;
    this.selectSubCategoryImage = selectSubCategoryImage;
    this.selectSubCategoryLayout = selectSubCategoryLayout;
    this.spaceView = spaceView;
    this.state = state;
    this.total = total;
    this.webView = webView;
    this.zip = zip;
  }

  /**
   * Returns the same LinearLayout on every call, narrowing the View return type of the interface
   * so that callers need no cast.
   */
  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  /**
   * With no parent, the inflater has no parent to build layout parameters from for the root, and
   * the result stays detached for the caller to add somewhere.
   */
  @NonNull
  public static RoughBillBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static RoughBillBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Always passes false for attachment so the inflater returns the layout root itself rather
    // than the parent; a non-null parent is still used to generate the root's layout parameters.
    View root = inflater.inflate(R.layout.rough_bill, parent, false);
    // Attaching is done by hand after inflation, so a caller who asks for attachment must supply a
    // non-null parent, because the parent is dereferenced here.
    if (attachToParent) {
      parent.addView(root);
    }
    // Both inflate overloads funnel into bind, so the same presence checks apply whether or not
    // the root was attached.
    return bind(root);
  }

  /**
   * Accepts a tree that is already inflated; the passed view must be a LinearLayout, and each
   * required id must be found on it or its descendants, since findViewById searches the whole
   * subtree.
   */
  @NonNull
  public static RoughBillBinding bind(@NonNull View rootView) {
    // Looks up every required view; the first missing one breaks out with its id.
    int id;
    // The labeled block lets any failed lookup jump past the return to the error path while id
    // keeps the last id tried. For example, if address and city are both absent, the break happens
    // at address, so the message names address and city is never looked up.
    missingId: {
      id = R.id.accountNumber;
      MyTextView accountNumber = rootView.findViewById(id);
      if (accountNumber == null) {
        break missingId;
      }

      id = R.id.address;
      MyTextView address = rootView.findViewById(id);
      if (address == null) {
        break missingId;
      }

      id = R.id.available_balance;
      MyTextView availableBalance = rootView.findViewById(id);
      if (availableBalance == null) {
        break missingId;
      }

      id = R.id.billPaymentText;
      MyTextView billPaymentText = rootView.findViewById(id);
      if (billPaymentText == null) {
        break missingId;
      }

      id = R.id.billerName;
      MyTextView billerName = rootView.findViewById(id);
      if (billerName == null) {
        break missingId;
      }

      id = R.id.btnPrevious;
      MyButton btnPrevious = rootView.findViewById(id);
      if (btnPrevious == null) {
        break missingId;
      }

      id = R.id.btnPrintReceipt;
      MyButton btnPrintReceipt = rootView.findViewById(id);
      if (btnPrintReceipt == null) {
        break missingId;
      }

      id = R.id.btnSendMoney;
      MyButton btnSendMoney = rootView.findViewById(id);
      if (btnSendMoney == null) {
        break missingId;
      }

      id = R.id.btnViewTransactionHistory;
      MyButton btnViewTransactionHistory = rootView.findViewById(id);
      if (btnViewTransactionHistory == null) {
        break missingId;
      }

      id = R.id.city;
      MyTextView city = rootView.findViewById(id);
      if (city == null) {
        break missingId;
      }

      id = R.id.confirmationLayout;
      LinearLayout confirmationLayout = rootView.findViewById(id);
      if (confirmationLayout == null) {
        break missingId;
      }

      id = R.id.defaultLayout;
      LinearLayout defaultLayout = rootView.findViewById(id);
      if (defaultLayout == null) {
        break missingId;
      }

      id = R.id.deliveryOption;
      MyTextView deliveryOption = rootView.findViewById(id);
      if (deliveryOption == null) {
        break missingId;
      }

      id = R.id.destinationAmount;
      MyTextView destinationAmount = rootView.findViewById(id);
      if (destinationAmount == null) {
        break missingId;
      }

      id = R.id.header;
      // The header is first located as a plain View so that the null check covers the include's
      // root before the nested binding is created from it.
      View header = rootView.findViewById(id);
      if (header == null) {
        break missingId;
      }
      // Converts the include's root into its own binding object; this runs before the remaining
      // lookups, so those lookups are skipped if creating it throws.
      InflateHeaderWithTitleBinding binding_header = InflateHeaderWithTitleBinding.bind(header);

      id = R.id.layout_available_balance;
      LinearLayout layoutAvailableBalance = rootView.findViewById(id);
      if (layoutAvailableBalance == null) {
        break missingId;
      }

      id = R.id.messageTitle;
      MyTextView messageTitle = rootView.findViewById(id);
      if (messageTitle == null) {
        break missingId;
      }

      id = R.id.name;
      MyTextView name = rootView.findViewById(id);
      if (name == null) {
        break missingId;
      }

      id = R.id.originAmount;
      MyTextView originAmount = rootView.findViewById(id);
      if (originAmount == null) {
        break missingId;
      }

      id = R.id.paymentFee;
      MyTextView paymentFee = rootView.findViewById(id);
      if (paymentFee == null) {
        break missingId;
      }

      id = R.id.paymentSuccessLayout;
      LinearLayout paymentSuccessLayout = rootView.findViewById(id);
      if (paymentSuccessLayout == null) {
        break missingId;
      }

      id = R.id.printReceipt;
      LinearLayout printReceipt = rootView.findViewById(id);
      if (printReceipt == null) {
        break missingId;
      }

      id = R.id.ruleList;
      RecyclerView ruleList = rootView.findViewById(id);
      if (ruleList == null) {
        break missingId;
      }

      id = R.id.scrollview;
      NestedScrollView scrollview = rootView.findViewById(id);
      if (scrollview == null) {
        break missingId;
      }

      id = R.id.selectCategory;
      MyTextView selectCategory = rootView.findViewById(id);
      if (selectCategory == null) {
        break missingId;
      }

      id = R.id.selectCategoryImage;
      ImageView selectCategoryImage = rootView.findViewById(id);
      if (selectCategoryImage == null) {
        break missingId;
      }

      id = R.id.selectCategoryLayout;
      LinearLayout selectCategoryLayout = rootView.findViewById(id);
      if (selectCategoryLayout == null) {
        break missingId;
      }

      id = R.id.selectSubCategory;
      MyTextView selectSubCategory = rootView.findViewById(id);
      if (selectSubCategory == null) {
        break missingId;
      }

      id = R.id.selectSubCategoryImage;
      ImageView selectSubCategoryImage = rootView.findViewById(id);
      if (selectSubCategoryImage == null) {
        break missingId;
      }

      id = R.id.selectSubCategoryLayout;
      LinearLayout selectSubCategoryLayout = rootView.findViewById(id);
      if (selectSubCategoryLayout == null) {
        break missingId;
      }

      id = R.id.spaceView;
      MyTextView spaceView = rootView.findViewById(id);
      if (spaceView == null) {
        break missingId;
      }

      id = R.id.state;
      MyTextView state = rootView.findViewById(id);
      if (state == null) {
        break missingId;
      }

      id = R.id.total;
      MyTextView total = rootView.findViewById(id);
      if (total == null) {
        break missingId;
      }

      id = R.id.webView;
      WebView webView = rootView.findViewById(id);
      if (webView == null) {
        break missingId;
      }

      id = R.id.zip;
      MyTextView zip = rootView.findViewById(id);
      if (zip == null) {
        break missingId;
      }

      // Reached only when every lookup has succeeded; the cast throws ClassCastException if the
      // root passed in is not a LinearLayout, so no instance is created in that case.
      return new RoughBillBinding((LinearLayout) rootView, accountNumber, address,
          availableBalance, billPaymentText, billerName, btnPrevious, btnPrintReceipt,
          btnSendMoney, btnViewTransactionHistory, city, confirmationLayout, defaultLayout,
          deliveryOption, destinationAmount, binding_header, layoutAvailableBalance,
          messageTitle, name, originAmount, paymentFee, paymentSuccessLayout, printReceipt,
          ruleList, scrollview, selectCategory, selectCategoryImage, selectCategoryLayout,
          selectSubCategory, selectSubCategoryImage, selectSubCategoryLayout, spaceView, state,
          total, webView, zip);
    }
    // Converts the numeric id into its full resource name, in the form package:type/entry, so the
    // message names the view; for example, when only zip is missing, the name ends in id/zip.
    String missingId = rootView.getResources().getResourceName(id);
    // Throwing here makes a layout that lacks a required view fail at binding time, instead of
    // leaving a null field to fail later where it is used.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
