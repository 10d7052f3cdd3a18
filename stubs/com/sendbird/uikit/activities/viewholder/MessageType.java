// Stand-in for the Sendbird UIKit's MessageType (the UIKit is served by no registry here).
package com.sendbird.uikit.activities.viewholder;

/** Row kinds of the message list. */
public enum MessageType {
    VIEW_TYPE_USER_MESSAGE_ME,
    VIEW_TYPE_USER_MESSAGE_OTHER,
    VIEW_TYPE_UNKNOWN_MESSAGE
}
