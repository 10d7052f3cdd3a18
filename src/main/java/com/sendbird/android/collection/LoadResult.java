/*
 * Holds the result of a message load: the loaded messages and the sent messages to upsert.
 */
package com.sendbird.android.collection;

import java.util.ArrayList;
import java.util.List;

import kotlin.collections.EmptyList;
import kotlin.jvm.internal.Intrinsics;

public final class LoadResult {
    public final List upsertToSentMessages;
    public final ArrayList messages;

    public LoadResult(List messages, List upsertToSentMessages) {
        Intrinsics.checkNotNullParameter(messages, "_messages");
        Intrinsics.checkNotNullParameter(upsertToSentMessages, "upsertToSentMessages");
        this.upsertToSentMessages = upsertToSentMessages;
        // The messages are copied into a fresh ArrayList, while upsertToSentMessages keeps the
        // caller's own list reference.
        this.messages = new ArrayList<>(messages);
    }

    public LoadResult() {
        this(EmptyList.INSTANCE, EmptyList.INSTANCE);
    }
}
