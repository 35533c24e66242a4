/*
 * Inflates the dialog_any_debit_card layout and holds a typed reference to its RelativeLayout root
 * and to each of its twelve text views, so callers read fields instead of searching by ID. Both
 * inflate overloads lead into bind, which finds every view under the root in a fixed order and
 * only then calls the private constructor, so an instance exists only when all twelve views were
 * found. A missing view ends binding with a NullPointerException that names the absent resource,
 * and all fields are final, so each instance stays tied to one view tree.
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

public final class DialogAnyDebitCardBinding implements ViewBinding {
  /**
   * Returned by getRoot; it is the one view not exposed as a public field.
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
   * Private so that bind is the only way to build an instance; it stores the references and does
   * no checking of its own.
   */
  private DialogAnyDebitCardBinding(@NonNull RelativeLayout rootView,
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
  public static DialogAnyDebitCardBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent, the inflater has nothing to build the root's layout params from, so a caller
    // that adds the root to a container later must supply them there.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogAnyDebitCardBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Parent is passed so the inflater can create layout params for the root from it, while false
    // defers attaching to the step below; when attachToParent is true, parent must be non-null or
    // addView throws a NullPointerException.
    View root = inflater.inflate(R.layout.dialog_any_debit_card, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    // Binding runs after any attach, so a layout missing a view throws only after its root has
    // already been added to parent.
    return bind(root);
  }

  @NonNull
  public static DialogAnyDebitCardBinding bind(@NonNull View rootView) {
    // Looks up each required view; the first missing one breaks out to report its ID.
    int id;
    // Each lookup sets id before searching, so when a break leaves this block, id still holds the
    // ID that failed; for example, if tv_nameCard is absent, the six views before it were found
    // and id is R.id.tv_nameCard.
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

      // Reached only when all twelve lookups succeeded; the cast requires the layout root to be a
      // RelativeLayout, and any other root type raises a ClassCastException here.
      return new DialogAnyDebitCardBinding((RelativeLayout) rootView, confirmationTitle,
          fromDetails, headingName, requestedAmount, showMobileNumber, trnInfo, tvNameCard,
          tvNameOnAccount, tvRecipientID, tvcontinue, tvreturn, zelleRecipientsID);
    }
    // Converts the numeric ID into its full resource name so the message shows the layout ID
    // rather than a raw integer.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
