/*
 * Converts between the JSON shape ItemSearchParamsJson and the ItemSearchParams model. When this
 * object is added to a Moshi instance, Moshi reads or writes the plain JSON class with that
 * class's own adapter, and these two methods map it to or from the model.
 */
package ca.lorsazo.customer.features.search.data.response

import arrow.core.toOption
import ca.lorsazo.customer.features.search.model.ItemSearchParams
import ca.lorsazo.customer.shim.order.OrderType
import com.squareup.moshi.FromJson
import com.squareup.moshi.JsonClass
import com.squareup.moshi.ToJson

internal object ItemSearchParamsAdapter {

    /**
     * A null requestedTime becomes None through toOption, and any other value becomes Some. The
     * order type string is handed to OrderType.safeLookup.
     */
    @FromJson
    fun fromJson(json: ItemSearchParamsJson) =
        ItemSearchParams(
            json.latitude,
            json.longitude,
            json.requestedTime.toOption(),
            json.searchInput,
            orderType = OrderType.safeLookup(json.orderType),
        )

    /**
     * Reverses fromJson. None becomes a null requestedTime, and the order type is written as its
     * enum name, so the string read back later is that name.
     */
    @ToJson
    fun toJson(value: ItemSearchParams) =
        ItemSearchParamsJson(
            value.latitude,
            value.longitude,
            value.requestedTime.orNull(),
            value.searchInput,
            value.orderType.name
        )

    /**
     * JSON shape only. requestedTime is the one field that may be null or missing.
     */
    @JsonClass(generateAdapter = true)
    data class ItemSearchParamsJson(
        val latitude: Double,
        val longitude: Double,
        val requestedTime: Long?,
        val searchInput: String,
        val orderType: String,
    )
}
