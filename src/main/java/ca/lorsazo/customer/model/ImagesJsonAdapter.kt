/*
 * Moshi uses fromJson to turn the nullable-field ImagesJson into Images, so a null or missing URL
 * becomes an empty Option.
 */
package ca.lorsazo.customer.model

import arrow.core.toOption
import com.squareup.moshi.FromJson
import com.squareup.moshi.JsonClass

@Suppress("UNUSED")
object ImagesJsonAdapter {

    @FromJson
    fun fromJson(json: ImagesJson): Images {
        // toOption maps null to None and any string to Some.
        return Images(
            json.menuSmallUrl.toOption(),
            json.menuMediumUrl.toOption(),
            json.menuLargeUrl.toOption()
        )
    }

    @JsonClass(generateAdapter = true)
    data class ImagesJson(
        val menuSmallUrl: String?,
        val menuMediumUrl: String?,
        val menuLargeUrl: String?
    )
}
