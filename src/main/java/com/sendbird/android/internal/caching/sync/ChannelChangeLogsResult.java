/*
 * Immutable value holding one page of group channel change logs: updated channels, deleted channel
 * URLs, whether more pages remain, and the token to request the next page. equals and hashCode
 * cover all four fields, so two pages compare equal only when every field matches.
 */
package com.sendbird.android.internal.caching.sync;

import androidx.compose.ui.Modifier$_CC;

import java.util.ArrayList;
import java.util.List;

import kotlin.jvm.internal.Intrinsics;

public final class ChannelChangeLogsResult {
    public final boolean hasMore;
    public final List deletedChannelUrls;
    public final String token;
    public final List updatedChannels;

    /**
     * The token comes first in the parameter list but is stored last; it is not checked for null,
     * and ChannelChangeLogsSync treats a null or empty token as the end of the change logs.
     */
    public ChannelChangeLogsResult(String token, ArrayList updatedChannels, List deletedChannelUrls, boolean hasMore) {
        this.updatedChannels = updatedChannels;
        this.deletedChannelUrls = deletedChannelUrls;
        this.hasMore = hasMore;
        this.token = token;
    }

    @Override
    public final int hashCode() {
        int m = Modifier$_CC.m(this.deletedChannelUrls, this.updatedChannels.hashCode() * 31, 31);
        // hasMore adds 1 for true and 0 for false before the running value is multiplied by 31.
        int i = this.hasMore ? 1 : 0;
        int i2 = (m + i) * 31;
        String str = this.token;
        // A null token adds 0, so a result without a token still hashes without throwing.
        return i2 + (str == null ? 0 : str.hashCode());
    }

    @Override
    public final String toString() {
        StringBuilder sb = new StringBuilder("ChannelChangeLogsResult(updatedChannels=");
        sb.append(this.updatedChannels);
        sb.append(", deletedChannelUrls=");
        sb.append(this.deletedChannelUrls);
        sb.append(", hasMore=");
        sb.append(this.hasMore);
        sb.append(", token=");
        return Modifier$_CC.m$1(sb, this.token, ')');
    }

    @Override
    public final boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (!(obj instanceof ChannelChangeLogsResult)) {
            return false;
        }
        ChannelChangeLogsResult channelChangeLogsResult = (ChannelChangeLogsResult) obj;
        if (!Intrinsics.areEqual(this.updatedChannels, channelChangeLogsResult.updatedChannels)) {
            return false;
        }
        if (!Intrinsics.areEqual(this.deletedChannelUrls, channelChangeLogsResult.deletedChannelUrls)) {
            return false;
        }
        if (this.hasMore != channelChangeLogsResult.hasMore) {
            return false;
        }
        return Intrinsics.areEqual(this.token, channelChangeLogsResult.token);
    }
}
