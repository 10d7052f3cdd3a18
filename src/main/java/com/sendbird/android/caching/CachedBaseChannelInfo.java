package com.sendbird.android.caching;

import com.sendbird.android.channel.BaseChannel;
import com.sendbird.android.channel.GroupChannel;

import kotlin.jvm.internal.Intrinsics;

/**
 * Wrapper class for cached BaseChannel (GroupChannel only) and count of cached messages, belonging to that BaseChannel.
 */
public final class CachedBaseChannelInfo {

    /**
     * BaseChannel(GroupChannel only).
     */
    public final BaseChannel channel;
    /**
     * Count of cached messages, belonging to BaseChannel.
     */
    public final int cachedMessageCount;

    /**
     * Constructor of CachedBaseChannelInfo.
     * @param channel    BaseChannel instance.
     * @param cachedMessageCount  Count of messages that belong to the channel.
     */
    public CachedBaseChannelInfo(GroupChannel channel, int cachedMessageCount) {
        Intrinsics.checkNotNullParameter(channel, "channel");
        // The field is typed BaseChannel, but the constructor accepts only GroupChannel, so every
        // instance holds a GroupChannel.
        this.channel = channel;
        this.cachedMessageCount = cachedMessageCount;
    }

    @Override
    public String toString() {
        // Only the channel URL is printed, not the whole channel object.
        return "CachedBaseChannelInfo(channel=" + channel.getUrl() + ", cachedMessageCount=" + cachedMessageCount
                + ')';
    }

    @Override
    public boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }

        // instanceof is false for null, so equals(null) returns false here.
        if (!(obj instanceof CachedBaseChannelInfo)) {
            return false;
        }

        CachedBaseChannelInfo other = (CachedBaseChannelInfo) obj;

        return Intrinsics.areEqual(channel, other.channel) && cachedMessageCount == other.cachedMessageCount;
    }

    @Override
    public int hashCode() {
        // This uses the same two fields that equals compares. For example, a channel hash of 10
        // and a count of 3 give 313.
        return channel.hashCode() * 31 + cachedMessageCount;
    }
}
