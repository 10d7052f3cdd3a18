/*
 * Models the four kinds of rows in the linked-card list. Being sealed lets when-expressions over
 * it be checked for completeness, and data classes supply the equality the diff callback uses.
 */
package ca.lorsazo.customer.partnersandoffers.concrete.ui.linkedcard

sealed class LinkedCardRecyclerItem {
    data class CardHeader(val logoDrawableId: Int, val maskedNumber: String): LinkedCardRecyclerItem()
    data class CardTitle(val title: String): LinkedCardRecyclerItem()
    data class RewardsItem(val logoDrawableId: Int, val title: String, val description: String): LinkedCardRecyclerItem()
    data class RewardsTitle(val title: String): LinkedCardRecyclerItem()
}
