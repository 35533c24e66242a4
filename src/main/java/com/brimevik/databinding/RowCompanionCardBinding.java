/*
 * Binds the row_companion_card layout to typed view fields, so callers reach its children without
 * repeated lookups. Either inflate overload builds the view tree and hands its root to bind. bind
 * finds all eighteen required children by id and passes them, with the root, to the private
 * constructor. Because only bind calls the constructor, every field of a returned instance is
 * non-null. A missing child stops construction with an exception instead. The instance keeps no
 * other state, and getRoot returns the LinearLayout the row is built on.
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
import com.brimevik.customui.MyEditText;
import com.brimevik.customui.MyTextView;

public final class RowCompanionCardBinding implements ViewBinding {
  /**
   * Top view of the row, kept private and handed out only through getRoot as the ViewBinding
   * interface requires.
   */
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ImageView accountTypeStatusIcon;

  @NonNull
  public final MyTextView cardBal;

  @NonNull
  public final MyTextView cardName;

  @NonNull
  public final MyTextView cardStatus;

  /**
   * Typed as MyEditText, so the view bind finds under et_loadAmount must be that class or a
   * subclass, or the assignment in bind throws ClassCastException.
   */
  @NonNull
  public final MyEditText etLoadAmount;

  @NonNull
  public final MyTextView headerName;

  @NonNull
  public final ImageView headingIcon;

  @NonNull
  public final ImageView iconDelete;

  @NonNull
  public final LinearLayout lvCompanioncard;

  @NonNull
  public final LinearLayout showAccountTypeLayout;

  @NonNull
  public final LinearLayout showPendingLayout;

  @NonNull
  public final ImageView statusIcon;

  @NonNull
  public final MyTextView transactionFee;

  @NonNull
  public final MyTextView tvCompanioncard;

  /**
   * Declared as a plain View, so any view class under view_amount satisfies bind; callers that
   * need more than View methods must cast it themselves.
   */
  @NonNull
  public final View viewAmount;

  @NonNull
  public final MyTextView visacard;

  @NonNull
  public final MyTextView walletBal;

  @NonNull
  public final MyTextView walletNumberText;

  /**
   * The arguments follow the order of the lookups in bind. Several share the type MyTextView, so
   * swapping two in the call at the end of bind still compiles but binds the wrong views. Adding a
   * child means touching the field list, this parameter list, the assignments and that call.
   */
  private RowCompanionCardBinding(@NonNull LinearLayout rootView,
      @NonNull ImageView accountTypeStatusIcon, @NonNull MyTextView cardBal,
      @NonNull MyTextView cardName, @NonNull MyTextView cardStatus, @NonNull MyEditText etLoadAmount,
      @NonNull MyTextView headerName, @NonNull ImageView headingIcon, @NonNull ImageView iconDelete,
      @NonNull LinearLayout lvCompanioncard, @NonNull LinearLayout showAccountTypeLayout,
      @NonNull LinearLayout showPendingLayout, @NonNull ImageView statusIcon,
      @NonNull MyTextView transactionFee, @NonNull MyTextView tvCompanioncard,
      @NonNull View viewAmount, @NonNull MyTextView visacard, @NonNull MyTextView walletBal,
      @NonNull MyTextView walletNumberText) {
    this.rootView = rootView;
    this.accountTypeStatusIcon = accountTypeStatusIcon;
    this.cardBal = cardBal;
    this.cardName = cardName;
    this.cardStatus = cardStatus;
    this.etLoadAmount = etLoadAmount;
    this.headerName = headerName;
    this.headingIcon = headingIcon;
    this.iconDelete = iconDelete;
    this.lvCompanioncard = lvCompanioncard;
    this.showAccountTypeLayout = showAccountTypeLayout;
    this.showPendingLayout = showPendingLayout;
    this.statusIcon = statusIcon;
    this.transactionFee = transactionFee;
    this.tvCompanioncard = tvCompanioncard;
    this.viewAmount = viewAmount;
    this.visacard = visacard;
    this.walletBal = walletBal;
    this.walletNumberText = walletNumberText;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    // Returns the same view that bind received, typed as LinearLayout.
    return rootView;
  }

  @NonNull
  public static RowCompanionCardBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent, the inflater has no ViewGroup to build LayoutParams from, so the root's
    // layout attributes take no effect until the root is added to a container.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static RowCompanionCardBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing the parent with false lets the inflater build LayoutParams suited to the parent's
    // type without attaching; attaching is then done by hand below.
    View root = inflater.inflate(R.layout.row_companion_card, parent, false);
    // When attachToParent is true, parent must be non-null, because addView is called on it
    // directly.
    if (attachToParent) {
      parent.addView(root);
    }
    // Both inflated trees and existing trees go through bind, so they get the same checks for
    // required children.
    return bind(root);
  }

  @NonNull
  public static RowCompanionCardBinding bind(@NonNull View rootView) {
    // Looks up each required child; the first missing one is reported by its resource name.
    int id;
    missingId: {
      // id is set before each search, so after a break leaves the block, id still holds the view
      // that was not found.
      id = R.id.accountTypeStatusIcon;
      // findViewById searches rootView and its descendants. Its result is cast to the declared
      // type, so a view with this id but an unrelated class throws ClassCastException before the
      // null check runs.
      ImageView accountTypeStatusIcon = rootView.findViewById(id);
      if (accountTypeStatusIcon == null) {
        break missingId;
      }

      // The lookups run in this fixed order, so when several children are absent, only the first
      // one checked is named. If both card_bal and wallet_bal are gone, the message names
      // card_bal.
      id = R.id.card_bal;
      MyTextView cardBal = rootView.findViewById(id);
      if (cardBal == null) {
        break missingId;
      }

      id = R.id.card_name;
      MyTextView cardName = rootView.findViewById(id);
      if (cardName == null) {
        break missingId;
      }

      id = R.id.card_status;
      MyTextView cardStatus = rootView.findViewById(id);
      if (cardStatus == null) {
        break missingId;
      }

      id = R.id.et_loadAmount;
      MyEditText etLoadAmount = rootView.findViewById(id);
      if (etLoadAmount == null) {
        break missingId;
      }

      id = R.id.headerName;
      MyTextView headerName = rootView.findViewById(id);
      if (headerName == null) {
        break missingId;
      }

      id = R.id.heading_icon;
      ImageView headingIcon = rootView.findViewById(id);
      if (headingIcon == null) {
        break missingId;
      }

      id = R.id.icon_delete;
      ImageView iconDelete = rootView.findViewById(id);
      if (iconDelete == null) {
        break missingId;
      }

      id = R.id.lv_companioncard;
      LinearLayout lvCompanioncard = rootView.findViewById(id);
      if (lvCompanioncard == null) {
        break missingId;
      }

      id = R.id.showAccountTypeLayout;
      LinearLayout showAccountTypeLayout = rootView.findViewById(id);
      if (showAccountTypeLayout == null) {
        break missingId;
      }

      id = R.id.show_pending_layout;
      LinearLayout showPendingLayout = rootView.findViewById(id);
      if (showPendingLayout == null) {
        break missingId;
      }

      id = R.id.status_icon;
      ImageView statusIcon = rootView.findViewById(id);
      if (statusIcon == null) {
        break missingId;
      }

      id = R.id.transaction_fee;
      MyTextView transactionFee = rootView.findViewById(id);
      if (transactionFee == null) {
        break missingId;
      }

      id = R.id.tv_companioncard;
      MyTextView tvCompanioncard = rootView.findViewById(id);
      if (tvCompanioncard == null) {
        break missingId;
      }

      id = R.id.view_amount;
      View viewAmount = rootView.findViewById(id);
      if (viewAmount == null) {
        break missingId;
      }

      id = R.id.visacard;
      MyTextView visacard = rootView.findViewById(id);
      if (visacard == null) {
        break missingId;
      }

      id = R.id.wallet_bal;
      MyTextView walletBal = rootView.findViewById(id);
      if (walletBal == null) {
        break missingId;
      }

      id = R.id.wallet_number_text;
      MyTextView walletNumberText = rootView.findViewById(id);
      if (walletNumberText == null) {
        break missingId;
      }

      // Reached only when all eighteen lookups returned non-null. The cast requires the layout's
      // top element to be a LinearLayout.
      return new RowCompanionCardBinding((LinearLayout) rootView, accountTypeStatusIcon, cardBal,
          cardName, cardStatus, etLoadAmount, headerName, headingIcon, iconDelete, lvCompanioncard,
          showAccountTypeLayout, showPendingLayout, statusIcon, transactionFee, tvCompanioncard,
          viewAmount, visacard, walletBal, walletNumberText);
    }
    // getResourceName turns the numeric id into its package:type/entry form, so the message
    // carries the readable name of the missing view.
    String missingId = rootView.getResources().getResourceName(id);
    // An unchecked exception, so callers need no try block; if a layout edit drops a required id,
    // the failure shows up at bind time rather than later, when a field is used.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
