/*
 * Bridges Moshi and the domain ProductCartDetails: Moshi reads JSON into the nested mirror class,
 * fromJson copies both fields into the domain type, and toJson copies them back before writing.
 */
package ca.lorsazo.customer.menu.groceries.api.domain.model.product

import com.squareup.moshi.FromJson
import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass
import com.squareup.moshi.ToJson

object ProductCartDetailsAdapter {
    @FromJson
    fun fromJson(json: ProductCartDetailsJson): ProductCartDetails {
        return ProductCartDetails(
            canInstantAdd = json.canInstantAdd,
            menuV1OptionInfo = json.menuV1OptionInfo,
        )
    }

    @ToJson
    fun toJson(value: ProductCartDetails): ProductCartDetailsJson {
        return ProductCartDetailsJson(
            canInstantAdd = value.canInstantAdd,
            menuV1OptionInfo = value.menuV1OptionInfo
        )
    }

    @JsonClass(generateAdapter = true)
    data class ProductCartDetailsJson(
        @Json(name = "canInstantAdd") val canInstantAdd: Boolean,
        @Json(name = "menuV1OptionInfo") val menuV1OptionInfo: ProductMenuV1OptionInfo?,
    )
}
