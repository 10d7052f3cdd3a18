// Stand-in for the Sendbird Chat SDK's message send callback (the SDK is served by no registry here).
package com.sendbird.android.handler;

import com.sendbird.android.exception.SendbirdException;
import com.sendbird.android.message.BaseMessage;

public interface SendMessageHandler {
    void onSent(BaseMessage message, SendbirdException e);
}
