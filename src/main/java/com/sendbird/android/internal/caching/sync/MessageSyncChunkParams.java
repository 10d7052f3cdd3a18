/*
 * Message sync parameters that carry the chunks already fetched for the channel, together with the
 * channel and trigger.
 */
package com.sendbird.android.internal.caching.sync;

import com.sendbird.android.channel.BaseChannel;

import java.util.List;

public final class MessageSyncChunkParams extends MessageSyncParams {
    /**
     * Stored as the given reference by the constructor, so later changes to the caller's list show
     * through here.
     */
    public final List fetchedChunks;

    public MessageSyncChunkParams(BaseChannel channel, MessageSyncTrigger trigger, List fetchedChunks) {
        super(channel, trigger);
        this.fetchedChunks = fetchedChunks;
    }
}
