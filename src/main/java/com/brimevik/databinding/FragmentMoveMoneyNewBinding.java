/*
 * Binds the move-money form layout to typed fields: text fields for account or mobile number,
 * amount, description and PIN, balance and pending-balance displays, images, a request button, and
 * several plain views. The inflate methods inflate the layout and call bind on its root, and bind
 * can also be called on a tree that is already inflated. bind resolves each of its required IDs in
 * a fixed order, builds a nested binding for the header view, and only then calls the private
 * constructor, so every public field refers to a found view and is never null. If any ID has no
 * matching view, no instance is made and bind throws an exception that names the first ID it could
 * not find.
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
import com.brimevik.customui.ActionEditText;
import com.brimevik.customui.MyButton;
import com.brimevik.customui.MyEditText;
import com.brimevik.customui.MyTextView;

public final class FragmentMoveMoneyNewBinding implements ViewBinding {
  /**
   * Root view of the inflated form, returned by getRoot; the constructor receives it through a
   * cast that requires a LinearLayout.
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
  public final ImageView dropDownView;

  @NonNull
  public final MyEditText etAccMobile;

  @NonNull
  public final MyEditText etAmount;

  @NonNull
  public final ActionEditText etDescription;

  @NonNull
  public final MyEditText etPin;

  @NonNull
  public final RelativeLayout frameContainerDebitCard;

  /**
   * Nested binding built from the view with the header ID; views inside the header are reached
   * through it, not through this class's fields.
   */
  @NonNull
  public final InflateHeaderWithTitleBinding header;

  @NonNull
  public final ImageView imgPin;

  @NonNull
  public final LinearLayout layoutAvailableBalance;

  @NonNull
  public final LinearLayout layoutPendingBalance;

  /**
   * Unlike lvDebit in the dashboard bindings, this is found by an ID lookup and not taken from the
   * root, so it is whichever view matches lv_moveMoneyNew, which may also be the root itself.
   */
  @NonNull
  public final LinearLayout lvMoveMoneyNew;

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
  public final MyTextView titleText1;

  @NonNull
  public final MyTextView tvDesc;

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
   * Private, and its only caller is bind, which passes a view for each parameter only after all of
   * the lookups have succeeded.
   */
  private FragmentMoveMoneyNewBinding(@NonNull LinearLayout rootView,
      @NonNull MyTextView availableBalance, @NonNull MyTextView charityInfo,
      @NonNull ImageView checkImage, @NonNull LinearLayout checkImageLayout,
      @NonNull ImageView dropDownView, @NonNull MyEditText etAccMobile,
      @NonNull MyEditText etAmount, @NonNull ActionEditText etDescription,
      @NonNull MyEditText etPin, @NonNull RelativeLayout frameContainerDebitCard,
      @NonNull InflateHeaderWithTitleBinding header, @NonNull ImageView imgPin,
      @NonNull LinearLayout layoutAvailableBalance, @NonNull LinearLayout layoutPendingBalance,
      @NonNull LinearLayout lvMoveMoneyNew, @NonNull LinearLayout lvSms,
      @NonNull MyTextView myTextView2, @NonNull MyTextView pendingBalance,
      @NonNull MyTextView pendingText, @NonNull MyButton requestFundsBtn,
      @NonNull MyTextView titleText1, @NonNull MyTextView tvDesc, @NonNull View viewAmount,
      @NonNull View viewDescription, @NonNull View viewMobile, @NonNull View viewPending,
      @NonNull View viewPin) {
    this.rootView = rootView;
    this.availableBalance = availableBalance;
    this.charityInfo = charityInfo;
    this.checkImage = checkImage;
    this.checkImageLayout = checkImageLayout;
    this.dropDownView = dropDownView;
    this.etAccMobile = etAccMobile;
    this.etAmount = etAmount;
    this.etDescription = etDescription;
    this.etPin = etPin;
    this.frameContainerDebitCard = frameContainerDebitCard;
    this.header = header;
    this.imgPin = imgPin;
    this.layoutAvailableBalance = layoutAvailableBalance;
    this.layoutPendingBalance = layoutPendingBalance;
    this.lvMoveMoneyNew = lvMoveMoneyNew;
    this.lvSms = lvSms;
    this.myTextView2 = myTextView2;
    this.pendingBalance = pendingBalance;
    this.pendingText = pendingText;
    this.requestFundsBtn = requestFundsBtn;
    this.titleText1 = titleText1;
    this.tvDesc = tvDesc;
    this.viewAmount = viewAmount;
    this.viewDescription = viewDescription;
    this.viewMobile = viewMobile;
    this.viewPending = viewPending;
    this.viewPin = viewPin;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    // Returns the same object that bind received, cast to LinearLayout.
    return rootView;
  }

  @NonNull
  public static FragmentMoveMoneyNewBinding inflate(@NonNull LayoutInflater inflater) {
    // Delegates with a null parent and attachToParent false, so the returned root has no container
    // and the caller decides where to add it.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentMoveMoneyNewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is always false here: LayoutInflater returns the parent when it attaches the
    // view itself, and bind needs the new root; the parent, when given, still supplies the root's
    // layout parameters.
    View root = inflater.inflate(R.layout.fragment_move_money_new, parent, false);
    // When attachToParent is true, parent must be non-null, because the root is added to it
    // directly.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentMoveMoneyNewBinding bind(@NonNull View rootView) {
    // Looks up each required view in turn; the first missing one ends the search.
    int id;
    // Every failed lookup below breaks out of this labeled block, which skips the return and
    // leaves id set to the ID that was not found.
    missingId: {
      // Lookups follow the order of the constructor parameters, so if several views are absent,
      // only the first one in this order is reported. For example, if both checkImage and et_pin
      // are missing, the exception names checkImage, because the search stops there.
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
      // findViewById infers its return type from the variable, so a view whose ID matches but
      // whose class differs fails with ClassCastException here and not with the missing-view
      // exception.
      ImageView checkImage = rootView.findViewById(id);
      if (checkImage == null) {
        break missingId;
      }

      id = R.id.checkImageLayout;
      LinearLayout checkImageLayout = rootView.findViewById(id);
      if (checkImageLayout == null) {
        break missingId;
      }

      id = R.id.dropDownView;
      ImageView dropDownView = rootView.findViewById(id);
      if (dropDownView == null) {
        break missingId;
      }

      id = R.id.et_acc_mobile;
      MyEditText etAccMobile = rootView.findViewById(id);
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
      // The header lookup is checked for null first, so the nested bind always receives a real
      // view.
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

      id = R.id.title_text1;
      MyTextView titleText1 = rootView.findViewById(id);
      if (titleText1 == null) {
        break missingId;
      }

      id = R.id.tv_desc;
      MyTextView tvDesc = rootView.findViewById(id);
      if (tvDesc == null) {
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

      // Reached only when all lookups succeed. The cast of rootView requires the root to be a
      // LinearLayout; any other root type throws ClassCastException at this point, after all the
      // lookups have already passed.
      return new FragmentMoveMoneyNewBinding((LinearLayout) rootView, availableBalance, charityInfo,
          checkImage, checkImageLayout, dropDownView, etAccMobile, etAmount, etDescription, etPin,
          frameContainerDebitCard, binding_header, imgPin, layoutAvailableBalance,
          layoutPendingBalance, lvMoveMoneyNew, lvSms, myTextView2, pendingBalance, pendingText,
          requestFundsBtn, titleText1, tvDesc, viewAmount, viewDescription, viewMobile, viewPending,
          viewPin);
    }
    // Converts the numeric ID that failed into its resource name, so the message shows the ID as
    // it appears in the layout and not as an integer.
    String missingId = rootView.getResources().getResourceName(id);
    // Ends binding with an unchecked exception; callers get no partial binding and receive no
    // null.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
