// Stand-in for the Sendbird UIKit's MessageUIConfig (the UIKit is served by no registry here).
package com.sendbird.uikit.model;

/** Text styles of the message list's rows. */
public class MessageUIConfig {
    private final TextUIConfig myMessageTextUIConfig = new TextUIConfig();
    private final TextUIConfig otherMessageTextUIConfig = new TextUIConfig();
    private final TextUIConfig otherNicknameTextUIConfig = new TextUIConfig();

    public TextUIConfig getMyMessageTextUIConfig() {
        return myMessageTextUIConfig;
    }

    public TextUIConfig getOtherMessageTextUIConfig() {
        return otherMessageTextUIConfig;
    }

    public TextUIConfig getOtherNicknameTextUIConfig() {
        return otherNicknameTextUIConfig;
    }
}
