/*
 * Possible install outcomes: ready, an error carrying an integer code, or not handled.
 */
package ca.lorsazo.customer.extras.utilities

sealed class FeedBackInstallState {
    object Ready: FeedBackInstallState()
    data class Error(val code: Int): FeedBackInstallState()
    object NotHandled: FeedBackInstallState()
}
