/*
 * Binds the fragment_payroll layout to typed fields: a LinearLayout root with a header, a
 * container, a title and a WebView. The header is wrapped in InflateHeaderForDebitCardBinding, so
 * its children are reached through that nested binding. inflate always delegates to bind, which
 * throws naming the first missing id.
 */
package com.brimevik.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.WebView;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.brimevik.R;
import com.brimevik.customui.MyTextView;

public final class FragmentPayrollBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  /**
   * Holds the nested binding that bind builds from the view with id header, not that header view
   * itself.
   */
  @NonNull
  public final InflateHeaderForDebitCardBinding header;

  @NonNull
  public final LinearLayout lvPayroll;

  @NonNull
  public final MyTextView payrollTitle;

  @NonNull
  public final WebView webViewChart;

  private FragmentPayrollBinding(@NonNull LinearLayout rootView,
      @NonNull InflateHeaderForDebitCardBinding header, @NonNull LinearLayout lvPayroll,
      @NonNull MyTextView payrollTitle, @NonNull WebView webViewChart) {
    this.rootView = rootView;
    this.header = header;
    this.lvPayroll = lvPayroll;
    this.payrollTitle = payrollTitle;
    this.webViewChart = webViewChart;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentPayrollBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentPayrollBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attach is false so the returned root is the layout's own root; the optional addView below
    // requires a non-null parent.
    View root = inflater.inflate(R.layout.fragment_payroll, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentPayrollBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      // header is looked up first, so its nested binding is built before any later lookup can
      // fail.
      id = R.id.header;
      View header = rootView.findViewById(id);
      if (header == null) {
        break missingId;
      }
      InflateHeaderForDebitCardBinding binding_header = InflateHeaderForDebitCardBinding.bind(header);

      id = R.id.lv_payroll;
      LinearLayout lvPayroll = rootView.findViewById(id);
      if (lvPayroll == null) {
        break missingId;
      }

      id = R.id.payroll_title;
      MyTextView payrollTitle = rootView.findViewById(id);
      if (payrollTitle == null) {
        break missingId;
      }

      id = R.id.webViewChart;
      WebView webViewChart = rootView.findViewById(id);
      if (webViewChart == null) {
        break missingId;
      }

      // The cast to LinearLayout runs only after all four lookups pass; another root type fails
      // with ClassCastException.
      return new FragmentPayrollBinding((LinearLayout) rootView, binding_header, lvPayroll,
          payrollTitle, webViewChart);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
