/*
 * Binds the views of the fragment_zele layout to typed, final fields, so callers can reach the
 * amount, PIN, recipient and balance widgets without doing their own lookups. Callers get an
 * instance from an inflate overload, which inflates R.layout.fragment_zele and passes the root to
 * bind, or by calling bind on a view tree that is already inflated. bind resolves every id in a
 * fixed order and builds the nested header binding from the header view. It then either returns a
 * fully populated instance or throws, naming the first id it could not find. The instance keeps no
 * other state, and all fields point into the one view tree under rootView.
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

public final class FragmentZeleBinding implements ViewBinding {
  /**
   * Kept private and exposed through getRoot. It is the same View that was passed to bind, cast to
   * LinearLayout, so it is the root of the tree in which every public field below was found.
   */
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final MyTextView availableBalance;

  @NonNull
  public final MyButton btnSendZelle;

  @NonNull
  public final MyTextView charityInfo;

  @NonNull
  public final ImageView checkImage;

  @NonNull
  public final LinearLayout checkImageLayout;

  @NonNull
  public final MyEditText etAmount;

  @NonNull
  public final MyEditText etDescription;

  @NonNull
  public final MyEditText etPin;

  @NonNull
  public final MyEditText etRecipientsName;

  @NonNull
  public final MyEditText etZelleRecipientID;

  @NonNull
  public final RelativeLayout frameContainerDebitCard;

  /**
   * Unlike the other fields this is not a View but a second binding built over the view with id
   * header, so its own fields reach the widgets inside that header subtree.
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
   * Private, so the only way to create an instance is through bind, which passes only views it has
   * already checked for null. The constructor does no checking of its own and just copies each
   * argument into its matching final field.
   */
  private FragmentZeleBinding(@NonNull LinearLayout rootView,
      @NonNull MyTextView availableBalance, @NonNull MyButton btnSendZelle,
      @NonNull MyTextView charityInfo, @NonNull ImageView checkImage,
      @NonNull LinearLayout checkImageLayout, @NonNull MyEditText etAmount,
      @NonNull MyEditText etDescription, @NonNull MyEditText etPin,
      @NonNull MyEditText etRecipientsName, @NonNull MyEditText etZelleRecipientID,
      @NonNull RelativeLayout frameContainerDebitCard,
      @NonNull InflateHeaderWithTitleBinding header, @NonNull ImageView imgPin,
      @NonNull LinearLayout layoutAvailableBalance, @NonNull LinearLayout layoutPendingBalance,
      @NonNull LinearLayout lvMoveMoneyNew, @NonNull LinearLayout lvSaveRecipient,
      @NonNull LinearLayout lvSms, @NonNull MyTextView pendingBalance,
      @NonNull MyTextView pendingText, @NonNull MyTextView tvAmountLimit,
      @NonNull MyTextView tvRecipientAdd, @NonNull MyTextView tvTitleText,
      @NonNull MyTextView tvTitleText2, @NonNull MyTextView tvZelleRecipientID,
      @NonNull View viewDescription, @NonNull View viewMobile, @NonNull View viewPending,
      @NonNull LinearLayout zelleCheckImageLayout, @NonNull ImageView zellecheckImage) {
    this.rootView = rootView;
    this.availableBalance = availableBalance;
    this.btnSendZelle = btnSendZelle;
    this.charityInfo = charityInfo;
    this.checkImage = checkImage;
    this.checkImageLayout = checkImageLayout;
    this.etAmount = etAmount;
    this.etDescription = etDescription;
    this.etPin = etPin;
    this.etRecipientsName = etRecipientsName;
    this.etZelleRecipientID = etZelleRecipientID;
    this.frameContainerDebitCard = frameContainerDebitCard;
    this.header = header;
    this.imgPin = imgPin;
    this.layoutAvailableBalance = layoutAvailableBalance;
    this.layoutPendingBalance = layoutPendingBalance;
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
    this.viewDescription = viewDescription;
    this.viewMobile = viewMobile;
    this.viewPending = viewPending;
    this.zelleCheckImageLayout = zelleCheckImageLayout;
    this.zellecheckImage = zellecheckImage;
  }

  /**
   * Narrows the ViewBinding return type to LinearLayout, so callers can use LinearLayout members
   * without a cast.
   */
  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  /**
   * Shortcut that passes null and false, so the three-argument overload never reads the parent and
   * the root gets no layout parameters from one.
   */
  @NonNull
  public static FragmentZeleBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentZeleBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Always inflates with attachToRoot false, even when the caller asks to attach. Passing the
    // parent still lets LayoutInflater build layout parameters for the root, and inflating with
    // false keeps root equal to the inflated layout rather than the parent.
    View root = inflater.inflate(R.layout.fragment_zele, parent, false);
    // When attachToParent is true the parent must not be null, or addView throws a
    // NullPointerException; when it is false the parent may be null.
    if (attachToParent) {
      parent.addView(root);
    }
    // bind runs after any attaching, so a missing id throws only after the root has already been
    // added to the parent.
    return bind(root);
  }

  /**
   * Requires rootView to be a LinearLayout that holds every id below somewhere in its tree, since
   * findViewById searches the view and all its descendants. Each call returns a new instance;
   * nothing is cached.
   */
  @NonNull
  public static FragmentZeleBinding bind(@NonNull View rootView) {
    // Looks up each required view in turn; the first missing one breaks out with its id.
    int id;
    // Only a run that reaches the end of the labeled block returns, so the code after the block
    // runs only on failure. Because id is reassigned before each lookup, on a break it still holds
    // the id that just failed. For example, if available_balance is found but btn_send_Zelle is
    // not, id equals R.id.btn_send_Zelle when the message is built.
    missingId: {
      id = R.id.available_balance;
      MyTextView availableBalance = rootView.findViewById(id);
      if (availableBalance == null) {
        break missingId;
      }

      id = R.id.btn_send_Zelle;
      MyButton btnSendZelle = rootView.findViewById(id);
      if (btnSendZelle == null) {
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

      id = R.id.et_zelle_recipientID;
      MyEditText etZelleRecipientID = rootView.findViewById(id);
      if (etZelleRecipientID == null) {
        break missingId;
      }

      id = R.id.frame_container_debit_card;
      RelativeLayout frameContainerDebitCard = rootView.findViewById(id);
      if (frameContainerDebitCard == null) {
        break missingId;
      }

      id = R.id.header;
      View header = rootView.findViewById(id);
      if (header == null) {
        break missingId;
      }
      // What gets stored is the header view wrapped by InflateHeaderWithTitleBinding.bind, which
      // resolves its own ids inside the header subtree. That call happens before img_pin and the
      // later ids are checked.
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

      // Reached only when every lookup succeeded, so all arguments are non-null. The cast throws
      // ClassCastException if the root is some other view type, even when all child ids were
      // found.
      return new FragmentZeleBinding((LinearLayout) rootView, availableBalance, btnSendZelle,
          charityInfo, checkImage, checkImageLayout, etAmount, etDescription, etPin,
          etRecipientsName, etZelleRecipientID, frameContainerDebitCard, binding_header, imgPin,
          layoutAvailableBalance, layoutPendingBalance, lvMoveMoneyNew, lvSaveRecipient, lvSms,
          pendingBalance, pendingText, tvAmountLimit, tvRecipientAdd, tvTitleText, tvTitleText2,
          tvZelleRecipientID, viewDescription, viewMobile, viewPending, zelleCheckImageLayout,
          zellecheckImage);
    }
    // getResourceName gives the full name in package:type/entry form, so the message names the id,
    // for example ending in id/btn_send_Zelle, rather than a raw integer. The local variable
    // shares its name with the block label, which Java allows because labels have their own
    // namespace.
    String missingId = rootView.getResources().getResourceName(id);
    // Throwing instead of returning null means bind either yields an instance whose fields are all
    // non-null, matching their @NonNull annotations, or fails; a partly filled instance is never
    // built.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
