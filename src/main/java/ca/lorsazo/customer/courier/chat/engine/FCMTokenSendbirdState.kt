/*
 * Lists the push token actions the delegate can request; Pending registers just as Register does.
 */
package ca.lorsazo.customer.courier.chat.engine

internal sealed class FCMTokenSendbirdState {
    object Pending : FCMTokenSendbirdState()
    object Register : FCMTokenSendbirdState()
    object Deregister : FCMTokenSendbirdState()
}
