/*
 * Cart predicate: true when the cart has a ChaChing offer and any vouchers.
 */
package ca.lorsazo.customer.features.checkout.ui

import ca.lorsazo.customer.features.cart.model.Cart

private object ChaChingVoucherFilter : (Cart) -> Boolean {
    override fun invoke(cart: Cart) = cart.hasChaChingOffer() && cart.vouchers.isNotEmpty() == true
}
