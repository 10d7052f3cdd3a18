/*
 * Lists the reasons something can be unavailable, each serialized under a JSON name identical to
 * its constant name.
 */
package ca.lorsazo.customer.menu.groceries.api.domain.model.menuinformationheader

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = false)
enum class AvailabilityReason {
    @Json(name = "CLOSED")
    CLOSED,

    @Json(name = "ORDER_TYPE_RESTRICTION")
    ORDER_TYPE_RESTRICTION,

    @Json(name = "OUT_OF_DELIVERY_RANGE")
    OUT_OF_DELIVERY_RANGE
}
