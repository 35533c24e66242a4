/*
 * Holds one immutable int channel value; getValue builds it from a fixed product of two constants,
 * and the change-password screen uses it for its logo URL.
 */
package com.brimevik.view.activity;

public final class ChannelID {

public final int channel;

    public ChannelID(int channel) {
        this.channel = channel;
    }

    public int getchannelID (){
        return channel;
    }

    public static ChannelID getValue() {
        ChannelID channelID = new ChannelID(18000 * 600);
               return  channelID;
    }
    public static void main(String[] args) {
        ChannelID channelID = ChannelID.getValue();

    }
}
