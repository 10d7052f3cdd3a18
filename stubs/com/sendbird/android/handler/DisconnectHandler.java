// Stand-in for the Sendbird Chat SDK's DisconnectHandler (the SDK is served by no registry here).
package com.sendbird.android.handler;

public interface DisconnectHandler {
    void onDisconnected();
}
