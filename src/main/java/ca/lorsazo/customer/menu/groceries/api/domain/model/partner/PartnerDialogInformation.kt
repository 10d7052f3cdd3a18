/*
 * Wraps the list of cells that together make up a partner dialog's information.
 */
package ca.lorsazo.customer.menu.groceries.api.domain.model.partner

data class PartnerDialogInformation(
    val partnerDialogInformation: List<PartnerDialogInformationCell>,
)
