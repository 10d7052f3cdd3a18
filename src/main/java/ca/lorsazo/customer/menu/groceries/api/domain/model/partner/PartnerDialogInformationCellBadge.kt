/*
 * Sealed badge hierarchy in which each subclass fixes its own type tag for callers to branch on.
 */
package ca.lorsazo.customer.menu.groceries.api.domain.model.partner

sealed class PartnerDialogInformationCellBadge(val type: PartnerDialogInformationCellBadgeType) {
    /**
     * Carries a string value and always reports SKIP_SCORE.
     */
    class SkipScore(val value: String) :
        PartnerDialogInformationCellBadge(PartnerDialogInformationCellBadgeType.SKIP_SCORE)
}
