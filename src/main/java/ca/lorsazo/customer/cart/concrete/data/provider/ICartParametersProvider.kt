/*
 * Exposes read-only inputs for a cart request; requested time, coordinates and customer id may be
 * null.
 */
package ca.lorsazo.customer.cart.concrete.data.provider

interface ICartParametersProvider {
    val orderType: String
    val referralCode: String
    val requestedTime: Long?
    val accuracy: String
    val latitude: Double?
    val longitude: Double?
    val customerId: String?
}
