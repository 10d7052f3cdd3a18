// Stand-in for the Sendbird Chat SDK's PushTokenRegistrationStatus (the SDK is served by no registry here).
package com.sendbird.android.push;

/** PENDING: the token is kept and registered once a user connects. */
public enum PushTokenRegistrationStatus {
    SUCCESS,
    PENDING,
    ERROR
}
