/*
 * Lists the tags that badge subclasses pass to their parent; SkipScore uses SKIP_SCORE.
 */
package ca.lorsazo.customer.menu.groceries.api.domain.model.partner

enum class PartnerDialogInformationCellBadgeType {
    SKIP_SCORE,
}
