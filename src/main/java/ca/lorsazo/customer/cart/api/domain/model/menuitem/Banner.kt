/*
 * Pairs a display title with a BannerType; neither may be null.
 */
package ca.lorsazo.customer.cart.api.domain.model.menuitem

data class Banner(
    val title: String,
    val type: BannerType
)
