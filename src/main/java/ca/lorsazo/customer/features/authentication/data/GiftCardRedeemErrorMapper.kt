/*
 * Sorts a failure from redeeming a gift card into a GiftCardsError, always returned as a Left so
 * it can replace an errored stream. HTTP 409 means an invalid card, 404 or 400 means not found,
 * and any other status or non-HTTP throwable is treated as a connectivity problem.
 */
package ca.lorsazo.customer.features.authentication.data

import arrow.core.Either
import arrow.core.Either.Left
import ca.lorsazo.customer.features.giftcard.model.GiftCardsError
import ca.lorsazo.customer.features.giftcard.model.GiftCardsError.ConnectivityProblem
import ca.lorsazo.customer.features.giftcard.model.GiftCardsError.InvalidGiftCard
import ca.lorsazo.customer.features.giftcard.model.GiftCardsError.NotFound
import retrofit2.HttpException

internal object GiftCardRedeemErrorMapper : (Throwable) -> Either<GiftCardsError, Long?> {
    override fun invoke(error: Throwable): Either<GiftCardsError, Long?> {
        return if (error is HttpException && error.code() == 409) {
            Left(InvalidGiftCard)
        } else if (isNotFoundOrBadRequest(error)) {
            Left(NotFound)
        } else {
            Left(ConnectivityProblem)
        }
    }

    private fun isNotFoundOrBadRequest(it: Throwable) =
        it is HttpException && (it.code() == 404 || it.code() == 400)
}
