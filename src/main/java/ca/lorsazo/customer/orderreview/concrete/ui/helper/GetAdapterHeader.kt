/*
 * Builds the header row of the review list as a single ThumbsHeaderItem holding the restaurant
 * name, the current thumbs state, and the image and text resources. The view holder reports taps
 * as an integer position, and an inline listener turns that position back into a ThumbsHeaderState
 * before calling the caller's onClick.
 */
package ca.lorsazo.customer.orderreview.concrete.ui.helper

import ca.lorsazo.customer.orderreview.api.data.model.ThumbsHeaderState
import ca.lorsazo.customer.orderreview.api.presentation.helper.IGetAdapterHeaderHelper
import ca.lorsazo.customer.orderreview.concrete.ui.adapter.AdapterReviewItems
import ca.lorsazo.customer.orderreview.concrete.ui.adapter.ThumbsHeaderViewHolder

class GetAdapterHeader : IGetAdapterHeaderHelper {
    private fun headerThumbItem(
        restaurantName: String,
        currentSelectedPosition: ThumbsHeaderState,
        image: Int,
        headerText: Int,
        onClick: (ThumbsHeaderState) -> Unit
    ) = AdapterReviewItems.ThumbsHeaderItem(
        restaurantName,
        currentSelectedPosition,
        image,
        headerText,
        object : ThumbsHeaderViewHolder.ThumbsClickListener {
            // Each tap converts the position through fromStateInt, so onClick receives a
            // ThumbsHeaderState and never a raw index.
            override fun thumbsClick(position: Int) {
                onClick(ThumbsHeaderState.fromStateInt(position))
            }
        }
    )

    /**
     * The item is built synchronously, and nothing in this body suspends.
     */
    override suspend operator fun invoke(
        restaurantName: String,
        currentSelectedPosition: ThumbsHeaderState,
        image: Int,
        headerText: Int,
        onClick: (ThumbsHeaderState) -> Unit
    ): AdapterReviewItems =
        headerThumbItem(restaurantName, currentSelectedPosition, image, headerText, onClick)
}
