/*
 * Holds a menu disclaimer as a title plus body text.
 */
package ca.lorsazo.customer.menu.groceries.api.domain.model.menuinformationheader

data class MenuDisclaimer(
    val title: String,
    val text: String
)
