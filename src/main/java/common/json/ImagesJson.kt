/*
 * Decodes optional menu image URLs and maps them to the Images model.
 */
package common.json

import common.model.Images
import kotlinx.serialization.Serializable

/**
 * Null defaults let the JSON omit any URL.
 */
@Serializable
data class ImagesJson(val menuSmallUrl: String? = null, val menuMediumUrl: String? = null, val menuLargeUrl: String? = null) {
    fun toModel(): Images = Images(menuSmallUrl, menuMediumUrl, menuLargeUrl)
}
