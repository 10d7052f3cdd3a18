/*
 * A closed set of connection state changes passed to PusherWrapper's onConnectionChanged callback;
 * each case is a singleton object.
 */
package common.services

sealed class PusherConnectionEvent {
    object ManualDisconnect : PusherConnectionEvent()
    object Connected : PusherConnectionEvent()
    object ConnectionFailed : PusherConnectionEvent()
    object ConnectionLost : PusherConnectionEvent()
    object AuthenticationFailed : PusherConnectionEvent()
}
