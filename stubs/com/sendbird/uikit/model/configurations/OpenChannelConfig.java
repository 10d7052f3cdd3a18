// Stand-in for the Sendbird UIKit's open channel configuration (the UIKit is served by no registry here).
package com.sendbird.uikit.model.configurations;

/** Features of open channel screens (the app has none; the list adapter takes it with the group config). */
public class OpenChannelConfig {
}
