/*
 * Holds typed references to every view of the fragment_toany_us_debitcard layout, so the code that
 * uses it reads and changes those views without doing its own lookups. Both inflate overloads
 * build the view tree and end in bind. bind looks up each required id under the root in a fixed
 * order and stops at the first one that is missing, throwing an exception that names that id. If
 * every lookup succeeds, it hands all the views to the private constructor. The header subtree is
 * wrapped in its own nested binding, and the object keeps no state beyond these final references.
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

import com.brimevik.R;
import com.brimevik.customui.MyButton;
import com.brimevik.customui.MyEditText;
import com.brimevik.customui.MyTextView;

/**
 * Instances come only from bind, so every public field is non-null, points into the tree returned
 * by getRoot, and never changes after construction.
 */
public final class FragmentToanyUsDebitcardBinding implements ViewBinding {
  /**
   * The outermost element of the layout, kept private and exposed only through getRoot; bind casts
   * it to LinearLayout, so a layout with a different root type fails with ClassCastException.
   */
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final MyTextView availableBalance;

  @NonNull
  public final MyButton btnAnySendZelle;

  @NonNull
  public final MyTextView charityInfo;

  @NonNull
  public final ImageView checkImage;

  @NonNull
  public final LinearLayout checkImageLayout;

  @NonNull
  public final MyEditText etAmount;

  @NonNull
  public final MyEditText etDebitCardNumber;

  @NonNull
  public final MyEditText etDescription;

  @NonNull
  public final MyEditText etPin;

  @NonNull
  public final MyEditText etRecipientsName;

  @NonNull
  public final RelativeLayout frameContainerDebitCard;

  /**
   * A nested binding rather than a View: the header's own children are reached through this
   * object's fields, and its root is the view with id header.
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
  public final LinearLayout lvCardExpire;

  @NonNull
  public final LinearLayout lvMoveMoneyNew;

  @NonNull
  public final LinearLayout lvSaveRecipient;

  @NonNull
  public final LinearLayout lvSms;

  @NonNull
  public final MyTextView pendingBalance;

  @NonNull
  public final MyTextView pendingText;

  @NonNull
  public final MyTextView tvAmountLimit;

  @NonNull
  public final MyTextView tvRecipientAdd;

  @NonNull
  public final MyTextView tvTitleText;

  @NonNull
  public final MyTextView tvTitleText2;

  @NonNull
  public final MyTextView tvZelleRecipientID;

  @NonNull
  public final MyTextView txtMonth;

  @NonNull
  public final MyTextView txtYear;

  @NonNull
  public final View viewDescription;

  @NonNull
  public final View viewMobile;

  @NonNull
  public final View viewPending;

  @NonNull
  public final LinearLayout zelleCheckImageLayout;

  @NonNull
  public final ImageView zellecheckImage;

  /**
   * Private, so the only way in is bind, after every lookup has returned non-null; the parameter
   * order must match the argument list in bind exactly.
   */
  private FragmentToanyUsDebitcardBinding(@NonNull LinearLayout rootView,
      @NonNull MyTextView availableBalance, @NonNull MyButton btnAnySendZelle,
      @NonNull MyTextView charityInfo, @NonNull ImageView checkImage,
      @NonNull LinearLayout checkImageLayout, @NonNull MyEditText etAmount,
      @NonNull MyEditText etDebitCardNumber, @NonNull MyEditText etDescription,
      @NonNull MyEditText etPin, @NonNull MyEditText etRecipientsName,
      @NonNull RelativeLayout frameContainerDebitCard, @NonNull InflateHeaderWithTitleBinding header,
      @NonNull ImageView imgPin, @NonNull LinearLayout layoutAvailableBalance,
      @NonNull LinearLayout layoutPendingBalance, @NonNull LinearLayout lvCardExpire,
      @NonNull LinearLayout lvMoveMoneyNew, @NonNull LinearLayout lvSaveRecipient,
      @NonNull LinearLayout lvSms, @NonNull MyTextView pendingBalance,
      @NonNull MyTextView pendingText, @NonNull MyTextView tvAmountLimit,
      @NonNull MyTextView tvRecipientAdd, @NonNull MyTextView tvTitleText,
      @NonNull MyTextView tvTitleText2, @NonNull MyTextView tvZelleRecipientID,
      @NonNull MyTextView txtMonth, @NonNull MyTextView txtYear, @NonNull View viewDescription,
      @NonNull View viewMobile, @NonNull View viewPending,
      @NonNull LinearLayout zelleCheckImageLayout, @NonNull ImageView zellecheckImage) {
    this.rootView = rootView;
    this.availableBalance = availableBalance;
    this.btnAnySendZelle = btnAnySendZelle;
    this.charityInfo = charityInfo;
    this.checkImage = checkImage;
    this.checkImageLayout = checkImageLayout;
    this.etAmount = etAmount;
    this.etDebitCardNumber = etDebitCardNumber;
    this.etDescription = etDescription;
    this.etPin = etPin;
    this.etRecipientsName = etRecipientsName;
    this.frameContainerDebitCard = frameContainerDebitCard;
    this.header = header;
    this.imgPin = imgPin;
    this.layoutAvailableBalance = layoutAvailableBalance;
    this.layoutPendingBalance = layoutPendingBalance;
    this.lvCardExpire = lvCardExpire;
    this.lvMoveMoneyNew = lvMoveMoneyNew;
    this.lvSaveRecipient = lvSaveRecipient;
    this.lvSms = lvSms;
    this.pendingBalance = pendingBalance;
    this.pendingText = pendingText;
    this.tvAmountLimit = tvAmountLimit;
    this.tvRecipientAdd = tvRecipientAdd;
    this.tvTitleText = tvTitleText;
    this.tvTitleText2 = tvTitleText2;
    this.tvZelleRecipientID = tvZelleRecipientID;
    this.txtMonth = txtMonth;
    this.txtYear = txtYear;
    this.viewDescription = viewDescription;
    this.viewMobile = viewMobile;
    this.viewPending = viewPending;
    this.zelleCheckImageLayout = zelleCheckImageLayout;
    this.zellecheckImage = zellecheckImage;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    // The return type is narrowed from the View declared by ViewBinding to LinearLayout, so
    // callers can use layout methods without a cast.
    return rootView;
  }

  @NonNull
  public static FragmentToanyUsDebitcardBinding inflate(@NonNull LayoutInflater inflater) {
    // Passes no parent, so the layout_ attributes on the layout's root element are not resolved
    // against a container and the view is not attached anywhere.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentToanyUsDebitcardBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Always passes false so that the inflater returns the inflated root rather than the parent; a
    // non-null parent is still used to build layout params from the root's layout_ attributes.
    View root = inflater.inflate(R.layout.fragment_toany_us_debitcard, parent, false);
    // When attachToParent is true, parent must be non-null, because addView is called on it
    // directly.
    if (attachToParent) {
      parent.addView(root);
    }
    // Runs the same lookups whether or not the view was attached, so both inflate paths fail in
    // the same way on a malformed layout.
    return bind(root);
  }

  @NonNull
  public static FragmentToanyUsDebitcardBinding bind(@NonNull View rootView) {
    // Each lookup records its id so the failure below can name the missing view.
    int id;
    // The labeled block has two exits: a complete pass returns from inside it, and any break falls
    // through to the throw with id still holding the lookup that failed.
    missingId: {
      id = R.id.available_balance;
      // findViewById checks rootView itself and then its descendants. The assignment casts the
      // result to the declared type, so a view of another class under this id throws
      // ClassCastException instead of the missing-view error.
      MyTextView availableBalance = rootView.findViewById(id);
      if (availableBalance == null) {
        break missingId;
      }

      id = R.id.btn_any_Send_Zelle;
      MyButton btnAnySendZelle = rootView.findViewById(id);
      if (btnAnySendZelle == null) {
        break missingId;
      }

      id = R.id.charityInfo;
      MyTextView charityInfo = rootView.findViewById(id);
      if (charityInfo == null) {
        break missingId;
      }

      id = R.id.checkImage;
      ImageView checkImage = rootView.findViewById(id);
      if (checkImage == null) {
        break missingId;
      }

      id = R.id.checkImageLayout;
      LinearLayout checkImageLayout = rootView.findViewById(id);
      if (checkImageLayout == null) {
        break missingId;
      }

      id = R.id.et_amount;
      MyEditText etAmount = rootView.findViewById(id);
      if (etAmount == null) {
        break missingId;
      }

      id = R.id.et_debitCardNumber;
      MyEditText etDebitCardNumber = rootView.findViewById(id);
      if (etDebitCardNumber == null) {
        break missingId;
      }

      id = R.id.et_description;
      MyEditText etDescription = rootView.findViewById(id);
      if (etDescription == null) {
        break missingId;
      }

      id = R.id.et_pin;
      MyEditText etPin = rootView.findViewById(id);
      if (etPin == null) {
        break missingId;
      }

      id = R.id.et_recipientsName;
      MyEditText etRecipientsName = rootView.findViewById(id);
      if (etRecipientsName == null) {
        break missingId;
      }

      id = R.id.frame_container_debit_card;
      RelativeLayout frameContainerDebitCard = rootView.findViewById(id);
      if (frameContainerDebitCard == null) {
        break missingId;
      }

      id = R.id.header;
      // Looked up as a plain View because it is the root of a separate layout; its concrete type
      // is handled by the nested binding built next.
      View header = rootView.findViewById(id);
      if (header == null) {
        break missingId;
      }
      // The nested bind runs before the remaining lookups, at this point in the order.
      InflateHeaderWithTitleBinding binding_header = InflateHeaderWithTitleBinding.bind(header);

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

      id = R.id.lvCardExpire;
      LinearLayout lvCardExpire = rootView.findViewById(id);
      if (lvCardExpire == null) {
        break missingId;
      }

      id = R.id.lv_moveMoneyNew;
      LinearLayout lvMoveMoneyNew = rootView.findViewById(id);
      if (lvMoveMoneyNew == null) {
        break missingId;
      }

      id = R.id.lv_saveRecipient;
      LinearLayout lvSaveRecipient = rootView.findViewById(id);
      if (lvSaveRecipient == null) {
        break missingId;
      }

      id = R.id.lv_sms;
      LinearLayout lvSms = rootView.findViewById(id);
      if (lvSms == null) {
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

      id = R.id.tv_amount_limit;
      MyTextView tvAmountLimit = rootView.findViewById(id);
      if (tvAmountLimit == null) {
        break missingId;
      }

      id = R.id.tv_recipient_Add;
      MyTextView tvRecipientAdd = rootView.findViewById(id);
      if (tvRecipientAdd == null) {
        break missingId;
      }

      id = R.id.tv_titleText;
      MyTextView tvTitleText = rootView.findViewById(id);
      if (tvTitleText == null) {
        break missingId;
      }

      id = R.id.tv_titleText2;
      MyTextView tvTitleText2 = rootView.findViewById(id);
      if (tvTitleText2 == null) {
        break missingId;
      }

      id = R.id.tv_zelle_recipientID;
      MyTextView tvZelleRecipientID = rootView.findViewById(id);
      if (tvZelleRecipientID == null) {
        break missingId;
      }

      id = R.id.txt_month;
      MyTextView txtMonth = rootView.findViewById(id);
      if (txtMonth == null) {
        break missingId;
      }

      id = R.id.txt_year;
      MyTextView txtYear = rootView.findViewById(id);
      if (txtYear == null) {
        break missingId;
      }

      id = R.id.view_description;
      View viewDescription = rootView.findViewById(id);
      if (viewDescription == null) {
        break missingId;
      }

      id = R.id.view_mobile;
      View viewMobile = rootView.findViewById(id);
      if (viewMobile == null) {
        break missingId;
      }

      id = R.id.view_pending;
      View viewPending = rootView.findViewById(id);
      if (viewPending == null) {
        break missingId;
      }

      id = R.id.zelleCheckImageLayout;
      LinearLayout zelleCheckImageLayout = rootView.findViewById(id);
      if (zelleCheckImageLayout == null) {
        break missingId;
      }

      id = R.id.zellecheckImage;
      ImageView zellecheckImage = rootView.findViewById(id);
      if (zellecheckImage == null) {
        break missingId;
      }

      // All lookups succeeded, so every argument is non-null; the same rootView that was searched
      // becomes the binding's root.
      return new FragmentToanyUsDebitcardBinding((LinearLayout) rootView, availableBalance,
          btnAnySendZelle, charityInfo, checkImage, checkImageLayout, etAmount, etDebitCardNumber,
          etDescription, etPin, etRecipientsName, frameContainerDebitCard, binding_header,
          imgPin, layoutAvailableBalance, layoutPendingBalance, lvCardExpire, lvMoveMoneyNew,
          lvSaveRecipient, lvSms, pendingBalance, pendingText, tvAmountLimit, tvRecipientAdd,
          tvTitleText, tvTitleText2, tvZelleRecipientID, txtMonth, txtYear, viewDescription,
          viewMobile, viewPending, zelleCheckImageLayout, zellecheckImage);
    }
    // Example: if et_pin is absent, id holds R.id.et_pin when the break fires and the message ends
    // with the resource name in package:id/et_pin form. Only the first missing id in lookup order
    // is reported, even when several are absent.
    String missingId = rootView.getResources().getResourceName(id);
    // Raised as NullPointerException, so callers see the same exception type they would get from
    // using a null view, but with the failing resource named.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
