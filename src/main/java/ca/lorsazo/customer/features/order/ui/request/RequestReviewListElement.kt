/*
 * Defines the row kinds of the request review list and their sort order. Each row maps to a
 * ViewType ordinal that a list adapter can switch on. The rows are a restaurant header, a whole
 * item with its index, a partial item option, and an "add another item" button. The companion
 * comparator puts the header first, whole items before partial items, and the add button last.
 */
package ca.lorsazo.customer.features.order.ui.request

import ca.lorsazo.customer.features.restaurantdetails.data.MissingItemsRequestItem
import java.util.Comparator

/**
 * viewType is the ordinal of ViewType, so reordering that enum changes the integer of every row
 * kind.
 */
sealed class RequestReviewListElement(val viewType: Int) {

    data class Header(
        val restaurantName: String
    ) : RequestReviewListElement(ViewType.HEADER.ordinal)

    data class WholeItem(
        val index: Int,
        val itemStub: RequestReviewViewStub.WholeItemViewStub,
        val reference: MissingItemsRequestItem.Item
    ) : RequestReviewListElement(ViewType.WHOLE_ITEM.ordinal)

    data class PartItem(
        val optionStub: RequestReviewViewStub.PartItemViewStub,
        val reference: MissingItemsRequestItem.Options
    ) : RequestReviewListElement(ViewType.PART_ITEM.ordinal)

    data class AddItem(
        val buttonText: String
    ) : RequestReviewListElement(ViewType.ADD_ANOTHER_ITEM.ordinal)

    /**
     * Rows of the same item kind compare as 0, so a stable sort keeps their given order.
     */
    companion object : Comparator<RequestReviewListElement> {
        override fun compare(o1: RequestReviewListElement, o2: RequestReviewListElement): Int {
            return when {
                // Any Header on the left sorts earlier, whatever is on the right.
                o1 is Header -> -1
                o1 is WholeItem && o2 is WholeItem -> 0
                o1 is PartItem && o2 is PartItem -> 0
                o1 is WholeItem && o2 is PartItem -> -1
                o1 is PartItem && o2 is WholeItem -> 1
                // Here o1 is not a Header. For example, compare(WholeItem, AddItem) is -1, and
                // compare(AddItem, WholeItem) falls to else and gives 1, so AddItem sorts after
                // items.
                o2 is AddItem -> -1
                else -> 1
            }
        }
    }

    /**
     * The declaration order gives the ordinals 0 to 3 used as viewType values.
     */
    enum class ViewType {
        HEADER,
        WHOLE_ITEM,
        PART_ITEM,
        ADD_ANOTHER_ITEM
    }
}
