/*
 * Builds a Single that, on subscription, resubmits the saved cart to updateCurrentCart and then
 * emits the original validation error unchanged.
 */
package ca.lorsazo.customer.features.order.data

import ca.lorsazo.customer.features.cart.model.Cart
import ca.lorsazo.customer.features.cart.model.ValidateCartError
import io.reactivex.Single

internal class RecoverCartOnError(
    private val orderManager: OrderManagerImpl,
    private val cart: Cart
) : (ValidateCartError) -> Single<ValidateCartError> {

    override fun invoke(validateError: ValidateCartError): Single<ValidateCartError> {
        return Single.fromCallable {
            // If updateCurrentCart throws, the Single fails with that exception instead of
            // emitting the validation error.
            orderManager.updateCurrentCart(cart)
        }
            .map { validateError }
    }
}
