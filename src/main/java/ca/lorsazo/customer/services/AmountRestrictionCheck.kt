/*
 * Returns true only when none of the cart's messages carries amount-restriction content, as an
 * RxJava mapping function.
 */
package ca.lorsazo.customer.services

import ca.lorsazo.customer.model.Cart
import ca.lorsazo.customer.model.Content
import io.reactivex.functions.Function

object AmountRestrictionCheck : Function<Cart, Boolean> {

    override fun apply(cart: Cart): Boolean {
        return cart.messages.none { it.content == Content.AMOUNT_RESTRICTIONS }
    }
}
