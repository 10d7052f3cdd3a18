/*
 * Models Play services availability: Available, or NotValid holding the raw result code.
 */
package ca.lorsazo.customer.services.utilities.playservice

sealed class PlayServicesStatus {
    object Available : PlayServicesStatus()
    data class NotValid(val error: Int) : PlayServicesStatus()
}
