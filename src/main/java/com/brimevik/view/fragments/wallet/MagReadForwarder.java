/*
 * Bridges reader callbacks to the fragment: each byte or bit string is wrapped in a new Message
 * and sent to the fragment's matching Handler, whose handleMessage does the logging and decoding.
 */
package com.brimevik.view.fragments.wallet;

import android.os.Message;

import com.square.MagReadListener;

class MagReadForwarder implements MagReadListener {
    final AddCreditCardFragment fragment;
    MagReadForwarder(final AddCreditCardFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void updateBytes(final String bytes) {
        final Message msg = new Message();
        msg.obj = bytes;
        fragment.updateBytesHandler.sendMessage(msg);
    }

    @Override
    public void updateBits(final String bits) {
        final Message msg = new Message();
        msg.obj = bits;
        fragment.updateBitsHandler.sendMessage(msg);
    }
}
