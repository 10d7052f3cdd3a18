/*
 * Maps a redeem response to the domain GiftCard by copying only its amount.
 */
package ca.lorsazo.customer.redeemable.giftcard.concrete.data.mapper

import ca.lorsazo.customer.redeemable.giftcard.concrete.domain.model.GiftCard
import ca.lorsazo.customer.redeemable.giftcard.concrete.model.GiftCardResponse

internal fun GiftCardResponse.toModel() = GiftCard(amount = amount)
