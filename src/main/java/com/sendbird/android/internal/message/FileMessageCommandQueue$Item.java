/*
 * Pairs a pending file message with its create params, its send command and its completion
 * handler. Equality and hashing use all four fields. Only the command can be replaced after
 * construction.
 */
package com.sendbird.android.internal.message;

import com.sendbird.android.internal.network.commands.ws.SendFileMessageCommand;
import com.sendbird.android.message.BaseFileMessage;
import com.sendbird.android.message.FileMessage;
import com.sendbird.android.params.BaseMessageCreateParams;

import kotlin.jvm.functions.Function3;
import kotlin.jvm.internal.Intrinsics;

public final class FileMessageCommandQueue$Item {

    public final BaseMessageCreateParams params;

    /**
     * Completion callback of three arguments, set from the MessageManagerImpl$sendFileMessage$1
     * given to the constructor.
     */
    public final Function3 handler;

    /**
     * The only mutable field. Replacing it changes equals and hashCode, so an item should not be
     * altered while it serves as a hash key.
     */
    public SendFileMessageCommand command;

    public final BaseFileMessage pendingMessage;

    /**
     * The argument order here differs from the field order used by equals, hashCode and toString,
     * where pendingMessage comes first.
     */
    public FileMessageCommandQueue$Item(FileMessage fileMessage, BaseMessageCreateParams baseMessageCreateParams, SendFileMessageCommand sendFileMessageCommand, MessageManagerImpl$sendFileMessage$1 function3) {
        this.pendingMessage = fileMessage;
        this.params = baseMessageCreateParams;
        this.command = sendFileMessageCommand;
        this.handler = function3;
    }

    @Override
    public final boolean equals(Object obj) {
        final Object obj2;
        obj2 = obj;
        if (this == obj2) {
            return true;
        }
        if (!(obj2 instanceof FileMessageCommandQueue$Item)) {
            return false;
        }
        FileMessageCommandQueue$Item item = (FileMessageCommandQueue$Item) obj2;
        // Intrinsics.areEqual treats two nulls as equal and otherwise calls equals. The first
        // mismatch ends the comparison.
        if (!Intrinsics.areEqual(this.pendingMessage, item.pendingMessage)) {
            return false;
        }
        if (!Intrinsics.areEqual(this.params, item.params)) {
            return false;
        }
        if (!Intrinsics.areEqual(this.command, item.command)) {
            return false;
        }
        if (!Intrinsics.areEqual(this.handler, item.handler)) {
            return false;
        }
        return true;
    }

    @Override
    public final int hashCode() {
        // pendingMessage and handler are dereferenced without a null check, so both must be
        // non-null. params and command add 0 when null.
        final int i2 = this.pendingMessage.hashCode() * 31;
        BaseMessageCreateParams baseMessageCreateParams = this.params;
        int i3 = 0;
        int iHashCode = (i2 + (baseMessageCreateParams == null ? 0 : baseMessageCreateParams.hashCode())) * 31;
        final SendFileMessageCommand sendFileMessageCommand = this.command;
        if (sendFileMessageCommand != null) {
            i3 = sendFileMessageCommand.hashCode();
        }
        // Example: with params and command null, the result is handler hash + pendingMessage hash
        // × 29791, that is 31 cubed.
        return this.handler.hashCode() + ((iHashCode + i3) * 31);
    }

    @Override
    public final String toString() {
        final StringBuilder sb = new StringBuilder("Item(pendingMessage=");
        sb.append(this.pendingMessage);
        sb.append(", params=");
        sb.append(this.params);
        sb.append(", command=");
        sb.append(this.command);
        sb.append(", handler=");
        sb.append(this.handler);
        sb.append(')');
        return sb.toString();
    }
}
