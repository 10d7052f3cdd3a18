/*
 * Compose-stable description of the groceries screen being shown: category id, name, screen kind
 * and a search query that defaults to empty.
 */
package ca.lorsazo.customer.menu.groceries.concrete.ui

import androidx.compose.runtime.Immutable

@Immutable
data class GroceriesCurrentScreenInformation(
    val categoryId: String,
    val name: String,
    val type: GroceriesCurrentScreenType,
    val searchQuery: String = "",
)
