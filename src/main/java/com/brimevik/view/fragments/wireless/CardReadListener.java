/*
 * Passes magnetic-stripe reader callbacks to the fragment. Each string from updateBytes or
 * updateBits is wrapped in a Message and sent to the fragment's matching Handler, which processes
 * it on that handler's thread.
 */
package com.brimevik.view.fragments.wireless;

import android.os.Message;

import com.square.MagReadListener;

class CardReadListener implements MagReadListener {
    final Wireless_AddCreditCardFragment fragment;

    CardReadListener(Wireless_AddCreditCardFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void updateBytes(String message) {
        Message msgObj = new Message();
        msgObj.obj = message;
        fragment.updateBytesHandler.sendMessage(msgObj);
    }

    @Override
    public void updateBits(String message) {
        Message msgObj = new Message();
        msgObj.obj = message;
        fragment.updateBitsHandler.sendMessage(msgObj);
    }
}
