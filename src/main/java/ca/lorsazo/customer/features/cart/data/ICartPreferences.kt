/*
 * Declares storage for the parameters used to recreate the current cart: the cart, coordinates and
 * requested time are written together, then read back as an optional RecreateCart.
 */
package ca.lorsazo.customer.features.cart.data

import arrow.core.Either
import arrow.core.Option
import ca.lorsazo.customer.features.cart.model.Cart
import ca.lorsazo.customer.features.cart.model.RecreateCart
import ca.lorsazo.customer.location.Coordinates
import io.reactivex.Single

interface ICartPreferences
{
    fun clearCurrentCartParams()
    fun getCurrentCartParams(): Single<Option<RecreateCart>>
    fun updateCurrentCartParams(
        cart: Cart,
        coordinates: Coordinates,
        requestedTime: Either<*, *>
    ): Single<Unit>
}
