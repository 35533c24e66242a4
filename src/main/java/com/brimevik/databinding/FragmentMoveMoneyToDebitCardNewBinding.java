/*
 * Holds typed references to the views of the fragment_move_money_to_debit_card_new layout, so
 * callers need no repeated id lookups. A caller either inflates the layout through one of the two
 * inflate methods or passes an already inflated tree to bind. Both paths end in bind, which
 * resolves each required id below the root, wraps the header subtree in its own binding, and hands
 * all references to the private constructor. The first id that cannot be found stops the lookup
 * and raises a NullPointerException naming that id. Every field is final, so the references never
 * change for the life of the binding.
 */
package com.brimevik.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.brimevik.R;
import com.brimevik.customui.ActionEditText;
import com.brimevik.customui.MyButton;
import com.brimevik.customui.MyEditText;
import com.brimevik.customui.MyTextView;

public final class FragmentMoveMoneyToDebitCardNewBinding implements ViewBinding {
  /**
   * The top view of the inflated layout, kept private and exposed only through getRoot; bind casts
   * the root it is given to LinearLayout, so the layout's top element must be one.
   */
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final MyTextView availableBalance;

  @NonNull
  public final MyTextView charityInfo;

  @NonNull
  public final ImageView checkImage;

  @NonNull
  public final LinearLayout checkImageLayout;

  @NonNull
  public final LinearLayout debitCardLayout;

  @NonNull
  public final ImageView dropDownView;

  /**
   * Typed here as MyTextView, while the mobile-wallet binding types the view with the same id as
   * MyEditText, so code shared between the two screens cannot rely on one type for it.
   */
  @NonNull
  public final MyTextView etAccMobile;

  @NonNull
  public final MyEditText etAmount;

  @NonNull
  public final ActionEditText etDescription;

  @NonNull
  public final MyEditText etPin;

  /**
   * Not a plain view but a nested binding built over the view with id header, giving typed access
   * to that subtree's own children.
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
  public final LinearLayout lvDebitcard;

  @NonNull
  public final LinearLayout lvSms;

  @NonNull
  public final MyTextView myTextView2;

  @NonNull
  public final MyTextView pendingBalance;

  @NonNull
  public final MyTextView pendingText;

  @NonNull
  public final MyButton requestFundsBtn;

  @NonNull
  public final MyTextView titleText2;

  @NonNull
  public final View viewAmount;

  @NonNull
  public final View viewDescription;

  @NonNull
  public final View viewMobile;

  @NonNull
  public final View viewPending;

  @NonNull
  public final View viewPin;

  /**
   * Private so that instances come only from bind, which has checked every argument for null
   * before calling; the constructor itself only stores them.
   */
  private FragmentMoveMoneyToDebitCardNewBinding(@NonNull LinearLayout rootView,
      @NonNull MyTextView availableBalance, @NonNull MyTextView charityInfo,
      @NonNull ImageView checkImage, @NonNull LinearLayout checkImageLayout,
      @NonNull LinearLayout debitCardLayout, @NonNull ImageView dropDownView,
      @NonNull MyTextView etAccMobile, @NonNull MyEditText etAmount,
      @NonNull ActionEditText etDescription, @NonNull MyEditText etPin,
      @NonNull InflateHeaderWithTitleBinding header, @NonNull ImageView imgPin,
      @NonNull LinearLayout layoutAvailableBalance, @NonNull LinearLayout layoutPendingBalance,
      @NonNull LinearLayout lvDebitcard, @NonNull LinearLayout lvSms, @NonNull MyTextView myTextView2,
      @NonNull MyTextView pendingBalance, @NonNull MyTextView pendingText,
      @NonNull MyButton requestFundsBtn, @NonNull MyTextView titleText2, @NonNull View viewAmount,
      @NonNull View viewDescription, @NonNull View viewMobile, @NonNull View viewPending,
      @NonNull View viewPin) {
    this.rootView = rootView;
    this.availableBalance = availableBalance;
    this.charityInfo = charityInfo;
    this.checkImage = checkImage;
    this.checkImageLayout = checkImageLayout;
    this.debitCardLayout = debitCardLayout;
    this.dropDownView = dropDownView;
    this.etAccMobile = etAccMobile;
    this.etAmount = etAmount;
    this.etDescription = etDescription;
    this.etPin = etPin;
    this.header = header;
    this.imgPin = imgPin;
    this.layoutAvailableBalance = layoutAvailableBalance;
    this.layoutPendingBalance = layoutPendingBalance;
    this.lvDebitcard = lvDebitcard;
    this.lvSms = lvSms;
    this.myTextView2 = myTextView2;
    this.pendingBalance = pendingBalance;
    this.pendingText = pendingText;
    this.requestFundsBtn = requestFundsBtn;
    this.titleText2 = titleText2;
    this.viewAmount = viewAmount;
    this.viewDescription = viewDescription;
    this.viewMobile = viewMobile;
    this.viewPending = viewPending;
    this.viewPin = viewPin;
  }

  /**
   * Returns the same LinearLayout that was passed to bind, which is the root produced by inflate
   * when that path is used.
   */
  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  /**
   * Inflates with no parent and no attachment; with a null parent the inflater cannot build layout
   * parameters for the root, so the root's layout_ attributes take no effect until it is added to
   * a container.
   */
  @NonNull
  public static FragmentMoveMoneyToDebitCardNewBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * Always inflates with attachToRoot false and then adds the root by hand, so the parent only
   * supplies layout parameters unless attachToParent is true; passing true requires a non-null
   * parent, because parent.addView is called on it directly.
   */
  @NonNull
  public static FragmentMoveMoneyToDebitCardNewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.fragment_move_money_to_debit_card_new, parent, false);
    // Adding happens before bind, so if a required view is missing the exception is thrown after
    // the root has already become a child of parent.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Works on any tree, whether from inflate or inflated elsewhere; findViewById returns the first
   * match in rootView's subtree, so a duplicated id binds whichever matching view is found first.
   */
  @NonNull
  public static FragmentMoveMoneyToDebitCardNewBinding bind(@NonNull View rootView) {
    // Each lookup records its id first, so a missing view can be reported by name.
    int id;
    // The labeled block acts as a single exit: any failed lookup breaks out with id still holding
    // that view's id, and only a full pass reaches the return inside. For example, if et_pin is
    // absent, id equals R.id.et_pin at the break, the message names et_pin, and img_pin and every
    // later id are never looked up.
    missingId: {
      id = R.id.available_balance;
      MyTextView availableBalance = rootView.findViewById(id);
      if (availableBalance == null) {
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

      id = R.id.debit_card_layout;
      LinearLayout debitCardLayout = rootView.findViewById(id);
      if (debitCardLayout == null) {
        break missingId;
      }

      id = R.id.dropDownView;
      ImageView dropDownView = rootView.findViewById(id);
      if (dropDownView == null) {
        break missingId;
      }

      id = R.id.et_acc_mobile;
      MyTextView etAccMobile = rootView.findViewById(id);
      if (etAccMobile == null) {
        break missingId;
      }

      id = R.id.et_amount;
      MyEditText etAmount = rootView.findViewById(id);
      if (etAmount == null) {
        break missingId;
      }

      id = R.id.et_description;
      ActionEditText etDescription = rootView.findViewById(id);
      if (etDescription == null) {
        break missingId;
      }

      id = R.id.et_pin;
      MyEditText etPin = rootView.findViewById(id);
      if (etPin == null) {
        break missingId;
      }

      id = R.id.header;
      View header = rootView.findViewById(id);
      if (header == null) {
        break missingId;
      }
      // Only the header's presence is checked here; the header view is then passed as the root to
      // InflateHeaderWithTitleBinding.bind, whose result is what the header field stores.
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

      id = R.id.lv_debitcard;
      LinearLayout lvDebitcard = rootView.findViewById(id);
      if (lvDebitcard == null) {
        break missingId;
      }

      id = R.id.lv_sms;
      LinearLayout lvSms = rootView.findViewById(id);
      if (lvSms == null) {
        break missingId;
      }

      id = R.id.myTextView2;
      MyTextView myTextView2 = rootView.findViewById(id);
      if (myTextView2 == null) {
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

      id = R.id.request_funds_btn;
      MyButton requestFundsBtn = rootView.findViewById(id);
      if (requestFundsBtn == null) {
        break missingId;
      }

      id = R.id.title_text2;
      MyTextView titleText2 = rootView.findViewById(id);
      if (titleText2 == null) {
        break missingId;
      }

      id = R.id.view_amount;
      View viewAmount = rootView.findViewById(id);
      if (viewAmount == null) {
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

      id = R.id.view_pin;
      View viewPin = rootView.findViewById(id);
      if (viewPin == null) {
        break missingId;
      }

      // The cast throws ClassCastException if the root is not a LinearLayout. Arguments must
      // follow the constructor's parameter order; several share a type such as View or MyTextView,
      // so a swap would still compile and bind the wrong view.
      return new FragmentMoveMoneyToDebitCardNewBinding((LinearLayout) rootView, availableBalance,
          charityInfo, checkImage, checkImageLayout, debitCardLayout, dropDownView, etAccMobile,
          etAmount, etDescription, etPin, binding_header, imgPin, layoutAvailableBalance,
          layoutPendingBalance, lvDebitcard, lvSms, myTextView2, pendingBalance, pendingText,
          requestFundsBtn, titleText2, viewAmount, viewDescription, viewMobile, viewPending,
          viewPin);
    }
    // Reached only after a break, so id always names the view that failed; getResourceName turns
    // the number into its full package:type/entry name for a readable message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
