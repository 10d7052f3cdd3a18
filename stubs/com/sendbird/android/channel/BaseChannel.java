// Stand-in for the Sendbird Chat SDK's BaseChannel (the SDK is served by no registry here).
package com.sendbird.android.channel;

/** A channel kept in memory by the in-process chat stand-in (see SendbirdChat). */
public abstract class BaseChannel {
    private final String url;
    private String name;

    protected BaseChannel(String url, String name) {
        this.url = url;
        this.name = name == null ? "" : name;
    }

    public String getUrl() {
        return url;
    }

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name == null ? "" : name;
    }

    public abstract ChannelType getChannelType();
}
