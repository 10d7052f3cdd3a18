/*
 * Maps the three nullable menu image URLs read from JSON into a domain Images value through Moshi.
 */
package ca.lorsazo.customer.features.restaurantdetails.model

import ca.lorsazo.customer.shim.restaurant.Images
import com.squareup.moshi.FromJson
import com.squareup.moshi.JsonClass
import com.squareup.moshi.ToJson

object ImagesJsonAdapter {

    @FromJson
    fun fromJson(json: ImagesJson): Images {
        // Arguments go by position, so their order must match the Images constructor: small,
        // medium, then large.
        return Images(
            json.menuSmallUrl,
            json.menuMediumUrl,
            json.menuLargeUrl
        )
    }

    @ToJson
    fun toJson(value: Images): ImagesJson = throw NotImplementedError()

    @JsonClass(generateAdapter = true)
    data class ImagesJson(
        val menuSmallUrl: String?,
        val menuMediumUrl: String?,
        val menuLargeUrl: String?
    )
}
