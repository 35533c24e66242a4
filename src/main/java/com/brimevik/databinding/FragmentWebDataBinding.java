/*
 * Holds typed references to the views of the fragment_web_data layout: two buttons, a web view, an
 * inner linear layout and a nested header binding. Both inflate overloads inflate the layout and
 * pass its root to bind, which finds each view by id, wraps the header view in its own binding and
 * calls the private constructor. A missing view stops bind with a NullPointerException naming that
 * id, so every field of a built instance is non-null.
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
import com.brimevik.customui.MyButton;

public final class FragmentWebDataBinding implements ViewBinding {
    @NonNull
    private final LinearLayout rootView;

    @NonNull
    public final MyButton btnPlaceCall;

    @NonNull
    public final MyButton btnRateList;

    @NonNull
    public final WebView graphWebView;

    /**
     * Holds the header's binding, not the header view itself.
     */
    @NonNull
    public final InflateHeaderForDebitCardBinding header;

    @NonNull
    public final LinearLayout lvWebdata;

    private FragmentWebDataBinding(@NonNull LinearLayout rootView, @NonNull MyButton btnPlaceCall,
            @NonNull MyButton btnRateList, @NonNull WebView graphWebView,
            @NonNull InflateHeaderForDebitCardBinding header, @NonNull LinearLayout lvWebdata) {
        this.rootView = rootView;
        this.btnPlaceCall = btnPlaceCall;
        this.btnRateList = btnRateList;
        this.graphWebView = graphWebView;
        this.header = header;
        this.lvWebdata = lvWebdata;
    }

    @Override
    @NonNull
    public LinearLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static FragmentWebDataBinding inflate(@NonNull LayoutInflater inflater) {
        // With no parent, the root is not attached and its layout_ attributes are not applied
        // against any container.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static FragmentWebDataBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
            boolean attachToParent) {
        // attachToRoot stays false so inflate returns the layout's own root, which bind needs,
        // instead of returning parent.
        View root = inflater.inflate(R.layout.fragment_web_data, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static FragmentWebDataBinding bind(@NonNull View rootView) {
        int id;
        // A null lookup breaks out with id still set; if btn_placeCall is found but btn_rateList
        // is not, the message names btn_rateList.
        missingId: {
            id = R.id.btn_placeCall;
            MyButton btnPlaceCall = rootView.findViewById(id);
            if (btnPlaceCall == null) {
                break missingId;
            }

            id = R.id.btn_rateList;
            MyButton btnRateList = rootView.findViewById(id);
            if (btnRateList == null) {
                break missingId;
            }

            id = R.id.graph_webView;
            WebView graphWebView = rootView.findViewById(id);
            if (graphWebView == null) {
                break missingId;
            }

            id = R.id.header;
            View header = rootView.findViewById(id);
            if (header == null) {
                break missingId;
            }
            InflateHeaderForDebitCardBinding headerBinding = InflateHeaderForDebitCardBinding.bind(header);

            id = R.id.lv_webdata;
            LinearLayout lvWebdata = rootView.findViewById(id);
            if (lvWebdata == null) {
                break missingId;
            }

            // The cast requires the layout's root to be a LinearLayout.
            return new FragmentWebDataBinding((LinearLayout) rootView, btnPlaceCall, btnRateList, graphWebView,
                    headerBinding, lvWebdata);
        }
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
