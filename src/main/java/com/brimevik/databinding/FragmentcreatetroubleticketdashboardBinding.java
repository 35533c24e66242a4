/*
 * Binds the widgets of the fragmentcreatetroubleticketdashboard layout to typed final fields: a
 * LinearLayout root holding a card, a frame container, a header and three ticket text views. The
 * inflate overloads inflate the layout and hand the root to bind. bind looks up the six ids in
 * order and wraps the header in its own binding. It then either returns the filled instance or
 * throws, naming the first id that was not found.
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

public final class FragmentcreatetroubleticketdashboardBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final CardView cardCryptoHeader;

  /**
   * Only a reference to the FrameLayout found by id; the binding itself puts nothing into it.
   */
  @NonNull
  public final FrameLayout frameContainer;

  @NonNull
  public final InflateHeaderWithTitleBinding header;

  @NonNull
  public final LinearLayout lvTrobleDashboard;

  @NonNull
  public final MyTextView tvCloseTicket;

  @NonNull
  public final MyTextView tvCreateTicket;

  @NonNull
  public final MyTextView tvOpenTicket;

  private FragmentcreatetroubleticketdashboardBinding(@NonNull LinearLayout rootView,
      @NonNull CardView cardCryptoHeader, @NonNull FrameLayout frameContainer,
      @NonNull InflateHeaderWithTitleBinding header, @NonNull LinearLayout lvTrobleDashboard,
      @NonNull MyTextView tvCloseTicket, @NonNull MyTextView tvCreateTicket,
      @NonNull MyTextView tvOpenTicket) {
    this.rootView = rootView;
    this.cardCryptoHeader = cardCryptoHeader;
    this.frameContainer = frameContainer;
    this.header = header;
    this.lvTrobleDashboard = lvTrobleDashboard;
    this.tvCloseTicket = tvCloseTicket;
    this.tvCreateTicket = tvCreateTicket;
    this.tvOpenTicket = tvOpenTicket;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentcreatetroubleticketdashboardBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentcreatetroubleticketdashboardBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflated without attaching, so root is the layout itself. When attachToParent is true,
    // parent must be non-null for the addView call below.
    View root = inflater.inflate(R.layout.fragmentcreatetroubleticketdashboard, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentcreatetroubleticketdashboardBinding bind(@NonNull View rootView) {
    // Looks up each required view in turn; the first missing one breaks out with its id.
    int id;
    // Each step sets id before its lookup, so a break leaves id at the failing one. If
    // frame_container is absent, the message names frame_container and the lookups after it are
    // never tried.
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
      // Stores a binding over the header subtree instead of the header view, so the header field's
      // type differs from the View found here.
      InflateHeaderWithTitleBinding binding_header = InflateHeaderWithTitleBinding.bind(header);

      id = R.id.lv_trobleDashboard;
      LinearLayout lvTrobleDashboard = rootView.findViewById(id);
      if (lvTrobleDashboard == null) {
        break missingId;
      }

      id = R.id.tv_close_ticket;
      MyTextView tvCloseTicket = rootView.findViewById(id);
      if (tvCloseTicket == null) {
        break missingId;
      }

      id = R.id.tv_create_Ticket;
      MyTextView tvCreateTicket = rootView.findViewById(id);
      if (tvCreateTicket == null) {
        break missingId;
      }

      id = R.id.tv_open_ticket;
      MyTextView tvOpenTicket = rootView.findViewById(id);
      if (tvOpenTicket == null) {
        break missingId;
      }

      // Reached only when all six lookups succeed; the cast requires the root to be a
      // LinearLayout.
      return new FragmentcreatetroubleticketdashboardBinding((LinearLayout) rootView,
          cardCryptoHeader, frameContainer, binding_header, lvTrobleDashboard, tvCloseTicket,
          tvCreateTicket, tvOpenTicket);
    }
    // Turns the int id into its resource name so the exception text is readable.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
