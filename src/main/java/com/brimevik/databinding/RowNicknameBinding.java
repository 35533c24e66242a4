/*
 * Binds the row_nickname layout to eight typed children under a LinearLayout root: three
 * ImageViews, a CircleImageView, a LinearLayout and three MyTextViews. Both inflate overloads end
 * in bind. bind finds each child by id and throws a NullPointerException naming the first one it
 * cannot find. Otherwise it hands them all to the private constructor.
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
import com.brimevik.customui.MyTextView;

import de.hdodenhof.circleimageview.CircleImageView;

public final class RowNicknameBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ImageView iconDelete;

  @NonNull
  public final ImageView iconEdit;

  @NonNull
  public final ImageView iconSendMoney;

  @NonNull
  public final CircleImageView imgLogo;

  @NonNull
  public final LinearLayout lvLogo;

  @NonNull
  public final MyTextView nicknameText;

  @NonNull
  public final MyTextView tvSendMoney;

  @NonNull
  public final MyTextView walletNumberText;

  /**
   * Callable only from bind, which passes the views in the same order as its lookups. Three
   * ImageView and three MyTextView parameters mean a swapped argument would still compile.
   */
  private RowNicknameBinding(@NonNull LinearLayout rootView, @NonNull ImageView iconDelete,
      @NonNull ImageView iconEdit, @NonNull ImageView iconSendMoney,
      @NonNull CircleImageView imgLogo, @NonNull LinearLayout lvLogo,
      @NonNull MyTextView nicknameText, @NonNull MyTextView tvSendMoney,
      @NonNull MyTextView walletNumberText) {
    this.rootView = rootView;
    this.iconDelete = iconDelete;
    this.iconEdit = iconEdit;
    this.iconSendMoney = iconSendMoney;
    this.imgLogo = imgLogo;
    this.lvLogo = lvLogo;
    this.nicknameText = nicknameText;
    this.tvSendMoney = tvSendMoney;
    this.walletNumberText = walletNumberText;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static RowNicknameBinding inflate(@NonNull LayoutInflater inflater) {
    // Detached inflation: no parent, so no LayoutParams derived from a parent.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static RowNicknameBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // false here means the inflater never attaches; any attaching is done once, below.
    View root = inflater.inflate(R.layout.row_nickname, parent, false);
    if (attachToParent) {
      // Requires a non-null parent when attachToParent is true.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static RowNicknameBinding bind(@NonNull View rootView) {
    // Looks up each required child; the first missing one is reported by its resource name.
    int id;
    missingId: {
      // id tracks the current lookup, so the message after the block names the child that failed.
      id = R.id.icon_delete;
      ImageView iconDelete = rootView.findViewById(id);
      if (iconDelete == null) {
        break missingId;
      }

      id = R.id.icon_edit;
      ImageView iconEdit = rootView.findViewById(id);
      if (iconEdit == null) {
        break missingId;
      }

      id = R.id.icon_sendMoney;
      ImageView iconSendMoney = rootView.findViewById(id);
      if (iconSendMoney == null) {
        break missingId;
      }

      // Must be a CircleImageView; a plain ImageView under img_logo throws ClassCastException at
      // this assignment.
      id = R.id.img_logo;
      CircleImageView imgLogo = rootView.findViewById(id);
      if (imgLogo == null) {
        break missingId;
      }

      id = R.id.lv_logo;
      LinearLayout lvLogo = rootView.findViewById(id);
      if (lvLogo == null) {
        break missingId;
      }

      id = R.id.nickname_text;
      MyTextView nicknameText = rootView.findViewById(id);
      if (nicknameText == null) {
        break missingId;
      }

      id = R.id.tv_sendMoney;
      MyTextView tvSendMoney = rootView.findViewById(id);
      if (tvSendMoney == null) {
        break missingId;
      }

      id = R.id.wallet_number_text;
      MyTextView walletNumberText = rootView.findViewById(id);
      if (walletNumberText == null) {
        break missingId;
      }

      // Reached only when all eight children exist. The cast requires the layout's top element to
      // be a LinearLayout.
      return new RowNicknameBinding((LinearLayout) rootView, iconDelete, iconEdit, iconSendMoney,
          imgLogo, lvLogo, nicknameText, tvSendMoney, walletNumberText);
    }
    // Turns the stored id into its package:type/entry resource name for a readable message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
