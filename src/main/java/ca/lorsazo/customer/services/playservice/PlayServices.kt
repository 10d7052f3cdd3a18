/*
 * Contract for reporting whether Google Play services are usable.
 */
package ca.lorsazo.customer.services.playservice

interface PlayServices {
    fun getStatus(): PlayServicesStatus
}
