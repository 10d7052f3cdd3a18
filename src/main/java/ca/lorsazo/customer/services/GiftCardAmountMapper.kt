/*
 * Maps a gift card to its amount wrapped in Right, fitting a stream whose failures are
 * GiftCardsError values.
 */
package ca.lorsazo.customer.services

import arrow.core.Either
import arrow.core.Right

import ca.lorsazo.customer.model.GiftCardsError
import ca.lorsazo.customer.model.`in`.GiftCard

import io.reactivex.functions.Function

internal object GiftCardAmountMapper : Function<GiftCard, Either<GiftCardsError, Long>> {

    override fun apply(item: GiftCard): Either<GiftCardsError, Long> = Right(item.amount)

}
