package ca.lorsazo.customer.redeemable.giftcard.concrete.extras

import ca.lorsazo.customer.redeemable.giftcard.concrete.domain.model.GiftCard
import ca.lorsazo.customer.redeemable.giftcard.concrete.model.GiftCardsError

/**
 * Steps of a gift card redeem: loading, then the redeemed card or the error.
 */
sealed class GCResult {
    object Loading : GCResult()
    data class Success(val giftCardResponse: GiftCard) : GCResult()
    data class Failure(val giftCardError: GiftCardsError) : GCResult()
}
