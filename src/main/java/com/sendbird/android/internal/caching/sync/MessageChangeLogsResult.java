/*
 * Immutable value for one page of message change logs: updated messages, IDs of deleted messages,
 * whether more pages remain, the token for the next page, and the latest update timestamp. equals
 * and hashCode use all five fields, so two results match only when each field agrees.
 */
package com.sendbird.android.internal.caching.sync;

import androidx.compose.ui.Modifier$_CC;

import java.util.List;

import kotlin.jvm.internal.Intrinsics;

import unnamed.AndroidMenuKt$$ExternalSyntheticOutline0;

public final class MessageChangeLogsResult {
    public final List deletedMessageIds;
    public final boolean hasMore;
    public final long latestUpdatedTs;
    public final String token;
    public final List updatedMessages;

    /**
     * Parameters arrive in field order, unlike ChannelChangeLogsResult, where the token comes
     * first.
     */
    public MessageChangeLogsResult(List updatedMessages, List deletedMessageIds, boolean hasMore, String token, long latestUpdatedTs) {
        this.updatedMessages = updatedMessages;
        this.deletedMessageIds = deletedMessageIds;
        this.hasMore = hasMore;
        this.token = token;
        this.latestUpdatedTs = latestUpdatedTs;
    }

    @Override
    public final int hashCode() {
        int m = Modifier$_CC.m(this.deletedMessageIds, this.updatedMessages.hashCode() * 31, 31);
        // hasMore adds 1 or 0 before the next multiply by 31.
        int i = this.hasMore ? 1 : 0;
        int m1 = Modifier$_CC.m(this.token, (m + i) * 31, 31);
        long j = this.latestUpdatedTs;
        // Folds the 64-bit timestamp into an int by XOR-ing its high half onto its low half: for
        // 0x1_00000005 the low bits become 5 XOR 1, giving 4.
        return m1 + (int) (j ^ (j >>> 32));
    }

    @Override
    public final String toString() {
        StringBuilder sb = new StringBuilder("MessageChangeLogsResult(updatedMessages=");
        sb.append(this.updatedMessages);
        sb.append(", deletedMessageIds=");
        sb.append(this.deletedMessageIds);
        sb.append(", hasMore=");
        sb.append(this.hasMore);
        sb.append(", token=");
        sb.append(this.token);
        sb.append(", latestUpdatedTs=");
        return AndroidMenuKt$$ExternalSyntheticOutline0.m(sb, this.latestUpdatedTs, ')');
    }

    @Override
    public final boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (!(obj instanceof MessageChangeLogsResult)) {
            return false;
        }
        MessageChangeLogsResult messageChangeLogsResult = (MessageChangeLogsResult) obj;
        if (!Intrinsics.areEqual(this.updatedMessages, messageChangeLogsResult.updatedMessages)) {
            return false;
        }
        if (!Intrinsics.areEqual(this.deletedMessageIds, messageChangeLogsResult.deletedMessageIds)) {
            return false;
        }
        if (this.hasMore != messageChangeLogsResult.hasMore) {
            return false;
        }
        // The token and timestamp are checked last, after the two lists and hasMore.
        return Intrinsics.areEqual(this.token, messageChangeLogsResult.token) && this.latestUpdatedTs == messageChangeLogsResult.latestUpdatedTs;
    }
}
