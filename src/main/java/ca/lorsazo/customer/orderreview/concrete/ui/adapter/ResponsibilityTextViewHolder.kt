/*
 * Fills the responsibility text row from the item's string resource; the cast throws an exception
 * if a different item type arrives.
 */
package ca.lorsazo.customer.orderreview.concrete.ui.adapter

import ca.lorsazo.customer.orderreview.concrete.databinding.ReviewViewResponsibilityTextBinding

class ResponsibilityTextViewHolder(private val binding: ReviewViewResponsibilityTextBinding)
    : ReviewViewHolder(binding.root) {

    override fun bind(data: AdapterReviewItems) {
        val text = data as AdapterReviewItems.ResponsibilityTextItem
        binding.vrtTitle.text = binding.root.context.getString(text.responsibilityText)
    }
}
