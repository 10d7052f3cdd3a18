package ca.lorsazo.customer.redeemable.giftcard.concrete.model

import com.squareup.moshi.JsonClass

/**
 * Body of a successful redeem call: the amount the gift card added.
 */
@JsonClass(generateAdapter = true)
data class GiftCardResponse(
    val amount: Long
)
