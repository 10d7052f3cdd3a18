package ca.lorsazo.customer.redeemable.giftcard.concrete.model

/**
 * Why redeeming a gift card failed; the gift card screen shows a message for each.
 */
sealed class GiftCardsError {
    object NotFound : GiftCardsError()
    object InvalidGiftCard : GiftCardsError()
    object ExceedLimitGiftCard : GiftCardsError()
    object ConnectivityProblem : GiftCardsError()
}
