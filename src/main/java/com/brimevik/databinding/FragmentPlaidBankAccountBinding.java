/*
 * Binds the Plaid bank-account layout into typed fields: three LinearLayouts, a nested header
 * binding, four MyTextViews and a plain View. Callers use either inflate overload or bind an
 * existing root, and both paths end in bind. bind resolves each child by id in a fixed order and
 * throws as soon as one is missing. The root serves twice: getRoot returns it, and it is also
 * stored as clParent, so both point at the same LinearLayout.
 */
package com.brimevik.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.brimevik.R;
import com.brimevik.customui.MyTextView;

public final class FragmentPlaidBankAccountBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final LinearLayout clChild;

  /**
   * Not looked up by id; bind assigns the root view itself here, so clParent and getRoot() return
   * the same object.
   */
  @NonNull
  public final LinearLayout clParent;

  @NonNull
  public final InflateHeaderWithTitleBinding includeHeader;

  @NonNull
  public final LinearLayout lvPlaid;

  @NonNull
  public final MyTextView tvAddBankAcc;

  @NonNull
  public final MyTextView tvAddBankInfo;

  @NonNull
  public final MyTextView tvBankInternational;

  @NonNull
  public final MyTextView tvClickBtn;

  @NonNull
  public final View viewBg;

  private FragmentPlaidBankAccountBinding(@NonNull LinearLayout rootView,
      @NonNull LinearLayout clChild, @NonNull LinearLayout clParent,
      @NonNull InflateHeaderWithTitleBinding includeHeader, @NonNull LinearLayout lvPlaid,
      @NonNull MyTextView tvAddBankAcc, @NonNull MyTextView tvAddBankInfo,
      @NonNull MyTextView tvBankInternational, @NonNull MyTextView tvClickBtn,
      @NonNull View viewBg) {
    this.rootView = rootView;
    this.clChild = clChild;
    this.clParent = clParent;
    this.includeHeader = includeHeader;
    this.lvPlaid = lvPlaid;
    this.tvAddBankAcc = tvAddBankAcc;
    this.tvAddBankInfo = tvAddBankInfo;
    this.tvBankInternational = tvBankInternational;
    this.tvClickBtn = tvClickBtn;
    this.viewBg = viewBg;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentPlaidBankAccountBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentPlaidBankAccountBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is forced to false so inflate returns the new layout rather than parent;
    // attaching happens separately below.
    View root = inflater.inflate(R.layout.fragment_plaid_bank_account, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentPlaidBankAccountBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = R.id.cl_child;
      LinearLayout clChild = rootView.findViewById(id);
      if (clChild == null) {
        break missingId;
      }

      // No id lookup here: the root itself is cast to LinearLayout. A root of any other type
      // throws ClassCastException at this point, before the remaining views are searched.
      LinearLayout clParent = (LinearLayout) rootView;

      id = R.id.include_header;
      View includeHeader = rootView.findViewById(id);
      if (includeHeader == null) {
        break missingId;
      }
      // The nested header binding is built partway through the sequence. If a later view is
      // missing, bind still throws and this binding is never returned.
      InflateHeaderWithTitleBinding binding_includeHeader = InflateHeaderWithTitleBinding.bind(includeHeader);

      id = R.id.lv_plaid;
      LinearLayout lvPlaid = rootView.findViewById(id);
      if (lvPlaid == null) {
        break missingId;
      }

      id = R.id.tv_add_bank_acc;
      MyTextView tvAddBankAcc = rootView.findViewById(id);
      if (tvAddBankAcc == null) {
        break missingId;
      }

      id = R.id.tv_add_bank_info;
      MyTextView tvAddBankInfo = rootView.findViewById(id);
      if (tvAddBankInfo == null) {
        break missingId;
      }

      id = R.id.tvBankInternational;
      MyTextView tvBankInternational = rootView.findViewById(id);
      if (tvBankInternational == null) {
        break missingId;
      }

      id = R.id.tv_click_btn;
      MyTextView tvClickBtn = rootView.findViewById(id);
      if (tvClickBtn == null) {
        break missingId;
      }

      id = R.id.view_bg;
      View viewBg = rootView.findViewById(id);
      if (viewBg == null) {
        break missingId;
      }

      return new FragmentPlaidBankAccountBinding((LinearLayout) rootView, clChild, clParent,
          binding_includeHeader, lvPlaid, tvAddBankAcc, tvAddBankInfo, tvBankInternational,
          tvClickBtn, viewBg);
    }
    // getResourceName turns the stored numeric id back into its package:type/entry name. The
    // message then identifies, for example, tv_click_btn rather than a bare integer.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
