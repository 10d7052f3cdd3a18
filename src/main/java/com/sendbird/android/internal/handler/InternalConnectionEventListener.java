/*
 * Translates connection commands from the event dispatcher into socket and login callbacks on the
 * handler's this$0, then always runs the continuation. The checks run in a fixed order and only
 * the first matching command type fires. A connected command reports the socket as up and then the
 * login. A logout reports the socket down and then the logout. A reconnected command reports the
 * socket as up with the reconnect flag set. Either disconnect kind reports the socket down, and
 * either connecting kind reports that a connect has started.
 */
package com.sendbird.android.internal.handler;

import com.sendbird.android.collection.BaseCollection$internalConnectionEventListener$2$1;
import com.sendbird.android.internal.eventdispatcher.EventListener;
import com.sendbird.android.internal.log.Logger;
import com.sendbird.android.internal.network.commands.Command;
import com.sendbird.android.internal.network.commands.internal.ConnectedCommand;
import com.sendbird.android.internal.network.commands.internal.ConnectingCommand;
import com.sendbird.android.internal.network.commands.internal.ConnectionCommand;
import com.sendbird.android.internal.network.commands.internal.ExternalDisconnectedCommand;
import com.sendbird.android.internal.network.commands.internal.InternalDisconnectedCommand;
import com.sendbird.android.internal.network.commands.internal.LogoutCommand;
import com.sendbird.android.internal.network.commands.internal.ReconnectedCommand;
import com.sendbird.android.internal.network.commands.internal.ReconnectingCommand;

import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Intrinsics;

public final class InternalConnectionEventListener implements EventListener {

    /**
     * Target of every callback below through its this$0; set once in the constructor and never
     * replaced.
     */
    public final BaseCollection$internalConnectionEventListener$2$1 internalConnectionHandler;

    public InternalConnectionEventListener(BaseCollection$internalConnectionEventListener$2$1 internalConnectionHandler) {
        this.internalConnectionHandler = internalConnectionHandler;
    }

    @Override
    public final void onEvent(Command command, Function0 continuation) {
        final Command command2 = command;
        final Function0 function0 = continuation;
        // Every command is logged, including ones that are not connection commands.
        Logger.dev("onEvent(command: " + command2 + ")");
        // Commands that are not connection commands fire no callback but still reach the
        // continuation at the end.
        if (command2 instanceof ConnectionCommand) {
            Logger.dev(Intrinsics.stringPlus("handleConnectionCommand. command: ", (ConnectionCommand) command2));
            if (command2 instanceof ConnectedCommand) {
                // The false flag marks a first connect; the reconnected branch passes true. The
                // socket callback runs before the login callback.
                this.internalConnectionHandler.this$0.onSocketConnected(false);
                this.internalConnectionHandler.this$0.onLoggedIn();
            } else if (command2 instanceof LogoutCommand) {
                // Mirrors the connected branch in reverse: the socket goes down before the logout
                // callback.
                this.internalConnectionHandler.this$0.onSocketDisconnected();
                this.internalConnectionHandler.this$0.onLoggedOut();
            } else if (command2 instanceof ReconnectedCommand) {
                this.internalConnectionHandler.this$0.onSocketConnected(true);
            } else {
                // Internal and external disconnects are treated the same; only the socket callback
                // fires, with no logout.
                if (command2 instanceof InternalDisconnectedCommand ? true : command2 instanceof ExternalDisconnectedCommand) {
                    this.internalConnectionHandler.this$0.onSocketDisconnected();
                } else {
                    // a first connect or a reconnect has started
                    if (command2 instanceof ConnectingCommand ? true : command2 instanceof ReconnectingCommand) {
                        this.internalConnectionHandler.this$0.onSocketConnectStarted();
                    }
                }
            }
        }
        // Runs on every path once handling is done, so the dispatcher's chain continues even for
        // ignored commands; it is skipped only if a callback throws.
        function0.invoke();
    }
}
