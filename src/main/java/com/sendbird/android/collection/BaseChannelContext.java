/*
 * Base for channel-collection contexts; it records which CollectionEventSource caused a change and
 * exposes that source for tracing.
 */
package com.sendbird.android.collection;

public abstract class BaseChannelContext implements Traceable {
    public final CollectionEventSource collectionEventSource;

    public BaseChannelContext(CollectionEventSource collectionEventSource) {
        this.collectionEventSource = collectionEventSource;
    }

    @Override
    public final String getTraceName() {
        // The trace name is the source's name(), and because the method is final, every subclass
        // reports it the same way.
        return collectionEventSource.name();
    }

    @Override
    public String toString() {
        return "BaseChannelContext(" +
                "collectionEventSource=" + collectionEventSource +
                ", traceName='" + getTraceName() + '\'' +
                ", isFromEvent=" + collectionEventSource.isFromEvent() +
                ")";
    }
}
