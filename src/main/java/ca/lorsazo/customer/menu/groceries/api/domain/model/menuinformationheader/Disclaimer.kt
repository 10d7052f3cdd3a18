/*
 * Holds one disclaimer as a title plus body text.
 */
package ca.lorsazo.customer.menu.groceries.api.domain.model.menuinformationheader

data class Disclaimer(
    val title: String,
    val text: String
)
