/*
 * Maps between the Offers model and the OffersJson shape, so a Moshi instance given this object
 * reads OffersJson and converts it to Offers, and converts back the same way on write.
 */
package ca.lorsazo.customer.menu.core.models.offers

import com.squareup.moshi.FromJson
import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass
import com.squareup.moshi.ToJson

object OffersJsonAdapter {
    @FromJson
    fun fromJson(json: OffersJson): Offers =
        Offers(
            freeItems = json.freeItems,
            bonuses = json.bonuses,
            flatDiscountOffers = json.flatDiscountOffers
        )

    @ToJson
    fun toJson(model: Offers): OffersJson =
        OffersJson(
            freeItems = model.freeItems,
            bonuses = model.bonuses,
            flatDiscountOffers = model.flatDiscountOffers
        )

    /**
     * Property names match the JSON keys one to one, and both conversions pass the same list
     * instances through unchanged.
     */
    @JsonClass(generateAdapter = true)
    data class OffersJson(
        @Json(name = "freeItems")
        val freeItems: List<FreeItem>,
        @Json(name = "bonuses")
        val bonuses: List<FundedBonus>,
        @Json(name = "flatDiscountOffers")
        val flatDiscountOffers: List<FlatDiscount>
    )
}
