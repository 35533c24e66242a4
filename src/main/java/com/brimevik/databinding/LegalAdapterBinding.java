/*
 * Binds the legal_adapter layout: a RelativeLayout root with an inner LinearLayout, lv_legal, and
 * a link text, tvlegalLink. inflate creates the tree and bind finds lv_legal and then tvlegalLink.
 * bind either throws a NullPointerException with the first absent id's name or returns a holder of
 * all three references.
 */
package com.brimevik.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.brimevik.R;
import com.brimevik.customui.MyTextView;

public final class LegalAdapterBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final LinearLayout lvLegal;

  @NonNull
  public final MyTextView tvlegalLink;

  private LegalAdapterBinding(@NonNull RelativeLayout rootView, @NonNull LinearLayout lvLegal,
      @NonNull MyTextView tvlegalLink) {
    this.rootView = rootView;
    this.lvLegal = lvLegal;
    this.tvlegalLink = tvlegalLink;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LegalAdapterBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * Requires a non-null parent when attachToParent is true. Attaching with addView after inflating
   * keeps the returned view the new root rather than the parent.
   */
  @NonNull
  public static LegalAdapterBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.legal_adapter, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LegalAdapterBinding bind(@NonNull View rootView) {
    // Each required view is looked up in turn; a missing one breaks out with its id.
    int id;
    missingId: {
      id = R.id.lv_legal;
      LinearLayout lvLegal = (LinearLayout) rootView.findViewById(id);
      if (lvLegal == null) {
        break missingId;
      }

      id = R.id.tvlegalLink;
      MyTextView tvlegalLink = (MyTextView) rootView.findViewById(id);
      if (tvlegalLink == null) {
        break missingId;
      }

      // The root is cast only after both lookups succeed. A non-RelativeLayout root therefore
      // surfaces here as ClassCastException rather than as a missing view.
      return new LegalAdapterBinding((RelativeLayout) rootView, lvLegal, tvlegalLink);
    }
    String missingId = rootView.getResources().getResourceName(id);
    // Example: if lv_legal is missing, the break fires before tvlegalLink is searched, so only
    // lv_legal is named.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
