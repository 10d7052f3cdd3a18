/*
 * One dialog row: a title, a description and an optional badge that defaults to null.
 */
package ca.lorsazo.customer.menu.groceries.api.domain.model.partner

data class PartnerDialogInformationCell(
    val title: String,
    val description: String,
    val badge: PartnerDialogInformationCellBadge? = null,
)
