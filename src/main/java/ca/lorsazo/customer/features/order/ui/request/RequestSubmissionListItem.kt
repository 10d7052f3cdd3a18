package ca.lorsazo.customer.features.order.ui.request

import java.util.Comparator

/**
 * Each subclass passes the ordinal of its own ViewType entry, so all items of one kind share one
 * view type.
 */
sealed class RequestSubmissionListItem(val viewType: Int) {

    object Spacer : RequestSubmissionListItem(ViewType.SPACER.ordinal)

    object ExtraMessage : RequestSubmissionListItem(ViewType.EXTRA_MESSAGE.ordinal)

    object RefundMessage : RequestSubmissionListItem(ViewType.REFUND_MESSAGE.ordinal)

    object DashedLineDivider : RequestSubmissionListItem(ViewType.DASHED_LINE.ordinal)

    object SolidLineDivider : RequestSubmissionListItem(ViewType.SOLID_LINE.ordinal)

    data class Header(val restaurantName: String, val orderNumber: String) :
        RequestSubmissionListItem(ViewType.HEADER.ordinal)

    data class TaxItem(val taxType: String, val taxValue: String) :
        RequestSubmissionListItem(ViewType.TAX.ordinal)

    data class Subtotal(val subtotalTitle: String, val subtotalValue: String) :
        RequestSubmissionListItem(ViewType.SUBTOTAL.ordinal)

    data class Total(val totalTitle: String, val totalValue: String) :
        RequestSubmissionListItem(ViewType.TOTAL.ordinal)

    data class AddAnotherItem(val buttonText: String) :
        RequestSubmissionListItem(ViewType.ADD_ANOTHER_ITEM.ordinal)

    data class RefundType(val refundType: String) :
        RequestSubmissionListItem(ViewType.REFUND_TYPE.ordinal)

    /**
     * The fields are open so the data class subtypes can redeclare them, and each subtype fixes
     * its own view type.
     */
    sealed class LineItem(
        open val name: String,
        open val quantity: String,
        open val price: String,
        viewType: Int
    ) : RequestSubmissionListItem(viewType) {
        data class WholeItem(
            override val name: String,
            override val quantity: String,
            override val price: String,
            val options: String,
            val showOptions: Int
        ) : LineItem(name, quantity, price, ViewType.WHOLE_ITEM.ordinal)

        data class PartItem(
            override val name: String,
            override val quantity: String,
            override val price: String
        ) : LineItem(name, quantity, price, ViewType.PART_ITEM.ordinal)
    }

    // Places a whole item before a part item; every other pair compares as equal.
    companion object : Comparator<RequestSubmissionListItem> {
        /**
         * Only a pair of a whole item and a part item gives a nonzero result, in either order. In a
         * stable sort such as sortedWith, pairs that compare equal keep their original order.
         */
        override fun compare(
            o1: RequestSubmissionListItem,
            o2: RequestSubmissionListItem
        ): Int = when {
            o1 is LineItem.WholeItem && o2 is LineItem.PartItem -> {
                -1
            }
            o1 is LineItem.PartItem && o2 is LineItem.WholeItem -> {
                1
            }
            else -> 0
        }
    }

    /**
     * The ordinals of these entries serve as the list items' view types.
     */
    enum class ViewType {
        /**
         * Reordering or inserting entries shifts the ordinals and so changes the view type of each
         * later item.
         */
        HEADER,
        DASHED_LINE,
        SOLID_LINE,
        TAX,
        WHOLE_ITEM,
        PART_ITEM,
        SUBTOTAL,
        TOTAL,
        REFUND_TYPE,
        SPACER,
        EXTRA_MESSAGE,
        REFUND_MESSAGE,
        ADD_ANOTHER_ITEM
    }
}
