/*
 * Channel-event handler that relays four internal callbacks to a wrapped internal handler: local
 * message cancel, local message upsert, message offset timestamp change and message update
 * acknowledgment. Every other callback here is a final no-op that only checks its arguments for
 * null. Because those no-ops are final, subclasses cannot react to freeze, metadata, meta-counter,
 * operator, reaction, thread, ban or mute events, and onReadStatusUpdated is the only non-final
 * method. The wrapped handler is optional, and when it is null the relayed events are dropped.
 */
package com.sendbird.android.internal.channel;

import com.google.android.gms.measurement.internal.zzgq;
import com.sendbird.android.channel.BaseChannel;
import com.sendbird.android.channel.FeedChannel;
import com.sendbird.android.channel.GroupChannel;
import com.sendbird.android.handler.BaseChannelHandler;
import com.sendbird.android.internal.caching.MessageUpsertResult;
import com.sendbird.android.message.BaseMessage;
import com.sendbird.android.message.ReactionEvent;
import com.sendbird.android.user.RestrictedUser;
import com.sendbird.android.user.User;

import java.util.List;
import java.util.Map;

import kotlin.jvm.internal.Intrinsics;

public abstract class InternalFeedChannelHandler extends BaseChannelHandler implements BaseInternalChannelHandler {
    /**
     * Target of the relayed callbacks. It may be null, and each relaying method tests it before
     * calling.
     */
    public final BaseInternalChannelHandler internalChannelHandler;

    public InternalFeedChannelHandler(BaseInternalChannelHandler internalChannelHandler) {
        this.internalChannelHandler = internalChannelHandler;
    }

    /**
     * Freeze and unfreeze are accepted and ignored, though the argument check still throws on a
     * null channel.
     */
    @Override
    public final void onChannelFrozen(BaseChannel channel) {
        Intrinsics.checkNotNullParameter(channel, "channel");
    }

    @Override
    public final void onChannelUnfrozen(BaseChannel channel) {
        Intrinsics.checkNotNullParameter(channel, "channel");
    }

    /**
     * The argument check runs before the delegate test, so a null message fails here even when
     * there is no delegate.
     */
    @Override
    public final void onLocalMessageCancelled(BaseMessage canceledMessage) {
        Intrinsics.checkNotNullParameter(canceledMessage, "canceledMessage");
        BaseInternalChannelHandler baseInternalChannelHandler = this.internalChannelHandler;
        if (baseInternalChannelHandler != null) {
            baseInternalChannelHandler.onLocalMessageCancelled(canceledMessage);
        }
    }

    /**
     * Upsert results pass straight through, and this class keeps no state of its own about them.
     */
    @Override
    public final void onLocalMessageUpserted(MessageUpsertResult upsertResult) {
        Intrinsics.checkNotNullParameter(upsertResult, "upsertResult");
        BaseInternalChannelHandler baseInternalChannelHandler = this.internalChannelHandler;
        if (baseInternalChannelHandler != null) {
            baseInternalChannelHandler.onLocalMessageUpserted(upsertResult);
        }
    }

    /**
     * The parameter is a GroupChannel, which is only relayed and never inspected here.
     */
    @Override
    public final void onMessageOffsetTimestampChanged(GroupChannel channel) {
        Intrinsics.checkNotNullParameter(channel, "channel");
        BaseInternalChannelHandler baseInternalChannelHandler = this.internalChannelHandler;
        if (baseInternalChannelHandler != null) {
            baseInternalChannelHandler.onMessageOffsetTimestampChanged(channel);
        }
    }

    /**
     * Both channel and message are checked as non-null before the acknowledgment is relayed.
     */
    @Override
    public final void onMessageUpdateAckReceived(BaseChannel channel, BaseMessage message) {
        Intrinsics.checkNotNullParameter(channel, "channel");
        Intrinsics.checkNotNullParameter(message, "message");
        BaseInternalChannelHandler baseInternalChannelHandler = this.internalChannelHandler;
        if (baseInternalChannelHandler != null) {
            baseInternalChannelHandler.onMessageUpdateAckReceived(channel, message);
        }
    }

    /**
     * All six meta-counter and metadata callbacks (created, updated and deleted) are final no-ops.
     * Their maps and key lists are checked for null but never read.
     */
    @Override
    public final void onMetaCountersCreated(BaseChannel channel, Map metaCounterMap) {
        Intrinsics.checkNotNullParameter(channel, "channel");
        Intrinsics.checkNotNullParameter(metaCounterMap, "metaCounterMap");
    }

    @Override
    public final void onMetaCountersDeleted(BaseChannel channel, List keys) {
        Intrinsics.checkNotNullParameter(channel, "channel");
        Intrinsics.checkNotNullParameter(keys, "keys");
    }

    @Override
    public final void onMetaCountersUpdated(BaseChannel channel, Map metaCounterMap) {
        Intrinsics.checkNotNullParameter(channel, "channel");
        Intrinsics.checkNotNullParameter(metaCounterMap, "metaCounterMap");
    }

    @Override
    public final void onMetaDataCreated(BaseChannel channel, Map metaDataMap) {
        Intrinsics.checkNotNullParameter(channel, "channel");
        Intrinsics.checkNotNullParameter(metaDataMap, "metaDataMap");
    }

    @Override
    public final void onMetaDataDeleted(BaseChannel channel, List keys) {
        Intrinsics.checkNotNullParameter(channel, "channel");
        Intrinsics.checkNotNullParameter(keys, "keys");
    }

    @Override
    public final void onMetaDataUpdated(BaseChannel channel, Map metaDataMap) {
        Intrinsics.checkNotNullParameter(channel, "channel");
        Intrinsics.checkNotNullParameter(metaDataMap, "metaDataMap");
    }

    @Override
    public final void onOperatorUpdated(BaseChannel channel) {
        Intrinsics.checkNotNullParameter(channel, "channel");
    }

    /**
     * Reaction updates are dropped after the argument checks.
     */
    @Override
    public final void onReactionUpdated(BaseChannel channel, ReactionEvent reactionEvent) {
        Intrinsics.checkNotNullParameter(channel, "channel");
        Intrinsics.checkNotNullParameter(reactionEvent, "reactionEvent");
    }

    /**
     * Not final, so subclasses may override it to receive feed channel read status. The default
     * body only checks the channel.
     */
    public void onReadStatusUpdated(FeedChannel channel) {
        Intrinsics.checkNotNullParameter(channel, "channel");
    }

    /**
     * The thread info event arrives as a zzgq and is not read.
     */
    @Override
    public final void onThreadInfoUpdated(BaseChannel channel, zzgq threadInfoUpdateEvent) {
        Intrinsics.checkNotNullParameter(channel, "channel");
        Intrinsics.checkNotNullParameter(threadInfoUpdateEvent, "threadInfoUpdateEvent");
    }

    /**
     * Ban, mute and their reversals are final no-ops, so moderation events never reach subclasses
     * through this handler.
     */
    @Override
    public final void onUserBanned(BaseChannel channel, RestrictedUser restrictedUser) {
        Intrinsics.checkNotNullParameter(channel, "channel");
        Intrinsics.checkNotNullParameter(restrictedUser, "restrictedUser");
    }

    @Override
    public final void onUserMuted(BaseChannel channel, RestrictedUser restrictedUser) {
        Intrinsics.checkNotNullParameter(channel, "channel");
        Intrinsics.checkNotNullParameter(restrictedUser, "restrictedUser");
    }

    @Override
    public final void onUserUnbanned(BaseChannel channel, User user) {
        Intrinsics.checkNotNullParameter(channel, "channel");
        Intrinsics.checkNotNullParameter(user, "user");
    }

    @Override
    public final void onUserUnmuted(BaseChannel channel, User user) {
        Intrinsics.checkNotNullParameter(channel, "channel");
        Intrinsics.checkNotNullParameter(user, "user");
    }
}
