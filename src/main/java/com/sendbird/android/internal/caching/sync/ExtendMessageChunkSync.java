/*
 * Extends the locally cached message chunk of one channel in both directions. run looks up the
 * channel's chunk and, when one exists, syncs newer messages from its latest timestamp and then
 * older messages from its oldest timestamp, toward the bounds held in prevLoopCountOrTargetTs and
 * nextLoopCountOrTargetTs. Without a chunk the sync is disposed at once; after both directions
 * finish it is marked DONE and the resulting chunk is logged.
 */
package com.sendbird.android.internal.caching.sync;

import com.sendbird.android.channel.BaseChannel;
import com.sendbird.android.exception.SendbirdException;
import com.sendbird.android.internal.channel.ChannelManager;
import com.sendbird.android.internal.log.Logger;
import com.sendbird.android.internal.log.PredefinedTag;
import com.sendbird.android.internal.main.Options$runOnThreadOption$1;
import com.sendbird.android.internal.main.SendbirdContext;
import com.sendbird.android.internal.message.MessageChunk;
import com.sendbird.android.internal.utils.Either$Right;

import java.util.ArrayList;

import kotlin.collections.AbstractMap$toString$1;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Reflection;

import org.slf4j.helpers.Util;

public final class ExtendMessageChunkSync extends MessageSync {
    public ExtendMessageChunkSync(SendbirdContext context, ChannelManager channelManager, BaseChannel channel, Either$Right right, Either$Right right2) {
        // The -1L, the two Right values and 100 are handed to MessageSync as they are.
        super(context, channelManager, channel, -1L, right, right2, 100);
        Intrinsics.checkNotNullParameter(context, "context");
        Intrinsics.checkNotNullParameter(channelManager, "channelManager");
        Intrinsics.checkNotNullParameter(channel, "channel");
    }

    @Override
    public final String getTag() {
        String simpleName = Reflection.getOrCreateKotlinClass(ExtendMessageChunkSync.class).getSimpleName();
        return simpleName == null ? "" : simpleName;
    }

    @Override
    public final synchronized void run(BaseSync$RunLoopHandler handler) {
        try {
            // The handler argument is not used; the run-loop handler field is cleared instead.
            this.runLoopHandler = null;
            MessageChunk messageChunk = (MessageChunk) Util.eitherGroupOrFeed(this.channel, new AbstractMap$toString$1(7, this));
            // With no chunk there is nothing to extend, so the sync ends as DISPOSED rather than
            // DONE.
            if (messageChunk == null) {
                ArrayList logWriters = Logger.logWriters;
                Logger.devt(PredefinedTag.MESSAGE_SYNC, "chunk doesn't exist");
                changeLifecycle(BaseSync$SyncLifeCycle.DISPOSED);
                return;
            }
            PredefinedTag predefinedTag;
            try {
                ArrayList logWriters = Logger.logWriters;
                predefinedTag = PredefinedTag.MESSAGE_SYNC;
                Logger.devt(predefinedTag, "extending the chunk " + messageChunk + " until [" + this.prevLoopCountOrTargetTs + ", " + this.nextLoopCountOrTargetTs + "]");
                // NEXT runs before PREV; each starts from the chunk's matching edge, latestTs
                // going forward and oldestTs going back.
                runInDirection(MessageSync$Direction.NEXT, messageChunk.latestTs, true);
                runInDirection(MessageSync$Direction.PREV, messageChunk.oldestTs, true);
            } catch (Exception e) {
                // An Exception from either direction is wrapped, the sync is DISPOSED, and the
                // wrapped exception is thrown; the sibling Throwable catch does not see it, so
                // that branch only handles Errors, which leave the sync DONE.
                SendbirdException sendbirdException = new SendbirdException(e, 0);
                changeLifecycle(BaseSync$SyncLifeCycle.DISPOSED);
                throw sendbirdException;
            } catch (Throwable th) {
                changeLifecycle(BaseSync$SyncLifeCycle.DONE);
                throw th;
            }
            changeLifecycle(BaseSync$SyncLifeCycle.DONE);
            // The chunk is looked up again, so the log shows its state after extension rather than
            // the value read at the start.
            Logger.devt(predefinedTag, "sync done for " + this.channel.getUrl() + ". final messageChunk: " + Util.eitherGroupOrFeed(this.channel, Options$runOnThreadOption$1.INSTANCE$10));
        } catch (Throwable th) {
            throw sneakyThrow(th);
        }
    }

    @Override
    public final String toString() {
        return "ExtendMessageChunkSync(tag='" + getTag() + "') " + super.toString();
    }

    // Rethrows a checked exception without declaring it.
    private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
        throw (T) thrown;
    }
}
