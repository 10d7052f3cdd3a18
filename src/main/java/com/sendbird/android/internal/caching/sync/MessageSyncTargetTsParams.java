/*
 * Message sync parameters that carry a next target timestamp, with the previous target always
 * unset.
 */
package com.sendbird.android.internal.caching.sync;

import com.sendbird.android.channel.BaseChannel;

public final class MessageSyncTargetTsParams extends MessageSyncParams {
    public final long prevTargetTs;
    public final long nextTargetTs;

    public MessageSyncTargetTsParams(BaseChannel channel, MessageSyncTrigger trigger, long nextTargetTs) {
        super(channel, trigger);
        // Always -1; only the next target timestamp comes from the caller.
        prevTargetTs = -1L;
        this.nextTargetTs = nextTargetTs;
    }
}
