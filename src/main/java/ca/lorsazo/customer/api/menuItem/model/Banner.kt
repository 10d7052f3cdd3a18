/*
 * Holds a banner's title text and its kind, such as an offer.
 */
package ca.lorsazo.customer.api.menuItem.model

data class Banner(
    val title: String,
    val type: BannerType
)
