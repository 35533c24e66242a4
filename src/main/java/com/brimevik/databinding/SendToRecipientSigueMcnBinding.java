/*
 * Binds the views of the send_to_recipient_sigue_mcn layout to typed final fields, so callers
 * reach them without repeated id lookups. The inflate methods create the view tree from that
 * layout resource and hand its root to bind. bind finds each required child by id, wraps the
 * included header in its own binding and passes everything to the private constructor. bind either
 * returns an instance whose fields are all set and non-null, or throws at the first absent view.
 * getRoot exposes the root LinearLayout so a caller can place it on screen.
 */
package com.brimevik.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.RadioButton;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.brimevik.R;
import com.brimevik.customui.MyButton;
import com.brimevik.customui.MyTextView;

public final class SendToRecipientSigueMcnBinding implements ViewBinding {
  /**
   * Holds the same object as lvExistingFragment, because bind passes the root view for both
   * arguments.
   */
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final MyButton btnBack;

  @NonNull
  public final MyButton btnSendTorecipient;

  @NonNull
  public final MyTextView currency;

  @NonNull
  public final MyTextView delivery;

  /**
   * A nested binding rather than a view; the header's own children are reached through it.
   */
  @NonNull
  public final InflateHeaderWithTitleBinding header;

  /**
   * Never looked up by id: bind assigns the cast root here, so this field and getRoot() return the
   * same LinearLayout.
   */
  @NonNull
  public final LinearLayout lvExistingFragment;

  @NonNull
  public final LinearLayout lvLogo;

  @NonNull
  public final MyTextView newTransferAmount;

  @NonNull
  public final MyTextView paymentMethod;

  @NonNull
  public final MyTextView paymentNetwork;

  @NonNull
  public final MyTextView printReciept;

  @NonNull
  public final MyButton proceedTransfer;

  @NonNull
  public final RadioButton radioSelect;

  @NonNull
  public final MyTextView receivers;

  @NonNull
  public final MyTextView recipientCurrency;

  @NonNull
  public final MyTextView recipientName;

  @NonNull
  public final MyTextView sendingCurrency;

  @NonNull
  public final MyTextView totalCost;

  @NonNull
  public final MyTextView tranferAmount;

  @NonNull
  public final LinearLayout transaction;

  @NonNull
  public final MyTextView transactionDate;

  @NonNull
  public final MyTextView transactionNumber;

  @NonNull
  public final MyTextView transactionStatus;

  @NonNull
  public final MyTextView transferFee;

  @NonNull
  public final MyTextView tvtitle;

  /**
   * A plain TextView, unlike most text fields here; the declared type must match the layout
   * element, or the assignment from findViewById throws ClassCastException.
   */
  @NonNull
  public final TextView txtCurrentBal;

  /**
   * Private, and called only from bind, so every instance is built from views that bind has
   * already checked for null.
   */
  private SendToRecipientSigueMcnBinding(@NonNull LinearLayout rootView, @NonNull MyButton btnBack,
      @NonNull MyButton btnSendTorecipient, @NonNull MyTextView currency,
      @NonNull MyTextView delivery, @NonNull InflateHeaderWithTitleBinding header,
      @NonNull LinearLayout lvExistingFragment, @NonNull LinearLayout lvLogo,
      @NonNull MyTextView newTransferAmount, @NonNull MyTextView paymentMethod,
      @NonNull MyTextView paymentNetwork, @NonNull MyTextView printReciept,
      @NonNull MyButton proceedTransfer, @NonNull RadioButton radioSelect,
      @NonNull MyTextView receivers, @NonNull MyTextView recipientCurrency,
      @NonNull MyTextView recipientName, @NonNull MyTextView sendingCurrency,
      @NonNull MyTextView totalCost, @NonNull MyTextView tranferAmount,
      @NonNull LinearLayout transaction, @NonNull MyTextView transactionDate,
      @NonNull MyTextView transactionNumber, @NonNull MyTextView transactionStatus,
      @NonNull MyTextView transferFee, @NonNull MyTextView tvtitle, @NonNull TextView txtCurrentBal) {
    this.rootView = rootView;
    this.btnBack = btnBack;
    this.btnSendTorecipient = btnSendTorecipient;
    this.currency = currency;
    this.delivery = delivery;
    this.header = header;
    this.lvExistingFragment = lvExistingFragment;
    this.lvLogo = lvLogo;
    this.newTransferAmount = newTransferAmount;
    this.paymentMethod = paymentMethod;
    this.paymentNetwork = paymentNetwork;
    this.printReciept = printReciept;
    this.proceedTransfer = proceedTransfer;
    this.radioSelect = radioSelect;
    this.receivers = receivers;
    this.recipientCurrency = recipientCurrency;
    this.recipientName = recipientName;
    this.sendingCurrency = sendingCurrency;
    this.totalCost = totalCost;
    this.tranferAmount = tranferAmount;
    this.transaction = transaction;
    this.transactionDate = transactionDate;
    this.transactionNumber = transactionNumber;
    this.transactionStatus = transactionStatus;
    this.transferFee = transferFee;
    this.tvtitle = tvtitle;
    this.txtCurrentBal = txtCurrentBal;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    // Narrows ViewBinding's return type to LinearLayout through a covariant override, so callers
    // need no cast.
    return rootView;
  }

  @NonNull
  public static SendToRecipientSigueMcnBinding inflate(@NonNull LayoutInflater inflater) {
    // Passes no parent and no attachment, so the returned root is detached and has no parent to
    // generate layout parameters from.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static SendToRecipientSigueMcnBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passes false as attachToRoot even when attaching, so the inflater returns the layout's own
    // root, which bind needs, rather than the parent. The parent, if given, still supplies the
    // root's layout parameters.
    View root = inflater.inflate(R.layout.send_to_recipient_sigue_mcn, parent, false);
    // Callers passing true must supply a parent, since addView is called on it directly.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static SendToRecipientSigueMcnBinding bind(@NonNull View rootView) {
    // Look up each required view in turn; the first missing one is reported by its resource name.
    int id;
    // Any break leaves this labeled block, skipping the final return and reaching the name lookup
    // below; id then still holds the id whose lookup just failed.
    missingId: {
      id = R.id.btnBack;
      MyButton btnBack = rootView.findViewById(id);
      if (btnBack == null) {
        break missingId;
      }

      id = R.id.btnSendTorecipient;
      MyButton btnSendTorecipient = rootView.findViewById(id);
      if (btnSendTorecipient == null) {
        break missingId;
      }

      id = R.id.currency;
      MyTextView currency = rootView.findViewById(id);
      if (currency == null) {
        break missingId;
      }

      id = R.id.delivery;
      MyTextView delivery = rootView.findViewById(id);
      if (delivery == null) {
        break missingId;
      }

      // The header is found as a plain View and handed to the header binding's own bind, which
      // resolves the header's inner children.
      id = R.id.header;
      View header = rootView.findViewById(id);
      if (header == null) {
        break missingId;
      }
      InflateHeaderWithTitleBinding headerBinding = InflateHeaderWithTitleBinding.bind(header);

      // Casts the root itself instead of searching for a child. A root that is not a LinearLayout
      // throws ClassCastException here, before the remaining lookups run.
      LinearLayout lvExistingFragment = (LinearLayout) rootView;

      // Lookups run in field order, and id is reassigned before each one. For example, if lv_logo
      // is absent, the break happens with id equal to R.id.lv_logo, and the error names that
      // resource even when later views are also absent.
      id = R.id.lv_logo;
      LinearLayout lvLogo = rootView.findViewById(id);
      if (lvLogo == null) {
        break missingId;
      }

      id = R.id.newTransferAmount;
      MyTextView newTransferAmount = rootView.findViewById(id);
      if (newTransferAmount == null) {
        break missingId;
      }

      id = R.id.paymentMethod;
      MyTextView paymentMethod = rootView.findViewById(id);
      if (paymentMethod == null) {
        break missingId;
      }

      id = R.id.paymentNetwork;
      MyTextView paymentNetwork = rootView.findViewById(id);
      if (paymentNetwork == null) {
        break missingId;
      }

      id = R.id.print_reciept;
      MyTextView printReciept = rootView.findViewById(id);
      if (printReciept == null) {
        break missingId;
      }

      id = R.id.proceedTransfer;
      MyButton proceedTransfer = rootView.findViewById(id);
      if (proceedTransfer == null) {
        break missingId;
      }

      id = R.id.radio_select;
      RadioButton radioSelect = rootView.findViewById(id);
      if (radioSelect == null) {
        break missingId;
      }

      id = R.id.receivers;
      MyTextView receivers = rootView.findViewById(id);
      if (receivers == null) {
        break missingId;
      }

      id = R.id.recipientCurrency;
      MyTextView recipientCurrency = rootView.findViewById(id);
      if (recipientCurrency == null) {
        break missingId;
      }

      id = R.id.recipientName;
      MyTextView recipientName = rootView.findViewById(id);
      if (recipientName == null) {
        break missingId;
      }

      id = R.id.sendingCurrency;
      MyTextView sendingCurrency = rootView.findViewById(id);
      if (sendingCurrency == null) {
        break missingId;
      }

      id = R.id.totalCost;
      MyTextView totalCost = rootView.findViewById(id);
      if (totalCost == null) {
        break missingId;
      }

      id = R.id.tranferAmount;
      MyTextView tranferAmount = rootView.findViewById(id);
      if (tranferAmount == null) {
        break missingId;
      }

      id = R.id.transaction;
      // Typed as a LinearLayout container, unlike the text views around it, so a layout element of
      // another type with this id fails the assignment.
      LinearLayout transaction = rootView.findViewById(id);
      if (transaction == null) {
        break missingId;
      }

      id = R.id.transactionDate;
      MyTextView transactionDate = rootView.findViewById(id);
      if (transactionDate == null) {
        break missingId;
      }

      id = R.id.transactionNumber;
      MyTextView transactionNumber = rootView.findViewById(id);
      if (transactionNumber == null) {
        break missingId;
      }

      id = R.id.transactionStatus;
      MyTextView transactionStatus = rootView.findViewById(id);
      if (transactionStatus == null) {
        break missingId;
      }

      id = R.id.transferFee;
      MyTextView transferFee = rootView.findViewById(id);
      if (transferFee == null) {
        break missingId;
      }

      id = R.id.tvtitle;
      MyTextView tvtitle = rootView.findViewById(id);
      if (tvtitle == null) {
        break missingId;
      }

      // The last required lookup; a layout that lacks only this view still fails the whole bind.
      id = R.id.txt_currentBal;
      TextView txtCurrentBal = rootView.findViewById(id);
      if (txtCurrentBal == null) {
        break missingId;
      }

      // Reached only when every lookup above returned a view, so each constructor argument is
      // non-null.
      return new SendToRecipientSigueMcnBinding((LinearLayout) rootView, btnBack, btnSendTorecipient,
          currency, delivery, headerBinding, lvExistingFragment, lvLogo, newTransferAmount,
          paymentMethod, paymentNetwork, printReciept, proceedTransfer, radioSelect, receivers,
          recipientCurrency, recipientName, sendingCurrency, totalCost, tranferAmount, transaction,
          transactionDate, transactionNumber, transactionStatus, transferFee, tvtitle,
          txtCurrentBal);
    }
    // Turns the numeric id into its package-qualified resource name, for example ending in
    // id/txt_currentBal, so the message names the missing view readably.
    String missingId = rootView.getResources().getResourceName(id);
    // A layout lacking any listed id therefore fails at bind time with a named view, rather than
    // later when a null field is used.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
