/*
 * Tells the ListAdapter's diffing when two rows match. Both checks use data-class equality, so a
 * row whose fields change is treated as removed and re-added, not updated in place.
 */
package ca.lorsazo.customer.partnersandoffers.concrete.ui.linkedcard

import androidx.recyclerview.widget.DiffUtil

class LinkedCardDiffCallback : DiffUtil.ItemCallback<LinkedCardRecyclerItem>() {

    override fun areItemsTheSame(oldItem: LinkedCardRecyclerItem, newItem: LinkedCardRecyclerItem): Boolean {
        return oldItem == newItem
    }

    override fun areContentsTheSame(
            oldItem: LinkedCardRecyclerItem,
            newItem: LinkedCardRecyclerItem
    ): Boolean {
        return oldItem == newItem
    }
}
