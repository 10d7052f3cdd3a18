/*
 * Binds the submit row by first resetting the progress indicator and then choosing the visible
 * button from the item's thumbs state. THUMBS_DOWN tints progress with the brand attribute and
 * shows only the negative button, and THUMBS_UP uses the light content tint and shows only the
 * positive one. Any other state leaves tint and visibility as the recycled view had them. Both
 * buttons start progress and call the same SubmitReviewListener.
 */
package ca.lorsazo.customer.orderreview.concrete.ui.adapter

import android.view.View
import ca.lorsazo.customer.orderreview.api.data.model.ThumbsHeaderState
import ca.lorsazo.customer.orderreview.concrete.databinding.SubmitReviewItemViewBinding
import ca.lorsazo.customer.uikit.R

class SubmitReviewHolder(private val binding: SubmitReviewItemViewBinding
) : ReviewViewHolder(binding.root) {

    override fun bind(data: AdapterReviewItems) {
        // Clears progress left running by an earlier tap on this recycled view.
        binding.submitReviewProgress.setProgress(false)
        (data as AdapterReviewItems.ReviewSubmitItem).also { reviewSubmitItem ->
            when (reviewSubmitItem.currentSelectedPosition) {
                ThumbsHeaderState.THUMBS_DOWN -> {
                    // The tint is passed as a theme attribute id from the uikit resources, not as
                    // a colour value.
                    binding.submitReviewProgress.setProgressTint(R.attr.interactive_brand)
                    binding.submitNegativeReview.visibility = View.VISIBLE
                    binding.submitPositiveReview.visibility = View.GONE
                }
                ThumbsHeaderState.THUMBS_UP -> {
                    binding.submitReviewProgress.setProgressTint(R.attr.content_light)
                    binding.submitNegativeReview.visibility = View.GONE
                    binding.submitPositiveReview.visibility = View.VISIBLE
                }
                else -> {}
            }
        }

        // Progress is switched on before the listener runs, and bind switches it off again
        // on each rebind.
        binding.submitNegativeReview.setOnClickListener {
            binding.submitReviewProgress.setProgress(true)
            data.clickListener.onSubmitReviewClicked() }

        // Has the same effect as the negative button, so the listener cannot tell which one was
        // tapped.
        binding.submitPositiveReview.setOnClickListener {
            binding.submitReviewProgress.setProgress(true)
            data.clickListener.onSubmitReviewClicked()
        }

    }

    interface SubmitReviewListener {
        fun onSubmitReviewClicked()
    }

}
