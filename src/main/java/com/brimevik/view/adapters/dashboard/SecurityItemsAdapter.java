package com.brimevik.view.adapters.dashboard;

import android.content.Context;

import java.util.List;
import java.util.Map;

/**
 * The full list of recent security events: SecurityAdapter's rows, not capped and with no height
 * callback.
 */
public class SecurityItemsAdapter extends SecurityAdapter {

    public SecurityItemsAdapter(Context context, List<Map<String, Object>> list) {
        super(context, list, height -> {
        });
        isScroll = true;
    }
}
