/*
 * Binds the custome_notification layout to eighteen public fields: two MyEditTexts, a nested
 * header binding, six LinearLayouts and nine MyTextViews. inflate builds the tree and passes the
 * root to bind, which searches for each view in declaration order. bind hands the header subtree
 * to InflateHeaderWithTitleBinding.bind and takes lvDebit from the root itself. The private
 * constructor is reached only after every lookup succeeds, so each field of an instance is
 * non-null and fixed.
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

public final class CustomeNotificationBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final MyEditText etCell;

  @NonNull
  public final MyEditText etEmail;

  /**
   * Nested binding for the header subtree; reach its views through this object, since this class
   * has no fields for them.
   */
  @NonNull
  public final InflateHeaderWithTitleBinding header;

  @NonNull
  public final LinearLayout llCell;

  @NonNull
  public final LinearLayout llCountryCode;

  @NonNull
  public final LinearLayout llMethod;

  /**
   * Same object as rootView: bind assigns the root to it without a lookup, so it is never the view
   * named in the missing-view error.
   */
  @NonNull
  public final LinearLayout lvDebit;

  @NonNull
  public final LinearLayout lvEmail;

  @NonNull
  public final LinearLayout lvLogo;

  @NonNull
  public final MyTextView tvCountry;

  @NonNull
  public final MyTextView tvMethiod;

  @NonNull
  public final MyTextView tvUpdateNotify;

  @NonNull
  public final MyTextView tvhintEmail;

  @NonNull
  public final MyTextView tvlevelCell;

  @NonNull
  public final MyTextView tvlevelCellText;

  @NonNull
  public final MyTextView tvlevelCountry;

  @NonNull
  public final MyTextView tvlevelCountryText;

  @NonNull
  public final MyTextView tvlevelMethod;

  private CustomeNotificationBinding(@NonNull LinearLayout rootView, @NonNull MyEditText etCell,
      @NonNull MyEditText etEmail, @NonNull InflateHeaderWithTitleBinding header,
      @NonNull LinearLayout llCell, @NonNull LinearLayout llCountryCode,
      @NonNull LinearLayout llMethod, @NonNull LinearLayout lvDebit, @NonNull LinearLayout lvEmail,
      @NonNull LinearLayout lvLogo, @NonNull MyTextView tvCountry, @NonNull MyTextView tvMethiod,
      @NonNull MyTextView tvUpdateNotify, @NonNull MyTextView tvhintEmail,
      @NonNull MyTextView tvlevelCell, @NonNull MyTextView tvlevelCellText,
      @NonNull MyTextView tvlevelCountry, @NonNull MyTextView tvlevelCountryText,
      @NonNull MyTextView tvlevelMethod) {
    this.rootView = rootView;
    this.etCell = etCell;
    this.etEmail = etEmail;
    this.header = header;
    this.llCell = llCell;
    this.llCountryCode = llCountryCode;
    this.llMethod = llMethod;
    this.lvDebit = lvDebit;
    this.lvEmail = lvEmail;
    this.lvLogo = lvLogo;
    this.tvCountry = tvCountry;
    this.tvMethiod = tvMethiod;
    this.tvUpdateNotify = tvUpdateNotify;
    this.tvhintEmail = tvhintEmail;
    this.tvlevelCell = tvlevelCell;
    this.tvlevelCellText = tvlevelCellText;
    this.tvlevelCountry = tvlevelCountry;
    this.tvlevelCountryText = tvlevelCountryText;
    this.tvlevelMethod = tvlevelMethod;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static CustomeNotificationBinding inflate(@NonNull LayoutInflater inflater) {
    // Parentless form: the root comes back detached, with no layout params derived from a parent.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static CustomeNotificationBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating with attach false and calling addView below applies parent's layout params yet
    // attaches only on request, so attachToParent true requires a non-null parent.
    View root = inflater.inflate(R.layout.custome_notification, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static CustomeNotificationBinding bind(@NonNull View rootView) {
    // Breaks out with the id of the first missing view, which is reported below.
    int id;
    missingId: {
      // Lookups follow the field order, so the error names the earliest missing view: with
      // et_email and tv_country both absent, only et_email is reported and nothing after it is
      // searched.
      id = R.id.et_cell;
      MyEditText etCell = rootView.findViewById(id);
      if (etCell == null) {
        break missingId;
      }

      id = R.id.et_email;
      MyEditText etEmail = rootView.findViewById(id);
      if (etEmail == null) {
        break missingId;
      }

      id = R.id.header;
      View header = rootView.findViewById(id);
      if (header == null) {
        break missingId;
      }
      // The header view's own children are checked by the nested bind, whose exceptions pass
      // straight out of this method without the message built below.
      InflateHeaderWithTitleBinding binding_header = InflateHeaderWithTitleBinding.bind(header);

      id = R.id.ll_cell;
      LinearLayout llCell = rootView.findViewById(id);
      if (llCell == null) {
        break missingId;
      }

      id = R.id.ll_countryCode;
      LinearLayout llCountryCode = rootView.findViewById(id);
      if (llCountryCode == null) {
        break missingId;
      }

      id = R.id.ll_method;
      LinearLayout llMethod = rootView.findViewById(id);
      if (llMethod == null) {
        break missingId;
      }

      // This cast sits between lookups, so a root that is not a LinearLayout fails here with
      // ClassCastException after the first six views were found but before lv_Email is searched.
      LinearLayout lvDebit = (LinearLayout) rootView;

      id = R.id.lv_Email;
      LinearLayout lvEmail = rootView.findViewById(id);
      if (lvEmail == null) {
        break missingId;
      }

      id = R.id.lv_logo;
      LinearLayout lvLogo = rootView.findViewById(id);
      if (lvLogo == null) {
        break missingId;
      }

      id = R.id.tv_country;
      MyTextView tvCountry = rootView.findViewById(id);
      if (tvCountry == null) {
        break missingId;
      }

      id = R.id.tv_methiod;
      MyTextView tvMethiod = rootView.findViewById(id);
      if (tvMethiod == null) {
        break missingId;
      }

      id = R.id.tv_updateNotify;
      MyTextView tvUpdateNotify = rootView.findViewById(id);
      if (tvUpdateNotify == null) {
        break missingId;
      }

      id = R.id.tvhintEmail;
      MyTextView tvhintEmail = rootView.findViewById(id);
      if (tvhintEmail == null) {
        break missingId;
      }

      id = R.id.tvlevelCell;
      MyTextView tvlevelCell = rootView.findViewById(id);
      if (tvlevelCell == null) {
        break missingId;
      }

      id = R.id.tvlevelCellText;
      MyTextView tvlevelCellText = rootView.findViewById(id);
      if (tvlevelCellText == null) {
        break missingId;
      }

      id = R.id.tvlevelCountry;
      MyTextView tvlevelCountry = rootView.findViewById(id);
      if (tvlevelCountry == null) {
        break missingId;
      }

      id = R.id.tvlevelCountryText;
      MyTextView tvlevelCountryText = rootView.findViewById(id);
      if (tvlevelCountryText == null) {
        break missingId;
      }

      id = R.id.tvlevelMethod;
      MyTextView tvlevelMethod = rootView.findViewById(id);
      if (tvlevelMethod == null) {
        break missingId;
      }

      // All eighteen references are passed by position, so a new view must keep this argument
      // order matched to the constructor's parameters; many neighbours share a type, and a swap
      // would still compile.
      return new CustomeNotificationBinding((LinearLayout) rootView, etCell, etEmail,
          binding_header, llCell, llCountryCode, llMethod, lvDebit, lvEmail, lvLogo, tvCountry,
          tvMethiod, tvUpdateNotify, tvhintEmail, tvlevelCell, tvlevelCellText, tvlevelCountry,
          tvlevelCountryText, tvlevelMethod);
    }
    // getResourceName maps the failing id to a package:type/entry name, so the message shows the
    // id used in the layout, such as one ending in id/tvlevelMethod.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
