/*
 * Starts checkout preparation for each cart and returns the order manager's stream of either a
 * checkout error or the prepared checkout.
 */
package ca.lorsazo.customer.view

import arrow.core.Either
import ca.lorsazo.customer.model.Cart
import ca.lorsazo.customer.model.CheckoutError
import ca.lorsazo.customer.model.CheckoutPreparation
import ca.lorsazo.customer.model.parameters.PrepareCheckoutParams
import ca.lorsazo.customer.services.CheckoutPaymentManager
import ca.lorsazo.customer.services.OrderManager
import io.reactivex.Observable
import io.reactivex.functions.Function

internal class CheckoutPreparer(
    private val orderManager: OrderManager,
    private val checkoutPaymentManager: CheckoutPaymentManager
) : Function<Cart, Observable<Either<CheckoutError, CheckoutPreparation>>> {
    override fun apply(it: Cart): Observable<Either<CheckoutError, CheckoutPreparation>> {
        // The restaurant and cart ids come from the cart. The tip is read from the payment manager
        // when each cart arrives, so the value current at that moment is sent.
        return orderManager.prepareCheckout(
            restaurantId = it.restaurantId,
            cartId = it.id,
            request = PrepareCheckoutParams(
                tip = checkoutPaymentManager.customerTipValue
            )
        )
    }
}
