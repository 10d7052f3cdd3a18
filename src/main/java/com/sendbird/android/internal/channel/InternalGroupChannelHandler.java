/*
 * Group-channel handler that relays four internal cache and acknowledgment callbacks to an
 * optional wrapped internal handler. Its other callbacks come from the parent class. Each relay is
 * final, checks its arguments for null and forwards only when the wrapped handler is present.
 */
package com.sendbird.android.internal.channel;

import com.sendbird.android.channel.BaseChannel;
import com.sendbird.android.channel.GroupChannel;
import com.sendbird.android.handler.GroupChannelHandler;
import com.sendbird.android.internal.caching.MessageUpsertResult;
import com.sendbird.android.message.BaseMessage;

import kotlin.jvm.internal.Intrinsics;

public abstract class InternalGroupChannelHandler extends GroupChannelHandler implements BaseInternalChannelHandler {
    /**
     * Optional delegate. A null value turns each relay into a no-op once the argument checks pass.
     */
    public final BaseInternalChannelHandler internalChannelHandler;

    public InternalGroupChannelHandler(BaseInternalChannelHandler internalChannelHandler) {
        this.internalChannelHandler = internalChannelHandler;
    }

    /**
     * Final, so subclasses cannot intercept cancelled local messages. The message is handed to the
     * delegate unchanged.
     */
    @Override
    public final void onLocalMessageCancelled(BaseMessage canceledMessage) {
        Intrinsics.checkNotNullParameter(canceledMessage, "canceledMessage");
        BaseInternalChannelHandler baseInternalChannelHandler = this.internalChannelHandler;
        if (baseInternalChannelHandler != null) {
            baseInternalChannelHandler.onLocalMessageCancelled(canceledMessage);
        }
    }

    @Override
    public final void onLocalMessageUpserted(MessageUpsertResult upsertResult) {
        Intrinsics.checkNotNullParameter(upsertResult, "upsertResult");
        BaseInternalChannelHandler baseInternalChannelHandler = this.internalChannelHandler;
        if (baseInternalChannelHandler != null) {
            baseInternalChannelHandler.onLocalMessageUpserted(upsertResult);
        }
    }

    /**
     * Offset timestamp changes are relayed with the same channel instance that was received.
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
     * The argument checks run before the delegate null test, so a null channel or message throws
     * even when no delegate is set.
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
}
