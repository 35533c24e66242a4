/*
 * Binds the nine child views of its layout to typed final fields on a LinearLayout root. Either
 * inflate overload inflates that layout and hands the root to bind, and bind can also take a root
 * that is already inflated. bind resolves the ids in a fixed order, from icon_delete to
 * wallet_number_text, and stops at the first one not found with a NullPointerException that names
 * it. When it succeeds, every field of the new binding is non-null.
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

public final class ZelleadapterBinding implements ViewBinding {
  /**
   * Returned by getRoot; bind fills it by casting the given root, so the layout root must be a
   * LinearLayout.
   */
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
  public final MyTextView tvExpired;

  @NonNull
  public final MyTextView tvSendMoney;

  @NonNull
  public final MyTextView walletNumberText;

  /**
   * Private, so bind is the only way to build an instance, and only after all nine lookups
   * succeed.
   */
  private ZelleadapterBinding(@NonNull LinearLayout rootView, @NonNull ImageView iconDelete,
      @NonNull ImageView iconEdit, @NonNull ImageView iconSendMoney,
      @NonNull CircleImageView imgLogo, @NonNull LinearLayout lvLogo,
      @NonNull MyTextView nicknameText, @NonNull MyTextView tvExpired,
      @NonNull MyTextView tvSendMoney, @NonNull MyTextView walletNumberText) {
    this.rootView = rootView;
    this.iconDelete = iconDelete;
    this.iconEdit = iconEdit;
    this.iconSendMoney = iconSendMoney;
    this.imgLogo = imgLogo;
    this.lvLogo = lvLogo;
    this.nicknameText = nicknameText;
    this.tvExpired = tvExpired;
    this.tvSendMoney = tvSendMoney;
    this.walletNumberText = walletNumberText;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ZelleadapterBinding inflate(@NonNull LayoutInflater inflater) {
    // Delegates with a null parent and no attaching, so the returned root is detached and has no
    // container layout params.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ZelleadapterBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing false keeps the return value the layout's root even when a parent is given; parent
    // only supplies layout params until addView attaches the root, which needs a non-null parent.
    View root = inflater.inflate(R.layout.zelleadapter, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ZelleadapterBinding bind(@NonNull View rootView) {
    // Each failed lookup breaks out with the id of the first missing view.
    int id;
    // Each lookup sets id before calling findViewById, so a break leaves id naming the missing
    // view; a view found under the id but of another class throws ClassCastException at the cast
    // instead.
    missingId: {
      id = R.id.icon_delete;
      ImageView iconDelete = (ImageView) rootView.findViewById(id);
      if (iconDelete == null) {
        break missingId;
      }

      id = R.id.icon_edit;
      ImageView iconEdit = (ImageView) rootView.findViewById(id);
      if (iconEdit == null) {
        break missingId;
      }

      // If icon_sendMoney is absent, icon_delete and icon_edit are found, id is left as
      // R.id.icon_sendMoney, and the remaining six lookups never run.
      id = R.id.icon_sendMoney;
      ImageView iconSendMoney = (ImageView) rootView.findViewById(id);
      if (iconSendMoney == null) {
        break missingId;
      }

      id = R.id.img_logo;
      CircleImageView imgLogo = (CircleImageView) rootView.findViewById(id);
      if (imgLogo == null) {
        break missingId;
      }

      id = R.id.lv_logo;
      LinearLayout lvLogo = (LinearLayout) rootView.findViewById(id);
      if (lvLogo == null) {
        break missingId;
      }

      id = R.id.nickname_text;
      MyTextView nicknameText = (MyTextView) rootView.findViewById(id);
      if (nicknameText == null) {
        break missingId;
      }

      id = R.id.tv_expired;
      MyTextView tvExpired = (MyTextView) rootView.findViewById(id);
      if (tvExpired == null) {
        break missingId;
      }

      id = R.id.tv_sendMoney;
      MyTextView tvSendMoney = (MyTextView) rootView.findViewById(id);
      if (tvSendMoney == null) {
        break missingId;
      }

      id = R.id.wallet_number_text;
      MyTextView walletNumberText = (MyTextView) rootView.findViewById(id);
      if (walletNumberText == null) {
        break missingId;
      }

      return new ZelleadapterBinding((LinearLayout) rootView, iconDelete, iconEdit, iconSendMoney,
          imgLogo, lvLogo, nicknameText, tvExpired, tvSendMoney, walletNumberText);
    }
    // getResourceName gives the id's package:type/entry name for the message, and throws
    // Resources.NotFoundException if the id has no resource.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
