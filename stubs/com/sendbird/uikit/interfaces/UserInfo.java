// Stand-in for the Sendbird UIKit's UserInfo (the UIKit is served by no registry here).
package com.sendbird.uikit.interfaces;

public interface UserInfo {
    String getUserId();

    String getNickname();

    String getProfileUrl();
}
