/*
 * Gives typed, non-null access to the views of the chooserecipient layout. These include two
 * lists, a search field, several text views and an included header wrapped in its own binding.
 * Callers inflate the layout through an overload that passes the root to bind, or they call bind
 * on an existing tree. bind searches twelve ids in a fixed order and puts the root itself into
 * lvDebit. It then returns a binding or throws an exception naming the first missing id.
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

public final class ChooserecipientBinding implements ViewBinding {
  /**
   * Returned by getRoot and also stored in lvDebit.
   */
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final MyTextView addRecipient;

  @NonNull
  public final MyTextView btnContacts;

  @NonNull
  public final MyTextView btnRecipient;

  /**
   * Typed as MyEditText, the only editable field in this binding.
   */
  @NonNull
  public final MyEditText contactSearch;

  /**
   * Binding for the included header, built from the view with id header during bind.
   */
  @NonNull
  public final InflateHeaderWithTitleBinding header;

  /**
   * Always the root view, because bind assigns the root here without an id lookup.
   */
  @NonNull
  public final LinearLayout lvDebit;

  @NonNull
  public final LinearLayout lvLogo;

  /**
   * rvContact and rvRecipient are separate RecyclerViews, each found by its own id.
   */
  @NonNull
  public final RecyclerView rvContact;

  @NonNull
  public final RecyclerView rvRecipient;

  @NonNull
  public final MyTextView tvContact;

  @NonNull
  public final MyTextView tvRecipient;

  @NonNull
  public final MyTextView tvtitle;

  @NonNull
  public final TextView txtCurrentBal;

  /**
   * Private, so every instance comes from bind with all thirteen view references already set.
   */
  private ChooserecipientBinding(@NonNull LinearLayout rootView,
      @NonNull MyTextView addRecipient, @NonNull MyTextView btnContacts,
      @NonNull MyTextView btnRecipient, @NonNull MyEditText contactSearch,
      @NonNull InflateHeaderWithTitleBinding header, @NonNull LinearLayout lvDebit,
      @NonNull LinearLayout lvLogo, @NonNull RecyclerView rvContact,
      @NonNull RecyclerView rvRecipient, @NonNull MyTextView tvContact,
      @NonNull MyTextView tvRecipient, @NonNull MyTextView tvtitle,
      @NonNull TextView txtCurrentBal) {
    this.rootView = rootView;
    this.addRecipient = addRecipient;
    this.btnContacts = btnContacts;
    this.btnRecipient = btnRecipient;
    this.contactSearch = contactSearch;
    this.header = header;
    this.lvDebit = lvDebit;
    this.lvLogo = lvLogo;
    this.rvContact = rvContact;
    this.rvRecipient = rvRecipient;
    this.tvContact = tvContact;
    this.tvRecipient = tvRecipient;
    this.tvtitle = tvtitle;
    this.txtCurrentBal = txtCurrentBal;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ChooserecipientBinding inflate(@NonNull LayoutInflater inflater) {
    // Without a container, the root's layout_ attributes are not turned into layout params and
    // nothing is attached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ChooserecipientBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater does not attach; the code below attaches by hand. attachToParent set to true
    // needs a non-null parent, or addView throws a NullPointerException.
    View root = inflater.inflate(R.layout.chooserecipient, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    // bind runs after the attach, so if a view is missing the exception comes after the root is
    // already in parent.
    return bind(root);
  }

  @NonNull
  public static ChooserecipientBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first required view that is missing.
    int id;
    // id is reassigned before every lookup, so when the block is left early it holds the id of the
    // view that was not found.
    missingId: {
      id = R.id.addRecipient;
      // findViewById checks the root and all descendants and returns the first view with the id.
      MyTextView addRecipient = rootView.findViewById(id);
      if (addRecipient == null) {
        break missingId;
      }

      id = R.id.btn_contacts;
      MyTextView btnContacts = rootView.findViewById(id);
      if (btnContacts == null) {
        break missingId;
      }

      id = R.id.btn_recipient;
      MyTextView btnRecipient = rootView.findViewById(id);
      if (btnRecipient == null) {
        break missingId;
      }

      id = R.id.contactSearch;
      MyEditText contactSearch = rootView.findViewById(id);
      if (contactSearch == null) {
        break missingId;
      }

      id = R.id.header;
      View header = rootView.findViewById(id);
      if (header == null) {
        break missingId;
      }
      // The header binding is made only after the header view is confirmed present.
      InflateHeaderWithTitleBinding headerBinding = InflateHeaderWithTitleBinding.bind(header);

      // No id is checked here. If the root is not a LinearLayout, ClassCastException is thrown
      // after the first five checks and before lv_logo and the later views are searched.
      LinearLayout lvDebit = (LinearLayout) rootView;

      id = R.id.lv_logo;
      LinearLayout lvLogo = rootView.findViewById(id);
      if (lvLogo == null) {
        break missingId;
      }

      id = R.id.rv_contact;
      RecyclerView rvContact = rootView.findViewById(id);
      if (rvContact == null) {
        break missingId;
      }

      id = R.id.rv_recipient;
      RecyclerView rvRecipient = rootView.findViewById(id);
      if (rvRecipient == null) {
        break missingId;
      }

      id = R.id.tvContact;
      MyTextView tvContact = rootView.findViewById(id);
      if (tvContact == null) {
        break missingId;
      }

      id = R.id.tvRecipient;
      MyTextView tvRecipient = rootView.findViewById(id);
      if (tvRecipient == null) {
        break missingId;
      }

      id = R.id.tvtitle;
      MyTextView tvtitle = rootView.findViewById(id);
      if (tvtitle == null) {
        break missingId;
      }

      id = R.id.txt_currentBal;
      TextView txtCurrentBal = rootView.findViewById(id);
      if (txtCurrentBal == null) {
        break missingId;
      }

      // Reached only after all twelve lookups succeed; the root cast repeats the one made for
      // lvDebit.
      return new ChooserecipientBinding((LinearLayout) rootView, addRecipient, btnContacts,
          btnRecipient, contactSearch, headerBinding, lvDebit, lvLogo, rvContact, rvRecipient,
          tvContact, tvRecipient, tvtitle, txtCurrentBal);
    }
    // Example: if both rv_contact and tvtitle are absent, the message names rv_contact, since its
    // check comes first and ends the block.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
