/*
 * Binds the header and WebView of the fragment_sigue layout to typed fields, so callers reach them
 * without their own lookups. inflate inflates the layout without attaching through the inflater,
 * optionally adds the root to parent, and calls bind. bind requires the header and webViewChart
 * ids and wraps the header in a HeaderLayoutFragmentBinding.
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

public final class FragmentSigueBinding implements ViewBinding {
    @NonNull
    private final LinearLayout rootView;

    @NonNull
    public final HeaderLayoutFragmentBinding header;

    @NonNull
    public final WebView webViewChart;

    private FragmentSigueBinding(@NonNull LinearLayout rootView,
            @NonNull HeaderLayoutFragmentBinding header, @NonNull WebView webViewChart) {
        this.rootView = rootView;
        this.header = header;
        this.webViewChart = webViewChart;
    }

    @Override
    @NonNull
    public LinearLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static FragmentSigueBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static FragmentSigueBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        View root = inflater.inflate(R.layout.fragment_sigue, parent, false);
        // parent must be non-null when attachToParent is true, because addView is called on it
        // directly.
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static FragmentSigueBinding bind(@NonNull View rootView) {
        // Leaves the block with the id of the first missing view.
        int id;
        missingId: {
            id = R.id.header;
            View header = rootView.findViewById(id);
            if (header == null) {
                break missingId;
            }
            // The header is bound before webViewChart is looked up, so a missing webViewChart
            // drops this nested binding and the error reports webViewChart.
            HeaderLayoutFragmentBinding binding_header = HeaderLayoutFragmentBinding.bind(header);

            id = R.id.webViewChart;
            WebView webViewChart = rootView.findViewById(id);
            if (webViewChart == null) {
                break missingId;
            }

            // Both required ids were found at this point. The root is cast to LinearLayout, which
            // throws ClassCastException for any other root type.
            return new FragmentSigueBinding((LinearLayout) rootView, binding_header, webViewChart);
        }
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
