// Stand-in for the Sendbird Chat SDK's UserMessage (the SDK is served by no registry here).
package com.sendbird.android.message;

import com.sendbird.android.channel.ChannelType;
import com.sendbird.android.user.User;

/** A text message sent by a user. */
public class UserMessage extends BaseMessage {
    public UserMessage(long messageId, String channelUrl, ChannelType channelType, User sender, String message,
                       long createdAt, SendingStatus sendingStatus) {
        super(messageId, channelUrl, channelType, sender, message, createdAt, sendingStatus);
    }
}
