/*
 * Holds intro text plus an ordered list of disclaimers for a modal.
 */
package ca.lorsazo.customer.menu.groceries.api.domain.model.menuinformationheader

data class DisclaimerModal(
    val text: String,
    val disclaimers: List<Disclaimer>
)
