/*
 * Gives typed access to the views of the squrarereaderfragment layout: a header, MyTextView views
 * named startBtn and stopBtn, and text views for bits, bytes, card number, expiration date and
 * name. Either inflate method ends in bind, which finds each view by ID in the order the fields
 * are declared. bind builds the binding only when all of them are present. A missing view stops
 * the lookups at that point and raises a NullPointerException that names its resource ID.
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

public final class SqurarereaderfragmentBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final MyTextView bits;

  @NonNull
  public final MyTextView bytes;

  /**
   * A binding of the included header layout, whose views are reached through this object rather
   * than through the root.
   */
  @NonNull
  public final InflateHeaderWithTitleBinding header;

  /**
   * Typed as MyTextView despite its name; the cast in bind requires the layout to declare it as
   * that class or a subclass.
   */
  @NonNull
  public final MyTextView startBtn;

  @NonNull
  public final MyTextView stopBtn;

  @NonNull
  public final MyTextView tvCardNumber;

  @NonNull
  public final MyTextView tvExpirationDate;

  @NonNull
  public final MyTextView tvName;

  /**
   * Private, so only bind constructs instances, and only after it has checked every reference for
   * null.
   */
  private SqurarereaderfragmentBinding(@NonNull LinearLayout rootView, @NonNull MyTextView bits,
      @NonNull MyTextView bytes, @NonNull InflateHeaderWithTitleBinding header,
      @NonNull MyTextView startBtn, @NonNull MyTextView stopBtn, @NonNull MyTextView tvCardNumber,
      @NonNull MyTextView tvExpirationDate, @NonNull MyTextView tvName) {
    this.rootView = rootView;
    this.bits = bits;
    this.bytes = bytes;
    this.header = header;
    this.startBtn = startBtn;
    this.stopBtn = stopBtn;
    this.tvCardNumber = tvCardNumber;
    this.tvExpirationDate = tvExpirationDate;
    this.tvName = tvName;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static SqurarereaderfragmentBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent, the root is neither attached nor given parent layout params.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static SqurarereaderfragmentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attach is always false so that the returned view is the layout root bind expects; attaching
    // happens below, and a null parent there would fail at addView.
    View root = inflater.inflate(R.layout.squrarereaderfragment, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static SqurarereaderfragmentBinding bind(@NonNull View rootView) {
    int id;
    // A failed lookup breaks out to the throw below, with id still holding the ID that failed.
    missingId: {
      id = R.id.bits;
      MyTextView bits = (MyTextView) rootView.findViewById(id);
      if (bits == null) {
        break missingId;
      }

      id = R.id.bytes;
      MyTextView bytes = (MyTextView) rootView.findViewById(id);
      if (bytes == null) {
        break missingId;
      }

      id = R.id.header;
      View header = rootView.findViewById(id);
      if (header == null) {
        break missingId;
      }
      // Built right after its null check, so the header binding is created even if a later view is
      // then found missing.
      InflateHeaderWithTitleBinding headerBinding = InflateHeaderWithTitleBinding.bind(header);

      id = R.id.startBtn;
      MyTextView startBtn = (MyTextView) rootView.findViewById(id);
      if (startBtn == null) {
        break missingId;
      }

      id = R.id.stopBtn;
      MyTextView stopBtn = (MyTextView) rootView.findViewById(id);
      if (stopBtn == null) {
        break missingId;
      }

      // Resource IDs mix underscores with camelCase, as in tv_cardNumber, while the field names
      // are camelCase only.
      id = R.id.tv_cardNumber;
      MyTextView tvCardNumber = (MyTextView) rootView.findViewById(id);
      if (tvCardNumber == null) {
        break missingId;
      }

      id = R.id.tv_expirationDate;
      MyTextView tvExpirationDate = (MyTextView) rootView.findViewById(id);
      if (tvExpirationDate == null) {
        break missingId;
      }

      id = R.id.tv_name;
      MyTextView tvName = (MyTextView) rootView.findViewById(id);
      if (tvName == null) {
        break missingId;
      }

      return new SqurarereaderfragmentBinding((LinearLayout) rootView, bits, bytes, headerBinding,
          startBtn, stopBtn, tvCardNumber, tvExpirationDate, tvName);
    }
    // Example: if bits and bytes are found but the header is not, id is R.id.header and the
    // message reports that resource name.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
