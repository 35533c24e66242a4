/*
 * Binds a layout rooted at a LinearLayout, resolving six children by ID and reusing the root
 * itself as lvCheckValue. The inflate overloads create the tree and pass its root to bind. bind
 * constructs the binding only when every lookup succeeds, and otherwise throws a
 * NullPointerException naming the first missing ID.
 */
package com.brimevik.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.cardview.widget.CardView;
import androidx.viewbinding.ViewBinding;

import com.android.volley.toolbox.NetworkImageView;
import com.brimevik.R;
import com.brimevik.customui.MyTextView;

public final class InflateCryptoItemLayoutBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final CardView cardCrypto;

  @NonNull
  public final MyTextView cryptoName;

  @NonNull
  public final MyTextView cryptoValue;

  @NonNull
  public final ImageView imgArrow;

  @NonNull
  public final NetworkImageView imgChartTrade;

  /**
   * Typed as plain View, so callers can use only View methods on it without a cast.
   */
  @NonNull
  public final View imgMetals;

  /**
   * Refers to the same object as rootView, so changes made through it affect the root of the whole
   * bound tree.
   */
  @NonNull
  public final LinearLayout lvCheckValue;

  private InflateCryptoItemLayoutBinding(@NonNull LinearLayout rootView,
      @NonNull CardView cardCrypto, @NonNull MyTextView cryptoName, @NonNull MyTextView cryptoValue,
      @NonNull ImageView imgArrow, @NonNull NetworkImageView imgChartTrade, @NonNull View imgMetals,
      @NonNull LinearLayout lvCheckValue) {
    this.rootView = rootView;
    this.cardCrypto = cardCrypto;
    this.cryptoName = cryptoName;
    this.cryptoValue = cryptoValue;
    this.imgArrow = imgArrow;
    this.imgChartTrade = imgChartTrade;
    this.imgMetals = imgMetals;
    this.lvCheckValue = lvCheckValue;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static InflateCryptoItemLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static InflateCryptoItemLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Built without attaching, so parent only supplies layout params; a true attachToParent then
    // adds the root and requires parent to be non-null.
    View root = inflater.inflate(R.layout.inflate_crypto_item_layout, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static InflateCryptoItemLayoutBinding bind(@NonNull View rootView) {
    // Looks up each required child; the first missing one breaks out to report its ID.
    int id;
    missingId: {
      id = R.id.card_crypto;
      CardView cardCrypto = rootView.findViewById(id);
      if (cardCrypto == null) {
        break missingId;
      }

      id = R.id.crypto_name;
      MyTextView cryptoName = rootView.findViewById(id);
      if (cryptoName == null) {
        break missingId;
      }

      id = R.id.crypto_value;
      MyTextView cryptoValue = rootView.findViewById(id);
      if (cryptoValue == null) {
        break missingId;
      }

      id = R.id.img_arrow;
      ImageView imgArrow = rootView.findViewById(id);
      if (imgArrow == null) {
        break missingId;
      }

      id = R.id.img_chart_trade;
      NetworkImageView imgChartTrade = rootView.findViewById(id);
      if (imgChartTrade == null) {
        break missingId;
      }

      id = R.id.img_metals;
      // Any View subclass is accepted for this ID, so only its absence, not its type, can fail the
      // lookup.
      View imgMetals = rootView.findViewById(id);
      if (imgMetals == null) {
        break missingId;
      }

      // lvCheckValue is not looked up because it is the root itself, so it cannot be missing.
      // rootView must be a LinearLayout, or this cast throws ClassCastException before the
      // constructor runs.
      LinearLayout lvCheckValue = (LinearLayout) rootView;

      return new InflateCryptoItemLayoutBinding((LinearLayout) rootView, cardCrypto, cryptoName,
          cryptoValue, imgArrow, imgChartTrade, imgMetals, lvCheckValue);
    }
    // Reached only through a break, with id holding the lookup that failed. For example, if
    // card_crypto is absent, its name is reported and the later IDs are never checked.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
