package com.brimevik.view.fragments.crypto;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.fragment.app.Fragment;

import com.brimevik.R;
import com.brimevik.customui.MyTextView;

/**
 * Overlay of the crypto portfolio for a "SwitchViewTAB" message other than PORTFOLIO, ACACT and
 * PENO; it shows the message it was opened with.
 */
public class CryptoDetailFragment extends Fragment {

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_crypto_detail, container, false);
        MyTextView tvDetail = view.findViewById(R.id.tv_detail);
        Bundle bundle = getArguments();
        if (bundle != null && bundle.getString("MSG") != null) {
            tvDetail.setText(bundle.getString("MSG"));
        }
        return view;
    }
}
