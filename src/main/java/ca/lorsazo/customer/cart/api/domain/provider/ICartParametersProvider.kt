/*
 * Supplies the values a cart request may need; every getter returns a nullable value, so any one
 * can be absent.
 */
package ca.lorsazo.customer.cart.api.domain.provider

interface ICartParametersProvider {
    fun getOrderType(): String?
    fun getAccuracy(): String?
    fun getLatitude(): Double?
    fun getLongitude(): Double?
    fun getRequestedTime(): Long?
    fun getReferralCode(): String?
    fun getCustomerId(): String?
}
