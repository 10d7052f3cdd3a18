package ca.lorsazo.customer.orderreview.concrete.ui.courier

import androidx.lifecycle.ViewModel
import ca.lorsazo.customer.orderreview.concrete.ui.orderreview.state.SelectedThumbState
import ca.lorsazo.customer.orderreview.concrete.ui.orderreview.state.UnSelectedThumbState
import kotlinx.coroutines.flow.Flow

/**
 * Flows are typed Flow<*>, so collectors must cast the emitted values themselves.
 */
abstract class ICourierReviewViewModel : ViewModel(){

    abstract val loadRestaurantReviewFragmentFlow: Flow<*>

    abstract val currentSelectedPositionFlow: Flow<*>

    abstract val itemDetailsClickFlow: Flow<*>

    abstract val handleSubmitButtonStateFlow: Flow<*>

    abstract val submitReviewFlow: Flow<*>

    abstract val reviewLaterFlow: Flow<*>

    abstract val updateAdapterFlow: Flow<*>

    /**
     * These are suspend functions, so callers must invoke them from a coroutine.
     */
    abstract suspend fun loadSelectedThumbState(
        selectedThumbState: SelectedThumbState
    )

    abstract suspend fun setUnSelectedItems(unSelectedThumbState: UnSelectedThumbState)
}
