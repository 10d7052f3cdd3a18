/*
 * Shows the review title by formatting the item's string resource with the restaurant name as its
 * argument; any other item type makes the cast throw.
 */
package ca.lorsazo.customer.orderreview.concrete.ui.adapter

import ca.lorsazo.customer.orderreview.concrete.databinding.ReviewViewTitleDescHolderBinding

class OrderReviewTitleDescViewHolder(private val binding: ReviewViewTitleDescHolderBinding)
    : ReviewViewHolder(binding.root) {

    override fun bind(data: AdapterReviewItems) {
        val orderItem = data as AdapterReviewItems.ReviewTitleDescItem
        binding.reviewFeedbackTitle.text = binding.root.context.getString(orderItem.titleText, orderItem.restaurantName)
    }
}
