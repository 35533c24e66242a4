package com.brimevik.view.fragments.myhealth.adapter;

import android.view.View;

/**
 * Holds the row-click callback type of the MyHealth gender picker.
 */
public class GenderMyHealthAdapter {

    public interface RecyclerViewClick {
        void onClick(View view, int position);
    }
}
