/*
 * Sealed outcome states: an error with an integer code, ready, or not handled.
 */
package ca.lorsazo.customer.services

sealed class FeedBackInstallState {
    data class Error(val code: Int) : FeedBackInstallState()
    object Ready : FeedBackInstallState()
    object NotHandled : FeedBackInstallState()
}
