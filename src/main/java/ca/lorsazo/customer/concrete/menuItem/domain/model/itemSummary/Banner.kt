/*
 * Pairs banner text with a BannerType that decides how it is shown.
 */
package ca.lorsazo.customer.concrete.menuItem.domain.model.itemSummary

data class Banner(
    val title: String,
    val type: BannerType
)
