/*
 * Turns observed cart state into at most one popup per successful update. cartMessages maps each
 * state, and only State.Success with a current partner yields a candidate. mapNotNull drops every
 * null, so other states emit nothing.
 */
package ca.lorsazo.customer.cart.concrete.domain.usecase

import ca.lorsazo.customer.cart.api.domain.model.Cart
import ca.lorsazo.customer.cart.api.domain.model.CartPopup
import ca.lorsazo.customer.cart.api.domain.model.partner.Partner
import ca.lorsazo.customer.cart.api.domain.usecase.ICartPopUpManager
import ca.lorsazo.customer.cart.api.domain.usecase.ICartStateHandler
import ca.lorsazo.customer.kotlin.State
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.mapNotNull

internal class CartPopUpManager(private val cartStateHandler: ICartStateHandler) : ICartPopUpManager {

    override val cartMessages: Flow<CartPopup> get() {
        return cartStateHandler.observeCart().mapNotNull {
            when (it) {
                is State.Created,
                is State.Completed -> {
                    null
                }
                is State.Error,
                is State.Loading -> {
                    null
                }
                is State.Success -> {
                    // With no current partner the result is null, which mapNotNull filters out, so
                    // that state emits nothing.
                    cartStateHandler.partnerProvider.currentPartner?.let { restaurant ->
                        sortCartMessages(
                            it.data,
                            restaurant
                        )
                    }
                }
            }
        }
    }

    private fun buildFreeDeliveryMessage(
        cart: Cart,
        restaurant: Partner
    ): CartPopup? {
        val freeDelivery = restaurant.freeDelivery
        // A missing free-delivery offer or a subtotal of zero gives no popup.
        return if (freeDelivery == null || cart.subtotal == 0L) {
            null
        } else if (cart.subtotal in 0L until freeDelivery.minSpend) {
            CartPopup.FreeDeliveryPossible(freeDelivery.minSpend - cart.subtotal)
        } else {
            CartPopup.FreeDelivery
        }
    }

    private fun buildReferralMessage(): CartPopup? {
        return null
    }

    fun sortCartMessages(cart: Cart, restaurant: Partner): CartPopup? {
        // The elvis order gives the referral message priority, so the free-delivery message is
        // used only when the referral message is null.
        return buildReferralMessage() ?: buildFreeDeliveryMessage(cart, restaurant)
    }
}
