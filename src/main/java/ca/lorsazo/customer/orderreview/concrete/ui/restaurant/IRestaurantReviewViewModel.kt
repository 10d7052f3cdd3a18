/*
 * Defines, as an abstract ViewModel, the inputs and outputs of the review screen: three suspend
 * methods take thumb-state and rating input, and seven Flow properties carry results back for
 * collectors.
 */
package ca.lorsazo.customer.orderreview.concrete.ui.restaurant

import androidx.lifecycle.ViewModel
import ca.lorsazo.customer.orderreview.api.data.model.ThumbsHeaderState
import ca.lorsazo.customer.orderreview.api.data.model.deliveryimage.OrderDeliveredImageArgs
import ca.lorsazo.customer.orderreview.api.domain.model.OrderReviews
import ca.lorsazo.customer.orderreview.concrete.ui.adapter.AdapterReviewItems
import ca.lorsazo.customer.orderreview.concrete.ui.orderreview.state.SelectedThumbState
import ca.lorsazo.customer.orderreview.concrete.ui.orderreview.state.UnSelectedThumbState
import kotlinx.coroutines.flow.Flow

abstract class IRestaurantReviewViewModel: ViewModel() {
    /**
     * Each emission pairs the reviews with a Boolean whose meaning each implementation sets.
     */
    abstract val submitReviewFlow: Flow<Pair<OrderReviews, Boolean>>
    /**
     * These flows are star-projected, so collectors can react to an emission but cannot read a
     * typed value from it.
     */
    abstract val openDirectionsFlow: Flow<*>
    abstract val reviewLaterFlow: Flow<*>
    abstract val loadCourierReviewFragmentFlow: Flow<*>
    abstract val itemDetailsClickFlow: Flow<OrderDeliveredImageArgs>
    abstract val updateAdapterFlow: Flow<List<AdapterReviewItems>>
    abstract val currentSelectedPositionFlow: Flow<ThumbsHeaderState>

    abstract suspend fun loadSelectedThumbState(selectedThumbState: SelectedThumbState)
    abstract suspend fun setUnSelectedItems(unSelectedThumbState: UnSelectedThumbState)
    /**
     * rating is nullable, so implementations must handle a missing value.
     */
    abstract suspend fun mapRatingToThumbs(rating: String?)
}
