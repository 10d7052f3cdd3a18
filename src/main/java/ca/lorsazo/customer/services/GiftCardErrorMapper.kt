/*
 * Turns a throwable from a gift card request into a Left GiftCardsError, so failures share the
 * Either type of successful amounts.
 */
package ca.lorsazo.customer.services

import arrow.core.Either
import arrow.core.Left

import ca.lorsazo.customer.model.GiftCardsError

import io.reactivex.functions.Function

import retrofit2.HttpException

internal object GiftCardErrorMapper : Function<Throwable, Either<GiftCardsError, Long>> {

    /**
     * Only HTTP 409 and 404 get specific errors; any other status or non-HTTP throwable counts as
     * connectivity.
     */
    override fun apply(error: Throwable): Either<GiftCardsError, Long> = when {
        error is HttpException && error.code() == 409 -> Left(GiftCardsError.InvalidGiftCard)
        error is HttpException && error.code() == 404 -> Left(GiftCardsError.NotFound)
        else -> Left(GiftCardsError.ConnectivityProblem)
    }

}
