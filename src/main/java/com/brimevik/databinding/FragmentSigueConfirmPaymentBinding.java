/*
 * Gives typed access to the views of the fragment_sigue_confirm_payment layout, so callers look
 * each view up once. Either inflate method inflates the layout, optionally adds it to a parent,
 * and passes the root to bind. bind looks up each required view by id in a fixed order and calls
 * the private constructor only if every lookup succeeds. If any view is absent, bind throws a
 * NullPointerException that names the first missing id in that order. All fields are final and set
 * once, so a binding never changes after it is built.
 */
package com.brimevik.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatCheckBox;
import androidx.viewbinding.ViewBinding;

import com.brimevik.R;
import com.brimevik.customui.MyButton;
import com.brimevik.customui.MyTextView;

/**
 * Instances come only from bind, because the constructor is private, so every non-null field
 * really is filled once an instance exists; header is a nested binding rather than a plain view.
 */
public final class FragmentSigueConfirmPaymentBinding implements ViewBinding {
  /**
   * Kept private and exposed through getRoot; when built by bind it is the same object as
   * lvCancelFragment.
   */
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final AppCompatCheckBox chkAgreement;

  @NonNull
  public final MyTextView exchangeMessage;

  /**
   * A nested binding built in bind from the view with id header; reach the header's own child
   * views through this object rather than through findViewById on the root.
   */
  @NonNull
  public final InflateHeaderWithTitleBinding header;

  /**
   * Not found by id: bind assigns the root itself here, so this and getRoot() return one object,
   * and a listener or visibility change made through one applies to the other.
   */
  @NonNull
  public final LinearLayout lvCancelFragment;

  @NonNull
  public final LinearLayout lvLogo;

  @NonNull
  public final MyTextView payerName;

  @NonNull
  public final MyTextView recipientCountry;

  @NonNull
  public final MyTextView recipientExchangeRate;

  @NonNull
  public final MyTextView recipientForeignFees;

  @NonNull
  public final MyTextView recipientForeignTaxes;

  @NonNull
  public final MyTextView recipientForeignTransferAmount;

  @NonNull
  public final MyTextView recipientLocationName;

  @NonNull
  public final MyTextView recipientMobilePhone;

  @NonNull
  public final MyTextView recipientName;

  @NonNull
  public final MyTextView recipientOtherTransferFees;

  @NonNull
  public final MyTextView recipientPaymentMethod;

  @NonNull
  public final MyTextView recipientPhone;

  @NonNull
  public final MyTextView recipientTotalAmountReceived;

  @NonNull
  public final MyTextView recipientTotalRecipient;

  @NonNull
  public final MyTextView recipientTransferAmount;

  @NonNull
  public final MyTextView recipientTransferFees;

  @NonNull
  public final MyTextView recipientTransferTaxes;

  @NonNull
  public final MyTextView tvAgreementText;

  @NonNull
  public final MyButton tvConfirm;

  @NonNull
  public final MyButton tvPrevious;

  @NonNull
  public final MyTextView tvtitle;

  @NonNull
  public final TextView txtCurrentBal;

  /**
   * Assigns its arguments without checks, relying on bind to have proved each one non-null; keep
   * the parameter order in step with the call in bind.
   */
  private FragmentSigueConfirmPaymentBinding(@NonNull LinearLayout rootView,
      @NonNull AppCompatCheckBox chkAgreement, @NonNull MyTextView exchangeMessage,
      @NonNull InflateHeaderWithTitleBinding header, @NonNull LinearLayout lvCancelFragment,
      @NonNull LinearLayout lvLogo, @NonNull MyTextView payerName,
      @NonNull MyTextView recipientCountry, @NonNull MyTextView recipientExchangeRate,
      @NonNull MyTextView recipientForeignFees, @NonNull MyTextView recipientForeignTaxes,
      @NonNull MyTextView recipientForeignTransferAmount,
      @NonNull MyTextView recipientLocationName, @NonNull MyTextView recipientMobilePhone,
      @NonNull MyTextView recipientName, @NonNull MyTextView recipientOtherTransferFees,
      @NonNull MyTextView recipientPaymentMethod, @NonNull MyTextView recipientPhone,
      @NonNull MyTextView recipientTotalAmountReceived,
      @NonNull MyTextView recipientTotalRecipient, @NonNull MyTextView recipientTransferAmount,
      @NonNull MyTextView recipientTransferFees, @NonNull MyTextView recipientTransferTaxes,
      @NonNull MyTextView tvAgreementText, @NonNull MyButton tvConfirm,
      @NonNull MyButton tvPrevious, @NonNull MyTextView tvtitle, @NonNull TextView txtCurrentBal) {
    this.rootView = rootView;
    this.chkAgreement = chkAgreement;
    this.exchangeMessage = exchangeMessage;
    this.header = header;
    this.lvCancelFragment = lvCancelFragment;
    this.lvLogo = lvLogo;
    this.payerName = payerName;
    this.recipientCountry = recipientCountry;
    this.recipientExchangeRate = recipientExchangeRate;
    this.recipientForeignFees = recipientForeignFees;
    this.recipientForeignTaxes = recipientForeignTaxes;
    this.recipientForeignTransferAmount = recipientForeignTransferAmount;
    this.recipientLocationName = recipientLocationName;
    this.recipientMobilePhone = recipientMobilePhone;
    this.recipientName = recipientName;
    this.recipientOtherTransferFees = recipientOtherTransferFees;
    this.recipientPaymentMethod = recipientPaymentMethod;
    this.recipientPhone = recipientPhone;
    this.recipientTotalAmountReceived = recipientTotalAmountReceived;
    this.recipientTotalRecipient = recipientTotalRecipient;
    this.recipientTransferAmount = recipientTransferAmount;
    this.recipientTransferFees = recipientTransferFees;
    this.recipientTransferTaxes = recipientTransferTaxes;
    this.tvAgreementText = tvAgreementText;
    this.tvConfirm = tvConfirm;
    this.tvPrevious = tvPrevious;
    this.tvtitle = tvtitle;
    this.txtCurrentBal = txtCurrentBal;
  }

  /**
   * The covariant return type narrows ViewBinding's View to LinearLayout, so callers get the root
   * without a cast.
   */
  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  /**
   * With no parent the inflater has nothing to build LayoutParams from, so the root's layout_
   * attributes are not applied until the caller adds the view with its own parameters.
   */
  @NonNull
  public static FragmentSigueConfirmPaymentBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentSigueConfirmPaymentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passes false so the inflater never attaches by itself; a non-null parent still shapes the
    // root's LayoutParams, and the addView below does the attaching.
    View root = inflater.inflate(R.layout.fragment_sigue_confirm_payment, parent, false);
    // Precondition: attachToParent set to true needs a non-null parent, or parent.addView throws
    // NullPointerException.
    if (attachToParent) {
      parent.addView(root);
    }
    // Binding runs after attachment, so if a view is missing, bind throws while the root is
    // already added to the parent.
    return bind(root);
  }

  /**
   * Works on any inflated hierarchy whose root is a LinearLayout holding every required id; a root
   * of another type fails with ClassCastException once the lookups reach the cast below the header
   * check.
   */
  @NonNull
  public static FragmentSigueConfirmPaymentBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first required view that is missing.
    int id;
    // Each break jumps to the error path with id still holding the value that failed; the return
    // inside is reached only when all lookups found a view. For example, if chk_agreement and
    // exchangeMessage resolve but header does not, id equals R.id.header at the break and no later
    // lookup runs.
    missingId: {
      id = R.id.chk_agreement;
      // findViewById is generic, so a view with this id but a class other than AppCompatCheckBox
      // throws ClassCastException at this assignment instead of failing the null check.
      AppCompatCheckBox chkAgreement = rootView.findViewById(id);
      if (chkAgreement == null) {
        break missingId;
      }

      id = R.id.exchangeMessage;
      MyTextView exchangeMessage = rootView.findViewById(id);
      if (exchangeMessage == null) {
        break missingId;
      }

      id = R.id.header;
      // Fetched as a plain View because the nested binding class, not this one, knows the header's
      // type.
      View header = rootView.findViewById(id);
      if (header == null) {
        break missingId;
      }
      // Called only after the null check, so the nested bind never receives null from here.
      InflateHeaderWithTitleBinding headerBinding = InflateHeaderWithTitleBinding.bind(header);

      // The root layout itself is the cancel-fragment container.
      LinearLayout lvCancelFragment = (LinearLayout) rootView;

      id = R.id.lv_logo;
      LinearLayout lvLogo = rootView.findViewById(id);
      if (lvLogo == null) {
        break missingId;
      }

      id = R.id.payerName;
      MyTextView payerName = rootView.findViewById(id);
      if (payerName == null) {
        break missingId;
      }

      id = R.id.recipientCountry;
      MyTextView recipientCountry = rootView.findViewById(id);
      if (recipientCountry == null) {
        break missingId;
      }

      id = R.id.recipientExchangeRate;
      MyTextView recipientExchangeRate = rootView.findViewById(id);
      if (recipientExchangeRate == null) {
        break missingId;
      }

      id = R.id.recipientForeignFees;
      MyTextView recipientForeignFees = rootView.findViewById(id);
      if (recipientForeignFees == null) {
        break missingId;
      }

      id = R.id.recipientForeignTaxes;
      MyTextView recipientForeignTaxes = rootView.findViewById(id);
      if (recipientForeignTaxes == null) {
        break missingId;
      }

      id = R.id.recipientForeignTransferAmount;
      MyTextView recipientForeignTransferAmount = rootView.findViewById(id);
      if (recipientForeignTransferAmount == null) {
        break missingId;
      }

      id = R.id.recipientLocationName;
      MyTextView recipientLocationName = rootView.findViewById(id);
      if (recipientLocationName == null) {
        break missingId;
      }

      id = R.id.recipientMobilePhone;
      MyTextView recipientMobilePhone = rootView.findViewById(id);
      if (recipientMobilePhone == null) {
        break missingId;
      }

      id = R.id.recipientName;
      MyTextView recipientName = rootView.findViewById(id);
      if (recipientName == null) {
        break missingId;
      }

      id = R.id.recipientOtherTransferFees;
      MyTextView recipientOtherTransferFees = rootView.findViewById(id);
      if (recipientOtherTransferFees == null) {
        break missingId;
      }

      id = R.id.recipientPaymentMethod;
      MyTextView recipientPaymentMethod = rootView.findViewById(id);
      if (recipientPaymentMethod == null) {
        break missingId;
      }

      id = R.id.recipientPhone;
      MyTextView recipientPhone = rootView.findViewById(id);
      if (recipientPhone == null) {
        break missingId;
      }

      id = R.id.recipientTotalAmountReceived;
      MyTextView recipientTotalAmountReceived = rootView.findViewById(id);
      if (recipientTotalAmountReceived == null) {
        break missingId;
      }

      id = R.id.recipientTotalRecipient;
      MyTextView recipientTotalRecipient = rootView.findViewById(id);
      if (recipientTotalRecipient == null) {
        break missingId;
      }

      id = R.id.recipientTransferAmount;
      MyTextView recipientTransferAmount = rootView.findViewById(id);
      if (recipientTransferAmount == null) {
        break missingId;
      }

      id = R.id.recipientTransferFees;
      MyTextView recipientTransferFees = rootView.findViewById(id);
      if (recipientTransferFees == null) {
        break missingId;
      }

      id = R.id.recipientTransferTaxes;
      MyTextView recipientTransferTaxes = rootView.findViewById(id);
      if (recipientTransferTaxes == null) {
        break missingId;
      }

      id = R.id.tv_agreement_text;
      MyTextView tvAgreementText = rootView.findViewById(id);
      if (tvAgreementText == null) {
        break missingId;
      }

      id = R.id.tvConfirm;
      MyButton tvConfirm = rootView.findViewById(id);
      if (tvConfirm == null) {
        break missingId;
      }

      id = R.id.tvPrevious;
      MyButton tvPrevious = rootView.findViewById(id);
      if (tvPrevious == null) {
        break missingId;
      }

      id = R.id.tvtitle;
      MyTextView tvtitle = rootView.findViewById(id);
      if (tvtitle == null) {
        break missingId;
      }

      // The last lookup; reaching the return below means every one of the required ids resolved.
      id = R.id.txt_currentBal;
      TextView txtCurrentBal = rootView.findViewById(id);
      if (txtCurrentBal == null) {
        break missingId;
      }

      // rootView is passed twice, as the root and as lvCancelFragment. Most arguments share the
      // type MyTextView, so swapping two still compiles but wires the wrong views; the order must
      // match the constructor exactly.
      return new FragmentSigueConfirmPaymentBinding((LinearLayout) rootView, chkAgreement,
          exchangeMessage, headerBinding, lvCancelFragment, lvLogo, payerName, recipientCountry,
          recipientExchangeRate, recipientForeignFees, recipientForeignTaxes,
          recipientForeignTransferAmount, recipientLocationName, recipientMobilePhone,
          recipientName, recipientOtherTransferFees, recipientPaymentMethod, recipientPhone,
          recipientTotalAmountReceived, recipientTotalRecipient, recipientTransferAmount,
          recipientTransferFees, recipientTransferTaxes, tvAgreementText, tvConfirm, tvPrevious,
          tvtitle, txtCurrentBal);
    }
    // Reached only through a break. getResourceName turns the numeric id into its
    // package:type/entry form, so a missing header yields a message ending in id/header; an id
    // unknown to these resources makes it throw Resources.NotFoundException instead.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
