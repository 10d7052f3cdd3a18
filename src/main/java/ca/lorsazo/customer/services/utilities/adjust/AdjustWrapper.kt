/*
 * Narrow seam over the Adjust SDK, exposing push token registration.
 */
package ca.lorsazo.customer.services.utilities.adjust

interface AdjustWrapper {
    fun setPushToken(token: String)
}
