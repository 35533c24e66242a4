package com.brimevik.loadmoney;

import android.content.Context;
import android.content.Intent;

import com.plaid.link.OpenPlaidLink;
import com.plaid.link.configuration.LinkTokenConfiguration;

import org.robolectric.annotation.Implementation;
import org.robolectric.annotation.Implements;

/**
 * Stands in for the Plaid Link SDK's start of its link flow (an outside sign-in service at the bank): the app's
 * launch opens the SDK's screen with the link token, and the test hands back the result the SDK would return.
 */
@Implements(OpenPlaidLink.class)
public class PlaidLinkStandIn {

    /** The result code the SDK's screen returns with a LinkSuccess. */
    static final int LINK_SUCCESS = 96171;

    @Implementation
    protected Intent createIntent(Context context, LinkTokenConfiguration configuration) {
        return new Intent().setClassName(context, "com.plaid.internal.link.LinkActivity")
                .putExtra("link_token", configuration.getToken());
    }
}
