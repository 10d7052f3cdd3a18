/*
 * Models the rows of a request-review list as a sealed hierarchy. Each row reports an integer view
 * type taken from the ViewType enum's ordinal. Item rows pair a display stub with the request item
 * or options they came from. The companion object doubles as a comparator for ordering rows.
 */
package ca.lorsazo.customer.ui.adapters

import ca.lorsazo.customer.services.MissingItemsRequestItem
import java.util.Comparator

sealed class RequestReviewListElement(val viewType: Int) {
    data class Header(val restaurantName: String) : RequestReviewListElement(ViewType.HEADER.ordinal)
    data class WholeItem(val index: Int, val itemStub: RequestReviewViewStub.WholeItemViewStub, val reference: MissingItemsRequestItem.Item) : RequestReviewListElement(ViewType.WHOLE_ITEM.ordinal)
    data class PartItem(val optionStub: RequestReviewViewStub.PartItemViewStub, val reference: MissingItemsRequestItem.Options) : RequestReviewListElement(ViewType.PART_ITEM.ordinal)
    data class AddItem(val buttonText: String) : RequestReviewListElement(ViewType.ADD_ANOTHER_ITEM.ordinal)

    // Orders a header first, whole items before part items, and the add-item row last.
    companion object : Comparator<RequestReviewListElement> {
        override fun compare(o1: RequestReviewListElement, o2: RequestReviewListElement): Int {
            if (o1 is Header) return -1
            // Rows of the same kind compare equal, so a stable sort such as sortedWith keeps them
            // in the order they were added.
            if (o1 is WholeItem && o2 is WholeItem) return 0
            if (o1 is PartItem && o2 is PartItem) return 0
            if (o1 is WholeItem && o2 is PartItem) return -1
            if (o1 is PartItem && o2 is WholeItem) return 1
            if (o2 is AddItem) return -1
            // Reached when o1 is AddItem or o2 is a Header; o1 goes after.
            return 1
        }
    }

    /**
     * Entry order fixes each row's view type number, so reordering or inserting entries changes
     * the integers rows report.
     */
    enum class ViewType {
        HEADER, WHOLE_ITEM, PART_ITEM, ADD_ANOTHER_ITEM
    }
}
