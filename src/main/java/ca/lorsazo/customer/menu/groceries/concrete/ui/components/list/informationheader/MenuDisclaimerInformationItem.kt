/*
 * Holds a disclaimer's title and description text as one plain value.
 */
package ca.lorsazo.customer.menu.groceries.concrete.ui.components.list.informationheader

internal data class MenuDisclaimerInformationItem(
    val title: String,
    val description: String,
)
