package com.brimevik.standin;

import java.io.IOException;

/**
 * Stand-in for the public-IP lookup service (https://icanhazip.com), which this offline machine
 * can't reach: the password screens send no request while the lookup gives nothing. Like the
 * service, it answers with the address the request comes from, which here is on this machine
 * (loopback).
 */
public final class PublicIpStandIn {

    private PublicIpStandIn() {
    }

    public static void install() {
        try {
            OutsideHosts.answer("icanhazip.com", exchange -> OutsideHosts.reply(exchange, 200, "text/plain",
                    exchange.getRemoteAddress().getAddress().getHostAddress() + "\n"));
        } catch (IOException e) {
            throw new IllegalStateException(e);
        }
    }
}
