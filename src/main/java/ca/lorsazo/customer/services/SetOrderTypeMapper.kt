/*
 * Applies a chosen order type. Without a cart, it stores the type immediately and succeeds. With a
 * cart, it waits for the latest address and requested time, then revalidates the cart for the new
 * type. The type is stored inside the validation callback.
 */
package ca.lorsazo.customer.services

import arrow.core.Either
import arrow.core.None
import arrow.core.Option
import arrow.core.Right
import arrow.core.Some
import ca.lorsazo.customer.extras.extensions.toSingle
import ca.lorsazo.customer.model.Cart
import ca.lorsazo.customer.model.OrderType
import ca.lorsazo.customer.model.ValidateCartError
import io.reactivex.Single
import io.reactivex.functions.Function
import io.reactivex.rxkotlin.Observables

class SetOrderTypeMapper(
    private val orderManager: OrderManagerImpl,
    private val orderType: OrderType
) : Function<Option<Cart>, Single<Either<ValidateCartError, Unit>>> {

    override fun apply(cartOpt: Option<Cart>): Single<Either<ValidateCartError, Unit>> {
        val right: Either<ValidateCartError, Unit> = Right(Unit)

        // With no cart there is nothing to validate, so the type is stored at once and Right(Unit)
        // is returned.
        if(cartOpt is None) {
            orderManager.setSelectedOrderType(orderType)
            return Single.just(right)
        }

        val cart = (cartOpt as Some).t

        // combineLatest emits only after both address and requestedTime have emitted;
        // switchMapSingle drops an in-flight validation whenever either changes.
        return Observables.combineLatest(orderManager.address, orderManager.requestedTime)
            .switchMapSingle {
                orderManager.validateCart(cart, orderType, it.second, it.first) {
                    Single.fromCallable{ orderManager.setSelectedOrderType(orderType) }
                }
            }
            .toSingle(right)
    }
}
