/*
 * Three singleton failure cases for gift card operations, so callers can match them exhaustively
 * in a when expression.
 */
package ca.lorsazo.customer.features.giftcard.model

sealed class GiftCardsError {
    object NotFound : GiftCardsError()
    object InvalidGiftCard : GiftCardsError()
    object ConnectivityProblem : GiftCardsError()
}
