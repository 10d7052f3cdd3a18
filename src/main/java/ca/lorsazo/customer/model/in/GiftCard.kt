/*
 * Holds a gift card's amount, read from JSON through Moshi.
 */
package ca.lorsazo.customer.model.`in`

import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class GiftCard(
    val amount: Long
)
