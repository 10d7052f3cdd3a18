/*
 * Result states for feedback installation, including an error carrying an integer code.
 */
package ca.lorsazo.customer.services.utilities

sealed class FeedBackInstallState {
    data class Error(val code: Int) : FeedBackInstallState()
    object Ready : FeedBackInstallState()
    object NotHandled : FeedBackInstallState()
}
