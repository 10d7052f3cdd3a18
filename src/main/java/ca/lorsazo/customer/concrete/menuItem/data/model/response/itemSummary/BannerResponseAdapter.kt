/*
 * Moshi adapter that converts between the wire shape BannerResponseJson and the domain Banner.
 * When reading, Moshi parses BannerResponseJson first and then hands it to fromJson.
 */
package ca.lorsazo.customer.concrete.menuItem.data.model.response.itemSummary

import ca.lorsazo.customer.cart.api.domain.model.menuitem.Banner
import ca.lorsazo.customer.cart.api.domain.model.menuitem.BannerType
import ca.lorsazo.customer.kotlin.safeValueOf

import com.squareup.moshi.FromJson
import com.squareup.moshi.JsonClass
import com.squareup.moshi.ToJson

object BannerResponseAdapter {

    @FromJson
    fun fromJson(json: BannerResponseJson): Banner {
        // The constant is matched by name, and BannerType.UNKNOWN is passed as the fallback.
        return Banner(json.title, safeValueOf(BannerType::class.java, json.type.name, BannerType.UNKNOWN))
    }

    @ToJson
    fun toJson(value: Banner): BannerResponseJson {
        // valueOf throws IllegalArgumentException if the BannerType name has no BannerTypeResponse
        // constant.
        return BannerResponseJson(title = value.title, type = BannerTypeResponse.valueOf(value.type.name))
    }

    @JsonClass(generateAdapter = true)
    data class BannerResponseJson(
        val title: String,
        val type: BannerTypeResponse,
    )
}
