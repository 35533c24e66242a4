/*
 * Gives typed access to the views of the inflate_header_atm_transactions layout. Either inflate
 * overload builds the layout and hands its root to bind, and a caller holding an already inflated
 * root can call bind directly. bind looks up seven required child views in a fixed order and calls
 * the private constructor only after that, so every public field of a returned binding is
 * non-null. The root itself must be a LinearLayout, and getRoot returns it.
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

import com.android.volley.toolbox.NetworkImageView;
import com.brimevik.R;
import com.brimevik.customui.MyTextView;

public final class InflateHeaderAtmTransactionsBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ImageView accountIcon;

  @NonNull
  public final ImageView dropdownIcon;

  @NonNull
  public final NetworkImageView logoView;

  @NonNull
  public final ImageView logoViewImage;

  @NonNull
  public final MyTextView pageTitle;

  @NonNull
  public final LinearLayout stripLayout;

  @NonNull
  public final MyTextView walletNoText;

  /**
   * Private, so bind is the only caller and its null checks cover every argument.
   */
  private InflateHeaderAtmTransactionsBinding(@NonNull LinearLayout rootView,
      @NonNull ImageView accountIcon, @NonNull ImageView dropdownIcon,
      @NonNull NetworkImageView logoView, @NonNull ImageView logoViewImage,
      @NonNull MyTextView pageTitle, @NonNull LinearLayout stripLayout,
      @NonNull MyTextView walletNoText) {
    this.rootView = rootView;
    this.accountIcon = accountIcon;
    this.dropdownIcon = dropdownIcon;
    this.logoView = logoView;
    this.logoViewImage = logoViewImage;
    this.pageTitle = pageTitle;
    this.stripLayout = stripLayout;
    this.walletNoText = walletNoText;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static InflateHeaderAtmTransactionsBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static InflateHeaderAtmTransactionsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passes parent only so the inflater can build layout parameters, then attaches by hand. When
    // attachToParent is true, parent must therefore be non-null.
    View root = inflater.inflate(R.layout.inflate_header_atm_transactions, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static InflateHeaderAtmTransactionsBinding bind(@NonNull View rootView) {
    // Each lookup records its ID first so a missing view can be reported by name.
    int id;
    // Any failed lookup breaks out of this block with id still naming the missing view. If
    // dropdown_icon is absent, account_icon passes, id becomes R.id.dropdown_icon, the constructor
    // is skipped and that name is reported.
    missingId: {
      id = R.id.account_icon;
      ImageView accountIcon = rootView.findViewById(id);
      if (accountIcon == null) {
        break missingId;
      }

      id = R.id.dropdown_icon;
      ImageView dropdownIcon = rootView.findViewById(id);
      if (dropdownIcon == null) {
        break missingId;
      }

      id = R.id.logo_view;
      NetworkImageView logoView = rootView.findViewById(id);
      if (logoView == null) {
        break missingId;
      }

      id = R.id.logo_viewImage;
      ImageView logoViewImage = rootView.findViewById(id);
      if (logoViewImage == null) {
        break missingId;
      }

      id = R.id.pageTitle;
      MyTextView pageTitle = rootView.findViewById(id);
      if (pageTitle == null) {
        break missingId;
      }

      id = R.id.strip_layout;
      LinearLayout stripLayout = rootView.findViewById(id);
      if (stripLayout == null) {
        break missingId;
      }

      id = R.id.wallet_no_text;
      MyTextView walletNoText = rootView.findViewById(id);
      if (walletNoText == null) {
        break missingId;
      }

      // Throws ClassCastException if the root passed to bind is not a LinearLayout.
      return new InflateHeaderAtmTransactionsBinding((LinearLayout) rootView, accountIcon,
          dropdownIcon, logoView, logoViewImage, pageTitle, stripLayout, walletNoText);
    }
    // Reached only through a break; converts the numeric id into its package:id/name resource name
    // for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
