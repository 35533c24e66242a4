/*
 * Wraps an inflated request-fund dialog layout, whose root is a RelativeLayout, and exposes 37 of
 * its child views as typed final fields. Callers either call inflate, which loads
 * R.layout.dialog_request_fund and then binds it, or call bind on a view hierarchy they already
 * hold. bind looks up every required id in a fixed order and builds the object only after all of
 * them are found, so a returned binding never holds a null field. The first lookup that returns
 * null stops the search and raises a NullPointerException naming that id. Nothing is cached or
 * shared between instances, and each bind call searches the given tree again.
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
import androidx.viewbinding.ViewBinding;

import com.airbnb.lottie.LottieAnimationView;
import com.brimevik.R;
import com.brimevik.customui.MyButton;
import com.brimevik.customui.MyTextView;

public final class DialogRequestFundBinding implements ViewBinding {
  /**
   * Kept private and reached through getRoot, which returns it typed as RelativeLayout rather than
   * plain View. It is the same object that was passed to bind.
   */
  @NonNull
  private final RelativeLayout rootView;

  /**
   * Typed as LottieAnimationView, so callers can use the animation API on it without casting. bind
   * fails if no view carries this id.
   */
  @NonNull
  public final LottieAnimationView animationView;

  @NonNull
  public final MyTextView cardType;

  @NonNull
  public final MyTextView confirmationTitle;

  @NonNull
  public final MyTextView fromDetails;

  @NonNull
  public final MyTextView headingName;

  @NonNull
  public final ImageView imgClose;

  /**
   * The lv-prefixed fields are LinearLayout containers, typed so callers can change the visibility
   * or children of a whole group. The tv-prefixed text views next to them are separate fields with
   * their own ids.
   */
  @NonNull
  public final LinearLayout lvAccountNumber;

  @NonNull
  public final LinearLayout lvBankMessage;

  @NonNull
  public final LinearLayout lvCardCharged;

  @NonNull
  public final LinearLayout lvDialogs;

  @NonNull
  public final LinearLayout lvLoadUSD;

  @NonNull
  public final LinearLayout lvLoadfee;

  @NonNull
  public final LinearLayout lvProduct;

  @NonNull
  public final LinearLayout lvProvider;

  @NonNull
  public final LinearLayout lvRouting;

  @NonNull
  public final LinearLayout lvTypeAccount;

  @NonNull
  public final MyTextView mobileNumber;

  @NonNull
  public final MyTextView requestedAmount;

  @NonNull
  public final MyTextView showMobileNumber;

  @NonNull
  public final MyTextView toDetails;

  @NonNull
  public final MyTextView trnInfo;

  @NonNull
  public final MyTextView tvAccountNumber;

  /**
   * Typed as MyButton, as is tvOK, while every other tv-prefixed field is a MyTextView. If the
   * layout changes either view's type, the implicit cast in bind throws a ClassCastException.
   */
  @NonNull
  public final MyButton tvCancel;

  @NonNull
  public final MyTextView tvCardCharged;

  @NonNull
  public final MyTextView tvCardChargedTitle;

  @NonNull
  public final MyTextView tvLoadUSD;

  @NonNull
  public final MyTextView tvLoadfee;

  @NonNull
  public final MyButton tvOK;

  @NonNull
  public final MyTextView tvProduct;

  @NonNull
  public final MyTextView tvProductTitle;

  @NonNull
  public final MyTextView tvProvider;

  @NonNull
  public final MyTextView tvProviderTitle;

  @NonNull
  public final MyTextView tvRoutingNumber;

  @NonNull
  public final MyTextView tvSecurityDeposit;

  @NonNull
  public final MyTextView tvTypeAccount;

  @NonNull
  public final MyTextView tvcontinue;

  @NonNull
  public final MyTextView tvreturn;

  /**
   * Private, so bind is the only way to build an instance. This keeps the non-null annotations
   * true, because the constructor runs only after every lookup has returned a view.
   */
  private DialogRequestFundBinding(@NonNull RelativeLayout rootView,
      @NonNull LottieAnimationView animationView, @NonNull MyTextView cardType,
      @NonNull MyTextView confirmationTitle, @NonNull MyTextView fromDetails,
      @NonNull MyTextView headingName, @NonNull ImageView imgClose,
      @NonNull LinearLayout lvAccountNumber, @NonNull LinearLayout lvBankMessage,
      @NonNull LinearLayout lvCardCharged, @NonNull LinearLayout lvDialogs,
      @NonNull LinearLayout lvLoadUSD, @NonNull LinearLayout lvLoadfee,
      @NonNull LinearLayout lvProduct, @NonNull LinearLayout lvProvider,
      @NonNull LinearLayout lvRouting, @NonNull LinearLayout lvTypeAccount,
      @NonNull MyTextView mobileNumber, @NonNull MyTextView requestedAmount,
      @NonNull MyTextView showMobileNumber, @NonNull MyTextView toDetails,
      @NonNull MyTextView trnInfo, @NonNull MyTextView tvAccountNumber,
      @NonNull MyButton tvCancel, @NonNull MyTextView tvCardCharged,
      @NonNull MyTextView tvCardChargedTitle, @NonNull MyTextView tvLoadUSD,
      @NonNull MyTextView tvLoadfee, @NonNull MyButton tvOK, @NonNull MyTextView tvProduct,
      @NonNull MyTextView tvProductTitle, @NonNull MyTextView tvProvider,
      @NonNull MyTextView tvProviderTitle, @NonNull MyTextView tvRoutingNumber,
      @NonNull MyTextView tvSecurityDeposit, @NonNull MyTextView tvTypeAccount,
      @NonNull MyTextView tvcontinue, @NonNull MyTextView tvreturn) {
    this.rootView = rootView;
    this.animationView = animationView;
    this.cardType = cardType;
    this.confirmationTitle = confirmationTitle;
    this.fromDetails = fromDetails;
    this.headingName = headingName;
    this.imgClose = imgClose;
    this.lvAccountNumber = lvAccountNumber;
    this.lvBankMessage = lvBankMessage;
    this.lvCardCharged = lvCardCharged;
    this.lvDialogs = lvDialogs;
    this.lvLoadUSD = lvLoadUSD;
    this.lvLoadfee = lvLoadfee;
    this.lvProduct = lvProduct;
    this.lvProvider = lvProvider;
    this.lvRouting = lvRouting;
    this.lvTypeAccount = lvTypeAccount;
    this.mobileNumber = mobileNumber;
    this.requestedAmount = requestedAmount;
    this.showMobileNumber = showMobileNumber;
    this.toDetails = toDetails;
    this.trnInfo = trnInfo;
    this.tvAccountNumber = tvAccountNumber;
    this.tvCancel = tvCancel;
    this.tvCardCharged = tvCardCharged;
    this.tvCardChargedTitle = tvCardChargedTitle;
    this.tvLoadUSD = tvLoadUSD;
    this.tvLoadfee = tvLoadfee;
    this.tvOK = tvOK;
    this.tvProduct = tvProduct;
    this.tvProductTitle = tvProductTitle;
    this.tvProvider = tvProvider;
    this.tvProviderTitle = tvProviderTitle;
    this.tvRoutingNumber = tvRoutingNumber;
    this.tvSecurityDeposit = tvSecurityDeposit;
    this.tvTypeAccount = tvTypeAccount;
    this.tvcontinue = tvcontinue;
    this.tvreturn = tvreturn;
  }

  /**
   * Satisfies ViewBinding with a narrower return type, so callers get the RelativeLayout root
   * without a cast.
   */
  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  /**
   * Passes a null parent, so the XML layout_ attributes on the root are not turned into layout
   * params; the caller must size or place the root itself.
   */
  @NonNull
  public static DialogRequestFundBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * When attachToParent is true, parent must be non-null, because the code calls parent.addView on
   * it directly. When attachToParent is false, parent may be null and only serves to create layout
   * params for the root.
   */
  @NonNull
  public static DialogRequestFundBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Always passes false as attachToRoot, so LayoutInflater returns the layout's own root instead
    // of the parent. bind needs that root; passing true would hand it the parent, and the cast and
    // lookups would then act on the wrong view.
    View root = inflater.inflate(R.layout.dialog_request_fund, parent, false);
    // Attaching by hand after inflating keeps the parent-derived layout params from the call above
    // and still returns the inflated root.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Searches rootView and its descendants through findViewById, so rootView must be the
   * dialog_request_fund root or a tree with the same ids. The cast at the return also requires it
   * to be a RelativeLayout.
   */
  @NonNull
  public static DialogRequestFundBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    // The labeled block lets any failed lookup skip the construction and jump to the error path
    // below with a single break, instead of nesting 37 conditions.
    missingId: {
      // id is assigned before each lookup so that, after a break, it still holds the id that was
      // not found. The error message relies on this order.
      id = R.id.animation_view;
      // findViewById checks rootView itself and then searches its children depth-first, returning
      // the first view whose id matches.
      LottieAnimationView animationView = rootView.findViewById(id);
      // Lookups run in the listed order and the first null ends the search. For example, if only
      // tvOK were absent, the 27 lookups before it succeed, id is left at R.id.tvOK, and the
      // exception names that id.
      if (animationView == null) {
        break missingId;
      }

      id = R.id.cardType;
      MyTextView cardType = rootView.findViewById(id);
      if (cardType == null) {
        break missingId;
      }

      id = R.id.confirmationTitle;
      MyTextView confirmationTitle = rootView.findViewById(id);
      if (confirmationTitle == null) {
        break missingId;
      }

      id = R.id.fromDetails;
      MyTextView fromDetails = rootView.findViewById(id);
      if (fromDetails == null) {
        break missingId;
      }

      id = R.id.headingName;
      MyTextView headingName = rootView.findViewById(id);
      if (headingName == null) {
        break missingId;
      }

      id = R.id.img_close;
      ImageView imgClose = rootView.findViewById(id);
      if (imgClose == null) {
        break missingId;
      }

      id = R.id.lv_accountNumber;
      LinearLayout lvAccountNumber = rootView.findViewById(id);
      if (lvAccountNumber == null) {
        break missingId;
      }

      id = R.id.lv_bankMessage;
      LinearLayout lvBankMessage = rootView.findViewById(id);
      if (lvBankMessage == null) {
        break missingId;
      }

      id = R.id.lvCardCharged;
      LinearLayout lvCardCharged = rootView.findViewById(id);
      if (lvCardCharged == null) {
        break missingId;
      }

      id = R.id.lv_dialogs;
      LinearLayout lvDialogs = rootView.findViewById(id);
      if (lvDialogs == null) {
        break missingId;
      }

      id = R.id.lvLoadUSD;
      LinearLayout lvLoadUSD = rootView.findViewById(id);
      if (lvLoadUSD == null) {
        break missingId;
      }

      id = R.id.lvLoadfee;
      LinearLayout lvLoadfee = rootView.findViewById(id);
      if (lvLoadfee == null) {
        break missingId;
      }

      id = R.id.lvProduct;
      LinearLayout lvProduct = rootView.findViewById(id);
      if (lvProduct == null) {
        break missingId;
      }

      id = R.id.lvProvider;
      LinearLayout lvProvider = rootView.findViewById(id);
      if (lvProvider == null) {
        break missingId;
      }

      id = R.id.lv_routing;
      LinearLayout lvRouting = rootView.findViewById(id);
      if (lvRouting == null) {
        break missingId;
      }

      id = R.id.lv_typeAccount;
      LinearLayout lvTypeAccount = rootView.findViewById(id);
      if (lvTypeAccount == null) {
        break missingId;
      }

      id = R.id.mobileNumber;
      MyTextView mobileNumber = rootView.findViewById(id);
      if (mobileNumber == null) {
        break missingId;
      }

      id = R.id.requestedAmount;
      MyTextView requestedAmount = rootView.findViewById(id);
      if (requestedAmount == null) {
        break missingId;
      }

      id = R.id.showMobileNumber;
      MyTextView showMobileNumber = rootView.findViewById(id);
      if (showMobileNumber == null) {
        break missingId;
      }

      id = R.id.toDetails;
      MyTextView toDetails = rootView.findViewById(id);
      if (toDetails == null) {
        break missingId;
      }

      id = R.id.trnInfo;
      MyTextView trnInfo = rootView.findViewById(id);
      if (trnInfo == null) {
        break missingId;
      }

      id = R.id.tv_accountNumber;
      MyTextView tvAccountNumber = rootView.findViewById(id);
      if (tvAccountNumber == null) {
        break missingId;
      }

      id = R.id.tvCancel;
      MyButton tvCancel = rootView.findViewById(id);
      if (tvCancel == null) {
        break missingId;
      }

      id = R.id.tvCardCharged;
      MyTextView tvCardCharged = rootView.findViewById(id);
      if (tvCardCharged == null) {
        break missingId;
      }

      id = R.id.tvCardChargedTitle;
      MyTextView tvCardChargedTitle = rootView.findViewById(id);
      if (tvCardChargedTitle == null) {
        break missingId;
      }

      id = R.id.tvLoadUSD;
      MyTextView tvLoadUSD = rootView.findViewById(id);
      if (tvLoadUSD == null) {
        break missingId;
      }

      id = R.id.tvLoadfee;
      MyTextView tvLoadfee = rootView.findViewById(id);
      if (tvLoadfee == null) {
        break missingId;
      }

      id = R.id.tvOK;
      MyButton tvOK = rootView.findViewById(id);
      if (tvOK == null) {
        break missingId;
      }

      id = R.id.tvProduct;
      MyTextView tvProduct = rootView.findViewById(id);
      if (tvProduct == null) {
        break missingId;
      }

      id = R.id.tvProductTitle;
      MyTextView tvProductTitle = rootView.findViewById(id);
      if (tvProductTitle == null) {
        break missingId;
      }

      id = R.id.tvProvider;
      MyTextView tvProvider = rootView.findViewById(id);
      if (tvProvider == null) {
        break missingId;
      }

      id = R.id.tvProviderTitle;
      MyTextView tvProviderTitle = rootView.findViewById(id);
      if (tvProviderTitle == null) {
        break missingId;
      }

      id = R.id.tv_routingNumber;
      MyTextView tvRoutingNumber = rootView.findViewById(id);
      if (tvRoutingNumber == null) {
        break missingId;
      }

      id = R.id.tvSecurityDeposit;
      MyTextView tvSecurityDeposit = rootView.findViewById(id);
      if (tvSecurityDeposit == null) {
        break missingId;
      }

      id = R.id.tv_typeAccount;
      MyTextView tvTypeAccount = rootView.findViewById(id);
      if (tvTypeAccount == null) {
        break missingId;
      }

      id = R.id.tvcontinue;
      MyTextView tvcontinue = rootView.findViewById(id);
      if (tvcontinue == null) {
        break missingId;
      }

      // This is the last required lookup, so reaching the return below means all 37 views were
      // found.
      id = R.id.tvreturn;
      MyTextView tvreturn = rootView.findViewById(id);
      if (tvreturn == null) {
        break missingId;
      }

      // This cast throws a ClassCastException if the layout's root is not a RelativeLayout, the
      // type that getRoot declares.
      return new DialogRequestFundBinding((RelativeLayout) rootView, animationView, cardType,
          confirmationTitle, fromDetails, headingName, imgClose, lvAccountNumber, lvBankMessage,
          lvCardCharged, lvDialogs, lvLoadUSD, lvLoadfee, lvProduct, lvProvider, lvRouting,
          lvTypeAccount, mobileNumber, requestedAmount, showMobileNumber, toDetails, trnInfo,
          tvAccountNumber, tvCancel, tvCardCharged, tvCardChargedTitle, tvLoadUSD, tvLoadfee, tvOK,
          tvProduct, tvProductTitle, tvProvider, tvProviderTitle, tvRoutingNumber, tvSecurityDeposit,
          tvTypeAccount, tvcontinue, tvreturn);
    }
    // Converts the numeric id into its resource name, of the form package:id/entry, so the message
    // names the layout id instead of a raw integer. getResources().getResourceName itself throws
    // if the resources do not know the id.
    String missingId = rootView.getResources().getResourceName(id);
    // Callers of bind receive this NullPointerException carrying the missing id's name, and a
    // partly filled binding is never returned.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
