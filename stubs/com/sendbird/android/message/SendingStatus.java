// Stand-in for the Sendbird Chat SDK's SendingStatus (the SDK is served by no registry here).
package com.sendbird.android.message;

public enum SendingStatus {
    NONE,
    PENDING,
    FAILED,
    SUCCEEDED,
    CANCELED
}
