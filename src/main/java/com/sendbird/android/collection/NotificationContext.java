/*
 * Message context for notification collections; it adds no state beyond its event source.
 */
package com.sendbird.android.collection;

import kotlin.jvm.internal.Intrinsics;

public final class NotificationContext extends BaseMessageContext {

    public NotificationContext(CollectionEventSource collectionEventSource) {
        super(collectionEventSource);
        Intrinsics.checkNotNullParameter(collectionEventSource, "collectionEventSource");
    }

    @Override
    public String toString() {
        // The text is appended with no separator, giving for example
        // BaseMessageContext(...)NotificationContext() .
        return super.toString() + "NotificationContext() ";
    }
}
