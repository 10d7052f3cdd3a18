/*
 * Tags each row of the missing-items order list as a single header, an item wrapping a view stub,
 * or a single footer, with the ViewType ordinal as its integer view type.
 */
package ca.lorsazo.customer.ui.adapters

sealed class MissingItemsOrderDetailsListElement(val type: Int) {
    object Header : MissingItemsOrderDetailsListElement(ViewType.HEADER.ordinal)
    data class Item(val orderItem: MissingItemsOrderItemViewStub) : MissingItemsOrderDetailsListElement(ViewType.ITEM.ordinal)
    object Footer : MissingItemsOrderDetailsListElement(ViewType.FOOTER.ordinal)

    enum class ViewType {
        HEADER,
        ITEM,
        FOOTER
    }
}
