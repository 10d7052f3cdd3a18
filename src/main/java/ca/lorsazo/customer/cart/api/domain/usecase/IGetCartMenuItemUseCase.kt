/*
 * Fetches the menu item options for one item of a given cart, or the CartError that prevented it.
 */
package ca.lorsazo.customer.cart.api.domain.usecase

import ca.lorsazo.customer.cart.api.domain.model.CartError
import ca.lorsazo.customer.cart.api.domain.model.menuitem.CartMenuItemOptions
import ca.lorsazo.customer.kotlin.result.Result

interface IGetCartMenuItemUseCase {
    suspend operator fun invoke(cartId: String, cartItemId: String): Result<CartError, CartMenuItemOptions>
}
