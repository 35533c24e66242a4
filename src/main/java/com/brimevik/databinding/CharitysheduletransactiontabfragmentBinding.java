/*
 * Gives typed, non-null access to the seven required views of the
 * charitysheduletransactiontabfragment layout, one of which is an included header wrapped in its
 * own binding. The inflate overloads build the tree and pass its root to bind. bind checks each id
 * in a fixed order and either returns a binding or throws an exception naming the first id it
 * could not find.
 */
package com.brimevik.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.cardview.widget.CardView;
import androidx.viewbinding.ViewBinding;

import com.brimevik.R;
import com.brimevik.customui.MyTextView;

public final class CharitysheduletransactiontabfragmentBinding implements ViewBinding {
  /**
   * Returned by getRoot; the binding never reassigns it.
   */
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final CardView cardCryptoHeader;

  @NonNull
  public final MyTextView charityHistory;

  @NonNull
  public final FrameLayout frameContainer;

  /**
   * Holds the header's binding rather than the header view, so callers reach the header's children
   * through it.
   */
  @NonNull
  public final InflateHeaderWithTitleBinding header;

  @NonNull
  public final LinearLayout lvCharityTransaction;

  @NonNull
  public final MyTextView tvLoadFunds;

  @NonNull
  public final MyTextView tvRetrieveMoneyFromAtm;

  /**
   * Private, so an instance exists only after bind has found every view.
   */
  private CharitysheduletransactiontabfragmentBinding(@NonNull LinearLayout rootView,
      @NonNull CardView cardCryptoHeader, @NonNull MyTextView charityHistory,
      @NonNull FrameLayout frameContainer, @NonNull InflateHeaderWithTitleBinding header,
      @NonNull LinearLayout lvCharityTransaction, @NonNull MyTextView tvLoadFunds,
      @NonNull MyTextView tvRetrieveMoneyFromAtm) {
    this.rootView = rootView;
    this.cardCryptoHeader = cardCryptoHeader;
    this.charityHistory = charityHistory;
    this.frameContainer = frameContainer;
    this.header = header;
    this.lvCharityTransaction = lvCharityTransaction;
    this.tvLoadFunds = tvLoadFunds;
    this.tvRetrieveMoneyFromAtm = tvRetrieveMoneyFromAtm;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static CharitysheduletransactiontabfragmentBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no container, so the root's layout_ attributes are not turned into layout
    // params and the root is left unattached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static CharitysheduletransactiontabfragmentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attaching is always done by hand below rather than by the inflater. attachToParent set to
    // true with a null parent throws a NullPointerException at addView.
    View root = inflater.inflate(R.layout.charitysheduletransactiontabfragment, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static CharitysheduletransactiontabfragmentBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first required view that is missing.
    int id;
    // id is overwritten before each lookup, so on break it names exactly the view that was
    // missing. Views after that one are never searched.
    missingId: {
      id = R.id.card_crypto_header;
      CardView cardCryptoHeader = rootView.findViewById(id);
      if (cardCryptoHeader == null) {
        break missingId;
      }

      id = R.id.charityHistory;
      MyTextView charityHistory = rootView.findViewById(id);
      if (charityHistory == null) {
        break missingId;
      }

      id = R.id.frame_container;
      FrameLayout frameContainer = rootView.findViewById(id);
      if (frameContainer == null) {
        break missingId;
      }

      id = R.id.header;
      View header = rootView.findViewById(id);
      if (header == null) {
        break missingId;
      }
      // The header binding is built only after the header view is known to exist.
      InflateHeaderWithTitleBinding headerBinding = InflateHeaderWithTitleBinding.bind(header);

      id = R.id.lv_charityTransaction;
      LinearLayout lvCharityTransaction = rootView.findViewById(id);
      if (lvCharityTransaction == null) {
        break missingId;
      }

      id = R.id.tv_load_funds;
      MyTextView tvLoadFunds = rootView.findViewById(id);
      if (tvLoadFunds == null) {
        break missingId;
      }

      id = R.id.tv_retrieve_money_from_atm;
      MyTextView tvRetrieveMoneyFromAtm = rootView.findViewById(id);
      if (tvRetrieveMoneyFromAtm == null) {
        break missingId;
      }

      // The root is cast only here, so a root that is not a LinearLayout throws ClassCastException
      // after all seven lookups have passed.
      return new CharitysheduletransactiontabfragmentBinding((LinearLayout) rootView,
          cardCryptoHeader, charityHistory, frameContainer, headerBinding, lvCharityTransaction,
          tvLoadFunds, tvRetrieveMoneyFromAtm);
    }
    // Example: with frame_container absent, id holds frame_container's id, and the message ends
    // with a name of the form package:id/frame_container.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
