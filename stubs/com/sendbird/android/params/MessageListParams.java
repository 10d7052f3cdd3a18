// Stand-in for the Sendbird Chat SDK's MessageListParams (the SDK is served by no registry here).
package com.sendbird.android.params;

import com.sendbird.android.params.common.MessagePayloadFilter;

/** How many messages a list load takes around a point in time, and what they carry. */
public class MessageListParams {
    private int previousResultSize = 40;
    private int nextResultSize = 40;
    private MessagePayloadFilter messagePayloadFilter = new MessagePayloadFilter();

    public int getPreviousResultSize() {
        return previousResultSize;
    }

    public void setPreviousResultSize(int previousResultSize) {
        this.previousResultSize = previousResultSize;
    }

    public int getNextResultSize() {
        return nextResultSize;
    }

    public void setNextResultSize(int nextResultSize) {
        this.nextResultSize = nextResultSize;
    }

    public MessagePayloadFilter getMessagePayloadFilter() {
        return messagePayloadFilter;
    }

    public void setMessagePayloadFilter(MessagePayloadFilter messagePayloadFilter) {
        this.messagePayloadFilter = messagePayloadFilter;
    }
}
