/*
 * Contract for a Braze event that exposes its value as a raw string.
 */
package ca.lorsazo.customer.services.analytics.braze.base

interface BrazeEvent {
    val raw: String
}
