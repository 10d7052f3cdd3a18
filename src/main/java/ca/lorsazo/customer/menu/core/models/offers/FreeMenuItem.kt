/*
 * Plain model of a free menu item; imageUrl may be null.
 */
package ca.lorsazo.customer.menu.core.models.offers

data class FreeMenuItem(
    val id: String,
    val name: String,
    val subtotal: Long,
    val imageUrl: String?,
)
