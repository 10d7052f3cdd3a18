/*
 * Holds the menu header's title, description, optional image and sold-out flag.
 */
package ca.lorsazo.customer.concrete.menuItem.ui.model

data class MenuHeader(
    val title: String,
    val titleDesc: String,
    val imageUrl: String? = null,
    val isSoldOut: Boolean = false,
)
