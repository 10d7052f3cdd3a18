/*
 * Closed set of cart notices, where each case carries Long amounts except DeliveryIsFree, which
 * carries none.
 */
package ca.lorsazo.customer.services

sealed class CartMessage {
    data class ReferralApplied(val bonus: Long) : CartMessage()
    data class ReferralAway(val bonus: Long, val amount: Long) : CartMessage()
    data class OfferDiscountApplied(val amount: Long) : CartMessage()
    data class FreeDeliveryAway(val amount: Long) : CartMessage()
    object DeliveryIsFree : CartMessage()
}
