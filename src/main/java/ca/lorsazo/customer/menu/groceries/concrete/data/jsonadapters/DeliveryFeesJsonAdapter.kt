/*
 * Moshi adapter object that maps a delivery fees JSON object with keys base and upgrade to the
 * domain DeliveryFees and back.
 */
package ca.lorsazo.customer.menu.groceries.concrete.data.jsonadapters

import ca.lorsazo.customer.menu.groceries.api.domain.model.menuinformationheader.DeliveryFees
import ca.lorsazo.customer.menu.groceries.api.domain.model.menuinformationheader.Fee

import com.squareup.moshi.FromJson
import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass
import com.squareup.moshi.ToJson

object DeliveryFeesJsonAdapter {
    @JsonClass(generateAdapter = true)
    data class DeliveryFeesJson(
        @Json(name = "base") val baseDeliveryFee: Fee?,
        @Json(name = "upgrade") val upgradedDeliveryFee: Fee?,
    )

    /**
     * A missing base fee falls back to a default Fee(), so the domain value always has one, while
     * a missing upgrade stays null.
     */
    @FromJson
    fun fromJson(json: DeliveryFeesJson): DeliveryFees = DeliveryFees(
        baseDeliveryFee = json.baseDeliveryFee ?: Fee(),
        upgradedDeliveryFee = json.upgradedDeliveryFee,
    )

    /**
     * Both fees are written as they are, so a defaulted base goes out as that Fee instead of being
     * left out.
     */
    @ToJson
    fun toJson(value: DeliveryFees): DeliveryFeesJson = DeliveryFeesJson(
        baseDeliveryFee = value.baseDeliveryFee,
        upgradedDeliveryFee = value.upgradedDeliveryFee,
    )
}
