// Stand-in for the Sendbird Chat SDK's ChannelType (the SDK is served by no registry here).
package com.sendbird.android.channel;

public enum ChannelType {
    OPEN("open"),
    GROUP("group"),
    FEED("feed");

    public final String value;

    ChannelType(String value) {
        this.value = value;
    }
}
