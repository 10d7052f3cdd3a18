/*
 * Moshi adapter object that maps banner JSON to the domain Banner and back, filling in defaults
 * for missing values on the way in.
 */
package ca.lorsazo.customer.menu.groceries.concrete.data.jsonadapters

import ca.lorsazo.customer.menu.groceries.api.domain.model.menuinformationheader.Banner
import ca.lorsazo.customer.menu.groceries.api.domain.model.menuinformationheader.BannerType

import com.squareup.moshi.FromJson
import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass
import com.squareup.moshi.ToJson

object BannerJsonAdapter {
    @JsonClass(generateAdapter = true)
    data class BannerJson(
        @Json(name = "title") val title: String?,
        @Json(name = "type") val type: BannerType?,
    )

    /**
     * A null title becomes empty text and a null type becomes BannerType.INFO, so {} yields Banner
     * with no title and type INFO.
     */
    @FromJson
    fun fromJson(json: BannerJson): Banner = Banner(
        title = json.title ?: "",
        type = json.type ?: BannerType.INFO,
    )

    /**
     * Fields are copied straight across, so a banner read with defaults is written back with those
     * defaults as explicit values.
     */
    @ToJson
    fun toJson(value: Banner): BannerJson = BannerJson(value.title, value.type)
}
