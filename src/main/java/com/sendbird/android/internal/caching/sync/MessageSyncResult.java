/*
 * Immutable value holding the outcome of one message sync step: its direction, the new chunk it
 * produced, and whether the loop should run again.
 */
package com.sendbird.android.internal.caching.sync;

import com.sendbird.android.internal.message.MessageChunk;

import kotlin.jvm.internal.Intrinsics;

import unnamed.AndroidMenuKt$$ExternalSyntheticOutline0;

public final class MessageSyncResult {
    public final MessageSync$Direction direction;
    public final MessageChunk newMessageChunk;
    public final boolean runLoopAgain;

    public MessageSyncResult(MessageSync$Direction direction, MessageChunk newMessageChunk, boolean runLoopAgain) {
        this.direction = direction;
        this.newMessageChunk = newMessageChunk;
        this.runLoopAgain = runLoopAgain;
    }

    @Override
    public final String toString() {
        return AndroidMenuKt$$ExternalSyntheticOutline0.m(new StringBuilder("MessageSyncResult(direction=")
                .append(direction).append(", newMessageChunk=").append(newMessageChunk).append(", runLoopAgain="),
                runLoopAgain, ')');
    }

    @Override
    public final boolean equals(Object o) {
        if (this == o) {
            return true;
        }
        if (!(o instanceof MessageSyncResult)) {
            return false;
        }
        MessageSyncResult other = (MessageSyncResult) o;
        // Direction is compared by reference, while the chunk is compared with a null-safe
        // equality check.
        if (direction != other.direction) {
            return false;
        }
        if (!Intrinsics.areEqual(newMessageChunk, other.newMessageChunk)) {
            return false;
        }
        return runLoopAgain == other.runLoopAgain;
    }

    @Override
    public final int hashCode() {
        // Direction must be non-null here, while a null chunk hashes as 0. Example: with direction
        // hash d, chunk hash c and `runLoopAgain` true, the result is `(d*31 + c)*31 + 1`.
        int result = direction.hashCode() * 31;
        result = (result + (newMessageChunk == null ? 0 : newMessageChunk.hashCode())) * 31;
        return result + (runLoopAgain ? 1 : 0);
    }
}
