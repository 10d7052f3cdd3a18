/*
 * Holds one piece of additional-information text for a menu header.
 */
package ca.lorsazo.customer.menu.groceries.api.domain.model.menuinformationheader

data class AdditionalInformationText(
    val text: String
)
