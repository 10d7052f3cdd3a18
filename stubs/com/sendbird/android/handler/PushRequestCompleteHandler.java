// Stand-in for the Sendbird Chat SDK's push token registration callback (the SDK is served by no registry here).
package com.sendbird.android.handler;

import com.sendbird.android.exception.SendbirdException;
import com.sendbird.android.push.PushTokenRegistrationStatus;

public interface PushRequestCompleteHandler {
    void onComplete(PushTokenRegistrationStatus status, SendbirdException e);
}
