/*
 * Singleton connection state entered when the socket is closed by an external event. Each callback
 * first runs the matching shared TextStreamsKt hook, and only a few then move the
 * ConnectionStateManager on. connect goes to ConnectingState, disconnect and session token
 * revocation go to LogoutState, and creating the state calls tryDisconnect. Unlike the internal
 * disconnected state, this class's own code makes no transition on reconnect, foreground or
 * network-connected events.
 */
package com.sendbird.android.internal.network.connection.state;

import com.sendbird.android.exception.SendbirdException;
import com.sendbird.android.handler.ConnectHandler;
import com.sendbird.android.handler.DisconnectHandler;
import com.sendbird.android.internal.log.Logger;
import com.sendbird.android.internal.network.commands.ws.LogiEventCommand;
import com.sendbird.android.internal.network.connection.ConnectionStateManager;
import com.sendbird.android.internal.network.connection.LogoutReason;

import kotlin.io.TextStreamsKt;

/**
 * State when the connection is closed by external events
 *
 * <pre>
 *  /-----------------------\
 *  | EXTERNAL_DISCONNECTED |
 *  \-----------------------/
 *        |           |
 *        V           V
 *     Logout    Connecting
 * </pre>
 */

public final class ExternalDisconnectedState implements SocketConnectionState {

    /**
     * The class has no fields, so one shared instance serves every transition into this state.
     */
    public static final ExternalDisconnectedState INSTANCE = new ExternalDisconnectedState();

    @Override
    public final void connect(ConnectionStateManager context, ConnectHandler handler) {
        TextStreamsKt.connect(this, context);
        // The connect handler is passed to ConnectingState rather than invoked here.
        context.changeState(new ConnectingState(handler, true));
    }

    @Override
    public final void reconnect(ConnectionStateManager context) {
        // Only the shared hook runs here. No ReconnectingState is entered, unlike
        // InternalDisconnectedState.reconnect.
        TextStreamsKt.reconnect(this, context);
    }

    @Override
    public final void disconnect(ConnectionStateManager context, DisconnectHandler handler) {
        Logger.v("[" + TextStreamsKt.getStateName(this) + "] disconnect(handler: " + handler + ")");
        // The change to LogoutState with reason NORMAL is requested before runHandler schedules
        // the disconnect handler.
        context.changeState(new LogoutState(LogoutReason.NORMAL));
        context.runHandler(new LogoutState$disconnect$1(handler, 3));
    }

    @Override
    public final void onEnterForeground(ConnectionStateManager context) {
        TextStreamsKt.onEnterForeground(this, context);
    }

    @Override
    public final void onEnterBackgroundAfterBcDuration(ConnectionStateManager context) {
        TextStreamsKt.onEnterBackgroundAfterBcDuration(this, context);
    }

    @Override
    public final void onNetworkConnected(ConnectionStateManager context, boolean isNetworkLost) {
        TextStreamsKt.onNetworkConnected(this, context, isNetworkLost);
    }

    @Override
    public final void onNetworkDisconnected(ConnectionStateManager context) {
        TextStreamsKt.onNetworkDisconnected(this, context);
    }

    @Override
    public final void onSessionRefreshed(ConnectionStateManager context) {
        TextStreamsKt.onSessionRefreshed(this, context);
    }

    @Override
    public final void onSessionTokenRevoked(ConnectionStateManager context) {
        TextStreamsKt.onSessionTokenRevoked(this, context);
        // A revoked session token forces a logout with reason SESSION_TOKEN_REVOKED instead of
        // NORMAL.
        context.changeState(new LogoutState(LogoutReason.SESSION_TOKEN_REVOKED));
    }

    @Override
    public final void onSessionError(ConnectionStateManager context, SendbirdException e) {
        TextStreamsKt.onSessionError(this, context, e);
    }

    @Override
    public final void onLogiReceived(ConnectionStateManager context, LogiEventCommand command) {
        TextStreamsKt.onLogiReceived(this, context, command);
    }

    @Override
    public final void onWebSocketOpened(ConnectionStateManager context) {
        TextStreamsKt.onWebSocketOpened(this, context);
    }

    @Override
    public final void onWebSocketClosedUnexpectedly(ConnectionStateManager context) {
        TextStreamsKt.onWebSocketClosedUnexpectedly(this, context);
    }

    @Override
    public final void onWebSocketFailedUnexpectedly(ConnectionStateManager context, SendbirdException e) {
        TextStreamsKt.onWebSocketFailedUnexpectedly(this, context, e);
    }

    @Override
    public final void onCreate(ConnectionStateManager context) {
        TextStreamsKt.onCreate(this, context);
        // Creating this state also calls the manager's tryDisconnect, after the shared hook, so a
        // disconnect is attempted every time the state is entered.
        context.tryDisconnect();
    }

    @Override
    public final void onStateDispatched(ConnectionStateManager context) {
        TextStreamsKt.onStateDispatched(this, context);
    }

    @Override
    public final void onStateTimedOut(ConnectionStateManager context) {
        TextStreamsKt.onStateTimedOut(this, context);
    }

    @Override
    public final void onDestroy(ConnectionStateManager context) {
        TextStreamsKt.onDestroy(this, context);
    }

    @Override
    public final String getStateName() {
        return TextStreamsKt.getStateName(this);
    }
}
