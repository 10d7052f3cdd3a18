/*
 * Applies a chosen order type. Without a cart, the type is stored directly and Right(Unit) is
 * returned. With a cart, the latest address and requested time feed validateCart, which also gets
 * a step that stores the type.
 */
package ca.lorsazo.customer.features.order.data

import arrow.core.Either
import arrow.core.None
import arrow.core.Option
import arrow.core.Some
import arrow.core.right
import ca.lorsazo.customer.features.cart.model.Cart
import ca.lorsazo.customer.features.cart.model.ValidateCartError
import ca.lorsazo.customer.reactive.toSingle
import ca.lorsazo.customer.shim.order.OrderType
import io.reactivex.Single
import io.reactivex.SingleSource
import io.reactivex.rxkotlin.Observables

internal class SetOrderTypeFunction(
    private val orderManager: OrderManagerImpl,
    private val orderType: OrderType,
) : (Option<Cart>) -> SingleSource<Either<ValidateCartError, Unit>> {
    override fun invoke(cartOpt: Option<Cart>): SingleSource<Either<ValidateCartError, Unit>> {
        return when (cartOpt) {
            None -> {
                orderManager.selectedOrderType = orderType
                return Single.just(Unit.right())
            }
            is Some -> {
                // combineLatest waits until both streams have emitted, and switchMapSingle drops a
                // pending validation when a newer address or time arrives.
                Observables.combineLatest(
                    orderManager.address,
                    orderManager.requestedTime,
                )
                    .switchMapSingle {
                        // validateCart takes the requested time (second) before the address
                        // (first).
                        orderManager.validateCart(
                            cartOpt.t,
                            orderType,
                            it.second,
                            it.first,
                            { Single.fromCallable { orderManager.selectedOrderType = orderType } },
                        )
                    }
                    .toSingle(Unit.right())
            }
        }
    }
}
