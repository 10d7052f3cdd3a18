/*
 * Asks the injected cart manager whether the partner's cart needs wiping, wiping it if so, and
 * returns its Boolean answer directly.
 */
package ca.lorsazo.customer.cart.concrete.domain.usecase

import ca.lorsazo.customer.cart.api.domain.usecase.IBFFCartManager
import ca.lorsazo.customer.cart.api.domain.usecase.ICheckCartWipeRequiredUseCase

internal class CheckCartWipeRequiredUseCase(
    private val cartManager: IBFFCartManager
) : ICheckCartWipeRequiredUseCase {
    override suspend operator fun invoke(partnerId: String): Boolean =
        cartManager.checkCartAndWipeIfRequired(partnerId)
}
