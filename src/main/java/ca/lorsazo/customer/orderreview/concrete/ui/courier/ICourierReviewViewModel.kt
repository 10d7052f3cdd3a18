/*
 * Declares the abstract contract of the courier review ViewModel. It exposes flows that the screen
 * collects for navigation, thumbs selection, item detail clicks, submit-button state, submission
 * results and adapter content. It also has two suspend functions that push selected or unselected
 * thumb state in.
 */
package ca.lorsazo.customer.orderreview.concrete.ui.courier

import androidx.lifecycle.ViewModel
import ca.lorsazo.customer.orderreview.api.data.model.ThumbsHeaderState
import ca.lorsazo.customer.orderreview.api.data.model.deliveryimage.OrderDeliveredImageArgs
import ca.lorsazo.customer.orderreview.api.domain.model.OrderReviews
import ca.lorsazo.customer.orderreview.concrete.ui.adapter.AdapterReviewItems
import ca.lorsazo.customer.orderreview.concrete.ui.orderreview.state.SelectedThumbState
import ca.lorsazo.customer.orderreview.concrete.ui.orderreview.state.UnSelectedThumbState
import kotlinx.coroutines.flow.Flow

/**
 * The submit-button flow is typed Flow<*>, so its collector passes the values on untyped.
 */
abstract class ICourierReviewViewModel : ViewModel(){

    abstract val loadRestaurantReviewFragmentFlow: Flow<Unit>

    /**
     * Emits the thumbs state that the header and the submit row display.
     */
    abstract val currentSelectedPositionFlow: Flow<ThumbsHeaderState>

    abstract val itemDetailsClickFlow: Flow<OrderDeliveredImageArgs>

    abstract val handleSubmitButtonStateFlow: Flow<*>

    /**
     * Each emission pairs the reviews with a Boolean flag.
     */
    abstract val submitReviewFlow: Flow<Pair<OrderReviews, Boolean>>

    abstract val reviewLaterFlow: Flow<Unit>

    /**
     * Each emission is a complete row list for the review adapter.
     */
    abstract val updateAdapterFlow: Flow<List<AdapterReviewItems>>

    /**
     * This function suspends, so callers must invoke it from a coroutine.
     */
    abstract suspend fun loadSelectedThumbState(
        selectedThumbState: SelectedThumbState
    )

    abstract suspend fun setUnSelectedItems(unSelectedThumbState: UnSelectedThumbState)
}
