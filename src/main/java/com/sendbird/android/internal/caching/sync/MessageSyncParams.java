/*
 * Common base for message sync parameter types, holding the channel to sync and the trigger that
 * caused it.
 */
package com.sendbird.android.internal.caching.sync;

import com.sendbird.android.channel.BaseChannel;

public abstract class MessageSyncParams {
    public final BaseChannel channel;
    public final MessageSyncTrigger trigger;

    public MessageSyncParams(BaseChannel channel, MessageSyncTrigger trigger) {
        this.channel = channel;
        this.trigger = trigger;
    }
}
