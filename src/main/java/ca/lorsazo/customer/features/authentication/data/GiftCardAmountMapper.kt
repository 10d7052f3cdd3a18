/*
 * Wraps a gift card's amount in a successful result; a null amount still counts as a success
 * rather than an error.
 */
package ca.lorsazo.customer.features.authentication.data

import arrow.core.Either
import arrow.core.Either.Right
import ca.lorsazo.customer.features.giftcard.model.GiftCard
import ca.lorsazo.customer.features.giftcard.model.GiftCardsError

internal object GiftCardAmountMapper : (GiftCard) -> Either<GiftCardsError, Long?> {
    override fun invoke(gitCard: GiftCard): Either<GiftCardsError, Long?> {
        return Right(gitCard.amount)
    }
}
