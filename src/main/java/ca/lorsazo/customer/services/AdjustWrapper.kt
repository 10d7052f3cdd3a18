/*
 * Sends a push token to an attribution service.
 */
package ca.lorsazo.customer.services

interface AdjustWrapper {
    fun setPushToken(token: String)
}
