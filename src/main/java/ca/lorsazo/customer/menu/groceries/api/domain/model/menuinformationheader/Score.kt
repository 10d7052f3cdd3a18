/*
 * Pairs a nullable numeric score with its nullable formatted text.
 */
package ca.lorsazo.customer.menu.groceries.api.domain.model.menuinformationheader

data class Score(
    val value: Int?,
    val formattedStr: String?
)
