/*
 * Exposes the redirect URL that implementations of this interface supply.
 */
package ca.lorsazo.customer.services

interface GrubHubConfiguration {
    val redirectUrl: String
}
