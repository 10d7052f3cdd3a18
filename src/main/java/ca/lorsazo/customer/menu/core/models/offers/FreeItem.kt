/*
 * Offer pairing an identifier and order minimum with a FreeMenuItem.
 */
package ca.lorsazo.customer.menu.core.models.offers

data class FreeItem(
  val id: String,
  val orderMinimum: Long,
  val menuItem: FreeMenuItem
)
