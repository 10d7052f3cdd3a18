/*
 * Pairs a banner title with a type marking it as informational or a warning.
 */
package ca.lorsazo.customer.menu.groceries.api.domain.model.menuinformationheader

data class Banner(
    val title: String,
    val type: BannerType
)
