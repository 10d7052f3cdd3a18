/*
 * Fetches the option details of one cart item by passing both ids straight to the cart repository
 * rather than the cart manager. The repository's Result is returned unchanged.
 */
package ca.lorsazo.customer.cart.concrete.domain.usecase

import ca.lorsazo.customer.cart.api.domain.model.CartError
import ca.lorsazo.customer.cart.api.domain.model.menuitem.CartMenuItemOptions
import ca.lorsazo.customer.cart.api.domain.usecase.IGetCartMenuItemUseCase
import ca.lorsazo.customer.cart.concrete.data.repository.IBFFCartRepository
import ca.lorsazo.customer.kotlin.result.Result

internal class GetCartMenuItemUseCase(
    private val cartRepository: IBFFCartRepository
) : IGetCartMenuItemUseCase {
    override suspend operator fun invoke(cartId: String, cartItemId: String): Result<CartError, CartMenuItemOptions> {
        return cartRepository.getCartMenuItemDetails(
            cartId,
            cartItemId
        )
    }
}
