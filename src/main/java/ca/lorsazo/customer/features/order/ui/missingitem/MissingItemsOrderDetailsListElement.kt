/*
 * Models the header, item and footer rows of the missing-items order details list, each tagged
 * with its ViewType ordinal.
 */
package ca.lorsazo.customer.features.order.ui.missingitem

sealed class MissingItemsOrderDetailsListElement(val type: Int) {
    object Header : MissingItemsOrderDetailsListElement(ViewType.HEADER.ordinal)

    data class Item(val orderItem: MissingItemsOrderItemViewStub): MissingItemsOrderDetailsListElement(ViewType.ITEM.ordinal)

    object Footer : MissingItemsOrderDetailsListElement(ViewType.FOOTER.ordinal)
    /**
     * Reordering these entries changes every row's type value.
     */
    enum class ViewType {
        HEADER,
        ITEM,
        FOOTER
    }
}
