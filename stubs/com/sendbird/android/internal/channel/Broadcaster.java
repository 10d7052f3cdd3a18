// Stand-in for the Sendbird Chat SDK's internal subscription broadcaster (the SDK is served by no registry here).
// The subscriptions of one channel kind are held by that kind's channels in this in-memory stand-in (see
// SendbirdChat); clearing them is handed to the owner as an action.
package com.sendbird.android.internal.channel;

public final class Broadcaster {
    private final Runnable clearAction;

    Broadcaster(Runnable clearAction) {
        this.clearAction = clearAction;
    }

    /** Drops every subscription of this channel kind; this stand-in keeps no internal ones, so the flag changes nothing. */
    public void clearAllSubscription(boolean includeInternal) {
        clearAction.run();
    }
}
