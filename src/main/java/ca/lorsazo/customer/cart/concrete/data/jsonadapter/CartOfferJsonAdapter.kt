/*
 * Maps between the CartOfferJson shape and the CartOffer domain model in both directions as a
 * Moshi @FromJson/@ToJson adapter. Reading replaces an absent or null isRejected or isApplied with
 * false. Every other field is copied unchanged, and writing copies each field back without
 * defaults.
 */
package ca.lorsazo.customer.cart.concrete.data.jsonadapter

import ca.lorsazo.customer.cart.api.domain.model.CartOffer
import com.squareup.moshi.FromJson
import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass
import com.squareup.moshi.ToJson

object CartOfferJsonAdapter {

    @FromJson fun fromJson(json: CartOfferJson): CartOffer {
        return with(json) {
            // Example: input with "isRejected": null or no isRejected key gives isRejected =
            // false, while "isApplied": true stays true.
            CartOffer(
                offerId = offerId,
                menuItemId = menuItemId,
                specialInstructions = specialInstructions,
                isRejected = isRejected ?: false,
                isApplied = isApplied ?: false,
                orderMinimum = orderMinimum,
                menuItemName = menuItemName,
                appliedToLineItemId = appliedToLineItemId,
                remainderToQualify = remainderToQualify
            )
        }
    }

    /**
     * Mirrors fromJson field for field; the booleans are passed straight through.
     */
    @ToJson fun toJson(model: CartOffer): CartOfferJson {
        return with(model) {
            CartOfferJson(
                offerId = offerId,
                menuItemId = menuItemId,
                specialInstructions = specialInstructions,
                isRejected = isRejected,
                isApplied = isApplied,
                orderMinimum = orderMinimum,
                menuItemName = menuItemName,
                appliedToLineItemId = appliedToLineItemId,
                remainderToQualify = remainderToQualify
            )
        }
    }

    /**
     * orderMinimum and remainderToQualify are non-null Long, so parsing fails for an offer without
     * either; specialInstructions and appliedToLineItemId may be null.
     */
    @JsonClass(generateAdapter = true)
    data class CartOfferJson(
        @Json(name = "offerId") val offerId: String,
        @Json(name = "menuItemId") val menuItemId: String,
        @Json(name = "specialInstructions") val specialInstructions: String?,
        @Json(name = "isRejected") val isRejected: Boolean?,
        @Json(name = "isApplied") val isApplied: Boolean?,
        @Json(name = "orderMinimum") val orderMinimum: Long,
        @Json(name = "menuItemName") val menuItemName: String,
        @Json(name = "appliedToLineItemId") val appliedToLineItemId: String?,
        @Json(name = "remainderToQualify") val remainderToQualify: Long
    )
}
