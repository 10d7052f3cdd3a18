// Stand-in for the Sendbird UIKit's ReadyStatus (the UIKit is served by no registry here).
package com.sendbird.uikit.model;

public enum ReadyStatus {
    READY,
    ERROR
}
