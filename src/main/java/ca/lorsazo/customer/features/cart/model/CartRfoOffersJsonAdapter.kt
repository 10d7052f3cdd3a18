/*
 * Converts between the JSON shape of a cart offer and CartRfoOffers for Moshi. The nested
 * CartRfoOffersJson is the JSON shape, with several nullable fields so that missing or null values
 * still parse. fromJson fills in defaults for those fields, and toJson copies every field across.
 */
package ca.lorsazo.customer.features.cart.model

import com.squareup.moshi.FromJson
import com.squareup.moshi.JsonClass
import com.squareup.moshi.ToJson

object CartRfoOffersJsonAdapter {

    /**
     * offerId, menuItemId and orderMinimum are the only non-null fields, so only they must be
     * present in the JSON.
     */
    @JsonClass(generateAdapter = true)
    data class CartRfoOffersJson(
        val offerId: String,
        val menuItemId: String,
        val specialInstructions: String?,
        val isRejected: Boolean?,
        val isApplied: Boolean?,
        val orderMinimum: Long,
        val menuItemName: String?,
        val appliedToLineItemId: String?,
        val remainderToQualify: Long?,
    )

    /**
     * Missing flags become false, a missing name or line item id becomes an empty string, and a
     * missing remainder becomes 0; for example {"offerId":"a","menuItemId":"b","orderMinimum":500}
     * gives isApplied=false and remainderToQualify=0.
     */
    @FromJson
    fun fromJson(json: CartRfoOffersJson): CartRfoOffers =
        CartRfoOffers(
            offerId = json.offerId,
            menuItemId = json.menuItemId,
            specialInstructions = json.specialInstructions,
            isRejected = json.isRejected ?: false,
            isApplied = json.isApplied ?: false,
            orderMinimum = json.orderMinimum,
            menuItemName = json.menuItemName ?: "",
            appliedToLineItemId = json.appliedToLineItemId ?: "",
            remainderToQualify = json.remainderToQualify ?: 0
        )

    /**
     * Every field is written, so defaults filled in on read show up in the output; an empty
     * menuItemName goes out as "" and is not dropped.
     */
    @ToJson
    fun toJson(value: CartRfoOffers): CartRfoOffersJson =
        CartRfoOffersJson(
            offerId = value.offerId,
            menuItemId = value.menuItemId,
            specialInstructions = value.specialInstructions,
            isRejected = value.isRejected,
            isApplied = value.isApplied,
            orderMinimum = value.orderMinimum,
            menuItemName = value.menuItemName,
            appliedToLineItemId = value.appliedToLineItemId,
            remainderToQualify = value.remainderToQualify
        )
}
