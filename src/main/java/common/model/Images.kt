/*
 * Bundles three optional image URLs, one each for small, medium and large sizes.
 */
package common.model

data class Images(
        val menuSmallUrl: String?,
        val menuMediumUrl: String?,
        val menuLargeUrl: String?
)
