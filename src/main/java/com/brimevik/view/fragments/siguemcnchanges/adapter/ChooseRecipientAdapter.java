package com.brimevik.view.fragments.siguemcnchanges.adapter;

import android.view.View;

/**
 * Holds the row-click callback type of the recipient chooser; ChooseRecipient lists its recipients
 * with RecipientAdapter and ContactListAdapter.
 */
public class ChooseRecipientAdapter {

    public interface RecyclerViewClick {
        void onClick(View view, int position);
    }
}
