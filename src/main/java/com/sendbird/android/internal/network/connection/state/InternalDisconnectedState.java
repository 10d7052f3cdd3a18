/*
 * Connection state entered when the socket is closed by internal events, and unlike the external
 * case it can move on to reconnecting by itself. Each callback runs the shared TextStreamsKt hook
 * first. connect then moves to ConnectingState, and reconnect or returning to the foreground moves
 * to ReconnectingState(false, true). If the network comes back after a loss and network-aware
 * reconnection is enabled, the state moves to ReconnectingState(true, true). disconnect or token
 * revocation moves to LogoutState. A non-null reconnectBypass turns the state into
 * ReconnectingState as soon as it is dispatched, using the bypass's flags.
 */
package com.sendbird.android.internal.network.connection.state;

import com.sendbird.android.exception.SendbirdException;
import com.sendbird.android.handler.ConnectHandler;
import com.sendbird.android.handler.DisconnectHandler;
import com.sendbird.android.internal.log.Logger;
import com.sendbird.android.internal.network.commands.ws.LogiEventCommand;
import com.sendbird.android.internal.network.connection.ConnectionStateManager;
import com.sendbird.android.internal.network.connection.LogoutReason;
import com.sendbird.android.internal.network.connection.state.data.ReconnectBypass;

import kotlin.io.TextStreamsKt;

/**
 * State when the connection is closed by internal events
 *
 * <pre>
 * /-----------------------\
 * | INTERNAL_DISCONNECTED |
 * \-----------------------/
 *     |         |          |
 *     V         V          V
 *   Logout  Connecting  Reconnecting
 * </pre>
 */

public final class InternalDisconnectedState implements SocketConnectionState {

    /**
     * When non-null, onStateDispatched switches straight to ReconnectingState using this object's
     * lazyCallNotAllowed and shouldCallReconnectEvent.
     */
    public final ReconnectBypass reconnectBypass;
    /**
     * Reported by toString together with reconnectBypass.
     */
    public final SendbirdException cause;

    /**
     * Bit 1 of defaultsMask replaces reconnectBypass with null, bit 2 replaces cause with null.
     */
    public InternalDisconnectedState(ReconnectBypass reconnectBypass, SendbirdException cause, int defaultsMask) {
        // For example, defaultsMask 3 sets both fields to null, 1 keeps only cause, and 0 keeps
        // both arguments as given.
        this.reconnectBypass = (defaultsMask & 1) != 0 ? null : reconnectBypass;
        this.cause = (defaultsMask & 2) != 0 ? null : cause;
    }

    @Override
    public final void connect(ConnectionStateManager context, ConnectHandler handler) {
        TextStreamsKt.connect(this, context);
        context.changeState(new ConnectingState(handler, true));
    }

    @Override
    public final void reconnect(ConnectionStateManager context) {
        TextStreamsKt.reconnect(this, context);
        // Passes false and true in the same slots that onStateDispatched fills from
        // lazyCallNotAllowed and shouldCallReconnectEvent.
        context.changeState(new ReconnectingState(false, true));
    }

    @Override
    public final void disconnect(ConnectionStateManager context, DisconnectHandler handler) {
        Logger.v("[" + TextStreamsKt.getStateName(this) + "] disconnect(handler: " + handler + ")");
        context.changeState(new LogoutState(LogoutReason.NORMAL));
        // As in ExternalDisconnectedState, the logout transition is requested before runHandler
        // schedules the disconnect handler.
        context.runHandler(new LogoutState$disconnect$1(handler, 5));
    }

    @Override
    public final void onEnterForeground(ConnectionStateManager context) {
        TextStreamsKt.onEnterForeground(this, context);
        // Returning to the foreground starts a reconnect with the same flags as an explicit
        // reconnect call.
        context.changeState(new ReconnectingState(false, true));
    }

    @Override
    public final void onEnterBackgroundAfterBcDuration(ConnectionStateManager context) {
        TextStreamsKt.onEnterBackgroundAfterBcDuration(this, context);
    }

    @Override
    public final void onNetworkConnected(ConnectionStateManager context, boolean isNetworkLost) {
        TextStreamsKt.onNetworkConnected(this, context, isNetworkLost);
        // Both conditions must hold. If isNetworkLost is false or network-aware reconnection is
        // off, the state stays as it is. When both are true, the first flag is true, unlike on the
        // foreground and reconnect paths.
        if (isNetworkLost && context.sendbirdContext.isNetworkAwarenessReconnection) {
            context.changeState(new ReconnectingState(true, true));
        }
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
        // Token revocation logs out with SESSION_TOKEN_REVOKED whether or not a reconnectBypass is
        // set.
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
        // tryDisconnect is called every time the state is created, even when reconnectBypass is
        // set, because onCreate does not check the bypass.
        context.tryDisconnect();
    }

    @Override
    public final void onStateDispatched(ConnectionStateManager context) {
        TextStreamsKt.onStateDispatched(this, context);
        // With a null bypass, the state stays put until an event such as connect, reconnect,
        // foregrounding or a network return moves it on.
        if (this.reconnectBypass != null) {
            // Change the initial state as ReconnectingState if reconnectBypass is not null.
            context.changeState(new ReconnectingState(
                this.reconnectBypass.lazyCallNotAllowed,
                this.reconnectBypass.shouldCallReconnectEvent
            ));
        }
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

    @Override
    public final String toString() {
        return "InternalDisconnectedState(reconnectBypass=" + this.reconnectBypass + ", cause=" + this.cause + ")";
    }
}
