/*
 * Two cart popup cases: free delivery, or possible with a missing amount.
 */
package ca.lorsazo.customer.cart.api.domain.model

sealed class CartPopup {

    data class FreeDeliveryPossible(val missingAmount: Long) : CartPopup()

    object FreeDelivery : CartPopup()
}
