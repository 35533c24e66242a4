/*
 * Binds the views of the fragment_atm_transactions layout to typed final fields. These include a
 * RecyclerView, a NestedScrollView, two MaterialCheckBox views, several Buttons and an included
 * header. inflate builds the tree, optionally adds it to a parent, and then calls bind. bind looks
 * up 24 ids in a fixed order and binds the header through InflateHeaderAtmTransactionsBinding. It
 * calls the private constructor only when every lookup succeeds, otherwise it throws with the
 * first missing id's name. No field is ever null on a returned instance, and the class holds no
 * state beyond these references.
 */
package com.brimevik.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.core.widget.NestedScrollView;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

import com.google.android.material.checkbox.MaterialCheckBox;
import com.brimevik.R;
import com.brimevik.customui.MyEditText;
import com.brimevik.customui.MyTextView;

public final class FragmentAtmTransactionsBinding implements ViewBinding {
  /**
   * Set from the view passed to bind, cast to LinearLayout; getRoot returns this value.
   */
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final MyTextView approveCode;

  @NonNull
  public final LinearLayout atmLayout;

  /**
   * Only the RecyclerView is stored here; nothing in this class sets an adapter or layout manager
   * on it.
   */
  @NonNull
  public final RecyclerView atmList;

  @NonNull
  public final NestedScrollView atmTransactionsScrollView;

  @NonNull
  public final Button cancelRequestButton;

  @NonNull
  public final LinearLayout cancelRequestLayout;

  @NonNull
  public final ImageView closeIcon;

  /**
   * Both checkbox fields are MaterialCheckBox, so their checked state is read through the
   * CompoundButton API on these references.
   */
  @NonNull
  public final MaterialCheckBox currentLocationCheckbox;

  @NonNull
  public final MyTextView currentStatus;

  @NonNull
  public final MyEditText etAmtWithdraw;

  /**
   * Unlike the other screens, the header here is wrapped by InflateHeaderAtmTransactionsBinding,
   * so its child views are reached through that object.
   */
  @NonNull
  public final InflateHeaderAtmTransactionsBinding header;

  @NonNull
  public final Button howToUseButton;

  @NonNull
  public final LinearLayout howToUseLayout;

  @NonNull
  public final MyTextView howToUseText;

  @NonNull
  public final Button locateATMButton;

  @NonNull
  public final LinearLayout lvATMTransaction;

  @NonNull
  public final LinearLayout lvheaderATM;

  @NonNull
  public final MyTextView markupFee;

  @NonNull
  public final Button submitRequestButton;

  @NonNull
  public final LinearLayout submitRequestLayout;

  @NonNull
  public final MyTextView tvLocateATM;

  @NonNull
  public final MyTextView tvMaxperLimit;

  @NonNull
  public final MyTextView validity;

  @NonNull
  public final MaterialCheckBox zipCodeCheckbox;

  @NonNull
  public final MyEditText zipCodeEditText;

  @NonNull
  public final LinearLayout zipCodeLayout;

  /**
   * Private, so bind is the only caller; each argument reaches it only after a successful non-null
   * lookup.
   */
  private FragmentAtmTransactionsBinding(@NonNull LinearLayout rootView,
      @NonNull MyTextView approveCode, @NonNull LinearLayout atmLayout,
      @NonNull RecyclerView atmList, @NonNull NestedScrollView atmTransactionsScrollView,
      @NonNull Button cancelRequestButton, @NonNull LinearLayout cancelRequestLayout,
      @NonNull ImageView closeIcon, @NonNull MaterialCheckBox currentLocationCheckbox,
      @NonNull MyTextView currentStatus, @NonNull MyEditText etAmtWithdraw,
      @NonNull InflateHeaderAtmTransactionsBinding header, @NonNull Button howToUseButton,
      @NonNull LinearLayout howToUseLayout, @NonNull MyTextView howToUseText,
      @NonNull Button locateATMButton, @NonNull LinearLayout lvATMTransaction,
      @NonNull LinearLayout lvheaderATM, @NonNull MyTextView markupFee,
      @NonNull Button submitRequestButton, @NonNull LinearLayout submitRequestLayout,
      @NonNull MyTextView tvLocateATM, @NonNull MyTextView tvMaxperLimit,
      @NonNull MyTextView validity, @NonNull MaterialCheckBox zipCodeCheckbox,
      @NonNull MyEditText zipCodeEditText, @NonNull LinearLayout zipCodeLayout) {
    this.rootView = rootView;
    this.approveCode = approveCode;
    this.atmLayout = atmLayout;
    this.atmList = atmList;
    this.atmTransactionsScrollView = atmTransactionsScrollView;
    this.cancelRequestButton = cancelRequestButton;
    this.cancelRequestLayout = cancelRequestLayout;
    this.closeIcon = closeIcon;
    this.currentLocationCheckbox = currentLocationCheckbox;
    this.currentStatus = currentStatus;
    this.etAmtWithdraw = etAmtWithdraw;
    this.header = header;
    this.howToUseButton = howToUseButton;
    this.howToUseLayout = howToUseLayout;
    this.howToUseText = howToUseText;
    this.locateATMButton = locateATMButton;
    this.lvATMTransaction = lvATMTransaction;
    this.lvheaderATM = lvheaderATM;
    this.markupFee = markupFee;
    this.submitRequestButton = submitRequestButton;
    this.submitRequestLayout = submitRequestLayout;
    this.tvLocateATM = tvLocateATM;
    this.tvMaxperLimit = tvMaxperLimit;
    this.validity = validity;
    this.zipCodeCheckbox = zipCodeCheckbox;
    this.zipCodeEditText = zipCodeEditText;
    this.zipCodeLayout = zipCodeLayout;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    // Returns the stored root; no lookup or inflation happens on repeated calls.
    return rootView;
  }

  @NonNull
  public static FragmentAtmTransactionsBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent and no attachment, so the root's layout_ attributes have no parent
    // to produce layout params and are dropped.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentAtmTransactionsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attach is always false here so the next step controls attachment; if attachToParent is true,
    // parent must be non-null or addView throws NullPointerException.
    View root = inflater.inflate(R.layout.fragment_atm_transactions, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    // If bind throws, the root has already been added to parent when attachToParent was true.
    return bind(root);
  }

  @NonNull
  public static FragmentAtmTransactionsBinding bind(@NonNull View rootView) {
    // Every view is required; the first missing one is reported by its resource name.
    int id;
    // Every failed lookup breaks to the code after this block with id holding the id just tried.
    // For example, if approveCode, atmLayout and atmList are found but atmTransactionsScrollView
    // is not, the message names atmTransactionsScrollView, and no later id is checked.
    missingId: {
      id = R.id.approveCode;
      // findViewById searches rootView and its descendants and returns the first view whose id
      // matches.
      MyTextView approveCode = rootView.findViewById(id);
      if (approveCode == null) {
        break missingId;
      }

      id = R.id.atmLayout;
      LinearLayout atmLayout = rootView.findViewById(id);
      if (atmLayout == null) {
        break missingId;
      }

      id = R.id.atmList;
      RecyclerView atmList = rootView.findViewById(id);
      if (atmList == null) {
        break missingId;
      }

      id = R.id.atmTransactionsScrollView;
      NestedScrollView atmTransactionsScrollView = rootView.findViewById(id);
      if (atmTransactionsScrollView == null) {
        break missingId;
      }

      id = R.id.cancelRequestButton;
      Button cancelRequestButton = rootView.findViewById(id);
      if (cancelRequestButton == null) {
        break missingId;
      }

      id = R.id.cancelRequestLayout;
      LinearLayout cancelRequestLayout = rootView.findViewById(id);
      if (cancelRequestLayout == null) {
        break missingId;
      }

      id = R.id.closeIcon;
      ImageView closeIcon = rootView.findViewById(id);
      if (closeIcon == null) {
        break missingId;
      }

      id = R.id.currentLocationCheckbox;
      MaterialCheckBox currentLocationCheckbox = rootView.findViewById(id);
      if (currentLocationCheckbox == null) {
        break missingId;
      }

      id = R.id.currentStatus;
      MyTextView currentStatus = rootView.findViewById(id);
      if (currentStatus == null) {
        break missingId;
      }

      id = R.id.et_amtWithdraw;
      MyEditText etAmtWithdraw = rootView.findViewById(id);
      if (etAmtWithdraw == null) {
        break missingId;
      }

      id = R.id.header;
      View header = rootView.findViewById(id);
      if (header == null) {
        break missingId;
      }
      // The header view is bound through its own binding class before the remaining lookups run;
      // an exception from that call leaves this method right away.
      InflateHeaderAtmTransactionsBinding binding_header = InflateHeaderAtmTransactionsBinding.bind(header);

      id = R.id.howToUseButton;
      Button howToUseButton = rootView.findViewById(id);
      if (howToUseButton == null) {
        break missingId;
      }

      id = R.id.howToUseLayout;
      LinearLayout howToUseLayout = rootView.findViewById(id);
      if (howToUseLayout == null) {
        break missingId;
      }

      id = R.id.howToUseText;
      MyTextView howToUseText = rootView.findViewById(id);
      if (howToUseText == null) {
        break missingId;
      }

      id = R.id.locateATMButton;
      Button locateATMButton = rootView.findViewById(id);
      if (locateATMButton == null) {
        break missingId;
      }

      id = R.id.lvATMTransaction;
      LinearLayout lvATMTransaction = rootView.findViewById(id);
      if (lvATMTransaction == null) {
        break missingId;
      }

      id = R.id.lvheaderATM;
      LinearLayout lvheaderATM = rootView.findViewById(id);
      if (lvheaderATM == null) {
        break missingId;
      }

      id = R.id.markupFee;
      MyTextView markupFee = rootView.findViewById(id);
      if (markupFee == null) {
        break missingId;
      }

      id = R.id.submitRequestButton;
      Button submitRequestButton = rootView.findViewById(id);
      if (submitRequestButton == null) {
        break missingId;
      }

      id = R.id.submitRequestLayout;
      LinearLayout submitRequestLayout = rootView.findViewById(id);
      if (submitRequestLayout == null) {
        break missingId;
      }

      id = R.id.tv_locateATM;
      MyTextView tvLocateATM = rootView.findViewById(id);
      if (tvLocateATM == null) {
        break missingId;
      }

      id = R.id.tv_maxperLimit;
      MyTextView tvMaxperLimit = rootView.findViewById(id);
      if (tvMaxperLimit == null) {
        break missingId;
      }

      id = R.id.validity;
      MyTextView validity = rootView.findViewById(id);
      if (validity == null) {
        break missingId;
      }

      id = R.id.zipCodeCheckbox;
      MaterialCheckBox zipCodeCheckbox = rootView.findViewById(id);
      if (zipCodeCheckbox == null) {
        break missingId;
      }

      id = R.id.zipCodeEditText;
      MyEditText zipCodeEditText = rootView.findViewById(id);
      if (zipCodeEditText == null) {
        break missingId;
      }

      id = R.id.zipCodeLayout;
      LinearLayout zipCodeLayout = rootView.findViewById(id);
      if (zipCodeLayout == null) {
        break missingId;
      }

      // The root is cast to LinearLayout only after every lookup succeeds, so a root of another
      // type throws ClassCastException, not the missing-view error.
      return new FragmentAtmTransactionsBinding((LinearLayout) rootView, approveCode, atmLayout,
          atmList, atmTransactionsScrollView, cancelRequestButton, cancelRequestLayout, closeIcon,
          currentLocationCheckbox, currentStatus, etAmtWithdraw, binding_header, howToUseButton,
          howToUseLayout, howToUseText, locateATMButton, lvATMTransaction, lvheaderATM, markupFee,
          submitRequestButton, submitRequestLayout, tvLocateATM, tvMaxperLimit, validity,
          zipCodeCheckbox, zipCodeEditText, zipCodeLayout);
    }
    // getResourceName turns the integer id into its package:type/entry name; an id unknown to
    // these resources would make this call throw Resources.NotFoundException instead.
    String missingId = rootView.getResources().getResourceName(id);
    // Neither bind nor either inflate overload catches this, so the caller receives it.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
