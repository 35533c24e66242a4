/*
 * Gives typed access to the views of the fragment_atm_tracnsaction_dashboard layout. The inflate
 * overloads build the tree and hand its root to bind. bind resolves six ids in a fixed order and
 * binds the header through InflateHeaderWithTitleBinding. It then builds the object with the root
 * cast to LinearLayout, or throws naming the first id not found.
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

public final class FragmentAtmTracnsactionDashboardBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final CardView cardCryptoHeader;

  @NonNull
  public final FrameLayout frameContainer;

  /**
   * Holds a binding object built from the included header view, not the header view itself.
   */
  @NonNull
  public final InflateHeaderWithTitleBinding header;

  @NonNull
  public final LinearLayout lvAtmDashBoard;

  @NonNull
  public final MyTextView tvLoadFunds;

  @NonNull
  public final MyTextView tvRetrieveMoneyFromAtm;

  /**
   * Only bind calls this, after every argument has been checked for null.
   */
  private FragmentAtmTracnsactionDashboardBinding(@NonNull LinearLayout rootView,
      @NonNull CardView cardCryptoHeader, @NonNull FrameLayout frameContainer,
      @NonNull InflateHeaderWithTitleBinding header, @NonNull LinearLayout lvAtmDashBoard,
      @NonNull MyTextView tvLoadFunds, @NonNull MyTextView tvRetrieveMoneyFromAtm) {
    this.rootView = rootView;
    this.cardCryptoHeader = cardCryptoHeader;
    this.frameContainer = frameContainer;
    this.header = header;
    this.lvAtmDashBoard = lvAtmDashBoard;
    this.tvLoadFunds = tvLoadFunds;
    this.tvRetrieveMoneyFromAtm = tvRetrieveMoneyFromAtm;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentAtmTracnsactionDashboardBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentAtmTracnsactionDashboardBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is used only for layout params; attaching is done separately below, and a true
    // attachToParent with a null parent throws from addView.
    View root = inflater.inflate(R.layout.fragment_atm_tracnsaction_dashboard, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentAtmTracnsactionDashboardBinding bind(@NonNull View rootView) {
    // Every view is required; the first missing one is reported by its resource name.
    int id;
    // If the first id found missing is R.id.frame_container, id still holds it at the break, so
    // the message names frame_container even when later views are also absent.
    missingId: {
      id = R.id.card_crypto_header;
      CardView cardCryptoHeader = rootView.findViewById(id);
      if (cardCryptoHeader == null) {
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
      // An exception from the nested bind leaves this method before lv_AtmDashBoard and the two
      // text views are looked up.
      InflateHeaderWithTitleBinding binding_header = InflateHeaderWithTitleBinding.bind(header);

      id = R.id.lvAtmDashBoard;
      LinearLayout lvAtmDashBoard = rootView.findViewById(id);
      if (lvAtmDashBoard == null) {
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

      // The root is cast only here, after all lookups succeed; a root that is not a LinearLayout
      // throws ClassCastException.
      return new FragmentAtmTracnsactionDashboardBinding((LinearLayout) rootView, cardCryptoHeader,
          frameContainer, binding_header, lvAtmDashBoard, tvLoadFunds, tvRetrieveMoneyFromAtm);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
