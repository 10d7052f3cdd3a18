/*
 * Outcome of a status check: Available, or NotValid with an integer error.
 */
package ca.lorsazo.customer.services

sealed class PlayServicesStatus {
    object Available : PlayServicesStatus()
    data class NotValid(val error: Int) : PlayServicesStatus()
}
