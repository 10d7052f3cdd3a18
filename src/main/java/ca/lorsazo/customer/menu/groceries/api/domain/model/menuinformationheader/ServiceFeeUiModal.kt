/*
 * Holds optional service fee header and modal text, both defaulting to null.
 */
package ca.lorsazo.customer.menu.groceries.api.domain.model.menuinformationheader

data class ServiceFeeUiModal(
    val serviceFeeInfoModalText: String? = null,
    val serviceFeeHeaderText: String? = null
)
