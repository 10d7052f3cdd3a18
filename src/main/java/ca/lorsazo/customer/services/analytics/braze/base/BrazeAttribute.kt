/*
 * Contract for a Braze attribute that exposes its value as a raw string.
 */
package ca.lorsazo.customer.services.analytics.braze.base

interface BrazeAttribute {
    val raw: String
}
