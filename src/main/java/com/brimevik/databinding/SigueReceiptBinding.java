/*
 * Gives typed access to a receipt entry layout: an editable receipt number field, a next control,
 * a logo container, an information container and a nested titled header. Both inflate overloads
 * end in bind, which searches the root for five children in order and constructs an instance only
 * when all were found. The root LinearLayout also serves as lvDebit, so that field and getRoot
 * return the same view.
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
import com.brimevik.customui.MyEditText;
import com.brimevik.customui.MyTextView;

public final class SigueReceiptBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final MyTextView btnNext;

  @NonNull
  public final InflateHeaderWithTitleBinding header;

  @NonNull
  public final LinearLayout lvDebit;

  @NonNull
  public final LinearLayout lvLogo;

  @NonNull
  public final LinearLayout moreInformationLayout;

  @NonNull
  public final MyEditText receiptNumber;

  private SigueReceiptBinding(@NonNull LinearLayout rootView, @NonNull MyTextView btnNext,
      @NonNull InflateHeaderWithTitleBinding header, @NonNull LinearLayout lvDebit,
      @NonNull LinearLayout lvLogo, @NonNull LinearLayout moreInformationLayout,
      @NonNull MyEditText receiptNumber) {
    this.rootView = rootView;
    this.btnNext = btnNext;
    this.header = header;
    this.lvDebit = lvDebit;
    this.lvLogo = lvLogo;
    this.moreInformationLayout = moreInformationLayout;
    this.receiptNumber = receiptNumber;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static SigueReceiptBinding inflate(@NonNull LayoutInflater inflater) {
    // No parent is passed, so the root's XML layout params are ignored and the returned view is
    // not attached anywhere.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static SigueReceiptBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflates detached; the parent, if any, only shapes the root's layout params, and it must be
    // non-null when attachToParent is true or addView throws NullPointerException.
    View root = inflater.inflate(R.layout.sigue_receipt, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static SigueReceiptBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first required view that is missing.
    int id;
    missingId: {
      id = R.id.btnNext;
      MyTextView btnNext = rootView.findViewById(id);
      if (btnNext == null) {
        break missingId;
      }

      id = R.id.header;
      View header = rootView.findViewById(id);
      if (header == null) {
        break missingId;
      }
      // The header is located by this layout's id, then wrapped by the header binding's bind to
      // produce the nested header field.
      InflateHeaderWithTitleBinding binding_header = InflateHeaderWithTitleBinding.bind(header);

      // Assigned from the root with no search, so lvDebit and getRoot() are one view; a root that
      // is not a LinearLayout fails here with ClassCastException.
      LinearLayout lvDebit = (LinearLayout) rootView;

      id = R.id.lv_logo;
      LinearLayout lvLogo = rootView.findViewById(id);
      if (lvLogo == null) {
        break missingId;
      }

      id = R.id.moreInformationLayout;
      LinearLayout moreInformationLayout = rootView.findViewById(id);
      if (moreInformationLayout == null) {
        break missingId;
      }

      id = R.id.receiptNumber;
      // Last search, so it is reported only when every earlier view was found; for example, a
      // layout missing both lv_logo and receiptNumber names lv_logo.
      MyEditText receiptNumber = rootView.findViewById(id);
      if (receiptNumber == null) {
        break missingId;
      }

      return new SigueReceiptBinding((LinearLayout) rootView, btnNext, binding_header, lvDebit,
          lvLogo, moreInformationLayout, receiptNumber);
    }
    // Only a break reaches here, and the id's resource name goes into the NullPointerException
    // message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
