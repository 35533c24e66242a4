/*
 * Binds the bankdeposit_sigue layout to typed fields for a search field, a nested header binding,
 * a list, and several text and container views. inflate builds the tree and calls bind, which
 * resolves each looked-up child in declaration order and throws a NullPointerException naming the
 * first absent id. One field, lvDebit, is not looked up at all but is the root itself, so it and
 * getRoot return the same object.
 */
package com.brimevik.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

import com.brimevik.R;
import com.brimevik.customui.MyEditText;
import com.brimevik.customui.MyTextView;

public final class BankdepositSigueBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final MyEditText bankSearch;

  @NonNull
  public final InflateHeaderWithTitleBinding header;

  /**
   * Same object as rootView, so changes made through either reference affect the whole layout.
   */
  @NonNull
  public final LinearLayout lvDebit;

  @NonNull
  public final LinearLayout lvLogo;

  @NonNull
  public final RecyclerView rvBanks;

  @NonNull
  public final MyTextView tvnoData;

  @NonNull
  public final MyTextView tvtitle;

  @NonNull
  public final TextView txtCurrentBal;

  private BankdepositSigueBinding(@NonNull LinearLayout rootView, @NonNull MyEditText bankSearch,
      @NonNull InflateHeaderWithTitleBinding header, @NonNull LinearLayout lvDebit,
      @NonNull LinearLayout lvLogo, @NonNull RecyclerView rvBanks, @NonNull MyTextView tvnoData,
      @NonNull MyTextView tvtitle, @NonNull TextView txtCurrentBal) {
    this.rootView = rootView;
    this.bankSearch = bankSearch;
    this.header = header;
    this.lvDebit = lvDebit;
    this.lvLogo = lvLogo;
    this.rvBanks = rvBanks;
    this.tvnoData = tvnoData;
    this.tvtitle = tvtitle;
    this.txtCurrentBal = txtCurrentBal;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static BankdepositSigueBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static BankdepositSigueBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent, if given, only supplies layout params here; it is attached separately below, and
    // attachToParent true with a null parent throws on addView.
    View root = inflater.inflate(R.layout.bankdeposit_sigue, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static BankdepositSigueBinding bind(@NonNull View rootView) {
    // Stops at the first missing view and reports its resource name.
    int id;
    missingId: {
      id = R.id.bankSearch;
      MyEditText bankSearch = (MyEditText) rootView.findViewById(id);
      if (bankSearch == null) {
        break missingId;
      }

      id = R.id.header;
      View header = rootView.findViewById(id);
      if (header == null) {
        break missingId;
      }
      // Nested binding built once the header view is found; exceptions from it are not caught
      // here.
      InflateHeaderWithTitleBinding binding_header = InflateHeaderWithTitleBinding.bind(header);

      // The root layout itself is the debit container.
      LinearLayout lvDebit = (LinearLayout) rootView;

      id = R.id.lv_logo;
      LinearLayout lvLogo = (LinearLayout) rootView.findViewById(id);
      if (lvLogo == null) {
        break missingId;
      }

      id = R.id.rv_banks;
      RecyclerView rvBanks = (RecyclerView) rootView.findViewById(id);
      if (rvBanks == null) {
        break missingId;
      }

      id = R.id.tvnoData;
      MyTextView tvnoData = (MyTextView) rootView.findViewById(id);
      if (tvnoData == null) {
        break missingId;
      }

      id = R.id.tvtitle;
      MyTextView tvtitle = (MyTextView) rootView.findViewById(id);
      if (tvtitle == null) {
        break missingId;
      }

      // Last lookup in the chain, reached only if every earlier view was found, and the only child
      // typed as a plain TextView rather than a MyTextView.
      id = R.id.txt_currentBal;
      TextView txtCurrentBal = (TextView) rootView.findViewById(id);
      if (txtCurrentBal == null) {
        break missingId;
      }

      // rootView is passed twice, as the root and as lvDebit; both casts need a LinearLayout root.
      return new BankdepositSigueBinding((LinearLayout) rootView, bankSearch, binding_header,
          lvDebit, lvLogo, rvBanks, tvnoData, tvtitle, txtCurrentBal);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
