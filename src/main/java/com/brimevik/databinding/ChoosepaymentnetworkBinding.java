/*
 * Gives typed, non-null access to the views of the choosepaymentnetwork layout, which include a
 * list, a scroll container, two buttons and an included header held as its own binding. The
 * inflate overloads build the tree and call bind. bind checks each id in a fixed order, and it
 * fills lvDebit with the root view itself rather than a looked-up child. A missing view makes bind
 * throw an exception naming the first absent id.
 */
package com.brimevik.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.core.widget.NestedScrollView;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

import com.brimevik.R;
import com.brimevik.customui.MyButton;
import com.brimevik.customui.MyTextView;

public final class ChoosepaymentnetworkBinding implements ViewBinding {
  /**
   * Returned by getRoot; it is the same object that bind places in lvDebit.
   */
  @NonNull
  private final LinearLayout rootView;

  /**
   * Binding for the included header view, built during bind.
   */
  @NonNull
  public final InflateHeaderWithTitleBinding header;

  /**
   * Always refers to the root itself, so changes made through it affect the whole layout.
   */
  @NonNull
  public final LinearLayout lvDebit;

  @NonNull
  public final LinearLayout lvLogo;

  @NonNull
  public final MyButton proceedTransfer;

  @NonNull
  public final RecyclerView rvBanks;

  @NonNull
  public final NestedScrollView scrollView;

  @NonNull
  public final MyButton tvExistingCustomer;

  @NonNull
  public final MyTextView tvnoData;

  @NonNull
  public final MyTextView tvtitle;

  /**
   * A plain TextView, unlike the other text fields here.
   */
  @NonNull
  public final TextView txtCurrentBal;

  /**
   * Private, so only bind can create instances, after every required view has been found.
   */
  private ChoosepaymentnetworkBinding(@NonNull LinearLayout rootView,
      @NonNull InflateHeaderWithTitleBinding header, @NonNull LinearLayout lvDebit,
      @NonNull LinearLayout lvLogo, @NonNull MyButton proceedTransfer, @NonNull RecyclerView rvBanks,
      @NonNull NestedScrollView scrollView, @NonNull MyButton tvExistingCustomer,
      @NonNull MyTextView tvnoData, @NonNull MyTextView tvtitle, @NonNull TextView txtCurrentBal) {
    this.rootView = rootView;
    this.header = header;
    this.lvDebit = lvDebit;
    this.lvLogo = lvLogo;
    this.proceedTransfer = proceedTransfer;
    this.rvBanks = rvBanks;
    this.scrollView = scrollView;
    this.tvExistingCustomer = tvExistingCustomer;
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
  public static ChoosepaymentnetworkBinding inflate(@NonNull LayoutInflater inflater) {
    // Without a parent, the root gets no layout params and stays unattached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ChoosepaymentnetworkBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater never attaches; the root is added by hand below. A true attachToParent with a
    // null parent throws a NullPointerException at addView.
    View root = inflater.inflate(R.layout.choosepaymentnetwork, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ChoosepaymentnetworkBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first required view that is missing.
    int id;
    // Each id is stored before its lookup, so after a break the message below reports the view
    // that was absent. Later lookups do not run.
    missingId: {
      id = R.id.header;
      View header = rootView.findViewById(id);
      if (header == null) {
        break missingId;
      }
      // Runs only after the header view is found.
      InflateHeaderWithTitleBinding headerBinding = InflateHeaderWithTitleBinding.bind(header);

      // The root is reused without a lookup. If it is not a LinearLayout, ClassCastException is
      // thrown here, right after the header check and before lv_logo and the later views are
      // searched.
      LinearLayout lvDebit = (LinearLayout) rootView;

      id = R.id.lv_logo;
      LinearLayout lvLogo = rootView.findViewById(id);
      if (lvLogo == null) {
        break missingId;
      }

      id = R.id.proceedTransfer;
      MyButton proceedTransfer = rootView.findViewById(id);
      if (proceedTransfer == null) {
        break missingId;
      }

      id = R.id.rv_banks;
      RecyclerView rvBanks = rootView.findViewById(id);
      if (rvBanks == null) {
        break missingId;
      }

      id = R.id.scrollView;
      NestedScrollView scrollView = rootView.findViewById(id);
      if (scrollView == null) {
        break missingId;
      }

      id = R.id.tv_existing_customer;
      MyButton tvExistingCustomer = rootView.findViewById(id);
      if (tvExistingCustomer == null) {
        break missingId;
      }

      id = R.id.tvnoData;
      MyTextView tvnoData = rootView.findViewById(id);
      if (tvnoData == null) {
        break missingId;
      }

      id = R.id.tvtitle;
      MyTextView tvtitle = rootView.findViewById(id);
      if (tvtitle == null) {
        break missingId;
      }

      id = R.id.txt_currentBal;
      // findViewById returns the first view with this id anywhere in the tree, including the root.
      TextView txtCurrentBal = rootView.findViewById(id);
      if (txtCurrentBal == null) {
        break missingId;
      }

      // Reached only after all nine id lookups succeed.
      return new ChoosepaymentnetworkBinding((LinearLayout) rootView, headerBinding, lvDebit,
          lvLogo, proceedTransfer, rvBanks, scrollView, tvExistingCustomer, tvnoData, tvtitle,
          txtCurrentBal);
    }
    // Example: if rv_banks is absent, id still holds rv_banks' id, and the message names it in the
    // form package:id/rv_banks.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
