/*
 * Use case called like a function, which passes the code to the repository and returns the
 * repository's Flow.
 */
package ca.lorsazo.customer.redeemable.giftcard.concrete.domain.usecase

import ca.lorsazo.customer.redeemable.giftcard.concrete.domain.repository.IGiftCardRepository

internal class RedeemGiftCardUseCase(private val repository: IGiftCardRepository) {
    suspend operator fun invoke(code: String) = repository.giftCardResponse(code)
}
