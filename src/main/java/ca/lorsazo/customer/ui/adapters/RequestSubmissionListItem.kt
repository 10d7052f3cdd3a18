/*
 * Models each row of a request-submission list as a sealed hierarchy. Every row carries an integer
 * view type, taken from the ordinal of the nested enum, so a list adapter can pick a layout for
 * each row. Rows with no data are singleton objects, and rows that show text are data classes
 * holding display strings.
 */
package ca.lorsazo.customer.ui.adapters

import java.util.Comparator

/**
 * viewType is always a ViewType ordinal, so reordering or inserting enum constants changes the
 * number every row reports.
 */
sealed class RequestSubmissionListItem(val viewType: Int) {
    enum class ViewType {
        HEADER, DASHED_LINE, SOLID_LINE, TAX, WHOLE_ITEM, PART_ITEM,
        SUBTOTAL, TOTAL, REFUND_TYPE, SPACER, EXTRA_MESSAGE, REFUND_MESSAGE, ADD_ANOTHER_ITEM
    }

    /**
     * Because the companion object is itself the Comparator, callers can pass the class name
     * directly, as in sortedWith(RequestSubmissionListItem).
     */
    companion object : Comparator<RequestSubmissionListItem> {
        // Puts a whole item ahead of a part item; every other pair keeps its order.
        override fun compare(o1: RequestSubmissionListItem, o2: RequestSubmissionListItem): Int {
            return when {
                o1 is LineItem.WholeItem && o2 is LineItem.PartItem -> -1
                o1 is LineItem.PartItem && o2 is LineItem.WholeItem -> 1
                else -> 0
            }
        }
    }

    data class Header(val restaurantName: String, val orderNumber: String) : RequestSubmissionListItem(ViewType.HEADER.ordinal)
    object DashedLineDivider : RequestSubmissionListItem(ViewType.DASHED_LINE.ordinal)
    object SolidLineDivider : RequestSubmissionListItem(ViewType.SOLID_LINE.ordinal)
    data class TaxItem(val taxType: String, val taxValue: String) : RequestSubmissionListItem(ViewType.TAX.ordinal)
    data class Subtotal(val subtotalTitle: String, val subtotalValue: String) : RequestSubmissionListItem(ViewType.SUBTOTAL.ordinal)
    data class Total(val totalTitle: String, val totalValue: String) : RequestSubmissionListItem(ViewType.TOTAL.ordinal)
    data class RefundType(val refundType: String) : RequestSubmissionListItem(ViewType.REFUND_TYPE.ordinal)
    object Spacer : RequestSubmissionListItem(ViewType.SPACER.ordinal)
    object ExtraMessage : RequestSubmissionListItem(ViewType.EXTRA_MESSAGE.ordinal)
    object RefundMessage : RequestSubmissionListItem(ViewType.REFUND_MESSAGE.ordinal)
    data class AddAnotherItem(val buttonText: String) : RequestSubmissionListItem(ViewType.ADD_ANOTHER_ITEM.ordinal)

    /**
     * The subclasses override name, quantity and price and pass those same values up to this
     * constructor. Each subclass fixes its own view type, so callers never supply one.
     */
    sealed class LineItem(open val name: String, open val quantity: String, open val price: String, viewType: Int) : RequestSubmissionListItem(viewType) {
        data class WholeItem(override val name: String, override val quantity: String, override val price: String, val options: String, val showOptions: Int) : LineItem(name, quantity, price, ViewType.WHOLE_ITEM.ordinal)
        data class PartItem(override val name: String, override val quantity: String, override val price: String) : LineItem(name, quantity, price, ViewType.PART_ITEM.ordinal)
    }
}
