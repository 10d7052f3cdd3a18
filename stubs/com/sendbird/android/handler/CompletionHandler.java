// Stand-in for the Sendbird Chat SDK's CompletionHandler (the SDK is served by no registry here).
package com.sendbird.android.handler;

import com.sendbird.android.exception.SendbirdException;

/** Called once a request is done; e is null on success. */
public interface CompletionHandler {
    void onResult(SendbirdException e);
}
