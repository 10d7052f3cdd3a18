// Stand-in for Zopim Chat v1's Chat (the Zopim SDK is served by no registry here).
package com.zopim.android.sdk.api;

/** A running chat session. */
public interface Chat {
    /** Sends a visitor message; false when the session has ended. */
    boolean send(String message);

    void endChat();

    boolean hasEnded();
}
