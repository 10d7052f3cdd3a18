/*
 * Closed set of gift card failures: not found, invalid card, connectivity.
 */
package ca.lorsazo.customer.model

sealed class GiftCardsError {
    object NotFound : GiftCardsError()
    object InvalidGiftCard : GiftCardsError()
    object ConnectivityProblem : GiftCardsError()
}
