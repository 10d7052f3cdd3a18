// Stand-in for the Sendbird UIKit's SendbirdUIKitAdapter (the UIKit is served by no registry here).
package com.sendbird.uikit.adapter;

import com.sendbird.android.handler.InitResultHandler;
import com.sendbird.uikit.interfaces.UserInfo;

/** What the app gives the UIKit: app id, user, access token and the init result handler. */
public interface SendbirdUIKitAdapter {
    String getAppId();

    String getAccessToken();

    UserInfo getUserInfo();

    InitResultHandler getInitResultHandler();
}
