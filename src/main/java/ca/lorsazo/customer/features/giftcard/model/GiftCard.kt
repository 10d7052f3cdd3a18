/*
 * Holds a gift card's required Long amount. The annotation makes Moshi use GiftCardJsonAdapter in
 * this package to read and write it.
 */
package ca.lorsazo.customer.features.giftcard.model

import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class GiftCard(
    val amount: Long,
)
