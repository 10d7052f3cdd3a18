/*
 * Construction inputs for the groceries menu view model; isTopPlacement defaults to false.
 */
package ca.lorsazo.customer.menu.groceries.concrete.ui

data class GroceriesViewModelArgs(
    val partnerId: String,
    val isFavourite: Boolean?,
    val isTopPlacement: Boolean = false,
    val localizedStringFormatters: GroceriesMenuStringFormatters
)
