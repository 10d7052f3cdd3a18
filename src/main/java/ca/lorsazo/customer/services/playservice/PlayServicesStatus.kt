/*
 * Result of a Play services check: Available, or NotValid holding the raw ConnectionResult code.
 */
package ca.lorsazo.customer.services.playservice

sealed class PlayServicesStatus {
    object Available : PlayServicesStatus()

    data class NotValid(
        val error: Int
    ) : PlayServicesStatus()
}
