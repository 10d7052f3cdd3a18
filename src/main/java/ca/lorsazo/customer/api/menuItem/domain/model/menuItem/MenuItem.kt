/*
 * A menu item's display details, availability, tag flags and its subtotal as an integer amount.
 */
package ca.lorsazo.customer.api.menuItem.domain.model.menuItem

data class MenuItem(
    val available: Boolean,
    val description: String,
    val id: String,
    val imageUrl: String?,
    val name: String,
    val searchable: Boolean,
    val showOfferTag: Boolean,
    val showPopularTag: Boolean,
    val subtotal: Int
)
