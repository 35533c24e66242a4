/*
 * Binds the recipients dialog layout, whose root is a RelativeLayout, to twelve MyTextView fields.
 * inflate loads the layout resource without attaching it and passes its root to bind. bind looks
 * up the twelve ids in order under that root and stops at the first missing one with a
 * NullPointerException naming it. Only when all twelve are found does it construct the object
 * through the private constructor, so every field of a returned binding is non-null. Several id
 * names, such as confirmationTitle, fromDetails and trnInfo, also appear in the request-fund
 * dialog binding. Because each bind searches only the root it is given, the same id in two layouts
 * never mixes their views.
 */
package com.brimevik.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.brimevik.R;
import com.brimevik.customui.MyTextView;

public final class DialogZelleRecipientsBinding implements ViewBinding {
  /**
   * The same object that bind received, returned by getRoot typed as RelativeLayout.
   */
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final MyTextView confirmationTitle;

  @NonNull
  public final MyTextView fromDetails;

  @NonNull
  public final MyTextView headingName;

  @NonNull
  public final MyTextView requestedAmount;

  @NonNull
  public final MyTextView showMobileNumber;

  @NonNull
  public final MyTextView trnInfo;

  /**
   * Looked up by the id tv_nameCard, just as tvRecipientID is looked up by tv_recipientID. Because
   * these field names differ from the XML ids, searching the layout for the field name will not
   * find the view.
   */
  @NonNull
  public final MyTextView tvNameCard;

  @NonNull
  public final MyTextView tvNameOnAccount;

  @NonNull
  public final MyTextView tvRecipientID;

  @NonNull
  public final MyTextView tvcontinue;

  @NonNull
  public final MyTextView tvreturn;

  @NonNull
  public final MyTextView zelleRecipientsID;

  /**
   * Private, so instances come only from bind, after all twelve lookups have succeeded.
   */
  private DialogZelleRecipientsBinding(@NonNull RelativeLayout rootView,
      @NonNull MyTextView confirmationTitle, @NonNull MyTextView fromDetails,
      @NonNull MyTextView headingName, @NonNull MyTextView requestedAmount,
      @NonNull MyTextView showMobileNumber, @NonNull MyTextView trnInfo,
      @NonNull MyTextView tvNameCard, @NonNull MyTextView tvNameOnAccount,
      @NonNull MyTextView tvRecipientID, @NonNull MyTextView tvcontinue,
      @NonNull MyTextView tvreturn, @NonNull MyTextView zelleRecipientsID) {
    this.rootView = rootView;
    this.confirmationTitle = confirmationTitle;
    this.fromDetails = fromDetails;
    this.headingName = headingName;
    this.requestedAmount = requestedAmount;
    this.showMobileNumber = showMobileNumber;
    this.trnInfo = trnInfo;
    this.tvNameCard = tvNameCard;
    this.tvNameOnAccount = tvNameOnAccount;
    this.tvRecipientID = tvRecipientID;
    this.tvcontinue = tvcontinue;
    this.tvreturn = tvreturn;
    this.zelleRecipientsID = zelleRecipientsID;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogZelleRecipientsBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogZelleRecipientsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflates without attaching, so the layout's own root is returned for bind. A given parent
    // only supplies layout params, and attachToParent true requires parent to be non-null.
    View root = inflater.inflate(R.layout.dialog_zelle_recipients, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogZelleRecipientsBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    // A null from any lookup breaks out of this block to the error path, with id still set to the
    // id that failed. For example, if tvNameOnAccount is missing, the seven lookups before it
    // succeed, id is left at R.id.tvNameOnAccount, and the exception names it.
    missingId: {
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

      id = R.id.trnInfo;
      MyTextView trnInfo = rootView.findViewById(id);
      if (trnInfo == null) {
        break missingId;
      }

      id = R.id.tv_nameCard;
      MyTextView tvNameCard = rootView.findViewById(id);
      if (tvNameCard == null) {
        break missingId;
      }

      id = R.id.tvNameOnAccount;
      MyTextView tvNameOnAccount = rootView.findViewById(id);
      if (tvNameOnAccount == null) {
        break missingId;
      }

      id = R.id.tv_recipientID;
      MyTextView tvRecipientID = rootView.findViewById(id);
      if (tvRecipientID == null) {
        break missingId;
      }

      id = R.id.tvcontinue;
      MyTextView tvcontinue = rootView.findViewById(id);
      if (tvcontinue == null) {
        break missingId;
      }

      id = R.id.tvreturn;
      MyTextView tvreturn = rootView.findViewById(id);
      if (tvreturn == null) {
        break missingId;
      }

      id = R.id.zelleRecipientsID;
      MyTextView zelleRecipientsID = rootView.findViewById(id);
      if (zelleRecipientsID == null) {
        break missingId;
      }

      // The cast throws a ClassCastException if the inflated root is not a RelativeLayout.
      return new DialogZelleRecipientsBinding((RelativeLayout) rootView, confirmationTitle,
          fromDetails, headingName, requestedAmount, showMobileNumber, trnInfo, tvNameCard,
          tvNameOnAccount, tvRecipientID, tvcontinue, tvreturn, zelleRecipientsID);
    }
    // getResourceName turns the failed id into a package:id/entry string for the exception
    // message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
