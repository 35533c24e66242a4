/*
 * Binds the views of the fragment_sendmoneytopaymerchant layout, whose root is a LinearLayout, to
 * typed fields, including a nested InflateHeaderWithTitleBinding for the header view. Both inflate
 * overloads inflate the layout and pass its root to bind, which checks five ids in order and
 * builds the immutable binding only when all of them are found.
 */
package com.brimevik.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.core.widget.NestedScrollView;
import androidx.viewbinding.ViewBinding;

import com.brimevik.R;
import com.brimevik.customui.MyButton;

public final class FragmentSendmoneytopaymerchantBinding implements ViewBinding {
    @NonNull
    private final LinearLayout rootView;

    @NonNull
    public final MyButton btnGenerate;

    @NonNull
    public final InflateHeaderWithTitleBinding header;

    @NonNull
    public final ImageView imageViewResult;

    @NonNull
    public final LinearLayout lvSendMoneyPayMerchant;

    @NonNull
    public final NestedScrollView scrollview;

    private FragmentSendmoneytopaymerchantBinding(@NonNull LinearLayout rootView,
            @NonNull MyButton btnGenerate, @NonNull InflateHeaderWithTitleBinding header,
            @NonNull ImageView imageViewResult, @NonNull LinearLayout lvSendMoneyPayMerchant,
            @NonNull NestedScrollView scrollview) {
        this.rootView = rootView;
        this.btnGenerate = btnGenerate;
        this.header = header;
        this.imageViewResult = imageViewResult;
        this.lvSendMoneyPayMerchant = lvSendMoneyPayMerchant;
        this.scrollview = scrollview;
    }

    @Override
    @NonNull
    public LinearLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static FragmentSendmoneytopaymerchantBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static FragmentSendmoneytopaymerchantBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // Inflates with attachToRoot false so that the layout's own root, not parent, reaches
        // bind. parent still supplies layout params, and when attachToParent is true it must be
        // non-null for addView.
        View root = inflater.inflate(R.layout.fragment_sendmoneytopaymerchant, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static FragmentSendmoneytopaymerchantBinding bind(@NonNull View rootView) {
        // Leaves the block with the id of the first missing view.
        int id;
        missingId: {
            id = R.id.btn_generate;
            MyButton btnGenerate = rootView.findViewById(id);
            if (btnGenerate == null) {
                break missingId;
            }

            // The header id is looked up as a plain View because it is wrapped in its own
            // InflateHeaderWithTitleBinding instead of being stored directly.
            id = R.id.header;
            View header = rootView.findViewById(id);
            if (header == null) {
                break missingId;
            }
            // The nested binding is built as soon as the header is found, before the later
            // lookups. If a later id is missing, it is discarded along with the views already
            // found.
            InflateHeaderWithTitleBinding binding_header = InflateHeaderWithTitleBinding.bind(header);

            id = R.id.imageViewResult;
            ImageView imageViewResult = rootView.findViewById(id);
            if (imageViewResult == null) {
                break missingId;
            }

            id = R.id.lv_sendMoneyPayMerchant;
            LinearLayout lvSendMoneyPayMerchant = rootView.findViewById(id);
            if (lvSendMoneyPayMerchant == null) {
                break missingId;
            }

            id = R.id.scrollview;
            NestedScrollView scrollview = rootView.findViewById(id);
            if (scrollview == null) {
                break missingId;
            }

            // rootView must be a LinearLayout, or this cast throws ClassCastException even after
            // all five lookups succeeded.
            return new FragmentSendmoneytopaymerchantBinding((LinearLayout) rootView, btnGenerate,
                    binding_header, imageViewResult, lvSendMoneyPayMerchant, scrollview);
        }
        // Reached only through a break, so id holds the first missing id. For instance, with
        // imageViewResult absent, id is R.id.imageViewResult and the message ends with
        // id/imageViewResult.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
