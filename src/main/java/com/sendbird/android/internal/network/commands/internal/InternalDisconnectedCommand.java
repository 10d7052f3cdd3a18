/*
 * Connection command that carries the SendbirdException behind an internal disconnect, with value
 * equality based on that cause.
 */
package com.sendbird.android.internal.network.commands.internal;

import com.sendbird.android.exception.SendbirdException;

import kotlin.jvm.internal.Intrinsics;

public final class InternalDisconnectedCommand extends ConnectionCommand {

    public final SendbirdException cause;

    public InternalDisconnectedCommand(SendbirdException cause) {
        super();

        this.cause = cause;
    }

    @Override
    public final boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (!(obj instanceof InternalDisconnectedCommand)) {
            return false;
        }

        // Intrinsics.areEqual is a null-safe equals, so two commands whose causes are both null
        // compare equal.
        return Intrinsics.areEqual(this.cause, ((InternalDisconnectedCommand) obj).cause);
    }

    @Override
    public final int hashCode() {
        SendbirdException cause = this.cause;

        // A null cause hashes to 0, which matches equals treating two null causes as equal.
        if (cause == null) {
            return 0;
        }

        return cause.hashCode();
    }

    @Override
    public final String toString() {
        return "InternalDisconnectedCommand(cause=" + this.cause + ")";
    }
}
