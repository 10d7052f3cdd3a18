/*
 * Re-fetches the cart by polling when its pricing is done externally; otherwise it emits the cart
 * unchanged.
 */
package ca.lorsazo.customer.view

import ca.lorsazo.customer.model.Cart
import ca.lorsazo.customer.services.OrderManager
import io.reactivex.Observable
import io.reactivex.functions.Function

internal class CartPricingRefresher(private val orderManager: OrderManager) : Function<Cart, Observable<Cart>> {
    override fun apply(cart: Cart): Observable<Cart> {
        return if (cart.pricingExternally) {
            // The polled results are converted with toKt back to the Kotlin Cart model.
            orderManager.updateCartPolling().map { it.toKt() }
        } else {
            Observable.just(cart)
        }
    }
}
