/*
 * Immutable value holder for the four fields a group channel is compared on: creation time, last
 * message, name and URL. Equality and hashing both cover all four fields, so two instances with
 * the same values can stand in for each other as map keys or set entries.
 */
package com.sendbird.android.internal.channel;

import androidx.compose.ui.Modifier$_CC;

import com.sendbird.android.message.BaseMessage;

import kotlin.jvm.internal.Intrinsics;

public final class GroupChannelSortData {
    public final long createdAt;
    /**
     * May be null. hashCode maps null to 0 and equals uses a null-tolerant comparison, so a
     * channel with no last message still hashes and compares.
     */
    public final BaseMessage lastMessage;
    public final String name;
    public final String url;

    public GroupChannelSortData(long createdAt, BaseMessage lastMessage, String name, String url) {
        // Name and URL are rejected with an exception when null, which lets hashCode call
        // url.hashCode() without a guard.
        Intrinsics.checkNotNullParameter(name, "name");
        Intrinsics.checkNotNullParameter(url, "url");
        this.createdAt = createdAt;
        this.lastMessage = lastMessage;
        this.name = name;
        this.url = url;
    }

    public final int hashCode() {
        long createdAt = this.createdAt;
        BaseMessage baseMessage = this.lastMessage;
        // The 64-bit createdAt is folded into an int by XOR of its high and low halves. For
        // example, 4294967297 (2^32 + 1) gives 1 ^ 1 = 0. That value is then combined with the
        // last message hash and the name using multipliers of 31, and the URL hash is added last.
        return this.url.hashCode() + Modifier$_CC.m(this.name, ((((int) (createdAt ^ (createdAt >>> 32))) * 31) + (baseMessage == null ? 0 : baseMessage.hashCode())) * 31, 31);
    }

    public final String toString() {
        StringBuilder sb = new StringBuilder("GroupChannelSortData(createdAt=");
        sb.append(this.createdAt);
        sb.append(", lastMessage=");
        sb.append(this.lastMessage);
        sb.append(", name=");
        sb.append(this.name);
        sb.append(", url=");
        return Modifier$_CC.m(sb, this.url, ')');
    }

    public final boolean equals(Object other) {
        if (this == other) {
            return true;
        }
        if (!(other instanceof GroupChannelSortData)) {
            return false;
        }
        GroupChannelSortData groupChannelSortData = (GroupChannelSortData) other;
        // Fields are compared in the same set that hashCode uses, so equal instances hash alike.
        if (this.createdAt != groupChannelSortData.createdAt) {
            return false;
        }
        if (!Intrinsics.areEqual(this.lastMessage, groupChannelSortData.lastMessage)) {
            return false;
        }
        if (!Intrinsics.areEqual(this.name, groupChannelSortData.name)) {
            return false;
        }
        if (Intrinsics.areEqual(this.url, groupChannelSortData.url)) {
            return true;
        }
        return false;
    }
}
