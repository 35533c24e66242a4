/*
 * Gives typed access to a confirmation screen layout: text fields, three buttons, two logo images,
 * a logo container and a nested titled header, each as a public field. Both inflate overloads end
 * in bind, which searches the root for nineteen children in a fixed order and passes them, with
 * the root, to the private constructor. An instance exists only when every search succeeded;
 * otherwise bind throws, naming the first id that was not found. The root also fills lvDebit, so
 * that field and getRoot return one view.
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
import androidx.viewbinding.ViewBinding;

import com.brimevik.R;
import com.brimevik.customui.MyButton;
import com.brimevik.customui.MyTextView;

public final class SigueConfirmationScreenBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView amount;

  @NonNull
  public final MyButton btnCancelTransaction;

  @NonNull
  public final MyButton btnPrintRecipt;

  @NonNull
  public final MyButton btnViewTransaction;

  @NonNull
  public final TextView flaourTitle;

  @NonNull
  public final InflateHeaderWithTitleBinding header;

  @NonNull
  public final MyTextView location;

  /**
   * Not a separate child: bind assigns the root view here, so this is the layout's outermost
   * LinearLayout.
   */
  @NonNull
  public final LinearLayout lvDebit;

  @NonNull
  public final LinearLayout lvLogo;

  @NonNull
  public final ImageView mcnLogo;

  @NonNull
  public final TextView moneyTransfer;

  @NonNull
  public final TextView name;

  @NonNull
  public final TextView receive;

  @NonNull
  public final MyTextView reference;

  @NonNull
  public final MyTextView referenceNumber;

  @NonNull
  public final ImageView sigueLogo;

  @NonNull
  public final MyTextView tvtitle;

  @NonNull
  public final TextView txtCurrentBal;

  @NonNull
  public final MyTextView username;

  @NonNull
  public final TextView using;

  /**
   * Called only from bind, with every argument already checked non-null; arguments must stay in
   * this order, because neighbours such as reference and referenceNumber share a type and a swap
   * would still compile.
   */
  private SigueConfirmationScreenBinding(@NonNull LinearLayout rootView, @NonNull TextView amount,
      @NonNull MyButton btnCancelTransaction, @NonNull MyButton btnPrintRecipt,
      @NonNull MyButton btnViewTransaction, @NonNull TextView flaourTitle,
      @NonNull InflateHeaderWithTitleBinding header, @NonNull MyTextView location,
      @NonNull LinearLayout lvDebit, @NonNull LinearLayout lvLogo, @NonNull ImageView mcnLogo,
      @NonNull TextView moneyTransfer, @NonNull TextView name, @NonNull TextView receive,
      @NonNull MyTextView reference, @NonNull MyTextView referenceNumber,
      @NonNull ImageView sigueLogo, @NonNull MyTextView tvtitle, @NonNull TextView txtCurrentBal,
      @NonNull MyTextView username, @NonNull TextView using) {
    this.rootView = rootView;
    this.amount = amount;
    this.btnCancelTransaction = btnCancelTransaction;
    this.btnPrintRecipt = btnPrintRecipt;
    this.btnViewTransaction = btnViewTransaction;
    this.flaourTitle = flaourTitle;
    this.header = header;
    this.location = location;
    this.lvDebit = lvDebit;
    this.lvLogo = lvLogo;
    this.mcnLogo = mcnLogo;
    this.moneyTransfer = moneyTransfer;
    this.name = name;
    this.receive = receive;
    this.reference = reference;
    this.referenceNumber = referenceNumber;
    this.sigueLogo = sigueLogo;
    this.tvtitle = tvtitle;
    this.txtCurrentBal = txtCurrentBal;
    this.username = username;
    this.using = using;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static SigueConfirmationScreenBinding inflate(@NonNull LayoutInflater inflater) {
    // Without a parent the root's XML layout params are not applied and the view is returned
    // detached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static SigueConfirmationScreenBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflates detached and attaches by hand below; with attachToParent true, a null parent makes
    // addView throw NullPointerException.
    View root = inflater.inflate(R.layout.sigue_confirmation_screen, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static SigueConfirmationScreenBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first required view that is missing.
    int id;
    missingId: {
      // First of the nineteen searches: if amount and using are both absent, the block breaks here
      // and only amount's resource name reaches the exception.
      id = R.id.amount;
      TextView amount = rootView.findViewById(id);
      if (amount == null) {
        break missingId;
      }

      id = R.id.btn_cancel_transaction;
      MyButton btnCancelTransaction = rootView.findViewById(id);
      if (btnCancelTransaction == null) {
        break missingId;
      }

      id = R.id.btn_printRecipt;
      MyButton btnPrintRecipt = rootView.findViewById(id);
      if (btnPrintRecipt == null) {
        break missingId;
      }

      id = R.id.btn_viewTransaction;
      MyButton btnViewTransaction = rootView.findViewById(id);
      if (btnViewTransaction == null) {
        break missingId;
      }

      id = R.id.flaourTitle;
      TextView flaourTitle = rootView.findViewById(id);
      if (flaourTitle == null) {
        break missingId;
      }

      id = R.id.header;
      View header = rootView.findViewById(id);
      if (header == null) {
        break missingId;
      }
      // Only this layout's header id is checked in this block; the found view is handed to the
      // header binding's bind, which builds the object stored in the header field.
      InflateHeaderWithTitleBinding binding_header = InflateHeaderWithTitleBinding.bind(header);

      id = R.id.location;
      MyTextView location = rootView.findViewById(id);
      if (location == null) {
        break missingId;
      }

      // Taken from the root with no search, so no null check applies; the cast throws
      // ClassCastException for a root that is not a LinearLayout, and id still holds location's
      // value, which is read only after a break.
      LinearLayout lvDebit = (LinearLayout) rootView;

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

      id = R.id.moneyTransfer;
      TextView moneyTransfer = rootView.findViewById(id);
      if (moneyTransfer == null) {
        break missingId;
      }

      id = R.id.name;
      TextView name = rootView.findViewById(id);
      if (name == null) {
        break missingId;
      }

      id = R.id.receive;
      TextView receive = rootView.findViewById(id);
      if (receive == null) {
        break missingId;
      }

      id = R.id.reference;
      MyTextView reference = rootView.findViewById(id);
      if (reference == null) {
        break missingId;
      }

      id = R.id.referenceNumber;
      MyTextView referenceNumber = rootView.findViewById(id);
      if (referenceNumber == null) {
        break missingId;
      }

      id = R.id.sigue_logo;
      ImageView sigueLogo = rootView.findViewById(id);
      if (sigueLogo == null) {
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

      id = R.id.username;
      MyTextView username = rootView.findViewById(id);
      if (username == null) {
        break missingId;
      }

      id = R.id.using;
      TextView using = rootView.findViewById(id);
      if (using == null) {
        break missingId;
      }

      // Reached only after all nineteen searches succeeded; the root is cast again for rootView,
      // giving the same object already stored as lvDebit.
      return new SigueConfirmationScreenBinding((LinearLayout) rootView, amount,
          btnCancelTransaction, btnPrintRecipt, btnViewTransaction, flaourTitle, binding_header,
          location, lvDebit, lvLogo, mcnLogo, moneyTransfer, name, receive, reference,
          referenceNumber, sigueLogo, tvtitle, txtCurrentBal, username, using);
    }
    // Runs only after a break, so id is the first missing view, and getResourceName turns it into
    // a readable name for the NullPointerException message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
