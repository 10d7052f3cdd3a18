/*
 * Binds a skip-to-review row by casting the adapter item to SkipToReviewItem, setting the button
 * label from its string resource id, showing at most one of the two arrow images according to its
 * ArrowDirection, and forwarding taps on the whole row to the item's SkipReviewButtonListener.
 */
package ca.lorsazo.customer.orderreview.concrete.ui.adapter

import android.view.View
import ca.lorsazo.customer.orderreview.api.data.model.ArrowDirection
import ca.lorsazo.customer.orderreview.concrete.databinding.ViewSkipToOrderReviewBinding

class SkipToOrderReviewHolder(private val binding: ViewSkipToOrderReviewBinding
) : ReviewViewHolder(binding.root) {

    /**
     * Any other AdapterReviewItems subtype makes the cast throw ClassCastException.
     */
    override fun bind(data: AdapterReviewItems) {
        (data as AdapterReviewItems.SkipToReviewItem).also { viewSkipToView ->
            binding.foodReviewButton.text = binding.root.context.getString(viewSkipToView.buttonText)
            // Every branch sets both arrows, so a recycled view never keeps the previous item's
            // arrow.
            when (viewSkipToView.arrowDirection) {
                ArrowDirection.ARROW_LEFT -> {
                    binding.arrowLeftImage.visibility = View.VISIBLE
                    binding.arrowRight.visibility = View.GONE
                }
                ArrowDirection.ARROW_RIGHT -> {
                    binding.arrowLeftImage.visibility = View.GONE
                    binding.arrowRight.visibility = View.VISIBLE
                }
                ArrowDirection.NO_ARROW -> {
                    binding.arrowLeftImage.visibility = View.GONE
                    binding.arrowRight.visibility = View.GONE
                }
            }
        }

        // The listener is replaced on each bind, so a recycled row calls the listener of the item
        // it now shows.
        binding.root.setOnClickListener {
            data.clickListener.skipReviewButtonClick() }
    }

    interface SkipReviewButtonListener {
        fun skipReviewButtonClick()
    }

}
