/*
 * Maps the cart tuple to a stream of its minimum-met flag and polls pricing first when needed.
 */
package ca.lorsazo.customer.view

import arrow.core.Tuple3
import ca.lorsazo.customer.model.Cart
import ca.lorsazo.customer.services.OrderManager
import io.reactivex.Observable
import io.reactivex.functions.Function

internal class PricingPollingGate(private val orderManager: OrderManager) :
    Function<Tuple3<Cart, Boolean, Boolean>, Observable<Boolean>> {

    override fun apply(
        t: Tuple3<Cart, Boolean, Boolean>
    ): Observable<Boolean> {
        val cart = t.component1()
        val isMinLimitMet = t.component2()

        return when {
            // If the minimum is unmet or pricing is local, the flag is emitted at once. Otherwise
            // each polled cart is discarded and emits the same flag.
            !isMinLimitMet || !cart.pricingExternally -> Observable.just(isMinLimitMet)

            else -> orderManager
                .updateCartPolling()
                .map { isMinLimitMet }
        }
    }
}
