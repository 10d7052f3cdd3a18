/*
 * Exposes whether Google Play services can be used, as a PlayServicesStatus.
 */
package ca.lorsazo.customer.services.utilities.playservice

interface PlayServices {
    val status: PlayServicesStatus
}
