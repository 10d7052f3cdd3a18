/*
 * Holds parsed requirement rows keyed by string, a quantity count and optional special
 * instructions text.
 */
package ca.lorsazo.customer.concrete.menuItem.extensions

import ca.lorsazo.customer.concrete.menuItem.ui.menu.adapter.MenuItemsAdapter

data class ParsedItems(
    val requirements: Map<String, List<MenuItemsAdapter.CustomizationSubOptions>>,
    val quantityInstructions: Int,
    val specialInstructions: String?
)
