/*
 * Moshi adapter object that turns an availability JSON object into the domain Availability and
 * back, with a default only for the available flag.
 */
package ca.lorsazo.customer.menu.groceries.concrete.data.jsonadapters

import ca.lorsazo.customer.menu.groceries.api.domain.model.menuinformationheader.Availability
import ca.lorsazo.customer.menu.groceries.api.domain.model.menuinformationheader.AvailabilityReason

import com.squareup.moshi.FromJson
import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass
import com.squareup.moshi.ToJson

object AvailabilityJsonAdapter {
    @JsonClass(generateAdapter = true)
    data class AvailabilityJson(
        @Json(name = "available") val available: Boolean?,
        @Json(name = "opensAt") val opensAt: Long?,
        @Json(name = "unavailableReason") val unavailableReason: AvailabilityReason?,
    )

    /**
     * A missing or null available means unavailable, so {"opensAt": 1700} yields
     * Availability(false, 1700, null); opensAt and the reason pass through unchanged.
     */
    @FromJson
    fun fromJson(json: AvailabilityJson): Availability =
        Availability(json.available ?: false, json.opensAt, json.unavailableReason)

    /**
     * isAvailable is written as a concrete boolean, so a value that was defaulted to false is sent
     * back as false rather than as absent.
     */
    @ToJson
    fun toJson(value: Availability): AvailabilityJson =
        AvailabilityJson(value.isAvailable, value.opensAt, value.unavailableReason)
}
