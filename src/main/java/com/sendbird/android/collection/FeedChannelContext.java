/*
 * Feed-channel context base whose constructor supplies a null event source.
 */
package com.sendbird.android.collection;

public abstract class FeedChannelContext extends BaseChannelContext {
    protected FeedChannelContext() {
        super(null);
    }
}
