/*
 * Immutable value for one page of channel sync: the channel list, the token for the next page, and
 * whether another page follows. equals and hashCode use all three fields.
 */
package com.sendbird.android.internal.caching.sync;

import androidx.compose.ui.Modifier$_CC;

import java.util.ArrayList;
import java.util.List;

import kotlin.jvm.internal.Intrinsics;

import unnamed.AndroidMenuKt$$ExternalSyntheticOutline0;

public final class ChannelSyncResult {
    public final boolean hasNext;
    public final List list;
    public final String token;

    public ChannelSyncResult(String token, ArrayList list, boolean hasNext) {
        // The token must be non-null; a null argument fails here before any field is set, unlike
        // ChannelChangeLogsResult, whose token may be null.
        Intrinsics.checkNotNullParameter(token, "token");
        this.list = list;
        this.token = token;
        this.hasNext = hasNext;
    }

    @Override
    public final int hashCode() {
        int m = Modifier$_CC.m(this.token, this.list.hashCode() * 31, 31);
        int i = this.hasNext ? 1 : 0;
        // hasNext adds 1 or 0 last, with no further multiply, so two results that differ only in
        // hasNext hash exactly one apart.
        return m + i;
    }

    @Override
    public final String toString() {
        StringBuilder sb = new StringBuilder("ChannelSyncResult(list=");
        sb.append(this.list);
        sb.append(", token=");
        sb.append(this.token);
        sb.append(", hasNext=");
        return AndroidMenuKt$$ExternalSyntheticOutline0.m(sb, this.hasNext, ')');
    }

    @Override
    public final boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (!(obj instanceof ChannelSyncResult)) {
            return false;
        }
        ChannelSyncResult channelSyncResult = (ChannelSyncResult) obj;
        if (!Intrinsics.areEqual(this.list, channelSyncResult.list)) {
            return false;
        }
        // The lists are compared first, then the token and hasNext.
        return Intrinsics.areEqual(this.token, channelSyncResult.token) && this.hasNext == channelSyncResult.hasNext;
    }
}
