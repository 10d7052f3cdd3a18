// Stand-in for the Sendbird Chat SDK's BaseMessage (the SDK is served by no registry here).
package com.sendbird.android.message;

import com.sendbird.android.channel.ChannelType;
import com.sendbird.android.user.User;

/** A message of a channel kept by the in-process chat stand-in (see SendbirdChat). */
public abstract class BaseMessage {
    private final long messageId;
    private final String channelUrl;
    private final ChannelType channelType;
    private final User sender;
    private final long createdAt;
    private String message;
    private SendingStatus sendingStatus;

    protected BaseMessage(long messageId, String channelUrl, ChannelType channelType, User sender, String message,
                          long createdAt, SendingStatus sendingStatus) {
        this.messageId = messageId;
        this.channelUrl = channelUrl;
        this.channelType = channelType;
        this.sender = sender;
        this.message = message == null ? "" : message;
        this.createdAt = createdAt;
        this.sendingStatus = sendingStatus;
    }

    public long getMessageId() {
        return messageId;
    }

    public String getChannelUrl() {
        return channelUrl;
    }

    public ChannelType getChannelType() {
        return channelType;
    }

    public User getSender() {
        return sender;
    }

    public String getMessage() {
        return message;
    }

    public void setMessage(String message) {
        this.message = message == null ? "" : message;
    }

    public long getCreatedAt() {
        return createdAt;
    }

    public SendingStatus getSendingStatus() {
        return sendingStatus;
    }

    public void setSendingStatus(SendingStatus sendingStatus) {
        this.sendingStatus = sendingStatus;
    }

    @Override
    public String toString() {
        return getClass().getSimpleName() + "{messageId=" + messageId + ", channelUrl='" + channelUrl
            + "', sendingStatus=" + sendingStatus + ", message='" + message + "'}";
    }
}
