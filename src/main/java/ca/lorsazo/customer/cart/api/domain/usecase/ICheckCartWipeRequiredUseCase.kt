/*
 * Answers, for a partner, whether the cart needs wiping.
 */
package ca.lorsazo.customer.cart.api.domain.usecase

interface ICheckCartWipeRequiredUseCase {
    suspend operator fun invoke(partnerId: String): Boolean
}
