/*
 * Callback receiving a position, a token string and a current value.
 */
package com.brimevik.view.fragments.wallet.sendmoney;

public interface queans_interface {
    void que(int position, String token, String current);
}
