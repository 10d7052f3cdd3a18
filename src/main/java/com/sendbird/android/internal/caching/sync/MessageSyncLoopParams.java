/*
 * Message sync parameters for a loop that starts at a given timestamp, with both loop counts fixed
 * at one.
 */
package com.sendbird.android.internal.caching.sync;

import com.sendbird.android.channel.BaseChannel;

public final class MessageSyncLoopParams extends MessageSyncParams {
    public final long startingTs;
    public final int prevLoopCount;
    public final int nextLoopCount;

    public MessageSyncLoopParams(BaseChannel channel, MessageSyncTrigger trigger, long startingTs) {
        super(channel, trigger);
        this.startingTs = startingTs;
        // Neither count is a constructor argument; every instance starts with one previous and one
        // next loop.
        prevLoopCount = 1;
        nextLoopCount = 1;
    }
}
