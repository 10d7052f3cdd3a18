// Stand-in for the Sendbird UIKit's group channel configuration (the UIKit is served by no registry here).
package com.sendbird.uikit.model.configurations;

/** Features of group channel screens. */
public class ChannelConfig {
    private boolean enableReactions = false;

    public boolean getEnableReactions() {
        return enableReactions;
    }

    public void setEnableReactions(boolean enableReactions) {
        this.enableReactions = enableReactions;
    }
}
