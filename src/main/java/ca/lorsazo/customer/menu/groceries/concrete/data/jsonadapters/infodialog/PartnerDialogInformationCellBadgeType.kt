/*
 * Enumerates badge kinds for information cells; SKIP_SCORE is the only constant.
 */
package ca.lorsazo.customer.menu.groceries.concrete.data.jsonadapters.infodialog

enum class PartnerDialogInformationCellBadgeType {
    SKIP_SCORE,
}
