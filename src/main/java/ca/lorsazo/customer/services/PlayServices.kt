/*
 * Reports whether Play services are usable, as a PlayServicesStatus.
 */
package ca.lorsazo.customer.services

interface PlayServices {
    fun getStatus(): PlayServicesStatus
}
